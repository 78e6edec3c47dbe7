/*
 * Finds the employees who sit below a given employee in the position tree by walking it
 * breadth-first. One query loads the ids of the positions the employee holds. Each loop pass then
 * fetches all child positions of the current level in a single IN query, together with each
 * position's holder, and the children become the next level.
 */
package com.hr.profile.dao;

import com.hr.hibernate.HibernateUtil;
import com.hr.profile.domain.Position;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * <code>EmployeeDAOImpl</code>
 */
public class EmployeeDAOImpl extends HibernateUtil implements IEmployeeDAO {

	/**
	 * 员工 empNo 所任职位之下各级职位上的员工 id。depth 为向下查找的层数（1 为直接下属），null 或小于 1 时不限层数。
	 * 空缺的职位不产生 id，但其下级照常查找。
	 */
	@SuppressWarnings("unchecked")
	public List subEmpNos(String empNo, Integer depth) {
		List<String> result = new ArrayList<String>();
		if (empNo == null) {
			return result;
		}
		DetachedCriteria own = DetachedCriteria.forClass(Position.class);
		own.add(Restrictions.eq(Position.PROP_POSITION_EMP_NO + ".id", empNo));
		own.setProjection(Projections.id());
		List<String> parents = findByCriteria(own);
		// 已走过的职位，防止职位树中有环时死循环
		Set<String> visited = new HashSet<String>(parents);
		int level = 0;
		// level counts completed passes. With depth 2, the loop covers direct reports (level 1)
		// and their reports (level 2), then stops. It ends sooner when a pass finds no unvisited
		// positions.
		while (!parents.isEmpty() && (depth == null || depth.intValue() < 1 || level < depth.intValue())) {
			level++;
			DetachedCriteria sub = DetachedCriteria.forClass(Position.class);
			// The left join keeps vacant positions in the rows, with row[1] null, so the walk
			// still descends through them.
			sub.createAlias(Position.PROP_POSITION_EMP_NO, "emp", DetachedCriteria.LEFT_JOIN);
			sub.add(Restrictions.in("positionParentId.id", parents));
			sub.setProjection(Projections.projectionList().add(Projections.id()).add(Projections.property("emp.id")));
			List<Object[]> rows = findByCriteria(sub);
			List<String> next = new ArrayList<String>();
			for (Object[] row : rows) {
				String posId = (String) row[0];
				if (!visited.add(posId)) {
					continue;
				}
				next.add(posId);
				String subEmpId = (String) row[1];
				// The starting employee is skipped if they also hold a lower position in their own
				// tree. contains() keeps an employee who holds several positions to a single
				// entry.
				if (subEmpId != null && !subEmpId.equals(empNo) && !result.contains(subEmpId)) {
					result.add(subEmpId);
				}
			}
			parents = next;
		}
		return result;
	}
}
