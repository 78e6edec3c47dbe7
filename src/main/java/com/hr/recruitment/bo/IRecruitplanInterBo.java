/*
 * Declares the operations on RecruitplanInterviewer records, keyed by recpId and empId: adding or
 * initialising one, saving a list, loading by id or by recpId, reordering through updateSortId,
 * and deleting by id, by recpId, or by recpId and eid. loadFirstInterviewer returns an Employee
 * rather than the record itself.
 */
package com.hr.recruitment.bo;

import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;

import java.util.List;

public interface IRecruitplanInterBo {
	/**
	 * 更新的时候，需有id
	 * @param recruitplanInter
	 */
	public void addOrUpdateRecpInter(RecruitplanInterviewer recruitplanInter);
	
	/**
	 * 添加recpId和empId,其他属性设为默认值,空
	 * @param recpId
	 * @param empId
	 */
	public void addRecpInter(String recpId, String empId);
	
	/**
	 * 初始化recruitplanInter
	 * @param recp 里面必须封装了recpId
	 * @param empId
	 */
	public void initRecpInter(Recruitplan recp, String empId);
	
	
	//=======================================相互独立的分界线===============================
	/**
	 * 管理面试官的保存
	 * 
	 * @param recruitplanInters
	 */
	public void addOrUpdateRecpInters(List<RecruitplanInterviewer> recruitplanInters);

	public void deleteRecpInter(String id);
	
	public Employee loadFirstInterviewer(String recpId);

	public RecruitplanInterviewer loadRecpInter(String id);
	
	public List<RecruitplanInterviewer> loadAll(String recpId);

	public void updateSortId(String recpId, String[] ids);
	
	/**
	 * 删除recruitplanInterviewer里某个recpId的所有面试官
	 * @param recpId
	 */
	public void deleteRecpInterByRecp(String recpId);

	/**
	 * Overload of the recpId delete above that also takes an eid.
	 */
	public void deleteRecpInterByRecp(String recpId, String eid);
}
