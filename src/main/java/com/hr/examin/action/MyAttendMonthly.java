/*
 * Shows one employee's monthly attendance for closed periods, either as JSON for a paged grid or
 * as a full Excel export. execute falls back to the logged-in employee when none is given, then
 * checks that the employee exists and that the user may see them. It fills the dropdown lists and
 * finds which year-months between start and end are closed. addCriteria then builds the query from
 * attdEmpId, closedYearMonthlyList, searchOrExport and page, so it must run only after all four
 * are set. searchMode picks the hour or day JSON header; initDrillDownList defaults it before
 * josnExecute reads it.
 */
package com.hr.examin.action;

import com.hr.base.BaseDownloadAction;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.domain.Emptype;
import com.hr.examin.bo.interfaces.IAttendmonthlyBO;
import com.hr.examin.domain.Attendmonthly;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimetype;
import com.hr.json.bo.IJsonheaderBo;
import com.hr.json.bo.IJsontableBo;
import com.hr.json.domain.Jsontable;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;
import com.hr.util.JsonUtil;
import com.hr.util.Pager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/*******************************************************************************
 * 导航条走到我的考勤月份,配置基本信息
 */
public class MyAttendMonthly extends BaseDownloadAction
{
	// 分页工具
	private Pager page = new Pager();
	// 查出来的考勤记录
	private List<Attendmonthly> attendmonthlyList;
	// 启用的用工形式
	private List<Emptype> empType;
	
	// 搜索的员工编号
	private String attdEmpId;
	// 员工姓名
	private String empName;
	// 考勤期间年份下拉列表
	private List<String> years;
	// 起始年份、月份
	private String startYear = DateUtil.formatTodayToS("yyyy");
	/**
	 * With these defaults the range runs from January to the current month of this year; for
	 * example, a request in March covers January through March.
	 */
	private String startMonth = "01";
	// 结束年份、月份
	private String endYear = DateUtil.formatTodayToS("yyyy");
	private String endMonth = DateUtil.formatTodayToS("MM");
	
	// 查询年月内已经封账的年月
	private List<String> closedYearMonthlyList;
	// 为“export”时导出，导出后被重置为“”
	private String searchOrExport = null;
	//导出到excel的模板ID
	private String outmatchModelId;
	//考勤月份导出excel文件前缀
	public static final String outputIoName = "OExamMonthly"; 
	/**
	 * Fetched from the Spring factory once per action instance, when the field is set up.
	 */
	private IAttendmonthlyBO attendmothlyBO = (IAttendmonthlyBO) SpringBeanFactory.getBean("attendmonthlyBo");
	//搜索模式：0-天数，1-小时数
	private String searchMode;
	private String  single = "yes";
	//员工状态
	private Integer status = 2;
	//加班类型附加表,下拉列表的内容
	private List<Overtimetype> otTypeList;//加班类型列表
	//请假类型附加表,下拉列表的内容
	private List<Leavetype> lrTypeList;//请假类型 列表
	private String currYear;
	/************************Josn控件展示属性*******************************/
	private String jsonStr;
	//控制是否要显示权限按钮
	private boolean changeAuthority = false;
	//Josn对应的表头
	private String jsonHeaderName = "Attendmonthly_Day";
	//权限标识
	private String changeIodef;
	/**
	 * 导航条走到我的考勤月份,配置基本信息
	 * 未指定员工时默认看自己的。
	 */
	public String execute() throws Exception
	{
		Calendar cal = Calendar.getInstance();
		currYear = String.valueOf(cal.get(Calendar.YEAR));//当前年
		IEmployeeBo empBo = (IEmployeeBo)this.getBean("empBo");
		// Axis StringUtils.isEmpty treats null and "" alike, so a blank search box also falls back
		// to the current user.
		if(StringUtils.isEmpty(attdEmpId))
		{
			//默认看自己的
			attdEmpId = getCurrentEmpNo();
			empName = this.getCurrentEmp().getEmpName();
		}
		// A null result means the id matched no employee; the request stops here before any access
		// check.
		Employee employ = empBo.loadEmp(attdEmpId, null);
		if(employ == null)
		{
			this.addErrorInfo("不存在此员工！");
			return "error";
		}
		boolean isAuthority ;
		//检查是否有权查看该员工
		isAuthority = checkEmpInCharge(employ,1);
		if(!isAuthority)
		{
			return "noauth";
		}
		initDrillDownList();
		//查询期间内已封账的年月
		closedYearMonthlyList =  attendmothlyBO.getClosedPeriod(startYear+startMonth,endYear+endMonth);
		// Stopping here keeps addCriteria from building an IN restriction over an empty list.
		if(closedYearMonthlyList == null || closedYearMonthlyList.size()==0)
		{
			this.addErrorInfo("不存在已经封帐的考勤月份！");
			return "error";
		}
		DetachedCriteria criteria = DetachedCriteria.forClass(Attendmonthly.class);
		// Runs before the branch because addCriteria itself reads searchOrExport to choose between
		// eager fetching and paging.
		addCriteria(criteria);
		if("export".equals(searchOrExport))
		{
			// A null pager means no paging, so every matching row is exported.
			attendmonthlyList  = attendmothlyBO.searchAttendmonthly(null, criteria);
			// Cleared only after addCriteria and the search have seen "export", so the value the
			// view reads is no longer "export".
			setSearchOrExport("");
			return this.downloadToExcel(attendmonthlyList, outputIoName, outmatchModelId, "attmEmpId");
		}
		else
		{
			// The pager was already applied to the criteria by splitPage in addCriteria, so this
			// returns one page only.
			attendmonthlyList = attendmothlyBO.searchAttendmonthly(page, criteria);
			//如果只是查询，生成Json展示数据
			jsonStr = josnExecute(attendmonthlyList);
			//管理员具有修改权限
			if(changeIodef != null && changeIodef.equals("TengSourceAdmin")){
				changeAuthority = true;
			}
			return "success";
		}
	}
	
