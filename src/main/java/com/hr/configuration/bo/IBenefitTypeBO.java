package com.hr.configuration.bo;

import com.hr.configuration.domain.BenefitType;

import java.util.List;

/**
 * 福利类别
 */
public interface IBenefitTypeBO {

	/**
	 * 全部福利类别，按排序号
	 */
	public List<BenefitType> findAll();

	/**
	 * 新增或修改
	 */
	public void addOrUpdBenefitType(BenefitType benefitType);

	/**
	 * 按 id 删除
	 */
	public void delBenefitType(String id);

	/**
	 * 福利类别为该类别的员工数
	 */
	public int getRelateEmpCount(String id);
}
