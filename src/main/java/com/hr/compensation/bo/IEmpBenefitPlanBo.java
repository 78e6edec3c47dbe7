package com.hr.compensation.bo;

/**
 * 员工福利方案。
 */
public interface IEmpBenefitPlanBo {

	/**
	 * 该月（"yyyyMM"）的福利附加项数量，薪资初始化前提示用。
	 */
	public int getBeneAddCount(String yearmonth);

	/**
	 * 同上，只算 deptIds 中部门的员工。
	 */
	public int getBeneAddCount(String yearmonth, String[] deptIds);
}
