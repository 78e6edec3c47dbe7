/*
 * Runs the vehicle application actions against one vehicle made in setUp. They check messages,
 * overlap refusals and the status value after each step. apply posts a one-day application for
 * 2012-06-01 by ADMIN with the given hours and comment, and returns the messages or errors as one
 * string. The main test follows the status from 1 after HR's add, to 0 after an edit, to 3 after
 * hand-back, then deletion.
 */
package com.hr.information.action;

import com.hr.information.VehicleTestCase;
import com.hr.information.domain.VehicleApply;
import com.hr.information.domain.VehicleManage;
import com.hr.util.DateUtil;

/**
 * Vehicle applications: made by HR (approved at once), listed, re-applied, handed back and
 * deleted.
 */
public class VehicleApplyActionTest extends VehicleTestCase {

	/**
	 * Created fresh in setUp for every test, so overlap checks see only this test's applications.
	 */
	private VehicleManage vem;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		vem = vehicle("沪A" + tag);
	}

	/**
	 * expected is the result the run must give; it also chooses which list comes back.
	 */
	private String apply(String expected, String startHour, String endHour, String comment) throws Exception {
		run("/information/veaAdd.action", expected, "veaBean.veaVemId.vemId", vem.getVemId(), "veaBean.veaApplyEmp.id", ADMIN,
				"veaBean.startDate", "2012-06-01", "veaBean.startHour", startHour, "veaBean.endDate", "2012-06-01",
				"veaBean.endHour", endHour, "veaBean.veaComment", comment);
		VehicleApplyAction action = (VehicleApplyAction) last;
		// Success returns the action messages; any other result returns the errors.
		return (expected.equals("success") ? action.getActionMessages() : action.getActionErrors()).toString();
	}

	public void testApplicationIsMadeListedChangedHandedBackAndDeleted() throws Exception {
		VehicleApplyAction action = run("/information/veaAddInit.action", "success");
		// The add form is prefilled with ADMIN as the applicant.
		assertEquals(ADMIN, action.getVeaBean().getVeaApplyEmp().getId());
		assertEquals("[添加车辆申请成功，且不需要审核。]", apply("success", "09:00", "12:00", "出差" + tag));
		VehicleApply vea = (VehicleApply) one(VehicleApply.class, VehicleApply.PROP_VEA_COMMENT, "出差" + tag);
		assertEquals(1, (int) vea.getVeaStatus());
		// The date and hour fields are stored together as one start timestamp.
		assertEquals("2012-06-01 09:00", DateUtil.formatDateToS(vea.getVeaStartDate(), "yyyy-MM-dd HH:mm"));

		action = run("/information/vehicleApplyAction.action", "success", "veaBean.veaComment", "出差" + tag);
		assertEquals(1, action.getVeaList().size());

		// The edit form splits the stored times back into hour strings. Its log holds one entry,
		// made by the add.
		action = run("/information/veaUpdInit.action", "success", "veaBean.veaId", vea.getVeaId());
		assertEquals("09:00", action.getVeaBean().getStartHour());
		assertEquals("12:00", action.getVeaBean().getEndHour());
		assertEquals(1, action.getLogList().size());
		run("/information/veaUpd.action", "success", "veaBean.veaId", vea.getVeaId(), "veaBean.veaVemId.vemId", vem.getVemId(),
				"veaBean.veaApplyEmp.id", ADMIN, "veaBean.startDate", "2012-06-01", "veaBean.startHour", "10:00",
				"veaBean.endDate", "2012-06-01", "veaBean.endHour", "12:00", "veaBean.veaComment", "出差" + tag);
		vea = (VehicleApply) one(VehicleApply.class, VehicleApply.PROP_VEA_COMMENT, "出差" + tag);
		// An edited application goes back to status 0.
		assertEquals(0, (int) vea.getVeaStatus());

		// approveOper "return" hands the vehicle back; it is stored with status 3 below.
		run("/information/approveVea.action", "success", "veaBean.veaId", vea.getVeaId(), "approveOper", "return", "logComents", "已还");
		assertEquals("[交车成功。]", ((VehicleApplyAction) last).getActionMessages().toString());
		clearSession();
		assertEquals(3, (int) dao.loadObject(VehicleApply.class, vea.getVeaId(), null).getVeaStatus());

		run("/information/veaDel.action", "success", "veaBean.veaId", vea.getVeaId());
		clearSession();
		assertNull(dao.loadObject(VehicleApply.class, vea.getVeaId(), null));
	}

	/** A vehicle is not lent twice for overlapping hours; every starred field must be given. */
	public void testApplicationRules() throws Exception {
		apply("success", "09:00", "12:00", "出差" + tag);
		// 11:00 to 13:00 overlaps the booked 09:00 to 12:00 by one hour, and the error quotes the
		// requested period.
		assertEquals("[您申请的 （沪A" + tag + "）车辆在2012-06-01 11:00~~2012-06-01 13:00期间正在使用！]",
				apply("input", "11:00", "13:00", "又出差" + tag));
		// 12:00 to 13:00 starts exactly when the first booking ends, so touching ends are
		// accepted.
		apply("success", "12:00", "13:00", "午后" + tag);
		// An empty comment counts as a missing starred field.
		assertEquals("[带*的是必填项！]", apply("input", "14:00", "15:00", ""));
	}
}
