/*
 * Lists, deletes and bulk-creates performance plans for one plan period. displayPerfPlanList first
 * runs an unpaged query over the period to fill its finished and unfinished counts. It then runs a
 * filtered, paged query built by addCriteria. addPerPlan validates the form with initValidate and
 * resolves the target employees, either given directly or all active staff under a department
 * picked through getDeptNoArray. It skips anyone who already has a plan in the period, then builds
 * Perfplan, Perfplanscore and Perfplanemp objects with the helper builders and saves them in one
 * BO call. initValidate must run first, because the 360-degree branch reads the maps it fills.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.domain.Department;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.bo.IPerfschemacritsBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;
import com.hr.util.SearchBox;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.springframework.util.CollectionUtils;

/**
 * Instance fields carry both the form input and the results shown after each action. addPerPlan
 * also writes to empIds, empNames, empMap and pppId while it runs.
 */
public class PerfplanAction extends BaseAction{
	private static final String DISPLAY_LIST = "displayPerfPlanList";
	private static final String ADD = "addPerfPlan";
	private static final String DELETE_PERFPLAN = "deletePerfPlan";
	private String pppId; //绩效计划期ID
	private String perfPlanId;//绩效方案ID
	/**
	 * Created eagerly so displayPerfPlanList can copy order, current page and page size into it
	 * before querying.
	 */
	private Pager page = new Pager();
	private Perfplanperiod planPeriod;
	private List<Perfplan> perfPlanList; // 方案列表
	//搜索
	private PerfplanSearchBean searchBean;
	private List<Perfschema> perfschemaList; //绩效考核方案
	//------------初始化-------------
	private Perfplan initPerfplan;//打分模式Form
	private Integer initRange; //单人或整部门
	private String empIds; //员工ID，以;分割
	private String empNames; //员工姓名，以;分割
	/**
	 * Filled by addPerPlan by pairing empIds and empNames position by position. It is then used to
	 * turn employee IDs back into names for the result message.
	 */
	private Map<String,String> empMap = new HashMap<String,String>();//员工ID对应姓名
	private String oper360EmpId; //考核人ID
	private String oper360EmpRelation;//考核人关系（数组）
	/**
	 * Built only by initValidate in 360-degree mode. It maps each evaluator ID to the weight at
	 * the same index of ppEmpFormula.
	 */
	private Map<String, BigDecimal> empFormulaMap;
	/**
	 * Built alongside empFormulaMap. It maps each evaluator ID to the relation code at the same
	 * index of oper360EmpRelation.
	 */
	private Map<String, Integer> empRelationMap;
	private String deptNo; //部门信息：部门ID,员工ID,是否包含下级部门
	private String deptName; //部门名称
	/**
	 * 根据绩效计划期查询绩效方案
	 * @return
	 */
	public String displayPerfPlanList()
	{
		// The period is loaded first because both queries and the counts below depend on it. If
		// pppId does not resolve, the next line dereferences a null.
		planPeriod = (Perfplanperiod) getPerfPlanPeriodBO().getObjectById(pppId, Perfplanperiod.class);
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppp",1);
		// This first query is unfiltered and unpaged, so the counts cover every plan in the
		// period, not just the visible page.
		BaseCrit.addDC(dc, "ppp."+Perfplanperiod.PROP_PPP_ID, "eq", new String[]{planPeriod.getPppId()});
		IPerfplanBO planBO = (IPerfplanBO)getBean("perfplanBO");
		List<Perfplan> perfplanList = planBO.searchPerfplan(dc, null);
		//填充各种方案数量
		if(!CollectionUtils.isEmpty(perfplanList))
		{
			// getPppNumber returns {finished, unfinished}. The total is the list size, so finished
			// plus unfinished always equals the total.
			int [] num = getPppNumber(perfplanList);
			planPeriod.setPppTotalNumber(perfplanList.size());
			planPeriod.setPppFinishedNumber(num[0]);
			planPeriod.setPppUnfinishedNumber(num[1]);
		}else{
			planPeriod.setPppTotalNumber(0);
			planPeriod.setPppFinishedNumber(0);
			planPeriod.setPppUnfinishedNumber(0);
		}
		
			
		//绩效考核方案
		IPerfschemaBO perfschemaBO = (IPerfschemaBO)getBean("perfschemaBO");
		// Feeds the schema choices on the list page, limited to schemas usable for this period's
		// type.
		perfschemaList = perfschemaBO.searchCanUserdPerfschema(planPeriod.getPppType());
		// A fresh criteria is needed because the first one already holds the "ppp" alias, and
		// addCriteria creates that alias again.
		dc = DetachedCriteria.forClass(Perfplan.class);
		addCriteria(dc);
		SearchBox searchBox = getSearchBox();
		// Paging and ordering come from the session SearchBox when one exists. Otherwise the Pager
		// keeps its own defaults.
		if(searchBox != null)
		{
			page.setOrder(searchBox.getOrderStr());
			page.setCurrentPage(searchBox.getCurrentPage());
			page.setPageSize(searchBox.getPageSize());	
		}
		perfPlanList = getPerfplanBO().searchPerfplan(dc, page);
		return DISPLAY_LIST;
	}
	
