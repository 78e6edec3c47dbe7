/*
 * Imports leave requests one row at a time. Each row's employee number and leave-type name are
 * looked up, and its start and end times are matched to the employee's shift on those dates. The
 * finished request is then submitted to the leave-request workflow as a "create" operation. A row
 * that fails any lookup or shift check gets an error message with its row number and is skipped.
 * For the other rows, wfMsgSingle turns the workflow result into the amount added to the success
 * count. The returned array holds that count first and always 0 second.
 */
package com.hr.io.extend;

import com.hr.base.wf.leaverequest.LrWfApproverAction;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class ILeaveRequest extends ICheckAndInsert{
	
	LrWfApproverAction wfApprove = new LrWfApproverAction();

	@Override
	public int[] insertTransmit(List insertList,
			CommonParameters commonParas) throws Exception {

		List<Leaverequest> lrList = (List<Leaverequest>)insertList;
		Map<String, Employee> empMap = buildEmployeeNoMap();
		Map<String, Leavetype> lrMap = getLeaveTypeList();
		// Row numbers start at 1 minus getImmNoTitle and go up before each row is read. When
		// getImmNoTitle is 0, the first row is reported as 2; when it is 1, the first row is
		// reported as 1.
		int rowNum = 1 - commonParas.getInmatchModel().getImmNoTitle();
		int succResults = 0;
		for(Leaverequest lr:lrList){
			++rowNum;
			String empDistinctNo = lr.getLrEmpNo().getEmpDistinctNo();
			Employee emp = empMap.get(empDistinctNo);
			// The looked-up employee replaces the parsed one even when it is null, but the row is
			// then skipped, so a request without an employee is never submitted.
			lr.setLrEmpNo(emp);
			if(emp == null){
				commonParas.addErrorMessage("员工编号{0}不存在！", rowNum, empDistinctNo);
				continue;
			}
			String ltName = lr.getLrLtNo().getLtName();
			lr.setLrLtNo(lrMap.get(ltName));
			if(lr.getLrLtNo() == null){
				commonParas.addErrorMessage("{0}请假种类不存在！", rowNum, ltName);
				continue;
			}
			lr.setCurrentEmpNo(commonParas.getCurrEmp().getId());
			lr.setLrStartDateTime(DateUtil.formatDateToS(lr.getLrStartDate(), "yyyy-MM-dd HH:mm"));
			lr.setLrEndDateTime(DateUtil.formatDateToS(lr.getLrEndDate(), "yyyy-MM-dd HH:mm"));
			// The flag is true only when the leave type's ltApplyByDay equals 1, and it turns on
			// the segment-boundary checks below.
			lr.setApplyLRByDay(lr.getLrLtNo().getLtApplyByDay() == 1);
			IEmpshiftBo empshiftBo = (IEmpshiftBo)SpringBeanFactory.getBean("empshiftBO");
			// Both bounds are the start time, so only the shift covering that moment is fetched,
			// and only the first entry is used.
			List<Empshift> empShiftList = empshiftBo.getESList(emp,	lr.getLrStartDate(), lr.getLrStartDate());
			if(CollectionUtils.isEmpty(empShiftList)){
				commonParas.addErrorMessage("请假开始时间不在班次中！", rowNum);
				continue;
			}
			Date esDate = empShiftList.get(0).getEmpshiftDate();
			Attendshift as = empShiftList.get(0).getEmpshiftShiftNo();
			lr.setLrStartShiftDate(esDate);
			if(lr.isApplyLRByDay()){
				// The last argument is 0 for a start boundary and 1 for an end boundary (see the
				// end check below). A result of -1 means the time is not on a boundary; any other
				// result is a segment index.
				int segment = ExaminDateUtil.getSegmentInShift(lr.getLrStartDate(), esDate, as, 0);
				if(segment == -1){
					commonParas.addErrorMessage("按天请假，开始时间不是班次{0}的分段起始时间！", rowNum, as.getAttsSession());
					continue;
				}
				lr.setLrStartApm(segment);
				// The segment index picks an entry from the comma-split session description. For
				// example, segment 1 with "A,B" gives "B".
				lr.setLrStartDesc(as.getAttsSessionDesc().split(",")[segment]);
			}
			// The end time goes through the same shift lookup and boundary check as the start
			// time.
			empShiftList = empshiftBo.getESList(emp,	lr.getLrEndDate(), lr.getLrEndDate());
			if(CollectionUtils.isEmpty(empShiftList)){
				commonParas.addErrorMessage("请假结束时间不在班次中！", rowNum);
				continue;
			}
			esDate = empShiftList.get(0).getEmpshiftDate();
			as = empShiftList.get(0).getEmpshiftShiftNo();
			lr.setLrEndShiftDate(esDate);
			if(lr.isApplyLRByDay()){
				int segment = ExaminDateUtil.getSegmentInShift(lr.getLrEndDate(), esDate, as, 1);
				if(segment == -1){
					commonParas.addErrorMessage("按天请假，结束时间不是班次{0}的分段结束时间！", rowNum, as.getAttsSession());
					continue;
				}
				lr.setLrEndApm(segment);
				lr.setLrEndDesc(as.getAttsSessionDesc().split(",")[segment]);
			}
			Map<String, Object> resultMap = wfApprove.wfOpSingle("create", lr, null);
			succResults += wfMsgSingle(resultMap, commonParas, emp.getEmpName(), rowNum);
		}
		int[] result = {succResults, 0};
		return result;
	}


}
