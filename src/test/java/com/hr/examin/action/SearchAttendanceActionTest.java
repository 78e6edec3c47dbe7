package com.hr.examin.action;

import com.hr.configuration.domain.Department;
import com.hr.examin.domain.Attendshift;
import com.hr.profile.domain.Employee;

/**
 * The latest attendance page: head count per department and hour, from the daily calculation
 * (AttendDailyHandler) of the shifts and clock records.
 */
public class SearchAttendanceActionTest extends AttendanceTestCase {

	public void testHeadCountPerHourFollowsShiftAndClockRecords() throws Exception {
		Department dept = department("考勤部门SA-1");
		Employee emp = employee("SA-1001", dept);
		// Clocked from 07:50 to 17:20, covering the whole shift.
		schedule(emp, shift("SA白班", "08:00-12:00,13:00-17:00"), "2012-05-16");
		clock(emp, "2012-05-16", "07:50", "17:20");
		// on the shift but clocked on at 09:40: counts from hour 10 on
		Employee late = employee("SA-1002", dept);
		schedule(late, shift("SA白班2", "08:00-12:00,13:00-17:00"), "2012-05-16");
		clock(late, "2012-05-16", "09:40", "17:05");
		// no clock records: not counted
		schedule(employee("SA-1003", dept), shift("SA白班3", "08:00-12:00,13:00-17:00"), "2012-05-16");

		request.setParameter("defaultDate", "2012-05-16");
		request.setParameter("department.id", dept.getId());
		SearchAttendanceAction action = run("/examin/searchAttendanceAction.action", "success");

		// All three scheduled employees are listed, whether counted or not.
		assertEquals(3, action.getEmpList().size());
		assertEquals(1, action.getDeptList().size());
		assertEquals(dept.getId(), action.getDeptList().get(0).getId());
		// Map keys are the department id, "_" and the hour.
		String d = dept.getId() + "_";
		// Clocked on at 07:50, but no one is counted before the shift begins at 08:00.
		assertNull(action.getDeptMap().get(d + 7));
		assertEquals(Integer.valueOf(1), action.getDeptMap().get(d + 8));
		assertEquals(Integer.valueOf(1), action.getDeptMap().get(d + 9)); // 09:40-10:00 is 20 minutes
		assertEquals(Integer.valueOf(2), action.getDeptMap().get(d + 10));
		// The break from 12:00 to 13:00 counts no one.
		assertNull(action.getDeptMap().get(d + 12));
		assertEquals(Integer.valueOf(2), action.getDeptMap().get(d + 16));
		// The shift ends at 17:00, so the later clock-outs count nothing in hour 17.
		assertNull(action.getDeptMap().get(d + 17));
	}

	public void testNightShiftCountsOnTheDayItRunsInto() throws Exception {
		Department dept = department("考勤部门SA-2");
		Employee emp = employee("SA-2001", dept);
		Attendshift night = shift("SA夜班", "22:00-06:00");
		schedule(emp, night, "2012-05-15");
		// The clock-out carries its date because it falls on the next day.
		clock(emp, "2012-05-15", "21:50", "2012-05-16 06:10");
		schedule(emp, night, "2012-05-16");
		clock(emp, "2012-05-16", "21:55", "2012-05-17 06:05");

		request.setParameter("defaultDate", "2012-05-16");
		request.setParameter("department.id", dept.getId());
		SearchAttendanceAction action = run("/examin/searchAttendanceAction.action", "success");

		// the night of the 15th up to 06:00, and the night of the 16th up to midnight
		String d = dept.getId() + "_";
		// All 24 hours are checked, so no hour from 06 to 21 may count anyone.
		for (int hour = 0; hour < 24; hour++) {
			Integer expected = hour < 6 || hour >= 22 ? Integer.valueOf(1) : null;
			assertEquals("hour " + hour, expected, action.getDeptMap().get(d + hour));
		}
	}
}
