package com.hr.base;

public interface SysConf {

	/**
	 * Matches positive integers without leading zeros: "1" and "42" match; "0", "012", "-3" and ""
	 * do not.
	 */
	public static final String INT_VALUE = "^[1-9]\\d*$";

	// 合同到期提醒天数
	public static final int SYS_CONTRACT_EXPIRE_REMIND = 45;

	// 试用期到期提醒天数
	public static final int SYS_TRIAL_EXPIRE_REMIND = 45;

	// 生日提醒天数
	public static final int SYS_BIRTHDAY_REMIND = 45;

	// 系统员工数限制数,0则为无限制
	public static final int SYS_EMP_NUMS = 30;

	// 系统入职时间增额计算多久加一次(月)
	public static final int SYS_SALARY_JOINYEAR_CALC = 15;

	// 系统编制岗位可超出数
	public static final int SYS_POSITION_MAX_EXCEED = 0;

	// 系统档案员工有几年未计算统计
	public static final int SYS_PROFILE_CALC_TOTALEMP = 3;

	// 系统配置 0,员工档案 必填：邮箱，可选：手机。 1，员工档案 必填：邮箱、手机
	public static final int SYS_PROFILE_EMP_REGISTRY = 0;

	// 系统员工档案：0 可修改，1 不可修改,
	public static final int SYS_PROFILE_EMP_ACADEMY = 0;

	// 系统配置 0 ~15, 9代表任意，第一位代表员工状态，第二位代表员工类别
	// 0,员工档案 部门可选范围：一级菜单 ，可选范围：二级。菜单员工档案权限：  只读。
	// 1,部门可选范围：二级菜单，可选范围：二级。菜单员工档案权限：  只读。
	// 2,部门可选范围：一级菜单，可选范围：一级。菜单员工档案权限：  只读。
	// 3,部门可选范围：二级菜单，可选范围：二级。菜单员工档案权限：  只读。
	// 4,部门可选范围：一级菜单，可选范围：一级。菜单员工档案权限：  读写。
	// 5,部门可选范围：一级菜单，可选范围：一级。菜单员工档案权限：  读写。
	// 6,部门可选范围：二级菜单，可选范围：二级。菜单员工档案权限：  读写。
	// 7,部门可选范围：二级菜单，可选范围：一级。菜单员工档案权限：  读写。
	// 8,部门可选范围：二级菜单，可选范围：二级。菜单员工档案权限：  读写。
	// 9,部门可选范围：一级菜单（所有部门），可选范围：一级。菜单员工档案权限：  读写。
	public static final int SYS_PROFILE_EMP_PRIZE = 0;

	// 员工英文名 1:开启、0：关闭
	public static final int SYS_PROFILE_ENGLISHNAME_ENABLE = 0;

	// 员工档案附件 1:开启、0：关闭
	public static final int SYS_PROFILE_EMP_ATTM = 0;

	// 后台员工档案更新简像，附件，添加 可配 0不可修改，1修改
	public static final int SYS_PROFILE_IMPORT_UPDATE = 0;

	// 后台薪资配置更新 0不可更新，1可以更新
	public static final int SYS_SALARY_CONFIG_UPDATE = 0;

	// 考试缺席时间(分)
	public static final int SYS_EXAMIN_ABSENT_MINUTE = 120;

}
