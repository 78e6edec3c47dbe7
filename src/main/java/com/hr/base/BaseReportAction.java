/*
 * Builds period-by-row statistics tables for HR reports, turns them into chart JSON, and exports
 * page-supplied table data as a PDF, a CSV or a mailed attachment. Callers first fill headList
 * with period labels (month, quarter, half-year or year) and set up row beans through
 * initSearchParam or the init*Old methods. They then feed each record through checkInData or
 * checkInDeptOld, which add into tableDataMap and typeTotalMap. generateFlashChart, or its Old
 * variant with a different key format, reads those maps in headList and row order, fills each
 * row's items, appends a total row and stores the serialized chart in chartJsonData. The export
 * side works on dataBean and templateName, unescaping or URL-decoding their text before rendering
 * and deleting temporary files afterwards.
 */
package com.hr.base;

import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.bo.IEmailsendBO;
import com.hr.configuration.bo.TemplateService;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emailsend;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Environment;
import com.hr.util.JsonUtil;
import com.hr.util.MyTools;
import com.hr.util.ObjectUtil;
import com.hr.util.PropertiesFileConfigManager;
import com.hr.util.StringUtil;
import com.hr.util.SysConfigManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * 根据对象生成报表数据
 */
@SuppressWarnings({ "rawtypes" })
public class BaseReportAction extends BaseAction {
	private static final long serialVersionUID = 1L;
	// Template used by the PDF export; a name with a '..' path segment is refused by
	// isTemplateNameInBase, both before and during rendering.
	public String templateName;
	// Holds the page-submitted report content, attachment settings and mail fields; the export and
	// mail methods rewrite its text fields in place.
	public ExportDataBean dataBean;
	private String msgExportError = "导出错误！";
	private String msgMailSendSucc = "SUCC:邮件发送成功！";
	private String EXECUTOR = "执行者： ";
	private String CompanyNameStr = "公司名称：";
	// Period codes compared with the search bean's select type; the head-list builders ignore case
	// and turn any other value into yearly labels.
	public String SHOW_MONTH = "month";
	public String SHOW_QUARTER = "quarter";
	public String SHOW_HALF_YEAR = "halfYear";
	public String SHOW_YEAR = "year";
	public String FORMAT_YYYY_MM = "yyyy-MM";
	public String FORMAT_YYYY  = "yyyy";
	// Maps each top-level department row to its sub-departments; checkInDeptOld credits a record
	// to the first key whose list contains the record's department.
	public Map<Department,List<Department>> deptArray;
	// Keys are a row key plus '_' plus a period label: colId + '_' + label for checkInData and
	// generateFlashChart, colId + colName + '_' + label for the Old methods.
	public Map<String,Double> tableDataMap = new HashMap<String,Double>(); //存储表格数据用的HashMap
	// Keyed by period label alone; the chart builders read it for the total row and for the pie,
	// bar and line series.
	public Map<String,Double> typeTotalMap = new HashMap<String,Double>(); //用于存储合计数据
	// Record counts per department and period, written by checkInDeptOld with the same
	// colId+colName+'_'+label keys as the Old table cells; initParamDeptOld zero-fills it for
	// active departments.
	public Map<String,Integer> deptEmpCountMap = new HashMap<String,Integer>();
	// Number of checkInDeptOld calls per period label; initTableHeadByDate resets it and seeds
	// each label with 0.
	public Map<String,Integer> typeTotalEmpCountMap = new HashMap<String,Integer>();
	public Double noTypeTotal = 0.00; //用于存储总合计数据(没有具体表数据分析类型)
	public List<String> headList = new ArrayList<String>(); //存储表格数中每列头部条目
	public String FLASH_CHART_TITLE = "报表分析";
	public String chartJsonData;	//报表统计图数据(JSON)，页面据此画图
	
	public List<Object> newHeadList = new ArrayList<Object>();	//若按员工统计，多加员工编号列
	// Extra leading cells per row for generateFlashChartOld, keyed by colId + colName;
	// initParamEmpOld stores each employee's distinct number here.
	public Map<String, List<Object>> fixColumnMap = new HashMap<String,List<Object>>();
	// generateFlashChart copies this many leading entries from each row's existing items before
	// the period cells, and pads the total row with as many blanks.
	public Integer fixColumns = 0;	//固定栏数
	
	// Row lookup by id, so initFCBeanDept and initFCBeanEmp create each row only once while
	// firstColumnBeanList keeps display order.
	public Map<String,FirstColumnBean> firstColBeanMap = new HashMap<String,FirstColumnBean>();
	public List<FirstColumnBean> firstColumnBeanList =  new ArrayList<FirstColumnBean>();	//存储表格数中每行的第一个条目
	
	//查出的记录集中是否包含和部门在时间范围内状态无效的员工(不属于任何部门)， 考虑到excel输出问题，最后将所有这类员工放在最后一行统一输出
	public Set<String> firstColumnSet = new HashSet<String>();
	public boolean hasOtherFCBean = false;	//用于记录firstColumnList中是否包含其他
	public String DUMMY_DEPT_ID = "dummyId";	//dummyDept用于处理pojo类中departmentId已失效，无法找到对应Department的情况。
	// Shared placeholder row for records whose department is inactive or cannot be mapped; its id
	// DUMMY_DEPT_ID also comes back from the page when a report is edited after its department
	// became inactive.
	public Department dummyDept = new Department(DUMMY_DEPT_ID, "其他", 0);
	public String[] empOrDeptIds = null;	//用来存放选择的员工或部门的ID
	public Department chooseDepartment; 	//用来存放选择的部门
	// Built by extendSubDepts from geneSubDeptMap: each department id in the selection maps to the
	// root or to the root's direct child that forms its row.
	public Map<String,Department> subDeptMap;
	public Map<String,String> changeDeptIdMap;
	public String BY_EMP = "emp";
	public String BY_DEPT = "dept";
	public List<String> empIds; //员工ID集合
	public List<Employee> empList;	//员工集合
	// Department shown as the report's parent; the chart builders copy its id and name into the
	// total row's super-department fields.
	public FirstColumnBean currentChoose;
	// Label of the row that the chart builders append with the column totals.
	public String lastColumnName = "总计";
	public int selectEmpStatus = 1;	//在职员工
	// The default range runs from the first to the last day of the current month; initParamEmpOld
	// uses these bounds to filter terminated employees.
	protected Date startDate = DateUtil.getFirstDayInMonth(Calendar.getInstance()).getTime();
	protected Date endDate = DateUtil.getLastDayInMonth(Calendar.getInstance()).getTime();

