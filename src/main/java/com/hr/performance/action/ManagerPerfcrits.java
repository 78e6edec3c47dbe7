/*
 * Manages performance indicator records. It can load one record for the edit form, insert or
 * update it, delete one or many, change a record's status, and check a name for duplicates. Each
 * operation fetches the indicator BO from the bean container on every call, while commonBo is
 * resolved once when the action is built. The request fields critsId, critsIds and perfcrits carry
 * input between the form and these methods, and an empty critsId marks a new record in both the
 * init and the save paths.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.ICommonBo;
import com.hr.performance.bo.IPerfcritsBO;
import com.hr.performance.bo.IPerfcrittypeBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;

import java.util.List;

import org.apache.axis.utils.StringUtils;

public class ManagerPerfcrits extends BaseAction {
	ICommonBo commonBo = (ICommonBo) this.getBean("commonBo");
	/**
	 * These three strings go to commonBo.getMaxSortId as the entity with its alias, the sort
	 * column, and the path to the indicator type id. The type id passed with them scopes the sort
	 * value to the chosen type.
	 */
	private static final String PERFCRITS = "Perfcrits perf";
	private static final String PERFCRITS_SORT_ID = "pcSortId";
	private static final String PERFCRITS_WHERE = "perf.pcPctId.pctId";
	private static final long serialVersionUID = 1L;

	private List<Perfcrittype> perfcrittypeList;
	private Perfcrits perfcrits;
	private String critsId;
	private String critsStatus;
	private String critsIds;

	public ManagerPerfcrits() {
		super();
	}

	public String execute() throws Exception {
		return SUCCESS;
	}

	/**
	 * @Title: addPerfcritsInit
	 * @Description: 初始化考核指标数据
	 * @return String
	 */
	public String addPerfcritsInit() {
		// An empty critsId opens a blank indicator for adding; otherwise the stored one is loaded
		// for editing. The type list is filled in both cases.
		if (StringUtils.isEmpty(critsId)) {
			perfcrits = new Perfcrits();
		} else {
			IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");
			perfcrits = perfcritsBo.loadObjectById(critsId);
		}
		this.initDrawList();
		return SUCCESS;
	}

	/**
	 * @Title: addPerfcrits
	 * @Description: 添加或修改考核指标
	 * @return String
	 */
	public String addPerfcrits() {
		String mes = null;
		IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");
		// Only new records are trimmed, have their id cleared so the save inserts, and get a sort
		// id within their type. An edit saves the submitted object as it is.
		if (StringUtils.isEmpty(critsId)) {
			String tempName = perfcrits.getPcName().trim();
			String noteStr = perfcrits.getPcDesc().trim();
			perfcrits.setPcName(tempName);
			perfcrits.setPcDesc(noteStr);
			perfcrits.setPcId(null);
			mes = "添加考核指标成功。";
			perfcrits.setPcSortId(commonBo.getMaxSortId(PERFCRITS, PERFCRITS_SORT_ID, PERFCRITS_WHERE, perfcrits
					.getPcPctId().getPctId()));
		} else {
			mes = "修改考核指标“" + perfcrits.getPcName() + "”成功。";
		}
		perfcritsBo.saveObject(perfcrits);
		super.addSuccessInfo(mes);
		// After saving, perfcrits is cleared, so getPerfcrits returns null to the next view.
		perfcrits = null;
		return SUCCESS;
	}

	/**
	 * @Title: deletePerfcrits
	 * @Description: 删除考核指标
	 * @return String
	 */
	public String deletePerfcrits() {
		// ERROR is returned only for a missing id. A failure reported by the BO is shown as an
		// error message, but the action still returns SUCCESS.
		if (StringUtils.isEmpty(critsId))
			return ERROR;
		IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");
		String tempStr = perfcritsBo.deleteObjectByIds(critsId);
		if (!SUCCESS.equals(tempStr)) {
			super.addErrorInfo(tempStr);
			return SUCCESS;
		} else {
			super.addSuccessInfo("删除成功。");
			return SUCCESS;
		}
	}

	/**
	 * @Title: changeCritsStatus
	 * @Description: 改变考核指标状态
	 * @return String
	 */
	public String changeCritsStatus(String id, Integer status) {
		// Takes the id and status as arguments instead of the request fields. It loads the
		// indicator, sets the status and saves it, without adding any message.
		if (StringUtils.isEmpty(id))
			return ERROR;
		IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");
		Perfcrits tempPerfcrits = perfcritsBo.loadObjectById(id);
		tempPerfcrits.setPcStatus(status);
		perfcritsBo.saveObject(tempPerfcrits);
		return SUCCESS;
	}

	private void initDrawList() {
		IPerfcrittypeBO perfcrittypeBo = (IPerfcrittypeBO) this.getBean("perfcrittypeBO");
		perfcrittypeList = perfcrittypeBo.loadAll();
	}

	/**
	 * @Title: critsDeleteBatch
	 * @Description: 批量删除
	 * @return String
	 */
	public String critsDeleteBatch() {
		if (StringUtils.isEmpty(critsIds)) {
			super.addErrorInfo("没有需要删除的考核指标！");
			return SUCCESS;
		}
		// critsIds is a semicolon-separated list, so "a;b" becomes the array {"a", "b"}.
		String[] tempArray = critsIds.split(";");
		IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");
		String tempStr = perfcritsBo.deleteObjectByIds(tempArray);
		if (!SUCCESS.equals(tempStr)) {
			super.addErrorInfo(tempStr);
			return SUCCESS;
		} else {
			super.addSuccessInfo("删除成功。");
			return SUCCESS;
		}
	}

	/**
	 * @Title: checkNameDuplicate
	 * @Description: 检查名字是否重复
	 * @return String
	 */
	public String checkNameDuplicate(String name) {
		// Returns the SUCCESS constant when the name is free and a message string otherwise,
		// because checkObjectByName reports true when the name is taken.
		if (StringUtils.isEmpty(name)) {
			return "考核指标的名字不可以为空！";
		}
		IPerfcritsBO perfcritsBo = (IPerfcritsBO) this.getBean("perfcritsBO");
		boolean tempFlag = perfcritsBo.checkObjectByName(name);
		if (!tempFlag) {
			return SUCCESS;
		} else {
			return "该考核指标在系统中已经存在！";
		}
	}

	public List<Perfcrittype> getPerfcrittypeList() {
		return perfcrittypeList;
	}

	public void setPerfcrittypeList(List<Perfcrittype> perfcrittypeList) {
		this.perfcrittypeList = perfcrittypeList;
	}

	public Perfcrits getPerfcrits() {
		return perfcrits;
	}

	public void setPerfcrits(Perfcrits perfcrits) {
		this.perfcrits = perfcrits;
	}

	public String getCritsId() {
		return critsId;
	}

	public void setCritsId(String critsId) {
		this.critsId = critsId;
	}

	public String getCritsStatus() {
		return critsStatus;
	}

	public void setCritsStatus(String critsStatus) {
		this.critsStatus = critsStatus;
	}

	public String getCritsIds() {
		return critsIds;
	}

	public void setCritsIds(String critsIds) {
		this.critsIds = critsIds;
	}
}
