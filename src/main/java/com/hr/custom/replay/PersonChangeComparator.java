/*
 * Orders change rows by department code, then employee number, both in ascending string order,
 * then change date with the newest first.
 */
package com.hr.custom.replay;

import java.util.Comparator;

/*******************************************************************************
 * 系统模块:变动统计报表 文件名称：PersonChangeComparator 
 * 功能说明：排序:部门代码，工号，变动日期 
 ******************************************************************************/
public class PersonChangeComparator implements Comparator<PersonChangeBean> {
	/**
	 * 排序:部门代码，工号，变动日期
	 */
	public int compare(PersonChangeBean o1, PersonChangeBean o2) {
		int flag = o1.getDeptNo().compareTo(o2.getDeptNo());
		if (flag == 0) {
			flag = o1.getEmpDistinctNo().compareTo(o2.getEmpDistinctNo());
			if (flag == 0) {
				// Negating the date comparison puts an employee's latest change ahead of the
				// earlier ones.
				flag = -(o1.getChangeDate().compareTo(o2.getChangeDate()));
			}
		}

		return flag;
	}

}
