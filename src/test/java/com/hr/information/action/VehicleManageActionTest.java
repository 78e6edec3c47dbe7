/*
 * Checks the vehicle page from the add form to deletion, plus refusal of a duplicate plate and of
 * a missing required field. Vehicles come from the inherited vehicle helper, which posts the add
 * and leaves that action in last. Each later step reloads the vehicle, by id or by plate, to check
 * the stored values.
 */
package com.hr.information.action;

import com.hr.information.VehicleTestCase;
import com.hr.information.domain.VehicleManage;

/**
 * The vehicle page: vehicles added, found, viewed, changed and deleted.
 */
public class VehicleManageActionTest extends VehicleTestCase {

	public void testVehicleIsAddedFoundChangedAndDeleted() throws Exception {
		// The add form lists vehicle types, including the inherited one.
		VehicleManageAction action = run("/information/vemAddInit.action", "success");
		assertTrue(values(action.getVehTypeList(), "id").contains(type.getId()));
		VehicleManage vem = vehicle("沪A" + tag);
		assertEquals("[添加(沪A" + tag + ")成功。]", ((VehicleManageAction) last).getActionMessages().toString());
		// The helper's vehicle belongs to HEAD_OFFICE and has no motorman.
		assertEquals(HEAD_OFFICE, vem.getVemBelongDept().getId());
		assertNull(vem.getVemMotorman());

		action = run("/information/vehicleManageAction.action", "success", "vemBean.vemNo", "沪A" + tag);
		assertEquals(1, action.getVemList().size());
		action = run("/information/viewVem.action", "success", "vemBean.vemId", vem.getVemId());
		assertEquals("白", action.getVemBean().getVemColor());

		// The edit form exposes the owning department's id as deptNo.
		action = run("/information/vemUpdInit.action", "success", "vemBean.vemId", vem.getVemId());
		assertEquals(HEAD_OFFICE, action.getVemBean().getDeptNo());
		// An empty deptNo clears the department, as the null check below shows, while the color
		// changes to black.
		run("/information/vemUpd.action", "success", "vemBean.vemId", vem.getVemId(), "vemBean.vemNo", "沪A" + tag,
				"vemBean.vemVhType.id", type.getId(), "vemBean.vemVhVersion.id", version.getId(), "vemBean.deptNo", "",
				"vemBean.vemColor", "黑");
		vem = (VehicleManage) one(VehicleManage.class, VehicleManage.PROP_VEM_NO, "沪A" + tag);
		assertEquals("黑", vem.getVemColor());
		assertNull(vem.getVemBelongDept());

		run("/information/delVem.action", "success", "vemBean.vemId", vem.getVemId());
		clearSession();
		assertNull(dao.loadObject(VehicleManage.class, vem.getVemId(), null));
	}

	/** A plate number is used once; plate, type and version must be given. */
	public void testVehicleRules() throws Exception {
		vehicle("沪A" + tag);
		// The plate is already taken by the vehicle just made, so the add is refused.
		run("/information/vemAdd.action", "input", "vemBean.vemNo", "沪A" + tag, "vemBean.vemVhType.id", type.getId(),
				"vemBean.vemVhVersion.id", version.getId());
		assertEquals("[车牌号码不能重复！]", ((VehicleManageAction) last).getActionErrors().toString());
		// A blank version id counts as a missing starred field.
		run("/information/vemAdd.action", "input", "vemBean.vemNo", "沪B" + tag, "vemBean.vemVhType.id", type.getId(),
				"vemBean.vemVhVersion.id", "");
		assertEquals("[带*的是必填项！]", ((VehicleManageAction) last).getActionErrors().toString());
	}
}
