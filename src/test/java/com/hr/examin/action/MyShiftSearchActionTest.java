package com.hr.examin.action;

import com.hr.TestContext;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.util.DateUtil;

import java.util.List;
import java.util.Random;

/**
 * "My shift changes": the signed-in employee's shift-change requests, entered through the
 * shift-change page and rejected by HR (struts-examin.xml), and their deletion by DWR
 * (dwr-attendance.xml).
 */
public class MyShiftSearchActionTest extends AttendanceTestCase {

	private static final String ADMIN = "00000000000000000000000000000001";
	/** the day shift of seed-examin.sql */
	private static final String DAY_SHIFT = "examin00000000000000000000000021";

	private static final Random RANDOM = new Random();

	/**
	 * The administrator asks for the day shift on a random day (a change conflicts with one of the
	 * same day that an earlier run left); the reason makes it unique.
	 */
	private String submit() throws Exception {
		// 2030-01-01 plus 0 to 29999 days, a span of over 80 years, so two runs rarely pick the
		// same day.
		String day = DateUtil.formatDate(DateUtil.dateAdd(DateUtil.parseDate("2030-01-01"), RANDOM.nextInt(30000)));
		// With nanoTime in the reason, the search by reason matches only this run's change.
		String reason = "MS换班" + System.nanoTime();
		request.setParameter("aesaBean.aesaEmpNo.id", ADMIN);
		request.setParameter("aesaBean.aesaShiftDate", day);
		request.setParameter("aesaBean.aesaOldShift.id", "");
		request.setParameter("aesaBean.aesaNewShift.id", DAY_SHIFT);
		request.setParameter("aesaBean.aesaReason", reason);
		// A saved change returns to the form as "input".
		run("/examin/empShiftAdjAddDo.action", "input");
		// Cleared so the next run does not see the change's fields.
		request.removeAllParameters();
		return reason;
	}

	@SuppressWarnings("unchecked")
	private List<AttdEmpShiftAdj> myShiftChanges(String reason) throws Exception {
		request.setParameter("es_Bean.reason", reason);
		MyShiftSearchAction action = run("/examin/myShiftSearchAction.action", "success");
		request.removeAllParameters();
		return action.getEs_Bean().getResult();
	}

	public void testOwnShiftChangesAreListed() throws Exception {
		String reason = submit();

		List<AttdEmpShiftAdj> list = myShiftChanges(reason);
		assertEquals(1, list.size());
		AttdEmpShiftAdj aesa = list.get(0);
		assertEquals(ADMIN, aesa.getAesaEmpNo().getId());
		assertEquals(DAY_SHIFT, aesa.getAesaNewShift().getId());
		assertEquals(Integer.valueOf(2), aesa.getAesaStatus()); // submitted
	}

	public void testOnlyARejectedChangeCanBeDeleted() throws Exception {
		String reason = submit();
		String id = myShiftChanges(reason).get(0).getId();
		MyShiftSearchAction dwr = TestContext.bean("myShiftSearchAction");
		// A change that is still submitted cannot be deleted.
		assertEquals("您无权执行此操作！", dwr.delete(id, request.getSession()));

		request.setParameter("approveOper", "reject");
		request.setParameter("changIds", id);
		request.setParameter("aesaBean.aesaAppComment", "不同意");
		run("/examin/hrAesaApproveOrReject.action", "input");
		request.removeAllParameters();
		// 21: rejected, which the delete below needs.
		assertEquals(Integer.valueOf(21), myShiftChanges(reason).get(0).getAesaStatus());

		assertEquals("suc", dwr.delete(id, request.getSession()));
		// A deleted change no longer shows in the search.
		assertTrue(myShiftChanges(reason).isEmpty());
	}
}
