package com.hr.examin.action;

import com.hr.base.BaseAction;

/*******************************************************************************
 * <b> 系统模块: 考勤系统－查询 文件名称：AllExaminSearchAction 功能说明：考勤信息查询 </b>
 ******************************************************************************/
public class AllExaminSearchAction extends BaseAction {
	private static final long serialVersionUID = 1L;

	/**
	 * 功能：这是Action的入口
	 * 
	 * @return String action
	 */
	public String execute() throws Exception {
		return SUCCESS;
	}

}
