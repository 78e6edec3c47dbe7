package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.report.action.examin.EmpExaminReportBean;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 加班单
 */
public interface IOvertimerequestBo {

	/**
	 * 按ID读取加班单，员工、部门、加班种类、创建人、修改人一并取出；没有时为 null。
	 */
	public Overtimerequest loadOvertimerequest(String orId);

	/**
	 * 按ID读取加班单，fetch 中的关联属性一并取出；没有时为 null。
	 */
	public Overtimerequest loadOvertimerequest(String orId, String[] fetch);

	/**
	 * 按ID批量读取加班单（按编号排序），fetch 中的关联属性一并取出。
	 */
	public List<Overtimerequest> loadOvertimeRequests(String[] orIds, String[] fetch);

	/**
	 * 考勤日期在 [startDate, endDate] 内、状态在 statusArr 中的加班单，员工与加班种类一并取出；
	 * empIds 为空时不限员工。
	 */
	public List<Overtimerequest> getProcessedORs(Date startDate, Date endDate, Integer[] statusArr, String... empIds);

	/**
	 * 已处理(HR备案、HR调整)的加班单，以"员工ID+考勤日期(yyyy-MM-dd)"为键分组。
	 */
	public Map<String, List<Overtimerequest>> provideOvertimeRequestData(Date startDate, Date endDate, Set<String> empIds);

	/**
	 * 考勤报表：统计区间内已处理的加班单，按报表条件(部门、员工)过滤。
	 */
	public List<Overtimerequest> getAllORForReport(EmpExaminReportBean searchBean);

	/**
	 * 加班单所在考勤月中，该员工状态在 statusArr 中的加班小时数合计。
	 */
	public double getMonthTotal(Overtimerequest or, Integer[] statusArr);

	/**
	 * 审批额度用：考勤区间 dateArr 中，该员工其他加班单已占用的小时数（HR已接手或已处理的，以及
	 * 正等待 supPosArr 中岗位审批的），不含本加班单。
	 */
	public double loadMonthTotal(Overtimerequest or, Date[] dateArr, String[] supPosArr);

	/**
	 * 加班时间与班次的检查："SUCC" 或错误提示。
	 */
	public String orCheckShifts(Overtimerequest or);

	/**
	 * 每月加班上限的检查："SUCC" 或错误提示。
	 */
	public String checkMonthLimit(Overtimerequest or);

	/**
	 * 加班时间与该员工其他有效加班单是否重叠："SUCC" 或错误提示。
	 */
	public String orCheckTime(Overtimerequest or);

	/**
	 * 调休请假单：计算员工可调休、已用、剩余的小时数，写入请假单的显示字段。
	 */
	public void countHoursAndRemainHours(Leaverequest lr);

	/**
	 * 按工作流保存加班单（生成编号、写日志、发邮件）；返回操作结果提示。
	 */
	public Map<String, StringBuffer> saveOrUpdateFlowData(Object... objList);
}
