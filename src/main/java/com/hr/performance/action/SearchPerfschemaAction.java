/*
 * Lists performance schemas with paging, or exports every schema criterion to Excel. execute first
 * loads the schema types and the emp-choose labels for the form. On export it returns the download
 * at once. Otherwise it applies the delete or enable toggle named by page.getOperate() to psId,
 * clears the operation, and runs searchPerfschema. That search builds a DetachedCriteria from
 * viewAll and the fields of searchPerfschema.
 */
package com.hr.performance.action;

import com.hr.base.BaseDownloadAction;
import com.hr.base.ComonBeans;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.bo.IPerfschemacritsBO;
import com.hr.performance.bo.IPerfschematypeBO;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.performance.domain.Perfschematype;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 考核方案综合查询
 */
public class SearchPerfschemaAction extends BaseDownloadAction {
	private static final long serialVersionUID = 1L;

	/**分页信息*/
	private Pager page = new Pager();
	/**返回的结果*/
	private List<Perfschema> result;
	/**方案类型集合*/
	private List<Perfschematype> typeList;
	/**查询条件的bean*/
	private Perfschema searchPerfschema;
	/**所选择的方案的标识*/
	private String psId;
	/**导出使用的模板编号*/
	private String outmatchModelId;
	/**
	 * When the value is "export", execute takes the download path; any other value, including
	 * null, runs the search.
	 */
	private String searchOrExport = null;
	private String viewAll;
	private Map<String, String> empChooseList;
	/**考核方案输出替换文档Excel*/
	public final String outputIoName = "OPerfschema";
	/**
	 * 考核方案综合查询
	 */
	public String execute() {
		getDrillDownList();
		if("export".equals(searchOrExport)){
			//加载所有考核项库
			IPerfschemacritsBO perfschemacritsBO=(IPerfschemacritsBO)getBean("perfschemacritsBO");
			List<Perfschemacrits> perfschemacritsList = perfschemacritsBO.loadAllPerfschemacrits();
			// The export returns early, so no delete, toggle or search runs, and every criterion
			// is written regardless of the search conditions.
			return downloadToExcel(perfschemacritsList, outputIoName, outmatchModelId);
		}
		IPerfschemaBO perfschemaBO=(IPerfschemaBO)getBean("perfschemaBO");
		if ("delete".equals(page.getOperate())) {
			//看是否正在使用，如果是，则不能删除
			if(perfschemaBO.isPerfschemaUsed(psId)){
				addErrorInfo("该考核方案正在使用中，不能删除！");
			} else {
				perfschemaBO.delete(psId);
				addActionMessage("删除成功。");
			}
		} else if ("update".equals(page.getOperate())) {
			//切换启用状态
			Perfschema schema = perfschemaBO.loadPerfschemaById(psId);
			if(schema == null){
				addErrorInfo("参数错误，请稍后重试！");
			} else {
				// The toggle is two-way only: 0 becomes 1, and any other value, for example 2,
				// becomes 0.
				if (schema.getPsStatus().intValue() == 0) {
					schema.setPsStatus(1);
				} else {
					schema.setPsStatus(0);
				}
				perfschemaBO.save(schema);
				addActionMessage("修改成功。");
			}
		}
		// The operation is cleared before the search, so the list shows the state after the
		// change.
		page.setOperate(null);//置空操作，以防再次操作	
		//结果查询
		searchPerfschema();
		return SUCCESS;
	}
	
	private void searchPerfschema(){
		IPerfschemaBO perfschemaBO=(IPerfschemaBO)getBean("perfschemaBO");
		//构造查询，并新增条件限制等
		DetachedCriteria dc = DetachedCriteria.forClass(Perfschema.class);
		// The alias joins the schema type, like the left-join aliases in the plan search.
		dc.createAlias(Perfschema.PROP_PS_PST_ID, "psPst", 1);
		addCriteria(dc);
		result = perfschemaBO.searchPerfschema(dc, page);
	}
	
