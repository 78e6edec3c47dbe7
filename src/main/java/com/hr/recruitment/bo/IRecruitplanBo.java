package com.hr.recruitment.bo;

import com.hr.recruitment.action.beans.RecruitSearchBean;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.report.action.recruitment.support.RecruitmentReportBean;
import com.hr.util.Pager;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 招聘需求（招聘计划）：查询、读取、修改，以及经工作流审批后的保存。
 */
public interface IRecruitplanBo {

	/**
	 * 按id读取招聘需求，fetch 中的关联属性一并取出；id 为空或没有该记录时返回 null。
	 */
	public Recruitplan loadRecruitplan(String id, String[] fetch);

	/**
	 * 按id数组读取招聘需求，fetch 同上；没有任何记录时返回 null。
	 */
	public List<Recruitplan> findRecruitplanByIds(String[] ids, String[] fetch);

	/**
	 * 按调用者给出的条件查询全部招聘需求（不分页）。
	 */
	public List<Recruitplan> loadRecruitplanByDC(DetachedCriteria dc);

	/**
	 * 招聘需求列表：dc 为调用者的条件，再加上查询表单 searchBean 的条件，按 page 排序、分页。
	 */
	public List<Recruitplan> searchRecruitplan(DetachedCriteria dc, RecruitSearchBean searchBean, Pager page);

	/**
	 * HR的招聘需求列表：dc 已含全部条件（以及 recpType、recpWorkLocation 两个别名），按 page 排序、分页。
	 */
	public List<Recruitplan> searchRecruitplanforHR(DetachedCriteria dc, Pager page);

	/**
	 * 修改招聘需求（不经工作流），记下最后修改人 empId 与修改时间。
	 */
	public void updateRecruitplan(Recruitplan recruitplan, String empId);

	/**
	 * 已审批（HR备案、HR调整）的全部招聘需求。
	 */
	public List<Recruitplan> getApprovedPlanList();

	/**
	 * 已审批且尚未结束（没有关闭日期或关闭日期不早于今天）的招聘需求；dc 为附加条件，null 为没有。
	 */
	public List<Recruitplan> searchApprovePlanWithCondition(DetachedCriteria dc);

	/**
	 * 状态为 status 之一的招聘需求；status 为空时不限状态。
	 */
	public List<Recruitplan> loadByStatus(Integer[] status);

	/**
	 * 招聘报表的招聘需求：按报表条件（部门、所选招聘需求、发布日期）查询已审批或已关闭的需求。
	 */
	public List<Recruitplan> searchPlanByBean(RecruitmentReportBean searchBean);

	/**
	 * 保存经工作流处理过的招聘需求（写日志、发邮件、保存），返回工作流的提示信息。
	 */
	public Map<String, StringBuffer> saveOrUpdateFlowData(Object... objList);
}
