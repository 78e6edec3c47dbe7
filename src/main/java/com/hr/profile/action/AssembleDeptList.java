/*
 * Holds the query date, department id and depth that a subclass assembles a department list from;
 * each setter only stores its value, so unset fields stay null.
 */
package com.hr.profile.action;

import java.util.Date;

/**
 * 部门列表的组装：查询日期、查询的部门和查询的层数由 {@link AssembleDeptListFactory} 设置。
 */
public abstract class AssembleDeptList {

	/** 查询日期 */
	protected Date queryDate;

	/** 查询的部门 id */
	protected String queryDeptId;

	/** 查询的部门层数 */
	protected Integer queryDepth;

	public void setQueryDate(Date queryDate) {
		this.queryDate = queryDate;
	}

	public void setQueryDeptId(String queryDeptId) {
		this.queryDeptId = queryDeptId;
	}

	public void setQueryDepth(Integer queryDepth) {
		this.queryDepth = queryDepth;
	}
}
