/*
 * Stores the employee number under the session key curr_oper_no when it is non-blank; otherwise it
 * removes that key, so a blank value clears any earlier one.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;

public class CreateBasicInfo extends BaseAction {

	private String empNo;

	public String execute() throws Exception {
		if (empNo != null && empNo.trim().length() > 0) {
			getSession().setAttribute("curr_oper_no", empNo);
		} else {
			getSession().removeAttribute("curr_oper_no");
		}
		return SUCCESS;
	}

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

}
