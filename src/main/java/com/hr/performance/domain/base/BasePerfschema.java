package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;
import com.hr.performance.domain.Perfschematype;
import com.hr.profile.domain.Employee;

import java.util.Date;

/**
 * Persistent performance schema. It has a name, a description, a status and integer option flags,
 * and links to its Perfschematype and to the employees who created it and last changed it.
 */
@SuppressWarnings("serial")
public class BasePerfschema extends BaseDomain {

	public static String REF = "Perfschema";
	public static String PROP_PS_ID = "psId";
	public static String PROP_PS_NAME = "psName";
	public static String PROP_PS_DESC = "psDesc";
	/**
	 * The value is "psPstId", so a property lookup through this constant returns the
	 * Perfschematype object, not a key string.
	 */
	public static String PROP_PS_PST_ID = "psPstId";
	public static String PROP_PS_STATUS = "psStatus";
	public static String PROP_PS_EMPCHOOSE = "psEmpChoose";
	public static String PROP_PS_SCORERESTRICT = "psScoreRestrict";
	public static String PROP_PS_PERCENT100 = "psPercent100";
	/**
	 * The values for the create and last-change user constants are the properties holding Employee
	 * objects. The create and last-change times are separate Date properties.
	 */
	public static String PROP_PS_CREATE_BY = "psCreateBy";
	public static String PROP_PS_CREATE_TIME = "psCreateTime";
	public static String PROP_PS_LAST_CHANGE_BY = "psLastChangeBy";
	public static String PROP_PS_LAST_CHANGE_TIME = "psLastChangeTime";

	// fields
	private String psId;
	private String psName;
	private String psDesc;
	private Integer psStatus;
	private Date psCreateTime;
	private Date psLastChangeTime;
	private Integer psEmpChoose;
	private Integer psScoreRestrict;
	/**
	 * The Integer option fields can be null when no value has been set. Code that unboxes them to
	 * int must handle that case.
	 */
	private Integer psPercent100;

	// many to one
	private Perfschematype psPstId;;
	private Employee psCreateBy;
	private Employee psLastChangeBy;

	/** default constructor */
	public BasePerfschema() {
		initialize();
	}

	/** constructor with id */
	public BasePerfschema(String psId) {
		// The id goes through the setter, so an overriding setPsId runs during construction,
		// before initialize().
		setPsId(psId);
		initialize();
	}

	protected void initialize() {
	}

	public String getPsId() {
		return psId;
	}

	public void setPsId(String psId) {
		this.psId = psId;
	}

	public String getPsName() {
		return psName;
	}

	public void setPsName(String psName) {
		this.psName = psName;
	}

	public String getPsDesc() {
		return psDesc;
	}

	public void setPsDesc(String psDesc) {
		this.psDesc = psDesc;
	}

	public Integer getPsStatus() {
		return psStatus;
	}

	public void setPsStatus(Integer psStatus) {
		this.psStatus = psStatus;
	}

	public Date getPsCreateTime() {
		return psCreateTime;
	}

	public void setPsCreateTime(Date psCreateTime) {
		this.psCreateTime = psCreateTime;
	}

	public Date getPsLastChangeTime() {
		return psLastChangeTime;
	}

	public void setPsLastChangeTime(Date psLastChangeTime) {
		this.psLastChangeTime = psLastChangeTime;
	}

	/**
	 * Return the value associated with the column: ps_pst_id
	 */
	public Perfschematype getPsPstId() {
		return psPstId;
	}

	/**
	 * Set the value related to the column: ps_pst_id
	 * 
	 * @param psPstId
	 *            the ps_pst_id value
	 */
	public void setPsPstId(Perfschematype psPstId) {
		this.psPstId = psPstId;
	}

	/**
	 * Return the value associated with the column: ps_create_by
	 */
	public Employee getPsCreateBy() {
		return psCreateBy;
	}

	/**
	 * Set the value related to the column: ps_create_by
	 * 
	 * @param psCreateBy
	 *            the ps_create_by value
	 */
	public void setPsCreateBy(Employee psCreateBy) {
		this.psCreateBy = psCreateBy;
	}

	/**
	 * Return the value associated with the column: ps_last_change_by
	 */
	public Employee getPsLastChangeBy() {
		return psLastChangeBy;
	}

	/**
	 * Set the value related to the column: ps_last_change_by
	 * 
	 * @param psLastChangeBy
	 *            the ps_last_change_by value
	 */
	public void setPsLastChangeBy(Employee psLastChangeBy) {
		this.psLastChangeBy = psLastChangeBy;
	}

	public Integer getPsEmpChoose() {
		return psEmpChoose;
	}

	public void setPsEmpChoose(Integer psEmpChoose) {
		this.psEmpChoose = psEmpChoose;
	}

	public Integer getPsScoreRestrict() {
		return psScoreRestrict;
	}

	public void setPsScoreRestrict(Integer psScoreRestrict) {
		this.psScoreRestrict = psScoreRestrict;
	}

	public Integer getPsPercent100() {
		return psPercent100;
	}

	public void setPsPercent100(Integer psPercent100) {
		this.psPercent100 = psPercent100;
	}

}
