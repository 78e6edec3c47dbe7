/*
 * Looks up the ids of employees under a department with one Hibernate criteria query, using
 * findByCriteria inherited from HibernateUtil.
 */
package com.hr.report.dao;

import com.hr.configuration.domain.Department;
import com.hr.hibernate.HibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;

public class ReportDAOImpl extends HibernateUtil implements IReportDAO {

	/**
	 * 部门 deptId 的员工 id（即员工编号，按工号排序）；level 为 1 时包括各级下级部门的员工。deptId 为空时为全部员工。
	 */
	public List subEmpNos(String deptId, Integer level) {
		// BaseCrit.addDeptDC applies the department and level filter to the two properties passed.
		// Projecting only the id means the list holds ids, not Employee objects, ordered by
		// distinct number.
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		BaseCrit.addDeptDC(dc, Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO, level, new Department(deptId));
		dc.setProjection(Projections.id());
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return findByCriteria(dc);
	}
}
