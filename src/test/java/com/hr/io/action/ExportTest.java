/*
 * Tests the Excel downloads by reading each produced workbook back with jxl. One list export goes
 * through the job-history action with searchOrExport=export, and the error paths of
 * BaseDownloadAction.downloadToExcel are covered. Two sheets come from customer exits run by
 * BaseAction.execUserExit, and four export handlers are passed straight to BaseAction.download.
 * Each test enters its own rows, with numbers and names suffixed by RUN, then checks header titles
 * and cells by (column, row). The exit rows are switched on only around the call and set back to 0
 * in a finally block.
 */
package com.hr.io.action;

import com.hr.base.BaseAction;
import com.hr.base.BaseDownloadAction;
import com.hr.compensation.action.SalaryConfigAssist;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Location;
import com.hr.configuration.domain.Userexit;
import com.hr.examin.action.beans.LeaveBalanceCalcBean;
import com.hr.examin.domain.AttendDailyDetailBean;
import com.hr.examin.domain.Leavebalance;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.TiaoxiuBean;
import com.hr.exportfile.AttendDailyDetail;
import com.hr.exportfile.ExportLeavebalance;
import com.hr.exportfile.ExportSalaryConfig;
import com.hr.exportfile.ExportTiaoxiu;
import com.hr.profile.domain.Empcontract;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;
import com.opensymphony.xwork2.ActionProxy;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * The Excel exports: a list through its export model (BaseDownloadAction.downloadToExcel, here
 * the job history list of the profile module), and the export handlers of com.hr.exportfile,
 * handed to BaseAction.download on rows of their modules. The person-change sheet and the contract
 * sheet have callers (the customer exits Replay and Wisstk); the others are run on their own.
 */
public class ExportTest extends IoTestSupport {

	/**
	 * Shared by the tests that call download or execUserExit; sheetOf reads the workbook from this
	 * action's input stream, so each test reads the file its own call just built.
	 */
	private BaseAction action = new BaseAction();

	private Sheet sheetOf(BaseAction action, int index) throws Exception {
		// The action keeps its last download as an input stream; index 0 is the first sheet, and
		// the returned Sheet is addressed as getCell(column, row).
		return Workbook.getWorkbook(action.getInputStream()).getSheet(index);
	}

	/** An employee with a position base, as the handlers show both. */
	private Employee employeeWithPost(String prefix) {
		Employee emp = employee(prefix);
		// The position belongs to the employee's own department and is stored before it is
		// attached, after which the employee is updated to point at it.
		PositionBase pb = new PositionBase();
		pb.setPbName("岗位" + RUN);
		pb.setPbDeptId(emp.getEmpDeptNo());
		pb.setPbStatus(1);
		pb.setPbInCharge(0);
		dao.saveObject(pb);
		emp.setEmpPbNo(pb);
		dao.saveOrupdate(emp);
		return emp;
	}

	public void testListIsExportedThroughItsModel() throws Exception {
		Employee emp = employee("IO-EXP-1");
		// The job-history import gives the employee exactly one row, so the export is the header
		// plus one row, as checked below.
		importFile("io-empjobhis", xls(new String[] { "员工编号", "公司", "开始日期" },
				new String[] { emp.getEmpDistinctNo(), "导出公司", "2009-02-01" }), null);
		// With the export flag the list action answers "download" and writes the file to the
		// response, which downloadedSheet then parses.
		request.setParameter("searchOrExport", "export");
		request.setParameter("empNameOrDistinctNo", emp.getEmpDistinctNo());
		ActionProxy proxy = getActionProxy("/profile/empJobHisAction.action");
		assertEquals("download", proxy.execute());
		Sheet sheet = downloadedSheet();
		assertEquals("[员工编号, 姓名, 公司, 职位, 开始日期, 结束日期, 描述]", Arrays.toString(titles(sheet)));
		assertEquals(2, sheet.getRows());
		assertEquals(emp.getEmpDistinctNo(), sheet.getCell(0, 1).getContents());
		assertEquals(emp.getEmpName(), sheet.getCell(1, 1).getContents());
		assertEquals("导出公司", sheet.getCell(2, 1).getContents());
		assertEquals("2009-02-01", sheet.getCell(4, 1).getContents());
	}

