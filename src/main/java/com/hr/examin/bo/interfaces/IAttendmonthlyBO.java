package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Attendmonthly;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.domain.Employee;
import com.hr.report.action.examin.EmpExaminReportBean;
import com.hr.util.Pager;

import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 月考勤汇总。
 */
public interface IAttendmonthlyBO {

	/**
	 * 报表用的月考勤记录：考勤年月在统计开始、结束日期所在的考勤月之间（monthSum 为考勤月结设置
	 * sys.examin.month.sum），按报表条件过滤记录上的部门、员工及其状态。
	 */
	public List<Attendmonthly> getAllAttmForReport(EmpExaminReportBean searchBean, String monthSum);

	/**
	 * startYearMonth 到 endYearMonth（"yyyyMM"，含两端）之间已封账（已有月考勤记录）的年月，升序。
	 */
	public List<String> getClosedPeriod(String startYearMonth, String endYearMonth);

	/**
	 * 为每个员工建一条 yearMonth 月的空汇总（各数值为 0，部门、地区、用工形式、职位取员工当前的），
	 * 以员工 id 为键，按 empList 的顺序。
	 */
	public Map<String, Attendmonthly> initAttendMonthlyMap(List<Employee> empList, String yearMonth);

	/**
	 * 按 dc 查询月考勤；page 为 null 时返回全部，否则返回 page 的当前页（dc 已由调用者 splitPage）。
	 */
	public List<Attendmonthly> searchAttendmonthly(Pager page, DetachedCriteria dc);

	/**
	 * 把每日考勤结果累加到 attmMap（以员工 id 为键）中对应员工的月汇总；attmMap 中没有的员工跳过。
	 */
	public void summaryDailyToMonthData(Map<String, Attendmonthly> attmMap, List<AttendDailyMemory> dailyList);
}
