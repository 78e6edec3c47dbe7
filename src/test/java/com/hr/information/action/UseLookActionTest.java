package com.hr.information.action;

import com.hr.information.InformationTestCase;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The month views of the dormitories: who stayed on which day, and how full the rooms were.
 */
public class UseLookActionTest extends InformationTestCase {

	private DormBuilding building;
	private Dormroom room;
	private Employee emp;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		building = building("楼" + tag, 1);
		room = room(building, "1", "101", 2);
		emp = employee("住户" + tag);
		// Each test starts with one employee checked into a room of two since 2012-02-01.
		run("/information/empAdd.action", "success", "dormemp.empIds", emp.getId(), "empName", "住户",
				"dormemp.dormRoomId.id", room.getId(), "dormemp.DEstartDate", "2012-02-01");
	}

	/** A stay counts on each day from its check-in up to the day before leaving. */
	public void testResidentDaysOfTheMonth() throws Exception {
		Dormemp stay = (Dormemp) one(Dormemp.class, Dormemp.PROP_DE_EMP_NO, emp);
		// Leaving on 03-03 means the stay counts on 03-01 and 03-02 only.
		run("/information/empOut.action", null, "empOutId", stay.getId(), "sigleEmpOutDate", "2012-03-03");

		EmpUseLookAction action = run("/information/empUseLookAction.action", "success", "yearMonth", "2012-03",
				"dormemp.DEempId.empName", "住户" + tag);
		assertEquals(1, action.getDormempList().size());
		// One entry for each day of March.
		assertEquals(31, action.getDayList().size());
		// The map is copied into a TreeMap so the keys (employee id, "_", day) print in a fixed
		// order.
		assertEquals("{" + emp.getId() + "_2012-03-01=1, " + emp.getId() + "_2012-03-02=1}",
				new java.util.TreeMap<String, Integer>(action.getEmpCountMap()).toString());

		// A name that matches no resident gives "input".
		run("/information/empUseLookAction.action", "input", "yearMonth", "2012-03", "dormemp.DEempId.empName", "无人" + tag);
	}

	/** A room of two with one resident all month is half full, on its last day and over the month. */
	public void testRoomOccupancyOfTheMonth() throws Exception {
		RoomUseLookAction action = run("/information/roomUseLookAction.action", "success", "yearMonth", "2012-02",
				"dormroom.dormBuildId.id", building.getId(), "dormroom.DRfloorNo", "", "dormroom.DRname", "");
		assertEquals(1, action.getRoomList().size());
		// 2012 is a leap year, so 02-29 is the month's last day.
		assertEquals(Integer.valueOf(1), action.getEmpCountMap().get(room.getId() + "_2012-02-29"));
		// 1 resident in a room of 2 = 50.00%, and the same for every day of February.
		assertEquals("50.00%", action.getRoomOccupancyRate());
		assertEquals("50.00%", action.countMonth(room.getId()));
	}
}
