/*
 * Builds Hibernate DetachedCriteria queries for salary reports and runs each one through the
 * IReportDAO, which has to be set with setReportDao before any query method is called. Most
 * filters go through BaseCrit.addDC, which takes a property path, an operator name such as eq, in
 * or between, and an array of values read from the EmpSalaryBean.
 */
package com.hr.report.bo;

import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryacctversion;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.report.action.compensation.EmpSalaryBean;
import com.hr.report.dao.IReportDAO;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class SalaryReportBoImpl implements SalaryReportBo {
    private IReportDAO reportDao;

    public List<Empsalaryconfig> getEscForReport(EmpSalaryBean searchBean) {
        DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryconfig.class);
        // The employee is join-fetched so it loads with each config, and the left-join aliases
        // below let the filters reach the employee, department, type, location and account
        // version, while configs with no linked row still come back.
        dc.setFetchMode("employee", FetchMode.JOIN);
        dc.createAlias(Empsalaryconfig.PROP_EMPLOYEE, "emp", Criteria.LEFT_JOIN);
        dc.createAlias("emp." + Employee.PROP_EMP_DEPT_NO,
                "empDeptNo", Criteria.LEFT_JOIN);
        dc.createAlias("emp."+Employee.PROP_EMP_TYPE,"empType",Criteria.LEFT_JOIN) ;
        dc.createAlias("emp." + Employee.PROP_EMP_LOCATION_NO,
                "empLocationNo", Criteria.LEFT_JOIN);
        dc.createAlias(Empsalaryconfig.PROP_ESC_ESAV_ID, "esav",
                Criteria.LEFT_JOIN);
        dc.createAlias("esav." + Empsalaryacctversion.PROP_ESAV_ESAC ,"esavEsac", Criteria.LEFT_JOIN);
        // Only configs whose employee has status 1 are kept, and unlike getEspForReport no date
        // range is applied here.
        BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq",
                new Integer[]{Integer.valueOf(1)});
        BaseCrit.addDC(dc, "emp.empDeptNo." + Department.PROP_ID, "in",
                searchBean.getSubDeptIds());

        return reportDao.findByCriteria(dc);
    }


    public List<Empsalarypay> getEspForReport(EmpSalaryBean searchBean) {
        DetachedCriteria dc = DetachedCriteria.forClass(Empsalarypay.class);
        dc.createAlias(Empsalarypay.PROP_ESP_EMPNO, "emp",
                Criteria.LEFT_JOIN);
        dc.createAlias(Empsalarypay.PROP_ESP_DEPT, "espDept",
                Criteria.LEFT_JOIN);
        dc.createAlias(Empsalarypay.PROP_ESP_ESAV_ID, "espEsavId",
                Criteria.LEFT_JOIN);

        // Both bounds go through DateUtil.convDateToYM so they compare against the stored
        // year-month value, and between includes both ends.
        BaseCrit.addDC(dc, Empsalarypay.PROP_ESP_YEARMONTH, "between",
                new String[]{DateUtil.convDateToYM(searchBean.getStartDate()),
                             DateUtil.convDateToYM(searchBean.getEndDate())});
        BaseCrit.addDC(dc, "espDept." + Department.PROP_ID, "in",
                searchBean.getSubDeptIds());
        BaseCrit.addDC(dc, "espDept." + Department.PROP_DEPARTMENT_STATUS,
                "eq",
                new Integer[]{searchBean.getSelectDeptStatus()});

        BaseCrit.addDC(dc, "emp." + Employee.PROP_ID, "in",
                searchBean.getSearchEmpIds());
        BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq",
                new Integer[]{searchBean.getSelectEmpStatus()});


        return reportDao.findByCriteria(dc);
    }

    public List<Empsalaryacctitems> getAccountItemsByDataId(String[] itemIds) {
        DetachedCriteria detachedCriteria = DetachedCriteria.forClass(Empsalaryacctitems.class);
        detachedCriteria.setFetchMode("esaiEsav", FetchMode.JOIN);
        // Items are matched on the id of their esaiEsdd association, and the esaiEsav association
        // is join-fetched so each item comes back with it loaded.
        detachedCriteria.add(Restrictions.in("esaiEsdd.esddId", itemIds));
        return reportDao.findByCriteria(detachedCriteria);
    }

    public IReportDAO getReportDao() {
        return reportDao;
    }

    public void setReportDao(IReportDAO reportDao) {
        this.reportDao = reportDao;
    }

}
