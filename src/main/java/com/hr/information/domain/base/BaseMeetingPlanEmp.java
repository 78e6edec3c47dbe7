/*
 * Links one Employee to one MeetingPlan under a string id, with plain getters and setters and no
 * equality logic of its own.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;
import com.hr.information.domain.MeetingPlan;
import com.hr.profile.domain.Employee;

import java.io.Serializable;

public abstract class BaseMeetingPlanEmp extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	static public String REF = "MeetingPlanEmp";
	
	public static String PROP_MPE_ID = "id";
	public static String PROP_MPE_EMP = "mpeEmp";
	public static String PROP_MPE_MP = "mpeMp";
	
	private String id;
	/**
	 * Each instance pairs exactly one Employee with one MeetingPlan, both held as whole objects.
	 */
	private Employee mpeEmp;
	private MeetingPlan mpeMp;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Employee getMpeEmp() {
		return mpeEmp;
	}
	public void setMpeEmp(Employee mpeEmp) {
		this.mpeEmp = mpeEmp;
	}
	public MeetingPlan getMpeMp() {
		return mpeMp;
	}
	public void setMpeMp(MeetingPlan mpeMp) {
		this.mpeMp = mpeMp;
	}


}
