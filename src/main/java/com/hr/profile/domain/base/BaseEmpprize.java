/*
 * Abstract base for one employee-linked record: a String key, name, date, level, grade, publish,
 * comment and attachment fields, creator and last-change audit data, and a many-to-one Employee
 * reference. Each field has a plain getter/setter pair. It extends BaseDomain and is Serializable.
 * The public static strings give the matching bean property names as text.
 */
package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

/**
 * 员工奖励domain
 */
public abstract class BaseEmpprize extends BaseDomain implements Serializable {

	/**
	 * REF holds the entity name. Each PROP_ constant below holds the exact name of a property of
	 * this class. These fields are public static but not final, so any code can reassign them.
	 */
	public static String REF 						= "Empprize";
	/**
	 * PROP_EMPLOYEE and PROP_EPR_EMP both hold "eprEmp", so either one refers to the same Employee
	 * property.
	 */
	public static String PROP_EMPLOYEE				= "eprEmp";
	public static String PROP_EPR_ID 				= "eprId";
	public static String PROP_EPR_EMP 				= "eprEmp";
	public static String PROP_EPR_NAME 				= "eprName";
	public static String PROP_EPR_DATE 				= "eprDate";
	public static String PROP_EPR_LEVEL				= "eprLevel";
	public static String PROP_EPR_GRADE				= "eprGrade";
	public static String PROP_EPR_PUBLISH			= "eprPublish";
	public static String PROP_EPR_COMMENTS 			= "eprComments";
	public static String PROP_EPR_ATTATCHMENT		= "eprAttatchment";
	public static String PROP_EPR_CREATE_BY 		= "eprCreateBy";
	public static String PROP_EPR_CREATE_DATE 		= "eprCreateDate";
	/**
	 * The text "eprLastChangTime" matches the field spelling eprLastChangTime below, not the
	 * constant's own name. The next constant follows the same pattern.
	 */
	public static String PROP_EPR_LAST_CHANGE_TIME 	= "eprLastChangTime";
	public static String PROP_EPR_LAST_CHANGE_BY 	= "eprLastChangBy";

	/**
	 * Starts at Integer.MIN_VALUE. In this class it is only read and written through getHashCode
	 * and setHashCode, and Object.hashCode is not overridden here.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String eprId;

	// fields
	private String eprName;
	private Date eprDate;
	private String eprLevel;
	private String eprGrade;
	private String eprPublish;
	private String eprAttatchment;
	private String eprComments;
	/**
	 * Creator and last changer are stored as plain Strings here, unlike BaseEmpregistry, which
	 * holds Employee references for them.
	 */
	private String eprCreateBy;
	private Date eprCreateDate;
	private Date eprLastChangTime;
	private String eprLastChangBy;

	// many to one
	private Employee eprEmp;

	public int getHashCode() {
		return hashCode;
	}

	public void setHashCode(int hashCode) {
		this.hashCode = hashCode;
	}

	public String getEprId() {
		return eprId;
	}

	public void setEprId(String eprId) {
		this.eprId = eprId;
	}

	public String getEprName() {
		return eprName;
	}

	public void setEprName(String eprName) {
		this.eprName = eprName;
	}

	public Date getEprDate() {
		return eprDate;
	}

	public void setEprDate(Date eprDate) {
		this.eprDate = eprDate;
	}

	public String getEprLevel() {
		return eprLevel;
	}

	public void setEprLevel(String eprLevel) {
		this.eprLevel = eprLevel;
	}

	public String getEprGrade() {
		return eprGrade;
	}

	public void setEprGrade(String eprGrade) {
		this.eprGrade = eprGrade;
	}

	public String getEprPublish() {
		return eprPublish;
	}

	public void setEprPublish(String eprPublish) {
		this.eprPublish = eprPublish;
	}

	public String getEprAttatchment() {
		return eprAttatchment;
	}

	public void setEprAttatchment(String eprAttatchment) {
		this.eprAttatchment = eprAttatchment;
	}

	public String getEprCreateBy() {
		return eprCreateBy;
	}

	public void setEprCreateBy(String eprCreateBy) {
		this.eprCreateBy = eprCreateBy;
	}

	public Date getEprCreateDate() {
		return eprCreateDate;
	}

	public void setEprCreateDate(Date eprCreateDate) {
		this.eprCreateDate = eprCreateDate;
	}

	public Date getEprLastChangTime() {
		return eprLastChangTime;
	}

	public void setEprLastChangTime(Date eprLastChangTime) {
		this.eprLastChangTime = eprLastChangTime;
	}

	public String getEprLastChangBy() {
		return eprLastChangBy;
	}

	public void setEprLastChangBy(String eprLastChangBy) {
		this.eprLastChangBy = eprLastChangBy;
	}

	public Employee getEprEmp() {
		return eprEmp;
	}

	public void setEprEmp(Employee eprEmp) {
		this.eprEmp = eprEmp;
	}

	public String getEprComments() {
		return eprComments;
	}

	public void setEprComments(String eprComments) {
		this.eprComments = eprComments;
	}
}
