/*
 * Employee attachments are added through the upload action, and each one is checked by searching
 * the list page for its tagged name. An update that carries a new file replaces the stored file:
 * the new name exists on disk and the old one no longer does. An add with no file returns error,
 * and the failure text is read from the action messages, not the errors. The DWR bean's delete
 * removes both the row and its file.
 */
package com.hr.profile.action;

import com.hr.TestContext;
import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Empattatchment;
import com.hr.profile.domain.Employee;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Employee attachments: added and changed (a new file replaces the old one) through the upload
 * forms, searched on the list page, loaded and deleted (with their file) by DWR.
 */
public class EmpAttatchmentTest extends ProfileTestCase {

	/**
	 * Returns the new row as the list search finds it by its RUN-tagged name, asserting that it is
	 * the only match.
	 */
	private Empattatchment add(Employee emp, String name) throws Exception {
		request.setParameter("employeeId", emp.getId());
		request.setParameter("empattmName", name);
		request.setParameter("empattmType", "身份证");
		ActionProxy proxy = upload("/profile/empAttatchmentAdd.action", "id.pdf");
		assertEquals("success", proxy.execute());
		assertEquals("[新增(" + emp.getEmpName() + ")附件信息成功。]", ((EmpAttatchmentDWR) proxy.getAction()).getActionMessages().toString());
		request.removeAllParameters();
		request.setParameter("eattment.empattmName", name);
		EmpAttatchmentAction list = run("/profile/empAttatchmentAction.action", "success");
		assertEquals(1, list.getEattmList().size());
		return list.getEattmList().get(0);
	}

	public void testAttachmentIsAddedAndItsFileReplaced() throws Exception {
		Employee emp = employee("附件", 1);
		Empattatchment att = add(emp, "证件A" + RUN);
		assertTrue(uploaded(att.getEmpattmUrl()).isFile());

		request.removeAllParameters();
		request.setParameter("empattmId", att.getEmpattmId());
		request.setParameter("empattmName", "证件B" + RUN);
		// The update uploads under a different file name, so the old and new stored files can be
		// told apart on disk.
		ActionProxy proxy = upload("/profile/empAttatchmentUpdate.action", "id2.pdf");
		assertEquals("success", proxy.execute());
		assertEquals("[修改(" + emp.getEmpName() + ")附件信息成功。]", ((EmpAttatchmentDWR) proxy.getAction()).getActionMessages().toString());

		request.removeAllParameters();
		request.setParameter("empNameOrDistinctNo", emp.getEmpDistinctNo());
		EmpAttatchmentAction list = run("/profile/empAttatchmentAction.action", "success");
		assertEquals(1, list.getEattmList().size());
		Empattatchment changed = list.getEattmList().get(0);
		assertEquals("证件B" + RUN, changed.getEmpattmName());
		assertTrue(uploaded(changed.getEmpattmUrl()).isFile());
		// The file named by the original row has been removed by the update.
		assertFalse(uploaded(att.getEmpattmUrl()).exists());
	}

	public void testAttachmentNeedsAFile() throws Exception {
		request.setParameter("employeeId", employee("附件N", 1).getId());
		request.setParameter("empattmName", "证件N" + RUN);
		// No upload is attached here, so the add runs without a file and fails.
		EmpAttatchmentDWR dwr = run("/profile/empAttatchmentAdd.action", "error");
		assertEquals("[新增附件信息失败！]", dwr.getActionMessages().toString());
	}

	public void testDwrLoadsAndDeletesAttachment() throws Exception {
		Empattatchment att = add(employee("附件D", 1), "证件D" + RUN);
		EmpAttatchmentDWR dwr = TestContext.bean("empAttatchmentDWR");
		assertEquals("证件D" + RUN, dwr.loadEmpattatchment(att.getEmpattmId()).getEmpattmName());
		assertEquals("success", dwr.empAttatchmentDel(att.getEmpattmId()));
		assertNull(dao.loadObject(Empattatchment.class, att.getEmpattmId(), null));
		// Deleting through DWR also removes the stored file.
		assertFalse(uploaded(att.getEmpattmUrl()).exists());
	}
}
