/*
 * Prizes are added through the upload action, and each one is found again by name and by a one-day
 * date window on the list page. A test then changes the prize, removes its attachment, and
 * searches by employee name to see the stored values. The DWR bean loads and deletes a prize by
 * id. A further test shows an upload with an .exe extension returning error.
 */
package com.hr.profile.action;

import com.hr.TestContext;
import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empprize;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Prizes: added, changed and their attachment removed through the upload forms, searched on the
 * list page, loaded and deleted by DWR.
 */
public class EmpPrizeTest extends ProfileTestCase {

	/**
	 * Adds a prize through the upload action and returns the only row the list search finds.
	 */
	private Empprize add(Employee emp, String name) throws Exception {
		request.setParameter("employeeId", emp.getId());
		request.setParameter("eprName", name);
		request.setParameter("eprLevel", "省级");
		request.setParameter("eprDate", "2011-09-01");
		ActionProxy proxy = upload("/profile/empPrizeAdd.action", "prize.jpg");
		assertEquals("success", proxy.execute());
		assertEquals("[新增(" + emp.getEmpName() + ")获奖信息成功。]", ((EmpPrizeDWR) proxy.getAction()).getActionMessages().toString());
		request.removeAllParameters();
		request.setParameter("epr.eprName", name);
		// Start and end are both 2011-09-01, the posted prize date, so the row must match on date
		// as well as on its tagged name.
		request.setParameter("epr.eprStartDate", "2011-09-01");
		request.setParameter("epr.eprEndDate", "2011-09-01");
		EmpPrizeAction list = run("/profile/empPrizeAction.action", "success");
		assertEquals(1, list.getEprList().size());
		return list.getEprList().get(0);
	}

	public void testPrizeIsAddedChangedAndItsAttachmentRemoved() throws Exception {
		Employee emp = employee("获奖", 1);
		Empprize prize = add(emp, "奖A" + RUN);
		assertEquals("省级", prize.getEprLevel());
		assertTrue(uploaded(prize.getEprAttatchment()).isFile());

		request.removeAllParameters();
		request.setParameter("eprId", prize.getEprId());
		request.setParameter("eprName", "奖B" + RUN);
		request.setParameter("eprLevel", "国家级");
		// The update posts no file, so the attachment remains until the delete action below.
		EmpPrizeDWR dwr = run("/profile/empprizeUpdate.action", "success");
		assertEquals("[修改(" + emp.getEmpName() + ")获奖信息成功。]", dwr.getActionMessages().toString());

		request.removeAllParameters();
		request.setParameter("eprId", prize.getEprId());
		// The delete names the stored file; the final search expects the row's reference cleared
		// and the file gone.
		request.setParameter("fileFileName", prize.getEprAttatchment());
		dwr = run("/profile/empPrizeAttachDelete.action", "success");
		assertEquals("[(" + emp.getEmpName() + ")附件删除成功。]", dwr.getActionMessages().toString());

		request.removeAllParameters();
		request.setParameter("empNameOrDistinctNo", emp.getEmpName());
		EmpPrizeAction list = run("/profile/empPrizeAction.action", "success");
		assertEquals(1, list.getEprList().size());
		assertEquals("奖B" + RUN, list.getEprList().get(0).getEprName());
		assertEquals("国家级", list.getEprList().get(0).getEprLevel());
		assertNull(list.getEprList().get(0).getEprAttatchment());
		assertFalse(uploaded(prize.getEprAttatchment()).exists());
	}

	public void testDwrLoadsAndDeletesPrize() throws Exception {
		Empprize prize = add(employee("获奖D", 1), "奖D" + RUN);
		EmpPrizeDWR dwr = TestContext.bean("empPrizeDWR");
		assertEquals("奖D" + RUN, dwr.loadEmpprize(prize.getEprId()).getEprName());
		assertEquals("success", dwr.empprizeDel(prize.getEprId()));
		assertNull(dao.loadObject(Empprize.class, prize.getEprId(), null));
	}

	public void testUploadChecksTheFileType() throws Exception {
		Employee emp = employee("获奖E", 1);
		request.setParameter("employeeId", emp.getId());
		request.setParameter("eprName", "奖E" + RUN);
		// The upload's extension decides the result: .exe gives error with the extension message.
		ActionProxy proxy = upload("/profile/empPrizeAdd.action", "prize.exe");
		assertEquals("error", proxy.execute());
		assertEquals("[文件的后缀名不合法！]", ((EmpPrizeDWR) proxy.getAction()).getActionErrors().toString());
	}
}
