/*
 * Backs the recruitment plan list page for the logged-in employee and several lookups used
 * alongside it. execute makes sure a search bean exists and calls the inherited initRecLists. It
 * then runs a paged query limited to plans the current employee created and builds the selectable
 * applicant statuses. showRecruitplan loads one plan with its related records, its next approver
 * and its interviewer names. getEmpName and getRecruitmentPlan return ';'-separated strings built
 * from employee or plan queries. searchBean and page are shared between execute and the query
 * helpers.
 */
package com.hr.recruitment.action;

import com.hr.base.ComonBeans;
import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.configuration.domain.Department;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.recruitment.action.beans.RecruitSearchBean;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 招聘计划
 */
public class SearchRecruitplan extends RecWfApproverAction{
	private Pager page = new Pager();
	
	private RecruitSearchBean searchBean;

	private String recpId;
	
	/**
	 * Code-to-label map for applicant statuses 2, 18, 21 and 22, built in execute from the applier
	 * status property.
	 */
	private Map<String, String> applierStatus;
	//传递的过去的应聘信息Ids
	private String recaIds;
	public String execute() throws Exception {
		// addCriteria reads searchBean, so it must be non-null before searchRecruitplan runs.
		if(searchBean==null){
			searchBean=new RecruitSearchBean();
		}
		
		initRecLists();
		
		//根据登录人信息 查找对应的招聘计划列表
		searchRecruitplan();
		
		/* 可选的应聘者状态 */
		 String statusArr[]={
				 String.valueOf(2),	 
				 String.valueOf(18),  	 
				 String.valueOf(21),
				 String.valueOf(22)};
		 
		 
		 applierStatus = ComonBeans.getValuesToMap(Recruitapplier.PROP_RECA_STATUS, statusArr, new boolean[] { false });
		
		return SUCCESS;
	}
	/**
	 * The list created first is replaced, so the caller receives whatever searchAppplanByRecpId
	 * returns.
	 */
	public List<Recruitappplan> getAllApplierByRecpId(String recpId){
		List <Recruitappplan> recappplans = new ArrayList<Recruitappplan>();
		IRecruitappplanBo appplanBo = (IRecruitappplanBo) this.getBean("appplanBo");
		recappplans = appplanBo.searchAppplanByRecpId(recpId);
		return recappplans;				
	}
	private void searchRecruitplan(){
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
		
		this.addCriteria(dc);
		
		IRecruitplanBo recruitplanBo = (IRecruitplanBo)getBean("recruitplanBO");
		// The service receives the criteria, the search bean and the pager together, and its
		// result is stored on the bean for the page.
		searchBean.setResult(recruitplanBo.searchRecruitplan(dc, searchBean, page));		
	}
	
	private void addCriteria(DetachedCriteria dc){
		//查询自己创建的招聘计划
		dc.add(Restrictions.eq(Recruitplan.PROP_RECP_CREATE_BY, this.getCurrentEmp()));
		// Unless viewAll is set, a plan is kept only if its end date is now or later or is
		// missing; the comparison uses the current instant, including the time of day.
		if (searchBean.getViewAll() == null) {
			// 只显示未结束或没有结束日期的计划
			dc.add(Restrictions.or(Restrictions.ge(Recruitplan.PROP_RECP_END_DATE, new Date()),
					Restrictions.isNull(Recruitplan.PROP_RECP_END_DATE)));
		}
		
		
		
	}
	
	
	
	public Recruitplan showRecruitplan(String recpId){
		IRecruitplanBo recruitplanBo = (IRecruitplanBo)this.getBean("recruitplanBO");
		// Related records are loaded with the plan, including the department, location and
		// position of both the creator and the last editor, so the page can read them from the
		// returned object.
		String[] fetch = { Recruitplan.PROP_RECP_DEPARTMENT_NO,
				Recruitplan.PROP_RECP_PB_NO, Recruitplan.PROP_RECP_TYPE,
				Recruitplan.PROP_RECP_WORK_LOCATION,
				Recruitplan.PROP_RECP_CREATE_BY,
				Recruitplan.PROP_RECP_CREATE_BY + "." + Employee.PROP_EMP_DEPT_NO,
				Recruitplan.PROP_RECP_CREATE_BY+ "." + Employee.PROP_EMP_LOCATION_NO,
				Recruitplan.PROP_RECP_CREATE_BY+ "." + Employee.PROP_EMP_PB_NO,
				/* 最后更改人 */
				Recruitplan.PROP_RECP_LAST_CHANGE_BY,
				Recruitplan.PROP_RECP_LAST_CHANGE_BY + "." + Employee.PROP_EMP_DEPT_NO,
				Recruitplan.PROP_RECP_LAST_CHANGE_BY+ "." + Employee.PROP_EMP_LOCATION_NO,
				Recruitplan.PROP_RECP_LAST_CHANGE_BY+ "." + Employee.PROP_EMP_PB_NO
		};
		Recruitplan recruitplan = recruitplanBo.loadRecruitplan(recpId,fetch);
		// An unknown id returns null before any approver or interviewer lookup.
		if(recruitplan==null){
			return null;
		}
		showNextApprover(recruitplan);
		IRecruitplanInterBo recpInterBo = (IRecruitplanInterBo)this.getBean("recruitplanInterBO");
		List<RecruitplanInterviewer> recpInters = recpInterBo.loadAll(recpId);
		String recpInterNames = "";
		// Names are joined with a trailing ';', which is cut afterwards, e.g. two interviewers
		// give "A;B" and none give "".
		for (int i=0; i<recpInters.size(); i++) {
			RecruitplanInterviewer recpInter = recpInters.get(i);
			recpInterNames += recpInter.getRepiInterviewer().getEmpName() + ";";
		}
		
		
		if(StringUtils.isNotEmpty(recpInterNames)){
			recpInterNames = recpInterNames.substring(0,recpInterNames.length()-1);
		}
		recruitplan.setRecpInters(recpInterNames);
        return recruitplan;	
		
	}
	
