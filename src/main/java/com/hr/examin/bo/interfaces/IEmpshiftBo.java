package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.profile.domain.Employee;
import com.hr.report.action.examin.EmpExaminReportBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 员工排班：某员工某天上的班次（Empshift）；没有排班记录的日子为休息日。
 */
public interface IEmpshiftBo {

	/**
	 * 保存 updateList（新增或更新），删除 deleteList 中已保存过的排班。
	 */
	public void batchSaveEmpshift(List<Empshift> updateList, List<Empshift> deleteList);

	/**
	 * 删除排班；未保存过的（没有 id）不处理。
	 */
	public void deleteEmpshift(Empshift empshift);

	/**
	 * 报表用的排班：日期在统计开始、结束日期之间、有班次的排班，按报表条件过滤员工的部门、员工及其状态；
	 * 选了班次统计方式（shiftType）时只取班次名称在 scheduleNames（";" 分隔）中的。
	 */
	public List<Empshift> getAllESForReport(EmpExaminReportBean searchBean);

	/**
	 * 员工 date 这天（只看日期部分）的班次；这天没有排班时为默认班次（启用的班次中按名称排的第一个），
	 * 一个班次都没有时为 null。返回的是副本，调用者可以修改它。
	 */
	public Attendshift getESByDate(Employee emp, Date date);

	/**
	 * 员工 date 这天（只看日期部分）排的班次，没有排班时为 null。
	 */
	public Attendshift getESByDateAccurate(Employee emp, Date date);

	/**
	 * 同 getESByDate，并把班次的 shiftDate 设为这天（"yyyy-MM-dd"），供页面的日期选择使用。
	 */
	public Attendshift getESByDateForDateSelector(Employee emp, Date date);

	/**
	 * 班次时间与 startTime 到 endTime（含两端；两者相同时即包含该时刻）相交的排班，按日期排序。
	 */
	public List<Empshift> getESList(Employee emp, Date startTime, Date endTime);

	/**
	 * 日期在 startDate 到 endDate（含两端）之间、有班次的排班，按日期排序。
	 */
	public List<Empshift> getESListDay(Employee emp, Date startDate, Date endDate);

	/**
	 * 员工 date 这天的排班记录（带出班次）。
	 */
	public List<Empshift> getEmpshiftList(Employee emp, Date date);

	/**
	 * 这些员工在 startDate 到 endDate 之间每天排的班次，以员工 id + "yyyy-MM-dd" 为键；休息日没有键。
	 */
	public Map<String, Attendshift> provideEmpShiftData(List<Employee> empList, Date startDate, Date endDate);

	/**
	 * 保存排班（新增或更新）。
	 */
	public void updateEmpshift(Empshift empshift);

	/**
	 * 检查新排班 newEmpshifts 是否与同一员工前一天、后一天的班次时间重叠；existEmpshiftMap 为已知的
	 * 现有排班（员工 id + "yyyy-MM-dd" 为键），其中没有的日子从数据库读取并补入。返回冲突说明，无冲突时为空列表。
	 */
	public List<String> validateShift(List<Empshift> newEmpshifts, Map<String, Empshift> existEmpshiftMap);
}
