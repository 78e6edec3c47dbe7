/*
 * Reads and writes attendance-machine sync records through an injected DAO. Most queries start
 * from createDC, which eagerly joins the machine and employee and orders by machine user number,
 * and find runs them. The public methods add filters by record id, machine id, user number or
 * employee status on top of that. The save methods store records one at a time. The delete method
 * removes only records that already carry an id.
 */
package com.hr.examin.bo;

import com.hr.configuration.domain.AttdMachine;
import com.hr.examin.bo.interfaces.IAttdSyncRecordBO;
import com.hr.examin.dao.interfaces.IAttdSyncRecordDAO;
import com.hr.examin.domain.AttdSyncRecord;
import com.hr.profile.domain.Employee;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AttdSyncRecordBOImpl implements IAttdSyncRecordBO {

	private IAttdSyncRecordDAO attdSyncRecordDAO;

	/**
	 * Sets each record's sync flag to 1 before saving it. A null list does nothing.
	 */
	public void batchAttdSyncRecord(List<AttdSyncRecord> asrList) {
		if (asrList == null) {
			return;
		}
		for (AttdSyncRecord asr : asrList) {
			asr.setAsrSync(Integer.valueOf(1));
			attdSyncRecordDAO.saveOrupdate(asr);
		}
	}

	public void deleteAttdSyncRecord(List<AttdSyncRecord> asrList) {
		if (asrList == null) {
			return;
		}
		for (AttdSyncRecord asr : asrList) {
			// A record without an id was never stored, so it is skipped instead of being passed to
			// the DAO.
			if (StringUtils.isNotEmpty(asr.getId())) {
				attdSyncRecordDAO.deleteObject(AttdSyncRecord.class, asr.getId());
			}
		}
	}

	/**
	 * Runs one query per machine for its records that are linked to an employee, and stores that
	 * list on the machine through setAsrList, even when the list is empty. Returns true if at
	 * least one machine got a non-empty list, and false for null input.
	 */
	public boolean getAllRecordHasEmp(List<AttdMachine> amList) {
		boolean hasRecord = false;
		if (amList == null) {
			return false;
		}
		for (AttdMachine am : amList) {
			DetachedCriteria dc = createDC();
			dc.add(Restrictions.eq(AttdSyncRecord.PROP_ASR_ATTD_MACHINE + ".macId", am.getMacId()));
			dc.add(Restrictions.isNotNull(AttdSyncRecord.PROP_ASR_EMP));
			List<AttdSyncRecord> list = find(dc);
			am.setAsrList(list);
			if (!list.isEmpty()) {
				hasRecord = true;
			}
		}
		return hasRecord;
	}

	public List<AttdSyncRecord> getAsrListByMac(String[] macIds) {
		// Same query with no filter on user number.
		return getAsrListByMac(macIds, null);
	}

	public List<AttdSyncRecord> getAsrListByMac(String[] macIds, String[] empMachineNos) {
		// With no machine ids there is nothing to match, so no query is run.
		if (macIds == null || macIds.length == 0) {
			return new ArrayList<AttdSyncRecord>();
		}
		DetachedCriteria dc = createDC();
		dc.add(Restrictions.in(AttdSyncRecord.PROP_ASR_ATTD_MACHINE + ".macId", macIds));
		// 页面传来的用户号可能是 [""]（未选用户），这时不按用户号过滤
		List<Integer> machineNos = new ArrayList<Integer>();
		if (empMachineNos != null) {
			for (String no : empMachineNos) {
				if (StringUtils.isNotBlank(no)) {
					// Each non-blank entry is trimmed and parsed as an integer, and a non-numeric
					// entry throws NumberFormatException. Example: [" 3", ""] filters by user
					// number 3 only, while [""] adds no user-number filter.
					machineNos.add(Integer.valueOf(no.trim()));
				}
			}
		}
		if (!machineNos.isEmpty()) {
			dc.add(Restrictions.in(AttdSyncRecord.PROP_ASR_EMP_MACHINE_NO, machineNos));
		}
		return find(dc);
	}

	public List<AttdSyncRecord> getAttdSyncRecord(String[] ids) {
		if (ids == null || ids.length == 0) {
			return new ArrayList<AttdSyncRecord>();
		}
		DetachedCriteria dc = createDC();
		dc.add(Restrictions.in(AttdSyncRecord.PROP_ID, ids));
		return find(dc);
	}

	public List<AttdSyncRecord> getAttdSyncRecord(String[] ids, int empStatus) {
		if (ids == null || ids.length == 0) {
			return new ArrayList<AttdSyncRecord>();
		}
		// Builds its own criteria instead of using createDC. The employee is joined through an
		// alias so its status can be filtered, and createAlias makes this an inner join, so
		// records with no employee are left out.
		DetachedCriteria dc = DetachedCriteria.forClass(AttdSyncRecord.class);
		dc.setFetchMode(AttdSyncRecord.PROP_ASR_ATTD_MACHINE, FetchMode.JOIN);
		dc.createAlias(AttdSyncRecord.PROP_ASR_EMP, "emp");
		dc.add(Restrictions.in(AttdSyncRecord.PROP_ID, ids));
		dc.add(Restrictions.eq("emp." + Employee.PROP_EMP_STATUS, Integer.valueOf(empStatus)));
		dc.addOrder(Order.asc(AttdSyncRecord.PROP_ASR_EMP_MACHINE_NO));
		return find(dc);
	}

	/**
	 * Saves the records as given and leaves the sync flag alone, unlike batchAttdSyncRecord.
	 */
	public void insertDataList(List<AttdSyncRecord> asrList) {
		if (asrList == null) {
			return;
		}
		for (AttdSyncRecord asr : asrList) {
			attdSyncRecordDAO.saveOrupdate(asr);
		}
	}

	/**
	 * 同步记录的查询，带出考勤机和员工（页面和考勤机操作在事务外还要读它们），按考勤机用户号排序。
	 */
	private DetachedCriteria createDC() {
		DetachedCriteria dc = DetachedCriteria.forClass(AttdSyncRecord.class);
		dc.setFetchMode(AttdSyncRecord.PROP_ASR_ATTD_MACHINE, FetchMode.JOIN);
		dc.setFetchMode(AttdSyncRecord.PROP_ASR_EMP, FetchMode.JOIN);
		dc.addOrder(Order.asc(AttdSyncRecord.PROP_ASR_EMP_MACHINE_NO));
		return dc;
	}

	@SuppressWarnings("unchecked")
	private List<AttdSyncRecord> find(DetachedCriteria dc) {
		return attdSyncRecordDAO.findByCriteria(dc);
	}

	public IAttdSyncRecordDAO getAttdSyncRecordDAO() {
		return attdSyncRecordDAO;
	}

	public void setAttdSyncRecordDAO(IAttdSyncRecordDAO attdSyncRecordDAO) {
		this.attdSyncRecordDAO = attdSyncRecordDAO;
	}
}
