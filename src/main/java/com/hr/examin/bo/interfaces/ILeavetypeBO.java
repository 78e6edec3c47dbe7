package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Leavetype;

import java.util.List;

/**
 * 假期种类
 */
public interface ILeavetypeBO {

	/**
	 * 全部假期种类，按编号排序。
	 */
	public List<Leavetype> findAllLeaveType();

	/**
	 * 按编号取假期种类；没有时为 null。
	 */
	public Leavetype getLeavetype(String ltNo);
}
