/*
 * Lookup bean for a vehicle type holding an id, a name, a description and a sort order, with an
 * empty initialize hook that both constructors call last.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

public  class BaseVehicleType extends BaseDomain implements Serializable {

	public static String REF = "VechileType";
	public static String PROP_ID = "id";
	public static String PROP_VEH_TYPE_NAME = "vehTypeName";
	public static String PROP_VEH_TYPE_DESC = "vehTypeDesc";
	public static String PROP_VEH_TYPE_SORT_ID = "vehTypeSortId";

	// fields
	private String id;
	private String vehTypeName;
	private String vehTypeDesc;
	/**
	 * The sort id is boxed and neither constructor sets it, so it is null until setVehTypeSortId
	 * is called.
	 */
	private Integer vehTypeSortId;

	public BaseVehicleType() {
		initialize();
	}

	public BaseVehicleType(String id, String vehTypeName, String vehTypeDesc) {
		setId(id);
		setVehTypeName(vehTypeName);
		setVehTypeDesc(vehTypeDesc);
		initialize();
	}

	/**
	 * Subclasses may override this hook; because it runs inside the constructor, an override sees
	 * the subclass's own field initializers not yet applied.
	 */
	protected void initialize() {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVehTypeName() {
		return vehTypeName;
	}

	public void setVehTypeName(String vehTypeName) {
		this.vehTypeName = vehTypeName;
	}

	public String getVehTypeDesc() {
		return vehTypeDesc;
	}

	public void setVehTypeDesc(String vehTypeDesc) {
		this.vehTypeDesc = vehTypeDesc;
	}

	public Integer getVehTypeSortId() {
		return vehTypeSortId;
	}

	public void setVehTypeSortId(Integer vehTypeSortId) {
		this.vehTypeSortId = vehTypeSortId;
	}
}