	/**
	 * 删除绩效方案，同时根据绩效方案期ID返回绩效计划期信息
	 * @return
	 */
	public String deletePerfPlan()
	{
		// The plan is deleted first, then the period is reloaded so the result page can show the
		// period the plan belonged to.
		getPerfplanBO().deletePerfplan(perfPlanId);
		planPeriod = (Perfplanperiod) getPerfPlanPeriodBO().getObjectById(pppId, Perfplanperiod.class);
		addActionMessage("删除成功。");
		return DELETE_PERFPLAN;
	}
	
	/**
	 * 初始化产生绩效方案的时候，获得部门ID
	 * @return
	 */
	private String[] getDeptNoArray() {
		// deptNo is "deptId,empId,includeSub". split drops trailing empty fields, so the third
		// field must be present for argS[2] to be readable.
		String[] argS=new String[3];
		argS=deptNo.split(","); //argS[0]:部门ID argS[1]:员工ID argS[2]:是否包含下级部门
		// A non-empty employee ID takes priority over the department. For example, "D1,E7,1"
		// yields {"E7"} and the sub-department flag is ignored.
		if(!StringUtils.isEmpty(argS[1])){
			return new String[]{argS[1]};
		}
		else if("1".equals(argS[2]))
		{
			IDepartmentBO deptBo=(IDepartmentBO)SpringBeanFactory.getBean("departmentBO");
			List<Department> deptsInCharge = deptBo.getAllSubDepts(1, argS[0]);
			String[] dNo=new String[deptsInCharge.size()];
			int i=0;
			for(Department department : deptsInCharge){
				dNo[i]=department.getId();
				i++;
			}
			return dNo;
		}else{
			// Any other flag value, such as "D1,,0", yields just {"D1"}.
			return new String[]{argS[0]};
		}
	}
	
