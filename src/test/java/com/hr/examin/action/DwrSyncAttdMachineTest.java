/*
 * Exercises the DWR bean that syncs employees with attendance machines. Machines and employees are
 * saved here with the DAO, and the sync records are read back through the sync-record BO. Every
 * machine connection fails in these tests, so the checks cover the messages the bean builds: the
 * per-employee checks it makes before it connects, a delete of a record that was never synced, and
 * the input and session checks it makes before any machine is called.
 */
package com.hr.examin.action;

import com.hr.TestContext;
import com.hr.configuration.domain.AttdMachine;
import com.hr.examin.bo.interfaces.IAttdSyncRecordBO;
import com.hr.examin.domain.AttdSyncRecord;
import com.hr.profile.domain.Employee;

import java.util.Collections;

/**
 * Attendance-machine sync by DWR (bean dwrSyncAttdMachine of dwr-attendance.xml). The device
 * library is the stand-in of stubs/machine, which reaches no machine: every machine operation
 * fails with its message.
 */
public class DwrSyncAttdMachineTest extends AttendanceTestCase {

	private IAttdSyncRecordBO asrBo;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		asrBo = TestContext.bean("attdSyncRecordBO");
	}

	/**
	 * The bean is fetched from the context on each call, and it acts on the current test request's
	 * session.
	 */
	private DwrSyncAttdMachine dwr() {
		return TestContext.bean("dwrSyncAttdMachine");
	}

	private AttdMachine machine(String no) {
		AttdMachine am = new AttdMachine();
		am.setMacNo(no);
		am.setMacHasFinger(0);
		am.setMacStatus(1);
		am.setMacSortId(1);
		dao.saveObject(am);
		return am;
	}

	/**
	 * The card number goes into empShiftNo and the machine number into empMachineNo. The employee
	 * is already saved, so saveOrupdate stores these two changes.
	 */
	private Employee employee(String no, String cardNo, int machineNo) {
		Employee emp = employee(no, department("考勤部门" + no));
		emp.setEmpShiftNo(cardNo);
		emp.setEmpMachineNo(machineNo);
		dao.saveOrupdate(emp);
		return emp;
	}

	public void testSyncToMachineChecksCardsAndReportsTheMachine() throws Exception {
		AttdMachine am = machine("DW-M1");
		Employee withCard = employee("DW-1001", "C-DW-1001", 91001);
		Employee noCard = employee("DW-1002", null, 91002);

		// The employee ids are joined with ";". The result is one line per problem, each ending in
		// "\n".
		String result = dwr().syncToMachine(withCard.getId() + ";" + noCard.getId(), am.getMacId(), 0, "123");

		// The employee with no card is reported on his own line, before the machine's connection
		// failure is reported.
		assertEquals("DW-1002 | 考勤DW-1002 | DW-M1同步失败:员工卡号为空！\n"
				+ "DW-M1连接失败:没有连接考勤机\n", result);
		// the machine was not reached: no sync record is saved
		assertTrue(asrBo.getAsrListByMac(new String[] { am.getMacId() }).isEmpty());
	}

	/**
	 * The record is saved with asrSync 0, meaning it was never synced, so deleting it needs no
	 * machine and still reports success for that employee.
	 */
	public void testUnsyncedRecordIsDeletedWithoutTheMachine() throws Exception {
		AttdMachine am = machine("DW-M2");
		Employee emp = employee("DW-2001", "C-DW-2001", 92001);
		AttdSyncRecord asr = new AttdSyncRecord();
		asr.setAsrAttdMachine(am);
		asr.setAsrEmp(emp);
		asr.setAsrEmpMachineNo(92001);
		asr.setAsrSync(0);
		asrBo.insertDataList(Collections.singletonList(asr));

		assertEquals("DW-2001 | 考勤DW-2001 | DW-M2删除成功。\n", dwr().batchDelete(asr.getId()));
		assertTrue(asrBo.getAttdSyncRecord(new String[] { asr.getId() }).isEmpty());
	}

	public void testRequestsAreCheckedBeforeAnyMachineIsCalled() throws Exception {
		DwrSyncAttdMachine dwr = dwr();
		// Each of these calls is given an empty selection and is refused with its own message
		// before any machine is contacted.
		assertEquals("未选择要删除的考勤机同步记录！", dwr.batchDelete(""));
		assertEquals("请您选择要同步的用户！", dwr.syncToMachine("", "x", 0, null));
		assertEquals("请选择考勤机！", dwr.syncToSystem("", "", 0));
		// a machine with no employee's sync record has nothing to read
		assertEquals("没有需要读取的考勤机同步记录！", dwr.batchRead(machine("DW-M3").getMacId(), "", ""));

		assertEquals("考勤机号不能为空！", dwr.linkMachine("", "127.0.0.1", "4370", "0", "0", "", "ZK", "connect"));
		// A port that is not a number is refused before any connection is tried; with a numeric
		// port, the attempt itself fails.
		assertEquals("考勤机端口必须为数值！", dwr.linkMachine("DW-M4", "127.0.0.1", "x", "0", "0", "", "ZK", "connect"));
		assertEquals("DW-M4连接失败:没有连接考勤机", dwr.linkMachine("DW-M4", "127.0.0.1", "4370", "0", "0", "", "ZK", "connect"));

		// With "userinfo" removed from the session, the same valid call is refused as
		// unauthorised, so linkMachine checks that attribute first.
		request.getSession().removeAttribute("userinfo");
		assertEquals("您无权执行此操作，请重新登陆！", dwr.linkMachine("DW-M4", "127.0.0.1", "4370", "0", "0", "", "ZK", "connect"));
	}
}
