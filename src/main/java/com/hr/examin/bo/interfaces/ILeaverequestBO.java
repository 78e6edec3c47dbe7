package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Leaverequest;
import com.hr.report.action.examin.EmpExaminReportBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 请假单
 */
public interface ILeaverequestBO {

	/**
	 * 按ID读取请假单，员工、部门、假期种类、创建人、修改人一并取出；没有时为 null。
	 */
	public Leaverequest loadLeaverequest(String lrId);

	/**
	 * 按ID读取请假单，fetch 中的关联属性一并取出；没有时为 null。
	 */
	public Leaverequest loadOneLeaverequest(String lrId, String[] fetch);

	/**
	 * 按ID批量读取请假单（按编号排序），fetch 中的关联属性一并取出。
	 */
	public List<Leaverequest> loadLeaveRequests(String[] lrIds, String[] fetch);

	/**
	 * 考勤日期区间 [startDate, endDate] 内（按请假的开始、结束考勤日期）状态在 statusArr 中的请假单，
	 * 员工与假期种类一并取出；empIds 为空时不限员工。
	 */
	public List<Leaverequest> getProcessedLRs(Date startDate, Date endDate, Integer[] statusArr, String... empIds);

	/**
	 * 考勤报表：统计区间内已处理(HR备案、HR调整)的请假单，按报表条件(部门、员工)过滤。
	 */
	public List<Leaverequest> getAllLRForReport(EmpExaminReportBean searchBean);

	/**
	 * 按工作流保存请假单（生成编号、写日志、发邮件），并保存调休使用记录的变化；返回操作结果提示。
	 */
	public Map<String, StringBuffer> saveOrUpdateFlowData(Object... objList);
}
