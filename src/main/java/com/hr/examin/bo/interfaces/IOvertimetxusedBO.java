package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Leaverequest;

/**
 * 加班调休的使用记录：请假单(调休)使用了哪些加班单的多少小时。
 */
public interface IOvertimetxusedBO {

	/**
	 * 加班单已转为调休并被使用的小时数；没有时为 0。
	 */
	public double findOvertimerequestUsedTime(String orId);

	/**
	 * 请假单被拒绝或作废时，把其使用的调休小时数还给加班单：在请假单中放入要更新的加班单
	 * (updateOvertimerequestList)和要删除的使用记录(deleteOvertimetxUsedList)，随请假单一起保存。
	 */
	public void rejectOrCancelLr(Leaverequest... lrList);
}
