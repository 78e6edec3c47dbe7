/*
 * Struts action for the resume-management pages, built on RecruitAction, whose methods each handle
 * one request and return a result name. execute lists the application records for the current
 * interviewer, using a Hibernate criteria built by searchRecApplier_DC and filtered by
 * addCriteria. findApplan loads one recruitment plan, its interviewers and its application
 * records, and decides whether recommending is allowed. deleteAppplan, changeRecommend and
 * changeStatus act on the comma-separated record ids in reapId and report per-applicant results as
 * action messages and errors. Request parameters arrive through the setters, and the page reads
 * results back through the getters.
 */
package com.hr.recruitment.action;

import com.hr.base.ComonBeans;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.action.beans.RecruitResumeBean;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 简历管理
 * 
 */
@SuppressWarnings("unchecked")
public class RecruitResumeManage extends RecruitAction{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Paging state for the list shown by execute; page1 pages the record list of a single plan in
	 * findApplan.
	 */
	private Pager page = new Pager();
	private Pager page1 = new Pager();
	private String applierId;			//用于导出简历时候，保存其值用
	private String srcAction;			//动作来源
	
	/**
	 * Holds the search filters bound from the page and the record list handed back to it.
	 */
	private RecruitResumeBean rrb = new RecruitResumeBean();
	private String searchOrExport = null;
	private String outmatchModelId;
	public final String outputIoName = "ORecruitapplier";
	private Integer status;				//应聘者状态，用于判断是否可以推荐
	private String comments;
	
	private String appId;
	private Recruitplan rPlan;
	private String recommendId;
	private String recommendTime;
	private int recommendApplier;
	private String reapId;
	private String backAction;
	private String recpEndDate;     //recruitplan的结束时间,用来判断是否可以recommend
	/**
	 * Message templates whose {0} is filled by StringUtil.message with the joined applicant names.
	 */
	private String failMsg = "删除{0}失败！";
	private String sucMsg = "删除{0}成功。";
	private String changeStatusMsg;// 由用户在页面填写
	private String changeRecommendMsg = "{0}改变招聘者成功。";
	private String faiStatusMsg = "{0}改变状态失败！";
	private String sucStatusMsg = "{0}改变状态成功。";
	/**
	 * Target phase code for changeStatus, 100 unless the request sets it; changeStatus sets it to
	 * null after a successful save.
	 */
	private Integer changeStaus = 100;// 要修改成的状态
	/**
	 * Applicant status applied by changeStatus only when the target phase is 202 or 300.
	 */
	private Integer applierStatus;            //待办的应聘者要改变的状态
	
	/**
	 * Filled by initSelect from four status codes; the page uses it as the status choices.
	 */
	private Map<String, String> allApplierStatus;       //需要寻找出的所有状态类型,后面的boolean值是表明是否升序，false就是降序
	
	private List<String> recacTypeList;
	private String recacType;
	
	/** 
	 * 进入简历管理页面初始化  
	 */
	public String execute() throws Exception {
		// Fills the status and contact-type choices before the search, so they are ready for the
		// page.
		this.initSelect();
		if (rrb == null)
			rrb = new RecruitResumeBean();
			
		// Clears any paging operation left from an earlier request before the search runs.
		page.setOperate(null);

		// The aliases made here are the ones addCriteria refers to, so the criteria must be built
		// first.
		DetachedCriteria dc = this.searchRecApplier_DC();
		this.addCriteria(dc);
		IRecruitappplanBo appplanBo = (IRecruitappplanBo)getBean("appplanBo");
		// searchOrExport is passed through so the same query can serve either a search or an
		// export.
		List<Recruitappplan> recAppplanList = appplanBo.searchAppplanByDc(dc, page, searchOrExport);
		rrb.setAppplanList(recAppplanList);
		return SUCCESS;
	}
	
	/**
	 * Builds the status choices from the codes 2, 18, 21 and 22, with the flag array {true}, and
	 * loads the contact-type list.
	 */
	private void initSelect(){
		String[] allStatusArr = {String.valueOf(2),String.valueOf(18),
				String.valueOf(21), String.valueOf(22)};
		allApplierStatus = ComonBeans.getValuesToMap( Recruitapplier.PROP_RECA_STATUS, allStatusArr, new boolean[]{true} );
		this.recacTypeList = ComonBeans.getRecaEmpContact();
	}
	
