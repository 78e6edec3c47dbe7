/*
 * Tests HR contacts with an applier that belong to no application, and the resume pool's labels.
 * The save and delete actions answer with JSON written into the response, so they are run with a
 * null expected result. The test parses response.getContentAsString(), which holds only the latest
 * request's body because run() installs a fresh response each time. Label deletion is checked in
 * both cases: while an applier still carries the label, and after that applier is deleted.
 */
package com.hr.recruitment.action;

import com.hr.recruitment.RecruitTestCase;
import com.hr.recruitment.domain.RecruitLabel;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;

import net.sf.json.JSONObject;

/**
 * HR's contacts with an applier outside any application, and the labels of the resume pool.
 */
public class ContactAndLabelTest extends RecruitTestCase {

	public void testHrContactIsSavedAndDeleted() throws Exception {
		Recruitapplier applier = newApplier("吴十" + tag, "135" + tag);
		run("/recruitment/RecruitHRContactAddInit.action", "success");
		// A null expected result, since this action writes JSON instead of returning a result
		// name.
		run("/recruitment/saveRecruitHRContactForTable.action", null, "recruithrcontact.recacReca.id", applier.getId(),
				"recruithrcontact.recacType", "电话", "recruithrcontact.recacContent", "约面试",
				"recruithrcontact.recacRate", "1", "recruithrcontact.recacTime", "2020-03-01");
		// The JSON carries the signed-in user's name and the new contact's id, which is used to
		// load and later delete it.
		JSONObject saved = JSONObject.fromObject(response.getContentAsString());
		assertEquals("系统管理员", saved.getString("empName"));
		String id = saved.getString("recrId");
		Recruitappcontact contact = dao.loadObject(Recruitappcontact.class, id, null);
		assertEquals("约面试", contact.getRecacContent());
		// Saved outside any application, so the contact has no application link.
		assertNull(contact.getRecacReap());

		run("/recruitment/deleteRecruitHRContactForTable.action", null, "recruithrcontact.deleteIds", id);
		assertEquals(id, JSONObject.fromObject(response.getContentAsString()).getString("deleteIds"));
		// Clearing the session makes the next load read the database, not the cached contact.
		clearSession();
		assertNull(dao.loadObject(Recruitappcontact.class, id, null));
	}

	public void testHrContactsAreListedPerApplier() throws Exception {
		Recruitapplier applier = newApplier("郑一" + tag, "134" + tag);
		run("/recruitment/saveRecruitHRContactForTable.action", null, "recruithrcontact.recacReca.id", applier.getId(),
				"recruithrcontact.recacType", "邮件", "recruithrcontact.recacContent", "寄出职位说明");

		RecruitHRContactAction action = run("/recruitment/recruitHRContactAction.action", "success",
				"rehcBean.recacEmpName", "郑一" + tag);
		// Filtering by the applier's name finds the one contact saved above.
		assertEquals(1, action.getRehcList().size());
		action = run("/recruitment/applierInfo.action", "success", "rehcBean.recacReca.id", applier.getId());
		assertEquals("郑一" + tag, action.getApp().getRecaName());
		// The applier was entered with status 2, shown here as the 可用 label.
		assertEquals("可用", action.getEmpStatus());
		action = run("/recruitment/hrContact.action", "success", "rehcBean.recacReca.id", applier.getId());
		assertEquals("寄出职位说明", action.getRehcList().get(0).getRecacContent());
		// The contact types are a fixed list of three, independent of saved data.
		assertEquals("[电话, 邮件, 面谈]", action.getHrContactList().toString());
	}

	public void testLabelsAreSavedOnceAndDeletedWhenUnused() throws Exception {
		run("/recruitment/recruitBasicConfig.action", "success");
		run("/recruitment/saveRecruitLabel.action", null, "recruitLabel.recLabelName", "优秀" + tag);
		assertEquals("SUCC:“优秀" + tag + "”创建成功。", JSONObject.fromObject(response.getContentAsString()).getString("success"));
		run("/recruitment/saveRecruitLabel.action", null, "recruitLabel.recLabelName", "优秀" + tag);
		// A second save of the same name is refused under the "error" key with the
		// duplicate-record message, and no second label is made.
		assertEquals("FAIL:\"“优秀" + tag + "”\"有一条重复的记录！", JSONObject.fromObject(response.getContentAsString()).getString("error"));

		RecruitBasicConfig config = run("/recruitment/goToRecLabelPage.action", "success");
		RecruitLabel label = null;
		// The tag in the name picks this test's label out of every label listed.
		for (RecruitLabel l : config.getRecruitLabelList()) {
			if (("优秀" + tag).equals(l.getRecLabelName())) {
				label = l;
			}
		}
		assertNotNull(label);

		// A label an applier carries stays.
		Recruitapplier applier = newApplier("王二" + tag, "133" + tag);
		// The changeStatus operation with recaLabelId attaches the label to the applier.
		run("/recruitment/filterResume.action", "success", "page.operate", "changeStatus", "applierIds", applier.getId(),
				"recaLabelId", label.getId());
		run("/recruitment/deleteRecruitLabel.action", null, "recruitLabel.deleteIds", label.getId());
		// The delete is refused under "error" while an applier still carries the label.
		assertEquals("SUCC_AND_FAIL:优秀" + tag + "有招聘简历。删除不成功！",
				JSONObject.fromObject(response.getContentAsString()).getString("error"));
		// Deleting the applier frees the label, so the next delete succeeds.
		run("/recruitment/filterResume.action", "success", "page.operate", "delete", "applierIds", applier.getId());
		run("/recruitment/deleteRecruitLabel.action", null, "recruitLabel.deleteIds", label.getId());
		assertEquals("SUCC:优秀" + tag + "删除成功。<br>", JSONObject.fromObject(response.getContentAsString()).getString("success"));
	}
}
