package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.ContractType;
import com.hr.profile.domain.Empcontract;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Empcontract (人员合同).
 */
public abstract class BaseEmpcontract extends BaseDomain implements Serializable {

	public static String REF = "Empcontract";
	public static String PROP_ID = "id";
	public static String PROP_EMPLOYEE = "employee";
	public static String PROP_CONTRACT_TYPE = "contractType";
	/**
	 * Property names for Hibernate criteria. ectStartDate and ectStatus have no constant here.
	 */
	public static String PROP_ECT_END_DATE = "ectEndDate";

	// constructors
	public BaseEmpcontract() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpcontract(String id) {
		// The id is set before initialize(), so an override can already read it.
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
	private Date ectStartDate;
	private Date ectEndDate;
	private Integer ectStatus;

	// many to one
	private Employee employee;
	private ContractType contractType;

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
		// Clearing the cache lets the next hashCode use the new id. An object already stored in a
		// HashSet or HashMap is still not found there after its id changes.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 合同开始日期
	 */
	public Date getEctStartDate() {
		return ectStartDate;
	}

	public void setEctStartDate(Date ectStartDate) {
		this.ectStartDate = ectStartDate;
	}

	/**
	 * 合同结束日期，无固定期限合同为空
	 */
	public Date getEctEndDate() {
		return ectEndDate;
	}

	public void setEctEndDate(Date ectEndDate) {
		this.ectEndDate = ectEndDate;
	}

	/**
	 * 合同状态（合同查询页的 searchContract.ectStatus）
	 */
	public Integer getEctStatus() {
		return ectStatus;
	}

	public void setEctStatus(Integer ectStatus) {
		this.ectStatus = ectStatus;
	}

	/**
	 * 合同所属员工
	 */
	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	/**
	 * 合同种类
	 */
	public ContractType getContractType() {
		return contractType;
	}

	public void setContractType(ContractType contractType) {
		this.contractType = contractType;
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
		if (!(obj instanceof Empcontract))
			return false;
		else {
			Empcontract other = (Empcontract) obj;
			// Objects without an id are equal only to themselves.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the identity hash is returned and nothing is cached, so the hash
			// changes once an id is set.
			if (null == this.getId())
				return super.hashCode();
			else {
				// The hash is built from the text of the class name, a colon and the id's hash, so
				// equal ids always give equal hashes.
				String hashStr = Empcontract.class.getName() + ":" + this.getId().hashCode();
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
