/*
 * Tests the building page's JSON requests. building() saves a building, the list page shows it,
 * and a delete removes it. A second building of the same name and a building that has a room are
 * both refused, as the written JSON and a reload from a cleared session show.
 */
package com.hr.information.action;

import com.hr.information.InformationTestCase;
import com.hr.information.domain.DormBuilding;

/**
 * The dormitory building page: buildings saved and deleted by their JSON requests.
 */
public class FloorInfoConfigActionTest extends InformationTestCase {

	public void testBuildingIsSavedListedAndDeleted() throws Exception {
		DormBuilding building = building("楼" + tag, 3);
		// written() still holds the save response from building(), because one() only queries and
		// makes no request.
		assertTrue(written().endsWith("\"success\":\"SUCC:“楼" + tag + "”创建成功。\"}"));
		assertEquals(3, (int) building.getDBfloorNos());

		FloorInfoConfigAction action = run("/information/goFloorInformation.action", "success");
		// The listed buildings' id values must include the new one.
		assertTrue(values(action.getDormBuildingList(), "id").contains(building.getId()));

		run("/information/delDormBuilding.action", null, "dormBuilding.deleteIds", building.getId());
		assertTrue(written().contains("\"success\":\"SUCC:楼" + tag + "删除成功。<br>\""));
		clearSession();
		assertNull(dao.loadObject(DormBuilding.class, building.getId(), null));
	}

	/** A building with rooms is kept; a second building of the same name is refused. */
	public void testBuildingRules() throws Exception {
		DormBuilding building = building("楼" + tag, 2);
		room(building, "1", "101", 2);

		run("/information/saveDormBuilding.action", null, "dormBuilding.DBname", "楼" + tag, "dormBuilding.DBfloorNos", "1");
		// The written JSON escapes the quotes around the name with backslashes, hence the \\\" in
		// this Java literal.
		assertTrue(written().contains("FAIL:\\\"“楼" + tag + "”\\\"有一条重复的记录！"));

		run("/information/delDormBuilding.action", null, "dormBuilding.deleteIds", building.getId());
		assertTrue(written().contains("楼" + tag + "有房间关联。删除不成功！"));
		clearSession();
		// The failed delete left the row in place.
		assertNotNull(dao.loadObject(DormBuilding.class, building.getId(), null));
	}
}
