/*
 * Abstract base bean for a file attached to an employee's record. It holds the attachment's id,
 * name, URL, type and comments, who created and last changed it and when, and a many-to-one link
 * to its Employee. It extends BaseDomain and is Serializable, and its methods only get and set
 * their own fields.
 */
package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseEmpattatchment extends BaseDomain  implements Serializable {

	public static String REF = "Empattatchment";
	/**
	 * PROP_EMPLOYEE names the Employee link "employee". Unlike it, the property constants for this
	 * class's own fields all carry the empattm prefix.
	 */
	public static String PROP_EMPLOYEE = "employee";
	public static String PROP_EMPATTM_ID = "empattmId";
	public static String PROP_EMPATTM_NAME = "empattmName";
	public static String PROP_EMPATTM_URL = "empattmUrl";
	public static String PROP_EMPATTM_TYPE = "empattmType";
	/**
	 * The constant's name is spelled COMMNETS, but its value "empattmComments" matches the field.
	 * Code that looks up the property by name should therefore use this value, not the constant's
	 * spelling.
	 */
	public static String PROP_EMPATTM_COMMNETS = "empattmComments";
	public static String PROP_EMPATTM_CREATE_BY = "empattmCreateBy";
	public static String PROP_EMPATTM_CREATE_DATE = "empattmCreateDate";
	public static String PROP_EMPATTM_LAST_CHANGE_TIME = "empattmLastChangTime";
	public static String PROP_EMPATTM_LAST_CHANGE_BY = "empattmLastChangBy";

	// constructors
	public BaseEmpattatchment() {
	}

	/**
	 * Starts at Integer.MIN_VALUE and is changed only by setHashCode. No method here computes it,
	 * and setEmpattmId does not reset it.
	 */
	private int hashCode = Integer.MIN_VALUE;
	// fields
	private String empattmId;
	private String empattmName;
	private String empattmUrl;
	private String empattmType;
	private String empattmComments;
	private String empattmCreateBy;
	private Date empattmCreateDate;
	private Date empattmLastChangTime;
	private String empattmLastChangBy;

	// many to one
	private Employee employee;
	
	
	public int getHashCode() {
		return hashCode;
	}


	public void setHashCode(int hashCode) {
		this.hashCode = hashCode;
	}


	public String getEmpattmId() {
		return empattmId;
	}


	public void setEmpattmId(String empattmId) {
		this.empattmId = empattmId;
	}


	public String getEmpattmName() {
		return empattmName;
	}


	public void setEmpattmName(String empattmName) {
		this.empattmName = empattmName;
	}


	public String getEmpattmUrl() {
		return empattmUrl;
	}


	public void setEmpattmUrl(String empattmUrl) {
		this.empattmUrl = empattmUrl;
	}


	public String getEmpattmType() {
		return empattmType;
	}


	public void setEmpattmType(String empattmType) {
		this.empattmType = empattmType;
	}


	public String getEmpattmComments() {
		return empattmComments;
	}


	public void setEmpattmComments(String empattmComments) {
		this.empattmComments = empattmComments;
	}


	public String getEmpattmCreateBy() {
		return empattmCreateBy;
	}


	public void setEmpattmCreateBy(String empattmCreateBy) {
		this.empattmCreateBy = empattmCreateBy;
	}


	public Date getEmpattmCreateDate() {
		return empattmCreateDate;
	}


	public void setEmpattmCreateDate(Date empattmCreateDate) {
		this.empattmCreateDate = empattmCreateDate;
	}


	public Date getEmpattmLastChangTime() {
		return empattmLastChangTime;
	}


	public void setEmpattmLastChangTime(Date empattmLastChangTime) {
		this.empattmLastChangTime = empattmLastChangTime;
	}


	public String getEmpattmLastChangBy() {
		return empattmLastChangBy;
	}


	public void setEmpattmLastChangBy(String empattmLastChangBy) {
		this.empattmLastChangBy = empattmLastChangBy;
	}


	public Employee getEmployee() {
		return employee;
	}


	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

}
