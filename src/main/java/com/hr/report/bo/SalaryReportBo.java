/*
 * Declares the salary report lookups: salary configs and salary pays filtered by an EmpSalaryBean,
 * and account items for an array of ids.
 */
package com.hr.report.bo;

import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.report.action.compensation.EmpSalaryBean;

import java.util.List;

public interface SalaryReportBo {
    List<Empsalaryconfig> getEscForReport(EmpSalaryBean searchBean);
    List<Empsalaryacctitems> getAccountItemsByDataId(String[] esavId);
    List<Empsalarypay> getEspForReport(EmpSalaryBean searchBean);
}
