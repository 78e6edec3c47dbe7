/*
 * Holds one key record: class, number, box number, count, lock position and comment, with the
 * owning Department and the Employees and times of creation and last change. Unlike the other base
 * entities here, it implements Serializable without extending BaseDomain, so super calls go
 * straight to Object. equals() compares the ids of Keymanager instances. hashCode() caches a value
 * derived from the runtime class name and the id, and setId() resets that cache.
 */
package com.hr.information.domain.base;

import com.hr.configuration.domain.Department;
import com.hr.information.domain.Keymanager;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.util.Date;

public abstract class BaseKeymanager  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public static String REF = "Keymanager";
	public static String PROP_KM_DEPT = "kmDept";
	public static String PROP_KM_LAST_CHANGE_BY = "kmLastChangeBy";
	public static String PROP_KM_CLASS = "kmClass";
	public static String PROP_KM_LAST_CHANGE_TIME = "kmLastChangeTime";
	public static String PROP_KM_NO = "kmNo";
	public static String PROP_KM_BOX_NO = "kmBoxNo";
	public static String PROP_KM_CREATE_TIME = "kmCreateTime";
	public static String PROP_KM_COMMENT = "kmComment";
	public static String PROP_ID = "id";
	public static String PROP_KM_CREATE_BY = "kmCreateBy";
	public static String PROP_KM_COUNT = "kmCount";
	public static String PROP_KM_LOCK_POSITION = "kmLockPosition";


	public BaseKeymanager() {
		initialize();
	}

	/**
	 * The id setter also clears the cached hash before initialize() runs; no constructor sets the
	 * other fields, so they start null.
	 */
	public BaseKeymanager(String id) {
		setId(id);
		initialize();
	}
	
	protected void initialize() {
	}
	
	/**
	 * Integer.MIN_VALUE marks the cached hash as empty.
	 */
	private int hashCode = Integer.MIN_VALUE;
	
	private String id;
    private String kmClass;
    private String kmNo;
    private String kmBoxNo;
    /**
     * kmCount is an Integer, so it stays null until set.
     */
    private Integer kmCount;
    private String kmComment;
    private Date kmCreateTime;
    private Date kmLastChangeTime;
    private String kmLockPosition;
    
    private Employee kmLastChangeBy;
    private Department kmDept;
    private Employee kmCreateBy;
    
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	public String getKmClass() {
		return kmClass;
	}

	public void setKmClass(String kmClass) {
		this.kmClass = kmClass;
	}

	public String getKmNo() {
		return kmNo;
	}

	public void setKmNo(String kmNo) {
		this.kmNo = kmNo;
	}

	public String getKmBoxNo() {
		return kmBoxNo;
	}

	public void setKmBoxNo(String kmBoxNo) {
		this.kmBoxNo = kmBoxNo;
	}

	public Integer getKmCount() {
		return kmCount;
	}

	public void setKmCount(Integer kmCount) {
		this.kmCount = kmCount;
	}

	public String getKmComment() {
		return kmComment;
	}

	public void setKmComment(String kmComment) {
		this.kmComment = kmComment;
	}

	public Date getKmCreateTime() {
		return kmCreateTime;
	}

	public void setKmCreateTime(Date kmCreateTime) {
		this.kmCreateTime = kmCreateTime;
	}

	public Date getKmLastChangeTime() {
		return kmLastChangeTime;
	}

	public void setKmLastChangeTime(Date kmLastChangeTime) {
		this.kmLastChangeTime = kmLastChangeTime;
	}


	public Employee getKmLastChangeBy() {
		return kmLastChangeBy;
	}

	public void setKmLastChangeBy(Employee kmLastChangeBy) {
		this.kmLastChangeBy = kmLastChangeBy;
	}

	public Department getKmDept() {
		return kmDept;
	}

	public void setKmDept(Department kmDept) {
		this.kmDept = kmDept;
	}

	public Employee getKmCreateBy() {
		return kmCreateBy;
	}

	public void setKmCreateBy(Employee kmCreateBy) {
		this.kmCreateBy = kmCreateBy;
	}

	public String getKmLockPosition() {
		return kmLockPosition;
	}

	public void setKmLockPosition(String kmLockPosition) {
		this.kmLockPosition = kmLockPosition;
	}

	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (!(obj instanceof Keymanager))
			return false;
		else {
			Keymanager keymanager = (Keymanager) obj;
			// Either id being null yields false, so keys without ids never match, not even the
			// same instance.
			if (null == this.getId() || null == keymanager.getId())
				return false;
			else
				return (this.getId().equals(keymanager.getId()));
		}
	}

	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the Object identity hash is returned uncached, so the value changes
			// once an id is assigned.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For example, id "K" hashes "<runtime class name>:75", as "K".hashCode() is 75.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	/**
	 * Object.toString() calls the overridden hashCode(), so the text is the class name, "@" and
	 * the hex form of the id-based hash once an id is set.
	 */
	public String toString() {
		return super.toString();
	}
	
}
