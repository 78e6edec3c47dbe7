/*
 * Imports overtime requests one row at a time. Each row's employee number and overtime-type name
 * are looked up, and the request is submitted to the overtime workflow as a "create" operation. A
 * row whose employee or type is unknown gets an error message with its row number and is not
 * submitted. The returned array holds the success count from wfMsgSingle, then 0.
 */
package com.hr.io.extend;

import com.hr.base.wf.overtimerequest.OrWfApproverAction;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetype;
import com.hr.profile.domain.Employee;

import java.util.List;
import java.util.Map;

public class IOvertimeRequest extends ICheckAndInsert{
	
	OrWfApproverAction wfApprove = new OrWfApproverAction();

	@Override
	public int[] insertTransmit(List insertList,
			CommonParameters commonParas) throws Exception {
		List<Overtimerequest> orList = (List<Overtimerequest>)insertList;
		Map<String, Employee> empMap = buildEmployeeNoMap();
		Map<String, Overtimetype> otMap = getOvertimeTypeList();
		// The first data row is reported as 2 when getImmNoTitle is 0, and as 1 when it is 1.
		int rowNum = 1 - commonParas.getInmatchModel().getImmNoTitle();
		int succResults = 0;
		for(Overtimerequest or:orList){
			++rowNum;
			Employee emp = empMap.get(or.getOrEmpNo().getEmpDistinctNo());
			if(emp == null){
				commonParas.addErrorMessage("员工编号"+or.getOrEmpNo().getEmpDistinctNo()+"不存在！", rowNum);
				continue;
			}
			or.setOrEmpNo(emp);
			or.setCurrentEmpNo(commonParas.getCurrEmp().getId());
			// The request carries the single employee's id as its employee-id value.
			or.setEmpIds(emp.getId());
			String otName = or.getOrOtNo().getOtName();
			// A type name missing from the lookup is reported as an error and nothing is submitted
			// for that row.
			if(otMap.containsKey(otName)){
				or.setOrOtNo(otMap.get(otName));
				Map<String, Object> resultMap = wfApprove.wfOpSingle("create", or, null);
				succResults += wfMsgSingle(resultMap, commonParas, emp.getEmpName(), rowNum);
			}else{
				commonParas.addErrorMessage(otName+"加班种类不存在！", rowNum);
			}
		}
		int[] result = {succResults, 0};
		return result;
	}

}
