package com.hr.examin.action;

import com.hr.base.wf.overtimerequest.OrWfApproverAction;
import com.hr.examin.domain.Overtimerequest;

import org.apache.commons.lang.StringUtils;

/**
 * Creates overtime requests, one per selected employee.
 */
public class EmpOvertimeAddAction extends OrWfApproverAction{
	private static final long serialVersionUID = 1L;
	private Overtimerequest orBean = new Overtimerequest();
	private String infoMeg;

	/**
	 * Initializes the overtime request bean for creation.
	 */
	public String executeInit() throws Exception {
		initOrBean("create", orBean, null);
		return SUCCESS;
	}
	/**
	 * Submits one overtime request per selected employee to the workflow.
	 */
	
	public String execute() throws Exception {
		String operate="create";
		// Get the authority of action
		String auth = this.authorityCondition;
		if("ALL".equals(auth)) {
			// change the operate to gm-create
			operate = "gm-create";
		}
		
		// set employee number[currentEmpNo] into bean.
		orBean.setCurrentEmpNo(this.getCurrentEmpNo());
		
		// 如果员工不为空，要为每个员工创建加班申请。
		if(StringUtils.isNotEmpty(orBean.getEmpIds())){
			// Employee ids are separated by ";", e.g. "E1;E2" gives two submits.
			String []empIdArr=orBean.getEmpIds().split(";");
			for(String empNo:empIdArr){
				// The same bean is reused for each submit with only the employee id changed, so
				// every request shares the other fields.
				orBean.getOrEmpNo().setId(empNo);
				wfObjOpSingle(operate, orBean, null);
			}
		}

		return INPUT;
	}
	@Override
	public String getInfoMeg() {
		return infoMeg;
	}

	@Override
	public void setInfoMeg(String infoMeg) {
		this.infoMeg = infoMeg;
	}

	public Overtimerequest getOrBean() {
		return orBean;
	}

	public void setOrBean(Overtimerequest orBean) {
		this.orBean = orBean;
	}
	
	
}
