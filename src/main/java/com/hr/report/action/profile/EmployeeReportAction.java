/*
 * Builds employee headcount reports: current staff broken down by one attribute, hires, leavers,
 * headcount, hire/leave/net rates per period, and current versus departed staff. Each public entry
 * method calls initParams and hasDeptAuth, then returns early with "success" when no department is
 * chosen; otherwise it calls an assembly method. Each assembly method resolves the departments,
 * builds the inherited headList/newHeadList columns, and tallies employees into them through
 * inherited checkInData. It finishes by setting FLASH_CHART_TITLE and calling generateFlashChart
 * with a number format. searchBean carries the criteria through every step, and calcFlag and
 * monthSum come from system configuration.
 */
package com.hr.report.action.profile;

import com.hr.base.BaseReportAction;
import com.hr.base.ComonBeans;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.bo.IJobTitleBo;
import com.hr.configuration.bo.ILocationBO;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.JobTitle;
import com.hr.configuration.domain.Location;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empquit;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 员工档案报表
 */
public class EmployeeReportAction extends BaseReportAction {
	private static final long serialVersionUID = 1L;

	/**
	 * Query criteria shared by every method here; initParams fills in only the dates and date type
	 * that are still null, so values already set on it are kept.
	 */
	private EmpReportBean searchBean = new EmpReportBean();// 查询条件bean

	// 在职员工分析
	private String WORK_EMP_ANALYZE_TITLE = "在职员工人数分析";// 在职员工分析Flash图表标题
	private String GENDER = "gender";// 性别
	private String MAN = "男";// 性别
	private String WOMAN = "女";// 性别
	private String EDUCATION = "education";// 教育程度
	private String NO_DIPLOMA = "其他";// 学历为空
	private String WORKAGE = "workAge";// 工龄
	private String COMPANYAGE = "companyAge";// 司龄
	private String AGE = "age";// 年龄
	/**
	 * Order matters: getWorkAgeTitle indexes this array by whole years, so index 0 holds anything
	 * under one year, index i holds i years for i from 1 to 10, and the last entry holds anything
	 * over 10. initHeadListByWork adds the columns in this same order.
	 */
	private String[] workAges = new String[] { "半年", "1年", "2年", "3年", "4年",
			"5年", "6年", "7年", "8年", "9年", "10年", "大于10年" };// 用于画图的工龄
	/**
	 * Buckets picked by getAgeTitle: under 20 goes to index 0, then one bucket per decade, and 60
	 * or more goes to the last entry.
	 */
	private String[] ages = new String[] { "小于20", "20-30", "30-40", "40-50",
			"50-60", "60以上" };// 用于画图的年龄
	private String JOBTITLE = "jobTitle";// 职位
	/**
	 * Filled by getDownList; serves as the default job-title columns when searchBean has no
	 * jobtitleNos.
	 */
	private List<JobTitle> jobTitleList;
	private String WORKTYPE = "worktype";// 用工形式
	private String LOCATION = "location";// 地点

	// 员工信息收集
	private String EMP_INFO_COLLECTION = "员工流动分析";// 员工信息收集报表标题
	private String NEW_EMP = "newEmp";// 新进员工数
	private String LEAVE_EMP = "leaveEmp";// 离职员工数
	private String TOTAL_EMP = "totalEmp";// 员工总数
	private String NEW_RATE = "newRate";// 新进率
	private String LEAVE_RATE = "leaveRate";// 离职率
	private String REAL_RATE = "realRate";// 净流动率
	/**
	 * The four values below are the codes calcFlag may hold; checkInDeptMulti compares calcFlag
	 * against them to choose how a period's headcount is taken.
	 */
	private String START_COUNT = "0";// 期初人数
	private String END_COUNT = "1";// 期末人数
	private String AVERAGE_COUNT = "2";// 平均人数
	private String FINAL_COUNT = "3";// 最终人数按进出公司时间

	// 在离职员工分析
	private String WORK_QUIT_EMP_ANALYZE = "在离职员工人数分析";// 在离职员工分析Flash图表标题
	private String WORK_EMP = "在职";
	private String QUIT_EMP = "离职";
	private String TOTAL_COUNT = "总人数";

