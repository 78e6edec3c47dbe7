/*
 * Serves the monthly sales-bonus pages: listing, exporting, updating and deleting Perfplan rows
 * for one month, creating a month's plans from employee-scheme links, and computing bonus inputs
 * for each employee with sales. The month comes from yearMonth in yyyy-MM form and becomes a
 * first-day/last-day pair that identifies the Perfplanperiod. callSellbonus fills a set of
 * instance maps in a fixed order. Sales rows become one YlsdPerfVarDef per employee distinct
 * number. Position, store and department roll-ups then add more Z values, and previous-month
 * scores add Z14 and Z15. The variables are attached to each Perfplan, InterpreterExe4Bonus
 * evaluates them, and savePerfplanList stores the weighted totals.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.io.ExportBonus;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.domain.Department;
import com.hr.exportfile.ExportSales;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfEmpschemaBO;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfsalesbonusBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.bo.IPerfschemacritsBO;
import com.hr.performance.domain.PerfEmpschema;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfsalesbonus;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.InterpreterExe4Bonus;
import com.hr.util.Pager;
import com.hr.util.StringUtil;
import com.hr.util.YlsdPerfVarDef;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Getter/setter pairs at the end expose the form and result fields. callSellbonus keeps all its
 * working maps in instance fields, so one instance holds the state of one calculation at a time.
 */
