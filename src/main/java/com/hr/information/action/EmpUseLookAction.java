/*
 * Serves a monthly view of which employees occupy dormitory rooms on which days. execute first
 * fixes the month window from the yearMonth field and a system setting. It then queries stay
 * records through the dormempBo bean, keeps one record per employee for the listing, and fills
 * empCountMap with a status for each employee and day. Finally it caches every building and room
 * for the page. getEmpCount reads the dayFrom1 and dayTo1 strings that execParameter writes, so
 * that call order must hold.
 */
package com.hr.information.action;

import com.hr.base.BaseDownloadAction;
import com.hr.base.Status;
import com.hr.information.bo.IDormBuildingBo;
import com.hr.information.bo.IDormempBo;
import com.hr.information.bo.IDormroomBo;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.profile.domain.Employee;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.SysConfigManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class EmpUseLookAction extends BaseDownloadAction implements
		Status {

	/**
	 * Keyed by employee id, an underscore and a yyyy-MM-dd date, e.g. "E1_2020-03-06"; the value
	 * is 1 or a record's status. Being a field, it keeps entries from any earlier getEmpCount call
	 * on the same instance.
	 */
	Map<String, Integer> empCountMap = new HashMap<String, Integer>();
	private static final long serialVersionUID = 1L;
	private Dormemp dormemp;//员工实住信息
	/*查询到的员工使用率*/
	private List<Dormemp> dormempList;
	private List<Dormemp> testDormempList;
	/*加载所有楼栋信息*/
	private List<DormBuilding> loadAllBuilding;
	/*员工基本信息*/
	private List<Employee> empList = null;
	/*页码相关信息*/
	private Pager page=new Pager() ;
	/*跳转页面域对象*/
	private String emp = null;
	/*员工实例对象*/
	private Employee employee=null;
	/*获取empId数组*/
	private String[] empId;
	/* 查询年月(yyyy-MM) */
	private String yearMonth = DateUtil.formatTodayToS("yyyy-MM");

	/* 缓存所有房间集合[分配房间]*/
	private List<Dormroom> loadAllRoom;
	/*当月日期列表*/
	private List dayList = null;
	
	Map<String, Integer> countMap = new HashMap<String, Integer>();
	/*默认填充日期*/
	private Date defaultDate =DateUtil.parseDateByFormat("20000101", "yyyyMMdd");
	/* 获取房间名 */
	private List<Dormroom> roomNameList;
	/*缓存日期*/
	private List daysList;
	/*缓存周数*/
	private List weeksList;
	
	private Date dayFrom = null;
	private Date dayTo = null;
	/** 页面控制相关字段flag */
	private String flag = "";
	
	private String dayFrom1 = null;
	private String dayTo1 = null;
	/**
	 * Both flags come from the "sys.examin.month.sum" setting split on "-" and default to "1" and
	 * "1"; this class only stores them for the page.
	 */
	private String monthFlag = null;
	private String dayFlag = null;
	/** 控制页面 */
	public String execute() throws Exception{
		/* 当前时间初始化 */
		execParameter();
		// getEmpCount runs the same query with the same criteria again and keeps the full record
		// list, not the deduplicated one built here.
		IDormempBo dormempBo=(IDormempBo)getBean("dormempBo");
		/* 获取查询员工集合信息 */
		dormempList=dormempBo.searchEmpStatements(dormemp, page);
		
		// A null or empty result returns "input" before any occupancy, building or room data is
		// loaded.
		if (dormempList != null && dormempList.size() > 0) {
			// 去除重复的dormList
			Map<Object, Object> tmepMap = new HashMap<Object, Object>();
			for (Dormemp dormemp : dormempList) {
				// Keeps the first record met for each employee id; later records for the same
				// employee are left out of the listing.
				if (!tmepMap.containsKey(dormemp.getDEempId().getId())) {
					tmepMap.put(dormemp.getDEempId().getId(), dormemp);
				}
			}
			// The rebuilt list follows HashMap iteration order, so the ordering returned by the
			// query is not kept.
			Iterator iter = tmepMap.entrySet().iterator();
			List list = new ArrayList();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				list.add(entry.getValue());
			}
			dormempList = new ArrayList(list);
		}else {
			return "input";
		}
		/*填充获取员工使用率*/
		getEmpCount();
		/*填充Building数组*/
		initFloor();
		/*填充room数组*/
		initRoom();
		return "success";
	}
	
	/** 函数说明：计算员工每日入住状态，返回状态Map的字符串形式 */
	public String getEmpCount() {
		// Both strings are set by execParameter; called before it, they are still null when parsed
		// here.
		Date firstDate = DateUtil.parseDate(dayFrom1);
		Date endDate = DateUtil.parseDate(dayTo1);
		/*获取员工实住表对应信息*/
		IDormempBo dormempBo=(IDormempBo)getBean("dormempBo");
		/*对历史纪录进行查询*/
		testDormempList = dormempBo.searchEmpStatements(dormemp, page);
		// Walks every day from firstDate to endDate inclusive, checking each day against every
		// stay record.
		while(true) {
			if(!((firstDate.compareTo(endDate) <= 0)))
				break;
			for (Dormemp dormemp : testDormempList) {
				Date inStartDate = dormemp.getDEstartDate();
				Date outDate = dormemp.getDEendDate();
				String dateStr = DateUtil.formatDateToS(firstDate, "yyyy-MM-dd");
				String key = dormemp.getDEempId().getId() + "_" + dateStr;
				// A record covers the day when it started on or before that day and has no end
				// date, or when it has an end date and the day is on or after the start and before
				// the end. For a start of 03-05 and an end of 03-07, days 03-05 and 03-06 match
				// but 03-07 does not.
				if ((inStartDate.compareTo(firstDate) <= 0 && null == outDate)
						|| (((outDate != null)
						&& ((firstDate.compareTo(inStartDate) >= 0) && firstDate
								.compareTo(outDate) < 0)))) {
					// The first ended record to match a key stores 1. Any later match, and every
					// open-ended match, stores that record's status and overwrites the value
					// already there.
					if (!empCountMap.containsKey(key) && null != outDate) {
						empCountMap.put(key, 1);
					} else {
						empCountMap.put(key, dormemp.getDEstatus());
					}
				}
			}
			firstDate = DateUtil.dateAdd(firstDate, 1);
		}
		// execute ignores this string; the page reads the map itself through getEmpCountMap.
		return empCountMap.toString();
	}

	/**
	 * 初始化考勤配置、查询时间区间及员工参数
	 */
	private void execParameter() {
		SysConfigManager dbConfigManager = DatabaseSysConfigManager
				.getInstance();
		Map<String, String> dbMap = dbConfigManager.getProperties();
		/* 获得默认考勤月 */
		String configValue = dbMap.get("sys.examin.month.sum");
		// 设置默认的月考勤总日
		String[] configInit = { "1", "1" };
		// The value must contain "-": "2-25" gives monthFlag "2" and dayFlag "25". A null, empty
		// or dash-free value falls back to the defaults.
		String[] config = configValue != null && !configValue.equals("")
				&& configValue.indexOf("-") > -1 ? configValue
				.split("-")
				: configInit;
		monthFlag = config[0];
		dayFlag = config[1];
		// 起始时间和结束时间
		String year = "";
		String month = "";
		// Only a seven-character value such as "2020-03" is split by position; anything else uses
		// the current year and month.
		if (!StringUtils.isEmpty(yearMonth) && yearMonth.length() == 7) {
			year = yearMonth.substring(0, 4);
			month = yearMonth.substring(5, 7);
		} else {
			year = DateUtil.formatDateToS(new Date(), "yyyy");
			month = DateUtil.formatDateToS(new Date(), "MM");
		}
		// The returned map supplies the day list under "tmpList" and the window bounds under
		// "dayFrom" and "dayTo".
		Map map = getEndDay(year, month);
		dayList = (List) map.get("tmpList");
		dayFrom = (Date) map.get("dayFrom");
		dayTo = (Date) map.get("dayTo");
		// dayTo1 is one day before dayTo, so getEmpCount's inclusive loop stops on the day before
		// dayTo.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dayTo);
		calendar.add(Calendar.DATE, -1);
		dayFrom1 = DateUtil.formatDateToS(dayFrom, "yyyy-MM-dd");
		dayTo1 = DateUtil.formatDateToS(calendar.getTime(), "yyyy-MM-dd");
		// Gives the page an Employee to bind to when none was submitted.
		if (null == employee) {
			employee = new Employee();
		}
	}
	
	/*填充楼栋数组*/
	private void initFloor() {
		// Loads every building with no filter, for the page's building choices.
		IDormBuildingBo dormbudildBo=(IDormBuildingBo)getBean("dormBuildBo");
		loadAllBuilding = dormbudildBo.loadAll();
	}
	
	/*填充room数组*/
	private void initRoom() {
		IDormroomBo dormroomBo=(IDormroomBo)getBean("dormroomBo");
		loadAllRoom = dormroomBo.loadAll();
	}
	
	/** 函数说明：根据楼栋ID,楼层ID获取房间对象集合 参数说明：楼栋ID,楼层ID 返回值：room对象List */
	public List<Dormroom> getDormRoomNameList(String buildIds, String floorIds) {
		IDormempBo dormempBo = (IDormempBo) getBean("dormempBo");
		// The rooms are also cached in roomNameList, so the result of the last call stays readable
		// through getRoomNameList.
		roomNameList = dormempBo.getRooms(buildIds, floorIds);
		return roomNameList;
	}
	
	/** 把bigDecimal值转为String值 */
	public String formatBD(BigDecimal input) {
		if (input == null) {
			return null;
		} else {
			// Formats to two decimals with at least one integer digit and a trailing space: 3.456
			// becomes "3.46 " and 0.5 becomes "0.50 ".
			DecimalFormat df = new DecimalFormat("#0.00 ");
			String out = df.format(input);
			return out;
		}

	}

	public String getEmp() {
		return emp;
	}

	public void setEmp(String emp) {
		this.emp = emp;
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	/** 返回当月日期列表 */
	public List getDayList() {
		return dayList;
	}

	/** 设置当月日期列表 */
	public void setDayList(List dayList) {
		this.dayList = dayList;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public Date getDefaultDate() {
		return defaultDate;
	}

	public void setDefaultDate(Date defaultDate) {
		this.defaultDate = defaultDate;
	}

	public String[] getEmpId() {
		return empId;
	}

	public void setEmpId(String[] empId) {
		this.empId = empId;
	}

	public List getDaysList() {
		return daysList;
	}

	public void setDaysList(List daysList) {
		this.daysList = daysList;
	}

	public List getWeeksList() {
		return weeksList;
	}

	public void setWeeksList(List weeksList) {
		this.weeksList = weeksList;
	}

	public Date getDayFrom() {
		return dayFrom;
	}

	public void setDayFrom(Date dayFrom) {
		this.dayFrom = dayFrom;
	}

	public Date getDayTo() {
		return dayTo;
	}

	public void setDayTo(Date dayTo) {
		this.dayTo = dayTo;
	}

	public String getDayFlag() {
		return dayFlag;
	}

	public void setDayFlag(String dayFlag) {
		this.dayFlag = dayFlag;
	}

	public String getMonthFlag() {
		return monthFlag;
	}

	public void setMonthFlag(String monthFlag) {
		this.monthFlag = monthFlag;
	}


	public String getDayFrom1() {
		return dayFrom1;
	}

	public void setDayFrom1(String dayFrom1) {
		this.dayFrom1 = dayFrom1;
	}

	public String getDayTo1() {
		return dayTo1;
	}

	public void setDayTo1(String dayTo1) {
		this.dayTo1 = dayTo1;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public Map<String, Integer> getEmpCountMap() {
		return empCountMap;
	}

	public void setEmpCountMap(Map<String, Integer> empCountMap) {
		this.empCountMap = empCountMap;
	}

	public List<Dormroom> getLoadAllRoom() {
		return loadAllRoom;
	}

	public void setLoadAllRoom(List<Dormroom> loadAllRoom) {
		this.loadAllRoom = loadAllRoom;
	}

	public List<DormBuilding> getLoadAllBuilding() {
		return loadAllBuilding;
	}

	public void setLoadAllBuilding(List<DormBuilding> loadAllBuilding) {
		this.loadAllBuilding = loadAllBuilding;
	}

	public List<Dormroom> getRoomNameList() {
		return roomNameList;
	}

	public void setRoomNameList(List<Dormroom> roomNameList) {
		this.roomNameList = roomNameList;
	}

	public Dormemp getDormemp() {
		return dormemp;
	}

	public void setDormemp(Dormemp dormemp) {
		this.dormemp = dormemp;
	}

	public List<Employee> getEmpList() {
		return empList;
	}

	public void setEmpList(List<Employee> empList) {
		this.empList = empList;
	}

	public Map<String, Integer> getCountMap() {
		return countMap;
	}

	public void setCountMap(Map<String, Integer> countMap) {
		this.countMap = countMap;
	}

	/**
	 * Holds the unfiltered records that getEmpCount used to build the day map.
	 */
	public List<Dormemp> getTestDormempList() {
		return testDormempList;
	}

	public void setTestDormempList(List<Dormemp> testDormempList) {
		this.testDormempList = testDormempList;
	}

	/**
	 * After execute, this holds one record per employee, not the raw query result.
	 */
	public List<Dormemp> getDormempList() {
		return dormempList;
	}

	public void setDormempList(List<Dormemp> dormempList) {
		this.dormempList = dormempList;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
