package com.hr.information.bo;

import com.hr.information.domain.MeetingPlan;

import java.util.Map;

/**
 * Declares the participant operations for meeting plans; MeetingPlanBoImpl calls deleteByMpId and
 * delByHQL before deleting plans.
 */
public interface IMeetingPlanEmpBo
{
	public abstract void insertMPE(MeetingPlan mp);

	public abstract Map<String, String> searchByMpIds(String[] mpIds);

	public abstract void deleteByMpId(String mpid);

	public abstract String searchByMpid(String mpId);

	public abstract void delByHQL(String hql);

}
