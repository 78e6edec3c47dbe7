package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpaddconf;

import java.util.List;

/**
 * <code>Empaddconf</code> 员工附加字段设置
 */
public class Empaddconf extends BaseEmpaddconf {
	private static final long serialVersionUID = 1L;

	/**
	 * The three fields below are not mapped: the page that edits an employee's additional fields
	 * fills them for display.
	 */
	// 员工属性名，如 empAdditional3
	private String fieldName;
	// 该属性的当前值
	private String value;
	// select 型字段的选项
	private List<String> fieldValueList;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Empaddconf() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empaddconf(String id) {
		// Sets only the id. The other fields stay null.
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

	public String getFieldName() {
		// The three unmapped fields are null on a loaded object until the edit page fills them.
		// They are never saved.
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public List<String> getFieldValueList() {
		return fieldValueList;
	}

	public void setFieldValueList(List<String> fieldValueList) {
		this.fieldValueList = fieldValueList;
	}

}
