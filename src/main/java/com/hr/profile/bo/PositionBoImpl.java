/*
 * Position service built on two DAOs, one for positions and one for part-time assignments.
 * Single-record reads go through getPosById, which returns null for an empty id. Batch reads build
 * Hibernate criteria with joined fetches and return an empty list without querying when the input
 * is null or empty. Tree methods load every position once through getAllPositions and then work in
 * memory. getSubtreeIds walks parent links downward, toTreeNodes maps records to nodes with "0"
 * marking roots, and the upward walks stop on repeated ids. Both DAOs must be injected before use.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IPositionDao;
import com.hr.profile.dao.IPositionParttimeDao;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.PositionParttime;
import com.hr.profile.domain.base.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class PositionBoImpl implements IPositionBo {
	/** 上级职位的属性名（BasePosition 没有它的 PROP_ 常量） */
	private static final String PROP_POSITION_PARENT_ID = "positionParentId";

	private IPositionDao positionDao;
	private IPositionParttimeDao positionParttimeDao;

	public Position getPosById(String posId, String... fetch) {
		if (StringUtils.isEmpty(posId)) {
			return null;
		}
		return positionDao.loadObject(Position.class, posId, fetch);
	}

	public Position getPositionById(String posId) {
		// Joins the position base and the holding employee into the same load.
		return getPosById(posId, Position.PROP_POSITION_PB_ID, Position.PROP_POSITION_EMP_NO);
	}

	@SuppressWarnings("unchecked")
	public List<Position> getPositionByIds(String[] posIds) {
		if (posIds == null || posIds.length == 0) {
			return new ArrayList<Position>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		dc.setFetchMode(Position.PROP_POSITION_PB_ID, FetchMode.JOIN);
		// The second path reaches through the position base to its department, so callers can read
		// the department without another query.
		dc.setFetchMode(Position.PROP_POSITION_PB_ID + "." + PositionBase.PROP_PB_DEPT_ID, FetchMode.JOIN);
		dc.setFetchMode(Position.PROP_POSITION_EMP_NO, FetchMode.JOIN);
		dc.add(Restrictions.in(Position.PROP_ID, posIds));
		return positionDao.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public Position getPositionByPbId(String pbId) {
		if (StringUtils.isEmpty(pbId)) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		dc.setFetchMode(Position.PROP_POSITION_PB_ID, FetchMode.JOIN);
		dc.add(Restrictions.eq(Position.PROP_POSITION_PB_ID + ".id", pbId));
		List<Position> list = positionDao.findByCriteria(dc);
		// Example: for P1 (held) and P2 (vacant), P2 is returned. If every position is held, the
		// first row is returned. No order is set, so "first" is whatever order the query yields.
		for (Position pos : list) {
			if (pos.getPositionEmpNo() == null) {
				return pos;
			}
		}
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	public Position getPosByEmpNo(String empId, String... fetch) {
		if (StringUtils.isEmpty(empId)) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		addFetch(dc, fetch);
		dc.add(Restrictions.eq(Position.PROP_POSITION_EMP_NO + ".id", empId));
		// The distinct transformer drops duplicate root rows that joined collection fetches can
		// produce. If the employee holds several positions, only the first one returned is used.
		dc.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		List<Position> list = positionDao.findByCriteria(dc);
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	public String[] getAllPosByEmpId(String empId) {
		// LinkedHashSet keeps main positions ahead of part-time ones and keeps only one copy of an
		// id that appears in both.
		Set<String> ids = new LinkedHashSet<String>();
		if (StringUtils.isEmpty(empId)) {
			return new String[0];
		}
		DetachedCriteria own = DetachedCriteria.forClass(Position.class);
		own.add(Restrictions.eq(Position.PROP_POSITION_EMP_NO + ".id", empId));
		// The id projection makes the query return id strings rather than entities, so they can go
		// straight into the set.
		own.setProjection(Projections.id());
		ids.addAll(positionDao.findByCriteria(own));

		DetachedCriteria parttime = DetachedCriteria.forClass(PositionParttime.class);
		parttime.add(Restrictions.eq(PositionParttime.PROP_PPT_EMP_NO + ".id", empId));
		// Part-time rows without a position are excluded, so no null ends up in the returned
		// array.
		parttime.add(Restrictions.isNotNull(PositionParttime.PROP_PPT_POS_ID));
		parttime.setProjection(Projections.property(PositionParttime.PROP_PPT_POS_ID + ".id"));
		ids.addAll(positionParttimeDao.findByCriteria(parttime));
		return ids.toArray(new String[ids.size()]);
	}

	/**
	 * 沿上级职位向上走，遇到走过的职位即停（防止职位树中有环）。
	 */
	public Position[] getAllSupPosIds(int mode, String posId) {
		List<Position> result = new ArrayList<Position>();
		String[] fetch = { Position.PROP_POSITION_PB_ID, Position.PROP_POSITION_EMP_NO };
		Position pos = getPosById(posId, fetch);
		if (pos == null) {
			return new Position[0];
		}
		Set<String> visited = new HashSet<String>();
		// Seeding visited with the starting id ends the walk if a chain leads back to it.
		visited.add(pos.getId());
		if (mode == 1) {
			result.add(pos);
		}
		Position parent = pos.getPositionParentId();
		// visited.add returns false on a repeated id, which ends the loop. Example: for A with
		// parent B and B with parent A, mode 1 yields [A, B].
		while (parent != null && visited.add(parent.getId())) {
			Position sup = getPosById(parent.getId(), fetch);
			// A parent that no longer loads ends the chain quietly instead of throwing.
			if (sup == null) {
				break;
			}
			result.add(sup);
			parent = sup.getPositionParentId();
		}
		return result.toArray(new Position[result.size()]);
	}

	@SuppressWarnings("unchecked")
	public Position getRespPosOfDept(String deptId) {
		if (StringUtils.isEmpty(deptId)) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		// createAlias is an inner join by default, so positions without a position base can never
		// match.
		dc.createAlias(Position.PROP_POSITION_PB_ID, "pb");
		dc.setFetchMode(Position.PROP_POSITION_EMP_NO, FetchMode.JOIN);
		dc.add(Restrictions.eq("pb." + PositionBase.PROP_PB_DEPT_ID + ".id", deptId));
		dc.add(Restrictions.eq("pb.pbInCharge", 1));
		// If a department has several in-charge position bases, the one with the lowest pbSortId
		// wins.
		dc.addOrder(Order.asc("pb.pbSortId"));
		List<Position> list = positionDao.findByCriteria(dc);
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	public List<Position> searchPositionByEmpId(String[] empIds) {
		if (empIds == null || empIds.length == 0) {
			return new ArrayList<Position>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		// The inner-join alias restricts the result to positions that have an employee.
		dc.createAlias(Position.PROP_POSITION_EMP_NO, "emp");
		dc.setFetchMode(Position.PROP_POSITION_PB_ID, FetchMode.JOIN);
		// Fetches the parent position so callers can read the superior without a further query.
		dc.setFetchMode(PROP_POSITION_PARENT_ID, FetchMode.JOIN);
		dc.add(Restrictions.in("emp." + Employee.PROP_ID, empIds));
		return positionDao.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Position> searchSubPosition(String[] parentIds) {
		if (parentIds == null || parentIds.length == 0) {
			return new ArrayList<Position>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		dc.setFetchMode(Position.PROP_POSITION_EMP_NO, FetchMode.JOIN);
		dc.setFetchMode(Position.PROP_POSITION_PB_ID, FetchMode.JOIN);
		// Matches direct children only. Deeper levels need repeated calls or getSubtreeIds.
		dc.add(Restrictions.in(PROP_POSITION_PARENT_ID + ".id", parentIds));
		return positionDao.findByCriteria(dc);
	}

	public List<Position> getPosListsOfEmps(List<Employee> empList) {
		if (empList == null || empList.isEmpty()) {
			return new ArrayList<Position>();
		}
		List<String> ids = new ArrayList<String>();
		for (Employee emp : empList) {
			ids.add(emp.getId());
		}
		return searchPositionByEmpId(ids.toArray(new String[ids.size()]));
	}

	public Map<String, Integer> getPositionMapByLevel() {
		Map<String, String> parentMap = new HashMap<String, String>();
		for (Position pos : getAllPositions()) {
			// Maps each position id to its parent id, with null for a top-level position.
			parentMap.put(pos.getId(), pos.getPositionParentId() == null ? null : pos.getPositionParentId().getId());
		}
		Map<String, Integer> levelMap = new HashMap<String, Integer>();
		for (String posId : parentMap.keySet()) {
			// 向上数到根的层数；上级不在库中或有环时也停下
			int level = 1;
			Set<String> visited = new HashSet<String>();
			visited.add(posId);
			String parentId = parentMap.get(posId);
			// The walk stops at a top-level position, at a parent id missing from the map, or at a
			// repeated id. Example: C with parent B and B with parent A, where A has no parent,
			// gives A=1, B=2, C=3. If C's parent were absent from the map, C would get 1.
			while (parentId != null && parentMap.containsKey(parentId) && visited.add(parentId)) {
				level++;
				parentId = parentMap.get(parentId);
			}
			levelMap.put(posId, level);
		}
		return levelMap;
	}

	public List<Position> getDBPosList() {
		return getAllPositions();
	}

	public Employee getEmpWithPos(String empId, String[] fetch) {
		if (StringUtils.isEmpty(empId)) {
			return null;
		}
		List<Employee> list = getEmpWithPos(new String[] { empId }, fetch);
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getEmpWithPos(String[] empIds, String[] fetch) {
		List<Employee> result = new ArrayList<Employee>();
		if (empIds == null || empIds.length == 0) {
			return result;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		addFetch(dc, fetch);
		dc.add(Restrictions.in(Position.PROP_POSITION_EMP_NO + ".id", empIds));
		dc.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		List<Position> posList = positionDao.findByCriteria(dc);
		// 一位员工只取一个职位
		Set<String> done = new HashSet<String>();
		for (Position pos : posList) {
			// Never null here, because the restriction matches only positions whose employee id is
			// in empIds.
			Employee emp = pos.getPositionEmpNo();
			// The first position per employee in query order wins and later ones are skipped.
			// setPosition changes the employee object attached to that position in place.
			if (done.add(emp.getId())) {
				emp.setPosition(pos);
				result.add(emp);
			}
		}
		return result;
	}

	public List<TreeNode> getPositionTree(String posId) {
		List<Position> all = getAllPositions();
		if (StringUtils.isEmpty(posId)) {
			return toTreeNodes(all, null);
		}
		// The set includes posId itself, so the chosen position stays in the list.
		Set<String> subtree = getSubtreeIds(all, posId);
		List<Position> list = new ArrayList<Position>();
		for (Position pos : all) {
			if (subtree.contains(pos.getId())) {
				list.add(pos);
			}
		}
		// Passing posId as rootId makes the chosen position the root with parent "0", whatever its
		// real superior is.
		return toTreeNodes(list, posId);
	}

	public List<TreeNode> getChangeSupTreeListNode(String posId) {
		Position self = getPosById(posId, Position.PROP_POSITION_PB_ID);
		// Without a position base the department cannot be found, so there are no candidates.
		if (self == null || self.getPositionPbId() == null) {
			return new ArrayList<TreeNode>();
		}
		// When the base has no department, deptId stays null and only positions whose base also
		// lacks a department match below.
		String deptId = self.getPositionPbId().getPbDeptId() == null ? null : self.getPositionPbId().getPbDeptId().getId();
		List<Position> all = getAllPositions();
		// The excluded set holds posId and all its descendants, so picking one of them as the new
		// superior, which would create a cycle, is impossible.
		Set<String> excluded = getSubtreeIds(all, posId);
		List<Position> list = new ArrayList<Position>();
		for (Position pos : all) {
			if (excluded.contains(pos.getId()) || pos.getPositionPbId() == null) {
				continue;
			}
			String posDeptId = pos.getPositionPbId().getPbDeptId() == null ? null : pos.getPositionPbId().getPbDeptId().getId();
			if (deptId == null ? posDeptId == null : deptId.equals(posDeptId)) {
				list.add(pos);
			}
		}
		return toTreeNodes(list, null);
	}

	public List<TreeNode> generateEmpConnTreeNodes() {
		return toTreeNodes(getAllPositions(), null);
	}

	/**
	 * 全部职位，连同岗位与任职员工，按岗位排序号排列。
	 */
	@SuppressWarnings("unchecked")
	private List<Position> getAllPositions() {
		DetachedCriteria dc = DetachedCriteria.forClass(Position.class);
		// The left join keeps positions without a position base. Where they fall in the pbSortId
		// ordering is left to the database.
		dc.createAlias(Position.PROP_POSITION_PB_ID, "pb", CriteriaSpecification.LEFT_JOIN);
		dc.setFetchMode(Position.PROP_POSITION_EMP_NO, FetchMode.JOIN);
		dc.addOrder(Order.asc("pb.pbSortId"));
		return positionDao.findByCriteria(dc);
	}

	/**
	 * 职位 posId 及其各级下级职位的 id。
	 */
	private Set<String> getSubtreeIds(List<Position> all, String posId) {
		// Builds the parent-to-children map once, then expands the subtree breadth-first, one
		// level at a time.
		Map<String, List<String>> children = new HashMap<String, List<String>>();
		for (Position pos : all) {
			if (pos.getPositionParentId() == null) {
				continue;
			}
			String parentId = pos.getPositionParentId().getId();
			List<String> list = children.get(parentId);
			if (list == null) {
				list = new ArrayList<String>();
				children.put(parentId, list);
			}
			list.add(pos.getId());
		}
		Set<String> result = new HashSet<String>();
		List<String> current = new ArrayList<String>();
		current.add(posId);
		result.add(posId);
		while (!current.isEmpty()) {
			List<String> next = new ArrayList<String>();
			for (String id : current) {
				List<String> subs = children.get(id);
				if (subs == null) {
					continue;
				}
				for (String sub : subs) {
					// add returns false for ids already collected, so a cycle cannot loop forever.
					// Example: R with children S and T, and S with child U, gives {R, S, T, U}.
					if (result.add(sub)) {
						next.add(sub);
					}
				}
			}
			current = next;
		}
		return result;
	}

	/**
	 * 职位转为树节点：名称为"岗位名-员工名"（空缺时只有岗位名），类别为岗位的 pbInCharge，状态为岗位的 pbStatus。
	 * 上级不在 positions 中的职位及 rootId 所指的职位作为根，上级记为 "0"。
	 */
	private List<TreeNode> toTreeNodes(List<Position> positions, String rootId) {
		Set<String> ids = new HashSet<String>();
		for (Position pos : positions) {
			ids.add(pos.getId());
		}
		List<TreeNode> nodes = new ArrayList<TreeNode>();
		for (Position pos : positions) {
			PositionBase pb = pos.getPositionPbId();
			// A missing base yields an empty name and null category and status. Example: base
			// "Manager" held by an employee named X gives "Manager-X", and a vacant "Clerk" gives
			// "Clerk".
			String name = pb == null ? "" : pb.getPbName();
			if (pos.getPositionEmpNo() != null) {
				name = name + "-" + pos.getPositionEmpNo().getEmpName();
			}
			String parentId = pos.getPositionParentId() == null ? null : pos.getPositionParentId().getId();
			// Example: a list holding B (parent A) and C (parent B) but not A makes B a root with
			// parent "0" while C keeps parent B.
			if (parentId == null || !ids.contains(parentId) || pos.getId().equals(rootId)) {
				parentId = "0";
			}
			nodes.add(new TreeNode(pos.getId(), name, parentId, pb == null ? null : pb.getPbInCharge(),
					pb == null ? null : pb.getPbStatus()));
		}
		return nodes;
	}

	private static void addFetch(DetachedCriteria dc, String[] fetch) {
		// A null fetch array adds no joins, so the loaded position's associations are not fetched.
		if (fetch == null) {
			return;
		}
		for (String prop : fetch) {
			dc.setFetchMode(prop, FetchMode.JOIN);
		}
	}

	/*******************getter and setter*****************/
	public IPositionDao getPositionDao() {
		return positionDao;
	}

	public void setPositionDao(IPositionDao positionDao) {
		this.positionDao = positionDao;
	}

	public IPositionParttimeDao getPositionParttimeDao() {
		return positionParttimeDao;
	}

	public void setPositionParttimeDao(IPositionParttimeDao positionParttimeDao) {
		this.positionParttimeDao = positionParttimeDao;
	}
}
