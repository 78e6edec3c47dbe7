package com.hr.examin.shift;

import com.hr.configuration.domain.Department;
import com.hr.examin.action.AttendanceTestCase;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The daily calculation behind the attendance pages: from the day's shift and clock records to
 * late and absent time, with the settings of seed.sql (late from 1 minute, absent from 120
 * minutes, counted in steps of 30 minutes).
 */
public class AttendDailyHandlerTest extends AttendanceTestCase {

	public void testLateAbsentAndMissingClockRecords() throws Exception {
		Department dept = department("考勤部门DH-1");
		Attendshift as = shift("DH白班", "08:00-12:00,13:00-17:00");
		// A Monday, which is a working day.
		String day = "2012-07-02";
		Employee late = employee("DH-1001", dept);
		Employee oneClock = employee("DH-1002", dept);
		Employee noClock = employee("DH-1003", dept);
		Employee veryLate = employee("DH-1004", dept);
		Employee unscheduled = employee("DH-1005", dept);
		for (Employee emp : new Employee[] { late, oneClock, noClock, veryLate }) {
			schedule(emp, as, day);
		}
		clock(late, day, "08:10", "17:00");
		clock(oneClock, day, "07:58");
		clock(veryLate, day, "10:30", "17:05");
		String saturday = "2012-07-07";
		clock(unscheduled, saturday, "09:00", "18:00");

		Date date = DateUtil.parseDate(day);
		// The range runs from and to the same day, giving one record per employee.
		List<AttendDailyMemory> records = new AttendDailyHandler().generateRecords(new Date[] { date, date },
				Arrays.asList(late, oneClock, noClock, veryLate, unscheduled));
		Map<String, AttendDailyMemory> byEmp = new HashMap<String, AttendDailyMemory>();
		for (AttendDailyMemory rec : records) {
			byEmp.put(rec.getEmpDistinctNo(), rec);
		}
		// All five have a record, whether they have a shift of their own or not.
		assertEquals(5, byEmp.size());

		AttendDailyMemory rec = byEmp.get("DH-1001");
		assertEquals("迟到", rec.getComments());
		// Lateness is counted to the minute, not in steps of 30.
		assertEquals(Integer.valueOf(10), rec.getLateMinutes());
		assertEquals("08:10-12:00,13:00-17:00", rec.getNewAttdSession()); // the time at work

		rec = byEmp.get("DH-1002");
		assertEquals("下班忘记刷卡", rec.getComments());
		// A single clock record counts the whole 8-hour shift as absent.
		assertEquals(0, new BigDecimal(8).compareTo(rec.getAbsentHours()));

		rec = byEmp.get("DH-1003");
		assertEquals("未刷卡，缺勤", rec.getComments());
		assertEquals(0, new BigDecimal(8).compareTo(rec.getAbsentHours()));

		// 150 minutes late is absence, not lateness
		rec = byEmp.get("DH-1004");
		assertEquals("缺勤", rec.getComments());
		// 08:00 to 10:30 is 150 minutes, which is at least 120: 150 minutes is five steps of 30,
		// or 2.5 hours.
		assertEquals(0, new BigDecimal("2.5").compareTo(rec.getAbsentHours()));

		// a working day without a shift of his own: the default shift (seed: 白班), so he is expected
		rec = byEmp.get("DH-1005");
		assertEquals("白班", rec.getShiftName());
		// His clock records are on the Saturday, and there are none on this day.
		assertEquals("未刷卡，缺勤", rec.getComments());

		// Saturday is no working day: no shift
		date = DateUtil.parseDate(saturday);
		// One employee gives one record.
		rec = new AttendDailyHandler().generateRecords(new Date[] { date, date }, Arrays.asList(unscheduled)).get(0);
		assertEquals("无班次，刷卡2次", rec.getComments());
		assertNull(rec.getShiftName());
	}
}
