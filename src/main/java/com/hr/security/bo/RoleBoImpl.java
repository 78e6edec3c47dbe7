/*
 * Maintains Role records and the roleAuthority text that lists each role's grants as ";"-separated
 * items, each an authority number optionally followed by "," and a condition number. joinAuths
 * rebuilds that text when roles are added or updated, keeping the conditions of grants that
 * survive. isHasAuth reads the text back through UserBoImpl.getRoleAuths. Deletion is refused
 * while any Userinfo still points at the role. All data access goes through the injected baseDAO.
 */
package com.hr.security.bo;

import com.hr.base.UsersAuthority;
import com.hr.hibernate.IHibernateUtil;
import com.hr.security.domain.Authority;
import com.hr.security.domain.Role;
import com.hr.security.domain.Userinfo;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 角色。delRole、updateRole 成功时返回 "SUCC"，否则返回要显示的原因。
 */
public class RoleBoImpl implements RoleBo {

	/**
	 * Marker that callers compare against to tell success from a message to display.
	 */
	private static final String SUCC = "SUCC";

	private IHibernateUtil baseDAO;

	/**
	 * 全部角色，按排序号排序。
	 */
	public List getRoleList() {
		DetachedCriteria dc = DetachedCriteria.forClass(Role.class);
		dc.addOrder(Order.asc(Role.PROP_ROLE_SORT_ID));
		return baseDAO.findByCriteria(dc);
	}

	/**
	 * id 在 ids 中的角色（ids 为空时不限），按排序号排序；count 为数字时最多取 count 个，为空时全部取出。
	 */
	@SuppressWarnings("unchecked")
	public List<Role> getRoleList(Integer[] ids, String count) {
		DetachedCriteria dc = DetachedCriteria.forClass(Role.class);
		if (ids != null && ids.length > 0) {
			dc.add(Restrictions.in(Role.PROP_ID, ids));
		}
		dc.addOrder(Order.asc(Role.PROP_ROLE_SORT_ID));
		if (StringUtils.isBlank(count)) {
			return baseDAO.findByCriteria(dc);
		}
		// Passed as the page size with page 1, so only the first count roles are fetched; a
		// non-numeric count makes Integer.parseInt throw NumberFormatException.
		return baseDAO.findByCriteria(dc, Integer.parseInt(count.trim()), 1);
	}

	public Role getRole(String rid) {
		if (StringUtils.isBlank(rid)) {
			return null;
		}
		// A non-numeric rid throws NumberFormatException.
		return baseDAO.loadObject(Role.class, Integer.valueOf(rid.trim()), null);
	}

	public boolean addRole(Role role) {
		baseDAO.saveObject(role);
		return true;
	}

	/**
	 * 新增角色，其权限为 authIds（不带条件编号），返回新角色的 id。
	 */
	public String addRole(Role role, Integer[] authIds) {
		// No existing text is passed, so every item is a bare authority number.
		role.setRoleAuthority(joinAuths(null, authIds));
		baseDAO.saveObject(role);
		// The id is available only after saveObject has assigned it.
		return String.valueOf(role.getId());
	}

	/**
	 * 删除角色；仍有用户使用该角色时不删除。userBo 未用：用户数直接按角色查询。
	 */
	public String delRole(Integer roleId, UserBo userBo) {
		Role role = baseDAO.loadObject(Role.class, roleId, null);
		if (role == null) {
			return "角色不存在！";
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Userinfo.class);
		dc.add(Restrictions.eq(Userinfo.PROP_UI_ROLE + ".id", roleId));
		// Counting by role id avoids loading the users.
		int users = baseDAO.findRowCountByCriteria(dc);
		if (users > 0) {
			return StringUtil.message("角色{0}已分配给{1}个用户，不能删除！", role.getRoleName(), users);
		}
		baseDAO.deleteObject(role);
		return SUCC;
	}

