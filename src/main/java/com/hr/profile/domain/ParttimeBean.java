/*
 * Holds up to four part-time assignments for one person as numbered slots, each slot a department
 * id, department name, position id and position name. setPosProp fills the slots from a list of
 * Position objects, building property names from the slot number and writing them through
 * SetObjectProperty. getPosArray reads back the position ids of whichever slots are filled. The
 * slots are plain fields, so nothing but setPosProp keeps the four values of one slot consistent
 * with each other.
 */
package com.hr.profile.domain;

import com.hr.util.reflect.SetObjectProperty;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ParttimeBean {
	private String changDeptId1;
	private String changeDeptName1;
	private String positionId1;
	private String empPBname1;
	private String changDeptId2;
	private String changeDeptName2;
	private String positionId2;
	private String empPBname2;
	private String changDeptId3;
	private String changeDeptName3;
	private String positionId3;
	private String empPBname3;
	private String changDeptId4;
	private String changeDeptName4;
	private String positionId4;
	private String empPBname4;
	private String[] posArray;
	
	
	public String getChangDeptId1() {
		return changDeptId1;
	}

	public void setChangDeptId1(String changDeptId1) {
		this.changDeptId1 = changDeptId1;
	}
	
	public String getChangeDeptName1() {
		return changeDeptName1;
	}
	
	public void setChangeDeptName1(String changeDeptName1) {
		this.changeDeptName1 = changeDeptName1;
	}

	public String getPositionId1() {
		return positionId1;
	}

	public void setPositionId1(String positionId1) {
		this.positionId1 = positionId1;
	}

	public String getEmpPBname1() {
		return empPBname1;
	}

	public void setEmpPBname1(String empPBname1) {
		this.empPBname1 = empPBname1;
	}

	public String getChangDeptId2() {
		return changDeptId2;
	}

	public void setChangDeptId2(String changDeptId2) {
		this.changDeptId2 = changDeptId2;
	}

	public String getChangeDeptName2() {
		return changeDeptName2;
	}

	public void setChangeDeptName2(String changeDeptName2) {
		this.changeDeptName2 = changeDeptName2;
	}
	
	public String getPositionId2() {
		return positionId2;
	}

	public void setPositionId2(String positionId2) {
		this.positionId2 = positionId2;
	}

	public String getEmpPBname2() {
		return empPBname2;
	}

	public void setEmpPBname2(String empPBname2) {
		this.empPBname2 = empPBname2;
	}

	public String getChangDeptId3() {
		return changDeptId3;
	}

	public void setChangDeptId3(String changDeptId3) {
		this.changDeptId3 = changDeptId3;
	}

	public String getChangeDeptName3() {
		return changeDeptName3;
	}

	public void setChangeDeptName3(String changeDeptName3) {
		this.changeDeptName3 = changeDeptName3;
	}

	public String getPositionId3() {
		return positionId3;
	}

	public void setPositionId3(String positionId3) {
		this.positionId3 = positionId3;
	}

	public String getEmpPBname3() {
		return empPBname3;
	}

	public void setEmpPBname3(String empPBname3) {
		this.empPBname3 = empPBname3;
	}

	public String getChangDeptId4() {
		return changDeptId4;
	}

	public void setChangDeptId4(String changDeptId4) {
		this.changDeptId4 = changDeptId4;
	}

	public String getChangeDeptName4() {
		return changeDeptName4;
	}

	public void setChangeDeptName4(String changeDeptName4) {
		this.changeDeptName4 = changeDeptName4;
	}

	public String getPositionId4() {
		return positionId4;
	}

	public void setPositionId4(String positionId4) {
		this.positionId4 = positionId4;
	}

	public String getEmpPBname4() {
		return empPBname4;
	}

	public void setEmpPBname4(String empPBname4) {
		this.empPBname4 = empPBname4;
	}

	/**
	 * Collects positionId1 to positionId4 in slot order and skips any that are null or empty, so
	 * the result is compacted. With slot 1 "A", slot 2 empty and slot 3 "C" it returns {"A", "C"},
	 * and index 1 holds slot 3's id. It returns null rather than an empty array when no slot has
	 * an id, so callers must check for null.
	 */
	public String[] getPosArray() {
		List<String> posList = new ArrayList<String>();
		if (StringUtils.isNotEmpty(this.positionId1)) {
			posList.add(this.positionId1);
		}
		if (StringUtils.isNotEmpty(this.positionId2)) {
			posList.add(this.positionId2);
		}
		if (StringUtils.isNotEmpty(this.positionId3)) {
			posList.add(this.positionId3);
		}
		if (StringUtils.isNotEmpty(this.positionId4)) {
			posList.add(this.positionId4);
		}
		if (posList.size() == 0) {
			return null;
		}
		return posList.toArray(new String[posList.size()]);
	}

	public void setPosArray(String[] posArray) {
		this.posArray = posArray;
	}

	/**
	 * Slot numbers follow list order: the position at index i goes into the fields ending in i+1,
	 * so the first position fills slot 1. A null or empty list returns at once and leaves every
	 * slot as it was, and slots beyond the list's length are not cleared.
	 */
	public void setPosProp(List<Position> posList) {
		if (posList==null || posList.size()==0) {
			return;
		}
		SetObjectProperty setObjectProperty = new SetObjectProperty();
		for(int i=0; i<posList.size(); i++){
			Position pos = posList.get(i);
			try {
				// Each initial call is given this class and a property name built from the slot
				// number, for example "PositionId2" when i is 1. The setProperty call that follows
				// it passes the value for that name.
				setObjectProperty.initial(this.getClass(), "PositionId"+Integer.toString(i+1));
				setObjectProperty.setProperty(this, pos.getId());
				setObjectProperty.initial(this.getClass(), "EmpPBname"+Integer.toString(i+1));
				// The name and department values are reached through the position's PB object. A
				// null getPositionPbId() or department throws here, after PositionId has already
				// been written for this slot.
				setObjectProperty.setProperty(this, pos.getPositionPbId().getPbName());
				setObjectProperty.initial(this.getClass(), "ChangeDeptName"+Integer.toString(i+1));
				setObjectProperty.setProperty(this, pos.getPositionPbId().getPbDeptId().getDepartmentName());
				setObjectProperty.initial(this.getClass(), "ChangDeptId"+Integer.toString(i+1));
				setObjectProperty.setProperty(this, pos.getPositionPbId().getPbDeptId().getId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
