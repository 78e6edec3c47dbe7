/*
 * Calls the data-clean actions through the Struts configuration as the signed-in administrator and
 * checks their messages and what remains stored. Rows are saved directly through the DAO, the
 * search actions read request parameters, and the card and mail cleaning methods are called
 * directly on an action produced by an init action.
 */
package com.hr.security.web.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Emailsend;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.examin.domain.Leaverequest;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.security.domain.base.BaseDataClean;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The data-clean pages through struts.xml, signed in as the administrator: flow data, clock
 * records and mails of a date range (the quit employees: DataCleanPagesTest).
 */
public class DataCleanActionTest extends ActionTestCase {

	private IHibernateUtil dao;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		// Every action in these tests runs under the administrator's session opened here.
		signIn();
	}

	/** An employee who has left (status 0), saved with the number. */
	public static Employee quitEmployee(IHibernateUtil dao, String no) {
		Employee emp = new Employee();
		emp.setEmpName("离职员工" + no);
		emp.setEmpDistinctNo(no);
		emp.setEmpJoinDate(new Date());
		emp.setEmpStatus(0);
		emp.setEmpTerminateDate(new Date());
		dao.saveObject(emp);
		return emp;
	}

	/**
	 * Executes the action at the URI, fails the test unless its result matches, and returns the
	 * action so its lists and messages can be read.
	 */
	private DataCleanAction run(String uri, String expected) throws Exception {
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		return (DataCleanAction) proxy.getAction();
	}

	/** The leave requests created in a date range are listed and deleted. */
	public void testFlowDataOfADateRangeIsCleaned() throws Exception {
		Employee emp = quitEmployee(dao, "DC-" + System.nanoTime());
		Leaverequest lr = new Leaverequest();
		lr.setLrId(MyTools.getUUID());
		lr.setLrNo(-1);
		lr.setLrStatus(2);
		lr.setLrEmpNo(emp);
		// Created on 2011-06-10, inside the June range searched below.
		lr.setLrCreateTime(DateUtil.parseDate("2011-06-10"));
		dao.saveObject(lr);

		request.setParameter("modelChoose", "LeaveOvertime");
		request.setParameter("begainCreate", "2011-06-01");
		request.setParameter("endCreate", "2011-06-30");
		// Filtering by the employee's number keeps other employees' June leave requests out of the
		// count, so exactly one is found.
		request.setParameter("empInfo", emp.getEmpDistinctNo());
		List<BaseDataClean> found = run("/security/searchFlowData.action", "success").getScanList();
		assertEquals(1, found.size());
		// The search parameters are cleared so the delete request carries only the chosen key.
		request.removeAllParameters();
		request.setParameter("deleteChoose", found.get(0).getDeleteKey());
		assertEquals("[成功删除1条记录。]", run("/security/datacleanFlow.action", "success").getActionMessages().toString());
		assertNull(dao.loadObject(Leaverequest.class, lr.getLrId(), null));
	}

	/** Clock records whose attendance day lies in the range (both ends included). */
	public void testCardDataOfADateRangeIsCleaned() throws Exception {
		Employee emp = quitEmployee(dao, "DC-" + System.nanoTime());
		// The first two days are the ends of the July range and are deleted; 2010-08-01 lies one
		// day after it and must remain.
		for (String day : new String[] { "2010-07-01", "2010-07-31", "2010-08-01" }) {
			Attdoriginaldata aod = new Attdoriginaldata();
			aod.setAttdEmp(emp);
			aod.setAodAttdDate(DateUtil.parseDate(day));
			aod.setAodCardTime(DateUtil.parseDate(day));
			dao.saveObject(aod);
		}
		DataCleanAction action = run("/security/datacleanOtherInit.action", "success");
		assertEquals("成功删除2条刷卡记录。", action.dataCleanCardData("2010-07-01", "2010-07-31"));
		DetachedCriteria dc = DetachedCriteria.forClass(Attdoriginaldata.class);
		dc.add(Restrictions.eq(Attdoriginaldata.PROP_ATTD_EMP + ".id", emp.getId()));
		// Only this employee's August record is left.
		assertEquals(1, dao.findByCriteria(dc).size());
	}

	public void testFlowSearchChecksItsInput() throws Exception {
		run("/security/datacleanFlowInit.action", "success");
		request.setParameter("modelChoose", "None");
		// A module of None is refused with the input result before any date is checked.
		assertEquals("[请设置查询模块！]", run("/security/searchFlowData.action", "input").getActionErrors().toString());

		request.setParameter("modelChoose", "LeaveOvertime");
		request.setParameter("begainCreate", "2012-03-02");
		request.setParameter("endCreate", "2012-03-01");
		// A start of 2012-03-02 after an end of 2012-03-01 is refused; the module set above stays
		// on the request.
		assertEquals("[创建开始日期不能大于结束日期！]", run("/security/searchFlowData.action", "input").getActionErrors().toString());

		request.setParameter("endCreate", "2012-03-03");
		// With the end moved to 2012-03-03 the same start passes, and a list, possibly empty,
		// comes back.
		assertNotNull(run("/security/searchFlowData.action", "success").getScanList());
	}

	public void testOldMailsAreDeleted() throws Exception {
		Emailsend mail = new Emailsend();
		mail.setEsTitle("data clean");
		mail.setEsCreateTime(DateUtil.parseDate("2011-05-10"));
		dao.saveObject(mail);
		DataCleanAction action = run("/security/datacleanOtherInit.action", "success");
		assertEquals("成功删除1条邮件记录。", action.dataCleanEmailData("2011-05-01", "2011-05-31"));
		// Repeating the same range finds nothing, because the call before deleted the mail.
		assertEquals("选定时间段内无邮件数据可以删除！", action.dataCleanEmailData("2011-05-01", "2011-05-31"));
		// The span from 2009-05-01 to 2011-05-31 is refused, since the range may not reach a year.
		assertEquals("选定的时间段大于等于一年，请重新选择！", action.dataCleanEmailData("2009-05-01", "2011-05-31"));
	}
}
