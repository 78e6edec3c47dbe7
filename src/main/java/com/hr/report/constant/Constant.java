package com.hr.report.constant;

/**
 * 报表导出用的常量接口。导出类(ExportBonus)实现它，目前没有用到其中的常量。
 */
public interface Constant {
}
