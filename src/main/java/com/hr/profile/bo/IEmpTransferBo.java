package com.hr.profile.bo;

import com.hr.profile.domain.Emptransfer;

import java.util.Date;
import java.util.List;

/**
 * 员工异动业务处理
 */
public interface IEmpTransferBo {
	/**
	 * 异动日期在 dateArr[0] 到 dateArr[1] 之间（含两端）的异动记录，按异动日期排列。
	 */
	public List<Emptransfer> findTransferByDate(Date[] dateArr);
}
