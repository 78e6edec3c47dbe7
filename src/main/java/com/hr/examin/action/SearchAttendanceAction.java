/*
 * Counts, for one chosen date, how many active employees in each department are on shift during
 * each hour of that day. execute loads the matching employees and has AttendDailyHandler build
 * their daily records for the day before and the chosen day. It keeps the part of each record's
 * session text that lands on the chosen date and joins the parts per employee. It then fills
 * deptMap with per-hour counts and narrows the department list to departments that had sessions.
 */
package com.hr.examin.action;

import com.hr.base.BaseDownloadAction;
import com.hr.configuration.domain.Department;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.interfaces.IAttenddailyBO;
import com.hr.examin.shift.AttendDailyHandler;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

//查询最新的员工考勤信息
public class SearchAttendanceAction extends BaseDownloadAction{
	private static final long serialVersionUID = 1L;

	//部门筛选条件
	private List<Department> deptList= new ArrayList<Department>(); 
	
	/**
	 * Key is the department id, an underscore, and an hour from 0 to 23; the value is the number
	 * of employees with at least 30 minutes in that hour.
	 */
	private Map<String,Integer> deptMap = new HashMap<String, Integer>();
	
	/**
	 * Holds the search date as yyyy-MM-dd text and starts as today; getSearchDate parses it into a
	 * Date.
	 */
	private String defaultDate =DateUtil.formatDateToS(new Date(), "yyyy-MM-dd");
	
	//查询条件，部门
	private Department department;
	
	private Pager page = new Pager();
	
	private List<Employee> empList= new ArrayList<Employee>();
	
	public BigDecimal zero= new BigDecimal(0);
	
	public String execute() throws Exception {
		Date searchDate= getSearchDate();
		Date yesterday= DateUtil.dateAdd(searchDate, -1);
		// The previous day is included so that a shift starting yesterday and running past
		// midnight still counts toward the search date.
		Date[] dateArr= {yesterday, searchDate};
		
		empList= searchEmp(searchDate);
		
		AttendDailyHandler handler= new AttendDailyHandler();
		List<AttendDailyMemory> records= handler.generateRecords(dateArr, empList);
		
		Map<String,String> recordsMap= new HashMap<String, String>();
		for(AttendDailyMemory rec : records){
			String attdSession= rec.getNewAttdSession();
			if (attdSession==null) continue;
			// Yesterday's session is cut with the 0:00-24:00 window and then shifted onto the next
			// date, so its times line up with the search date.
			if(rec.getExaminDate().compareTo(yesterday)==0){ //取前一天跨入当日的部分
				attdSession= StringUtil.cutSegments(attdSession, "0:00-24:00");
				attdSession= ExaminDateUtil.adjSessionToNextDate(attdSession); //对应到次日的区间便于计算
			}
			else attdSession= StringUtil.cutSegments(attdSession, "24:00-48:00");
			// Empty cut results are skipped so an employee gets a map entry only when some session
			// time remains.
			if (StringUtils.isEmpty(attdSession)) continue; 
			// When both days contribute, the two session strings are joined by plain
			// concatenation.
			if(!recordsMap.containsKey(rec.getEmpId())){
				recordsMap.put(rec.getEmpId(), attdSession);
			}
			else recordsMap.put(rec.getEmpId(), recordsMap.get(rec.getEmpId())+ attdSession);
		}
		
		Set<String> deptSet= new HashSet<String>();
		for(Employee emp : empList){
			String attdSession= recordsMap.get(emp.getId());
			if (attdSession==null) continue;
			// Each pass checks one hourly slot, from i:00 to (i+1):00 on the search date.
			for (int i=0;i<24; i++){
				Date checkDateTimeStart= DateUtil.parseDateTimeToD(searchDate, i, 0, 0);
				Date checkDateTimeEnd= DateUtil.parseDateTimeToD(searchDate, i+1, 0, 0);
				int minutes= ExaminDateUtil.minutesInShift(checkDateTimeStart, checkDateTimeEnd, searchDate, attdSession);
				// For example, if 45 minutes of the 9:00-10:00 slot are in the session for an
				// employee of department D1, the count under "D1_9" goes up by one.
				if (minutes>=30){
					String deptKey= emp.getEmpDeptNo().getId() + "_" + i;
					if(!deptMap.containsKey(deptKey)){
						deptMap.put(deptKey, 1);
					}
					else deptMap.put(deptKey, 1+ deptMap.get(deptKey));
				}
			}
			// Only departments of employees who had remaining session time are collected here.
			deptSet.add(emp.getEmpDeptNo().getId());
		}
		
		//deptList 显示为考勤记录出现的部门
		List<Department> showDeptList= new ArrayList<Department>();
		// The drill-down list of departments is filtered in place, keeping only the departments
		// collected above.
		deptList= getDrillDown("Department");
		for (Department dept: deptList) {
			if (deptSet.contains(dept.getId())) showDeptList.add(dept);
		}
		deptList= showDeptList;
		
		return SUCCESS;
	}

	/**
	 * Selects employees with status 1 who joined on or before the search date, applies the
	 * department filter, adds the subordinate filter when authorityCondition is "SUB", and runs
	 * the query through the attenddailyBO bean.
	 */
	private List<Employee> searchEmp(Date searchDate) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class, "emp");
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		dc.add(Restrictions.le(Employee.PROP_EMP_JOIN_DATE, searchDate));
		
		//部门查询条件
		BaseCrit.addDeptDC(dc, Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO, 1, department);
		
		if ("SUB".equals(authorityCondition)){	//按下属进行筛选
			addSubDC(dc, "emp", 4, getCurrentPosArray());
		}
		
		IAttenddailyBO attenddailyBO= (IAttenddailyBO) getBean("attenddailyBO");

		return attenddailyBO.searchEmployee(dc);
	}

	public List<Department> getDeptList() {
		return deptList;
	}

	public void setDeptList(List<Department> deptList) {
		this.deptList = deptList;
	}

	public String getDefaultDate() {
		return defaultDate;
	}

	public Date getSearchDate() {
		return DateUtil.parseDate(getDefaultDate());
	}
	
	public void setDefaultDate(String defaultDate) {
		this.defaultDate = defaultDate;
	}
	
	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public Department getDepartment() {
		return department;
	}

	public void setDepartment(Department department) {
		this.department = department;
	}

	public List<Employee> getEmpList() {
		return empList;
	}

	public void setEmpList(List<Employee> empList) {
		this.empList = empList;
	}

	public BigDecimal getZero() {
		return zero;
	}

	public void setZero(BigDecimal zero) {
		this.zero = zero;
	}

	public Map<String, Integer> getDeptMap() {
		return deptMap;
	}

	public void setDeptMap(Map<String, Integer> deptMap) {
		this.deptMap = deptMap;
	}

}
