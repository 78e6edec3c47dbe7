/*
 * MeetingPlanEmp adds nothing but a serialVersionUID and inherits everything from
 * BaseMeetingPlanEmp.
 */
package com.hr.information.domain;

import com.hr.information.domain.base.BaseMeetingPlanEmp;

//会议计划任务分配
public class MeetingPlanEmp extends BaseMeetingPlanEmp {

	private static final long serialVersionUID = 1L;
}
