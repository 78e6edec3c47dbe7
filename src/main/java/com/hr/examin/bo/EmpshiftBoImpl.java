/*
 * Reads, saves and checks employee shift schedules. findEmpshifts is the core read: it loads
 * stored schedules with their shifts for a set of employees and a date range, drops rest days,
 * fills unscheduled working days with unsaved copies of the default shift, and sorts by date.
 * getESList, getESListDay and provideEmpShiftData build on it. Single-day lookups fall back to the
 * default shift and return copies that callers may edit. validateShift compares each new schedule
 * with the previous and next day to report overlapping shifts, loading neighbours it lacks and
 * caching them in the caller's map.
 */
package com.hr.examin.bo;

import com.hr.configuration.domain.Department;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.dao.interfaces.IEmpshiftDAO;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leavecalendar;
import com.hr.profile.domain.Employee;
import com.hr.report.action.examin.EmpExaminReportBean;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EmpshiftBoImpl implements IEmpshiftBo {

	private IEmpshiftDAO empshiftDAO;

	/**
	 * Saves run before deletions, and either list may be null.
	 */
	public void batchSaveEmpshift(List<Empshift> updateList, List<Empshift> deleteList) {
		if (updateList != null) {
			for (Empshift es : updateList) {
				empshiftDAO.saveOrupdate(es);
			}
		}
		if (deleteList != null) {
			for (Empshift es : deleteList) {
				deleteEmpshift(es);
			}
		}
	}

	public void deleteEmpshift(Empshift empshift) {
		// 调用者可能传来未保存过的空排班（原来就是休息日）
		if (empshift == null || StringUtils.isEmpty(empshift.getId())) {
			return;
		}
		empshiftDAO.deleteObject(Empshift.class, empshift.getId());
	}

	public void updateEmpshift(Empshift empshift) {
		empshiftDAO.saveOrupdate(empshift);
	}

	@SuppressWarnings("unchecked")
	public List<Empshift> getAllESForReport(EmpExaminReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empshift.class);
		dc.createAlias(Empshift.PROP_EMPSHIFT_EMP_NO, "emp");
		// Left join to the department, so the join itself keeps employees with no department.
		dc.createAlias("emp." + Employee.PROP_EMP_DEPT_NO, "empDept", CriteriaSpecification.LEFT_JOIN);
		// 内连接班次：休息日（没有班次）的排班不统计
		dc.createAlias(Empshift.PROP_EMPSHIFT_SHIFT_NO, "shift");
		BaseCrit.addDCDateRange(dc, Empshift.PROP_EMPSHIFT_DATE, searchBean.getStartDate(), searchBean.getEndDate());
		BaseCrit.addDC(dc, "empDept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
		BaseCrit.addDC(dc, "empDept." + Department.PROP_DEPARTMENT_STATUS, "eq",
				new Integer[] { searchBean.getSelectDeptStatus() });
		BaseCrit.addDC(dc, "emp." + Employee.PROP_ID, "in", searchBean.getSearchEmpIds());
		BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq",
				new Integer[] { searchBean.getSelectEmpStatus() });
		// Shift names are filtered only when both a shift type and names are given. Names are
		// split on semicolons, so "Day;Night" matches either name.
		if (StringUtils.isNotEmpty(searchBean.getShiftType())
				&& StringUtils.isNotEmpty(searchBean.getScheduleNames())) {
			BaseCrit.addDC(dc, "shift." + Attendshift.PROP_ATTS_NAME, "in",
					searchBean.getScheduleNames().split(";"));
		}
		dc.addOrder(Order.asc(Empshift.PROP_EMPSHIFT_DATE));
		return empshiftDAO.findByCriteria(dc);
	}

	public Attendshift getESByDate(Employee emp, Date date) {
		// Falls back to the default shift when the day has no shift, and returns a copy in both
		// cases. Returns null when there is no enabled shift at all.
		Attendshift as = getESByDateAccurate(emp, date);
		if (as == null) {
			as = getDefaultShift();
		}
		return copyShift(as);
	}

	public Attendshift getESByDateAccurate(Employee emp, Date date) {
		// Returns the shift of the first schedule in query order that has one, passing over
		// rest-day schedules.
		for (Empshift es : getEmpshiftList(emp, date)) {
			if (es.getEmpshiftShiftNo() != null) {
				return es.getEmpshiftShiftNo();
			}
		}
		return null;
	}

	public Attendshift getESByDateForDateSelector(Employee emp, Date date) {
		Attendshift as = getESByDate(emp, date);
		if (as != null) {
			// Only the returned copy gets the shift date, because getESByDate always builds a new
			// object.
			as.setShiftDate(DateUtil.formatDate(date));
		}
		return as;
	}

	public List<Empshift> getESList(Employee emp, Date startTime, Date endTime) {
		// 前一天的班次可能跨过零点，所以从前一天查起
		Date startDay = DateUtil.dateAdd(DateUtil.convDateTimeToDate(startTime), -1);
		Date endDay = DateUtil.convDateTimeToDate(endTime);
		List<Empshift> result = new ArrayList<Empshift>();
		for (Empshift es : findEmpshifts(Collections.singletonList(emp), startDay, endDay)) {
			// The shift is never null here, because findEmpshifts drops rest days. Example: a
			// 22:00–06:00 shift on the previous day is kept for a range starting at 05:00.
			Date[] span = ExaminDateUtil.getShiftArr(es.getEmpshiftDate(), es.getEmpshiftShiftNo().getAttsSession());
			// 班次的上班时间不晚于 endTime 且下班时间不早于 startTime 即相交
			if (!span[0].after(endTime) && !span[1].before(startTime)) {
				result.add(es);
			}
		}
		return result;
	}

	public List<Empshift> getESListDay(Employee emp, Date startDate, Date endDate) {
		// Unlike getESList, this works in whole days, with no extra day before the range and no
		// check of shift times.
		return findEmpshifts(Collections.singletonList(emp), DateUtil.convDateTimeToDate(startDate),
				DateUtil.convDateTimeToDate(endDate));
	}

	@SuppressWarnings("unchecked")
	public List<Empshift> getEmpshiftList(Employee emp, Date date) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empshift.class);
		dc.setFetchMode(Empshift.PROP_EMPSHIFT_SHIFT_NO, FetchMode.JOIN);
		// Queries one employee on one day, so emp must not be null.
		dc.add(Restrictions.eq(Empshift.PROP_EMPSHIFT_EMP_NO + "." + Employee.PROP_ID, emp.getId()));
		Date day = DateUtil.convDateTimeToDate(date);
		BaseCrit.addDCDateRange(dc, Empshift.PROP_EMPSHIFT_DATE, day, day);
		return empshiftDAO.findByCriteria(dc);
	}

	public Map<String, Attendshift> provideEmpShiftData(List<Employee> empList, Date startDate, Date endDate) {
		Map<String, Attendshift> esMap = new HashMap<String, Attendshift>();
		if (empList == null || empList.isEmpty()) {
			return esMap;
		}
		// A later row with the same key replaces an earlier one. Stored rest days, and unscheduled
		// days when no default shift exists, get no entry.
		for (Empshift es : findEmpshifts(empList, DateUtil.convDateTimeToDate(startDate),
				DateUtil.convDateTimeToDate(endDate))) {
			// 与 AttendDailyHandler 相同的键：员工 id + "yyyy-MM-dd"
			esMap.put(es.getEmpshiftEmpNo().getId() + DateUtil.formatDate(es.getEmpshiftDate()),
					es.getEmpshiftShiftNo());
		}
		return esMap;
	}

	public List<String> validateShift(List<Empshift> newEmpshifts, Map<String, Empshift> existEmpshiftMap) {
		String msgOverlap = "{0}{1}的班次{2}与{3}的班次{4}时间重叠！";
		List<String> errors = new ArrayList<String>();
		if (newEmpshifts == null || newEmpshifts.isEmpty()) {
			return errors;
		}
		// Indexes the new schedules by employee id plus date, so a neighbour that is also being
		// saved can be found.
		Map<String, Empshift> newMap = new HashMap<String, Empshift>();
		for (Empshift es : newEmpshifts) {
			newMap.put(es.getEmpshiftEmpNo().getId() + DateUtil.formatDate(es.getEmpshiftDate()), es);
		}
		for (Empshift es : newEmpshifts) {
			Attendshift as = loadShift(es.getEmpshiftShiftNo());
			if (as == null) {
				continue; // 休息日不会冲突
			}
			Employee emp = es.getEmpshiftEmpNo();
			Date day = DateUtil.convDateTimeToDate(es.getEmpshiftDate());
			Date[] span = ExaminDateUtil.getShiftArr(day, as.getAttsSession());
			// offset -1 checks the previous day and +1 the next, so the loop body runs at most
			// twice.
			for (int offset = -1; offset <= 1; offset += 2) {
				Date otherDay = DateUtil.dateAdd(day, offset);
				String key = emp.getId() + DateUtil.formatDate(otherDay);
				Empshift other;
				if (newMap.containsKey(key)) {
					// 两天都是新排班时只在后一天检查一次
					if (offset > 0) {
						continue;
					}
					other = newMap.get(key);
				} else {
					// A neighbour that is not being saved comes from the caller's map or the
					// database. An empty Empshift represents a day with no schedule.
					other = getExistEmpshift(emp, otherDay, key, existEmpshiftMap);
				}
				Attendshift otherAs = loadShift(other.getEmpshiftShiftNo());
				if (otherAs == null) {
					continue;
				}
				Date[] otherSpan = ExaminDateUtil.getShiftArr(otherDay, otherAs.getAttsSession());
				// The previous day overlaps if its end is after this shift's start, and the next
				// day overlaps if this shift's end is after its start. Ends that only touch, such
				// as an end at 22:00 and a start at 22:00, do not count as overlap.
				boolean overlap = offset < 0 ? otherSpan[1].after(span[0]) : span[1].after(otherSpan[0]);
				if (overlap) {
					errors.add(StringUtil.message(msgOverlap, emp.getEmpName(), day, as.getAttsName(), otherDay,
							otherAs.getAttsName()));
				}
			}
		}
		return errors;
	}

	/**
	 * existEmpshiftMap 中 key 的排班；没有时从数据库读取（没有排班时为空排班）并补入 existEmpshiftMap。
	 */
	private Empshift getExistEmpshift(Employee emp, Date day, String key, Map<String, Empshift> existEmpshiftMap) {
		Empshift exist = existEmpshiftMap == null ? null : existEmpshiftMap.get(key);
		if (exist != null) {
			return exist;
		}
		List<Empshift> list = getEmpshiftList(emp, day);
		// The first stored schedule is used, or an empty one if there is none. Either is cached so
		// the same day is not read again.
		exist = list.isEmpty() ? new Empshift() : list.get(0);
		if (existEmpshiftMap != null) {
			existEmpshiftMap.put(key, exist);
		}
		return exist;
	}

	/**
	 * 页面传来的班次可能只有 id，这时读出完整的班次；null 或没有 id 的（休息）返回 null。
	 */
	private Attendshift loadShift(Attendshift as) {
		if (as == null || StringUtils.isEmpty(as.getId())) {
			return null;
		}
		// A shift that already has a session is treated as complete; otherwise it is loaded by id.
		if (as.getAttsSession() != null) {
			return as;
		}
		return empshiftDAO.loadObject(Attendshift.class, as.getId(), null);
	}

	/**
	 * 这些员工日期在 startDay 到 endDay（含两端）之间、有班次的排班，带出班次，按日期排序。没有排班的工作日
	 * （按员工工作地点的日历，见 MyTools.getWorkDays）上默认班次，为不保存的排班；班次为空的排班是休息日。
	 */
	@SuppressWarnings("unchecked")
	private List<Empshift> findEmpshifts(Collection<Employee> emps, Date startDay, Date endDay) {
		List<String> empIds = new ArrayList<String>();
		for (Employee emp : emps) {
			empIds.add(emp.getId());
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Empshift.class);
		dc.setFetchMode(Empshift.PROP_EMPSHIFT_SHIFT_NO, FetchMode.JOIN);
		dc.add(Restrictions.in(Empshift.PROP_EMPSHIFT_EMP_NO + "." + Employee.PROP_ID, empIds));
		BaseCrit.addDCDateRange(dc, Empshift.PROP_EMPSHIFT_DATE, startDay, endDay);
		// Every stored day counts as scheduled, rest days included, so a rest day never receives
		// the default shift.
		Set<String> scheduled = new HashSet<String>();
		List<Empshift> result = new ArrayList<Empshift>();
		for (Empshift es : (List<Empshift>) empshiftDAO.findByCriteria(dc)) {
			scheduled.add(es.getEmpshiftEmpNo().getId() + DateUtil.formatDate(es.getEmpshiftDate()));
			if (es.getEmpshiftShiftNo() != null) {
				result.add(es);
			}
		}
		Attendshift defaultShift = getDefaultShift();
		if (defaultShift != null) {
			DetachedCriteria calendarDc = DetachedCriteria.forClass(Leavecalendar.class);
			BaseCrit.addDCDateRange(calendarDc, Leavecalendar.PROP_LC_DATE, startDay, endDay);
			// Calendars are read once for the whole range and reused for every employee and day.
			List<Leavecalendar> calendars = empshiftDAO.findByCriteria(calendarDc);
			for (Employee emp : emps) {
				for (Date day = startDay; !day.after(endDay); day = DateUtil.dateAdd(day, 1)) {
					if (!scheduled.contains(emp.getId() + DateUtil.formatDate(day))
							&& MyTools.getWorkDays(day, day, calendars, emp.getEmpLocationNo()) == 1) {
						Empshift es = new Empshift();
						es.setEmpshiftEmpNo(emp);
						es.setEmpshiftDate(day);
						// Each generated schedule gets its own copy, so editing one changes
						// neither the others nor the loaded shift.
						es.setEmpshiftShiftNo(copyShift(defaultShift));
						result.add(es);
					}
				}
			}
		}
		// The sort is stable, so on the same date stored schedules stay ahead of generated ones,
		// in the order they were added.
		Collections.sort(result, new Comparator<Empshift>() {
			public int compare(Empshift a, Empshift b) {
				return a.getEmpshiftDate().compareTo(b.getEmpshiftDate());
			}
		});
		return result;
	}

	/**
	 * 默认班次：启用的班次中按名称排的第一个，没有时为 null。
	 */
	@SuppressWarnings("unchecked")
	private Attendshift getDefaultShift() {
		DetachedCriteria dc = DetachedCriteria.forClass(Attendshift.class);
		dc.add(Restrictions.eq(Attendshift.PROP_ATTS_STATUS, Integer.valueOf(1)));
		dc.addOrder(Order.asc(Attendshift.PROP_ATTS_NAME));
		// Fetches at most one row, as page 1 with a page size of 1.
		List<Attendshift> list = empshiftDAO.findByCriteria(dc, 1, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 班次的副本：调用者会改动返回的班次（如弹性班次的时段），不能让改动写回数据库。
	 */
	private Attendshift copyShift(Attendshift as) {
		if (as == null) {
			return null;
		}
		// The new object is built from the id, and the listed shift fields are copied into it.
		Attendshift copy = new Attendshift(as.getId());
		copy.setAttsName(as.getAttsName());
		copy.setAttsSession(as.getAttsSession());
		copy.setAttsSessionDesc(as.getAttsSessionDesc());
		copy.setAttsSessionDay(as.getAttsSessionDay());
		copy.setAttsWorkingHour(as.getAttsWorkingHour());
		copy.setAttsElasticShift(as.getAttsElasticShift());
		copy.setAttsElasticHour(as.getAttsElasticHour());
		copy.setAttsStatus(as.getAttsStatus());
		return copy;
	}

	public IEmpshiftDAO getEmpshiftDAO() {
		return empshiftDAO;
	}

	public void setEmpshiftDAO(IEmpshiftDAO empshiftDAO) {
		this.empshiftDAO = empshiftDAO;
	}
}
