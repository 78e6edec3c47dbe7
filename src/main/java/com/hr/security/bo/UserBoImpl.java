/*
 * Answers permission questions from role data. Each role keeps its grants in one delimited string,
 * which getRoleAuths turns into a set of UsersAuthority values. Both checkAuthModule and
 * getEmpByAuth then test whether an authority is in that set. Users and roles are read through the
 * injected baseDAO, which must be set before any call.
 */
package com.hr.security.bo;

import com.hr.base.UsersAuthority;
import com.hr.hibernate.IHibernateUtil;
import com.hr.security.domain.Role;
import com.hr.security.domain.Userinfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class UserBoImpl implements UserBo {

	/** 人事（HR）的权限条件编号 */
	private static final String CONDITION_HR = "2";

	/**
	 * 流程类型 -> 该流程的人事权限编号：考勤的请假、加班、调班为 401（考勤管理，保护 allLeaveSearch 等），
	 * 培训申请为 301（培训管理，保护 trepList），招聘需求为 601（招聘管理，保护 ApproverRecruitplanHR）。
	 * 持有该权限且条件为人事（2）的用户即该流程的 HR。
	 */
	private static final Map<String, String> FLOW_HR_AUTH = new HashMap<String, String>();
	static {
		// The three attendance flows share one authority, so a user who is HR for leave is also HR
		// for overtime and shift changes.
		FLOW_HR_AUTH.put("leaverequest", "401");
		FLOW_HR_AUTH.put("overtimerequest", "401");
		FLOW_HR_AUTH.put("attdempshiftadj", "401");
		FLOW_HR_AUTH.put("trainrequest", "301");
		FLOW_HR_AUTH.put("recruitrequest", "601");
	}

	private IHibernateUtil baseDAO;

	public Userinfo getUserById(String id) {
		return baseDAO.loadObject(Userinfo.class, id, new String[] { Userinfo.PROP_UI_ROLE });
	}

	public boolean checkAuthModule(Userinfo userinfo, String authNo, String conditionNo) {
		if (userinfo == null || userinfo.getUiRole() == null) {
			return false;
		}
		// 角色按 id 重新读取：传入的用户可能来自已关闭的 session（如 session 中的 userinfo），其角色未加载
		Role role = baseDAO.loadObject(Role.class, userinfo.getUiRole().getId(), null);
		UsersAuthority auth = StringUtils.isEmpty(conditionNo) ? new UsersAuthority(authNo)
				: new UsersAuthority(authNo, conditionNo);
		// The lookup relies on the equals and hashCode of UsersAuthority; for example, authNo 401
		// with condition 2 matches a role whose string contains "401,2".
		return getRoleAuths(role).contains(auth);
	}

	@SuppressWarnings("unchecked")
	public List<Userinfo> getEmpByAuth(String flowType) {
		String authNo = FLOW_HR_AUTH.get(flowType);
		if (authNo == null) {
			return new ArrayList<Userinfo>();
		}
		UsersAuthority hrAuth = new UsersAuthority(authNo, CONDITION_HR);
		List<Integer> roleIds = new ArrayList<Integer>();
		// Every role is loaded and filtered in memory, because the grants are kept in a text
		// column that the criteria query cannot test. For example, trainrequest maps to 301, so a
		// role holding "301,2;101" qualifies and one holding only "301,3" does not.
		List<Role> roles = baseDAO.findByCriteria(DetachedCriteria.forClass(Role.class));
		for (Role role : roles) {
			if (getRoleAuths(role).contains(hrAuth)) {
				roleIds.add(role.getId());
			}
		}
		// Returning here means the IN restriction below is never built with an empty id list.
		if (roleIds.isEmpty()) {
			return new ArrayList<Userinfo>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Userinfo.class);
		// The employee is joined in the same query, so callers can read it without loading it
		// again.
		dc.setFetchMode(Userinfo.PROP_EMPLOYEE, FetchMode.JOIN);
		dc.add(Restrictions.in(Userinfo.PROP_UI_ROLE + ".id", roleIds));
		// Only users whose status is 1 are returned, which is the same value that login requires.
		dc.add(Restrictions.eq(Userinfo.PROP_UI_STATUS, Integer.valueOf(1)));
		return baseDAO.findByCriteria(dc);
	}

	/**
	 * 角色授予的权限：roleAuthority 以 ";" 分隔，每项为 "权限编号" 或 "权限编号,条件编号"（与登录时放入
	 * session 的 userAuths 相同）。角色为 null 时为空集合。
	 */
	static Set<UsersAuthority> getRoleAuths(Role role) {
		Set<UsersAuthority> auths = new HashSet<UsersAuthority>();
		if (role == null || StringUtils.isEmpty(role.getRoleAuthority())) {
			return auths;
		}
		// Items are split on ";" and blank ones are skipped, such as the empty piece after the
		// last ";" in "101; ;961".
		for (String item : role.getRoleAuthority().split(";")) {
			if (StringUtils.isBlank(item)) {
				continue;
			}
			// Only the first two comma parts are used: "101,4" becomes authority 101 with
			// condition 4, and "961" has no condition. "101," also has no condition, because
			// String.split drops trailing empty strings.
			String[] parts = item.trim().split(",");
			auths.add(parts.length > 1 ? new UsersAuthority(parts[0].trim(), parts[1].trim())
					: new UsersAuthority(parts[0].trim()));
		}
		return auths;
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}
}
