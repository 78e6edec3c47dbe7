/*
 * Tests the course of an application to a hiring plan. The base class's application() helper
 * recommends a new applier to an approved plan whose only interviewer is the administrator.
 * Interview records are added with a status parameter: 1 for a next round, 2 for passed. The
 * records are then edited, annotated and searched, and the phase codes the application passes
 * through are checked. Other tests register findApplan under the recruitment authority, manage
 * applications from the interviewer's pages, and call the recruitplanAdd bean's DWR methods
 * directly. The private helpers reload data after clearing the Hibernate session, so assertions
 * see what the requests saved.
 */
package com.hr.recruitment.action;

import com.hr.TestContext;
import com.hr.recruitment.RecruitTestCase;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;

import java.util.List;

/**
 * Applications to a hiring plan: recommending appliers, the interviewer's list, interview records
 * and notes, and the plan's interviewers by DWR.
 */
public class InterviewTest extends RecruitTestCase {

	public void testRecommendedApplierIsInterviewed() throws Exception {
		Recruitappplan app = application("赵六" + tag);
		// Phase 100 is where a fresh recommendation starts, with the administrator as the next
		// interviewer.
		assertEquals(Integer.valueOf(100), app.getReapPhase());
		assertEquals(ADMIN, app.getReapNextInterviewer().getId());
		// Recommendation moves the applier to status 11.
		assertEquals(Integer.valueOf(11), app.getReapReca().getRecaStatus());

		RecruitAppcontactAction detail = run("/recruitment/recruitappcontactDetail.action", "success",
				"reapId", app.getReapId(), "reapRecpId", app.getReapRecp().getId());
		// The recommendation itself wrote the first contact record.
		assertEquals("初选简历", detail.getAppcontact().get(0).getRecacContent());
		// One interviewer, the administrator that application() added through addRecpInter.
		assertEquals(1, detail.getViewerList().size());

		// Next round, then passed.
		RecruitAppcontactAction action = run("/recruitment/addReccontact.action", "success", "reapId", app.getReapId(),
				"status", "1", "inteverContext", "基础扎实", "recacType", "面谈", "nextIntever", ADMIN,
				"nextInteverTime", "2020-02-03 10:00");
		// Status 1 with nextIntever schedules another round for the administrator.
		assertEquals("[添加(赵六" + tag + ")面试记录成功！]", action.getActionMessages().toString());
		// Status 2 records the pass, which moves the application to phase 200.
		run("/recruitment/addReccontact.action", "success", "reapId", app.getReapId(), "status", "2", "inteverContext", "通过");
		List<Recruitappcontact> contacts = contacts(app);
		// Three records in order: the start, round 1 and the pass.
		assertEquals("[发起流程, 第1轮面试, 面试通过]", phases(contacts));
		assertEquals(Integer.valueOf(200), application(app).getReapPhase());

		// Index 1 is the round-1 record, following the order phases() printed.
		String id = contacts.get(1).getId();
		action = run("/recruitment/updateAppcontact.action", "success", "id", id, "inteverTime", "2020-02-03 11:00", "inteverContext", "基础很扎实");
		assertEquals("[修改(赵六" + tag + ")面试记录成功！]", action.getActionMessages().toString());
		action = run("/recruitment/addAppcontactNote.action", "success", "id", id, "recacNote", "可以培养");
		assertEquals("[增加(赵六" + tag + ")注释成功！]", action.getActionMessages().toString());
		// addNoteInit is called as a plain method and returns the stored note text.
		assertEquals("可以培养", action.addNoteInit(id));

		action = run("/recruitment/updatNextIntever.action", "success", "reapId", app.getReapId(), "nextIntever", ADMIN,
				"nextInteverTime", "2020-02-05 09:30");
		assertEquals("[更新(赵六" + tag + ")下轮面试成功！]", action.getActionMessages().toString());

		action = run("/recruitment/recruitAppcontactAction.action", "success", "contact.recacReap.reapReca.recaName", "赵六" + tag);
		// The search by applier name finds the same three records the manage page lists.
		assertEquals(3, action.getAppcontact().size());
		RecruitAppcontactManage manage = run("/recruitment/recruitAppcontactManage.action", "success", "reapId", app.getReapId());
		assertEquals(3, manage.getReccontactList().size());
	}

