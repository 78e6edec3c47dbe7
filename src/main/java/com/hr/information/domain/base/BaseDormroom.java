/*
 * Holds one dormitory room: floor number and name as strings, an Integer size, an int sort order,
 * a description and the DormBuilding it belongs to. equals() matches Dormroom instances by
 * non-null id alone. hashCode() caches a value built from the runtime class name and the id, and
 * setId() resets that cache.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormroom;

import java.io.Serializable;

public abstract class BaseDormroom extends BaseDomain implements Serializable {
	/**
	 * 宿舍房间实体
	 */
	private static final long serialVersionUID = 1L;

	public static String REF = "Dormroom";
	public static String PROP_ID = "id";
	public static String PROP_DR_ID = "dormBuildId";
	public static String PROP_DR_FLOOR_NO = "DRfloorNo";
	public static String PROP_DR_NAME = "DRname";
	public static String PROP_DR_DRSIZE = "DRsize";
	public static String PROP_DR_DRESC = "DResc";
	public static String PROP_DR_SORT_ID = "DRSortId";

	public BaseDormroom() {
		initialize();
	}

	public BaseDormroom(String id) {
		setId(id);
		initialize();
	}

	/**
	 * Arguments arrive with the name before the floor number but are set floor first. The Integer
	 * sort id unboxes into an int setter, so null throws NullPointerException, while a null size
	 * is kept as null.
	 */
	public BaseDormroom(String id, String rname, String rfloorNo, DormBuilding dormId, Integer drsize, Integer DRSortId,
			String dresc) {
		setId(id);
		setDRfloorNo(rfloorNo);
		setDRname(rname);
		setDRsize(drsize);
		setDormBuildId(dormId);
		setDRSortId(DRSortId);
		setDRdesc(dresc);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Integer.MIN_VALUE means not yet computed; a null id never fills it.
	 */
	private int hashCode = Integer.MIN_VALUE;

	private String id;
	private String DRfloorNo;
	private String DRname;
	private Integer DRsize;
	private int DRSortId;

	private DormBuilding dormBuildId;
	private String DRdesc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	public DormBuilding getDormBuildId() {
		return dormBuildId;
	}

	public void setDormBuildId(DormBuilding dormBuildId) {
		this.dormBuildId = dormBuildId;
	}

	public String getDRname() {
		return DRname;
	}

	public void setDRname(String rname) {
		DRname = rname;
	}

	public int getDRSortId() {
		return DRSortId;
	}

	public void setDRSortId(int sortId) {
		DRSortId = sortId;
	}

	public String getDRfloorNo() {
		return DRfloorNo;
	}

	public void setDRfloorNo(String rfloorNo) {
		DRfloorNo = rfloorNo;
	}

	public String getDRdesc() {
		return DRdesc;
	}

	public void setDRdesc(String rdesc) {
		DRdesc = rdesc;
	}

	public Integer getDRsize() {
		return DRsize;
	}

	public void setDRsize(Integer rsize) {
		DRsize = rsize;
	}

	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (!(obj instanceof Dormroom))
			return false;
		else {
			Dormroom dormroom = (Dormroom) obj;
			// A null id on either side gives false, even for the same object.
			if (null == this.getId() || null == dormroom.getId())
				return false;
			else
				return (this.getId().equals(dormroom.getId()));
		}
	}

	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			if (null == this.getId())
				return super.hashCode();
			else {
				// For example, id "1" gives "<runtime class name>:49", since "1".hashCode() is 49;
				// that string's hash is stored until setId() runs again.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}
}
