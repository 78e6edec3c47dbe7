package com.hr.profile.domain;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * Base class for the PositionParttime domain object.
 */
public abstract class BasePositionParttime  extends BaseDomain implements Serializable {

	/**
	 * These names are property paths for queries, so renaming a field means updating the matching
	 * constant.
	 */
	public static String REF = "PositionParttime";
	public static String PROP_PPT_ID = "pptId";
	public static String PROP_PPT_POS_ID = "pptPosId";
	public static String PROP_PPT_EMP_NO = "pptEmpNo";


	// constructors
	public BasePositionParttime () {
		// Subclasses override initialize to set defaults; both constructors call it after any id
		// is set.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BasePositionParttime (String id) {
		// The id is set before initialize so an override can already see it.
		this.setPptId(id);
		initialize();
	}

	protected void initialize () {}


	private String pptId;

	/**
	 * Holds the Position object itself, not its id, despite the field name.
	 */
	private Position pptPosId;
	/**
	 * Holds the Employee object itself, not an employee number.
	 */
	private Employee pptEmpNo;

	/**
	 * Return the unique identifier of this class
	 */
	public String getPptId () {
		return pptId;
	}

	/**
	 * Set the unique identifier of this class
	 * @param id the new ID
	 */
	public void setPptId (String id) {
		this.pptId = id;
	}




	/**
	 * Return the part-time position
	 */
	public Position getPptPosId () {
		return pptPosId;
	}

	/**
	 * Set the part-time position
	 * @param pptPosId the position
	 */
	public void setPptPosId (Position pptPosId) {
		this.pptPosId = pptPosId;
	}



	/**
	 * Return the employee holding the part-time position
	 */
	public Employee getPptEmpNo () {
		return pptEmpNo;
	}

	/**
	 * Set the employee holding the part-time position
	 * @param pptEmpNo the employee
	 */
	public void setPptEmpNo (Employee pptEmpNo) {
		this.pptEmpNo = pptEmpNo;
	}


}
