/*
 * An action with no logic of its own; execute simply returns SUCCESS.
 */
package com.hr.examin.action;

import com.hr.base.BaseAction;

public class ExaminshiftSearchAction extends BaseAction{
	

	private static final long serialVersionUID = 1L; 

	public String execute() throws Exception {  
		return SUCCESS;
	}
}
