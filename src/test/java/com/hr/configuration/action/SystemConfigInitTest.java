/*
 * Opens the system settings action in setUp, keeps its value stack and sets it on the request
 * under the Struts key, where the tags rendered later read their values. render gives a tag a mock
 * page context over that request and a fresh UTF-8 response, runs its start and end, flushes and
 * returns the text. The tests check the HTML of the table head and the date selector, and that the
 * custom switch tag includes its body according to a saved user exit's enabled flag.
 */
package com.hr.configuration.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.bo.IUserexitBo;
import com.hr.configuration.domain.Userexit;
import com.hr.customtag.SwitchOfCustomTag;
import com.hr.util.DateUtil;
import com.hr.util.tags.DateselectorTag;
import com.hr.util.tags.TableHeadTag;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.ServletActionContext;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

/**
 * The system-settings page through struts.xml (each test opens it), and the page tags of hr.tld
 * rendered on that request's value stack.
 */
public class SystemConfigInitTest extends ActionTestCase {

	/**
	 * The action's value stack; the date selector test pushes its leave map onto it.
	 */
	private ValueStack stack;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		signIn();
		ActionProxy proxy = getActionProxy("/configuration/systemConfigInit.action");
		assertEquals("success", proxy.execute());
		assertEquals("/configuration/systemConfigInit.jsp", response.getForwardedUrl());
		stack = proxy.getInvocation().getStack();
		request.setAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY, stack);
	}

	private String render(Tag tag) throws Exception {
		MockHttpServletResponse out = new MockHttpServletResponse();
		// UTF-8, so the Chinese text returned by getContentAsString is intact.
		out.setCharacterEncoding("UTF-8");
		MockPageContext page = new MockPageContext(servletContext, request, out);
		tag.setPageContext(page);
		tag.doStartTag();
		tag.doEndTag();
		// Flushing pushes the tag's buffered output into the response before it is read.
		page.getOut().flush();
		return out.getContentAsString();
	}

	public void testTableHeadAndDateSelectorRender() throws Exception {
		TableHeadTag head = new TableHeadTag();
		// Entries are split by ";": "-序号" has no field, so its header is plain text, and
		// "name-姓名-up" gets a sort button with value "name-up" bound to form "list"; the checkbox
		// header takes the id "all".
		head.setHeadName("-序号; name-姓名-up");
		head.setOrderForm("list");
		head.setCheckBox("all");
		String html = render(head);
		assertTrue(html, html.contains("<th><input type=\"checkbox\" id=\"all\"/></th>"));
		assertTrue(html, html.contains("<th>序号</th>"));
		assertTrue(html, html.contains("<th>姓名 <button type=\"submit\" form=\"list\" name=\"page.order\" value=\"name-up\" disabled=\"disabled\">"));

		// the fields of a leave, as the leave page has them on the stack
		Map<String, Object> leave = new HashMap<String, Object>();
		// No end fields are put in the map, so each of them renders with an empty value, as the
		// endDate check shows.
		leave.put("startShiftDate", DateUtil.parseDate("2012-03-01"));
		leave.put("startApm", 1);
		leave.put("startDate", DateUtil.parseDateByFormat("2012-03-01 13:30", "yyyy-MM-dd HH:mm"));
		leave.put("startShift", Collections.singletonMap("name", "早班"));
		leave.put("byDay", Boolean.FALSE);
		stack.push(leave);
		DateselectorTag dates = new DateselectorTag();
		dates.setId("lrDates");
		dates.setHiddenFieldName("startShiftDate,startApm,startDate,startShift,endShiftDate,endApm,endDate,endShift");
		dates.setApplyLRByDay("byDay");
		html = render(dates);
		assertTrue(html, html.contains("<span id=\"lrDates\">"));
		assertTrue(html, html.contains("<input type=\"text\" name=\"startShiftDate\" value=\"2012-03-01\"/>"));
		assertTrue(html, html.contains("<input type=\"text\" name=\"startApm\" value=\"1\"/>"));
		// A date with a time renders with a "T" and seconds; a date without one renders as a plain
		// day.
		assertTrue(html, html.contains("<input type=\"text\" name=\"startDate\" value=\"2012-03-01T13:30:00\"/>"));
		assertTrue(html, html.contains("<input type=\"text\" name=\"endDate\" value=\"\"/>"));
		// A map renders as JSON in a hidden input, its quotes escaped as &quot;.
		assertTrue(html, html.contains("<input type=\"hidden\" id=\"startShift\" value=\"{&quot;name&quot;:&quot;早班&quot;}\"/>"));
		// leaves by the hour offer the minutes, in steps of one
		assertTrue(html, html.contains("<option value=\"30\">半</option>"));
		assertTrue(html, html.contains("<option value=\"59\">59分</option>"));

		// The same tag rendered again after the map changes: a leave by day offers no options.
		leave.put("byDay", Boolean.TRUE);
		assertFalse(render(dates).contains("<option"));
	}

	/**
	 * The body shows when the named user exit is enabled, or when only one attribute is given.
	 */
	public void testSwitchOfCustomFollowsTheUserExit() throws Exception {
		IUserexitBo userexitBo = TestContext.bean("userexitBo");
		Userexit exit = new Userexit();
		// The current time gives an id no earlier run has saved.
		exit.setId("userExit_M4_" + System.currentTimeMillis());
		exit.setUserexitClass("com.hr.custom.crownbio");
		exit.setUserexitEnable(1);
		userexitBo.saveUserexit(exit);

		SwitchOfCustomTag tag = new SwitchOfCustomTag();
		tag.setUserexitClass("com.hr.custom.crownbio");
		tag.setUserexitMethod(exit.getId());
		// The body is included only while both attributes match a saved exit that is enabled; any
		// other class is skipped.
		assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
		tag.setUserexitClass("com.hr.custom.topway");
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());

		// Once the exit is disabled, the matching class is skipped too.
		exit.setUserexitEnable(0);
		userexitBo.updateUserexit(exit);
		tag.setUserexitClass("com.hr.custom.crownbio");
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());

		// With the class null, the method alone includes the body, but once the method is empty as
		// well the body is skipped.
		tag.setUserexitClass(null);
		assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
		tag.setUserexitMethod("");
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
	}
}
