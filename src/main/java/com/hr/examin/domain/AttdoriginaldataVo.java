/*
 * Persistent object that adds only constructors to its base class: a no-arg one, one taking the id
 * and a full one. The full constructor passes the id, employee, card time, attendance date,
 * machine number, status, last-modify user and time, and memo unchanged, in the same order, to the
 * base constructor.
 */
package com.hr.examin.domain;

import com.hr.examin.domain.base.BaseAttdoriginaldataVo;
import com.hr.profile.domain.Employee;

import java.util.Date;

/**
 * AttdoriginaldataVo Persistent Object
 */
public class AttdoriginaldataVo extends BaseAttdoriginaldataVo {
	private static final long serialVersionUID = 1L;

	public AttdoriginaldataVo(){}
	
	public AttdoriginaldataVo(String id){
		super(id);
	}
	
	public AttdoriginaldataVo(String aodId, Employee attdEmp, Date aodCardTime, Date aodAttdDate, String aodTtdMachineNo,
			Integer aodStatus, String aodLastModifyUser, Date aodLastModifyTime, String memo){
		super(aodId, attdEmp, aodCardTime,  aodAttdDate,  aodTtdMachineNo,
				 aodStatus,  aodLastModifyUser, aodLastModifyTime, memo);
	}
}
