package com.hr;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventListener;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import junit.framework.TestCase;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

/**
 * Pages as a user's browser gets them: the webapp of src/main/webapp (web.xml, struts.xml, the
 * JSPs) served by Jetty as jetty:run serves it, over the tests' Spring context (database "test").
 * The attendance-machine server of web.xml is not started here (its own test starts it).
 * Each test signs in as the administrator of seed.sql and keeps its HTTP session.
 */
public abstract class PageTestCase extends TestCase {

	/**
	 * Set once per JVM. All page tests share the one server, which is never stopped.
	 */
	private static String base;

	private String cookie;

	/** The status of the last request. */
	protected int status;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		start();
		// Every test begins signed in; cookie then holds the session.
		post("/security/login.action", "userName", "admin", "password", "admin");
		assertNotNull("signed in", cookie);
	}

	private static synchronized void start() throws Exception {
		if (base != null) {
			return;
		}
		// Port 0 lets the system pick a free port; the port in use is read back once the server
		// has started.
		Server server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/") {
			@Override
			public void addEventListener(EventListener listener) {
				// the Spring context is the tests' one (below); no attendance-machine server
				if (listener instanceof ContextLoaderListener || listener.getClass().getName().startsWith("com.hr.server.machine")) {
					return;
				}
				super.addEventListener(listener);
			}
		};
		// Classes come from the test classpath first, so the webapp sees the same classes as the
		// beans of TestContext.
		webapp.setParentLoaderPriority(true);
		// Starts Jasper so the JSPs compile.
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		Collection<URL> tlds = new ArrayList<URL>();
		// Hands Jasper the struts tag library from the test classpath.
		tlds.add(PageTestCase.class.getClassLoader().getResource("META-INF/struts-tags.tld"));
		webapp.setAttribute("org.eclipse.jetty.tlds", tlds);
		GenericWebApplicationContext spring = new GenericWebApplicationContext();
		spring.setParent(TestContext.get());
		// Set before start so the webapp finds this context when it starts up.
		webapp.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, spring);
		server.setHandler(webapp);
		server.start();
		// The context is refreshed once the webapp runs, with its servlet context; the parent
		// holds the beans.
		spring.setServletContext(webapp.getServletContext());
		spring.refresh();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/** GETs uri (e.g. "/examin/myExamins.action?tab=2") and returns the page. */
	protected String get(String uri) throws Exception {
		return request(uri, null);
	}

	/** POSTs the fields (name, value, name, value, ...) to uri and returns the page. */
	protected String post(String uri, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			// Fields come in pairs: an odd count throws ArrayIndexOutOfBoundsException, and a null
			// value throws in URLEncoder.
			body.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		return request(uri, body.toString());
	}

	private String request(String uri, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(base + uri).openConnection();
		// Redirects are followed by hand below, so a cookie set on the redirect response is kept
		// and sent on.
		conn.setInstanceFollowRedirects(false);
		if (cookie != null) {
			conn.setRequestProperty("Cookie", cookie);
		}
		if (body != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		status = conn.getResponseCode();
		String setCookie = conn.getHeaderField("Set-Cookie");
		if (setCookie != null) {
			// Keeps only the "name=value" part. A response without Set-Cookie leaves the old
			// cookie in use.
			cookie = setCookie.split(";")[0];
		}
		if (status / 100 == 3) {
			// Followed as a GET with no body. getFile keeps the path and query but drops the host,
			// so the request goes back to base. status ends as that of the final page.
			return request(new URL(conn.getHeaderField("Location")).getFile(), null);
		}
		// Error pages are read from the error stream so their text comes back. When there is no
		// stream the result is "".
		InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
		try {
			return in == null ? "" : IOUtils.toString(in, "UTF-8");
		} finally {
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Posts the form of page whose action is uri (e.g. "/profile/modifyEmpStatus.action") with
	 * the fields the page gives it, as a browser sends them, each field named in changes
	 * (name, value, ...) set to its value; returns the next page.
	 */
	protected String submit(String page, String uri, String... changes) throws Exception {
		List<String> fields = form(page, uri);
		for (int i = 0; i < changes.length; i += 2) {
			// Only the first field of that name is changed; unknown names are added at the end.
			int at = indexOf(fields, changes[i]);
			if (at >= 0) {
				fields.set(at + 1, changes[i + 1]);
			} else {
				fields.add(changes[i]);
				fields.add(changes[i + 1]);
			}
		}
		return post(uri, fields.toArray(new String[fields.size()]));
	}

	/** The fields (name, value, ...) that the form of page posting to uri sends. */
	protected static List<String> form(String page, String uri) {
		// The action must match uri exactly and follow a space. The search is non-greedy, so only
		// the first such form counts.
		Matcher form = Pattern.compile("<form[^>]* action=\"" + Pattern.quote(uri) + "\"[^>]*>(.*?)</form>", Pattern.DOTALL).matcher(page);
		assertTrue("no form for " + uri + " in:\n" + page, form.find());
		List<String> fields = new ArrayList<String>();
		Matcher field = Pattern.compile("<input([^>]*)>|<select([^>]*)>(.*?)</select>|<textarea([^>]*)>(.*?)</textarea>", Pattern.DOTALL).matcher(form.group(1));
		while (field.find()) {
			if (field.group(1) != null) {
				String type = attribute(field.group(1), "type");
				// Submit buttons are not sent, and neither are unchecked boxes or radios. A tag
				// containing "checked" anywhere counts as checked.
				if ("submit".equals(type) || ("checkbox".equals(type) || "radio".equals(type)) && !field.group(1).contains("checked")) {
					continue;
				}
				add(fields, attribute(field.group(1), "name"), attribute(field.group(1), "value"));
			} else if (field.group(2) != null) {
				// Only options whose double-quoted value comes first are seen. The last one marked
				// selected wins, otherwise the first option; a select with no such option sends
				// nothing.
				Matcher option = Pattern.compile("<option value=\"([^\"]*)\"( selected)?").matcher(field.group(3));
				String value = null;
				while (option.find()) {
					if (value == null || option.group(2) != null) {
						value = option.group(1);
					}
				}
				add(fields, attribute(field.group(2), "name"), value);
			} else {
				// The text between the textarea tags is its value.
				add(fields, attribute(field.group(4), "name"), field.group(5));
			}
		}
		return fields;
	}

	/** The value that the form of page posting to uri sends for name (null: none). */
	protected static String field(String page, String uri, String name) {
		List<String> fields = form(page, uri);
		int at = indexOf(fields, name);
		return at < 0 ? null : fields.get(at + 1);
	}

	/** Where the first field called name stands in fields (name, value, ...), -1: nowhere. */
	private static int indexOf(List<String> fields, String name) {
		for (int i = 0; i < fields.size(); i += 2) {
			if (fields.get(i).equals(name)) {
				return i;
			}
		}
		return -1;
	}

	private static void add(List<String> fields, String name, String value) {
		// A field with no name or no value is left out, as a browser leaves out a nameless one.
		if (name != null && value != null) {
			fields.add(name);
			// Entities are decoded as a browser does: "&amp;" is sent as "&".
			fields.add(StringEscapeUtils.unescapeHtml(value));
		}
	}

	private static String attribute(String tag, String name) {
		// Only double-quoted attributes after whitespace are found, so "data-name" does not match
		// "name".
		Matcher m = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(tag);
		return m.find() ? m.group(1) : null;
	}

	/** The last page came back (HTTP 200) and contains each of the texts. */
	protected void assertPage(String page, String... texts) {
		// The page is the failure message, so a wrong status shows what came back.
		assertEquals(page, 200, status);
		List<String> missing = new ArrayList<String>();
		for (String text : texts) {
			if (!page.contains(text)) {
				missing.add(text);
			}
		}
		assertTrue("missing " + missing + " in:\n" + page, missing.isEmpty());
	}

	/** The last page came back with the conversion message of the mistyped field and the texts. */
	protected void assertRefused(String page, String field, String... texts) {
		assertPage(page, texts);
		// The quotes show as &quot; because the message is HTML-escaped in the page.
		assertPage(page, "Invalid field value for field &quot;" + field + "&quot;.");
	}
}