	/**
	 * 按 role 的 id 修改角色：名称与排序号取 role 中不为空的值，权限改为 newAuId；原来就有的权限保留其条件编号，
	 * 新加的权限不带条件编号。userBo 未用：已登录用户的权限在下次登录时生效。
	 */
	public String updateRole(Role role, Integer[] newAuId, UserBo userBo) {
		// Only the name and sort id are copied from role; the stored entity old is what gets
		// updated.
		Role old = role == null ? null : baseDAO.loadObject(Role.class, role.getId(), null);
		if (old == null) {
			return "角色不存在！";
		}
		if (role.getRoleName() != null) {
			old.setRoleName(role.getRoleName());
		}
		if (role.getRoleSortId() != null) {
			old.setRoleSortId(role.getRoleSortId());
		}
		// Built from old's text, not role's, so conditions stored on the database row survive.
		old.setRoleAuthority(joinAuths(old.getRoleAuthority(), newAuId));
		baseDAO.updateObject(old);
		return SUCC;
	}

	public boolean findRoleByName(String roleName) {
		DetachedCriteria dc = DetachedCriteria.forClass(Role.class);
		// Exact match on the name; true when at least one role already has it.
		dc.add(Restrictions.eq(Role.PROP_ROLE_NAME, roleName));
		return baseDAO.findRowCountByCriteria(dc) > 0;
	}

	public boolean findRoleBySortid(int roleSort) {
		DetachedCriteria dc = DetachedCriteria.forClass(Role.class);
		dc.add(Restrictions.eq(Role.PROP_ROLE_SORT_ID, Integer.valueOf(roleSort)));
		return baseDAO.findRowCountByCriteria(dc) > 0;
	}

	/**
	 * 编号在 authList 中的权限，按编号排序；authList 为空时为空列表。
	 */
	public List getAllAuthoritys(List<Integer> authList) {
		if (authList == null || authList.isEmpty()) {
			return new ArrayList<Authority>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Authority.class);
		dc.add(Restrictions.in(Authority.PROP_ID, authList));
		dc.addOrder(Order.asc(Authority.PROP_ID));
		return baseDAO.findByCriteria(dc);
	}

	/**
	 * 角色 roleId 是否授予 strAuthIdAdd（"权限编号" 为任一条件，"权限编号,条件编号" 为该条件）。
	 */
	public boolean isHasAuth(String strAuthIdAdd, Integer roleId) {
		if (StringUtils.isBlank(strAuthIdAdd)) {
			return false;
		}
		Role role = baseDAO.loadObject(Role.class, roleId, null);
		String[] parts = strAuthIdAdd.trim().split(",");
		// Example: "12,3" asks for authority 12 under condition 3, and "12" builds the
		// single-argument UsersAuthority. Anything after a second comma is ignored.
		UsersAuthority auth = parts.length > 1 ? new UsersAuthority(parts[0].trim(), parts[1].trim())
				: new UsersAuthority(parts[0].trim());
		// The match relies on UsersAuthority equality over the items parsed from the role.
		return UserBoImpl.getRoleAuths(role).contains(auth);
	}

	/**
	 * 权限 authIds 的 roleAuthority 文本（";" 分隔）：oldAuths 中已有的权限项原样保留（含条件编号），
	 * 其余只写权限编号。
	 */
	private String joinAuths(String oldAuths, Integer[] authIds) {
		Map<String, String> oldItems = new LinkedHashMap<String, String>();
		if (StringUtils.isNotEmpty(oldAuths)) {
			for (String item : oldAuths.split(";")) {
				if (StringUtils.isNotBlank(item)) {
					// Keyed by the authority number before the first comma; a later item with the
					// same number replaces an earlier one.
					oldItems.put(item.trim().split(",")[0].trim(), item.trim());
				}
			}
		}
		StringBuilder result = new StringBuilder();
		if (authIds != null) {
			// Output follows the authIds order, and old items whose number is absent from authIds
			// are dropped. Example: old "3,2;5" with authIds [5, 3, 7] gives "5;3,2;7".
			for (Integer authId : authIds) {
				// Null entries are skipped, while duplicates in authIds are written twice.
				if (authId == null) {
					continue;
				}
				String authNo = authId.toString();
				String item = oldItems.containsKey(authNo) ? oldItems.get(authNo) : authNo;
				result.append(result.length() == 0 ? "" : ";").append(item);
			}
		}
		return result.toString();
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}
}
