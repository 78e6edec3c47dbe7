/*
 * Computes a fixed set of numeric variables for one employee over a two-date range and exposes
 * each as a Double getter/setter pair. The four-argument constructor fills the service-year values
 * (whole years plus a fractional part scaled by 100) from the join, work and confirm dates, then
 * runs calcBS four times to split day counts by join, termination and confirm dates, and setBS
 * copies each result into setters found by name. The six-argument constructor runs that first,
 * then derives tiered amounts, scales them by a configured multiplier and stores surplus balances
 * from a map keyed by employee id. Later steps read fields set by earlier ones, so the call order
 * inside the constructors matters.
 */
package com.hr.util;

import com.hr.configuration.domain.Location;
import com.hr.examin.domain.Leavecalendar;
import com.hr.profile.domain.Employee;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateVarDef {
	/**
	 * Every field starts at 0.0, so any value that no code path sets reads back as 0.0 rather than
	 * null.
	 */
	private Double B0Y = 0.0;
	private Double B0M = 0.0;
	private Double B2Y = 0.0;
	private Double B2M = 0.0;
	private Double B1Y = 0.0;
	private Double B1M = 0.0;
	private Double B3Y = 0.0;
	private Double B3M = 0.0;
	private Double B1 = 0.0;
	private Double B2 = 0.0;
	private Double B3 = 0.0;
	private Double B4 = 0.0;
	private Double B5 = 0.0;
	private Double B6 = 0.0;
	private Double B7 = 0.0;
	private Double B11 = 0.0;
	private Double B12 = 0.0;
	private Double B13 = 0.0;
	private Double B14 = 0.0;
	private Double B15 = 0.0;
	private Double B16 = 0.0;
	private Double B17 = 0.0;
	private Double B21 = 0.0;
	private Double B22 = 0.0;
	private Double B23 = 0.0;
	private Double B24 = 0.0;
	private Double B25 = 0.0;
	private Double B26 = 0.0;
	private Double B27 = 0.0;
	private Double B31 = 0.0;
	private Double B32 = 0.0;
	private Double B33 = 0.0;
	private Double B34 = 0.0;
	private Double B35 = 0.0;
	private Double B36 = 0.0;
	private Double B37 = 0.0;
	private Double B41 = 0.0;
	private Double B42 = 0.0;
	private Double B51 = 0.0;
	private Double B52 = 0.0;
	private Double B53 = 0.0;
	private Double B54 = 0.0;
	private Double B55 = 0.0;
	private Double B56 = 0.0;
	private Double B57 = 0.0;
	private Double B61 = 0.0;
	private Double B62 = 0.0;
	private Double B63 = 0.0;
	private Double B64 = 0.0;
	private Double B65 = 0.0;
	private Double B66 = 0.0;
	private Double B67 = 0.0;
	private Double B1J = 0.0;
	private Double B1C = 0.0;
	private Double B100 = 0.0;
	private Double B101 = 0.0;
	private Double B102 = 0.0;
	private Double B110 = 0.0;
	private Double B111 = 0.0;
	private Double B112 = 0.0;
	private Double B120 = 0.0;
	private Double B121 = 0.0;
	private Double B122 = 0.0;
	private Double B130 = 0.0;
	private Double B131 = 0.0;
	private Double B132 = 0.0;
	private Double B140 = 0.0;
	private Double B141 = 0.0;
	private Double B142 = 0.0;

	/**
	 * dates[0] is the range start and dates[1] the range end. leaveDigit is passed unchanged to
	 * each MyTools.getWorkYearSalary call.
	 */
	public DateVarDef(Employee emp, Date[] dates, Integer leaveDigit, List<Leavecalendar> calendars) {
		// With a null employee or range, nothing is computed and every field keeps 0.0.
		if (emp == null || dates == null) {
			return;
		}

		calcBYM(emp, dates, leaveDigit);

		calcB0x(emp, dates, leaveDigit);

		// calcB chooses its counting method by whether the list is null, so an empty list still
		// sends the calendar passes through MyTools.getWorkDays, while the passes given null use
		// plain date differences.
		if (calendars == null) {
			calendars = new ArrayList<Leavecalendar>();
		}

		// The four passes fill setB1..setB7, setB11..setB17, setB21..setB27 and setB31..setB37,
		// pairing the given or year-aligned range with calendar-based or plain day counting.
		setBS(calcBS(emp, dates, calendars), "setB");

		setBS(calcBS(emp, dates, null), "setB1");

		// The year-aligned range is a fresh array, so dates itself is not altered here.
		Date[] dates2 = adjDateArrByYear(dates[0], dates[1]);
		setBS(calcBS(emp, dates2, calendars), "setB2");

		setBS(calcBS(emp, dates2, null), "setB3");
		// The range is clipped to the employee's join and termination dates before the on-duty
		// service fraction is taken.
		Date[] dates3 = adjDateArrOnDuty(dates[0], dates[1], emp);

		double workYear = MyTools.getWorkYearSalary(dates3[0], dates3[1], leaveDigit);
		// Only the fractional part is kept: a result of 2.35 gives 235 - 200 = 35, subject to
		// floating-point rounding.
		this.setB41(workYear * 100.00 - (((int) workYear) * 100));

		// A confirm date later than the clipped start moves the start forward, so B42 covers only
		// the span from confirmation onward.
		if (emp.getEmpConfirmDate() != null && emp.getEmpConfirmDate().compareTo(dates3[0]) > 0) {
			dates3[0] = emp.getEmpConfirmDate();
		}
		workYear = MyTools.getWorkYearSalary(dates3[0], dates3[1], leaveDigit);
		this.setB42(workYear * 100.00 - (((int) workYear) * 100));
	}

	/**
	 * Fills four whole-year/fraction pairs: from the join date and from the work date, each
	 * measured to the day before the range start and to the range end.
	 */
	private void calcBYM(Employee emp, Date[] dates, Integer leaveDigit) {
		Double workYear = MyTools.getWorkYearSalary(emp.getEmpJoinDate(), DateUtil.dateAdd(dates[0], -1),
				leaveDigit);
		setB1Y((double) workYear.intValue());
		// For a result of 3.07 this stores B1Y = 3 and B1M = 307 - 300 = 7.
		setB1M(workYear * 100.00 - (((int) workYear.intValue()) * 100));
		workYear = MyTools.getWorkYearSalary(emp.getEmpJoinDate(), dates[1], leaveDigit);
		setB3Y((double) workYear.intValue());
		setB3M(workYear * 100.00 - (((int) workYear.intValue()) * 100));
		// Without a work date, the join date is used, so B0x and B2x then equal B1x and B3x.
		Date workDate = emp.getEmpWorkDate();
		if (workDate == null) {
			workDate = emp.getEmpJoinDate();
		}
		workYear = MyTools.getWorkYearSalary(workDate, DateUtil.dateAdd(dates[0], -1), leaveDigit);
		setB0Y((double) workYear.intValue());
		setB0M(workYear * 100.00 - (((int) workYear.intValue()) * 100));

		workYear = MyTools.getWorkYearSalary(workDate, dates[1], leaveDigit);
		setB2Y((double) workYear.intValue());
		setB2M(workYear * 100.00 - (((int) workYear.intValue()) * 100));
	}

	/**
	 * Sets B1J and B1C from the service measured between a start date and an end derived from
	 * dates[1]; B1C stays 0.0 when there is no confirm date.
	 */
	private void calcB0x(Employee emp, Date[] dates, Integer leaveDigit) {
		Date joinDateBegin = emp.getEmpJoinDate();
		// A join date on or before the range end is replaced by the day after the range end.
		if (emp.getEmpJoinDate().compareTo(dates[1]) <= 0) {
			joinDateBegin = DateUtil.dateAdd(dates[1], 1);
		}
		Date thisYearEnd = DateUtil.dateTimeAdd(dates[1], 1, 1);
		// A termination date after the range end and before the derived end shortens the measured
		// span.
		if (emp.getEmpTerminateDate() != null && emp.getEmpTerminateDate().compareTo(dates[1]) > 0
				&& emp.getEmpTerminateDate().compareTo(thisYearEnd) < 0) {
			thisYearEnd = emp.getEmpTerminateDate();
		}
		double workYear = MyTools
				.getWorkYearSalary(joinDateBegin, thisYearEnd, leaveDigit);
		this.setB1J(workYear * 100.00 - (((int) workYear) * 100));
		if (emp.getEmpConfirmDate() != null) {
			Date confDateBegin = emp.getEmpConfirmDate();
			if (emp.getEmpConfirmDate().compareTo(dates[1]) <= 0) {
				confDateBegin = DateUtil.dateAdd(dates[1], 1);
			}
			workYear = MyTools.getWorkYearSalary(confDateBegin, thisYearEnd, leaveDigit);
			this.setB1C(workYear * 100.00 - (((int) workYear) * 100));
		}
	}

	/**
	 * Returns day counts keyed 1 to 7: 1 the whole range, 6 days before joining, 7 days from
	 * termination, 2 days on duty, 3 days before confirmation, 4 days from confirmation. Key 5 is
	 * never put.
	 */
	private Map<Integer, Integer> calcBS(Employee emp, Date[] dates, List<Leavecalendar> calendars) {
		Map<Integer, Integer> retMap = new HashMap<Integer, Integer>();
		Date startDate = dates[0];
		Date endDate = dates[1];

		int totalDays = calcB(startDate, endDate, calendars, emp.getEmpLocationNo());
		retMap.put(1, totalDays);

		int totalWorkDays = totalDays;

		// Joining after the range end makes every day a pre-join day, and only keys 1 and 6 are
		// returned.
		if (emp.getEmpJoinDate().compareTo(endDate) > 0) {
			retMap.put(6, totalDays);
			return retMap;
		} else if (emp.getEmpJoinDate().compareTo(startDate) > 0) {
			int days = calcB(startDate, DateUtil.dateAdd(emp.getEmpJoinDate(), -1), calendars, emp.getEmpLocationNo());
			retMap.put(6, days);
			totalWorkDays -= days;
			startDate = emp.getEmpJoinDate();

			// If every counted day falls before joining, nothing is left to split.
			if (days == totalDays) {
				return retMap;
			}
		}

		if (emp.getEmpTerminateDate() != null) {
			// startDate may already be the join date here, so termination is compared with the
			// on-duty start.
			if (emp.getEmpTerminateDate().compareTo(startDate) < 0) {
				retMap.put(7, totalDays);
				return retMap;
			} else if (emp.getEmpTerminateDate().compareTo(endDate) < 0) {
				// The termination segment runs from the termination date to the day before the
				// range end, and the range end then becomes the termination date.
				int days = calcB(emp.getEmpTerminateDate(), DateUtil.dateAdd(endDate, -1), calendars,
						emp.getEmpLocationNo());
				retMap.put(7, days);
				totalWorkDays -= days;
				endDate = emp.getEmpTerminateDate();

				if (days == totalDays) {
					return retMap;
				}
			}
		}

		retMap.put(2, totalWorkDays);

		// A missing confirm date, or one after the end, puts all on-duty days under key 3. One
		// after the start splits them into keys 3 and 4. One on or before the start puts them all
		// under key 4.
		if (emp.getEmpConfirmDate() == null || emp.getEmpConfirmDate().compareTo(endDate) > 0) {
			retMap.put(3, totalWorkDays);
		} else if (emp.getEmpConfirmDate().compareTo(startDate) > 0) {
			int days = calcB(startDate, DateUtil.dateAdd(emp.getEmpConfirmDate(), -1), calendars,
					emp.getEmpLocationNo());
			retMap.put(3, days);

			// Key 4 is added only when days remain after the pre-confirm segment.
			if (days < totalWorkDays) {
				retMap.put(4, totalWorkDays - days);
			}
		} else {
			retMap.put(4, totalWorkDays);
		}

		return retMap;
	}

	/**
	 * Counts days in a range: with no calendar list, the DateUtil.dateDiff result plus one;
	 * otherwise MyTools.getWorkDays with the list and the employee location.
	 */
	private int calcB(Date startDate, Date endDate, List<Leavecalendar> calendars, Location empLocationNo) {
		int days = 0;
		if (calendars == null) {
			days = DateUtil.dateDiff(startDate, endDate, 5);
			days++;
		} else {
			days = MyTools.getWorkDays(startDate, endDate, calendars, empLocationNo);
		}

		// A negative count, such as from a start after the end, is returned as 0.
		if (days < 0) {
			return 0;
		}

		return days;
	}

	// Calls the setters prefix + key (keys 1..7) with the matching day counts
	private void setBS(Map<Integer, Integer> map, String prefix) {
		for (int i = 1; i <= 7; i++) {
			Integer bVal = map.get(i);
			if (bVal != null) {
				try {
					// getMethod needs a public method taking Double, so each int count is boxed
					// into a Double before the call.
					Method method = this.getClass().getMethod(prefix + i, Double.class);
					method.invoke(this, new Double(bVal));
				} catch (Exception e) {
					// An exception from lookup or invoke ends the loop, and later keys in this map
					// are not applied.
					return;
				}
			}
		}
	}

	/**
	 * Builds a range tied to the year of endDate. A start on day 1 gives that whole calendar year;
	 * otherwise both dates are shifted by amounts based on the end month through
	 * DateUtil.dateTimeAdd.
	 */
	private Date[] adjDateArrByYear(Date startDate, Date endDate) {
		Date[] dates = { startDate, endDate };
		int year = DateUtil.getYear(dates[1]);
		if (DateUtil.getDay(dates[0]) == 1) {
			dates[0] = DateUtil.getYearFirstDay(year);
			dates[1] = DateUtil.getYearEndDay(year);
		} else {
			int month = DateUtil.getMonth(dates[1]);
			dates[0] = DateUtil.dateTimeAdd(dates[0], -month, 2);
			dates[1] = DateUtil.dateTimeAdd(dates[1], 12 - month, 2);
		}
		return dates;
	}

	/**
	 * Narrows the range to the employee's time on duty, never widening it.
	 */
	private Date[] adjDateArrOnDuty(Date startDate, Date endDate, Employee emp) {
		Date[] dates = { startDate, endDate };
		if (emp.getEmpJoinDate().compareTo(dates[0]) > 0) {
			dates[0] = emp.getEmpJoinDate();
		}
		if (emp.getEmpTerminateDate() != null && emp.getEmpTerminateDate().compareTo(dates[1]) < 0) {
			dates[1] = emp.getEmpTerminateDate();
		}
		return dates;
	}

	/**
	 * emp, dates and sysMap must be non-null, and sysMap must hold both keys read below as numeric
	 * text, or new Double throws.
	 */
	public DateVarDef(Employee emp, Date[] dates, Integer leaveDigit, List<Leavecalendar> calendars,
			Map<String, String> sysMap, Map<String, BigDecimal[]> surplusMap) {
		this(emp, dates, leaveDigit, calendars);

		Double leaveMode = new Double(sysMap.get("sys.examin.leave.mode"));
		Double companyStart = new Double(sysMap.get("sys.leave.annual.companystart"));
		calcB5x(emp, dates[1], leaveDigit, companyStart, surplusMap);
		// calcB6x multiplies the B5x values, so it must run after calcB5x.
		calcB6x(leaveMode);

		// Both calls read B0Y and B1Y, which calcBYM set in the chained constructor.
		setCurtYear(emp, dates[1]);
		setCurtYearSX(emp, dates[1]);

		setB110(B100 * leaveMode);
		setB111(B101 * leaveMode);
		// The doubled value is rounded and halved, so with MyTools.round to whole numbers, 4.3
		// becomes 8.6, 9 and then 4.5.
		setB112(MyTools.round(B102 * leaveMode * 2, 0) / 2.0);

		setB130(B120 * leaveMode);
		setB131(B121 * leaveMode);
		setB132(MyTools.round(B122 * leaveMode * 2, 0) / 2.0);

		// The entry's element 0 goes to B141 and element 1 to B140. Without an entry for this id
		// the constructor ends here.
		if (surplusMap != null && 0 != surplusMap.size()) {
			if (null == surplusMap.get(emp.getId())) {
				return;
			}
			setB141(surplusMap.get(emp.getId())[0].doubleValue());
			setB140(surplusMap.get(emp.getId())[1].doubleValue());
		}
		// A negative B140 is moved into B142, and B140 becomes 0.0.
		if (getB140() < 0) {
			setB142(B140);
			setB140(0.0);
		}
	}

	/**
	 * Maps a year count to a tier: up to 0 gives 0, below 10 gives 5, below 20 gives 10, otherwise
	 * 15; for example 12 gives 10.
	 */
	private Double getByBOY(double byXValue) {
		Double ret = 0.0;
		if (byXValue <= 0) {
			ret = 0.0;
		} else {
			if (byXValue < 10) {
				ret = 5.0;
			} else if (byXValue < 20) {
				ret = 10.0;
			} else {
				ret = 15.0;
			}
		}

		return ret;
	}

	/**
	 * Sets B51/B53 from work-date service and B52/B54 from join-date service, each at curYear and
	 * at one step later, then B55 to B57 from the surplus map.
	 */
	private void calcB5x(Employee emp, Date curYear, Integer leaveDigit, Double companystart,
			Map<String, BigDecimal[]> surplusMap) {
		Date nextYear = DateUtil.yearMonthAdd(curYear, 1, 1);
		Date rWorkDate = emp.getEmpWorkDate();
		if (null == rWorkDate) {
			rWorkDate = emp.getEmpJoinDate();
		}
		Double workYear = MyTools.getWorkYearSalary(rWorkDate, curYear, leaveDigit);
		Double glYear = (double) workYear.intValue();
		// Exactly one whole year prorates: the dateDiff value from one step after the work date to
		// curYear is divided by 365, multiplied by 5 and rounded.
		if (glYear <= 0.0) {
			setB51(0.0);
		} else if (glYear == 1.0) {
			int workDays = DateUtil.dateDiff(DateUtil.yearMonthAdd(rWorkDate, 1, 1), curYear, 5);
			setB51(MyTools.round(workDays / 365.0 * 5, 0));
		} else if (glYear < 10) {
			setB51(5.0);
		} else if (glYear < 20) {
			setB51(10.0);
		} else {
			setB51(15.0);
		}
		workYear = MyTools.getWorkYearSalary(rWorkDate, nextYear, leaveDigit);
		glYear = (double) workYear.intValue();
		if (glYear <= 0.0) {
			setB53(0.0);
		} else if (glYear == 1.0) {
			int workDays = DateUtil.dateDiff(DateUtil.yearMonthAdd(rWorkDate, 1, 1), nextYear, 5);
			setB53(MyTools.round(workDays / 365.0 * 5, 0));
		} else if (glYear < 10) {
			setB53(5.0);
		} else if (glYear < 20) {
			setB53(10.0);
		} else {
			setB53(15.0);
		}
		Date jDate = emp.getEmpJoinDate();
		workYear = MyTools.getWorkYearSalary(jDate, curYear, leaveDigit);
		glYear = (double) workYear.intValue();

		// With zero whole years the value is prorated by companystart; a negative dateDiff gives
		// 0.0.
		if (glYear < 0.0) {
			setB52(0.0);
		} else if (glYear == 0.0) {
			int workDays = DateUtil.dateDiff(jDate, curYear, 5);
			if (workDays < 0) {
				setB52(0.0);
			} else {
				setB52(MyTools.round(workDays / 365.0 * (companystart + glYear), 0));
			}
		} else {
			// The allowance is companystart plus whole years, capped at 25. B54 counts the years
			// up to the next period.
			Double rDays = (companystart + glYear);
			if (rDays > 25) {
				rDays = 25.0;
			}
			setB52(rDays);
		}

		workYear = MyTools.getWorkYearSalary(jDate, nextYear, leaveDigit);
		glYear = (double) workYear.intValue();

		if (glYear < 0.0) {
			setB54(0.0);
		} else if (glYear == 0.0) {
			int workDays = DateUtil.dateDiff(jDate, nextYear, 5);
			if (workDays < 0) {
				setB54(0.0);
			} else {
				setB54(MyTools.round(workDays / 365.0 * (companystart + glYear), 0));
			}
		} else {
			// Example: companystart 5 and 3 whole years give 8.
			Double rDays = (companystart + glYear);
			if (rDays > 25) {
				rDays = 25.0;
			}
			setB54(rDays);
		}

		// The surplus values are set only when the map holds an entry for this employee; otherwise
		// B55 to B57 stay 0.0.
		if (surplusMap == null || 0 == surplusMap.size()) {
			return;
		}
		if (null == surplusMap.get(emp.getId())) {
			return;
		}
		setB56(surplusMap.get(emp.getId())[0].doubleValue());
		setB55(surplusMap.get(emp.getId())[1].doubleValue());
		if (getB55() < 0) {
			setB57(B55);
			setB55(0.0);
		}
	}

	/**
	 * Each B6x is the matching B5x multiplied by leaveMode.
	 */
	private void calcB6x(Double leaveMode) {
		if (getB51() != null) {
			setB61(getB51() * leaveMode);
		}
		if (getB52() != null) {
			setB62(getB52() * leaveMode);
		}
		if (getB53() != null) {
			setB63(getB53() * leaveMode);
		}
		if (getB54() != null) {
			setB64(getB54() * leaveMode);
		}
		if (getB55() != null) {
			setB65(getB55() * leaveMode);
		}
		if (getB56() != null) {
			setB66(getB56() * leaveMode);
		}
		if (getB57() != null) {
			setB67(getB57() * leaveMode);
		}
	}

	/**
	 * Sets B100 and B101 from B0Y and B1Y. When B1Y is at most 0 but B0Y is positive, neither
	 * field changes and both keep 0.0.
	 */
	private void setCurtYear(Employee emp, Date setCurtYear) {
		Date rJoinDate = emp.getEmpJoinDate();
		Date rDate = DateUtil.yearMonthAdd(setCurtYear, 1, 1);
		int leaveMonths = DateUtil.dateDiff(rJoinDate, rDate, 5);
		if (B1Y <= 0.0) {
			if (B0Y <= 0.0) {
				setB100(0.0);
				// A join year no earlier than the year of rDate gives 0.0; otherwise the dateDiff
				// value is divided by 365, multiplied by 5 and floored.
				if (DateUtil.getYear(rJoinDate) >= DateUtil.getYear(rDate)) {
					setB101(0.0);
				} else {
					setB101(MyTools.floor(leaveMonths / 365.0 * 5, 0));

				}
			}

		} else {
			// Example: B0Y = 10 gives B101 = 10 and B100 = getByBOY(9) = 5.
			setB101(getByBOY(B0Y));
			setB100(getByBOY(B0Y - 1));
			// With B0Y from 1 up to below 2, B100 is prorated from the join date to rDate instead
			// of tiered.
			if (B0Y >= 1.0 && B0Y < 2.0) {
				setB100(MyTools.floor(leaveMonths / 365.0 * 5, 0));
			}
		}
	}

	/**
	 * Sets B102 and B122, then caps B122 at 15. leaveMonths is the dateDiff value from the first
	 * day of the join year to the join date.
	 */
	private void setCurtYearSX(Employee emp, Date setCurtYear) {
		Date rJoinDate = emp.getEmpJoinDate();
		Date rYearFist = DateUtil.getYearFirstDay(DateUtil.getYear(rJoinDate));
		int leaveMonths = DateUtil.dateDiff(rYearFist, rJoinDate, 5);
		if (B1Y <= 0.0) {
			// A join year after the year of setCurtYear gives 0.0 for both values.
			if (DateUtil.getYear(rJoinDate) >= DateUtil.getYear(setCurtYear) + 1) {
				setB102(0.0);
				setB122(0.0);
			} else {
				setB102(getByBOY(B0Y));
				setB122(6.0);
			}
		} else {
			setB102(getByBOY(B0Y));
			// With B1Y from 1 up to below 2, both values are scaled by the part of the join year
			// that is left, (365 - leaveMonths) / 365.
			if (B1Y >= 1.0 && B1Y < 2.0) {
				setB102((365 - leaveMonths) / 365.0 * getByBOY(B0Y));
				setB122((365 - leaveMonths) / 365.0 * 7.00);
			} else {
				setB102(getByBOY(B0Y));
				// Blends two rates by the join date's position in its year: with B1Y = 3 and
				// leaveMonths = 73, 0.2 * 8 + 0.8 * 9 = 8.8.
				setB122(Double.valueOf(leaveMonths / 365.0 * (6.00 + B1Y - 1))
						+ Double.valueOf((365 - leaveMonths) / 365.0 * (6.00 + B1Y)));
			}
		}
		if (getB122() > 15) {
			setB122(15.00);
		}
	}

	/**
	 * Holds the fractional service value from calcB0x, scaled by 100.
	 */
	public Double getB1J() {
		return B1J;
	}

	public void setB1J(Double workYear) {
		B1J = workYear;
	}

	public Double getB1C() {
		return B1C;
	}

	public void setB1C(Double workYear) {
		B1C = workYear;
	}

	public Double getB0M() {
		return B0M;
	}

	public void setB0M(Double b0m) {
		B0M = b0m;
	}

	public Double getB0Y() {
		return B0Y;
	}

	public void setB0Y(Double b0y) {
		B0Y = b0y;
	}

	public Double getB1Y() {
		return B1Y;
	}

	public void setB1Y(Double b1y) {
		B1Y = b1y;
	}

	public Double getB1M() {
		return B1M;
	}

	public void setB1M(Double b1m) {
		B1M = b1m;
	}

	public Double getB2Y() {
		return B2Y;
	}

	public void setB2Y(Double b2y) {
		B2Y = b2y;
	}

	public Double getB2M() {
		return B2M;
	}

	public void setB2M(Double b2m) {
		B2M = b2m;
	}

	public Double getB3Y() {
		return B3Y;
	}

	public void setB3Y(Double b3y) {
		B3Y = b3y;
	}

	public Double getB3M() {
		return B3M;
	}

	public void setB3M(Double b3m) {
		B3M = b3m;
	}

	public Double getB1() {
		return B1;
	}

	/**
	 * setBS finds setB1..setB7, setB11..setB17, setB21..setB27 and setB31..setB37 by name with a
	 * Double parameter, so a rename or a change of parameter type makes that count go unset
	 * without any error.
	 */
	public void setB1(Double b1) {
		B1 = b1;
	}

	public Double getB11() {
		return B11;
	}

	public void setB11(Double b11) {
		B11 = b11;
	}

	public Double getB12() {
		return B12;
	}

	public void setB12(Double b12) {
		B12 = b12;
	}

	public Double getB13() {
		return B13;
	}

	public void setB13(Double b13) {
		B13 = b13;
	}

	public Double getB14() {
		return B14;
	}

	public void setB14(Double b14) {
		B14 = b14;
	}

	public Double getB15() {
		return B15;
	}

	public void setB15(Double b15) {
		B15 = b15;
	}

	public Double getB16() {
		return B16;
	}

	public void setB16(Double b16) {
		B16 = b16;
	}

	public Double getB17() {
		return B17;
	}

	public void setB17(Double b17) {
		B17 = b17;
	}

	public Double getB2() {
		return B2;
	}

	public void setB2(Double b2) {
		B2 = b2;
	}

	public Double getB3() {
		return B3;
	}

	public void setB3(Double b3) {
		B3 = b3;
	}

	public Double getB4() {
		return B4;
	}

	public void setB4(Double b4) {
		B4 = b4;
	}

	public Double getB5() {
		return B5;
	}

	public void setB5(Double b5) {
		B5 = b5;
	}

	public Double getB6() {
		return B6;
	}

	public void setB6(Double b6) {
		B6 = b6;
	}

	public Double getB7() {
		return B7;
	}

	public void setB7(Double b7) {
		B7 = b7;
	}

	public Double getB21() {
		return B21;
	}

	public void setB21(Double b21) {
		B21 = b21;
	}

	public Double getB22() {
		return B22;
	}

	public void setB22(Double b22) {
		B22 = b22;
	}

	public Double getB23() {
		return B23;
	}

	public void setB23(Double b23) {
		B23 = b23;
	}

	public Double getB24() {
		return B24;
	}

	public void setB24(Double b24) {
		B24 = b24;
	}

	public Double getB25() {
		return B25;
	}

	public void setB25(Double b25) {
		B25 = b25;
	}

	public Double getB26() {
		return B26;
	}

	public void setB26(Double b26) {
		B26 = b26;
	}

	public Double getB27() {
		return B27;
	}

	public void setB27(Double b27) {
		B27 = b27;
	}

	public Double getB31() {
		return B31;
	}

	public void setB31(Double b31) {
		B31 = b31;
	}

	public Double getB32() {
		return B32;
	}

	public void setB32(Double b32) {
		B32 = b32;
	}

	public Double getB33() {
		return B33;
	}

	public void setB33(Double b33) {
		B33 = b33;
	}

	public Double getB34() {
		return B34;
	}

	public void setB34(Double b34) {
		B34 = b34;
	}

	public Double getB35() {
		return B35;
	}

	public void setB35(Double b35) {
		B35 = b35;
	}

	public Double getB36() {
		return B36;
	}

	public void setB36(Double b36) {
		B36 = b36;
	}

	public Double getB37() {
		return B37;
	}

	public void setB37(Double b37) {
		B37 = b37;
	}

	/**
	 * Fractional on-duty service from the first constructor; B42 is the same measure from the
	 * confirm date when that is later.
	 */
	public Double getB41() {
		return B41;
	}

	public void setB41(Double b41) {
		B41 = b41;
	}

	public Double getB42() {
		return B42;
	}

	public void setB42(Double b42) {
		B42 = b42;
	}

	public Double getB51() {
		return B51;
	}

	public void setB51(Double b51) {
		B51 = b51;
	}

	public Double getB52() {
		return B52;
	}

	public void setB52(Double b52) {
		B52 = b52;
	}

	public Double getB53() {
		return B53;
	}

	public void setB53(Double b53) {
		B53 = b53;
	}

	public Double getB54() {
		return B54;
	}

	public void setB54(Double b54) {
		B54 = b54;
	}

	/**
	 * Holds element 1 of the employee's surplus entry, replaced by 0.0 when negative after its
	 * value is copied to B57.
	 */
	public Double getB55() {
		return B55;
	}

	public void setB55(Double b55) {
		B55 = b55;
	}

	public Double getB56() {
		return B56;
	}

	public void setB56(Double b56) {
		B56 = b56;
	}

	public Double getB57() {
		return B57;
	}

	public void setB57(Double b57) {
		B57 = b57;
	}

	public Double getB61() {
		return B61;
	}

	public void setB61(Double b61) {
		B61 = b61;
	}

	public Double getB62() {
		return B62;
	}

	public void setB62(Double b62) {
		B62 = b62;
	}

	public Double getB63() {
		return B63;
	}

	public void setB63(Double b63) {
		B63 = b63;
	}

	public Double getB64() {
		return B64;
	}

	public void setB64(Double b64) {
		B64 = b64;
	}

	public Double getB65() {
		return B65;
	}

	public void setB65(Double b65) {
		B65 = b65;
	}

	public Double getB66() {
		return B66;
	}

	public void setB66(Double b66) {
		B66 = b66;
	}

	public Double getB67() {
		return B67;
	}

	public void setB67(Double b67) {
		B67 = b67;
	}

	public Double getB100() {
		return B100;
	}

	public void setB100(Double b100) {
		B100 = b100;
	}

	public Double getB101() {
		return B101;
	}

	public void setB101(Double b101) {
		B101 = b101;
	}

	public Double getB102() {
		return B102;
	}

	public void setB102(Double b102) {
		B102 = b102;
	}

	public Double getB110() {
		return B110;
	}

	public void setB110(Double b110) {
		B110 = b110;
	}

	public Double getB111() {
		return B111;
	}

	public void setB111(Double b111) {
		B111 = b111;
	}

	public Double getB112() {
		return B112;
	}

	public void setB112(Double b112) {
		B112 = b112;
	}

	public Double getB120() {
		return B120;
	}

	public void setB120(Double b120) {
		B120 = b120;
	}

	public Double getB121() {
		return B121;
	}

	public void setB121(Double b121) {
		B121 = b121;
	}

	public Double getB122() {
		return B122;
	}

	public void setB122(Double b122) {
		B122 = b122;
	}

	public Double getB130() {
		return B130;
	}

	public void setB130(Double b130) {
		B130 = b130;
	}

	public Double getB131() {
		return B131;
	}

	public void setB131(Double b131) {
		B131 = b131;
	}

	public Double getB132() {
		return B132;
	}

	public void setB132(Double b132) {
		B132 = b132;
	}

	/**
	 * Holds element 1 of the employee's surplus entry; the six-argument constructor moves a
	 * negative value into B142.
	 */
	public Double getB140() {
		return B140;
	}

	public void setB140(Double b140) {
		B140 = b140;
	}

	public Double getB141() {
		return B141;
	}

	public void setB141(Double b141) {
		B141 = b141;
	}

	public Double getB142() {
		return B142;
	}

	public void setB142(Double b142) {
		B142 = b142;
	}
}
