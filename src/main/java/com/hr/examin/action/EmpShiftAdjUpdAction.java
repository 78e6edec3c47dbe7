/*
 * Updates the shift-adjustment request identified by aesaUpdateId through the inherited approver
 * workflow. executeInit loads the bean in update mode for that id. execute stamps the current
 * employee number and submits an update, or gm-update when the authority condition is ALL. It then
 * returns whatever result wfObjOpSingle gives.
 */
package com.hr.examin.action;

import com.hr.base.wf.attdEmpShiftAdj.AesaWfApproverAction;
import com.hr.examin.domain.AttdEmpShiftAdj;

public class EmpShiftAdjUpdAction extends AesaWfApproverAction {
	private static final long serialVersionUID = 1L;
	private AttdEmpShiftAdj aesaBean = new AttdEmpShiftAdj();
	private String aesaUpdateId;

	public String executeInit() {
		initAesaBean("update", aesaBean, aesaUpdateId);
		return SUCCESS;
	}

	public String execute() {
		String operate = "update";

		// Get the authority of action
		String auth = this.authorityCondition;
		if ("ALL".equals(auth)) {
			// change the operate to gm-update
			operate = "gm-update";
		}

		// set employee number[currentEmpNo] into bean.
		aesaBean.setCurrentEmpNo(this.getCurrentEmpNo());

		String result = wfObjOpSingle(operate, aesaBean, aesaUpdateId);
		return result;
		
	}

	public AttdEmpShiftAdj getAesaBean() {
		return aesaBean;
	}

	// 当前的ID
	public String getAesaUpdateId() {
		return aesaUpdateId;
	}

	public void setAesaBean(AttdEmpShiftAdj aesaBean) {
		this.aesaBean = aesaBean;
	}

	public void setAesaUpdateId(String aesaUpdateId) {
		this.aesaUpdateId = aesaUpdateId;
	}

}
