/*
 * Reads and maintains Authority records through an injected IHibernateUtil, and links them to
 * roles by editing each role's roleAuthority text, a ";"-separated list of authority items. Role
 * grants are parsed by UserBoImpl.getRoleAuths, so getAuthList(roleId) and updateAuth both depend
 * on that format. getAuthorityId maps an action name, optionally with a method, to the Authority
 * guarding it. baseDAO must be set before any call.
 */
package com.hr.security.bo;

import com.hr.base.UsersAuthority;
import com.hr.hibernate.IHibernateUtil;
import com.hr.security.domain.Authority;
import com.hr.security.domain.Role;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AuthBoImpl implements AuthBo {

	private IHibernateUtil baseDAO;

	/**
	 * 全部权限，按编号排序。
	 */
	public List getAuthList() {
		DetachedCriteria dc = DetachedCriteria.forClass(Authority.class);
		dc.addOrder(Order.asc(Authority.PROP_ID));
		return baseDAO.findByCriteria(dc);
	}

	public Authority findAuthById(int authId) {
		return baseDAO.loadObject(Authority.class, Integer.valueOf(authId), null);
	}

	/**
	 * 编号在 ids 中的权限，按编号排序；ids 为空时为空列表。
	 */
	@SuppressWarnings("unchecked")
	public List<Authority> findAuthByIdList(List ids) {
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<Authority>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Authority.class);
		dc.add(Restrictions.in(Authority.PROP_ID, ids));
		dc.addOrder(Order.asc(Authority.PROP_ID));
		return baseDAO.findByCriteria(dc);
	}

	/**
	 * 保存权限 auth（名称与保护的 action），并把它授予 id 在 ids 中的角色：角色还没有该权限时在其
	 * roleAuthority 末尾加上权限编号（不带条件）。auth 为 null 时返回 false。
	 */
	public boolean updateAuth(Authority auth, Integer[] ids) {
		// A null id also returns false, before anything is saved.
		if (auth == null || auth.getId() == null) {
			return false;
		}
		baseDAO.saveOrupdate(auth);
		if (ids == null) {
			return true;
		}
		// Example: authority 9 and a role whose text is "3,2;5" give "3,2;5;9", and a role with
		// empty text gets "9". Roles that cannot be loaded or already hold the number are left
		// untouched, so repeating the call adds no duplicates.
		String authNo = String.valueOf(auth.getId());
		for (Integer id : ids) {
			Role role = baseDAO.loadObject(Role.class, id, null);
			if (role == null || UserBoImpl.getRoleAuths(role).contains(new UsersAuthority(authNo))) {
				continue;
			}
			String roleAuth = role.getRoleAuthority();
			role.setRoleAuthority(StringUtils.isEmpty(roleAuth) ? authNo : roleAuth + ";" + authNo);
			baseDAO.updateObject(role);
		}
		return true;
	}

	/**
	 * 角色 roleId 授予的权限，按编号排序；没有该角色时为空列表。
	 */
	public List<Authority> getAuthList(String roleId) {
		// A blank roleId gives a null role, which is still handed to getRoleAuths. A non-numeric
		// roleId makes Integer.valueOf throw NumberFormatException.
		Role role = StringUtils.isBlank(roleId) ? null
				: baseDAO.loadObject(Role.class, Integer.valueOf(roleId.trim()), null);
		List<Integer> authIds = new ArrayList<Integer>();
		for (UsersAuthority auth : UserBoImpl.getRoleAuths(role)) {
			// Each granted item's module number must be numeric. Conditions are dropped here, and
			// repeated ids are harmless because the in restriction matches each authority once.
			authIds.add(Integer.valueOf(auth.getModuleNo()));
		}
		return findAuthByIdList(authIds);
	}

	/**
	 * 保护 strAuthName 的方法 strAuthFunc 的权限：authAction 中有 "名称!方法" 的权限优先，其次是有
	 * "名称" 的权限；同等时取编号最小的；都没有时返回 null。
	 */
	@SuppressWarnings("unchecked")
	public Authority getAuthorityId(String strAuthName, String strAuthFunc) {
		if (StringUtils.isEmpty(strAuthName)) {
			return null;
		}
		// The like ANYWHERE filter only narrows the candidates: "emp" would also match an action
		// "employee", which the exact per-item comparison below rejects.
		DetachedCriteria dc = DetachedCriteria.forClass(Authority.class);
		dc.add(Restrictions.like(Authority.PROP_AUTH_ACTION, strAuthName, MatchMode.ANYWHERE));
		dc.addOrder(Order.asc(Authority.PROP_ID));
		List<Authority> auths = baseDAO.findByCriteria(dc);
		String withFunc = StringUtils.isEmpty(strAuthFunc) ? null : strAuthName + "!" + strAuthFunc;
		Authority byName = null;
		// Rows come in ascending id, so the first exact hit is the lowest id, but a "name!method"
		// item in any row wins over a plain-name item found earlier. Example: name "emp", method
		// "list", action "emp, emp!list" returns at the second item. With no method, withFunc
		// stays null and only a plain "emp" can match.
		for (Authority auth : auths) {
			for (String item : auth.getAuthAction().split(",")) {
				String name = item.trim();
				if (name.equals(withFunc)) {
					return auth;
				}
				if (byName == null && name.equals(strAuthName)) {
					byName = auth;
				}
			}
		}
		return byName;
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}
}