	public void testInterviewerManagesApplications() throws Exception {
		// Without this registration findApplan would run unguarded and apply no authority
		// condition.
		guardedByRecruitment("findApplan");
		Recruitappplan app = application("钱七" + tag);
		RecruitResumeManage manage = run("/recruitment/resumeManageHR.action", "success", "rrb.appplan.reapReca.recaName", "钱七" + tag);
		assertEquals(1, manage.getRrb().getAppplanList().size());

		manage = run("/recruitment/findApplan.action", "success", "appId", app.getReapRecp().getId(), "status", "15");
		// One applier is recommended to the plan so far.
		assertEquals(1, manage.getRecommendApplier());
		assertEquals(app.getReapRecp().getRecpNo(), manage.getRPlan().getRecpNo());
		assertEquals("系统管理员", manage.getRPlan().getRecpInters());
		assertEquals(1, manage.getRrb().getAppplanList().size());

		// A second applier recommended from the plan's page
		Recruitapplier other = newApplier("孙八" + tag, "136" + tag);
		manage = run("/recruitment/recommendResume.action", "success", "appId", app.getReapRecp().getId(),
				"recommendId", other.getId(), "recommendTime", "2020-02-02");
		assertEquals("[孙八" + tag + "推荐成功！]", manage.getActionMessages().toString());

		// The parameter name changeStaus is the one the action reads; 200 is the passed phase.
		manage = run("/recruitment/changeAppplanStatus.action", "success", "reapId", app.getReapId(), "changeStaus", "200",
				"changeStatusMsg", "面试通过");
		assertEquals("[钱七" + tag + "(" + app.getReapRecp().getRecpNo() + ")改变状态成功。]", manage.getActionMessages().toString());
		manage = run("/recruitment/changeRecommend.action", "success", "reapId", app.getReapId(), "recommendId", ADMIN);
		assertEquals("[钱七" + tag + "(" + app.getReapRecp().getRecpNo() + ")改变招聘者成功。]", manage.getActionMessages().toString());

		// A passed application is kept; the other one is taken back and its applier is free again.
		Recruitappplan second = application(applier("孙八" + tag));
		// Both applications are deleted in one request as a comma-separated id list.
		manage = run("/recruitment/deleteAppplan.action", "success", "reapId", app.getReapId() + "," + second.getReapId());
		String no = app.getReapRecp().getRecpNo();
		// The passed application is refused while the other is deleted, and each outcome gets its
		// own message.
		assertEquals("[删除钱七" + tag + "面试编号" + no + "失败！]", manage.getActionErrors().toString());
		assertEquals("[删除孙八" + tag + "面试编号" + no + "成功。]", manage.getActionMessages().toString());
		// Taking back the application returns its applier to status 2, the status it was entered
		// with.
		assertEquals(Integer.valueOf(2), applier("孙八" + tag).getRecaStatus());

		run("/recruitment/resumeManageDetail.action", "success");
	}

	public void testPlanInterviewersAndRecommendationsByDwr() throws Exception {
		Recruitappplan app = application("周九" + tag);
		RecruitplanAdd dwr = TestContext.bean("recruitplanAdd");
		String planId = app.getReapRecp().getId();
		assertEquals(ADMIN, dwr.getInterviewerByrecpId(planId).get(0).getRepiInterviewer().getId());
		assertEquals(ADMIN, dwr.dwrGetInterviewer(ADMIN, "", "").get(0).getId());
		assertEquals("true", dwr.checkAuthor(ADMIN));
		assertEquals(ADMIN + "&系统管理员", dwr.dwrRecommend(app.getReapId()));
		// With "all", an applier already in interview is still offered, named with its phone
		// number.
		assertTrue(dwr.recommendApplier("all", "周九" + tag).contains("name:'周九" + tag + "(139" + tag + ")'"));
		// Only appliers free to be recommended, unless all are asked for.
		assertEquals("[]", dwr.recommendApplier("", "周九" + tag));

		// Removing the only interviewer leaves the plan with none.
		dwr.deleteRecpInter(planId, ADMIN);
		assertTrue(dwr.getInterviewerByrecpId(planId).isEmpty());
	}

	/**
	 * Reads the application's contact records through the manage page, in the order that page
	 * returns them.
	 */
	private List<Recruitappcontact> contacts(Recruitappplan app) throws Exception {
		RecruitAppcontactManage manage = run("/recruitment/recruitAppcontactManage.action", "success", "reapId", app.getReapId());
		return manage.getReccontactList();
	}

	/**
	 * Joins the phases as "[a, b]": a separator goes in only once something follows the opening
	 * bracket, e.g. two phases give "[发起流程, 第1轮面试]".
	 */
	private String phases(List<Recruitappcontact> contacts) {
		StringBuilder sb = new StringBuilder("[");
		for (Recruitappcontact c : contacts) {
			sb.append(sb.length() > 1 ? ", " : "").append(c.getRecacPhase());
		}
		return sb.append("]").toString();
	}

	private Recruitappplan application(Recruitappplan app) {
		// Cleared first so the load returns the saved phase, not a cached one.
		clearSession();
		return dao.loadObject(Recruitappplan.class, app.getReapId(), null);
	}

	/** The application of an applier recommended from the plan's page. */
	@SuppressWarnings("unchecked")
	private Recruitappplan application(Recruitapplier applier) {
		org.hibernate.criterion.DetachedCriteria dc = org.hibernate.criterion.DetachedCriteria.forClass(Recruitappplan.class);
		dc.add(org.hibernate.criterion.Restrictions.eq(Recruitappplan.PROP_REAP_RECA + ".id", applier.getId()));
		// Takes the first match without clearing the session; get(0) throws when the applier has
		// no application.
		return (Recruitappplan) dao.findByCriteria(dc).get(0);
	}
}
