package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.Leavebalance;

import java.util.List;

/**
 * 假期余额
 */
public interface ILeavebalanceBO {

	/**
	 * 某年度中，工号在 empDistinctNos 内、假期种类在 leaveTypes 内的假期余额（员工一并取出）。
	 * @param empDistinctNos 员工工号(empDistinctNo)
	 * @param leaveTypes 假期种类：1 年假, 5 带薪病假
	 * @param lbYear 年度，如 "2012"
	 */
	public List<Leavebalance> getLeaveBalance(List<String> empDistinctNos, List<Integer> leaveTypes, String lbYear);

	/**
	 * 保存或更新假期余额
	 */
	public void saveOrUpdateLeaveBalance(List<Leavebalance> lbList);
}
