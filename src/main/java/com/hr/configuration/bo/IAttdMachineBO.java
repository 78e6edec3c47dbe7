package com.hr.configuration.bo;

import com.hr.configuration.domain.AttdMachine;

import java.util.List;

/**
 * 考勤机
 */
public interface IAttdMachineBO {

	/**
	 * 按 id 读取考勤机，按排序号；没有非空的 id 时返回空表
	 */
	public List<AttdMachine> findAttdMachineByIds(String[] ids);
}
