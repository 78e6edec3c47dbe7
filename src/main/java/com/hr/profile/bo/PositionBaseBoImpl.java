/*
 * Position-base service that reads records through the injected DAO and builds the position-base
 * level of the organization tree for one department. getPBById and loadPb share a single empty-id
 * guard. loadSubTree checks department access before it runs any query.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IPositionBaseDao;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.base.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PositionBaseBoImpl implements IPositionBaseBo {
	private IPositionBaseDao positionBaseDao;

	@SuppressWarnings("unchecked")
	public List<PositionBase> findByCriteria(DetachedCriteria dc) {
		return positionBaseDao.findByCriteria(dc);
	}

	public PositionBase getPBById(String pbId) {
		return loadPb(pbId, null);
	}

	public PositionBase loadPb(String pbId, String[] fetch) {
		// StringUtils.isEmpty covers both null and "", so neither triggers a DAO call. getPBById
		// relies on this and passes a null fetch.
		if (StringUtils.isEmpty(pbId)) {
			return null;
		}
		return positionBaseDao.loadObject(PositionBase.class, pbId, fetch);
	}

	/**
	 * 节点：id 为岗位 id，名称为岗位名，上级为 deptId，类别为 pbInCharge，状态为 pbStatus。
	 */
	@SuppressWarnings("unchecked")
	public List<TreeNode> loadSubTree(String deptId, String[] deptsInCharge) {
		List<TreeNode> nodes = new ArrayList<TreeNode>();
		if (StringUtils.isEmpty(deptId)) {
			return nodes;
		}
		// A null deptsInCharge means no restriction. An empty array allows no department at all.
		// Example: deptsInCharge {"d1"} with deptId "d2" returns an empty list without querying.
		if (deptsInCharge != null && !Arrays.asList(deptsInCharge).contains(deptId)) {
			return nodes;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(PositionBase.class);
		dc.add(Restrictions.eq(PositionBase.PROP_PB_DEPT_ID + ".id", deptId));
		// The loop below keeps query order, so the nodes come out in pbSortId order.
		dc.addOrder(Order.asc("pbSortId"));
		List<PositionBase> pbList = positionBaseDao.findByCriteria(dc);
		for (PositionBase pb : pbList) {
			// The parent is the deptId argument, not a value read from the record, so every node
			// hangs under the department that was requested.
			nodes.add(new TreeNode(pb.getId(), pb.getPbName(), deptId, pb.getPbInCharge(), pb.getPbStatus()));
		}
		return nodes;
	}

	/*******************getter and setter*****************/
	public IPositionBaseDao getPositionBaseDao() {
		return positionBaseDao;
	}

	public void setPositionBaseDao(IPositionBaseDao positionBaseDao) {
		this.positionBaseDao = positionBaseDao;
	}
}
