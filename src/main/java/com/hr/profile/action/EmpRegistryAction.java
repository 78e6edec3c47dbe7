/*
 * Serves the paged list of employees' practising-qualification registrations and its Excel export.
 * execute makes sure a filter object exists. searchEmpRegList then turns the bound filter fields,
 * the employee name-or-number text and the Pager into one Hibernate DetachedCriteria and passes it
 * to the registry business object. The same result list feeds both the normal page and the export.
 */
package com.hr.profile.action;

import com.hr.base.BaseDownloadAction;
import com.hr.profile.bo.IEmpregistryBO;
import com.hr.profile.domain.Empregistry;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

/**
 * <p><b>员工注册执业资格活动类</b></p>
 * 此类完成与页面的交互请求
 */
public class EmpRegistryAction extends BaseDownloadAction {

	private static final long serialVersionUID = 1L;
	
	/** 注册执业资格列表 */
	private List<Empregistry> eregList ;
	
	/** 域模型员工注册执业资格对象 */
	private Empregistry empReg;
	
	/** 分页对象 */
	private Pager page = new Pager();
	
	/** 员工姓名或唯一编号 */
	private String empNameOrDistinctNo;
	
	/** 员工编号  */
	private String empNo;

	/** 查询条件或导出EXCEL条件 */
	private String searchOrExport;
	
	/** 下载EXCEL模版Id */
	private String outmatchModelId;
	
	/** 下载EXCEL数据集Id */
	private String outputIoName="OEmpregistryData";

	/**
	 * Runs the search on every request, including an export. The searchOrExport value "export"
	 * sends the result to downloadToExcel; any other value, null included, returns SUCCESS so the
	 * list page renders eregList.
	 */
	public String execute() {
		// searchEmpRegList calls getters on empReg unconditionally, so an empty filter object
		// stands in when the request binds no filter fields.
		if(empReg==null){
			empReg = new Empregistry();
		}
		// The query is paged by the bound Pager, so an export holds the same page of rows the list
		// would show, not the whole table.
		eregList = searchEmpRegList();
		// The constant comes first in equals, so a missing searchOrExport parameter is not a
		// problem and simply falls through to the list view.
		if("export".equals(searchOrExport)){
			// outputIoName defaults to "OEmpregistryData" and names the export data set;
			// outmatchModelId selects the Excel template.
			return downloadToExcel(eregList, outputIoName, this.outmatchModelId, "");
		}
		return  SUCCESS;
	}
	
	/**
	 * Builds the query and hands it to the business object: the employee alias, then ordering,
	 * then one restriction per filter field, then four date ranges.
	 */
	private List<Empregistry> searchEmpRegList(){
		
		// The root alias "empReg" and the joined alias "emp" are the names the ordering and
		// BaseCrit restrictions refer to.
		DetachedCriteria dc = DetachedCriteria.forClass(Empregistry.class, "empReg");
		
		// A left join keeps registrations whose employee reference is empty, which an inner join
		// would drop.
		dc.createAlias(Empregistry.PROP_EREG_EMP_NO, "emp", CriteriaSpecification.LEFT_JOIN);
		
		// The creation-time property with "-down" appended is the default sort passed to addOrders
		// alongside the Pager.
		addOrders(dc,page,Empregistry.PROP_EREG_CREATE_TIME+"-down");
		// Filters through the "emp" alias with the free-text name or distinct-number value typed
		// on the page.
		BaseCrit.addEmpDC(dc, "emp", empNameOrDistinctNo);
		
		// The id uses "eq" for an exact match; the text fields below use "like". Each value is
		// wrapped in a one-element array, as addDC expects.
		BaseCrit.addDC(dc,Empregistry.PROP_EREG_ID,"eq",new String[]{empReg.getEregId()});// 执业能力ID
		BaseCrit.addDC(dc,Empregistry.PROP_EREG_SPECIALITY,"like",new String[]{empReg.getEregSpeciality()});// 执业专业
		BaseCrit.addDC(dc,Empregistry.PROP_EREG_QUALIFY_NO,"like",new String[]{empReg.getEregQualifyNo()});// 执业证编号
		BaseCrit.addDC(dc,Empregistry.PROP_EREG_REGISTER_NO,"like",new String[]{empReg.getEregRegisterNo()});// 注册证编号
		BaseCrit.addDC(dc,Empregistry.PROP_EREG_CHART_NO,"like",new String[]{empReg.getEregChartNo()});// 等级
		BaseCrit.addDC(dc,Empregistry.PROP_EREG_COMMENTS,"like",new String[]{empReg.getEregComments()});// 备注
		//添加日期范围查询;
		BaseCrit.addDCDateRange(dc, Empregistry.PROP_EREG_REGISTER_DATE, empReg.getEregRegisterStartDate(), empReg.getEregRegisterEndDate());// 日期范围
		// Each date range reads its own pair of start and end getters from the filter object
		// rather than the stored date field itself.
		BaseCrit.addDCDateRange(dc, Empregistry.PROP_EREG_QUALIFY_DATE, empReg.getEregQualifyStartDate(), empReg.getEregQualifyEndDate());// 日期范围
		BaseCrit.addDCDateRange(dc, Empregistry.PROP_EREG_EXAMINED_DATE, empReg.getEregExaminedStartDate(), empReg.getEregExaminedEndDate());// 日期范围
		BaseCrit.addDCDateRange(dc, Empregistry.PROP_EREG_CHANGE_DATE, empReg.getEregChangeStartDate(), empReg.getEregChangeEndDate());// 日期范围
		
		// The business object is looked up by bean name on every search instead of being held in a
		// field.
		IEmpregistryBO empRegistryBO = (IEmpregistryBO) this.getBean("empRegistryBO");
		return  empRegistryBO.findByCriteria(dc, page);
	}
	
	public List<Empregistry> getEregList() {
		return eregList;
	}
	public void setEregList(List<Empregistry> eregList) {
		this.eregList = eregList;
	}

	public Empregistry getEmpReg() {
		return empReg;
	}

	public void setEmpReg(Empregistry empReg) {
		this.empReg = empReg;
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

	public String getSearchOrExport() {
		return searchOrExport;
	}

	public void setSearchOrExport(String searchOrExport) {
		this.searchOrExport = searchOrExport;
	}

	

}