	//生成报表统计图JSON String
	public void generateFlashChartOld(String formatType){
		// Old-format chart builder. It reads cells keyed colId + colName + '_' + label and takes
		// the leading cells from fixColumnMap, and otherwise runs the same two passes as
		// generateFlashChart. It expects rows and heads from initParamEmpOld or initParamDeptOld
		// and data from checkInDeptOld.
		FirstColumnBean reportTableData = null;	//统计表格第一栏数据
		List<Object> tableItems = null;	//用于存储表格中每行数据的列表
		// Never reset inside the loops: it sums every cell of every row, each rounded to two
		// decimals, and becomes the divisor for the pie percentages.
		Double total = 0.00;	//存储每一行的合计信息
		
		/*用于生成折线图、柱图的代表每月信息的MoreyBar对象*/
		MoreBarBean moreBarBean2 = null;
		MoreLineBean moreLineBean2 = null;
		List<Object> moreLineValues2 = null;
		List<MoreBarBean> moreBarList2 = new ArrayList<MoreBarBean>();
		List<MoreLineBean> moreLineList2 = new ArrayList<MoreLineBean>();
		List<String> moreXTextList = new ArrayList<String>();
		
		for(int i=0;i<firstColumnBeanList.size();++i){
			reportTableData = firstColumnBeanList.get(i);
			tableItems = new ArrayList<Object>();
			moreLineValues2 = new ArrayList<Object>();
			for(int h=0;h<headList.size();++h){
				// A missing key means no record fell in that row and period, so the cell counts as
				// zero.
				Double count = tableDataMap.get(reportTableData.getColId()+reportTableData.getColName()+"_"+headList.get(h));
				if(count==null){
					count = 0.00;
				}
				total = total + MyTools.round(count, 2);
				// Zero cells are stored as the integer 0; other values are formatted as strings
				// with formatType.
				if(count==0){
					tableItems.add(0);
				}else{
					tableItems.add(StringUtil.formatBDToS(new BigDecimal(count),formatType));
				}
				moreLineValues2.add(count);
			}
			List<Object> list = new ArrayList<Object>();
			// When fixColumnMap is filled, every row needs an entry under colId + colName, because
			// its list is copied in front of the period cells.
			if(!fixColumnMap.isEmpty()){
				List<Object> columnList = fixColumnMap.get(reportTableData.getColId()+reportTableData.getColName());
				list.addAll(columnList);
			}
			list.addAll(tableItems);
			reportTableData.setItems(list);
			// Each row becomes one bar series and one line series over the periods; both share the
			// same value list.
			moreBarBean2 = new MoreBarBean(reportTableData.getColName(),moreLineValues2);
			moreLineBean2 = new MoreLineBean(reportTableData.getColName(),moreLineValues2);
			moreLineList2.add(moreLineBean2);
			moreBarList2.add(moreBarBean2);
			moreXTextList.add(reportTableData.getColName());
		}//生成统计表格的内容HashMap
		
		//扫描内容HashMap，存入各种统计图数据对象。
		ChartTableBean chartBean = new ChartTableBean(newHeadList,firstColumnBeanList);	//存储图表统计信息对象
		List<PieBean> pieList = new ArrayList<PieBean>();	//存储饼图中项列表
		List<BarBean> barList = new ArrayList<BarBean>();	//存储柱图中项列表
		List<LineBean> lineList = new ArrayList<LineBean>();	//存储折线图中项列表
		List<MoreLineBean> moreLineList = new ArrayList<MoreLineBean>();	//存储每月单独柱图的项列表
		List<MoreBarBean> moreBarList = new ArrayList<MoreBarBean>();	//存储每月单独柱图的项列表
		PieBean pie = null;	//饼详项图
		BarBean bar = null;	//柱详项图
		LineBean line = null;	//线详项图
		List<Object> moreLineValues = null;
		MoreLineBean moreLineBean = null;
		MoreBarBean moreBarBean = null;
		Double moreYMax = 0.00;
		Double moreYMin = 0.00;
		Double yMax = 0.00;
		Double yMin = 0.00;
		tableItems = new ArrayList<Object>();
		// Blank placeholders under the fixed columns of the total row, sized from the last row's
		// fixColumnMap entry.
		if(!fixColumnMap.isEmpty()){
			List<Object> columnList = fixColumnMap.get(reportTableData.getColId()+reportTableData.getColName());
			for(int i=0;i<columnList.size();++i){
				tableItems.add("");
			}
		}
		// Second pass, one period at a time: the column total from typeTotalMap feeds the total
		// row and the pie, bar and line items, and the inner loop collects that period's value
		// from every row.
		for(int i=0;i<headList.size();++i){
			String type = headList.get(i);
			Double value = typeTotalMap.get(type);	//获得列补总合计
			if(value==null){
				value = 0.00;
			}
			if(value==0){
				tableItems.add(0);
			}else{
				tableItems.add(StringUtil.formatBDToS(new BigDecimal(value),formatType));
			}
			pie = new PieBean();
			if(total!=0){
				pie.setLabel(type+" "+StringUtil.formatBDToS(new BigDecimal(value*100/total))+"%");
			}else{
				pie.setLabel(type+" "+"0.00%");
			}
			pie.setText(type);
			pie.setValue(value);
			pieList.add(pie);
			
			bar = new BarBean(value);
			// yMax and yMin start at 0, so the bar axis range always includes zero.
			if(value>yMax){
				yMax = value;
			}
			if(value<yMin){
				yMin = value;
			}
			barList.add(bar);
			line = new LineBean(value,type);
			lineList.add(line);
			
			moreLineValues = new ArrayList<Object>();
			FirstColumnBean firstColumnBean = null;
			for(int j=0;j<firstColumnBeanList.size();++j){
				firstColumnBean = firstColumnBeanList.get(j);
				
				Double tempValue = tableDataMap.get(firstColumnBean.getColId()+firstColumnBean.getColName()+"_"+type);
				if(tempValue==null){
					tempValue = 0.00;
				}
				if(tempValue>moreYMax){
					moreYMax = tempValue;
				}
				if(tempValue<moreYMin){
					moreYMin = tempValue;
				}
				moreLineValues.add(tempValue);
			}
			moreLineBean = new MoreLineBean(type,moreLineValues);
			moreBarBean = new MoreBarBean(type,moreLineValues);
			moreLineList.add(moreLineBean);
			moreBarList.add(moreBarBean);
		}//生成统计图数据表对象
		
		//设置表格中每行的合计信息
		reportTableData = new FirstColumnBean();
		// The total row is appended only after both passes, so its own figures are not read back
		// as data.
		reportTableData.setColName(lastColumnName);
		if(currentChoose!=null){
			reportTableData.setSuperDeptName(currentChoose.getColName());
			reportTableData.setSuperDeptId(currentChoose.getColId());
		}
		reportTableData.setItems(tableItems);
		
		firstColumnBeanList.add(reportTableData);//添加总计行
		chartBean.setMoreXText(headList);
		chartBean.setPieData(pieList);
		chartBean.setBarData(barList);
		chartBean.setLineData(lineList);
		chartBean.setReportTitle(FLASH_CHART_TITLE);
		chartBean.setXText(headList);
		chartBean.setMoreXText(moreXTextList);
		chartBean.setMoreBarData2(moreBarList2);
		chartBean.setMoreLineData2(moreLineList2);
		chartBean.setMoreLineData(moreLineList);
		chartBean.setMoreBarData(moreBarList);
		chartBean.setMoreYMax(moreYMax);
		chartBean.setMoreYMin(moreYMin);
		chartBean.setYMax(yMax);
		chartBean.setYMin(yMin);
		
		// The assembled ChartTableBean is serialized to JSON and kept in chartJsonData for the
		// page to draw from.
		setChartJsonData(JsonUtil.object2json(chartBean));
	}
	
