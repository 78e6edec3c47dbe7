/*
 * Holds one employee's dormitory assignment: the Employee, the Dormroom, start and end dates, a
 * status, a description, and who created and last changed it and when. Identity rests on the
 * string id alone. equals() compares the ids of Dormemp instances, and hashCode() derives and
 * caches a value from the runtime class name and the id. setId() clears that cache so the next
 * hashCode() call recomputes it; the other setters leave it untouched.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseDormemp extends BaseDomain implements Serializable {
	/**
	 * 宿舍员工实体
	 */
	private static final long serialVersionUID = 1L;

	public static String REF = "Dormemp";
	public static String PROP_ID = "id";
	/**
	 * PROP_DE_ID names the dormRoomId property, which holds a Dormroom object, and PROP_DE_EMP_NO
	 * names DEempId, which holds an Employee.
	 */
	public static String PROP_DE_ID = "dormRoomId";
	public static String PROP_DE_EMP_NO = "DEempId";
	public static String PROP_DE_DESC = "DEdesc";
	public static String PROP_DE_START_DATE = "DEstartDate";
	public static String PROP_DE_END_DATE = "DEendDate";
	public static String PROP_DE_STATUS = "DEstatus";
	public static String PROP_DE_CREATE_BY = "DEcreateBy";
	public static String PROP_DE_CREATE_TIME = "DEcreateTime";
	public static String PROP_DE_LAST_CHANGE_BY = "DElastChangeBy";
	public static String PROP_DE_LAST_CHANGE_TIME = "DElastChangeTime";

	public BaseDormemp() {
		initialize();
	}

	public BaseDormemp(String id) {
		setId(id);
		initialize();
	}

	/**
	 * Every argument goes through its setter, so setting the id here also resets the cached hash;
	 * initialize() runs last, after all fields are set.
	 */
	public BaseDormemp(String id, Employee eempNo, String edesc, Date estartDate, Date eendDate, Integer estatus,
			Employee ecreateBy, Date ecreateTime, Employee elastChangeBy, Date elastChangeTime, Dormroom drid,
			int temp) {
		setId(id);
		setDEempId(eempNo);
		setDEdesc(edesc);
		setDEstartDate(estartDate);
		setDEendDate(eendDate);
		setDEstatus(estatus);
		setDEcreateBy(ecreateBy);
		setDEcreateTime(ecreateTime);
		setDElastChangeBy(elastChangeBy);
		setDElastChangeTime(elastChangeTime);
		setDormRoomId(drid);
		setTemp(temp);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE marks the hash as not yet computed.
	 */
	private int hashCode = Integer.MIN_VALUE;

	private String id;
	private String DEdesc;
	private Date DEstartDate;
	private Date DEendDate;
	private int temp;
	private Integer DEstatus;

	private Employee DEcreateBy;
	private Date DEcreateTime;
	private Employee DElastChangeBy;
	private Date DElastChangeTime;
	private Dormroom dormRoomId;
	private Employee DEempId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	public Employee getDEempId() {
		return DEempId;
	}

	public String getDEdesc() {
		return DEdesc;
	}

	public void setDEdesc(String edesc) {
		DEdesc = edesc;
	}

	public Date getDEstartDate() {
		return DEstartDate;
	}

	public void setDEstartDate(Date estartDate) {
		DEstartDate = estartDate;
	}

	public Date getDEendDate() {
		return DEendDate;
	}

	public void setDEendDate(Date eendDate) {
		DEendDate = eendDate;
	}

	public Employee getDEcreateBy() {
		return DEcreateBy;
	}

	public void setDEcreateBy(Employee ecreateBy) {
		DEcreateBy = ecreateBy;
	}

	public Date getDEcreateTime() {
		return DEcreateTime;
	}

	public void setDEcreateTime(Date ecreateTime) {
		DEcreateTime = ecreateTime;
	}

	public Employee getDElastChangeBy() {
		return DElastChangeBy;
	}

	public void setDElastChangeBy(Employee elastChangeBy) {
		DElastChangeBy = elastChangeBy;
	}

	public Date getDElastChangeTime() {
		return DElastChangeTime;
	}

	public void setDElastChangeTime(Date elastChangeTime) {
		DElastChangeTime = elastChangeTime;
	}

	public Dormroom getDormRoomId() {
		return dormRoomId;
	}

	public void setDormRoomId(Dormroom dormRoomId) {
		this.dormRoomId = dormRoomId;
	}

	public Integer getDEstatus() {
		return DEstatus;
	}

	public void setDEstatus(Integer destatus) {
		DEstatus = destatus;
	}

	public void setDEempId(Employee eempId) {
		DEempId = eempId;
	}

	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		// An object that is not a Dormemp returns false, whatever its id.
		if (!(obj instanceof Dormemp))
			return false;
		else {
			Dormemp dormemp = (Dormemp) obj;
			// If either id is null the result is false, even when an object is compared with
			// itself.
			if (null == this.getId() || null == dormemp.getId())
				return false;
			else
				return (this.getId().equals(dormemp.getId()));
		}
	}

	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// An object without an id uses the inherited hash and caches nothing, so assigning an
			// id later changes its hash.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For example, a Dormemp with id "A" hashes the string "<runtime class name>:65",
				// since "A".hashCode() is 65.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	public int getTemp() {
		return temp;
	}

	public void setTemp(int temp) {
		this.temp = temp;
	}

}
