package com.hr.compensation.bo;

import java.util.List;

/**
 * 调薪计划（Empsalaryadj）。yearMonth 为 "yyyy-MM"（也接受 "yyyyMM"）。
 */
public interface ICompaplanBo {

	/**
	 * 取某个实体类的全部记录（用于下拉列表），fetch 中的关联属性一并取出；fetch 可为 null。
	 */
	public <T> List<T> getObjects(Class<T> clazz, String[] fetch);

	/**
	 * 生效日期在该月内、待调整（已提交给薪资，状态 11）的调薪计划数。
	 */
	public int searchCompaplanSubmitStatus(String yearMonth);

	/**
	 * 同上，只算员工所在部门在 deptIds 中的；deptIds 为空时为 0。
	 */
	public int searchCompaplanSubmitStatus(String yearMonth, String[] deptIds);

	/**
	 * 薪资初始化时，把该月待调整的调薪计划标为已调整。
	 * @param empNo 操作人（当前员工 id）
	 */
	public void updateCompaplanForSlary(String yearMonth, String empNo);

	/**
	 * 同上，只更新员工所在部门在 deptIds 中的。
	 */
	public void updateCompaplanForSlary(String yearMonth, String empNo, String[] deptIds);
}
