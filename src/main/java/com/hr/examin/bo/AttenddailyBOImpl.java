/*
 * Builds the daily attendance records that are shown or exported for a set of employees. The
 * employees are first reloaded in the page's sort order, and paged unless the request is an
 * export. AttendDailyHandler then computes the records for the date range. DefaultFilter keeps
 * only those that match searchType. The result is sorted by the employee's position in the
 * reloaded list, then by date.
 */
package com.hr.examin.bo;

import com.hr.base.BaseAction;
import com.hr.examin.bo.interfaces.IAttenddailyBO;
import com.hr.examin.dao.interfaces.IAttenddailyDAO;
import com.hr.examin.shift.AttendDailyHandler;
import com.hr.examin.shift.DefaultFilter;
import com.hr.examin.shift.ExceptionDataFilter;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class AttenddailyBOImpl implements IAttenddailyBO {

	private IAttenddailyDAO attenddailyDAO;

	@SuppressWarnings("unchecked")
	public List<AttendDailyMemory> searchAttenddaily(List<Employee> empList, Pager page, String searchOrExport,
			Date startDate, Date endDate, int searchType) {
		if (empList == null || empList.isEmpty()) {
			return new ArrayList<AttendDailyMemory>();
		}
		List<Employee> emps = empList;
		// Without a pager the list is used as given, with no reordering and no paging.
		if (page != null) {
			// 按页面的排序（如 "empDistinctNo-up"）重新查出这些员工；查询时按员工分页，导出时取全部
			List<String> empIds = new ArrayList<String>();
			for (Employee emp : empList) {
				empIds.add(emp.getId());
			}
			DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
			dc.add(Restrictions.in(Employee.PROP_ID, empIds));
			BaseAction.addOrders(dc, page, Employee.PROP_EMP_DISTINCT_NO + "-up");
			if ("export".equals(searchOrExport) || "mergeExport".equals(searchOrExport)) {
				// Both export modes fetch every employee so the file is complete.
				emps = attenddailyDAO.findByCriteria(dc);
			} else {
				page.splitPage(dc);
				emps = attenddailyDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
			}
		}

		List<AttendDailyMemory> records = new AttendDailyHandler().generateRecords(
				new Date[] { startDate, endDate }, emps);

		ExceptionDataFilter filter = new DefaultFilter();
		List<AttendDailyMemory> result = new ArrayList<AttendDailyMemory>();
		for (AttendDailyMemory record : records) {
			// searchType is passed to the filter unchanged, and records it rejects are dropped.
			if (filter.doFilter(record, Integer.valueOf(searchType))) {
				result.add(record);
			}
		}

		// 计算结果按日期再按员工排列，这里改为按员工（emps 的顺序）再按日期
		final Map<String, Integer> empOrder = new HashMap<String, Integer>();
		for (int i = 0; i < emps.size(); i++) {
			empOrder.put(emps.get(i).getId(), Integer.valueOf(i));
		}
		Collections.sort(result, new Comparator<AttendDailyMemory>() {
			public int compare(AttendDailyMemory a, AttendDailyMemory b) {
				int c = empOrder.get(a.getEmpId()).compareTo(empOrder.get(b.getEmpId()));
				return c != 0 ? c : a.getExaminDate().compareTo(b.getExaminDate());
			}
		});
		return result;
	}

	@SuppressWarnings("unchecked")
	public List<Employee> searchEmployee(DetachedCriteria dc) {
		return attenddailyDAO.findByCriteria(dc);
	}

	public IAttenddailyDAO getAttenddailyDAO() {
		return attenddailyDAO;
	}

	public void setAttenddailyDAO(IAttenddailyDAO attenddailyDAO) {
		this.attenddailyDAO = attenddailyDAO;
	}
}
