package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Attendshift;

import java.util.List;

/**
 * 班次。
 */
public interface IAttendshiftBO {

	/**
	 * clazz 的全部记录，fetch 中的关联一并取出（可为 null）。
	 */
	public <T> List<T> getObjects(Class<T> clazz, String[] fetch);

	/**
	 * 按主键读取，fetch 中的关联一并取出（可为 null）；没有时为 null。
	 */
	public <T> T loadObject(Class<T> clazz, Object id, String[] fetch);

	/**
	 * 状态为 status（1 启用）的班次，按名称排序。
	 */
	public List<Attendshift> searchASByStatus(int status);

	/**
	 * id 为 id 的班次（0 或 1 条）。
	 */
	public List<Attendshift> searchAttendShiftById(String id);
}
