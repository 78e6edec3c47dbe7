/*
 * Business operations on employee prize records (Empprize), each delegating to the injected
 * EmpPrizeDao. Deletes and attachment clearing are sent as HQL strings. Insert, update and load
 * pass the entity or id straight through. Searches build Hibernate criteria, paged when a Pager is
 * given. The DAO must be set through setEmpPrizeDao before any operation is called.
 */
package com.hr.profile.bo;

import com.hr.base.FileOperate;
import com.hr.profile.dao.EmpPrizeDao;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empprize;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class EmpprizeBoImpl implements EmpprizeBo {
    private EmpPrizeDao empPrizeDao;

    public void delete(String eprId) {
        // The id is put inside single quotes with each quote doubled, so a'b becomes 'a''b';
        // String.valueOf turns a null id into the text null.
        String hql = "delete from Empprize where eprId='" + String.valueOf(eprId).replace("'", "''") + "'";
        empPrizeDao.exeHql(hql);
    }

    /**
     * The file is deleted first and the column cleared second; if the deletion throws, the update
     * is skipped, and any exception from either step is caught and returned as false.
     */
    public boolean deleteAttach(String contractId, String fileName) {
        try {
            FileOperate.deleteFile("sys.profile.file.path",
                    fileName);
            String hql = "update Empprize set eprAttatchment=null where eprId='"
                    + String.valueOf(contractId).replace("'", "''") + "'";
            empPrizeDao.exeHql(hql);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    public String insert(Empprize empprize) {
        empPrizeDao.saveObject(empprize);
        // The id is read from the entity after saveObject, so it reflects an id assigned during
        // the save.
        return empprize.getEprId();
    }

    public List<Empprize> search(String employeeId) {
        DetachedCriteria detachedCriteria = DetachedCriteria.forClass(Empprize.class);
        detachedCriteria.setFetchMode(Empprize.PROP_EMPLOYEE, FetchMode.DEFAULT);
        // The nested path on the employee association matches records by the employee's id.
        detachedCriteria.add(Restrictions.eq(Empprize.PROP_EMPLOYEE + "."
                + Employee.PROP_ID, employeeId));
        List<Empprize> list = empPrizeDao.findByCriteria(detachedCriteria);
        return list;
    }

    public Empprize load(String eprId, String... fetches) {
        return empPrizeDao.loadObject(Empprize.class, eprId, fetches);
    }

    public void update(Empprize empprize) {
        empPrizeDao.saveOrupdate(empprize);
    }

    public List<Empprize> findByCriteria(DetachedCriteria dc, Pager page) {
        if (page == null) {
            return empPrizeDao.findByCriteria(dc);
        }
        else {
            // splitPage receives the criteria before the paged query runs with the pager's size
            // and current page.
            page.splitPage(dc);
            return empPrizeDao.findByCriteria(dc, page.getPageSize(),
                    page.getCurrentPage());
        }
    }

    public EmpPrizeDao getEmpPrizeDao() {
        return empPrizeDao;
    }

    public void setEmpPrizeDao(EmpPrizeDao empPrizeDao) {
        this.empPrizeDao = empPrizeDao;
    }

}
