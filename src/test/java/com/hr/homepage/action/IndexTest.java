package com.hr.homepage.action;

import com.hr.ActionTestCase;
import com.opensymphony.xwork2.ActionProxy;

/**
 * The home page through struts.xml, signed in as the administrator.
 */
public class IndexTest extends ActionTestCase {

	public void testHomePageShowsTheTrialFigure() throws Exception {
		signIn();
		ActionProxy proxy = getActionProxy("/homepage/index.action");
		assertEquals("success", proxy.execute());
		Index index = (Index) proxy.getAction();
		assertEquals(Integer.valueOf(1), index.getCliStatus());
		assertTrue(index.getExpDays() <= 30);
		assertNotNull(index.getTipList());
		assertEquals("/homepage/index.jsp", response.getForwardedUrl());
	}

	public void testMoreTips() throws Exception {
		signIn();
		ActionProxy proxy = getActionProxy("/homepage/showMoreTips.action");
		assertEquals("success", proxy.execute());
		assertNotNull(((Index) proxy.getAction()).getTipList());
	}

	public void testActionsNeedASignedInUser() throws Exception {
		assertEquals("login", getActionProxy("/homepage/index.action").execute());
		assertEquals("/login.jsp", response.getRedirectedUrl());
	}
}
