package com.hr.configuration.action;

import com.hr.ActionTestCase;
import com.hr.base.UsersAuthority;
import com.hr.util.DatabaseSysConfigManager;
import com.opensymphony.xwork2.ActionProxy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The settings pages through struts.xml, signed in as the administrator. The settings a test
 * changes in sys_config are put back as they were afterwards (a key that had no row loses it).
 */
public abstract class ConfigTestCase extends ActionTestCase {

	/**
	 * A null value means the key had no row, so tearDown removes the key. Call keep before
	 * changing a key: a second keep of the same key after a change would record the changed value.
	 */
	private final Map<String, String> saved = new LinkedHashMap<String, String>();

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		signIn();
	}

	@Override
	protected void tearDown() throws Exception {
		DatabaseSysConfigManager db = DatabaseSysConfigManager.getInstance();
		for (Map.Entry<String, String> e : saved.entrySet()) {
			if (e.getValue() == null) {
				db.removeProperty(e.getKey());
			} else {
				db.setProperty(e.getKey(), e.getValue());
			}
		}
		// The settings are restored before the base tearDown runs.
		super.tearDown();
	}

	/**
	 * Remembers the settings' stored values so that tearDown puts them back.
	 */
	protected void keep(String... keys) {
		for (String key : keys) {
			saved.put(key, DatabaseSysConfigManager.getInstance().getProperty(key));
		}
	}

	protected Object run(String uri, String expected) throws Exception {
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		return proxy.getAction();
	}

	/**
	 * Takes the system-settings authority (961) from the signed-in user's session.
	 */
	@SuppressWarnings("unchecked")
	protected void dropSettingsAuthority() {
		// The session's set is changed in place, so the authority stays dropped for the rest of
		// the test.
		Set<UsersAuthority> auths = (Set<UsersAuthority>) request.getSession().getAttribute("userAuths");
		auths.remove(new UsersAuthority("961"));
	}
}
