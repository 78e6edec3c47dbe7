// Stand-in for the attendance-machine device library (machine.AttrMachinePool), which no package registry serves.
package machine;

import com.hr.configuration.domain.AttdMachine;
import com.hr.server.machine.ServerMachine;
import com.hr.server.machine.ServerThread;

import java.text.MessageFormat;

/**
 * 考勤机操作的替身：本身不连接任何考勤机。外网考勤机（macInter 为 1）的操作（am.getOperate()，如
 * "getAllUserInfo"、"getAttdRecords"）交给以其外网标志（macInterFlag）在机器服务（ServerMachine）注册的
 * 现场中转，返回中转的回答（ServerThread.exec）。其他考勤机，或该标志没有中转时，按连接失败处理：am 的
 * 连接标志为 false，am.getMessage() 说明没有连接考勤机，返回 false；am 的用户和打卡记录列表不变。
 */
public class AttrMachinePool {

	private static final String MSG_NO_MACHINE = "{0}连接失败:没有连接考勤机";

	/**
	 * 对考勤机 am 执行 am.getOperate() 指定的操作，成功返回 true。
	 */
	public static boolean execOperate(AttdMachine am) {
		ServerThread relay = Integer.valueOf(1).equals(am.getMacInter()) ? ServerMachine.socketMap.get(am.getMacInterFlag()) : null;
		if (relay != null) {
			return relay.exec(am);
		}
		am.setConnFlag(false);
		am.setMessage(MessageFormat.format(MSG_NO_MACHINE, am.getMacNo()));
		return false;
	}
}
