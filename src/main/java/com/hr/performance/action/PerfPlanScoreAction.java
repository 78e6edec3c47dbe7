/*
 * Lists the performance plans the logged-in employee can currently score, together with that
 * employee's relation to each plan. execute first fills the drop-down lists, then asks the
 * plan-employee BO for the plan IDs and relation codes of the current user. It keeps only the IDs
 * that match the relation chosen on the search form, builds a Hibernate criteria through
 * addCriteria and addDateDC, and loads one page of plans. Finally it copies each plan's relation
 * code onto the plan for display.
 */
package com.hr.performance.action;

import com.hr.base.BaseDownloadAction;
import com.hr.base.ComonBeans;
import com.hr.configuration.domain.Department;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class PerfPlanScoreAction extends BaseDownloadAction {

	private static final long serialVersionUID = 1L;
	private List<Perfplan> perfplanList;
	private PerfplanSearchBean searchBean;
	private Pager page = new Pager();
	/**
	 * Relation options for the search form, filled by getDrillDownList.
	 */
	private Map<String, String> relationList;// 关系
	private List<Perfschema> perfschemaList;// 计划名称
	private List<Perfplanperiod> perfplanperiodList;// 所属期间

	public String execute() throws Exception {
		if (searchBean == null) {
			searchBean = new PerfplanSearchBean();
		}
		// 初始化计划期间的下拉框
		getDrillDownList();
		IPerfplanempBO planempBo = (IPerfplanempBO) this.getBean("perfplanempBO");
		// 当前用户参与的所有环节
		List ppeList = planempBo.searchCanInputPPID(this.getCurrentEmpNo(), 1);
		// 接受条件查询结果
		List<String> ppIdList = new ArrayList<String>();
		// 用于保存登陆用户相对于绩效计划表的关系对应map
		Map<String, Integer> ppeMap = new HashMap<String, Integer>();
		// 根据条件查询相应的绩效计划ID
		for (Object ppe : ppeList) {
			String key = (String) ((Object[]) ppe)[0];
			Integer val = (Integer) ((Object[]) ppe)[1];
			// Every plan ID goes into ppeMap, even ones the relation filter skips, so the lookup
			// after the query covers all returned plans.
			ppeMap.put(key, val);
			// With no relation chosen, every ID is kept; otherwise only rows whose code equals the
			// chosen relation are kept.
			if (null != searchBean.getPpRelation() && !searchBean.getPpRelation().equals(val)) {
				continue;
			} else {
				ppIdList.add(key);
			}
		}
		// Returns before any query when no plan matches, leaving perfplanList unset while the
		// drop-down lists are already filled.
		if (null == ppIdList || ppIdList.size() == 0) {
			return "success";
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		// 如果查询的有结果，查询条件
		addCriteria(dc, ppIdList.toArray(new String[ppIdList.size()]));
		IPerfplanBO perfplanBo = (IPerfplanBO) this.getBean("perfplanBO");
		// Runs the criteria with the pager, so only the requested page of plans is returned and
		// stamped below.
		perfplanList = perfplanBo.searchPerfplan(dc, page);
		for (Perfplan pp : perfplanList) {
			// 按人评分时发起人为评分方
			Integer ppr = ppeMap.get(pp.getPpId());
			// Falls back to relation code 5 when the map holds no code for the plan's ID.
			if (null == ppr) {
				ppr = 5;
			}
			pp.setPpRelation(ppr.toString());
		}
		return "success";
	}

	/**
	 * 查询条件及排序方式
	 * 
	 * @param dc
	 */
	private void addCriteria(DetachedCriteria dc, String[] ppidArray) {
		// Left joins keep plans whose schema, period, department or employee is empty.
		dc.createAlias(Perfplan.PROP_PP_PS_ID, "ppPsId", Criteria.LEFT_JOIN);
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", Criteria.LEFT_JOIN);
		dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "ppDeptId", Criteria.LEFT_JOIN);
		dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", Criteria.LEFT_JOIN);
		// Joins through the ppEmpId alias, so it has to stay after the line that creates that
		// alias.
		dc.createAlias("ppEmpId." + Employee.PROP_EMP_DEPT_NO, "deptNo", Criteria.LEFT_JOIN);
		// 计划ID
		BaseCrit.addDC(dc, Perfplan.PROP_PP_ID, "in", ppidArray);
		// 状态为启用，0为停用，1为启用
		BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "eq", new Integer[] { 1 });
		// 未选择被考核人或者选择被考核人的多人评分
		BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "in", new Integer[] { 0, 1 });
		// 员工编号
		BaseCrit.addEmpDC(dc, Perfplan.PROP_PP_EMP_ID, searchBean.getEmp());
		// 部门编号
		BaseCrit.addDeptDC(dc, Perfplan.PROP_PP_DEPT_ID, Perfplan.PROP_PP_PB_ID,1, new Department(searchBean.getDeptNo()));

		// 期间
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PPP_ID + "." + Perfplanperiod.PROP_PPP_ID, "eq", new String[] { searchBean.getPppId() });
		// 期次
		BaseCrit.addDC(dc, Perfplan.PROP_PP_NO, "eq", new Integer[] { searchBean.getPpNo() });
		// 计划名称
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PS_ID + "." + Perfschema.PROP_PS_ID, "eq", new String[] { searchBean.getPsId() });

		// 时间
		addDateDC(dc);
	}

	// 初始化计划期间的下拉框
	private void getDrillDownList() {
		IPerfschemaBO perfschemaBO = (IPerfschemaBO) this.getBean("perfschemaBO");
		// Fills the plan-name drop-down; the period list follows from the period BO.
		this.perfschemaList = perfschemaBO.searchCanUserdPerfschema(0, 1);
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO) this.getBean("perfplanperiodBO");
		this.perfplanperiodList = perfplanperiodBO.searchAllPpp(0, 1);
		// 初始化下拉框 关系
		this.relationList = ComonBeans.getValuesToMap(Perfplanemp.PROP_PPE_RELATION, new boolean[] { true });
	}

	// 启动评分时间与当前时间比较
	private void addDateDC(DetachedCriteria dc) {
		// Keeps a plan when it has no scoring end date, or when the end date is at or after now.
		// For example, a plan that ended yesterday drops out, while one ending tomorrow stays.
		Criterion tempC = Restrictions.or(Restrictions.isNull(Perfplan.PROP_PP_SCORE_END_DATE), Restrictions.and(Restrictions.isNotNull(Perfplan.PROP_PP_SCORE_END_DATE), Restrictions.ge(Perfplan.PROP_PP_SCORE_END_DATE, new Date())));
		dc.add(tempC);
	}

	/*************************************** 页面set、get ***************************************/
	public List<Perfplan> getPerfplanList() {
		return perfplanList;
	}

	public void setPerfplanList(List<Perfplan> perfplanList) {
		this.perfplanList = perfplanList;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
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

	public Map<String, String> getRelationList() {
		return relationList;
	}

	public void setRelationList(Map<String, String> relationList) {
		this.relationList = relationList;
	}

	public PerfplanSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfplanSearchBean searchBean) {
		this.searchBean = searchBean;
	}

}
