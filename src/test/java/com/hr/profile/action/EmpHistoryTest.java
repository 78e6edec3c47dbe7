/*
 * Each test saves one history row for a new employee directly through its BO bean. It then finds
 * the row through the list action and checks that a narrowed search finds nothing. The education
 * search is bounded by dates. The job search goes by company name and is run again with
 * searchOrExport=export to get an Excel download. The relation search goes by employee name and
 * relationship.
 */
package com.hr.profile.action;

import com.hr.TestContext;
import com.hr.profile.ProfileTestCase;
import com.hr.profile.bo.IEmpEduHisBo;
import com.hr.profile.bo.IEmpJobHisBo;
import com.hr.profile.bo.IEmpRelationsBo;
import com.hr.profile.domain.Emphistoryedu;
import com.hr.profile.domain.Emphistoryjob;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emprelations;
import com.hr.util.DateUtil;

import java.util.Date;

/**
 * The search pages of an employee's education, jobs and relations (rows saved through their BOs);
 * the job list is also exported through its export model.
 */
public class EmpHistoryTest extends ProfileTestCase {

	public void testEducationIsFoundWithinPeriod() throws Exception {
		Employee emp = employee("教育", 1);
		Emphistoryedu edu = new Emphistoryedu();
		edu.setEmployee(emp);
		edu.setEheSchool("大学" + RUN);
		edu.setEheDateStart(DateUtil.parseDate("2001-09-01"));
		edu.setEheDateEnd(DateUtil.parseDate("2005-07-01"));
		edu.setEheLastChangeTime(new Date());
		((IEmpEduHisBo) TestContext.bean("empEduHisBo")).insert(edu);

		// The search window equals the saved period exactly, 2001-09-01 to 2005-07-01, so the row
		// is found.
		request.setParameter("empNameOrDistinctNo", emp.getEmpDistinctNo());
		request.setParameter("empHistoryEdu.eheDateStart", "2001-09-01");
		request.setParameter("empHistoryEdu.eheDateEnd", "2005-07-01");
		EmpEduHisAction action = run("/profile/empEduHisAction.action", "success");
		assertEquals(1, action.getEheList().size());
		assertEquals("大学" + RUN, action.getEheList().get(0).getEheSchool());

		// With only the start moved to 2002-01-01, later than the saved start, the same row is no
		// longer found.
		request.setParameter("empHistoryEdu.eheDateStart", "2002-01-01");
		assertEquals(0, ((EmpEduHisAction) run("/profile/empEduHisAction.action", "success")).getEheList().size());
	}

	public void testJobsAreFoundAndExported() throws Exception {
		Employee emp = employee("经历", 1);
		Emphistoryjob job = new Emphistoryjob();
		job.setEmployee(emp);
		job.setEhjCompany("公司" + RUN);
		job.setEhjPosition("工程师");
		job.setEhjLastChangeTime(new Date());
		((IEmpJobHisBo) TestContext.bean("empJobHisBo")).insert(job);

		request.setParameter("emphjob.ehjCompany", "公司" + RUN);
		EmpJobHisAction action = run("/profile/empJobHisAction.action", "success");
		assertEquals(1, action.getEhjList().size());
		assertEquals("工程师", action.getEhjList().get(0).getEhjPosition());

		// The same search with export returns download, with an Excel content type and a non-empty
		// body.
		request.setParameter("searchOrExport", "export");
		action = run("/profile/empJobHisAction.action", "download");
		assertEquals("application/vnd.ms-excel", action.getContentType());
		assertTrue(response.getContentAsByteArray().length > 0);
	}

	public void testRelationsAreFoundByRelationship() throws Exception {
		Employee emp = employee("联系", 1);
		Emprelations rel = new Emprelations();
		rel.setEmployee(emp);
		rel.setErelName("联系人" + RUN);
		rel.setErelRelationship("配偶");
		rel.setErelLastChangeTime(new Date());
		((IEmpRelationsBo) TestContext.bean("empRelationsBo")).insert(rel);

		// The employee name is used here, where the education test searches by distinct number.
		request.setParameter("empNameOrDistinctNo", emp.getEmpName());
		request.setParameter("erelRelationship", "配偶");
		EmpRelationAction action = run("/profile/empRelationAction.action", "success");
		assertEquals(1, action.getErelList().size());
		assertEquals("联系人" + RUN, action.getErelList().get(0).getErelName());

		// A different relationship finds no rows, so the relationship filter takes effect.
		request.setParameter("erelRelationship", "父亲");
		assertEquals(0, ((EmpRelationAction) run("/profile/empRelationAction.action", "success")).getErelList().size());
	}
}
