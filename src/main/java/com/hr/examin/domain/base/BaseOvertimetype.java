package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.examin.domain.Overtimetype;

import java.io.Serializable;

/**
 * Base class of Overtimetype (加班种类). The id is the type number otNo.
 */
public abstract class BaseOvertimetype extends BaseDomain implements Serializable {

	/**
	 * These strings must stay equal to the bean property names; rename a field and its constant
	 * together.
	 */
	public static String REF = "Overtimetype";
	public static String PROP_OT_NO = "otNo";
	public static String PROP_OT_NAME = "otName";
	public static String PROP_OT_TYPE = "otType";
	public static String PROP_OT_ADD_LEVEL = "otAddLevel";

	// constructors
	public BaseOvertimetype() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseOvertimetype(String otNo) {
		this.setOtNo(otNo);
		initialize();
	}

	/**
	 * Empty hook called last by every constructor; subclasses override it to set defaults.
	 */
	protected void initialize() {
	}

	// primary key
	private String otNo;

	// fields
	private String otName;
	/**
	 * otType is a String code with a leading zero, so compare it as text, "01" and not 1.
	 */
	private String otType;
	private Integer otAddLevel;

	public String getOtNo() {
		return otNo;
	}

	public void setOtNo(String otNo) {
		this.otNo = otNo;
	}

	/**
	 * 名称
	 */
	public String getOtName() {
		return otName;
	}

	public void setOtName(String otName) {
		this.otName = otName;
	}

	/**
	 * 加班类别（comombeans.properties 的 otType）：01 工作日加班, 02 休息日加班, 03 节假日加班
	 */
	public String getOtType() {
		return otType;
	}

	public void setOtType(String otType) {
		this.otType = otType;
	}

	/**
	 * 补录（开始时间早于申请时间）时追加的审批级数
	 */
	public Integer getOtAddLevel() {
		return otAddLevel;
	}

	public void setOtAddLevel(Integer otAddLevel) {
		this.otAddLevel = otAddLevel;
	}

	/**
	 * Two objects are equal when both have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// Only a concrete Overtimetype can be equal, and only when both otNo values are non-null
		// and equal.
		if (!(obj instanceof Overtimetype))
			return false;
		else {
			Overtimetype other = (Overtimetype) obj;
			if (null == this.getOtNo() || null == other.getOtNo())
				return false;
			else
				return (this.getOtNo().equals(other.getOtNo()));
		}
	}

	@Override
	public int hashCode() {
		// Assign otNo before adding the object to a hashed collection. Otherwise the hash switches
		// from the inherited value to an id-based one once otNo is set.
		if (null == this.getOtNo())
			return super.hashCode();
		return (Overtimetype.class.getName() + ":" + this.getOtNo().hashCode()).hashCode();
	}

}
