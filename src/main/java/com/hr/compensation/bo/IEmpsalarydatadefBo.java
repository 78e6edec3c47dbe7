package com.hr.compensation.bo;

import com.hr.compensation.domain.Empsalarydatadef;

import java.util.List;

/**
 * 薪资项目定义。
 */
public interface IEmpsalarydatadefBo {

	/**
	 * 全部薪资项目，按项目种类、名称排序。
	 */
	public List<Empsalarydatadef> searchAll();
}