	//Josn控件展示-相关业务方法
	public String josnExecute(List<Attendmonthly> jsonAttendmonthlyList) throws Exception
	{
		// functionMap links a column property path to the display directives JsonUtil.generateList
		// applies to that column.
		List<String> changIds_checkboxforall = new ArrayList<String>();
		List<String> fUrlOnclik = new ArrayList<String>();
	    Map<String, List<String>> functionMap = new HashMap<String, List<String>>();
	    changIds_checkboxforall = new ArrayList<String>();
	    changIds_checkboxforall.add("changIds_checkboxforall");
		//员工链接及悬停信息
		fUrlOnclik.add("jfun(urlOnclik,url,attmYearmonth,attmEmpId.id,attmEmpId.empName)");
		fUrlOnclik.add("jfun(spanTitle,span,"+"员工编号:-attmEmpId.empDistinctNo;部门:-attmEmpId.empDeptNo.departmentName;"
		+"职位:-attmEmpId.empPbNo.pbName;地区:-attmEmpId.empLocationNo.locationName;用工形式:-attmEmpId.empType.emptypeName"+")");;
		functionMap.put("attmEmpId.empName",fUrlOnclik);
		//出勤天数、小时数列的查看详细图标
		List<String> fShowDetail = new ArrayList<String>();
		fShowDetail.add("jfun(showDetailMessage,image,../resource/images/Search.gif,查看详细,attmEmpId.empName,attmEmpId.id,id,TrIndex)");
		// The same directive list serves both the days column and the hours column; only the
		// header chosen below decides which one appears.
		functionMap.put("attmDutyDays",fShowDetail);
		functionMap.put("attmDutyHours",fShowDetail);
		IJsontableBo jsontableBo = (IJsontableBo) this.getBean("jsontableBo");
		// Any value other than "1", including the default "0", keeps the day header set on the
		// field.
		if("1".equals(searchMode))
		{
			jsonHeaderName = "Attendmonthly_Hour";
		}
		List<Jsontable> jsonList = jsontableBo.loadByJsonhName(jsonHeaderName,1);
		List<List<String>> titleAndBody = JsonUtil.generateList(jsonList, functionMap);
		Map<String, List<String>> funMap = new HashMap<String, List<String>>();
		List<String> ass = new ArrayList<String>();
		ass.add("无符合条件的考勤记录！");
		// Carries the message text under the noDataInfo key, alongside the rows, into
		// list2jsonByProperties.
		funMap.put("noDataInfo",ass); 
		IJsonheaderBo jsonheaderBo = (IJsonheaderBo) this.getBean("jsonheaderBo");
		// The class id is looked up under the same header name that chose the columns, so the two
		// stay in step.
		String classId = jsonheaderBo.searchClassId(jsonHeaderName);
		return JsonUtil.list2jsonByProperties(jsonAttendmonthlyList,funMap, titleAndBody,classId);
	}

