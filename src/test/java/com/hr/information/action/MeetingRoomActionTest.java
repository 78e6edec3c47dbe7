/*
 * Tests the meeting room actions. create() adds an enabled room with capacity 10 and reads it back
 * by name. The tests list, edit and delete rooms through the request actions. They call the name
 * check and the status switch on the meetingRoomAction bean directly, and read a day's use after
 * booking a plan through mpAdd. Changes are read back from a cleared session.
 */
package com.hr.information.action;

import com.hr.TestContext;
import com.hr.information.InformationTestCase;
import com.hr.information.domain.MeetingRoom;

/**
 * The meeting rooms: created, listed, changed, enabled and deleted, and their use of a day.
 */
public class MeetingRoomActionTest extends InformationTestCase {

	/**
	 * Adds the room and reads it back through one(), which fails unless exactly one room has that
	 * name.
	 */
	private MeetingRoom create(String name) throws Exception {
		run("/information/meetingRoomAddAction.action", "success", "mrBean.mrName", name, "mrBean.mrCapacity", "10",
				"mrBean.mrAddr", "三楼", "mrBean.mrIsEnable", "1");
		return (MeetingRoom) one(MeetingRoom.class, MeetingRoom.PROP_MR_NAME, name);
	}

	/** MeetingRoomAddAction: a room is created once under its name. */
	public void testRoomIsCreatedOnce() throws Exception {
		run("/information/mrAddInit.action", "success");
		MeetingRoom room = create("会议室" + tag);
		assertEquals(10, (int) room.getMrCapacity());
		assertEquals("[SUCC:会议室" + tag + "创建成功。]", ((MeetingRoomAddAction) last).getActionMessages().toString());

		// The duplicate is refused by name alone, yet the result is still "success"; the refusal
		// shows only in the action errors.
		run("/information/meetingRoomAddAction.action", "success", "mrBean.mrName", "会议室" + tag);
		assertEquals("[FAIL:\"会议室" + tag + "\"有一条重复的记录！]", ((MeetingRoomAddAction) last).getActionErrors().toString());
	}

	/** MeetingRoomAction: the room list with its changes, the DWR checks and the delete. */
	public void testRoomIsListedChangedAndDeleted() throws Exception {
		MeetingRoom room = create("会议室" + tag);
		MeetingRoomAction action = run("/information/meetingRoomAction.action", "success", "mrBean.mrName", "会议室" + tag);
		assertEquals(1, action.getMrList().size());

		action = run("/information/mrUpdateInit.action", "success", "mrBean.mrId", room.getMrId());
		assertEquals("三楼", action.getMrBean().getMrAddr());
		run("/information/mrUpdate.action", "success", "mrBean.mrId", room.getMrId(), "mrBean.mrName", "会议室" + tag,
				"mrBean.mrCapacity", "12", "mrBean.mrIsEnable", "1");
		assertEquals("[【会议室" + tag + "】修改成功。]", ((MeetingRoomAction) last).getActionMessages().toString());

		// The bean is called as plain methods, outside any request.
		MeetingRoomAction dwr = TestContext.bean("meetingRoomAction");
		assertEquals("名称重复！", dwr.checkMrNameIsExist("会议室" + tag));
		assertNull(dwr.checkMrNameIsExist("无此室" + tag));
		// Status 0 answers "succ" and is saved, as the reload below shows; status 2 answers null.
		assertEquals("succ", dwr.convertStatus(room.getMrId(), 0));
		assertNull(dwr.convertStatus(room.getMrId(), 2));
		clearSession();
		MeetingRoom saved = dao.loadObject(MeetingRoom.class, room.getMrId(), null);
		assertEquals(0, (int) saved.getMrIsEnable());
		assertEquals(12, (int) saved.getMrCapacity());

		// The delete goes through the list action, selected by page.operate.
		run("/information/meetingRoomAction.action", "success", "page.operate", "delete", "mrBean.mrId", room.getMrId());
		assertEquals("[删除成功！]", ((MeetingRoomAction) last).getActionMessages().toString());
		clearSession();
		assertNull(dao.loadObject(MeetingRoom.class, room.getMrId(), null));
	}

	/** The use of a day marks each half hour a meeting takes, its start and end included. */
	public void testRoomUseOfADay() throws Exception {
		MeetingRoom room = create("会议室" + tag);
		run("/information/mpAdd.action", "success", "mpBean.mpName", "例会" + tag, "mpBean.mpMrId.mrId", room.getMrId(),
				"mpBean.mpStartDate", "2012-05-10", "mpBean.mpStartHour", "09:00", "mpBean.mpEndDate", "2012-05-10",
				"mpBean.mpEndHour", "10:00", "mpBean.mpAgenda", "议程");

		MeetingRoomAction action = run("/information/mrUseView.action", "success", "yearMonthDay", "2012-05-10");
		// A 09:00 to 10:00 meeting marks three half-hour slots, 9:00, 9:30 and 10:00, because both
		// the start and the end are counted.
		assertEquals("[9:00, 9:30, 10:00]", action.getHourMap().get(room.getMrId()).toString());
		// The day view also carries a list of seven dates.
		assertEquals(7, action.getDateList().size());

		action = run("/information/viewMr.action", "success", "mrBean.mrId", room.getMrId());
		assertEquals("例会" + tag, action.getMpList().get(0).getMpName());
	}
}
