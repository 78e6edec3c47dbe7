package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Overtimetype;

import java.util.List;

/**
 * 加班种类
 */
public interface IOvertimetypeBo {

	/**
	 * 全部加班种类，按编号排序。
	 */
	public List<Overtimetype> findAllOtType();

	/**
	 * 按编号取加班种类；没有时为 null。
	 */
	public Overtimetype getOvertimetype(String otNo);
}