	//生成报表统计图JSON String
	public void generateFlashChart(String formatType){
		// Builds the table rows and chart series from tableDataMap cells keyed colId + '_' +
		// label, as checkInData writes them, and from the typeTotalMap column totals, then appends
		// a total row. Example: rows A and B and heads M1 and M2, with A_M1=30, B_M1=10, M1 total
		// 40 and M2 total 0. total becomes 40, M1's pie value is 40*100/40 = 100, and M2's is
		// formatBDToS of 0. The literal '0.00%' appears only when every cell is zero.
		FirstColumnBean reportTableData = null;	//统计表格第一栏数据
		List<Object> tableItems = null;	//用于存储表格中每行数据的列表
		// Never reset between rows: it sums every rounded cell of every row and becomes the pie
		// divisor.
		Double total = 0.00;	//存储每一行的合计信息
		
		/*用于生成折线图、柱图的代表每月信息的MoreyBar对象*/
		MoreBarBean moreBarBean2 = null;
		MoreLineBean moreLineBean2 = null;
		List<Object> moreLineValues2 = null;
		List<MoreBarBean> moreBarList2 = new ArrayList<MoreBarBean>();
		List<MoreLineBean> moreLineList2 = new ArrayList<MoreLineBean>();
		List<String> moreXTextList = new ArrayList<String>();
		
		for(int i=0;i<firstColumnBeanList.size();++i){
			reportTableData = firstColumnBeanList.get(i);
			tableItems = new ArrayList<Object>();
			moreLineValues2 = new ArrayList<Object>();
			for(int a=0;a<headList.size();++a){
				// A missing key means the row has no data in that period, and it shows as 0.
				Double count = tableDataMap.get(reportTableData.getColId() + "_"+headList.get(a));
				if(count==null){
					count = 0.00;
				}
				total = total + MyTools.round(count, 2);
				if(count==0){
					tableItems.add(0);
				}else{
					tableItems.add(StringUtil.formatBDToS(new BigDecimal(count),formatType));
				}
				moreLineValues2.add(count);
			}
			List<Object> list = new ArrayList<Object>();
			// Keeps the first fixColumns entries the row already holds and pads with empty strings
			// when it has fewer, then appends the period cells; with fixColumns = 0 the earlier
			// items are dropped.
			for(int j=0;j<fixColumns;++j) {
				List<Object> tmp = reportTableData.getItems();
				if(j<tmp.size()){
					list.add(tmp.get(j));
				}else {
					list.add("");
				}
			}
			list.addAll(tableItems);
			reportTableData.setItems(list);
			// One bar series and one line series per row, across the periods, sharing a single
			// value list.
			moreBarBean2 = new MoreBarBean(reportTableData.getColName(),moreLineValues2);
			moreLineBean2 = new MoreLineBean(reportTableData.getColName(),moreLineValues2);
			moreLineList2.add(moreLineBean2);
			moreBarList2.add(moreBarBean2);
			moreXTextList.add(reportTableData.getColName());
		}//生成统计表格的内容HashMap
		
		//扫描内容HashMap，存入各种统计图数据对象。
		ChartTableBean chartBean = new ChartTableBean(newHeadList,firstColumnBeanList);	//存储图表统计信息对象
		List<PieBean> pieList = new ArrayList<PieBean>();	//存储饼图中项列表
		List<BarBean> barList = new ArrayList<BarBean>();	//存储柱图中项列表
		List<LineBean> lineList = new ArrayList<LineBean>();	//存储折线图中项列表
		List<MoreLineBean> moreLineList = new ArrayList<MoreLineBean>();	//存储每月单独柱图的项列表
		List<MoreBarBean> moreBarList = new ArrayList<MoreBarBean>();	//存储每月单独柱图的项列表
		PieBean pie = null;	//饼详项图
		BarBean bar = null;	//柱详项图
		LineBean line = null;	//线详项图
		List<Object> moreLineValues = null;
		MoreLineBean moreLineBean = null;
		MoreBarBean moreBarBean = null;
		Double moreYMax = 0.00;
		Double moreYMin = 0.00;
		Double yMax = 0.00;
		Double yMin = 0.00;
		// The total row starts with one blank per fixed column, so its period totals line up under
		// the same headers as the data rows.
		tableItems = new ArrayList<Object>();
		for(int i=0;i<fixColumns;++i){
			tableItems.add("");
		}
		// One pass per period: the column total feeds the total row, the pie, the bars and the
		// lines; the inner loop gathers that period's value from every row and tracks moreYMax and
		// moreYMin starting from 0.
		for(int i=0;i<headList.size();++i){
			String type = headList.get(i);
			Double value = typeTotalMap.get(type);	//获得列补总合计
			if(value==null){
				value = 0.00;
			}
			if(value==0){
				tableItems.add(0);
			}else{
				tableItems.add(StringUtil.formatBDToS(new BigDecimal(value),formatType));
			}
			pie = new PieBean();
			if(total!=0){
				// For example, a column total of 25 with total 100 gives 25 before formatting,
				// followed by '%'.
				pie.setLabel(type+" "+StringUtil.formatBDToS(new BigDecimal(value*100/total))+"%");
			}else{
				pie.setLabel(type+" "+"0.00%");
			}
			pie.setText(type);
			pie.setValue(value);
			pieList.add(pie);
			
			bar = new BarBean(value);
			if(value>yMax){
				yMax = value;
			}
			if(value<yMin){
				yMin = value;
			}
			barList.add(bar);
			line = new LineBean(value,type);
			lineList.add(line);
			
			moreLineValues = new ArrayList<Object>();
			FirstColumnBean firstColumnBean = null;
			for(int j=0;j<firstColumnBeanList.size();++j){
				firstColumnBean = firstColumnBeanList.get(j);
				
				Double tempValue = tableDataMap.get(firstColumnBean.getColId() + "_"+type);
				if(tempValue==null){
					tempValue = 0.00;
				}
				if(tempValue>moreYMax){
					moreYMax = tempValue;
				}
				if(tempValue<moreYMin){
					moreYMin = tempValue;
				}
				moreLineValues.add(tempValue);
			}
			moreLineBean = new MoreLineBean(type,moreLineValues);
			moreBarBean = new MoreBarBean(type,moreLineValues);
			moreLineList.add(moreLineBean);
			moreBarList.add(moreBarBean);
		}//生成统计图数据表对象
		
		//设置表格中每行的合计信息
		reportTableData = new FirstColumnBean();
		// Total row, labelled lastColumnName and tied to currentChoose when one was prepared.
		reportTableData.setColName(lastColumnName);
		if(currentChoose!=null){
			reportTableData.setSuperDeptName(currentChoose.getColName());
			reportTableData.setSuperDeptId(currentChoose.getColId());
		}
		reportTableData.setItems(tableItems);
		
		firstColumnBeanList.add(reportTableData);//添加总计行
		chartBean.setMoreXText(headList);
		chartBean.setPieData(pieList);
		chartBean.setBarData(barList);
		chartBean.setLineData(lineList);
		chartBean.setReportTitle(FLASH_CHART_TITLE);
		chartBean.setXText(headList);
		// moreXText ends up holding the row names gathered in the first pass, which pair with the
		// per-row series in moreBarData2 and moreLineData2.
		chartBean.setMoreXText(moreXTextList);
		chartBean.setMoreBarData2(moreBarList2);
		chartBean.setMoreLineData2(moreLineList2);
		chartBean.setMoreLineData(moreLineList);
		chartBean.setMoreBarData(moreBarList);
		chartBean.setMoreYMax(moreYMax);
		chartBean.setMoreYMin(moreYMin);
		chartBean.setYMax(yMax);
		chartBean.setYMin(yMin);
		
		setChartJsonData(JsonUtil.object2json(chartBean));
	}
	
	/**************************************************/
	/** HeadList Generate Function                    */
	/**************************************************/
	public String getHalfYear(Date date){
		// Months 1 to 6 give '<year>年上半年' and any other month gives '<year>年下半年'; for example,
		// month 6 is the first half and month 7 the second.
		int year = DateUtil.getYear(date);
		int month = DateUtil.getMonth(date);
		if(month==1||month==2||month==3||month==4
				||month==5||month==6){
			return year+"年上半年";
		}
		return year+"年下半年";
	}

	// Months 1-3, 4-6 and 7-9 become quarters 1 to 3, and any other month becomes quarter 4; for
	// example, month 8 gives '<year>年3季度'.
	public String getQuarter(Date date){
		int year = DateUtil.getYear(date);
		int month = DateUtil.getMonth(date);
		if(month==1||month==2||month==3){
			return year+"年1季度";
		}else if(month==4||month==5||month==6){
			return year+"年2季度";
		}else if(month==7||month==8||month==9){
			return year+"年3季度";
		}
		return year+"年4季度";
	}
	
	// Finds the head label for a date from the boundaries built by geneCheckDates. It returns null
	// when compareTwoDay of the last boundary against the date returns 1. Otherwise it returns
	// headList.get(i) for the highest i below the last index whose boundary returns 1, or null
	// when none does. headList needs at least one label per boundary except the last.
	public String getheadListNo(Date[] checkDates, Date date){
		//无headList项
		if(DateUtil.compareTwoDay(checkDates[checkDates.length-1], date)==1){
			return null;
		}
		// Scanning downward from the end means the latest matching boundary wins.
		for(int i=checkDates.length-2;i>=0;--i){
			if(DateUtil.compareTwoDay(checkDates[i], date)==1){
				return headList.get(i);
			}
		}
		return null;
	}
	
	/**
	 * 构建下级部门对应关系表
	 * 
	 *      返回值为所有下级部门及rootDept本部的集合, 其中key是部门id, value是该部门所归属的rootDept直接下级部门(或rootDept本身)
	 */
	public Map<String,Department> geneSubDeptMap(Department rootDept, List<Department> allSubDepts){
		// The result always holds the root under its own id; with a null list nothing else is
		// added.
		Map<String, Department> resultMap = new HashMap<String, Department>();
		resultMap.put(rootDept.getId(), rootDept);
		if(allSubDepts==null){
			return resultMap;
		}
		Set<String> supDepts = new HashSet<String>();
		IDepartmentBO deptBo = (IDepartmentBO)getBean("departmentBO");
		for(Department dept : allSubDepts){
			String key = dept.getId();
			// Skips the root and any repeated department, which keep their first mapping.
			if(resultMap.containsKey(key)){
				continue;
			}
			// Direct children of the root form their own rows and are remembered as targets for
			// deeper departments; every non-root entry needs a parent here.
			if(dept.getDepartmentParentId().getId().equals(rootDept.getId())){
				resultMap.put(dept.getId(), dept);
				supDepts.add(dept.getId());
				continue;
			}
			// A deeper department takes the row of the first ancestor id, in getAllSupDepts order,
			// that is a direct child already seen. Direct children must come before their
			// descendants in allSubDepts for those descendants to get an entry; initFCBeanDept
			// sends unmapped ones to dummyDept.
			String[] supDeptNos = deptBo.getAllSupDepts(dept,allSubDepts);
			for(String supDeptId:supDeptNos){
				if(supDepts.contains(supDeptId)){
					resultMap.put(key, resultMap.get(supDeptId));
					break;
				}
			}
		}
		return resultMap;
	}
	
