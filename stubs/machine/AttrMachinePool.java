// Stand-in for the attendance-machine device library (machine.AttrMachinePool), which no package registry serves.
package machine;

import com.hr.configuration.domain.AttdMachine;

import java.text.MessageFormat;

/**
 * 考勤机操作的替身：不连接任何考勤机。每个操作（am.getOperate()，如 "addOrUpdateUser"、"getAllUserInfo"、
 * "deleteUsers"、"getUserInfo"、"getAttdRecords"）都按连接失败处理：am 的连接标志为 false，
 * am.getMessage() 说明没有连接考勤机，返回 false；am 的用户和打卡记录列表不变。
 */
public class AttrMachinePool {

	private static final String MSG_NO_MACHINE = "{0}连接失败:没有连接考勤机";

	/**
	 * 对考勤机 am 执行 am.getOperate() 指定的操作，成功返回 true。这里总是返回 false。
	 */
	public static boolean execOperate(AttdMachine am) {
		am.setConnFlag(false);
		am.setMessage(MessageFormat.format(MSG_NO_MACHINE, am.getMacNo()));
		return false;
	}
}
