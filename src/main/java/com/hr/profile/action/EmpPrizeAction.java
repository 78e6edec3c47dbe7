/*
 * Searches an employee's prize records and returns one page of results for display. The request
 * supplies the filter object, the name-or-number text and the pager before execute runs. execute
 * makes sure a filter object exists, then builds a Hibernate criteria joined to the employee. It
 * sorts by the pager, adds a condition for each filter field, and runs the query through the prize
 * business object, which is looked up by bean name. Unlike the job-history search, there is no
 * export path.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.profile.bo.EmpprizeBo;
import com.hr.profile.domain.Empprize;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

public class EmpPrizeAction extends BaseAction {
	private static final long serialVersionUID = 1L;

	private List<Empprize> eprList;

	private Empprize epr;
	
	private String empNameOrDistinctNo;

	private String empId;

	private Pager page = new Pager(); 

	public String execute() {
		// Without this default, every getter call in searchEmpPrizeList would throw on a request
		// that sends no filter fields.
		if (epr == null) {
			epr = new Empprize();
		}

		eprList = searchEmpPrizeList();

		return SUCCESS;
	}

	@SuppressWarnings("unchecked")
	private List<Empprize> searchEmpPrizeList() {
		
		
		DetachedCriteria dc = DetachedCriteria.forClass(Empprize.class, "emppr");
		// The left join keeps prize rows with no employee, and addEmpDC relies on the "emp" alias
		// made here.
		dc.createAlias(Empprize.PROP_EMPLOYEE,"emp",CriteriaSpecification.LEFT_JOIN);
		addOrders(dc, page, Empprize.PROP_EPR_LAST_CHANGE_TIME + "-down");
		
		//add criterions
		BaseCrit.addEmpDC(dc, "emp", empNameOrDistinctNo);
		// Each text field of the filter object is matched with "like" on its own property.
		BaseCrit.addDC(dc, Empprize.PROP_EPR_NAME, "like", new String[] { epr.getEprName() });
		BaseCrit.addDC(dc, Empprize.PROP_EPR_LEVEL, "like", new String[] { epr.getEprLevel() });
		BaseCrit.addDC(dc, Empprize.PROP_EPR_GRADE, "like", new String[] { epr.getEprGrade() });
		BaseCrit.addDC(dc, Empprize.PROP_EPR_PUBLISH, "like", new String[] { epr.getEprPublish() });
		BaseCrit.addDC(dc, Empprize.PROP_EPR_COMMENTS, "like", new String[] { epr.getEprComments() });
		// Unlike the job-history search, this filters a single prize date between the filter
		// object's start and end dates.
		BaseCrit.addDCDateRange(dc, Empprize.PROP_EPR_DATE, epr.getEprStartDate(), epr.getEprEndDate());
		
		EmpprizeBo empPrizeBo = (EmpprizeBo)getBean("empPrizeBo");
		//find
		List<Empprize> eprList = empPrizeBo.findByCriteria(dc, page);
		return eprList;
	}

	public List<Empprize> getEprList() {
		return eprList;
	}

	public void setEprList(List<Empprize> eprList) {
		this.eprList = eprList;
	}

	public Empprize getEpr() {
		return epr;
	}

	public void setEpr(Empprize epr) {
		this.epr = epr;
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
