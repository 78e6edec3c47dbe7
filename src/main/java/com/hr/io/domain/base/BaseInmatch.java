/*
 * A mapped base for one import-template column. It holds the links to the column's template and
 * field definition, the per-column read settings and sample data, and PROP_ constants naming each
 * property. Identity is the string id: equals compares ids through getters, and hashCode caches a
 * value derived from the id, using Integer.MIN_VALUE as "not computed". setId clears that cache.
 */
package com.hr.io.domain.base;

import com.hr.base.BaseDomain;
import com.hr.io.domain.Inmatch;
import com.hr.io.domain.InmatchBasic;
import com.hr.io.domain.InmatchModel;

import java.io.Serializable;

/**
 * Base class of Inmatch (导入模板列): one column of an import template (InmatchModel).
 */
public abstract class BaseInmatch extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Public mutable statics used as property names in Hibernate criteria, as in
	 * Restrictions.isNotNull(PROP_...); each must match its bean property name exactly.
	 */
	public static String REF = "Inmatch";
	public static String PROP_ID = "id";
	public static String PROP_IM_IMM = "imImm";
	public static String PROP_IM_IMB = "imImb";
	public static String PROP_IM_FIELD_DESC = "imFieldDesc";
	public static String PROP_IM_REQUIRED = "imRequired";
	public static String PROP_IM_FORMAT = "imFormat";
	public static String PROP_IM_DETECT_ERROR = "imDetectError";
	public static String PROP_IM_SAMPLE = "imSample";
	public static String PROP_IM_SAMPLE_WIDTH = "imSampleWidth";
	public static String PROP_IM_SORT_ID = "imSortId";

	// constructors
	public BaseInmatch() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseInmatch(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Hook called by both constructors, after the id is set in the keyed one; empty here, so
	 * subclasses may override it to set defaults.
	 */
	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE marks the cached hash as not yet computed.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private InmatchModel imImm;
	private InmatchBasic imImb;
	private String imFieldDesc;
	private Integer imRequired;
	private String imFormat;
	private Integer imDetectError;
	private String imSample;
	private Integer imSampleWidth;
	private Integer imSortId;

	/**
	 * 模板列ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// Clearing the cache makes the next hashCode call recompute from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 所属模板
	 */
	public InmatchModel getImImm() {
		return imImm;
	}

	public void setImImm(InmatchModel imImm) {
		this.imImm = imImm;
	}

	/**
	 * 字段定义
	 */
	public InmatchBasic getImImb() {
		return imImb;
	}

	public void setImImb(InmatchBasic imImb) {
		this.imImb = imImb;
	}

	/**
	 * 列标题，在一个模板中唯一
	 */
	public String getImFieldDesc() {
		return imFieldDesc;
	}

	public void setImFieldDesc(String imFieldDesc) {
		this.imFieldDesc = imFieldDesc;
	}

	/**
	 * 1 表示必填
	 */
	public Integer getImRequired() {
		return imRequired;
	}

	public void setImRequired(Integer imRequired) {
		this.imRequired = imRequired;
	}

	/**
	 * 数据格式，例如日期格式
	 */
	public String getImFormat() {
		return imFormat;
	}

	public void setImFormat(String imFormat) {
		this.imFormat = imFormat;
	}

	/**
	 * 格式不符时的处理方式，交给 StringToObject.setFormat
	 */
	public Integer getImDetectError() {
		return imDetectError;
	}

	public void setImDetectError(Integer imDetectError) {
		this.imDetectError = imDetectError;
	}

	/**
	 * 导入模板中的样例值
	 */
	public String getImSample() {
		return imSample;
	}

	public void setImSample(String imSample) {
		this.imSample = imSample;
	}

	/**
	 * 导入模板中该列的宽度
	 */
	public Integer getImSampleWidth() {
		return imSampleWidth;
	}

	public void setImSampleWidth(Integer imSampleWidth) {
		this.imSampleWidth = imSampleWidth;
	}

	/**
	 * 列的顺序；读文件时换成该列在文件中的位置（从 0 起）
	 */
	public Integer getImSortId() {
		return imSortId;
	}

	public void setImSortId(Integer imSortId) {
		this.imSortId = imSortId;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Uses instanceof Inmatch rather than a class comparison, so a subclass instance such as a
		// Hibernate proxy can still compare equal.
		if (!(obj instanceof Inmatch))
			return false;
		Inmatch other = (Inmatch) obj;
		// Two columns without an id are never equal, even when every other field matches; only the
		// same instance matches.
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the identity hash is returned and not cached, so the object's hash
			// changes once it gains an id.
			if (null == this.getId())
				return super.hashCode();
			// Hashes the string made of the class name, a colon and the id's hash, so the same id
			// in another entity type gives a different value.
			String hashStr = Inmatch.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
