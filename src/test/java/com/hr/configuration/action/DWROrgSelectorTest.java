package com.hr.configuration.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.base.UsersAuthority;
import com.hr.base.action.DWROrgSelector;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.base.TreeNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * The organisation picker as the pages call it by DWR (the Spring bean of dwr-configuration.xml),
 * signed in as the administrator, on a department entered through the department service.
 */
public class DWROrgSelectorTest extends ActionTestCase {

	/**
	 * This is a base-36 suffix from the clock's last 10^7 milliseconds: 1234567 gives "qglj". It
	 * is at most five characters and repeats only after about 2.8 hours.
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis() % 10000000L, 36);

	private Department dept;
	private PositionBase pb;
	private Position head;
	private Position member;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		signIn();
	}

	/** the root department of seed.sql */
	private static final String ROOT = "00000000000000000000000000000001";

	private DWROrgSelector selector() {
		return TestContext.bean("dwrOrgSelector");
	}

	/**
	 * A department (status 1 enabled, else disabled) with one job of at most 3 people, two posts
	 * (member under head) and one active employee in the job.
	 */
	private void organisation(String name, int status) {
		dept = new Department(null, name + RUN, status);
		dept.setDepartmentSortId(1);
		// The department hangs under the seed's root, so the tree shows it with ROOT as parent.
		dept.setDepartmentParentId(new Department(ROOT));
		pb = new PositionBase();
		pb.setPbName(name + "岗位" + RUN);
		pb.setPbDeptId(dept);
		// With 3 places and the one employee below, staffPositionBase reports "3-1-2".
		pb.setPbMaxEmployee(3);
		pb.setPbInCharge(0);
		pb.setPbStatus(1);
		pb.setPbSortId(1);
		head = new Position();
		head.setPositionPbId(pb);
		member = new Position();
		member.setPositionPbId(pb);
		// member's parent is head, so the position tree shows one post under the other.
		member.setPositionParentId(head);
		IDepartmentBO departmentBO = TestContext.bean("departmentBO");
		// Department, job and posts are saved together in one batch through the department
		// service.
		departmentBO.addDeptBatchSave(Arrays.asList(dept), Arrays.asList(pb), Arrays.asList(head, member));

		Employee emp = new Employee();
		emp.setEmpName(name + "员工" + RUN);
		emp.setEmpDistinctNo(name + RUN);
		emp.setEmpStatus(1);
		emp.setEmpJoinDate(new Date());
		emp.setEmpDeptNo(dept);
		// Placing the employee in the job takes one of its three places.
		emp.setEmpPbNo(pb);
		((IHibernateUtil) TestContext.bean("baseDAO")).saveObject(emp);
	}

	private static List<String> nodes(List<TreeNode> nodes) {
		List<String> result = new ArrayList<String>();
		for (TreeNode node : nodes) {
			// Each node becomes "name<parentId", so whole trees compare as strings.
			result.add(node.getName() + "<" + node.getParentId());
		}
		return result;
	}

	public void testTreesAndStaffNumbers() throws Exception {
		organisation("选择器", 1);
		DWROrgSelector selector = selector();

		List<String> tree = nodes(selector.getPbTreeList("0", "1", "orgDeptManage", null));
		assertTrue(tree.contains("选择器岗位" + RUN + "<" + dept.getId()));
		assertTrue(tree.toString(), tree.contains("选择器" + RUN + "<" + ROOT));
		assertEquals(Arrays.asList("选择器岗位" + RUN + "<" + dept.getId()),
				nodes(selector.getSubPbByAuth(dept.getId(), "orgDeptManage")));
		assertEquals("SUCC", selector.judgeDepartment(dept.getId()));

		// 3 places, 1 taken, 2 open
		assertEquals("3-1-2", selector.staffPositionBase(pb.getId()));

		String pbName = "选择器岗位" + RUN;
		List<String> posTree = nodes(selector.getPositionTreeList(head.getId()));
		// Both lists are sorted because the tree's order is not fixed.
		Collections.sort(posTree);
		List<String> expected = Arrays.asList(pbName + "<0", pbName + "<" + head.getId());
		Collections.sort(expected);
		assertEquals(expected, posTree);
		// a post that does not lead: its new superior is another post of the department
		assertEquals(Arrays.asList(pbName + "<0"), nodes(selector.changeSupPos(member.getId())));
	}

	/**
	 * Disabled departments show only when asked for or chosen; the staff numbers need the
	 * recruitment authority, the department check the profile authority; an unknown job gives
	 * "noauth" too.
	 */
	@SuppressWarnings("unchecked")
	public void testPickerRules() throws Exception {
		organisation("停用", 0);
		DWROrgSelector selector = selector();
		String node = "停用" + RUN + "<" + ROOT;
		// A disabled department is hidden by default. It shows when the first argument is "1" or
		// when its id is in the chosen list; the unknown "x" in that list is ignored.
		assertFalse(nodes(selector.getPbTreeList("0", "0", "orgDeptManage", null)).contains(node));
		assertTrue(nodes(selector.getPbTreeList("1", "0", "orgDeptManage", null)).contains(node));
		assertTrue(nodes(selector.getPbTreeList("0", "0", "orgDeptManage", dept.getId() + ",x")).contains(node));
		// An empty authority name gives no jobs at all.
		assertTrue(selector.getSubPbByAuth(dept.getId(), "").isEmpty());
		assertEquals("noauth", selector.staffPositionBase("no-such-job"));

		Set<UsersAuthority> auths = (Set<UsersAuthority>) request.getSession().getAttribute("userAuths");
		// Dropping 601 and 101 takes away the authorities for both the staff numbers and the
		// department check.
		auths.remove(new UsersAuthority("601"));
		auths.remove(new UsersAuthority("101"));
		assertEquals("noauth", selector.staffPositionBase(pb.getId()));
		assertEquals("noauth", selector.judgeDepartment(dept.getId()));
	}
}
