package com.hr.examin.bo.interfaces;

import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 每日考勤：由 AttendDailyHandler 即时计算，不保存。
 */
public interface IAttenddailyBO {

	/**
	 * empList 中员工在 startDate 到 endDate 每天的考勤结果，按员工（page 的排序，page 为 null 时按
	 * empList 的顺序）再按日期排列，只留 searchType 类型的记录（见 DefaultFilter：0 全部，1 正常，
	 * 2 异常，3 迟到，4 早退，5 旷工，6 请假，7 加班，8 备注含刷卡）。给出 page 时按员工分页，
	 * searchOrExport 为 "export" 或 "mergeExport"（导出）时不分页。
	 */
	public List<AttendDailyMemory> searchAttenddaily(List<Employee> empList, Pager page,
			String searchOrExport, Date startDate, Date endDate, int searchType);

	/**
	 * 按 dc 查询员工。
	 */
	public List<Employee> searchEmployee(DetachedCriteria dc);
}
