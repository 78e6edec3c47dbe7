/*
 * Holds one table header as plain getters and setters: its id, name, description, model number,
 * and a referenced class with its id. The PROP_ and REF strings give the entity and property names
 * used when building queries, so they must match the field names.
 */
package com.hr.json.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * JSON表头(JSONHEADER)实体映射类
 */
public class BaseJsonheader extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1l;
	
	/**
	 * REF is the entity name written after "from" in HQL.
	 */
	public static String REF = "Jsonheader";
	public static String PROP_JSONH_ID = "jsonhId";
	public static String PROP_JSONH_NAME = "jsonhName";
	public static String PROP_JSONH_DESC = "jsonhDesc";
	public static String PROP_JSONH_MODEL = "jsonhModel";
	public static String PROP_JSONH_REF_CLASS = "jsonhRefClass";
	/**
	 * Read in JsonheaderBoImpl.searchClassId, which selects this property for a header matched on
	 * jsonhName.
	 */
	public static String PROP_JSONH_REF_CLASS_ID = "jsonhRefClassId";

	// primary key
	private String jsonhId;

	// fields
	private String jsonhName;
	private String jsonhDesc;
	private Integer jsonhModel;
	private String jsonhRefClass;
	private String jsonhRefClassId;

	// constructors
	public BaseJsonheader() {
		super();
		initialize();
	}
	
	/**
	 * Constructor for primary key
	 */
	public BaseJsonheader(String jsonhId) {
		super();
		// The id is set before initialize runs, so a subclass that overrides initialize sees it.
		this.setJsonhId(jsonhId);
		initialize();
	}

	/**
	 * Empty hook called last by both constructors.
	 */
	protected void initialize() {
		
	}

	public String getJsonhId() {
		return jsonhId;
	}

	public void setJsonhId(String jsonhId) {
		this.jsonhId = jsonhId;
	}

	public String getJsonhName() {
		return jsonhName;
	}

	public void setJsonhName(String jsonhName) {
		this.jsonhName = jsonhName;
	}

	public String getJsonhDesc() {
		return jsonhDesc;
	}

	public void setJsonhDesc(String jsonhDesc) {
		this.jsonhDesc = jsonhDesc;
	}

	public Integer getJsonhModel() {
		return jsonhModel;
	}

	public void setJsonhModel(Integer jsonhModel) {
		this.jsonhModel = jsonhModel;
	}

	public String getJsonhRefClass() {
		return jsonhRefClass;
	}

	public void setJsonhRefClass(String jsonhRefClass) {
		this.jsonhRefClass = jsonhRefClass;
	}

	public String getJsonhRefClassId() {
		return jsonhRefClassId;
	}

	public void setJsonhRefClassId(String jsonhRefClassId) {
		this.jsonhRefClassId = jsonhRefClassId;
	}
}
