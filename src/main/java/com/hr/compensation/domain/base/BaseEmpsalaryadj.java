package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalaryadj;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Empsalaryadj (调薪): a salary adjustment of one employee that takes effect on
 * esaEffdatePro.
 */
public abstract class BaseEmpsalaryadj extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Empsalaryadj";
	public static String PROP_ID = "id";
	public static String PROP_ESA_EMPNO = "esaEmpno";
	public static String PROP_ESA_STATUS = "esaStatus";
	public static String PROP_ESA_EFFDATE_PRO = "esaEffdatePro";

	// constructors
	public BaseEmpsalaryadj() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalaryadj(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE marks an uncomputed hash.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private Employee esaEmpno;
	/**
	 * 11 marks an adjustment still to be applied; other values come from the status code table.
	 */
	private Integer esaStatus;
	/**
	 * The adjustment is due in the month of this date.
	 */
	private Date esaEffdatePro;

	/**
	 * 调薪记录ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// Resets the cached hash so it matches the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 员工
	 */
	public Employee getEsaEmpno() {
		return esaEmpno;
	}

	public void setEsaEmpno(Employee esaEmpno) {
		this.esaEmpno = esaEmpno;
	}

	/**
	 * 状态；11 为待调整（首页提示本月需要调整的薪资）
	 */
	public Integer getEsaStatus() {
		return esaStatus;
	}

	public void setEsaStatus(Integer esaStatus) {
		this.esaStatus = esaStatus;
	}

	/**
	 * 拟生效日期
	 */
	public Date getEsaEffdatePro() {
		return esaEffdatePro;
	}

	public void setEsaEffdatePro(Date esaEffdatePro) {
		this.esaEffdatePro = esaEffdatePro;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Empsalaryadj))
			return false;
		Empsalaryadj other = (Empsalaryadj) obj;
		// Unsaved adjustments without an id are never equal to another instance.
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// The identity hash is used without caching until an id exists, so the hash changes on
			// save.
			if (null == this.getId())
				return super.hashCode();
			// With id "abc" this hashes "com.hr.compensation.domain.Empsalaryadj:96354".
			String hashStr = Empsalaryadj.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
