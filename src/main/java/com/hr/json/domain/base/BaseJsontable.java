/*
 * Holds one column of a table header: its id, header link, head and cell text, cell width, type,
 * alignment, format, nowrap flag, show flag and sort order. The PROP_ strings name the properties
 * that JsontableBoImpl puts into criteria, so they must match the field names. JsonManage edits
 * the sort id, head description, show flag, alignment, width and format of loaded rows.
 */
package com.hr.json.domain.base;

import com.hr.base.BaseDomain;
import com.hr.json.domain.Jsonheader;

import java.io.Serializable;

/**
 * JSON表格(JSONTABLE)实体映射类
 */
public class BaseJsontable extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1l;

	public static String REF = "Jsontable";
	public static String PROP_JSON_ID = "jsonId";
	/**
	 * Names the many-to-one header field, not a plain id. Criteria alias it and reach the header
	 * name through the path jsonJsonhId.jsonhName.
	 */
	public static String PROP_JSONH_ID = "jsonJsonhId";
	public static String PROP_JSON_HEAD_VALUE = "jsonHeadValue";
	public static String PROP_JSON_HEAD_DESC = "jsonHeadDesc";
	public static String PROP_JSON_TD_VALUE = "jsonTdValue";
	public static String PROP_JSON_TD_WIDTH = "jsonTdWidth";
	public static String PROP_JSON_TD_NOWRAP = "jsonTdNowrap";
	public static String PROP_JSON_TD_TYPE = "jsonTdType";
	public static String PROP_JSON_TD_ALIGN = "jsonTdAlign";
	public static String PROP_JSON_TD_FORMAT = "jsonTdFormat";
	/**
	 * Used as an equality filter in loadByJsonhName.
	 */
	public static String PROP_JSON_SHOW = "jsonShow";
	/**
	 * Both loaders order rows ascending by this property.
	 */
	public static String PROP_JSON_SORT_ID = "jsonSortId";

	// primary key
	private String jsonId;

	// fields
	private String jsonHeadValue;
	private String jsonHeadDesc;
	private String jsonTdValue;
	/**
	 * Width, show flag and sort id are Integer so they can be null. JsonManage clears them when an
	 * edit like tdWidth_ has no value.
	 */
	private Integer jsonTdWidth;
	private String jsonTdType;
	private String jsonTdAlign;
	private String jsonTdFormat;
	private String jsonTdNowrap;
	private Integer jsonShow;
	private Integer jsonSortId;

	// many to one
	private Jsonheader jsonJsonhId;

	// constructors
	public BaseJsontable() {
		super();
		initialize();
	}
	
	/**
	 * Constructor for primary key
	 */
	public BaseJsontable(String jsonId) {
		super();
		// As in BaseJsonheader, the id is assigned before the initialize hook runs.
		this.setJsonId(jsonId);
		initialize();
	}

	protected void initialize() {

	}

	/**
	 * The id is matched against the first part of each entry in the edit string handled by
	 * JsonManage.updateTableColumn.
	 */
	public String getJsonId() {
		return jsonId;
	}

	public void setJsonId(String jsonId) {
		this.jsonId = jsonId;
	}

	public String getJsonHeadValue() {
		return jsonHeadValue;
	}

	public void setJsonHeadValue(String jsonHeadValue) {
		this.jsonHeadValue = jsonHeadValue;
	}

	public String getJsonHeadDesc() {
		return jsonHeadDesc;
	}

	public void setJsonHeadDesc(String jsonHeadDesc) {
		this.jsonHeadDesc = jsonHeadDesc;
	}

	public String getJsonTdValue() {
		return jsonTdValue;
	}

	public void setJsonTdValue(String jsonTdValue) {
		this.jsonTdValue = jsonTdValue;
	}

	public String getJsonTdNowrap() {
		return jsonTdNowrap;
	}

	public void setJsonTdNowrap(String jsonTdNowrap) {
		this.jsonTdNowrap = jsonTdNowrap;
	}

	public String getJsonTdType() {
		return jsonTdType;
	}

	public void setJsonTdType(String jsonTdType) {
		this.jsonTdType = jsonTdType;
	}

	public String getJsonTdAlign() {
		return jsonTdAlign;
	}

	public void setJsonTdAlign(String jsonTdAlign) {
		this.jsonTdAlign = jsonTdAlign;
	}

	public String getJsonTdFormat() {
		return jsonTdFormat;
	}

	public void setJsonTdFormat(String jsonTdFormat) {
		this.jsonTdFormat = jsonTdFormat;
	}

	public Integer getJsonShow() {
		return jsonShow;
	}

	public void setJsonShow(Integer jsonShow) {
		this.jsonShow = jsonShow;
	}

	public Integer getJsonTdWidth() {
		return jsonTdWidth;
	}

	public void setJsonTdWidth(Integer jsonTdWidth) {
		this.jsonTdWidth = jsonTdWidth;
	}

	public Integer getJsonSortId() {
		return jsonSortId;
	}

	public void setJsonSortId(Integer jsonSortId) {
		this.jsonSortId = jsonSortId;
	}

	public Jsonheader getJsonJsonhId() {
		return jsonJsonhId;
	}

	public void setJsonJsonhId(Jsonheader jsonJsonhId) {
		this.jsonJsonhId = jsonJsonhId;
	}
}
