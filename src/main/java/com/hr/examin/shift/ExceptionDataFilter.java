/*
 * Contract for deciding whether a daily attendance record passes a search-type filter.
 */
package com.hr.examin.shift;

import com.hr.examin.support.AttendDailyMemory;

/**
 * 异常数据过滤器
 */
public interface ExceptionDataFilter {
	public boolean doFilter(AttendDailyMemory memory, Integer searchType);
}