	/**
	 * Headcount mode read from the property sys.profile.calc.totalemp; falls back to "3" (count by
	 * join and leave dates) when the property is empty.
	 */
	private String calcFlag;
	/**
	 * Read from sys.examin.month.sum, defaulting to "1-1"; passed to ExaminDateUtil and the
	 * base-class period helpers, which lay out the reporting periods.
	 */
	private String monthSum;

	/**
	 * The configuration is read again each time an instance is created, so a changed property
	 * applies to the next action instance.
	 */
	public EmployeeReportAction() {
		calcFlag = StringUtils.defaultIfEmpty(DatabaseSysConfigManager
				.getInstance().getProperty("sys.profile.calc.totalemp"), "3");
		monthSum = StringUtils.defaultIfEmpty(DatabaseSysConfigManager
				.getInstance().getProperty("sys.examin.month.sum"), "1-1");
	}

	/**
	 * 在职员工报表初始化
	 * 
	 * @return String
	 */
	public String workEmpAnalyzeInit() {
		// Runs before the permission check so the default dates and dropdown data are present even
		// when the page first opens.
		initParams();
		searchBean.setSelectId("workEmpAnalyze");

		String actionAuth = this.checkActionAuth("workEmpAnalyzeInit",
				"workEmpAnalyzeInit");
		// "SUB" means the user is limited to part of the organisation, so the level-1 department
		// of the current positions is preselected. If none is found, departmentId is left as it
		// was.
		if ("SUB".equals(actionAuth)) {
			IDepartmentBO deptBo = (IDepartmentBO) getBean("departmentBO");
			Department dept = deptBo.getDepartmentOfLevel(1,
					getCurrentPosArray());
			if (dept == null) {
				return "success";
			}
			searchBean.setDepartmentId(dept.getId());
		}
		return "success";
	}

	/**
	 * 在职员工报表
	 * 
	 * @return String
	 */
	public String workEmpAnalyze() {
		initParams();
		// A denied user gets "input" with the error message added by hasDeptAuth.
		if (hasDeptAuth() == false) {
			return "input";
		}
		// Without a department nothing is assembled, so the page renders with empty headers and
		// data.
		if (searchBean.getDepartmentId() == null) {
			return "success";
		}
		this.assemblyEmpWork();
		return "success";
	}

	/**
	 * 员工信息收集多维度报表
	 * 
	 * @return String
	 */
	public String empInfoCollection() {
		initParams();
		if (hasDeptAuth() == false) {
			return "input";
		}
		if (searchBean.getDepartmentId() == null) {
			return "success";
		}

		// empAnalyzeType chooses the report; an unrecognised value builds nothing but still
		// returns "success".
		if (NEW_EMP.equalsIgnoreCase(searchBean.getEmpAnalyzeType())) {
			this.assemblyNewEmp();
		} else if (LEAVE_EMP.equalsIgnoreCase(searchBean.getEmpAnalyzeType())) {
			this.assemblyLeaveEmp();
		} else if (TOTAL_EMP.equalsIgnoreCase(searchBean.getEmpAnalyzeType())) {
			this.assemblyTotalEmp();
		} else if (NEW_RATE.equalsIgnoreCase(searchBean.getEmpAnalyzeType())) {
			this.assemblyNewRate();
		} else if (LEAVE_RATE.equalsIgnoreCase(searchBean.getEmpAnalyzeType())) {
			this.assemblyLeaveRate();
		} else if (REAL_RATE.equalsIgnoreCase(searchBean.getEmpAnalyzeType())) {
			this.assemblyRealRate();
		}
		return "success";
	}

	/**
	 * 在离职员工人数分析
	 * 
	 * @return String
	 */
	public String workQuitEmpAnalyze() {
		initParams();
		if (hasDeptAuth() == false) {
			return "input";
		}
		if (searchBean.getDepartmentId() == null) {
			return "success";
		}
		this.assemblyEmpWorkQuit();
		return "success";
	}

