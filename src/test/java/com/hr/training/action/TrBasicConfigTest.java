/*
 * Drives the training-settings actions the way the settings pages do. Each save or delete request
 * is run, and its written reply is searched for a success or failure text. The matching list page
 * is then run to find the saved entry by its name. Deletes are tried in an order that shows the
 * refusal for an organisation still used by an instructor. Another test calls the DWR helper that
 * fills the instructor form from an employee and reads the answer by array position.
 */
package com.hr.training.action;

import com.hr.TestContext;
import com.hr.profile.domain.Employee;
import com.hr.training.TrainingTestCase;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.TrOrg;
import com.hr.training.domain.Trclass;
import com.hr.training.domain.Trtype;
import com.hr.util.DateUtil;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * The training settings: types, classes, organisations and instructors are saved and deleted by
 * the pages' requests (which answer in JSON) and listed on their pages.
 */
public class TrBasicConfigTest extends TrainingTestCase {

	public void testSettingsAreSavedListedAndDeleted() throws Exception {
		run("/training/trBasicConfig.action", "success");

		run("/training/saveTrt.action", null, "trtype.trtName", "种类" + tag, "trtype.trtDesc", "说明");
		// The save answers in text, not with a checked result name, so success is read from
		// written().
		assertTrue(written().contains("SUCC:“种类" + tag + "”创建成功。"));
		TrBasicConfig page = run("/training/goTrtPage.action", "success");
		Trtype type = find(page.getTrtList(), "trtName", "种类" + tag);
		assertEquals("说明", type.getTrtDesc());

		run("/training/saveTrcl.action", null, "trclass.trclName", "形式" + tag);
		page = run("/training/goTrclPage.action", "success");
		Trclass trcl = find(page.getTrclList(), "trclName", "形式" + tag);

		run("/training/saveTro.action", null, "trOrg.troName", "机构" + tag, "trOrg.troAddress", "上海");
		page = run("/training/goTroPage.action", "success");
		TrOrg org = find(page.getTroList(), "troName", "机构" + tag);
		assertEquals("上海", org.getTroAddress());

		// The instructor points to its organisation by id through trinsTroIdAttrId, and its birth
		// date is sent as yyyy-MM-dd text. The list page must hand both back as an organisation
		// object and a Date.
		run("/training/saveTrins.action", null, "trInstructor.trinsName", "讲师" + tag, "trInstructor.trinsCat", "1",
				"trInstructor.trinsTroIdAttrId", org.getTroId(), "trInstructor.trinsDesc", "资深讲师",
				"trInstructor.trinsBirthDateAttr", "1970-05-01");
		assertTrue(written().contains("SUCC:“讲师" + tag + "”创建成功。"));
		page = run("/training/goTrinsPage.action", "success");
		TrInstructor ins = find(page.getTrinsList(), "trinsName", "讲师" + tag);
		assertEquals(org.getTroId(), ins.getTrinsTroId().getTroId());
		assertEquals("1970-05-01", DateUtil.formatDate(ins.getTrinsBirthDate()));

		// the organisation has an instructor, so only the instructor and the class go
		run("/training/deleteTro.action", null, "trOrg.deleteIds", org.getTroId());
		// The organisation is deleted while its instructor still refers to it, so the refusal is
		// expected here. Its record must still exist at the end of the test.
		assertTrue(written().contains("机构" + tag + "有培训讲师。删除不成功！"));
		run("/training/deleteTrins.action", null, "trInstructor.deleteIds", ins.getTrinsId());
		assertTrue(written().contains("讲师" + tag + "删除成功。"));
		run("/training/deleteTrcl.action", null, "trclass.deleteIds", trcl.getTrclId());
		run("/training/deleteTrt.action", null, "trtype.deleteIds", type.getTrtNo());
		// Clearing the session makes the loads below read the database instead of objects held
		// from before the deletes.
		clearSession();
		assertNull(dao.loadObject(Trclass.class, trcl.getTrclId(), null));
		assertNull(dao.loadObject(Trtype.class, type.getTrtNo(), null));
		assertNotNull(dao.loadObject(TrOrg.class, org.getTroId(), null));
	}

	public void testSettingsAreChecked() throws Exception {
		run("/training/saveTrt.action", null, "trtype.trtName", "种类" + tag);
		run("/training/saveTrt.action", null, "trtype.trtName", "种类" + tag);
		// Only the second save of the same name fails. The expected text holds escaped quotation
		// marks exactly as they appear in the written reply.
		assertTrue(written().contains("FAIL:\\\"“种类" + tag + "”\\\"有一条重复的记录！"));
		run("/training/saveTrt.action", null, "trtype.trtName", "");
		assertTrue(written().contains("FAIL:培训种类名称 必须填写！"));
		// the seed's type has a course
		run("/training/deleteTrt.action", null, "trtype.deleteIds", TYPE);
		assertTrue(written().contains("内部培训有培训计划。删除不成功！"));
		// an outside instructor belongs to an organisation
		run("/training/saveTrins.action", null, "trInstructor.trinsName", "外聘" + tag, "trInstructor.trinsCat", "1",
				"trInstructor.trinsDesc", "外聘讲师");
		assertTrue(written().contains("FAIL:所属机构 必须填写！"));
	}

	public void testInstructorFormAsksEmployeeByDwr() throws Exception {
		Employee emp = employee("内训师" + tag);
		emp.setEmpGender(1);
		emp.setEmpBirthDate(DateUtil.parseDate("1980-02-03"));
		emp.setEmpEmail("trainer@example.com");
		dao.saveOrupdate(emp);
		TrBasicConfig dwr = TestContext.bean("trBasicConfig");
		// The test relies on index 0 of the returned array being the gender, index 1 the birth
		// date as yyyy-MM-dd, and index 7 the e-mail.
		String[] data = dwr.dwrEmpById(emp.getId());
		assertEquals("1", data[0]);
		assertEquals("1980-02-03", data[1]);
		assertEquals("trainer@example.com", data[7]);
		// The seed's administrator is looked up by its fixed id and is expected to have gender 1
		// as well.
		assertEquals("the seed's administrator", "1", dwr.dwrEmpById("00000000000000000000000000000001")[0]);
	}

	/** The entry of the list whose property prop is the given name. */
	private static <T> T find(List<T> list, String prop, String name) throws Exception {
		// Each property is read reflectively, so prop must name a readable bean property. An entry
		// whose property is null never matches, since equals is called on name.
		for (T item : list) {
			if (name.equals(PropertyUtils.getProperty(item, prop))) {
				return item;
			}
		}
		// fail throws, so the return below it is reached only by the compiler's analysis.
		fail(name + " not listed");
		return null;
	}
}
