/*
 * An action with no logic of its own: execution always returns "success".
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;

public class ProfileConfigAction extends BaseAction {

	@Override
	public String execute() throws Exception {
		return "success";
	}
	
}
