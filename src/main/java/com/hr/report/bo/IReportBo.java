/*
 * Declares general report queries: objects of a class by department ids, an employee's history
 * rows between two dates as TableCells, and lists from a raw HQL string.
 */
package com.hr.report.bo;

import java.util.List;

/**
 *姓名	 		空假工加班 多用于通用的.
 */
public interface IReportBo {

    List getObjects(Class clazz, String[] depts);

    List<TableCell> getEmpLRHistory(String empId, String dateStart,
                                    String dateEnd, int type, String movingType);

    List<TableCell> getEmpLOTHistory(String empId, String dateStart,
                                     String dateEnd, int operType, String excNo);

    List exeHqlList(String hql);
}
