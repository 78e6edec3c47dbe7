package com.hr.profile.bo;

import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.base.TreeNode;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 岗位（PositionBase）业务处理。岗位属于一个部门（pbDeptId），pbInCharge 为 1 的岗位是部门的负责岗位。
 */
public interface IPositionBaseBo {

	/**
	 * Results are cast to PositionBase without a check, so criteria for another entity only fails
	 * when an element is read.
	 */
	public List<PositionBase> findByCriteria(DetachedCriteria dc);

	/**
	 * 按 id 读取岗位；没有时返回 null。
	 */
	public PositionBase getPBById(String pbId);

	/**
	 * 按 id 读取岗位，fetch 中的关联一并取出；没有时返回 null。
	 */
	public PositionBase loadPb(String pbId, String[] fetch);

	/**
	 * 部门 deptId 下的岗位，作为组织树中部门的子节点（按排序号）。deptsInCharge 为 null 时不限部门，
	 * 否则部门不在其中时返回空列表。
	 */
	public List<TreeNode> loadSubTree(String deptId, String[] deptsInCharge);
}
