/*
 * Works out how much of an action or DWR method the logged-in user may reach. It takes the session
 * from whichever request context is active and looks up the authority that guards the action. It
 * then scans the user's granted authorities, stored in the session under "userAuths", and keeps
 * the widest condition among those on that authority's module. The answer is a condition name,
 * null for an unguarded action, or "error" when the user is not logged in or holds no matching
 * grant.
 */
package com.hr.base;

import com.hr.security.bo.AuthBo;
import com.hr.security.domain.Authority;
import com.hr.spring.SpringBeanFactory;
import com.opensymphony.xwork2.ActionContext;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;
import org.directwebremoting.WebContext;
import org.directwebremoting.WebContextFactory;

/**
 * DWR 调用与 Action 共用的权限检查。
 */
public class DWRUtil {

	/**
	 * 条件编号对应的权限条件，下标即编号：1 本人，2 人事，3 全部，4 下属（首页等以 2、3 为可看全部员工，
	 * 流程以 3 为总经理）
	 */
	private static final String[] CONDITIONS = { null, "OWN", "HR", "ALL", "SUB" };

	/** 各条件编号的宽窄（本人、下属、全部、人事由窄到宽），同一权限有几个条件时取最宽的 */
	private static final int[] RANKS = { 0, 1, 4, 3, 2 };

	/**
	 * 当前用户对 action（或 DWR 类）的 method 的权限条件。
	 * 没有登录返回 "error"；该 action 不受任何权限保护返回 null；用户没有保护它的权限返回 "error"；
	 * 否则返回用户在该权限上最宽的条件："OWN"、"SUB"、"ALL" 或 "HR"（没有条件编号的权限视为 "ALL"）。
	 */
	@SuppressWarnings("unchecked")
	public static String checkAuth(String actionName, String method) {
		// request.getSession() creates a session when none exists, so a null session only means
		// there is no request at all; a fresh session is caught by the missing "userinfo"
		// attribute.
		HttpSession session = getSession();
		if (session == null || session.getAttribute("userinfo") == null) {
			return "error";
		}
		AuthBo authBo = (AuthBo) SpringBeanFactory.getBean("authBo");
		Authority authority = authBo.getAuthorityId(actionName, method);
		if (authority == null) {
			return null;
		}
		Set<UsersAuthority> userAuths = (Set<UsersAuthority>) session.getAttribute("userAuths");
		if (userAuths == null) {
			return "error";
		}
		// 0 stands for "no matching grant"; RANKS[0] is 0 and ranks 1 to 4 are all higher, so the
		// first matching grant always replaces it.
		int best = 0;
		String moduleNo = String.valueOf(authority.getId());
		for (UsersAuthority auth : userAuths) {
			if (!moduleNo.equals(auth.getModuleNo())) {
				continue;
			}
			// A grant with no condition number counts as 3 ("ALL"). For example, grants with
			// conditions 1 and 2 have ranks 1 and 4, so best ends as 2 and the method returns
			// "HR".
			int condition = auth.getConditionNo() == null ? 3 : Integer.parseInt(auth.getConditionNo());
			best = RANKS[condition] > RANKS[best] ? condition : best;
		}
		// When the user has grants but none on this module, best stays 0 and the result is
		// "error", the same as not being logged in.
		return best == 0 ? "error" : CONDITIONS[best];
	}

	/**
	 * Returns null when neither a Struts nor a DWR request is available.
	 */
	private static HttpSession getSession() {
		HttpServletRequest request = getRequest();
		return request == null ? null : request.getSession();
	}

	/**
	 * 当前请求：Struts 请求中取自 ServletActionContext，DWR 调用中取自 WebContext。
	 */
	static HttpServletRequest getRequest() {
		// Struts is tried first; the ActionContext check keeps the ServletActionContext lookup to
		// threads running inside a Struts action.
		if (ActionContext.getContext() != null && ServletActionContext.getRequest() != null) {
			return ServletActionContext.getRequest();
		}
		// WebContextFactory.get() gives null outside a DWR call, so the method then returns null.
		WebContext webContext = WebContextFactory.get();
		return webContext == null ? null : webContext.getHttpServletRequest();
	}
}
