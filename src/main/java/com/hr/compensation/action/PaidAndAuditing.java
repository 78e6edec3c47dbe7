/*
 * Builds one month's salary payment records from each employee's salary configuration, and decides
 * whether that build may run. The init mode in configureInit ("0" for the whole month at once, "1"
 * per department) and the role in actionAuth select the path. checkInit applies these rules, sets
 * espdStatus and the page counts, and in per-department mode reads esaDeptArr, which
 * getdeptsInCharge fills. initPaid checks yearMonth and the user's scope, queries configurations
 * through searchConfigWithEmp_DC and addCriteriaInit, decrypts them into pay records and computes
 * them, batch-saves them, then writes one system log per salary period through getMapStringSys and
 * insertSysLogs.
 */
package com.hr.compensation.action;

import com.hr.base.BaseAction;
import com.hr.compensation.bo.ICompaplanBo;
import com.hr.compensation.bo.IEmpBenefitPlanBo;
import com.hr.compensation.bo.IEmpsalaryperiodBo;
import com.hr.compensation.bo.ISalaryPaidBo;
import com.hr.compensation.bo.ISalaryconfBo;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.compensation.domain.Empsalaryperiod;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Syslog;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.profile.domain.Employee;
import com.hr.security.bo.AuthorityPosBo;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;
import com.hr.util.SysConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 
 * @Description:发放审核 Action
 *
 */
