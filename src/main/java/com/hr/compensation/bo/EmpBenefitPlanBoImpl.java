/*
 * Both counts return 0 for any month and any department list, so the prompt before initialization
 * never reports benefit add-ons.
 */
package com.hr.compensation.bo;

/**
 * 员工福利方案。
 * <p>
 * 本程序的数据中没有福利方案（福利附加项）的记录：领域层里没有这样的实体，员工只有福利类别
 * （Employee.empBenefitType）。所以每个月的福利附加项都是 0 个，初始化前也就没有要提示的附加项。
 */
public class EmpBenefitPlanBoImpl implements IEmpBenefitPlanBo {

	public int getBeneAddCount(String yearmonth) {
		return 0;
	}

	public int getBeneAddCount(String yearmonth, String[] deptIds) {
		return 0;
	}
}