	/**
	 * Only plans in status 2 or 5 get a label, and only when a next-approver position id is set.
	 * The label names the employee holding that position, or the position's name when it has no
	 * employee, e.g. "（审批者-Name）".
	 */
	private void showNextApprover(Recruitplan plan){
		// 仅在状态为 2 或 5 时显示下一审批者
		if ((plan.getRecpStatus().intValue() == 2)
				|| (plan.getRecpStatus().intValue() == 5)) {
			if(StringUtils.isEmpty(plan.getRecpNextApprover())){
				return;
			}

			IPositionBo posionBaseBo = (IPositionBo)this.getBean("positionBo");
			Position position= posionBaseBo.getPositionById(plan.getRecpNextApprover());
			if(position.getPositionEmpNo()!=null){
				plan.setNextApproverStr("（审批者-"+ position.getPositionEmpNo().getEmpName() +"）");
			}else{
				plan.setNextApproverStr("（审批职位-"+ position.getPositionPbId().getPbName() +"）");
			}
		}
	}
	
	public String getEmpName(String empIds) {
		String result = null;
		// Ids are split on ';', e.g. "e1;e2". Empty input or no loaded employees yields null;
		// otherwise names are joined with ';' in the order loadEmp returns them.
		if(StringUtils.isEmpty(empIds)){
			return null;
		}
		
		IEmployeeBo empBo = (IEmployeeBo) this.getBean("empBo");
		List<Employee> empList = empBo.loadEmp(empIds.split(";"),null);
		if (empList.isEmpty()) {
			return null;
		}
		for (Employee emp : empList) {
			if (result == null) {
				result = emp.getEmpName();
			} else {
				result = result + ";" + emp.getEmpName();
			}
		}
		return result;
	}
	
	/**
     * 按条件查询招聘计划, 返回 "编号-部门-职位@id;" 拼接的字符串
     */
    public String getRecruitmentPlan(String recpNo, String departNo,
            String workLocation, String empType) {
        DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
        
        // Left joins keep plans whose department, type, location or position is missing, and the
        // output loop prints those parts as empty text.
        dc.createAlias(Recruitplan.PROP_RECP_DEPARTMENT_NO, "recpDepartmentNo", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Recruitplan.PROP_RECP_TYPE, "recpType", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Recruitplan.PROP_RECP_WORK_LOCATION, "recpWorkLocation", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Recruitplan.PROP_RECP_PB_NO, "recpPbNo", DetachedCriteria.LEFT_JOIN);
        if (StringUtils.isNotEmpty(recpNo)) {
            dc.add(Restrictions.eq(Recruitplan.PROP_RECP_NO, recpNo));
        }

        if (StringUtils.isNotEmpty(departNo)) {
            Department dept = new Department(departNo);
            // The department filter is delegated to BaseCrit, using a Department built only from
            // the given id.
            BaseCrit.addDeptDC(dc, Recruitplan.PROP_RECP_DEPARTMENT_NO,
                    Recruitplan.PROP_RECP_PB_NO, 1, dept);
        }

        if (StringUtils.isNotEmpty(workLocation)) {
            dc.add(Restrictions.eq(Recruitplan.PROP_RECP_WORK_LOCATION + "."
                    + "id", workLocation));
        }

        if (StringUtils.isNotEmpty(empType)) {
            dc.add(Restrictions.eq(Recruitplan.PROP_RECP_TYPE + "."
                    + "id", empType));
        }
        
        IRecruitplanBo recruitplanBo = (IRecruitplanBo) getBean("recruitplanBO");
        List<Recruitplan> recruitPlanList = recruitplanBo.loadRecruitplanByDC(dc);
        
        // Each plan becomes "number-department-position@id;", e.g. a plan with no department gives
        // "RP1--Engineer@42;"; an empty result returns "".
        StringBuilder sb = new StringBuilder();
        for (Recruitplan rp : recruitPlanList) {
            sb.append(rp.getRecpNo()).append("-").append(rp.getRecpDepartmentNo() == null ? "" : rp.getRecpDepartmentNo().getDepartmentName());
            sb.append("-").append(rp.getRecpPbNo() == null ? "" : rp.getRecpPbNo().getPbName()).append("@").append(rp.getId()).append(";");
        }
        return sb.toString();
    }
	
	

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public RecruitSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(RecruitSearchBean searchBean) {
		this.searchBean = searchBean;
	}

	public String getRecpId() {
		return recpId;
	}

	public void setRecpId(String recpId) {
		this.recpId = recpId;
	}

	public Map<String, String> getApplierStatus() {
		return applierStatus;
	}
	public void setApplierStatus(Map<String, String> applierStatus) {
		this.applierStatus = applierStatus;
	}

	public String getRecaIds() {
		return recaIds;
	}
	public void setRecaIds(String recaIds) {
		this.recaIds = recaIds;
	}
}
