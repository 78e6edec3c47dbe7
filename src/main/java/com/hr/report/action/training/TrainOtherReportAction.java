/*
 * Builds training-participation report tables for a web action. Each public analysis method first
 * calls initParams, then picks the table rows: course types, job titles, training methods or date
 * intervals. It then fills the shared maps trtMap, idAndNameMap and typeTotalMap, keyed by row
 * name and item label, with attendance counts, distinct trainees, fees and hours from the
 * training-plan records that match searchBean. generateFlashChartByCategory reads those maps last
 * and serializes the table as JSON, so the assembly must finish before it runs. The maps are
 * rebuilt on every call.
 */
package com.hr.report.action.training;

import com.hr.base.BaseReportAction;
import com.hr.base.ChartTableBean;
import com.hr.base.FirstColumnBean;
import com.hr.configuration.domain.JobTitle;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.report.action.training.support.TrainReportBean;
import com.hr.training.bo.ITrOrgBO;
import com.hr.training.bo.ITrTypeBO;
import com.hr.training.bo.ITremployeeplanBO;
import com.hr.training.domain.TrOrg;
import com.hr.training.domain.Trclass;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.training.domain.Trtype;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.JsonUtil;
import com.hr.util.StringUtil;
import com.hr.util.reflect.ObjectProperty;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * Report action whose search criteria arrive in searchBean and whose output is the chart JSON plus
 * the training organisation and course type lists for the page.
 */
public class TrainOtherReportAction extends BaseReportAction {

	private static final long serialVersionUID = 1L;
	
	private TrainReportBean searchBean;
	/**
	 * Maps each row's display name to its dictionary id, used as the row id in the table; in time
	 * analysis each label maps to itself.
	 */
	private Map<String,String> idAndNameMap;
	/**
	 * Per-row cell values keyed as name + "_" + item label: Double for counts, fees and hours,
	 * String for the description cell.
	 */
	private Map<String, Object> trtMap;
	/**
	 * Column totals keyed by item label, read to build the 总计 row.
	 */
	private Map<String, Double> typeTotalMap;
	/**
	 * Training-plan records returned by the most recent searchEmpPlan call.
	 */
	private List<Tremployeeplan> trEmpPlanList;
	
	/**
	 * These labels serve both as header text and as key suffixes in trtMap and typeTotalMap, so
	 * changing one changes the display and the lookup keys together.
	 */
	private String PERSON_TIMES = "人次";
	private String PERSON_NUM = "人数";
	private String TOTAL_FEE = "总费用";
	private String AVG_FEE = "人均费用";
	private String CLASS_HOUR = "课时";
	private String DESCRIPTION = "备注";
	//参加培训按课程类别分析
	private String trainByCategoryClassId = "trpTrcp.trcpCourseNo.trcType";
	//参加培训按人员身份分析
	private String trainByEmpTypeClassId = "trpTraineeNo.empPbNo.pbJobTitle";
	//参加培训按培训方式分析
	private String trainByMethodClassId = "trpTrcp.trcpTrclId";
	/**
	 * Records with a null category are counted under otherValue; only method analysis adds a row
	 * with that name.
	 */
	private String otherKey = "otherKey";
	private String otherValue = "其它";
	
	/**
	 * One of these is stored into searchBean's selectId after an analysis so the page knows which
	 * view was built.
	 */
	private String categorySelType = "trainByCategoryAnalyze";
	private String empTypeSelType = "trainByEmpTypeAnalyze";
	private String methodSelType = "trainByMethodAnalyze";
	private String timeSelType = "trainByTimeAnalyze";
	
	//培训组织列表
	private List<TrOrg> trOrgList;
	//课程类型列表
	private List<Trtype> trainTypeList;
	
