/*
 * Lists an employee's personal contacts page by page with search filters. execute makes sure a
 * filter object exists. searchEmpRelationList then builds a Hibernate DetachedCriteria from the
 * bound Emprelations fields, the separate relationship string, the employee name-or-number text
 * and the Pager, and passes it to the contacts business object. The action holds no state between
 * requests apart from these bound fields and the resulting list.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.profile.bo.IEmpRelationsBo;
import com.hr.profile.domain.Emprelations;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

/**
 * <p><b>员工联系人</b></p>
 * 此类完成联系人和页面的交互
 */
public class EmpRelationAction extends BaseAction {

	private static final long serialVersionUID = 1L;
	
	/** 联系人列表 */
	private List<Emprelations> erelList;
	
	/** 域模型联系人对象 */
	private Emprelations empRel;
	
	/** 联系人关系 */
	private String erelRelationship;
	
	/** 分页对象 */
	private Pager page = new Pager();
	
	/** 员工姓名或唯一编号 */
	private String empNameOrDistinctNo;
	
	/** 员工编号  */
	private String empNo;

	/**
	 * Always returns SUCCESS. Unlike the registry list there is no export branch.
	 */
	public String execute() {
		// A fresh empty filter stands in when the request binds none, because the search calls
		// getters on empRel directly.
		if(empRel==null){
			empRel = new Emprelations();
		}
		erelList = searchEmpRelationList();
		
		return SUCCESS;
	}
	/**
	 * 联系人分页查询
	 * @return Emprelations集合
	 */
	private List<Emprelations> searchEmpRelationList(){
		// "empRe" is the root alias; the employee join below is aliased "emp" for the employee
		// filter.
		DetachedCriteria dc = DetachedCriteria.forClass(Emprelations.class, "empRe");
		
		// A left join keeps contacts without a linked employee in the result.
		dc.createAlias(Emprelations.PROP_EREL_EMPLOYEE, "emp",CriteriaSpecification.LEFT_JOIN);
		
		// The default sort is the last-change time with "-up" appended, passed to addOrders with
		// the Pager.
		addOrders(dc,page,Emprelations.PROP_EREL_ERELLASTCHANGETIME+"-up");
		
		//添加员工编号或姓名查询;
		BaseCrit.addEmpDC(dc, "emp", empNameOrDistinctNo);
		//添加其它查询;
		BaseCrit.addDC(dc,Emprelations.PROP_EREL_ERELRELATIONSHIP,"like",new String[]{this.erelRelationship});
		// Relationship is filtered from its own request field erelRelationship, not from empRel;
		// the other text fields come from empRel with "like".
		BaseCrit.addDC(dc,Emprelations.PROP_EREL_ERELNAME,"like",new String[]{empRel.getErelName()});
		// The birthday-remind flag is an Integer compared with "eq", so it goes in an Integer
		// array rather than a String array.
		BaseCrit.addDC(dc,Emprelations.PROP_EREL_ERELBIRTHDAYREMIND,"eq",new Integer[]{empRel.getErelBirthdayRemind()});
		BaseCrit.addDC(dc,Emprelations.PROP_EREL_ERELCOMPANY,"like",new String[]{empRel.getErelCompany()});
		BaseCrit.addDC(dc,Emprelations.PROP_EREL_ERELPOSTION,"like",new String[]{empRel.getErelPosition()});
		BaseCrit.addDC(dc,Emprelations.PROP_EREL_ERELCONTACTINFO,"like",new String[]{empRel.getErelContactInfo()});
		// 添加时间范围查询;
		BaseCrit.addDCDateRange(dc, Emprelations.PROP_EREL_ERELBIRTHDAY,empRel.getEprStartDate(), empRel.getEprEndDate());
		
		// The contacts business object is looked up by the bean name "empRelationsBo" on every
		// search.
		IEmpRelationsBo empRealtionBo = (IEmpRelationsBo) this.getBean("empRelationsBo");
		return empRealtionBo.findByCriteria(dc, page);
	}

	//==========get set 方法==============

	public List<Emprelations> getErelList() {
		return erelList;
	}

	public void setErelList(List<Emprelations> erelList) {
		this.erelList = erelList;
	}

	public Emprelations getEmpRel() {
		return empRel;
	}

	public void setEmpRel(Emprelations empRel) {
		this.empRel = empRel;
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
	public String getErelRelationship() {
		return erelRelationship;
	}
	public void setErelRelationship(String erelRelationship) {
		this.erelRelationship = erelRelationship;
	}

	
	
}