	/**
	 * 初始化绩效计划，一次一人或者一次整部门
	 * @return
	 */
	public String addPerPlan()
	{
		//校验关键字段的合理性，绩效考核方案应有指标
		if(!initValidate())
			return ADD;
		// A schema without criteria would produce plans with no score rows, so it is rejected
		// before any employee lookup.
		List<Perfschemacrits> perfschemacritsList= getPerfschemacritsBO().loadPerfschemacritsByPsid(initPerfplan.getPpPsId().getPsId());
		if(perfschemacritsList.isEmpty())
		{
			addActionError("您选择的考核方案没有考核指标！");
			return ADD;
		}
		//验证信息
		if(getInitRange()==2)//整部门
		{
			IEmployeeBo empBo = (IEmployeeBo)getBean("empBo");
			DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
			BaseCrit.addDC(dc,Employee.PROP_EMP_STATUS, "eq", new Integer[]{1});
			List<Employee> empList = empBo.getAllEmpUnderDept(getDeptNoArray(), dc);//该部门下所有员工，并且员工状态为有效
			//验证上级部门下是否有员工
			if(empList == null || empList.size() == 0)
			{
				addActionError("("+deptName +")部门下没有员工！");
				return ADD;
			}
			StringBuffer sbIds = new StringBuffer(100);
			StringBuffer sbName = new StringBuffer(100);
			for(Employee employee:empList)
			{
				sbIds.append(employee.getId());
				sbIds.append(";");
				sbName.append(employee.getEmpName());
				sbName.append(";");
			}
			empIds = sbIds.toString();
			// Each ID was followed by ";", so the last character is cut off. For example, "a;b;"
			// becomes "a;b", which keeps the later split(";") from seeing a trailing separator.
			empIds = empIds.substring(0,empIds.length()-1);
			empNames = sbName.toString();
			empNames = empNames.substring(0,empNames.length()-1);
		}
		//验证员工是否有岗位
		List<Position> positionList = getPositionBo().searchPositionByEmpId(empIds.split(";"));
		if(positionList.isEmpty())
		{
			addActionError("参数错误，请刷新后重试！");
			return ADD;
		}

		// The names array is indexed by the same i as the IDs, so empNames must hold at least as
		// many entries as empIds.
		String[] empIdArray = empIds.split(";");
		String[] empNameArray = empNames.split(";");
		for(int i=0;i<empIdArray.length;i++)
		{
			empMap.put(empIdArray[i], empNameArray[i]);
		}
		//下面生成perfplan
		List<String> empIdList = getPerfplanBO().getPerfplanIds(initPerfplan.getPpPppId().getPppId(), empIds.split(";"));
		Employee currEmp = getCurrentEmp();
		Date now = new Date();
		String[] positionIds = new String[positionList.size()];
		String[] parentPositionIds = new String[positionList.size()];
		List<Perfplan> perfplanList = new ArrayList<Perfplan>();
		Map<String,Perfplan> perfplanMap = new HashMap<String,Perfplan>();//员工ID对应新建的绩效方案
		planPeriod = (Perfplanperiod)getPerfPlanPeriodBO().getObjectById(initPerfplan.getPpPppId().getPppId(), Perfplanperiod.class);
		// Builds one new plan per position whose employee has no plan yet. perfplanMap and
		// perfplanList end up holding the same plans.
		for(int i=0;i<positionList.size();i++)
		{
			Position position = positionList.get(i);
			// Already-planned employees are skipped here. Their names are reported later as errors
			// rather than causing the whole action to fail.
			if(empIdList != null && empIdList.contains(position.getPositionEmpNo().getId()))
			{//该员工在此绩效计划期已有方案，跳过
				continue;
			}
			positionIds[i] = position.getId();
			if(position.getPositionParentId() != null)
			{
				parentPositionIds[i] = position.getPositionParentId().getId();
			}
			Perfplan newPerfplan = new Perfplan();
			newPerfplan.setPpEmpId(position.getPositionEmpNo());
			newPerfplan.setPpDeptId(position.getPositionEmpNo().getEmpDeptNo());//将被初始化员工的部门设置为绩效方案的部门
			newPerfplan.setPpPbId(position.getPositionPbId());
			newPerfplan.setPpPppId(initPerfplan.getPpPppId());
			newPerfplan.setPpPsId(initPerfplan.getPpPsId());
			newPerfplan.setPpStatus(initPerfplan.getPpStatus());
			// Mode 3 (360) marks the plan with 1 and other modes with 0. The builder methods
			// called later reset this to 0, and the 360 branch sets 1 again.
			if(initPerfplan.getPpEmpChoose()==3)//360度，需要批量设定
				newPerfplan.setPpEmpChoose(1);
			else
				newPerfplan.setPpEmpChoose(0);
			newPerfplan.setPpScoreRestrict(initPerfplan.getPpScoreRestrict());
			// Scoring, planned and actual dates are all copied from the period loaded just above.
			// Every new plan therefore shares the period's windows.
			newPerfplan.setPpScoreStartDate(planPeriod.getPppStartDate());
			newPerfplan.setPpScoreEndDate(planPeriod.getPppEndDate());
			newPerfplan.setPpPlanStartDate(planPeriod.getPppPlanStartDate());
			newPerfplan.setPpPlanEndDate(planPeriod.getPppPlanEndDate());
			newPerfplan.setPpActualStartDate(planPeriod.getPppAStartDate());
			newPerfplan.setPpActualEndDate(planPeriod.getPppAEndDate());
			newPerfplan.setPpCreateBy(currEmp);
			newPerfplan.setPpCreateTime(now);
			newPerfplan.setPpLastChangeBy(currEmp);
			newPerfplan.setPpLastChangeTime(now);
			// Keyed by employee ID so the evaluator builders can find each employee's new plan
			// from its position.
			perfplanMap.put(position.getPositionEmpNo().getId(),newPerfplan);//对应哪个员工生成的绩效方案
			perfplanList.add(newPerfplan);//所有的绩效方案集合
		}
		Perfplan newPerfplan;
		List<Perfplanscore> planscoreList = new ArrayList<Perfplanscore>();
		// The weights string is split on ":". With no weights, this gives an empty array, which
		// only modes that never index it can tolerate.
		String[] formulaArray = initPerfplan.getPpEmpFormula() == null ? new String[0] : initPerfplan.getPpEmpFormula().split(":");
		Perfschema ps = getPerfschemaBO().loadPerfschemaById(initPerfplan.getPpPsId().getPsId());
		// Sets pppId so the result page stays on the same period.
		setPppId(initPerfplan.getPpPppId().getPppId());
		StringBuffer succEmpNames = new StringBuffer(100);
		StringBuffer errorEmpNames = new StringBuffer(100);
		StringBuffer info = new StringBuffer(100);
		String errorMsg = null,sucMsg = null;
		// Every submitted ID lands in exactly one of the two name lists, each name followed by
		// "、". For example, IDs {a,b}, where b already has a plan, give success "A、" and error
		// "B、".
		for(int i = 0;i<empIdArray.length;i++)
		{
			if(empIdList != null && empIdList.contains(empIdArray[i]))
			{
				errorEmpNames.append(empMap.get(empIdArray[i])+"、");//对应的员工ID已经建立了绩效方案，就不能重复建立了。
			}else
			{
				succEmpNames.append(empMap.get(empIdArray[i])+"、");
			}
		}
		// An empty map means every position was skipped. The message then lists the
		// already-planned names, or is empty if there were none.
		if(perfplanMap.isEmpty())//同一个绩效计划期的方案不能重复建立
		{
			errorMsg = errorEmpNames.toString();
			if(errorMsg.length()>0)
			{
				// Drops the trailing "、" before appending the period name.
				info.append(errorMsg.substring(0,errorEmpNames.length()-1));
				info.append("【");
				info.append(planPeriod.getPppName());
				info.append("】已有方案，不能初始化！");
			}
			addActionError(info.toString());
			return ADD;
		}
		// Produces one score row per plan and criterion. For example, 3 new plans and 4 criteria
		// give 12 rows.
		planscoreList = newPerfschemacritsList(perfplanList, perfschemacritsList);//组建新的perfplanscore
		List<Perfplanemp> planempList = new ArrayList<Perfplanemp>();//考核人列表
		//调用考核方案的指定考核人方法
		if(initPerfplan.getPpEmpChoose()==0){//指定考核人
			// Mode 0 means evaluators are chosen elsewhere, so null is passed to the save call
			// instead of an empty list.
			planempList = null;
		}
		else if(initPerfplan.getPpEmpChoose()==1){//自动关联上级
			//自动产生绩效考核人,并加入到perfplanemp表中,同自评
			planempList=bulidOneLevelBoss(positionList,perfplanMap,formulaArray,true);
		}
		else if(initPerfplan.getPpEmpChoose()==2){//自动关联上上级
			//自动产生绩效考核人,并加入到perfplanemp表中
			planempList=bulidTwoLeveBoss(positionList,perfplanMap,formulaArray,true);
		}else if(initPerfplan.getPpEmpChoose()==4){
			//自动关联上级
			//自动产生绩效考核人,并加入到perfplanemp表中，不同自评
			planempList=bulidOneLevelBoss(positionList,perfplanMap,formulaArray,false);
		}else if(initPerfplan.getPpEmpChoose()==5){
			//自动关联上上级
			//自动产生绩效考核人,并加入到perfplanemp表中，不同自评
			planempList=bulidTwoLeveBoss(positionList,perfplanMap,formulaArray,false);
		}
		else if(initPerfplan.getPpEmpChoose()==3){//360度,需要一个个设定
			//获取考核者 根据上边传来的id获取该对象
			IEmployeeBo employeeBO = (IEmployeeBo)getBean("empBo");
			String[] fetch = {Employee.PROP_EMP_DEPT_NO,Employee.PROP_EMP_PB_NO};//部门和岗位
			// Department and position are fetched with the evaluators because both are copied onto
			// each evaluator row below.
			List<Employee> employeeList = employeeBO.loadEmp(oper360EmpId.split(";"), fetch);
			if(employeeList==null){
				addActionError("参数错误，请刷新后重试！");
				return ADD;
			}
			// Looks up the plan by the whole empIds string. This matches a map key only when
			// empIds holds a single employee ID, the one-person case that 360 mode works on.
			newPerfplan=perfplanMap.get(empIds);
			//加入perfplanemp集合
			newPerfplan.setPpEmpChoose(1);//单人
			// Every evaluator gets status 1, plus the weight and relation that initValidate keyed
			// by that evaluator's ID.
			for(Employee emp : employeeList){
				Perfplanemp supPerfplanemp = new Perfplanemp();
				supPerfplanemp.setPpeEmpId(emp);
				supPerfplanemp.setPpeDeptId(emp.getEmpDeptNo());
				supPerfplanemp.setPpePbId(emp.getEmpPbNo());
				supPerfplanemp.setPpePpId(newPerfplan);
				supPerfplanemp.setPpeStatus(1);
				//对应考核者的权重分配
				supPerfplanemp.setPpePercentage(empFormulaMap.get(emp.getId()));
				//对应考核者的考核关系
				supPerfplanemp.setPpeRelation(empRelationMap.get(emp.getId()));
				planempList.add(supPerfplanemp);
			}
		}
		//保存方案
		if(!getPerfplanBO().addPerfplan(perfplanList,planempList,planscoreList))
		{
			addActionError("数据库连接错误，请稍后重试！");
			return ADD;
		}
		//方案建立成功之后更新绩效计划期
		getPerfPlanPeriodBO().updateObject(planPeriod);
		sucMsg = succEmpNames.toString();
		errorMsg = errorEmpNames.toString();
		// Success and already-planned names can both appear in one message, each trimmed of its
		// trailing "、".
		if(sucMsg.length()>0)
		{
			info.append(sucMsg.substring(0,sucMsg.length()-1));
			info.append("【");
			info.append(planPeriod.getPppName());
			info.append("】【");
			info.append(ps.getPsName());
			info.append("】初始化成功。");
		}
		if(errorMsg.length()>0)
		{
			info.append(errorMsg.substring(0,errorMsg.length()-1));
			info.append("【");
			info.append(planPeriod.getPppName());
			info.append("】已有方案，不能初始化！");
		}
		addActionMessage(info.toString());
		return ADD;
	}
	
