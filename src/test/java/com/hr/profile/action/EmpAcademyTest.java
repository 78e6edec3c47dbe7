/*
 * Takes an academic result through its actions. The add helper uploads a file with the add request
 * and then finds the new row by name on the list page. The tests then change the row, remove its
 * attachment, and search again by the employee's distinct number. The attachment file under the
 * scratch home must exist after the add and be gone after the removal. The DWR bean is called
 * directly to load by id, to load with an empty id, and to delete.
 */
package com.hr.profile.action;

import com.hr.TestContext;
import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Empacademy;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Academic results: added, changed and their attachment removed through the upload forms,
 * searched on the list page, loaded and deleted by DWR.
 */
public class EmpAcademyTest extends ProfileTestCase {

	/**
	 * Adds a result through the upload action and returns it as the list page finds it by name;
	 * the name carries RUN, so exactly one row must match.
	 */
	private Empacademy add(Employee emp, String name) throws Exception {
		request.setParameter("employeeId", emp.getId());
		request.setParameter("eacaName", name);
		request.setParameter("eacaSort", "论文");
		request.setParameter("eacaDate", "2012-05-10");
		ActionProxy proxy = upload("/profile/empAcademyAdd.action", "paper.txt");
		assertEquals("success", proxy.execute());
		assertEquals("[新增(" + emp.getEmpName() + ")学术成果成功。]", ((EmpAcademyDWR) proxy.getAction()).getActionMessages().toString());
		// The add fields are cleared so they don't leak into the list search that follows.
		request.removeAllParameters();
		request.setParameter("empacd.eacaName", name);
		EmpAcademyAction list = run("/profile/empAcademyAction.action", "success");
		assertEquals(1, list.getEacaList().size());
		return list.getEacaList().get(0);
	}

	public void testAcademyIsAddedChangedAndItsAttachmentRemoved() throws Exception {
		Employee emp = employee("学术", 1);
		Empacademy aca = add(emp, "成果A" + RUN);
		assertEquals(DateUtil.parseDate("2012-05-10"), aca.getEacaDate());
		// The stored attachment is a file name resolved under the profile upload folder of the
		// scratch home.
		assertTrue(uploaded(aca.getEacaAttatchment()).isFile());

		request.removeAllParameters();
		request.setParameter("eacaId", aca.getEacaId());
		request.setParameter("eacaName", "成果B" + RUN);
		request.setParameter("eacaGrade", "核心");
		// The update posts no file, so the attachment stays until the delete action below removes
		// it.
		EmpAcademyDWR dwr = run("/profile/empacademyUdate.action", "success");
		assertEquals("[修改(" + emp.getEmpName() + ")学术成果成功。]", dwr.getActionMessages().toString());

		request.removeAllParameters();
		request.setParameter("eacaId", aca.getEacaId());
		// The delete names the stored file, and afterwards both the row's reference and the file
		// on disk are expected to be gone.
		request.setParameter("fileFileName", aca.getEacaAttatchment());
		dwr = run("/profile/empAcademyAttachDelete.action", "success");
		assertEquals("[(" + emp.getEmpName() + ")附件删除成功。]", dwr.getActionMessages().toString());

		request.removeAllParameters();
		request.setParameter("empNameOrDistinctNo", emp.getEmpDistinctNo());
		EmpAcademyAction list = run("/profile/empAcademyAction.action", "success");
		assertEquals(1, list.getEacaList().size());
		Empacademy changed = list.getEacaList().get(0);
		assertEquals("成果B" + RUN, changed.getEacaName());
		assertEquals("核心", changed.getEacaGrade());
		assertNull(changed.getEacaAttatchment());
		assertFalse(uploaded(aca.getEacaAttatchment()).exists());
	}

	public void testDwrLoadsAndDeletesAcademy() throws Exception {
		Employee emp = employee("学术D", 1);
		Empacademy aca = add(emp, "成果D" + RUN);
		EmpAcademyDWR dwr = TestContext.bean("empAcademyDWR");
		assertEquals("成果D" + RUN, dwr.loadEmpacademy(aca.getEacaId()).getEacaName());
		// An empty id loads nothing.
		assertNull(dwr.loadEmpacademy(""));
		assertEquals("success", dwr.empacademyDel(aca.getEacaId()));
		assertNull(dao.loadObject(Empacademy.class, aca.getEacaId(), null));
	}
}
