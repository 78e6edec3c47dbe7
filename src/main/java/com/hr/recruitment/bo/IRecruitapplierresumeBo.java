package com.hr.recruitment.bo;

import com.hr.recruitment.domain.Recruitapplierresume;

import java.util.List;

/**
 * Applierresume Bo Interface
 */
public interface IRecruitapplierresumeBo {
	
	/**
	 * 根据applierId查询相应的关联数据
	 * @param applierId
	 * @return List
	 */
	public List<Recruitapplierresume> searchByApplierId(final String applierId);
	
	/**
	 * 统计所有applierresume
	 * @return Integer
	 */
	public Integer searchAll();
	
	/**
	 * 添加用户关联数据
	 * @param applierResumes
	 */
	public void insertApplirresume(List<Recruitapplierresume> applierResumes);
	
	/**
	 * 删除相应的用户关联数据
	 * @param applierId
	 * @param resumeId
	 */
	public void deleteApplirresume(final String applierId, final String resumeId);

	/**
	 * Takes a List of ids, unlike searchByApplierId, which takes one applier id.
	 */
	public List<Recruitapplierresume> findByAppIds(final List<String> appIds);

	/**
	 * Deletes by primary ids, whereas deleteApplirresume uses the applier and resume pair.
	 */
	public void deleteByIds(final List<String> ids);
}
