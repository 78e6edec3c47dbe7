/*
 * Answers department queries for forms, trees and reports through one DAO. Most tree work loads
 * every department once, sorted by departmentSortId, and then builds in-memory maps (id to
 * department, parent id to direct children). It walks these maps breadth-first downward, or along
 * parent links upward, so results keep sort order within each level. Roots are departments with no
 * parent, and an empty id or "rootid" stands for all of them. The departments a position is in
 * charge of come from the "authPosService" bean, looked up at call time. setDepartmentDAO must run
 * before use, because it also fills the inherited baseDAO.
 */
package com.hr.configuration.bo;

import com.hr.base.bo.BaseBoImpl;
import com.hr.configuration.dao.IDepartmentDAO;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.base.TreeNode;
import com.hr.security.bo.AuthorityPosBo;
import com.hr.spring.SpringBeanFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 部门。下级部门的查找都在一次读出的全部部门上进行。
 */
public class DepartmentBOImpl extends BaseBoImpl implements IDepartmentBO {

	/** 页面上表示"根部门"的部门 id */
	private static final String ROOT_ID = "rootid";

	/** 树节点中根部门的上级 id */
	private static final String TREE_ROOT_PARENT = "0";

	/** 树节点中职位(辅助类)节点的分类 */
	private static final Integer PB_NODE_CATE = Integer.valueOf(-1);

	/**
	 * Set only through setDepartmentDAO, which also shares it as baseDAO.
	 */
	private IDepartmentDAO departmentDAO;

