/*
 * Creates a shift-adjustment request through the approver workflow inherited from
 * AesaWfApproverAction. executeInit prepares aesaBean in create mode, then fills attendShiftList
 * from the bean's employee id, so the list stays null until executeInit runs. execute stamps the
 * current employee number and submits the bean as create, or gm-create when the authority
 * condition is ALL. getShiftByDate is a separate lookup that resolves one employee's shift id for
 * one date.
 */
package com.hr.examin.action;

import com.hr.base.wf.attdEmpShiftAdj.AesaWfApproverAction;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.examin.domain.Attendshift;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.util.Date;
import java.util.List;

public class EmpShiftAdjAddAction extends AesaWfApproverAction {
	private static final long serialVersionUID = 1L;
	private AttdEmpShiftAdj aesaBean = new AttdEmpShiftAdj();
	private List<Attendshift> attendShiftList;
	
	public String executeInit() {
		initAesaBean("create", aesaBean, null);
		attendShiftList = getAttendShiftList(aesaBean.getAesaEmpNo().getId());
		return SUCCESS;
	}
	
	public String execute() {
		String operate = "create";
		// Get the authority of action
		String auth = this.authorityCondition;
		if ("ALL".equals(auth)) {
			// change the operate to gm-create
			operate = "gm-create";
		}

		// set employee number[currentEmpNo] into bean.
		aesaBean.setCurrentEmpNo(this.getCurrentEmpNo());

		wfObjOpSingle(operate, aesaBean, null);
		// INPUT is returned whatever wfObjOpSingle produced.
		return INPUT;
	}
	
	// Returns the id of the employee's shift on the given date, or "" if none applies.
	public String getShiftByDate(String shiftDateStr, String empId) {
		Date shiftDate = DateUtil.parseDateByFormat(shiftDateStr, "yyyy-MM-dd");
		String shiftId = "";
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		Employee emp = empBo.loadEmp(empId, null);

		// Only an employee whose shift type equals 3 gets a lookup; any other type returns the
		// empty id.
		if (!emp.getEmpShiftType().equals(3)) {
			return shiftId;
		} else {
			IEmpshiftBo empshiftBo = (IEmpshiftBo) getBean("empshiftBO");
			Attendshift as = empshiftBo.getESByDateAccurate(emp, shiftDate);

			if (null != as) {
				shiftId = as.getId();
			}
		}
		return shiftId;
	}

	public AttdEmpShiftAdj getAesaBean() {
		return aesaBean;
	}

	public void setAesaBean(AttdEmpShiftAdj aesaBean) {
		this.aesaBean = aesaBean;
	}

	public List<Attendshift> getAttendShiftList() {
		return attendShiftList;
	}

	public void setAttendShiftList(List<Attendshift> attendShiftList) {
		this.attendShiftList = attendShiftList;
	}

}
