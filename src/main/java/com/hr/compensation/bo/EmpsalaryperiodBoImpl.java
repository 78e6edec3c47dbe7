/*
 * Reads and filters monthly pay periods; each month has one company-wide row with a null
 * department plus optional rows per department. Company-row lookups go through loadEspdStatusYear
 * and department lookups through findDeptPeriods. The two "can" methods combine them: isLocked
 * checks the company row for status 3 first and returns nothing if that status is set. A null or
 * empty department list, or an empty status array, gives an empty result instead of an
 * unrestricted query.
 */
package com.hr.compensation.bo;

import com.hr.compensation.dao.IEmpsalaryperiodDAO;
import com.hr.compensation.domain.Empsalaryperiod;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class EmpsalaryperiodBoImpl implements IEmpsalaryperiodBo {

	/** 已初始化，可修改、可重新初始化 */
	public static final Integer STATUS_INIT = Integer.valueOf(0);
	/** 已封账 */
	public static final Integer STATUS_LOCKED = Integer.valueOf(3);

	private IEmpsalaryperiodDAO empsalaryperiodDAO;

	public Integer getEspdStatusNew(String yearmonth) {
		Empsalaryperiod espd = loadEspdStatus(yearmonth);
		// Returns null both when the month has no company row and when that row's status is null.
		return espd == null ? null : espd.getEspdStatus();
	}

	public Empsalaryperiod loadEspdStatus(String yearmonth) {
		return loadEspdStatusYear(yearmonth, null);
	}

	@SuppressWarnings("unchecked")
	public Empsalaryperiod loadEspdStatusYear(String yearmonth, Integer[] status) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryperiod.class);
		dc.add(Restrictions.eq(Empsalaryperiod.PROP_ESPD_YEARMONTH, yearmonth));
		// isNull keeps department rows out so only the company row can match; if several company
		// rows exist, the first one returned is used.
		dc.add(Restrictions.isNull(Empsalaryperiod.PROP_ESPD_DEPT_LOC));
		if (status != null) {
			// An empty status array matches nothing, so null is returned without querying; a null
			// array means any status.
			if (status.length == 0) {
				return null;
			}
			dc.add(Restrictions.in(Empsalaryperiod.PROP_ESPD_STATUS, status));
		}
		List<Empsalaryperiod> list = empsalaryperiodDAO.findByCriteria(dc);
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Empsalaryperiod> getEmpsalaryperiodBydeptIds(String yearmonth, String[] deptIds) {
		return findDeptPeriods(yearmonth, deptIds, null);
	}

	public List<Empsalaryperiod> getEmpsalaryperiodBydeptIds(String yearmonth, String[] deptIds, int status) {
		// The single status is wrapped in an array so every overload shares findDeptPeriods.
		return findDeptPeriods(yearmonth, deptIds, new Integer[] { Integer.valueOf(status) });
	}

	public List<Empsalaryperiod> getEmpsalaryperiodBystatus(String yearmonth, String[] deptIds, Integer status) {
		return findDeptPeriods(yearmonth, deptIds, new Integer[] { status });
	}

	public List<Empsalaryperiod> getEmpsalaryperiodBystatus(String yearmonth, String[] deptIds, Integer[] status) {
		return findDeptPeriods(yearmonth, deptIds, status);
	}

	@SuppressWarnings("unchecked")
	public List<String> getEspByyearmonth(String yearmonth) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryperiod.class);
		dc.add(Restrictions.eq(Empsalaryperiod.PROP_ESPD_YEARMONTH, yearmonth));
		dc.add(Restrictions.isNotNull(Empsalaryperiod.PROP_ESPD_DEPT_LOC));
		// The distinct projection returns each department id once, and isNotNull leaves the
		// company row out.
		dc.setProjection(Projections.distinct(Projections.property(Empsalaryperiod.PROP_ESPD_DEPT_LOC)));
		return empsalaryperiodDAO.findByCriteria(dc);
	}

	public List<String> getEspdByDept(String[] deptIds, String yearmonth) {
		List<String> result = new ArrayList<String>();
		for (Empsalaryperiod espd : findDeptPeriods(yearmonth, deptIds, null)) {
			// Repeated department ids are dropped while the order the query returned is kept.
			if (!result.contains(espd.getEspdDeptLoc())) {
				result.add(espd.getEspdDeptLoc());
			}
		}
		return result;
	}

	public String[] updateEspCanInit(String yearmonth, String[] deptIds) {
		// A locked month allows no initialization at all, whatever the departments' own statuses
		// are.
		if (isLocked(yearmonth) || deptIds == null) {
			return new String[0];
		}
		// 已提交、已审核的部门不能重新初始化
		Set<String> result = new LinkedHashSet<String>();
		// Starts from all requested departments because one with no period yet may be initialized;
		// the LinkedHashSet keeps the caller's order and drops duplicates.
		for (String deptId : deptIds) {
			result.add(deptId);
		}
		for (Empsalaryperiod espd : findDeptPeriods(yearmonth, deptIds, null)) {
			// Example: deptIds A, B, C with periods A=0 and B=1 and none for C gives A and C.
			if (!STATUS_INIT.equals(espd.getEspdStatus())) {
				result.remove(espd.getEspdDeptLoc());
			}
		}
		return result.toArray(new String[result.size()]);
	}

	public String[] updateEspCanUpd(String yearmonth, String[] deptIds, Integer[] status) {
		if (isLocked(yearmonth)) {
			return new String[0];
		}
		Set<String> result = new LinkedHashSet<String>();
		// Unlike updateEspCanInit, only departments that already have a period in one of the given
		// statuses are returned; a null status means any status.
		for (Empsalaryperiod espd : findDeptPeriods(yearmonth, deptIds, status)) {
			result.add(espd.getEspdDeptLoc());
		}
		return result.toArray(new String[result.size()]);
	}

	public void saveOrupdateObject(Empsalaryperiod espd) {
		empsalaryperiodDAO.saveOrupdate(espd);
	}

	public void updateConfirmSubmitBydept(Integer status, List<Empsalaryperiod> list) {
		for (Empsalaryperiod espd : list) {
			// The statuses are changed in memory and then saved together; the old status is not
			// checked, so whoever calls this decides which changes are allowed.
			espd.setEspdStatus(status);
		}
		empsalaryperiodDAO.saveOrupdate(list);
	}

	/**
	 * 该月的公司级期间已封账。
	 */
	private boolean isLocked(String yearmonth) {
		// A month with no company row counts as not locked.
		return STATUS_LOCKED.equals(getEspdStatusNew(yearmonth));
	}

	/**
	 * deptIds 中各部门在该月的期间，status 不为 null 时限状态；deptIds 为空时为空列表。
	 */
	@SuppressWarnings("unchecked")
	private List<Empsalaryperiod> findDeptPeriods(String yearmonth, String[] deptIds, Integer[] status) {
		if (deptIds == null || deptIds.length == 0 || (status != null && status.length == 0)) {
			return new ArrayList<Empsalaryperiod>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryperiod.class);
		dc.add(Restrictions.eq(Empsalaryperiod.PROP_ESPD_YEARMONTH, yearmonth));
		// Restricting by deptIds also leaves out the company row, whose department is null.
		dc.add(Restrictions.in(Empsalaryperiod.PROP_ESPD_DEPT_LOC, deptIds));
		if (status != null) {
			dc.add(Restrictions.in(Empsalaryperiod.PROP_ESPD_STATUS, status));
		}
		return empsalaryperiodDAO.findByCriteria(dc);
	}

	public IEmpsalaryperiodDAO getEmpsalaryperiodDAO() {
		return empsalaryperiodDAO;
	}

	public void setEmpsalaryperiodDAO(IEmpsalaryperiodDAO empsalaryperiodDAO) {
		this.empsalaryperiodDAO = empsalaryperiodDAO;
	}
}
