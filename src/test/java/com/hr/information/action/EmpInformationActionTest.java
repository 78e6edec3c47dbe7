/*
 * Tests the dormitory resident actions. Each setUp makes a new three-floor building through the
 * building page, room() adds rooms to it, and employees are saved directly and checked in by
 * empAdd. After a request, stayOf reads the employee's single stay from a cleared session, so the
 * asserts see what the request saved. The checks cover the actions' messages and errors, the JSON
 * that the empOut and batch requests write, and a stay's status, which the asserts show as 1 while
 * housed and 0 after leaving.
 */
package com.hr.information.action;

import com.hr.TestContext;
import com.hr.information.InformationTestCase;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The dormitory resident page: employees checked into rooms, listed, moved, leaving and back.
 */
public class EmpInformationActionTest extends InformationTestCase {

	/**
	 * Made in setUp with three floors, which empUpdInit later turns into the floor map of 1 to 3.
	 */
	private DormBuilding building;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		building = building("楼" + tag, 3);
	}

	/**
	 * The session is cleared first so that the query reads rows saved by the last request. It
	 * asserts exactly one stay for the employee, so it cannot be used once a batch move has added
	 * a second stay.
	 */
	private Dormemp stayOf(Employee emp) {
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.add(Restrictions.eq(Dormemp.PROP_DE_EMP_NO + ".id", emp.getId()));
		List<?> list = dao.findByCriteria(dc);
		assertEquals(1, list.size());
		return (Dormemp) list.get(0);
	}

	/**
	 * Joins the ids with commas, so a and b give "idA,idB". emps must not be empty. names is sent
	 * as given, and the start date is always 2012-03-01, which the leaving test measures against.
	 */
	private void checkIn(Dormroom room, String names, Employee... emps) throws Exception {
		String ids = emps[0].getId();
		for (int i = 1; i < emps.length; i++) {
			ids += "," + emps[i].getId();
		}
		run("/information/empAdd.action", "success", "dormemp.empIds", ids, "empName", names,
				"dormemp.dormRoomId.id", room.getId(), "dormemp.DEstartDate", "2012-03-01", "dormemp.DEdesc", "入住");
	}

	public void testEmployeesAreCheckedInAndListed() throws Exception {
		run("/information/empAddInit.action", "success");
		Dormroom room = room(building, "1", "101", 2);
		Employee a = employee("甲" + tag);
		Employee b = employee("乙" + tag);
		checkIn(room, "甲,乙", a, b);
		// The message repeats the names as sent, without the tag, unlike the errors below, which
		// carry the saved full name.
		assertEquals("[甲,乙添加成功。]", ((EmpInformationAction) last).getActionMessages().toString());

		EmpInformationAction action = run("/information/empInformationAction.action", "success",
				"dormemp.dormRoomId.dormBuildId.id", building.getId());
		assertEquals(2, action.getEmpList().size());
		assertEquals("101", action.getEmpList().get(0).getDormRoomId().getDRname());
		assertEquals(1, (int) stayOf(a).getDEstatus());

		EmpInformationAction dwr = TestContext.bean("empInformationAction");
		assertEquals(room.getId(), dwr.getDormRoomList(building.getId(), "1").get(0).getId());
	}

	/** An employee who has not left cannot check in again, even after an earlier stay ended; a full room takes nobody. */
	public void testCheckInRules() throws Exception {
		// Capacity 1, so once a is checked in, b's request meets the full-room error.
		Dormroom room = room(building, "1", "101", 1);
		Employee a = employee("甲" + tag);
		Employee b = employee("乙" + tag);
		checkIn(room, "甲", a);
		run("/information/empAdd.action", "input", "dormemp.empIds", a.getId(), "empName", "甲",
				"dormemp.dormRoomId.id", room.getId(), "dormemp.DEstartDate", "2012-04-01");
		assertEquals("[员工甲" + tag + "已经存在，请重新选择！]", ((EmpInformationAction) last).getActionErrors().toString());
		run("/information/empAdd.action", "input", "dormemp.empIds", b.getId(), "empName", "乙",
				"dormemp.dormRoomId.id", room.getId(), "dormemp.DEstartDate", "2012-04-01");
		assertEquals("[房间已住满]", ((EmpInformationAction) last).getActionErrors().toString());

		// one who left a room and lives in another is still housed
		Dormroom second = room(building, "2", "201", 2);
		Employee c = employee("丙" + tag);
		checkIn(second, "丙", c);
		// The expected result is null because the JSON requests write their answer and return no
		// result.
		run("/information/empOut.action", null, "empOutId", stayOf(c).getId(), "sigleEmpOutDate", "2012-05-01");
		// Leaving frees c, so checking back into the same room succeeds. The next request, to
		// another room, is refused because c is housed again.
		run("/information/empAdd.action", "success", "dormemp.empIds", c.getId(), "empName", "丙",
				"dormemp.dormRoomId.id", second.getId(), "dormemp.DEstartDate", "2012-06-01");
		run("/information/empAdd.action", "input", "dormemp.empIds", c.getId(), "empName", "丙",
				"dormemp.dormRoomId.id", room(building, "2", "202", 2).getId(), "dormemp.DEstartDate", "2012-07-01");
		assertEquals("[员工丙" + tag + "已经存在，请重新选择！]", ((EmpInformationAction) last).getActionErrors().toString());
	}

	/** Leaving takes a date not before the check-in; coming back clears it. */
	public void testLeavingAndComingBack() throws Exception {
		Dormroom room = room(building, "1", "101", 2);
		Employee a = employee("甲" + tag);
		checkIn(room, "甲", a);
		Dormemp stay = stayOf(a);

		// 2012-02-01 falls before the check-in of 2012-03-01, so the request is refused and the
		// stay stays open.
		run("/information/empOut.action", null, "empOutId", stay.getId(), "sigleEmpOutDate", "2012-02-01");
		assertTrue(written().contains("离开日期应大于2012-03-01"));
		run("/information/empOut.action", null, "empOutId", stay.getId(), "sigleEmpOutDate", "2012-05-01");
		assertEquals("{\"success\":\"甲" + tag + "修改成功！\"}", written());
		assertEquals(0, (int) stayOf(a).getDEstatus());

		// singleuuid names the closed stay, and that same stay is reopened: its status goes back
		// to 1 and its end date is cleared.
		run("/information/empIn.action", "success", "singleuuid", stay.getId(), "empInId", a.getId(),
				"checkInDate", "2012-03-01");
		stay = stayOf(a);
		assertEquals(1, (int) stay.getDEstatus());
		assertNull(stay.getDEendDate());
	}

	/** Editing a stay with another room moves the employee there; the rooms stay as they were. */
	public void testStayIsMovedToAnotherRoom() throws Exception {
		Dormroom from = room(building, "1", "101", 2);
		Dormroom to = room(building, "2", "201", 2);
		Employee a = employee("甲" + tag);
		checkIn(from, "甲", a);
		Dormemp stay = stayOf(a);

		EmpInformationAction action = run("/information/empUpdInit.action", "success", "id", stay.getId());
		assertEquals("{1=1层, 2=2层, 3=3层}", action.getFloorMap().toString());
		// The new room's floor and building are sent with it. The assert below on the old room's
		// floor shows that the move leaves the rooms' own data alone.
		run("/information/empUpd.action", "success", "id", stay.getId(), "dormemp.dormRoomId.id", to.getId(),
				"dormemp.dormRoomId.dormBuildId.id", building.getId(), "dormemp.dormRoomId.DRfloorNo", "2",
				"dormemp.DEstartDate", "2012-03-02", "dormemp.DEempId.empName", "甲");
		stay = stayOf(a);
		assertEquals(to.getId(), stay.getDormRoomId().getId());
		assertEquals("2012-03-02", DateUtil.formatDate(stay.getDEstartDate()));
		assertEquals("1", ((Dormroom) dao.loadObject(Dormroom.class, from.getId(), null)).getDRfloorNo());
	}

	/**
	 * A batch move keeps a stay that started on the move date and closes an older one with a new
	 * stay; a batch leave closes the stays; the same room is refused.
	 */
	public void testBatchMoveAndLeave() throws Exception {
		Dormroom from = room(building, "1", "101", 2);
		Dormroom to = room(building, "2", "201", 2);
		Employee a = employee("甲" + tag);
		checkIn(from, "甲", a);
		Dormemp stay = stayOf(a);

		// Name and value pairs: index 5 holds the floor value and index 7 the room value. They
		// first point at the current room and are changed below to floor 2 and the target room.
		String[] move = { "batchUpdEmpRoomUUID", stay.getId(), "dormBuildIdName", building.getId(), "dormFloorIdName", "1",
				"dormRoomIdName", from.getId(), "batchInDates", "2012-04-01" };
		run("/information/batchUpdEmpRoom.action", null, move);
		assertEquals("{\"error\":\"不能选择相同的房间，请重新选择！\"}", written());
		move[5] = "2";
		move[7] = to.getId();
		run("/information/batchUpdEmpRoom.action", null, move);
		assertEquals("{\"success\":\"修改成功。\"}", written());
		clearSession();
		DetachedCriteria dc = DetachedCriteria.forClass(Dormemp.class);
		dc.add(Restrictions.eq(Dormemp.PROP_DE_EMP_NO + ".id", a.getId()));
		// Filtering on status 1 picks the new stay. The old one, which started on 2012-03-01,
		// before the move date of 2012-04-01, is closed with an end date of 2012-04-01.
		dc.add(Restrictions.eq(Dormemp.PROP_DE_STATUS, 1));
		Dormemp moved = (Dormemp) dao.findByCriteria(dc).get(0);
		assertEquals(to.getId(), moved.getDormRoomId().getId());
		assertEquals("2012-04-01", DateUtil.formatDate(((Dormemp) dao.loadObject(Dormemp.class, stay.getId(), null)).getDEendDate()));

		// The batch leave is given the new stay's id, and that stay's status is then read back as
		// 0.
		run("/information/batchUpdEmpLeave.action", null, "batchUpdEmpLeaveUUID", moved.getId(), "batchUpdLeaveDate", "2012-05-01");
		assertEquals("{\"success\":\"修改成功。\"}", written());
		clearSession();
		assertEquals(0, (int) dao.loadObject(Dormemp.class, moved.getId(), null).getDEstatus());
	}
}
