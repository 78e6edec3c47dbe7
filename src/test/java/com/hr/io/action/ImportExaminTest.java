/*
 * Tests the attendance imports through IoTestSupport.importFile, then queries the stored rows.
 * Leave balances are keyed by employee, leave type and year, so importing the same key again
 * updates the row instead of adding one. A bad row in a leave-balance file stops the whole file,
 * while the overtime import skips the bad row and stores the rest. Request dates lie 400 or more
 * days ahead, varied by the clock, so each run's days are still free. The overtime test first
 * stores a shift for the administrator on its day.
 */
package com.hr.io.action;

import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leavebalance;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Imports of the attendance module: leave balances, leave requests and overtime requests. The
 * requests are the administrator's own (seed.sql does not let anyone fill in another's request),
 * on a day of the day shift of seed-examin.sql.
 */
public class ImportExaminTest extends IoTestSupport {

	/**
	 * The employee id the requests must be stored under; the files name this employee by the
	 * number "admin".
	 */
	private static final String ADMIN = "00000000000000000000000000000001";

	/** A working day of the administrator far enough ahead to be free in every run. */
	private Date scheduledDay() {
		// 400 + (seconds % 20000) days ahead, so between 400 and 20399 days; at 1,000,000,000,000
		// ms, seconds % 20000 is 0 and the day is 400 days from now.
		Date day = DateUtil.convDateTimeToDate(DateUtil.dateAdd(new Date(),
				400 + (int) (System.currentTimeMillis() / 1000 % 20000)));
		// A shift is stored for the administrator on that day, so the overtime request falls on a
		// scheduled day.
		Empshift es = new Empshift();
		es.setEmpshiftEmpNo(dao.loadObject(Employee.class, ADMIN, null));
		es.setEmpshiftDate(day);
		es.setEmpshiftShiftNo(dao.loadObject(Attendshift.class, "examin00000000000000000000000021", null));
		dao.saveObject(es);
		return day;
	}

	private List<Leavebalance> balances(Employee emp) {
		// Every balance of the employee, whatever its type or year.
		DetachedCriteria dc = DetachedCriteria.forClass(Leavebalance.class);
		dc.add(Restrictions.eq("lbEmpNo.id", emp.getId()));
		return dao.findByCriteria(dc);
	}

	public void testLeaveBalancesAreImportedAndUpdated() throws Exception {
		Employee emp = employee("IO-LB-1");
		String[] header = { "员工编号", "假期种类", "本年天数" };
		IoAction action = importFile("io-leavebalance", xls(header, new String[] { emp.getEmpDistinctNo(), "年假", "10" }), "2030");
		assertEquals("[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		// Same employee, type and year as the first file, so it updates that row: one balance, now
		// 12.5.
		importFile("io-leavebalance", xls(header, new String[] { emp.getEmpDistinctNo(), "年假", "12.5" }), "2030");
		List<Leavebalance> lbs = balances(emp);
		assertEquals(1, lbs.size());
		assertEquals(12.5, lbs.get(0).getLbDaysOfYear(), 0);
		assertEquals(Integer.valueOf(1), lbs.get(0).getLbLeaveType());
		assertEquals("2030", lbs.get(0).getLbYear());
	}

	/** No year, or a row of an unknown leave type, and nothing is stored. */
	public void testLeaveBalanceRules() throws Exception {
		Employee emp = employee("IO-LB-2");
		String[] header = { "员工编号", "假期种类", "本年天数" };
		// Without the year parameter the file is refused before any row is stored.
		IoAction action = importFile("io-leavebalance", xls(header, new String[] { emp.getEmpDistinctNo(), "年假", "10" }), null);
		assertEquals("[年份不正确]", action.getActionErrors().toString());
		// Row 2 is valid but row 3 names an unknown type; the row number counts the header as row
		// 1, and nothing of the file is kept.
		action = importFile("io-leavebalance", xls(header, new String[] { emp.getEmpDistinctNo(), "年假", "10" },
				new String[] { emp.getEmpDistinctNo(), "婚假", "3" }), "2030");
		assertEquals("[第3行：休假类型为婚假的类型不存在]", action.getActionErrors().toString());
		assertTrue(balances(emp).isEmpty());
	}

	/** Two rows on a Monday and Tuesday that have no shift of their own: the default shift's days. */
	public void testLeaveRequestIsImported() throws Exception {
		// A day far ahead is taken as in scheduledDay, but no shift is stored for it and the next
		// day, and both rows are booked for the administrator.
		Date day = onOrAfter(DateUtil.dateAdd(new Date(), 400 + (int) (System.currentTimeMillis() / 1000 % 20000)), Calendar.MONDAY);
		String reason = "导入请假" + RUN;
		String date = DateUtil.formatDate(day);
		String next = DateUtil.formatDate(DateUtil.dateAdd(day, 1));
		IoAction action = importFile("io-leaverequest", xls(new String[] { "员工编号", "请假种类", "开始时间", "结束时间", "请假原因" },
				new String[] { "admin", "事假", date + " 09:00", date + " 12:00", reason },
				new String[] { "admin", "事假", next + " 13:00", next + " 18:00", reason }), null);
		assertEquals("[导入完成：新增2条，更新0条。]", action.getActionMessages().toString());
		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		// Rows are found by this run's unique reason and sorted by start, so index 0 is the
		// morning request.
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_REASON, reason));
		dc.addOrder(Order.asc(Leaverequest.PROP_LR_START_DATE));
		List<Leaverequest> lrs = dao.findByCriteria(dc);
		assertEquals(2, lrs.size());
		assertEquals(ADMIN, lrs.get(0).getLrEmpNo().getId());
		// compareTo is used because BigDecimal.equals would also compare scale.
		assertEquals(0, lrs.get(0).getLrTotalHours().compareTo(new java.math.BigDecimal(3)));
		assertEquals(0, lrs.get(1).getLrTotalHours().compareTo(new java.math.BigDecimal(5)));
	}

	public void testOvertimeRequestIsImported() throws Exception {
		Date day = scheduledDay();
		String reason = "导入加班" + RUN;
		String date = DateUtil.formatDate(day);
		IoAction action = importFile("io-overtimerequest", xls(new String[] { "员工编号", "加班种类", "加班日期", "开始时间", "结束时间", "加班原因" },
				new String[] { "admin", "工作日加班", date, date + " 18:00", date + " 20:00", reason },
				new String[] { "admin", "夜班加班", date, date + " 20:00", date + " 21:00", reason }), null);
		// Row 3's unknown overtime type is reported, while row 2 is still stored.
		assertEquals("[第3行：夜班加班加班种类不存在！]", action.getActionErrors().toString());
		assertEquals("[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_REASON, reason));
		List<Overtimerequest> ors = dao.findByCriteria(dc);
		assertEquals(1, ors.size());
		assertEquals(0, ors.get(0).getOrTotalHours().compareTo(new java.math.BigDecimal(2)));
	}
}