	/**
	 * Uses the same permission key as workEmpAnalyzeInit, so all three reports share one
	 * permission. "error" denies access outright. "SUB" requires every requested department to
	 * pass judgeDepartment at level 1 against the current positions. Any other result allows
	 * access.
	 */
	private boolean hasDeptAuth() {
		String actionAuth = checkActionAuth("workEmpAnalyzeInit",
				"workEmpAnalyzeInit");
		if ("error".equals(actionAuth)) {
			addErrorInfo("对不起，您没有操作权限！");
			return false;
		}
		if ("SUB".equals(actionAuth)) {
			IDepartmentBO departmentBO = (IDepartmentBO) getBean("departmentBO");

			// With no department chosen, the array holds one null, so the loop still runs once and
			// checks getDeptByIdForReport(null).
			String[] deptIds = new String[] { null };
			if (StringUtils.isNotEmpty(searchBean.getDepartmentId())) {
				deptIds = searchBean.getDepartmentId().split(",");
			}

			// departmentId may list several ids separated by commas; the first failing id stops
			// the check.
			for (String reqDeptId : deptIds) {
				String deptId = departmentBO.getDeptByIdForReport(reqDeptId)
						.getId();
				if (departmentBO.judgeDepartment(deptId, 1, this
						.getCurrentPosArray()) == false) {
					addErrorInfo("对不起，您没有操作权限！");
					return false;
				}
			}
		}

		return true;
	}


	/**
	 * 根据员工信息分析 员工信息收集多维度报表需要用到的表头
	 */
	private void initHeadListByWork() {
		// Builds the columns for the chosen attribute; the strings added here must match the keys
		// checkInDataByWork later passes to checkInData. TOTAL_COUNT is always appended last, so
		// an unknown type yields only the total column.
		String selType = searchBean.getEmpAnalyzeType();

		if (GENDER.equalsIgnoreCase(selType)) {// 性別
			headList.add(MAN);
			headList.add(WOMAN);
		} else if (EDUCATION.equalsIgnoreCase(selType)) {// 学位
			List<String> diplomaList = ComonBeans.getEmpDiploma();
			for (String type : diplomaList) {
				headList.add(type);
			}
			headList.add(NO_DIPLOMA);
		} else if (WORKAGE.equalsIgnoreCase(selType)) {// 工作年限
			for (String temp : workAges) {
				headList.add(temp);
			}
		} else if (COMPANYAGE.equalsIgnoreCase(selType)) {// 公司年限
			for (String temp : workAges) {
				headList.add(temp);
			}
		} else if (AGE.equalsIgnoreCase(selType)) {// 年龄
			for (String temp : ages) {
				headList.add(temp);
			}
		} else if (JOBTITLE.equalsIgnoreCase(selType)) {// 岗位
			List<JobTitle> tempList = jobTitleList;
			// Selected job titles arrive as numbers separated by semicolons and replace the full
			// drill-down list as columns.
			if (StringUtils.isNotEmpty(searchBean.getJobtitleNos())) {
				String[] jobTitleIds = searchBean.getJobtitleNos().split(";");
				IJobTitleBo jobTitleBo = (IJobTitleBo) getBean("jobTitleBo");
				tempList = jobTitleBo.getJobTitlesByNos(jobTitleIds);
			}
			for (JobTitle jobTitle : tempList) {
				headList.add(jobTitle.getJobtitleName());
			}
		} else if (WORKTYPE.equalsIgnoreCase(selType)) {// 用工形势
			IEmpTypeBO emptypebo = (IEmpTypeBO) getBean("emptypeBO");
			List<Emptype> emptypeList = emptypebo.findEnabledEmpType();
			for (Emptype type : emptypeList) {
				headList.add(type.getEmptypeName());
			}
		} else if (LOCATION.equalsIgnoreCase(selType)) {// 工作地点
			ILocationBO localbo = (ILocationBO) getBean("locationBO");
			List<Location> locaObjList = localbo.findEnabledLocation();
			for (Location location : locaObjList) {
				headList.add(location.getLocationName());
			}
		}
		headList.add(TOTAL_COUNT);

		// newHeadList is headList with a leading department column, giving the table one more
		// column than the chart series.
		newHeadList = new ArrayList<>();
		newHeadList.add("部门(下级)");
		newHeadList.addAll(headList);
	}