	public void testListExportNeedsAModel() throws Exception {
		BaseDownloadAction export = new BaseDownloadAction();
		// An unknown list name gives "error" and an action error that names the list; the third
		// argument, a model id, is null here.
		assertEquals("error", export.downloadToExcel(new ArrayList<Object>(), "ONoSuchList", null));
		assertEquals("[没有导出模板ONoSuchList！]", export.getActionErrors().toString());
		// A list name that exists with a model id that does not also ends in "error".
		assertEquals("error", export.downloadToExcel(new ArrayList<Object>(), "OEmpJobHisData", "no-such-model"));
	}

	private static String[] titles(Sheet sheet) {
		// Row 0 holds the titles; one entry is taken for each column the sheet reports.
		String[] titles = new String[sheet.getColumns()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = sheet.getCell(i, 0).getContents();
		}
		return titles;
	}

	private void contract(Employee emp, String start, String end) {
		// A contract with status 1 whose dates are parsed from yyyy-MM-dd text.
		Empcontract ect = new Empcontract();
		ect.setEmployee(emp);
		ect.setEctStartDate(com.hr.util.DateUtil.parseDate(start));
		ect.setEctEndDate(com.hr.util.DateUtil.parseDate(end));
		ect.setEctStatus(1);
		dao.saveObject(ect);
	}

	/**
	 * Wisstk's contract sheet: the latest contract's dates, the contracts from 2009 on counted and
	 * shown from column 11 leftwards, the earlier ones from column 15 leftwards.
	 */
	public void testContractSheetOfTheCustomerExitWisstk() throws Exception {
		Location location = new Location();
		location.setLocationName("地点" + RUN);
		dao.saveObject(location);
		Employee emp = employee("IO-EC-1");
		emp.setEmpLocationNo(location);
		dao.saveOrupdate(emp);
		// One contract after 2009 and one before it: the later one fills the latest-date columns
		// and the count, and each lands in its own block of columns.
		contract(emp, "2010-01-01", "2012-12-31");
		contract(emp, "2007-01-01", "2008-12-31");
		// The exit row is stored before the call and disabled in the finally block, so it is off
		// again whether the call or its assertion fails.
		Userexit exit = new Userexit("userExit_PR_001", "com.hr.custom.Wisstk", 1);
		dao.saveOrupdate(exit);
		try {
			// The exit gets the employee list as its input and reports its result through
			// getParamOut.
			Userexit ue = action.execUserExit("userExit_PR_001", "com.hr.custom.Wisstk", Collections.singletonList(emp));
			assertEquals("download", ue.getParamOut());
		} finally {
			exit.setUserexitEnable(0);
			dao.saveOrupdate(exit);
		}
		Sheet sheet = sheetOf(action, 0);
		// Row 2 is the employee's row, under two header rows.
		assertEquals(emp.getEmpName(), sheet.getCell(4, 2).getContents());
		assertEquals("2010-01-01", sheet.getCell(6, 2).getContents());
		assertEquals("2012-12-31", sheet.getCell(7, 2).getContents());
		// Only the 2010–2012 contract starts in 2009 or later, so the count is 1.
		assertEquals("1", sheet.getCell(8, 2).getContents());
		assertEquals("2010-01-01--2012-12-31", sheet.getCell(11, 2).getContents());
		assertEquals("2007-01-01--2008-12-31", sheet.getCell(15, 2).getContents());
	}

