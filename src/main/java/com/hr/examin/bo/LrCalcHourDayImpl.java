/*
 * Validates a leave request against the employee's shift schedule and computes its length in hours
 * and days. It then checks that length against the leave type's limits, and can also split filed
 * leave into buckets around given dates. Services come from SpringBeanFactory beans.
 * checkSessionAndGetTime writes the totals that checkOther compares, so it must run first. Both
 * return a message, or "SUCC" when every check passes.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.ILeavetypeBO;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class LrCalcHourDayImpl {
	
	/**
	 * For each shift, adds the hours and days that ExaminDateUtil.daysInShift returns at indexes 1
	 * and 2 for that shift's overlap with the request. The default hours per day are stored on the
	 * request whether or not they are used.
	 */
	private void setHourAndDay(List<Empshift> listEs, Leaverequest rq) {
		double ldHoursPerDay = ExaminDateUtil.getDefaultHoursPerDay();//获取默认工作小时数
		rq.setHoursPerDay(ldHoursPerDay);

		double ldHours = 0.0, ldDays = 0.0;
		for (int i = 0; i < listEs.size(); i++) {
			Empshift es = listEs.get(i);
			Attendshift as = es.getEmpshiftShiftNo();
			double[] quick = ExaminDateUtil.daysInShift(rq.getLrStartDate(), rq.getLrEndDate(), es.getEmpshiftDate(), as);
			ldHours += quick[1];
			ldDays += quick[2];
		}

		double ldDaysDeduct = 0.0, ldHoursDeduct = 0.0;
		//节假日计算规则
		if(rq.getLrLtNo().getLtInclHoliday().equals(1)){//如果包括节日
			// Holiday-inclusive types charge each date without a shift as a full day: the
			// start-to-end dateDiff plus one, less the number of shifts. For example, a difference
			// of 6 with 5 shifts gives 2 days, or 16 hours at 8 per day. The deduct fields are
			// written only on this branch.
			int liDays = DateUtil.dateDiff(rq.getLrStartShiftDate(), rq.getLrEndShiftDate(), 5) + 1;
			 
			liDays-=listEs.size();
			ldDaysDeduct = new Double(liDays);
			ldHoursDeduct = ldHoursPerDay * ldDaysDeduct;
			rq.setLrHoursDeduct(new BigDecimal(ldHoursDeduct));
			rq.setLrDaysDeduct(new BigDecimal(ldDaysDeduct));
		}
		rq.setLrTotalHours(new BigDecimal(ldHours + ldHoursDeduct));
		rq.setLrTotalDays(new BigDecimal(ldDays + ldDaysDeduct));
	}
	
	public String checkSessionAndGetTime(Leaverequest rq) {
		String msgNoWorkDayIncl = "{0}的请假未包含任何工作日！";
		String msgNoWorkDay = "请假{0}日期不是工作日！";
		String msgNoShiftIncl = "请假{0}时间不在您的班次中！";
		IEmpshiftBo  empshiftBo  = (IEmpshiftBo) SpringBeanFactory.getBean("empshiftBO");
		List<Empshift> listEs = new ArrayList<Empshift>();

		if (rq.isApplyLRByDay())//按天
		{
			listEs = empshiftBo.getESListDay(rq.getLrEmpNo(),rq.getLrStartShiftDate(), rq.getLrEndShiftDate());
		} else {
			listEs = empshiftBo.getESList(rq.getLrEmpNo(),rq.getLrStartDate(),rq.getLrEndDate());
		}
		if (listEs == null || listEs.size() == 0) {
			String result = StringUtil.message(msgNoWorkDayIncl,rq.getLrEmpNo().getEmpName());
			return result;
		}

		// The first and last entries are taken as the earliest and latest shifts, so both lookups
		// must return shifts in date order.
		Empshift esStart = listEs.get(0);
		Empshift esEnd = listEs.get(listEs.size() - 1);
		if (rq.isApplyLRByDay())//按天
		{
			// A by-day request must start and end on dates that have a shift; a gap at either end
			// rejects it.
			if(DateUtil.compareTwoDay(esStart.getEmpshiftDate(), rq.getLrStartShiftDate())  != 0) {
				String result = StringUtil.message(msgNoWorkDay,"开始");
				return result;
			}
			if(DateUtil.compareTwoDay(esEnd.getEmpshiftDate(), rq.getLrEndShiftDate())  != 0) {
				String result = StringUtil.message(msgNoWorkDay,"结束");
				return result;
			}
		} else //按小时
		{
			// States 0 and 3 reject the start time, and states 0 and 1 reject the end time.
			int liState1 = ExaminDateUtil.isTimeInShift(rq.getLrStartDate(), esStart);
			if (liState1 == 0 || liState1 == 3)//开始时间不在班次中
			{
				String result = StringUtil.message(msgNoShiftIncl,"开始");
				return result;
			}
			int liState2 = ExaminDateUtil.isTimeInShift(rq.getLrEndDate(), esEnd);
			if (liState2 == 0 || liState2 == 1)//结束时间不在班次中
			{
				String result = StringUtil.message(msgNoShiftIncl,"结束");
				return result;
			}
		}
		setHourAndDay(listEs, rq);
		 
		return "SUCC";
	}
	
	/**
	 * Compares total days for by-day types, or total hours for by-hour types, with the type's
	 * minimum and maximum, and returns the first message that fails. A null or non-positive bound
	 * means no limit. Any other apply-by-day value skips every check.
	 */
	public String checkOther(Leaverequest rq) {
		
		
		String msgTooSmall = "{0}每次请假时间不能少于{1}{2}！";
		String msgTooBig = "{0}每次请假时间不能大于{1}{2}！";

		GregorianCalendar gcNow = new GregorianCalendar();
		gcNow.setTime(rq.getLrEndDate());
		ILeavetypeBO ltBO = (ILeavetypeBO) SpringBeanFactory.getBean("leavetypeBO");
		Leavetype lt = ltBO.getLeavetype(rq.getLrLtNo().getLtNo());
		
		double ldMinPermit = 0.0;

		double ldMaxPermit = 0.0;

		if (lt.getLtApplyByDay() == 1)//按天
		{
			//检查最小请假天数
			if (lt.getLtMinApplyDays() != null) {
				ldMinPermit = lt.getLtMinApplyDays().doubleValue();
				if (ldMinPermit > 0.0 && ldMinPermit > rq.getLrTotalDays().doubleValue()) {
					String result = StringUtil.message(msgTooSmall,lt.getLtName(),ldMinPermit,"天");
					return result;
				}
			}
			//检查最大请假天数
			if (lt.getLtMaxApplyDays() != null) {
				ldMaxPermit = lt.getLtMaxApplyDays().doubleValue();
				if (ldMaxPermit > 0.0 && ldMaxPermit < rq.getLrTotalDays().doubleValue()) {
					String result = StringUtil.message(msgTooBig,lt.getLtName(),ldMaxPermit,"天");
					return result;
				}
			}
			
		} else if (lt.getLtApplyByDay() == 0)//按小时
		{
			//检查最小请假时间
			if (lt.getLtMinApplyHours() != null) {
				ldMinPermit = lt.getLtMinApplyHours().doubleValue();
				if (ldMinPermit > 0.0 && ldMinPermit > rq.getLrTotalHours().doubleValue()) {
					String result = StringUtil.message(msgTooSmall,lt.getLtName(),ldMinPermit,"小时");
					return result;
				}
			}
			//检查最大请假时间
			if (lt.getLtMaxApplyHours() != null) {
				ldMaxPermit = lt.getLtMaxApplyHours().doubleValue();
				if (ldMaxPermit > 0.0 && ldMaxPermit < rq.getLrTotalHours().doubleValue()) {
					String result = StringUtil.message(msgTooBig,lt.getLtName(),ldMaxPermit,"小时");
					return result;
				}
			}
		}
		return "SUCC";
	}

	/**
	 * Adds each request's time (days, or hours when ltApplyByDay is 0) into lastIndex + 1 buckets.
	 * Bucket i holds time up to checkDates[i], which must be in ascending order, and the last
	 * bucket holds time after every date. With no dates, all time lands in slot 0.
	 */
	public double[] getLeaveTimeBeforAfter(List<Leaverequest> lrList, int ltApplyByDay, Date... checkDates) {
		int lastIndex = checkDates.length;
		double[] result = new double[lastIndex + 1];
		
		if(CollectionUtils.isEmpty(lrList))
			return result;
		
		IEmpshiftBo  empshiftBo  = (IEmpshiftBo) SpringBeanFactory.getBean("empshiftBO");
		
		for(Leaverequest lr : lrList){
			Double lrTotalTime = lr.getLrTotalDays().doubleValue();
			if(ltApplyByDay == 0)
				lrTotalTime=lr.getLrTotalHours().doubleValue();
			// sIndex and eIndex are the first and last buckets the request can touch.
			int sIndex = 0;
			for(int i = 0; i < lastIndex; i++){
				if(DateUtil.dateDiff(checkDates[i], lr.getLrStartShiftDate(), 5) <= 0)
					break;
				else
					sIndex++;
			}
			int eIndex = lastIndex;
			for(int i = lastIndex - 1; i >= sIndex; i--){
				if(DateUtil.dateDiff(checkDates[i], lr.getLrEndShiftDate(), 5) <= 0){
					eIndex--; 
				}else{
					break;
				}
			}
			
			//请假全部落在同一区间
			if(sIndex == eIndex){
				// When the start and end buckets are the same, the stored total goes into that
				// bucket and no shifts are loaded.
				result[sIndex] += lrTotalTime;
				continue;
			}
			
			List<Empshift> empShiftList = empshiftBo.getESList(lr.getLrEmpNo(),lr.getLrStartDate(),lr.getLrEndDate());
			
			if (empShiftList == null || empShiftList.size() == 0) {
				//没有排班
				return result;
			}
			
			double dayHours = 0D;
			// dayHours is the charge for each date without a shift, for holiday-inclusive types
			// only. It stays 0 otherwise, which turns off the gap charge below.
			if(lr.getLrLtNo() != null 
					&& lr.getLrLtNo().getLtInclHoliday().intValue()==1){
				if(ltApplyByDay == 0)
					dayHours = ExaminDateUtil.getDefaultHoursPerDay();
				else
					dayHours = 1D;
			}
			
			double totalAfter = lrTotalTime;
			Date startDate = lr.getLrStartShiftDate();//开始日期
			for(int i = sIndex; i < lastIndex; i++){
				Date checkDate = checkDates[i];
				double totalBefore = 0D;
				int esDays = 0;
				// Shifts up to the check date are summed and then removed, so each shift counts in
				// only one bucket and the next check date resumes after them.
				for(Iterator<Empshift> iterator = empShiftList.iterator(); iterator.hasNext();){
					Empshift es = iterator.next();
					if(DateUtil.dateDiff(checkDate, es.getEmpshiftDate(), 5) > 0)
						break;
					
					double[] quick = ExaminDateUtil.daysInShift(lr.getLrStartDate(), lr.getLrEndDate(), es.getEmpshiftDate(), es.getEmpshiftShiftNo());
					if(ltApplyByDay == 0)
						totalBefore += quick[1];
					else
						totalBefore += quick[2];
					iterator.remove();
					esDays++;
					
				}
				// Shiftless dates from startDate to the check date, capped at the end shift date,
				// cost dayHours each. For example, 5 dates with 3 shifts consumed add 2 ×
				// dayHours. startDate then moves past the check date so no gap is charged twice.
				if(dayHours > 0){
					if(DateUtil.dateDiff(lr.getLrEndShiftDate(), checkDate, 5) > 0){
						checkDate = lr.getLrEndShiftDate();
					}
					int daysDiff = DateUtil.dateDiff(startDate, checkDate, 5) + 1 - esDays;
					if(daysDiff > 0)
						totalBefore += daysDiff * dayHours;
					startDate = DateUtil.dateAdd(checkDate, 1);
				}
				
				// Each share is rounded to two places before it is taken from the remainder, and
				// the loop ends once nothing is left.
				totalBefore = MyTools.round(totalBefore, 2);
				result[i] += totalBefore;
				totalAfter -= totalBefore;
				if(totalAfter <= 0){
					break;
				}
			}

			if(totalAfter > 0){
				result[lastIndex] += totalAfter; //剩余部分计入最后一个日期之后
			}else if(totalAfter < 0){
				result[lastIndex-1] -= totalAfter;
			}
			
		}
		
		return result;
	}

}
