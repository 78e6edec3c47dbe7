/*
 * Builds training report tables and charts: each public entry method fills the inherited table
 * state (head lists, first-column rows, cell data) and returns "success" after generateFlashChart
 * renders it. Every entry runs initParams to load filter lists and default the date range, then an
 * assembly method that loads employee training plan records through getBean services. Each record
 * is given a column (a time period or a score grade) and a row (department, employee, instructor
 * or course), and its value is added with checkInData. Period reports first run initCourseInfo so
 * that calcTrepValue can split course fees by trainee count, while grade reports sort scores into
 * the trainingDegree bands. searchBean carries the filters in and is also changed along the way.
 */
package com.hr.report.action.training;

import com.hr.base.BaseReportAction;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.profile.domain.Employee;
import com.hr.report.action.training.support.TrainReportBean;
import com.hr.training.bo.ITrInstructorBO;
import com.hr.training.bo.ITrOrgBO;
import com.hr.training.bo.ITrTypeBO;
import com.hr.training.bo.ITrcourseBO;
import com.hr.training.bo.ITremployeeplanBO;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.TrOrg;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.training.domain.Trtype;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class TrainReportAction extends BaseReportAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Filter values bound from the request; the assembly methods also write search ids, course ids
	 * and empOrDept back into it.
	 */
	private TrainReportBean searchBean = new TrainReportBean();

	private String TRAIN_RESULT_BY_DEPT = "培训结果分析-按部门";

	private String TRAIN_RESULT_BY_COURSE = "培训结果分析-按课程";

	private String TRAIN_DEPART_ANALYZE = "培训分析-按部门";

	private String TRAIN_EMPLOYEE_ANALYZE = "培训分析-按员工";

	private String TRAIN_RESULT_BY_INSTR = "培训分析-按讲师";

	/**
	 * The calculateMethod value that turns on the extra per-record count and the avgMaps step;
	 * calcTrepValue treats it, like "3", as fee per trainee.
	 */
	private String COST_AVG = "2";

	/**
	 * Key of the row-total column in grade reports, also used as that column's header text.
	 */
	private String TOTAL_COUNT = "TOTAL";

	private List<TrOrg> trOrgList;

	private List<Trtype> trainTypeList;

	/**
	 * Score bands used by compareScore; validateDegree fills in defaults when every bound is null.
	 */
	private TrainingDegree trainingDegree = new TrainingDegree();

	/**
	 * Maps a course plan id, as a string, to its counted trainees; initCourseInfo fills it and
	 * calcTrepValue reads it, and entries from earlier calls are overwritten, never cleared.
	 */
	Map<String, Object> mapWithList = new HashMap<String, Object>();

	public TrainReportAction() {
	}

	public String trainResultAnalyzeInit() {
		initParams();
		searchBean.setSelectId("trainAnalyze");
		return "success";
	}

	public String trainAnalyze() {
		initParams();
		// Without a row dimension nothing is assembled, so the page shows only the filter lists
		// and default dates.
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyTrain();
		return "success";
	}

	/**
	 * Order matters: search params and period columns must exist before rows are added, and
	 * initCourseInfo must fill mapWithList before calcTrepValue divides fees.
	 */
	private void assemblyTrain() {
		super.initSearchParam(searchBean);
		super.initHeadListByDate(searchBean);
		initCourseInfo(searchBean);
		ITremployeeplanBO trempBo = (ITremployeeplanBO) getBean("tremployeeplanBO");
		List<Tremployeeplan> trEmpPlanList = trempBo.searchTrepForReport(searchBean, false);
		Date[] checkDates = geneCheckDates(searchBean);
		Map<String, Double> tableDataMapForAvg = new HashMap<String, Double>();
		Map<String, Double> typeTotalMapForAvg = new HashMap<String, Double>();
		// Each record adds its value to the cell at (period of its course plan start date,
		// department or employee).
		for (Tremployeeplan trep : trEmpPlanList) {
			Trcourseplan trcp = trep.getTrpTrcp();
			String selType = super.getheadListNo(checkDates, trcp.getTrcpStartDate());
			double dbValue = calcTrepValue(searchBean, trcp);
			if (BY_DEPT.equals(searchBean.getEmpOrDept())) {
				checkInData(selType, trep.getTrpTraineeDept(), dbValue);
				// A tally of 1 per record goes into separate maps so that avgMaps can set the
				// summed values against the number of records.
				if (COST_AVG.equals(searchBean.getCalculateMethod())) {
					checkInData(selType, trep.getTrpTraineeDept(), 1D, typeTotalMapForAvg, tableDataMapForAvg);
				}
			} else {
				checkInData(selType, trep.getTrpTraineeNo(), dbValue);
				if (COST_AVG.equals(searchBean.getCalculateMethod())) {
					checkInData(selType, trep.getTrpTraineeNo(), 1D, typeTotalMapForAvg, tableDataMapForAvg);
				}
			}
		}
		if (COST_AVG.equals(searchBean.getCalculateMethod())) {
			avgMaps(tableDataMapForAvg, typeTotalMapForAvg, false);
			this.lastColumnName = "平均";
		}
		FLASH_CHART_TITLE = TRAIN_DEPART_ANALYZE;
		String formatType = "#0.00";
		// Method "0" adds whole counts, so no decimals are shown; hours and fees keep two.
		if ("0".equals(searchBean.getCalculateMethod())) {
			formatType = "#0";
		}
		generateFlashChart(formatType);
	}

	/**
	 * A chosen course wins over a chosen training type; with neither, ids stays empty and the
	 * count query covers every course.
	 */
	private void initCourseInfo(TrainReportBean searchBean) {
		ITrcourseBO trcourseBo = (ITrcourseBO) getBean("trcourseBO");
		List<String> ids = new ArrayList<String>();
		if (searchBean.getTrc() != null && StringUtils.isNotEmpty(searchBean.getTrc().getTrcNo())) {
			ids.add(searchBean.getTrc().getTrcNo());
		} else if (searchBean.getTrtType() != null && StringUtils.isNotEmpty(searchBean.getTrtType().getTrtNo())) {
			List<Trcourse> trCourseList = trcourseBo.getTrcouseByTrType(searchBean.getTrtType().getTrtNo());
			if (trCourseList != null && trCourseList.size() > 0) {
				for (Trcourse tr : trCourseList) {
					ids.add(tr.getTrcNo());
				}
			}
		}
		if (ids.size() > 0) {
			// Course ids are set on the bean only when some were found, so any earlier value stays
			// otherwise.
			searchBean.setSearchCourseIds(ids.toArray(new String[ids.size()]));
		}
		String[] trCourseIds = null;
		String hql = "";
		if (ids.size() > 0) {
			trCourseIds = new String[ids.size()];
			ids.toArray(trCourseIds);
			StringBuilder trcNos = new StringBuilder("");
			for (int i = 0; i < trCourseIds.length; i++) {
				// quotes are doubled so a course id cannot break out of the HQL literal
				trcNos.append("'").append(StringUtils.replace(trCourseIds[i], "'", "''")).append("',");
			}
			// Counts trainees per course plan among records with status 15 or 31; the substring
			// drops the trailing comma.
			hql = "select trep.trpTrcp.trcpId,count(trep.trpTraineeNo.id) from Tremployeeplan trep left join trep.trpTrcp trcp where trcp.trcpCourseNo.trcNo in("
					+ trcNos.substring(0, (trcNos.length() - 1))
					+ ") and trep.trpStatus in ('15','31') group by trep.trpTrcp.trcpId";
		} else {
			hql = "select trep.trpTrcp.trcpId,count(trep.trpTraineeNo.id) from Tremployeeplan trep left join trep.trpTrcp trcp where trep.trpStatus in ('15','31') group by trep.trpTrcp.trcpId";
		}
		ITremployeeplanBO trempBo = (ITremployeeplanBO) getBean("tremployeeplanBO");
		List<Object[]> list = trempBo.getTrepByHql(hql);
		Object[] obj;
		for (int i = 0; i < list.size(); i++) {
			obj = (Object[]) list.get(i);
			// Column 0 is the plan id and column 1 the count, which calcTrepValue reads back as a
			// Long.
			mapWithList.put(obj[0].toString(), obj[1]);
		}

	}

	public String trainByInstructorAnalyze() {
		// empOrDept is set before initParams, and assemblyTrainByInstr then switches it to BY_EMP.
		searchBean.setEmpOrDept(BY_DEPT);
		initParams();
		assemblyTrainByInstr();
		return "success";
	}

	private void assemblyTrainByInstr() {
		super.initSearchParam(searchBean);
		searchBean.setEmpOrDept(BY_EMP);
		// Selected instructor ids arrive as one ';'-separated string and become the search ids
		// used by the plan query and the instructor lookup.
		searchBean.setSearchEmpIds(searchBean.getEmpIds().split(";"));
		// First-column state is cleared so that only the instructors added below form the rows.
		firstColBeanMap = new HashMap<>();
		firstColumnBeanList = new ArrayList<>();
		currentChoose = null;
		super.initHeadListByDate(searchBean);
		// The first two header columns are relabelled for instructor name and category.
		newHeadList.set(0, "讲师");
		newHeadList.set(1, "种类");
		initCourseInfo(searchBean);
		ITremployeeplanBO trempBo = (ITremployeeplanBO) getBean("tremployeeplanBO");
		List<Tremployeeplan> trEmpPlanList = trempBo.searchTrepForReport(searchBean, true);
		DetachedCriteria dc = DetachedCriteria.forClass(TrInstructor.class);
		BaseCrit.addDC(dc, TrInstructor.PROP_TRINS_ID, "in", searchBean.getSearchEmpIds());
		dc.addOrder(Order.asc(TrInstructor.PROP_TRINS_SORT_ID));
		ITrInstructorBO trInstructorBO = (ITrInstructorBO) getBean("trInstructorBO");
		List<TrInstructor> trInsList = trInstructorBO.findByCriteria(dc);
		// Each instructor is wrapped in an Employee so the inherited row code can use it: id and
		// name are copied, and category 0 is labelled internal, any other value external.
		for (TrInstructor trcIns : trInsList) {
			Employee emp = new Employee(trcIns.getTrinsId());
			emp.setEmpName(trcIns.getTrinsName());
			emp.setEmpDistinctNo(trcIns.getTrinsCat().intValue() == 0 ? "内部" : "外部");
			super.initFCBeanEmp(emp);
		}
		Date[] checkDates = geneCheckDates(searchBean);
		Map<String, Double> tableDataMapForAvg = new HashMap<String, Double>();
		Map<String, Double> typeTotalMapForAvg = new HashMap<String, Double>();
		// Records whose course plan has no instructor are grouped under this placeholder row with
		// an empty id.
		Employee dummyEmp = new Employee("");
		dummyEmp.setEmpName("无");
		dummyEmp.setEmpDistinctNo("无");
		for (Tremployeeplan trep : trEmpPlanList) {
			Trcourseplan trcp = trep.getTrpTrcp();
			String selType = getheadListNo(checkDates, trcp.getTrcpStartDate());
			Double dbValue = calcTrepValue(searchBean, trcp);
			Employee emp = dummyEmp;
			if (trcp.getTrcpTrinsId() != null) {
				emp = new Employee(trcp.getTrcpTrinsId().getTrinsId());
			}
			checkInData(selType, emp, dbValue);
			if (COST_AVG.equals(searchBean.getCalculateMethod())) {
				checkInData(selType, emp, 1D, typeTotalMapForAvg, tableDataMapForAvg);
			}
		}
		if (COST_AVG.equals(searchBean.getCalculateMethod())) {
			avgMaps(tableDataMapForAvg, typeTotalMapForAvg, false);
			this.lastColumnName = "平均";
		}
		FLASH_CHART_TITLE = TRAIN_RESULT_BY_INSTR;
		String formatType = "#0.00";
		if ("0".equals(searchBean.getCalculateMethod())) {
			formatType = "#0";
		}
		generateFlashChart(formatType);
	}

	public String trainResultByDeptAnalyze() {
		initParams();
		assembyTrainResultByDept();
		return "success";
	}

	/**
	 * Grade report by department: each record counts once in its grade column and once in TOTAL.
	 */
	private void assembyTrainResultByDept() {
		super.initSearchParamDept(searchBean);
		initHeadListDegree();
		ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO) getBean("tremployeeplanBO");
		List<Tremployeeplan> trEmpPlanList = tremployeeplanBO.getTrainResultByDeptOrCourse(searchBean);
		Double dbValue;
		for (Tremployeeplan tremployeeplan : trEmpPlanList) {
			BigDecimal score = tremployeeplan.getTrpScore();
			// A missing score counts as 0, which falls in E under the default bands.
			if (score == null) {
				dbValue = 0D;
			} else {
				dbValue = score.doubleValue();
			}
			String selType = compareScore(dbValue);
			checkInData(selType, tremployeeplan.getTrpTraineeDept(), 1D);
			checkInData(TOTAL_COUNT, tremployeeplan.getTrpTraineeDept(), 1D);
		}
		FLASH_CHART_TITLE = TRAIN_RESULT_BY_DEPT;
		generateFlashChart("#0");

	}

	public String trainResultByCourseAnalyze() {
		searchBean.setEmpOrDept(BY_DEPT);
		initParams();
		assembyTrainResultByCourse();
		return "success";
	}

	/**
	 * Sets up rows the same way as the instructor report, but here the rows are courses built from
	 * each record as it comes.
	 */
	private void assembyTrainResultByCourse() {
		super.initSearchParam(searchBean);
		searchBean.setEmpOrDept(BY_EMP);
		searchBean.setSearchEmpIds(searchBean.getEmpIds().split(";"));
		firstColBeanMap = new HashMap<>();
		firstColumnBeanList = new ArrayList<>();
		currentChoose = null;
		initHeadListDegree();
		newHeadList.set(0, "课程");
		// The TOTAL column is dropped from both head lists, and the loop below records no totals.
		headList.remove(headList.size() - 1);
		newHeadList.remove(newHeadList.size() - 1);
		ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO) getBean("tremployeeplanBO");
		List<Tremployeeplan> trEmpPlanList = tremployeeplanBO.getTrainResultByDeptOrCourse(searchBean);
		for (Tremployeeplan tremployeeplan : trEmpPlanList) {
			Double dbValue;
			BigDecimal score = tremployeeplan.getTrpScore();
			if (score == null) {
				dbValue = 0D;
			} else {
				dbValue = score.doubleValue();
			}
			String selType = compareScore(dbValue);
			Trcourse trc = tremployeeplan.getTrpTrcp().getTrcpCourseNo();
			Employee emp = new Employee(trc.getTrcNo());
			emp.setEmpName(trc.getTrcName());
			// The course name is used for both the name and the distinct number.
			emp.setEmpDistinctNo(trc.getTrcName());
			checkInData(selType, emp, 1D);
		}
		FLASH_CHART_TITLE = TRAIN_RESULT_BY_COURSE;
		generateFlashChart("#0");

	}

	/**
	 * Runs on every entry: loads organisation and type lists for the filters and defaults missing
	 * dates to the first and last day of the current year.
	 */
	private void initParams() {
		ITrOrgBO trOrgBO = (ITrOrgBO) getBean("trOrgBO");
		trOrgList = trOrgBO.loadAll();
		ITrTypeBO trtypeBO = (ITrTypeBO) getBean("trTypeBO");
		trainTypeList = trtypeBO.loadAll();
		if (searchBean.getStartDate() == null) {
			searchBean.setStartDate(DateUtil.getYearFirstDay(new Date()));
		}
		if (searchBean.getEndDate() == null) {
			searchBean.setEndDate(DateUtil.getYearEndDay(new Date()));
		}
		try {
			if (StringUtils.isNotEmpty(searchBean.getDeptName())) {
				searchBean.setDeptName(URLDecoder.decode(searchBean.getDeptName(), "UTF-8"));
			}
			if (StringUtils.isNotEmpty(searchBean.getEmpNames())) {
				searchBean.setEmpNames(URLDecoder.decode(searchBean.getEmpNames(), "UTF-8"));
			}
		} catch (Exception e) {
			// If decoding fails, both names are cleared, so the search runs without them.
			searchBean.setDeptName(null);
			searchBean.setEmpNames(null);
		}
	}

	/**
	 * Band test with low inclusive and height exclusive; a band with a null bound never matches,
	 * so 90 against low 80 and height 90 is false.
	 */
	private boolean compareScore(Double standard, Integer low, Integer height) {
		if (low == null || height == null) {
			return false;
		}
		// a full score of 100 belongs to the grade whose upper bound is 100
		if (standard == 100 && height == 100) {
			return true;
		}
		if (standard >= low && standard < height) {
			return true;
		}
		return false;
	}

	private void initHeadListDegree() {
		validateDegree();
		headList.add("A");
		headList.add("B");
		headList.add("C");
		headList.add("D");
		headList.add("E");
		headList.add(TOTAL_COUNT);
		newHeadList.add("部门(下级)");
		newHeadList.addAll(headList);
	}

	/**
	 * Defaults apply only when all ten bounds are null; if any one is set, the rest stay null and
	 * those bands never match.
	 */
	private void validateDegree() {
		if (trainingDegree.getE_height() == null && trainingDegree.getE_low() == null
				&& trainingDegree.getD_height() == null && trainingDegree.getD_low() == null
				&& trainingDegree.getC_height() == null && trainingDegree.getC_low() == null
				&& trainingDegree.getB_height() == null && trainingDegree.getB_low() == null
				&& trainingDegree.getA_height() == null && trainingDegree.getA_low() == null) {
			trainingDegree.setE_low(0);
			trainingDegree.setE_height(60);
			trainingDegree.setD_low(60);
			trainingDegree.setD_height(70);
			trainingDegree.setC_low(70);
			trainingDegree.setC_height(80);
			trainingDegree.setB_low(80);
			trainingDegree.setB_height(90);
			trainingDegree.setA_low(90);
			trainingDegree.setA_height(100);
		}
	}

	/**
	 * Bands are tried from A to D and the first match wins; anything unmatched is E, including
	 * scores above 100. With defaults, 85 fails A [90,100) and matches B [80,90), giving "B",
	 * while 100 matches A by the full-score rule.
	 */
	private String compareScore(Double score) {
		if (compareScore(score, trainingDegree.getA_low(), trainingDegree.getA_height()))
			return "A";
		else if (compareScore(score, trainingDegree.getB_low(), trainingDegree.getB_height()))
			return "B";
		else if (compareScore(score, trainingDegree.getC_low(), trainingDegree.getC_height()))
			return "C";
		else if (compareScore(score, trainingDegree.getD_low(), trainingDegree.getD_height()))
			return "D";
		return "E";
	}

	/**
	 * Per-record value by calculateMethod: "0" gives 1, "1" gives the plan's budget hours (0 if
	 * absent), and "2" and "3" give actual plus travel fee divided by the plan's trainee count;
	 * any other value gives 0.
	 */
	private double calcTrepValue(TrainReportBean searchBean, Trcourseplan trcp) {
		Double paramValue = 0D;
		if ("0".equals(searchBean.getCalculateMethod())) {
			paramValue = 1D;
		} else if ("1".equals(searchBean.getCalculateMethod())) {
			BigDecimal hours = trcp.getTrcpBudgetHour();
			if (hours != null && !"".equals(hours)) {
				paramValue = hours.doubleValue();
			}
		} else if ("2".equals(searchBean.getCalculateMethod()) || "3".equals(searchBean.getCalculateMethod())) {
			Double tempTrcpTravelFee = 0D;
			Double tempTrcpActuBigDecimal = 0D;
			if (trcp.getTrcpTravelFee() != null) {
				tempTrcpTravelFee = trcp.getTrcpTravelFee().doubleValue();
			}
			if (trcp.getTrcpActualFee() != null) {
				tempTrcpActuBigDecimal = trcp.getTrcpActualFee().doubleValue();
			}
			Double fee = tempTrcpActuBigDecimal + tempTrcpTravelFee;
			// Example: an actual fee of 900 plus a travel fee of 300 with 4 counted trainees gives
			// 300; no count or a count of 0 gives 0.
			Long empCount = (Long) mapWithList.get(trcp.getTrcpId());
			if (empCount == null || "".equals(empCount) || empCount == 0) {
				paramValue = 0D;
			} else {
				paramValue = fee / empCount.intValue();
			}
		}
		return paramValue;
	}

	/**
	 * Period boundaries for getheadListNo: the first entry becomes the day before the start date
	 * and the last becomes the end date, so a plan starting on the start day falls after the first
	 * boundary.
	 */
	private Date[] geneCheckDates(TrainReportBean searchBean) {
		String selectType = searchBean.getSelectType();
		Date startDate = searchBean.getStartDate();
		Date endDate = searchBean.getEndDate();
		Date[] checkDates = ExaminDateUtil.getDateArray(selectType, startDate, endDate);
		checkDates[0] = DateUtil.dateAdd(startDate, -1);
		checkDates[checkDates.length - 1] = endDate;
		return checkDates;
	}

	public TrainingDegree getTrainingDegree() {
		return trainingDegree;
	}

	public void setTrainingDegree(TrainingDegree trainingDegree) {
		this.trainingDegree = trainingDegree;
	}

	public TrainReportBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(TrainReportBean searchBean) {
		this.searchBean = searchBean;
	}

	public List<Trtype> getTrainTypeList() {
		return trainTypeList;
	}

	public void setTrainTypeList(List<Trtype> trainTypeList) {
		this.trainTypeList = trainTypeList;
	}

	public List<TrOrg> getTrOrgList() {
		return trOrgList;
	}

	public void setTrOrgList(List<TrOrg> trOrgList) {
		this.trOrgList = trOrgList;
	}
}
