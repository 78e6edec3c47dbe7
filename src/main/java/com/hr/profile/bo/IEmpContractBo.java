package com.hr.profile.bo;

import com.hr.profile.domain.Empcontract;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工合同业务处理
 */
public interface IEmpContractBo {
	/**
	 * 按条件（合同的条件）查询合同；page 为 null 时返回全部。
	 */
	public List<Empcontract> findContract(DetachedCriteria dc, Pager page);

	/**
	 * 这些员工的所有合同，按员工、合同开始日期排列。
	 */
	public List<Empcontract> getContractListByEmpList(List<Employee> empList);
}
