/*
 * Manages raw card-punch records read from attendance machines. geneAodList prunes a freshly read
 * batch in place, dropping incomplete entries, duplicates within the batch and punches already
 * stored. readRecordInBatch asks the machine pool to read a machine's records. Lookups by
 * attendance date or by punch time share createDC, which restricts to the given employees and
 * sorts by punch time. getNewAsTimes widens an employee's shift for a day, including overtime
 * added to it, into the time window in which punches belong to that day.
 */
package com.hr.examin.bo;

import com.hr.base.Constants;
import com.hr.configuration.domain.AttdMachine;
import com.hr.examin.bo.interfaces.IAttdoriginaldataBO;
import com.hr.examin.dao.interfaces.IAttdoriginaldataDAO;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Overtimerequest;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import machine.AttrMachinePool;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AttdoriginaldataBOImpl implements IAttdoriginaldataBO {

	private IAttdoriginaldataDAO attdoriginaldataDAO;

	/**
	 * Moves every punch of these employees between startTime and endTime to attendance date
	 * attdDate, for example assigning a 01:30 punch after a night shift to the previous day. An
	 * employee listed twice collapses into one id in the set.
	 */
	public void batchAttdDateAdj(Date startTime, Date endTime, Date attdDate, List<Employee> empList) {
		if (empList == null || empList.isEmpty()) {
			return;
		}
		Set<String> empIds = new HashSet<String>();
		for (Employee emp : empList) {
			empIds.add(emp.getId());
		}
		for (Attdoriginaldata aod : getAodTimeList(startTime, endTime, empIds)) {
			aod.setAodAttdDate(attdDate);
			attdoriginaldataDAO.saveOrupdate(aod);
		}
	}

	/**
	 * Edits aodList in place and returns true only if at least one new punch is left to save.
	 */
	public boolean geneAodList(List<Attdoriginaldata> aodList) {
		if (aodList == null || aodList.isEmpty()) {
			return false;
		}
		Set<String> keys = new HashSet<String>();
		Set<String> empIds = new HashSet<String>();
		Date minTime = null;
		Date maxTime = null;
		for (Iterator<Attdoriginaldata> it = aodList.iterator(); it.hasNext();) {
			Attdoriginaldata aod = it.next();
			// Without an employee id or a punch time no key can be formed, so the entry is
			// removed.
			if (aod.getAttdEmp() == null || StringUtils.isEmpty(aod.getAttdEmp().getId())
					|| aod.getAodCardTime() == null) {
				it.remove();
				continue;
			}
			// 同一员工同一刷卡时间只留一条
			if (!keys.add(aodKey(aod))) {
				it.remove();
				continue;
			}
			// A missing attendance date defaults to the calendar day of the punch, and a missing
			// status defaults to 0.
			if (aod.getAodAttdDate() == null) {
				aod.setAodAttdDate(DateUtil.convDateTimeToDate(aod.getAodCardTime()));
			}
			if (aod.getAodStatus() == null) {
				aod.setAodStatus(Integer.valueOf(0));
			}
			empIds.add(aod.getAttdEmp().getId());
			// minTime and maxTime bound a single database query that covers every remaining punch.
			if (minTime == null || aod.getAodCardTime().before(minTime)) {
				minTime = aod.getAodCardTime();
			}
			if (maxTime == null || aod.getAodCardTime().after(maxTime)) {
				maxTime = aod.getAodCardTime();
			}
		}
		// Every entry was dropped and minTime is still null, so the method stops before querying.
		if (aodList.isEmpty()) {
			return false;
		}
		// 去掉以前读过（已保存）的刷卡
		Set<String> savedKeys = new HashSet<String>();
		// Stored punches are matched by employee id plus punch time in milliseconds, so a record
		// read twice from a machine is not saved again.
		for (Attdoriginaldata saved : getAodTimeList(minTime, maxTime, empIds)) {
			savedKeys.add(aodKey(saved));
		}
		for (Iterator<Attdoriginaldata> it = aodList.iterator(); it.hasNext();) {
			if (savedKeys.contains(aodKey(it.next()))) {
				it.remove();
			}
		}
		return !aodList.isEmpty();
	}

	@SuppressWarnings("unchecked")
	public List<Attdoriginaldata> getAodList(Date startDate, Date endDate, Set<String> empIds) {
		if (empIds == null || empIds.isEmpty()) {
			return new ArrayList<Attdoriginaldata>();
		}
		DetachedCriteria dc = createDC(empIds);
		// Both ends are reduced to dates and compared with the attendance date, not with the punch
		// time.
		BaseCrit.addDCDateRange(dc, Attdoriginaldata.PROP_AOD_ATTD_DATE, DateUtil.convDateTimeToDate(startDate),
				DateUtil.convDateTimeToDate(endDate));
		return attdoriginaldataDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Attdoriginaldata> getAodTimeList(Date startTime, Date endTime, Set<String> empIds) {
		if (empIds == null || empIds.isEmpty()) {
			return new ArrayList<Attdoriginaldata>();
		}
		DetachedCriteria dc = createDC(empIds);
		// SQL between includes both ends, so punches exactly at startTime or endTime are returned.
		dc.add(Restrictions.between(Attdoriginaldata.PROP_AOD_CARD_TIME, startTime, endTime));
		return attdoriginaldataDAO.findByCriteria(dc);
	}

	public Date[] getNewAsTimes(Date shiftDate, String empId, Map<String, Attendshift> esMap,
			Map<String, List<Overtimerequest>> orMap, int startMinute, int endMinute) {
		// Both maps use employee id followed by the formatted shift date as key, the same key that
		// provideEmpShiftData builds.
		String key = empId + DateUtil.formatDate(shiftDate);
		Attendshift as = esMap == null ? null : esMap.get(key);
		List<Overtimerequest> orList = orMap == null ? null : orMap.get(key);
		String newAs = as != null ? as.getAttsSession() : null;
		// 加班单在班次上加出的时段
		String newAsOR = ExaminDateUtil.getNewAsWithOR(newAs, shiftDate, orList);
		// With no shift and no overtime session, the window runs from the day of shiftDate to the
		// day after it.
		if (StringUtils.isEmpty(newAsOR)) {
			Date day = DateUtil.convDateTimeToDate(shiftDate);
			return new Date[] { day, DateUtil.dateAdd(day, 1) };
		}
		// For an elastic shift, the elastic hours are converted to whole minutes and widen both
		// margins. For example, 1.5 hours adds 90 to startMinute and to endMinute.
		if (as != null && Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift())
				&& as.getAttsElasticHour() != null) {
			int elasticMins = (int) (as.getAttsElasticHour().doubleValue() * 60);
			startMinute += elasticMins;
			endMinute += elasticMins;
		}
		Date[] dutyTimes = ExaminDateUtil.getShiftArrs(shiftDate, newAsOR, newAs);
		// The window opens startMinute before the first duty time and closes endMinute after the
		// last. For example, duty 08:00–17:00 with margins 30 and 60 gives 07:30–18:00.
		return new Date[] { DateUtil.dateTimeAdd(dutyTimes[0], -startMinute, Calendar.MINUTE),
				DateUtil.dateTimeAdd(dutyTimes[1], endMinute, Calendar.MINUTE) };
	}

	public String readRecordInBatch(AttdMachine am) {
		String msgReadSucc = "{0}读取{1}条刷卡记录。\n";
		// The operation name tells the machine pool what to run. On failure the machine's own
		// message is returned; on success the message reports how many records are in the
		// machine's list, counting a null list as 0.
		am.setOperate("getAttdRecords");
		if (!AttrMachinePool.execOperate(am)) {
			return am.getMessage() + "\n";
		}
		return StringUtil.message(msgReadSucc, am.getMacNo(), am.getAodList() == null ? 0 : am.getAodList().size());
	}

	public void saveAttdoriginaldata(List<Attdoriginaldata> aodList) {
		if (aodList == null) {
			return;
		}
		for (Attdoriginaldata aod : aodList) {
			attdoriginaldataDAO.saveOrupdate(aod);
		}
	}

	/**
	 * 这些员工的刷卡记录，按刷卡时间排序。
	 */
	private DetachedCriteria createDC(Collection<String> empIds) {
		DetachedCriteria dc = DetachedCriteria.forClass(Attdoriginaldata.class);
		dc.add(Restrictions.in(Attdoriginaldata.PROP_ATTD_EMP + "." + Employee.PROP_ID, empIds));
		dc.addOrder(Order.asc(Attdoriginaldata.PROP_AOD_CARD_TIME));
		return dc;
	}

	private String aodKey(Attdoriginaldata aod) {
		// Duplicate key made of the employee id and the punch time to the millisecond, for example
		// "e1_1700000000000".
		return aod.getAttdEmp().getId() + "_" + aod.getAodCardTime().getTime();
	}

	public IAttdoriginaldataDAO getAttdoriginaldataDAO() {
		return attdoriginaldataDAO;
	}

	public void setAttdoriginaldataDAO(IAttdoriginaldataDAO attdoriginaldataDAO) {
		this.attdoriginaldataDAO = attdoriginaldataDAO;
	}
}
