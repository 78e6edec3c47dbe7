/*
 * Builds plans, appliers and their applications directly through dao, then runs the recruitment
 * report actions and reads the chart data as a table keyed by row label, with the header row under
 * the empty key. The vacancy report sums the expected numbers of plans in statuses 15 and 16 and
 * counts the appliers hired; the applier report counts all appliers, those who passed their last
 * interview and those hired, by channel, plan or department. The init actions must set the report
 * name on the search bean.
 */
package com.hr.report.action.recruitment;

import com.hr.configuration.domain.Department;
import com.hr.profile.domain.PositionBase;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.report.ReportTestCase;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;

import java.util.Date;
import java.util.Map;

/**
 * 招聘报表: vacancies of the published plans, appliers by channel, plan and department; the form
 * pages of the init actions.
 */
public class RecruitmentReportActionTest extends ReportTestCase {

	/**
	 * Saves a plan of the given department at the ROOT position, with a start date inside the
	 * search range used below.
	 */
	private Recruitplan plan(Department dept, int expect, int status) {
		Recruitplan plan = new Recruitplan();
		plan.setId(MyTools.getUUID());
		plan.setRecpNo(unique("RP"));
		plan.setRecpDepartmentNo(dept);
		plan.setRecpPbNo(dao.loadObject(PositionBase.class, ROOT, null));
		plan.setRecpNumberExpect(expect);
		plan.setRecpStatus(status);
		plan.setRecpStartDate(DateUtil.parseDate("2011-03-01"));
		dao.saveObject(plan);
		return plan;
	}

	/** An applier of the plan (as recommending him to the plan sets it) with the given status; his application. */
	private Recruitappplan applier(Recruitplan plan, Recruitchannel channel, int status) {
		Recruitapplier applier = new Recruitapplier();
		applier.setRecaName(unique("应聘"));
		applier.setRecaPhone(unique("139"));
		applier.setRecaChannelNo(channel);
		applier.setRecaStatus(status);
		// recaPlan and the Recruitappplan row saved next both tie the applier to the plan; the
		// returned application is what an interview record points to.
		applier.setRecaPlan(plan);
		dao.saveObject(applier);
		Recruitappplan appplan = new Recruitappplan();
		appplan.setReapId(MyTools.getUUID());
		appplan.setReapReca(applier);
		appplan.setReapRecp(plan);
		dao.saveObject(appplan);
		return appplan;
	}

	public void testVacanciesOfPublishedPlans() throws Exception {
		Department dept = department(unique("招聘部"), null);
		Recruitplan plan = plan(dept, 3, 15);
		plan(dept, 2, 16);
		// Status 16 counts as hired; status 11 does not.
		applier(plan, null, 16); // hired
		applier(plan, null, 11); // interviewed only
		plan(dept, 9, 1); // not published: not counted

		RecruitmentReportAction action = run("/report/recruitmentReportAction.action", "success");
		assertEquals("emptyJobAnalyze", action.getSearchBean().getSelectId());

		action = run("/report/emptyJobAnalyze.action", "success", "searchBean.departmentId", dept.getId(),
				"searchBean.startDate", "2011-01-01", "searchBean.endDate", "2011-12-31");
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("部门(下级),计划招聘者数,实际招聘者数,差额（计划-实际）", table.get(""));
		// Planned 3 + 2 = 5 from the two published plans, actual 1 for the status-16 applier,
		// difference 5 - 1 = 4.
		assertEquals("5,1,4", table.get(dept.getDepartmentName()));
	}

	public void testAppliersByChannel() throws Exception {
		Department dept = department(unique("渠道部"), null);
		Recruitplan plan = plan(dept, 2, 15);
		Recruitchannel channel = new Recruitchannel();
		channel.setRecchName(unique("网站"));
		dao.saveObject(channel);
		// Three appliers on the channel with statuses 16, 11 and 1, plus a fourth with status 11
		// below.
		for (int status : new int[] { 16, 11, 1 }) {
			applier(plan, channel, status);
		}
		Recruitappcontact passed = new Recruitappcontact(); // the one in interviews passed his last one
		passed.setRecacReap(applier(plan, channel, 11));
		// Rate 0 on his contact makes exactly one applier count under 通过面试.
		passed.setRecacRate(0);
		passed.setRecacLastChangeTime(new Date());
		dao.saveObject(passed);

		RecruitmentReportAction action = run("/report/applierAnalyze.action", "success", "searchBean.empOrDept", "channel",
				"searchBean.channelId", channel.getId());
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("招聘渠道,所有应聘,通过面试,录用人数", table.get(""));
		// every applier, those whose last interview passed, those hired (status 16)
		assertEquals("4,1,1", table.get(channel.getRecchName()));
		// With a single channel selected, the 总计 row equals that channel's row.
		assertEquals("4,1,1", table.get("总计"));

		// by plan and by department the same appliers; a plan whose appliers are none still gets its row
		Recruitplan empty = plan(dept, 1, 15);
		// Plan ids are joined with semicolons, and each row label is number-department-系统管理员.
		action = run("/report/applierAnalyze.action", "success", "searchBean.empOrDept", "plan",
				"searchBean.channelOrPlanIds", plan.getId() + ";" + empty.getId());
		table = table(action.getChartJsonData());
		assertEquals("4,1,1", table.get(plan.getRecpNo() + "-" + dept.getDepartmentName() + "-系统管理员"));
		// The plan without appliers still gets a row of zeros.
		assertEquals("0,0,0", table.get(empty.getRecpNo() + "-" + dept.getDepartmentName() + "-系统管理员"));
		action = run("/report/applierAnalyze.action", "success", "searchBean.empOrDept", "dept",
				"searchBean.departmentId", dept.getId());
		assertEquals("4,1,1", table(action.getChartJsonData()).get(dept.getDepartmentName()));
	}

	public void testInitPagesKeepTheSearchAndMarkTheReport() throws Exception {
		// Each init action sets selectId to its report's name and keeps the search fields it was
		// given, such as deptName.
		RecruitmentReportInitAction action = run("/report/emptyJobAnalyzeInit.action", "success");
		assertEquals("emptyJobAnalyze", action.getSearchBean().getSelectId());
		assertNotNull(action.getEmptypeList());

		action = run("/report/applierByChannelAnalyzeInit.action", "success", "searchBean.deptName", "渠道");
		assertEquals("applierByChannelAnalyze", action.getSearchBean().getSelectId());
		assertEquals("渠道", action.getSearchBean().getDeptName());

		assertEquals("applierByDeptAnalyze", ((RecruitmentReportInitAction) run("/report/applierByDeptAnalyzeInit.action",
				"success")).getSearchBean().getSelectId());
		assertEquals("applierByPlanAnalyze", ((RecruitmentReportInitAction) run("/report/applierByPlanAnalyzeInit.action",
				"success")).getSearchBean().getSelectId());
	}
}
