/*
 * Extends BaseTrcourseplan with a department-name field and copyPartFrom, which copies a plan's
 * editable values from another instance. Scalar fields are copied directly. Each linked entity
 * (course, coordinator, instructor, organization, class) is replaced by a new object that carries
 * only its id, so the target keeps no reference to the source's associated objects. The plan id,
 * creator, last changer, timestamps and limitDeptName are not copied.
 */
package com.hr.training.domain;

import com.hr.profile.domain.Employee;
import com.hr.training.domain.base.BaseTrcourseplan;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.StringUtils;

/** Trcourseplan对象 */
public class Trcourseplan extends BaseTrcourseplan {

	private static final long serialVersionUID = 1L;

	/**
	 * Not a base-constructor argument and not copied by copyPartFrom; it changes only through its
	 * setter.
	 */
	private String limitDeptName;

	/**
	 * constructor
	 */
	public Trcourseplan() {
		super();
	}

	/**
	 * constructor
	 */
	public Trcourseplan(String trcpId) {
		super(trcpId);
	}

	/**
	 * constructor
	 */
	public Trcourseplan(String trcpId, String trcpNo, Employee trcpCreateBy,
			Trcourse trcpCourseNo, Employee trcpLastChangeBy,
			BigDecimal trcpBudgetHour, Date trcpStartDate, Date trcpEndDate,
			Integer trcpStatus, Date trcpCreateTime, Date trcpLastChangeTime) {
		super(trcpId, trcpNo, trcpCreateBy, trcpCourseNo, trcpLastChangeBy,
				trcpBudgetHour, trcpStartDate, trcpEndDate, trcpStatus,
				trcpCreateTime, trcpLastChangeTime);
	}

	public void copyPartFrom(Trcourseplan t) {
		// The source must have a course. A null getTrcpCourseNo() throws NullPointerException
		// here, unlike the four optional links handled below.
		setTrcpCourseNo(new Trcourse(t.getTrcpCourseNo().getTrcNo()));
		setTrcpNo(t.getTrcpNo());
		setTrcpDeptLimit(t.getTrcpDeptLimit());
		setTrcpStatus(t.getTrcpStatus());
		setTrcpBudgetYear(t.getTrcpBudgetYear());
		setTrcpBudgetFee(t.getTrcpBudgetFee());
		setTrcpTravelFee(t.getTrcpTravelFee());
		setTrcpAttendeeNo(t.getTrcpAttendeeNo());
		setTrcpActualFee(t.getTrcpActualFee());
		setTrcpBudgetHour(t.getTrcpBudgetHour());
		setTrcpStartDate(t.getTrcpStartDate());
		setTrcpEndDate(t.getTrcpEndDate());
		setTrcpEnrollStartDate(t.getTrcpEnrollStartDate());
		setTrcpLocation(t.getTrcpLocation());
		setTrcpEnrollEndDate(t.getTrcpEnrollEndDate());
		setTrcpComments(t.getTrcpComments());
		//针对协调人的处理
		if(t.getTrcpCoordinator()!=null && StringUtils.isNotEmpty(t.getTrcpCoordinator().getId())){
			setTrcpCoordinator(new Employee(t.getTrcpCoordinator().getId()));		
		}
		else
		{
			setTrcpCoordinator(null);
		}
		//针对讲师的处理
		if(t.getTrcpTrinsId()!=null && StringUtils.isNotEmpty(t.getTrcpTrinsId().getTrinsId())){
			setTrcpTrinsId(new TrInstructor(t.getTrcpTrinsId().getTrinsId()));		
		}
		else
		{
			setTrcpTrinsId(null);
		}
		//针对培训机构的处理
		if(t.getTrcpTroId()!=null && StringUtils.isNotEmpty(t.getTrcpTroId().getTroId())){
			setTrcpTroId(new TrOrg(t.getTrcpTroId().getTroId()));		
		}
		else
		{
			setTrcpTroId(null);
		}
		//针对培训班级的处理
		if(t.getTrcpTrclId()!=null && StringUtils.isNotEmpty(t.getTrcpTrclId().getTrclId())){
			setTrcpTrclId(new Trclass(t.getTrcpTrclId().getTrclId()));		
		}
		else
		{
			setTrcpTrclId(null);
		}
	}

	public String getLimitDeptName() {
		return limitDeptName;
	}

	public void setLimitDeptName(String limitDeptName) {
		this.limitDeptName = limitDeptName;
	}
}
