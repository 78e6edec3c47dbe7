package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empquit;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;

/**
 * Base class of Empquit (员工离职记录).
 */
public abstract class BaseEmpquit extends BaseDomain implements Serializable {

	public static String REF = "Empquit";
	public static String PROP_ID = "id";
	public static String PROP_EQ_TYPE = "eqType";
	public static String PROP_EQ_REASON = "eqReason";
	public static String PROP_EQ_PERMISSION = "eqPermission";
	/**
	 * The value "erComments" matches the field name as it stands, despite the eq prefix used by
	 * the others.
	 */
	public static String PROP_ER_COMMENTS = "erComments";

	// constructors
	public BaseEmpquit() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpquit(String id) {
		// The id is set before initialize(), so an overriding hook already sees it.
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
	private String eqType;
	private String eqReason;
	private String erComments;

	// many to one
	private Employee eqPermission;
	/**
	 * These fields are separate from the employee's own department and position, so later changes
	 * there do not alter them.
	 */
	private Department eqDeptNo;
	private PositionBase eqPbNo;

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
		// Resetting the cache forces a new hash from the new id. Records already in hash-based
		// collections are lost there.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 离职种类: comombeans.properties 中 eqType 的代码
	 */
	public String getEqType() {
		return eqType;
	}

	public void setEqType(String eqType) {
		// The code is stored as given. It is not checked against the allowed codes here.
		this.eqType = eqType;
	}

	/**
	 * 离职原因: comombeans.properties 中 eqReason 的代码（按离职种类分组）
	 */
	public String getEqReason() {
		return eqReason;
	}

	public void setEqReason(String eqReason) {
		this.eqReason = eqReason;
	}

	/**
	 * 离职说明
	 */
	public String getErComments() {
		return erComments;
	}

	public void setErComments(String erComments) {
		this.erComments = erComments;
	}

	/**
	 * 批准人
	 */
	public Employee getEqPermission() {
		return eqPermission;
	}

	public void setEqPermission(Employee eqPermission) {
		this.eqPermission = eqPermission;
	}

	/**
	 * 离职时所在部门
	 */
	public Department getEqDeptNo() {
		return eqDeptNo;
	}

	public void setEqDeptNo(Department eqDeptNo) {
		this.eqDeptNo = eqDeptNo;
	}

	/**
	 * 离职时所任职位
	 */
	public PositionBase getEqPbNo() {
		return eqPbNo;
	}

	public void setEqPbNo(PositionBase eqPbNo) {
		this.eqPbNo = eqPbNo;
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
		if (!(obj instanceof Empquit))
			return false;
		else {
			Empquit other = (Empquit) obj;
			// Only two Empquit instances that both have ids can be equal. Otherwise only the same
			// instance is.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId())
				return super.hashCode();
			else {
				// Example: id "abc" (hash 96354) gives "com.hr.profile.domain.Empquit:96354".
				String hashStr = Empquit.class.getName() + ":" + this.getId().hashCode();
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
