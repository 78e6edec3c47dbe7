/*
 * Builds daily attendance results for each employee and date from shift assignments, raw card
 * punches, approved leave requests and overtime requests, and separately works out the actual
 * hours of a single overtime request. generateRecords loads the four data sets through Spring
 * beans into maps, then calcRecords walks every date and employee and runs a fixed chain of steps
 * that each fill fields on one AttendDailyMemory. The chain depends on order: the shift session is
 * cut by leave, then extended by overtime, and punches are filtered before on and off times are
 * read. Duty times must be set before absences are computed. generateOrDate reuses the same steps
 * but reads the employee and request from the or field, so setOr must be called first.
 */
package com.hr.examin.shift;

import com.hr.base.BaseAction;
import com.hr.base.Constants;
import com.hr.base.Status;
import com.hr.examin.action.beans.Minutes;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.interfaces.IAttdoriginaldataBO;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.ILeaverequestBO;
import com.hr.examin.bo.interfaces.IOvertimerequestBo;
import com.hr.examin.domain.Attdoriginaldata;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.StopWatch;
import org.hibernate.criterion.DetachedCriteria;
import org.springframework.util.CollectionUtils;

public class AttendDailyHandler {
	
	/**
	 * Comment templates; the first two get the remaining punch count filled into {0} through
	 * StringUtil.message in getCardExceptions.
	 */
	private String msgNoShift = "无班次，刷卡{0}次";
	private String msgAllLR = "全天请假，刷卡{0}次";
	private String msgAbsent = "未刷卡，缺勤";
	private String msgNoClockOn = "上班忘记刷卡";
	private String msgNoPunchOut = "下班忘记刷卡";
	
	/**
	 * Short tags: the overtime tag also serves as the shift name when a day has only an overtime
	 * session, and the late, early and absent tags are written into comments by calcAbsents.
	 */
	private String msgStrOver = "加班";
	private String msgStrLate = "迟到";
	private String msgStrEarly = "早退";
	private String msgStrAbsent = "缺勤";
	
	/**
	 * Read once when the handler is created, so every batch run on one instance sees the
	 * configuration as it was then; generateOrDate and reCalcOrDate fetch their own copy.
	 */
	Map<String, String> sysMap = DatabaseSysConfigManager.getInstance().getProperties();
	public BigDecimal zero = new BigDecimal(0);
	
	/**
	 * Display color given to any record whose comments flag a punch or absence problem.
	 */
	public String unnomalColor = "#FF0000";
	
	// 主要是加班单功能使用的属性
	private Overtimerequest or;

	/**
	 * 生成每个员工每天的考勤记录
	 * 
	 * 1. 初始化ES数据 2. 初始化AOD数据 3. 初始化LR和OR数据 4. 计算考勤结果
	 * 
	 * @param dates
	 *            统计开始日期和结束日期
	 * @param empList
	 * @return
	 */
	public List<AttendDailyMemory> generateRecords(Date[] dates,
			List<Employee> empList) {

		// A null or empty list returns an empty result before the date array or any data source is
		// touched.
		if (CollectionUtils.isEmpty(empList)) {
			return new ArrayList<AttendDailyMemory>();
		}
		// dates needs at least two entries: index 0 is the first day and index 1 the last, and
		// calcRecords includes both.
		Date startDate = dates[0];
		Date endDate = dates[1];
		// The id array feeds the leave and overtime queries, while the map lets initAODData drop
		// punches of employees outside this run.
		String[] empIds = new String[empList.size()];
		Map<String, Employee> empMap = new HashMap<String, Employee>();
		for (int i = 0; i < empList.size(); i++) {
			Employee emp = empList.get(i);
			empIds[i] = emp.getId();
			empMap.put(emp.getId(), emp);
		}
		
		// Each phase is timed and printed to standard output; reset is needed between phases
		// because a stopped StopWatch cannot be started again without it.
		StopWatch stopWatch = new StopWatch();
		// 1 初始化班次数据
		stopWatch.start();
		Map<String, Attendshift> esMap = this.initESData(startDate, endDate, empList);
		stopWatch.stop();
		System.out.println("initESData = "+ stopWatch.getTime());
		stopWatch.reset();
		// 2 初始化AOD数据
		stopWatch.start();
		Map<String, List<Attdoriginaldata>> aodMap = this.initAODData(startDate,
				endDate, empMap);
		stopWatch.stop();
		System.out.println("initAODData = "+ stopWatch.getTime());
		stopWatch.reset();
		// 3 初始化LR和OR数据
		stopWatch.start();
		// The batch path queries requests in the PROCESSED statuses, while generateOrDate uses
		// PROCESS_VALID.
		Map<String, List<Leaverequest>> lrMap = this.initLRData(startDate,
				endDate, Status.PROCESSED, empIds);
		Map<String, List<Overtimerequest>> orMap = this.initORData(startDate,
				endDate, Status.PROCESSED, empIds);
		stopWatch.stop();
		System.out.println("initLRORData = "+ stopWatch.getTime());
		stopWatch.reset();
		// 4 计算每个人每天的考勤结果
		stopWatch.start();
		List<AttendDailyMemory> records = this.calcRecords(startDate, endDate,
				empList, esMap, aodMap, lrMap, orMap);
		stopWatch.stop();
		System.out.println("calcRecords = "+ stopWatch.getTime());
		
		// 5 在这里执行二次开发的代码
		BaseAction.execUserExitStatic("userExit_EX_005", "com.hr.custom.Wisstk", records);
		
		// The list returned here may already have been changed by the user exit hook invoked just
		// before.
		return records;
	}

	/**
	 * 为加班单设计的接口：排加班单时自动计算实际加班时间
	 * @param date 加班日期
	 * @return
	 */
	public String generateOrDate(Date date) {
		// Reads the or field, so setOr must have been called; with it unset this line throws a
		// NullPointerException.
		String empId = or.getOrEmpNo().getId();
		Set<String> empIds = new HashSet<String>();
		empIds.add(empId);
		// 1 初始化班次数据
		IEmployeeBo empBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		BaseCrit.addDC(dc, Employee.PROP_ID, "eq", new String[] { empId });
		List<Employee> empList = empBo.findByCriteria(dc);
		IEmpshiftBo empshiftBo = (IEmpshiftBo) SpringBeanFactory.getBean("empshiftBO");
		// Shift data for this single day is only used to work out the punch query window below.
		Map<String, Attendshift> existShiftMap = empshiftBo.provideEmpShiftData(empList, date, date);
		// 2 初始化OR数据
		IOvertimerequestBo or_BO = (IOvertimerequestBo) SpringBeanFactory.getBean("overtimerequestBO");
		Map<String, List<Overtimerequest>> empOrMap = or_BO.provideOvertimeRequestData(date, date, empIds);
		// 3 初始化AOD数据
		Map<String, String> sysMap = DatabaseSysConfigManager.getInstance().getProperties();
		// Both keys must hold integer text; a missing key makes Integer.parseInt throw
		// NumberFormatException.
		int startMinute = Integer.parseInt(sysMap.get("sys.shift.start.minute"));
		int endMinute = Integer.parseInt(sysMap.get("sys.shift.end.minute"));
		IAttdoriginaldataBO attdoriginaldataBO = (IAttdoriginaldataBO) SpringBeanFactory.getBean("attdoriginaldataBO");
		// getNewAsTimes widens the query window around the shift and overtime times, and the
		// punches are fetched as one flat list for this employee rather than grouped by day as in
		// initAODData.
		Date[] newAsTimes = attdoriginaldataBO.getNewAsTimes(date, empId, existShiftMap, empOrMap, startMinute, endMinute);
		List<Attdoriginaldata> aodList = attdoriginaldataBO.getAodTimeList(newAsTimes[0], newAsTimes[1], empIds);
		// 4 初始化LR数据
		ILeaverequestBO lrBo = (ILeaverequestBO) SpringBeanFactory.getBean("leaverequestBO");
		List<Leaverequest> lrList = lrBo.getProcessedLRs(date, date, Status.PROCESS_VALID, empId);
		// 5 初始化OR数据		
		IOvertimerequestBo orBO = (IOvertimerequestBo) SpringBeanFactory.getBean("overtimerequestBO");
		List<Overtimerequest> orList = orBO.getProcessedORs(date, date, Status.PROCESS_VALID, empId);
		// 计算加班流程
		Attendshift as = empshiftBo.getESByDateAccurate(or.getOrEmpNo(), date);
		String info = this.calcOrRecord(date, as, aodList, lrList, orList);
		return info;
	}