	/**
	 * 获取各个department对应的显示名称(如果其属于无效部门，设为'其它')
	 * @param deptCollectMap =geneSubDeptMap
	 */
	public Department changeDept(Employee emp, Department histDept, Department rootDept, 
			Map<String, Department> deptCollectMap){
		// Inactive departments (status null or 0) are shown as one shared '其他' row, created at the
		// end of firstColumnBeanList on first use. Active ones are looked up in the map built by
		// geneSubDeptMap, which yields null for ids it does not hold.
		if (histDept.getDepartmentStatus()==null || histDept.getDepartmentStatus()==0) {

			// hasOtherFCBean keeps the '其他' row from being added twice; checkInDeptOld reads the
			// last row's id for dummy records, so this row must stay last.
			if(!hasOtherFCBean){
				String colId = DUMMY_DEPT_ID;
				FirstColumnBean dummyFCBean = new FirstColumnBean(colId,"其他");
				firstColumnBeanList.add(dummyFCBean);
				hasOtherFCBean = true;
			}
			return dummyDept;
		}
		return deptCollectMap.get(histDept.getId());
	}
	
	/**************************************************/
	/** HeadList初始化                     */
	/**************************************************/
	/**
	 * @param startDate 统计开始日期
	 */
	private Date[] geneYearMonths(String selectType, Date startDate, Date endDate, String... monthSum) {
		// Returns one period start per period, one entry fewer than the date array. The first
		// entry is the start of the period that holds checkDates[1]; each later one is the
		// previous one advanced by step (1, 3, 6 or 12) through DateUtil.dateTimeAdd.
		Date[] checkDates = ExaminDateUtil.getDateArray(selectType, startDate, endDate, monthSum);
		Date[] result = new Date[checkDates.length-1];	//首项为startDate的前一天
		int step = 1;
		if(SHOW_MONTH.equals(selectType)) { 
			result[0] = DateUtil.getYearMonthFirstDay(checkDates[1]);
		}else if(SHOW_QUARTER.equals(selectType)) {
			result[0] = DateUtil.getQuarterFirstDay(checkDates[1]);
			step = 3;
		}else if(SHOW_HALF_YEAR.equals(selectType)) {
			result[0] = DateUtil.getHalfYearFirstDay(checkDates[1]);
			step = 6;
		}else if(SHOW_YEAR.equals(selectType)) {
			result[0] = DateUtil.getYearFirstDay(checkDates[1]);
			step = 12;
		}
		// With an unrecognized selectType, step stays 1 and result[0] is never set.
		for(int i=1;i<checkDates.length-1;i++) {
			result[i] = DateUtil.dateTimeAdd(result[i-1], step, 2);
		}
		return result;
	}
	
	// Same array as ExaminDateUtil.getDateArray, except that the first boundary becomes the day
	// before startDate and the last becomes endDate, so the boundaries frame exactly the searched
	// range for getheadListNo.
	public Date[] geneCheckDates(BaseReportBean searchBean, String... monthSum){
		String selectType = searchBean.getSelectType();
		Date startDate = searchBean.getStartDate();
		Date endDate = searchBean.getEndDate();
		Date[] checkDates = ExaminDateUtil.getDateArray(selectType, startDate, endDate, monthSum);
		checkDates[0] = DateUtil.dateAdd(startDate, -1);
		checkDates[checkDates.length-1] = endDate;
		return checkDates;
	}
	
