/*
 * Contract for saving a batch of workflow records and for reading one record's workflow object.
 */
package com.hr.base.bo;

import com.hr.base.wf.AbstractWorkflow;

import java.util.Map;

public interface IEmpApproverBo {

	public Map<String,StringBuffer> saveOrUpdateFlowData(Object... objList);
	public AbstractWorkflow getWorkflow(Object obj);
}
