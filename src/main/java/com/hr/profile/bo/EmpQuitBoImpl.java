/*
 * Runs a criteria built by the caller through the quit DAO, paged unless no pager is given or
 * searchOrExport equals "export".
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpQuitDao;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public class EmpQuitBoImpl implements IEmpQuitBo {
	private IEmpQuitDao empQuitDao;

	@SuppressWarnings("unchecked")
	public List<Employee> findEmpQuit(DetachedCriteria dc, Pager page, String searchOrExport) {
		// 导出不分页
		if (page == null || "export".equals(searchOrExport)) {
			return empQuitDao.findByCriteria(dc);
		}
		page.splitPage(dc);
		return empQuitDao.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	/*******************getter and setter*****************/
	public IEmpQuitDao getEmpQuitDao() {
		return empQuitDao;
	}

	public void setEmpQuitDao(IEmpQuitDao empQuitDao) {
		this.empQuitDao = empQuitDao;
	}
}
