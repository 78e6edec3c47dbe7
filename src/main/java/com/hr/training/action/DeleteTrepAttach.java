/*
 * Deletes one named attachment from one employee training plan. It first checks delete permission,
 * then checks that both request values are present, then asks the plan business object to remove
 * the file, and finishes with a success or error message and result.
 */
package com.hr.training.action;

import com.hr.base.BaseAction;
import com.hr.training.bo.ITremployeeplanBO;

import org.apache.axis.utils.StringUtils;

public class DeleteTrepAttach extends BaseAction {

	/**
	 * 员工培训计划附件的删除
	 */
	private static final long serialVersionUID = 1L;
	private String trepId;//员工培训计划ID
	private String fileFileName;//附件名称
	public String execute(){
		// The permission check runs only when authorityCondition is "SUB", and it tests the
		// current employee's id with checkAuth.
		if("SUB".equals(this.authorityCondition)&&!checkAuth(this.getCurrentEmp().getId())){
			addActionError("您没有删除权限执行本操作！");
			return "error";
		}
		// Both the plan id and the file name must be present. Null or an empty string for either
		// one stops the action before any business object is looked up.
		if(StringUtils.isEmpty(this.trepId)||StringUtils.isEmpty(this.fileFileName)){
			addActionError("参数传递错误！");
			return "error";
		}
		ITremployeeplanBO tremployeeplanBo = (ITremployeeplanBO)getBean("tremployeeplanBO");
		// A false result from deleteAttach is treated as failure.
		if(!tremployeeplanBo.deleteAttach(this.trepId, this.fileFileName)){
			addActionError("附件删除失败！");
			return "error";
		}
		addActionMessage("附件删除成功。");
		return "success";
	}
	public String getTrepId() {
		return trepId;
	}
	public void setTrepId(String trepId) {
		this.trepId = trepId;
	}
	public String getFileFileName() {
		return fileFileName;
	}
	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}
}