public class SearchPerfSalesBonus extends BaseAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Paging and operation holder. Its operate value selects the update or delete branch in
	 * execute, and execute clears it before the list query.
	 */
	private Pager page = new Pager();
	private List<Perfplan> result;
	private PerfplanSearchBean searchBean;
	private List<Perfschema> perfschemaList;
	private List<Perfplanperiod> perfplanperiodList;
	private Perfplan updatePerfplan;
	private String ppId;
	private Integer ppStatus;
	/**
	 * Goods-type codes compared with getPsbGoodsType in setVarDef. Types 8 and 9 count selling
	 * price into their own sums. Type 5 is otherwise treated like any other type but also adds its
	 * selling price to Z7.
	 */
	private static final String PERFPLAN_GOODS_TYPE8 = "8"; 
	private static final String PERFPLAN_GOODS_TYPE9 = "9"; 
	private static final String PERFPLAN_GOODS_TYPE5 = "5";
	//默认考核周期为当前月份
	public String yearMonth = DateUtil.formatTodayToS("yyyy-MM");
	/**
     * 双月奖金
     */
    private String DOUBLEMONTH = "双月奖金";
    
    /**
     * 虚绩
     */
    private String SHAMWORK = "虚绩";
    //提示信息的模板
    private String dwrMsgErr = "ERR:{0}";
    /**
     * Both templates are filled by StringUtil.message with the text as {0}. Callers of
     * callSellbonus therefore receive a string starting with ERR: or SUCC:, the same prefixes
     * openAndClose writes by hand.
     */
    private String dwrMsgSuc = "SUCC:{0}";
    
    
    /**
     * Keyed by employee distinct number. Only employees with sales rows in the month get an entry,
     * and every later step writes Z values only into entries that already exist.
     */
    private Map<String,YlsdPerfVarDef> varDefMap = null;	//计算规则需要的参数
    /**
     * Keyed by position id. Holds the position holder's own Z5 before any roll-up.
     */
    private Map<String,Double>trueValueMap = null;			//本部门及下属部门实绩(真实的组织结构)
    /**
     * Same as trueValueMap, but built from Z6 (selling price totals) instead of Z5.
     */
    private Map<String,Double>shamValueMap = null;			//本部门及下属部门实绩(虚拟的组织结构)
    /**
     * The sum maps hold each position's own value plus the own values of every position below it,
     * as built by groupSalesbonus and addAll.
     */
    private Map<String,Double>trueSumValueMap = null;
    private Map<String,Double>shamSumValueMap = null;
    private Map<String,Position>myselfMap = null;			//当前岗id,Position
    /**
     * The value is null for a top position; addAll walks these links upward.
     */
    private Map<String,Position>parentMap = null;					//当前岗id,父岗对象
    /**
     * An employee who sold at several stores appears in each of those stores' lists.
     */
    private Map<String,List<String>> guildhallMap = null;	//门店所有员工
    /**
     * Only the first store seen in the sales rows is kept for each employee, so setGuildhall gives
     * them that store's total.
     */
    private Map<String,String>empToHallMap = null;			//员工所属门店
    /**
     * Keyed by department id. getDetpInTotal fills the department's own sum, then calcAllDept adds
     * the sums of its descendant departments.
     */
    private Map<String,Double>deptTotal = null;				//部门的应发合计(导购销售总额)
    /**
     * These three maps accumulate Z2, Z3 and Z4 respectively: the performance-money buckets for
     * days up to 8, 9 to 16 and 17 to 24.
     */
    private Map<String,Double>deptTotal8 = null;			//部门的应发合计(导购销售总额),8号前
    private Map<String,Double>deptTotal16 = null;			//部门的应发合计(导购销售总额),16号前
    private Map<String,Double>deptTotal24 = null;			//部门的应发合计(导购销售总额),24号前
    /**
     * Sum of Z8 and Z9 per department. calcAllDept rolls it up to ancestors in the same way as the
     * other department totals.
     */
    private Map<String,Double>seflTotal = null;				//自己部门的销售合计
    /**
     * Built from enabled departments only, so allTotalDept stops at any department that has no
     * entry here.
     */
    private Map<String,Department>sonToPart = null;			//当前部门及父部门对应
    
    
    /**
     * Set by getDrillDownList to the status of the month's period, or to 2 when the month has no
     * period.
     */
    private Integer showFlag;
    private String pppId;
    /** 操作信号（search,export）**/
	private String searchOrExport;
	/**
	 * Listing entry point: loads the drop-downs, then runs update, delete or export before the
	 * paged query. Update and delete take ppId as ids joined by semicolons, so "a;b" gives two
	 * ids. The export branch returns the download directly and filters by month only, without the
	 * searchBean filters.
	 */
	public String execute() {
		if(searchBean == null){
			searchBean = new PerfplanSearchBean();
		}
		//初始化传参异常
		if(StringUtils.isEmpty(yearMonth)){
			// Without a month no period can be matched, so the page is returned with no lists or
			// results loaded.
			return SUCCESS;
		}
		// Turns yyyy-MM into yyyyMM, the form DateUtil.convYMToMonFirst and getLastDayOfMonth take
		// here.
		String yearmonth = yearMonth.replaceAll("-", "");
		//查询条件的list
		getDrillDownList();
		IPerfplanBO perfplanBO = (IPerfplanBO)getBean("perfplanBO");
		DetachedCriteria dc = search_DC(yearmonth);
		// operate is checked before searchOrExport, so an update or delete request never exports.
		if ("update".equals(page.getOperate())) {
			if (this.ppId == null) {
				addActionError("参数错误，请刷新后重试！");
			} else {
				perfplanBO.updateStatus(this.ppStatus, this.ppId.split(";"));
				addActionMessage("修改成功。");
			}
		} else if ("delete".equals(page.getOperate())) {
			if (this.ppId == null) {
				addActionError("参数错误，请刷新后重试！");
			} else {
				perfplanBO.deletePerfplan(this.ppId.split(";"));
				addActionMessage("删除成功。");
			}
		} else if ("exportBonus".equals(searchOrExport)) {
			result = perfplanBO.searchPerfplan(dc, null);
			// An empty month produces an error message instead of an empty spreadsheet.
			if(result!=null && result.size()!=0){
				return exportData(result);
			}else{
				addActionError("无奖金发放数据可以导出！");
				return SUCCESS;
			}
		}
		// Cleared once any update or delete has run. The searchBean filters are added to the same
		// criteria only now, for the paged listing.
		page.setOperate(null);
		addCriteria(dc);
		result = perfplanBO.searchPerfplan(dc, page);
		return SUCCESS;
	}
	
	/**
	 * Loads the scheme and period choices for the search form, both with argument 2. It then looks
	 * up the period whose start and end match the selected month exactly.
	 */
	private void getDrillDownList() {
		//查询条件方案
		IPerfschemaBO perfschemaBO = (IPerfschemaBO)getBean("perfschemaBO");
		perfschemaList = perfschemaBO.searchCanUserdPerfschema(2);
		//查询条件周期
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO)getBean("perfplanperiodBO");
		perfplanperiodList = perfplanperiodBO.searchAllPpp(2);
		String yearmonth = yearMonth.replaceAll("-", "");
		Date beginDate = DateUtil.convYMToMonFirst(yearmonth); 
		Date endDate = DateUtil.getLastDayOfMonth(yearmonth);
		Perfplanperiod ppp = perfplanperiodBO.searchByDate(beginDate, endDate);
		// With no period for the month, showFlag becomes 2 and pppId becomes empty.
		if (null == ppp) {
			showFlag = 2; 
			pppId = "";
		} else {
			showFlag = ppp.getPppSatus();
			pppId = ppp.getPppId();
		}
	}
	/**
	 * 導出
	 */
	public String exportData(List<Perfplan> result) {
		// Builds sheet titles from the plans, then builds result rows laid out against those
		// titles, and downloads them as yyyy-MM followed by bonus.xls.
		ExportBonus exportBonus = new ExportBonus();
		List [] titles = exportBonus.getBonusSheetAndTitle(result);
		List [] results = exportBonus.getBonusResult(result, titles);
		ExportSales export = new ExportSales(results, titles);
		return download(export, yearMonth + "bonus.xls");
	}

	/**
	 * Left joins keep plans whose employee, department, scheme or period link is missing. The two
	 * equality restrictions select only plans whose period runs exactly from the month's first day
	 * to its last day.
	 */
	private DetachedCriteria search_DC(String yearmonth) {
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplan.PROP_PP_EMP_ID + "." + Employee.PROP_EMP_DEPT_NO, "empDeptNo",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "dept",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplan.PROP_PP_PS_ID, "ps",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId",DetachedCriteria.LEFT_JOIN);
		//默认年月查询信息
		dc.add(Restrictions.eq(Perfplan.PROP_PP_PPP_ID + "." + Perfplanperiod.PROP_PPP_START_DATE, DateUtil.convYMToMonFirst(yearmonth)));
		dc.add(Restrictions.eq(Perfplan.PROP_PP_PPP_ID + "." + Perfplanperiod.PROP_PPP_END_DATE, DateUtil.getLastDayOfMonth(yearmonth)));
		return dc;
	}
	
	/**
	 * ppEmpChoose = 2 is always required, which is the value initSellbouns sets on every plan it
	 * creates. The remaining filters take their values straight from searchBean.
	 */
	private void addCriteria(DetachedCriteria dc) {
		if (searchBean == null) {
			return;
		}
		//查询该周期中的奖金项是考核的，而非选用的。所以以下条件是必然的
		BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "eq", new Integer[] { Integer.valueOf(2) });
		BaseCrit.addEmpDC(dc, Perfplan.PROP_PP_EMP_ID, searchBean.getEmp());
		BaseCrit.addDC(dc, Perfplan.PROP_PP_NO, "eq", new Integer[] { searchBean.getPpNo() });
		BaseCrit.addDeptDC(dc, Perfplan.PROP_PP_DEPT_ID, Perfplan.PROP_PP_PB_ID, 1,  new Department(searchBean.getDeptNo()));
		// This period filter is added next to the fixed month restriction from search_DC, so a row
		// is returned only when both agree.
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PPP_ID + "." + Perfplanperiod.PROP_PPP_ID, "eq", new String[] { searchBean.getPppId() });		
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PS_ID + "." + Perfschema.PROP_PS_ID, "eq", new String[] { searchBean.getPsId() });
	}
	/**
	 * 查询员工相关信息，并初始化导购奖金项
	 * @return
	 * 1、查询发放奖金的月份是否有对应的周期区间，如果没有，则根据searchbean(年,月)保存到perfplanperiod表
	 * 2、查询员工奖金方案配置对应的方案id和seq
	 * 3、根据方案id查询该方案的计算公式id和seq
	 * 4、根据方案id查询该方案中对应规则的规则seq中的公式和百分点
	 * 5、保存所有的方案到perfplan和perfplanscore表中，其中包括计算规则的所有必要信息
	 */
	public String initSellbouns(){
		IPerfEmpschemaBO perfEmpschemBO= (IPerfEmpschemaBO)getBean("perfEmpschemBO");
		//1、查询所有设置了销售奖金方案的员工
		List<PerfEmpschema> pesList = perfEmpschemBO.loadSalesBonusPes();
		if(null==pesList || 0==pesList.size()){
			addActionError("没有员工奖金方案，请在员工奖金方案中增加考核方案配置！");
			return ERROR;
		}
		//2、查询发放奖金的月份是否有对应的周期区间，如果没有，则根据searchbean(年,月)保存到perfplanperiod表
		Perfplanperiod perfplanperiod = loadByYearMonth();
		if(null == perfplanperiod){
			addActionError("系统异常，创建考核周期“"+yearMonth.replaceAll("-", "")+"”不成功！");
			return ERROR;
		}else{
			List<Perfplan> perfplanList  = new ArrayList<Perfplan>();
			Perfplan perfPlan = null;
			List<String> pesPsIdsList = new ArrayList<String>();
			//初始化时如果初始化过，则删除所有的计划基令，即重新写入
			IPerfplanBO perfplanBO = (IPerfplanBO) getBean("perfplanBO");
			List<String> delPpId = perfplanBO.getPerfBypppId(perfplanperiod.getPppId());
			perfplanBO.deletByPppId(delPpId);			
			// Creates one plan per employee-scheme link, so an employee with two links gets two
			// plans. Dates are copied from the period, status starts at 0, and the creator and
			// last changer are the current user.
			for(PerfEmpschema pes:pesList){
				Employee emp = pes.getPesEmp();
				String psId = pes.getPesPs().getPsId();
				perfPlan = new Perfplan();
				perfPlan.setPpEmpId(emp);
				perfPlan.setPpDeptId(emp.getEmpDeptNo());
				perfPlan.setPpPbId(emp.getEmpPbNo());
				perfPlan.setPpPppId(perfplanperiod);
				perfPlan.setPpPsId(pes.getPesPs());
				perfPlan.setPpStatus(0);
				perfPlan.setPpEmpChoose(2);
				perfPlan.setPpScoreRestrict(pes.getPesPs().getPsScoreRestrict());	
				perfPlan.setPpScoreStartDate(perfplanperiod.getPppsStartDate());
				perfPlan.setPpScoreEndDate(perfplanperiod.getPppsEndDate());
				perfPlan.setPpPlanStartDate(perfplanperiod.getPppPlanStartDate());
				perfPlan.setPpPlanEndDate(perfplanperiod.getPppPlanEndDate());
				perfPlan.setPpActualStartDate(perfplanperiod.getPppAStartDate());
				perfPlan.setPpActualEndDate(perfplanperiod.getPppAEndDate());
				perfPlan.setPpCreateBy(getCurrentEmp());
				perfPlan.setPpCreateTime(new Date());
				perfPlan.setPpLastChangeBy(getCurrentEmp());
				perfPlan.setPpLastChangeTime(new Date());
				
				// Collects distinct scheme ids, so each scheme's criteria are fetched only once in
				// loadByByPsids.
				if(!pesPsIdsList.contains(psId)){
					pesPsIdsList.add(psId);
				}

				perfplanList.add(perfPlan);
			}
			if(null==perfplanList || 0== perfplanList.size()){
				addActionError("您已经初始化过，不需要初始化！");
				return ERROR;
			}
			//3、根据人员关系查询方案得到考核规则
			Map<String,List<Perfschemacrits>> map = loadByByPsids(pesPsIdsList);
			if(null==map || 0==map.size()){
				addActionError("系统异常：您的考核方案没有考核指标！");
				return ERROR;
			}
			
			// Plans whose scheme has no criteria get no score rows. This check fails only when no
			// plan has any score row.
			List<Perfplanscore> planscoreList = newPerfschemacritsList(perfplanList,map);
			if(null == planscoreList || 0 == planscoreList.size()){
				addActionError("系统异常：您的考核方案没有考核指标！");
				return ERROR;
			}
			//保存相应的数据
			if(!perfplanBO.addPerfplan(perfplanList, null, planscoreList)){
				addActionError("数据库连接错误，请稍后重试！");
				return ERROR;
			}
		}
		
		addActionMessage("初始化成功。");
		return SUCCESS;
	}
	
	/**
	 * Finds the monthly period of type 2 and class "1" whose start and end match yearMonth's first
	 * and last day. If several match, the first is used. If none matches, it creates and saves one
	 * named yyyyMM with status 1 and sort order 0. A null result reaches initSellbouns as a
	 * creation failure.
	 */
	private Perfplanperiod loadByYearMonth() {
		if(StringUtils.isEmpty(this.yearMonth)){
			return null;
		}
		String yearmonth = yearMonth.replaceAll("-", "");
		Date beginDate = DateUtil.convYMToMonFirst(yearmonth); 
		Date endDate = DateUtil.getLastDayOfMonth(yearmonth);
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO)getBean("perfplanperiodBO");
		Map<String,Object> queryMap = new HashMap<String,Object>();
		queryMap.put("pppType-eq", 2);
		queryMap.put("pppClass-eq", "1");
		queryMap.put("pppStartDate-eq", beginDate);
		queryMap.put("pppEndDate-eq", endDate);
		List<Perfplanperiod> planPeriodList = (List<Perfplanperiod>)perfplanperiodBO.getList(null, queryMap, null, Perfplanperiod.class);
		Perfplanperiod perfplanperiod = null;
		if (planPeriodList != null && planPeriodList.size() > 0) {
			perfplanperiod = planPeriodList.get(0);
		}
		
		if(null != perfplanperiod){
			return perfplanperiod;
		}else{
			perfplanperiod = new Perfplanperiod();
			perfplanperiod.setPppName(yearmonth);
			perfplanperiod.setPppClass("1");
			perfplanperiod.setPppType(2);
			perfplanperiod.setPppStartDate(beginDate);
			perfplanperiod.setPppEndDate(endDate);
      	  	perfplanperiod.setPppYearMonth(yearmonth);
      	  	perfplanperiod.setPppSortId(0);
      	  	perfplanperiod.setPppSatus(1);
			perfplanperiod = perfplanperiodBO.save(perfplanperiod);
			return perfplanperiod;
		}
	}
	/**
	 * 根据员工奖金方案关系表中查询出来所有的考核方案信息，再根据psIds查询这些方案中对应的考核方案
	 * @param pesPsIdsList
	 * @return
	 */
	private Map<String,List<Perfschemacrits>> loadByByPsids(List<String> pesPsIdsList) {
		// Returns scheme id mapped to that scheme's criteria, in the order the BO returned them.
		// Returns null when there are no ids or no criteria, which initSellbouns reports as a
		// scheme without indicators.
		if(null==pesPsIdsList || 0 == pesPsIdsList.size()){
			return null;
		}
		String [] pesPsIds = pesPsIdsList.toArray(new String[pesPsIdsList.size()]);
		List<Perfschemacrits> perfschemacritsList = new ArrayList<Perfschemacrits>();
		IPerfschemacritsBO perfschemacritsBO = (IPerfschemacritsBO)getBean("perfschemacritsBO");
		perfschemacritsList = perfschemacritsBO.PerfschemacritsByPsids(pesPsIds);
		if(null==perfschemacritsList || 0 == perfschemacritsList.size()){
			return null;
		}
		Map<String,List<Perfschemacrits>> map = new HashMap<String,List<Perfschemacrits>>();
		List<Perfschemacrits> listTemp = null;
		for(Perfschemacrits psc:perfschemacritsList){
			String psId = psc.getPscPsId().getPsId();
			// The put after add matters only for a new list. For an existing list it stores the
			// same object again.
			if(map.containsKey(psId)){
				listTemp = map.get(psId);
			}else{
				listTemp = new ArrayList<Perfschemacrits>();
			}
			listTemp.add(psc);
			map.put(psId, listTemp);
		}
		return map;
	}
	/**
	 * 将perfschemacrits查询回来的结果转换成perfplanscore
	 * @param perfplanList
	 * @param pscMap
	 * @return
	 */
	private List<Perfplanscore> newPerfschemacritsList(List<Perfplan> perfplanList,Map<String,List<Perfschemacrits>> pscMap) {
		// Expands each plan into one score row per criterion of its scheme, so a plan with 3
		// criteria yields 3 rows. Each row copies type, data sequence, formula and percentage from
		// its criterion. savePerfplanList later uses that percentage as the row's weight.
		if(null==perfplanList || 0==perfplanList.size() || null==pscMap || 0== pscMap.size() ){
			return null;
		}
		List<Perfplanscore> planscoreList = new ArrayList<Perfplanscore>();
		List<Perfschemacrits> pscList = null;
		Perfplanscore perfplanscore = null;
		for(Perfplan perfplan:perfplanList){
			String psId = perfplan.getPpPsId().getPsId();
			pscList = pscMap.get(psId);
			if(null==pscList || 0== pscList.size()){
				continue;
			}
			for(Perfschemacrits perfschemacrits:pscList){
				 perfplanscore = new Perfplanscore();
				 perfplanscore.setPpsPpId(perfplan);
				 perfplanscore.setPpsPcId(perfschemacrits.getPscPcId());
				 perfplanscore.setPpsPctType(perfschemacrits.getPscClass());
				 perfplanscore.setPpsDataSeq(perfschemacrits.getPscDataSeq());
				 perfplanscore.setPpsAllowPpe(perfschemacrits.getPscAllowPpe());
				 perfplanscore.setPpsFormula(perfschemacrits.getPscFormula());
				 perfplanscore.setPpsPercentage(perfschemacrits.getPscPercentage());
				 
				 planscoreList.add(perfplanscore);
			}
		}
		return planscoreList;
	}
	
	/**
	 * 初始化所有参数为新对象，防止第二次调用时沿用上一次的数据
	 */
	private void initParam() {
		// Must run before loadSalesbonusBypppId, which writes into guildhallMap and empToHallMap
		// without null checks, and before every roll-up step.
		varDefMap = new HashMap<String, YlsdPerfVarDef>();
		trueValueMap = new HashMap<String, Double>();
		shamValueMap = new HashMap<String, Double>();
		trueSumValueMap = new HashMap<String, Double>();
		shamSumValueMap = new HashMap<String, Double>();
		myselfMap = new HashMap<String, Position>();
		parentMap = new HashMap<String, Position>();
		guildhallMap = new HashMap<String, List<String>>();
		empToHallMap = new HashMap<String, String>();
		deptTotal = new HashMap<String, Double>();
		deptTotal8 = new HashMap<String, Double>();
		deptTotal16 = new HashMap<String, Double>();
		deptTotal24 = new HashMap<String, Double>();
		seflTotal = new HashMap<String, Double>();
		sonToPart = new HashMap<String, Department>();
	}
	
	/**
	 * 计算销售及奖金
	 * @param yearMonth 
	 * @throws Exception 
	 */
	public String callSellbonus(String yearMonth) throws Exception{
		// The month is stored in the field because setVarDef reads it from there. The numbered
		// steps must stay in order: each step reads maps filled by earlier ones, and all of them
		// write into the varDefMap built by loadVarDef. Expected failures return ERR: strings,
		// while exceptions from the BOs propagate.
		this.yearMonth = yearMonth;
		//1、初始化参数（清除上一次该周期的公式运算参数）
		initParam();
		//2、初始化周期
		if(StringUtils.isEmpty(yearMonth)){
			return StringUtil.message(dwrMsgErr, "不存在考核周期！");
		}
		String yearmonth = yearMonth.replaceAll("-", "");
		Date beginDate = DateUtil.convYMToMonFirst(yearmonth); 
		Date endDate = DateUtil.getLastDayOfMonth(yearmonth);
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO)getBean("perfplanperiodBO");
		Perfplanperiod perfplanperiod = perfplanperiodBO.searchByDate(beginDate, endDate);
		if (null == perfplanperiod) {
			return StringUtil.message(dwrMsgErr,"不存在考核周期！");
		}
		String pppId = perfplanperiod.getPppId();
		//3、查询该周期下所有已经确定了的需要计算的销售方案
		IPerfsalesbonusBO perfsalesBO = (IPerfsalesbonusBO)SpringBeanFactory.getBean("bonusBO");
		// Each row is read by index below: [0] plan id, [1] employee key, [2] join date, [3]
		// position level, [4] a date used when [2] is missing.
		List<Object[]> planIdAndEmpId = perfsalesBO.loadBypppId(pppId);
		if(null==planIdAndEmpId || 0 == planIdAndEmpId.size()){
			return StringUtil.message(dwrMsgErr,"当前考核周期不存在考核计划！");
		}
		//查询上一个月的周期信息
		Date lastBeginDate = DateUtil.yearMonthAdd(beginDate, -1, 2);//上个月的月初
		// The day before the month's first day is the previous month's last day. Together the two
		// dates find the previous period's id, which the two previous-month steps check for
		// emptiness.
		Date lastEndDate = DateUtil.dateAdd(beginDate, -1);//上个月的月末
		String lastMonthId = perfplanperiodBO.searchByCurrId(lastBeginDate, lastEndDate);
		//4、拼装方案Id,empId,得到考核方案参数（判断双月的虚绩）
		List<String> planIds= new ArrayList<String>();
		Map<String, String> empJoin = new HashMap<String, String>();
		Map<String, String> empLevel = new HashMap<String, String>();
		List<String> empIdList = new ArrayList<String>();
		for(int i=0;i<planIdAndEmpId.size();i++){
			planIds.add(planIdAndEmpId.get(i)[0].toString());
			empIdList.add(planIdAndEmpId.get(i)[1].toString());
			//入职日期
			if(null == planIdAndEmpId.get(i)[2]||"".equals(planIdAndEmpId.get(i)[2])){
				empJoin.put(planIdAndEmpId.get(i)[1].toString(), planIdAndEmpId.get(i)[4].toString());
			}else{
				empJoin.put(planIdAndEmpId.get(i)[1].toString(), planIdAndEmpId.get(i)[2].toString());
			}
			//岗位等级
			if(null == planIdAndEmpId.get(i)[3]){
				empLevel.put(planIdAndEmpId.get(i)[1].toString(), "");
			}else{
				empLevel.put(planIdAndEmpId.get(i)[1].toString(), planIdAndEmpId.get(i)[3].toString());
			}
		}
		if(null == planIds || 0 == planIds.size()){
			return StringUtil.message(dwrMsgErr,"当前考核周期不存在考核计划！");
		}
		//5、查询所有销售数据,得到虚拟销售员,组织结构等问题(按人员distinctNo分离)
		Map<String,List<Perfsalesbonus>> salesbonusMap = loadSalesbonusBypppId(beginDate,endDate);
		if(null == salesbonusMap || 0 == salesbonusMap.size()){
			return StringUtil.message(dwrMsgErr,"当前考核周期下没有销售数据！");
		}
		//设置公式各参数
		loadVarDef(empJoin,empLevel,salesbonusMap);
		if(null == varDefMap || 0 == varDefMap.size()){
			return StringUtil.message(dwrMsgErr,"当前考核周期下没有销售数据！");
		}
		//6、计算后台逻辑组织结构(计算需要带分管组关系储备的属性)
		groupSalesbonus();
		//7、设置虚绩,当前部门及下级合计值
		setGroupinPVF();
		//8、设置门店所有员工(虚拟)同一门店的合计业绩
		getGuildhallTotal();
		//9、设置当前人员部门及下属部门总合计（虚拟）
		getDetpInTotal(empIdList);
		//10、双月奖（上一期不存在时默认为0）
		isDoubleMonth(lastMonthId);
		//11、该员工上个月的虚绩
		isBackMonth(lastMonthId);
		//12、设置渠道推广奖
		setSalesBonus(yearmonth);
		//13、根据planIds得到所有包括了分数方案的计划基础信息
		//根据sql查询出所有的perfplan，然后所有perfplan里面的planscore集中处理
		List<Perfplan> ppList = getByPlanId(planIds);
		//14、计算所有的奖金，并更新所有的perfplan
		InterpreterExe4Bonus iylsd = new InterpreterExe4Bonus();
		// Evaluates the score rows using the YlsdPerfVarDef attached to each plan.
		// savePerfplanList then reads each row's score.
		iylsd.execute(ppList);
		//15、保存所有的perfplan和perfplanscore
		savePerfplanList(ppList);
		return StringUtil.message(dwrMsgSuc,"奖金计算成功。");
	}
	/**
	 * 保存参数
	 * @param ppList
	 */
	private void savePerfplanList(List<Perfplan> ppList){
		// Sets each plan's ppScore to the percentage-weighted sum of its rows: scores 80 and 60,
		// each at 50, give 80*0.5 + 60*0.5 = 70. A null score or percentage counts as 0. A plan
		// with no rows keeps its old ppScore but is still saved. All rows are saved in one call
		// before the plans themselves.
		if(null==ppList || 0==ppList.size()){
			return;
		}
		List<Perfplanscore> ppsList = null;
		List<Perfplanscore> addTotal = new ArrayList<Perfplanscore>();
		Double scoreTotal = 0.0;
		for(int i=0;i<ppList.size();i++){
			ppsList = ppList.get(i).getPlanScoreList();
			scoreTotal = 0.0;
			if(null==ppsList|| 0==ppsList.size()){
				continue;
			}
			// Accumulates score × percentage/100 for each row. The total goes into ppScore through
			// its decimal string, so a sum of 0.1 is stored as exactly 0.1 rather than as new
			// BigDecimal(double)'s binary expansion.
			for(int j=0;j<ppsList.size();j++){
				scoreTotal += getDoubleValue(ppsList.get(j).getPpsScore())
						*(getDoubleValue(ppsList.get(j).getPpsPercentage())/100);
			}
			//每个员工的最终总合计
			ppList.get(i).setPpScore(new BigDecimal(scoreTotal.toString()));
			addTotal.addAll(ppsList);
		}
		//保存所有的perfplanscore
		IPerfplanscoreBO scoreBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
		scoreBo.saveOrUpdateList(addTotal);
		//保存所有的perfplan
		IPerfplanBO planBo = (IPerfplanBO) getBean("perfplanBO");
		planBo.saveOrUpdateList(ppList);
	}
	/**
	 * 根据日期区间查询该周期的所有销售数据
	 * 同时记录门店与员工的对应关系，以便计算
	 */
	private Map<String,List<Perfsalesbonus>> loadSalesbonusBypppId(Date begingDate,Date endDate) {
		// Fetches all sales rows dated within the month and groups them by employee distinct
		// number, filling guildhallMap and empToHallMap along the way. Returns null when the month
		// has no sales.
		IPerfsalesbonusBO perfsalesBO = (IPerfsalesbonusBO)SpringBeanFactory.getBean("bonusBO");
		List<Perfsalesbonus> salebonusList = perfsalesBO.loadByDate(begingDate, endDate);
		if(null==salebonusList || 0==salebonusList.size()){
			return null;			
		}
		//按员工distinctNo分组
		Map<String,List<Perfsalesbonus>> salesbonusMap = new HashMap<String,List<Perfsalesbonus>>();
		List<Perfsalesbonus> salesbonusTemp = null;
		List<String> empNoList = null;
		for(Perfsalesbonus perfsalesbonus:salebonusList){
			String empNo = perfsalesbonus.getPsbEmpDistinctNo();
			if(salesbonusMap.containsKey(empNo)){
				salesbonusTemp = salesbonusMap.get(empNo);
			}else{
				salesbonusTemp = new ArrayList<Perfsalesbonus>();
			}
			salesbonusTemp.add(perfsalesbonus);
			salesbonusMap.put(empNo, salesbonusTemp);
			//门店对应员工,同一门店的所有业绩
			String hallNo = perfsalesbonus.getPsbGuildhallNo();
			// A fresh list is created for each row but replaced by the stored list when the store
			// already has one, so each store's list builds up its distinct employees.
			empNoList = new ArrayList<String>();
			if(guildhallMap.containsKey(hallNo)){
				empNoList = guildhallMap.get(hallNo);
			}
			if(!empNoList.contains(empNo)){
				empNoList.add(empNo);
			}
			guildhallMap.put(hallNo, empNoList);
			//员工对应门店
			if(!empToHallMap.containsKey(empNo)){
				empToHallMap.put(empNo, hallNo);
			}
		}
		
		return salesbonusMap;
	}
	/**
	 * 设置公式中的基本参数
	 * @param salesbonusMap
	 * @param empLevel 
	 * @param empJoin 
	 */
	private void loadVarDef(Map<String, String> empJoin, Map<String, String> empLevel, Map<String, List<Perfsalesbonus>> salesbonusMap) {
		// Stores one YlsdPerfVarDef for each employee in the sales map. Employees whose join date
		// or level is unknown still get one, with those inputs at 0. If any of the three maps is
		// empty, varDefMap stays empty and callSellbonus reports no sales data.
		if(null==empJoin || 0==empJoin.size()){
			return;
		}
		if(null == salesbonusMap || 0==salesbonusMap.size()){
			return;
		}
		if(null == empLevel || 0==empLevel.size()){
			return;
		}
		YlsdPerfVarDef varDef = null;
		List<Perfsalesbonus> salesbonusList = new ArrayList<Perfsalesbonus>();
		Set<String> key = salesbonusMap.keySet();
		for(Iterator<String> it = key.iterator();it.hasNext();){
			String empNo = it.next();
			salesbonusList = salesbonusMap.get(empNo);
			//入职日期
			String empJoinValue = empJoin.get(empNo);
			//岗位等级情况
			String empLevelValue = empLevel.get(empNo);
			if(null == salesbonusList || 0==salesbonusList.size()){
				continue;
			}
			//公式中参数设定
			varDef = setVarDef(empJoinValue,empLevelValue,salesbonusList);
			varDefMap.put(empNo,varDef);
		}
	}
	/**
	 * 计算员工应发奖金相关参数设定
	 */
	private YlsdPerfVarDef setVarDef(String empJoinValue,String empLevelValue,List<Perfsalesbonus> sbList) {
		// Sums one employee's month of sales into day buckets: days up to 8, 9 to 16 and 17 to 24.
		// Sales after day 24 count only in the month totals. For example, a row of a type other
		// than 8 or 9 on day 10, with performance money 100 and selling price 120, adds 100 to Z3
		// and Z5 and 120 to Z6. The same row as type 8 adds 120 to Z25 and Z8 instead.
		if(null==sbList || 0==sbList.size()){
			return null;
		}
		YlsdPerfVarDef varDef = new YlsdPerfVarDef();
		//入职日期设置
		if(StringUtils.isEmpty(empJoinValue)){
			varDef.setZ1(0D);
			varDef.setZ22(0D);
		}else{
			// Parses the hyphenated yyyy-MM field that callSellbonus set. Z1 is DateUtil.dateDiff
			// from the join date to that month with mode 2. Z22 is DateUtil.getDay of the join
			// date.
			Date endDate = DateUtil.parseDateByFormat(yearMonth, "yyyy-MM");
			//入职日期
			Date beginDate = DateUtil.parseDateByFormat(empJoinValue, "yyyy-MM-dd");					            
			varDef.setZ1((double)DateUtil.dateDiff(beginDate, endDate, 2));
			varDef.setZ22((double)DateUtil.getDay(beginDate));
		}
		//职位情况
		if(StringUtils.isEmpty(empLevelValue)){
			varDef.setZ12(0D);
		}else{
			// Double.valueOf throws NumberFormatException for a level that is not numeric.
			varDef.setZ12(Double.valueOf(empLevelValue));
		}
		int deadline8 = 8;
		int deadline16 = 16;
		int deadline24 = 24;
		Double Z2 = 0D;
		Double Z3 = 0D;
		Double Z4 = 0D;
		Double Z5 = 0D;
		Double Z6 = 0D;
		Double Z7 = 0D;
		Double Z8 = 0D;
		Double Z9 = 0D;
		Double Z24 = 0D;
		Double Z25 = 0D;
		Double Z26 = 0D;
		for(Perfsalesbonus sb:sbList){
			// The value from DateUtil.getDay is compared with 8, 16 and 24 to choose the bucket.
			int tempDate = DateUtil.getDay(sb.getPsbSaleDate());
			Double sellingPriceTemp = getDoubleValue(sb.getPsbSellingPrice());
			//封货量
			if(PERFPLAN_GOODS_TYPE8.equals(sb.getPsbGoodsType())){
				if(tempDate <= deadline8){
					Z24 += sellingPriceTemp;
				}else if(tempDate <= deadline16){
					Z25 += sellingPriceTemp;
				}else if(tempDate <= deadline24){
					Z26 += sellingPriceTemp;
				}
				Z8 += sellingPriceTemp;
			}else if(PERFPLAN_GOODS_TYPE9.equals(sb.getPsbGoodsType())){
				//未封货量
				if(tempDate <= deadline8){
					Z24 += sellingPriceTemp;
				}else if(tempDate <= deadline16){
					Z25 += sellingPriceTemp;
				}else if(tempDate <= deadline24){
					Z26 += sellingPriceTemp;
				}
				Z9 += sellingPriceTemp;
			}else{
				Double performanceMoney = getDoubleValue(sb.getPsbPerformanceMoney());
				if(tempDate <= deadline8){
					Z2 += performanceMoney;
				}else if(tempDate <= deadline16){
					Z3 += performanceMoney;
				}else if(tempDate <= deadline24){
					Z4 += performanceMoney;
				}
				if (PERFPLAN_GOODS_TYPE5.equals(sb.getPsbGoodsType())) {
					//通信
					Z7 += sellingPriceTemp;
				}
				Z6 += sellingPriceTemp;
				Z5 += performanceMoney;
			}
		}
		varDef.setZ2(Z2);
		varDef.setZ3(Z3);
		varDef.setZ4(Z4);
		varDef.setZ5(Z5);
		varDef.setZ6(Z6);
		varDef.setZ7(Z7);
		varDef.setZ8(Z8);
		varDef.setZ9(Z9);
		varDef.setZ24(Z24);
		varDef.setZ25(Z25);
		varDef.setZ26(Z26);
		return varDef;
	}
	/**
	 * 根据分管登记及员工职级上下级关系，只计算该人员的分管领导虚绩（带树结构只计算自己管辖的下级部门等）
	 * 1、根据后台的逻辑层级集合出层级对应的所有的岗位
	 * 2、层级中必须包括当前岗位真实的父岗信息
	 */
	private void groupSalesbonus() {
		// The first pass registers every position with zero values and adds its holder's own Z5
		// (true) and Z6 (sham). The second pass pushes each position's own values to all its
		// ancestors. With A above B above C holding own Z5 of 10, 20 and 30, the true sums become
		// A 60, B 50 and C 30.
		if(null==varDefMap || 0==varDefMap.size()){
			return;
		}
		IPositionBo posBo = (IPositionBo) getBean("positionBo");
		List<Position> positionList = posBo.getDBPosList();
		if(null==positionList || 0==positionList.size()){
			return;
		}
		// Every position is registered before any roll-up, so each parent already has an entry in
		// the sum maps when addAll reaches it.
		for(Position position: positionList){
			String id = position.getId();
			myselfMap.put(id, position);
			parentMap.put(position.getId(),position.getPositionParentId());
			if(!trueValueMap.containsKey(id)){
				trueValueMap.put(id, 0D);
			}
			if(!trueSumValueMap.containsKey(id)){
				trueSumValueMap.put(id, 0D);
			}
			if(!shamValueMap.containsKey(id)){
				shamValueMap.put(id, 0D);
			}
			if(!shamSumValueMap.containsKey(id)){
				shamSumValueMap.put(id, 0D);
			}
			
			if(null == position.getPositionEmpNo()){
				continue;
			}
			String empNo = position.getPositionEmpNo().getEmpDistinctNo();
			if(varDefMap.containsKey(empNo)){
				trueValueMap.put(id,trueValueMap.get(id)+varDefMap.get(empNo).getZ5());
				trueSumValueMap.put(id,trueSumValueMap.get(id)+varDefMap.get(empNo).getZ5());
				shamValueMap.put(id,shamValueMap.get(id)+varDefMap.get(empNo).getZ6());
				shamSumValueMap.put(id,shamSumValueMap.get(id)+varDefMap.get(empNo).getZ6());
			}
		}
		Position parentPs = null;
		Double trueCount = 0D;
		Double shamCount = 0D;
		for(Position position:positionList){
			parentPs = position.getPositionParentId();
			if(null == parentPs ){
				continue;
			}
			// Own values, not the growing sums, are pushed up, so no amount is counted twice and
			// the order of the list does not matter.
			trueCount = trueValueMap.get(position.getId());
			shamCount = shamValueMap.get(position.getId());
			addAll(position.getId(),trueCount,shamCount);
		}
	}
	/**
	 * 查询当前岗位父岗自己加进去,递归
	 * @param id
	 * @param trueCount 
	 * @param shamCount 
	 */
	private void addAll(String id, Double trueCount, Double shamCount) {
		// Adds the amounts to the parent's sums and recurses from the parent until a position with
		// no parent is reached. A parent that is not in the loaded list has no key in either map,
		// so it receives nothing and ends the walk.
		if(!parentMap.containsKey(id)){
			return;
		}
		Position parentPs = parentMap.get(id);
		if(null == parentPs ){
			return;
		}
		if(null == trueCount){
			trueCount = 0D;
		}
		if(null == shamCount){
			shamCount = 0D;
		}
		String parentId = parentPs.getId();
		if(trueSumValueMap.containsKey(parentId)){
			trueSumValueMap.put(parentId, trueSumValueMap.get(parentId)+trueCount);
		}
		if(shamSumValueMap.containsKey(parentId)){
			shamSumValueMap.put(parentId, shamSumValueMap.get(parentId)+shamCount);
		}
		addAll(parentId,trueCount,shamCount);
	}
	/**
	 * 获得当前岗对应的员工信息，并设置带逻辑层级的分管销售业绩(真实层级)
	 */
	private void setGroupinPVF() {
		// Copies each position's rolled-up sums into its holder's variables: Z10 from the true sum
		// and Z20 from the sham sum. myselfMap has every key of trueSumValueMap because both are
		// filled in the same loop. Vacant positions are skipped. A holder of several positions
		// ends with the values of whichever position the HashMap iterates last.
		if(null==trueSumValueMap || 0 == trueSumValueMap.size()){
			return;
		}
		Set<String> key = trueSumValueMap.keySet();
		for(Iterator<String> it = key.iterator();it.hasNext();){
			String id = it.next();
			Position position = myselfMap.get(id);
			Employee emp = position.getPositionEmpNo();
			if(null == emp){
				continue;
			}
			String empNo = emp.getEmpDistinctNo();
			if(varDefMap.containsKey(empNo)){
				varDefMap.get(empNo).setZ10(trueSumValueMap.get(id));
				varDefMap.get(empNo).setZ20(shamSumValueMap.get(id));
			}
		}
	}
	/**
	 * 计算门店合计業績(門店結構map的key是門店編號)
	 */
	private void getGuildhallTotal() {
		// Sums Z6 over every employee listed under each store, so two employees with Z6 of 500 and
		// 300 give the store 800. Employees without variables add nothing. setGuildhall then gives
		// each employee their store's total as Z11.
		if(null==guildhallMap || 0==guildhallMap.size()){
			return;
		}
		//每个门店的合计业绩
		Map<String,Double>totalHall = new HashMap<String, Double>();
		Set<String> key = guildhallMap.keySet();
		List<String> empNoList = null;
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String hallNo = iterator.next();
			if (!totalHall.containsKey(hallNo)) {
				totalHall.put(hallNo, 0D);
			}
			empNoList = guildhallMap.get(hallNo);
			if(null == empNoList || 0 == empNoList.size()){
				continue;
			}
			for(String empNo:empNoList){
				if(varDefMap.containsKey(empNo)){
					totalHall.put(hallNo, totalHall.get(hallNo)+varDefMap.get(empNo).getZ6());
				}
			}
		}
		setGuildhall(totalHall);
	}
	/**
	 * 根据门店合计業績，设置对应门店员工(Z11)
	 * @param totalHall
	 */
	private void setGuildhall(Map<String, Double> totalHall) {
		// Only employees who both sold and have variables are updated. Each gets the total of the
		// store recorded for them in empToHallMap.
		if(null==totalHall || 0==totalHall.size()){
			return;
		}
		if(null == empToHallMap || 0 == empToHallMap.size()){
			return;
		}
		Set<String> key = empToHallMap.keySet();
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String empNo = iterator.next();
			if(!varDefMap.containsKey(empNo)){
				continue;
			}
			String hallNo = empToHallMap.get(empNo);
			if(totalHall.containsKey(hallNo)){
				varDefMap.get(empNo).setZ11(totalHall.get(hallNo));
			}
		}
	}
	/**
	 * 计算员工所在部门及下属部门获得的销售总量（员工的虚拟层级关系）
	 * 查询该员工的真实部门，并将部门全拼出来可以进行统计
	 * 所有员工的真实部门一共有几个，就循环几次(包括下级部门以及顶级领导可以看的门店等)
	 */
	private void getDetpInTotal(List<String> empIdList) {
		// Row [0] from loadByEmpNo is used as the varDefMap key and row [1] as the department id.
		// For each department, Z5, Z2, Z3, Z4 and Z8+Z9 are summed into the five department maps.
		// calcAllDept runs only after every department's own sum is complete, then setDetpInPVF
		// writes the results back.
		if(null==empIdList || 0==empIdList.size()){
			return;
		}
		IEmployeeBo empBo = (IEmployeeBo) BaseAction.getBean("empBo");
		List<Object[]> list = empBo.loadByEmpNo(empIdList);
		if(null==list || 0==list.size()){
			return;
		}
		Map<String,List<String>> deptMap = new HashMap<String, List<String>>();
		//保存有哪些员工需要计算
		Map<String,String> empMap = new HashMap<String,String>();
		List<String> temp = null;
		for(int i=0;i<list.size();i++){
			String empNo = list.get(i)[0].toString();
			String deptId = list.get(i)[1].toString();
			if(deptMap.containsKey(deptId)){
				temp = deptMap.get(deptId);
			}else{
				temp = new ArrayList<String>();
			}
			temp.add(empNo);
			deptMap.put(deptId, temp);
			// An employee listed in two departments keeps only the first one for setDetpInPVF.
			if(!empMap.containsKey(empNo)){
				empMap.put(empNo, deptId);
			}
		}
		if(null == deptMap || 0 == deptMap.size()){
			return;
		}
		Set<String> key = deptMap.keySet();
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String deptId = iterator.next();
			if(!deptTotal.containsKey(deptId)){
				deptTotal.put(deptId, 0D);
			}
			if(!deptTotal8.containsKey(deptId)){
				deptTotal8.put(deptId, 0D);
			}
			if(!deptTotal16.containsKey(deptId)){
				deptTotal16.put(deptId, 0D);
			}
			if(!deptTotal24.containsKey(deptId)){
				deptTotal24.put(deptId, 0D);
			}
			if(!seflTotal.containsKey(deptId)){
				seflTotal.put(deptId, 0D);
			}
			List<String> tempList = deptMap.get(deptId);
			if(null == tempList || 0== tempList.size()){
				continue;
			}
			for(String empNo:tempList){
				if(varDefMap.containsKey(empNo)){
					deptTotal.put(deptId, deptTotal.get(deptId)+varDefMap.get(empNo).getZ5());
					deptTotal8.put(deptId, deptTotal8.get(deptId)+varDefMap.get(empNo).getZ2());
					deptTotal16.put(deptId, deptTotal16.get(deptId)+varDefMap.get(empNo).getZ3());
					deptTotal24.put(deptId, deptTotal24.get(deptId)+varDefMap.get(empNo).getZ4());
					seflTotal.put(deptId, seflTotal.get(deptId)+varDefMap.get(empNo).getZ8()+varDefMap.get(empNo).getZ9());
				}
			}
		}
		//合计全部部门
		calcAllDept();
		//设置每个员工的总合计（虚拟的，包括下属部门的）
		setDetpInPVF(empMap);
	}
	/** 
	 * 按逻辑层级计算门店
	 */
	private void calcAllDept(){
		// These are copies of the field maps taken before the loop, so each department's own
		// total is added to its ancestors once, whatever the iteration order.
		Map<String,Double>deptTotalTemp = new HashMap<String, Double>(deptTotal);
		Map<String,Double>deptTotal8Temp = new HashMap<String, Double>(deptTotal8);
		Map<String,Double>deptTotal16Temp = new HashMap<String, Double>(deptTotal16);
		Map<String,Double>deptTotal24Temp = new HashMap<String, Double>(deptTotal24);
		//自己部门的销售合计
		Map<String,Double>seflTotalTemp = new HashMap<String, Double>(seflTotal);
		// A walk starts from every enabled department that has a parent. Departments without
		// planned employees have null totals here, and allTotalDept turns those into 0.
		IDepartmentBO deptBo = (IDepartmentBO)SpringBeanFactory.getBean("departmentBO");
		List<Department> allActiveDepts = deptBo.findEnabledDepartment();
		if(null == allActiveDepts || 0 == allActiveDepts.size()){
			return;
		}
		// sonToPart must be complete before any walk starts, because allTotalDept looks up parents
		// of departments that appear later in the list.
		for(Department dept:allActiveDepts){
			sonToPart.put(dept.getId(),dept.getDepartmentParentId());
		}
		String deptId;
		Double total ;
		Double total8 ;
		Double total16 ;
		Double total24 ;
		Double sefl;
		Department partDapt ;
		for(Department dept:allActiveDepts){
			partDapt = dept.getDepartmentParentId();
			if(null == partDapt){
				continue;
			}
			deptId = dept.getId();
			total = deptTotalTemp.get(deptId);
			total8 = deptTotal8Temp.get(deptId);
			total16 = deptTotal16Temp.get(deptId);
			total24 = deptTotal24Temp.get(deptId);
			sefl = seflTotalTemp.get(deptId);
			
			allTotalDept(deptId,total,total8,total16,total24,sefl);
		}
	}
	/**
	 * 计算当前门店及上级门店的总业绩
	 * @param deptId
	 * @param sefl 
	 * @param total
	 */
	private void allTotalDept(String deptId, Double total, Double total8, Double total16, Double total24, Double sefl) {
		// Adds one department's own totals to its parent, then recurses from the parent, so every
		// ancestor up to a top or unlisted department receives them. An ancestor without planned
		// employees is not a key in the field maps and is passed over, but the walk continues
		// through it. A store with total 100 under an area under a region adds 100 to both when
		// both have planned employees.
		Department dept = sonToPart.get(deptId);
		if(null == dept){
			return;
		}
		if(null == total){
			total = 0D;
		}
		if(null == total8){
			total8 = 0D;
		}
		if(null == total16){
			total16 = 0D;
		}
		if(null == total24){
			total24 = 0D;
		}
		if(null == sefl){
			sefl = 0D;
		}
		String partentDeptId = dept.getId();
		if(deptTotal.containsKey(partentDeptId)){
			deptTotal.put(partentDeptId, deptTotal.get(partentDeptId)+total);			
		}
		if(deptTotal8.containsKey(partentDeptId)){
			deptTotal8.put(partentDeptId, deptTotal8.get(partentDeptId)+total8);			
		}
		if(deptTotal16.containsKey(partentDeptId)){
			deptTotal16.put(partentDeptId, deptTotal16.get(partentDeptId)+total16);			
		}
		if(deptTotal24.containsKey(partentDeptId)){
			deptTotal24.put(partentDeptId, deptTotal24.get(partentDeptId)+total24);			
		}
		if(seflTotal.containsKey(partentDeptId)){
			seflTotal.put(partentDeptId, seflTotal.get(partentDeptId)+sefl);						
		}
		allTotalDept(partentDeptId,total,total8,total16,total24,sefl);		
	}
	
	/**
	 * 设置当前人员部门及下级部门的总业绩
	 * @param empMap
	 */
	private void setDetpInPVF(Map<String, String> empMap) {
		// Gives each employee the rolled-up figures of their department. Z16 is total performance
		// money, Z17–Z19 are the three day buckets, and Z27 is the Z8+Z9 sum. All of these include
		// descendant departments, since calcAllDept also rolls up seflTotal.
		if(null==empMap || 0 == empMap.size()){
			return;
		}
		Set<String> key = empMap.keySet();
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String empNo = iterator.next();
			if(!varDefMap.containsKey(empNo)){
				continue;
			}
			String deptId = empMap.get(empNo);
			//所在部门及下属部门销售总额(封均量)
			varDefMap.get(empNo).setZ16(deptTotal.get(deptId));
			varDefMap.get(empNo).setZ17(deptTotal8.get(deptId));
			varDefMap.get(empNo).setZ18(deptTotal16.get(deptId));
			varDefMap.get(empNo).setZ19(deptTotal24.get(deptId));
			//自己部门总计	
			varDefMap.get(empNo).setZ27(seflTotal.get(deptId));
		}
	}
	
	/**
	 * 双月奖，取上一期的双月奖金
	 * @param lastMonthId
	 */
	private void isDoubleMonth(String lastMonthId) {
		// Z14 comes from the previous period's values labelled DOUBLEMONTH, keyed by employee
		// distinct number; an employee without a value gets 0. When no previous period exists,
		// everyone gets 0. When the period exists but the lookup returns nothing, Z14 is left as
		// it was.
		if(StringUtils.isEmpty(lastMonthId)){
			Set<String> key = varDefMap.keySet();
			for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
				String empNo = iterator.next();
			    varDefMap.get(empNo).setZ14(new Double(0));
			}
			return;
		}
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO)SpringBeanFactory.getBean("perfplanscoreBO");
		Map<String,Double> map = perfplanscoreBO.searchByppIdAndSeq(lastMonthId,DOUBLEMONTH);
		if(null == map || 0 == map.size()){
			return;
		}
		Set<String> key = varDefMap.keySet();
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String empNo = iterator.next();
			if(map.containsKey(empNo)){
				varDefMap.get(empNo).setZ14(map.get(empNo));
			}else{
			    varDefMap.get(empNo).setZ14(new Double(0));
			}
		}		
	}
	
	/**
	 * 员工上个月的虚绩
	 * @param lastMonthId
	 */
	private void isBackMonth(String lastMonthId) {
		// Runs the same lookup with the SHAMWORK label and fills Z15. Unlike isDoubleMonth,
		// nothing is set when there is no previous period.
		if(StringUtils.isEmpty(lastMonthId)){
			return;
		}
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO)SpringBeanFactory.getBean("perfplanscoreBO");
		Map<String,Double> map = perfplanscoreBO.searchByppIdAndSeq(lastMonthId,SHAMWORK);
		if(null == map || 0 == map.size()){
			return;
		}
		Set<String> key = varDefMap.keySet();
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String empNo = iterator.next();
			if(map.containsKey(empNo)){
				varDefMap.get(empNo).setZ15(map.get(empNo));
			}else{
				varDefMap.get(empNo).setZ15(new Double(0));
			}
		}
	}
	
	/**
	 * 根据考核计划id集合查询所有考核得分项,并按员工分组
	 */
	private Map<String,List<Perfplanscore>> loadScoreBypppId(List<String> planIds) {
		// Groups the plans' score rows by employee distinct number. Returns null when there are no
		// rows.
		IPerfplanscoreBO scoreBo = (IPerfplanscoreBO)getBean("perfplanscoreBO");
		//根据考核计划id集合查询所有考核得分项
		List<Perfplanscore> scoreList = scoreBo.loadAllByPpids(planIds);
		if(null==scoreList || 0==scoreList.size()){
			return null;
		}
		//按员工distinctNo把所有项分组
		Map<String,List<Perfplanscore>> scoreMap = new HashMap<String, List<Perfplanscore>>();
		List<Perfplanscore> scoreListTemp = null;
		for(Perfplanscore perfplanscore:scoreList){
			String empNo = perfplanscore.getPpsPpId().getPpEmpId().getEmpDistinctNo();
			if(scoreMap.containsKey(empNo)){
				scoreListTemp = scoreMap.get(empNo);
			}else{
				scoreListTemp = new ArrayList<Perfplanscore>();
			}
			scoreListTemp.add(perfplanscore);
			scoreMap.put(empNo, scoreListTemp);
		}
		return scoreMap;
	}
	/**
	 * 根据计划id得到对应的计划对象,并设置包括关联分数
	 */
	private List<Perfplan> getByPlanId(List<String> planIds) {
		// Groups score rows by employee, takes the plan from each group's first row, and attaches
		// the whole group and the employee's variables to that plan. If an employee's rows belong
		// to two plans, all of them go on the first plan's object. An employee without sales gets
		// a null varDef.
		IPerfplanscoreBO scoreBo = (IPerfplanscoreBO)getBean("perfplanscoreBO");
		//根据考核计划id集合查询所有考核得分项
		List<Perfplanscore> scoreList = scoreBo.loadAllByPpids(planIds);
		if(null==scoreList || 0==scoreList.size()){
			return null;
		}
		//按员工distinctNo把所有项分组
		Map<String,List<Perfplanscore>> scoreMap = new HashMap<String, List<Perfplanscore>>();
		List<Perfplanscore> scoreListTemp = null;
		for(Perfplanscore perfplanscore:scoreList){
			String empNo = perfplanscore.getPpsPpId().getPpEmpId().getEmpDistinctNo();
			if(scoreMap.containsKey(empNo)){
				scoreListTemp = scoreMap.get(empNo);
			}else{
				scoreListTemp = new ArrayList<Perfplanscore>();
			}
			scoreListTemp.add(perfplanscore);
			scoreMap.put(empNo, scoreListTemp);
		}
		if(null==scoreMap || 0==scoreMap.size()){
			return null;
		}
		List<Perfplan> psList = new ArrayList<Perfplan>();
		Perfplan pp = null;
		Set<String> key = scoreMap.keySet();
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String empNo = iterator.next();
			List<Perfplanscore> pps = scoreMap.get(empNo);
			if(null==pps || 0==pps.size()){
				continue;
			}
			pp = scoreMap.get(empNo).get(0).getPpsPpId();
			pp.setPlanScoreList(scoreMap.get(empNo));
			pp.setVarDef(varDefMap.get(empNo));
			psList.add(pp);
		}
		return psList;
	}
	/**
	 * 查询渠道推广奖赠品并赋值到varDef 中
	 * @param yearmonth
	 */
	private void setSalesBonus(String yearmonth) {
		// Sums, for each employee distinct number, the bonus of the rows that loadByFormance
		// returns for the yyyyMM month; rows of 30 and 20 give Z23 = 50. Employees with bonus rows
		// but no sales variables are ignored.
		IPerfsalesbonusBO perfsalesBO = (IPerfsalesbonusBO)SpringBeanFactory.getBean("bonusBO");
		List<Perfsalesbonus> salebonusList = perfsalesBO.loadByFormance(yearmonth);
		if(null==salebonusList || 0==salebonusList.size()){
			return;
		}
		Map<String,Double>callSales = new HashMap<String, Double>();
		String empNo = "";
		Double bonus = 0D;
		for(Perfsalesbonus psb:salebonusList){
			empNo = psb.getPsbEmpDistinctNo();
			bonus = getDoubleValue(psb.getPsbBonus());
			if(callSales.containsKey(empNo)){
				callSales.put(empNo, callSales.get(empNo)+bonus);
			}else{
				callSales.put(empNo, bonus);
			}
		}
		if(null==callSales || 0==callSales.size()){
			return;
		}
		Set<String> key = callSales.keySet();
		for(Iterator<String> iterator = key.iterator();iterator.hasNext();){
			String disNo = iterator.next();
			if(varDefMap.containsKey(disNo)){
				varDefMap.get(disNo).setZ23(callSales.get(disNo));
			}
		}
	}

	/**
	 * 开启或关闭当前周期
	 */
	public String openAndClose(Integer status,String pppId) {
		// Status 1 opens and 0 closes the period through updateById. Any other status is still
		// passed on, and the message then has an empty action word.
		String msg = "";
		if (status.intValue() == 1) {
			msg = "开启";
		} else if(status.intValue() == 0) {
			msg = "关闭";
		}
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO) getBean("perfplanperiodBO");
		if (perfplanperiodBO.updateById(status , pppId)) {
			msg =  "SUCC:" + msg + "成功。";
		} else {
			msg =  "ERR:" + msg + "失败！";
		}
		return msg;
	}
	//加载待修改的考核计划
	public String executeInit() {
		// Replaces the submitted plan, which only carries an id, with the stored plan so the edit
		// form shows its current values.
		if (updatePerfplan == null || StringUtils.isEmpty(updatePerfplan.getPpId())) {
			addActionError("参数错误，请刷新后重试！");
			return ERROR;
		}
		IPerfplanBO perfplanBO = (IPerfplanBO)getBean("perfplanBO");
		updatePerfplan = perfplanBO.loadPerfplanById(updatePerfplan.getPpId());
		if (updatePerfplan == null) {
			addActionError("参数错误，请刷新后重试！");
			return ERROR;
		}
		return SUCCESS;
	}
	
	//修改
	public String updateperfSalesbonus() {
		// Copies dates, status, comments and score restriction from the submitted plan onto the
		// stored one. ppScore is overwritten only when a score was submitted, so leaving it empty
		// keeps the calculated value.
		if (updatePerfplan.getPpId() == null) {
			addActionError("参数错误，请刷新后重试！");
			return ERROR;
		}
		IPerfplanBO perfplanBO = (IPerfplanBO)getBean("perfplanBO");
		Perfplan perfplan = perfplanBO.loadPerfplan(updatePerfplan.getPpId(), null);
		if (perfplan == null) {
			addActionError("参数错误，请刷新后重试！");
			return SUCCESS;
		}
		perfplan.setPpPlanStartDate(updatePerfplan.getPpPlanStartDate());
		perfplan.setPpPlanEndDate(updatePerfplan.getPpPlanEndDate());
		perfplan.setPpActualStartDate(updatePerfplan.getPpActualStartDate());
		perfplan.setPpActualEndDate(updatePerfplan.getPpActualEndDate());
		perfplan.setPpScoreStartDate(updatePerfplan.getPpScoreStartDate());
		perfplan.setPpScoreEndDate(updatePerfplan.getPpScoreEndDate());
		perfplan.setPpLastChangeBy(getCurrentEmp());
		perfplan.setPpLastChangeTime(new Date());
		perfplan.setPpStatus(updatePerfplan.getPpStatus());
		perfplan.setPpComments(updatePerfplan.getPpComments());	
		perfplan.setPpScoreRestrict(updatePerfplan.getPpScoreRestrict());
		if (updatePerfplan.getPpScore() != null) {
			perfplan.setPpScore(updatePerfplan.getPpScore());
		}
		perfplanBO.updatePerfplan(perfplan);
		addActionMessage("修改成功。");
		return SUCCESS;
	}
	
	/**
	 * bigDecimal转double
	 */
	private Double getDoubleValue(BigDecimal bigDecimal) {
		// Null counts as 0, so missing prices, money, scores or percentages add nothing to the
		// sums.
		if (bigDecimal == null) {
			return 0D;
		}
		return (bigDecimal.doubleValue());
	}
	public Pager getPage() {
		return page;
	}
	public void setPage(Pager page) {
		this.page = page;
	}

	public List<Perfplanperiod> getPerfplanperiodList() {
		return perfplanperiodList;
	}
	public void setPerfplanperiodList(List<Perfplanperiod> perfplanperiodList) {
		this.perfplanperiodList = perfplanperiodList;
	}
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public List<Perfplan> getResult() {
		return result;
	}

	public void setResult(List<Perfplan> result) {
		this.result = result;
	}

	public PerfplanSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfplanSearchBean searchBean) {
		this.searchBean = searchBean;
	}

	public List<Perfschema> getPerfschemaList() {
		return perfschemaList;
	}

	public void setPerfschemaList(List<Perfschema> perfschemaList) {
		this.perfschemaList = perfschemaList;
	}
	
	public String getPpId() {
		return ppId;
	}
	public void setPpId(String ppId) {
		this.ppId = ppId;
	}
	public Integer getPpStatus() {
		return ppStatus;
	}
	public void setPpStatus(Integer ppStatus) {
		this.ppStatus = ppStatus;
	}

	public Integer getShowFlag() {
		return showFlag;
	}
	public void setShowFlag(Integer showFlag) {
		this.showFlag = showFlag;
	}
	public String getPppId() {
		return pppId;
	}
	public void setPppId(String pppId) {
		this.pppId = pppId;
	}
	public Perfplan getUpdatePerfplan() {
		return updatePerfplan;
	}
	public void setUpdatePerfplan(Perfplan updatePerfplan) {
		this.updatePerfplan = updatePerfplan;
	}
	public String getSearchOrExport() {
		return searchOrExport;
	}
	public void setSearchOrExport(String searchOrExport) {
		this.searchOrExport = searchOrExport;
	}
}
