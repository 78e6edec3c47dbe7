/*
 * Drives the dormitory room actions through their action paths and checks what each run leaves
 * behind: action lists, messages, errors and database rows. Each test builds its own building,
 * rooms and employees, with names carrying tag. The first test goes add, check in, list. The
 * second hits each refusal before a valid change, then deletes the room. After each run, the
 * action used is read back from last for its messages or errors.
 */
package com.hr.information.action;

import com.hr.TestContext;
import com.hr.information.InformationTestCase;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;

/**
 * The dormitory room page: rooms added, listed with their residents, edited, filled and deleted.
 */
public class RoomInfoConfigActionTest extends InformationTestCase {

	public void testRoomIsAddedFilledAndListed() throws Exception {
		// The second argument is the floor count, here two, so floor "2" is a valid floor for room
		// 201.
		DormBuilding building = building("楼" + tag, 2);
		RoomInfoConfigAction init = run("/information/roomAddInit.action", "success");
		// The add form lists every building, so the new one must appear among their ids.
		assertTrue(values(init.getDormInfoList(), "id").contains(building.getId()));
		// The helper itself posts the add, which leaves that run's action in last for the message
		// check below.
		Dormroom room = room(building, "2", "201", 2);
		assertEquals("[添加(201)成功。]", ((RoomInfoConfigAction) last).getActionMessages().toString());

		Employee emp = employee("住户" + tag);
		// A single employee id goes into a room of two, well within its size.
		run("/information/batchAddEmp.action", "success", "rmId", room.getId(), "empId", emp.getId(),
				"checkInDate", "2012-01-05");
		assertEquals("[添加成功。]", ((RoomInfoConfigAction) last).getActionMessages().toString());

		// The blank floor and name fields leave only the building filter. The list therefore holds
		// just room 201, and its dormroom count is the one resident checked in above.
		RoomInfoConfigAction action = run("/information/roomInfoConfigAction.action", "success",
				"dormroom.dormBuildId.id", building.getId(), "dormroom.DRfloorNo", "", "dormroom.DRname", "");
		assertEquals(1, action.getDormroomInfoList().size());
		assertEquals(1, (int) action.getDormroomInfoList().get(0).getDormroomCount());
	}

	/**
	 * Room numbers are unique in a building's floor; a room takes no more residents than its size
	 * and cannot be made smaller than they are; deleting rooms deletes their residents.
	 */
	public void testRoomRules() throws Exception {
		DormBuilding building = building("楼" + tag, 2);
		// A room of one on floor 1, so a second resident or a smaller size can be refused.
		Dormroom room = room(building, "1", "101", 1);
		// Same building, floor and name as the room just made. A different size does not help: the
		// add is refused with "input".
		run("/information/roomAddOrUpd.action", "input", "operateAdd", "add", "dormroom.dormBuildId.id",
				building.getId(), "dormroom.DRfloorNo", "1", "dormroom.DRname", "101", "dormroom.DRsize", "3");
		assertEquals("[房间101已存在，请重新选择！]", ((RoomInfoConfigAction) last).getActionErrors().toString());

		Employee a = employee("甲" + tag);
		Employee b = employee("乙" + tag);
		// empId takes comma-separated ids. Two residents for a room of one are refused together,
		// so the single check-in that follows is the room's only resident.
		run("/information/batchAddEmp.action", "input", "rmId", room.getId(), "empId", a.getId() + "," + b.getId(),
				"checkInDate", "2012-01-05");
		assertEquals("[房间最多可入住1人！]", ((RoomInfoConfigAction) last).getActionErrors().toString());
		run("/information/batchAddEmp.action", "success", "rmId", room.getId(), "empId", a.getId(),
				"checkInDate", "2012-01-05");

		// The floor map is built from the building's two floors, giving keys 1 and 2.
		RoomInfoConfigAction action = run("/information/roomUpdInit.action", "success", "dormroom.id", room.getId());
		assertEquals("{1=1层, 2=2层}", action.getFloorMap().toString());
		// A size of 0 is below the one resident already in the room, so the change is refused.
		run("/information/roomAddOrUpd.action", "input", "operateUpd", "upd", "dormroom.id", room.getId(),
				"dormroom.dormBuildId.id", building.getId(), "dormroom.DRfloorNo", "1", "dormroom.DRname", "101",
				"dormroom.DRsize", "0");
		assertEquals("[操作失败：可容纳人数过少！]", ((RoomInfoConfigAction) last).getActionErrors().toString());
		// A size of 1 equals the resident count and is accepted, along with the move to floor 2.
		run("/information/roomAddOrUpd.action", "success", "operateUpd", "upd", "dormroom.id", room.getId(),
				"dormroom.dormBuildId.id", building.getId(), "dormroom.DRfloorNo", "2", "dormroom.DRname", "101",
				"dormroom.DRsize", "1");
		assertEquals("[修改(101)成功。]", ((RoomInfoConfigAction) last).getActionMessages().toString());

		// The floor-count method is called straight on the bean from the context, without an
		// action run. It returns the count as a string, and "input" for an empty building id.
		RoomInfoConfigAction dwr = TestContext.bean("roomInfoConfigAction");
		assertEquals("2", dwr.getDormFloorSize(building.getId()));
		assertEquals("input", dwr.getDormFloorSize(""));

		run("/information/batchDelRoom.action", "success", "batchId", room.getId());
		// Cleared so the lookups read what the delete left, not objects still held from earlier in
		// the test.
		clearSession();
		assertNull(dao.loadObject(Dormroom.class, room.getId(), null));
		// No Dormemp row may still point at the deleted room.
		assertEquals(0, dao.findByCriteria(org.hibernate.criterion.DetachedCriteria.forClass(Dormemp.class)
				.add(org.hibernate.criterion.Restrictions.eq(Dormemp.PROP_DE_ID + ".id", room.getId()))).size());
	}
}
