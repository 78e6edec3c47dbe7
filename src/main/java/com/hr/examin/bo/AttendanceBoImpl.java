/*
 * Lists enabled departments, filtered by one department id or, when no department is given,
 * limited to the "rootid" department and its direct children. The criteria are built by adding a
 * status filter first, then the optional filters, then the ordering, and are finally run either
 * whole or as one page of the pager.
 */
package com.hr.examin.bo;

import com.hr.base.BaseAction;
import com.hr.configuration.domain.Department;
import com.hr.examin.bo.interfaces.IAttendanceBo;
import com.hr.examin.dao.interfaces.IAttendanceDAO;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class AttendanceBoImpl implements IAttendanceBo{


	private IAttendanceDAO attendanceDAO;
	

	public List<Department> findAllEnabledDepartment(Department department,
			Pager page) {
		
		
		DetachedCriteria dc = searchVehicleManage_DC();
		
		addCriteria(dc, department);
		
		// A non-null department never gets this root filter, so one whose first id token is blank
		// returns every enabled department.
		if (department == null) {
			dc.add(Restrictions.or(Restrictions.eq(Department.PROP_DEPARTMENT_PARENT_ID +".id" , "rootid"),
					Restrictions.eq(Department.PROP_ID, "rootid")));
		}
		
		// The default order spec is passed together with the pager, so sorting is applied before
		// the criteria are split or run.
		BaseAction.addOrders(dc, page, Department.PROP_ID+"-down");
		if (null != page) {
			page.splitPage(dc);
		}
	


		// Without a pager all matching departments are returned.
		if (null == page) {
			return attendanceDAO.findByCriteria(dc);
		}
		return attendanceDAO.findByCriteria(dc, page.getPageSize(),
				page.getCurrentPage());
		
		
		
	}
	
	private void addCriteria(DetachedCriteria dc,Department department){
		if(department==null)
			return;
		// The id may hold a comma-separated list and only its first trimmed token filters, e.g. "
		// d1 , d2" gives "d1"; a null id throws a NullPointerException.
		if (StringUtils.isNotEmpty(department.getId().split(",")[0].trim())) {
			dc.add(Restrictions.eq(Department.PROP_ID, department.getId().split(",")[0].trim()));
		}
		
	}
	
	private DetachedCriteria searchVehicleManage_DC() {
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		// Only departments whose status equals 1 are included, and every query in this class
		// starts from these criteria.
		dc.add(Restrictions.eq(Department.PROP_DEPARTMENT_STATUS, new Integer(1)));
		return dc;
	}
	public IAttendanceDAO getAttendanceDAO() {
		return attendanceDAO;
	}

	public void setAttendanceDAO(IAttendanceDAO attendanceDAO) {
		this.attendanceDAO = attendanceDAO;
	}
}