	public String findApplan(){
		// Without a plan id nothing can be loaded, so the request ends with ERROR.
		if( StringUtils.isEmpty(appId) ){
			return ERROR;
		}
		IRecruitplanBo planBo = (IRecruitplanBo)getBean("recruitplanBO");
		// These four plan associations are fetched with the plan so the page can show them.
		String[] fetch = {Recruitplan.PROP_RECP_DEPARTMENT_NO, Recruitplan.PROP_RECP_PB_NO, 
				Recruitplan.PROP_RECP_TYPE, Recruitplan.PROP_RECP_WORK_LOCATION};
		this.rPlan = planBo.loadRecruitplan(appId, fetch);
		
		IRecruitplanInterBo recpInterBo =  (IRecruitplanInterBo)getBean("recruitplanInterBO");
		List<RecruitplanInterviewer> recplanInterList =  recpInterBo.loadAll(appId);
		// Joins interviewer names with ";" and then drops the last one, e.g. two interviewers A
		// and B give "A;B;" and then "A;B"; with no interviewers the string stays empty.
		String recpInterNames = "";
		for( int i = 0; i < recplanInterList.size(); i++ ){
			RecruitplanInterviewer recpInter = recplanInterList.get(i);
			recpInterNames += recpInter.getRepiInterviewer().getEmpName() + ";";
		}
		if( StringUtils.isNotEmpty(recpInterNames) ){
			recpInterNames = recpInterNames.substring(0, recpInterNames.length() - 1);
		}
		this.rPlan.setRecpInters(recpInterNames);
		
		page1.setOperate(null);
		if (rrb == null)
			rrb = new RecruitResumeBean();
		IRecruitappplanBo appplanBo = (IRecruitappplanBo)getBean("appplanBo");
		// changeStaus, 100 unless the request sets it, goes to the search along with the plan id.
		rrb.setAppplanList(appplanBo.searchAppplanByAppId(appId, page1,changeStaus));
		
		boolean exceedDate = false;
		// A missing end date counts as exceeded, as does any end date for which compareTwoDay(now,
		// end) returns 1.
		if( StringUtils.isEmpty(recpEndDate) || 
				DateUtil.compareTwoDay(new Date(), DateUtil.parseDateByFormat(this.recpEndDate, "yyyy-MM-dd")) == 1 ){
			exceedDate = true;
		}
		
		boolean checkAuth = false;
		// authorityCondition must be one of the five listed values for recommending to be allowed.
		if( authorityCondition.equals("ALL") ||
				authorityCondition.equals("SUB") || 
				authorityCondition.equals("HR") ||
				authorityCondition.equals("HRM") || 
				authorityCondition.equals("HRSUB")	){
			checkAuth = true;
		}
		
		// recommendApplier is 1 only when the applicant status is 15 or 16 and both the date check
		// and the authority check passed; in every other case, including a null status, it is 0.
		if( null != status && ( 15 == status || 16 == status ) && 
			exceedDate && checkAuth	){
			recommendApplier = 1;
		}else{
			recommendApplier = 0;
		}
		return SUCCESS;
	}

	public String recommend(){
		// Passes the plan id, time and recommender id from the request to recommendApplier; the
		// result is always SUCCESS.
		recommendApplier(appId, recommendTime, recommendId);
		return SUCCESS;
	}
	
