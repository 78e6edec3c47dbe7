/*
 * Contract for shift-adjustment forms (AttdEmpShiftAdj). There are lookups by id, by date and
 * employee filtered on status, and by a batch of ids. There is also a paged search that writes
 * into the search bean, a delete, and a workflow save that handles numbering, logging and mail.
 */
package com.hr.examin.bo.interfaces;

import com.hr.examin.action.beans.ExaminSearchBean;
import com.hr.examin.domain.AttdEmpShiftAdj;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 调班单
 */
public interface IAttdEmpShiftAdjBO {

	/**
	 * This overload looks up by key alone; the overload below finds a form by date, employee and
	 * status instead.
	 */
	public AttdEmpShiftAdj loadAttdEmpShiftAdj(String aesaId);

	/**
	 * 某员工某天状态在 status 中的调班单（第一条）；没有时为 null。
	 */
	public AttdEmpShiftAdj loadAttdEmpShiftAdj(Date shiftDate, String empId, Integer... status);

	/**
	 * 按查询条件查找调班单，结果放入 searchBean 的 result。
	 */
	public void examinSearch(ExaminSearchBean searchBean, DetachedCriteria dc, Pager page);

	public boolean deleteAttdEmpShiftAdj(String aesaId);

	/**
	 * 按ID批量查询调班单；没有时为 null。
	 */
	public List<AttdEmpShiftAdj> searchAttdEmpShiftAdjByIds(String[] ids, String... fetch);

	/**
	 * 按工作流保存调班单（生成编号、写日志、发邮件）；返回操作结果提示。
	 */
	public Map<String, StringBuffer> saveOrUpdateFlowData(Object... objList);
}
