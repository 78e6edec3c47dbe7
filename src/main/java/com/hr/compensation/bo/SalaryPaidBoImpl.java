/*
 * Writes a month's generated pay records and summarizes them per department for approval.
 * batchInitPaidSave deletes the old pays, saves the new ones and then sets the matching period
 * rows to status 0. findNeedApprovePaids reads pays and periods, uses findColumns to learn which
 * pay column holds each summed item type for each account-set version, and builds one
 * SalaryPaidConverge per department with newRow and add. Both paths share findPeriod and
 * newPeriod, and the three DAOs must be injected through the setters before either is called.
 */
package com.hr.compensation.bo;

import com.hr.compensation.action.SalaryPaidConverge;
import com.hr.compensation.dao.IEmpsalaryacctversionDAO;
import com.hr.compensation.dao.IEmpsalarypayDAO;
import com.hr.compensation.dao.IEmpsalaryperiodDAO;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalarydatadef;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.compensation.domain.Empsalaryperiod;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.util.MyTools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class SalaryPaidBoImpl implements ISalaryPaidBo {

	/** 汇总的项目种类（esddDataType）：基本工资、税前收入、所得税、税后收入 */
	private static final Integer[] CONVERGE_TYPES = { 1, 8, 18, 19 };

	private IEmpsalarypayDAO empsalarypayDAO;
	private IEmpsalaryperiodDAO empsalaryperiodDAO;
	private IEmpsalaryacctversionDAO empsalaryacctversionDAO;

	/**
	 * 按部门初始化时删去这些部门在该月的发放，以及这次重新生成的员工在该月的发放（员工换了部门时旧部门下的那条）；
	 * 按月初始化时删去该月全部发放。再保存新的发放，并把期间设为 0：按部门时为每个部门一个期间，
	 * 另外该月还没有公司级期间时建一个（封账用）；按月时为公司级期间。
	 */
	@SuppressWarnings("unchecked")
	public void batchInitPaidSave(String yearmonth, List<Empsalarypay> payList, String[] deptIds,
			String configureInit) {
		// Any value other than "1", including null, means whole-month initialization.
		boolean byDept = "1".equals(configureInit);
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalarypay.class);
		dc.add(Restrictions.eq(Empsalarypay.PROP_ESP_YEARMONTH, yearmonth));
		if (byDept) {
			// New employee ids are collected so that an employee's old pay under a different
			// department is deleted too, leaving no second pay for that person in the month.
			List<String> empIds = new ArrayList<String>();
			for (Empsalarypay pay : payList) {
				if (pay.getEspEmpno() != null && pay.getEspEmpno().getId() != null) {
					empIds.add(pay.getEspEmpno().getId());
				}
			}
			List<String> depts = new ArrayList<String>();
			if (deptIds != null) {
				for (String deptId : deptIds) {
					depts.add(deptId);
				}
			}
			// With neither departments nor employees there is nothing to delete; dc is set to null
			// so the month-wide query, which would remove every department's pays, is not run.
			if (depts.isEmpty() && empIds.isEmpty()) {
				dc = null;
			} else if (depts.isEmpty()) {
				dc.add(Restrictions.in(Empsalarypay.PROP_ESP_EMPNO + ".id", empIds));
			} else if (empIds.isEmpty()) {
				dc.add(Restrictions.in(Empsalarypay.PROP_ESP_DEPT + ".id", depts));
			} else {
				// Example: deptIds D1 plus a new pay for E1, who is now in D2, deletes every D1
				// pay of the month and E1's pay wherever it sits.
				dc.add(Restrictions.or(Restrictions.in(Empsalarypay.PROP_ESP_DEPT + ".id", depts),
						Restrictions.in(Empsalarypay.PROP_ESP_EMPNO + ".id", empIds)));
			}
		}
		if (dc != null) {
			// Old rows are deleted before the new ones are saved, so a new pay never sits beside
			// the pay it replaces.
			List<Empsalarypay> old = empsalarypayDAO.findByCriteria(dc);
			empsalarypayDAO.deleteCollection(old);
		}
		for (Empsalarypay pay : payList) {
			// Every pay is stamped with the month so later queries on espYearmonth find it,
			// whatever the caller set.
			pay.setEspYearmonth(yearmonth);
			empsalarypayDAO.saveOrupdate(pay);
		}

		// The company row is looked up once before the branch because both modes need to know
		// whether it exists.
		Empsalaryperiod company = findPeriod(yearmonth, null);
		if (byDept) {
			if (deptIds != null) {
				for (String deptId : deptIds) {
					Empsalaryperiod espd = findPeriod(yearmonth, deptId);
					if (espd == null) {
						espd = newPeriod(yearmonth, deptId);
					}
					// An existing department period is reset to 0 whatever status it had.
					espd.setEspdStatus(Integer.valueOf(0));
					empsalaryperiodDAO.saveOrupdate(espd);
				}
			}
			// In department mode the company row is only created, never reset, so its existing
			// status is kept.
			if (company == null) {
				empsalaryperiodDAO.saveObject(newPeriod(yearmonth, null));
			}
		} else {
			if (company == null) {
				company = newPeriod(yearmonth, null);
			}
			// In month mode the company row is reset to 0 even if it already existed.
			company.setEspdStatus(Integer.valueOf(0));
			empsalaryperiodDAO.saveOrupdate(company);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Empsalarypay> findNeedApprovePaidDetails(String yearmonth) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalarypay.class);
		// Left joins keep pays whose employee or department is missing instead of dropping them
		// from the list.
		dc.createAlias(Empsalarypay.PROP_ESP_EMPNO, "emp", Criteria.LEFT_JOIN);
		dc.createAlias(Empsalarypay.PROP_ESP_DEPT, "dept", Criteria.LEFT_JOIN);
		dc.add(Restrictions.eq(Empsalarypay.PROP_ESP_YEARMONTH, yearmonth));
		dc.addOrder(Order.asc("dept.departmentName"));
		dc.addOrder(Order.asc("emp." + Employee.PROP_EMP_DISTINCT_NO));
		return empsalarypayDAO.findByCriteria(dc);
	}

	/**
	 * 各员工的帐套版本不同，同一项目种类可能在不同的列：按发放的帐套版本找出该版本中每个项目种类的列号
	 * （项目序号 esaiDataSeq 即 espColumnN 的 N），再取该列的值相加。
	 */
	@SuppressWarnings("unchecked")
	public List<SalaryPaidConverge> findNeedApprovePaids(Map<String, String> deptMap, String yearmonth) {
		List<SalaryPaidConverge> result = new ArrayList<SalaryPaidConverge>();
		if (deptMap == null || deptMap.isEmpty()) {
			return result;
		}
		List<String> deptIds = new ArrayList<String>(deptMap.keySet());

		DetachedCriteria dc = DetachedCriteria.forClass(Empsalarypay.class);
		dc.add(Restrictions.eq(Empsalarypay.PROP_ESP_YEARMONTH, yearmonth));
		// Only pays of the mapped departments are read, so a pay with no department never matches.
		dc.add(Restrictions.in(Empsalarypay.PROP_ESP_DEPT + ".id", deptIds));
		List<Empsalarypay> pays = empsalarypayDAO.findByCriteria(dc);

		// Columns are resolved once for all pays, so one item query serves every version.
		Map<String, Map<Integer, Integer>> columnsOfVersion = findColumns(pays);

		// 期间：部门自己的，没有时用公司级的
		Empsalaryperiod company = findPeriod(yearmonth, null);
		DetachedCriteria dcEspd = DetachedCriteria.forClass(Empsalaryperiod.class);
		dcEspd.add(Restrictions.eq(Empsalaryperiod.PROP_ESPD_YEARMONTH, yearmonth));
		dcEspd.add(Restrictions.in(Empsalaryperiod.PROP_ESPD_DEPT_LOC, deptIds));
		Map<String, Integer> deptStatus = new HashMap<String, Integer>();
		// These are the department periods for the month; a department missing here falls back to
		// the company status below.
		for (Empsalaryperiod espd : (List<Empsalaryperiod>) empsalaryperiodDAO.findByCriteria(dcEspd)) {
			deptStatus.put(espd.getEspdDeptLoc(), espd.getEspdStatus());
		}

		Map<String, SalaryPaidConverge> rows = new HashMap<String, SalaryPaidConverge>();
		for (Empsalarypay pay : pays) {
			// Every pay here has a department, because the query filtered on its id.
			String deptId = pay.getEspDept().getId();
			SalaryPaidConverge row = rows.get(deptId);
			if (row == null) {
				// The status is fixed when the row is first created: the department's own status,
				// even when that is null, otherwise the company's, otherwise null.
				row = newRow(deptId, deptMap.get(deptId), deptStatus.containsKey(deptId) ? deptStatus.get(deptId)
						: (company == null ? null : company.getEspdStatus()));
				rows.put(deptId, row);
			}
			// A pay is counted even when none of its amounts can be summed, so empCount can exceed
			// the number of pays behind the totals.
			row.setEmpCount(Integer.valueOf(row.getEmpCount().intValue() + 1));
			Map<Integer, Integer> columns = pay.getEspEsavId() == null ? null : columnsOfVersion.get(pay
					.getEspEsavId().getId());
			// A pay with no version, or whose version has none of the four types, leaves the
			// totals unchanged.
			if (columns == null) {
				continue;
			}
			String empId = pay.getEspEmpno() == null ? null : pay.getEspEmpno().getId();
			BigDecimal[] sums = new BigDecimal[CONVERGE_TYPES.length];
			for (int i = 0; i < CONVERGE_TYPES.length; i++) {
				Integer seq = columns.get(CONVERGE_TYPES[i]);
				// The property name comes from the sequence, so seq 3 reads EspColumn3 through
				// getDecry with the employee id; a type the version lacks leaves its sum null, and
				// add skips it.
				sums[i] = seq == null ? null : (BigDecimal) pay.getDecry("EspColumn" + seq, empId, MyTools.BIGDECIMAL);
			}
			row.setBasicSalary(add(row.getBasicSalary(), sums[0]));
			row.setIncomeBfTax(add(row.getIncomeBfTax(), sums[1]));
			row.setTax(add(row.getTax(), sums[2]));
			row.setIncomeAfTax(add(row.getIncomeAfTax(), sums[3]));
		}
		// 有自己期间但没有发放的部门也列出（发放人数 0）
		for (Map.Entry<String, Integer> e : deptStatus.entrySet()) {
			if (!rows.containsKey(e.getKey())) {
				rows.put(e.getKey(), newRow(e.getKey(), deptMap.get(e.getKey()), e.getValue()));
			}
		}

		result.addAll(rows.values());
		// Rows sort by name with null names last; rows with equal names have no set order because
		// they come out of a HashMap.
		Collections.sort(result, new Comparator<SalaryPaidConverge>() {
			public int compare(SalaryPaidConverge o1, SalaryPaidConverge o2) {
				String n1 = o1.getDeptName();
				String n2 = o2.getDeptName();
				if (n1 == null) {
					return n2 == null ? 0 : 1;
				}
				return n2 == null ? -1 : n1.compareTo(n2);
			}
		});
		return result;
	}

	private static BigDecimal add(BigDecimal sum, BigDecimal value) {
		// sum is never null here because newRow starts every total at zero; a null value is
		// skipped, so 100 plus null stays 100 and 100 plus 25.50 gives 125.50.
		return value == null ? sum : sum.add(value);
	}

	/**
	 * 发放所用的各帐套版本中，汇总的项目种类 -> 列号。
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Map<Integer, Integer>> findColumns(List<Empsalarypay> pays) {
		Map<String, Map<Integer, Integer>> result = new HashMap<String, Map<Integer, Integer>>();
		// A set, so each version is queried once however many pays use it.
		Set<String> versionIds = new HashSet<String>();
		for (Empsalarypay pay : pays) {
			if (pay.getEspEsavId() != null) {
				versionIds.add(pay.getEspEsavId().getId());
			}
		}
		// With no versions there is nothing to look up, so no item query is run.
		if (versionIds.isEmpty()) {
			return result;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryacctitems.class);
		dc.createAlias(Empsalaryacctitems.PROP_ESAI_ESDD, "esdd");
		dc.add(Restrictions.in(Empsalaryacctitems.PROP_ESAI_ESAV + ".id", versionIds));
		dc.add(Restrictions.in("esdd." + Empsalarydatadef.PROP_ESDD_DATA_TYPE, CONVERGE_TYPES));
		for (Empsalaryacctitems item : (List<Empsalaryacctitems>) empsalaryacctversionDAO.findByCriteria(dc)) {
			String versionId = item.getEsaiEsav().getId();
			Map<Integer, Integer> columns = result.get(versionId);
			if (columns == null) {
				columns = new HashMap<Integer, Integer>();
				result.put(versionId, columns);
			}
			// 同一种类有几个项目时取序号最小的
			Integer type = item.getEsaiEsdd().getEsddDataType();
			Integer seq = item.getEsaiDataSeq();
			// Example: a version with two type-1 items at sequences 5 and 2 maps type 1 to 2;
			// items without a sequence are ignored.
			if (seq != null && (!columns.containsKey(type) || columns.get(type).intValue() > seq.intValue())) {
				columns.put(type, seq);
			}
		}
		return result;
	}

	private SalaryPaidConverge newRow(String deptId, String deptName, Integer status) {
		SalaryPaidConverge row = new SalaryPaidConverge();
		row.setDeptId(deptId);
		row.setDeptName(deptName);
		// empCount starts at 0 and is raised once per pay; the totals start at zero so add can sum
		// onto them.
		row.setEmpCount(Integer.valueOf(0));
		row.setEspdStatus(status);
		row.setBasicSalary(BigDecimal.ZERO);
		row.setIncomeBfTax(BigDecimal.ZERO);
		row.setTax(BigDecimal.ZERO);
		row.setIncomeAfTax(BigDecimal.ZERO);
		return row;
	}

	/**
	 * 该月 deptId 的期间，deptId 为 null 时为公司级期间；没有时为 null。
	 */
	@SuppressWarnings("unchecked")
	private Empsalaryperiod findPeriod(String yearmonth, String deptId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryperiod.class);
		dc.add(Restrictions.eq(Empsalaryperiod.PROP_ESPD_YEARMONTH, yearmonth));
		if (deptId == null) {
			dc.add(Restrictions.isNull(Empsalaryperiod.PROP_ESPD_DEPT_LOC));
		} else {
			dc.add(Restrictions.eq(Empsalaryperiod.PROP_ESPD_DEPT_LOC, deptId));
		}
		List<Empsalaryperiod> list = empsalaryperiodDAO.findByCriteria(dc);
		// If several rows match, the first one returned is used.
		return list.isEmpty() ? null : list.get(0);
	}

	private Empsalaryperiod newPeriod(String yearmonth, String deptId) {
		Empsalaryperiod espd = new Empsalaryperiod();
		espd.setEspdYearmonth(yearmonth);
		espd.setEspdDeptLoc(deptId);
		// New periods start at 0, so a company row created in department mode is already in the
		// initialized state.
		espd.setEspdStatus(Integer.valueOf(0));
		return espd;
	}

	public IEmpsalarypayDAO getEmpsalarypayDAO() {
		return empsalarypayDAO;
	}

	public void setEmpsalarypayDAO(IEmpsalarypayDAO empsalarypayDAO) {
		this.empsalarypayDAO = empsalarypayDAO;
	}

	public IEmpsalaryperiodDAO getEmpsalaryperiodDAO() {
		return empsalaryperiodDAO;
	}

	public void setEmpsalaryperiodDAO(IEmpsalaryperiodDAO empsalaryperiodDAO) {
		this.empsalaryperiodDAO = empsalaryperiodDAO;
	}

	public IEmpsalaryacctversionDAO getEmpsalaryacctversionDAO() {
		return empsalaryacctversionDAO;
	}

	public void setEmpsalaryacctversionDAO(IEmpsalaryacctversionDAO empsalaryacctversionDAO) {
		this.empsalaryacctversionDAO = empsalaryacctversionDAO;
	}
}