	/**
	 * 删除appplan
	 */
	@SuppressWarnings("unchecked")
	public String deleteAppplan(){
		if( StringUtils.isEmpty(reapId) ){
			addActionError("请选择要删除的应聘记录！");
			return INPUT;
		}
		// reapId holds comma-separated record ids, e.g. "a1,a2" gives two ids to look up.
		String[] reapIds = reapId.split(",");
		IRecruitappplanBo appplanBo = (IRecruitappplanBo)getBean("appplanBo");
		List<Recruitappplan> appplanList = appplanBo.searchAppplanByIds(reapIds);
		Recruitappplan appplan = null;
		Recruitapplier applier = null;
		StringBuffer sbFail = new StringBuffer();
		StringBuffer sbSuc = new StringBuffer();
		List<String> delId = new ArrayList<String>();
		for( int i = 0; i < appplanList.size(); i++ ){
			appplan = appplanList.get(i);
			applier = appplan.getReapReca();
			if( null !=  applier ){
				// Records in phase 200, 201, 202 or 203 are not deleted and are only listed in the
				// failure message; records with no applicant are skipped without any message.
				if( null != appplan.getReapPhase() && ( appplan.getReapPhase() == 200 || appplan.getReapPhase() == 201 || appplan.getReapPhase() == 202 || appplan.getReapPhase() == 203 ) ){
					sbFail.append( applier.getRecaName() + "面试编号" + appplan.getReapRecp().getRecpNo() + "," );
				}
				else{
					// The applicant is detached from its plan, set to status 2 and saved at once,
					// one update per applicant, before any record is deleted.
					applier.setRecaPlan(null);
					applier.setRecaStatus(2);
					IRecruitapplierBo applierBo = (IRecruitapplierBo)getBean("applierBo");
					applierBo.updateApplier(applier, getCurrentEmp());
					delId.add(appplan.getReapId());
					sbSuc.append(applier.getRecaName() + "面试编号" + appplan.getReapRecp().getRecpNo()+ ",");
				}
			}	
		}
		
		
		
		// Removes the trailing comma, e.g. "X面试编号R1,Y面试编号R2," becomes "X面试编号R1,Y面试编号R2".
		if( sbFail.length() != 0 ){
			sbFail.deleteCharAt(sbFail.length() - 1);
			addActionError(StringUtil.message(failMsg, sbFail.toString()));
		}
		
		// When every selected record failed or was skipped, the result is INPUT and only the
		// failure message is shown.
		if( null == delId || 0 == delId.size() ){
			return INPUT;
		}
		// All deletable records are removed in one call; sbSuc is not empty here, because each id
		// in delId added one entry to it.
		appplanBo.deleteAppplan(StringUtil.splitForIn(delId));		
		sbSuc.deleteCharAt(sbSuc.length() - 1);
		addActionMessage(StringUtil.message(sucMsg, sbSuc.toString()));
		return SUCCESS;
	}
	
	/**
	 * 改变每个recruitplan下的应聘者的招聘者
	 */
	@SuppressWarnings("unchecked")
	public String changeRecommend(){
		// An empty selection gives an error message but still returns SUCCESS.
		if( StringUtils.isEmpty(reapId) ){
			addActionError("没有选中任何面试者！");
			return SUCCESS;
		}
		 String[] reapIds = reapId.split(",");
		 IRecruitappplanBo appplanBo = (IRecruitappplanBo)getBean("appplanBo");
		 List<Recruitappplan> appplanList = appplanBo.searchAppplanByIds(reapIds);
		 if( null ==  appplanList ){
			 return SUCCESS;
		 }
		 // One Employee built from recommendId alone is set as the recommender on every selected
		 // record.
		 Employee recommendEmp = new Employee(this.recommendId);
		 List<String> message = new ArrayList<String>();
		 List<Recruitappplan> updateRecruitappplan = new ArrayList<Recruitappplan>();
		 for( Recruitappplan appplan : appplanList ){
			 appplan.setReapRecommend(recommendEmp);
			 message.add( appplan.getReapReca().getRecaName() + "(" + appplan.getReapRecp().getRecpNo() + ")");
			 updateRecruitappplan.add(appplan);
		 }
		// All changed records are written in one batch call, and the names are joined with "、"
		// into the success message.
		appplanBo.updateListAppplan(updateRecruitappplan);
		addActionMessage( StringUtil.message( changeRecommendMsg, StringUtil.concatStr(message, "、") ) );
		return SUCCESS;
	}
	
