/*
 * Declares data-cleaning operations: a search by type, name, date and time ranges and employee
 * number, and deletes of single, batched, salary-monthly, card and email data.
 */
package com.hr.security.bo;

import com.hr.security.domain.base.BaseDataClean;

import java.util.Date;
import java.util.List;

public interface DataCleanBo {
    public List<BaseDataClean> searchData(String type ,String name,Date startDate,Date endDate,Date startTime,Date endTime,String del,String empNo);
    public String deleteData(String del);
    public String[] batchcleanEmp(String iddel);
    public int deleteSalaryMonthly(String type,String flag);
    public int deleteCardData(String type,String flag);
    public int deleteEmailData(String type,String flag);
}
