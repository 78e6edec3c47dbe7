/*
 * Counts and settles pay-adjustment plans that are waiting to take effect in a given month.
 * submitDC builds the one query both paths share: status 11, effective date within the month, and
 * optionally the employee's department. The count methods run that query as a row count, and the
 * update methods load the matches and set each to status 12. The department overloads return 0 or
 * do nothing for a null or empty deptIds, so an empty department selection never widens to the
 * whole company.
 */
package com.hr.compensation.bo;

import com.hr.compensation.dao.IEmpsalaryadjDAO;
import com.hr.compensation.domain.Empsalaryadj;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;

import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;

/**
 * 调薪计划。调薪计划状态 esaStatus：11 待调整（已批准、等本月薪资初始化时生效，首页提示“本月有N个员工需要调整薪资”
 * 数的就是它），12 已调整（薪资初始化已把它算进当月薪资）。
 */
public class CompaplanBoImpl implements ICompaplanBo {

	/** 待调整：已提交给薪资、等待生效 */
	public static final Integer STATUS_SUBMIT = Integer.valueOf(11);
	/** 已调整：已计入薪资 */
	public static final Integer STATUS_ADJUSTED = Integer.valueOf(12);

	private IEmpsalaryadjDAO empsalaryadjDAO;

	@SuppressWarnings("unchecked")
	public <T> List<T> getObjects(Class<T> clazz, String[] fetch) {
		// The criteria is built for whatever class is passed, so this lookup goes through the
		// adjustment DAO for any entity type, and each fetch path is loaded in the same query by a
		// join.
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		if (fetch != null) {
			for (String prop : fetch) {
				dc.setFetchMode(prop, FetchMode.JOIN);
			}
		}
		return empsalaryadjDAO.findByCriteria(dc);
	}

	public int searchCompaplanSubmitStatus(String yearMonth) {
		return empsalaryadjDAO.findRowCountByCriteria(submitDC(yearMonth, null));
	}

	public int searchCompaplanSubmitStatus(String yearMonth, String[] deptIds) {
		if (deptIds == null || deptIds.length == 0) {
			return 0;
		}
		return empsalaryadjDAO.findRowCountByCriteria(submitDC(yearMonth, deptIds));
	}

	public void updateCompaplanForSlary(String yearMonth, String empNo) {
		// empNo is not read; passing null deptIds makes submitDC add no department filter, so
		// every matching plan in the month is updated.
		updateStatus(submitDC(yearMonth, null));
	}

	public void updateCompaplanForSlary(String yearMonth, String empNo, String[] deptIds) {
		if (deptIds == null || deptIds.length == 0) {
			return;
		}
		updateStatus(submitDC(yearMonth, deptIds));
	}

	/**
	 * 调薪计划没有记录操作人的字段，所以只改状态。
	 */
	@SuppressWarnings("unchecked")
	private void updateStatus(DetachedCriteria dc) {
		// The plans are loaded and changed one by one, then saved as a list through the DAO.
		List<Empsalaryadj> list = empsalaryadjDAO.findByCriteria(dc);
		for (Empsalaryadj esa : list) {
			esa.setEsaStatus(STATUS_ADJUSTED);
		}
		empsalaryadjDAO.saveOrupdate(list);
	}

	/**
	 * 待调整、生效日期在 yearMonth 这个月内的调薪计划；deptIds 不为 null 时限员工所在部门。
	 */
	private DetachedCriteria submitDC(String yearMonth, String[] deptIds) {
		// Stripping dashes turns both "yyyy-MM" and "yyyyMM" into "yyyyMM" before the first and
		// last day of the month are derived.
		String ym = yearMonth.replaceAll("-", "");
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryadj.class);
		// The alias "emp" lets the department filter below reach the employee's department id.
		dc.createAlias(Empsalaryadj.PROP_ESA_EMPNO, "emp");
		BaseCrit.addDC(dc, Empsalaryadj.PROP_ESA_STATUS, "eq", new Integer[] { STATUS_SUBMIT });
		BaseCrit.addDCDateRange(dc, Empsalaryadj.PROP_ESA_EFFDATE_PRO, DateUtil.convYMToMonFirst(ym),
				DateUtil.convYMToMonEnd(ym));
		if (deptIds != null) {
			BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_DEPT_NO + ".id", "in", deptIds);
		}
		return dc;
	}

	public IEmpsalaryadjDAO getEmpsalaryadjDAO() {
		return empsalaryadjDAO;
	}

	public void setEmpsalaryadjDAO(IEmpsalaryadjDAO empsalaryadjDAO) {
		this.empsalaryadjDAO = empsalaryadjDAO;
	}
}