	public void testPersonChangeSheetOfTheCustomerExitReplay() throws Exception {
		Department branch = new Department();
		branch.setDepartmentName("分店" + RUN);
		branch.setDepartmentStatus(1);
		// The parent is a Department built from an id only, enough for the reference to be saved.
		branch.setDepartmentParentId(new Department("00000000000000000000000000000001"));
		dao.saveObject(branch);
		// a month no other test uses: its joiners are this test's employee only
		int month = 1 + (int) (System.currentTimeMillis() / 1000 % 12);
		// Month is 1 + (seconds % 12), so 1 to 12, and the year is 2200 + (millis / 12000 % 700),
		// so 2200 to 2899; at 1,000,000,000,000 ms that is month 5 and year 2633, giving
		// "2633-05".
		String yearMonth = (2200 + (int) (System.currentTimeMillis() / 12000 % 700)) + "-" + (month < 10 ? "0" : "") + month;
		Employee emp = employeeWithPost("IO-PC-1");
		emp.setEmpDeptNo(branch);
		emp.setEmpGender(1);
		// The join date falls in the month the exit is given below, which makes the employee a
		// joiner of that month.
		emp.setEmpJoinDate(com.hr.util.DateUtil.parseDate(yearMonth + "-10"));
		dao.saveOrupdate(emp);
		Userexit exit = new Userexit("userExit_PR_001", "com.hr.custom.Replay", 1);
		dao.saveOrupdate(exit);
		try {
			Userexit ue = action.execUserExit("userExit_PR_001", "com.hr.custom.Replay", yearMonth);
			assertEquals("download", ue.getParamOut());
		} finally {
			exit.setUserexitEnable(0);
			dao.saveOrupdate(exit);
		}
		Workbook book = Workbook.getWorkbook(action.getInputStream());
		// The workbook has a sheet per department, found by the branch's name.
		Sheet sheet = book.getSheet(branch.getDepartmentName());
		// Four rows: three header rows and the employee's row at index 3.
		assertEquals(4, sheet.getRows());
		assertEquals(emp.getEmpDistinctNo(), sheet.getCell(1, 3).getContents());
		// Gender 1 is written as 男/M, and column 8 carries a check mark for this employee.
		assertEquals("男/M", sheet.getCell(3, 3).getContents());
		assertEquals("√", sheet.getCell(8, 3).getContents());
	}

	public void testLeaveBalanceSheet() throws Exception {
		Employee emp = employeeWithPost("IO-EXP-LB");
		// "2030" is the import parameter, the year of the balance; it carries 2 days from last
		// year and 10 for this year.
		importFile("io-leavebalance", xls(new String[] { "员工编号", "假期种类", "去年结转天数", "本年天数" },
				new String[] { emp.getEmpDistinctNo(), "年假", "2", "10" }), "2030");
		// Closing the sessions makes the query below load the balance the import stored, not a
		// cached object.
		closeSessions();
		DetachedCriteria dc = DetachedCriteria.forClass(Leavebalance.class);
		dc.add(Restrictions.eq("lbEmpNo.id", emp.getId()));
		Leavebalance lb = (Leavebalance) dao.findByCriteria(dc).get(0);
		// The balance is also set on its employee before both go into the row bean.
		lb.getLbEmpNo().setLeaveBalance(lb);
		Leavetype byDay = new Leavetype();
		// A by-day leave type makes the sheet show amounts in days, as the title in column 12
		// shows.
		byDay.setLtApplyByDay(1);
		List<LeaveBalanceCalcBean> rows = Collections.singletonList(
				new LeaveBalanceCalcBean(byDay, lb, new ArrayList<com.hr.examin.domain.Leaverequest>(), new Date()));
		assertEquals("download", action.download(new ExportLeavebalance(rows, "年假-天"), "lb.xls"));
		Sheet sheet = sheetOf(action, 0);
		assertEquals("本年额度（天）", sheet.getCell(12, 0).getContents());
		assertEquals(emp.getEmpDistinctNo(), sheet.getCell(0, 1).getContents());
		assertEquals("年假", sheet.getCell(7, 1).getContents());
		// Amounts are written with two decimals: 2 becomes "2.00" and 10 becomes "10.00".
		assertEquals("2.00", sheet.getCell(8, 1).getContents());
		assertEquals("10.00", sheet.getCell(12, 1).getContents());
	}

