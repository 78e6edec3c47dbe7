/*
 * Handles the login form. After the input check it replaces the session and asks the validateUser
 * bean to check the credentials. It then reloads the user and stores the user, the client number
 * and the parsed authorities in the new session. Logout invalidates the session.
 */
package com.hr.security.web.action;

import com.hr.base.BaseAction;
import com.hr.base.UsersAuthority;
import com.hr.hibernate.IHibernateUtil;
import com.hr.security.bo.IValidateUser;
import com.hr.security.domain.Client;
import com.hr.security.domain.Userinfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 登录与退出。登录成功后 session 中有 "userinfo"（当前用户）、"clientNo"（客户编号）和 "userAuths"
 * （用户角色的权限，UsersAuthority 的集合），见 BaseAction。
 */
public class LoginAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	private String userName;

	private String password;

	/**
	 * 登录：用户名或密码为空、或验证不通过时回到登录页并显示原因。
	 */
	public String execute() throws Exception {
		// The username is tested with isBlank and later trimmed, but the password is tested with
		// isEmpty and passed on unchanged, so spaces in a password count.
		if (StringUtils.isBlank(userName) || StringUtils.isEmpty(password)) {
			addErrorInfo("请输入用户名和密码！");
			return INPUT;
		}
		HttpSession session = getSession();
		// The session from before login is discarded so nothing in it carries over. The session is
		// then fetched again, because an invalidated session can no longer hold attributes.
		session.invalidate();
		session = getSession();
		IValidateUser validateUser = (IValidateUser) getBean("validateUser");
		// The two null arguments are the verify code and the company number, which the validator
		// ignores.
		String result = validateUser.validateUser(userName.trim(), password, null, null, session.getId());
		if (!"SUCC".equals(result)) {
			addErrorInfo(result);
			return INPUT;
		}
		IHibernateUtil dao = (IHibernateUtil) getBean("baseDAO");
		DetachedCriteria dc = DetachedCriteria.forClass(Userinfo.class);
		dc.add(Restrictions.eq(Userinfo.PROP_UI_USERNAME, userName.trim()));
		// Validation passes only when this same username query found a row, so get(0) returns the
		// user that was checked.
		Userinfo user = (Userinfo) dao.findByCriteria(dc).get(0);
		List<?> clients = dao.findByCriteria(DetachedCriteria.forClass(Client.class));
		session.setAttribute("userinfo", user);
		// The first client row gives the client number; when there is no client row, it is an
		// empty string.
		session.setAttribute("clientNo", clients.isEmpty() ? "" : ((Client) clients.get(0)).getId());
		session.setAttribute("userAuths", getUserAuths(user));
		return SUCCESS;
	}

	/**
	 * 角色的权限：以 ";" 分隔，每项为 "权限编号" 或 "权限编号,条件编号"。
	 */
	private Set<UsersAuthority> getUserAuths(Userinfo user) {
		Set<UsersAuthority> auths = new HashSet<UsersAuthority>();
		if (user.getUiRole() == null || StringUtils.isEmpty(user.getUiRole().getRoleAuthority())) {
			return auths;
		}
		for (String item : user.getUiRole().getRoleAuthority().split(";")) {
			if (StringUtils.isBlank(item)) {
				continue;
			}
			auths.add(toUsersAuthority(item));
		}
		return auths;
	}

	/**
	 * 退出：结束会话，回到登录页。
	 */
	public String logout() {
		HttpSession session = getSession();
		if (session != null) {
			session.invalidate();
		}
		return "login";
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
