/*
 * Builds a dormitory occupancy report for one attendance period. execute first derives the period
 * from yearMonth and the system config, then loads the filtered, paged room list, then counts
 * occupants per room per day into empCountMap and computes an overall occupancy rate, and finally
 * loads all buildings and rooms. countMonth and getDormRoomNameList are public helpers that
 * callers can use afterwards; countMonth only reads empCountMap, so it gives non-zero rates only
 * after getRoomEmpCount has filled the map on the same instance.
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class RoomUseLookAction extends BaseDownloadAction implements Status {
	/**
	 * Maps "roomId_yyyy-MM-dd" to the number of occupants in that room on that day;
	 * getRoomEmpCount fills it and countMonth reads it.
	 */
	Map<String, Integer> empCountMap = new HashMap<String, Integer>();
	private static final long serialVersionUID = 1L;

	private Dormroom dormroom;
	private List<Dormemp> dormempList;

	private List<DormBuilding> loadAllBuilding;
	private List<Dormroom> roomList = null;
	private List<Employee> empList = null;
	private Pager page = new Pager();
	/**
	 * Defaults to the current month as "yyyy-MM"; execParameter falls back to today's year and
	 * month when it is empty or not exactly 7 characters.
	 */
	private String yearMonth = DateUtil.formatTodayToS("yyyy-MM");
	private List<Dormroom> loadAllRoom;
	// 日期列表
	private List dayList = null;
	// 宿舍使用人数
	private int statisticsCount = 0;
	// 宿舍使用率
	private String roomOccupancyRate = null;

	// 宿舍列表
	private List<Dormroom> roomNameList;

	// 日期列表
	private List daysList;

	// 周列表
	private List weeksList;

	// 开始时间
	private Date dayFrom = null;

	// 结束时间
	private Date dayTo = null;

	private String rootId = null;

	// 开始日期
	private String dayFrom1 = null;

	// 结束日期
	private String dayTo1 = null;

	// 考勤周期，月参数
	private String monthFlag = null;

	// 考勤周期，天参数
	private String dayFlag = null;

	private String flag = "";

	@Override
	public String execute() throws Exception {
		// Must run first: it sets dayFrom1 and dayTo1, which getRoomEmpCount parses.
		execParameter();
		IDormroomBo dormroomBo = (IDormroomBo) this.getBean("dormroomBo");
		this.roomList = dormroomBo.searchRoomList(dormroom, page);
		this.getRoomEmpCount();
		initFloor();
		initRoom();
		return "success";
	}

	/**
	 * 统计每个宿舍每天的入住人数Map，及宿舍使用率
	 */
	public String getRoomEmpCount() {
		IDormempBo dormempBo = (IDormempBo) this.getBean("dormempBo");
		IDormroomBo dormroomBo = (IDormroomBo) this.getBean("dormroomBo");
		// Every occupancy record is loaded, not only those in the period; the date test below does
		// the filtering.
		List<Dormemp> tempDormempList = dormempBo.loadAll();
		Date firstDate = DateUtil.parseDate(dayFrom1);
		Date endDate = DateUtil.parseDate(dayTo1);
		int tempcount = 0;
		// Walks each day from dayFrom1 through dayTo1 inclusive and tests every record on each
		// day, so the work grows as days times records.
		for (; firstDate.compareTo(endDate) <= 0; firstDate = DateUtil.dateAdd(firstDate, 1)) {
			for (Dormemp dormemp : tempDormempList) {
				Date inStartDate = dormemp.getDEstartDate();
				Date outDate = dormemp.getDEendDate();
				String dateStr = DateUtil.formatDateToS(firstDate, "yyyy-MM-dd");
				String key = dormemp.getDormRoomId().getId() + "_" + dateStr;
				// A record counts on a day if it started on or before that day and either has no
				// end date or ends after that day, so the end date itself is not counted: a stay
				// ending on the 10th counts on the 9th but not on the 10th.
				if (((inStartDate.compareTo(firstDate) <= 0) && null == outDate)
						|| ((null != outDate) && (inStartDate.compareTo(firstDate) <= 0) && (outDate.compareTo(firstDate) > 0))) {
					// The first occupant found for a room and day starts its count at 1; each
					// later one adds 1.
					if (!empCountMap.containsKey(key)) {
						empCountMap.put(key, 1);
					} else {
						empCountMap.put(key, empCountMap.get(key) + 1);
					}
				}
			}
		}
		// The overall rate uses only the last day of the period, not an average over all its days.
		String dateStr = DateUtil.formatDateToS(endDate, "yyyy-MM-dd");
		List<Dormroom> roomByBuildIdList = dormroomBo.searchRoomListByBuildId(dormroom, page);
		int roomEmpCount = 0;
		int tempRoomEmpCount = 0;
		// roomEmpCount sums the bed capacity (DRsize) of the matched rooms, and statisticsCount
		// sums their occupants on that last day; a room with no map entry adds zero.
		for (Dormroom room : roomByBuildIdList) {
			tempRoomEmpCount = room.getDRsize();
			roomEmpCount = roomEmpCount + tempRoomEmpCount;
			String key = room.getId() + "_" + dateStr;
			if (this.empCountMap.get(key) == null) {
				tempcount = 0;
			} else {
				tempcount = this.empCountMap.get(key);
			}

			this.statisticsCount = this.statisticsCount + tempcount;
		}
		Double DroomEmpCount = new Double(roomEmpCount);
		Double DstatisticsCount = new Double(statisticsCount);
		// 当两者都是0的时候结果为0.00，不为0的时候结果为result
		if (DroomEmpCount == 0 && DstatisticsCount == 0) {
			roomOccupancyRate = String.format("%.2f", 0.00) + "%";
		} else {
			// Example: 15 occupants in rooms with a total capacity of 20 gives 15 / 20 * 100,
			// formatted as "75.00%".
			Double result = new Double((DstatisticsCount / DroomEmpCount) * 100);
			roomOccupancyRate = String.format("%.2f", result) + "%";
		}
		// Returns the map's text form; the counts and the rate are also kept in fields for the
		// getters.
		return empCountMap.toString();
	}

	/**
	 * 统计指定宿舍在本周期内的入住率
	 * 
	 * @return 入住百分率
	 */
	public String countMonth(String roomId) {
		IDormroomBo dormroomBo = (IDormroomBo) this.getBean("dormroomBo");
		Dormroom dormroom = dormroomBo.load(roomId, null);
		// Returns an empty string when no room has this id.
		if (dormroom == null) {
			return "";
		}
		Date firstDate = DateUtil.parseDate(dayFrom1);
		Date endDate = DateUtil.parseDate(dayTo1);
		int tempTotalCount = 0;
		int times = 0;
		int count = 0;
		// Every day of the period is counted in times, including days with no entry in
		// empCountMap, which add zero occupants.
		for (; firstDate.compareTo(endDate) <= 0; firstDate = DateUtil.dateAdd(firstDate, 1)) {
			String dateStr = DateUtil.formatDateToS(firstDate, "yyyy-MM-dd");
			String key = roomId + "_" + dateStr;
			if (this.empCountMap.get(key) == null) {
				count = 0;
			} else {
				count = this.empCountMap.get(key);
			}
			times = times + 1;
			tempTotalCount = tempTotalCount + count;
		}

		Double TotalCount = new Double(tempTotalCount);
		int size = dormroom.getDRsize();
		Double TotalNumber = new Double(size * times);
		// The rate is occupant-days over bed-days: a 4-bed room over 30 days with 60 occupant-days
		// gives 60 / 120 * 100 = "50.00%".
		Double percentage = new Double((TotalCount / TotalNumber) * 100);
		String result = String.format("%.2f", percentage);
		return result + "%";
	}

	/**
	 * Reads the config entry "sys.examin.month.sum" as two hyphen-separated values, month then
	 * day, defaulting to 1 and 1 when it is absent, empty or has no hyphen.
	 */
	private void execParameter() {
		SysConfigManager dbConfigManager = DatabaseSysConfigManager.getInstance();
		Map<String, String> dbMap = dbConfigManager.getProperties();
		String configValue = dbMap.get("sys.examin.month.sum");
		String[] configInit = { "1", "1" };
		String[] config = (configValue == null || configValue.equals("") || configValue.indexOf("-") <= -1) ? configInit
				: configValue.split("-");
		// 获取考勤周期，月为第1个参数
		monthFlag = config[0];
		// 第2个参数为天
		dayFlag = config[1];
		// 年，月参数
		String year = "";
		String month = "";

		if (StringUtils.isEmpty(yearMonth) || yearMonth.length() != 7) {
			year = DateUtil.formatDateToS(new Date(), "yyyy");
			month = DateUtil.formatDateToS(new Date(), "MM");
		} else {
			// yyyy-MM
			year = yearMonth.substring(0, 4);
			// Relies on the "yyyy-MM" layout: characters 0 to 3 are the year and 5 to 6 the month.
			month = yearMonth.substring(5, 7);
		}

		// getEndDay returns a map whose "tmpList", "dayFrom" and "dayTo" entries give the day list
		// and the period bounds.
		Map map = getEndDay(year, month);

		this.dayList = (List) map.get("tmpList");

		dayFrom = (Date) map.get("dayFrom");

		dayTo = (Date) map.get("dayTo");

		// 将结束日期前移一天
		Calendar calendar = Calendar.getInstance();
		// dayTo1 becomes the day before dayTo, so the counting loops, which include their end
		// date, stop one day before dayTo.
		calendar.setTime(dayTo);
		calendar.add(Calendar.DATE, -1);
		this.dayFrom1 = DateUtil.formatDateToS(dayFrom, "yyyy-MM-dd");
		this.dayTo1 = DateUtil.formatDateToS(calendar.getTime(), "yyyy-MM-dd");
	}

	private void initFloor() {
		IDormBuildingBo dormbudildBo = (IDormBuildingBo) this.getBean("dormBuildBo");
		this.loadAllBuilding = dormbudildBo.loadAll();
	}

	private void initRoom() {
		IDormroomBo dormroomBo = (IDormroomBo) this.getBean("dormroomBo");
		this.loadAllRoom = dormroomBo.loadAll();
	}

	/**
	 * 按楼栋和楼层查询宿舍列表
	 */
	public List<Dormroom> getDormRoomNameList(String buildIds, String floorIds) {
		// Delegates to the occupancy service's getRooms with the building and floor ids, keeps the
		// result in roomNameList and also returns it.
		IDormempBo dormempBo = (IDormempBo) this.getBean("dormempBo");
		this.roomNameList = dormempBo.getRooms(buildIds, floorIds);
		return this.roomNameList;
	}

	public String formatBD(BigDecimal input) {
		if (input == null) {
			return null;
		}

		// The pattern keeps two decimals and adds a trailing space, so 3.456 becomes "3.46 "; null
		// input gives null.
		DecimalFormat df = new DecimalFormat("#0.00 ");
		return df.format(input);
	}

	public List getDayList() {
		return this.dayList;
	}

	public void setDayList(List dayList) {
		this.dayList = dayList;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<Employee> getEmpList() {
		return empList;
	}

	public void setEmpList(List<Employee> empList) {
		this.empList = empList;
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

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public String getRootId() {
		return rootId;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public Dormroom getDormroom() {
		return dormroom;
	}

	public void setDormroom(Dormroom dormroom) {
		this.dormroom = dormroom;
	}

	public List<Dormroom> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<Dormroom> roomList) {
		this.roomList = roomList;
	}

	public Map<String, Integer> getEmpCountMap() {
		// Returns the live map rather than a copy of it, so changes made through it alter the
		// counts that countMonth reads.
		return empCountMap;
	}

	public void setEmpCountMap(Map<String, Integer> empCountMap) {
		this.empCountMap = empCountMap;
	}

	public List<Dormemp> getDormempList() {
		return dormempList;
	}

	public void setDormempList(List<Dormemp> dormempList) {
		this.dormempList = dormempList;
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

	public int getStatisticsCount() {
		return statisticsCount;
	}

	public void setStatisticsCount(int statisticsCount) {
		this.statisticsCount = statisticsCount;
	}

	public String getRoomOccupancyRate() {
		return roomOccupancyRate;
	}

	public void setRoomOccupancyRate(String roomOccupancyRate) {
		this.roomOccupancyRate = roomOccupancyRate;
	}

}
