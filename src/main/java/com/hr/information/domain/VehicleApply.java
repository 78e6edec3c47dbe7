/*
 * Vehicle application entity: BaseVehicleApply holds the mapped fields, and this class adds the
 * start and end date and HH:mm time fields that the pages fill separately.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseVehicleApply;

import java.util.Date;

//车辆申请。veaStatus：0 待审核，1 已批准，2 已拒绝，3 已交车
public class VehicleApply extends BaseVehicleApply {

	private static final long serialVersionUID = 1L;

	/**
	 * 页面分开填写的日期和时刻（HH:mm），由 VehicleApplyAction 合成 veaStartDate、veaEndDate，不保存。
	 */
	private Date startDate;
	/**
	 * A plain string; this class neither parses it nor checks the HH:mm form.
	 */
	private String startHour;
	private Date endDate;
	private String endHour;

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStartHour() {
		return startHour;
	}

	public void setStartHour(String startHour) {
		this.startHour = startHour;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getEndHour() {
		return endHour;
	}

	public void setEndHour(String endHour) {
		this.endHour = endHour;
	}
}
