/*
 * Runs before the action. It checks the session for a user, then asks DWRUtil.checkAuth about the
 * action name and method. It either stops the request or passes the returned condition on to the
 * action.
 */
package com.hr.security.web.interceptor;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Map;

/**
 * 权限拦截器：没有登录的请求转到登录页（"login"）；action 受权限保护而用户没有该权限时返回 "noauth"；
 * 否则把用户对该 action 的权限条件写入 BaseAction.authorityCondition。放在拦截器栈的最后，
 * 这样请求参数不能改写权限条件。
 */
public class AuthorityInterceptor extends AbstractInterceptor {

	private static final long serialVersionUID = 1L;

	public String intercept(ActionInvocation invocation) throws Exception {
		Map<String, Object> session = invocation.getInvocationContext().getSession();
		if (session == null || session.get("userinfo") == null) {
			return "login";
		}
		Object action = invocation.getAction();
		// Actions that don't extend BaseAction only need a logged-in user; no authority check is
		// made for them.
		if (action instanceof BaseAction) {
			String auth = DWRUtil.checkAuth(invocation.getProxy().getActionName(), invocation.getProxy().getMethod());
			if ("error".equals(auth)) {
				return "noauth";
			}
			((BaseAction) action).setAuthorityCondition(auth);
		}
		return invocation.invoke();
	}
}
