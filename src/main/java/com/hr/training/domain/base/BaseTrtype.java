/*
 * Holds one training type record: its key trtNo, name, description and sort order, each with a
 * plain getter and setter. The string constants give the property names as Hibernate criteria
 * paths. Both constructors call initialize() last, so a subclass hook runs after the key
 * constructor has set trtNo.
 */
package com.hr.training.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * 培训种类（课程类别）。
 */
public abstract class BaseTrtype extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Trtype";
	/**
	 * Each value equals the name of a field below, so it can be used as a property path in a
	 * criteria query.
	 */
	public static String PROP_TRT_NO = "trtNo";
	public static String PROP_TRT_NAME = "trtName";
	public static String PROP_TRT_DESC = "trtDesc";
	public static String PROP_TRT_SORT_ID = "trtSortId";

	// constructors
	public BaseTrtype() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseTrtype(String trtNo) {
		// The key is set before initialize() runs, so an overriding hook can already read trtNo.
		this.setTrtNo(trtNo);
		initialize();
	}

	/**
	 * Hook for subclasses, called last by every constructor.
	 */
	protected void initialize() {
	}

	private String trtNo; // 主键
	private String trtName; // 培训种类名称
	private String trtDesc; // 描述
	/**
	 * Integer rather than int, so the sort number may be left null.
	 */
	private Integer trtSortId; // 排序号

	public String getTrtNo() {
		return trtNo;
	}

	public void setTrtNo(String trtNo) {
		this.trtNo = trtNo;
	}

	public String getTrtName() {
		return trtName;
	}

	public void setTrtName(String trtName) {
		this.trtName = trtName;
	}

	public String getTrtDesc() {
		return trtDesc;
	}

	public void setTrtDesc(String trtDesc) {
		this.trtDesc = trtDesc;
	}

	public Integer getTrtSortId() {
		return trtSortId;
	}

	public void setTrtSortId(Integer trtSortId) {
		this.trtSortId = trtSortId;
	}

}