	/**
	 * 进入选择条件时需加载的数据
	 */
	private void initDrillDownList()
	{
		years = getDrillDown("Attendperiod");		
		//获取性质
		IEmpTypeBO emptypebo = (IEmpTypeBO) SpringBeanFactory.getBean("emptypeBO");
		empType = emptypebo.findEnabledEmpType();
		// The default is set here because josnExecute runs later and checks searchMode for "1".
		if(searchMode==null)
		{
			//默认表示天数,同时查询时用来区分title标题
			searchMode = "0";
		}
		//请假
		lrTypeList=this.getDrillDown("LeaveType");
		//加班
		otTypeList=this.getDrillDown("overtimetype");
	}

	/**
	 * 获取筛选条件
	 * 
	 * @param t
	 */
	private void addCriteria(DetachedCriteria t)
	{
		// Left joins keep attendance rows whose employee has no department, position, location or
		// type, while the aliases still let those properties be used in the query.
		t.createAlias(Attendmonthly.PROP_ATTM_EMP_ID,"emp",CriteriaSpecification.LEFT_JOIN);
		t.createAlias("emp."+Employee.PROP_EMP_DEPT_NO,"empOrgDept",CriteriaSpecification.LEFT_JOIN);
		t.createAlias("emp."+Employee.PROP_EMP_PB_NO,"empOrgPb",CriteriaSpecification.LEFT_JOIN);
		t.createAlias("emp."+Employee.PROP_EMP_LOCATION_NO,"empOrgLoc",CriteriaSpecification.LEFT_JOIN);
		t.createAlias("emp."+Employee.PROP_EMP_TYPE,"empType",CriteriaSpecification.LEFT_JOIN);
		// Only the chosen employee's rows are returned.
		t.add(Restrictions.eq("emp.id",attdEmpId)); 
		// Only closed year-months count, so open months inside the range never appear.
		t.add(Restrictions.in(Attendmonthly.PROP_ATTM_YEARMONTH, closedYearMonthlyList));
		if("export".equals(searchOrExport))
		{
			// The export renders these associations for every row, so they are joined in the same
			// query rather than loaded one by one.
			t.setFetchMode(Attendmonthly.PROP_ATTM_DEPT, FetchMode.JOIN);
			t.setFetchMode(Attendmonthly.PROP_ATTM_LOCATION, FetchMode.JOIN);
			t.setFetchMode(Attendmonthly.PROP_ATTM_EMPTYPE, FetchMode.JOIN);
			t.setFetchMode(Attendmonthly.PROP_ATTM_PB_NO, FetchMode.JOIN);
			this.addOrders(t, null, Attendmonthly.PROP_ATTM_YEARMONTH + "-up");
		}
		else
		{
			this.addOrders(t, page, Attendmonthly.PROP_ATTM_YEARMONTH + "-up");
			// Paging is applied after the order is set, so each page follows the year-month order.
			page.splitPage(t); 
		}
	}

	// 返回用工形式名称
	public String getEmpType(String id)
	{
		// Runs a linear search of the enabled types and returns "" when the id is empty or has no
		// match; it needs initDrillDownList to have filled empType first.
		if(id != null && id != "")
		{
			Iterator<Emptype> iterator = empType.iterator();
			while(iterator.hasNext())
			{
				Emptype type = iterator.next();
				if(id.equals(type.getId()))
				{
					return type.getEmptypeName();
				}
			}
			return "";
		}
		else
		{
			return "";
		}
	}
	
	public String formatBD(BigDecimal input)
	{
		if(input == null)
		{
			return null;
		}
		DecimalFormat df ;
		// Keeps one decimal and adds a trailing space, so 12 becomes "12.0 " and 0.04 becomes "0.0
		// "; null passes through as null.
		df = new DecimalFormat("#0.0 ");
		return df.format(input);
	}
	//geter和seter方法
	public String getAttdEmpId()
	{
		return attdEmpId;
	}

	public void setAttdEmpId(String attdEmpId)
	{
		this.attdEmpId = attdEmpId;
	}

	public List<String> getYears()
	{
		return years;
	}

	public void setYears(List<String> years)
	{
		this.years = years;
	}

