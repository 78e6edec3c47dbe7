/*
 * Serializable holder for one report cell, pairing a row name and a column name with an untyped
 * value; it can be filled either through the three-argument constructor or through the no-argument
 * constructor and setters.
 */
package com.hr.report.bo;

import java.io.Serializable;

/**
 * 报表中的一个格子：所在行、所在列和格子里的值。
 */
public class TableCell implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 行名，例如日期 */
	private String rowName;
	/** 列名，例如请假种类 */
	private String colName;
	/** 值，例如时数 */
	private Object value;

	public TableCell() {
	}

	public TableCell(String rowName, String colName, Object value) {
		this.rowName = rowName;
		this.colName = colName;
		this.value = value;
	}

	public String getRowName() {
		return rowName;
	}

	public void setRowName(String rowName) {
		this.rowName = rowName;
	}

	public String getColName() {
		return colName;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	/**
	 * Returned as stored, so callers cast it back to whatever type they put in.
	 */
	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
