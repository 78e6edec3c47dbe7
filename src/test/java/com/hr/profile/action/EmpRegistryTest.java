/*
 * Registered qualifications are added through the upload action, and each one is found by
 * speciality within a March 2010 date window. A test then changes the speciality and chart number,
 * removes the attachment, searches by distinct number, and exports the same search as Excel.
 * Removing the attachment under a file name that differs from the stored one is refused with a
 * parameter error. The DWR bean loads a record, and its delete removes both the row and the file.
 */
package com.hr.profile.action;

import com.hr.TestContext;
import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;
import com.opensymphony.xwork2.ActionProxy;

/**
 * Registered qualifications: added, changed and their attachment removed through the upload
 * forms, searched and exported on the list page, loaded and deleted by DWR.
 */
public class EmpRegistryTest extends ProfileTestCase {

	/**
	 * Adds one qualification through the upload action and returns the only row that the
	 * speciality search within the window finds.
	 */
	private Empregistry add(Employee emp, String speciality) throws Exception {
		request.setParameter("empNo", emp.getId());
		request.setParameter("empRegistry.eregSpeciality", speciality);
		request.setParameter("empRegistry.eregQualifyNo", "Q-" + RUN);
		request.setParameter("empRegistry.eregRegisterDate", "2010-03-15");
		ActionProxy proxy = upload("/profile/empRegistryAdd.action", "cert.png");
		assertEquals("success", proxy.execute());
		assertEquals("[添加(" + emp.getEmpName() + ")注册执业资格成功]", ((EmpRegistryDWR) proxy.getAction()).getActionMessages().toString());
		request.removeAllParameters();
		request.setParameter("empReg.eregSpeciality", speciality);
		// The window covers March 2010, which contains the posted register date 2010-03-15.
		request.setParameter("empReg.eregRegisterStartDate", "2010-03-01");
		request.setParameter("empReg.eregRegisterEndDate", "2010-03-31");
		EmpRegistryAction list = run("/profile/empRegistryAction.action", "success");
		assertEquals(1, list.getEregList().size());
		return list.getEregList().get(0);
	}

	public void testRegistryIsAddedChangedExportedAndItsAttachmentRemoved() throws Exception {
		Employee emp = employee("执业", 1);
		Empregistry ereg = add(emp, "建筑" + RUN);
		assertEquals("Q-" + RUN, ereg.getEregQualifyNo());
		assertTrue(uploaded(ereg.getEregAttachment()).isFile());

		request.removeAllParameters();
		request.setParameter("empRegistry.eregId", ereg.getEregId());
		request.setParameter("empRegistry.eregSpeciality", "结构" + RUN);
		request.setParameter("empRegistry.eregChartNo", "高级");
		// The update posts no file, so the attachment stays for the delete checks below.
		EmpRegistryDWR dwr = run("/profile/eregUpdate.action", "success");
		assertEquals("[更新(" + emp.getEmpName() + ")注册执业资格成功。]", dwr.getActionMessages().toString());

		request.removeAllParameters();
		request.setParameter("eregId", ereg.getEregId());
		// A file name other than the stored attachment's is refused; the next request, with the
		// stored name, succeeds.
		request.setParameter("fileFileName", "other.png");
		dwr = run("/profile/empRegistryAttachDelete.action", "error");
		assertEquals("[参数传递错误！]", dwr.getActionErrors().toString());
		request.setParameter("fileFileName", ereg.getEregAttachment());
		dwr = run("/profile/empRegistryAttachDelete.action", "success");
		assertEquals("[(" + emp.getEmpName() + ")附件删除成功。]", dwr.getActionMessages().toString());
		assertFalse(uploaded(ereg.getEregAttachment()).exists());

		request.removeAllParameters();
		request.setParameter("empNameOrDistinctNo", emp.getEmpDistinctNo());
		EmpRegistryAction list = run("/profile/empRegistryAction.action", "success");
		assertEquals(1, list.getEregList().size());
		Empregistry changed = list.getEregList().get(0);
		assertEquals("结构" + RUN, changed.getEregSpeciality());
		assertEquals("高级", changed.getEregChartNo());
		assertNull(changed.getEregAttachment());

		// The search parameters are still set, so the export covers the same single row and
		// returns download.
		request.setParameter("searchOrExport", "export");
		list = run("/profile/empRegistryAction.action", "download");
		assertEquals("application/vnd.ms-excel", list.getContentType());
		assertTrue(response.getContentAsByteArray().length > 0);
	}

	public void testDwrLoadsAndDeletesRegistry() throws Exception {
		Empregistry ereg = add(employee("执业D", 1), "测绘" + RUN);
		EmpRegistryDWR dwr = TestContext.bean("empRegistryDWR");
		assertEquals("测绘" + RUN, dwr.loadEreg(ereg.getEregId()).getEregSpeciality());
		assertEquals("success", dwr.eregDelete(ereg.getEregId()));
		assertNull(dao.loadObject(Empregistry.class, ereg.getEregId(), null));
		// Deleting through DWR also removes the stored file.
		assertFalse(uploaded(ereg.getEregAttachment()).exists());
	}
}
