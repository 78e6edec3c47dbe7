/*
 * Serves the meeting-room pages: listing, deleting, viewing, editing, enabling or disabling rooms,
 * and a room-usage grid. Each action looks up its business objects by name through getBean. It
 * exchanges data with the page through the bean fields and their getters and setters. mrUseView
 * first builds a seven-day dateList and sets yearMonthDay, then fetches rooms and the selected
 * day's meeting plans and fills hourMap with half-hour slot labels. viewMr loads a room and its
 * plans before getJoinMeetinPlan attaches attendee names, so that helper needs mpList to be set
 * first.
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.information.bo.IMeetingPlanBo;
import com.hr.information.bo.IMeetingPlanEmpBo;
import com.hr.information.bo.IMeetingRoomBo;
import com.hr.information.domain.MeetingPlan;
import com.hr.information.domain.MeetingRoom;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MeetingRoomAction extends BaseAction {

	private static final long serialVersionUID = 103697L;

	/**
	 * Room from the request: it carries the id for delete, view and update, and the search
	 * criteria for the list; it also holds the loaded room handed back to the page.
	 */
	private MeetingRoom mrBean;
	
	public List<MeetingRoom> mrList;
	
	/**
	 * Paging state; its operate value also selects the delete branch in execute.
	 */
	private Pager page = new Pager();

	private String duplMsg = "名称重复！";

	private String delSuccessed = "删除成功！";

	private String delFailed = "删除失败！";

	private String modFailed = "修改失败！";

	private String modifySuccMsg = "【{0}】修改成功。";
	
	private String viewFaile = "查看失败！";
	
	/**
	 * Selected day as yyyy-MM-dd; it defaults to today and moves by seven days when stepping to
	 * the previous or next week.
	 */
	private String yearMonthDay;

	/**
	 * -1 steps one week back, 1 one week forward and 0 stays; it is read only when dayOrWeek is 1.
	 */
	private int week = 0;

	private List<String> dateList;
	
	private int dayOrWeek = 0;
	
	//时间段
	private Map<String,List<String>> hourMap = new HashMap<String,List<String>>();
	
	/**
	 * mrUseView gives each room id an empty inner map here.
	 */
	private Map<String,Map<String,List<Integer>>> hourByWeekMap = 
		new HashMap<String, Map<String,List<Integer>>>();
	
	/**
	 * Plans of the room shown by viewMr, later given their attendee names.
	 */
	private List<MeetingPlan> mpList = new ArrayList<MeetingPlan>();
	
	/* 会议室信息管理 */
	public String execute() throws Exception {
		// Without the HR authority the request only records a noauth error and stops, still
		// returning SUCCESS.
		if (!"HR".equals(authorityCondition)) {
			this.addActionError("noauth");
			return this.SUCCESS;
		}
		// A blank bean keeps the id lookup and the search criteria from failing when no room was
		// posted.
		if (null == mrBean) {
			mrBean = new MeetingRoom();
		}
		IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
		// Deletion runs before the search, so the returned list already leaves out the removed
		// room.
		if ("delete".equals(page.getOperate())) {
			Boolean succ = mrBo.deleteMeetingRoom(mrBean.getMrId());
			if (succ) {
				this.addActionMessage(this.delSuccessed);
			} else {
				this.addActionError(this.delFailed);
			}
		}
		this.mrList = mrBo.searchMeetingRoomList(mrBean,page);
		return this.SUCCESS;
	}
	
	/* 会议室信息查看 */
	
	public String viewMr(){
		String mrId = mrBean.getMrId();
		// An empty id sends the user back to INPUT with the view error instead of querying.
		if(StringUtils.isEmpty(mrId)){
			this.addActionError(this.viewFaile);
			return this.INPUT;
		}
		IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
		mrBean = mrBo.loadMeetingRoomById(mrId);
		//获取会议计划信息
		IMeetingPlanBo mpBo = (IMeetingPlanBo) this.getBean("mpBo");
		mpList = mpBo.searchByMrId(mrId,page);
		//获取会议计划下的参会人员
		this.getJoinMeetinPlan();
		return this.SUCCESS;
	}
	
	//获取参会人员
	private void getJoinMeetinPlan(){
		// Returns early, so no attendee lookup runs when the room has no plans.
		if(null == mpList || 0 == mpList.size()){
			return;
		}
		String[] mpIds = new String[mpList.size()];
		for(int i = 0;i<mpList.size();i++){
			mpIds[i] = mpList.get(i).getMpId();
		}
		IMeetingPlanEmpBo mpeBo = (IMeetingPlanEmpBo) this.getBean("mpeBo");
		// One batched lookup keyed by plan id; each value is the attendee text stored into the
		// matching plan, and plans without a key keep their names unset.
		Map<String,String> mpeMap = mpeBo.searchByMpIds(mpIds);
		if(null == mpeMap || 0 == mpeMap.size()){
			return;
		}
		for(int i = 0 ; i< mpList.size();i++){
			String mpId = mpList.get(i).getMpId();
			if(mpeMap.containsKey(mpId)){
				mpList.get(i).setEmpNames(mpeMap.get(mpId));
			}
		}
	}

	/**
	 * Returns the duplicate-name message when a room with that name exists, and null for an empty
	 * name or one not yet taken.
	 */
	public String checkMrNameIsExist(String mrName) {
		if (StringUtils.isEmpty(mrName)) {
			return null;
		}
		IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
		MeetingRoom mr = mrBo.getMeetingRoomByName(mrName);
		if (mr != null) {
			return StringUtil.message(this.duplMsg);
		}
		return null;
	}

	/* 置为或撤销可用状态 */
	public String convertStatus(String id, int status) {
		// Only non-empty ids with a status of 1 or below are applied; otherwise, or when no room
		// has that id, null comes back instead of succ.
		if (!StringUtils.isEmpty(id) && status <= 1) {
			IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
			MeetingRoom mr = mrBo.loadMeetingRoomById(id);

			if (null == mr) {
				return null;
			}
			mr.setMrIsEnable(status);
			mrBo.saveOrUpdateMeetingRoom(mr);

			return "succ";
		}
		return null;
	}

	/* 专用于更新会议室信息初始化 */
	public String mrUpdateInit() throws Exception {
		if (!"HR".equals(authorityCondition)) {
			this.addActionError("noauth");
			return this.SUCCESS;
		}
		if (null == mrBean) {
			mrBean = new MeetingRoom();
		}
		IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
		// Replaces the placeholder with the stored room; the blank bean only keeps getMrId from
		// failing.
		mrBean = mrBo.loadMeetingRoomById(mrBean.getMrId());
		return this.SUCCESS;
	}

	/* 专用于更新会议室信息 */
	public String mrUpdate() throws Exception {
		if (!"HR".equals(authorityCondition)) {
			this.addActionError("noauth");
			return this.INPUT;
		}
		if (null == mrBean) {
			mrBean = new MeetingRoom();
		}
		IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
		// On success {0} in the message is filled with the room name; on failure the error is
		// shown and the user stays on INPUT.
		if (mrBo.saveOrUpdateMeetingRoom(mrBean)) {
			this.addActionMessage(StringUtil.message(this.modifySuccMsg,
					mrBean.getMrName()));
			return this.SUCCESS;
		} else {
			this.addErrorInfo(this.modFailed);
			return this.INPUT;
		}
	}

	/* 会议室使用情况 */
	public String mrUseView() throws Exception {
		
		// Defaults to today so the date parsing below always has a value.
		if(StringUtils.isEmpty(yearMonthDay)){
			yearMonthDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		}
		
		//只按周查看
		if(dayOrWeek == 1){
			if(week == 0){
				dateList = this.getCurrWeek(dayOrWeek);
			}
			if(week == -1){
				dateList = this.getPreWeek();
			}else if(week == 1){
				dateList = this.getNextWeek();
			}
		}else{
			dateList = this.getCurrWeek(dayOrWeek);
		}
		if (null == mrBean) {
			mrBean = new MeetingRoom();
		}
		IMeetingRoomBo mrBo = (IMeetingRoomBo) this.getBean("mrBo");
		
		//全部可用的会议室
		mrList = mrBo.searchMeetingRoomList(1);
		IMeetingPlanBo mpBo = (IMeetingPlanBo) this.getBean("mpBo");
		Calendar calendar = DateUtil.parseDateTime(yearMonthDay);
		
		//获取当天的数据串
		Date mpByDayDate = calendar.getTime();
		// The selected day is passed as both bounds of the plan search.
		List<MeetingPlan> mpByDayList = mpBo.searchMpList(mpByDayDate, mpByDayDate);
		
		MeetingRoom mr = null;
		MeetingPlan mp = null;
		for(int i = 0 ; i < mrList.size();i++){
			mr = mrList.get(i);
			
			// Every room gets an entry, possibly empty, so the page finds a list for each room id
			// in hourMap.
			if(!hourMap.containsKey(mr.getMrId())){
				hourMap.put(mr.getMrId(), new ArrayList<String>());
			}
			if(!hourByWeekMap.containsKey(mr.getMrId())){
				hourByWeekMap.put(mr.getMrId(), new HashMap<String, List<Integer>>());
			}
			
			for(int j = 0; j < mpByDayList.size();j++){
				mp = mpByDayList.get(j);
				
				if(mr.getMrId().equals(mp.getMpMrId().getMrId())){
					String startHour = mp.getMpStartHour();
					String endHour = mp.getMpEndHour();
					
					// Times are split as H:mm; for example 09:30 becomes 9.5 and 11:00 becomes
					// 11.0.
					String[] sh = startHour.split(":");
					String[] eh = endHour.split(":");
					Float sHour = Float.parseFloat(sh[0]) + Float.parseFloat(sh[1])/60;
					Float eHour = Float.parseFloat(eh[0]) + Float.parseFloat(eh[1])/60;
					
					// 以半小时为单位记录占用时段
					while(sHour <= eHour){
						int h = sHour.intValue();
						String minute = ":00";
						if(sHour > h){
							minute = ":30";
						}
						if(mr.getMrId().equals(mp.getMpMrId().getMrId())){
							hourMap.get(mr.getMrId()).add(h+minute);
						}
						sHour+=0.5F;
					}
				}
			}
		}
		
		
		return this.SUCCESS;
	}
	
	/**
	 * 获取当前日期所在周的日期
	 */
	private List<String> getCurrWeek(int dayOrWeek){
		// With dayOrWeek 1 it also resets yearMonthDay to today; otherwise it starts from the
		// parsed yearMonthDay.
		Calendar c = Calendar.getInstance();
		//今天
		if(dayOrWeek == 1){
			yearMonthDay = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		}else{
			c.setTime(DateUtil.parseDate(yearMonthDay));
		}
		// Calendar.SUNDAY is 1, so this moves to the Sunday of the same week as the calendar's
		// first-day-of-week setting defines it; the loop then lists seven consecutive yyyy-MM-dd
		// dates.
		c.set(Calendar.DAY_OF_WEEK, 1);
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < 7; i++){
			list.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
			c.add(Calendar.DATE, 1);
		}
		return list;
	}
	
	/**
	 * 获取当前日期所在周的前周日期
	 */
	private List<String> getPreWeek(){
		Calendar c = Calendar.getInstance();
		c.setTime(DateUtil.parseDate(yearMonthDay));
		//前一周
		c.add(Calendar.DATE, -7);
		// Storing the shifted day lets repeated requests keep moving a week at a time from the
		// last shown week.
		yearMonthDay = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		
		c.set(Calendar.DAY_OF_WEEK, 1);
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < 7; i++){
			list.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
			c.add(Calendar.DATE, 1);
		}
		return list;
	}
	
	/**
	 * 获取当前日期所在周的后周日期
	 */
	private List<String> getNextWeek(){
		//当前时间
		Calendar c = Calendar.getInstance();
		c.setTime(DateUtil.parseDate(yearMonthDay));
		//后一周
		c.add(Calendar.DATE, 7);
		// Mirrors getPreWeek but goes seven days forward, and yearMonthDay moves with it.
		yearMonthDay = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		
		c.set(Calendar.DAY_OF_WEEK, 1);
		List<String> list = new ArrayList<String>();
		
		for(int i = 0; i < 7; i++){
			list.add(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
			c.add(Calendar.DATE, 1);
		}
		return list;
	}

	public MeetingRoom getMrBean() {
		return mrBean;
	}

	public void setMrBean(MeetingRoom mrBean) {
		this.mrBean = mrBean;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<MeetingRoom> getMrList() {
		return mrList;
	}

	public void setMrList(List<MeetingRoom> mrList) {
		this.mrList = mrList;
	}

	public String getYearMonthDay() {
		return yearMonthDay;
	}

	public void setYearMonthDay(String yearMonthDay) {
		this.yearMonthDay = yearMonthDay;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getDayOrWeek() {
		return dayOrWeek;
	}

	public void setDayOrWeek(int dayOrWeek) {
		this.dayOrWeek = dayOrWeek;
	}

	public List<String> getDateList() {
		return dateList;
	}

	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}

	public Map<String, List<String>> getHourMap() {
		return hourMap;
	}

	public void setHourMap(Map<String, List<String>> hourMap) {
		this.hourMap = hourMap;
	}

	public Map<String, Map<String, List<Integer>>> getHourByWeekMap() {
		return hourByWeekMap;
	}

	public void setHourByWeekMap(
			Map<String, Map<String, List<Integer>>> hourByWeekMap) {
		this.hourByWeekMap = hourByWeekMap;
	}

	public List<MeetingPlan> getMpList() {
		return mpList;
	}

	public void setMpList(List<MeetingPlan> mpList) {
		this.mpList = mpList;
	}

}