	/**查询条件：方案名称/状态/方案类型/创建及修改时间/是否自选/评分限制*/
	private void addCriteria(DetachedCriteria dc){
		
		// Without viewAll only status 1 is listed, even when no search bean was submitted. A
		// status filter for another value then matches nothing, since both equality conditions
		// apply.
		if(viewAll == null) {
			Criterion tempc = Restrictions.eq(Perfschema.PROP_PS_STATUS, 1);
			dc.add(tempc);
		}
		if (searchPerfschema == null)
			return;
		
		//方案名称
		if(!StringUtils.isEmpty(searchPerfschema.getPsName())){
			// ilike matches case-insensitively anywhere in the name, so "sal" finds "Annual
			// Sales"; a % or _ typed by the user also acts as a LIKE wildcard.
			dc.add(Restrictions.ilike(Perfschema.PROP_PS_NAME, "%" + searchPerfschema.getPsName() + "%"));
		}
		//状态
		if(searchPerfschema.getPsStatus() != null){			
			dc.add(Restrictions.eq(Perfschema.PROP_PS_STATUS, searchPerfschema.getPsStatus()));
		}
		//考核方案类型编码
		if(searchPerfschema.getPsPstId() != null && !StringUtils.isEmpty(searchPerfschema.getPsPstId().getPstId())){
			// The type filter is added only when both the type object and its id are present, and
			// it compares the associated type entity.
			dc.add(Restrictions.eq(Perfschema.PROP_PS_PST_ID, searchPerfschema.getPsPstId()));
		}
		// Both time fields of the search bean go to BaseCrit as the two ends of the date
		// condition.
		BaseCrit.addDCTwoDateRange(dc, Perfschema.PROP_PS_CREATE_TIME, Perfschema.PROP_PS_LAST_CHANGE_TIME, searchPerfschema.getPsCreateTime(), searchPerfschema.getPsLastChangeTime());

		BaseCrit.addDC(dc, Perfschema.PROP_PS_EMPCHOOSE, "eq", new Integer[]{searchPerfschema.getPsEmpChoose()});
		BaseCrit.addDC(dc, Perfschema.PROP_PS_SCORERESTRICT, "eq", new Integer[]{searchPerfschema.getPsScoreRestrict()});
	}

	private void getDrillDownList(){
		//考核方案类型
		IPerfschematypeBO typeBO = (IPerfschematypeBO) getBean("perfschematypeBO");
		// typeList supplies the type selector of the search form, which searchPerfschema filters
		// on.
		typeList = typeBO.loadAll();
		//自选标识
		empChooseList = ComonBeans.getValuesToMap("ppEmpChoose", true);
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<Perfschema> getResult() {
		return result;
	}

	public void setResult(List<Perfschema> result) {
		this.result = result;
	}
	
	public List<Perfschematype> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<Perfschematype> typeList) {
		this.typeList = typeList;
	}

	public Perfschema getSearchPerfschema() {
		return searchPerfschema;
	}

	public void setSearchPerfschema(Perfschema searchPerfschema) {
		this.searchPerfschema = searchPerfschema;
	}

	public String getPsId() {
		return psId;
	}

	public void setPsId(String psId) {
		this.psId = psId;
	}

	public String getOutmatchModelId() {
		return outmatchModelId;
	}

	public void setOutmatchModelId(String outmatchModelId) {
		this.outmatchModelId = outmatchModelId;
	}
	
	public String getSearchOrExport() {
		return searchOrExport;
	}

	public void setSearchOrExport(String searchOrExport) {
		this.searchOrExport = searchOrExport;
	}

	public String getViewAll() {
		return viewAll;
	}

	public void setViewAll(String viewAll) {
		this.viewAll = viewAll;
	}

	public Map<String, String> getEmpChooseList() {
		return empChooseList;
	}

	public void setEmpChooseList(Map<String, String> empChooseList) {
		this.empChooseList = empChooseList;
	}
}
