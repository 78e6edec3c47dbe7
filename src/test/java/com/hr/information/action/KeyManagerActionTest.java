/*
 * Tests the key page's requests in order: add, search, edit and delete, with each change read back
 * from a cleared session. Deleting with no key chosen is an error. With the action list of
 * authority 801 emptied, the list page answers "noauth", and the list is restored afterwards.
 */
package com.hr.information.action;

import com.hr.information.InformationTestCase;
import com.hr.information.domain.Keymanager;
import com.hr.security.domain.Authority;

/**
 * The key page: keys added, found, changed and deleted by the holders of the information authority.
 */
public class KeyManagerActionTest extends InformationTestCase {

	public void testKeyIsAddedFoundChangedAndDeleted() throws Exception {
		run("/information/addKeymanagerInit.action", "success");
		// The department is sent with a trailing comma, yet the assert below reads back the plain
		// HEAD_OFFICE id; the update request sends it without the comma.
		run("/information/addKeymanager.action", "success", "kmBean.kmNo", "K" + tag, "kmBean.kmClass", "1",
				"kmBean.kmDept.id", HEAD_OFFICE + ",", "kmBean.kmCount", "2", "kmBean.kmLockPosition", "前门");
		Keymanager key = (Keymanager) one(Keymanager.class, Keymanager.PROP_KM_NO, "K" + tag);
		assertEquals(HEAD_OFFICE, key.getKmDept().getId());

		KeyManagerAction action = run("/information/keyManager.action", "success", "searchBean.kmNo", "K" + tag,
				"searchBean.kmClass", "1", "searchBean.kmDept.id", "");
		assertEquals(1, action.getKmList().size());
		// The search result also carries the map of key class codes to names used by the page.
		assertEquals("办公室钥匙", action.getKeyClassMap().get("1"));

		action = run("/information/updateKeymanagerInit.action", "success", "ids", key.getId());
		assertEquals("前门", action.getKmBean().getKmLockPosition());
		run("/information/updateKeymanager.action", "success", "kmBean.id", key.getId(), "kmBean.kmNo", "K" + tag,
				"kmBean.kmClass", "2", "kmBean.kmDept.id", HEAD_OFFICE, "kmBean.kmCount", "3");
		clearSession();
		assertEquals(Integer.valueOf(3), ((Keymanager) dao.loadObject(Keymanager.class, key.getId(), null)).getKmCount());

		run("/information/delKeymanager.action", "success", "ids", key.getId());
		clearSession();
		assertNull(dao.loadObject(Keymanager.class, key.getId(), null));
	}

	/** Deleting without a key is an error; without the information authority nothing shows. */
	public void testKeyRules() throws Exception {
		// No ids are sent, so the action returns "error" with its delete-failed message.
		run("/information/delKeymanager.action", "error");
		assertEquals("[删除失败！]", ((KeyManagerAction) last).getActionErrors().toString());

		// This changes the seeded authority that every other test relies on, so the finally block
		// puts the saved list back even if the request fails.
		Authority auth = dao.loadObject(Authority.class, 801, null);
		String actions = auth.getAuthAction();
		auth.setAuthAction("");
		dao.saveOrupdate(auth);
		try {
			run("/information/keyManager.action", "noauth");
		} finally {
			auth.setAuthAction(actions);
			dao.saveOrupdate(auth);
		}
	}
}
