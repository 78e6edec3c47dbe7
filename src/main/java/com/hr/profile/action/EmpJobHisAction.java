/*
 * Searches an employee's past job records and either shows them as a page or exports them to
 * Excel. The request fills the filter object, the name-or-number text, the pager and the
 * search-or-export flag before execute runs. execute then builds a Hibernate criteria from those
 * filters and runs it through the job-history business object, which is looked up by bean name.
 * The same pager supplies the sort order and limits the result.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;
import com.hr.base.BaseDownloadAction;
import com.hr.profile.bo.IEmpJobHisBo;
import com.hr.profile.domain.Emphistoryjob;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

public class EmpJobHisAction extends BaseDownloadAction {

	private static final long serialVersionUID = 1L;

	private List<Emphistoryjob> ehjList;

	private Emphistoryjob  emphjob;
		
	private String empNameOrDistinctNo;

	private String empId;
	
	private Pager page = new Pager(); 
	
	private String searchOrExport;
	
	private String outputIoName = "OEmpJobHisData";
	
	private String outmatchModelId;

	public String execute() {
		// Defaults to an empty filter object so the getter calls in the search never meet a null.
		if (emphjob == null) {
			emphjob = new Emphistoryjob();
		}

		ehjList = searchEmphistoryjobList();
		// The constant-first equals also handles a null flag, which leads to the normal SUCCESS
		// view.
		if("export".equals(searchOrExport)){
			// The exported rows are the same paged list as the search shows, named by the output
			// name and model id fields.
			return downloadToExcel(ehjList, outputIoName,outmatchModelId, "");
		}
		return SUCCESS;
	}

	@SuppressWarnings("unchecked")
	private List<Emphistoryjob> searchEmphistoryjobList(){
		
		DetachedCriteria dc = DetachedCriteria.forClass(Emphistoryjob.class, "empJob");
		// The search joins the employee as a left join, so history rows with no employee are kept;
		// the "emp" alias must exist before addEmpDC refers to it.
		dc.createAlias(Emphistoryjob.PROP_EMPLOYEE,"emp",CriteriaSpecification.LEFT_JOIN);
		// Gives the last-change time with a "-down" suffix as the default order for this pager.
		addOrders(dc, page, Emphistoryjob.PROP_EHJ_LAST_CHANGE_TIME + "-down");
		
		//add criterions
		BaseCrit.addEmpDC(dc, "emp", empNameOrDistinctNo);
		BaseCrit.addDC(dc, Emphistoryjob.PROP_EHJ_COMPANY, "like", new String[] { emphjob.getEhjCompany() });
		BaseCrit.addDC(dc, Emphistoryjob.PROP_EHJ_POSITION, "like", new String[] { emphjob.getEhjPosition() });
		BaseCrit.addDC(dc, Emphistoryjob.PROP_EHJ_DESCRIPTION, "like", new String[] { emphjob.getEhjDescription() });
		
		IEmpJobHisBo empJobHisBo = (IEmpJobHisBo) BaseAction.getBean("empJobHisBo"); 
		
		// Filters on the record's start and end dates against the filter object's two dates.
		BaseCrit.addDCTwoDateRange(dc, Emphistoryjob.PROP_EHJ_DATE_START, Emphistoryjob.PROP_EHJ_DATE_END, emphjob.getEhjDateStart(), emphjob.getEhjDateEnd());
		//find
		List<Emphistoryjob> ehjList = empJobHisBo.findByCriteria(dc, page);
		return ehjList;
	}
	
	public List<Emphistoryjob> getEhjList() {
		return ehjList;
	}

	public void setEhjList(List<Emphistoryjob> ehjList) {
		this.ehjList = ehjList;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public Emphistoryjob getEmphjob() {
		return emphjob;
	}

	public void setEmphjob(Emphistoryjob emphjob) {
		this.emphjob = emphjob;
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

	public String getSearchOrExport() {
		return searchOrExport;
	}

	public void setSearchOrExport(String searchOrExport) {
		this.searchOrExport = searchOrExport;
	}
}