	// 查询班次数据
	private Map<String, Attendshift> initESData(Date start, Date end,
			List<Employee> empList) {
		
		// The returned map is looked up in calcRecords by employee id followed by the formatted
		// date.
		IEmpshiftBo empshiftBo = (IEmpshiftBo) SpringBeanFactory.getBean("empshiftBO");
		Map<String, Attendshift> existShiftMap = empshiftBo.provideEmpShiftData(empList, start, end);
		return existShiftMap;
	}

	/**
	 * Groups punches per employee and attendance day and keeps each group sorted by card time
	 * through insertion: a new punch goes before the first existing punch with a later time, else
	 * at the end. For a group holding 08:00 and 18:00, a 12:00 punch lands at index 1. A punch
	 * with the same time as an existing one goes after it, because before() is false for equal
	 * times.
	 */
	private Map<String, List<Attdoriginaldata>> initAODData(Date startDate,
			Date endDate, Map<String, Employee> empMap) {

		// 根据起始和结束日期 查询原始刷卡记录
		IAttdoriginaldataBO attdoriginaldataBO = (IAttdoriginaldataBO) SpringBeanFactory
				.getBean("attdoriginaldataBO");
		List<Attdoriginaldata> aodList = attdoriginaldataBO.getAodList(
				startDate, endDate, empMap.keySet());

		// 以员工号＋考勤日期 为KEY
		Map<String, List<Attdoriginaldata>> origEmpDateMap = new HashMap<String, List<Attdoriginaldata>>();
		String key = null;
		List<Attdoriginaldata> tempList = null;
		for (Attdoriginaldata aod : aodList) {

			if (!empMap.containsKey(aod.getAttdEmp().getId())) {
				continue;
			}

			// The key uses the attendance date of the punch, not its card time, so a punch after
			// midnight still lands in the day it was booked to.
			key = aod.getAttdEmp().getId()
					+ DateUtil.formatDate(aod.getAodAttdDate());
			tempList = origEmpDateMap.get(key);
			if (tempList == null) {
				tempList = new ArrayList<Attdoriginaldata>();
				tempList.add(aod);
				origEmpDateMap.put(key, tempList);
			} else {
				// 按员工号+考勤日期分组时，排成刷卡时间的正序
				boolean isLastAod = true;
				for (int i = 0; i < tempList.size(); i++) {
					Attdoriginaldata temp = tempList.get(i);
					if (aod.getAodCardTime().before(temp.getAodCardTime())) {
						tempList.add(i, aod);
						isLastAod = false;
						break;
					}
				}
				if (isLastAod) {
					tempList.add(aod);
				}
			}
		}
		return origEmpDateMap;
	}

	/**
	 * Leave requests are grouped by employee id only, because a request can cover several days;
	 * later steps pass the examined date to ExaminDateUtil to take only that day's part.
	 */
	private Map<String, List<Leaverequest>> initLRData(Date startDate,
			Date endDate, Integer[] statusArr, String... empIds) {

		// 根据结算起始和结束日期 查询已审核的请假单
		ILeaverequestBO lrBo = (ILeaverequestBO) SpringBeanFactory
				.getBean("leaverequestBO");
		List<Leaverequest> lrList = lrBo.getProcessedLRs(startDate, endDate,
				statusArr, empIds);

		// 以员工号 为KEY 按员工号分组
		Map<String, List<Leaverequest>> empLrMap = new HashMap<String, List<Leaverequest>>();
		List<Leaverequest> tempLrList = null;
		for (Leaverequest lr : lrList) {

			// Marks each request with whether its leave type is applied by whole days before it is
			// grouped.
			lr.setApplyLRByDay(ExaminDateUtil.applyLRByDay(lr.getLrLtNo()));

			tempLrList = empLrMap.get(lr.getLrEmpNo().getId());
			if (tempLrList == null) {
				tempLrList = new ArrayList<Leaverequest>();
				empLrMap.put(lr.getLrEmpNo().getId(), tempLrList);
			}
			tempLrList.add(lr);
		}

		return empLrMap;
	}

	/**
	 * Groups overtime requests by employee id plus formatted shift date, the same key form
	 * calcRecords uses for shifts and punches.
	 */
	private Map<String, List<Overtimerequest>> initORData(Date startDate,
			Date endDate, Integer[] statusArr, String... empIds) {

		// 根据结算起始和结束日期 查询已审核的加班单
		IOvertimerequestBo orBO = (IOvertimerequestBo) SpringBeanFactory.getBean("overtimerequestBO");
		List<Overtimerequest> orList = orBO.getProcessedORs(startDate, endDate, statusArr, empIds);

		// 以员工号＋考勤日期 为KEY 是list
		Map<String, List<Overtimerequest>> empOrMap = new HashMap<String, List<Overtimerequest>>();
		List<Overtimerequest> tempOrList = null;
		// The loop variable shadows the or field; the field is not read or changed here.
		for (Overtimerequest or : orList) {

			String key = or.getOrEmpNo().getId()
					+ DateUtil.formatDate(or.getOrShiftDate());
			tempOrList = empOrMap.get(key);
			if (tempOrList == null) {
				tempOrList = new ArrayList<Overtimerequest>();
				empOrMap.put(key, tempOrList);
			}
			tempOrList.add(or);
		}
		return empOrMap;
	}

