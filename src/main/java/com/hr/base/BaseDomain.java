/*
 * Abstract serializable base for domain objects, adding only the deleteIds property with a plain
 * getter and setter.
 */
package com.hr.base;

import java.io.Serializable;

/**
 * 所有领域对象的基类。deleteIds 不映射到数据库，只在页面批量删除时携带选中记录的 id（逗号分隔）。
 */
public abstract class BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String deleteIds;

	public String getDeleteIds() {
		return deleteIds;
	}

	public void setDeleteIds(String deleteIds) {
		this.deleteIds = deleteIds;
	}
}
