/*
 * Queries and maintains recruitment plans through an injected DAO, while the workflow saving comes
 * from the parent class. A list page builds one DetachedCriteria: aliases for joined columns, then
 * the form conditions, then searchPage adds the ordering and paging. Hibernate refuses a second
 * alias on the same association path. So searchRecruitplan creates the type and location aliases
 * itself, while searchRecruitplanforHR expects the caller to have created them. The approved-plan
 * and report queries filter on status arrays and sort by plan number.
 */
package com.hr.recruitment.bo.impl;

import com.hr.base.BaseAction;
import com.hr.base.Status;
import com.hr.base.bo.EmpApproverBoImpl;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.action.beans.RecruitSearchBean;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.dao.IRecruitplanDAO;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.report.action.recruitment.support.RecruitmentReportBean;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 招聘需求。经工作流的保存（saveOrUpdateFlowData）来自 EmpApproverBoImpl，需注入 sl_BO 与 es_BO。
 */
public class RecruitplanBoImpl extends EmpApproverBoImpl implements IRecruitplanBo {

	/**
	 * 招聘报表统计的招聘需求状态：HR备案、HR调整、已关闭（关闭的需求也曾审批通过）。
	 */
	private static final Integer[] REPORT_STATUS = { 15, 16, 31 };

	/**
	 * Injected through setRecruitplanDAO and used by every query and save here.
	 */
	private IRecruitplanDAO recruitplanDAO;

	public Recruitplan loadRecruitplan(String id, String[] fetch) {
		// An empty id returns null without any query.
		if (StringUtils.isEmpty(id)) {
			return null;
		}
		return recruitplanDAO.loadObject(Recruitplan.class, id, fetch);
	}