	// Rebuilds headList from scratch and seeds both total maps with 0 for each label, so every
	// period has a total entry before checkIn calls add to it. Two dates with the same label stay
	// repeated in headList but share one map entry.
	public void initTableHeadByDate(String selectType, Date[] dateList){
		headList = new ArrayList<String>();
		typeTotalMap = new HashMap<String,Double>();
		typeTotalEmpCountMap = new HashMap<String,Integer>();
		String dateStr;
		for(Date date:dateList){
			if(SHOW_MONTH.equalsIgnoreCase(selectType)){
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY_MM);
			}else if(SHOW_QUARTER.equalsIgnoreCase(selectType)){
				dateStr = getQuarter(date);
			}else if(SHOW_HALF_YEAR.equalsIgnoreCase(selectType)){
				dateStr = getHalfYear(date);
			}else{
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY);
			}
			headList.add(dateStr);
			typeTotalMap.put(dateStr, 0.0);
			typeTotalEmpCountMap.put(dateStr, 0);
		}
	}
	
	// Appends one label per period start from geneYearMonths without clearing headList, using the
	// same label rules as initTableHeadByDate.
	public void initHeadListByDate(String selectType, Date startDate, Date endDate, String monthSum){
		Date[] yearMonths = geneYearMonths(selectType, startDate, endDate, monthSum);
		String dateStr;
		for(Date date:yearMonths){
			if(SHOW_MONTH.equalsIgnoreCase(selectType)){
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY_MM);
			}else if(SHOW_QUARTER.equalsIgnoreCase(selectType)){
				dateStr = getQuarter(date);
			}else if(SHOW_HALF_YEAR.equalsIgnoreCase(selectType)){
				dateStr = getHalfYear(date);
			}else{
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY);
			}
			headList.add(dateStr);
		}
	}
	
	// Appends period labels for the search bean's range, then builds newHeadList. Employee reports
	// get two leading header cells and fixColumns = 1, for the name column plus one fixed column;
	// department reports get one. Neither list is cleared first, so repeated calls add columns
	// again.
	public void initHeadListByDate(BaseReportBean searchBean, String... monthSum){
		String selectType = searchBean.getSelectType();
		Date startDate = searchBean.getStartDate();
		Date endDate = searchBean.getEndDate();
		Date[] yearMonths = geneYearMonths(selectType, startDate, endDate, monthSum);
		String dateStr;
		for(Date date:yearMonths){
			if(SHOW_MONTH.equalsIgnoreCase(selectType)){
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY_MM);
			}else if(SHOW_QUARTER.equalsIgnoreCase(selectType)){
				dateStr = getQuarter(date);
			}else if(SHOW_HALF_YEAR.equalsIgnoreCase(selectType)){
				dateStr = getHalfYear(date);
			}else{
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY);
			}
			headList.add(dateStr);
		}
		if (BY_EMP.equals(searchBean.getEmpOrDept())) {
			fixColumns = 1;
			newHeadList.add("员工");
			newHeadList.add("编号");
		}else{
			newHeadList.add("部门(下级)");
		}
		newHeadList.addAll(headList);		
	}

	
	// Appends labels for dates the caller has already chosen, without clearing headList or
	// touching the total maps.
	public void initHeadListByDate(String selectType, Date[] dateList){
		String dateStr;
		for(Date date:dateList){
			if(SHOW_MONTH.equalsIgnoreCase(selectType)){
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY_MM);
			}else if(SHOW_QUARTER.equalsIgnoreCase(selectType)){
				dateStr = getQuarter(date);
			}else if(SHOW_HALF_YEAR.equalsIgnoreCase(selectType)){
				dateStr = getHalfYear(date);
			}else{
				dateStr = DateUtil.formatDateToS(date,FORMAT_YYYY);
			}
			headList.add(dateStr);
		}
	}
	
	// Loads the employees listed in empOrDeptIds that have status selectEmpStatus, ordered by
	// distinct number, and makes one row per employee with its number in fixColumnMap. headList
	// must be filled first, because the zero cells and column totals are seeded from it.
	public void initParamEmpOld(){
		IEmployeeBo empBo = (IEmployeeBo) getBean("empBo");
		empList = new ArrayList<Employee>();
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Status 0 also requires a termination date between startDate and endDate.
		if(0 == selectEmpStatus){
			BaseCrit.addDCDate(dc,Employee.PROP_EMP_TERMINATE_DATE,"between",startDate,endDate);
		}
		BaseCrit.addDC(dc,Employee.PROP_EMP_STATUS,"eq",new Integer[]{selectEmpStatus});
		BaseCrit.addDC(dc,Employee.PROP_ID,"in",empOrDeptIds);
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		empList = empBo.findByCriteria(dc);
		empIds = new ArrayList<String>();
		List<Object> tempList = null;
		firstColumnBeanList = new ArrayList<FirstColumnBean>();
		tableDataMap = new HashMap<String,Double>();
		typeTotalMap = new HashMap<String,Double>();
		FirstColumnBean firstColumn = null;
		for(Employee e:empList){
			empIds.add(e.getId());
			tempList = new ArrayList<Object>();
			firstColumn = new FirstColumnBean(e.getId(),e.getEmpName());
			tempList.add(e.getEmpDistinctNo());
			// The colId + colName key matches the lookup in generateFlashChartOld.
			fixColumnMap.put(e.getId()+e.getEmpName(), tempList);
			firstColumnBeanList.add(firstColumn);
		}

		// Seeds every row/period cell and every column total with 0, using the Old key format.
		for(int m=0;m<firstColumnBeanList.size();++m){
			firstColumn = firstColumnBeanList.get(m);
			for(int i=0;i<headList.size();++i){
				String type = headList.get(i);
				tableDataMap.put(firstColumn.getColId()+firstColumn.getColName()
						+"_"+type, 0.00);//存储表数据信息
				typeTotalMap.put(type, 0.00);//存储列合计信息
			}
		}
		newHeadList.add("员工");
		newHeadList.add("编号");
		newHeadList.addAll(headList);
	}
	
	// Sets up department rows for the Old path: the chosen department (empOrDeptIds[0]) first,
	// then its direct sub-departments. deptArray is loaded for checkInDeptOld's roll-up, and count
	// cells are zeroed only for departments in it with a non-zero status.
	public void initParamDeptOld(){
		tableDataMap = new HashMap<String,Double>();
		typeTotalMap = new HashMap<String,Double>();
		IDepartmentBO deptBo = (IDepartmentBO) getBean("departmentBO");
		chooseDepartment = deptBo.getDeptByIdForReport(empOrDeptIds[0]);
		deptArray = deptBo.getSubDeptsOfDeptandDirectSub(chooseDepartment,null);
		Iterator<Department> deptIter = deptArray.keySet().iterator();//获取部门遍历器
		List<Department> deptList = deptBo.getSubDeptsByParentId(chooseDepartment.getId());//获得子部门列表
		FirstColumnBean firstColumn = new FirstColumnBean(chooseDepartment.getId(),chooseDepartment.getDepartmentName());
		firstColumnBeanList.add(firstColumn);
		/*根据部门信息对第一栏对象列表进行初始化*/
		for(Department dept:deptList){
			firstColumn = new FirstColumnBean(dept.getId(), dept.getDepartmentName());
			firstColumnBeanList.add(firstColumn);
		}
		/*根据部门信息对部门人数统计HashMap，进行初始化处理*/
		while(deptIter.hasNext()){ //对部门人数统计进行初始化
			Department department = (Department) deptIter.next();
			if (department.getDepartmentStatus()!=null && department.getDepartmentStatus()!=0) {
				String id = department.getId()+department.getDepartmentName();
				for(int i=0;i<headList.size();++i){
					String type = headList.get(i);
					deptEmpCountMap.put(id+"_"+type, 0);//存储表数据信息
				}	
			}
		}
		/*对当前选择的部门进行初始化*/
		Department parent = chooseDepartment.getDepartmentParentId();
		// The parent shown on the total row is the chosen department's parent, or the department
		// itself when it has none.
		if(parent!=null){
			currentChoose = new FirstColumnBean(parent.getId(),parent.getDepartmentName());
		}else{
			currentChoose = new FirstColumnBean(chooseDepartment.getId(),chooseDepartment.getDepartmentName());
		}
		
		newHeadList.add("部门(下级)");
		newHeadList.addAll(headList);
	}
	
	// Normalizes the search bean and prepares rows before data is collected. departmentId is a
	// comma list: its first part is the department id, and a third part of '0' limits the report
	// to that department alone. A dummy id sets department status 0 and stops; an inactive or
	// single-department choice switches to employee mode for that department; otherwise the
	// department and its sub-departments become rows. In employee mode, a single id that yields
	// sub-departments is treated as a department choice.
	public void initSearchParam(BaseReportBean searchBean){
		IDepartmentBO deptBo = (IDepartmentBO) getBean("departmentBO");
		if (BY_DEPT.equals(searchBean.getEmpOrDept())) { //按部门
			// Department reports do not filter by employee status.
			searchBean.setSelectEmpStatus(null);
			String deptId = searchBean.getDepartmentId().split(",")[0];
			if(DUMMY_DEPT_ID.equals(searchBean.getDepartmentId().split(",")[0])){//处理 编辑时dept状态已为0 的情况
				searchBean.setSelectDeptStatus(0);
				currentChoose = new FirstColumnBean("","");
				return;
			}
			Department rootDept = deptBo.getDeptByIdForReport(deptId);
			// An inactive department has its records listed per employee under a '其他' parent.
			if(rootDept.getDepartmentStatus()==0){
				/* 当选择部门无效时，按员工处理 */
				searchBean.setEmpOrDept(BY_EMP);
				searchBean.setSubDeptIds(new String[]{rootDept.getId()});
				currentChoose = new FirstColumnBean(DUMMY_DEPT_ID,"其他");
				return;
			}else{
				// For example, '<id>,<x>,0' selects only that department, while '<id>' or
				// '<id>,<x>,1' also includes its sub-departments.
				String[] deptParam = searchBean.getDepartmentId().split(",");
				//只统计选定部门，不含其任何下级
				if (deptParam.length>=3 && "0".equals(deptParam[2])) {
					searchBean.setEmpOrDept(BY_EMP);
					searchBean.setSubDeptIds(new String[]{rootDept.getId()});
					Department parent = rootDept.getDepartmentParentId();
					if (parent != null) {
						currentChoose = new FirstColumnBean(parent.getId(),parent.getDepartmentName());
					}else{
						currentChoose = new FirstColumnBean("","");
					}
					return;
				}
				/* 当选择部门有效时，按部门处理 */
				List<Department> subDeptList = deptBo.getAllSubDepts(new Integer(1),rootDept.getId());
				// With no active sub-departments the root alone becomes the list, so
				// extendSubDepts never receives an empty list.
				if(subDeptList==null || subDeptList.size()==0){ //选择部门不存在下属部门
					subDeptList = new ArrayList<Department>();
					subDeptList.add(rootDept);
				}
				/* 处理所有选择的部门 */
				extendSubDepts(searchBean, subDeptList);
			}
		}else{//按员工
			// Employee ids arrive separated by ';'. Only a single non-empty id is checked for
			// being a department or the dummy id; any other selection goes straight to
			// setSearchEmpIds.
			String[] empIds = searchBean.getEmpIds().split(";");
			if(empIds==null || empIds.length!=1 || StringUtils.isEmpty(empIds[0])){
			}else if(DUMMY_DEPT_ID.equals(empIds[0])){//处理 编辑时dept状态已为0 的情况
				searchBean.setEmpOrDept(BY_DEPT);
				searchBean.setSelectDeptStatus(0);
				currentChoose = new FirstColumnBean("","");
				return;
			}else{
				// If the single id yields active sub-departments, it was a department choice, so
				// the report switches to department mode.
				List<Department> subDeptList = deptBo.getAllSubDepts(new Integer(1),empIds);
				if(subDeptList!=null && subDeptList.size()>0){
					searchBean.setEmpOrDept(BY_DEPT);
					extendSubDepts(searchBean, subDeptList);
					return;
				}
			}
			searchBean.setSearchEmpIds(empIds);
		}
	}
	
	// Stores the department ids to search by, but only when departmentId has a non-empty first
	// part. It then builds subDeptMap rooted at the list's first element, creates rows in list
	// order through initFCBeanDept, and sets currentChoose to that element's parent. The list must
	// be non-empty and start with the department that owns the others.
	private void extendSubDepts(BaseReportBean searchBean, List<Department> subDeptList){
		String[] deptParam = searchBean.getDepartmentId().split(",");
		if(!(StringUtils.isEmpty(deptParam[0]))){
			String[] subDeptIds = ObjectUtil.convObjListToIds(subDeptList,"id");
			searchBean.setSubDeptIds(subDeptIds);
		}
		subDeptMap = geneSubDeptMap(subDeptList.get(0),subDeptList);
		for (Department subDept : subDeptList) {
			initFCBeanDept(subDept);
		}
		/*对当前选择的部门进行初始化*/
		Department parent = subDeptList.get(0).getDepartmentParentId();
		if (parent!=null) {
			currentChoose = new FirstColumnBean(parent.getId(),parent.getDepartmentName());
		}else{
			currentChoose = new FirstColumnBean("","");
		}
	}
 
	// Department-only form of initSearchParam, with the same dummy handling and sub-department
	// expansion. It has no '0' single-department option, and an inactive department leaves
	// empOrDept unchanged instead of switching to employee mode.
	public void initSearchParamDept(BaseReportBean searchBean){
		IDepartmentBO deptBo = (IDepartmentBO) getBean("departmentBO");
		searchBean.setSelectEmpStatus(null);
		String deptId = searchBean.getDepartmentId().split(",")[0];
		if(DUMMY_DEPT_ID.equals(searchBean.getDepartmentId().split(",")[0])){//处理 编辑时dept状态已为0 的情况
			searchBean.setSelectDeptStatus(0);
			currentChoose = new FirstColumnBean("","");
			return;
		}
		Department rootDept = deptBo.getDeptByIdForReport(deptId);
		if(rootDept.getDepartmentStatus()==0){
			/* 当选择部门无效时，按员工处理 */
			searchBean.setSubDeptIds(new String[]{rootDept.getId()});
			currentChoose = new FirstColumnBean(DUMMY_DEPT_ID,"其他");
			return;
		}else{
			/* 当选择部门有效时，按部门处理 */
			List<Department> subDeptList = deptBo.getAllSubDepts(new Integer(1),rootDept.getId());
			if(subDeptList==null || subDeptList.size()==0){ //选择部门不存在下属部门
				subDeptList = new ArrayList<Department>();
				subDeptList.add(rootDept);
			}
			/* 处理所有选择的部门 */
			extendSubDepts(searchBean, subDeptList);
		}
	}
	
	/**************************************************/
	/** MapData Generate Function                     */
	/**************************************************/
	
	/*对表数据HashMap和总计Map进行初始化*/
	public void checkInDeptOld(String selectType, Department dept, Double count){
		// Old-path accumulation for one record: adds count to the grand total, to the period's
		// column total and to the period's record count, then to the cell of the row that owns
		// dept. Dummy records go to the last row, which changeDept created as '其他'; with that row
		// last and period P, the key is 'dummyId其他_P'. A department absent from deptArray and from
		// every sub-list still adds to the totals, but to no row.
		String key; 
		noTypeTotal = noTypeTotal + count;//存储总体合计信息
		
		if(!typeTotalMap.containsKey(selectType)){
			typeTotalMap.put(selectType, count);//存储列合计信息
		}else{
			typeTotalMap.put(selectType, typeTotalMap.get(selectType)+count);
		}
		if(!typeTotalEmpCountMap.containsKey(selectType)){
			typeTotalEmpCountMap.put(selectType, 1);//存储列合计信息
		}else{
			typeTotalEmpCountMap.put(selectType, typeTotalEmpCountMap.get(selectType)+1);
		}
		if("dummyId".equals(dept.getId())){ //所属部门因为无效而未显示的，对其他部门进行统计
			key = (firstColumnBeanList.get(firstColumnBeanList.size()-1).getColId()) +"其他"+"_"+selectType;
			if(!tableDataMap.containsKey(key)){
				tableDataMap.put(key, count); //存储表数据信息
			}else{
				tableDataMap.put(key, tableDataMap.get(key)+count);
			}
			if(!deptEmpCountMap.containsKey(key)){
				deptEmpCountMap.put(key, 1); //存储表数据信息
			}else{
				deptEmpCountMap.put(key, deptEmpCountMap.get(key)+1);
			}
		}else{
			// A department below a row is credited to the first deptArray key whose sub-list
			// contains it; the return stops after one match.
			if (!deptArray.containsKey(dept)) { //所属部门为deptArray中某以级部门的下级部门, 对上级部门的统计进行更新
				Iterator<Department> deptIter = deptArray.keySet().iterator();
				Department department = null;
				List<Department> subDept = null;
				while(deptIter.hasNext()){
					department = (Department)deptIter.next();
					subDept = deptArray.get(department);
					if(subDept.contains(dept)){
						key = department.getId()+department.getDepartmentName()+"_"+selectType;
						if(!tableDataMap.containsKey(key)){
							tableDataMap.put(key, count); //存储表数据信息
						}else{
							tableDataMap.put(key, tableDataMap.get(key)+count);
						}
						if(!deptEmpCountMap.containsKey(key)){
							deptEmpCountMap.put(key, 1); //存储表数据信息
						}else{
							deptEmpCountMap.put(key, deptEmpCountMap.get(key)+1);
						}
						return;
					}
				}
			}else{
				key = dept.getId()+dept.getDepartmentName()+"_"+selectType;
				if(!tableDataMap.containsKey(key)){
					tableDataMap.put(key, count); //存储表数据信息
				}else{
					tableDataMap.put(key, tableDataMap.get(key)+count);
				}
				if(!deptEmpCountMap.containsKey(key)){
					deptEmpCountMap.put(key, 1); //存储表数据信息
				}else{
					deptEmpCountMap.put(key, deptEmpCountMap.get(key)+1);
				}
			}
		}
	}

	// Core accumulator: adds dbValue to the period total and to the cell colId + '_' + selType,
	// starting each at dbValue when absent. For example, calls with 3.0 and 2.0 for row D1 in
	// period P leave D1_P at 5.0 and raise P's total by 5.0.
	private void checkInData(String selType, String colId, Double dbValue) {
		if(!typeTotalMap.containsKey(selType)){
			typeTotalMap.put(selType, dbValue);//存储列合计信息
		}else{
			typeTotalMap.put(selType, typeTotalMap.get(selType)+dbValue);
		}
		String key = colId+"_"+selType;
		if(!tableDataMap.containsKey(key)){
			tableDataMap.put(key, dbValue); //存储表数据信息
		}else{
			tableDataMap.put(key, tableDataMap.get(key)+dbValue);
		}
		
	}
	
	// Same accumulation into maps supplied by the caller, so a second set of figures, such as
	// divisors for avgMaps, can be collected without touching the shared maps.
	private void checkInData(String selType, String colId, Double dbValue, 
			Map<String, Double> typeTotalMap, Map<String, Double> tableDataMap) {
		if(!typeTotalMap.containsKey(selType)){
			typeTotalMap.put(selType, dbValue);//存储列合计信息
		}else{
			typeTotalMap.put(selType, typeTotalMap.get(selType)+dbValue);
		}
		String key = colId+"_"+selType;
		if(!tableDataMap.containsKey(key)){
			tableDataMap.put(key, dbValue); //存储表数据信息
		}else{
			tableDataMap.put(key, tableDataMap.get(key)+dbValue);
		}
		
	}
	
	/**
	 * 对表数据HashMap和总计Map进行更新
	 * @param selType 类型
	 * @param subDept 所属部门
	 * @param dbValue 统计值
	 */
	public void checkInData(String selType, Department subDept, Double dbValue){
		// Resolves the record's department to its row, creating the row if it is new, and
		// accumulates under that row id.
		String colId = initFCBeanDept(subDept);
		checkInData(selType, colId, dbValue);
	}
	
	/**
	 * 对表数据HashMap和总计Map进行更新
	 * @param selType 类型
	 * @param subDept 所属部门
	 * @param dbValue 统计值
	 * @param typeTotalMap 合计信息Map
	 * @param tableDataMap 表数据信息Map
	 */
	public void checkInData(String selType, Department subDept, Double dbValue, 
			Map<String, Double> typeTotalMap, Map<String, Double> tableDataMap){
		// The row is still created in the shared firstColumnBeanList; only the figures go into the
		// supplied maps.
		String colId = initFCBeanDept(subDept);
		checkInData(selType, colId, dbValue, typeTotalMap, tableDataMap);
	}
	
	/**
	 * 对表数据HashMap和总计Map进行更新
	 * @param selType 类型
	 * @param emp 所属员工
	 * @param dbValue 统计值
	 */
	public void checkInData(String selType, Employee emp, Double dbValue){
		// Employee rows are keyed by employee id and are created in sorted position the first time
		// the employee appears.
		String colId = initFCBeanEmp(emp);
		checkInData(selType, colId, dbValue);
	}
	
	/**
	 * 对表数据HashMap和总计Map进行更新
	 * @param selType 类型
	 * @param emp 所属员工
	 * @param dbValue 统计值
	 * @param typeTotalMap 合计信息Map
	 * @param tableDataMap 表数据信息Map
	 */
	public void checkInData(String selType, Employee emp, Double dbValue,
			Map<String, Double> typeTotalMap, Map<String, Double> tableDataMap){
		// As above, with the figures going into the supplied maps.
		String colId = initFCBeanEmp(emp);
		checkInData(selType, colId, dbValue, typeTotalMap, tableDataMap);
	}
	
	/**
     * 生成每个dept对应的FirstColumnBean对象
     * 在firstColBeanMap中存在，直接返回FirstColumnBean.id
     *   不存在，在firstColumnBeanList,firstColBeanMap中进行记录，并返回.id
     * @return FirstColumnBean.id
     */
	public String initFCBeanDept(Department subDept){
		// When subDeptMap is set, any department outside it goes to the dummy row; without it,
		// each department is its own row. New rows are appended, so row order is first-seen order.
		Department dept;
		if(subDeptMap==null){
			dept = subDept;
		}else{
			dept = subDeptMap.get(subDept.getId());
			if(dept==null){
				dept = dummyDept;
			}
		}
		if(firstColBeanMap.get(dept.getId())==null){
			FirstColumnBean fcBean = new FirstColumnBean(dept.getId(),dept.getDepartmentName());
			firstColBeanMap.put(dept.getId(), fcBean);
			firstColumnBeanList.add(fcBean);
		}
		return dept.getId();
	}
	
	/**
     * 生成每个emp对应的FirstColumnBean对象
     * firstColumnBeanList按照empNo排序, firstColBeanMap中无序
     * 在firstColBeanMap中存在，直接返回FirstColumnBean.id
     *   不存在，在firstColumnBeanList,firstColBeanMap中进行记录，并返回.id
     * @return FirstColumnBean.id
     */
	public String initFCBeanEmp(Employee emp){
		// A new row is inserted at the position found by a binary search that compares each row's
		// first item as a String. The list must already be in that order, and every row must have
		// a String first item. An equal key inserts the new row just after the match.
		if(firstColBeanMap.get(emp.getId())==null){
			
			FirstColumnBean fcBean = new FirstColumnBean(emp.getId(),
					emp.getEmpName(),emp.getEmpDistinctNo());
			firstColBeanMap.put(emp.getId(), fcBean);
			@SuppressWarnings("unchecked")
			int index = Collections.binarySearch(firstColumnBeanList, fcBean, 
					new Comparator(){
				public int compare(Object o1,Object o2){
					FirstColumnBean f1 = (FirstColumnBean)o1;
					FirstColumnBean f2 = (FirstColumnBean)o2;
					return ((String)(f1.getItems().get(0))).compareTo((String)f2.getItems().get(0));
				}
			});
			// binarySearch returns -(insertion point)-1 when no match exists, so -index-1 is the
			// insertion point; for example, -3 inserts at index 2.
			if(index<0){
				firstColumnBeanList.add(-index-1, fcBean);
			}else{
				firstColumnBeanList.add(index+1, fcBean);
			}
		}
		return emp.getId();

	}
	
	//计算报表平均值
	public void avgMaps(Map<String, Double> avgDataMap,Map<String, Double> avgTotalMap,boolean isFactor){
		// Turns accumulated sums into ratios in place. Each tableDataMap cell becomes cell /
		// avgDataMap value, or avgDataMap value / cell when isFactor is set, and typeTotalMap
		// entries are handled the same way against avgTotalMap. A zero or missing value on either
		// side gives 0 instead of a division; for example, cell 30 with divisor 3 gives 10, or 0.1
		// with isFactor. Keys found only in the divisor maps are ignored.
		Map.Entry<String, Double> entry;
		
		//平均数据
		for (Iterator<Map.Entry<String, Double>> it = tableDataMap.entrySet().iterator();it.hasNext();){
			entry = it.next();
			String key = entry.getKey();
			Double dataVal = entry.getValue();
			Double avgVal = avgDataMap.get(key);
			if(dataVal==null || dataVal==0 || avgVal==null || avgVal.doubleValue()==0.0){
				entry.setValue(0.0);
			}else{
				if(isFactor){
					entry.setValue(avgVal/dataVal);	
				}else{
					entry.setValue(dataVal/avgVal);
				}
			}
		}
		
		//平均合计
		for (Iterator<Map.Entry<String, Double>> it = typeTotalMap.entrySet().iterator();it.hasNext();){
			entry = it.next();
			String key = entry.getKey();
			Double dataVal = entry.getValue();
			Double avgVal = avgTotalMap.get(key);
			if(dataVal==null || dataVal==0 || avgVal==null || avgVal.doubleValue()==0.0){
				entry.setValue(0.0);
			}else{
				if(isFactor){
					entry.setValue(avgVal/dataVal);	
				}else{
					entry.setValue(dataVal/avgVal);
				}
			}
		}
	}
	
	/**************************************************/
	/** PDF or CSV processing Function                */
	/**************************************************/
	public String pdfExport() throws Exception {
		// Refuses the request unless both data and a template name without '..' segments are
		// present. Errors return 'success', so the page shows the message instead of a download.
		if (StringUtils.isEmpty(templateName) || dataBean == null
				|| !isTemplateNameInBase(templateName)) {
			this.addErrorInfo(StringUtil
					.message("FAIL:参数错误,请重试！"));
			return "success";
		}
		String fileNameWithPath = generatePdfFile("pdfExport");
		if(fileNameWithPath == null){
			this.addErrorInfo(StringUtil.message(msgExportError));
			return "success";
		}
		// After a failed download the generated file is removed; after a successful one this
		// method does not delete it.
		if(download(fileNameWithPath, dataBean.getAttachName()+".pdf")){
			return "download";
		}else{
			this.addErrorInfo(StringUtil.message(msgExportError));
			File file = new File(fileNameWithPath);
			if(file.exists()){
				file.delete();
			}
			return "success";
		}
	}

	// CSV export needs only the table content; generateCsvFile writes the file and no template is
	// used.
	public String csvExport() throws Exception {
		if (dataBean == null || StringUtils.isEmpty(dataBean.getTableContent())) {
			this.addErrorInfo(StringUtil
					.message("FAIL:参数错误,请重试！"));
			return "success";
		}
		String fileNameWithPath = generateCsvFile();
		if(fileNameWithPath != null && download(fileNameWithPath, dataBean.getAttachName() + ".csv")){
			return "download";
		}else{
			this.addErrorInfo(StringUtil.message(msgExportError));
			return "success";
		}
	}
	
	public String emailInit() throws Exception{
		return "success";
	}
	
	// Builds a PDF or CSV attachment from dataBean, sends it from the address in the
	// 'email.sys.sender' property, and reports the outcome through sendObjMsg rather than a result
	// name. Any attach type other than 'pdf' or 'csv' produces no file and reports the export
	// error.
	public void emailReport() throws Exception{
		IEmailsendBO esBo = (IEmailsendBO)SpringBeanFactory.getBean("emailsendBO");
		if (dataBean == null) {
			this.addErrorInfo(StringUtil
					.message("FAIL:参数错误,请重试！"));
			return;
		}
		String fileNameWithPath = null;
		String suffix = ".pdf";
		if("pdf".equals(dataBean.getAttachType())){
			fileNameWithPath = generatePdfFile("emailExport");
			suffix = ".pdf";
		}else if("csv".equals(dataBean.getAttachType())){
			decodeDataBean(); // 邮件页面送来的表格是 URL 编码的，PDF 由 generatePdfFile("emailExport") 解码
			fileNameWithPath = generateCsvFile();
			suffix = ".csv";
		}
		if(fileNameWithPath == null){
			dataBean.setMsg(StringUtil.message("FAIL:" + msgExportError));
			sendObjMsg(dataBean);
			return;
		}
		// The finally block deletes the attachment whether sending succeeds, returns errors or
		// throws. Exceptions are only printed, so in that case no message reaches the page.
		File file = new File(fileNameWithPath);
		try {
			SysConfigManager fileConfigMap= PropertiesFileConfigManager
					.getInstance();
			String sysMail = fileConfigMap
					.getProperty("email.sys.sender");
			Emailsend es = new Emailsend();
			es.setEsFrom(sysMail);
			es.setEsTo(dataBean.getMailTo());
			es.setEsTitle(dataBean.getMailTitle());
			es.setEsContent(dataBean.getMailComments());
			Map<String,File> map = new HashMap<String,File>();
			map.put(dataBean.getAttachName()+suffix, file);
			es.setAttachMap(map);
			List<Emailsend> sendEsList = new ArrayList<Emailsend>();
			sendEsList.add(es);
			List<String> errors = esBo.sendEmails(sendEsList);
			// sendEmails returns a list of error texts; only the first one is shown.
			if (errors.size() == 0) {
				dataBean.setMsg(StringUtil.message(msgMailSendSucc));
				sendObjMsg(dataBean);
			} else {
				dataBean.setMsg(StringUtil.message("FAIL:" + errors.get(0)));
				sendObjMsg(dataBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			file.delete();
		}
	}
	
	// Renders dataBean through the template into a PDF and returns the file path, or null on any
	// exception. Email exports URL-decode all text first; other exports only turn the '&llt;' and
	// '&ggt;' markers into entities. Chart images come from properties imgStr0 to
	// imgStr{imageCount-1} and are written under a fresh UUID prefix. Their prefixes are listed in
	// the model for the template.
	public String generatePdfFile(String flag) {
		if("emailExport".equals(flag)){
			decodeDataBean();
		}else{
			dataBean.setTitle(processSpecialHtml(dataBean.getTitle()));
			dataBean.setDatatableHead(processSpecialHtml(
					dataBean.getDatatableHead()));
			dataBean.setDatatableBody(processSpecialHtml(
					dataBean.getDatatableBody()));
		}
		dataBean.setCompanyName(getCompanyName());
		dataBean.setExecutor(getCurrentEmp().getEmpName());
		dataBean.setGenerateTime(DateUtil.formatDateToS(
				new Date(), "yyyy-MM-dd HH:mm:ss"));
		Map<String, Object> modal = new HashMap<String, Object>();
		
		modal.put("dataBean", dataBean);
		String fileNameWithPath = null;
		String tempImgPath = Environment.getPdfTempImgPath();
		String uuid = MyTools.getUUID();
		int imageCount = dataBean.getImageCount();
		List<String> imgprefixnameList = new ArrayList<String>();
		for(int i=0;i<imageCount;++i){
			imgprefixnameList.add(uuid+"_"+i);
		}
		try {
			for(int i=0;i<imgprefixnameList.size();++i){
				StringUtil.GenerateImage(tempImgPath, imgprefixnameList.get(i),
						dataBean.getImgBase64Code(
								BeanUtils.getProperty(dataBean,"imgStr"+i)));
			}
			modal.put("imgprefixnameList", imgprefixnameList);
			// Checked again here because decodeDataBean also URL-decodes templateName, so this
			// tests the value that actually reaches the template service; the exception ends in
			// the catch block and yields null.
			if (!isTemplateNameInBase(templateName)) {
				throw new IllegalArgumentException(templateName);
			}
			TemplateService templateService = (TemplateService) SpringBeanFactory
					.getBean("ftlTemplateService");
			String printContent = templateService.getPDFContent(templateName, modal);
			if(printContent.indexOf("&nbsp;")>-1){
				printContent = printContent.replaceAll("&nbsp;", "");
			}
			// For email exports, the last four characters of the current employee's identification
			// number are passed as an extra argument to BasePdfExport.pdfExport; a shorter
			// non-empty value is passed whole.
			String id4 = getCurrentEmp().getEmpIdentificationNo();
			if(id4!=null && id4.length()>=4){
				id4 = id4.substring(id4.length()-4);
			}
			if("emailExport".equals(flag) && id4!=null && id4.length()>0){
				fileNameWithPath = BasePdfExport.pdfExport(printContent,id4);
			}else{
				fileNameWithPath = BasePdfExport.pdfExport(printContent);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Deletes '<tempImgPath><prefix>.jpg' for every prefix, whether rendering succeeded or
			// not.
			for(int i=0;i<imgprefixnameList.size();++i){
				File file = new File(tempImgPath+imgprefixnameList.get(i)+".jpg");
				file.delete();
			}
		}
		return fileNameWithPath;
	}
	
	// The company name is the name of the first department with departmentCate 0, so at least one
	// such department must exist.
	private String getCompanyName() {
	    IDepartmentBO departmentBo = (IDepartmentBO)getBean("departmentBO");		
		Map<String,Object> queryMap = new HashMap<String,Object>();
		queryMap.put("departmentCate-eq", 0);
		List<?> departMentList = departmentBo.getList(null, queryMap,null,Department.class);
		return ((Department)departMentList.get(0)).getDepartmentName();
	}

	// Lays out the CSV as rows: report title, company, executor with timestamp, one row per
	// '<br/>'-separated title line, a blank row, then the table content split into rows by '#' and
	// cells by '@'. For example, title 'A<br/>B' and content 'x@y#z' give 2 + 2 + 4 = 8 rows, the
	// last two being [x, y] and [z].
	public String generateCsvFile() {
		// Entity markers become plain characters before splitting, so the CSV holds '<' and '>'
		// rather than escapes.
		dataBean.setTitle(processCsvHtml(dataBean.getTitle()));
		dataBean.setTableContent(processCsvHtml(dataBean.getTableContent()));
		String[] rowArr = dataBean.getTableContent().split("#");
		String[] titleArr = dataBean.getTitle()!=null?dataBean.getTitle().split("<br/>"):null;
		int titleArrlength = titleArr!=null?titleArr.length:0;
		String[][] content = new String[titleArrlength+rowArr.length+4][];
		content[0] = new String[]{dataBean.getReportTitle()};
		content[1] = new String[]{CompanyNameStr + getCompanyName()};
		content[2] = new String[]{EXECUTOR + getCurrentEmp().getEmpName() + " " + DateUtil.formatDateToS(new Date(),"yyyy-MM-dd HH:mm:ss")};
		for(int i=0;titleArr!=null && i<titleArr.length;i++){
			content[i+3] = new String[]{titleArr[i]};
		}
		content[titleArrlength+3] = new String[]{""};
		for(int i=0;i<rowArr.length;i++){
			String[] tempArr = rowArr[i].split("@");
			content[titleArrlength+4+i] = tempArr;
		}
		String fileNameWithPath = BaseCsvExport.csvExportWithArray(content);
		return fileNameWithPath;
	}
	
	// Accepts any non-empty name that has no '..' segment once backslashes become slashes and each
	// segment is trimmed. For example, 'a/../b' and 'a\ .. \b' are refused, while 'a/b..c' is
	// accepted.
	private boolean isTemplateNameInBase(String name){
		if(StringUtils.isEmpty(name)){
			return false;
		}
		for(String part : name.replace('\\', '/').split("/")){
			if("..".equals(part.trim())){
				return false;
			}
		}
		return true;
	}
	
	// Turns the page's '&llt;' and '&ggt;' markers into '&lt;' and '&gt;', keeping them escaped
	// for the HTML template; empty or null input is returned as it is.
	private String processSpecialHtml(String html){
		if(StringUtils.isEmpty(html)){
			return html;
		}
		html = html.replaceAll("&llt;", "&lt;");
		html = html.replaceAll("&ggt;", "&gt;");
		return html;
	}
	
	// Unescapes for plain text: '&amp;' first, then the markers and the standard entities, all to
	// raw characters. Because '&amp;' is replaced first, '&amp;lt;' also ends as '<'.
	private String processCsvHtml(String html){
		if(StringUtils.isEmpty(html)){
			return html;
		}
		html = html.replaceAll("&amp;", "&");
		html = html.replaceAll("&llt;", "<");
		html = html.replaceAll("&ggt;", ">");
		html = html.replaceAll("&lt;", "<");
		html = html.replaceAll("&gt;", ">");
		return html;
	}

	// URL-decodes as UTF-8 every text field the mail page sends, plus templateName, after applying
	// the marker replacement to the title and table parts.
	private void decodeDataBean() {
		try {
			String title = processSpecialHtml(dataBean.getTitle());
			dataBean.setTitle(URLDecoder.decode(title,"utf-8"));
			String tableHead = processSpecialHtml(dataBean.getDatatableHead());
			dataBean.setDatatableHead(URLDecoder.decode(tableHead,"utf-8"));
			String tableBody = processSpecialHtml(dataBean.getDatatableBody());
			dataBean.setDatatableBody(URLDecoder.decode(tableBody,"utf-8"));
			dataBean.setAttachName(URLDecoder.decode(dataBean.getAttachName(),"utf-8"));
			dataBean.setMailComments(URLDecoder.decode(dataBean.getMailComments(),"utf-8"));
			dataBean.setMailTitle(URLDecoder.decode(dataBean.getMailTitle(),"utf-8"));
			dataBean.setReportTitle(URLDecoder.decode(dataBean.getReportTitle(),"utf-8"));
			dataBean.setTableContent(URLDecoder.decode(dataBean.getTableContent(),"utf-8"));
			// templateName is decoded too, which is why generatePdfFile checks it again after this
			// call.
			setTemplateName(URLDecoder.decode(getTemplateName(),"utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**************************************************/
	/** Getter & Setter Function                      */
	/**************************************************/
	
	public ExportDataBean getDataBean() {
		return dataBean;
	}

	public void setDataBean(ExportDataBean dataBean) {
		this.dataBean = dataBean;
	}
	
	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getChartJsonData() {
		return chartJsonData;
	}

	// Written by generateFlashChart and generateFlashChartOld; null until one of them runs.
	public void setChartJsonData(String chartJsonData) {
		this.chartJsonData = chartJsonData;
	}
	
}
