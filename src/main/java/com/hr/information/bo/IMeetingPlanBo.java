package com.hr.information.bo;

import com.hr.information.domain.MeetingPlan;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Declares meeting-plan operations: save, load, delete, searches by date range, criteria or room,
 * and deleting every plan of a room.
 */
public interface IMeetingPlanBo
{
	public abstract boolean saveOrUpdateMeetingPlan(MeetingPlan mp);

	public abstract MeetingPlan loadMeetingPlanById(String mpid);

	public abstract Boolean deleteMeetingPlan(String mpid);

	public abstract List<MeetingPlan> searchMpList(Date stdt, Date eddt);

	public abstract List<MeetingPlan> searchMpList(DetachedCriteria dc, Pager page);

	/**
	 * MeetingPlanBoImpl returns the first plan in the same room whose time overlaps mpBean, or
	 * null when none does.
	 */
	public abstract MeetingPlan checkUseMP(MeetingPlan mpBean);
	
	public abstract void delByMrId(String mrId);
	
	public abstract List<MeetingPlan> searchByMrId(String mrId , Pager page);
	
}