	@SuppressWarnings("unchecked")
	public List<Recruitplan> findRecruitplanByIds(String[] ids, String[] fetch) {
		// Unlike the applier lookup by ids, an empty id array here gives null, not an empty list.
		if (ids == null || ids.length == 0) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
		dc.add(Restrictions.in(Recruitplan.PROP_ID, ids));
		if (fetch != null) {
			for (String prop : fetch) {
				// Each named association is join-fetched in the same query.
				dc.setFetchMode(prop, FetchMode.JOIN);
			}
		}
		List<Recruitplan> result = recruitplanDAO.findByCriteria(dc);
		// 没有任何有效的招聘需求时返回 null，调用者据此提示"未选中任何有效招聘"
		if (result == null || result.isEmpty()) {
			return null;
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public List<Recruitplan> loadRecruitplanByDC(DetachedCriteria dc) {
		// The caller's criteria are used as given, with no ordering added.
		return recruitplanDAO.findByCriteria(dc);
	}

	public List<Recruitplan> searchRecruitplan(DetachedCriteria dc, RecruitSearchBean searchBean, Pager page) {
		// 列表显示部门、职位、用工形式、地点和创建人，页面也可按它们排序
		dc.createAlias(Recruitplan.PROP_RECP_TYPE, "recpType", CriteriaSpecification.LEFT_JOIN);
		// Left joins keep plans that have no type or work location set.
		dc.createAlias(Recruitplan.PROP_RECP_WORK_LOCATION, "recpWorkLocation", CriteriaSpecification.LEFT_JOIN);
		addListAlias(dc);
		// With no search bean, only the caller's conditions apply.
		if (searchBean != null) {
			addSearchBeanDC(dc, searchBean);
		}
		return searchPage(dc, page);
	}

	public List<Recruitplan> searchRecruitplanforHR(DetachedCriteria dc, Pager page) {
		// recpType 与 recpWorkLocation 的别名调用者已建好
		addListAlias(dc);
		return searchPage(dc, page);
	}

	public void updateRecruitplan(Recruitplan recruitplan, String empId) {
		// Only an Employee carrying the id is set; the employee is not loaded.
		recruitplan.setRecpLastChangeBy(new Employee(empId));
		recruitplan.setRecpLastChangeTime(new Date());
		recruitplanDAO.saveOrupdate(recruitplan);
	}

	public List<Recruitplan> getApprovedPlanList() {
		// Uses the same status set that searchApprovePlanWithCondition filters on.
		return loadByStatus(Status.PROCESSED);
	}

	@SuppressWarnings("unchecked")
	public List<Recruitplan> searchApprovePlanWithCondition(DetachedCriteria dc) {
		if (dc == null) {
			// A null dc starts fresh criteria. A passed dc is changed in place by the restrictions
			// and ordering added below.
			dc = DetachedCriteria.forClass(Recruitplan.class);
		}
		dc.add(Restrictions.in(Recruitplan.PROP_RECP_STATUS, Status.PROCESSED));
		// 关闭日期只有日期部分，今天关闭的需求仍算未结束
		Date today = DateUtil.convDateTimeToDate(new Date());
		// For example, with today at midnight a plan ending today passes the ge test, while one
		// that ended yesterday is left out.
		dc.add(Restrictions.or(Restrictions.isNull(Recruitplan.PROP_RECP_END_DATE),
				Restrictions.ge(Recruitplan.PROP_RECP_END_DATE, today)));
		// Newest plan numbers come first.
		dc.addOrder(Order.desc(Recruitplan.PROP_RECP_NO));
		return recruitplanDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Recruitplan> loadByStatus(Integer[] status) {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
		// Results are ordered by plan number, newest first.
		BaseCrit.addDC(dc, Recruitplan.PROP_RECP_STATUS, "in", status);
		dc.addOrder(Order.desc(Recruitplan.PROP_RECP_NO));
		return recruitplanDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Recruitplan> searchPlanByBean(RecruitmentReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
		// 报表的行标题要用部门名称和职位名称
		dc.createAlias(Recruitplan.PROP_RECP_DEPARTMENT_NO, "recpDepartmentNo", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Recruitplan.PROP_RECP_PB_NO, "recpPbNo", CriteriaSpecification.LEFT_JOIN);
		// The report counts only the statuses listed in REPORT_STATUS.
		dc.add(Restrictions.in(Recruitplan.PROP_RECP_STATUS, REPORT_STATUS));
		if (searchBean != null) {
			// 所选部门及其下级（BaseReportAction.initSearchParamDept 算好的）
			BaseCrit.addDC(dc, Recruitplan.PROP_RECP_DEPARTMENT_NO + "." + Department.PROP_ID, "in",
					searchBean.getSubDeptIds());
			// 所选的招聘需求，id 以";"分隔
			if (StringUtils.isNotEmpty(searchBean.getChannelOrPlanIds())) {
				// For example, "a;b" becomes {"a","b"}. The empty check comes first, so a blank
				// value adds no condition.
				BaseCrit.addDC(dc, Recruitplan.PROP_ID, "in", searchBean.getChannelOrPlanIds().split(";"));
			}
			// 统计期间内发布的需求
			BaseCrit.addDCDateRange(dc, Recruitplan.PROP_RECP_START_DATE, searchBean.getStartDate(),
					searchBean.getEndDate());
		}
		// The report lists plans oldest number first, the reverse of the list pages.
		dc.addOrder(Order.asc(Recruitplan.PROP_RECP_NO));
		return recruitplanDAO.findByCriteria(dc);
	}

	/**
	 * 列表共用的别名：部门、职位、创建人（左连接，缺少的也列出）。
	 */
	private void addListAlias(DetachedCriteria dc) {
		// Called only from the two list searches. searchPlanByBean creates its own department and
		// post aliases and has no creator alias.
		dc.createAlias(Recruitplan.PROP_RECP_DEPARTMENT_NO, "recpDepartmentNo", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Recruitplan.PROP_RECP_PB_NO, "recpPbNo", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Recruitplan.PROP_RECP_CREATE_BY, "recpCreateBy", CriteriaSpecification.LEFT_JOIN);
	}

	/**
	 * 查询表单的条件，没有填写的不加入。
	 */
	private void addSearchBeanDC(DetachedCriteria dc, RecruitSearchBean searchBean) {
		// 招聘负责人（创建人）姓名或工号
		BaseCrit.addEmpDC(dc, "recpCreateBy", searchBean.getEmp());
		// The plan number is matched with like, so a fragment of it finds plans.
		BaseCrit.addDC(dc, Recruitplan.PROP_RECP_NO, "like", new String[] { searchBean.getRecpNo() });
		// 组织机构中选中的部门（含下级部门）
		if (searchBean.getEmpdept() != null) {
			BaseCrit.addDeptDC(dc, Recruitplan.PROP_RECP_DEPARTMENT_NO, Recruitplan.PROP_RECP_PB_NO, 1,
					searchBean.getEmpdept().getEmpDeptNo());
		}
		BaseCrit.addDC(dc, Recruitplan.PROP_RECP_TYPE + ".id", "eq", new String[] { searchBean.getEmpType() });
		BaseCrit.addDC(dc, Recruitplan.PROP_RECP_WORK_LOCATION + ".id", "eq",
				new String[] { searchBean.getRecpWorkLocation() });
		// The status is wrapped in a one-element array like the string conditions.
		BaseCrit.addDC(dc, Recruitplan.PROP_RECP_STATUS, "eq", new Integer[] { searchBean.getRecpStatus() });
		BaseCrit.addDCDateRange(dc, Recruitplan.PROP_RECP_START_DATE, searchBean.getStartDate(),
				searchBean.getEndDate());
		BaseCrit.addDCDateRange(dc, Recruitplan.PROP_RECP_EXPECT_JOIN_TIME, searchBean.getExpectJoinStartDate(),
				searchBean.getExpectJoinEndDate());
	}

	/**
	 * 页面选择的排序在前，默认按编号倒序（编号以日期开头，新的在前）；page 为 null 时不分页。
	 */
	@SuppressWarnings("unchecked")
	private List<Recruitplan> searchPage(DetachedCriteria dc, Pager page) {
		// The default order is passed as a string, which addOrders reads together with the page.
		BaseAction.addOrders(dc, page, Recruitplan.PROP_RECP_NO + "-down");
		if (page == null) {
			return recruitplanDAO.findByCriteria(dc);
		}
		// The Pager gets the criteria before the page size and current page are read for the
		// fetch.
		page.splitPage(dc);
		return recruitplanDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	public IRecruitplanDAO getRecruitplanDAO() {
		return recruitplanDAO;
	}

	public void setRecruitplanDAO(IRecruitplanDAO recruitplanDAO) {
		this.recruitplanDAO = recruitplanDAO;
	}
}
