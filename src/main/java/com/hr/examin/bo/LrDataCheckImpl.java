/*
 * Checks a leave request against the employee's other records: overlap with other leave requests,
 * enough unexpired overtime hours for special category 11, and the released yearly quota computed
 * by calcBalance. Each public check returns the literal "SUCC" or a formatted message.
 * checkTiaoXiuExp also changes the leave request and overtime requests in memory and attaches
 * update and delete lists to the request. The injected DAOs must be set before any check runs.
 */
package com.hr.examin.bo;

import com.hr.base.Status;
import com.hr.examin.action.beans.LeaveBalanceCalcBean;
import com.hr.examin.dao.interfaces.ILeavebalanceDAO;
import com.hr.examin.dao.interfaces.ILeaverequestDAO;
import com.hr.examin.dao.interfaces.IOvertimerequestDAO;
import com.hr.examin.dao.interfaces.IOvertimetxusedDAO;
import com.hr.examin.domain.Leavebalance;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetxused;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 请假单的数据检查：时间重复、年假(带薪病假)额度、调休时数。
 */
public class LrDataCheckImpl {

	private ILeaverequestDAO leaverequestDAO;
	private ILeavebalanceDAO leavebalanceDAO;
	private IOvertimerequestDAO overtimerequestDAO;
	private IOvertimetxusedDAO overtimetxusedDAO;

	/** 假期余额的释放方式：按月释放 */
	private static final String RELEASE_BY_MONTH = "1";

