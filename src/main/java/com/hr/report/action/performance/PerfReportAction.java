/*
 * Builds three performance reports and renders each as a chart through inherited helpers: an
 * employee-by-criterion score comparison, a department grade distribution and a score history
 * across periods. Each entry point sets the mode on searchBean and calls initParams, which loads
 * option lists and defaults the date range to the current year. It then runs an assembly method.
 * That method fills the inherited headList and newHeadList, queries a business object with
 * searchBean, passes each row to checkInData, sets FLASH_CHART_TITLE and calls generateFlashChart.
 * Grade bands in perfDegree default to 0-60-70-80-90-100 when none are bound.
 */
package com.hr.report.action.performance;

import com.hr.base.BaseReportAction;
import com.hr.base.ComonBeans;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PerfReportAction extends BaseReportAction {
	private static final long serialVersionUID = 4005170458776122443L;
	
	/**
	 * Created up front so request binding and initParams always have a bean to fill; every query
	 * receives it as the filter.
	 */
	private PerfCritsReportBean searchBean = new PerfCritsReportBean();
	
	/**
	 * Reset to the current year's first and last day on each initParams call, independent of the
	 * dates inside searchBean.
	 */
	private Date startDate;
	private Date endDate;
	
	private String PERF_CRITS_EMP_CONSTRAST = "员工绩效指标对比";//绩效员工绩效指标对比
	private String PERF_CRITS_EMP_HISTORY = "绩效考核历史分析";//绩效考核员工绩效考核历史分析
	private String PERF_RESULT_DEPT_ANALYZE = "绩效结果分析";
	
	private List<Perfschema> perfSchemaList;
	private Map<String, String> perfplanperiodTypeList;
	private List<Perfplanperiod> perfplanperiodList;
	private PerformanceDegree perfDegree;
	/**
	 * Serves both as a header column and as a category key, so each department's plan count lands
	 * in its own column.
	 */
	private String TOTAL_COUNT = "TOTAL";
	
	public String execute() throws Exception {
		initParams();
		return "success";
	}
	/**
	 * 绩效指标对比分析 条件初始化
	 * @return
	 */
	public String perfCritsContrastAnalyzeInit(){
		initParams();
		searchBean.setSelectId("perfCritsContrastAnalyze");
		return "success";
	}
	/**
	 * 绩效指标对比分析
	 * @return
	 */
	public String perfCritsContrastAnalyze(){
		// Comparison is always per employee; searchBean must carry empIds, since they are split
		// without a null check.
		searchBean.setEmpOrDept(BY_EMP);
		initParams();
		assemblyPerfCritsContrast();
		return "success";
	}
	/**
	 * 绩效结果分析
	 * @return
	 */
	public String perfResultAnalyze(){
		// Grade distribution is always per department.
		searchBean.setEmpOrDept(BY_DEPT);
		initParams();
		assemblyDeptPerfInfo();
		return "success";
	}
	/**
	 * 绩效历史分析
	 * @return
	 */
	public String perfHistoryAnalyze(){
		initParams();
		// With no mode chosen, only the option lists are loaded and no report data is built.
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {
			return "success";
		}
		assemblyPPHist();
		return "success";
	}
	/**
	 * 绩效考评分析 条件初始化
	 * @return
	 */
	public String perfCritsDegreeAnalyze(){
		searchBean.setSelectId("perfCritsDegreeAnalyze");
		return "success";
	}
	
	/**
	 * 组装对比分析数据
	 */
	private void assemblyPerfCritsContrast(){
		// Employee ids arrive as one ';'-joined string, e.g. "E1;E2" becomes ["E1","E2"] for the
		// query.
		searchBean.setSearchEmpIds(searchBean.getEmpIds().split(";"));
		// Headers are built before any row is checked in, so criterion columns exist when scores
		// arrive.
		initHeadListPPS();
		IPerfplanscoreBO perfBo = (IPerfplanscoreBO)getBean("perfplanscoreBO");
		List<Perfplanscore> ppScoreList = perfBo.getPPSForReport(searchBean);
		for(Perfplanscore pps : ppScoreList){
			String selType = pps.getPpsPcId().getPcName();
			Employee emp = pps.getPpsPpId().getPpEmpId();
			BigDecimal score = pps.getPpsScore();
			// A missing score is charted as 0 rather than skipped.
			Double dbValue = score==null?new Double(0).doubleValue():score.doubleValue();
			// The criterion name is the category, matching a column added by initHeadListPPS.
			checkInData(selType, emp, dbValue);
		}
		
		FLASH_CHART_TITLE = PERF_CRITS_EMP_CONSTRAST;
		
		generateFlashChart("#0.00");
	}
	/**
	 * 指标对比数据表头
	 */
	private void initHeadListPPS() {
		IPerfplanscoreBO perfBo = (IPerfplanscoreBO)getBean("perfplanscoreBO");
		// The period and schema must both be set on searchBean, or the id lookups throw
		// NullPointerException.
		List<Perfplanscore> ppScoreList = perfBo.searchByPPPIdAndPsId(searchBean.getPerfPeriod().getPppId(), searchBean.getPerfSchema().getPsId());
		for (Perfplanscore perfplanscore : ppScoreList) {
			headList.add(perfplanscore.getPpsPcId().getPcName());
		}
		// One fixed column, while two leading headers (name and number) precede the criterion
		// columns.
		fixColumns = 1;
		newHeadList.add("员工");
		newHeadList.add("编号");
		newHeadList.addAll(headList);
	}
	/**
	 * 组装系统部门绩效结果数据
	 */
	private void assemblyDeptPerfInfo(){
		super.initSearchParamDept(searchBean);
		// Also guarantees perfDegree is non-null with bands before compareScore runs.
		initHeadListDegree();
		IPerfplanBO planBo = (IPerfplanBO)getBean("perfplanBO");
		List<Perfplan> perfPlanList = planBo.getPPForReport(searchBean);
		for(Perfplan pp : perfPlanList){
			BigDecimal score = pp.getPpScore();
			Double dbValue;
			if(score==null){
				dbValue = 0.0;
			}
			else{
				dbValue = score.doubleValue();
			}
			String selType = compareScore(dbValue);
			// Each plan adds 1 to its grade and 1 to TOTAL. A department with plans scoring 95, 85
			// and 40 gets A=1, B=1, E=1 and TOTAL=3.
			checkInData(selType, pp.getPpDeptId(), 1D);
			checkInData(TOTAL_COUNT, pp.getPpDeptId(), 1D);
		}
		
		FLASH_CHART_TITLE = PERF_RESULT_DEPT_ANALYZE;
		
		// Counts are whole numbers, hence "#0" instead of two decimals.
		generateFlashChart("#0");
	}
	/**
	 * 绩效档次数据表头
	 */
	private void initHeadListDegree() {
		validateDegree();
		
		// These letters must match the values compareScore returns.
		headList.add("A");
		headList.add("B");
		headList.add("C");
		headList.add("D");
		headList.add("E");
		headList.add(TOTAL_COUNT);
		newHeadList.add("部门(下级)");
		newHeadList.addAll(headList);
	}
	
	private void validateDegree(){
		if(perfDegree == null){
			perfDegree = new PerformanceDegree();
		}
		// Defaults apply only when all ten bounds are null. A partly filled set is kept, and a
		// grade with a null bound never matches.
		if(perfDegree.getE_height()==null && perfDegree.getE_low()==null && perfDegree.getD_height()==null && perfDegree.getD_low()==null
				&& perfDegree.getC_height()==null && perfDegree.getC_low()==null && perfDegree.getB_height()==null && perfDegree.getB_low()==null
				&& perfDegree.getA_height()==null && perfDegree.getA_low()==null){
			perfDegree.setE_low(0);
			perfDegree.setE_height(60);
			perfDegree.setD_low(60);
			perfDegree.setD_height(70);
			perfDegree.setC_low(70);
			perfDegree.setC_height(80);
			perfDegree.setB_low(80);
			perfDegree.setB_height(90);
			perfDegree.setA_low(90);
			perfDegree.setA_height(100);
		}
	}
	/**
	 * 根据分数，返回档次
	 * @param score
	 * @return
	 */
	private String compareScore(Double score){
		// Grades are tried from A down to D, and the first match wins. Anything unmatched falls to
		// E, including scores below D's lower bound and scores above 100. With defaults, 90 gives
		// A, 89.99 gives B and 0 gives E.
		if(compareScore(score, perfDegree.getA_low(), perfDegree.getA_height()))
			return "A";
		else if(compareScore(score, perfDegree.getB_low(), perfDegree.getB_height()))
			return "B";
		else if(compareScore(score, perfDegree.getC_low(), perfDegree.getC_height()))
			return "C";
		else if(compareScore(score, perfDegree.getD_low(), perfDegree.getD_height()))
			return "D";
		else
			return "E";
	}
	
	/**
	 * The band is half-open, low inclusive and height exclusive, so adjacent bands sharing a bound
	 * never both match.
	 */
	private boolean compareScore(Double standard, Integer low, Integer height){
		if(low == null || height == null)
			return false;
		
		// Without this, a score of exactly 100 would fail the exclusive upper test; here it
		// matches whichever band tops out at 100.
		if(standard == 100D && height==100)//处理绩效考评总成绩是100的情况
			return true;
		else if(standard >= low && standard < height)
			return true;
		else
			return false;
	}
	/**
	 * 绩效历史情况分析
	 */
	private void assemblyPPHist(){
		super.initSearchParam(searchBean);
		initHeadListPpp();
		IPerfplanBO perfBo = (IPerfplanBO) getBean("perfplanBO");
		List<Perfplan> ppList = perfBo.searchAllPpForReport(searchBean);
		for(Perfplan pp : ppList){
			// The period name is the category, so it must match the names returned for headList.
			String selType = pp.getPpPppId().getPppName();
			BigDecimal score = pp.getPpScore();
			if(score==null)
				score = new BigDecimal(0);
			Double dbValue = score.doubleValue();
			// The chosen mode decides whether rows group by department or by employee.
			if (BY_DEPT.equals(searchBean.getEmpOrDept())) {	
				checkInData(selType, pp.getPpDeptId(), dbValue);
			} else {
				checkInData(selType, pp.getPpEmpId(), dbValue);
			}
		}
		
		FLASH_CHART_TITLE = PERF_CRITS_EMP_HISTORY;
		
		generateFlashChart("#0.00");
	}
	/**
	 * 绩效考核历史数据表头
	 */
	private void initHeadListPpp(){
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO) getBean("perfplanperiodBO");
		// The header list is replaced by the query result rather than appended to.
		headList = perfplanperiodBO.searchPppIdList(searchBean);
		if(BY_DEPT.equals(searchBean.getEmpOrDept())){
			newHeadList.add("部门(下级)");
		}
		else{
			fixColumns = 1;
			newHeadList.add("员工");
			newHeadList.add("编号");
		}
		newHeadList.addAll(headList);
	}

	/**
	 * 参数初始化
	 */
	private void initParams(){
		IPerfschemaBO perfschemaBO = (IPerfschemaBO)getBean("perfschemaBO");
		perfSchemaList = perfschemaBO.searchCanUserdPerfschema();
		
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO)getBean("perfplanperiodBO");
		perfplanperiodList = perfplanperiodBO.searchAllPpp();
		
		perfplanperiodTypeList = new HashMap<String, String>();
		perfplanperiodTypeList = ComonBeans.getValuesToMap("pppClass", new boolean[]{false});
		
		// Both ranges use the date at call time, so a request near year end reflects the year the
		// server is in.
		startDate = DateUtil.getYearFirstDay(new Date());
		endDate = DateUtil.getYearEndDay(new Date());
		
		// User-entered dates are kept; only missing ones take the current-year default.
		if (searchBean.getStartDate() == null) {
			searchBean.setStartDate(DateUtil.getYearFirstDay(new Date()));
		} 
		if (searchBean.getEndDate() == null) {
			searchBean.setEndDate(DateUtil.getYearEndDay(new Date()));
		}
		
		try{
			// Names come URL-encoded and are decoded as UTF-8, e.g. "a%20b" becomes "a b".
			if(StringUtils.isNotEmpty(searchBean.getDeptName())){
				searchBean.setDeptName(URLDecoder.decode(searchBean.getDeptName(), "UTF-8"));
			}
			
			if(StringUtils.isNotEmpty(searchBean.getEmpNames())){
				searchBean.setEmpNames(URLDecoder.decode(searchBean.getEmpNames(), "UTF-8"));
			}
		}
		catch(Exception e){
			// If decoding fails, both names are cleared together, so the search runs without any
			// name filter.
			searchBean.setDeptName(null);
			searchBean.setEmpNames(null);
		}
		
	}

	/**
	 * Each row holds a schema id at index 0 and a name at index 1. Only the first row per id is
	 * kept, appended as "id@name" with ';' as separator, so rows [1,X],[1,X],[2,Y] yield entries
	 * "1@X" and "2@Y". A null list gives "".
	 */
	public  String getPerfSchema(String perfplanPeriodId){
		String result = "";
		IPerfplanBO perfplanBO = (IPerfplanBO)getBean("perfplanBO");
		List<Object[]> perfplanList = perfplanBO.searchPerfplanByPPPId(perfplanPeriodId);
		if(perfplanList == null){
			return "";
		}
		Map<String, String> psMap = new HashMap<String, String>();
		for(int i=0;i<perfplanList.size();i++){
			String psId = ((Object[])perfplanList.get(i))[0].toString();
			String psName = ((Object[])perfplanList.get(i))[1].toString();
			if(!psMap.containsKey(psId)){
				psMap.put(psId, psName);
				result = StringUtil.addConcatStr(result, ";", psId+"@"+psName);
			}
		}
		return result;
	}
	
	
	
	
	/**
	 * These current-year bounds are exposed to the view separately from the filter dates.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public List<Perfschema> getPerfSchemaList() {
		return perfSchemaList;
	}

	public void setPerfSchemaList(List<Perfschema> perfSchemaList) {
		this.perfSchemaList = perfSchemaList;
	}

	public List<Perfplanperiod> getPerfplanperiodList() {
		return perfplanperiodList;
	}

	public void setPerfplanperiodList(List<Perfplanperiod> perfplanperiodList) {
		this.perfplanperiodList = perfplanperiodList;
	}



	public Map<String, String> getPerfplanperiodTypeList() {
		return perfplanperiodTypeList;
	}



	public void setPerfplanperiodTypeList(Map<String, String> perfplanperiodTypeList) {
		this.perfplanperiodTypeList = perfplanperiodTypeList;
	}



	public PerfCritsReportBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfCritsReportBean searchBean) {
		this.searchBean = searchBean;
	}

	/**
	 * Binding this from the request lets a user supply custom bands in place of the defaults.
	 */
	public PerformanceDegree getPerfDegree() {
		return perfDegree;
	}

	public void setPerfDegree(PerformanceDegree perfDegree) {
		this.perfDegree = perfDegree;
	}

}
