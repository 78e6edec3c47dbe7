/*
 * Drives the monthly salary actions end to end against the database. setUp picks a random month
 * and signs in, payrollOf seeds a department, one employee, a four-item account version and a
 * salary config, and run and step post that month to an action and check its result, messages and
 * stored status. The tests walk the status from not initialised through initialise, submit, audit,
 * rework, lock and unlock. They also check that a step from the wrong status or with a malformed
 * month fails, that a formula dividing by an empty item stops the initialisation, and that the DWR
 * bean initialises and lists departments. Every run call reads the yearMonth field, so reassigning
 * it changes all later requests.
 */
package com.hr.compensation.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.compensation.bo.IEmpSalaryAcctversionBo;
import com.hr.compensation.bo.IEmpsalaryperiodBo;
import com.hr.compensation.domain.Empsalaryacct;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryacctversion;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarydatadef;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.opensymphony.xwork2.ActionProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The monthly pay run through struts.xml (and its DWR methods), signed in as the administrator, in
 * the company-wide mode of the seed (sys.salary.espd.init = 0). Each test works on a month of its
 * own far in the future, with an employee active only in that month.
 */
public class SearchSalaryAuditingTest extends ActionTestCase {

	/**
	 * Shared by setUp for the month and by the tests for the random suffix of each department
	 * name.
	 */
	private static final Random RANDOM = new Random();

