package com.hr.examin.bo.interfaces;

import com.hr.configuration.domain.AttdMachine;
import com.hr.examin.domain.AttdSyncRecord;

import java.util.List;

/**
 * 考勤机同步记录（考勤机上的用户与员工的对应）。
 */
public interface IAttdSyncRecordBO {

	/**
	 * 保存已同步到考勤机的记录（新记录新增，已有的更新），都记为已同步（asrSync 1）。
	 */
	public void batchAttdSyncRecord(List<AttdSyncRecord> asrList);

	/**
	 * 删除这些同步记录（未保存过的记录跳过）。
	 */
	public void deleteAttdSyncRecord(List<AttdSyncRecord> asrList);

	/**
	 * 把每台考勤机上有对应员工的同步记录放入该考勤机的 asrList（读取打卡记录时按它找员工）；
	 * 所有考勤机都没有这样的记录时返回 false。
	 */
	public boolean getAllRecordHasEmp(List<AttdMachine> amList);

	/**
	 * 这些考勤机（macId）上的全部同步记录，带出考勤机和员工。
	 */
	public List<AttdSyncRecord> getAsrListByMac(String[] macIds);

	/**
	 * 同上，只取考勤机用户号在 empMachineNos 中的记录；empMachineNos 为空（或只有空串）时不限用户号。
	 */
	public List<AttdSyncRecord> getAsrListByMac(String[] macIds, String[] empMachineNos);

	/**
	 * 按 id 取同步记录，带出考勤机和员工；没有时为空列表。
	 */
	public List<AttdSyncRecord> getAttdSyncRecord(String[] ids);

	/**
	 * 按 id 取员工状态为 empStatus（1 在职）的同步记录。
	 */
	public List<AttdSyncRecord> getAttdSyncRecord(String[] ids, int empStatus);

	/**
	 * 按记录当前的内容保存（新记录新增，已有的更新）。
	 */
	public void insertDataList(List<AttdSyncRecord> asrList);
}
