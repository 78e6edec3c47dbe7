package com.hr.security.web.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Emailsend;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.util.Date;

/**
 * The data-clean pages through struts.xml, signed in as the administrator.
 */
public class DataCleanActionTest extends ActionTestCase {

	private IHibernateUtil dao;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		signIn();
	}

	private Employee quitEmployee(String no) {
		Employee emp = new Employee();
		emp.setEmpName("离职员工" + no);
		emp.setEmpDistinctNo(no);
		emp.setEmpJoinDate(new Date());
		emp.setEmpStatus(0);
		emp.setEmpTerminateDate(new Date());
		dao.saveObject(emp);
		return emp;
	}

	private DataCleanAction run(String uri, String expected) throws Exception {
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		return (DataCleanAction) proxy.getAction();
	}

	public void testQuitEmployeeIsFoundAndCleaned() throws Exception {
		Employee emp = quitEmployee("DC-9001");
		run("/security/datacleanInit.action", "success");

		request.setParameter("employeeId", "DC-9001");
		DataCleanAction action = run("/security/searchQuitEmp.action", "success");
		assertEquals(1, action.getQuitList().size());
		assertEquals(emp.getId(), action.getQuitList().get(0).getId());

		request.removeAllParameters();
		request.setParameter("delEmpIds", emp.getId());
		action = run("/security/datacleanEmp.action", "success");
		assertEquals("[成功清除1名离职员工的数据。]", action.getActionMessages().toString());
		assertNull(dao.loadObject(Employee.class, emp.getId(), null));
	}

	public void testFlowSearchChecksItsInput() throws Exception {
		run("/security/datacleanFlowInit.action", "success");
		request.setParameter("modelChoose", "None");
		assertEquals("[请设置查询模块！]", run("/security/searchFlowData.action", "input").getActionErrors().toString());

		request.setParameter("modelChoose", "LeaveOvertime");
		request.setParameter("begainCreate", "2012-03-02");
		request.setParameter("endCreate", "2012-03-01");
		assertEquals("[创建开始日期不能大于结束日期！]", run("/security/searchFlowData.action", "input").getActionErrors().toString());

		request.setParameter("endCreate", "2012-03-03");
		assertNotNull(run("/security/searchFlowData.action", "success").getScanList());
	}

	public void testOldMailsAreDeleted() throws Exception {
		Emailsend mail = new Emailsend();
		mail.setEsTitle("data clean");
		mail.setEsCreateTime(DateUtil.parseDate("2011-05-10"));
		dao.saveObject(mail);
		DataCleanAction action = run("/security/datacleanOtherInit.action", "success");
		assertEquals("成功删除1条邮件记录。", action.dataCleanEmailData("2011-05-01", "2011-05-31"));
		assertEquals("选定时间段内无邮件数据可以删除！", action.dataCleanEmailData("2011-05-01", "2011-05-31"));
		assertEquals("选定的时间段大于等于一年，请重新选择！", action.dataCleanEmailData("2009-05-01", "2011-05-31"));
	}
}
