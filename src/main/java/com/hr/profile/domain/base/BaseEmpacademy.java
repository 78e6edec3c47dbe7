/*
 * Abstract base bean for an employee academic record: a many-to-one link to an Employee, plus text
 * and date fields for the entry and for who created and last changed it. It extends BaseDomain and
 * is Serializable. Every method is a plain getter or setter over its own field, with no checks and
 * no derived values.
 */
package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseEmpacademy extends BaseDomain implements Serializable {
	/**
	 * REF and the PROP_ constants hold the entity name and the property names as strings. Each
	 * PROP_ value must match its field's spelling exactly: for example, PROP_EACA_LAST_CHANGE_TIME
	 * is "eacaLastChangTime", without the "e" that the constant's name has.
	 */
	public static String REF = "Empacademy";
	public static String PROP_EACA_ID = "eacaId";
	public static String PROP_EACA_EMP = "eacaEmp";
	public static String PROP_EACA_NAME = "eacaName";
	public static String PROP_EACA_PUBLISH = "eacaPublish";
	public static String PROP_EACA_SORT = "eacaSort";
	public static String PROP_EACA_GRADE = "eacaGrade";
	public static String PROP_EACA_DATE = "eacaDate";
	public static String PROP_EACA_ATTATCHMENT = "eacaAttatchment";
	public static String PROP_EACA_COMMENTS = "eacaComments";
	public static String PROP_EACA_CREATE_BY = "eacaCreateBy";
	public static String PROP_EACA_CREATE_DATE = "eacaCreateDate";
	public static String PROP_EACA_LAST_CHANGE_TIME = "eacaLastChangTime";
	public static String PROP_EACA_LAST_CHANGE_BY = "eacaLastChangBy";

	// constructors
	public BaseEmpacademy() {
	}

	/**
	 * Starts at Integer.MIN_VALUE and changes only through setHashCode. This class does not
	 * override hashCode, and setEacaId leaves this value untouched.
	 */
	private int hashCode = Integer.MIN_VALUE;
	// fields
	private String eacaId;
	private String eacaName;
	private String eacaPublish;
	private String eacaSort;
	private String eacaGrade;
	/**
	 * Each Date setter stores the reference it is given. A caller that later mutates that Date
	 * object therefore also changes this record's value.
	 */
	private Date eacaDate;
	private String eacaAttatchment;
	private String eacaComments;
	private String eacaCreateBy;
	private Date eacaCreateDate;
	private Date eacaLastChangTime;
	private String eacaLastChangBy;

	// many to one
	private Employee eacaEmp;

	public int getHashCode() {
		return hashCode;
	}

	public void setHashCode(int hashCode) {
		this.hashCode = hashCode;
	}

	public String getEacaId() {
		return eacaId;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setEacaId(String eacaId) {
		this.eacaId = eacaId;
	}

	public String getEacaName() {
		return eacaName;
	}

	public void setEacaName(String eacaName) {
		this.eacaName = eacaName;
	}

	public String getEacaPublish() {
		return eacaPublish;
	}

	public void setEacaPublish(String eacaPublish) {
		this.eacaPublish = eacaPublish;
	}

	public String getEacaSort() {
		return eacaSort;
	}

	public void setEacaSort(String eacaSort) {
		this.eacaSort = eacaSort;
	}

	public String getEacaGrade() {
		return eacaGrade;
	}

	public void setEacaGrade(String eacaGrade) {
		this.eacaGrade = eacaGrade;
	}

	public Date getEacaDate() {
		return eacaDate;
	}

	public void setEacaDate(Date eacaDate) {
		this.eacaDate = eacaDate;
	}

	public String getEacaAttatchment() {
		return eacaAttatchment;
	}

	public void setEacaAttatchment(String eacaAttatchment) {
		this.eacaAttatchment = eacaAttatchment;
	}

	public String getEacaCreateBy() {
		return eacaCreateBy;
	}

	public void setEacaCreateBy(String eacaCreateBy) {
		this.eacaCreateBy = eacaCreateBy;
	}

	public Date getEacaCreateDate() {
		return eacaCreateDate;
	}

	public void setEacaCreateDate(Date eacaCreateDate) {
		this.eacaCreateDate = eacaCreateDate;
	}

	public Date getEacaLastChangTime() {
		return eacaLastChangTime;
	}

	public void setEacaLastChangTime(Date eacaLastChangTime) {
		this.eacaLastChangTime = eacaLastChangTime;
	}

	public String getEacaLastChangBy() {
		return eacaLastChangBy;
	}

	public void setEacaLastChangBy(String eacaLastChangBy) {
		this.eacaLastChangBy = eacaLastChangBy;
	}

	/**
	 * Returns the linked Employee object itself, which is null until one has been set.
	 */
	public Employee getEacaEmp() {
		return eacaEmp;
	}

	public void setEacaEmp(Employee eacaEmp) {
		this.eacaEmp = eacaEmp;
	}

	public String getEacaComments() {
		return eacaComments;
	}

	public void setEacaComments(String eacaComments) {
		this.eacaComments = eacaComments;
	}

}
