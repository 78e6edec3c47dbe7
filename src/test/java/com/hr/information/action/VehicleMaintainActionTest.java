/*
 * Follows one maintenance record through its life: added with class 2, listed under maintenance
 * but not violation, loaded by id, edited and deleted. One path, addOrModifyByMaintain, both adds
 * and edits, and it picks by whether vm.id is sent. The same search parameters feed both list
 * views.
 */
package com.hr.information.action;

import com.hr.information.VehicleTestCase;
import com.hr.information.domain.VehicleMaintain;
import com.hr.information.domain.VehicleManage;

/**
 * Vehicle maintenance, violation and oil-card records: added, listed by their kind, changed and
 * deleted.
 */
public class VehicleMaintainActionTest extends VehicleTestCase {

	public void testRecordIsAddedListedChangedAndDeleted() throws Exception {
		VehicleManage vem = vehicle("沪A" + tag);
		// No vm.id is sent, so this is an add, and the message says data was added.
		run("/information/addOrModifyByMaintain.action", "success", "vm.vehmNo", "沪A" + tag,
				"vm.vehicleMange.vemId", vem.getVemId(), "vm.employee.id", ADMIN, "vm.vehmTime", "2012-07-01",
				"vm.vehmAddress", "修理厂", "vm.vehmAmount", "300.50", "vm.vehmClass", "2");
		assertEquals("[添加数据成功]", ((VehicleMaintainAction) last).getActionMessages().toString());
		VehicleMaintain vm = (VehicleMaintain) one(VehicleMaintain.class, "vehmNo", "沪A" + tag);
		// The record is kept as type 1 whatever its class, which is why the violation list below
		// finds none.
		assertEquals(1, vm.getVehmType());

		String[] search = { "searchVm.vehmNo", "沪A" + tag, "searchVm.vehicleMange.vemId", vem.getVemId(),
				"searchVm.employee.empName", "", "searchVm.vehmAddress", "" };
		VehicleMaintainAction action = run("/information/displayListByMaintain.action", "success", search);
		assertEquals(1, action.getVmList().size());
		// The class map's own order, as its toString shows, runs 3, 2, 1.
		assertEquals("{3=年检, 2=维修, 1=保养}", action.getVehmClassMap().toString());
		assertTrue(values(action.getVehicleManageList(), "vemId").contains(vem.getVemId()));
		action = run("/information/displayListByViolation.action", "success", search);
		assertEquals(0, action.getVmList().size());

		action = run("/information/getVMById.action", "success", "vmId", vm.getId());
		assertEquals("修理厂", action.getVm().getVehmAddress());
		// With vm.id the same path edits the record; the message changes to "modified".
		run("/information/addOrModifyByMaintain.action", "success", "vm.id", vm.getId(), "vm.vehmNo", "沪A" + tag,
				"vm.vehicleMange.vemId", vem.getVemId(), "vm.employee.id", ADMIN, "vm.vehmTime", "2012-07-01",
				"vm.vehmAddress", "4S店", "vm.vehmAmount", "280", "vm.vehmClass", "2");
		assertEquals("[修改数据成功]", ((VehicleMaintainAction) last).getActionMessages().toString());
		vm = (VehicleMaintain) one(VehicleMaintain.class, "vehmNo", "沪A" + tag);
		assertEquals("4S店", vm.getVehmAddress());
		// The creator stays ADMIN after the edit.
		assertEquals(ADMIN, vm.getCreateEmployee().getId());

		// vmIds names the records to delete, here just one.
		run("/information/deleteVehicleMaintain.action", "success", "vmIds", vm.getId());
		clearSession();
		assertNull(dao.loadObject(VehicleMaintain.class, vm.getId(), null));
	}
}
