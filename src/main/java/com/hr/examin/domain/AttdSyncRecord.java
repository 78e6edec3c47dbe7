/*
 * Persistent object that adds a temporary string array and an employee name to the base mapped
 * fields, along with a typed clone. Because clone() relies on Object.clone, the copy is shallow
 * and shares tempArr and every other reference with the original.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseAttdSyncRecord;

import java.io.Serializable;

/**
 * AttdSyncRecord Persistent Object
 */
public class AttdSyncRecord extends BaseAttdSyncRecord implements Serializable, java.lang.Cloneable {
	private static final long serialVersionUID = 1L;

	
	private String[] tempArr;
	private String empName;	

	/**
	 * If the superclass refuses to clone, the exception is printed and obj stays null, so the cast
	 * and the return give null instead of throwing.
	 */
	@Override
	public AttdSyncRecord clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return (AttdSyncRecord) obj;
	}
	
	public String[] getTempArr() {
		return tempArr;
	}
	public void setTempArr(String[] tempArr) {
		this.tempArr = tempArr;
	}
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	} 
	
}
