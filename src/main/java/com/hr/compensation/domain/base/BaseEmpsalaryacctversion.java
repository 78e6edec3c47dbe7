package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalaryacct;
import com.hr.compensation.domain.Empsalaryacctversion;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Empsalaryacctversion (薪资帐套版本): one version of an account set, valid from
 * esavValidFrom; a null esavValidTo leaves the version open-ended. Creator and last changer are
 * kept as employee ids (String), as the import sets them.
 */
public abstract class BaseEmpsalaryacctversion extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Empsalaryacctversion";
	public static String PROP_ID = "id";
	public static String PROP_ESAV_ESAC = "esavEsac";
	public static String PROP_ESAV_VALID_FROM = "esavValidFrom";
	public static String PROP_ESAV_VALID_TO = "esavValidTo";
	public static String PROP_ESAV_CREATE_BY = "esavCreateBy";
	public static String PROP_ESAV_CREATE_TIME = "esavCreateTime";
	public static String PROP_ESAV_LAST_CHANGE_BY = "esavLastChangeBy";
	public static String PROP_ESAV_LAST_CHANGE_TIME = "esavLastChangeTime";

	// constructors
	public BaseEmpsalaryacctversion() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalaryacctversion(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE means not yet computed; setId resets it.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private Empsalaryacct esavEsac;
	/**
	 * A version applies from this date up to esavValidTo. Together the two dates decide which
	 * version of an account set is in force on a given day.
	 */
	private Date esavValidFrom;
	private Date esavValidTo;
	/**
	 * These hold employee id strings, not Employee references, so no employee is loaded with the
	 * version.
	 */
	private String esavCreateBy;
	/**
	 * The create fields are set once; the last-change fields are overwritten on each edit.
	 */
	private Date esavCreateTime;
	private String esavLastChangeBy;
	private Date esavLastChangeTime;

	/**
	 * 帐套版本ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// Clears the cached hash so it follows the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 所属帐套
	 */
	public Empsalaryacct getEsavEsac() {
		return esavEsac;
	}

	public void setEsavEsac(Empsalaryacct esavEsac) {
		this.esavEsac = esavEsac;
	}

	/**
	 * 生效日期
	 */
	public Date getEsavValidFrom() {
		return esavValidFrom;
	}

	public void setEsavValidFrom(Date esavValidFrom) {
		this.esavValidFrom = esavValidFrom;
	}

	/**
	 * 失效日期，null 表示一直有效
	 */
	public Date getEsavValidTo() {
		return esavValidTo;
	}

	public void setEsavValidTo(Date esavValidTo) {
		this.esavValidTo = esavValidTo;
	}

	/**
	 * 创建人的员工ID
	 */
	public String getEsavCreateBy() {
		return esavCreateBy;
	}

	public void setEsavCreateBy(String esavCreateBy) {
		this.esavCreateBy = esavCreateBy;
	}

	/**
	 * 创建时间
	 */
	public Date getEsavCreateTime() {
		return esavCreateTime;
	}

	public void setEsavCreateTime(Date esavCreateTime) {
		this.esavCreateTime = esavCreateTime;
	}

	/**
	 * 最后修改人的员工ID
	 */
	public String getEsavLastChangeBy() {
		return esavLastChangeBy;
	}

	public void setEsavLastChangeBy(String esavLastChangeBy) {
		this.esavLastChangeBy = esavLastChangeBy;
	}

	/**
	 * 最后修改时间
	 */
	public Date getEsavLastChangeTime() {
		return esavLastChangeTime;
	}

	public void setEsavLastChangeTime(Date esavLastChangeTime) {
		this.esavLastChangeTime = esavLastChangeTime;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// instanceof lets Hibernate proxies of this entity compare equal.
		if (!(obj instanceof Empsalaryacctversion))
			return false;
		Empsalaryacctversion other = (Empsalaryacctversion) obj;
		// Versions without an id, such as new ones before save, equal only themselves.
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the identity hash is used and not kept, so the hash changes when the
			// id is assigned.
			if (null == this.getId())
				return super.hashCode();
			// For id "abc" the hashed string is
			// "com.hr.compensation.domain.Empsalaryacctversion:96354".
			String hashStr = Empsalaryacctversion.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
