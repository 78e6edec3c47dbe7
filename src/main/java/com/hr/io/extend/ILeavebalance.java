/*
 * Imports leave-balance rows for one year and saves them as a batch. The year comes from the
 * import parameter. Leave-type names become numeric codes, and existing balances for the listed
 * employees, codes and year are loaded under the key "empDistinctNo-code". After the rows are
 * validated, each remaining row's non-null fields are copied onto the existing balance, or onto a
 * new one. All of them are saved together through leavebalanceBO. setLbType must run first,
 * because getEmpLeaveBalance, validate and the copy loop all read the code it sets. If any error
 * message was recorded, nothing is saved and {0, 0} is returned.
 */
package com.hr.io.extend;

import com.hr.examin.bo.interfaces.ILeavebalanceBO;
import com.hr.examin.domain.Leavebalance;
import com.hr.io.domain.LeaveBalanceBean;
import com.hr.spring.SpringBeanFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ILeavebalance extends ICheckAndInsert {

	private String msgNotExist = "编号为{0}的员工不存在";
	private String msgLeaveTypeNotExist = "休假类型为{0}的类型不存在";
	private String msgLbYearFormatError = "年份不正确";

	/**
	 * The year is set at the start of each insertTransmit call, and getEmpLeaveBalance reads it
	 * from here, so it must be set before that lookup runs.
	 */
	private String lbYear;

	@Override
	public int[] insertTransmit(List insertList, CommonParameters commonParas)
			throws Exception {
		int[] result = { 0, 0 };

		// Only a null parameter is rejected. Any non-null text is used as the year without further
		// checks.
		if (commonParas.getImportParameter() != null) {

			lbYear = commonParas.getImportParameter();
		} else {
			commonParas.addErrorMessage(msgLbYearFormatError, null);
			return result;
		}

		String[][] deptLocsInCharge = null;
		boolean hasSub = false;
		// For the "SUB" authority condition, the departments or locations this position is
		// responsible for are loaded. An empty result stops the whole import before any row is
		// read.
		if ("SUB".equals(commonParas.getAuthCondition())) {
			hasSub = true;
			// 取出本部门负责部门
			deptLocsInCharge = getDeptLocsInCharge(4, commonParas
					.getPositionId());

			if (null == deptLocsInCharge || 0 == deptLocsInCharge.length) {
				commonParas.addErrorMessage(msgInitError, null);
				return result;
			}
		}

		List<LeaveBalanceBean> excelDataList = insertList;

		// set lbType;
		setLbType(excelDataList);
		// The lookup is built before validate removes rows, so it may hold balances for rows that
		// are dropped later. Only the keys of the remaining rows are read from it.
		Map<String, Leavebalance> map = getEmpLeaveBalance(excelDataList,
				commonParas);

		validate(excelDataList, commonParas, map, deptLocsInCharge, hasSub);

		// validate removes rows with an unknown employee or type from this same list, so it may
		// now be empty.
		if (excelDataList.isEmpty()) {
			return result;
		}
		List<Leavebalance> lbList = new ArrayList<Leavebalance>();
		for (LeaveBalanceBean bean : excelDataList) {
			// The key is built the same way as in getEmpLeaveBalance. For example, employee "E01"
			// with code 1 gives "E01-1".
			Leavebalance lb = map.get(bean.getLbEmpNo().getEmpDistinctNo()
					+ "-" + bean.getLeaveTypeMean());
			// A row with no stored balance gets a new one with status 1, this import's year, and
			// the row's employee.
			if (lb == null) {
				lb = new Leavebalance();
				lb.setLbStatus(1);
				lb.setLbYear(lbYear);
				lb.setLbEmpNo(bean.getLbEmpNo());
			}
			// Only non-null cells overwrite a field, so empty cells leave the stored values of an
			// existing balance as they were.
			if (bean.getLbBalForwardDay() != null) {
				lb.setLbBalForwardDay(bean.getLbBalForwardDay());
			}
			if (bean.getLbBalForwardHour() != null) {
				lb.setLbBalForwardHour(bean.getLbBalForwardHour());
			}
			if (bean.getLbBalEndDate() != null) {
				lb.setLbBalEndDate(bean.getLbBalEndDate());
			}
			if (bean.getLbDaysOfYear() != null) {
				lb.setLbDaysOfYear(bean.getLbDaysOfYear());
			}
			if (bean.getLbHoursOfYear() != null) {
				lb.setLbHoursOfYear(bean.getLbHoursOfYear());
			}
			if (bean.getLbDaysForRelease() != null) {
				lb.setLbDaysForRelease(bean.getLbDaysForRelease());
			}
			if (bean.getLbHoursForRelease() != null) {
				lb.setLbHoursForRelease(bean.getLbHoursForRelease());
			}
			if (bean.getLbReleaseStartDate() != null) {
				lb.setLbReleaseStartDate(bean.getLbReleaseStartDate());
			}
			if (bean.getLbOtherDays() != null) {
				lb.setLbOtherDays(bean.getLbOtherDays());
			}
			if (bean.getLbComments() != null) {
				lb.setLbComments(bean.getLbComments());
			}
			// The balance stores the numeric code, not the type name from the sheet.
			if (bean.getLbLeaveType() != null) {
				lb.setLbLeaveType(bean.getLeaveTypeMean());
			}

			lbList.add(lb);
			result[0]++;
		}

		// Errors recorded during validation cancel the whole batch, and the counted rows are
		// reported as zero. This includes out-of-range rows, which stay in the list.
		if (commonParas.getIoMessages().hasErrorMsg()) {
			return new int[] { 0, 0 };
		}

		ILeavebalanceBO lbBO = (ILeavebalanceBO) SpringBeanFactory
				.getBean("leavebalanceBO");
		lbBO.saveOrUpdateLeaveBalance(lbList);

		return result;
	}

	/**
	 * 验证Excel中的数据
	 * 
	 * @param excelDataList
	 * @param commonParas
	 */
	private void validate(List<LeaveBalanceBean> excelDataList,
			CommonParameters commonParas, Map<String, Leavebalance> map,
			String[][] deptLocsInCharge, boolean hasSub) {

		// Maps each employee's distinct number to that employee's id.
		Map<String, String> empMap = getNameMap("Employee", "empDistinctNo",
				"id");
		int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle();
		// The first data row is reported as 2 when getImmNoTitle is 0, and as 1 when it is 1.
		int rowNum = 1 + hasTitle;
		String empDistinctNo = null;

		for (int i = 0; !excelDataList.isEmpty() && i < excelDataList.size(); i++) {
			LeaveBalanceBean bean = excelDataList.get(i);

			empDistinctNo = bean.getLbEmpNo().getEmpDistinctNo();
			if (!empMap.containsKey(empDistinctNo)) {
				// Removing the row and stepping i back makes the next row, which moves into this
				// index, get checked. rowNum still goes up, so later messages keep their sheet row
				// numbers.
				excelDataList.remove(bean);
				i--;
				commonParas.addErrorMessage(msgNotExist, rowNum,
						empDistinctNo);
			}
			// 子岗位角色，检查是否有权限保存。
			else if (hasSub
					&& checkEmpCharge(deptLocsInCharge, bean.getLbEmpNo())) {

				// When checkEmpCharge returns true, the row gets msgNoRange but stays in the list,
				// and it does not get an employee id. The recorded error then stops the save in
				// insertTransmit.
				commonParas.addErrorMessage(msgNoRange, rowNum,
						empDistinctNo);
			} else if (bean.getLeaveTypeMean() == 0) {
				// Code 0 is what setLbType gives any name it does not recognise.
				excelDataList.remove(bean);
				i--;
				commonParas.addErrorMessage(msgLeaveTypeNotExist, rowNum,
						bean.getLbLeaveType());
			} else {
				// Only rows that pass every check get the database id copied onto their employee.
				bean.getLbEmpNo().setId(empMap.get(empDistinctNo));
			}
			rowNum++;
		}
	}

	/**
	 * set lb's type
	 * 
	 * @param excelDataList
	 *            LeaveBalanceBean的列表
	 */
	private void setLbType(List<LeaveBalanceBean> excelDataList) {
		for (int i = 0; !excelDataList.isEmpty() && i < excelDataList.size(); i++) {
			LeaveBalanceBean bean = excelDataList.get(i);
			// Names must match exactly. The two recognised names map to codes 1 and 5, and every
			// other name maps to 0.
			if (bean.getLbLeaveType().equals("年假")) {
				bean.setLeaveTypeMean(1);
			} else if (bean.getLbLeaveType().equals("带薪病假")) {
				bean.setLeaveTypeMean(5);
			} else {
				bean.setLeaveTypeMean(0);
			}
		}
	}

	/**
	 * 查询出该Excel中的所有数据在数据库中的情况
	 * 
	 * @param beanList
	 *            一个LeaveBalanceBean的列表
	 * @param commonParas
	 * @return 以"员工编号-假期类型"为键的假期余额
	 */
	private Map<String, Leavebalance> getEmpLeaveBalance(
			List<LeaveBalanceBean> beanList, CommonParameters commonParas) {
		ILeavebalanceBO lbBO = (ILeavebalanceBO) SpringBeanFactory
				.getBean("leavebalanceBO");
		List<String> empNos = new ArrayList<String>();
		List<Integer> leaveTypes = new ArrayList<Integer>();
		// The two lists are filled side by side from every row, so they can include duplicates and
		// code-0 rows.
		for (int i = 0; i < beanList.size(); i++) {
			empNos.add(beanList.get(i).getLbEmpNo().getEmpDistinctNo());
			leaveTypes.add(beanList.get(i).getLeaveTypeMean());
		}
		Map<String, Leavebalance> map = new HashMap<String, Leavebalance>();
		List<Leavebalance> result = lbBO.getLeaveBalance(empNos, leaveTypes,
				lbYear);
		if (result != null) {
			for (Leavebalance lb : result) {
				// The key matches the one insertTransmit builds from each row's employee number
				// and code.
				map
						.put(lb.getLbEmpNo().getEmpDistinctNo() + "-"
								+ lb.getLbLeaveType(), lb);
			}
		}
		return map;
	}
}
