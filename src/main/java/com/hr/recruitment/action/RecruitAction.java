/*
 * Base action for recruitment screens, holding message patterns with {0}/{1} placeholders and
 * reference lists for subclasses. recommendApplier turns selected appliers into interview plans
 * for one recruit plan. Appliers in status 11, 16 or 22 are rejected. Every other applier gets a
 * new plan in phase 100, moves to status 11 and gets an opening contact record. All changes are
 * then saved in one saveObjectList call, followed by at most one success message and one error
 * message. addOrgDC limits a query by authorityCondition.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseDownloadAction;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.configuration.domain.Statusconf;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.security.bo.AuthorityPosBo;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class RecruitAction extends BaseDownloadAction {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Positional patterns: {0} and {1} are replaced in order by the arguments given when the
	 * message is filled.
	 */
	public String msgNoAuth = "{0}:您无权执行此操作，请重新登陆！";
	public String msgNoParam = "{0}:输入参数错误，请刷新后重试！";
	public String msgFormatErr = "{0}:{1}数据格式错误！";
	public String msgOperErr = "{0}:{1}操作失败！";
	public String msgOperSucc = "{0}:{1}操作成功。";
	public String msgNoData = "{0}:没有{1}数据，请刷新后重试！";
	public String msgNullErr = "{0}不能为空！";
	public String msgSystemEx = "系统异常，请刷新后重试！";
	public String msgDataEx = "数据异常，请刷新后重试！";
	public String msgParamEx = "参数异常，请刷新后重试！";
	
	public String msgNoEmp = "{0}:员工错误，请刷新后重试！";
	public String msgNoYm = "{0}:年月数据错误，请刷新后重试！";
	
	/**
	 * The {0} receives the applier names joined by "、".
	 */
	private String recommend_pass_fail = "{0}推荐失败！";
	private String recommend_pass_success = "{0}推荐成功！";
	
	/**
	 * Lists exposed to subclasses; nothing in this class fills them.
	 */
	protected List<Department> departs;
	protected List<Emptype> empTypeList;
	protected List<Statusconf> empStatus;
	protected List<Location> locationList;
	
	/**
	 * 推荐应聘者
	 * @param recpId
	 * @param recommendTime
	 * @param applierIds
	 */
	public void recommendApplier(String recpId,
			String recommendTime, String... applierIds) {
		
		IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");
		List<Recruitapplier> applierList = applierBo.loadApplierByIds(applierIds);
		
		IRecruitplanInterBo recpInterBo = (IRecruitplanInterBo) getBean("recruitplanInterBO");
		// The plan's first interviewer is loaded once and set as the next interviewer on every
		// plan created in the loop.
		Employee emp = recpInterBo.loadFirstInterviewer(recpId);
		
		List<Recruitapplier> recommendList = new ArrayList<Recruitapplier>();
		List<Recruitappplan> appplanList = new ArrayList<Recruitappplan>();
		List<Recruitappcontact> contactList = new ArrayList<Recruitappcontact>();
		Recruitappplan recApp = null;
		Recruitappcontact appContact = null;
		List<String> msgFail = new ArrayList<String>();
		List<String> msgSucc = new ArrayList<String>();
		for (int i = 0; i < applierList.size(); i++) {
			Recruitapplier tempApplier = applierList.get(i);
			// Each rejected applier is reported with a label: status 16 for applier A gives
			// "A(已录用)", and that applier gets no plan or contact.
			if (tempApplier.getRecaStatus().intValue() == 11) {
				msgFail.add(tempApplier.getRecaName() + "(面试中)");
			} else if (tempApplier.getRecaStatus().intValue() == 16) {
				msgFail.add(tempApplier.getRecaName() + "(已录用)");
			} else if (tempApplier.getRecaStatus().intValue() == 22) {
				msgFail.add(tempApplier.getRecaName() + "(黑名单)");
			} else {
				// 1.创建应聘需求
				recApp = addAppplan(tempApplier, recpId, recommendTime);
				
				// addAppplan leaves the next interviewer unset, so it is filled in here.
				recApp.setReapNextInterviewer(emp);
				appplanList.add(recApp);
				
				// 2.修改应聘者状态
				tempApplier.setRecaStatus(11);
				tempApplier.setRecaLastChangeBy(getCurrentEmp());
				tempApplier.setRecaLastChangeTime(new Date());
				// The applier is linked to the plan by a Recruitplan holding only the id.
				tempApplier.setRecaPlan(new Recruitplan(recpId));

				// 3.增加应聘接触记录
				appContact = addContact(recApp);
				contactList.add(appContact);
				
				msgSucc.add(tempApplier.getRecaName());
				recommendList.add(tempApplier);
			}
		}
		
		// The three lists grow together in the accepted branch, so entry i of each belongs to the
		// same applier; with no accepted applier nothing is saved.
		if (msgSucc.size() > 0) {
			IRecruitappplanBo appplanBo = (IRecruitappplanBo) getBean("appplanBo");
			appplanBo.saveObjectList(recommendList,
					appplanList, contactList);
		}
		
		// 4.输出操作结果
		if (msgSucc.size() > 0) {
			// Two accepted appliers A and B produce "A、B推荐成功！"; the failure message is built the
			// same way from msgFail.
			addSuccessInfo(StringUtil.message(recommend_pass_success, StringUtil.concatStr(msgSucc, "、")));
		}
		if (msgFail.size() > 0) {
			addErrorInfo(StringUtil.message(recommend_pass_fail, StringUtil.concatStr(msgFail, "、")));
		}
	}

	/**
	 * Builds an unsaved plan in phase 100. recommendTime is parsed with the pattern yyyy-MM-dd,
	 * and the current employee is recorded as creator, last editor and recommender.
	 */
	private Recruitappplan addAppplan(Recruitapplier applier, 
			String planId, String recommendTime) {
		Recruitappplan appplan = null;
		appplan = new Recruitappplan();
		appplan.setReapWorkTime(DateUtil.parseDateByFormat(recommendTime, "yyyy-MM-dd"));
		appplan.setReapReca(applier);
		appplan.setReapRecp(new Recruitplan(planId));
		appplan.setReapCreateBy(getCurrentEmp());
		appplan.setReapCreateTime(new Date());
		appplan.setReapLastChangeBy(getCurrentEmp());
		appplan.setReapLastChangeTime(new Date());
		appplan.setReapRecommend(getCurrentEmp());
		appplan.setReapPhase(100);
		// The id is set before saving, so the plan already carries its key when addContact
		// references it.
		String id = UUID.randomUUID().toString();
		appplan.setReapId(id);
		
		return appplan;
	}
	
	/**
	 * Builds the unsaved contact record that opens the process for the given plan and the plan's
	 * applier.
	 */
	private Recruitappcontact addContact(Recruitappplan appplan) {
		Recruitappcontact appcontact = null;
		appcontact = new Recruitappcontact();
		appcontact.setRecacReca(appplan.getReapReca());
		appcontact.setRecacReap(appplan);
		appcontact.setRecacPhase("发起流程");
		appcontact.setRecacType("系统");
		appcontact.setRecacTime(new Date());
		appcontact.setRecacEmp(getCurrentEmp());
		appcontact.setRecacRate(1);
		appcontact.setRecacContent("初选简历");
		appcontact.setRecacCreateBy(getCurrentEmp());
		appcontact.setRecacCreateTime(new Date());
		appcontact.setRecacLastChangeBy(getCurrentEmp());
		appcontact.setRecacLastChangeTime(new Date());
		
		return appcontact;
	}
	
    /**
     * With "SUB" a row matches if alias equals empNo OR the row's plan department is one the
     * current positions are in charge of. With "OWN" only the empNo match is added; any other
     * value adds no restriction.
     */
    protected void addOrgDC(DetachedCriteria dc, String alias, String empNo) {
    	Criterion empDC = Restrictions.eq(alias, empNo);
		if ("SUB".equals(authorityCondition)) {
			AuthorityPosBo authposBo = (AuthorityPosBo) getBean("authPosService");
			// Only the first array of the result is used, as department ids.
			String[][] deptLocsInCharge = authposBo.getDeptAndLocInCharge(
					6, getCurrentPosArray());
			String[] argDepts = deptLocsInCharge[0];
			Criterion orgDC = null;			
			// With no departments in charge, "SUB" falls back to the empNo match alone.
			if (!ObjectUtil.isEmpty(argDepts)) {
				orgDC = Restrictions.in("reapRecp." + Recruitplan.PROP_RECP_DEPARTMENT_NO
						+ "." + Department.PROP_ID, argDepts); 
				dc.add(Restrictions.or(empDC, orgDC));
			} else {
				dc.add(empDC);
			}
		} else if ("OWN".equals(authorityCondition)) {
			dc.add(empDC);
		}
    }

}
