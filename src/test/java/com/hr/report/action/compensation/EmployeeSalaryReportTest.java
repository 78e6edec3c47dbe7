/*
 * Builds a salary item placed at data sequence 2 of a fresh account version, then checks that the
 * salary analysis reads column 2 of that version's pay and config rows for a department of its
 * own. setUp saves the item, the version and the account item linking them before any test runs.
 * pay writes one monthly pay row whose column 1 holds a constant 1 that must not show up in any
 * figure.
 */
package com.hr.report.action.compensation;

import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryacctversion;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarydatadef;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.report.ReportTestCase;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 职工薪资分析: one salary item (column 2 of an account version) summed by department.
 */
public class EmployeeSalaryReportTest extends ReportTestCase {

	private Empsalarydatadef item;
	private Empsalaryacctversion version;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		item = new Empsalarydatadef();
		item.setEsddName(unique("基本工资"));
		item.setEsddDataType(1);
		dao.saveObject(item);
		version = new Empsalaryacctversion();
		dao.saveObject(version);
		Empsalaryacctitems acctItem = new Empsalaryacctitems();
		acctItem.setEsaiEsav(version);
		acctItem.setEsaiEsdd(item);
		// Sequence 2 is what ties the item to espColumn2 and escColumn2, which is where the
		// amounts below are written.
		acctItem.setEsaiDataSeq(2);
		dao.saveObject(acctItem);
	}

	private void pay(Employee emp, String yearMonth, String amount) {
		Empsalarypay pay = new Empsalarypay();
		pay.setEspEmpno(emp);
		pay.setEspDept(emp.getEmpDeptNo());
		pay.setEspEsavId(version);
		pay.setEspYearmonth(yearMonth);
		pay.setEspColumn1(new BigDecimal("1"));
		pay.setEspColumn2(new BigDecimal(amount));
		dao.saveObject(pay);
	}

	public void testSalaryPaidByMonthSummedOrAveraged() throws Exception {
		Department dept = department(unique("薪资部"), null);
		Employee first = employee(unique("甲"), dept, "2010-01-01");
		Employee second = employee(unique("乙"), dept, "2010-01-01");
		pay(first, "201102", "3000");
		pay(second, "201102", "5000");
		pay(first, "201103", "3200");

		EmployeeSalaryReport action = run("/report/empSalaryAnalyzeInit.action", "success");
		assertTrue(action.getItems().contains(item));

		String[] search = { "searchBean.departmentId", dept.getId(), "searchBean.empOrDept", "dept",
				"searchBean.selectType", "month", "searchBean.startDate", "2011-02-01",
				"searchBean.endDate", "2011-03-31", "searchBean.salaryItemId", item.getEsddId() };
		action = run("/report/empSalaryPayAnalyze.action", "success", search);
		Map<String, String> table = table(action.getChartJsonData());
		// The report has one column per month of the period, here February and March 2011.
		assertEquals("部门(下级),2011-02,2011-03", table.get(""));
		// February sums both employees, 3000 + 5000 = 8000, and March holds only the first
		// employee's 3200; the 1s in column 1 add nothing.
		assertEquals("8000.00,3200.00", table.get(dept.getDepartmentName()));
		assertEquals("8000.00,3200.00", table.get("总计"));

		String[] average = new String[search.length + 2];
		System.arraycopy(search, 0, average, 0, search.length);
		average[search.length] = "searchBean.computeMethod";
		average[search.length + 1] = "salaryAvg";
		// computeMethod salaryAvg averages over the rows of each month: February 8000 / 2 = 4000,
		// March 3200 / 1 = 3200. The last row is then 平均 instead of 总计.
		action = run("/report/empSalaryPayAnalyze.action", "success", average);
		table = table(action.getChartJsonData());
		assertEquals("4000.00,3200.00", table.get(dept.getDepartmentName()));
		assertEquals("4000.00,3200.00", table.get("平均"));
	}

	public void testSalaryConfigByGender() throws Exception {
		Department dept = department(unique("定薪部"), null);
		Employee man = employee(unique("男"), dept, "2010-01-01");
		Employee woman = employee(unique("女"), dept, "2010-01-01");
		woman.setEmpGender(0);
		dao.saveOrupdate(woman);
		for (Object[] config : new Object[][] { { man, "6000" }, { woman, "7000" } }) {
			Empsalaryconfig esc = new Empsalaryconfig();
			// The config row's id is the employee's id, so there is one row per employee.
			esc.setId(((Employee) config[0]).getId());
			esc.setEmployee((Employee) config[0]);
			esc.setEscEsavId(version);
			esc.setEscColumn2(new BigDecimal((String) config[1]));
			dao.saveObject(esc);
		}

		// no department chosen: only the form
		EmployeeSalaryReport action = run("/report/empSalaryAnalyze.action", "success");
		// Without searchBean.departmentId the action still answers success but builds no chart
		// data.
		assertNull(action.getChartJsonData());

		action = run("/report/empSalaryAnalyze.action", "success", "searchBean.departmentId", dept.getId(),
				"searchBean.selectType", "gender", "searchBean.salaryItemId", item.getEsddId());
		Map<String, String> table = table(action.getChartJsonData());
		assertEquals("部门(下级),男,女,总金额", table.get(""));
		// Gender 1 is the man with 6000 and gender 0 the woman with 7000; the last column adds
		// them to 13000.
		assertEquals("6000.00,7000.00,13000.00", table.get(dept.getDepartmentName()));
	}
}
