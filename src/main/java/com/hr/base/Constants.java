package com.hr.base;

/**
 * 系统公用常量。
 */
public interface Constants {

	/**
	 * 弹性班次标志：班次(Attendshift)的 attsElasticShift 等于此值时为弹性班次，
	 * 这时按 attsElasticHour 计算可弹性的时间。
	 */
	public static final Integer IS_ELASTIC_SHIFT = Integer.valueOf(1);

	/**
	 * 薪资发放记录(Empsalarypay)中薪资项目列 espColumn1..espColumnN 的个数，即一个薪资帐套
	 * 最多的项目数（Wisstk 按此逐列读写 espColumn+序号）。Empsalarypay 至少要有这么多列。
	 */
	public static final int EMPSALARY_ACCT_LIMIT = 48;
}
