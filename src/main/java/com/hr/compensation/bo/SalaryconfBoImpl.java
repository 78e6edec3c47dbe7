/*
 * Queries employee salary configurations with criteria built by the caller, either all rows at
 * once or one page at a time.
 */
package com.hr.compensation.bo;

import com.hr.compensation.dao.IEmpsalaryconfigDAO;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public class SalaryconfBoImpl implements ISalaryconfBo {

	private IEmpsalaryconfigDAO empsalaryconfigDAO;

	@SuppressWarnings("unchecked")
	public List<Empsalaryconfig> findConfig(DetachedCriteria dc, Pager page) {
		if (page == null) {
			return empsalaryconfigDAO.findByCriteria(dc);
		}
		// splitPage runs first so the pager holds the total row count before the page slice is
		// fetched with its page size and current page.
		page.splitPage(dc);
		return empsalaryconfigDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	public IEmpsalaryconfigDAO getEmpsalaryconfigDAO() {
		return empsalaryconfigDAO;
	}

	public void setEmpsalaryconfigDAO(IEmpsalaryconfigDAO empsalaryconfigDAO) {
		this.empsalaryconfigDAO = empsalaryconfigDAO;
	}
}
