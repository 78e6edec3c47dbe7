/*
 * Covers the vehicle type and version settings, using the type and version inherited from
 * VehicleTestCase. Save and delete answer with JSON that is read through written() rather than
 * action messages, so run is given null instead of a result name. Deletes are checked in the
 * database after the session is cleared. The rules test shows duplicate and empty names refused,
 * and types and versions in use by a vehicle kept.
 */
package com.hr.information.action;

import com.hr.information.VehicleTestCase;
import com.hr.information.domain.VehicleType;
import com.hr.information.domain.VehicleVersion;

/**
 * The vehicle types and versions, saved and deleted by their JSON requests.
 */
public class VehicleConfigActionTest extends VehicleTestCase {

	public void testTypesAndVersionsAreListedRenamedAndDeleted() throws Exception {
		// The settings page and both list pages must load, and each list must contain the
		// inherited record's id.
		run("/information/vehicleConfigAction.action", "success");
		VehicleConfigAction action = run("/information/goVehicleType.action", "success");
		assertTrue(values(action.getVehTypeList(), "id").contains(type.getId()));
		action = run("/information/goVehVersion.action", "success");
		assertTrue(values(action.getVehVersionList(), "id").contains(version.getId()));

		// With an id the save renames the type; the JSON reply quotes the new name.
		run("/information/saveVehType.action", null, "vehicleType.id", type.getId(), "vehicleType.vehTypeName", "轿车" + tag,
				"vehicleType.vehTypeSortId", "1");
		assertTrue(written().endsWith("\"success\":\"SUCC:“轿车" + tag + "”修改成功。\"}"));
		clearSession();
		assertEquals("轿车" + tag, dao.loadObject(VehicleType.class, type.getId(), null).getVehTypeName());

		// The reply lists each deleted name followed by a line break tag.
		run("/information/delVehType.action", null, "vehicleType.deleteIds", type.getId());
		assertTrue(written().contains("\"success\":\"SUCC:轿车" + tag + "删除成功。<br>\""));
		run("/information/delVehVersion.action", null, "vehicleVersion.deleteIds", version.getId());
		clearSession();
		assertNull(dao.loadObject(VehicleType.class, type.getId(), null));
		assertNull(dao.loadObject(VehicleVersion.class, version.getId(), null));
	}

	/** A name is used once; a type or version that a vehicle has is kept. */
	public void testTypeRules() throws Exception {
		// Without an id this is a new type whose name equals the inherited type's, so it is
		// refused as a duplicate.
		run("/information/saveVehType.action", null, "vehicleType.vehTypeName", "类型" + tag);
		assertTrue(written().contains("FAIL:\\\"“类型" + tag + "”\\\"有一条重复的记录！"));
		run("/information/saveVehType.action", null, "vehicleType.vehTypeName", "");
		assertTrue(written().contains("必须填写！"));

		// The new vehicle uses both the inherited type and version, so neither delete below goes
		// through.
		vehicle("沪A" + tag);
		run("/information/delVehType.action", null, "vehicleType.deleteIds", type.getId());
		assertTrue(written().contains("类型" + tag + "有车辆关联。删除不成功！"));
		run("/information/delVehVersion.action", null, "vehicleVersion.deleteIds", version.getId());
		assertTrue(written().contains("车型" + tag + "有车辆关联。删除不成功！"));
	}
}
