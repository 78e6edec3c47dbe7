/*
 * Carries one exported line of daily attendance detail. All values are given once to the
 * constructor and read back through getters. There are no setters, so a row does not change after
 * it is built.
 */
package com.hr.examin.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 日考勤明细的一行（导出用，不映射）：员工某天的一项考勤数据，如迟到、缺勤、某种请假或加班。
 */
public class AttendDailyDetailBean {

	private String empDistinctNo;
	private String empName;
	private Date examinDate;
	/** 考勤项目名称，如"迟到"、"正常上班"、假种或加班种类的名称 */
	private String attendExamType;
	/**
	 * The number is read together with unit: amount 2 with unit "1" means two days, while with
	 * unit "0" it means two hours.
	 */
	private BigDecimal amount;
	/** 单位：0 小时，1 天 */
	private String unit;

	/**
	 * Every field is assigned here and nowhere else, so a row has to be built with all its values,
	 * nulls included.
	 */
	public AttendDailyDetailBean(String empDistinctNo, String empName, Date examinDate,
			String attendExamType, BigDecimal amount, String unit) {
		this.empDistinctNo = empDistinctNo;
		this.empName = empName;
		this.examinDate = examinDate;
		this.attendExamType = attendExamType;
		this.amount = amount;
		this.unit = unit;
	}

	public String getEmpDistinctNo() {
		return empDistinctNo;
	}

	public String getEmpName() {
		return empName;
	}

	public Date getExaminDate() {
		return examinDate;
	}

	public String getAttendExamType() {
		return attendExamType;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public String getUnit() {
		return unit;
	}
}
