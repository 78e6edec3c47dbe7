package com.hr.profile.bo;

import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工离职业务处理
 */
public interface IEmpQuitBo {
	/**
	 * 按条件（员工的条件，调用者限定离职状态等）查询离职员工。page 为 null 或 searchOrExport 为 "export"
	 * 时返回全部，否则分页。
	 */
	public List<Employee> findEmpQuit(DetachedCriteria dc, Pager page, String searchOrExport);
}
