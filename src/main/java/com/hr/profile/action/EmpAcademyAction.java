/*
 * Searches employees' academic-achievement records. execute makes sure a filter object exists,
 * then searchEmpAcademyList turns the filter fields, the employee name-or-number text and the
 * paging state into a Hibernate DetachedCriteria. It passes that criteria to a business bean
 * looked up by name and keeps the returned list in eacaList for the view. The filter, page and
 * search text are supplied through the setters before execute runs.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.profile.bo.EmpAcademyBo;
import com.hr.profile.domain.Empacademy;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工学术成果管理:查询
 */

public class EmpAcademyAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    private List<Empacademy> eacaList;
    private Empacademy empacd;
    private String empNameOrDistinctNo;
    private String empId;

    /**
     * Created up front so a search can run even if setPage is never called.
     */
    private Pager page = new Pager();

    /**
     * 综合查询
     * 
     * @return 字符串
     */
    public String execute() {
        // The search reads every filter field through empacd's getters, so a null filter would
        // throw NullPointerException; a fresh object carries no field values.
        if (empacd == null) {
            empacd = new Empacademy();
        }

        eacaList = searchEmpAcademyList();

        return "success";
    }

    /**
     * 综合查询
     * 
     * @return 员工学术成果的列表
     */
    private List<Empacademy> searchEmpAcademyList() {
        DetachedCriteria dc = DetachedCriteria.forClass(Empacademy.class,
                "empaca");

        // The alias "emp" must match the alias given to addEmpDC below, which filters on the
        // joined employee.
        dc.createAlias(Empacademy.PROP_EACA_EMP, "emp", 1);

        addOrders(dc, page, Empacademy.PROP_EACA_LAST_CHANGE_TIME + "-down");

        BaseCrit.addEmpDC(dc, "emp", empNameOrDistinctNo);

        BaseCrit.addDC(dc, Empacademy.PROP_EACA_NAME, "like",
                new String[] { empacd.getEacaName() });

        BaseCrit.addDC(dc, Empacademy.PROP_EACA_PUBLISH,
                "like",new String[] { empacd.getEacaPublish() });

        BaseCrit.addDC(dc, Empacademy.PROP_EACA_SORT, "like", new String[]{empacd.getEacaSort()});
       
        BaseCrit.addDC(dc, Empacademy.PROP_EACA_GRADE, "like", new String[]{empacd.getEacaGrade()});

        BaseCrit.addDC(dc, Empacademy.PROP_EACA_COMMENTS, "like", new String[] { empacd.getEacaComments() });

        // The range bounds come from two separate filter fields, start and end date.
        BaseCrit.addDCDateRange(dc, Empacademy.PROP_EACA_DATE,
                empacd.getEacaDateStartDate(), empacd.getEacaDateEndDate());

        EmpAcademyBo empAcademyBo = (EmpAcademyBo) getBean("empAcademyBo");

        // The same Pager goes to the query, so the result is the page it describes, not the whole
        // match set.
        return empAcademyBo.findByCriteria(dc, page);
    }

    public List<Empacademy> getEacaList() {
        return eacaList;
    }

    public void setEacaList(List<Empacademy> eacaList) {
        this.eacaList = eacaList;
    }

    public Empacademy getEmpacd() {
        return empacd;
    }

    public void setEmpacd(Empacademy empacd) {
        this.empacd = empacd;
    }

    public Pager getPage() {
        return page;
    }

    public void setPage(Pager page) {
        this.page = page;
    }

    public String getEmpNameOrDistinctNo() {
        return empNameOrDistinctNo;
    }

    public void setEmpNameOrDistinctNo(String empNameOrDistinctNo) {
        this.empNameOrDistinctNo = empNameOrDistinctNo;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

}