	public void testTiaoxiuSheet() throws Exception {
		TiaoxiuBean bean = new TiaoxiuBean();
		bean.setEmp(employeeWithPost("IO-EXP-TX"));
		// From column 7, each dash-separated part takes a column: "1-2-3" fills 7 to 9, "0-1-0"
		// fills 10 to 12 and "2-0-0" fills 13 to 15, so column 9 is 3.00 and column 13 is 2.00.
		// The month goes in the header at column 7.
		bean.setResult(new String[][] { { "2012-03", "1-2-3", "0-1-0", "2-0-0" } });
		assertEquals("download", action.download(new ExportTiaoxiu(Collections.singletonList(bean), "调休"), "tx.xls"));
		Sheet sheet = sheetOf(action, 0);
		assertEquals("2012-03", sheet.getCell(7, 0).getContents());
		assertEquals(bean.getEmp().getEmpDistinctNo(), sheet.getCell(0, 3).getContents());
		assertEquals("岗位" + RUN, sheet.getCell(6, 3).getContents());
		assertEquals("3.00", sheet.getCell(9, 3).getContents());
		assertEquals("2.00", sheet.getCell(13, 3).getContents());
	}

	public void testAttendDailyDetailSheet() throws Exception {
		Employee emp = employee("IO-EXP-AD");
		AttendDailyDetailBean bean = new AttendDailyDetailBean(emp.getEmpDistinctNo(), emp.getEmpName(),
				com.hr.util.DateUtil.parseDate("2012-03-05"), "事假", new BigDecimal("1.5"), "小时");
		// The period's end date is written in the header row at column 4, and the employee's rows
		// start at row 2.
		assertEquals("download", action.download(new AttendDailyDetail(Collections.singletonList(bean), "明细", "2012-03-01", "2012-03-31"), "ad.xls"));
		Sheet sheet = sheetOf(action, 0);
		assertEquals("2012-03-31", sheet.getCell(4, 0).getContents());
		assertEquals(emp.getEmpDistinctNo(), sheet.getCell(0, 2).getContents());
		assertEquals("2012-03-05", sheet.getCell(2, 2).getContents());
		// The hours appear as given ("1.5"), not padded to two decimals like the other handlers.
		assertEquals("1.5", sheet.getCell(4, 2).getContents());
	}

	public void testSalaryConfigSheets() throws Exception {
		Employee emp = employee("IO-EXP-SC");
		SalaryConfigAssist row = new SalaryConfigAssist();
		row.setEmpNo(emp.getEmpDistinctNo());
		row.setEmpName(emp.getEmpName());
		row.setEmpStatus(emp.getEmpStatus());
		// The list values follow the eleven fixed titles: 3000 goes to column 11 as "3000.00", and
		// the null goes to column 12 as "0.00".
		row.setList(Arrays.asList(new BigDecimal("3000"), null));
		List<String> titles = new ArrayList<String>(Arrays.asList("员工编号", "姓名", "部门", "类型", "地点", "状态", "账号", "银行",
				"成本中心", "等级", "上级", "基本工资", "奖金"));
		// Each map entry becomes one sheet: its value holds the titles, then the rows.
		// LinkedHashMap keeps the insertion order, so the sheet names come out in that order, and
		// a sheet with no rows is still written.
		Map<String, List[]> sheets = new LinkedHashMap<String, List[]>();
		sheets.put("帐套一", new List[] { titles, Collections.singletonList(row) });
		sheets.put("帐套二", new List[] { titles, new ArrayList<SalaryConfigAssist>() });
		assertEquals("download", action.download(new ExportSalaryConfig(sheets), "sc.xls"));
		Workbook book = Workbook.getWorkbook(action.getInputStream());
		assertEquals("[帐套一, 帐套二]", Arrays.toString(book.getSheetNames()));
		Sheet sheet = book.getSheet(0);
		assertEquals("基本工资", sheet.getCell(11, 0).getContents());
		assertEquals(emp.getEmpDistinctNo(), sheet.getCell(0, 1).getContents());
		// A status of 1 is written as the plain number "1".
		assertEquals("1", sheet.getCell(5, 1).getContents());
		assertEquals("3000.00", sheet.getCell(11, 1).getContents());
		assertEquals("0.00", sheet.getCell(12, 1).getContents());
	}
}
