/*
 * Lookup bean for a vehicle version, built the same way as the type bean: an id, a name, a
 * description and a sort order, plus an initialize hook called at the end of each constructor.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

public class BaseVehicleVersion extends BaseDomain
	implements Serializable {

	public static String REF = "VehicleVersion";
	public static String PROP_ID = "id";
	public static String PROP_VEH_VERSION_NAME = "vehVersionName";
	public static String PROP_VEH_VERSION_DESC = "vehVersionDesc";
	public static String PROP_VEH_VERSION_SORT_ID = "vehVersionSortId";

	// fields
	private String id;
	private String vehVersionName;
	private String vehVersionDesc;
	private Integer vehVersionSortId;

	public BaseVehicleVersion() {
		initialize();
	}

	/**
	 * Assigns through the setters, so a subclass that overrides them runs its logic here, before
	 * initialize; the sort id is left null.
	 */
	public BaseVehicleVersion(String id, String vehVersionName,
			String vehVersionDesc) {
		setId(id);
		setVehVersionName(vehVersionName);
		setVehVersionDesc(vehVersionDesc);
		initialize();
	}

	/**
	 * Empty by default; an override runs during construction, before subclass field initializers.
	 */
	protected void initialize() {}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVehVersionName() {
		return vehVersionName;
	}

	public void setVehVersionName(String vehVersionName) {
		this.vehVersionName = vehVersionName;
	}

	public String getVehVersionDesc() {
		return vehVersionDesc;
	}

	public void setVehVersionDesc(String vehVersionDesc) {
		this.vehVersionDesc = vehVersionDesc;
	}

	public Integer getVehVersionSortId() {
		return vehVersionSortId;
	}

	public void setVehVersionSortId(Integer vehVersionSortId) {
		this.vehVersionSortId = vehVersionSortId;
	}
}