	/**
	 * 根据员工信息分析 员工信息收集多维度报表数据收集
	 * 
	 * @param analyzeType
	 *            员工分析方式
	 * @param emp
	 *            员工对象
	 */
	private void checkInDataByWork(String analyzeType, Employee emp) {
		// Counts one employee under the column matching the attribute being analysed, then always
		// once more under TOTAL_COUNT. The total therefore equals the number of employees
		// processed even when no category applies.
		String selType = null;

		if (GENDER.equalsIgnoreCase(analyzeType)) {// 性別
			Integer sex = emp.getEmpGender();
			// Only gender code 1 maps to male; every other code is counted as female.
			if (sex.intValue() == 1) {
				selType = MAN;
			} else {
				selType = WOMAN;
			}
		} else if (EDUCATION.equalsIgnoreCase(analyzeType)) {// 学位
			selType = emp.getEmpDiploma();
			if (StringUtils.isEmpty(selType)) {
				selType = NO_DIPLOMA;
			}
		} else if (WORKTYPE.equalsIgnoreCase(analyzeType)) {// 用工形式
			selType = emp.getEmpType().getEmptypeName();
		} else if (LOCATION.equalsIgnoreCase(analyzeType)) {// 工作地点
			selType = emp.getEmpLocationNo().getLocationName();
		} else if (WORKAGE.equalsIgnoreCase(analyzeType)) {// 工作年限
			// Years from the employee's work start date to today, as a float, then bucketed; for
			// example 3.7 years falls under "3年".
			float workAge = MyTools.getWorkYearProfile(emp.getEmpWorkDate(),
					new Date());
			selType = getWorkAgeTitle(workAges, workAge);
		} else if (AGE.equalsIgnoreCase(analyzeType)) {// 年龄
			float age = MyTools.getWorkYearProfile(emp.getEmpBirthDate(),
					new Date());
			selType = getAgeTitle(ages, age);
		} else if (COMPANYAGE.equalsIgnoreCase(analyzeType)) {// 公司年限
			float workAge = MyTools.getWorkYearProfile(emp.getEmpJoinDate(),
					new Date());
			selType = getWorkAgeTitle(workAges, workAge);
		} else if (JOBTITLE.equalsIgnoreCase(analyzeType)) {// 岗位
			selType = emp.getEmpPbNo().getPbJobTitle().getJobtitleName();
		}
		// selType stays null for an analyze type not handled above, so only the total is counted.
		if (selType != null) {
			checkInData(selType, emp.getEmpDeptNo(), 1d);
		}
		this.checkInData(this.TOTAL_COUNT, emp.getEmpDeptNo(), 1d);
	}

	/**
	 * 在离职员工分析的表头
	 */
	private void initHeadListByWorkQuit() {
		headList.add(WORK_EMP);
		headList.add(QUIT_EMP);
		headList.add(TOTAL_COUNT);

		newHeadList = new ArrayList<>();
		newHeadList.add("部门(下级)");
		newHeadList.addAll(headList);
	}


	/**
	 * 初始化查询时间，部门，月份
	 */
	private void initParams() {
		// The default range comes from ExaminDateUtil for the current year using monthSum; the
		// start is moved one day past the first returned date.
		Date[] dateArr = ExaminDateUtil.getDateArray(
				ExaminDateUtil.SHOW_YEAR, new Date(), new Date(), monthSum);
		if (searchBean.getStartDate() == null) {
			searchBean.setStartDate(DateUtil.dateAdd(dateArr[0], 1));
		}
		if (searchBean.getEndDate() == null) {
			searchBean.setEndDate(dateArr[1]);
		}
		if (searchBean.getDateType() == null) {
			searchBean.setDateType("thisYear");
		}
		this.getDownList();
		// Department and job-title names arrive URL-encoded as UTF-8; if decoding either fails,
		// both names are cleared together.
		try {
			if (StringUtils.isNotEmpty(searchBean.getDeptName())) {
				searchBean.setDeptName(URLDecoder.decode(
						searchBean.getDeptName(), "UTF-8"));
			}
			if (StringUtils.isNotEmpty(searchBean.getJobtitleNames())) {
				searchBean.setJobtitleNames(URLDecoder.decode(searchBean
						.getJobtitleNames(), "UTF-8"));
			}
		} catch (Exception e) {
			searchBean.setDeptName(null);
			searchBean.setJobtitleNames(null);
		}
		// Forces grouping by department on every request, whatever the caller sent.
		searchBean.setEmpOrDept(BY_DEPT);
	}

