/*
 * fill posts the fields of one injury application, and find searches the list by employee name,
 * expecting exactly one row. The same industryAddOrUpd action adds a record when no injury id is
 * posted and updates one when injury_uuid is set. The first test adds with an upload, updates the
 * result, removes the attachment and deletes the record, checking the stored file at each step.
 * The second test shows that a second application for the same employee and injury day is refused.
 * It also shows that add and delete requests with no parameters are refused.
 */
package com.hr.profile.action;

import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Empinjury;
import com.hr.profile.domain.Employee;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Industrial injuries: entered with an attachment, searched, changed, the attachment removed and
 * the record deleted; one application per employee and injury day.
 */
public class EmpIndustrialInjuryActionTest extends ProfileTestCase {

	/**
	 * Apply date, status and organization are fixed; only the injury date varies between the
	 * tests.
	 */
	private void fill(Employee emp, String injuryDate) {
		request.setParameter("empNo", emp.getId());
		request.setParameter("empinjury.einjInjuryDate", injuryDate);
		request.setParameter("empinjury.einjApplyDate", "2012-06-02");
		request.setParameter("empinjury.einjApplyStatus", "1");
		request.setParameter("empinjury.einjOrganization", "鉴定所" + RUN);
	}

	private Empinjury find(Employee emp) throws Exception {
		request.removeAllParameters();
		request.setParameter("empinjury.empinjuryName", emp.getEmpName());
		EmpIndustrialInjuryAction list = run("/profile/empIndustrialInjuryAction.action", "success");
		// Status 1, the value fill posts, is labelled 申报 in the status map the list action
		// supplies.
		assertEquals("申报", list.getInduryStatusMap().get("1"));
		assertEquals(1, list.getEmpinjuryList().size());
		return list.getEmpinjuryList().get(0);
	}

	public void testInjuryIsEnteredChangedAndDeleted() throws Exception {
		Employee emp = employee("工伤", 1);
		fill(emp, "2012-06-01");
		ActionProxy proxy = upload("/profile/industryAddOrUpd.action", "report.doc");
		assertEquals("success", proxy.execute());
		assertEquals("[添加成功。]", ((EmpIndustrialInjuryAction) proxy.getAction()).getActionMessages().toString());
		Empinjury injury = find(emp);
		assertEquals("鉴定所" + RUN, injury.getEinjOrganization());
		assertTrue(uploaded(injury.getEinjAttachment()).isFile());

		request.removeAllParameters();
		fill(emp, "2012-06-01");
		// With injury_uuid set, the same action updates and does not add. No file is posted, and
		// the attachment is still present afterwards.
		request.setParameter("injury_uuid", injury.getId());
		request.setParameter("empinjury.einjResult", "十级");
		EmpIndustrialInjuryAction action = run("/profile/industryAddOrUpd.action", "success");
		assertEquals("[修改成功！]", action.getActionMessages().toString());
		injury = find(emp);
		assertEquals("十级", injury.getEinjResult());
		assertNotNull(injury.getEinjAttachment());

		request.removeAllParameters();
		request.setParameter("updateEeId", injury.getId());
		// The delete names the stored file; afterwards the row's reference is null and the file is
		// gone from disk.
		request.setParameter("fileFileName", injury.getEinjAttachment());
		action = run("/profile/empInjuryAttachDelete.action", "success");
		assertEquals("[附件删除成功。]", action.getActionMessages().toString());
		assertNull(find(emp).getEinjAttachment());
		assertFalse(uploaded(injury.getEinjAttachment()).exists());

		request.removeAllParameters();
		request.setParameter("del_id", injury.getId());
		action = run("/profile/delInjury.action", "success");
		assertEquals("[删除成功！]", action.getActionMessages().toString());
		assertNull(dao.loadObject(Empinjury.class, injury.getId(), null));
	}

	public void testOneApplicationPerDayAndParametersChecked() throws Exception {
		Employee emp = employee("工伤R", 1);
		fill(emp, "2012-07-01");
		// The first call adds the record; repeating the same parameters for the same injury day is
		// refused.
		run("/profile/industryAddOrUpd.action", "success");
		EmpIndustrialInjuryAction action = run("/profile/industryAddOrUpd.action", "error");
		assertEquals("[已经存在一条申请记录，当天只能申请一次!]", action.getActionErrors().toString());

		request.removeAllParameters();
		// With no parameters at all, both the add-or-update action and the delete action return
		// error.
		action = run("/profile/industryAddOrUpd.action", "error");
		assertEquals("[非法参数]", action.getActionErrors().toString());
		action = run("/profile/delInjury.action", "error");
		assertEquals("[工伤鉴定参数错误！]", action.getActionErrors().toString());
	}
}
