/*
 * Signs the seed administrator in and out through the login actions and checks the redirects, the
 * session attributes the sign-in stores, and the refusals of a wrong password and of a blank user
 * name.
 */
package com.hr.security.web.action;

import com.hr.ActionTestCase;
import com.hr.base.UsersAuthority;
import com.hr.security.domain.Userinfo;
import com.opensymphony.xwork2.ActionProxy;

import org.springframework.mock.web.MockHttpServletResponse;

import java.util.Set;

/**
 * Sign-in and sign-out through struts.xml, as the administrator that seed.sql creates.
 */
public class LoginActionTest extends ActionTestCase {

	@SuppressWarnings("unchecked")
	public void testAdministratorSignsInAndOut() throws Exception {
		request.setParameter("userName", "admin");
		request.setParameter("password", "admin");
		assertEquals("success", getActionProxy("/security/login.action").execute());
		assertEquals("/homepage/index.action", response.getRedirectedUrl());
		Userinfo user = (Userinfo) request.getSession().getAttribute("userinfo");
		assertEquals("admin", user.getUiUsername());
		// Besides the user, the sign-in puts the client number and the set of the user's
		// authorities on the session.
		assertEquals("00000000000000000000000000000001", request.getSession().getAttribute("clientNo"));
		Set<UsersAuthority> auths = (Set<UsersAuthority>) request.getSession().getAttribute("userAuths");
		assertTrue(auths.contains(new UsersAuthority("961", "2")));

		// A new response, so the redirect checked next comes from the sign-out and not from the
		// sign-in.
		response = new MockHttpServletResponse();
		assertEquals("login", getActionProxy("/security/logout.action").execute());
		assertEquals("/login.jsp", response.getRedirectedUrl());
	}

	public void testWrongPasswordIsRefused() throws Exception {
		request.setParameter("userName", "admin");
		request.setParameter("password", "wrong");
		ActionProxy proxy = getActionProxy("/security/login.action");
		assertEquals("input", proxy.execute());
		assertEquals("/login.jsp", response.getForwardedUrl());
		assertEquals("[用户名或密码错误！]", ((LoginAction) proxy.getAction()).getActionErrors().toString());
		// A refused sign-in stores no user on the session.
		assertNull(request.getSession().getAttribute("userinfo"));
	}

	public void testEmptyUserNameIsRefused() throws Exception {
		// A name of one space counts as empty: the refusal asks for both fields instead of
		// reporting a wrong password.
		request.setParameter("userName", " ");
		request.setParameter("password", "admin");
		ActionProxy proxy = getActionProxy("/security/login.action");
		assertEquals("input", proxy.execute());
		assertEquals("[请输入用户名和密码！]", ((LoginAction) proxy.getAction()).getActionErrors().toString());
	}
}
