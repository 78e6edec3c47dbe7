package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emptransfer;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Emptransfer (员工异动).
 */
public abstract class BaseEmptransfer extends BaseDomain implements Serializable {

	/**
	 * Public and not final, so any code can reassign this name.
	 */
	public static String REF = "Emptransfer";

	// constructors
	public BaseEmptransfer() {
		// A subclass override of initialize() runs before the subclass's own field initializers,
		// so anything it sets there can be overwritten afterwards.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmptransfer(String id) {
		this.setId(id);
		// setId runs first, so the hook already sees the id.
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
	private Date eftTransferDate;
	private String eftTransferType;
	private String eftComments;

	// many to one
	private Employee employee;
	private Department eftNewDeptNo;
	private PositionBase eftOldPbId;
	private PositionBase eftNewPbId;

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
		// The cached hash is dropped so the next hashCode() is computed from the new id. A set
		// that already holds this object under the old hash will not find it afterwards.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 异动日期
	 */
	public Date getEftTransferDate() {
		return eftTransferDate;
	}

	public void setEftTransferDate(Date eftTransferDate) {
		this.eftTransferDate = eftTransferDate;
	}

	/**
	 * 异动类型: "0" 免职, "1" 晋升, "2" 降职
	 */
	public String getEftTransferType() {
		return eftTransferType;
	}

	public void setEftTransferType(String eftTransferType) {
		this.eftTransferType = eftTransferType;
	}

	/**
	 * 备注
	 */
	public String getEftComments() {
		return eftComments;
	}

	public void setEftComments(String eftComments) {
		this.eftComments = eftComments;
	}

	/**
	 * 异动员工
	 */
	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	/**
	 * 新部门
	 */
	public Department getEftNewDeptNo() {
		return eftNewDeptNo;
	}

	public void setEftNewDeptNo(Department eftNewDeptNo) {
		this.eftNewDeptNo = eftNewDeptNo;
	}

	/**
	 * 原职位
	 */
	public PositionBase getEftOldPbId() {
		return eftOldPbId;
	}

	public void setEftOldPbId(PositionBase eftOldPbId) {
		this.eftOldPbId = eftOldPbId;
	}

	/**
	 * 新职位
	 */
	public PositionBase getEftNewPbId() {
		return eftNewPbId;
	}

	public void setEftNewPbId(PositionBase eftNewPbId) {
		this.eftNewPbId = eftNewPbId;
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
		// Checks instanceof against the concrete class rather than getClass(), so a proxy subclass
		// of Emptransfer can still match.
		if (!(obj instanceof Emptransfer))
			return false;
		else {
			Emptransfer other = (Emptransfer) obj;
			// Without an id, an object equals only itself, so two unsaved transfers are never
			// equal.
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
				// For example, id "1" gives "com.hr.profile.domain.Emptransfer:49", because
				// "1".hashCode() is 49. The class name keeps equal ids of different entities
				// apart.
				String hashStr = Emptransfer.class.getName() + ":" + this.getId().hashCode();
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