	public String changeStatus(){
		if( StringUtils.isEmpty( reapId ) ){
			addActionError("没有选中任何面试者！");
			return SUCCESS;
		}
		 String[] reapIds = reapId.split(",");
		 IRecruitappplanBo appplanBo = (IRecruitappplanBo)getBean("appplanBo");
		 List<Recruitappplan> appplanList = appplanBo.searchAppplanByIds(reapIds);
		 if( null ==  appplanList ){
			 return SUCCESS;
		 }
		 
		 // The rate stored on each contact entry is 0 when the target phase is 300 and 1
		 // otherwise.
		 Integer recacRate = 1;
		 if( 300 == changeStaus ){
			 recacRate = 0;
		 }
		 
		 List<Recruitappplan> needSucc = new ArrayList<Recruitappplan>();
		 List<String> msgSuc = new ArrayList<String>();
		 List<String> msgFail = new ArrayList<String>();
		 List<String> containId = new ArrayList<String>();
		 Recruitappplan appplan = null;
		 List<Recruitappcontact> appcontactList = new ArrayList<Recruitappcontact>();
		 List<Recruitapplier> applierList = new ArrayList<Recruitapplier>();
		 IRecruitplanInterBo recpInterBo =  (IRecruitplanInterBo)getBean("recruitplanInterBO");
		 for( int i = 0; i < appplanList.size(); i++ ){
			 appplan = appplanList.get(i);
			 // Only the first selected record of each applicant is changed; later records of the
			 // same applicant go to the failure list, e.g. records a1 and a2 of applicant X plus
			 // a3 of applicant Y give a1 and a3 as changed and a2 as failed.
			 if( !containId.contains( appplan.getReapReca().getId() ) ){
				 // Each changed record gets one contact entry that logs the change, with the
				 // user's text from changeStatusMsg and the current employee as author.
				 Recruitappcontact appcontact = new Recruitappcontact();
				 appcontact.setRecacReca(appplan.getReapReca());
				 appcontact.setRecacReap(appplan);
				 appcontact.setRecacPhase("修改状态");				 
				 appcontact.setRecacType("系统");
				 appcontact.setRecacTime(new Date());
				 appcontact.setRecacEmp(getCurrentEmp());
				 appcontact.setRecacRate(recacRate);				//录入招聘者打分
				 appcontact.setRecacContent(changeStatusMsg);				
				 appcontact.setRecacCreateBy(getCurrentEmp());				
				 appcontact.setRecacCreateTime(new Date());		
				 appcontact.setRecacLastChangeBy(getCurrentEmp());				
				 appcontact.setRecacLastChangeTime(new Date());
				 appcontactList.add(appcontact);
				 
				 appplan.setReapPhase(changeStaus); 
				 Recruitapplier applier = appplan.getReapReca();
				 // Phase 100 sets the applicant to status 11, gives the record the plan's first
				 // interviewer and clears the interview time.
				 if (100 == changeStaus) {
					 Employee emp = recpInterBo.loadFirstInterviewer( appplan.getReapRecp().getId() ); //初试面试官
					 applier.setRecaStatus(11);
					 appplan.setReapNextInterviewer(emp) ;
					 appplan.setReapInterviewTime(null);
				 }else if (203 == changeStaus) {
					 applier.setRecaStatus(16);
				 }else if( 202 == changeStaus || 300 == changeStaus ){
					 Employee emp = recpInterBo.loadFirstInterviewer( appplan.getReapRecp().getId() );
					 applier.setRecaStatus(applierStatus);
					 appplan.setReapNextInterviewer(emp);
					 appplan.setReapInterviewTime(null);
				 }
				 // Phases 100, 200 and 300 also clear the record's offer template.
				 if( 100 == changeStaus || 
						 200 == changeStaus || 300 == changeStaus ){
					 appplan.setReapOfferTemplate(null);
				 }
				 needSucc.add(appplan);
				 applierList.add(applier);
				 msgSuc.add(applier.getRecaName() + "(" + appplan.getReapRecp().getRecpNo() + ")" );
				 containId.add(applier.getId());
			 }else{
				 msgFail.add(appplan.getReapReca().getRecaName() + "(" + appplan.getReapRecp().getRecpNo() + ")");
			 }
		 }
		 
		 if( msgFail.size() > 0 ){
			 addActionError(StringUtil.message(faiStatusMsg, StringUtil.concatStr(msgFail, "、")));
		 }
		 if( null == needSucc || 0 == needSucc.size() ){
			 return SUCCESS;
		 }
		 
		 // Applicants, records and contact entries are saved together in one call.
		 appplanBo.saveObjectList(applierList, needSucc, appcontactList);
		 
		 addActionMessage(StringUtil.message(sucStatusMsg, StringUtil.concatStr(msgSuc, "、")));
		 changeStaus = null;
		 return SUCCESS;
	}
	
