/*
 * VehicleType takes its state from BaseVehicleType and adds one info String, which its comment
 * describes as the link between vehicle type and vehicle brand. The three-argument constructor
 * forwards the id, name and description and leaves info null.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseVehicleType;

//车辆类型
public class VehicleType extends BaseVehicleType {
	
	//车辆类型 与 车辆品牌之间的关联
	private String info;

	/**
	 * Default Constructor
	 */
	public VehicleType(){
	}

	/**
	 * Constructor for all fields
	 */
	public VehicleType(
		java.lang.String id,
		java.lang.String vehTypeName,
		java.lang.String vehTypeDesc

	) {
		// Only the three base fields are passed, so info has to be set separately through setInfo.
		super(
		 id,
		 vehTypeName,
		 vehTypeDesc
		);
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
}