	public String getStartYear()
	{
		return startYear;
	}

	public void setStartYear(String startYear)
	{
		this.startYear = startYear;
	}

	public String getStartMonth()
	{
		return startMonth;
	}

	public void setStartMonth(String startMonth)
	{
		this.startMonth = startMonth;
	}

	public String getEndYear()
	{
		return endYear;
	}

	public void setEndYear(String endYear)
	{
		this.endYear = endYear;
	}

	public String getEndMonth()
	{
		return endMonth;
	}

	public void setEndMonth(String endMonth)
	{
		this.endMonth = endMonth;
	}

	public Pager getPage()
	{
		return page;
	}

	public void setPage(Pager page)
	{
		this.page = page;
	}

	public List<Attendmonthly> getAttendmonthlyList()
	{
		return attendmonthlyList;
	}

	public void setAttendmonthlyList(List<Attendmonthly> attendmonthlyList)
	{
		this.attendmonthlyList = attendmonthlyList;
	}

	public String getSearchOrExport()
	{
		return searchOrExport;
	}

	public void setSearchOrExport(String searchOrExport)
	{
		this.searchOrExport = searchOrExport;
	}

	public String getOutmatchModelId()
	{
		return outmatchModelId;
	}

	public void setOutmatchModelId(String outmatchModelId)
	{
		this.outmatchModelId = outmatchModelId;
	}

	public static String getOutputIoName()
	{
		return outputIoName;
	}

	public String getSearchMode()
	{
		return searchMode;
	}

	public void setSearchMode(String searchMode)
	{
		this.searchMode = searchMode;
	}

	public String getEmpName()
	{
		return empName;
	}

	public void setEmpName(String empName)
	{
		this.empName = empName;
	}

	/**
	 * @return the empType
	 */
	public List<Emptype> getEmpType()
	{
		return empType;
	}

	/**
	 * @param empType
	 *            the empType to set
	 */
	public void setEmpType(List<Emptype> empType)
	{
		this.empType = empType;
	}

	/**
	 * @return the single
	 */
	public String getSingle()
	{
		return single;
	}

	/**
	 * @param single the single to set
	 */
	public void setSingle(String single)
	{
		this.single = single;
	}

	/**
	 * @return the status
	 */
	public Integer getStatus()
	{
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(Integer status)
	{
		this.status = status;
	}

	/**
	 * @return the otTypeList
	 */
	public List<Overtimetype> getOtTypeList() {
		return otTypeList;
	}

	/**
	 * @param otTypeList the otTypeList to set
	 */
	public void setOtTypeList(List<Overtimetype> otTypeList) {
		this.otTypeList = otTypeList;
	}

	/**
	 * @return the lrTypeList
	 */
	public List<Leavetype> getLrTypeList() {
		return lrTypeList;
	}

	/**
	 * @param lrTypeList the lrTypeList to set
	 */
	public void setLrTypeList(List<Leavetype> lrTypeList) {
		this.lrTypeList = lrTypeList;
	}

	/**
	 * @return the currYear
	 */
	public String getCurrYear() {
		return currYear;
	}

	/**
	 * @param currYear the currYear to set
	 */
	public void setCurrYear(String currYear) {
		this.currYear = currYear;
	}
//Josn相关
	/**
	 * @return the jsonStr
	 */
	public String getJsonStr() {
		return jsonStr;
	}

	/**
	 * @param jsonStr the jsonStr to set
	 */
	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}

	/**
	 * @return the changeAuthority
	 */
	public boolean isChangeAuthority() {
		return changeAuthority;
	}

	/**
	 * @param changeAuthority the changeAuthority to set
	 */
	public void setChangeAuthority(boolean changeAuthority) {
		this.changeAuthority = changeAuthority;
	}

	/**
	 * @return the changeIodef
	 */
	public String getChangeIodef() {
		return changeIodef;
	}

	/**
	 * @param changeIodef the changeIodef to set
	 */
	public void setChangeIodef(String changeIodef) {
		this.changeIodef = changeIodef;
	}

	/**
	 * @return the jsonHeaderName
	 */
	public String getJsonHeaderName() {
		return jsonHeaderName;
	}

	/**
	 * @param jsonHeaderName the jsonHeaderName to set
	 */
	public void setJsonHeaderName(String jsonHeaderName) {
		this.jsonHeaderName = jsonHeaderName;
	}
}
