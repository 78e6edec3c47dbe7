/*
 * Moves several employees to one new position in a single call. The comma-separated ids string is
 * split, so "a,b" gives two ids. These are passed to the empBo bean's batchTransfer together with
 * the transfer record, the target position id and the current user's employee number.
 */
package com.hr.profile.action;

import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emptransfer;
import com.hr.profile.domain.Position;

import java.util.List;

/**
 * 职员异动批次动作
 */
public class BatchTransfer extends ProfileAction {

	private Emptransfer transfer;

	private Position newPosition;

	private String ids;

	private Employee emp;

	public String execute() throws Exception {
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");

		List<String> errors = empBo.batchTransfer(transfer, newPosition.getId(),
				ids.split(","), getCurrentEmpNo());

		if (!errors.isEmpty()) {
			addErrorInfo(errors);
		} else {
			addSuccessInfo(msgTransferBatchSuccess);
		}
		// SUCCESS is returned in both branches, so failures surface only through the added error
		// messages.
		return SUCCESS;
	}

	public Emptransfer getTransfer() {
		return transfer;
	}

	public void setTransfer(Emptransfer transfer) {
		this.transfer = transfer;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	public Employee getEmp() {
		return emp;
	}

	public void setEmp(Employee emp) {
		this.emp = emp;
	}

	public Position getNewPosition() {
		return newPosition;
	}

	public void setNewPosition(Position newPosition) {
		this.newPosition = newPosition;
	}
}