	/**
	 * Dates form the outer loop and employees the inner one, so the result is ordered by date
	 * first, then in the order of empList.
	 */
	private List<AttendDailyMemory> calcRecords(Date start, Date end,
			List<Employee> empList, 
			Map<String, Attendshift> esMap,
			Map<String, List<Attdoriginaldata>> aodMap,
			Map<String, List<Leaverequest>> lrMap, 
			Map<String, List<Overtimerequest>> orMap) {

		List<AttendDailyMemory> dataList = new ArrayList<AttendDailyMemory>();

		// The end date is included: a run from the 1st to the 3rd produces up to three records per
		// employee.
		for (Date iDate = start; iDate.compareTo(end) <= 0; iDate = DateUtil
				.dateAdd(iDate, 1)) {
			for (Employee emp : empList) {
				
				// An employee is skipped before the join date. With status 1 that is the only
				// limit; with any other status the day is also skipped when there is no terminate
				// date or the day is after it.
				if (iDate.before(emp.getEmpJoinDate())
						|| (emp.getEmpStatus().intValue() != 1 && (emp
								.getEmpTerminateDate() == null || iDate
								.after(emp.getEmpTerminateDate())))) {
					continue;
				}

				AttendDailyMemory bean = new AttendDailyMemory();
				// 1 人
				bean.setEmpObj(emp);
				bean.setEmpName(emp.getEmpName());
				bean.setEmpDistinctNo(emp.getEmpDistinctNo());
				bean.setEmpId(emp.getId());
				bean.setExaminDate(iDate);

				String key = emp.getId() + DateUtil.formatDate(iDate);

				Attendshift as = esMap.get(key);
				List<Attdoriginaldata> aodList = aodMap.get(key);
				// Leave is looked up by employee id alone, unlike the other three maps, which are
				// keyed by employee and date.
				List<Leaverequest> lrList = lrMap.get(bean.getEmpId());
				List<Overtimerequest> orList = orMap.get(key);
				
				// 考勤逻辑
				String newAs = as != null ? as.getAttsSession() : null;
				// 请假时换成 新班次
				String newAsLR = getNewAsLR(bean.getExaminDate(), newAs, lrList);
				// 加/调休 时增加 新班次
				String newAsOR = getNewAsOR(bean.getExaminDate(), newAsLR, orList);

				// 剩余弹性时间 0:不是弹性   非0:是弹性
				int elasticMins = this.getRemainElasticMins(bean.getExaminDate(), as, lrList);
				// 请假计算
				getDailyLeaves(bean, as, lrList);
				// 加班计算
				getDailyOrHours(bean, orList);

				// The shift name comes from the assigned shift; a day with only an overtime
				// session gets the overtime tag, and a day with neither keeps no name.
				if (as != null) {
					bean.setShiftName(as.getAttsName());
				} else if (!StringUtils.isEmpty(newAsOR)) {
					bean.setShiftName(msgStrOver);
				}
				// Removes out-of-window and repeated punches from the list in place, so the shared
				// aodMap list changes too; this must run before on and off times and punch
				// exceptions read the list.
				deleteInvalidRec(bean.getExaminDate(), newAs, newAsOR, elasticMins, aodList);
				getOnOffDutyTime(bean, newAsOR, aodList); // 实际的流程 用 新班次时使用
				getCardExceptions(bean, newAs, newAsOR, elasticMins, aodList);
				// 统计首末两条刷卡中的补卡次数
				getPatchCardTimes(bean, aodList);
				// getDutyTimes sets ought hours and actual work minutes, which calcAbsents reads
				// right after, so these two calls cannot swap.
				getDutyTimes(bean, as, newAsLR, newAsOR);
				calcAbsents(bean, as, newAsLR, newAsOR, elasticMins);
				// 初始化 AttdSession
				calcNewAttdSession(bean, newAsOR, elasticMins);
				
				dataList.add(bean);
			}
		}

		return dataList;
	}
	
	/**
	 * 处理加班单 计算实际的加班时间 (这里只处理1条).
	 * @param shiftDate
	 * @param as
	 * @param aodList
	 * @param lrList
	 * @param orList
	 * @return
	 */
	private String calcOrRecord(Date shiftDate, Attendshift as, List<Attdoriginaldata> aodList, List<Leaverequest> lrList, List<Overtimerequest> orList) {

		// A temporary record holding only the employee and date; it runs the same steps as
		// calcRecords up to getDutyTimes but skips punch exceptions, patch counts, absences and
		// the new session.
		AttendDailyMemory bean = new AttendDailyMemory();
		bean.setEmpObj(or.getOrEmpNo());
		bean.setExaminDate(shiftDate);

		// 考勤逻辑
		String newAs = as != null ? as.getAttsSession() : null;
		// 请假时换成 新班次
		String newAsLR = getNewAsLR(bean.getExaminDate(), newAs, lrList);
		// 加/调休 时增加 新班次
		String newAsOR = getNewAsOR(bean.getExaminDate(), newAsLR, orList);
		// 剩余弹性分钟 0:不是弹性   非0:是弹性
		int elasticMins = this.getRemainElasticMins(bean.getExaminDate(), as, lrList);
		// 请假计算
		getDailyLeaves(bean, as, lrList);
		// 加班计算
		getDailyOrHours(bean, orList);
		deleteInvalidRec(bean.getExaminDate(), newAs, newAsOR, elasticMins, aodList);
		getOnOffDutyTime(bean, newAsOR, aodList); // 实际的流程 用 新班次时使用
		getDutyTimes(bean, as, newAsLR, newAsOR);

		// Uses the or field as the request being recalculated, while orList holds every valid
		// request of that employee and day.
		String info = this.reCalcOrDate(or, bean, newAs, newAsLR, newAsOR, elasticMins, orList);

		return info;
	}

	// 弹性班次扣除请假占用后剩余的弹性分钟数
	private int getRemainElasticMins(Date shiftDate, Attendshift as, List<Leaverequest> lrList) {
		
		// Returns 0 for no shift or a non-elastic shift. Otherwise it starts from elastic hours
		// times 60 and subtracts the leave minutes falling in the elastic session: 1.5 elastic
		// hours give 90, and a leave covering 30 of those minutes leaves 60.
		if (as == null) return 0;

		if (!Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift())) return 0;
		
		String elasticSession = ExaminDateUtil.getElasticShift(as.getAttsSession(), as.getAttsElasticHour());
		
		Double remainElasticMins = as.getAttsElasticHour().doubleValue() * 60;
		
		if (CollectionUtils.isEmpty(lrList)) return remainElasticMins.intValue();
		