	private IHibernateUtil dao;
	private IEmpsalaryperiodBo periodBo;
	/** "yyyy-MM" and "yyyyMM" of this test's month */
	private String yearMonth;
	private String ym;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		periodBo = TestContext.bean("empsalaryperiodBO");
		// The year falls in 2100..2899 and the month in 1..12; month 7 gives "-07" and month 11
		// gives "-11", so yearMonth always has the "yyyy-MM" form and ym, with the dash removed,
		// always has six digits.
		int year = 2100 + RANDOM.nextInt(800);
		int month = 1 + RANDOM.nextInt(12);
		yearMonth = year + (month < 10 ? "-0" : "-") + month;
		ym = yearMonth.replace("-", "");
		signIn();
	}

	/**
	 * A department with one employee active in this test's month, paid by an account whose items are
	 * basic salary (fixed, 10000 in the config), pre-tax income A1*1.0333 rounded to the yuan, tax
	 * A2*0.0345 rounded to the jiao and after-tax income A2-A3.
	 */
	private Department payrollOf(String name, String preTaxFormula) {
		Department dept = new Department();
		dept.setDepartmentName(name);
		dept.setDepartmentDesc(name);
		dept.setDepartmentStatus(1);
		dao.saveObject(dept);
		Employee emp = new Employee();
		emp.setEmpName(name + "员工");
		emp.setEmpDistinctNo(name);
		emp.setEmpStatus(1);
		emp.setEmpDeptNo(dept);
		// Joining on the first day and leaving on the last day of the test month makes the
		// employee active in that month only.
		emp.setEmpJoinDate(DateUtil.convYMToMonFirst(ym));
		emp.setEmpTerminateDate(DateUtil.convYMToMonEnd(ym));
		dao.saveObject(emp);

		Empsalaryacct esac = new Empsalaryacct();
		esac.setEsacName(name);
		Empsalaryacctversion esav = new Empsalaryacctversion();
		esav.setEsavEsac(esac);
		List<Empsalaryacctitems> items = new ArrayList<Empsalaryacctitems>();
		// Traced with the asserted figures: A1 is 10000, A2 is 10000*1.0333 = 10333, A3 is
		// 10333*0.0345 = 356.4885, kept as 356.5, and A4 is 10333-356.5 = 9976.5, the four values
		// testPayRunThroughItsSteps expects for the department's row.
		items.add(item(name + "基本工资", 1, 1, null, 0));
		items.add(item(name + "税前收入", 8, 2, preTaxFormula, 2));
		items.add(item(name + "所得税", 18, 2, "A2*0.0345", 1));
		items.add(item(name + "税后收入", 19, 2, "A2-A3", 0));
		((IEmpSalaryAcctversionBo) TestContext.bean("empsalaryacctversionBo")).addAcctVersion(esav, items);

		// Built from the employee's id and tied to the version added just above, so this employee
		// is paid by this account.
		Empsalaryconfig config = new Empsalaryconfig(emp.getId());
		config.setEmployee(emp);
		config.setEscEsavId(esav);
		config.setEscColumn1(new BigDecimal("10000.00"));
		dao.saveObject(config);
		return dept;
	}

	/**
	 * The data definition is saved before the item that points to it; the item keeps the data
	 * type, calc flag, formula and rounding exactly as passed.
	 */
	private Empsalaryacctitems item(String name, int dataType, int isCalc, String formula, int rounding) {
		Empsalarydatadef esdd = new Empsalarydatadef();
		esdd.setEsddName(name);
		esdd.setEsddDataType(dataType);
		dao.saveObject(esdd);
		Empsalaryacctitems item = new Empsalaryacctitems();
		item.setEsaiEsdd(esdd);
		item.setEsaiDataIsCalc(isCalc);
		item.setEsaiDataCalc(formula);
		item.setEsaiDataRounding(rounding);
		return item;
	}

	/**
	 * Old parameters are cleared first so that one call's values cannot carry into the next; each
	 * call sends the current yearMonth and an empty department/location filter, asserts the result
	 * name and returns the action for inspection.
	 */
	private SearchSalaryAuditing run(String action, String expected) throws Exception {
		request.removeAllParameters();
		request.setParameter("yearMonth", yearMonth);
		request.setParameter("dptOrLocIds", "");
		ActionProxy proxy = getActionProxy("/compensation/" + action + ".action");
		assertEquals(expected, proxy.execute());
		return (SearchSalaryAuditing) proxy.getAction();
	}

	/** Runs a step and checks its message and the month's status it leaves, on the page and stored. */
	private void step(String action, String message, int status) throws Exception {
		// Comparing against the list's toString means exactly this one message, and no other, must
		// be present.
		SearchSalaryAuditing page = run(action, "success");
		assertEquals("[" + message + "]", page.getActionMessages().toString());
		assertEquals(Integer.valueOf(status), page.getEspdStatus());
		// The stored status is read back by the "yyyyMM" key, so a page that shows the right
		// status without saving it still fails.
		assertEquals(Integer.valueOf(status), periodBo.getEspdStatusNew(ym));
	}

	public void testPayRunThroughItsSteps() throws Exception {
		String name = "薪资" + ym + "-" + RANDOM.nextInt(100000);
		Department dept = payrollOf(name, "A1*1.0333");

		// Before initialisation the page reports status 4 and a count of 0.
		SearchSalaryAuditing page = run("viewAllSalarypaidSubmit", "success");
		assertEquals("not initialised yet: the page offers the initialisation", Integer.valueOf(4), page.getEspdStatus());
		assertEquals(Integer.valueOf(0), page.getCompaplanCounts());

		// The expected text is built from yearMonth: substring(0, 4) is the year and substring(5)
		// the two-digit month, e.g. "07".
		step("initialization", "重新初始化" + yearMonth.substring(0, 4) + "年" + yearMonth.substring(5) + "月的薪资数据成功。", 0);

		page = run("viewAllSalarypaidSubmit", "success");
		// Picks this test's department out of the rows of every department listed for the month.
		SalaryPaidConverge row = null;
		for (SalaryPaidConverge r : page.getSalaryPaidConvergeList()) {
			if (dept.getId().equals(r.getDeptId())) {
				row = r;
			}
		}
		assertEquals(name, row.getDeptName());
		assertEquals(Integer.valueOf(1), row.getEmpCount());
		assertEquals(Integer.valueOf(0), row.getEspdStatus());
		// compareTo ignores scale, so a stored 10000.00 still matches 10000.
		assertEquals(0, new BigDecimal("10000").compareTo(row.getBasicSalary()));
		assertEquals(0, new BigDecimal("10333").compareTo(row.getIncomeBfTax()));
		assertEquals(0, new BigDecimal("356.5").compareTo(row.getTax()));
		assertEquals(0, new BigDecimal("9976.5").compareTo(row.getIncomeAfTax()));
		assertEquals("初始化", page.getSysLog().get(0).getSlAction());

		// Each step starts from the status the previous one left: submit 0 to 1, audit 1 to 2,
		// rework back to 0, lock 0 to 3 and unlock 3 back to 0.
		step("confirmSubmit", "薪资发放提交成功。", 1);
		step("auditing", "薪资发放审核成功。", 2);
		step("rework", "薪资发放退回重做成功。", 0);
		step("locked", "薪资发放已封账", 3);
		step("unLocked", "薪资发放已解封", 0);
	}

	public void testStepsNeedTheirStartingStatusAndAMonth() throws Exception {
		// With no period for the month, submit and lock still return "success" but carry a failure
		// error, and nothing gets stored.
		assertEquals("[薪资发放提交失败！]", run("confirmSubmit", "success").getActionErrors().toString());
		assertEquals("[薪资发放封账失败！]", run("locked", "success").getActionErrors().toString());
		assertNull("nothing was initialised", periodBo.getEspdStatusNew(ym));

		// After initialisation the status is 0, which is neither the status audit needs nor the
		// one unlock needs, so both fail and the status stays 0.
		payrollOf("薪资" + ym + "-" + RANDOM.nextInt(100000), "A1*1.0333");
		run("initialization", "success");
		assertEquals("[薪资发放审核失败！]", run("auditing", "success").getActionErrors().toString());
		assertEquals("[薪资发放解封失败！]", run("unLocked", "success").getActionErrors().toString());
		assertEquals(Integer.valueOf(0), periodBo.getEspdStatusNew(ym));

		// A slash instead of a dash makes the actions return "error" with the date-format message.
		yearMonth = "2100/05";
		assertEquals("[日期格式错误！]", run("auditing", "error").getActionErrors().toString());
		assertEquals("[日期格式错误！]", run("locked", "error").getActionErrors().toString());
	}

	public void testFormulaThatCannotBeComputedStopsTheInitialisation() throws Exception {
		String name = "薪资" + ym + "-" + RANDOM.nextInt(100000);
		// The account has only four items, so A5 has no value and the division fails.
		payrollOf(name, "A1/A5");
		// fail throws an AssertionFailedError, which is an Error and not an Exception, so the
		// catch below cannot swallow it.
		try {
			run("initialization", "success");
			fail("initialised although A5 is empty");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains(name + "员工的薪资项目" + name + "税前收入计算出错：除数为零"));
		}
		// The failed initialisation leaves no period stored for the month.
		assertNull(periodBo.getEspdStatusNew(ym));
	}

	public void testDwrInitialisesAndListsTheDepartmentsUntilLocked() throws Exception {
		Department dept = payrollOf("薪资" + ym + "-" + RANDOM.nextInt(100000), "A1*1.0333");
		run("viewAllSalarypaidSubmit", "success");
		// The DWR methods are called on the Spring bean directly; initPaidDWR answers with "SUCC:"
		// followed by the same message the initialization action gives.
		SearchSalaryAuditing dwr = TestContext.bean("searchSalaryAuditing");
		assertEquals("SUCC:重新初始化" + yearMonth.substring(0, 4) + "年" + yearMonth.substring(5) + "月的薪资数据成功。",
				dwr.initPaidDWR("", yearMonth));
		assertEquals(Integer.valueOf(0), periodBo.getEspdStatusNew(ym));

		// checkEspDept returns comma-separated ids; wrapping both sides in commas matches whole
		// ids only, so an id that merely contains this one does not count.
		assertTrue(("," + dwr.checkEspDept("initialization", yearMonth) + ",").contains("," + dept.getId() + ","));
		assertNull("the company mode has no department periods to submit", dwr.checkEspDept("confirmSubmit", yearMonth));
		// Locking the month empties the departments offered for initialisation.
		run("locked", "success");
		assertNull("a locked month cannot be initialised", dwr.checkEspDept("initialization", yearMonth));
	}
}