	/**
	 * 在职员工分析报表
	 */
	private void assemblyEmpWork() {
		// Resolves the department scope before the header is built and employees are queried, and
		// builds the header before tallying, because the tallies are keyed by header strings.
		super.initSearchParamDept(searchBean);
		this.initHeadListByWork();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");

		List<Employee> empList = empBo.getWorkEmpForReport(searchBean);
		for (Employee emp : empList) {
			this.checkInDataByWork(searchBean.getEmpAnalyzeType(), emp);
		}

		FLASH_CHART_TITLE = WORK_EMP_ANALYZE_TITLE;
		// "#0" shows whole counts.
		this.generateFlashChart("#0");
	}

	/**
	 * 统计新进员工报表
	 */
	private void assemblyNewEmp() {
		super.initSearchParamDept(searchBean);
		// Period columns come from the base class; geneCheckDates returns the matching period
		// boundaries, and getheadListNo maps a date to the column whose period holds it.
		super.initHeadListByDate(searchBean, monthSum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");

		List<Employee> empList = empBo.getNewEmpForReport(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);
		for (Employee emp : empList) {
			String selType = super.getheadListNo(checkDates, emp
					.getEmpJoinDate());
			checkInData(selType, emp.getEmpDeptNo(), 1d);
		}
		FLASH_CHART_TITLE = EMP_INFO_COLLECTION + "(新进员工)";
		this.generateFlashChart("#0");
	}

	/**
	 * 统计离职员工报表
	 */
	private void assemblyLeaveEmp() {
		super.initSearchParamDept(searchBean);
		super.initHeadListByDate(searchBean, monthSum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");

		List<Employee> empList = empBo.getLeaveEmpByDept(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);
		for (Employee emp : empList) {
			String selType = super.getheadListNo(checkDates, emp
					.getEmpTerminateDate());
			checkInData(selType, emp.getEmpDeptNo(), 1d);
		}
		FLASH_CHART_TITLE = EMP_INFO_COLLECTION + "(离职员工)";
		this.generateFlashChart("#0");
	}

	/**
	 * 统计在职总数(员工总数)
	 */
	private void assemblyTotalEmp() {
		super.initSearchParamDept(searchBean);
		super.initHeadListByDate(searchBean, monthSum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");

		List<Employee> empList = empBo.getTotalEmpByDept(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);
		for (Employee emp : empList) {
			// Each employee may be counted in several periods, once for each period where
			// checkInDeptMulti finds them employed.
			checkInDeptMulti(checkDates, emp);
		}
		FLASH_CHART_TITLE = EMP_INFO_COLLECTION + "(员工总数)";
		this.generateFlashChart("#0");
	}

	/**
	 * 统计新进率
	 */
	private void assemblyNewRate() {
		super.initSearchParamDept(searchBean);
		super.initHeadListByDate(searchBean, monthSum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		List<Employee> empList = empBo.getTotalEmpByDept(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);

		// Hire counts go into these two maps, passed to the five-argument checkInData, while
		// checkInDeptMulti tallies headcount; avgMaps then receives both, and the result is shown
		// as a percentage.
		Map<String, Double> deptMapForNew = new HashMap<String, Double>();
		Map<String, Double> typeTotalMapNew = new HashMap<String, Double>();
		for (Employee emp : empList) {
			// Called before the date filter so that every employee, new or not, counts toward the
			// headcount.
			this.checkInDeptMulti(checkDates, emp);

			// 统计新进员工数
			if (DateUtil.compareTwoDay(searchBean.getStartDate(), emp
					.getEmpJoinDate()) < 0
					|| DateUtil.compareTwoDay(emp.getEmpJoinDate(), searchBean
							.getEndDate()) < 0) {
				// Keeps only employees whose join date passes both comparisons against the range
				// start and end; assemblyRealRate writes the same test as both comparisons being
				// >= 0.
				continue;
			}
			String selType = super.getheadListNo(checkDates, emp
					.getEmpJoinDate());
			checkInData(selType, emp.getEmpDeptNo(), 1d, typeTotalMapNew,
					deptMapForNew);
		}

		avgMaps(deptMapForNew, typeTotalMapNew, true);
		FLASH_CHART_TITLE = EMP_INFO_COLLECTION + "(新进率)";
		this.generateFlashChart("#0.00%");
	}

	/**
	 * 统计离职率
	 */
	private void assemblyLeaveRate() {
		super.initSearchParamDept(searchBean);
		super.initHeadListByDate(searchBean, monthSum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");

		List<Employee> empList = empBo.getTotalEmpByDept(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);

		Map<String, Double> deptMapForLeave = new HashMap<String, Double>();
		Map<String, Double> typeTotalMapLeave = new HashMap<String, Double>();
		for (Employee emp : empList) {
			this.checkInDeptMulti(checkDates, emp);

			// 统计离职员工数
			if (DateUtil.compareTwoDay(searchBean.getStartDate(), emp
					.getEmpTerminateDate()) < 0
					|| DateUtil.compareTwoDay(emp.getEmpTerminateDate(),
							searchBean.getEndDate()) < 0) {
				continue;
			}
			// 按离职类别过滤
			if (StringUtils.isNotEmpty(searchBean.getEqType())) {
				if(emp.getQuit().getEqType().equals(searchBean.getEqType()) == false) {
					continue;
				}
			}
			String selType = super.getheadListNo(checkDates, emp
					.getEmpTerminateDate());
			this.checkInData(selType, emp.getEmpDeptNo(), 1d, typeTotalMapLeave,
					deptMapForLeave);
		}
		avgMaps(deptMapForLeave, typeTotalMapLeave, true);
		FLASH_CHART_TITLE = EMP_INFO_COLLECTION + "(离职率)";
		this.generateFlashChart("#0.00%");
	}

	/**
	 * 统计净流动率
	 */
	private void assemblyRealRate() {
		super.initSearchParamDept(searchBean);
		super.initHeadListByDate(searchBean, monthSum);
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");

		List<Employee> empList = empBo.getTotalEmpByDept(searchBean);
		Date[] checkDates = super.geneCheckDates(searchBean, monthSum);

		Map<String, Double> deptMapForLeave = new HashMap<String, Double>();
		Map<String, Double> typeTotalMapLeave = new HashMap<String, Double>();
		Map<String, Double> deptMapForNew = new HashMap<String, Double>();
		Map<String, Double> typeTotalMapNew = new HashMap<String, Double>();
		for (Employee emp : empList) {
			this.checkInDeptMulti(checkDates, emp);

			// 统计新进员工数
			if (DateUtil.compareTwoDay(searchBean.getStartDate(), emp
					.getEmpJoinDate()) >= 0
					&& DateUtil.compareTwoDay(emp.getEmpJoinDate(), searchBean
							.getEndDate()) >= 0) {
				String selType = super.getheadListNo(checkDates, emp
						.getEmpJoinDate());
				checkInData(selType, emp.getEmpDeptNo(), 1d, typeTotalMapNew,
						deptMapForNew);
			}

			// 统计离职员工数
			if (DateUtil.compareTwoDay(searchBean.getStartDate(), emp
					.getEmpTerminateDate()) >= 0
					&& DateUtil.compareTwoDay(emp.getEmpTerminateDate(),
							searchBean.getEndDate()) >= 0) {
				String selType = super.getheadListNo(checkDates, emp
						.getEmpTerminateDate());
				this.checkInData(selType, emp.getEmpDeptNo(), 1d,
						typeTotalMapLeave, deptMapForLeave);
			}
		}
		
		//计算净流动率
		for (String key : tableDataMap.keySet()) {
			// A department with no hires or no leavers has no map entry, which is treated as 0.
			Double newData = deptMapForNew.get(key);
			if (newData == null) {
				newData = 0d;
			}
			Double leaveData = deptMapForLeave.get(key);
			if (leaveData == null) {
				leaveData = 0d;
			}
			Double data;
			if(newData < leaveData){
				data = newData;
			}else{
				data = newData - leaveData;
			}
			tableDataMap.put(key, data / tableDataMap.get(key));
		}
		// Same calculation for each column total, using typeTotalMap as the headcount.
		for (String key : typeTotalMap.keySet()) {
			Double newData = typeTotalMapNew.get(key);
			if (newData == null) {
				newData = 0d;
			}
			Double leaveData = typeTotalMapLeave.get(key);
			if (leaveData == null) {
				leaveData = 0d;
			}
			Double type;
			if(newData < leaveData){
				type = newData;
			}else{
				type = newData - leaveData;
			}
			typeTotalMap.put(key, type / typeTotalMap.get(key));
		}

		FLASH_CHART_TITLE = EMP_INFO_COLLECTION + "(净流动率)";
		this.generateFlashChart("#0.00%");
	}

	/**
	 * 统计员工在离职人数
	 */
	private void assemblyEmpWorkQuit() {
		super.initSearchParamDept(searchBean);
		this.initHeadListByWorkQuit();
		// Each employee is counted once as departed or current and once under TOTAL_COUNT.
		String selType = null;
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		List<Employee> empList = empBo.getTotalEmpByDept(searchBean);

		for (Employee emp : empList) {
			Integer empStatus = emp.getEmpStatus();
			// Counted as departed only when status is 0 and the termination-date comparison with
			// the range end is above -1; every other employee, including status 0 failing that
			// test, is counted as current.
			if (empStatus.intValue() == 0
					&& DateUtil.compareTwoDay(emp.getEmpTerminateDate(),
							searchBean.getEndDate()) > -1) {
				selType = QUIT_EMP;
			} else {
				selType = WORK_EMP;
			}
			checkInData(selType, emp.getEmpDeptNo(), 1d);
			selType = TOTAL_COUNT;
			checkInData(selType, emp.getEmpDeptNo(), 1d);
		}
		FLASH_CHART_TITLE = WORK_QUIT_EMP_ANALYZE;
		this.generateFlashChart("#0");
	}

	/**
	 * 排版模板中对于需要在两个时间之内的数据的检查
	 * 
	 * @param checkDates
	 *            时间数组
	 * @param emp
	 *            员工对象
	 */
	private void checkInDeptMulti(Date[] checkDates, Employee emp) {
		// checkInDeptMulti relies on headList starting with the period columns in order and on
		// checkDates holding one more boundary than there are periods. Period i runs from
		// checkDates[i] to checkDates[i+1] and is tallied under headList.get(i). An employee
		// counts as present at a date when status is 1 and the join test passes, or when status is
		// 0 and both the join and termination tests pass. A calcFlag matching none of the four
		// codes counts no one.
		Department dept = emp.getEmpDeptNo();
		String selType;
		Date startDate, endDate;
		for (int i = 0; i < checkDates.length - 1; i++) {
			selType = headList.get(i);
			startDate = checkDates[i];
			endDate = checkDates[i + 1];
			if (this.START_COUNT.equalsIgnoreCase(this.calcFlag)) {
				// 0: 期初人数
				if ((emp.getEmpStatus() == 1 && DateUtil.dateDiff(emp
						.getEmpJoinDate(), startDate, 5) >= 0)
						|| (emp.getEmpStatus() == 0
								&& DateUtil.dateDiff(emp.getEmpJoinDate(),
										startDate, 5) >= 0 && DateUtil
								.dateDiff(startDate, emp.getEmpTerminateDate(),
										5) >= 0)) {
					checkInData(selType, dept, 1d);
				}
			} else if (this.END_COUNT.equalsIgnoreCase(this.calcFlag)) {
				// 1: 期末人数
				if ((emp.getEmpStatus() == 1 && DateUtil.dateDiff(emp
						.getEmpJoinDate(), endDate, 5) >= 0)
						|| (emp.getEmpStatus() == 0
								&& DateUtil.dateDiff(emp.getEmpJoinDate(),
										endDate, 5) >= 0 && DateUtil
								.dateDiff(endDate, emp.getEmpTerminateDate(),
										5) >= 0)) {
					checkInData(selType, dept, 1d);
				}
			} else if (this.AVERAGE_COUNT.equalsIgnoreCase(this.calcFlag)) {
				// 2: 平均人数
				if ((emp.getEmpStatus() == 1 && DateUtil.dateDiff(emp
						.getEmpJoinDate(), startDate, 5) >= 0)
						|| (emp.getEmpStatus() == 0
								&& DateUtil.dateDiff(emp.getEmpJoinDate(),
										startDate, 5) >= 0 && DateUtil
								.dateDiff(startDate, emp.getEmpTerminateDate(),
										5) >= 0)) {
					checkInData(selType, dept, 0.5d);
				}
				if ((emp.getEmpStatus() == 1 && DateUtil.dateDiff(emp
						.getEmpJoinDate(), endDate, 5) >= 0)
						|| (emp.getEmpStatus() == 0
								&& DateUtil.dateDiff(emp.getEmpJoinDate(),
										endDate, 5) >= 0 && DateUtil
								.dateDiff(endDate, emp.getEmpTerminateDate(),
										5) >= 0)) {
					checkInData(selType, dept, 0.5d);
				}
			} else if (this.FINAL_COUNT.equalsIgnoreCase(calcFlag)) {
				// 3: 最终人数按进出公司时间
				if ((emp.getEmpStatus() == 1 && DateUtil.dateDiff(emp
						.getEmpJoinDate(), startDate, 5) >= 0)
						|| (emp.getEmpStatus() == 0
								&& DateUtil.dateDiff(emp.getEmpJoinDate(),
										startDate, 5) >= 0 && DateUtil
								.dateDiff(startDate, emp.getEmpTerminateDate(),
										5) >= 0)) {
					checkInData(selType, dept, 1d);
				} else if ((DateUtil.dateDiff(startDate, emp.getEmpJoinDate(),
						5) >= 0 && DateUtil.dateDiff(emp
						.getEmpJoinDate(), endDate, 5) >= 0)) {
					checkInData(selType, dept, 1d);
				}
			}
		}
	}

	/**
	 * Loads the job-title drill-down and the leave-category choices for the form; category key "1"
	 * is removed, so it cannot be chosen as a filter.
	 */
	private void getDownList() {
		jobTitleList = this.getDrillDown("jobTitle");
		Map<String, String> tempMap = new HashMap<String, String>();
		tempMap = ComonBeans.getValuesToMap(Empquit.PROP_EQ_TYPE,
				new boolean[] { true });
		tempMap.remove("1");// 排除离职类别"1"
		searchBean.setEqTypeMap(tempMap);
	}

	/**
	 * 根据工龄 获取工龄类别
	 * @param workAges
	 * @param age
	 * @return String
	 */
	private String getWorkAgeTitle(String[] workAges, float age) {
		// Ages from 1 to 10 are truncated to whole years and used as the index. For example, 0.4
		// gives "半年", 3.7 gives "3年", exactly 10.0 gives "10年", and 10.5 gives "大于10年".
		if (age < 1) {
			return workAges[0];
		} else if (age > 10) {
			return workAges[workAges.length - 1];
		} else {
			return workAges[(int) age];
		}
	}

	/**
	 * 根据年龄 获取年龄类别
	 * @param ages
	 * @param age
	 * @return String
	 */
	private String getAgeTitle(String[] ages, float age) {
		// Lower bounds are inclusive: 30.0 goes to "30-40", and 59.9 goes to "50-60".
		if (age < 20) {
			return ages[0];
		} else if (age < 30) {
			return ages[1];
		} else if (age < 40) {
			return ages[2];
		} else if (age < 50) {
			return ages[3];
		} else if (age < 60) {
			return ages[4];
		} else {
			return ages[ages.length - 1];
		}
	}

	public EmpReportBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(EmpReportBean searchBean) {
		this.searchBean = searchBean;
	}

	public List<JobTitle> getJobTitleList() {
		return jobTitleList;
	}

	public void setJobTitleList(List<JobTitle> jobTitleList) {
		this.jobTitleList = jobTitleList;
	}

}
