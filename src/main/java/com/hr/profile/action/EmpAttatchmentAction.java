/*
 * Lists employee attachments for a web action: execute ensures a search template exists, then
 * builds a Hibernate DetachedCriteria over attachments left-joined to their employee, adds
 * ordering and filters from the bound fields, and passes it with the pager to a business object
 * looked up by bean name. The list and pager are exposed through getters.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.profile.bo.EmpAttatchmentBo;
import com.hr.profile.domain.Empattatchment;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

public class EmpAttatchmentAction extends BaseAction{
	private static final long serialVersionUID = 1L;
	private List<Empattatchment> eattmList;
	private Empattatchment eattment;
	private String empNameOrDistinctNo;
	private String empId;
	/**
	 * Created up front so a pager exists even when no paging parameters are bound; the same
	 * instance drives both ordering and the query.
	 */
	private Pager page=new Pager();
	
	public String execute(){
		 // The search reads eattment's fields, so an empty template is made when none was
		 // submitted; otherwise the filter calls would throw NullPointerException.
		 if(eattment==null){
			 eattment =new Empattatchment();
		 }
		 eattmList=searchEmpattatchmentList();
	 return "success";
	}
	
	private List<Empattatchment> searchEmpattatchmentList() {
		 DetachedCriteria dc=DetachedCriteria.forClass(Empattatchment.class, "empattm");
		 // The left join keeps attachments with no employee, and the alias "emp" is what the
		 // employee filter below refers to.
		 dc.createAlias(Empattatchment.PROP_EMPLOYEE, "emp",CriteriaSpecification.LEFT_JOIN);
		 //以最后修改时间进行降序
		 addOrders(dc,page,Empattatchment.PROP_EMPATTM_LAST_CHANGE_TIME+"-down");
		 
		 //find Emp by empno or name
		 BaseCrit.addEmpDC(dc,"emp",empNameOrDistinctNo);
		 BaseCrit.addDC(dc, Empattatchment.PROP_EMPATTM_NAME, "like",new String[]{eattment.getEmpattmName()});
		 BaseCrit.addDC(dc, Empattatchment.PROP_EMPATTM_TYPE, "like", new String[]{eattment.getEmpattmType()});
		 BaseCrit.addDC(dc,Empattatchment.PROP_EMPATTM_COMMNETS, "like", new String[]{eattment.getEmpattmComments()});
		 
		 EmpAttatchmentBo empAttatchmentBo=(EmpAttatchmentBo) getBean("empAttatchmentBo");
		return empAttatchmentBo.findByCriteria(dc, page);
		
	}

	public List<Empattatchment> getEattmList() {
		return eattmList;
	}

	public void setEattmList(List<Empattatchment> eattmList) {
		this.eattmList = eattmList;
	}

	public Empattatchment getEattment() {
		return eattment;
	}

	public void setEattment(Empattatchment eattment) {
		this.eattment = eattment;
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
