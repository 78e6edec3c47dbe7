/*
 * Handles creating and resubmitting employee training requests, and builds the lookup strings used
 * by the request form. execute and reSubmit pick an operation name, write the current employee
 * number onto tr_Bean and hand both to wfObjOpSingle. reSubmit also rebuilds trainee ids and the
 * course plan from separate request fields and passes trpId. trepAddInit makes sure a bean exists
 * before initTrBean fills it. Each lookup method fetches a list through getBean and joins the
 * entries as key@name separated by ";". Each returns "" when the list is null.
 */
package com.hr.training.action;

import com.hr.base.wf.trainrequest.TrWfApproverAction;
import com.hr.configuration.bo.IJobTitleBo;
import com.hr.configuration.domain.JobTitle;
import com.hr.training.action.bean.TrainFormBean;
import com.hr.training.bo.ITrClassBO;
import com.hr.training.bo.ITrInstructorBO;
import com.hr.training.bo.ITrTypeBO;
import com.hr.training.bo.ITrcourseBO;
import com.hr.training.bo.ITrcourseplanBO;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.Trclass;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Trtype;
import com.hr.util.Pager;

import java.util.List;

public class TrepAdd extends TrWfApproverAction {

	private TrainFormBean tr_Bean;
	private String trpId;
	private String trpTrcpId;
	private String trpTraineeNoId;
	private Pager page = new Pager();

	/**
	 * Submits a new request as "create", or as "gm-create" when authorityCondition equals "ALL".
	 * Expects tr_Bean to be already filled from the submitted form, because this method does not
	 * create it.
	 */
	public String execute() {
		String operate = "create";
		String info = authorityCondition;
		if ("ALL".equals(info)) {
			operate = "gm-create";
		}
		
		tr_Bean.setCurrentEmpNo(getCurrentEmpNo());
		// No id is passed for a create. reSubmit makes the same call with trpId.
		wfObjOpSingle(operate, tr_Bean, null);
		return "input";
	}

	/**
	 * Keeps any bean already bound from the request and creates an empty one only when none was
	 * bound.
	 */
	public String trepAddInit() {
		if (tr_Bean == null) {
			tr_Bean = new TrainFormBean();
		}
		
		initTrBean("create", tr_Bean, null);
		return "success";
	}
	
	/**
	 * Resubmits an existing request as "update", or as "gm-update" when authorityCondition is
	 * "ALL".
	 */
	public String reSubmit() {
		String operate = "update";
		String info = authorityCondition;
		
		if (tr_Bean == null) {
			tr_Bean = new TrainFormBean();
		}
		
		if ("ALL".equals(info)) {
			operate = "gm-update";
		}
		
		// Trainee ids and the course plan come from their own request fields rather than from the
		// form bean, so they overwrite whatever the bean held.
		tr_Bean.setEmpIds(trpTraineeNoId);
		ITrcourseplanBO tc_BO = (ITrcourseplanBO) getBean("trcourseplanBO");
		// The course plan is loaded again by trpTrcpId, so the bean carries the loaded object
		// rather than an id.
		tr_Bean.setTrepTrcp(tc_BO.loadById(trpTrcpId));
		
		tr_Bean.setCurrentEmpNo(getCurrentEmpNo());
		wfObjOpSingle(operate, tr_Bean, trpId);
		
		return "input";
	}

	// 根据培训类型获取相应课程
	public String getTrc(String trTypeId) {
		// Joins each course of the type as number@name with ";" between entries. For example,
		// courses A01/Math and A02/Art give "A01@Math;A02@Art". A null list and an empty list both
		// yield "".
		ITrcourseBO trcpBO = (ITrcourseBO) getBean("trcourseBO");

		List<Trcourse> trcList = trcpBO.getTrcouseByTrType(trTypeId);

		if (trcList == null) {
			return "";
		}

		String trcStr = "";
		for (Trcourse trc : trcList) {
			// The separator is added only once the string is non-empty, so the result has no
			// leading or trailing ";".
			if (!trcStr.equals("")) {
				trcStr += ";";
			}

			trcStr += (trc.getTrcNo() + "@" + trc.getTrcName());
		}

		return trcStr;
	}

	// 根据课程获取相应期次
	public String getTrcp(String trcpId) {
		// Entries here are planId@planNo, keyed by id rather than by number as in the course
		// lists.
		ITrcourseplanBO trcpBO = (ITrcourseplanBO) getBean("trcourseplanBO");

		List<Trcourseplan> trcpList = trcpBO.getTrcpByTrc(trcpId, 1);

		if (trcpList == null) {
			return "";
		}

		String trcpStr = "";
		for (Trcourseplan trcp : trcpList) {
			if (!trcpStr.equals("")) {
				trcpStr += ";";
			}

			trcpStr += (trcp.getTrcpId() + "@" + trcp.getTrcpNo());
		}

		return trcpStr;
	}

