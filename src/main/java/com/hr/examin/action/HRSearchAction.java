/*
 * Action whose execute always returns SUCCESS and does nothing else.
 */
package com.hr.examin.action;

import com.hr.base.BaseAction;

public class HRSearchAction extends BaseAction{

	private static final long serialVersionUID = 1L;

	public String execute() throws Exception {
		return SUCCESS;
	}

}
