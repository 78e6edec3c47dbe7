package com.hr.information;

import com.hr.information.domain.VehicleManage;
import com.hr.information.domain.VehicleType;
import com.hr.information.domain.VehicleVersion;

/**
 * The vehicle pages, with a vehicle type, a version and a vehicle of the test entered through
 * them.
 */
public abstract class VehicleTestCase extends InformationTestCase {

	protected VehicleType type;
	protected VehicleVersion version;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// These saves write JSON and return no result, hence the null. The tagged names are then
		// used to find the rows they made.
		run("/information/saveVehType.action", null, "vehicleType.vehTypeName", "类型" + tag);
		type = (VehicleType) one(VehicleType.class, VehicleType.PROP_VEH_TYPE_NAME, "类型" + tag);
		run("/information/saveVehVersion.action", null, "vehicleVersion.vehVersionName", "车型" + tag);
		version = (VehicleVersion) one(VehicleVersion.class, VehicleVersion.PROP_VEH_VERSION_NAME, "车型" + tag);
	}

	/** A vehicle added on the vehicle page. */
	protected VehicleManage vehicle(String no) throws Exception {
		run("/information/vemAdd.action", "success", "vemBean.vemNo", no, "vemBean.vemVhType.id", type.getId(),
				"vemBean.vemVhVersion.id", version.getId(), "vemBean.deptNo", HEAD_OFFICE + ",", "vemBean.vemMotorman.id", "",
				"vemBean.vemColor", "白");
		return (VehicleManage) one(VehicleManage.class, VehicleManage.PROP_VEM_NO, no);
	}
}
