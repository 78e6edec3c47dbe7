/*
 * Contract for listing employees awaiting audit, optionally paged, and setting one audit state on
 * many employee ids.
 */
package com.hr.profile.bo;

import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工信息审核状态：值 意义 0
 * 未提交（default 值） 1 提交未审核 2 审核通过 3 审核未通过
 **/
public interface IEmpAuditBo {
	public List<Employee> getEmpUnauditList(final DetachedCriteria dc, final Pager page);

	public void batchAuditEmp(final String[] ids, final int state);
}
