package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalaryperiod;

import java.io.Serializable;

/**
 * Base class of Empsalaryperiod (薪资期间): the payment status of one month, for the whole company
 * or, when salaries are initialised per department (sys.salary.espd.init = 1), for one department.
 * Status: 0 已生成（可修改），1 已提交，2 已审核，3 已封账.
 */
public abstract class BaseEmpsalaryperiod extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Empsalaryperiod";
	public static String PROP_ID = "id";
	public static String PROP_ESPD_YEARMONTH = "espdYearmonth";
	public static String PROP_ESPD_DEPT_LOC = "espdDeptLoc";
	public static String PROP_ESPD_STATUS = "espdStatus";

	// constructors
	public BaseEmpsalaryperiod() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalaryperiod(String id) {
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE means "not computed yet". setId resets the field to it.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String espdYearmonth;
	/**
	 * The department id of a period kept per department. The same month may then have one period
	 * row per department, each with its own status.
	 */
	private String espdDeptLoc;
	/**
	 * The status steps 0 to 3 run in order: 0 generated and still editable, then submitted,
	 * approved and closed.
	 */
	private Integer espdStatus;

	/**
	 * 期间ID（uuid）
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// Clear the cached hash so the next hashCode() is computed from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 年月，格式 yyyyMM
	 */
	public String getEspdYearmonth() {
		return espdYearmonth;
	}

	public void setEspdYearmonth(String espdYearmonth) {
		this.espdYearmonth = espdYearmonth;
	}

	/**
	 * 部门ID（按部门初始化时）
	 */
	public String getEspdDeptLoc() {
		return espdDeptLoc;
	}

	public void setEspdDeptLoc(String espdDeptLoc) {
		this.espdDeptLoc = espdDeptLoc;
	}

	/**
	 * 发放状态：0 已生成，1 已提交，2 已审核，3 已封账
	 */
	public Integer getEspdStatus() {
		return espdStatus;
	}

	public void setEspdStatus(Integer espdStatus) {
		this.espdStatus = espdStatus;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Empsalaryperiod))
			return false;
		Empsalaryperiod other = (Empsalaryperiod) obj;
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the identity hash is returned and nothing is cached, so the hash
			// changes once an id is set.
			if (null == this.getId())
				return super.hashCode();
			String hashStr = Empsalaryperiod.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
