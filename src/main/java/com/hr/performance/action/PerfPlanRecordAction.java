/*
 * Lists employee assessment plans that match the search bean and that have status 2, one page at a
 * time, and fills the schema and period dropdowns every time. When searchOrExport is "export", it
 * loads the scores of the plans that the same search returned and sends them to downloadToExcel.
 * That call uses the outputIoName template and the chosen outmatchModelId. With nothing to export,
 * it adds an error and shows the normal page.
 */
package com.hr.performance.action;

import com.hr.base.BaseDownloadAction;
import com.hr.configuration.domain.Department;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 *	考核记录查询
 */
public class PerfPlanRecordAction extends BaseDownloadAction {

	private static final long serialVersionUID = 1L;

	/** 搜索结果 */
	private List<Perfplan> perfplanList;
	/**
	 * Bound from the request. execute creates an empty one when none arrives, because addCriteria
	 * reads it without a null check.
	 */
	private PerfplanSearchBean searchBean;
	private Pager page = new Pager();

	/** 下拉框 */
	private List<Perfschema> perfschemaList;
	private List<Perfplanperiod> perfplanperiodList;
	
	/** 是否导出 */
	public final String outputIoName = "OPerfHRRecord";
	/**
	 * Only the exact value "export" starts an export. null or any other value just shows the
	 * search results.
	 */
	private String searchOrExport = null;
	/**
	 * Passed unchanged to downloadToExcel with the export template name.
	 */
	private String outmatchModelId;

	@Override
	public String execute() throws Exception {
		if(searchBean==null){
			searchBean = new PerfplanSearchBean();
		}

		// 获取下拉框
		this.getDrillDownList();

		// 创建搜索条件
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		addCriteria(dc);
		// 搜索
		this.searchPerfplanList(dc);

		if ("export".equals(searchOrExport)) {
			// The ids come from perfplanList, which the same search call filled with the same page
			// object.
			List<String> planIds = new ArrayList<String>();
			for (Perfplan p : perfplanList) {
				planIds.add(p.getPpId());
			}
			// An empty result stops the export before any score query and shows the page with an
			// error message.
			if (planIds.size() == 0) {
				addActionError("没有需要导出的数据！");
				return SUCCESS;
			}

			IPerfplanscoreBO scoreBo = (IPerfplanscoreBO)getBean("perfplanscoreBO");
			// 查询考核计划评分
			List<Perfplanscore> scoreList = scoreBo.loadAllByPpids(planIds);

			return downloadToExcel(scoreList, outputIoName, outmatchModelId);
		}

		return SUCCESS;
	}

	// 创建搜索条件
	private void addCriteria(DetachedCriteria dc) {
		// Names the joined schema, period, employee, the employee's department and the plan's
		// department, so the criteria below can refer to them by alias.
		dc.createAlias(Perfplan.PROP_PP_PS_ID, "ppPsId", 1);
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", 1);
		dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", 1);
		dc.createAlias("ppEmpId."+Employee.PROP_EMP_DEPT_NO, "deptNo", 1);
		dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "ppDeptId", 1);
		
		// With no selection method chosen, only plans whose value is 0 or 1 are included.
		if(searchBean.getPpEmpChoose()==null){
			// 未指定员工选拔方式时只查 0、1 两种
			BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "in", new Integer[]{Integer.valueOf(0),
					Integer.valueOf(1)});
		}
		
		BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "eq", new Integer[]{searchBean.getPpEmpChoose()});	// 员工选拔
		BaseCrit.addDC(dc, Perfplan.PROP_PP_NO, "eq", new Integer[]{searchBean.getPpNo()});
		
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PPP_ID+"."+Perfplanperiod.PROP_PPP_ID, "eq", new String[]{searchBean.getPppId()});
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PS_ID+"."+Perfschema.PROP_PS_ID, "eq", new String[]{searchBean.getPsId()});
		BaseCrit.addEmpDC(dc, Perfplan.PROP_PP_EMP_ID, searchBean.getEmp());										//被考核人
		BaseCrit.addDeptDC(dc, Perfplan.PROP_PP_DEPT_ID, Perfplan.PROP_PP_PB_ID, 1, new Department(searchBean.getDeptNo()));		// 机构
		
		// Whatever else is chosen, only plans with ppStatus 2 are returned.
		BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "eq", new Integer[]{Integer.valueOf(2)});
	}

	// 获取下拉框
	private void getDrillDownList() {
		// 绩效模板
		IPerfschemaBO perfschemaBO = (IPerfschemaBO)this.getBean("perfschemaBO");
		// Both dropdowns are loaded before the search and on every request, so they are filled for
		// exports and for empty results too.
		perfschemaList = perfschemaBO.searchCanUserdPerfschema(0, 1);
		
		// 考核周期
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO)this.getBean("perfplanperiodBO");
		perfplanperiodList = perfplanperiodBO.searchAllPpp(0, 1);
	}

	// 搜索
	private void searchPerfplanList(DetachedCriteria dc) {
		IPerfplanBO perfplanBo = (IPerfplanBO)this.getBean("perfplanBO");
		// The page object is passed in, so its paging settings apply to this query.
		perfplanList = perfplanBo.searchPerfplan(dc, page);
	}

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

	public PerfplanSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfplanSearchBean searchBean) {
		this.searchBean = searchBean;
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
	
}
