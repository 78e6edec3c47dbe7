/*
 * Lists employee education history records, one page at a time. execute makes sure a filter entity
 * exists and then calls searchEmphistoryEduList. That method builds a Hibernate DetachedCriteria
 * over Emphistoryedu, left-joined to the employee under the alias "emp". It adds the sort order,
 * the employee navigation filter, "like" filters on school, major, degree and comments, and a
 * start/end date range, then runs the query through the empEduHisBo bean with the shared Pager.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.profile.bo.IEmpEduHisBo;
import com.hr.profile.domain.Emphistoryedu;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工教育经历Action
 * 
 */
public class EmpEduHisAction extends BaseAction {
	private static final long serialVersionUID = 1L;
	/**
	 * 教育经历List
	 */
	private List<Emphistoryedu> eheList;
	/**
	 * 员工教育经历实体类
	 */
	private Emphistoryedu empHistoryEdu;
	/**
	 * 分页模型
	 */
	private Pager page = new Pager();
	/**
	 * 导航员工名字或工号
	 */
	private String empNameOrDistinctNo;
	/**
	 * 导航员工工号
	 */
	private String empNo;

	/**
	 * 员工教育经历结果返回Action
	 */
	public String execute() {
		// With no search form submitted this is null, and the getters in searchEmphistoryEduList
		// would throw a NullPointerException, so an empty entity stands in as "no filters".
		if (empHistoryEdu == null) {
			empHistoryEdu = new Emphistoryedu();
		}
		eheList = searchEmphistoryEduList();
		return SUCCESS;
	}

	/**
	 * 查询员工教育经历
	 */

	private List<Emphistoryedu> searchEmphistoryEduList() {
		DetachedCriteria dc = DetachedCriteria.forClass(Emphistoryedu.class,
				"empEdu");
		// The "emp" alias is what BaseCrit.addEmpDC refers to below, so it must be created first;
		// the left join keeps education rows even when no employee matches.
		dc.createAlias(Emphistoryedu.PROP_EMPLOYEE, "emp", DetachedCriteria.LEFT_JOIN);
		// The last-change time, descending, is passed to addOrders as the default order for the
		// page.
		addOrders(dc, page, Emphistoryedu.PROP_EHE_LAST_CHANGE_TIME+"-down");// 排序条件
		BaseCrit.addEmpDC(dc, "emp", empNameOrDistinctNo);// 导航条件
		BaseCrit.addDC(dc, Emphistoryedu.PROP_EHE_SCHOOL, "like",
				new String[] { empHistoryEdu.getEheSchool() });// 学校
		BaseCrit.addDC(dc, Emphistoryedu.PROP_EHE_MAJOR, "like",
				new String[] { empHistoryEdu.getEheMajor() });// 专业
		BaseCrit.addDC(dc, Emphistoryedu.PROP_EHE_DEGREE, "like",
				new String[] { empHistoryEdu.getEheDegree() });// 学历
		BaseCrit.addDC(dc, Emphistoryedu.PROP_EHE_COMMENTS, "like",
				new String[] { empHistoryEdu.getEheComments() });// 备注
		IEmpEduHisBo empEduHisBo = (IEmpEduHisBo) getBean("empEduHisBo");
		// Restricts results by the entered start and end dates, applied to the record's own start
		// and end date properties.
		BaseCrit
	    .addDCTwoDateRange(dc, Emphistoryedu.PROP_EHE_DATE_START,	 Emphistoryedu.PROP_EHE_DATE_END, empHistoryEdu.getEheDateStart(),
						empHistoryEdu.getEheDateEnd());
		return empEduHisBo.findByCriteria(dc, page);
	}

	public List<Emphistoryedu> getEheList() {
		return eheList;
	}

	public void setEheList(List<Emphistoryedu> eheList) {
		this.eheList = eheList;
	}

	public Emphistoryedu getEmpHistoryEdu() {
		return empHistoryEdu;
	}

	public void setEmpHistoryEdu(Emphistoryedu empHistoryEdu) {
		this.empHistoryEdu = empHistoryEdu;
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

	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}
}
