package com.hr.training.bo;

import com.hr.training.domain.Trcourseplan;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Business operations for course plans (the sessions of a course that employees apply for).
 */
public interface ITrcourseplanBO {

	/**
	 * Ids of the plans that already use this plan number, joined by ";"; null when the number is
	 * free or empty.
	 */
	String checkTrcpNo(String trcpNo);

	void delete(String trcpId);

	/**
	 * Plans of the given course that have the given status (1 open, 0 closed).
	 */
	List<Trcourseplan> getTrcpByTrc(String trcNo, int status);

	/**
	 * One page of the plans matching the caller-built criteria; a null page returns them all.
	 */
	List<Trcourseplan> loadAllTrcp(DetachedCriteria dc, Pager page);

	/**
	 * The plan with its course, course type, coordinator, instructor, organisation and class, or
	 * null when there is no such plan.
	 */
	Trcourseplan loadById(String trcpId);

	/**
	 * checkTrcpNo lists the ids already using a plan number, joined by ";". Two such plans give
	 * "id1;id2".
	 */
	void saveOrupdate(Trcourseplan trcp);

}
