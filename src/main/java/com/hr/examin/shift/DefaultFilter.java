/*
 * Decides whether one day's attendance record matches a numeric search category, returning true to
 * keep it. A null or 0 search type keeps every record, and any code other than 0 through 8 keeps
 * none.
 */
package com.hr.examin.shift;

import com.hr.examin.support.AttendDailyMemory;

import java.math.BigDecimal;

/**
 * 默认过滤器: 按查询类型过滤每日考勤数据
 */
public class DefaultFilter implements ExceptionDataFilter{
	/**
	 * Hour fields are compared with compareTo, so a differently scaled value such as 0.00 still
	 * counts as zero.
	 */
	BigDecimal zero = new BigDecimal(0);
	public boolean doFilter(AttendDailyMemory memory, Integer searchType) {
		boolean flag = false;

		if(searchType == null || searchType == 0){
			flag = true;
		}else{
			if(searchType ==1){//正常,comments为空
				// A null record counts as normal, while every other category rejects a null
				// record.
				if(memory == null || memory.getComments() == null || memory.getComments().trim().equals("")){
					flag = true;
				}else{
					flag = false;
				}
			}else if(searchType == 2){//异常,comments不为空
				if(memory != null && memory.getComments() != null
						&& !memory.getComments().trim().equals("")){
					flag = true;
				}
			}else if(searchType == 3){//迟到
				if(memory != null && memory.getLateMinutes()!= null && memory.getLateMinutes() > 0){
					flag = true;
				}
			}else if(searchType == 4){//早退
				if(memory != null && memory.getEarlyMinutes()!= null && memory.getEarlyMinutes() > 0){
					flag = true;
				}
			}else if(searchType == 5){//旷工
				// Only strictly positive values match: 0.5 absent hours matches, and 0 does not.
				if(memory != null && memory.getAbsentHours() != null && memory.getAbsentHours().compareTo(zero) > 0){
					flag = true;
				}
			}else if(searchType == 6){//请假
				if(memory != null && memory.getLeaveHours() != null && memory.getLeaveHours().compareTo(zero) > 0){
					flag = true;
				}
			}else if(searchType == 7){//加班
				if(memory != null && memory.getOvertimeHours() != null && memory.getOvertimeHours().compareTo(zero) > 0){
					flag = true;
				}
			}else if(searchType == 8){//备注含刷卡
				// This is a substring test on the untrimmed comments, so any remark containing
				// these characters matches.
				if(memory != null && memory.getComments() != null && memory.getComments().indexOf("刷卡") > -1){
					flag = true;
				}
			}
		}

		return flag;
	}
}
