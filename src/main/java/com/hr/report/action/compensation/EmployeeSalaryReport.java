/*
 * Builds two salary charts and returns "success" each time. empSalaryAnalyze sums one salary item
 * over employee salary configs, with a row per department and a column per gender, diploma,
 * employee type or location, plus a total column. empSalaryPayAnalyze sums the same kind of item
 * over pay records, with one column per period and a row per department or per employee. It can
 * also switch to averages. Both run initParams first, then match each record to an account item by
 * account version id to find which numbered encrypted column to read.
 */
package com.hr.report.action.compensation;

import com.hr.base.BaseReportAction;
import com.hr.base.ComonBeans;
import com.hr.compensation.bo.IEmpsalarydatadefBo;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarydatadef;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.bo.ILocationBO;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.report.bo.SalaryReportBo;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 职工薪资分析
 */
public class EmployeeSalaryReport extends BaseReportAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as a non-null bean, so initParams can fill defaults before any criteria arrive.
	 */
	private EmpSalaryBean searchBean = new EmpSalaryBean();
	
	/**
	 * Compared with the compute method; only this exact value makes assemblyESP collect counts and
	 * call avgMaps.
	 */
	private String SALARY_AVG = "salaryAvg";
	private String GENDER = "gender";
	/**
	 * These labels serve both as header entries and as the keys checkInDataByConf produces, so the
	 * two must stay identical.
	 */
	private String MAN = "男";
	private String WOMAN = "女";
	private String EDUCATION = "education";
	private String NO_DIPLOMA = "其他";
	private String WORKTYPE = "worktype";
	private String LOCATION = "location";
	private String EMP_SALARY = "总金额";
	private String WORK_EMP_SALARY_ANALYZE = "在职员工薪资分析";
	private String WORK_EMP_SALARY_PAY_ANALYZE = "薪资发放分析";
	
	/**
	 * Reloaded from every salary data definition on each action call.
	 */
	private List<Empsalarydatadef> items;
	
	public String empSalaryAnalyzeInit() {
		initParams();
		return "success";
	}
	
	/**在职员工薪资分析，统计在职员工其中某项薪酬项目的总金额，
	 * 按部门，性别，学历，员工类别，工作地点对员工薪资的分析*/
	public String empSalaryAnalyze(){
		initParams();
		// With no department chosen the page gets only the defaults and item list, and no chart is
		// built.
		if( searchBean.getDepartmentId()==null ){
			return "success";
		}
		assemblyESC();
		return "success";
	}
	/***薪金发放分析
	 * 统计某个人或某个部门其中某项薪酬项目的总金额或平均金额
	 */
	public String empSalaryPayAnalyze(){
		initParams();
		// Same early exit when neither by-department nor by-employee is chosen.
		if(StringUtils.isEmpty(searchBean.getEmpOrDept())){
			return "success";
		}
		assemblyESP();
		return "success";
	}
	
	private void initParams(){
		//初始时间，默认是今年的1月到12月
		if(searchBean.getStartDate()==null){
			searchBean.setStartDate(DateUtil.getYearFirstDay(new Date()));
		}
		if(searchBean.getEndDate()==null){
			searchBean.setEndDate(DateUtil.getYearEndDay(new Date()));
		}
		if(searchBean.getDateType()==null){
			searchBean.setDateType("thisYear");
		}
		IEmpsalarydatadefBo defBo=(IEmpsalarydatadefBo)getBean("empsalarydatadefBo");
		items=defBo.searchAll();
		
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
	
	private void assemblyESC(){
		super.initSearchParamDept(searchBean);
		// The header must exist before data is checked in, because the category keys match the
		// header labels.
		initHeadListByConf();
		SalaryReportBo salaryReportBo = (SalaryReportBo)this.getBean("salaryReportBo");
		List<Empsalaryconfig> configList = salaryReportBo.getEscForReport(this.searchBean);
		// Only the selected item's account items are fetched. A config uses the one whose account
		// version id equals its own, and that item's data sequence picks the column.
		List<Empsalaryacctitems> accItems = salaryReportBo.getAccountItemsByDataId(new String[]{this.searchBean.getSalaryItemId()});
		for(Empsalaryconfig conf:configList){
			for(Empsalaryacctitems acctItem:accItems){
				if(conf.getEscEsavId().getId().equals(acctItem.getEsaiEsav().getId())){
					this.checkInDataByConf(searchBean.getSelectType(), conf, acctItem.getEsaiDataSeq());
					// Stops at the first match so one config is never counted twice.
					break;
				}
			}
		}

		this.FLASH_CHART_TITLE=WORK_EMP_SALARY_ANALYZE;
		this.generateFlashChart("#0.00");
	}
	
	private void initHeadListByConf(){
		String selType=searchBean.getSelectType();
		if(GENDER.equalsIgnoreCase(selType)){
			headList.add(MAN);
			headList.add(WOMAN);
		}else if(EDUCATION.equalsIgnoreCase(selType)){
			List<String> diplomaList = ComonBeans.getEmpDiploma();
			for(String type:diplomaList){
				headList.add(type);
			}
			headList.add(NO_DIPLOMA);
		}else if(WORKTYPE.equalsIgnoreCase(selType)){
			IEmpTypeBO emptypebo = (IEmpTypeBO)getBean("emptypeBO");
			List<Emptype> emptypeList = emptypebo.findEnabledEmpType();
			for(Emptype type:emptypeList){
				headList.add(type.getEmptypeName());
			}
		}else if(LOCATION.equalsIgnoreCase(selType)){
			ILocationBO localbo = (ILocationBO)getBean("locationBO");
			List<Location> locaObjList = localbo.findEnabledLocation();
			for(Location location:locaObjList){
				headList.add(location.getLocationName());
			}
		}
		// The total column is appended for every select type. An unrecognised type leaves it as
		// the only data column.
		headList.add(EMP_SALARY);
		
		//根据不同类型，生成对应的title list
		this.newHeadList=new ArrayList<>();
		this.newHeadList.add("部门(下级)");
		this.newHeadList.addAll(headList);
	}
	
	private void checkInDataByConf(String analyzeType,Empsalaryconfig conf,int seq) {
		Employee emp = conf.getEmployee();
		// The column name comes from the sequence, so seq 3 reads "EscColumn3". The value is
		// decrypted with the employee id.
		BigDecimal salary = (BigDecimal)conf.getDecry("EscColumn"+seq, emp.getId(), MyTools.BIGDECIMAL);
		String selType=null;
		// A gender of 1 maps to 男; any other value maps to 女.
		if(GENDER.equalsIgnoreCase(analyzeType)){
			Integer sex=emp.getEmpGender();
			if(sex.intValue()==1){
				selType = MAN;
			}else{
				selType = WOMAN;
			}
		}else if(EDUCATION.equalsIgnoreCase(analyzeType)){
			selType=emp.getEmpDiploma();
			if(StringUtils.isEmpty(selType)){
				selType = NO_DIPLOMA;
			}
		}else if(WORKTYPE.equalsIgnoreCase(analyzeType)){
			selType = emp.getEmpType().getEmptypeName();
		}else if(LOCATION.equalsIgnoreCase(analyzeType)){
			selType = emp.getEmpLocationNo().getLocationName();
		}
		// selType stays null when the analysis type matches none of the four, so only the total
		// receives the salary.
		if(selType!=null){
			checkInData(selType,emp.getEmpDeptNo(),salary.doubleValue());
		}
		checkInData(EMP_SALARY,emp.getEmpDeptNo(),salary.doubleValue());
	}
	
	private void assemblyESP(){
		super.initSearchParam(searchBean);
		super.initHeadListByDate(searchBean);
		
		SalaryReportBo salaryReportBo = (SalaryReportBo)this.getBean("salaryReportBo");
		List<Empsalarypay> payList = salaryReportBo.getEspForReport(this.searchBean);
		List<Empsalaryacctitems> accItems = salaryReportBo.getAccountItemsByDataId(new String[]{this.searchBean.getSalaryItemId()});
		// The period boundaries from the search range let getheadListNo map each pay's year-month,
		// taken as its month's first day, to a header column.
		Date[] checkDates = super.geneCheckDates(searchBean);
		// Used only for averages. Each matching pay adds 1 to its cell, so three pays in one month
		// for one department put 3 there.
		Map<String,Double> tableDataMapForAvg=new HashMap<String,Double>();
		Map<String,Double> typeTotalMapForAvg=new HashMap<String,Double>();
		for(Empsalarypay pay:payList){
			for(Empsalaryacctitems tmp:accItems){
				if(pay.getEspEsavId().getId().equals(tmp.getEsaiEsav().getId())){
					String selType=super.getheadListNo(checkDates, DateUtil.convYMToMonFirst(pay.getEspYearmonth()));
					double dbValue = ((BigDecimal)pay.getDecry("EspColumn"+tmp.getEsaiDataSeq(), pay.getEspEmpno().getId(), MyTools.BIGDECIMAL)).doubleValue();
					// Rows are keyed by the pay's department when BY_DEPT is chosen, otherwise by
					// the paid employee.
					if(BY_DEPT.equals(searchBean.getEmpOrDept())){
						checkInData(selType,pay.getEspDept(),dbValue);
						if(SALARY_AVG.equals(searchBean.getComputeMethod())){
							checkInData(selType,pay.getEspDept(),1D,typeTotalMapForAvg,tableDataMapForAvg);
						}
					}else{
						checkInData(selType,pay.getEspEmpno(),dbValue);
						if(SALARY_AVG.equals(searchBean.getComputeMethod())){
							checkInData(selType,pay.getEspEmpno(),1D,typeTotalMapForAvg,tableDataMapForAvg);
						}
					}
					break;
				}
			}
		}
		// The collected counts go to avgMaps with the false flag, and the last column is renamed
		// to read average.
		if(SALARY_AVG.equals(searchBean.getComputeMethod())){
			avgMaps(tableDataMapForAvg,typeTotalMapForAvg,false);
			this.lastColumnName="平均";
		}

		this.FLASH_CHART_TITLE=this.WORK_EMP_SALARY_PAY_ANALYZE;
		this.generateFlashChart("#0.00");
	}
	
	/******************************get and set********************************/
	public EmpSalaryBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(EmpSalaryBean searchBean) {
		this.searchBean = searchBean;
	}

	/**
	 * Stays null until an action method has run initParams.
	 */
	public List<Empsalarydatadef> getItems() {
		return items;
	}

	public void setItems(List<Empsalarydatadef> items) {
		this.items = items;
	}
	
}
