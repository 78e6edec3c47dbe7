/*
 * Tests meeting plans against a room made in setUp through the room add page. A plan booked while
 * signed in as the administrator is saved as approved; after editing it is pending again, and then
 * it is rejected and deleted. A second test books overlapping and back-to-back slots in the same
 * room, moves a plan, and lists the room's use. Each plan is found by its tagged name through
 * one(), which also asserts that the name is unique.
 */
package com.hr.information.action;

import com.hr.information.InformationTestCase;
import com.hr.information.domain.MeetingPlan;
import com.hr.information.domain.MeetingRoom;
import com.hr.profile.domain.Employee;

/**
 * Meeting plans: booked by HR (approved at once), listed with their attendees, re-applied,
 * rejected and deleted.
 */
public class MeetingPlanActionTest extends InformationTestCase {

	/**
	 * A new enabled room per test, so bookings never meet those of other tests.
	 */
	private MeetingRoom room;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		run("/information/meetingRoomAddAction.action", "success", "mrBean.mrName", "会议室" + tag, "mrBean.mrIsEnable", "1");
		room = (MeetingRoom) one(MeetingRoom.class, MeetingRoom.PROP_MR_NAME, "会议室" + tag);
	}

	public void testPlanIsBookedListedChangedRejectedAndDeleted() throws Exception {
		MeetingPlanAction init = run("/information/mpAddInit.action", "success");
		// The add form is prefilled with the signed-in administrator as the applicant.
		assertEquals(ADMIN, init.getMpBean().getMpApplyEmp().getId());
		assertTrue(values(init.getMrList(), "mrId").contains(room.getMrId()));
		Employee a = employee("甲" + tag);
		Employee b = employee("乙" + tag);
		// Attendee ids are joined with ";", the same form that mpUpdInit returns and splits below.
		run("/information/mpAdd.action", "success", "mpBean.mpName", "例会" + tag, "mpBean.mpMrId.mrId", room.getMrId(),
				"mpBean.mpStartDate", "2012-05-10", "mpBean.mpStartHour", "09:00", "mpBean.mpEndDate", "2012-05-10",
				"mpBean.mpEndHour", "10:00", "mpBean.mpAgenda", "议程", "mpBean.empIds", a.getId() + ";" + b.getId());
		assertEquals("[添加会议（例会" + tag + ")成功，且不需要审核。]", ((MeetingPlanAction) last).getActionMessages().toString());
		MeetingPlan plan = (MeetingPlan) one(MeetingPlan.class, MeetingPlan.PROP_MP_NAME, "例会" + tag);
		// Status 1 here matches the "no approval needed" message.
		assertEquals(1, (int) plan.getMpStatus());

		MeetingPlanAction action = run("/information/meetingPlanAction.action", "success", "mpBean.mpName", "例会" + tag);
		assertEquals(1, action.getMpList().size());
		// The names come in either order, joined by a full-width comma, so the pattern accepts
		// both orders.
		assertTrue(action.getMpList().get(0).getEmpNames().matches("(甲|乙)" + tag + "，(甲|乙)" + tag));

		action = run("/information/mpUpdInit.action", "success", "mpBean.mpId", plan.getMpId());
		assertEquals(2, action.getMpBean().getEmpIds().split(";").length);
		assertEquals(1, action.getLogList().size());
		run("/information/mpUpd.action", "success", "mpBean.mpId", plan.getMpId(), "mpBean.mpName", "例会" + tag,
				"mpBean.mpMrId.mrId", room.getMrId(), "mpBean.mpStartDate", "2012-05-10", "mpBean.mpStartHour", "14:00",
				"mpBean.mpEndDate", "2012-05-10", "mpBean.mpEndHour", "15:00", "mpBean.mpAgenda", "议程",
				"mpBean.empIds", a.getId());
		plan = (MeetingPlan) one(MeetingPlan.class, MeetingPlan.PROP_MP_NAME, "例会" + tag);
		// After the edit the status is back to 0; only the start hour, changed from 09:00 to
		// 14:00, shows the edit took effect.
		assertEquals(0, (int) plan.getMpStatus());
		assertEquals("14:00", plan.getMpStartHour());

		// A reject carries its comment in logComents and leaves the plan with status 2.
		run("/information/approveOper.action", "success", "mpBean.mpId", plan.getMpId(), "approveOper", "reject",
				"logComents", "时间不合适");
		assertEquals("[会议（例会" + tag + ")已被拒绝。]", ((MeetingPlanAction) last).getActionMessages().toString());
		clearSession();
		assertEquals(2, (int) dao.loadObject(MeetingPlan.class, plan.getMpId(), null).getMpStatus());

		run("/information/delMeetingPlan.action", "success", "mpBean.mpId", plan.getMpId());
		clearSession();
		assertNull(dao.loadObject(MeetingPlan.class, plan.getMpId(), null));
	}

	/** A room is not booked twice for overlapping hours; back-to-back meetings are fine. */
	public void testOverlappingBookingIsRefused() throws Exception {
		run("/information/mpAdd.action", "success", "mpBean.mpName", "早会" + tag, "mpBean.mpMrId.mrId", room.getMrId(),
				"mpBean.mpStartDate", "2012-05-10", "mpBean.mpStartHour", "09:00", "mpBean.mpEndDate", "2012-05-10",
				"mpBean.mpEndHour", "10:00", "mpBean.mpAgenda", "议程");
		// 09:30 to 11:00 overlaps the 09:00 to 10:00 booking, so the result is "input" and the
		// error repeats the requested slot.
		run("/information/mpAdd.action", "input", "mpBean.mpName", "晚会" + tag, "mpBean.mpMrId.mrId", room.getMrId(),
				"mpBean.mpStartDate", "2012-05-10", "mpBean.mpStartHour", "09:30", "mpBean.mpEndDate", "2012-05-10",
				"mpBean.mpEndHour", "11:00", "mpBean.mpAgenda", "议程");
		assertEquals("[您申请的 （会议室" + tag + "）会议室在2012-05-10 09:30~~2012-05-10 11:00期间正在使用！]",
				((MeetingPlanAction) last).getActionErrors().toString());
		// 10:00 to 11:00 starts exactly when the first meeting ends and is accepted.
		run("/information/mpAdd.action", "success", "mpBean.mpName", "午会" + tag, "mpBean.mpMrId.mrId", room.getMrId(),
				"mpBean.mpStartDate", "2012-05-10", "mpBean.mpStartHour", "10:00", "mpBean.mpEndDate", "2012-05-10",
				"mpBean.mpEndHour", "11:00", "mpBean.mpAgenda", "议程");

		// moving a meeting does not collide with itself
		MeetingPlan noon = (MeetingPlan) one(MeetingPlan.class, MeetingPlan.PROP_MP_NAME, "午会" + tag);
		// 10:30 to 11:30 overlaps only this plan's own old slot of 10:00 to 11:00, so an empty
		// error list shows that the overlap check leaves out the plan being changed.
		run("/information/mpUpd.action", "success", "mpBean.mpId", noon.getMpId(), "mpBean.mpName", "午会" + tag,
				"mpBean.mpMrId.mrId", room.getMrId(), "mpBean.mpStartDate", "2012-05-10", "mpBean.mpStartHour", "10:30",
				"mpBean.mpEndDate", "2012-05-10", "mpBean.mpEndHour", "11:30", "mpBean.mpAgenda", "议程");
		assertEquals("[]", ((MeetingPlanAction) last).getActionErrors().toString());

		MeetingPlanAction action = run("/information/mrUseViewByMrid.action", "success", "mrId", room.getMrId());
		// Two plans use the room: the 09:00 meeting and the moved one; the refused booking was
		// never saved.
		assertEquals(2, action.getMpList().size());
		// Without mrId the view returns "input".
		run("/information/mrUseViewByMrid.action", "input");
	}
}