public class PaidAndAuditing extends CompAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Returned inside the "FAIL:{0}" template when yearMonth does not parse as yyyy-MM.
	 */
	public String msgDataError = "日期格式错误！";

	/**
	 * The {0} placeholder is filled with the hyphenated yearMonth.
	 */
	public String msgInitError = "您没有设置薪资模块的管辖范围，不能查看{0}薪资数据！";	// 初始化的管辖为空时
	
	/**
	 * Read once per instance; configureInit below takes the init mode from this property store
	 * when the action is created.
	 */
	SysConfigManager dbConfigManager = DatabaseSysConfigManager.getInstance();
	// 薪资初始化方式：0：按月集中初始化；1：按部门分别初始化
	public String configureInit = (String) dbConfigManager.getProperties().get("sys.salary.espd.init");
	/** 日期 */
	public String yearMonth = DateUtil.formatTodayToS("yyyy-MM");
	/** 当前用户角色（所有 or 地区 or 部门该人员管理的范围） */
	public String actionAuth;
	/** 发放状态  */
	public Integer espdStatus;
	/** 权限所包含的部门 */
	public String[] esaDeptArr;
	// 所有部门的显示名称
	public String ALLDEPT = "所有部门";
	/** 初始化成功的提示 */
	private String msgInit = "初始化成功。";
	public List<Employee> salaryPaidList;
	public List<Department> deptList;
	public String dptOrLocIds; //权限所属的部门ID，逗号分隔
	public Pager page = new Pager();
	public String sys_salary_espd_init;
	/**
	 * Number of submitted compensation plans, set by checkInit for the chosen scope.
	 */
	public Integer compaplanCounts;
	/**
	 * Benefit additional item count, 0 until checkInit sets it.
	 */
	public Integer beneAddtionalCount = 0;
	public List<Syslog> sysLog;
	
	/** 查询条件：员工薪资配置连同员工一起查询 */
	public static DetachedCriteria searchConfigWithEmp_DC() {
		// Join type 1 is a left outer join, so configurations missing an employee benefit type,
		// job grade or escEsavId are still returned.
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryconfig.class);
		
		dc.createAlias(Empsalaryconfig.PROP_EMPLOYEE, "emp", 1);
		
		// This path goes through the "emp" alias, so it must be created after the employee alias
		// above.
		dc.createAlias("emp." + Employee.PROP_EMP_BENEFIT_TYPE, "benefitType", 1);
		// 薪资级别
		dc.createAlias(Empsalaryconfig.PROP_ESC_JOBGRADE, "jobgrade", 1);
		
		dc.createAlias(Empsalaryconfig.PROP_ESC_ESAV_ID, "escEsavId", 1);
		return dc;
	}
	
	
	/**
	 * 取得指定部门已初始化的薪资期间ID与部门名称的对应，用于记录日志
	 * @param yearmonth
	 * @param deptIds
	 * @return 没有薪资期间时返回null
	 */
	public Map<String,String> getMapStringSys(String yearmonth,String[] deptIds){
		Map<String,String> mapSalary = new HashMap<String , String>();
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) SpringBeanFactory.getBean("empsalaryperiodBO");
		List<Empsalaryperiod> empsalaryperiod = salaryperiod.getEmpsalaryperiodBydeptIds(yearmonth , deptIds , 0);
		// Null, not an empty map, tells insertSysLogs to write nothing.
		if(empsalaryperiod == null || empsalaryperiod.size() == 0){
			return null;
		}else{
			for(Empsalaryperiod espd : empsalaryperiod){
				// Entries are added only in per-department mode, so in mode "0" the result is an
				// empty map. Each period is matched to deptList by comparing its espdDeptLoc with
				// the department id.
				if("1".equals(configureInit)){
					for(Department dept : deptList){
						if(espd.getEspdDeptLoc().equals(dept.getId())){
							mapSalary.put(espd.getId() , dept.getDepartmentDesc());
						}
					}
				}
			}
		}
		return mapSalary;
	}
	
	/**
	 * 统一管理各需要写日志的方法，记录系统日志
	 * @param toolTip	操作描述
	 * @param map	薪资期间ID与日志内容
	 */
	public void insertSysLogs(String toolTip,Map<String,String> map){
		// A null map, e.g. from getMapStringSys when no period exists, means no log rows.
		if(map == null){
			return ;
		}
		ISysLogBO logBO = (ISysLogBO) BaseAction.getBean("logBO");

		List<Syslog> sysLogList = new ArrayList<Syslog>();
		for(Map.Entry<String,String> m : map.entrySet()){
			Syslog sysLog = new Syslog();
			sysLog.setSlType(0);
			sysLog.setSlTableName("empsalaryperiod");
			sysLog.setSlRecordId(m.getKey());
			// The logged changer is the current user's employee number, and every row of one call
			// gets the same action text.
			sysLog.setSlChangeEmpno(new Employee(getCurrentEmpNo()));
			sysLog.setSlChangeTime(new Date());
			sysLog.setSlAction(toolTip);// 活动动作
			sysLog.setSlComments(m.getValue());
			sysLogList.add(sysLog);
		}
		logBO.saveOrUpdateSysLogs(sysLogList);
	}
	
	/**
	 * <p>Discription:按部门（公司）初始化生成员工薪资</p>
	 * @param deptIdsNeed 需要初始化的部门（公司）Id，逗号分隔
	 * @return 以SUCC:或FAIL:开头的结果信息
	 * @throws Exception
	 */
	public String initPaid(String deptIdsNeed) throws Exception {
		String msgInitSucc = "重新初始化{0}年{1}月的薪资数据成功。";
		String MSG_INIT = "初始化";
		String msgFail = "FAIL:{0}";
		String msgSUCC = "SUCC:{0}";
		String noAuth = "没有权限！";
		// 判断日期对不对
		if (DateUtil.parseDateStrNoEx(yearMonth, "yyyy-MM") == null) {
			msgFail = StringUtil.message(msgFail, msgDataError);
			return msgFail;
		}
		// Periods and pay records use the six-digit yyyyMM form, while the compensation plan calls
		// below still take the hyphenated yearMonth.
		String yearmonth = yearMonth.replaceAll("-", "");

		ICompaplanBo compaplanBo = (ICompaplanBo) SpringBeanFactory.getBean("compaplanBo");
		String deptsInCharge[] = deptIdsNeed.split(",");
		// 按月初始化为Hr权限
		if ("0".equals(configureInit)) {
			if (!"HR".equals(actionAuth)) {
				return StringUtil.message(msgFail, noAuth);
			}
			// 有已提交的调薪计划时，更新其状态
			if (compaplanBo.searchCompaplanSubmitStatus(yearMonth) > 0) {
				compaplanBo.updateCompaplanForSlary(yearMonth, getCurrentEmpNo());
			}
		} else {
			// Called for its side effect of filling deptList and esaDeptArr; its boolean result is
			// ignored.
			getdeptsInCharge();
			// Keeps only requested ids the user manages: managing A and B and requesting "A,C"
			// leaves A. A null result is treated as an empty scope.
			deptsInCharge = StringUtil.intersect(esaDeptArr, deptsInCharge);
			// 管辖范围为空时
			if (null == deptsInCharge) {
				msgFail = StringUtil.message(msgFail,StringUtil.message(msgInitError, yearMonth));
				return msgFail;
			}
			// 有已提交的调薪计划时，更新其状态
			if (compaplanBo.searchCompaplanSubmitStatus(yearMonth,deptsInCharge) > 0) {
				compaplanBo.updateCompaplanForSlary(yearMonth, getCurrentEmpNo(),deptsInCharge);
			}
		}
		
		//查询出人员和配置信息，得出List<Empsalaryconfig>
		DetachedCriteria dcConf = PaidAndAuditing.searchConfigWithEmp_DC();
		// 增加查询条件：管辖范围、初始化方式、考勤期间内在职
		addCriteriaInit(dcConf, yearmonth, deptsInCharge);
		ISalaryconfBo salaryConfBo = (ISalaryconfBo) getBean("salaryconfBo");

		List<Empsalaryconfig> configList = salaryConfBo.findConfig(dcConf, null);
		
		List<Empsalarypay> payList = new ArrayList<Empsalarypay>();
		for (Empsalaryconfig config : configList) {
			// 根据员工薪资配置，得到Paid
			config.decryEmpSalaryConf(config);// 解密薪资配置
			Empsalarypay pay = copyConfigToPay(config);
			pay.setEspYearmonth(yearmonth);
			payList.add(pay);
		}
		// PayList转为数组后设置增减项并计算薪资
		Empsalarypay[] payArray = payList.toArray(new Empsalarypay[payList
				.size()]);
		// Additions and deductions are applied to the array first, and interpretPay then computes
		// on those same objects.
		setPayAdd(yearmonth, payArray);
		interpretPay(yearmonth, true, payArray);

		// An empty result returns a FAIL message built from the inherited msgNoData, and nothing
		// is saved or logged.
		if (ObjectUtils.isEmpty(payArray)) {
			msgFail = StringUtil.message(msgNoData, "FAIL", yearmonth+"薪资发放" );
			return msgFail;
		}

		// Arrays.asList wraps the computed array itself, so the saved list holds the same computed
		// objects.
		payList = Arrays.asList(payArray);

		ISalaryPaidBo salaryPaidBo = (ISalaryPaidBo) getBean("salaryPaidBo");

		salaryPaidBo.batchInitPaidSave(yearmonth, payList, deptsInCharge,
				configureInit);		
		// Status 0 marks that payment records now exist for this month.
		setEspdStatus(0);	// 已生成Paid状态
		Map<String,String> mapInsertLosg = new HashMap<String,String>();
		if ("0".equals(configureInit)) {
			IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) getBean("empsalaryperiodBO");
			// Whole-month mode logs a single entry keyed by the month's period id and labelled
			// ALLDEPT.
			mapInsertLosg.put(salaryperiod.loadEspdStatus(yearmonth).getId(), ALLDEPT);
			String year = yearMonth.substring(0, 4);
			// Year and month are cut from the hyphenated yearMonth: the first four characters,
			// then everything after the hyphen.
			String month = yearMonth.substring(5);
			msgSUCC = StringUtil.message(msgSUCC, StringUtil.message(msgInitSucc, year, month));
		}else{
			// Per-department mode joins the initialized department names with "、" in front of
			// msgInit.
			mapInsertLosg = getMapStringSys(yearmonth,deptsInCharge);
			msgSUCC = StringUtil.message(msgSUCC, StringUtil.concatStr(
					new ArrayList(mapInsertLosg.values()), "、") + msgInit);
		}
		
		// Logging happens only after the batch save has returned.
		insertSysLogs(MSG_INIT, mapInsertLosg);
		
		return msgSUCC;
	}
	
	/**
	 * 判断有无权限，顺便把管辖设定出来
	 * @return true：有管辖    false：无管辖
	 */
	public boolean getdeptsInCharge(){
		// HR and ALL roles get every department; other roles get the departments their current
		// positions manage.
		if("HR".equals(actionAuth)||"ALL".equals(actionAuth)){
	    	IDepartmentBO deptbo = (IDepartmentBO) getBean("departmentBO");
	        deptList = deptbo.findAllDepartment();
		}
		else{
	    	AuthorityPosBo authposBo = (AuthorityPosBo) getBean("authPosService");
			deptList = authposBo.getDeptInCharge(2,getCurrentPosArray());
			if(deptList == null || deptList.size() == 0){
				// Returns before esaDeptArr is assigned, so that field keeps whatever value it
				// held before.
				return false;	//如果没有管辖部门的话，返回false
			}
		}
		// esaDeptArr holds the ids of the departments in deptList, which is how the other methods
		// read the managed scope.
		esaDeptArr = ObjectUtil.convObjListToIds(deptList);
		return true;
	}
	
	/**
	 * <p>Discription:初始化员工薪资时的附加查询条件</p>
	 *            
	 * @param dcConf
	 */
	private void addCriteriaInit(DetachedCriteria dcConf,String yearmonth,String[] deptsInCharge) {
		//子管辖范围的查询条件增加	
		if("SUB".equals(authorityCondition)){
			// With a SUB condition, employees are limited through the "emp" alias to the sub-scope
			// of the current positions.
			addSubDC(dcConf, "emp", 2 , getCurrentPosArray());
   		}
		// 如果是按部门（公司）初始化生成员工薪资：增加部门（公司）条件
		if ("1".equals(configureInit)) {
			// In per-department mode, only employees whose department id is in deptsInCharge are
			// included.
			BaseCrit.addDC(dcConf, "emp."+Employee.PROP_EMP_DEPT_NO+".id", "in", deptsInCharge);
		}
		//获取 员工考勤日期区间 
		String dbConf = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum");//考勤月结日
		// The date range comes from yearmonth and the configured attendance month-end day, and the
		// filter keeps employees active within that range.
		Date[] dateArr = ExaminDateUtil.getDateArray(yearmonth, dbConf);//获取考勤日期
		BaseCrit.addActiveEmpDC(dcConf, "emp", "actOneDay", dateArr);
	}
	
	
	/**
	 * 判断是否初始化过 	返回值为true：可以初始化或重新初始化     false：不能初始化
	 * @return	
	 */
	public boolean checkInit(String yearmonth){
		// The stripped form is used for period and benefit lookups; compensation plan counts use
		// the hyphenated yearMonth field.
		yearmonth = yearmonth.replaceAll("-", "");
		ICompaplanBo compaplanBo = (ICompaplanBo) SpringBeanFactory.getBean("compaplanBo");
		IEmpBenefitPlanBo ebpBo = (IEmpBenefitPlanBo) SpringBeanFactory.getBean("empbenefitplanBo");
		sys_salary_espd_init = configureInit;
		IEmpsalaryperiodBo salaryperiod = (IEmpsalaryperiodBo) getBean("empsalaryperiodBO");
		// A null status means no salary period exists yet for this month.
		espdStatus = salaryperiod.getEspdStatusNew(yearmonth);
		//判断有无权限
		if("0".equals(configureInit) && !"HR".equals(actionAuth)){
			// A non-HR user in whole-month mode is refused, and a missing status is shown as 0.
			if(espdStatus == null) espdStatus = 0;
			return false;
		}else if("0".equals(configureInit) && "HR".equals(actionAuth)){
			// HR is refused once the month has a period, and espdStatus keeps the loaded value.
			if(espdStatus != null){	//如果已经生成过Paid薪资发放表了
				return false;
			}
			setCompaplanCounts(compaplanBo.searchCompaplanSubmitStatus(yearMonth));//初始化前先检查调薪计划的提交情况
			setBeneAddtionalCount(ebpBo.getBeneAddCount(yearmonth));//福利附加项的数量

		}else if("1".equals(configureInit)){
			//判断管辖部门是否已初始化
			List<String> existEsaDept = salaryperiod.getEspdByDept(esaDeptArr, yearmonth);
			if (!CollectionUtils.isEmpty(existEsaDept)) {
				return false;
			}
			setCompaplanCounts(compaplanBo.searchCompaplanSubmitStatus(yearMonth,esaDeptArr));//初始化前先检查调薪计划的提交情况
			setBeneAddtionalCount(ebpBo.getBeneAddCount(yearmonth,esaDeptArr));//福利附加项的数量
			// Comma-joined managed ids passed on to the page.
			dptOrLocIds = StringUtil.concatStr(esaDeptArr, ",");
		}
		//满足条件，将状态设为4
		espdStatus = 4; 
		
		// 设置空的面板
		page.setSplit(false);
		setSalaryPaidList(new ArrayList<Employee>());
		return true;		
	}
	
	/////////////////////////////  ↓↓↓ GETTER SETTER ↓↓↓ ////////////////////////////////
	
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
	public String getActionAuth() {
		return actionAuth;
	}
	public void setActionAuth(String actionAuth) {
		this.actionAuth = actionAuth;
	}
	public Integer getEspdStatus() {
		return espdStatus;
	}
	public void setEspdStatus(Integer espdStatus) {
		this.espdStatus = espdStatus;
	}
	public String[] getEsaDeptArr() {
		return esaDeptArr;
	}
	public void setEsaDeptArr(String[] esaDeptArr) {
		this.esaDeptArr = esaDeptArr;
	}
	public List<Department> getDeptList() {
		return deptList;
	}
	public void setDeptList(List<Department> deptList) {
		this.deptList = deptList;
	}

	public String getDptOrLocIds() {
		return dptOrLocIds;
	}

	public void setDptOrLocIds(String dptOrLocIds) {
		this.dptOrLocIds = dptOrLocIds;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	/**
	 * Holds the init mode copied from configureInit by checkInit, exposed for the page.
	 */
	public String getSys_salary_espd_init() {
		return sys_salary_espd_init;
	}

	public void setSys_salary_espd_init(String sys_salary_espd_init) {
		this.sys_salary_espd_init = sys_salary_espd_init;
	}

	public Integer getCompaplanCounts() {
		return compaplanCounts;
	}

	public void setCompaplanCounts(Integer compaplanCounts) {
		this.compaplanCounts = compaplanCounts;
	}

	public Integer getBeneAddtionalCount() {
		return beneAddtionalCount;
	}

	public void setBeneAddtionalCount(Integer beneAddtionalCount) {
		this.beneAddtionalCount = beneAddtionalCount;
	}
	public List<Syslog> getSysLog() {
		return sysLog;
	}

	public void setSysLog(List<Syslog> sysLog) {
		this.sysLog = sysLog;
	}

	public List<Employee> getSalaryPaidList() {
		return salaryPaidList;
	}

	public void setSalaryPaidList(List<Employee> salaryPaidList) {
		this.salaryPaidList = salaryPaidList;
	}
}
