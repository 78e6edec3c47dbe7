/*
 * Shows the list of performance criteria (indicators), filtered by the search form, and sorted by
 * criterion type and then by the criterion's own sort number. The same request can first save a
 * new sort order, or export the result to Excel. execute handles these in order: it applies form
 * defaults, saves any new order through modifyOrders, fills the type drop-down, then builds and
 * runs the criteria. Export is handled last, so the file holds the same filtered and sorted list
 * that the page would show.
 */
package com.hr.performance.action;

import com.hr.performance.bo.IPerfcritsBO;
import com.hr.performance.bo.IPerfcrittypeBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.recruitment.action.RecruitAction;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;

public class PerfcritsList extends RecruitAction {

	private static final long serialVersionUID = 1L;

	private List<Perfcrittype> perfcrittypeList; // 指标分类下拉框

	private List<Perfcrits> perfcritsList; // 指标列表
	private Perfcrits perfcrits; // 指标信息
	private Pager page = new Pager();
	/**
	 * Chooses the extra step: "saveSortId" saves the order before the search, "export" returns a
	 * download, and any other value does a plain search.
	 */
	private String searchOrExport = null;
	/**
	 * Expected form is "id_sort" pairs joined by semicolons, for example "a_3;b_1".
	 */
	private String critsOrders;

	// 导出模板id
	private String outmatchModelId;
	// 导出参数id
	public final String outputIoName = "OPerfcrits";

	/**
	 * 首页
	 */
	public String execute() throws Exception {
		// On first load, with no form submitted, the status filter defaults to 1, so only enabled
		// criteria are listed.
		if (perfcrits == null) {
			perfcrits = new Perfcrits();
			perfcrits.setPcStatus(1);
		}

		// Saving the order runs before the query, so the list that is returned already reflects
		// the new order.
		if ("saveSortId".equals(searchOrExport)) {
			modifyOrders();
		}

		// 初始化指标分类下拉框
		initDrawList();

		// 添加动态查询条件
		DetachedCriteria dc = DetachedCriteria.forClass(Perfcrits.class);
		addCriterion(dc);
		// 查询指标列表
		searchPerfcrits(dc);
		// 导出
		if ("export".equals(searchOrExport)) {
			return downloadToExcel(perfcritsList, outputIoName, outmatchModelId);
		}

		return "success";
	}

	/**
	 * 查询指标列表
	 * 
	 * @param dc
	 */
	private void searchPerfcrits(DetachedCriteria dc) {
		IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");

		// 添加排序
		addOrders(dc, page, Perfcrits.PROP_PC_PCT_ID + "." + Perfcrittype.PROP_PCT_SORT_ID + "-up", Perfcrits.PROP_PC_SORT_ID + "-up");

		perfcritsList = perfcritsBo.loadPerfcritsByDC(dc);
	}

	/**
	 * 添加动态查询条件
	 * 
	 * @param dc
	 */
	private void addCriterion(DetachedCriteria dc) {
		dc.createAlias(Perfcrits.PROP_PC_PCT_ID, "pcPctId", Criteria.LEFT_JOIN);

		// 指标名称
		BaseCrit.addDC(dc, Perfcrits.PROP_PC_NAME, "like", new String[] { perfcrits.getPcName() });
		// 指标分类
		if (perfcrits.getPcPctId() != null) {
			BaseCrit.addDC(dc, Perfcrits.PROP_PC_PCT_ID + "." + Perfcrittype.PROP_PCT_ID, "eq", new String[] { perfcrits.getPcPctId().getPctId() });
		}
		// 指标说明
		BaseCrit.addDC(dc, Perfcrits.PROP_PC_DESC, "like", new String[] { perfcrits.getPcDesc() });
		// 状态；1为启用，0为停用
		BaseCrit.addDC(dc, Perfcrits.PROP_PC_STATUS, "eq", new Integer[] { perfcrits.getPcStatus() });
	}

	/**
	 * 初始化指标分类下拉框
	 */
	private void initDrawList() {
		IPerfcrittypeBO perfcrittypeBo = (IPerfcrittypeBO) this.getBean("perfcrittypeBO");
		perfcrittypeList = perfcrittypeBo.loadAll();
	}

	/**
	 * 保存排序号
	 */
	public void modifyOrders() {
		if (StringUtils.isEmpty(critsOrders)) {
			super.addErrorInfo("没有要排序的考核指标！");
			return;
		}

		// split drops trailing empty strings, so input such as ";;" gives a length of 0 and is
		// rejected below.
		String[] idAndValue = critsOrders.split(";");

		if (idAndValue == null || idAndValue.length == 0) {
			super.addErrorInfo("没有要排序的考核指标！");
			return;
		}

		List<Perfcrits> sortList = new ArrayList<Perfcrits>();
		Perfcrits tempPerfcrits = null;
		for (int i = 0; i < idAndValue.length; i++) {
			// Any entry without an underscore or with a non-numeric number aborts the whole save,
			// so nothing is updated.
			String[] tempStr = idAndValue[i].split("_");
			tempPerfcrits = new Perfcrits(tempStr[0]);
			// 处理序号
			if (tempStr.length > 1 && StringUtil.isNumber(tempStr[1])) {
				tempPerfcrits.setPcSortId(Integer.parseInt(tempStr[1]));
			} else {
				super.addErrorInfo("排序号必须是数字！");
				return;
			}

			sortList.add(tempPerfcrits);
		}

		// 处理质量指标的排序
		Collections.sort(sortList);

		// 获取排序后的id编号数组
		String[] ids = new String[sortList.size()];
		for (int j = 0; j < sortList.size(); j++) {
			ids[j] = sortList.get(j).getPcId();
		}

		// 更新排序号
		IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");
		perfcritsBo.updateSortId(ids);

		super.addSuccessInfo("排序保存成功。");

	}

	/**
	 * 指标分类获取下拉框
	 * 
	 * @return
	 */
	public List<Perfcrittype> getPerfcrittypeList() {
		return perfcrittypeList;
	}

	public void setPerfcrittypeList(List<Perfcrittype> perfcrittypeList) {
		this.perfcrittypeList = perfcrittypeList;
	}

	public List<Perfcrits> getPerfcritsList() {
		return perfcritsList;
	}

	public void setPerfcritsList(List<Perfcrits> perfcritsList) {
		this.perfcritsList = perfcritsList;
	}

	public Perfcrits getPerfcrits() {
		return perfcrits;
	}

	public void setPerfcrits(Perfcrits perfcrits) {
		this.perfcrits = perfcrits;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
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

	public String getCritsOrders() {
		return critsOrders;
	}

	public void setCritsOrders(String critsOrders) {
		this.critsOrders = critsOrders;
	}

}