	/**
	 * 请假时间 [startDate, endDate] 是否与该员工状态在 statusArr 中的其他请假单重叠。
	 * @return "SUCC" 或错误提示
	 */
	@SuppressWarnings("unchecked")
	public String hasDateRepeat(Leaverequest lr, Date startDate, Date endDate, Integer[] statusArr) {
		String msgRepeat = "{0}的请假时间与编号为{1}的请假单({2}至{3})重复！";

		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_EMP_NO + "." + Employee.PROP_ID, lr.getLrEmpNo().getId()));
		// A null or empty statusArr adds no status filter, so requests in any status count.
		if (statusArr != null && statusArr.length > 0) {
			dc.add(Restrictions.in(Leaverequest.PROP_LR_STATUS, statusArr));
		}
		// Strict comparisons: periods overlap only when each starts before the other ends, so one
		// ending at 12:00 and another starting at 12:00 are not a repeat.
		dc.add(Restrictions.lt(Leaverequest.PROP_LR_START_DATE, endDate));
		dc.add(Restrictions.gt(Leaverequest.PROP_LR_END_DATE, startDate));
		if (lr.getLrId() != null) {
			dc.add(Restrictions.ne(Leaverequest.PROP_LR_ID, lr.getLrId()));
		}
		dc.addOrder(Order.asc(Leaverequest.PROP_LR_NO));
		List<Leaverequest> list = leaverequestDAO.findByCriteria(dc);
		if (list.isEmpty()) {
			return "SUCC";
		}
		Leaverequest other = list.get(0);
		return StringUtil.message(msgRepeat, lr.getLrEmpNo().getEmpName(), other.getLrNo(),
				DateUtil.formatDateToS(other.getLrStartDate(), "yyyy-MM-dd HH:mm"),
				DateUtil.formatDateToS(other.getLrEndDate(), "yyyy-MM-dd HH:mm"));
	}

	/**
	 * 调休请假(特殊类别11)：按过期日先后使用该员工已处理、在请假开始日未过期的加班单的剩余调休时数。
	 * 修改已有请假单时先退回它原来使用的时数。可调休时数不足时返回错误提示；足够时把要更新的加班单、
	 * 新的使用记录和要删除的旧使用记录放入请假单，随请假单一起保存。其他假期种类不检查。
	 * @return "SUCC" 或错误提示
	 */
	@SuppressWarnings("unchecked")
	public String checkTiaoXiuExp(Leaverequest lr) {
		String msgNotEnough = "{0}的可调休时间不足：剩余{1}小时，本次需要{2}小时！";

		Leavetype lt = lr.getLrLtNo();
		// Any other leave type, or one with no special category, passes with no overtime lists
		// attached to the request.
		if (lt == null || lt.getLtSpecialCat() == null || lt.getLtSpecialCat().intValue() != 11) {
			return "SUCC";
		}

		// 加班单ID -> 加班单；同一加班单只用一个对象，退回和使用都记在它上面
		Map<String, Overtimerequest> orMap = new LinkedHashMap<String, Overtimerequest>();

		// 1 退回原来使用的时数
		List<Overtimetxused> oldUsedList = new ArrayList<Overtimetxused>();
		// Refund step: each old usage row adds its hours back to its overtime request before
		// availability is counted, so an edit can reuse hours it already holds.
		if (lr.getLrId() != null) {
			DetachedCriteria dc = DetachedCriteria.forClass(Overtimetxused.class);
			dc.setFetchMode(Overtimetxused.PROP_OTU_OR_ID, FetchMode.JOIN);
			dc.add(Restrictions.eq(Overtimetxused.PROP_OTU_LR_ID + "." + Leaverequest.PROP_LR_ID, lr.getLrId()));
			oldUsedList = overtimetxusedDAO.findByCriteria(dc);
			for (Overtimetxused otu : oldUsedList) {
				Overtimerequest or = otu.getOtuOrId();
				// Refunds accumulate on the first instance seen for an id; for example, two rows
				// of 2 and 3 hours on one overtime request raise its remaining hours by 5.
				if (orMap.containsKey(or.getOrId())) {
					or = orMap.get(or.getOrId());
				} else {
					orMap.put(or.getOrId(), or);
				}
				or.setOrTiaoxiuHoursRemain(nvl(or.getOrTiaoxiuHoursRemain()).add(nvl(otu.getOtuHours())));
			}
		}

		// 2 可用的加班单：已处理、有调休时数、请假开始日未过期，先过期的先用
		Date leaveDate = lr.getLrStartShiftDate() != null ? lr.getLrStartShiftDate() : lr.getLrStartDate();
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_EMP_NO + "." + Employee.PROP_ID, lr.getLrEmpNo().getId()));
		dc.add(Restrictions.in(Overtimerequest.PROP_OR_STATUS, Status.PROCESSED));
		dc.add(Restrictions.isNotNull(Overtimerequest.PROP_OR_TIAOXIU_HOURS));
		// Expiry is compared with the leave start truncated to a date, so overtime expiring on the
		// leave's first day still qualifies.
		dc.add(Restrictions.or(Restrictions.isNull(Overtimerequest.PROP_OR_TIAOXIU_EXPIRE),
				Restrictions.ge(Overtimerequest.PROP_OR_TIAOXIU_EXPIRE, DateUtil.convDateTimeToDate(leaveDate))));
		// Use-up order is earliest expiry, then earliest attendance date; the null-expiry move
		// below does not depend on where the database sorts nulls.
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_TIAOXIU_EXPIRE));
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_SHIFT_DATE));
		List<Overtimerequest> candidates = overtimerequestDAO.findByCriteria(dc);

		List<Overtimerequest> usable = new ArrayList<Overtimerequest>();
		BigDecimal available = new BigDecimal(0);
		for (Overtimerequest or : candidates) {
			// Using the orMap instance makes refunded hours count; requests with no remaining
			// hours are left out of usable and of the available total.
			if (orMap.containsKey(or.getOrId())) {
				or = orMap.get(or.getOrId());
			}
			BigDecimal remain = nvl(or.getOrTiaoxiuHoursRemain());
			if (remain.signum() > 0) {
				usable.add(or);
				available = available.add(remain);
			}
		}
		// 过期时间为空的加班单最后使用
		List<Overtimerequest> noExpire = new ArrayList<Overtimerequest>();
		for (Overtimerequest or : usable) {
			if (or.getOrTiaoxiuExpire() == null) {
				noExpire.add(or);
			}
		}
		usable.removeAll(noExpire);
		usable.addAll(noExpire);

		// need is the leave's total hours, with null as zero; for example, available 10 and need
		// 12 return the message before the third step consumes anything.
		BigDecimal need = nvl(lr.getLrTotalHours());
		if (available.compareTo(need) < 0) {
			return StringUtil.message(msgNotEnough, lr.getLrEmpNo().getEmpName(), StringUtil.formatBDToS(available),
					StringUtil.formatBDToS(need));
		}

		// 3 依次使用
		double hoursPerDay = lr.getHoursPerDay() > 0 ? lr.getHoursPerDay() : ExaminDateUtil.getDefaultHoursPerDay();
		List<Overtimetxused> newUsedList = new ArrayList<Overtimetxused>();
		int seq = 1;
		// Takes min(remain, need) from each request in order. Example: need 10, A with 4, then B
		// without expiry with 8. A gives 4 and drops to 0; B gives 6 and keeps 2. This yields
		// usage rows with seq 1 and 2.
		for (Overtimerequest or : usable) {
			if (need.signum() <= 0) {
				break;
			}
			BigDecimal remain = nvl(or.getOrTiaoxiuHoursRemain());
			BigDecimal used = remain.min(need);
			or.setOrTiaoxiuHoursRemain(remain.subtract(used));
			need = need.subtract(used);
			// Each request consumed here joins orMap, so the update list holds refunded and
			// consumed overtime requests, each once.
			orMap.put(or.getOrId(), or);

			Overtimetxused otu = new Overtimetxused();
			otu.setOtuLrId(lr);
			otu.setOtuOrId(or);
			otu.setOtuHours(used);
			// Days are hours divided by hoursPerDay (the request's own value when positive, else
			// the default), kept to 4 places half-up; for example, 6 hours at 8 per day give
			// 0.7500.
			otu.setOtuDays(used.divide(BigDecimal.valueOf(hoursPerDay), 4, RoundingMode.HALF_UP));
			otu.setOtuSeq(seq++);
			newUsedList.add(otu);
		}

		// No DAO writes happen here; the request carries the overtime requests to update, the new
		// usage rows and the old rows to delete, the last being null when there were none.
		lr.setUpdateOvertimerequestList(new ArrayList<Overtimerequest>(orMap.values()));
		lr.setUpdateOvertimetxusedList(newUsedList);
		lr.setDeleteOvertimetxUsedList(oldUsedList.isEmpty() ? null : oldUsedList);
		return "SUCC";
	}

	/**
	 * 年假、带薪病假(特殊类别1、5)：计算可用、已用、剩余的额度，写入请假单的 useableTime、usedTime、
	 * remainTime（"N天"或"N小时"）。
	 * @return "SUCC"，没有当年的假期余额时为提示
	 */
	public String countLRTimes(Leaverequest lr) {
		LeaveBalanceCalcBean calc = calcBalance(lr);
		if (calc == null) {
			return noBalanceMsg(lr);
		}
		// LtApplyByDay 0 means amounts are in hours and any other value means days, the same test
		// calcBalance uses.
		String unit = calc.getLtApplyByDay().intValue() == 0 ? "小时" : "天";
		lr.setUseableTime(format(calc.getUsableTime()) + unit);
		lr.setUsedTime(format(calc.getUsedTime()) + unit);
		lr.setRemainTime(format(calc.getRemainTime()) + unit);
		return "SUCC";
	}

	/**
	 * 年假、带薪病假(特殊类别1、5)：本次请假不能超过剩余的已释放额度（去年结转未过期的部分加上本年到请假
	 * 结束日已释放的部分，减去本年其他有效请假）。
	 * @return "SUCC" 或错误提示
	 */
	public String checkOverRelease(Leaverequest lr) {
		String msgOver = "{0}的{1}可用{2}{3}，已用{4}{3}，剩余{5}{3}，本次申请{6}{3}，超出了可用额度！";

		LeaveBalanceCalcBean calc = calcBalance(lr);
		if (calc == null) {
			return noBalanceMsg(lr);
		}
		boolean byHour = calc.getLtApplyByDay().intValue() == 0;
		String unit = byHour ? "小时" : "天";
		double amount = lrAmount(lr, byHour);
		// The remaining quota goes through MyTools.round with 4 places before the comparison, and
		// a request exactly equal to it passes.
		if (amount > MyTools.round(calc.getRemainTime(), 4)) {
			return StringUtil.message(msgOver, lr.getLrEmpNo().getEmpName(), lr.getLrLtNo().getLtName(),
					format(calc.getUsableTime()), unit, format(calc.getUsedTime()), format(calc.getRemainTime()),
					format(amount));
		}
		return "SUCC";
	}

	/**
	 * 计算请假单所在年度的额度；没有假期余额时为 null。
	 * 去年结转：请假结束日不晚于结转到期日(为空即不过期)时可用，否则只计已在到期日前用掉的部分。
	 * 本年释放：释放方式为"1"时从休假启用日(为空即年初)所在月起按月平均释放到请假结束日所在月，
	 * 否则自休假启用日起全部释放；取整方式1为向下取到0.5，2为向下取整。
	 * 已用：本年(按请假开始日)同一特殊类别的其他有效请假单。
	 */
	@SuppressWarnings("unchecked")
	private LeaveBalanceCalcBean calcBalance(Leaverequest lr) {
		Leavetype lt = lr.getLrLtNo();
		Date startDay = lr.getLrStartShiftDate() != null ? lr.getLrStartShiftDate() : lr.getLrStartDate();
		// cutDate is the leave's end, with the end shift date preferred, truncated to a date; it
		// bounds the release months and the carry-forward expiry test.
		Date cutDate = DateUtil.convDateTimeToDate(lr.getLrEndShiftDate() != null ? lr.getLrEndShiftDate() : lr.getLrEndDate());
		// The year comes from the start, so leave crossing into the next year is charged to its
		// starting year.
		int year = DateUtil.getYear(startDay);

		DetachedCriteria dc = DetachedCriteria.forClass(Leavebalance.class);
		dc.add(Restrictions.eq("lbEmpNo." + Employee.PROP_ID, lr.getLrEmpNo().getId()));
		dc.add(Restrictions.eq("lbYear", String.valueOf(year)));
		dc.add(Restrictions.eq("lbLeaveType", lt.getLtSpecialCat()));
		List<Leavebalance> lbList = leavebalanceDAO.findByCriteria(dc);
		// If there is no balance row for this employee, year and special category, both callers
		// return the no-balance message; if several rows match, the first is used.
		if (lbList.isEmpty()) {
			return null;
		}
		Leavebalance lb = lbList.get(0);

		// 本年同一特殊类别的其他有效请假单
		dc = DetachedCriteria.forClass(Leaverequest.class);
		dc.createAlias(Leaverequest.PROP_LR_LT_NO, "lt");
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_EMP_NO + "." + Employee.PROP_ID, lr.getLrEmpNo().getId()));
		dc.add(Restrictions.eq("lt." + Leavetype.PROP_LT_SPECIAL_CAT, lt.getLtSpecialCat()));
		dc.add(Restrictions.in(Leaverequest.PROP_LR_STATUS, Status.PROCESS_VALID));
		// Other requests are chosen by start shift date inside the year, so one without a start
		// shift date is not counted.
		dc.add(Restrictions.ge(Leaverequest.PROP_LR_START_SHIFT_DATE, DateUtil.getYearFirstDay(year)));
		dc.add(Restrictions.lt(Leaverequest.PROP_LR_START_SHIFT_DATE, DateUtil.getNextYearFirstDay(year)));
		if (lr.getLrId() != null) {
			dc.add(Restrictions.ne(Leaverequest.PROP_LR_ID, lr.getLrId()));
		}
		List<Leaverequest> lrList = leaverequestDAO.findByCriteria(dc);

		LeaveBalanceCalcBean calc = new LeaveBalanceCalcBean(lt, lb, lrList, cutDate);
		boolean byHour = calc.getLtApplyByDay().intValue() == 0;

		double used = 0.0;
		double usedBeforeBalEnd = 0.0;
		// Every other request counts fully toward used; those starting on or before the
		// carry-forward end date, or all of them when that date is empty, also count toward
		// usedBeforeBalEnd.
		for (Leaverequest other : lrList) {
			double amount = lrAmount(other, byHour);
			used += amount;
			if (calc.getLbBalEndDate() == null || !other.getLrStartShiftDate().after(calc.getLbBalEndDate())) {
				usedBeforeBalEnd += amount;
			}
		}

		// 去年结转
		double forward = calc.getLbBalForward();
		double usableLastYear = forward;
		// After the carry-forward end date, only what was used before it stays usable. Example:
		// forward 5 with 3 used before the end gives usableLastYear 3 for leave ending later, but
		// 5 for leave ending by that date; usedLastYear is 3 in both cases.
		if (calc.getLbBalEndDate() != null && cutDate.after(calc.getLbBalEndDate())) {
			usableLastYear = Math.min(forward, usedBeforeBalEnd);
		}
		double usedLastYear = Math.min(usableLastYear, usedBeforeBalEnd);

		// 本年释放
		double release = getReleaseTime(calc, year, cutDate);

		calc.setUsableLastYear(usableLastYear);
		calc.setUsedLastYear(usedLastYear);
		calc.setReleaseTime(release);
		calc.setUsableThisYear(release);
		// usedThisYear is the part of used beyond the carry-forward share, and remainTime goes
		// negative when other valid leave already exceeds the quota.
		calc.setUsedThisYear(used - usedLastYear);
		calc.setUsableTime(usableLastYear + release);
		calc.setUsedTime(used);
		calc.setRemainTime(usableLastYear + release - used);
		return calc;
	}

	/**
	 * 到 cutDate 为止本年已释放的额度。
	 */
	private double getReleaseTime(LeaveBalanceCalcBean calc, int year, Date cutDate) {
		Date yearStart = DateUtil.getYearFirstDay(year);
		// Release counts from the later of the year's first day and the release start date,
		// truncated to a date; leave ending before that gets 0.
		Date start = calc.getLbReleaseStartDate() != null && calc.getLbReleaseStartDate().after(yearStart)
				? DateUtil.convDateTimeToDate(calc.getLbReleaseStartDate()) : yearStart;
		if (cutDate.before(start)) {
			return 0.0;
		}
		double forRelease = calc.getLbForRelease();
		double release = forRelease;
		// Monthly release applies only when start lies in the balance year; a release start in a
		// later year falls through with the full forRelease.
		if (RELEASE_BY_MONTH.equals(calc.getLtReleaseMethod()) && DateUtil.getYear(start) == year) {
			int startMonth = DateUtil.getMonth(start);
			int cutMonth = DateUtil.getYear(cutDate) > year ? 12 : DateUtil.getMonth(cutDate);
			int months = 12 - startMonth + 1;
			// Example: start month 4 and cut month 6 give months 9 and released 3, so forRelease
			// 10 releases 3.333...; released never exceeds months.
			int released = Math.min(months, cutMonth - startMonth + 1);
			release = forRelease * released / months;
		}
		Integer rounding = calc.getLtReleaseRounding();
		// Rounding 1 floors to a half (3.333 becomes floor(6.667)/2 = 3.0), 2 floors to a whole
		// number (3), and any other value, null included, goes through MyTools.round with 2
		// places.
		if (rounding != null && rounding.intValue() == 1) {
			release = Math.floor(release * 2) / 2.0;
		} else if (rounding != null && rounding.intValue() == 2) {
			release = Math.floor(release);
		} else {
			release = MyTools.round(release, 2);
		}
		return release;
	}

	private double lrAmount(Leaverequest lr, boolean byHour) {
		BigDecimal amount = byHour ? lr.getLrTotalHours() : lr.getLrTotalDays();
		return amount == null ? 0.0 : amount.doubleValue();
	}

	private String noBalanceMsg(Leaverequest lr) {
		String msgNoBalance = "{0}没有{1}年的{2}余额！";
		Date startDay = lr.getLrStartShiftDate() != null ? lr.getLrStartShiftDate() : lr.getLrStartDate();
		return StringUtil.message(msgNoBalance, lr.getLrEmpNo().getEmpName(), String.valueOf(DateUtil.getYear(startDay)),
				lr.getLrLtNo().getLtName());
	}

	private static String format(double value) {
		return StringUtil.formatBDToS(BigDecimal.valueOf(value));
	}

	private static BigDecimal nvl(BigDecimal value) {
		return value == null ? new BigDecimal(0) : value;
	}

	public ILeaverequestDAO getLeaverequestDAO() {
		return leaverequestDAO;
	}

	public void setLeaverequestDAO(ILeaverequestDAO leaverequestDAO) {
		this.leaverequestDAO = leaverequestDAO;
	}

	public ILeavebalanceDAO getLeavebalanceDAO() {
		return leavebalanceDAO;
	}

	public void setLeavebalanceDAO(ILeavebalanceDAO leavebalanceDAO) {
		this.leavebalanceDAO = leavebalanceDAO;
	}

	public IOvertimerequestDAO getOvertimerequestDAO() {
		return overtimerequestDAO;
	}

	public void setOvertimerequestDAO(IOvertimerequestDAO overtimerequestDAO) {
		this.overtimerequestDAO = overtimerequestDAO;
	}

	public IOvertimetxusedDAO getOvertimetxusedDAO() {
		return overtimetxusedDAO;
	}

	public void setOvertimetxusedDAO(IOvertimetxusedDAO overtimetxusedDAO) {
		this.overtimetxusedDAO = overtimetxusedDAO;
	}
}
