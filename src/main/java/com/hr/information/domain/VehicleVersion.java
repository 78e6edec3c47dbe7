/*
 * VehicleVersion mirrors VehicleType: it keeps its state in BaseVehicleVersion and adds one info
 * String, which its comment describes as the type-to-brand link. The three-argument constructor
 * forwards the id, name and description to the base and leaves info null.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseVehicleVersion;

//车辆品牌
public class VehicleVersion extends BaseVehicleVersion {

	//车辆类型 与 车辆品牌之间的关联
	private String info;

	/**
	 * Default Constructor
	 */
	public VehicleVersion(){
	}

	/**
	 * Constructor for all fields
	 */
	public VehicleVersion(
		java.lang.String id,
		java.lang.String vehVersionName,
		java.lang.String vehVersionDesc

	) {
		// info is not among the forwarded values and stays null until setInfo is called.
		super(
		 id,
		 vehVersionName,
		 vehVersionDesc
		);
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

}
