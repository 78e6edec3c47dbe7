/*
 * Action that does no work: execute always returns SUCCESS to show its view.
 */
package com.hr.examin.action;

import com.hr.base.BaseAction;

/**
 * 部长查询信息Action
 */
public class DeptSearchAction extends BaseAction{

	private static final long serialVersionUID = 1L;  
	
	public String execute() throws Exception {
		return SUCCESS;
	}	
	
}
