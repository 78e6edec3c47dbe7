package com.hr.information.page;

import com.hr.PageTestCase;

/**
 * Office information pages, as the browser shows them: a mistyped number or date brings back the
 * page of the form with its message.
 */
public class InformationPagesTest extends PageTestCase {

	public void testMistypedFloorCountShowsTheBuildingPage() throws Exception {
		// "abc" cannot become the floor count. The building form comes back with the field marked
		// and still posting to the save action.
		String page = submit(get("/information/goFloorInformation.action"), "/information/saveDormBuilding.action",
				"dormBuilding.DBname", "宿舍楼", "dormBuilding.DBfloorNos", "abc");
		assertRefused(page, "dormBuilding.DBfloorNos", "/information/saveDormBuilding.action");
	}

	public void testMistypedAmountShowsTheMaintenanceList() throws Exception {
		String page = submit(get("/information/displayListByMaintain.action"), "/information/addOrModifyByMaintain.action",
				"vm.vehmNo", "沪A00001", "vm.vehmAmount", "abc");
		// The plate that was entered is still on the returned form.
		assertRefused(page, "vm.vehmAmount", "/information/addOrModifyByMaintain.action", "沪A00001");
	}
}
