/*
 * Holds one row of a statistics table: the identifier and label shown in the first column, plus an
 * ordered list of the other cell values that callers fill in through getItems. The superior
 * department fields are set only for total rows.
 */
package com.hr.base;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: FirstColumnBean
 * @Description: 统计表格中的一行：第一栏（员工或部门的编号和名称）及该行其余各栏的值
 */
public class FirstColumnBean {

	private String colId;			//员工或部门ID
	private String colName;			//第一栏显示的名称
	private List<Object> items = new ArrayList<Object>();	//该行其余各栏的值（固定栏在前）
	private String superDeptId;		//上级部门ID（总计行使用）
	private String superDeptName;	//上级部门名称（总计行使用）

	/**
	 * Leaves the identifiers null and items as an empty list, ready for values to be appended.
	 */
	public FirstColumnBean() {
		super();
	}

	public FirstColumnBean(String colId, String colName) {
		super();
		this.colId = colId;
		this.colName = colName;
	}

	/**
	 * 按员工统计时使用：员工编号作为第一个固定栏放入 items。
	 */
	public FirstColumnBean(String colId, String colName, String firstItem) {
		this(colId, colName);
		this.items.add(firstItem);
	}

	public String getColId() {
		return this.colId;
	}

	public void setColId(String colId) {
		this.colId = colId;
	}

	public String getColName() {
		return this.colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	/**
	 * Returns the row's own list, not a copy, so values added through it become part of the row.
	 */
	public List<Object> getItems() {
		return this.items;
	}

	/**
	 * Replaces the whole list; passing null leaves getItems returning null.
	 */
	public void setItems(List<Object> items) {
		this.items = items;
	}

	public String getSuperDeptId() {
		return this.superDeptId;
	}

	public void setSuperDeptId(String superDeptId) {
		this.superDeptId = superDeptId;
	}

	public String getSuperDeptName() {
		return this.superDeptName;
	}

	public void setSuperDeptName(String superDeptName) {
		this.superDeptName = superDeptName;
	}

}
