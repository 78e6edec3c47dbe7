/*
 * Declares loading, saving, updating and deleting of RecruitLabel records; getObjects and
 * loadAllRecLabel return raw Lists, so callers cast the elements.
 */
package com.hr.recruitment.bo;

import com.hr.recruitment.domain.RecruitLabel;

import java.util.List;

public interface IRecruitLabelBo {
	/**
	 * 查询招聘标签
	 * @param clazz
	 * @param ids
	 * @return
	 */
	public List getObjects(Class clazz, final String[] ids);
	
	public void updateRecruitLabel(RecruitLabel label);
	
	public void deleteRecruitLabel(String id);
	
	public void saveRecruitLabel(RecruitLabel label);
	
	public RecruitLabel loadRecLabelById(String id);
	
	/**
	 * 加载所有招聘标签，排序
	 * @return
	 */
	public List loadAllRecLabel();

}
