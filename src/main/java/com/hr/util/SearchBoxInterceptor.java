package com.hr.util;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 * Keeps the search of a list page in the session for the actions that read it back as a
 * {@link SearchBox} (the performance plan and plan period lists): a request that submits
 * parameters is stored under the action's name, and the session attribute "currAction" names the
 * list being shown, so coming back to the list without parameters repeats the last search.
 */
public class SearchBoxInterceptor extends AbstractInterceptor {

	private static final long serialVersionUID = 1L;

	@SuppressWarnings("unchecked")
	public String intercept(ActionInvocation invocation) throws Exception {
		HttpServletRequest request = ServletActionContext.getRequest();
		HttpSession session = request.getSession();
		String name = invocation.getProxy().getActionName();
		Map<String, String[]> parameters = request.getParameterMap();
		// A request without parameters keeps the search stored earlier under this action name,
		// which is how a plain return to the list repeats it.
		if (!parameters.isEmpty()) {
			session.setAttribute(name, new SearchBox(parameters, request.getParameter("page.order"),
					toInt(request.getParameter("page.currentPage"), 1),
					toInt(request.getParameter("page.pageSize"), Pager.DEFAULT_PAGE_SIZE)));
		}
		// Set on every request, with or without parameters.
		session.setAttribute("currAction", name);
		return invocation.invoke();
	}

	private static int toInt(String value, int defaultValue) {
		// Only plain digits are taken, so "-1", "" and null give the default.
		return StringUtil.isNumber(value) ? Integer.parseInt(value) : defaultValue;
	}
}