	/**
	 * Attaches the direct superior as evaluator of each new plan, optionally with a
	 * self-evaluation row. With self-evaluation (mode 1, "50:50"), self gets formulaArray[0]=50
	 * and the boss gets formulaArray[1]=50. Without it (mode 4, "100"), the boss gets
	 * formulaArray[0]=100.
	 */
	private List<Perfplanemp> bulidOneLevelBoss(List<Position> positionList,Map<String,Perfplan> perfplanMap,String[] formulaArray,
			boolean isSelfEvaluate) {
		List<Perfplanemp> planempList=new ArrayList<Perfplanemp>();//考核人列表
		Perfplan newPerfplan;
		Employee employee=null;
		for(Position position : positionList){
			employee=null;
			//获取之前建立好的方案
			newPerfplan=perfplanMap.get(position.getPositionEmpNo().getId());
			// Positions whose employee already had a plan have no map entry and are skipped.
			if(newPerfplan==null)
				continue;
			// Resetting to 0 here overrides the value set when the plan was created.
			newPerfplan.setPpEmpChoose(0);//technical，人员选择方式：考核关系
			//使用调用该位置的所有的上级岗位方法,因为是一层一层关联上来的,
			Position[] supPositionArray=getPositionBo().getAllSupPosIds(0,position.getId());
			//取得第一个上级岗位的员工
			if(supPositionArray!=null){
				// The superior chain is walked in array order, and the first position that has an
				// employee becomes the evaluator. Vacant positions are passed over.
				for(Position supPosition:supPositionArray){
					employee = supPosition.getPositionEmpNo();
					if(employee==null)
						continue;
					Perfplanemp supPerfplanemp = new Perfplanemp();
					supPerfplanemp.setPpeEmpId(employee);
					supPerfplanemp.setPpeDeptId(employee.getEmpDeptNo());//设置上级领导的部门
					supPerfplanemp.setPpePbId(employee.getEmpPbNo());
					supPerfplanemp.setPpePpId(newPerfplan);
					if(isSelfEvaluate){
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[1]));
						// When the employee self-evaluates first, the boss row starts at status 0.
						// Without self-evaluation, it is created with status 1.
						supPerfplanemp.setPpeStatus(0);//指令完成状态：未完成，可点击
					}
					else{
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[0]));
						supPerfplanemp.setPpeStatus(1);//指令完成状态：完成,不可点击
					}
					supPerfplanemp.setPpeRelation(1);//直接上级,考核者
					planempList.add(supPerfplanemp);
					break;
				}	
			}
			// employee holds the boss found above, or null when no superior position exists. That
			// value becomes the self-evaluation's next approver.
			if(isSelfEvaluate){
				//新建自评的考核人
				planempList.add(bulidSelfEvaluate(position,newPerfplan, formulaArray[0], employee));
			}
		}
		return planempList;
	}
	
	/**
	 * Like bulidOneLevelBoss, but also adds the first occupied superior after the direct boss,
	 * with relation 2. With self-evaluation (mode 2, "20:50:30"), self gets 20, the boss 50 and
	 * the boss's boss 30. Without it (mode 5, "60:40"), the boss gets 60 and the boss's boss 40.
	 */
	private List<Perfplanemp> bulidTwoLeveBoss(List<Position> positionList,Map<String,Perfplan> perfplanMap,String[] formulaArray,
			boolean isSelfEvaluate) {
		List<Perfplanemp> planempList=new ArrayList<Perfplanemp>();//考核人列表
		Perfplan newPerfplan;
		Employee employee = null;
		for(Position position : positionList){
			employee = null;
			//获取之前建立好的方案
			newPerfplan=perfplanMap.get(position.getPositionEmpNo().getId());
			if(newPerfplan==null)
				continue;
			newPerfplan.setPpEmpChoose(0);//technical，人员选择方式：考核关系
			//使用调用该位置的所有的上级岗位方法,因为是一层一层关联上来的,
			Position[] supPositionArray=getPositionBo().getAllSupPosIds(0,position.getId());
			//取得第一个上级岗位的员工
			if(supPositionArray!=null){
				// An index loop is used because the search for the second-level superior starts
				// right after position i in the same array.
				for(int i=0;i<supPositionArray.length;i++){
					Position supPosition = supPositionArray[i];
					employee = supPosition.getPositionEmpNo();
					if(employee==null)
						continue;
					Perfplanemp supPerfplanemp = new Perfplanemp();
					supPerfplanemp.setPpeEmpId(employee);
					supPerfplanemp.setPpeDeptId(employee.getEmpDeptNo());
					supPerfplanemp.setPpePbId(employee.getEmpPbNo());
					supPerfplanemp.setPpePpId(newPerfplan);
					if(isSelfEvaluate){
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[1]));
						//自评
						supPerfplanemp.setPpeStatus(0);//指令完成状态：未完成，可点击
					}
					else{
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[0]));
						//指令完成状态：完成,不可点击
						supPerfplanemp.setPpeStatus(1);//指令完成状态：完成,不可点击
					}
					supPerfplanemp.setPpeRelation(1);//直接上级
					//如果存在上上级
					if(i!=(supPositionArray.length-1)){
						// Only the first occupied position after the boss is used. It also becomes
						// the boss row's next approver, linking the approval chain.
						for(int j=(i+1);j<supPositionArray.length;j++){
							Employee emp = supPositionArray[j].getPositionEmpNo();
							if(emp==null)
								continue;
							supPerfplanemp.setPpeNextApprover(emp);
							Perfplanemp supSupPerfplanemp = new Perfplanemp();
							supSupPerfplanemp.setPpeEmpId(emp);
							supSupPerfplanemp.setPpeDeptId(emp.getEmpDeptNo());
							supSupPerfplanemp.setPpePbId(emp.getEmpPbNo());
							supSupPerfplanemp.setPpePpId(newPerfplan);
							if(isSelfEvaluate){
								//第二考量的比例
								supSupPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[2]));
								//自评
								supSupPerfplanemp.setPpeStatus(0);
							}
							else{
								supSupPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[1]));
								//指令完成状态：完成,不可点击
								supSupPerfplanemp.setPpeStatus(1);
							}
							supSupPerfplanemp.setPpeRelation(2);//上上级
							// The second-level row is added before the boss row. If no occupied
							// position follows the boss, only the boss row is added.
							planempList.add(supSupPerfplanemp);
							break;
						}
					}
					planempList.add(supPerfplanemp);
					break;
				}
			}
			if(isSelfEvaluate){
				//新建自评的考核人
				planempList.add(bulidSelfEvaluate(position, newPerfplan, formulaArray[0], employee));
			}
		}
		return planempList;
	}
	
	/**
	 * Builds the employee's own evaluator row with relation 0 and status 1. Its weight comes from
	 * the formula string passed in, and its next approver is the superior found by the caller,
	 * which may be null.
	 */
	private Perfplanemp bulidSelfEvaluate(Position position, Perfplan newPerfplan,String formula, Employee nextApprover) {
		Perfplanemp selfPerfplanemp = new Perfplanemp();
		selfPerfplanemp.setPpeEmpId(position.getPositionEmpNo());
		selfPerfplanemp.setPpeDeptId(position.getPositionEmpNo().getEmpDeptNo());//被考核员工的部门
		selfPerfplanemp.setPpePbId(position.getPositionPbId());
		selfPerfplanemp.setPpePpId(newPerfplan);
		//指令完成状态：完成,不可点击
		selfPerfplanemp.setPpeStatus(1);
		// The formula must be numeric text. initValidate checks this for modes 1 and 2, the only
		// modes that reach this method with self-evaluation.
		selfPerfplanemp.setPpePercentage(new BigDecimal(formula));
		selfPerfplanemp.setPpeRelation(0);//自评
		selfPerfplanemp.setPpeNextApprover(nextApprover);//自评的下一审批人就是上级、上级领导
		return selfPerfplanemp;
	}
	
	/**
	 * 根据绩效方案和指标的映射信息来产生绩效方案和指标的权重分配
	 * @param perfplanList
	 * @param perfschemacritsList
	 */
	private List<Perfplanscore> newPerfschemacritsList(List<Perfplan> perfplanList,List<Perfschemacrits> perfschemacritsList)
	{
		// Copies each schema criterion onto every new plan, so each plan starts with the schema's
		// weights, formulas and ordering. An empty plan list yields an empty result.
		List<Perfplanscore> planscoreList = new ArrayList<Perfplanscore>();
		for(Perfplan newPerfplan:perfplanList)
		{
			for(Perfschemacrits perfschemacrits:perfschemacritsList)
			{
				Perfplanscore perfplanscore = new Perfplanscore();
				perfplanscore.setPpsPpId(newPerfplan);
				perfplanscore.setPpsPcId(perfschemacrits.getPscPcId());
				perfplanscore.setPpsPctType(perfschemacrits.getPscClass());
				perfplanscore.setPpsDataSeq(perfschemacrits.getPscDataSeq());
				perfplanscore.setPpsAllowPpe(perfschemacrits.getPscAllowPpe());//允许考核者修改权重
				perfplanscore.setPpsFormula(perfschemacrits.getPscFormula());
				perfplanscore.setPpsPercentage(perfschemacrits.getPscPercentage());
				planscoreList.add(perfplanscore);
			}
		}
		return planscoreList;
	}
	
	/**
	 * 初始化表单校验
	 * @return
	 */
	private boolean initValidate()
	{
		// Modes 1 and 5 need exactly two numeric weights, mode 2 needs three, mode 4 needs at
		// least one and mode 3 needs one per evaluator. Mode 0 passes without checks.
		if(initPerfplan.getPpEmpChoose() == 1 || initPerfplan.getPpEmpChoose() == 5)//上级、上上级领导考核
		{
			if(StringUtils.isEmpty(initPerfplan.getPpEmpFormula()))
			{
				addActionError("权重分配不能为空！");
				return false;
			}
			if(initPerfplan.getPpEmpFormula().indexOf(":")==-1)
			{
				addActionError("权重分配格式不正确，例如50:50！");
				return false;
			}
			// Checks that both parts are numeric. For example, "50:50" passes, while "50:50:0" or
			// "50:x" is rejected.
			String[] formula = initPerfplan.getPpEmpFormula().split(":");
			if(formula.length!=2||!StringUtil.isFloat(formula[0])||!StringUtil.isFloat(formula[1]))
			{
				addActionError("权重分配格式不正确，例如50:50！");
				return false;
			}
		}else if(initPerfplan.getPpEmpChoose() == 2)//上上级领导考核
		{
			if(StringUtils.isEmpty(initPerfplan.getPpEmpFormula()))
			{
				addActionError("权重分配不能为空！");
				return false;
			}
			if(initPerfplan.getPpEmpFormula().indexOf(":")==-1)
			{
				addActionError("权重分配格式不正确，例如20:50:30！");
				return false;
			}
			String[] formula = initPerfplan.getPpEmpFormula().split(":");
			if(formula.length!=3||!StringUtil.isFloat(formula[0])||!StringUtil.isFloat(formula[1]) || !StringUtil.isFloat(formula[2]))
			{
				addActionError("权重分配格式不正确，例如20:50:30！");
				return false;
			}
		}else if(initPerfplan.getPpEmpChoose() == 4)//直接上司（单人）
		{
			if(StringUtils.isEmpty(initPerfplan.getPpEmpFormula()))
			{
				addActionError("权重分配不能为空！");
				return false;
			}
			String[] formula = initPerfplan.getPpEmpFormula().split(":");
			// Only the first part is checked, so "100" and "100:abc" both pass. Later, mode 4
			// reads only formulaArray[0].
			if(formula.length==0||!StringUtil.isFloat(formula[0]))
			{
				addActionError("权重分配格式不正确！");
				return false;
			}
		}else if(initPerfplan.getPpEmpChoose() == 3)//360度考核
		{
			if(StringUtils.isEmpty(oper360EmpId))
			{
				addActionError("考核者不能为空！");
				return false;
			}
			if(StringUtils.isEmpty(initPerfplan.getPpEmpFormula()))
			{
				addActionError("权重分配不能为空！");
				return false;
			}
			String[] formula = initPerfplan.getPpEmpFormula().split(":");
			if(formula==null || formula.length==0)
			{
				addActionError("权重分配不能为空！");
				return false;
			}
			String[] oper360EmpIdArray=oper360EmpId.split(";");//考核者ID，以;分割
			if(oper360EmpIdArray==null || oper360EmpIdArray.length==0)
			{
				addActionError("考核者不能为空！");
				return false;
			}
			// Relations are read by the same index as weights, so oper360EmpRelation and
			// oper360EmpId must each hold at least as many entries as ppEmpFormula.
			String[] relation=oper360EmpRelation.split(";");
			empFormulaMap = new HashMap<String, BigDecimal>();
			empRelationMap = new HashMap<String, Integer>();
			// Pairs weights, IDs and relations by position. For example, IDs "a;b", weights
			// "60:40" and relations "1;2" give a→60 with relation 1 and b→40 with relation 2.
			for(int i=0;i<formula.length;i++)
			{
				if(StringUtils.isEmpty(formula[i])||!StringUtil.isFloat(formula[i]))
				{
					addActionError("权重分配格式不正确，例如20:30:30:20！");
					return false;
				}
				empFormulaMap.put(oper360EmpIdArray[i], new BigDecimal(formula[i]));
				empRelationMap.put(oper360EmpIdArray[i], Integer.parseInt(relation[i]));
			}
		}
		return true;
	}
	
	private void addCriteria(DetachedCriteria dc)
	{
		// The aliases join the employee, the employee's department, the plan's department, the
		// schema and the period. The paged query can then filter and order on those paths.
		dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", 1);//被考核人
		dc.createAlias(Perfplan.PROP_PP_EMP_ID+"."+Employee.PROP_EMP_DEPT_NO,"empDeptNo",1);
		dc.createAlias(Perfplan.PROP_PP_DEPT_ID,"dept",1);
		dc.createAlias(Perfplan.PROP_PP_PS_ID, "ps",1);
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppp",1);
		// When authorityCondition is "SUB", addSubDC further limits the plans by the current
		// user's positions.
		if("SUB".equals(authorityCondition))
		{
			addSubDC(dc,Perfplan.PROP_PP_EMP_ID,5,getCurrentPosArray());
		}
		
		// A default bean is created when none was bound, so its getters can be read below without
		// a null check.
		if(searchBean==null)
		{
			searchBean = new PerfplanSearchBean();
		}
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PPP_ID+"."+Perfplanperiod.PROP_PPP_ID, "eq", new String[]{pppId});
		SearchBox searchBox = getSearchBox();
		if(searchBox != null)
		{
			// Filter values saved in the session SearchBox override the bean, so a paged or
			// re-sorted request keeps its schema filter.
			if(!StringUtils.isEmpty(searchBox.getParameter("searchBean.psId")))
			{
				searchBean.setPsId(searchBox.getParameter("searchBean.psId"));
			}
			// Status is copied only when the parameter exists, so an absent parameter leaves the
			// bean's value unchanged.
			if(searchBox.getParameter("searchBean.ppStatus")!=null)
			{
				searchBean.setPpStatus(searchBox.getIntegerParameter("searchBean.ppStatus"));
			}
		}
		BaseCrit.addDC(
				dc, 
				new StringBuilder(Perfplan.PROP_PP_PS_ID).append('.').append(
						Perfschema.PROP_PS_ID).toString(), "eq", new String[]{searchBean.getPsId()});
		BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "eq", new Integer[]{searchBean.getPpStatus()});
	}
	
	private int[] getPppNumber(List<Perfplan> perfplanList)
	{
		// num[0] counts plans with status 3 and num[1] counts all others. For example, statuses
		// {3,1,3} give {2,1}.
		int [] num = new int[2];
		for(Perfplan perfplan:perfplanList)
		{
			if(perfplan.getPpStatus() == 3)
			{
				num[0]++;
			}else{
				num[1]++;
			}
		}
		return num;
	}
	
	/**
	 * 获得SearchBox
	 * @return
	 */
	private SearchBox getSearchBox()
	{
		// Two-step session lookup: the "currAction" attribute holds the name of a second
		// attribute, and that second attribute holds the SearchBox.
		return (SearchBox)getSession().getAttribute((String)getSession().getAttribute("currAction"));
	}
	
	private IPerfplanperiodBO getPerfPlanPeriodBO()
	{
		// Each BO accessor looks the bean up by name on every call rather than caching it in a
		// field.
		return (IPerfplanperiodBO)getBean("perfplanperiodBO");
	}
	
	private IPerfplanBO getPerfplanBO()
	{
		return (IPerfplanBO)getBean("perfplanBO");
	}
	
	private IPerfschemaBO getPerfschemaBO()
	{
		return (IPerfschemaBO) getBean("perfschemaBO");
	}
	
	private IPerfschemacritsBO getPerfschemacritsBO()
	{
		return (IPerfschemacritsBO) getBean("perfschemacritsBO");
	}
	
	private IPositionBo getPositionBo(){
		return (IPositionBo)getBean("positionBo");
	}
	
	
	//getters and setters
	public String getPppId() {
		return pppId;
	}

	public void setPppId(String pppId) {
		this.pppId = pppId;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public Perfplanperiod getPlanPeriod() {
		return planPeriod;
	}

	public void setPlanPeriod(Perfplanperiod planPeriod) {
		this.planPeriod = planPeriod;
	}

	public List<Perfplan> getPerfPlanList() {
		return perfPlanList;
	}

	public void setPerfPlanList(List<Perfplan> perfPlanList) {
		this.perfPlanList = perfPlanList;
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

	public Perfplan getInitPerfplan() {
		return initPerfplan;
	}

	public void setInitPerfplan(Perfplan initPerfplan) {
		this.initPerfplan = initPerfplan;
	}

	public Integer getInitRange() {
		return initRange;
	}

	public void setInitRange(Integer initRange) {
		this.initRange = initRange;
	}

	public String getEmpIds() {
		return empIds;
	}

	public void setEmpIds(String empIds) {
		this.empIds = empIds;
	}

	public String getEmpNames() {
		return empNames;
	}

	public void setEmpNames(String empNames) {
		this.empNames = empNames;
	}

	public Map<String, String> getEmpMap() {
		return empMap;
	}

	public void setEmpMap(Map<String, String> empMap) {
		this.empMap = empMap;
	}
	
	public String getOper360EmpId() {
		return oper360EmpId;
	}

	public void setOper360EmpId(String oper360EmpId) {
		this.oper360EmpId = oper360EmpId;
	}

	public String getOper360EmpRelation() {
		return oper360EmpRelation;
	}

	public void setOper360EmpRelation(String oper360EmpRelation) {
		this.oper360EmpRelation = oper360EmpRelation;
	}
	public Map<String, BigDecimal> getEmpFormulaMap() {
		return empFormulaMap;
	}

	public void setEmpFormulaMap(Map<String, BigDecimal> empFormulaMap) {
		this.empFormulaMap = empFormulaMap;
	}

	public Map<String, Integer> getEmpRelationMap() {
		return empRelationMap;
	}

	public void setEmpRelationMap(Map<String, Integer> empRelationMap) {
		this.empRelationMap = empRelationMap;
	}

	public String getDeptNo() {
		return deptNo;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}

	public String getPerfPlanId() {
		return perfPlanId;
	}

	public void setPerfPlanId(String perfPlanId) {
		this.perfPlanId = perfPlanId;
	}
}
