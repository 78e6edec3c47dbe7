/*
 * Tests the rules of the recruitment actions on applications made by the base class's
 * application() helper. An applier in interview can be neither recommended again nor deleted. A
 * failed interview ends the application and gives the applier the status chosen on the form. The
 * offer, contact and applier pages reject missing input. The refusals come back as action errors
 * while most results stay "success".
 */
package com.hr.recruitment.action;

import com.hr.recruitment.RecruitTestCase;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;

/**
 * The rules the recruitment jobs rest on: who may be recommended or deleted, what an interview
 * result does to the application and the applier, and the checks of the offer and contact pages.
 */
public class RecruitRulesTest extends RecruitTestCase {

	public void testAppliersInInterviewAreNeitherRecommendedNorDeleted() throws Exception {
		Recruitappplan app = application("褚一" + tag);
		String applierId = app.getReapReca().getId();
		// Recommending an applier already in interview yields "success" but records an error
		// naming its state.
		RecruitFilterResume pool = run("/recruitment/filterResume.action", "success", "page.operate", "recommendResume",
				"applierIds", applierId, "planId", app.getReapRecp().getId(), "recommendTime", "2020-02-01");
		assertEquals("[褚一" + tag + "(面试中)推荐失败！]", pool.getActionErrors().toString());

		pool = run("/recruitment/filterResume.action", "success", "page.operate", "delete", "applierIds", applierId);
		assertEquals("[褚一" + tag + "正在应聘，删除失败！]", pool.getActionErrors().toString());
		// The refused deletion leaves the applier at status 11.
		assertEquals(Integer.valueOf(11), applier("褚一" + tag).getRecaStatus());
	}

	public void testFailedInterviewEndsApplicationAndSetsApplierStatus() throws Exception {
		Recruitappplan app = application("卫二" + tag);
		// Without nextIntever the update returns "error".
		RecruitAppcontactAction action = run("/recruitment/updatNextIntever.action", "error", "reapId", app.getReapId());
		assertEquals("[更新卫二" + tag + "下轮面试失败！]", action.getActionErrors().toString());

		// Status 0 fails the interview; applierStatus 18 is the status the applier is given.
		run("/recruitment/addReccontact.action", "success", "reapId", app.getReapId(), "status", "0",
				"inteverContext", "不合适", "applierStatus", "18");
		clearSession();
		app = dao.loadObject(Recruitappplan.class, app.getReapId(), null);
		// A failed interview puts the application in phase 300 with no next interviewer.
		assertEquals(Integer.valueOf(300), app.getReapPhase());
		assertNull(app.getReapNextInterviewer());
		Recruitapplier applier = applier("卫二" + tag);
		assertEquals(Integer.valueOf(18), applier.getRecaStatus());
	}

	public void testOfferAndContactPagesCheckTheirInput() throws Exception {
		// Without reapIds the result is still "success", carrying the missing-record error.
		EmailSendForAppcontact offer = run("/recruitment/sendOffer.action", "success");
		assertEquals("[面试记录不存在！]", offer.getActionErrors().toString());
		// An empty applier id returns "input" with params_error.
		RecruitHRContactAction contacts = run("/recruitment/applierInfo.action", "input", "rehcBean.recacReca.id", "");
		assertEquals("[params_error]", contacts.getActionErrors().toString());
		ViewRecruitapplierAction view = run("/recruitment/viewRecruitapplierAction.action", "input");
		assertNull(view.getApplier());
	}
}