	/**
	 * Left joins keep records whose applicant, plan, next interviewer or recommender is null; the
	 * aliases let addCriteria filter on fields of these associations.
	 */
	private DetachedCriteria searchRecApplier_DC() {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitappplan.class);
		dc.createAlias(Recruitappplan.PROP_REAP_RECA, "reapReca",
				CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Recruitappplan.PROP_REAP_RECP, "reapRecp",
				CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Recruitappplan.PROP_REAP_NEXT_INTEVIEWER, "reapNextInterviewer",
				CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Recruitappplan.PROP_REAP_RECOMMEND, "reapRecommend",
				CriteriaSpecification.LEFT_JOIN);
		return dc;
	}

	/**
	 * Always restricts the list to applicants with status 11 whose record names the current user
	 * as next interviewer, then adds each filter the page filled in.
	 */
	public void addCriteria(DetachedCriteria dc) {
		dc.add(Restrictions.eq("reapReca." + Recruitapplier.PROP_RECA_STATUS, 11));
		BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_NEXT_INTEVIEWER, Employee.PROP_ID, this.getCurrentEmp());		//登陆者是面试官（进行招聘）
		
		// The optional filters apply only when the page bound a record into rrb; each one also
		// needs the part of that record it reads from.
		if (rrb.getAppplan() != null) {
			if( rrb.getAppplan().getReapReca()!= null )
				BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECA + "." + Recruitapplier.PROP_RECA_NAME, "like", new String[]{rrb.getAppplan().getReapReca().getRecaName()});
			
			if( rrb.getAppplan().getReapRecp() != null && null != rrb.getAppplan().getReapRecp().getRecpNo() )
				BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECP + "." + Recruitplan.PROP_RECP_NO, "eq", new String[] { rrb.getAppplan().getReapRecp().getRecpNo()});
			
			if( rrb.getAppplan().getReapRecp() != null && null != rrb.getAppplan().getReapRecp().getRecpDepartmentNo() )				
				BaseCrit.addDeptDC(dc, Recruitappplan.PROP_REAP_RECP + "." + Recruitplan.PROP_RECP_DEPARTMENT_NO, 
								Recruitappplan.PROP_REAP_RECP + "." + Recruitplan.PROP_RECP_PB_NO, null,rrb.getAppplan().getReapRecp().getRecpDepartmentNo() );
			
			if( rrb.getAppplan().getReapReca() != null )
			BaseCrit.addContactDC(dc, Recruitappplan.PROP_REAP_RECA, rrb.getAppplan().getReapReca().getCommunication());
			if( rrb.getAppplan().getReapReca() != null )
			BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_RECA + "." + Recruitapplier.PROP_RECA_GENDER, "eq",
						new Integer[] { rrb.getAppplan().getReapReca().getRecaGender() });
			if( rrb.getAppplan().getReapNextInterviewer() != null )
				BaseCrit.addDC(dc, Recruitappplan.PROP_REAP_NEXT_INTEVIEWER + "." + Employee.PROP_EMP_NAME, "like",
						new String[] { rrb.getAppplan().getReapNextInterviewer().getEmpName() });

			// Date range on the interview time, taken from the start and end dates bound on the
			// filter record.
			BaseCrit.addDCDateRange(dc, Recruitappplan.PROP_REAP_INTEVIEWER_TIME,
					rrb.getAppplan().getStartDate(), rrb.getAppplan().getEndDate());	
		}
		// The default order is last change time, descending.
		addOrders(dc, page, Recruitappplan.PROP_REAP_LAST_CHANGE_TIEM + "-down");
	}

	/**
	 * Adds no data of its own; only SUCCESS is returned, leaving the rest to the result mapping.
	 */
	public String resumeManageDetail() throws Exception{
		return SUCCESS;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public String getApplierId() {
		return applierId;
	}

	public void setApplierId(String applierId) {
		this.applierId = applierId;
	}

	public String getSrcAction() {
		return srcAction;
	}

	public void setSrcAction(String srcAction) {
		this.srcAction = srcAction;
	}

	public String getSearchOrExport() {
		return searchOrExport;
	}

	public void setSearchOrExport(String searchOrExport) {
		this.searchOrExport = searchOrExport;
	}

	public String getOutmatchModelId() {
		return outmatchModelId;
	}

	public void setOutmatchModelId(String outmatchModelId) {
		this.outmatchModelId = outmatchModelId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public RecruitResumeBean getRrb() {
		return rrb;
	}

	public void setRrb(RecruitResumeBean rrb) {
		this.rrb = rrb;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Recruitplan getRPlan() {
		return rPlan;
	}

	public void setRPlan(Recruitplan plan) {
		rPlan = plan;
	}
	
	/**
	 * @return Returns the recommendId.
	 */
	public String getRecommendId() {
		return recommendId;
	}

	/**
	 * @param recommendId
	 *            The recommendId to set.
	 */
	public void setRecommendId(String recommendId) {
		this.recommendId = recommendId;
	}

	public String getRecommendTime() {
		return recommendTime;
	}

	public void setRecommendTime(String recommendTime) {
		this.recommendTime = recommendTime;
	}

	/**
	 * 1 when findApplan allowed recommending, 0 otherwise.
	 */
	public int getRecommendApplier() {
		return recommendApplier;
	}

	public void setRecommendApplier(int recommendApplier) {
		this.recommendApplier = recommendApplier;
	}

	public String getReapId() {
		return reapId;
	}

	public void setReapId(String reapId) {
		this.reapId = reapId;
	}

	public Pager getPage1() {
		return page1;
	}

	public void setPage1(Pager page1) {
		this.page1 = page1;
	}

	public String getBackAction() {
		return backAction;
	}

	public void setBackAction(String backAction) {
		this.backAction = backAction;
	}
	
	/**
	 * @return Returns the recpEndDate.
	 */
	public String getRecpEndDate() {
		return recpEndDate;
	}

	/**
	 * @param recpEndDate
	 *            The recpEndDate to set.
	 */
	public void setRecpEndDate(String recpEndDate) {
		this.recpEndDate = recpEndDate;
	}

	/**
	 * After a successful changeStatus this returns null rather than the submitted phase.
	 */
	public Integer getChangeStaus() {
		return changeStaus;
	}

	public void setChangeStaus(Integer changeStaus) {
		this.changeStaus = changeStaus;
	}

	public Integer getApplierStatus() {
		return applierStatus;
	}

	public void setApplierStatus(Integer applierStatus) {
		this.applierStatus = applierStatus;
	}

	/**
	 * Filled by initSelect, which execute calls at the start of each run.
	 */
	public Map<String, String> getAllApplierStatus() {
		return allApplierStatus;
	}

	public void setAllApplierStatus(Map<String, String> allApplierStatus) {
		this.allApplierStatus = allApplierStatus;
	}
	
	public List<String> getRecacTypeList() {
		return recacTypeList;
	}

	public void setRecacTypeList(List<String> recacTypeList) {
		this.recacTypeList = recacTypeList;
	}

	public String getRecacType() {
		return recacType;
	}

	public void setRecacType(String recacType) {
		this.recacType = recacType;
	}

	/**
	 * Text the user typed, stored as the content of each contact entry made by changeStatus.
	 */
	public String getChangeStatusMsg() {
		return changeStatusMsg;
	}

	public void setChangeStatusMsg(String changeStatusMsg) {
		this.changeStatusMsg = changeStatusMsg;
	}
}
