package com.hr.server.machine;

import com.hr.TestContext;
import com.hr.configuration.domain.AttdMachine;
import com.hr.examin.action.AttendanceTestCase;
import com.hr.examin.action.DwrSyncAttdMachine;
import com.hr.examin.bo.interfaces.IAttdSyncRecordBO;
import com.hr.examin.domain.AttdSyncRecord;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.examin.shift.AttendDailyHandler;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Machines reached through the machine server (外网 flag 1): the site's relay, played here, connects
 * to the server's port, registers its flag and answers each operation as the site's machine does;
 * the device stand-in hands the operations of a machine with that flag to it.
 */
public class MachineRelayTest extends AttendanceTestCase {

	private static final String DAY = "2012-08-06"; // a Monday

	private final server4MachineListener listener = new server4MachineListener();

	/**
	 * The flag and machine numbers come from the clock, so a run never meets the registrations or
	 * rows of an earlier one.
	 */
	private final String flag = "SITE-" + System.currentTimeMillis();

	/** The site's two users: the employee's machine number and one the system does not know. */
	private final int machineNo = 1000000 + (int) (System.currentTimeMillis() % 1000000);

	private Socket socket;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Reading PORT first loads Server4MachineListenerTest, whose static block sets the port
		// property, and only then touches ServerMachine. Arguments run left to right, so TCP_PORT
		// can pick up that port, unless ServerMachine was loaded earlier with another one.
		assertEquals(Server4MachineListenerTest.PORT, ServerMachine.TCP_PORT);
		listener.contextInitialized(null);
		socket = Server4MachineListenerTest.connect();
		socket.setSoTimeout(0); // the relay waits for the server's operations as long as it runs
		// The output stream is made and the flag flushed before the input stream is opened:
		// ObjectInputStream's constructor waits for the server's stream header.
		ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
		out.writeObject(flag);
		out.flush();
		ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
		assertEquals(flag, in.readObject());
		new Relay(in, out).start();
		// Waits up to 5 s (50 × 100 ms) for the server to register the flag. It does not fail
		// here; linkMachine in the test does.
		for (int i = 0; i < 50 && !ServerMachine.socketMap.containsKey(flag); i++) {
			Thread.sleep(100);
		}
	}

	@Override
	protected void tearDown() throws Exception {
		listener.contextDestroyed(null);
		// The join is bounded at 10 s, so a server that does not stop cannot hang the suite.
		server4MachineListener.server.join(10000);
		socket.close();
		super.tearDown();
	}

	/** Answers getAllUserInfo with the site's users and getAttdRecords with two clock records of the day. */
	private class Relay extends Thread {
		private final ObjectInputStream in;
		private final ObjectOutputStream out;

		Relay(ObjectInputStream in, ObjectOutputStream out) {
			this.in = in;
			this.out = out;
			// A daemon thread, so a relay still blocked in readObject does not keep the JVM alive.
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				while (true) {
					AttdMachine am = (AttdMachine) in.readObject();
					AttdMachine answer = new AttdMachine();
					answer.setMacNo(am.getMacNo());
					answer.setOperate(am.getOperate());
					answer.setConnFlag(true);
					answer.setMessage(am.getMacNo() + "连接成功");
					if ("getAllUserInfo".equals(am.getOperate())) {
						answer.setAsrList(Arrays.asList(user(machineNo), user(machineNo + 1)));
					} else if ("getAttdRecords".equals(am.getOperate())) {
						List<Attdoriginaldata> records = new ArrayList<Attdoriginaldata>();
						for (AttdSyncRecord asr : am.getAsrList()) {
							// Only the employee's machine number gets clock records, 08:55 and
							// 18:05, which are the 2 records batchRead must report.
							if (asr.getAsrEmpMachineNo().intValue() == machineNo) {
								records.add(record(asr.getAsrEmp().getId(), "08:55"));
								records.add(record(asr.getAsrEmp().getId(), "18:05"));
							}
						}
						answer.setAodList(records);
					}
					out.writeObject(answer);
					// reset() clears the stream's table of written objects. Every answer is then
					// sent whole rather than as a back-reference, and the table does not grow
					// while the relay runs.
					out.reset();
					out.flush();
				}
			} catch (Exception e) {
				// the server closed the connection
			}
		}

		private AttdSyncRecord user(int no) {
			AttdSyncRecord asr = new AttdSyncRecord();
			asr.setAsrEmpMachineNo(no);
			asr.setAsrEmpCardNo("0");
			asr.setAsrAuthLevel(0);
			asr.setAsrPassword("");
			asr.setAsrEmpFingerNos(0);
			return asr;
		}

		private Attdoriginaldata record(String empId, String time) {
			Attdoriginaldata aod = new Attdoriginaldata();
			aod.setAttdEmp(new Employee(empId));
			aod.setAodCardTime(DateUtil.parseDateByFormat(DAY + " " + time, "yyyy-MM-dd HH:mm"));
			return aod;
		}
	}

	public void testSiteMachineIsLinkedSyncedAndRead() throws Exception {
		DwrSyncAttdMachine dwr = TestContext.bean("dwrSyncAttdMachine");
		assertEquals("success", dwr.linkMachine("RL-M1", "127.0.0.1", "4370", "0", "1", flag, "ZK", "connect"));
		// another flag has no relay
		assertEquals("RL-M1连接失败:没有连接考勤机", dwr.linkMachine("RL-M1", "127.0.0.1", "4370", "0", "1", flag + "X", "ZK", "connect"));

		Employee emp = employee("RL-" + machineNo, department("考勤部门RL-" + machineNo));
		emp.setEmpMachineNo(machineNo);
		dao.saveOrupdate(emp);
		AttdMachine am = new AttdMachine();
		am.setMacNo("RL-M2");
		am.setMacHasFinger(0);
		am.setMacStatus(1);
		am.setMacSortId(1);
		am.setMacInter(1);
		am.setMacInterFlag(flag);
		dao.saveObject(am);

		// the site's users are read into the system: one is the employee, one is unknown
		dwr.syncToSystem(machineNo + ";" + (machineNo + 1), am.getMacId(), 1);
		IAttdSyncRecordBO asrBo = TestContext.bean("attdSyncRecordBO");
		List<AttdSyncRecord> users = asrBo.getAsrListByMac(new String[] { am.getMacId() });
		assertEquals(2, users.size());
		for (AttdSyncRecord user : users) {
			// The expected employee is emp for its machine number and none for the unknown number.
			assertEquals(user.getAsrEmpMachineNo().intValue() == machineNo ? emp.getId() : null,
					user.getAsrEmp() == null ? null : user.getAsrEmp().getId());
		}

		assertEquals("RL-M2读取2条刷卡记录。\n", dwr.batchRead(am.getMacId(), "", ""));
		DetachedCriteria dc = DetachedCriteria.forClass(Attdoriginaldata.class);
		dc.add(Restrictions.eq(Attdoriginaldata.PROP_ATTD_EMP + ".id", emp.getId()));
		assertEquals(2, dao.findByCriteria(dc).size());

		// the day's attendance counts them: at work on the default shift
		Date day = DateUtil.parseDate(DAY);
		// The range [day, day] is that one day only.
		AttendDailyMemory rec = new AttendDailyHandler().generateRecords(new Date[] { day, day }, Arrays.asList(emp)).get(0);
		assertEquals("白班", rec.getShiftName());
		assertEquals("09:00-12:00,13:00-18:00", rec.getNewAttdSession());
		// Clocking in at 08:55 and out at 18:05 covers 09:00-18:00 on the 白班 shift, so no hours
		// are absent.
		assertEquals(0, rec.getAbsentHours().signum());
	}
}