	/**
	 * 参加培训按课程类别分析
	 */
	public String trainByCategoryAnalyze(){
		initParams();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		//数据字典中的课程类型列表
		String[] arrEmpIds = null;
		List<Trtype> trainTypeList = new ArrayList<Trtype>();
		// empIds holds semicolon-separated dictionary ids; when present only those course types
		// become rows, in sort-id order, otherwise every course type does.
		if(StringUtils.isNotEmpty(searchBean.getEmpIds())){
			arrEmpIds = searchBean.getEmpIds().split(";");
			DetachedCriteria dc = DetachedCriteria.forClass(Trtype.class);
			BaseCrit.addDC(dc, Trtype.PROP_TRT_NO, "in", arrEmpIds);
			dc.addOrder(Order.asc(Trtype.PROP_TRT_SORT_ID));
			trainTypeList = empBo.findByCriteria(dc);
		}else{
			trainTypeList = empBo.exeHqlList("from Trtype order by trtSortId");
		}
		//数据字典中的课程类型id，name，desc，课程信息中的课程类别
		String[] classIds = {"trtNo","trtName","trtDesc",trainByCategoryClassId};
		// Failures are only printed and the action still returns success, so the page may render
		// without chart data from this call.
		try {
			trainAnalyze(trainTypeList,classIds,categorySelType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "success";
	}
	
	/**
	 * 参加培训按人员身份分析
	 */
	public String trainByEmpTypeAnalyze(){
		initParams();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		//员工信息中的岗位序列，岗位序列id，name，desc，员工身份
		String[] arrEmpIds = null;
		List<JobTitle> jobList = new ArrayList<JobTitle>();
		// Same id filtering as the category analysis but against JobTitle ids, so rows are job
		// titles and records are grouped by the trainee's job title.
		if(StringUtils.isNotEmpty(searchBean.getEmpIds())){
			arrEmpIds = searchBean.getEmpIds().split(";");
			DetachedCriteria dc = DetachedCriteria.forClass(JobTitle.class);
			BaseCrit.addDC(dc, JobTitle.PROP_ID, "in", arrEmpIds);
			dc.addOrder(Order.asc(JobTitle.PROP_JOBTITLE_SORT_ID));
			jobList = empBo.findByCriteria(dc);
		}else{
			jobList = empBo.exeHqlList("from JobTitle order by jobtitleSortId");
		}
		// The last entry is the path from a training-plan record through the trainee to the job
		// title.
		String[] classIds = {"jobtitleNo","jobtitleName","jobtitleNameDesc"
				,trainByEmpTypeClassId};
		try {
			trainAnalyze(jobList,classIds,empTypeSelType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "success";
	}
	
	/**
	 * 参加培训按培训方式分析
	 */
	public String trainByMethodAnalyze(){
		initParams();
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		//参加培训按培训方式 ：数据字典中的培训方式，id name desc
		String[] arrEmpIds = null;
		List<Trclass> trclList = new ArrayList<Trclass>();
		// Rows are training methods; records with no method go to the 其它 row that trainAnalyze may
		// add.
		if(StringUtils.isNotEmpty(searchBean.getEmpIds())){
			arrEmpIds = searchBean.getEmpIds().split(";");
			DetachedCriteria dc = DetachedCriteria.forClass(Trclass.class);
			BaseCrit.addDC(dc, Trclass.PROP_TRCL_ID, "in", arrEmpIds);
			dc.addOrder(Order.asc(Trclass.PROP_TRCL_SORT_ID));
			trclList = empBo.findByCriteria(dc);
		}else{
			trclList = empBo.exeHqlList("from Trclass order by trclSortId");
		}
		String[] classIds = {"trclId","trclName","trclDesc",trainByMethodClassId};
		try {
			trainAnalyze(trclList,classIds,methodSelType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "success";
	}
	
	
	//按时间分析
	public String trainByTimeAnalyze(){
		initParams();
		//表头
		List<String> typeList = new ArrayList<String>();
		List<String> nameList = new ArrayList<String>();
		//按时间区间生成表头
		this.initHeaderByDate(searchBean);
		nameList = headList;
		//统计项
		typeList = getConfigTrainList();
		trtMap = new HashMap<String,Object>();
		idAndNameMap = new HashMap<String,String>();
		// Each label is its own id and gets an empty description, since intervals have no
		// dictionary entry.
		for(String nameStr : nameList){
			idAndNameMap.put(nameStr, nameStr);
			trtMap.put(nameStr+"_"+DESCRIPTION, "");
		}
		try {
			assembyTrainByTimeAnalyze(nameList,typeList,timeSelType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "success";
	}
	
	
	/**
	 * 组装培训分析图表按课程类别分析数据
	 * @param objList 表头对象集合
	 * @param classIds 表头属性
	 * @param selectType 选择按标准
	 * @throws Exception
	 */
	public void trainAnalyze(List<?> objList,String[] classIds,String selectType)throws Exception{
		//参加培训
		List<String> trtNames = new ArrayList<String>();
		// Both maps are replaced here, so results from an earlier request never mix into this
		// report.
		trtMap = new HashMap<String, Object>();
		idAndNameMap = new HashMap<String,String>();
		ObjectProperty objectProperty = new ObjectProperty();
			// Each dictionary object is read reflectively with classIds[0..2], so the same loop
			// serves Trtype, JobTitle and Trclass; the name and id must be non-null, because
			// toString is called on them.
			if(objList != null && objList.size()>0){
			for(int i = 0;i<objList.size(); i++){
				Object obj = objList.get(i);
				Class<?> refClass = obj.getClass();
				if(objList.get(i) != null){
					objectProperty.initial(refClass, classIds[0]);
					Object id = objectProperty.getProperty(obj);
					objectProperty.initial(refClass, classIds[1]);
					Object name = objectProperty.getProperty(obj);
					objectProperty.initial(refClass, classIds[2]);
					Object desc = objectProperty.getProperty(obj);
					trtNames.add(name.toString());
					// Keyed by display name because rows and trtMap keys are identified by name;
					// two objects with the same name share one map entry but still add two rows.
					idAndNameMap.put(name.toString(), id.toString());
					trtMap.put(name.toString()+"_"+DESCRIPTION, desc == null ? "" : desc.toString());
				}
			}
		}
		List<String> typeList = new ArrayList<String>();
		typeList = getConfigTrainList();
		//参加培训按培训方式分析，其它类别
		if(this.methodSelType.equals(selectType)){
			if(StringUtils.isEmpty(searchBean.getEmpNames()) || "总计".equals(searchBean.getEmpNames())
					|| this.otherValue.equals(searchBean.getEmpNames())){
				trtNames.add(otherValue);
				idAndNameMap.put(otherKey, otherValue);
			}
		}
		// Passes the record-to-category path and the name property, so records are grouped under
		// the same name used for the rows.
		assembyTrainByCategoryAnalyze(trtNames,typeList,new String[]{classIds[3], classIds[1]});
		searchBean.setSelectId(selectType);
	}
	
	/**
	 * 组装基于课程类别分析
	 * @param nameList
	 * @param typeList
	 * @param classIds 课程表或员工表的属性，数据字典的课程类型的name
	 * @throws Exception
	 */
	private void assembyTrainByCategoryAnalyze(List<String> nameList,List<String> typeList,String[] classIds)throws Exception{
		typeTotalMap = new HashMap<String,Double>();
		// Loops stop at size()-1, so the last item, the description, is never zeroed and keeps the
		// text stored earlier.
		for(int m=0;m<nameList.size();m++){
			for(int i=0;i<typeList.size()-1;i++){
				trtMap.put(nameList.get(m)+"_"+typeList.get(i), 0.00);
			}
		}
		// Totals start at zero for every numeric item; the description has no total entry.
		for(int i=0;i<typeList.size()-1;i++){
			typeTotalMap.put(typeList.get(i), 0.00);
		}
		Trcourseplan trcp = null;
		List<String> rsList = new ArrayList<String>();
		ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO)getBean("tremployeeplanBO");
		// The search uses the same searchBean, so its date range and filters also bound the
		// counted records.
		trEmpPlanList = tremployeeplanBO.searchEmpPlan(searchBean);
		ObjectProperty objectProperty = new ObjectProperty();
		//出勤人数
		Map<String, Set<String>> personNum = new HashMap<String,Set<String>>();
		// For each record: resolve its category name, count one attendance, add the trainee to
		// that category's set, and add the course plan's fee and hours once.
		for(Tremployeeplan trep:trEmpPlanList){
			//分类名称，无分类时归入其它
			objectProperty.initial(Tremployeeplan.class, classIds[0]);
			Object obj = objectProperty.getProperty(trep);
			Object trtName = null;
			if(obj==null){
				trtName = otherValue;
			}else{
				Class<?> refClass = obj.getClass();
				objectProperty.initial(refClass, classIds[1]);
				trtName = objectProperty.getProperty(obj);
			}
			//课程计划
			trcp = trep.getTrpTrcp();
			//人次
			String key = trtName+"_"+PERSON_TIMES;
			// Only keys created for the rows exist in trtMap, so records whose category is not a
			// row are dropped here before any counting.
			if(!trtMap.containsKey(key)){
				continue;
			}
			trtMap.put(key, (Double)trtMap.get(key)+1D);
			//人数
			String keyNum = trtName+"_"+PERSON_NUM;
			// Trainee ids go into a set so repeat attendance counts once: trainee A in two plans
			// and B in one gives 人次 3 but 人数 2.
			if(!personNum.containsKey(keyNum)){
				Set<String> set = new HashSet<String>();
				set.add(trep.getTrpTraineeNo().getId());
				personNum.put(keyNum, set);
			}else{
				Set<String> set = personNum.get(keyNum);
				set.add(trep.getTrpTraineeNo().getId());
				personNum.put(keyNum, set);
			}
			//课程id，避免重复计算
			if(!rsList.contains(trcp.getTrcpId())){
				//总费用
				double actualFee=0.00;
				// rsList holds plan ids already costed, so a plan's fee and hours are added once,
				// to the category of the first record that reaches it, however many trainees it
				// has.
				double travelFee=0.00;
				if(trcp.getTrcpActualFee()!=null){
					actualFee = trcp.getTrcpActualFee().doubleValue();
				}
				if(trcp.getTrcpTravelFee()!=null){
					travelFee = trcp.getTrcpTravelFee().doubleValue();
				}
				// Total fee is actual fee plus travel fee with nulls as 0; e.g. 2000 + 500 adds
				// 2500 to both the row and the grand total.
				trtMap.put(trtName+"_"+TOTAL_FEE, actualFee+travelFee+(Double)trtMap.get(trtName+"_"+TOTAL_FEE));
				typeTotalMap.put(TOTAL_FEE, (Double)typeTotalMap.get(TOTAL_FEE)+actualFee+travelFee);
				//课时
				double classHour = trcp.getTrcpBudgetHour() == null ? 0.00 : trcp.getTrcpBudgetHour().doubleValue();
				// Hours come from the plan's budgeted hours, not from attendance.
				trtMap.put(trtName+"_"+CLASS_HOUR, classHour+(Double)trtMap.get(trtName+"_"+CLASS_HOUR));
				typeTotalMap.put(CLASS_HOUR, (Double)typeTotalMap.get(CLASS_HOUR)+classHour);
				rsList.add(trcp.getTrcpId());
			}
		}
		double attendeeNo = 0.00;
		for(String empName:nameList){
			//人均费用
			if(((Double)trtMap.get(empName+"_"+PERSON_TIMES))!=0){
				// Average fee divides the row's fee by its attendances, not by distinct people:
				// 3000 over 6 attendances gives 500. Rows with zero attendances are skipped and
				// keep their zero values; a non-zero 人次 means a person set exists for the row.
				Double aveFee = (Double)trtMap.get(empName+"_"+TOTAL_FEE)/(Double)trtMap.get(empName+"_"+PERSON_TIMES);
				trtMap.put(empName+"_"+AVG_FEE, aveFee);
				//人数
				trtMap.put(empName+"_"+PERSON_NUM,attendeeNo+Double.valueOf(personNum.get(empName+"_"+PERSON_NUM).size()));
				//总人数
				typeTotalMap.put(PERSON_NUM, (Double)typeTotalMap.get(PERSON_NUM)+Double.valueOf(personNum.get(empName+"_"+PERSON_NUM).size()));
				//总人次
				typeTotalMap.put(PERSON_TIMES, (Double)typeTotalMap.get(PERSON_TIMES)+(Double)trtMap.get(empName+"_"+PERSON_TIMES));
			}
			// The grand average is overall fee over overall attendances, recomputed after each row
			// so the last pass holds the final value; with no attendances it stays 0.
			typeTotalMap.put(AVG_FEE, attendeeNo);
			if(0.00!=typeTotalMap.get(PERSON_TIMES)){
				Double totalAveFee = typeTotalMap.get(TOTAL_FEE)/typeTotalMap.get(PERSON_TIMES);
				typeTotalMap.put(AVG_FEE, totalAveFee);
			}
		}	
		this.generateFlashChartByCategory(nameList,typeList);
	}
	
	/**
	 * 组装基于时间轴分析
	 * @param nameList
	 * @param typeList
	 * @param selectType
	 * @throws Exception
	 */
	private void assembyTrainByTimeAnalyze(List<String> nameList,List<String> typeList,String selectType)throws Exception{
		typeTotalMap = new HashMap<String,Double>();
		for(int m=0;m<nameList.size();m++){
			for(int i=0;i<typeList.size()-1;i++){
				trtMap.put(nameList.get(m)+"_"+typeList.get(i), 0.00);
			}
		}
		for(int i=0;i<typeList.size()-1;i++){
			typeTotalMap.put(typeList.get(i), 0.00);
		}
		String sType = null;
		Trcourseplan trcp = null;
		List<String> rsList = new ArrayList<String>();
		ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO)getBean("tremployeeplanBO");
		trEmpPlanList = tremployeeplanBO.searchEmpPlan(searchBean);
		// Interval boundaries used to map each plan's start date to a header label.
		Date[] checkDates = geneCheckDates(searchBean);
		//出勤人数
		Map<String, Set<String>> personNum = new HashMap<String,Set<String>>();
		for(Tremployeeplan trep:trEmpPlanList){
			trcp = trep.getTrpTrcp();
			// Records are bucketed by their course plan's start date; a label that is not a row
			// key causes the record to be skipped below.
			sType = getheadListNo(checkDates,trcp.getTrcpStartDate());
			//人次
			String key = sType+"_"+PERSON_TIMES;
			if(!trtMap.containsKey(key)){
				continue;
			}
			trtMap.put(key, (Double)trtMap.get(key)+1D);
			//人数
			String keyNum = sType+"_"+PERSON_NUM;
			if(!personNum.containsKey(keyNum)){
				Set<String> set = new HashSet<String>();
				set.add(trep.getTrpTraineeNo().getId());
				personNum.put(keyNum, set);
			}else{
				Set<String> set = personNum.get(keyNum);
				set.add(trep.getTrpTraineeNo().getId());
				personNum.put(keyNum, set);
			}
			//课程id，避免重复计算
			if(!rsList.contains(trcp.getTrcpId())){
				//总费用
				double actualFee=0.00;
				// Same once-per-plan fee and hour accumulation as in the category analysis.
				double travelFee=0.00;
				if(trcp.getTrcpActualFee()!=null){
					actualFee = trcp.getTrcpActualFee().doubleValue();
				}
				if(trcp.getTrcpTravelFee()!=null){
					travelFee = trcp.getTrcpTravelFee().doubleValue();
				}
				trtMap.put(sType+"_"+TOTAL_FEE, actualFee+travelFee+(Double)trtMap.get(sType+"_"+TOTAL_FEE));
				typeTotalMap.put(TOTAL_FEE, (Double)typeTotalMap.get(TOTAL_FEE)+actualFee+travelFee);
				//课时
				double classHour = trcp.getTrcpBudgetHour() == null ? 0.00 : trcp.getTrcpBudgetHour().doubleValue();
				trtMap.put(sType+"_"+CLASS_HOUR, classHour+(Double)trtMap.get(sType+"_"+CLASS_HOUR));
				typeTotalMap.put(CLASS_HOUR, (Double)typeTotalMap.get(CLASS_HOUR)+classHour);
				rsList.add(trcp.getTrcpId());
			}
		}
		double attendeeNo = 0.00;
		for(String empName:nameList){
			//人均费用
			if(((Double)trtMap.get(empName+"_"+PERSON_TIMES))!=0){
				Double aveFee = (Double)trtMap.get(empName+"_"+TOTAL_FEE)/(Double)trtMap.get(empName+"_"+PERSON_TIMES);
				trtMap.put(empName+"_"+AVG_FEE, aveFee);
				//人数
				trtMap.put(empName+"_"+PERSON_NUM,attendeeNo+Double.valueOf(personNum.get(empName+"_"+PERSON_NUM).size()));
				//总人数
				typeTotalMap.put(PERSON_NUM, (Double)typeTotalMap.get(PERSON_NUM)+Double.valueOf(personNum.get(empName+"_"+PERSON_NUM).size()));
				//总人次
				typeTotalMap.put(PERSON_TIMES, (Double)typeTotalMap.get(PERSON_TIMES)+(Double)trtMap.get(empName+"_"+PERSON_TIMES));
			}
		}
		// Computed once after all rows, giving the value the category analysis reaches on its last
		// per-row update.
		typeTotalMap.put(AVG_FEE, attendeeNo);
		if(0.00!=typeTotalMap.get(PERSON_TIMES)){
			Double totalAveFee = typeTotalMap.get(TOTAL_FEE)/typeTotalMap.get(PERSON_TIMES);
			typeTotalMap.put(AVG_FEE, totalAveFee);
		}
		this.generateFlashChartByCategory(nameList, typeList);
		// The time path sets selectId itself because no wrapper like trainAnalyze does it.
		searchBean.setSelectId(selectType);
	}
	
	/**
	 * 生成参加培训统计图表数据
	 */
	private void generateFlashChartByCategory(List<String> empNameList, List<String> typeStrList){
		// Builds one table row per name with cells in typeStrList order, then appends a 总计 row
		// from typeTotalMap.
		List<FirstColumnBean> resultBean = new ArrayList<FirstColumnBean>();
		FirstColumnBean reportTableData = null;
		List<Object> tableItems = null;
		for(int i=0;i<empNameList.size();i++){
			String nameStr = empNameList.get(i);
			reportTableData = new FirstColumnBean(idAndNameMap.get(nameStr),nameStr);
			tableItems = new ArrayList<Object>();
			for(int a=0;a<typeStrList.size();a++){
				Object count = (Object)trtMap.get(nameStr+"_"+typeStrList.get(a));
				if(this.TOTAL_FEE.equals(typeStrList.get(a)) || this.AVG_FEE.equals(typeStrList.get(a)) 
						|| this.CLASS_HOUR.equals(typeStrList.get(a))){
					// Fee, average and hour cells become formatted strings via
					// StringUtil.formatBDToS; count cells are truncated to int; the description
					// passes through as stored.
					count = StringUtil.formatBDToS(new BigDecimal((Double)count));
				}
				if(this.PERSON_NUM.equals(typeStrList.get(a)) || this.PERSON_TIMES.equals(typeStrList.get(a))){
					count = ((Double)count).intValue();
				}
				tableItems.add(count);
			}
			reportTableData.setItems(tableItems);
			resultBean.add(reportTableData);
		}
		List<Object> headList = new ArrayList<Object>();
		headList.add("类别");
		headList.addAll(typeStrList);
		// The total row has no id, and its description cell is null because typeTotalMap holds no
		// description entry.
		reportTableData = new FirstColumnBean();
		reportTableData.setColName("总计");
		ChartTableBean chartBean = new ChartTableBean(headList,resultBean);
		tableItems = new ArrayList<Object>();
		for(int i=0;i<typeStrList.size();i++){
			String type = typeStrList.get(i);
			Object value = (Object)typeTotalMap.get(type);
			if(this.TOTAL_FEE.equals(typeStrList.get(i)) || this.AVG_FEE.equals(typeStrList.get(i)) 
					|| this.CLASS_HOUR.equals(typeStrList.get(i))){
				value = StringUtil.formatBDToS(new BigDecimal((Double)value));
			}
			if(this.PERSON_NUM.equals(typeStrList.get(i)) || this.PERSON_TIMES.equals(typeStrList.get(i))){
				value = ((Double)value).intValue();
			}
			tableItems.add(value);
		}
		reportTableData.setItems(tableItems);
		resultBean.add(reportTableData);
		
		// The serialized table is handed to the inherited setChartJsonData for the page.
		setChartJsonData(JsonUtil.object2json(chartBean));
	}
	
	/**
	 * Loads the organisation and course-type lists for the page and normalizes searchBean. Missing
	 * dates default to the current year's first and last day. Names arrive URL-encoded and are
	 * decoded as UTF-8; if decoding fails, both names are cleared instead of failing the request.
	 */
	private void initParams(){
		//培训机构
		ITrOrgBO trOrgBO = (ITrOrgBO)getBean("trOrgBO");
		trOrgList = trOrgBO.loadAll();
		
		ITrTypeBO trtypeBO = (ITrTypeBO)getBean("trTypeBO");
		trainTypeList = trtypeBO.loadAll();
		
		if(searchBean.getStartDate() == null){
			searchBean.setStartDate(DateUtil.getYearFirstDay(new Date()));
		}
		if(searchBean.getEndDate() == null){
			searchBean.setEndDate(DateUtil.getYearEndDay(new Date()));
		}
		try{
			if(StringUtils.isNotEmpty(searchBean.getDeptName())){
				searchBean.setDeptName(URLDecoder.decode(searchBean.getDeptName(),"UTF-8"));
			}
			if(StringUtils.isNotEmpty(searchBean.getEmpNames())){
				searchBean.setEmpNames(URLDecoder.decode(searchBean.getEmpNames(),"UTF-8"));
			}
		}catch(Exception e){
			searchBean.setDeptName(null);
			searchBean.setEmpNames(null);
		}
	}
	
	/**
	 * Gets interval boundaries from ExaminDateUtil for the chosen granularity, then sets the first
	 * to the day before startDate and the last to endDate, pinning the boundaries to the searched
	 * range.
	 */
	private Date[] geneCheckDates(TrainReportBean searchBean){
		//区间标识
		String selectType = searchBean.getSelectType();
		Date startDate = searchBean.getStartDate();
		Date endDate = searchBean.getEndDate();
		//生成区间日期
		Date[] checkDates = ExaminDateUtil.getDateArray(selectType, startDate, endDate);
		//处理开始时间
		checkDates[0] = DateUtil.dateAdd(startDate, -1);
		//处理结束日期
		checkDates[checkDates.length-1] = endDate;
		return checkDates;
		
	}
	/**
	 * 构建时间表头栏
	 * @param searchBean 查询bean
	 */
	private void initHeaderByDate(TrainReportBean searchBean){
		//区间标识
		String selectType = searchBean.getSelectType();
		Date startDate = searchBean.getStartDate();
		Date endDate = searchBean.getEndDate();
		super.initHeadListByDate(selectType, startDate, endDate, null);
	}
	
	/**
	 * 培训统计的表头项
	 */
	private List<String> getConfigTrainList(){
		// Item order sets column order; DESCRIPTION must stay last because the zero-filling loops
		// skip the final item.
		List<String> headList = new ArrayList<String>();
		headList.add(PERSON_NUM);
		headList.add(PERSON_TIMES);
		headList.add(TOTAL_FEE);
		headList.add(AVG_FEE);
		headList.add(CLASS_HOUR);
		headList.add(DESCRIPTION);
		return headList;
	}

	public TrainReportBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(TrainReportBean searchBean) {
		this.searchBean = searchBean;
	}


	public List<TrOrg> getTrOrgList() {
		return trOrgList;
	}

	public void setTrOrgList(List<TrOrg> trOrgList) {
		this.trOrgList = trOrgList;
	}

	public List<Trtype> getTrainTypeList() {
		return trainTypeList;
	}

	public void setTrainTypeList(List<Trtype> trainTypeList) {
		this.trainTypeList = trainTypeList;
	}
	
}