		for (Leaverequest lr : lrList) {
			
			// Subtraction stops once nothing remains, and a negative result is clamped to 0 below;
			// a fully used allowance is then treated downstream like a non-elastic shift.
			if (elasticSession!=null && remainElasticMins > 0) {
				remainElasticMins -= ExaminDateUtil.minutesInShift(lr
						.getLrStartDate(), lr.getLrEndDate(), shiftDate,
						elasticSession, zero);
			}
		}
		if (remainElasticMins <= 0) {
			return 0;
		} else {
			return remainElasticMins.intValue();
		}
	}

	/**
	 * For each leave, daysInShift returns an array where a zero at index 0 means the leave does
	 * not touch this day, index 1 holds hours and index 2 days. Amounts are summed per special
	 * category in the hours and days maps; category 8 also goes to travel totals, 9 to out totals,
	 * and any other category to the leave totals and to the maps keyed by leave type number.
	 */
	public static void getDailyLeaves(AttendDailyMemory bean, Attendshift as,
			List<Leaverequest> lrList) {

		if (as == null) return;

		if (CollectionUtils.isEmpty(lrList)) return;
		
		BigDecimal zero = new BigDecimal(0);
		
		BigDecimal totalMins = zero;
		
		BigDecimal totalHours = zero;
		BigDecimal totalDays = zero;
		
		for (Leaverequest lr : lrList) {
			
			// 以小时 以天 为单位的数据  
			double[] hourAndDay = ExaminDateUtil.daysInShift(lr
					.getLrStartDate(), lr.getLrEndDate(), bean
					.getExaminDate(), as);
			// Leaves that do not overlap this day add nothing to any map.
			if (hourAndDay[0] == 0) continue;
			
			BigDecimal hours = BigDecimal.valueOf(hourAndDay[1]);
			BigDecimal days = BigDecimal.valueOf(hourAndDay[2]);
			
			Integer key = lr.getLrLtNo().getLtSpecialCat();
			if (bean.getLeaveHoursMap().containsKey(key)) {
				bean.getLeaveHoursMap().put(
						key, ((BigDecimal) bean.getLeaveHoursMap().get(key)).add(
										hours));
			} else {
				bean.getLeaveHoursMap().put(key, hours);
			}
			if (bean.getLeaveDaysMap().containsKey(key)) {
				bean.getLeaveDaysMap().put(
						key, ((BigDecimal) bean.getLeaveDaysMap().get(key)).add(
										days));
			} else {
				bean.getLeaveDaysMap().put(key, days);
			}
			// 8:出差 9:外出
			if (key.intValue() == 8) {
				bean.setWorkTravelHours(bean.getWorkTravelHours()
						.add(hours));
				bean.setWorkTravelDays(bean.getWorkTravelDays()
						.add(days));
			} else if (key.intValue() == 9) {
				bean.setOutHours(bean.getOutHours().add(hours));
				bean.setOutDays(bean.getOutDays().add(days));
			} else {
				totalHours = totalHours.add(hours);
				totalDays = totalDays.add(days);
				String key1 = lr.getLrLtNo().getLtNo();
				if (bean.getLeaveHoursMap1().containsKey(key1)) {
					bean.getLeaveHoursMap1().put(key1, ((BigDecimal) bean.getLeaveHoursMap1().get(key1)).add(hours));
				} else {
					bean.getLeaveHoursMap1().put(key1, hours);
				}
				if (bean.getLeaveDaysMap1().containsKey(key1)) {
					bean.getLeaveDaysMap1().put(key1, ((BigDecimal) bean.getLeaveDaysMap1().get(key1)).add(days));
				} else {
					bean.getLeaveDaysMap1().put(key1, days);
				}
			}
		}
		// leaveHours holds only categories other than 8 and 9, so travel and out time are kept
		// apart from it.
		bean.setLeaveHours(totalHours);
		
		// totalDays 与 应计 相比 
		BigDecimal workingDays = BigDecimal.valueOf(ExaminDateUtil.getWorkingDays(as.getAttsSessionDay()));
		// Leave days are capped at the shift's working days and the excess is taken first from out
		// days, then from the category map entries in its iteration order. Example: working days
		// 1, leave days 1.5, out days 0.2 gives leave days 1, a remainder of 0.5, out days 0, then
		// 0.3 removed from the category entries.
		if(totalDays.compareTo(workingDays) <= 0){
			bean.setLeaveDays(totalDays);
		}else{
			bean.setLeaveDays(workingDays);
			BigDecimal remainDays = totalDays.subtract(workingDays);
			// 如果有外出时长，则除去该时长
			if(bean.getOutDays().compareTo(remainDays) >= 0){
				bean.setOutDays(bean.getOutDays().subtract(remainDays));
				// When out days absorb the whole excess, the category maps are left unchanged.
				return;
			}else{
				remainDays = remainDays.subtract(bean.getOutDays());
				bean.setOutDays(zero);
			}
			// 如果仍还有剩余   则从其他类型假中减去
			Iterator<Integer> leaveTypeNo = bean.getLeaveDaysMap().keySet().iterator();
			while (leaveTypeNo.hasNext()) {
				Integer typeNo = leaveTypeNo.next();
				BigDecimal valueDays = (BigDecimal) bean.getLeaveDaysMap().get(typeNo);
				if(valueDays.compareTo(remainDays) >= 0){
					bean.getLeaveDaysMap().put(typeNo, valueDays.subtract(remainDays));
					break;
				}else{
					remainDays = remainDays.subtract(valueDays);
					bean.getLeaveDaysMap().put(typeNo, zero);
				}
			}
		}
	}
	
	// 从班次中切除各请假单占用的时段
	private String getNewAsLR(Date shiftDate, String newAs,
			List<Leaverequest> lrList) {

		// Each leave cuts its period out of the session produced by the previous cut, so the
		// result is the shift with every leave removed; no shift stays null and no leave returns
		// the session unchanged.
		if (newAs == null) return null;

		if (CollectionUtils.isEmpty(lrList)) return newAs;
		
		for (Leaverequest lr : lrList) {
			newAs = ExaminDateUtil.getSessionCut(shiftDate, lr.getLrStartDate(), lr
					.getLrEndDate(), newAs);
		}
		return newAs;
	}

	/**
	 * Sums the hours of requests whose shift date equals the examined day into a total and per
	 * overtime type. Requests whose getOrTiaoxiuHours is null are also summed into the second
	 * total and second map.
	 */
	private void getDailyOrHours(AttendDailyMemory bean,
			List<Overtimerequest> orList) {

		if (CollectionUtils.isEmpty(orList)) {
			return;
		}
		
		BigDecimal orHours = zero;
		BigDecimal or1Hours = zero;
		
		for (Iterator<Overtimerequest> iterator = orList.iterator(); iterator.hasNext();) {
			Overtimerequest or = (Overtimerequest) iterator.next();
			Date orDate = or.getOrShiftDate();
			// Date.equals compares exact millisecond values, so shift date and examined date must
			// match including any time part.
			if(orDate.equals(bean.getExaminDate())){
				orHours = orHours.add(or.getOrTotalHours());
				if(null == or.getOrTiaoxiuHours()){
					or1Hours = or1Hours.add(or.getOrTotalHours());	
				}
				String key = or.getOrOtNo().getOtType();
				
				if (bean.getOrHoursMap().containsKey(key)) {
					bean.getOrHoursMap().put(key,((BigDecimal) bean.getOrHoursMap().get(key)).add(or.getOrTotalHours()));
					
				} else {
					bean.getOrHoursMap().put(key, or.getOrTotalHours());
				}
				if (null == or.getOrTiaoxiuHours()) {
					if (bean.getOr1HoursMap().containsKey(key)) {
						bean.getOr1HoursMap().put(key,((BigDecimal) bean.getOr1HoursMap().get(key)).add(or.getOrTotalHours()));
					} else {
						bean.getOr1HoursMap().put(key, or.getOrTotalHours());
					}
				}
			}
		}
		bean.setOvertimeHours(orHours);
		bean.setOvertime1Hours(or1Hours);
	}

	/**
	 * 加班调休班制重新 组装
	 * @param shiftDate
	 * @param newAs
	 * @param orList
	 * @return
	 */
	private String getNewAsOR(Date shiftDate, String newAs,	List<Overtimerequest> orList) {
		return ExaminDateUtil.getNewAsWithOR(newAs, shiftDate, orList);
	}

	// 统计首末两条刷卡中补卡(状态为1)的次数
	private void getPatchCardTimes(AttendDailyMemory bean, List<Attdoriginaldata> aodList) {

		// Needs at least two punches; only the first and last are checked for status 1, so the
		// count is 0, 1 or 2, and with fewer punches the field is not set.
		if (aodList != null && aodList.size() > 1) {

			int times = 0;
			if (aodList.get(0).getAodStatus().intValue() == 1) {
				times ++;
			}
			if (aodList.get(aodList.size()-1).getAodStatus().intValue() == 1) {
				times ++;
			}

			bean.setAttdPatchCardTimes(new BigDecimal(times));
		}
	}

	// 根据刷卡记录(自由班制则根据班次)确定实际上下班时间
	private void getOnOffDutyTime(AttendDailyMemory bean, String newAs, List<Attdoriginaldata> aodList) {

		// Shift type 0 takes on and off times from the session start and end, whatever was
		// punched. Otherwise two or more punches give the first and last card times; the batch
		// path relies on the ascending order from initAODData.
		int clockTimes = 0;
		if (aodList != null) {
			clockTimes = aodList.size();
		}
		
		if (bean.getEmpObj().getEmpShiftType()
				.intValue() == 0) {

			if (!StringUtils.isEmpty(newAs)) {
				
				Date[] dutyTimes = ExaminDateUtil.getShiftArr(bean.getExaminDate(), newAs);
				
				bean.setOnDutyTime(dutyTimes[0]);
				bean.setOffDutyTime(dutyTimes[1]);
			}
		}else if(clockTimes > 1){
			Date onDutyTime = aodList.get(0).getAodCardTime();
			Date offDutyTime = aodList.get(aodList.size() - 1).getAodCardTime();
			bean.setOnDutyTime(onDutyTime);
			bean.setOffDutyTime(offDutyTime);
		}else if (clockTimes == 1) {
			Date clockTime = aodList.get(0).getAodCardTime();
			if (StringUtils.isEmpty(newAs)) {
				bean.setOnDutyTime(clockTime);
			} else {
				Date[] dutyTimes = ExaminDateUtil.getShiftArr(bean.getExaminDate(), newAs);
				// A single punch counts as off duty when it lies nearer the session end. With
				// 09:00 to 18:00, a 17:00 punch is 8 hours from start and 1 from end, so it
				// becomes the off time with the missing clock-on comment. A 10:00 punch, or one
				// exactly midway, becomes the on time.
				if (clockTime.getTime() - dutyTimes[0].getTime() > dutyTimes[1]
						.getTime()
						- clockTime.getTime()) {
					bean.setOffDutyTime(clockTime);
					bean.setComments(msgNoClockOn);
				} else {
					bean.setOnDutyTime(clockTime);
					bean.setComments(msgNoPunchOut);
				}
				bean.setDisplayColor(unnomalColor);
			}
		}
	}

	/**
	 * Ought on and off times come from the overtime-extended session, while ought hours come from
	 * the assigned shift alone and are zero without one. Ought days are the shift's working days
	 * only when those hours are positive.
	 */
	private void getDutyTimes(AttendDailyMemory bean, Attendshift as, String newAsLR,
			String newAsOR) {
		
		// 既无班次又无加班班次时 不计算
		if (as == null && StringUtils.isEmpty(newAsOR)) return;

		if(!StringUtils.isEmpty(newAsOR)){
			String[] shiftArr = ExaminDateUtil.getShiftArr(newAsOR, true);
			bean.setOughtOnDutyTime(shiftArr[0]);
			bean.setOughtOffDutyTime(shiftArr[1]);
		}

		BigDecimal attsWorkingHour = as == null ? zero : as.getAttsWorkingHour();
		String attsSessionDay = as == null ? null : as.getAttsSessionDay();
		
		// 0 这里应该计算本班制的应工作时长 + 日期 不是新班次的
		bean.setOughtDutyHours(attsWorkingHour);

		if (bean.getOughtDutyHours().compareTo(zero) > 0) {
			bean.setOughtDutyDays(BigDecimal.valueOf(ExaminDateUtil.getWorkingDays(attsSessionDay)));
		} else {
			bean.setOughtDutyDays(zero);
		}
		
		// 1 实际上班分钟数
		if (bean.getOnDutyTime() == null || bean.getOffDutyTime() == null) return;

		// 2 算法
		if (newAsLR == null) {
			// With no assigned shift, the leave-cut session is null, so the overtime session is
			// used to count work minutes.
			newAsLR = newAsOR;
		}
		// 2.1 上班和下班时间 交叉的工作时间就是实际分钟
		int workMinuts = getWorkMins(bean.getOnDutyTime(), bean.getOffDutyTime(), bean.getExaminDate(), newAsLR);

		// 3 是正常班制：实际工作的分钟
		bean.setActWorkMins(workMinuts);

		if (as != null
				&& Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift())) {

			// 4 是弹性班制：  实际加班的分钟
			int otMinuts = workMinuts - bean.getOughtDutyHours().multiply(BigDecimal.valueOf(60)).intValue();
			if (otMinuts > 0) {
				bean.setActOTMins(otMinuts);
			}
		}
	}

	private void getCardExceptions(AttendDailyMemory bean, String newAs,
			String newAsOR, int elasticMins, List<Attdoriginaldata> aodList) {

		// 自由班制不检查刷卡异常
		
		if (bean.getEmpObj().getEmpShiftType().intValue() == 0) {
			// The checks run in priority order, and each branch that matches returns, so only one
			// kind of punch message is set here.
			return;
		}

		int clockTimes = 0;
		
		if (aodList != null) {
			clockTimes = aodList.size();
		}

		// 1 弹性班制 并设置未刷卡异常
		if (elasticMins > 0) {
			if (clockTimes == 0) {
				bean.setComments(msgAbsent);
				bean.setDisplayColor(unnomalColor);
			}
			return;
		}

		// 2 不是弹性班制但有班次，无刷卡记录时设置未刷卡异常
		if (!StringUtils.isEmpty(newAsOR)) { 
			if (clockTimes == 0) {
				bean.setComments(msgAbsent);
				bean.setDisplayColor(unnomalColor);
			}
			return;
		}

		// 3 有刷卡数据但没班次，或者全天请假
		if (clockTimes > 0) {
			if (StringUtils.isEmpty(newAs)) {
				bean.setComments(StringUtil.message(msgNoShift, clockTimes));
			} else {
				bean.setComments(StringUtil.message(msgAllLR, clockTimes));
			}
			bean.setDisplayColor(unnomalColor);
		}
	}

	/**
	 * @param bean
	 * @param as
	 * @param newAsLR
	 * @param newAsOR
	 * @param elasticMins
	 */
	private void calcAbsents(AttendDailyMemory bean, Attendshift as, String newAsLR,
			String newAsOR, Integer elasticMins) {
		// 无班次时不计算缺勤
		if (as == null) return;
		// 无需考勤的班次(请假后无剩余时段且非弹性)
		if (StringUtils.isEmpty(newAsLR) && elasticMins.intValue() == 0) return;
		// 自由班制:无需考勤(缺勤数据为 0)
		if (bean.getEmpObj().getEmpShiftType().intValue() == 0) return;

		// 1 总请假时间
		BigDecimal totalLRHours = bean.getLeaveHours().add(bean.getOutHours()).add(bean.getWorkTravelHours());
		// 2
		BigDecimal totalLRDays = bean.getLeaveDays().add(bean.getOutDays()).add(bean.getWorkTravelDays());

		// 3 有刷卡记录 onDutyTime 和 offDutyTime 才有值(用机器数据生成的)
		if (bean.getOnDutyTime() != null && bean.getOffDutyTime() != null) {

			// Every minute count below comes from getWorkMins, which returns 0 when the first time
			// is not before the second, so arriving early or leaving late counts as 0 rather than
			// a negative.
			int lateMinuts = 0;
			int earlyMinuts = 0;
			int absentMinutes = 0;

			if (Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift())) {
				// 3.1 弹性班制 实际工作分钟不足 = 缺勤分钟
				// 迟到
				if (!StringUtils.isEmpty(newAsLR)) {
					Date[] shiftDT = ExaminDateUtil.getShiftArr(bean.getExaminDate(), newAsLR);
					Date oughtOnDutyTime = shiftDT[0];
					Date onDutyTime = bean.getOnDutyTime();
					// Elastic late minutes run from the start of the leave-cut session to the on
					// time; absent minutes are only the shortfall of actual work against ought
					// minutes less leave minutes.
					lateMinuts = getWorkMins(oughtOnDutyTime, onDutyTime, bean.getExaminDate(), newAsLR);
				}
				// 早退(工作时间不足)
				int workMinuts = bean.getActWorkMins();
				// 应工作分钟
				int oughtDutyMinutes = bean.getOughtDutyHours().multiply(BigDecimal.valueOf(60)).intValue();
				if (bean.getLeaveHours() != null) {
					// 请假分钟
					oughtDutyMinutes -= bean.getLeaveHours().multiply(BigDecimal.valueOf(60)).intValue();
				}
				// 应工作时间 - 实际工作时间
				if (oughtDutyMinutes > workMinuts) {
					// Example: ought 8 hours with 2 hours of leave gives 360; 300 minutes worked
					// makes 60 minutes early and absent.
					earlyMinuts = oughtDutyMinutes - workMinuts;
				}
				absentMinutes = earlyMinuts;
			} else {
				// 3.2 非弹性
				// 3.2.1 迟到分钟
				Date[] shiftDT = ExaminDateUtil.getShiftArr(bean.getExaminDate(), newAsLR);
				Date oughtOnDutyTime = shiftDT[0];
				Date onDutyTime = bean.getOnDutyTime();
				// Non-elastic: late runs from session start to on time and early from off time to
				// session end. With 09:00 to 18:00, in at 09:30 and out at 17:00, late is 30,
				// early 60 and absent 90.
				lateMinuts = getWorkMins(oughtOnDutyTime, onDutyTime, bean.getExaminDate(), newAsLR);
				// 3.2.2 早退分钟
				Date oughtOffDutyTime = shiftDT[1];
				Date offDutyTime = bean.getOffDutyTime();
				earlyMinuts = getWorkMins(offDutyTime, oughtOffDutyTime, bean.getExaminDate(), newAsLR);
				absentMinutes = lateMinuts + earlyMinuts;
			}
			

			// The threshold must be a positive integer in config; anything else falls back to 120.
			Integer absentConf = StringUtil.getDbConfInt(sysMap.get("sys.examin.absent.minute"), "^[1-9]\\d*$", 120);
			
			// 缺勤分钟数达到配置值(默认120分钟)则算缺勤
			if (absentMinutes >= absentConf.intValue()) {

				int stepMin = ExaminDateUtil.getStepMin(sysMap.get("sys.examin.exact.minute"));
				int absentMins4OneDay = (int) (bean.getOughtDutyHours().doubleValue() * 60);
				// Absent minutes are capped at one day's ought minutes, so 8 ought hours cap 600
				// minutes at 480 before rounding by the step to hours, then days.
				if (absentMinutes > absentMins4OneDay) {
					absentMinutes = absentMins4OneDay;
				}

				bean.setAbsentHours(ExaminDateUtil.convertMin2Hour(absentMinutes, stepMin, true));
				bean.setAbsentDays(ExaminDateUtil.convertHourToDay(bean.getAbsentHours(), as));

				bean.setComments(msgStrAbsent);
				bean.setDisplayColor(unnomalColor);

				// Once a day counts as absent, late and early are not recorded.
				return;
			}

			// 迟到
			Integer lateMinutes_b = new Integer(sysMap.get("sys.shift.late.minute").split(",")[0]);

			if (lateMinuts >= lateMinutes_b.intValue()) {
				bean.setLateMinutes(lateMinuts);
				// Appends the tag after any existing comment with a comma, or sets it alone when
				// the comment is empty.
				bean.setComments(bean.getComments() != null && bean.getComments().trim().length() > 0 ? (bean.getComments() + "," + msgStrLate) : msgStrLate);
				bean.setDisplayColor(unnomalColor);
			}

			// 早退
			Integer earlyleave_b = new Integer(sysMap.get("sys.shift.earlyleave.minute").split(",")[0]);
			if (earlyMinuts >= earlyleave_b.intValue()) {

				bean.setEarlyMinutes(earlyMinuts);
				bean.setComments(bean.getComments() != null && bean.getComments().trim().length() > 0 ? (bean.getComments() + "," + msgStrEarly) : msgStrEarly);
				bean.setDisplayColor(unnomalColor);
			}

		} else {
			// 无完整刷卡数据时 缺勤 = 应工作时长 - 请假、外出、出差时长
			bean.setAbsentHours(bean.getOughtDutyHours().subtract(totalLRHours));
			bean.setAbsentDays(bean.getOughtDutyDays().subtract(totalLRDays));
		}
	}

	/**
	 * Shift type 0 keeps the overtime-extended session as is; otherwise the session is cut to the
	 * punched on and off times, and is null without both.
	 */
	private void calcNewAttdSession(AttendDailyMemory bean, String newAsOR, Integer elasticMins) {
		// 自由班制则不用计算班次
		if (bean.getEmpObj().getEmpShiftType().intValue() == 0) {
			bean.setNewAttdSession(newAsOR);
			return;
		}
		if (bean.getOnDutyTime() != null && bean.getOffDutyTime() != null) {
			bean.setNewAttdSession(ExaminDateUtil.getSessionShort(bean.getExaminDate(), bean.getOnDutyTime(), bean.getOffDutyTime(), newAsOR));
		} else {
			// 无完整的上下班时间则不设实际考勤班次
			bean.setNewAttdSession(null);
		}
	}

	/**
	 * 某个时间段的实际上班分钟数
	 * @param onDutyTime
	 * @param offDutyTime
	 * @param shiftDate
	 * @param newAsLR 考虑了请假后的新班次数据
	 * @return
	 */
	private int getWorkMins(Date onDutyTime, Date offDutyTime, Date shiftDate, String newAsLR) {
		// Returns 0 when the start is not before the end, which makes early or on-time punches
		// yield no late or early minutes.
		if (onDutyTime.compareTo(offDutyTime) >= 0) {
        	return 0;
        }
		// 刷卡的上下班时间一段时间加起来，和班次进行比较
		String newAs = ExaminDateUtil.getOneShift(onDutyTime, offDutyTime, shiftDate);
        // 计算迟到 和 早退 是用实际班次时间 减去半天、时段请假的时间，
		String cutAs = ExaminDateUtil.getShiftSpaceArr(newAsLR); // 时段， 半天
		// The punched period is turned into a session, the half-day or time-slot leave gaps of the
		// leave-cut session are removed from it, and only minutes inside what remains are counted.
		newAs = StringUtil.cutSegments(newAs, cutAs);
		return ExaminDateUtil.minutesInShift(onDutyTime, offDutyTime, shiftDate, newAs, zero);
	}

	private void deleteInvalidRec(Date shiftDate, String newAs, String newAsOR,
			int elasticMins, List<Attdoriginaldata> aodList) {

		// Runs only with punches and either a session or remaining elastic minutes; it changes the
		// given list in place.
		if (CollectionUtils.isEmpty(aodList)) return;

		// 有班次或者是弹性班制时 才处理
		if (StringUtils.isEmpty(newAsOR) && elasticMins == 0) return;
		
		int startMinute = Integer.parseInt(sysMap.get("sys.shift.start.minute"));
		int endMinute = Integer.parseInt(sysMap.get("sys.shift.end.minute"));
		// For an elastic shift both offsets grow by the remaining elastic minutes, and the
		// assigned session stands in when there is no overtime session.
		if(elasticMins > 0){
			startMinute += elasticMins;
			endMinute += elasticMins;
			if(StringUtils.isEmpty(newAsOR)){
				newAsOR = newAs;
			}
		}

		Date[] dutyTimes = ExaminDateUtil.getShiftArrs(shiftDate, newAsOR, newAs);
		// Punches are kept only between the session start moved earlier by the start offset and
		// the session end moved later by the end offset; those outside are removed.
		Date onTime = DateUtil.dateTimeAdd(dutyTimes[0], -startMinute, 12);
		Date offTime = DateUtil.dateTimeAdd(dutyTimes[1], endMinute, 12);
		for (Iterator<Attdoriginaldata> iterator = aodList.iterator(); iterator.hasNext();) {
			Attdoriginaldata data = (Attdoriginaldata) iterator.next();
			if(data.getAodCardTime().getTime() < onTime.getTime() || offTime.getTime() < data.getAodCardTime().getTime()){
				iterator.remove();
			}
		}
		// 同一时间内的重复刷卡只保留前一次刷卡
		Long minutes = Long.parseLong(sysMap.get("sys.shift.cardrepeat.minute"));
		Date currentDate = null;
		Date currentDate1 = null;
		for (int i = 0; aodList != null && i < aodList.size(); i++) {
			Attdoriginaldata data = (Attdoriginaldata) aodList.get(i);
			currentDate = ((Attdoriginaldata) data).getAodCardTime();
			if (currentDate == null) {
				continue;
			}
			// For each kept punch, every other punch with a different id within the repeat window
			// is removed. With the list sorted ascending, punches at 08:00, 08:02 and 08:30 and a
			// 5-minute window keep 08:00 and 08:30.
			for (Iterator<Attdoriginaldata> iterator = aodList.iterator(); iterator.hasNext();) {
				Attdoriginaldata data1 = (Attdoriginaldata) iterator.next();
				if (data1 != null && data != null
						&& data1.getAodId().equals(data.getAodId())) {
					continue;
				}
				currentDate1 = data1.getAodCardTime();
				if (Math.abs(currentDate1.getTime()	- currentDate.getTime()) < minutes * 60l * 1000) {
					iterator.remove();
				}
			}
		}
	
	}
	
	/**
	 * 加班单逻辑:
	 * 1.没考勤记录时:不让排加班单
	 * 2.只有一次刷卡时:不让排加班单
	 * 3.有上下班刷卡时
	 * 3.1 无班次:非工作日最多加1次班,取刷卡时间段
	 * 3.2 有班次:工作日最多加2次班,上班前和下班后各最多1次
	 * 3.2.1 加班单在上班前:取最前面的刷卡时间到上班时间
	 * 3.2.2 加班单在下班后:取下班时间到最后的刷卡时间
	 */
	private String reCalcOrDate(Overtimerequest or, AttendDailyMemory bean, String newAs,
			String newAsLR, String newAsOR, int elasticMins, List<Overtimerequest> orList) {
		
		// Message templates: {0} takes the employee name and {1} the request number or request
		// count.
		String msgOrDateError = "{0}加班单{1}申请时间有误！";
		String msgNoAttdOriData = "{0}加班单{1}没有刷卡数据！";
		String msgOneAttdOriData = "{0}加班单{1}只刷了一次卡！";
		String msgOrCountErrWeekend = "{0}有{1}条加班单，非工作日只能加一次班！";
		String msgOrCountErrWeekday = "{0}有{1}条加班单，工作日只能加两次班！";
		String msgOrCountErrBefore = "{0}与加班单{1}冲突，上班前只能加一次班！";
		String msgOrCountErrAfter = "{0}与加班单{1}冲突，下班后只能加一次班！";
		
		
		Map<String, String> dbMap = DatabaseSysConfigManager.getInstance().getProperties();
		int stepMin = ExaminDateUtil.getStepMin(dbMap.get("sys.examin.exact.minute"));
		// The rounding step is stored on the request because setOrDates reads it from there.
		or.setStepMin(stepMin);
		
		// No on and off time gives the no-punch message; exactly one of them falls to the
		// single-punch message at the end.
		if(bean.getOnDutyTime() == null && bean.getOffDutyTime() == null){
			return StringUtil.message(msgNoAttdOriData, or.getOrEmpNo().getEmpName(), or.getOrNo());
		}else if(bean.getOnDutyTime() != null && bean.getOffDutyTime() != null){
			
			Date[] orDate1 = new Date[2];
			Date[] orDate2 = new Date[2];
			
			// A day counts as a working day when there is an assigned shift and some session
			// remains after leave; up to two requests are allowed, one before and one after the
			// shift.
			if(newAs != null && !StringUtils.isEmpty(newAsLR)){
				
				if(orList.size() > 2){
					return StringUtil.message(msgOrCountErrWeekday, or.getOrEmpNo().getEmpName(), orList.size());
				}
				
				Date[] shiftDT = ExaminDateUtil.getShiftArr(or.getOrShiftDate(), newAs);
				
				// With two requests, picks the other one and rejects the pair when both start
				// before the session start or both end after the session end.
				if(orList.size() == 2){
					Overtimerequest orTemp = orList.get(0);
					if(orTemp.getOrNo().equals(or.getOrNo())){
						orTemp = orList.get(1);
					}
					if(or.getOrStartDate().before(shiftDT[0]) 
							&& orTemp.getOrStartDate().before(shiftDT[0])){
						return StringUtil.message(msgOrCountErrBefore, or.getOrEmpNo().getEmpName(), or.getOrNo());
					}
					if(or.getOrEndDate().after(shiftDT[1]) && orTemp.getOrEndDate().after(shiftDT[1])){
						return StringUtil.message(msgOrCountErrAfter, or.getOrEmpNo().getEmpName(), or.getOrNo());
					}
				}
				
				if(or.getOrStartDate().before(shiftDT[0])){
					orDate1[0] = bean.getOnDutyTime();
					shiftDT = ExaminDateUtil.getShiftArr(or.getOrShiftDate(), newAsLR);
					if(elasticMins > 0){
						// For an elastic shift the overtime window starts at the on time and lasts
						// the rounded overtime minutes; if that runs past the leave-cut session
						// start, the window is moved to end at the on time instead.
						Integer otMins = Minutes.formatMinute(bean.getActOTMins(), stepMin, false);
						orDate1[1] = DateUtil.dateTimeAdd(orDate1[0], otMins, 12);
						if(shiftDT[0].compareTo(orDate1[1]) < 0){
							orDate1[1] = bean.getOnDutyTime();
							Date otStartDate = DateUtil.dateTimeAdd(bean.getOnDutyTime(), otMins * -1, 12);
							orDate1[0] = otStartDate;
						}
					}else{
						// Non-elastic: the window runs from the on time to the session start,
						// ending earlier if the request itself ends earlier.
						orDate1[1] = shiftDT[0];
						if(or.getOrEndDate().before(orDate1[1])){
							orDate1[1] = or.getOrEndDate();
						}
					}
					orDate2 = calcAttdOriMin(orDate1, or);
					String info = setOrDates(or, orDate1, orDate2);
					return info;
				}
				
				if(or.getOrEndDate().after(shiftDT[1])){
					shiftDT = ExaminDateUtil.getShiftArr(or.getOrShiftDate(), newAsLR);
					if(elasticMins > 0){
						Integer otMins = Minutes.formatMinute(bean.getActOTMins(), stepMin, false);
						orDate1[1] = bean.getOffDutyTime();
						orDate1[0] = DateUtil.dateTimeAdd(orDate1[1], otMins * -1, 12);
						if(shiftDT[1].compareTo(orDate1[0]) > 0){
							orDate1[0] = bean.getOffDutyTime();
							Date otEndDate = DateUtil.dateTimeAdd(bean.getOffDutyTime(), otMins, 12);
							orDate1[1] = otEndDate;
						}
					}else{
						// After the shift the window runs from the session end, or from the
						// request start when later, to the off time.
						orDate1[0] = shiftDT[1];
						if(or.getOrStartDate().after(orDate1[0])){
							orDate1[0] = or.getOrStartDate();
						}
						orDate1[1] = bean.getOffDutyTime();
					}
					orDate2 = calcAttdOriMin(orDate1, or);
					String info = setOrDates(or, orDate1, orDate2);
					return info;
				}
				
				// A request that neither starts before nor ends after the shift is rejected as a
				// wrong time.
				return StringUtil.message(msgOrDateError, or.getOrEmpNo().getEmpName(), or.getOrNo());
			}
			// On a non-working day only one request is allowed, and its window is the whole span
			// from on time to off time.
			if(orList.size() > 1){
				return StringUtil.message(msgOrCountErrWeekend, or.getOrEmpNo().getEmpName(), orList.size());
			}
			orDate1[0] = bean.getOnDutyTime();
			orDate1[1] = bean.getOffDutyTime();
			orDate2 = calcAttdOriMin(orDate1, or);
			String info = setOrDates(or, orDate1, orDate2);
			return info;
		}
		return StringUtil.message(msgOneAttdOriData, or.getOrEmpNo().getEmpName(), or.getOrNo());
	}

	private String setOrDates(Overtimerequest or, Date[] orDate1, Date[] orDate2){
		String msgAttdOriError = "{0}加班单{1}刷卡时间不足！";
		
		// A missing deduction counts as zero hours; the deduction is taken off both totals as
		// hours times 60.
		BigDecimal hoursDeduct = or.getOrHoursDeduct()==null ? new BigDecimal(0) : or.getOrHoursDeduct();
		int stepMin = or.getStepMin();
		
		// 按刷卡时间算的加班时长
		or.setStartDate1(orDate1[0]);
		or.setEndDate1(orDate1[1]);
		BigDecimal totalMinutes1 = new BigDecimal(DateUtil.dateDiff(or.getStartDate1(), or.getEndDate1(), 12)).subtract(hoursDeduct.multiply(BigDecimal.valueOf(60)));
		// Integer division rounds down to a multiple of the step before converting to hours: 100
		// minutes with a 30 step gives 90, so 1.5 hours; a zero step makes the division throw
		// ArithmeticException.
		BigDecimal totalHour1 = new BigDecimal(totalMinutes1.intValue() / stepMin * stepMin / 60f);
		or.setTotalHour1(totalHour1);
		// 取申请时间与刷卡时间中较短的时间段算的加班时长
		or.setStartDate2(orDate2[0]);
		or.setEndDate2(orDate2[1]);
		BigDecimal totalMinutes2 = new BigDecimal(DateUtil.dateDiff(or.getStartDate2(), or.getEndDate2(), 12)).subtract(hoursDeduct.multiply(BigDecimal.valueOf(60)));
		BigDecimal totalHour2 = new BigDecimal(totalMinutes2.intValue() / stepMin * stepMin / 60f);
		or.setTotalHour2(totalHour2);
		
		// Only the second total decides success; zero or less returns the too-short message,
		// otherwise the literal SUCC.
		if(or.getTotalHour2().compareTo(zero) <= 0){
			return StringUtil.message(msgAttdOriError, or.getOrEmpNo().getEmpName(), or.getOrNo());
		}
		return "SUCC";
	}

	/**
	 * Picks the shorter of the requested span and the punched window; with a 2-hour request and a
	 * 3-hour punched window the request times are used, and on a tie the punched window is kept.
	 */
	private Date[] calcAttdOriMin(Date[] applyDate, Overtimerequest or){
		
		Date[] orDate = new Date[2];
		
		// 加班单申请时间
		int otPlanTime = DateUtil.dateDiff(or.getOrStartDate(), or.getOrEndDate(), 12);
		// 取实际刷卡时间
		int otActualTime = DateUtil.dateDiff(applyDate[0], applyDate[1], 12);
		
		// 若加班单的申请时间<实际刷卡时间的差 则取加班单时间范围 否则取刷卡时间范围
		if(otPlanTime < otActualTime){
			orDate[0] = or.getOrStartDate();
			orDate[1] = or.getOrEndDate();
		}else{
			orDate[0] = applyDate[0];
			orDate[1] = applyDate[1];
		}
		
		return orDate;
	}
	
	/**
	 * Must be called before generateOrDate, which reads the employee, the request and its times
	 * from this field.
	 */
	public void setOr(Overtimerequest or) {
		this.or = or;
	}
	
}
