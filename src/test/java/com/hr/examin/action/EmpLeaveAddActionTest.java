/*
 * Tests leave requests. It opens the request page, then submits a request with an attachment and
 * checks its hours, days, status and stored file. It checks the shift that the page loads by DWR,
 * the refusal of a request filled in for someone else by default, and how hours and days are
 * counted on days with no scheduled shift. The setup creates one employee and a date, which
 * leaveFields and leaves() share in every test.
 */
package com.hr.examin.action;

import com.hr.TestContext;
import com.hr.base.FileOperate;
import com.hr.examin.ExaminTestCase;
import com.hr.examin.domain.Leaverequest;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * A leave request: the request page, its submission with an attachment, and the applier's shift
 * the page loads by DWR.
 */
public class EmpLeaveAddActionTest extends ExaminTestCase {

	private Employee emp;
	private Date day;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		emp = employee(unique("请假"), 0);
		// The date is day(20), and each test moves or schedules it as it needs.
		day = day(20);
	}

	/**
	 * The base request is personal leave from 09:00 to 12:00 on the current date; the tests then
	 * override the end time or move the date.
	 */
	private void leaveFields() {
		request.setParameter("lrBean.lrEmpNo.id", emp.getId());
		request.setParameter("lrBean.lrLtNo.ltNo", LT_PERSONAL);
		request.setParameter("lrBean.lrStartDateTime", format(day) + " 09:00");
		request.setParameter("lrBean.lrEndDateTime", format(day) + " 12:00");
		request.setParameter("lrBean.lrReason", "家中有事");
	}

	@SuppressWarnings("unchecked")
	private List<Leaverequest> leaves() {
		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_EMP_NO + ".id", emp.getId()));
		return dao.findByCriteria(dc);
	}

	public void testLeaveRequestWithAttachmentIsSubmitted() throws Exception {
		allowFillIn();
		schedule(emp, day);
		EmpLeaveAddAction init = (EmpLeaveAddAction) run("/examin/empLeaveAddAction.action", "success");
		assertEquals("事假", init.getLrBean().getLrLtNo().getLtName());
		// The new-request page defaults to personal leave (事假) and offers three leave types, and
		// its start time is 09:00, the start of the day shift.
		assertEquals(3, init.getLrTypeList().size());
		assertTrue(init.getLrBean().getLrStartDateTime().endsWith(" 09:00"));

		nextRequest();
		leaveFields();
		request.setParameter("fileFileName", "证明.txt");
		File upload = File.createTempFile("leave", ".tmp");
		FileWriter out = new FileWriter(upload);
		out.write("certificate");
		out.close();
		ActionProxy proxy = getActionProxy("/examin/empLRAddDo.action");
		EmpLeaveAddAction action = (EmpLeaveAddAction) proxy.getAction();
		action.setFile(upload); // as the upload interceptor sets it
		// A successful submission answers "input", and its outcome is reported in the action
		// messages.
		assertEquals("input", proxy.execute());

		List<Leaverequest> list = leaves();
		assertEquals(1, list.size());
		Leaverequest lr = list.get(0);
		assertEquals("[编号为" + lr.getLrNo() + "的请假单创建成功，并报送HR审批。]", action.getActionMessages().toString());
		// Status 2 matches the message that the request went to HR for approval.
		assertEquals(2, lr.getLrStatus().intValue());
		// 09:00 to 12:00 is the whole first session of the 09:00-12:00,13:00-18:00 shift: 3 hours,
		// counted as 0.5 day.
		assertEquals(3.0, lr.getLrTotalHours().doubleValue());
		assertEquals(0.5, lr.getLrTotalDays().doubleValue());
		assertTrue(lr.getLrAttachment().endsWith(".txt"));
		assertNotNull(FileOperate.getFile("sys.examin.material.path", lr.getLrAttachment()));

		dwr();
		EmpLeaveAddAction page = TestContext.bean("empLeaveAddAction");
		// loadShift returns a map whose "data" entry is JSON text holding the date and session of
		// the shift that covers 10:00 on that day.
		Map<String, Object> shift = page.loadShift(false, emp.getId(), format(day) + " 10:00", "start");
		assertTrue(shift.get("data").toString().contains("\"shiftDate\":\"" + format(day) + "\""));
		assertTrue(shift.get("data").toString().contains("\"attsSession\":\"09:00-12:00,13:00-18:00\""));
	}

	public void testOnlyTheApplierMaySubmitByDefault() throws Exception {
		// allowFillIn is not called here, so the administrator filling in for the employee is
		// refused and nothing is stored.
		schedule(emp, day);
		leaveFields();
		EmpLeaveAddAction action = (EmpLeaveAddAction) run("/examin/empLRAddDo.action", "input");
		assertEquals("[系统不允许他人代填请假申请！]", action.getActionErrors().toString());
		assertTrue(leaves().isEmpty());
	}

	/**
	 * With no shift of his own, the employee works the default shift (seed: 白班 09:00-12:00,13:00-18:00)
	 * from Monday to Friday: a whole day and three hours are accepted, a Saturday is no working day.
	 */
	public void testLeaveOnUnscheduledDaysFollowsTheDefaultShift() throws Exception {
		allowFillIn();
		// The date is moved to a Monday, so this day and the day after are both working days of
		// the default shift.
		day = onOrAfter(day, Calendar.MONDAY);
		leaveFields();
		// A Monday from 09:00 to 18:00 counts as 8 hours (9 hours minus the 12:00-13:00 gap),
		// which makes 1.0 day.
		request.setParameter("lrBean.lrEndDateTime", format(day) + " 18:00");
		run("/examin/empLRAddDo.action", "input");
		nextRequest();
		day = DateUtil.dateAdd(day, 1);
		leaveFields();
		run("/examin/empLRAddDo.action", "input");
		List<Leaverequest> list = leaves();
		assertEquals(2, list.size());
		// The list order is not fixed, so the totals are sorted before they are compared.
		String[] totals = new String[2];
		for (int i = 0; i < 2; i++) {
			totals[i] = list.get(i).getLrTotalHours().doubleValue() + "h/" + list.get(i).getLrTotalDays().doubleValue() + "d";
		}
		Arrays.sort(totals);
		assertEquals("[3.0h/0.5d, 8.0h/1.0d]", Arrays.toString(totals));

		nextRequest();
		// Tuesday plus 4 days is Saturday, which has no working time in the default shift.
		day = DateUtil.dateAdd(day, 4);
		leaveFields();
		EmpLeaveAddAction action = (EmpLeaveAddAction) run("/examin/empLRAddDo.action", "input");
		assertEquals("[" + emp.getEmpName() + "的请假未包含任何工作日！]", action.getActionErrors().toString());
		// The refused request is not stored, so the count stays 2.
		assertEquals(2, leaves().size());
	}
}
