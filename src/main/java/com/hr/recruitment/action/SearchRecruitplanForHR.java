/*
 * Lists recruitment plans for HR staff and closes a plan together with its applications. execute
 * creates a search bean when none is bound and builds the applier status map for the page. It then
 * runs a paged Hibernate criteria query. The query's filters come from the search bean and, under
 * the SUB authority condition, from the departments the current user may see. closePecruitplan is
 * a separate entry point: it ends the plan named by recpId and, when recaIds is given, moves every
 * application plan of that plan to a closed phase, updates the chosen appliers' statuses and logs
 * one contact record per application.
 */
package com.hr.recruitment.action;

import com.hr.base.ComonBeans;
import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.recruitment.action.beans.RecruitSearchBean;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.security.bo.AuthorityPosBo;
import com.hr.security.domain.AuthorityPos;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class SearchRecruitplanForHR extends RecWfApproverAction {

	private RecruitSearchBean searchBean;
	private Pager page = new Pager();
	private String recpId;
	private Map<String,String> applierStatus;
	/**
	 * Semicolon-separated pairs of applier id and new status joined by an underscore, for example
	 * "a1_21;a2_22"; only closePecruitplan reads it.
	 */
	private String recaIds;
	/**
	 * Text written as the comment of each closed application plan and as the content of each
	 * contact record created on close.
	 */
	private String closeComment = "关闭需求";
	public String execute() throws Exception {
		if (searchBean == null) {
			searchBean = new RecruitSearchBean();
		}
		// Only these four applier status codes go into the map shown on the page.
		String[] applierStatusArr = new String[]{ String.valueOf(2),
				String.valueOf(18), String.valueOf(21), String.valueOf(22)};
		applierStatus = ComonBeans.getValuesToMap(Recruitapplier.PROP_RECA_STATUS, applierStatusArr, new boolean[]{false});
		super.initRecLists();
		searchRecruitplan();
		return SUCCESS;
	}

	public String closePecruitplan() throws Exception{
		if(StringUtils.isNotEmpty(recpId)){
			IRecruitplanBo recruitplanBo = (IRecruitplanBo) getBean("recruitplanBO");
			Recruitplan recruitplan = recruitplanBo.loadRecruitplan(recpId, null);
			// The plan gets the current time as its end date. Searches without viewAll keep only
			// plans ending now or later or with no end date, so they stop listing it once that
			// moment has passed.
			recruitplan.setRecpEndDate(new Date());
			recruitplan.setRecpStatus(31);
			Employee emp = getCurrentEmp();
			// The current employee's id is passed as the updater.
			recruitplanBo.updateRecruitplan(recruitplan, emp.getId());
			addActionMessage("编号为"+recruitplan.getRecpNo()+"的招聘需求已关闭。");
		}
		
		if(StringUtils.isNotEmpty(recaIds)){
			String[] recaIdStr = recaIds.split(";");
			String[] tempIds = new String[recaIdStr.length];
			String[] status = new String[recaIdStr.length];
			// Each pair must contain an underscore and its second part must parse as an integer:
			// "a1_21;a2_22" gives tempIds {a1, a2} and status {"21", "22"}. A pair without "_"
			// throws ArrayIndexOutOfBoundsException here, and a non-numeric status throws
			// NumberFormatException below.
			for(int i=0;i<recaIdStr.length;i++){
				tempIds[i] = recaIdStr[i].split("_")[0];
				status[i] = recaIdStr[i].split("_")[1];
			}
			
			List<Recruitapplier> recapplierList = new ArrayList<Recruitapplier>();
			Recruitapplier reca = null;
			IRecruitappplanBo appplanBo = (IRecruitappplanBo)getBean("appplanBo");
			// Every application plan of recpId is closed, not only those whose applier appears in
			// recaIds; the pairs only decide which appliers get a new status.
			List<Recruitappplan> appplans = appplanBo.searchAppplanByRecpId(recpId);
			List<Recruitappcontact> recappcontactList = new ArrayList<Recruitappcontact>();
			Recruitappcontact appcontact = null;
			for(Recruitappplan applan:appplans){
				reca = applan.getReapReca();
				
				applan.setReapPhase(300);
				applan.setReapComment(closeComment);
				// An applier matching several pairs ends with the status of the last match and is
				// added to the list once per match.
				for(int i=0;i<tempIds.length;i++){
					if(applan.getReapReca().getId().equals(tempIds[i])){
						reca.setRecaStatus(Integer.parseInt(status[i]));
						recapplierList.add(reca);
					}
				}
				// One contact record per application plan logs the closure, attributed to the
				// current employee with rate 0 and all timestamps set to now.
				appcontact = new Recruitappcontact();
				appcontact.setRecacContent(closeComment);
				appcontact.setRecacEmp(getCurrentEmp());
				appcontact.setRecacReap(applan);
				appcontact.setRecacRate(0);
				appcontact.setRecacTime(new Date());
				appcontact.setRecacCreateBy(getCurrentEmp());
				appcontact.setRecacCreateTime(new Date());
				appcontact.setRecacLastChangeBy(getCurrentEmp());
				appcontact.setRecacLastChangeTime(new Date());
				appcontact.setRecacPhase("关闭需求");
				appcontact.setRecacReca(reca);
				recappcontactList.add(appcontact);
			}
			// Appliers are saved first, then application plans, then contact records; each save is
			// skipped when its list is empty.
			IRecruitapplierBo recaBo = (IRecruitapplierBo) getBean("applierBo");
			if(!recapplierList.isEmpty()){
				recaBo.saveOrUpdateApplier(recapplierList);
			}
			if(!appplans.isEmpty()){
				appplanBo.updateListAppplan(appplans);
			}
			
			IRecruitappcontactBo appcontactBo = (IRecruitappcontactBo)getBean("appcontactBo");
			if(!recappcontactList.isEmpty()){
				appcontactBo.saveOrupdate(recappcontactList);
			}
		}
		
		return SUCCESS;
	}
	
	/**
	 * The query result, limited and positioned by page, replaces the search bean's result for the
	 * view.
	 */
	private void searchRecruitplan(){
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
		addCriteria(dc);
		IRecruitplanBo recruitplanBo = (IRecruitplanBo) getBean("recruitplanBO");
		searchBean.setResult(recruitplanBo.searchRecruitplanforHR(dc, page));
	}
	
	private void addCriteria(DetachedCriteria dc){
		// Join type 1 is Hibernate's left outer join, so plans with no type or work location still
		// match.
		dc.createAlias(Recruitplan.PROP_RECP_TYPE, "recpType",1);
		dc.createAlias(Recruitplan.PROP_RECP_WORK_LOCATION, "recpWorkLocation",1);
		
		// Only the SUB authority condition adds a department limit here; other conditions rely on
		// the remaining filters.
		if("SUB".equals(authorityCondition)){
			addSubDept(dc);
		}
		if(searchBean.getEmpdept()!=null&&searchBean.getEmpdept().getEmpDeptNo()!=null){
			BaseCrit.addDeptDC(dc, Recruitplan.PROP_RECP_DEPARTMENT_NO ,Recruitplan.PROP_RECP_PB_NO, 1 ,searchBean.getEmpdept().getEmpDeptNo());
		}
		if(StringUtils.isNotEmpty(searchBean.getRecpNo())){
			// The plan number matches anywhere as a substring.
			dc.add(Restrictions.like(Recruitplan.PROP_RECP_NO, "%"+searchBean.getRecpNo()+"%"));
		}
		
		if (!StringUtils.isEmpty(searchBean.getRecpWorkLocation())) {
			dc.add(Restrictions.eq(Recruitplan.PROP_RECP_WORK_LOCATION + "."
					+ "id", searchBean.getRecpWorkLocation()));
		}
		if (!StringUtils.isEmpty(searchBean.getEmpType())) {
			dc.add(Restrictions
					.eq(Recruitplan.PROP_RECP_TYPE + "." + "id",searchBean.getEmpType()));
		}
		if (searchBean.getRecpStatus() != null) {
			dc.add(Restrictions.eq(Recruitplan.PROP_RECP_STATUS, searchBean.getRecpStatus()));
		}
		BaseCrit.addDCDateRange(dc, Recruitplan.PROP_RECP_START_DATE, searchBean.getStartDate(), searchBean.getEndDate());
		
		BaseCrit.addDCDateRange(dc, Recruitplan.PROP_RECP_EXPECT_JOIN_TIME, searchBean.getExpectJoinStartDate(), searchBean.getExpectJoinEndDate());
        // Unless viewAll is set, only plans whose end date is now or later, or is not set, are
        // listed.
        if(searchBean.getViewAll()==null){
        	dc.add(Restrictions.or(Restrictions.ge(Recruitplan.PROP_RECP_END_DATE, new Date()), Restrictions.isNull(Recruitplan.PROP_RECP_END_DATE)));
        }
	}
	
	/**
	 * Builds the department list for SUB users and limits plans to it. A department is taken from
	 * each current position held by the current employee, and from any other current position
	 * whose in-charge flag is nonzero. These are expanded to all their sub-departments and then
	 * extended with the departments of the user's authority-position entries of type "6". The
	 * plan's department id must be in the final list.
	 */
	private void addSubDept(DetachedCriteria dc) {
		IPositionBo posBo = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		List<Position> posList = posBo.getPositionByIds(getCurrentPosArray());
		List<String> deptIds = new ArrayList<String>();
		for (Position p : posList) {
			if(p.getPositionEmpNo() != null && p.getPositionEmpNo().getId().equalsIgnoreCase(getCurrentEmp().getId())){
				deptIds.add(p.getPositionPbId().getPbDeptId().getId());
			}else{
				if(p.getPositionPbId().getPbInCharge()==0){
                    continue;
                }
				deptIds.add(p.getPositionPbId().getPbDeptId().getId());
			}

		}

		IDepartmentBO deptBO = (IDepartmentBO) getBean("departmentBO");

		String[] subDepts = deptBO.getAllSubDeptIds(deptIds.toArray( new String[deptIds.size()]));
		AuthorityPosBo authorityPosBo = (AuthorityPosBo)SpringBeanFactory.getBean("authPosService");
		List<AuthorityPos> authList = authorityPosBo.getAuthPosInfoList(String.valueOf(6), getCurrentPosArray());
		List<String> deptNo = new ArrayList<String>();
		for(String deptId : subDepts){
			deptNo.add(deptId);
		}
		if(authList != null){
			for(AuthorityPos ap : authList){
				// Entries without a department are ignored, and the contains check stops this loop
				// from adding a department already in the list.
				if(ap.getApDept() == null){continue;}
				if(!deptNo.contains(ap.getApDept().getId())){
					deptNo.add(ap.getApDept().getId());
				}
			}	
		}

		dc.add(Restrictions.in(Recruitplan.PROP_RECP_DEPARTMENT_NO + ".id",
				deptNo));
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

	public String getRecaIds() {
		return recaIds;
	}

	public void setRecaIds(String recaIds) {
		this.recaIds = recaIds;
	}

	public Map<String, String> getApplierStatus() {
		return applierStatus;
	}

	public void setApplierStatus(Map<String, String> applierStatus) {
		this.applierStatus = applierStatus;
	}
	
}
