/*
 * Navigation action with no logic; execute always returns "success" so its mapped view is shown.
 */
package com.hr.examin.action;

import com.hr.base.BaseAction;

/*******************************************************************************
 * 导航条走到我的考勤月份(区别于页面上除“我”之外的其它模块)
 */
public class MyExaminSearchAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	public String execute() throws Exception {
		return "success";
	}

}
