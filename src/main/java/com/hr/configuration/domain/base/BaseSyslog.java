package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Syslog;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Syslog (系统日志): one operation record of a document (leave request, plan ...).
 */
public abstract class BaseSyslog extends BaseDomain implements Serializable {

	/**
	 * Matches the simple name of the Syslog entity class.
	 */
	public static String REF = "Syslog";

	// constructors
	public BaseSyslog() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseSyslog(String id) {
		// The id is set before initialize() so an overriding hook already sees it.
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook called last by every constructor; subclasses override it to set defaults.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private Integer slType;
	private String slTableName;
	private String slRecordId;
	/**
	 * A plain string kept apart from the slChangeEmpno association; nothing here keeps the two
	 * consistent.
	 */
	private String slEmpno;
	/**
	 * The Date is stored by reference, so changing it after assignment changes the log record.
	 */
	private Date slChangeTime;
	private String slAction;
	private String slComments;

	// many to one
	private Employee slChangeEmpno;

	/**
	 * Return the unique identifier of this class
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setId(String id) {
		this.id = id;
		// Cleared because the cached hash was computed from the previous id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 日志类型
	 */
	public Integer getSlType() {
		return slType;
	}

	public void setSlType(Integer slType) {
		this.slType = slType;
	}

	/**
	 * 记录所属表名（如 leaverequest、perfplan）
	 */
	public String getSlTableName() {
		return slTableName;
	}

	public void setSlTableName(String slTableName) {
		this.slTableName = slTableName;
	}

	/**
	 * 记录编号
	 */
	public String getSlRecordId() {
		return slRecordId;
	}

	public void setSlRecordId(String slRecordId) {
		this.slRecordId = slRecordId;
	}

	/**
	 * 员工编号
	 */
	public String getSlEmpno() {
		return slEmpno;
	}

	public void setSlEmpno(String slEmpno) {
		this.slEmpno = slEmpno;
	}

	/**
	 * 操作时间
	 */
	public Date getSlChangeTime() {
		return slChangeTime;
	}

	public void setSlChangeTime(Date slChangeTime) {
		this.slChangeTime = slChangeTime;
	}

	/**
	 * 操作动作（如 已提交、正在审批、HR备案）
	 */
	public String getSlAction() {
		return slAction;
	}

	public void setSlAction(String slAction) {
		this.slAction = slAction;
	}

	/**
	 * 备注
	 */
	public String getSlComments() {
		return slComments;
	}

	public void setSlComments(String slComments) {
		this.slComments = slComments;
	}

	/**
	 * 操作人
	 */
	public Employee getSlChangeEmpno() {
		return slChangeEmpno;
	}

	public void setSlChangeEmpno(Employee slChangeEmpno) {
		this.slChangeEmpno = slChangeEmpno;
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
		if (!(obj instanceof Syslog))
			return false;
		else {
			Syslog other = (Syslog) obj;
			// Log entries without ids are equal only to themselves, so unsaved entries with the
			// same contents remain distinct.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the inherited hash is returned uncached, so it changes once the entry
			// gets an id.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For id "a" (hash 97) this hashes "com.hr.configuration.domain.Syslog:97".
				String hashStr = Syslog.class.getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
