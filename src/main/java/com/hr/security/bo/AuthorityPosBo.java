package com.hr.security.bo;

import com.hr.configuration.domain.Department;
import com.hr.security.domain.AuthorityPos;

import java.util.List;

/**
 * 岗位的管辖部门。
 */
public interface AuthorityPosBo {

	/**
	 * 岗位 posIds 在 type 模块（null 为任一模块）管辖的部门，不重复。
	 */
	public List<Department> getDeptInCharge(Integer type, String[] posIds);

	/**
	 * 岗位 posIds 在 type 模块（type 为模块编号的字符串，空为任一模块）的管辖记录，连同其部门。
	 */
	public List<AuthorityPos> getAuthPosInfoList(String type, String[] posIds);

	/**
	 * 岗位 posIds 在 type 模块管辖的部门与地点的 id：[0] 为部门 id（不重复），[1] 为地点 id。
	 * 管辖只按部门授予（AuthorityPos 没有地点），所以 [1] 总是空数组。
	 */
	public String[][] getDeptAndLocInCharge(int type, String[] posIds);
}