	// 获取所有课程
	public String getAllTrcourse() {
		// Lists every course in the same number@name form as getTrc, with no filter by type.
		ITrcourseBO trcourseBO = (ITrcourseBO) getBean("trcourseBO");

		List<Trcourse> trCourseList = trcourseBO.loadAll();

		if (trCourseList == null) {
			return "";
		}

		String trCourseStr = "";

		for (Trcourse trc : trCourseList) {
			if (!trCourseStr.equals("")) {
				trCourseStr += ";";
			}

			trCourseStr += (trc.getTrcNo() + "@" + trc.getTrcName());
		}

		return trCourseStr;
	}

	// 获取对应的讲师
	public String getTrInstructor(String instrCat, String orgId) {
		ITrInstructorBO instructorBO = (ITrInstructorBO) getBean("trInstructorBO");

		// Integer.parseInt throws NumberFormatException when instrCat is null or not a whole
		// number, before any lookup runs.
		int flag = Integer.parseInt(instrCat);

		List<TrInstructor> trInstrList = instructorBO.searchByOrgId(flag, orgId);
		if (trInstrList == null) {
			return "";
		}

		String trInstr = "";
		for (TrInstructor trins : trInstrList) {
			if (!trInstr.equals("")) {
				trInstr += ";";
			}

			// Instructor entries are keyed by id: instructorId@instructorName.
			trInstr += (trins.getTrinsId() + "@" + trins.getTrinsName());
		}

		return trInstr;
	}

	// 获取所有培训类型
	public String getTrType() {
		ITrTypeBO trTypeBO = (ITrTypeBO) getBean("trTypeBO");

		List<Trtype> trTypeList = trTypeBO.loadAll();

		if (trTypeList == null) {
			return "";
		}

		String trTypeStr = "";
		for (Trtype trtype : trTypeList) {
			if (!trTypeStr.equals("")) {
				trTypeStr += ";";
			}

			// Type entries are typeNo@typeName.
			trTypeStr += (trtype.getTrtNo() + "@" + trtype.getTrtName());
		}

		return trTypeStr;
	}

	// 得到所有职称列表
	public String getEmpType() {
		IJobTitleBo jtBo = (IJobTitleBo) getBean("jobTitleBo");

		List<JobTitle> jtList = jtBo.findAllJobTitle();

		if (jtList == null) {
			return "";
		}

		String jobTitleStr = "";
		for (JobTitle jobTitle : jtList) {
			if (!jobTitleStr.equals("")) {
				jobTitleStr += ";";
			}

			// Job title entries are jobTitleNo@jobTitleName, taken from findAllJobTitle.
			jobTitleStr += (jobTitle.getJobtitleNo() + "@" + jobTitle.getJobtitleName());
		}

		return jobTitleStr;
	}

	// 得到所有班级列表
	public String getTrclass() {
		ITrClassBO trcBo = (ITrClassBO) getBean("trClassBO");

		List<Trclass> trcList = trcBo.loadAll();

		if (trcList == null) {
			return "";
		}

		String trcStr = "";
		for (Trclass trclass : trcList) {
			if (!trcStr.equals("")) {
				trcStr += ";";
			}

			// Class entries are keyed by id: classId@className.
			trcStr += (trclass.getTrclId() + "@" + trclass.getTrclName());
		}

		return trcStr;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public String getTrpId() {
		return trpId;
	}

	public void setTrpId(String trpId) {
		this.trpId = trpId;
	}

	/**
	 * tr_Bean is the state shared by all three entry points, and execute and reSubmit both write
	 * the current employee number onto it.
	 */
	public TrainFormBean getTr_Bean() {
		return tr_Bean;
	}

	public void setTr_Bean(TrainFormBean tr_Bean) {
		this.tr_Bean = tr_Bean;
	}

	public String getTrpTrcpId() {
		return trpTrcpId;
	}

	public void setTrpTrcpId(String trpTrcpId) {
		this.trpTrcpId = trpTrcpId;
	}

	public String getTrpTraineeNoId() {
		return trpTraineeNoId;
	}

	public void setTrpTraineeNoId(String trpTraineeNoId) {
		this.trpTraineeNoId = trpTraineeNoId;
	}
}
