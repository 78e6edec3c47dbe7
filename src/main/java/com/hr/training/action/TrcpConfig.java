/*
 * Web action for managing training course plans: a filtered, paged list, add and edit forms,
 * delete, open/close status, and two DWR calls that return one plan or check a plan number.
 * Request values are bound through the setters into trcp, emp, trcpId, coordinator and page, and
 * each action method reads them from there. execute builds its Hibernate DetachedCriteria by
 * calling addCriteria, which for a department filter goes on to addDeptDC, addSubDeptDC and
 * addLikeC. initDrillDownList fills the dropdown lists before the list, add and edit pages.
 * addOrModifyTrcp and setTrcpStatus stamp the current employee and time before saving through the
 * course-plan BO.
 */
package com.hr.training.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.base.TreeNode;
import com.hr.spring.SpringBeanFactory;
import com.hr.training.bo.ITrClassBO;
import com.hr.training.bo.ITrInstructorBO;
import com.hr.training.bo.ITrOrgBO;
import com.hr.training.bo.ITrTypeBO;
import com.hr.training.bo.ITrcourseBO;
import com.hr.training.bo.ITrcourseplanBO;
import com.hr.training.bo.ITremployeeplanBO;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.TrOrg;
import com.hr.training.domain.Trclass;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trcourseplan;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.axis.utils.StringUtils;
import org.directwebremoting.WebContextFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class TrcpConfig extends BaseAction {
	/**
	 * Messages shown through addActionMessage, addActionError or addFieldError; the add and modify
	 * texts are combined with the plan number when the message is built.
	 */
	private String SUCCESS_ADD_MESSAGE =  "新增课程计划";
	private String SUCCESS_MODIFY_MESSAGE =  "修改课程计划";
	private String STATUS_CHANGE_SUCCESS = "状态更改成功。";
	private String NO_PLAN = "该课程计划不存在！";
	private String CHOOSE_A_PLAN = "请选定一个课程计划！";
	private String DELETE_PLAN_SUCCESS = "删除课程计划成功。";
	private String DELETE_ERROR_MESSAGE = "该课程计划有员工申请过，请先删除相应的员工课程计划！";
	private String WARNING_LENGTH_255 = "备注长度不能超过255个字符！";
	private String WARNING_DATE_MESSAGE_1="报名截止日期不能晚于培训开始日期！";
	private String WARNING_DATE_MESSAGE_2="报名截止日期不能早于报名开始日期！";
	private String WARNING_DATE_MESSAGE_3="培训结束日期不能早于培训开始日期！";
	private String WARNING_NEED="必填项！";
	private static final long serialVersionUID = 1L;
	// 课程计划
	private List<Trcourseplan> trcpList;
	// 查询的requirement
	private Trcourseplan trcp;
	/**
	 * trcNo and deptListValue are only reached through their getters and setters.
	 */
	private String trcNo;
	private String[] deptListValue;
	private String coordinator;
	private List insList;
	private List orgList;
	private List classList;
	private List trainTypeList;
	private List trainCourseList;
	//点击相应课程计划的ID
	private String trcpId;
	private Employee emp;
	// 部门树结点列表
	private List<TreeNode> nodeList = null;
	// parent 结点
	private String rootId = null;
	private String nodeType = null;
	private String nodeId = null;
	// 查询分页
	private Pager page = new Pager();

	/* (non-Javadoc)
	 * @see com.hr.base.BaseAction#execute()
	 */
	public String execute() {
		ITrcourseplanBO trcourseplanBO = (ITrcourseplanBO) getBean("trcourseplanBO");
		// emp and trcp are created here when the request binds nothing, so the list page and the
		// checks in addCriteria always have objects to read.
		if(emp == null){
			emp = new Employee();
		}		
		if(trcp == null){
			trcp = new Trcourseplan();
		}
		initDrillDownList();
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourseplan.class);
		this.addCriteria(dc);
		trcpList = trcourseplanBO.loadAllTrcp(dc, page);
		return "success";
		
	}
	// 添加查询条件
	private void addCriteria(DetachedCriteria dc) {
		// Passes last-change-time with the "-down" suffix to addOrders together with the pager, so
		// plans changed most recently are listed first; setTrcpStatus and addOrModifyTrcp refresh
		// that time.
		this.addOrders(dc, page, Trcourseplan.PROP_TRCP_LAST_CHANGE_TIME + "-down");
		// Dotted paths such as trcpTrinsId.trinsId resolve through the aliases created at the end
		// of this method, whose names match the property names.
		if (trcp != null && trcp.getTrcpTrinsId() != null)
			BaseCrit.addDC(dc, Trcourseplan.PROP_TRCP_TRINS_ID+".trinsId", "eq",new String[]{trcp.getTrcpTrinsId().getTrinsId()});
		if (trcp != null && trcp.getTrcpStatus() != null)
			BaseCrit.addDC(dc, Trcourseplan.PROP_TRCP_STATUS, "eq", new Integer[]{trcp.getTrcpStatus()});
		
		// 添加员工查询条件
		BaseCrit.addEmpDC(dc, Trcourseplan.PROP_TRCP_COORDINATOR, coordinator);
		
		// 课程
		if (trcp != null && trcp.getTrcpCourseNo() != null)
			BaseCrit.addDC(dc, Trcourseplan.PROP_TRCP_COURSE_NO+ ".trcName", "like",
					new String[]{trcp.getTrcpCourseNo().getTrcName()});
		
		// 班级
		if (trcp != null && trcp.getTrcpTrclId() != null)
			BaseCrit.addDC(dc, Trcourseplan.PROP_TRCP_TRCL_ID+".trclId", "eq",new String[]{trcp.getTrcpTrclId().getTrclId()});
		if (trcp != null)
			BaseCrit.addDCTwoDateRange(dc, Trcourseplan.PROP_TRCP_START_DATE,
					Trcourseplan.PROP_TRCP_END_DATE, trcp.getTrcpStartDate(),
					trcp.getTrcpEndDate());
		// 部门
		if (emp != null && emp.getEmpDeptNo() != null
				&& ! StringUtils.isEmpty(emp.getEmpDeptNo().getId())) 
		{
			addDeptDC(dc, emp.getEmpDeptNo().getId());
		}
		// The aliases use LEFT_JOIN, so plans with no instructor, organisation, course,
		// coordinator or class still match; the last alias reaches the course's type through the
		// course join.
		dc.createAlias(Trcourseplan.PROP_TRCP_TRINS_ID, "trcpTrinsId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Trcourseplan.PROP_TRCP_TRO_ID, "trcpTroId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Trcourseplan.PROP_TRCP_COURSE_NO, "trcpCourseNo",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Trcourseplan.PROP_TRCP_COORDINATOR, "trcpCoordinator",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Trcourseplan.PROP_TRCP_TRCL_ID, "trcpTrclId",DetachedCriteria.LEFT_JOIN);
		dc.createAlias(Trcourseplan.PROP_TRCP_COURSE_NO+"."+Trcourse.PROP_TRC_TYPE,"trcType",DetachedCriteria.LEFT_JOIN);		
	}
	
	/*
	 * Add query criteria for department: search department included by the
	 * input department. like dept in(get all sub department from the root department)
	 */
	private void addDeptDC(DetachedCriteria dc, String  dept) {
		String[] argS = new String[3];
		argS = dept.split(",");
		// Unexpected case: if the dept id is null, dn't need to query by this
		// condition.
		if (StringUtils.isEmpty(argS[0]))
			return;
		// If the flag is '1', then query by department included.
		if ("1".equals(argS[2])) {
			
			// Flag "1" widens the match to every department returned by getAllSubDepts for this
			// id, and addLikeC ORs them together.
			IDepartmentBO deptBo = (IDepartmentBO) SpringBeanFactory
					.getBean("departmentBO");
			// Get all sub department by input department.
			List<Department> subDepts = deptBo.getAllSubDepts(1, argS[0]);
			addSubDeptDC(dc, subDepts);
		} else {
			// Any other flag matches only the given id against the plan's department-limit text.
			BaseCrit.addDC(dc, Trcourseplan.PROP_TRCP_DEPT_LIMIT, "like", new String[] {argS[0]});
		}
	}
	
	/*
	 * For department included query: by this method, search department included by
	 * the input department.
	 * deptList: the list that stores all the departments included by the input department. 
	 */
	private void addSubDeptDC(DetachedCriteria dc, List<Department> depts) {
		dc.add(addLikeC(depts));
	}

	/*
	 * Like query criteria.
	 */
	private Criterion addLikeC(List<Department> deptList) {	
		// Builds case-insensitive substring matches of each department id against the
		// comma-separated department-limit column, after trimming the id and removing ideographic
		// spaces (U+3000). The list must hold at least one department, because index 0 is read
		// before any size check.
		if (deptList.size() == 1) {
			return Restrictions.ilike(Trcourseplan.PROP_TRCP_DEPT_LIMIT,
				"%" + deptList.get(0).getId().trim().replace("\u3000", "") + "%");			
		}		
		Criterion crit = Restrictions.or(Restrictions.ilike(Trcourseplan.PROP_TRCP_DEPT_LIMIT,
				"%" + deptList.get(0).getId().trim().replace("\u3000", "") + "%"), Restrictions.ilike(
				Trcourseplan.PROP_TRCP_DEPT_LIMIT,
				"%" + deptList.get(1).getId().trim().replace("\u3000", "") + "%"));
		if (deptList.size() == 2) {
			return crit;
		}
		// Each further id wraps the previous criterion, so ids A, B and C give or(ilike %C%,
		// or(ilike %A%, ilike %B%)).
		for (int i = 2; i < deptList.size(); i++) {
			Department dept = deptList.get(i);
			crit = Restrictions.or(Restrictions.ilike(Trcourseplan.PROP_TRCP_DEPT_LIMIT,
					"%" + dept.getId().trim().replace("\u3000", "") + "%"), crit);
		}		
		return crit;

	}
	
	/**
	 * 新增课程计划初始化
	 * @return
	 */
	public String trcpAddInit() {
		// Prepares the add form: dropdown data first, then a blank plan when none was bound, so
		// the form can read its fields.
		initDrillDownList();
		if(trcp == null){
			trcp = new Trcourseplan();
		}
		return "success";
	}
	  
	//初始化下拉列表
	private void initDrillDownList() {
		
		// 获取下拉列表中部门
		IDepartmentBO deptBo = (IDepartmentBO) SpringBeanFactory
				.getBean("departmentBO");
		// Department tree nodes for the department selector, taken from enabled departments only.
		nodeList = deptBo.FindEnabledDepartmentNode();

		//导师下拉列表
		ITrInstructorBO insBo = (ITrInstructorBO) this .getBean("trInstructorBO");
		insList = insBo.loadAll();
		
		//培训机构下拉列表
		ITrOrgBO orgBo = (ITrOrgBO) this .getBean("trOrgBO");
		orgList = orgBo.loadAll();
		
		//班級
		ITrClassBO trClassBO = (ITrClassBO) this.getBean("trClassBO");
		classList = trClassBO.loadAll();
		
		//培训类型
		ITrTypeBO trtypeBO = (ITrTypeBO) this.getBean("trTypeBO");
		trainTypeList = trtypeBO.loadAll();
		
		//培训课程
		ITrcourseBO trcourseBO = (ITrcourseBO) this.getBean("trcourseBO");
		trainCourseList = trcourseBO.loadAll();
		
	}
	
	// 添加查看AJAX方法
	public Trcourseplan showCoursePlanInfo(String trcpId,HttpSession session) {
		// A DWR call. It returns null unless both the passed session and the DWR web context
		// session exist.
		if (session == null || WebContextFactory.get() == null
				|| WebContextFactory.get().getSession() == null) {
			return null;
		}
		ITrcourseplanBO trcourseplanBo = (ITrcourseplanBO) getBean("trcourseplanBO");
		Trcourseplan trcourseplan = trcourseplanBo.loadById(trcpId);		
		// loadById is assumed to return a plan; a null result throws here.
		// 根据部门返回部门名字（先于下面的空对象查询部门：查询前会刷新会话中的计划）
		this.showDeptName(trcourseplan);
		// Null associations are replaced with empty objects, so the returned plan has no null
		// coordinator, organisation, instructor or class.
		if(trcourseplan.getTrcpCoordinator() == null){
			trcourseplan.setTrcpCoordinator(new Employee());
		}
		// When the plan has an organisation and an instructor, the instructor's own organisation
		// is replaced with an empty TrOrg, so the plan's organisation is the only populated one in
		// the result.
		if(trcourseplan.getTrcpTroId() == null){
			trcourseplan.setTrcpTroId(new TrOrg());
		}else if(trcourseplan.getTrcpTrinsId() != null){
			trcourseplan.getTrcpTrinsId().setTrinsTroId(new TrOrg());
		}
		if(trcourseplan.getTrcpTrinsId() == null){
			trcourseplan.setTrcpTrinsId(new TrInstructor());
		}
		if(trcourseplan.getTrcpTrclId() == null){
			trcourseplan.setTrcpTrclId(new Trclass());
		}	
		return trcourseplan;
	}

		// 根据编号返回相应的课程计划
		// 为新增课程计划时确定该编号为唯一。
	    // 该课程计划编号前后不可有空格
		public String checkTrcpNoUnique(String trcpNo){
			
			// Returns the no-permission text when DWRUtil.checkAuth reports "error" for the
			// trcpAdd/addOrModifyTrcp pair, before any lookup is made.
			String msgNoAuth = "您无权执行此操作，请重新登陆！";
			if ("error".equalsIgnoreCase(DWRUtil.checkAuth("trcpAdd", "addOrModifyTrcp"))) {
				return msgNoAuth;
			}
			
			// An empty number returns null, meaning there is nothing to report; otherwise the BO
			// result is passed through unchanged.
			if(StringUtils.isEmpty(trcpNo)){
				return null;
			}
			ITrcourseplanBO trcourseplanBo=(ITrcourseplanBO) getBean("trcourseplanBO");
			return trcourseplanBo.checkTrcpNo(trcpNo);
		}
		
		
		// temp format: deptNo1,deptNo2,deptNo3,deptNo4.
		// 显示部门名字。
		private void showDeptName(Trcourseplan tempTrcp){
			String[] deptIds = null;
			String[] tempDeptId = null;
			IDepartmentBO deptBo = (IDepartmentBO) getBean("departmentBO");
			String conDept = "";
			List<Department> tempDept = null;
			// deptId should not be null
			tempDeptId = tempTrcp.getTrcpDeptLimit().split(",");
			// 获取部门编号
			deptIds = new String[tempDeptId.length];
			// temp counts the ids kept. With "D1,,D2", deptIds becomes [D1, D2, null], because the
			// array was sized from all three parts.
			int temp = 0;
			for(int i = 0;i < tempDeptId.length;i++){
				if(!StringUtils.isEmpty(tempDeptId[i])){
					deptIds[temp] = tempDeptId[i].trim();
					temp ++;
				}
			}
			tempDept = deptBo.getDepartmentsByNos(deptIds);
			
			// The names are joined with commas. A null department adds no text but still gets its
			// separator, so [Sales, null, HR] gives "Sales,,HR".
			for(int j = 0;j < tempDept.size();j ++){
				if(tempDept.get(j) != null){
					conDept += tempDept.get(j).getDepartmentName();
				}
				// if it is not the last element, add ','
				if(j != (tempDept.size() - 1)){
						conDept += ",";
					}				
			}
			tempTrcp.setLimitDeptName(conDept);
		}
		
		/**
		 * 新增和修改课程计划
		 * @return
		 */
		public String addOrModifyTrcp(){
			
			if(trcp == null){
				return "params_error";
			}
			// temp_trcp keeps the submitted values; trcp may then be replaced by the stored plan,
			// and the submitted data is copied onto it later.
			Trcourseplan temp_trcp = trcp;
			ITrcourseplanBO trcourseplanBO = (ITrcourseplanBO) BaseAction.getBean("trcourseplanBO");
			// Here checkTrcpNo is read as a ';'-separated list of ids of plans that already use
			// this number, empty when none does.
			String checkTrcpNo = trcourseplanBO.checkTrcpNo(temp_trcp.getTrcpNo());
			if(!StringUtils.isEmpty(trcpId)){
				if(!StringUtils.isEmpty(checkTrcpNo)){
					String[] ids = checkTrcpNo.split(";");
					// When editing, any id other than the edited one is a duplicate: with "P1;P2"
					// and trcpId P1, P2 raises the error. The error path still returns "success",
					// with the error and a cleared form.
					for(String s : ids){
						if(!trcpId.equals(s)){
							addActionError("培训编号重复，请重新填写！");
							trcp = null;
							return "success";
						}
					}
				}
				// The stored plan is reloaded so that copyPartFrom only overwrites the fields it
				// copies and keeps the creator data.
				trcp = trcourseplanBO.loadById(trcpId);
			}else{
				if(!StringUtils.isEmpty(checkTrcpNo)){
					trcp = null;
					addActionError("培训编号重复，请重新填写！");
					return  "success";
				}
				// For a new plan, trcp and temp_trcp are the same object, so the copy below is
				// onto itself and creator and create time are set only here.
				trcp.setTrcpCreateBy(getCurrentEmp());
				trcp.setTrcpCreateTime(new Date());
			}
			trcp.copyPartFrom(temp_trcp);
			trcp.setTrcpLastChangeBy(getCurrentEmp());
			trcp.setTrcpLastChangeTime(new Date());
			trcourseplanBO.saveOrupdate(trcp);
			// An empty trcpId chooses the add message, otherwise the modify message, each with the
			// saved plan number.
			if(StringUtils.isEmpty(trcpId)){
				this.addActionMessage(SUCCESS_ADD_MESSAGE+"“"+trcp.getTrcpNo()+"”成功。");
			}else{
				this.addActionMessage(SUCCESS_MODIFY_MESSAGE+"“"+trcp.getTrcpNo()+"”成功。");
			}
			
			// 重置界面。以便查询下一个要新增的课程计划
			trcp = null;
			return "success";
		}
		
		/**
		 * 新增课程计划时验证参数
		 */
		@Override
		public void validate(){
			// A null trcp adds a single action error and stops, so the date checks below never
			// read a null plan.
			if(trcp == null){
				this.addActionError("参数错误！");
				return;
			}
			// 检验 培训的开始和结束日期
			if(this.trcp.getTrcpStartDate()!=null&&this.trcp.getTrcpEndDate()!=null&&this.trcp.getTrcpStartDate().after(this.trcp.getTrcpEndDate())){
				this.addFieldError("trcp.trcpEndDate", this.WARNING_DATE_MESSAGE_3);
			}
			
			// 检验 培训报名结束日期
			if(this.trcp.getTrcpEnrollStartDate()!=null&&this.trcp.getTrcpEnrollEndDate()!=null&&this.trcp.getTrcpEnrollStartDate().after(this.trcp.getTrcpEnrollEndDate())){
				this.addFieldError("trcp.trcpEnrollEndDate", this.WARNING_DATE_MESSAGE_2);
			}
			
			// 检验 培训报名结束日期
			if(this.trcp.getTrcpStartDate()!=null&&this.trcp.getTrcpEnrollEndDate()!=null&&this.trcp.getTrcpEnrollEndDate().after(this.trcp.getTrcpStartDate())){
				this.addFieldError("trcp.trcpEnrollEndDate", this.WARNING_DATE_MESSAGE_1);
			}
			
			// 检验 备注
			if(this.trcp.getTrcpComments()!=null&&this.trcp.getTrcpComments().length()>255){
				this.addFieldError("trcp.trcpComments", this.WARNING_LENGTH_255);
			}
		}
		
		/**
		 * 修改课程计划
		 * @return
		 */
		public String trcpUpdateInit(){	
			// The dropdowns are loaded before the id check, so they are filled even when the
			// method returns params_error.
			initDrillDownList();
			if(trcpId == null){
				return "params_error";
			}
			ITrcourseplanBO trcourseplanBO = (ITrcourseplanBO) BaseAction.getBean("trcourseplanBO");
			// Loads the stored plan into trcp for the edit form; a missing plan returns "error"
			// with NO_PLAN.
			trcp = trcourseplanBO.loadById(trcpId);
			if(trcp == null){
				this.addActionError(NO_PLAN);
				return "error";
			}			
			return "success";
		}
		
		/**
		 * 删除课程计划。
		 * @return
		 */
		public String deleteTrcp(){
			ITrcourseplanBO trcourseplanBO = (ITrcourseplanBO) BaseAction.getBean("trcourseplanBO");
			ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO) BaseAction.getBean("tremployeeplanBO");
			if(trcpId == null){
				return "params_error";
			}
			Trcourseplan temPlan = trcourseplanBO.loadById(trcpId);
			if(temPlan == null){
				this.addActionError(NO_PLAN);
				return "error";
			}
			// 有员工申请过该课程计划，不可删除。
			if(tremployeeplanBO.hasAppliedEmp(trcpId)>0){
				this.addActionError(DELETE_ERROR_MESSAGE);
				return "error";
			}
			trcourseplanBO.delete(trcpId);
			this.addActionMessage(DELETE_PLAN_SUCCESS);
			return "success";
		}
		
		/**
		 * 开启课程计划
		 * @return
		 */
		public String openTrcp(){
			// Status 1 marks a plan open and 0 marks it closed; both go through setTrcpStatus.
			return this.setTrcpStatus(new Integer(1));
		}
		
		/**
		 * 关闭课程计划。
		 * @return
		 */
		public String closeTrcp(){
			return this.setTrcpStatus(new Integer(0));
		}
		
		/**
		 * 改变状态
		 * @param status
		 * @return
		 */
		private String setTrcpStatus(Integer status){
			
			// Checks the id and that the plan exists before changing anything, and reports a
			// different error for each case.
			if(trcpId == null){
				addActionError(CHOOSE_A_PLAN);
				return "error";
			}
			ITrcourseplanBO trcourseplanBO = (ITrcourseplanBO) BaseAction.getBean("trcourseplanBO");
			Trcourseplan tempTrcp = trcourseplanBO.loadById(trcpId);
			if(tempTrcp == null){
				addActionError(NO_PLAN);
				return "error";
			}
			tempTrcp.setTrcpStatus(status);
			// The change also updates the last-change employee and time, which moves the plan to
			// the top of the list ordered in addCriteria.
			tempTrcp.setTrcpLastChangeBy(getCurrentEmp());
			tempTrcp.setTrcpLastChangeTime(new Date());
			trcourseplanBO.saveOrupdate(tempTrcp);
			addActionMessage(STATUS_CHANGE_SUCCESS);
			return "success";
		}

		public String getTrcNo() {
			return trcNo;
		}
		public void setTrcNo(String trcNo) {
			this.trcNo = trcNo;
		}
		public Trcourseplan getTrcp() {
			return trcp;
		}
		public void setTrcp(Trcourseplan trcp) {
			this.trcp = trcp;
		}
		
		public Pager getPage() {
			return page;
		}
		public void setPage(Pager page) {
			this.page = page;
		}
		public List getTrcpList() {
			return trcpList;
		}
		public void setTrcpList(List trcpList) {
			this.trcpList = trcpList;
		}
		public String getTrcpId() {
			return trcpId;
		}
		public void setTrcpId(String trcpId) {
			this.trcpId = trcpId;
		}
		public String getCoordinator() {
			return coordinator;
		}
		public void setCoordinator(String coordinator) {
			this.coordinator = coordinator;
		}
		public String[] getDeptListValue() {
			return deptListValue;
		}
		public void setDeptListValue(String[] deptListValue) {
			this.deptListValue = deptListValue;
		}
		public String getRootId() {
			return rootId;
		}
		public void setRootId(String rootId) {
			this.rootId = rootId;
		}
		public List<TreeNode> getNodeList() {
			return nodeList;
		}
		public void setNodeList(List<TreeNode> nodeList) {
			this.nodeList = nodeList;
		}
		public String getNodeId() {
			return nodeId;
		}
		public void setNodeId(String nodeId) {
			this.nodeId = nodeId;
		}
		public String getNodeType() {
			return nodeType;
		}
		public void setNodeType(String nodeType) {
			this.nodeType = nodeType;
		}

		public List getInsList() {
			return insList;
		}

		public void setInsList(List insList) {
			this.insList = insList;
		}

		public Employee getEmp() {
			return emp;
		}

		public void setEmp(Employee emp) {
			this.emp = emp;
		}

		public List getOrgList() {
			return orgList;
		}

		public void setOrgList(List orgList) {
			this.orgList = orgList;
		}

		public List getClassList() {
			return classList;
		}

		public void setClassList(List classList) {
			this.classList = classList;
		}
		public List getTrainTypeList() {
			return trainTypeList;
		}

		public void setTrainTypeList(List trainTypeList) {
			this.trainTypeList = trainTypeList;
		}

		public List getTrainCourseList() {
			return trainCourseList;
		}

		public void setTrainCourseList(List trainCourseList) {
			this.trainCourseList = trainCourseList;
		}

}
