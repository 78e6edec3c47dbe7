package com.hr.compensation.bo;

import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryacctversion;

import java.util.List;

/**
 * 薪资帐套版本。
 */
public interface IEmpSalaryAcctversionBo {

	/**
	 * 保存一个帐套版本及其项目；版本的帐套（esavEsac）还没有保存时一并保存。
	 * 项目的 esaiEsav 应已指向该版本。
	 */
	public void addAcctVersion(Empsalaryacctversion esav, List<Empsalaryacctitems> items);

	/**
	 * 帐套版本的全部项目（连同项目定义），按序号 esaiDataSeq 排序。
	 */
	public List<Empsalaryacctitems> getItemsByVersion(String esavId);
}
