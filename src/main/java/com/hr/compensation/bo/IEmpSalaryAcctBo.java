package com.hr.compensation.bo;

import com.hr.compensation.domain.Empsalaryacct;

import java.util.List;

/**
 * 薪资帐套。
 */
public interface IEmpSalaryAcctBo {

	/**
	 * 全部薪资帐套，按名称排序。
	 */
	public List<Empsalaryacct> findAllEmpsalaryacct();
}
