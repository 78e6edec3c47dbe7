/*
 * Lists the performance plans of the logged-in employee and shows one plan's detail with its
 * scoring sheet. execute fills the scheme and period dropdowns, then builds Hibernate criteria
 * over Perfplan with joined aliases, adds the search filters, and hands the criteria with the
 * pager to the plan BO. perfplanDetail loads a plan by the submitted id and refuses plans that
 * belong to other employees. It then groups the plan's score rows by indicator type name into
 * assessPaperMap for the view.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 员工参与的考核计划显示列表。
 */
public class MyPerfplanAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts with a default Pager. A submitted page replaces it through setPage, and it is passed
	 * with the criteria to the BO search.
	 */
	private Pager page = new Pager();

	private List<Perfplan> result; // 员工参与的考核计划列表

	private PerfplanSearchBean searchBean; // 搜索条件

	private List<Perfschema> perfschemaList; // 引用的考核方案

	private List<Perfplanperiod> perfplanperiodList; // 引用的考核周期

	private Perfplan perfplanDetail; // 某一个考核计划的详细

	//考核表的内容，key为考核指标分类名（perfcrittype.pctName），value为考核指标列表(perfplanscore列表）
	private Map<String, List<Perfplanscore>> assessPaperMap = new HashMap<String, List<Perfplanscore>>();

	@Override
	public String execute() {
		// When no search form is submitted the bean is null, so an empty one is created and the
		// default filters in addCriteria still apply.
		if (searchBean == null) {
			searchBean = new PerfplanSearchBean();
		}
		// 准备搜索的引用数据
		getDrillDownList();
		// 搜索
		result = searchPerfplan();
		return SUCCESS;
	}

	// 加载搜索中引用的drilldown 的考核方案和考核周期
	private void getDrillDownList() {
		// 引用考核方案
		IPerfschemaBO perfschemaBO = (IPerfschemaBO) this.getBean("perfschemaBO");
		perfschemaList = perfschemaBO.searchCanUserdPerfschema(0, 1);

		// 引用考核周期
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO) this.getBean("perfplanperiodBO");
		perfplanperiodList = perfplanperiodBO.searchAllPpp(0, 1);
	}

	// 搜索考核计划
	private List<Perfplan> searchPerfplan() {
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		// Left joins keep plans whose employee, department, scheme or period is missing. The
		// aliases also make those associations available to the criteria.
		dc.createAlias(Perfplan.PROP_PP_EMP_ID, "emp", DetachedCriteria.LEFT_JOIN); // 关联考核员工
		dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "dept", DetachedCriteria.LEFT_JOIN); // 关联部门
		dc.createAlias(Perfplan.PROP_PP_PS_ID, "ps", DetachedCriteria.LEFT_JOIN); // 关联考核方案
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppp", DetachedCriteria.LEFT_JOIN); // 关联考核周期
		addCriteria(dc);
		IPerfplanBO planBO = (IPerfplanBO) this.getBean("perfplanBO");
		return planBO.searchPerfplan(dc, page);
	}

	// 添加搜索条件
	private void addCriteria(DetachedCriteria dc) {
		// 搜索自己的考核计划
		dc.add(Restrictions.eq(Perfplan.PROP_PP_EMP_ID + ".id", getCurrentEmpNo()));
		// The filter on the current employee number is added before this check, so it applies even
		// without a search bean.
		if (searchBean == null) {
			return;
		}
		// 是否选择过考核的选择 空的话则加载[0,1]则为 [未选择（0）和已选择（1）]的考核计划
		if (null == searchBean.getPpEmpChoose()) {
			// When no choice filter is given, only plans whose choice flag is 0 or 1 are listed.
			BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "in", new Integer[] { 0, 1 });
		}
		BaseCrit.addDC(dc, Perfplan.PROP_PP_NO, "eq", new Integer[] { searchBean.getPpNo() });
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PPP_ID + "." + Perfplanperiod.PROP_PPP_ID, "eq", new String[] { searchBean
				.getPppId() });
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PS_ID + "." + Perfschema.PROP_PS_ID, "eq", new String[] { searchBean
				.getPsId() });
		BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "eq", new Integer[] { searchBean.getPpEmpChoose() });
		BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "eq", new Integer[] { searchBean.getPpStatus() });
	}

	// 查看考核计划详情
	public String perfplanDetail() {
		if (null == perfplanDetail || StringUtils.isEmpty(perfplanDetail.getPpId())) {
			addActionError("参数错误，请刷新后重试！");
			return SUCCESS;
		}
		// 加载考核计划
		IPerfplanBO perfplanBO = (IPerfplanBO) this.getBean("perfplanBO");
		// These associations are named to loadPerfplan to be fetched together with the plan, so
		// the view can read them from perfplanDetail.
		String[] fetch = { Perfplan.PROP_PP_EMP_ID, Perfplan.PROP_PP_DEPT_ID, Perfplan.PROP_PP_PB_ID, Perfplan.PROP_PP_PPP_ID,
				Perfplan.PROP_PP_PS_ID };
		perfplanDetail = perfplanBO.loadPerfplan(perfplanDetail.getPpId(), fetch);
		// 只能查看自己的考核计划
		if (perfplanDetail == null || perfplanDetail.getPpEmpId() == null
				|| !perfplanDetail.getPpEmpId().getId().equals(getCurrentEmpNo())) {
			// A missing plan, a plan with no employee, or a plan owned by another employee is
			// cleared and reported with the same message as a bad parameter.
			perfplanDetail = null;
			addActionError("参数错误，请刷新后重试！");
			return SUCCESS;
		}

		// 加载考核表的内容
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) this.getBean("perfplanscoreBO");
		List<Perfplanscore> perfplanscoreList = perfplanscoreBO.loadAllByPlanId(perfplanDetail.getPpId());
		// 数据组装，组装的map格式为:key:考核指标分类的名称（用于显示），value:考核指标
		for (Perfplanscore pps : perfplanscoreList) {
			// Rows are grouped by their indicator's type name. For example, rows A and C of type
			// "X" and row B of type "Y" give {"X": [A, C], "Y": [B]}. Within a group, rows keep
			// the BO's order, but the HashMap keeps no order between groups.
			if (assessPaperMap.containsKey(pps.getPpsPcId().getPcPctId().getPctName())) {
				assessPaperMap.get(pps.getPpsPcId().getPcPctId().getPctName()).add(pps);
			} else {
				List<Perfplanscore> tempPPS = new ArrayList<Perfplanscore>();
				tempPPS.add(pps);
				assessPaperMap.put(pps.getPpsPcId().getPcPctId().getPctName(), tempPPS);
			}
		}
		return SUCCESS;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<Perfplan> getResult() {
		return result;
	}

	public void setResult(List<Perfplan> result) {
		this.result = result;
	}

	public List<Perfschema> getPerfschemaList() {
		return perfschemaList;
	}

	public void setPerfschemaList(List<Perfschema> perfschemaList) {
		this.perfschemaList = perfschemaList;
	}

	public List<Perfplanperiod> getPerfplanperiodList() {
		return perfplanperiodList;
	}

	public void setPerfplanperiodList(List<Perfplanperiod> perfplanperiodList) {
		this.perfplanperiodList = perfplanperiodList;
	}

	public Perfplan getPerfplanDetail() {
		return perfplanDetail;
	}

	public void setPerfplanDetail(Perfplan perfplanDetail) {
		this.perfplanDetail = perfplanDetail;
	}

	public Map<String, List<Perfplanscore>> getAssessPaperMap() {
		return assessPaperMap;
	}

	public void setAssessPaperMap(Map<String, List<Perfplanscore>> assessPaperMap) {
		this.assessPaperMap = assessPaperMap;
	}

	public PerfplanSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfplanSearchBean searchBean) {
		this.searchBean = searchBean;
	}

}