	@SuppressWarnings("unchecked")
	public List<Department> findAllDepartment() {
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		dc.addOrder(Order.asc(Department.PROP_DEPARTMENT_SORT_ID));
		return departmentDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Department> findEnabledDepartment() {
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		// Status 1 counts as enabled, the same test isEnabled applies in memory.
		dc.add(Restrictions.eq(Department.PROP_DEPARTMENT_STATUS, 1));
		dc.addOrder(Order.asc(Department.PROP_DEPARTMENT_SORT_ID));
		return departmentDAO.findByCriteria(dc);
	}

	/**
	 * Nodes come in sort order. A root gets parent "0" through toNode.
	 */
	public List<TreeNode> FindEnabledDepartmentNode() {
		List<TreeNode> nodes = new ArrayList<TreeNode>();
		for (Department dept : findEnabledDepartment()) {
			nodes.add(toNode(dept));
		}
		return nodes;
	}

	/**
	 * Returns the enabled direct children of any root, excluding the roots themselves. A disabled
	 * root still counts as a root. For example, root R with children A (status 1) and B (status 0)
	 * gives [A].
	 */
	public List<Department> findBranch() {
		List<Department> all = findAllDepartment();
		Set<String> rootIds = new HashSet<String>();
		for (Department dept : all) {
			if (dept.getDepartmentParentId() == null) {
				rootIds.add(dept.getId());
			}
		}
		List<Department> result = new ArrayList<Department>();
		for (Department dept : all) {
			if (dept.getDepartmentParentId() != null && rootIds.contains(dept.getDepartmentParentId().getId())
					&& isEnabled(dept)) {
				result.add(dept);
			}
		}
		return result;
	}

	public Department getDeptById(String id) {
		if (StringUtils.isEmpty(id)) {
			return null;
		}
		return departmentDAO.loadObject(Department.class, id, null);
	}

	public Department getDeptByIdForReport(String id) {
		// For an empty id or "rootid", this gives the first root by sort order, or null when there
		// are no roots.
		if (StringUtils.isEmpty(id) || ROOT_ID.equals(id)) {
			List<Department> roots = getRoots(findAllDepartment());
			return roots.isEmpty() ? null : roots.get(0);
		}
		return getDeptById(id);
	}

	@SuppressWarnings("unchecked")
	public Department getCorporationInfo(int cate) {
		// Gives the first department of category cate by sort order, or null when none has it.
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		dc.add(Restrictions.eq("departmentCate", cate));
		dc.addOrder(Order.asc(Department.PROP_DEPARTMENT_SORT_ID));
		List<Department> list = departmentDAO.findByCriteria(dc);
		return list.isEmpty() ? null : list.get(0);
	}

	@SuppressWarnings("unchecked")
	public List<Department> getDepartmentsByNos(String[] ids) {
		List<Department> result = new ArrayList<Department>();
		// Ids are trimmed and blanks dropped. With nothing left, no query is made.
		List<String> idList = notEmpty(ids);
		if (idList.isEmpty()) {
			return result;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		dc.add(Restrictions.in(Department.PROP_ID, idList));
		Map<String, Department> byId = new HashMap<String, Department>();
		for (Department dept : (List<Department>) departmentDAO.findByCriteria(dc)) {
			byId.put(dept.getId(), dept);
		}
		// The result follows the order of the given ids, not the database order. Unknown ids are
		// skipped and repeated ids repeat the department, so {"b", " a", "b"} gives [B, A, B] when
		// both exist.
		for (String id : idList) {
			if (byId.containsKey(id)) {
				result.add(byId.get(id));
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public List<Department> getSubDeptsByParentId(String parentId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		// Only direct children are returned; use getAllSubDepts for the whole subtree.
		dc.add(Restrictions.eq(Department.PROP_DEPARTMENT_PARENT_ID + ".id", parentId));
		dc.addOrder(Order.asc(Department.PROP_DEPARTMENT_SORT_ID));
		return departmentDAO.findByCriteria(dc);
	}

	public List<Department> getAllSubDepts(Integer status, String deptId) {
		return getAllSubDepts(status, new String[] { deptId });
	}

	public List<Department> getAllSubDepts(Integer status, String[] deptIds) {
		// Only status 1 filters out disabled departments. Any other value, including null, returns
		// them as well.
		boolean enabledOnly = Integer.valueOf(1).equals(status);
		List<Department> all = findAllDepartment();
		Map<String, Department> byId = mapById(all);
		Map<String, List<Department>> children = mapChildren(all);
		// The LinkedHashSet keeps first-found order and lists a department reached from several
		// starts only once. For example, ids {A, child of A} list that child once.
		Set<Department> result = new LinkedHashSet<Department>();
		// A null array gives an empty list.
		if (deptIds == null) {
			return new ArrayList<Department>();
		}
		for (String deptId : deptIds) {
			List<Department> starts = new ArrayList<Department>();
			// An empty id or "rootid" starts from every root. An id not found among the
			// departments adds nothing.
			if (StringUtils.isEmpty(deptId) || ROOT_ID.equals(deptId)) {
				starts.addAll(getRoots(all));
			} else if (byId.containsKey(deptId)) {
				starts.add(byId.get(deptId));
			}
			for (Department start : starts) {
				// The start itself is included. With enabledOnly, a disabled start adds nothing,
				// not even its enabled descendants.
				addSubTree(start, children, enabledOnly, result);
			}
		}
		return new ArrayList<Department>(result);
	}

	public String[] getAllSubDeptIds(int status, String deptId) {
		// Ids are in the same breadth-first order as the departments.
		return toIds(getAllSubDepts(Integer.valueOf(status), deptId));
	}

	public String[] getAllSubDeptIds(String[] deptIds) {
		// A null status means departments of every status are included.
		return toIds(getAllSubDepts(null, deptIds));
	}

	public String[] getAllSupDepts(Department dept, List<Department> depts) {
		// Returns ancestor ids nearest first, so C under B under A gives [B, A]. dept must not be
		// null. When depts is null, only the parent links carried by the objects themselves are
		// followed.
		Map<String, Department> byId = mapById(depts == null ? new ArrayList<Department>() : depts);
		List<String> supIds = new ArrayList<String>();
		Department parent = dept.getDepartmentParentId();
		// 上级链有环时停止
		while (parent != null && !supIds.contains(parent.getId())) {
			supIds.add(parent.getId());
			Department inList = byId.get(parent.getId());
			// The copy of the parent from the list is preferred, so its parent link comes from the
			// loaded list. A parent missing from the list falls back to its own link.
			parent = (inList != null ? inList : parent).getDepartmentParentId();
		}
		return supIds.toArray(new String[supIds.size()]);
	}

	/**
	 * The first entry is dept with an empty list. Each direct child of dept then maps to all of
	 * its own descendants, disabled ones included. For example, A with children B and C, where B
	 * has D, gives {A: [], B: [D], C: []}.
	 */
	public Map<Department, List<Department>> getSubDeptsOfDeptandDirectSub(Department dept, List<Department> depts) {
		// Passing depts avoids a new load, but it must hold the whole subtree.
		List<Department> all = depts == null ? findAllDepartment() : depts;
		Map<String, List<Department>> children = mapChildren(all);
		Map<Department, List<Department>> result = new LinkedHashMap<Department, List<Department>>();
		result.put(dept, new ArrayList<Department>());
		List<Department> directSubs = children.get(dept.getId());
		if (directSubs == null) {
			return result;
		}
		for (Department sub : directSubs) {
			Set<Department> subTree = new LinkedHashSet<Department>();
			addSubTree(sub, children, false, subTree);
			// addSubTree always adds its start, so the child itself is removed from its own list.
			subTree.remove(sub);
			result.put(sub, new ArrayList<Department>(subTree));
		}
		return result;
	}

	/**
	 * Among the departments in charge, this picks the one with the fewest ancestors, breaking ties
	 * by the smaller sort id; a null sort id sorts last. For example, depth 1 sort 5 and depth 1
	 * sort 3 give the second. It returns null when the in-charge list is empty.
	 */
	public Department getDepartmentOfLevel(int type, String[] posIds) {
		List<Department> inCharge = getDeptInCharge(type, posIds);
		if (inCharge.isEmpty()) {
			return null;
		}
		Map<String, Department> byId = mapById(findAllDepartment());
		Department top = null;
		int topDepth = Integer.MAX_VALUE;
		int topSort = Integer.MAX_VALUE;
		for (Department dept : inCharge) {
			// The loaded copy is used so that the depth is counted along the same parent links as
			// the other departments.
			Department loaded = byId.containsKey(dept.getId()) ? byId.get(dept.getId()) : dept;
			int depth = getAllSupDepts(loaded, new ArrayList<Department>(byId.values())).length;
			int sort = loaded.getDepartmentSortId() == null ? Integer.MAX_VALUE : loaded.getDepartmentSortId();
			if (depth < topDepth || (depth == topDepth && sort < topSort)) {
				top = loaded;
				topDepth = depth;
				topSort = sort;
			}
		}
		return top;
	}

	/**
	 * True only when deptId is one of the departments in charge. An empty deptId is always false.
	 */
	public boolean judgeDepartment(String deptId, int type, String[] posIds) {
		if (StringUtils.isEmpty(deptId)) {
			return false;
		}
		for (Department dept : getDeptInCharge(type, posIds)) {
			if (deptId.equals(dept.getId())) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public List<TreeNode> getDeptPbNodeList(String isShowDisable, String isShowPb, String[] deptsInCharge,
			String chooseDeptId) {
		// Only the exact string "1" turns on disabled departments, and later position nodes.
		boolean showDisable = "1".equals(isShowDisable);
		// A null deptsInCharge means no charge filter. An empty array filters out everything
		// except the chosen department.
		Set<String> inCharge = deptsInCharge == null ? null : new HashSet<String>(notEmpty(deptsInCharge));
		List<TreeNode> nodes = new ArrayList<TreeNode>();
		List<String> deptIds = new ArrayList<String>();
		for (Department dept : findAllDepartment()) {
			// The chosen department is always shown, even if it is disabled or outside the charge
			// list.
			boolean chosen = dept.getId().equals(chooseDeptId);
			if (!chosen && ((!showDisable && !isEnabled(dept)) || (inCharge != null && !inCharge.contains(dept.getId())))) {
				continue;
			}
			nodes.add(toNode(dept));
			deptIds.add(dept.getId());
		}
		// Position nodes are only added when isShowPb is "1" and at least one department is shown.
		if (!"1".equals(isShowPb) || deptIds.isEmpty()) {
			return nodes;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(PositionBase.class);
		// Positions are fetched only for the departments already shown. Each becomes a node with
		// category -1 and its department as parent, appended after all department nodes in
		// pbSortId order.
		dc.add(Restrictions.in(PositionBase.PROP_PB_DEPT_ID + ".id", deptIds));
		if (!showDisable) {
			// Without showDisable, only positions with pbStatus 1 are kept.
			dc.add(Restrictions.eq("pbStatus", 1));
		}
		dc.addOrder(Order.asc("pbSortId"));
		for (PositionBase pb : (List<PositionBase>) departmentDAO.findByCriteria(dc)) {
			nodes.add(new TreeNode(pb.getId(), pb.getPbName(), pb.getPbDeptId().getId(), PB_NODE_CATE, pb
					.getPbStatus()));
		}
		return nodes;
	}

	public void addDeptBatchSave(List<Department> depts, List<PositionBase> pbs, List<Position> positions) {
		// Departments are saved first, then position bases, then positions.
		departmentDAO.saveOrupdate(depts);
		departmentDAO.saveOrupdate(pbs);
		departmentDAO.saveOrupdate(positions);
	}

	/**
	 * For each object, this reads the department at deptProp and builds the path from its root
	 * down to it. branchProp gets the second entry of that path. levelProp1, levelProp2 and so on
	 * get the following entries, or null when the path is too short. For example, path [R, A, B,
	 * C] sets branch A, level1 B, level2 C and level3 null. A null list or department leaves
	 * everything but null settings untouched.
	 */
	public void setListDeptLevels(List<?> list, String deptProp, String branchProp, String levelProp) {
		if (list == null || list.isEmpty()) {
			return;
		}
		List<Department> all = findAllDepartment();
		Map<String, Department> byId = mapById(all);
		try {
			for (Object obj : list) {
				Department dept = (Department) PropertyUtils.getProperty(obj, deptProp);
				// 由根部门到本部门的路径
				List<Department> path = new ArrayList<Department>();
				if (dept != null) {
					path.add(byId.containsKey(dept.getId()) ? byId.get(dept.getId()) : dept);
					for (String supId : getAllSupDepts(path.get(0), all)) {
						// Each ancestor is inserted at the front, so the path ends up running root
						// first.
						path.add(0, byId.get(supId));
					}
				}
				PropertyUtils.setProperty(obj, branchProp, path.size() > 1 ? path.get(1) : null);
				// The loop stops at the first levelProp+n that is not writable, so the level
				// properties must be numbered without gaps from 1.
				for (int level = 1; PropertyUtils.isWriteable(obj, levelProp + level); level++) {
					PropertyUtils.setProperty(obj, levelProp + level, path.size() > level + 1 ? path.get(level + 1) : null);
				}
			}
		} catch (Exception e) {
			// Any reflection failure aborts the whole list. Objects already handled keep their new
			// values.
			throw new IllegalArgumentException("Cannot set department levels by " + deptProp, e);
		}
	}

	// ------------------------------------------------------------ helpers

	private static boolean isEnabled(Department dept) {
		// A null status counts as disabled.
		return Integer.valueOf(1).equals(dept.getDepartmentStatus());
	}

	private static TreeNode toNode(Department dept) {
		String parentId = dept.getDepartmentParentId() == null ? TREE_ROOT_PARENT : dept.getDepartmentParentId().getId();
		return new TreeNode(dept.getId(), dept.getDepartmentName(), parentId, dept.getDepartmentCate(), dept
				.getDepartmentStatus());
	}

	private static List<Department> getRoots(List<Department> all) {
		List<Department> roots = new ArrayList<Department>();
		for (Department dept : all) {
			if (dept.getDepartmentParentId() == null) {
				roots.add(dept);
			}
		}
		return roots;
	}

	private static Map<String, Department> mapById(List<Department> depts) {
		Map<String, Department> byId = new LinkedHashMap<String, Department>();
		for (Department dept : depts) {
			byId.put(dept.getId(), dept);
		}
		return byId;
	}

	/**
	 * 上级部门 id -> 直接下级部门（保持 all 的顺序）
	 */
	private static Map<String, List<Department>> mapChildren(List<Department> all) {
		Map<String, List<Department>> children = new HashMap<String, List<Department>>();
		for (Department dept : all) {
			if (dept.getDepartmentParentId() == null) {
				continue;
			}
			String parentId = dept.getDepartmentParentId().getId();
			if (!children.containsKey(parentId)) {
				children.put(parentId, new ArrayList<Department>());
			}
			children.get(parentId).add(dept);
		}
		return children;
	}

	/**
	 * 按层加入 start 及其下级部门；enabledOnly 时停用的部门及其下级不加入
	 */
	private static void addSubTree(Department start, Map<String, List<Department>> children, boolean enabledOnly,
			Set<Department> result) {
		// A list read by index serves as a breadth-first queue, so a parent always comes before
		// its children. result.add returning false skips a department already present, which also
		// stops repeated walks over shared subtrees or cycles.
		List<Department> queue = new ArrayList<Department>();
		queue.add(start);
		for (int i = 0; i < queue.size(); i++) {
			Department dept = queue.get(i);
			// A department that is skipped does not queue its children, so descendants of a
			// disabled department are left out with it.
			if ((enabledOnly && !isEnabled(dept)) || !result.add(dept)) {
				continue;
			}
			List<Department> subs = children.get(dept.getId());
			if (subs != null) {
				queue.addAll(subs);
			}
		}
	}

	private static String[] toIds(List<Department> depts) {
		String[] ids = new String[depts.size()];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = depts.get(i).getId();
		}
		return ids;
	}

	private static List<String> notEmpty(String[] ids) {
		List<String> list = new ArrayList<String>();
		if (ids != null) {
			for (String id : ids) {
				if (StringUtils.isNotEmpty(id)) {
					list.add(id.trim());
				}
			}
		}
		return list;
	}

	private static List<Department> getDeptInCharge(int type, String[] posIds) {
		// The bean is fetched from the Spring factory on every call rather than injected.
		AuthorityPosBo authPosBo = (AuthorityPosBo) SpringBeanFactory.getBean("authPosService");
		List<Department> depts = authPosBo.getDeptInCharge(type, posIds);
		// A null answer from the bean is turned into an immutable empty list.
		return depts == null ? Collections.<Department> emptyList() : depts;
	}

	public IDepartmentDAO getDepartmentDAO() {
		return departmentDAO;
	}

	/**
	 * 同时作为 BaseBoImpl 的 baseDAO（getList 等通用查询）
	 */
	public void setDepartmentDAO(IDepartmentDAO departmentDAO) {
		this.departmentDAO = departmentDAO;
		// Sharing the DAO lets the generic queries of BaseBoImpl run against departments as well.
		this.baseDAO = departmentDAO;
	}
}
