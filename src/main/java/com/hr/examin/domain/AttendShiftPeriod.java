/*
 * Entity subclass adding only a no-arg constructor and an id constructor to its base.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseAttendShiftPeriod;

public class AttendShiftPeriod extends BaseAttendShiftPeriod {
	
	public AttendShiftPeriod(String id){
		super(id);
	}
	
	public AttendShiftPeriod(){
		super();
	}
}
