package com.hr.security.bo;

import com.hr.security.domain.Userinfo;

import java.util.List;

/**
 * 系统用户。
 */
public interface UserBo {

	/**
	 * 按 id（即员工 id）读取用户，同时取出其角色；没有该用户时返回 null。
	 */
	public Userinfo getUserById(String id);

	/**
	 * 用户的角色是否以条件 conditionNo 授予权限 authNo（conditionNo 为空时任一条件均可）。
	 * 条件编号：1 本人，2 人事，3 全部，4 下属（同 DWRUtil）。用户为 null 或没有角色时返回 false。
	 */
	public boolean checkAuthModule(Userinfo userinfo, String authNo, String conditionNo);

	/**
	 * 持有流程类型 flowType（见 AbstractWorkflow：leaverequest、overtimerequest、attdempshiftadj、
	 * trainrequest、recruitrequest）人事权限的可用用户，连同其员工；未知的流程类型返回空列表。
	 */
	public List<Userinfo> getEmpByAuth(String flowType);
}
