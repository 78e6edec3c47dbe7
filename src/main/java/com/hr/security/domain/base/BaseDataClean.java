/*
 * Carries one row of the data-cleanup result as plain fields filled in by the search code. Unlike
 * the other base classes it is concrete, so it is created directly and not through a subclass.
 */
package com.hr.security.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 数据清理页面查询结果的一行：一条流程记录（请假、加班、调班、培训申请或招聘需求）。不映射到数据库。
 */
public class BaseDataClean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 记录的 id */
	private String id;
	/** 记录的实体名，如 Leaverequest */
	private String objName;
	/** 记录的种类，如 请假 */
	private String objDesc;
	/** 单号 */
	private String recordNo;
	/** 状态编号 */
	private Integer status;
	/**
	 * Distinct number and name of the record's employee, shown beside the record.
	 */
	private String empDistinctNo;
	private String empName;
	/**
	 * Creation and last-change times of the record, for display.
	 */
	private Date createTime;
	private Date lastChangeTime;

	/**
	 * 页面选中此行时提交给 deleteData 的值："实体名:id"。
	 */
	public String getDeleteKey() {
		// Joins the entity name and id with a colon; for example, objName Leaverequest and id 42
		// give "Leaverequest:42". A null field appears as "null" in the key.
		return objName + ":" + id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getObjName() {
		return objName;
	}

	public void setObjName(String objName) {
		this.objName = objName;
	}

	public String getObjDesc() {
		return objDesc;
	}

	public void setObjDesc(String objDesc) {
		this.objDesc = objDesc;
	}

	public String getRecordNo() {
		return recordNo;
	}

	public void setRecordNo(String recordNo) {
		this.recordNo = recordNo;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getEmpDistinctNo() {
		return empDistinctNo;
	}

	public void setEmpDistinctNo(String empDistinctNo) {
		this.empDistinctNo = empDistinctNo;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getLastChangeTime() {
		return lastChangeTime;
	}

	public void setLastChangeTime(Date lastChangeTime) {
		this.lastChangeTime = lastChangeTime;
	}
}
