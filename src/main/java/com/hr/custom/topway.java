/*
 * Runs two custom user exits on attendance data. EX_001 turns daily attendance records into one
 * export row per employee, with a formatted work-time column per day plus meal and taxi counters.
 * EX_002 moves early-morning readings onto the previous day and rebuilds daily records for
 * yesterday and today. createOrLr then turns yesterday's records into overtime requests and
 * next-day compensatory leave. importOr and importLr insert these and push the in-process ones
 * through a batch workflow step. Messages go to the logger and to addError/addSucc.
 */
package com.hr.custom;

import com.hr.base.Status;
import com.hr.base.wf.leaverequest.LrWfApproverAction;
import com.hr.base.wf.overtimerequest.OrWfApproverAction;
import com.hr.configuration.domain.Userexit;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.interfaces.IAttdoriginaldataBO;
import com.hr.examin.bo.interfaces.IAttenddailyBO;
import com.hr.examin.bo.interfaces.ILeaverequestBO;
import com.hr.examin.bo.interfaces.IOvertimerequestBo;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetype;
import com.hr.examin.shift.AttendDailyHandler;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.examin.support.AttendDailyToMonth;
import com.hr.io.domain.InmatchModel;
import com.hr.io.extend.CommonParameters;
import com.hr.io.extend.ILeaveRequest;
import com.hr.io.extend.IOMessageSingle;
import com.hr.io.extend.IOMessages;
import com.hr.io.extend.IOvertimeRequest;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.security.web.action.LoginAction;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;
import com.hr.util.output.FieldOperate;
import com.hr.util.output.FieldSpecialList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.CollectionUtils;

public class topway extends AbstractUserExit{
	private static final long 	serialVersionUID 		= 1L;
	static Logger logger = Logger.getLogger(LoginAction.class.getName());
	
	public BigDecimal zero = new BigDecimal(0);
	
	
 								 
	/**
	 * 考勤导出份日报成月报
	 */
	public Userexit userExit_EX_001(Userexit ue) {
		// paramIn must supply "searchDate" (a Date) and "empList"; the month-sum config value
		// decides how getDateArray widens searchDate into a start/end pair.
		Map<String, Object> paramIn = (Map<String, Object>) ue.getParamIn();	
		Map<String, String> dbMap = DatabaseSysConfigManager.getInstance().getProperties();
		String configValue =  dbMap.get("sys.examin.month.sum");
		
		Date dateArr[] =
			ExaminDateUtil.getDateArray((Date) paramIn.get("searchDate"),configValue);		
		List<Employee> empList = (List<Employee>) paramIn.get("empList");
		//读取AttendDaily列表(列表中仅仅一定包含二个日期之间的)
		Pager page = new Pager();
		// Sorting by empDistinctNo keeps each employee's records together, which the row-grouping
		// loop below relies on; unsorted input would split one employee over several rows.
		page.setOrder("empDistinctNo-up");		
		IAttenddailyBO attenddailyBO = (IAttenddailyBO) SpringBeanFactory.getBean("attenddailyBO");
		
		List<AttendDailyMemory> attenddailyList = attenddailyBO.searchAttenddaily(
				empList, page, "mergeExport", dateArr[0], dateArr[1],0);
		
		Map<String, Object> paramOut = new HashMap<String, Object>();
		// paramOut is attached before it is filled, so fieldList and titleList added later are
		// seen through the same map.
		ue.setParamOut(paramOut);
		
		//文件名
		paramOut.put("fileName", DateUtil.formatDateToS(dateArr[0],"yyyyMMdd"));
		
		List<AttendDailyToMonth> fieldList = new ArrayList<AttendDailyToMonth>();
		paramOut.put("fieldList", fieldList);
		
		
		Employee currEmp = new Employee("");
		AttendDailyToMonth currAdtm = new AttendDailyToMonth();
		
		//日期总数
		int dayNum = DateUtil.getDateDiffByDay(dateArr[0], dateArr[1]) + 1;
		
		for (int i=0; i<attenddailyList.size(); i++){
			// The slot index is the day offset from the range start: for a range of the 1st to the
			// 31st, dayNum is 31 and a record dated the 5th goes to index 4.
			AttendDailyMemory currADM = attenddailyList.get(i);
			
			//计算应该放在第几个字段里
			int currPlace = DateUtil.getDateDiffByDay(dateArr[0], currADM.getExaminDate());
			
			//如果员工不一样，换记录
			if(!currEmp.getId().equals(currADM.getEmpObj().getId())){
				// A new row opens whenever the employee id differs from the previous record's, so
				// every row belongs to one contiguous run of records.
				currEmp = currADM.getEmpObj();
				currAdtm = new AttendDailyToMonth();
				currAdtm.setEmpObj(currEmp);
				
				//初始化列表
				for(int j=0; j<dayNum; j++){
					// Pre-filling dayNum empty strings lets set(currPlace) below address any day
					// in the range; days without a record stay blank.
					currAdtm.getWorkHourStr().add(""); 
				}
				fieldList.add(currAdtm);
			}
				
			String workHourStr = "";
			String onDutyTimeStr = currADM.getOnDutyTime() == null ? 
					"" : DateUtil.formatDateToS(currADM.getOnDutyTime(), "HH:mm");
			String offDutyTimeStr = currADM.getOffDutyTime() == null ? 
					"" : DateUtil.formatDateToS(currADM.getOffDutyTime(), "HH:mm");		
				
			if(currADM.getOnDutyTime() != null && currADM.getOffDutyTime() != null){
				int workdayDiff = DateUtil.getDateDiffByDay(currADM.getOnDutyTime(), currADM.getOffDutyTime());
				// Hours past midnight are carried on: on-duty 09:05 and off-duty 01:30 the next
				// day give workdayDiff 1 and offDutyHour 1 + 24 = 25, so the cell reads "09:05
				// 25:30".
				int offDutyHour = DateUtil.getHour(currADM.getOffDutyTime()) + workdayDiff * 24;	
				workHourStr = onDutyTimeStr + "  " + offDutyHour + ":" +
					DateUtil.formatDateToS(currADM.getOffDutyTime(), "mm");
			}else if(onDutyTimeStr.length() != 0 || offDutyTimeStr.length() != 0){
				// With only one reading, the missing side stays empty, e.g. "09:05 - ".
				workHourStr = onDutyTimeStr + " - " + offDutyTimeStr;
			}
				
			currAdtm.getWorkHourStr().set(currPlace, workHourStr);
				
			//如果有考勤读数
			if(currADM.getOnDutyTime() != null || currADM.getOffDutyTime() != null){
				boolean isHoliday = false;
				// A record with no shift name, or with the shift named "加班", counts as a holiday
				// for all meal and taxi rules here.
				if(currADM.getShiftName() == null || currADM.getShiftName().equals("加班")){
					isHoliday = true;
				}
					
				//如果是工作日，累加一餐
				if(!isHoliday){					
					// A workday lunch needs only one reading, on or off duty.
					currAdtm.lunchsInWorkDayAdd1();
				}
			}				
				
			if(currADM.getOnDutyTime() != null && currADM.getOffDutyTime() != null){
				int onDutyHour = DateUtil.getHour(currADM.getOnDutyTime());
				int onDutyMinute = DateUtil.getMinute(currADM.getOnDutyTime());
				// Uses the same day carry as the cell text, so an off-duty time of 01:30 the next
				// day counts as hour 25 and passes both the 20 and 22 thresholds.
				int offDutyHour = DateUtil.getHour(currADM.getOffDutyTime())
					+ DateUtil.getDateDiffByDay(currADM.getOnDutyTime(), currADM.getOffDutyTime()) * 24;
				DateUtil.getMinute(currADM.getOffDutyTime());
				
				boolean isHoliday = false;
				if(currADM.getShiftName() == null || currADM.getShiftName().equals("加班")){
					isHoliday = true;
				}				
				
				//如果下班晚于晚上8点，累加晚餐
				if(offDutyHour >= 20){
					if(isHoliday){
						// Supper counts when offDutyHour is 20 or more; holiday and workday
						// suppers go to separate counters.
						currAdtm.suppersInHoliayAdd1();
					}else{
						currAdtm.suppersInWorkDayAdd1();
					}
				}
				
				//如果工作日下班晚于晚上10点，累加出租
				if(offDutyHour >= 22 && !isHoliday){
					// The taxi count applies only on workdays and needs offDutyHour of 22 or more.
					currAdtm.taxisInWorkDayAdd1();
				}				
				
				//如果是假日，并且上班时间不晚于10:30，累加午餐
				if((onDutyHour < 10 || onDutyHour == 10 && onDutyMinute <= 30) && isHoliday){
					// Holiday lunch needs both readings and an on-duty time of 10:30 or earlier;
					// 10:31 does not qualify.
					currAdtm.lunchsInHoliayAdd1();
				}				
			}
				
		}

		// The daily columns read the per-day values from the workHourStr list; the five counter
		// columns are appended after them, so they appear after the last day.
		List<FieldOperate> titleList = FieldSpecialList.getMonthList(dateArr[0], dateArr[1], "workHourStr", 7);
		paramOut.put("titleList", titleList);
		
		//增加分餐统计列表显示
		titleList.add(new FieldOperate("lunchsInWorkDay","工作日午餐","integer",null,10));
		titleList.add(new FieldOperate("suppersInWorkDay","工作日晚餐","integer",null,10));
		titleList.add(new FieldOperate("lunchsInHoliay","周末午餐","integer",null,10));
		titleList.add(new FieldOperate("suppersInHoliay","周末晚餐","integer",null,10));
		titleList.add(new FieldOperate("taxisInWorkDay","出租","integer",null,10));
		
		
		return ue;
	}
	

	/**
	 * 导入前一天加班信息。
	 */
	public Userexit userExit_EX_002(Userexit ue) {
		IEmployeeBo empBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Only employees whose status equals 1 are processed.
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, new Integer(1)));
		List<Employee> empList = empBo.findByCriteria(dc);
		
		//获取当前时间
		Date nowTime = new Date();
		String nowTimeStr = nowTime.toString();
		if(ue.getParamIn() != null){
			try {
				//如果手动指定日期，则以手动日期为准
				Map<String, String> paramIn = (Map<String, String>) ue.getParamIn(); 
				// A "testrun" value in paramIn replaces the current time as the run date; if
				// parsing fails, the error is recorded and nowTime keeps its earlier value.
				nowTimeStr = paramIn.get("testrun");
				nowTime = DateUtil.parseDate(nowTimeStr);
			} catch (Exception e) {
				msg = StringUtil.message("userExit_EX_002参数{0}格式错误！", nowTimeStr);
				logger.error(msg);
				this.addError(msg);
			}
		}
		

		// userexitParam supplies the operator's empNo for the imports and the workflow calls
		// below.
		if(StringUtils.isEmpty(ue.getUserexitParam())){
			msg = "userExit_EX_002参数错误，请将默认操作者empNo填写到userexit_param中！";
			logger.error(msg);
			this.addError(msg);
		}
		
		
		
		msg = StringUtil.message("userExit_EX_002参数{0}开始执行...", nowTimeStr);
		logger.info(msg);
		
		//仅保留日期部分
		Date today = DateUtil.convDateTimeToDate(nowTime);		
		// The run works on a two-day window: yesterday is the day that is assessed, and today is
		// used only to look up the next day's shift.
		Date yesterday = DateUtil.dateAdd(today, -1);

		//更新考勤数据：当天0点到6点的读数归到昨天
		IAttdoriginaldataBO attdoriginaldataBO = (IAttdoriginaldataBO) SpringBeanFactory.getBean("attdoriginaldataBO");
		// Moving today's 00:00–06:00 readings onto yesterday must come before generateRecords, so
		// that late-night off-duty punches land in yesterday's record.
		attdoriginaldataBO.batchAttdDateAdj(DateUtil.parseDateTimeToD(today, 0, 0, 0),
				DateUtil.parseDateTimeToD(today, 6, 0, 0),
				yesterday, empList);	
		
		//尝试生成记录
		AttendDailyHandler handler = new AttendDailyHandler();
		Date dateArr[] = new Date[]{yesterday, today};
		List<AttendDailyMemory> daily = handler.generateRecords(dateArr, empList);
		
		List<Overtimerequest> orList = new ArrayList<Overtimerequest>();
		List<Leaverequest> lrList = new ArrayList<Leaverequest>();
		
		// createOrLr fills both lists in place; a list stays empty when no record qualifies, and
		// its import step is then skipped.
		createOrLr(orList, lrList, daily, yesterday);
		
		if(!CollectionUtils.isEmpty(orList)){
			// Overtime is imported against yesterday, the shift date; leave is imported against
			// today, the day the compensatory leave falls on.
			importOr(orList, yesterday, ue.getUserexitParam());
		}
		
		if(!CollectionUtils.isEmpty(lrList)){
			importLr(lrList, today, ue.getUserexitParam());
		}
		
		ue.setParamOut(paramOut);
		return ue;
	}

	private void importOr(List<Overtimerequest> orList, Date yesterday, String currentEmpNo){	
		//导入加班
		IOMessages ioMessages = new IOMessages();
		// immNoTitle 0 together with the placeholder parameters lets the in-memory list go through
		// the regular import path, with the operator as the acting employee.
		InmatchModel inmatchModel = new InmatchModel();
		inmatchModel.setImmNoTitle(0);
		//模拟参数
		CommonParameters commonParas = new  CommonParameters(
				inmatchModel, null, ioMessages, new Employee(currentEmpNo), "ALL", null, null);
		
		
		IOvertimeRequest ior = new IOvertimeRequest(); 
		try {
			// Any message the import records is treated as an error; the approval step below still
			// runs.
			ior.insertTransmit(orList, commonParas);
	        //导入数据后的错误处理
            for (IOMessageSingle ios : ioMessages.getMsgList()) {
                msg = ioMessages.getSingleMessage(ios);
				logger.error(msg);
				this.addError(msg);
            }
            
            //自动备案
            Overtimerequest orBean = new Overtimerequest();
            orBean.setCurrentEmpNo(currentEmpNo);
            orBean.setOrAppComment("系统自动备案");
            OrWfApproverAction orw = new OrWfApproverAction();
            
            IOvertimerequestBo orBO = (IOvertimerequestBo) SpringBeanFactory.getBean("overtimerequestBO");
            // The batch step acts on every overtime request the BO returns as IN_PROCESS for
            // yesterday, looked up again after the insert.
            orList = orBO.getProcessedORs(yesterday, yesterday, Status.IN_PROCESS);
            
            
    		// The result map can carry "error", "input" and "success" texts; the first two are
    		// recorded as errors, the last as success.
    		Map<String, Object> resultMap = orw.wfOpBatch("tiaoxiu", orBean, ObjectUtil.convObjListToIds(orList, "orId"));
    		msg = (String) resultMap.get("error");
    		if(!StringUtils.isEmpty(msg)){
				logger.error(msg);
				this.addError(msg);
    		}
    		
    		msg = (String) resultMap.get("input");
    		if(!StringUtils.isEmpty(msg)){
				logger.error(msg);
				this.addError(msg);
    		}
    		
    		msg = (String) resultMap.get("success");
    		if(!StringUtils.isEmpty(msg)){
				logger.info(msg);
				this.addSucc(msg);
    		}
    			
		} catch (Exception e) {
			// Exceptions from the import or the workflow are only printed, so the exit still
			// returns normally.
			e.printStackTrace();
		}
	}
	
	private void importLr(List<Leaverequest> lrList, Date today, String currentEmpNo){
		//导入调休
		IOMessages ioMessages = new IOMessages();
		InmatchModel inmatchModel = new InmatchModel();
		inmatchModel.setImmNoTitle(0);
		//模拟参数
		CommonParameters commonParas = new  CommonParameters(
				inmatchModel, null, ioMessages, new Employee(currentEmpNo), "ALL", null, null);
		
		ILeaveRequest ilr = new ILeaveRequest(); 
		try {
			// Unlike importOr, import messages here are recorded as success.
			ilr.insertTransmit(lrList, commonParas);
	        //导入数据后的消息处理
           for (IOMessageSingle ios : ioMessages.getMsgList()) {
               msg = ioMessages.getSingleMessage(ios);
				logger.info(msg);
				this.addSucc(msg);
           }

           
           //自动备案
           Leaverequest lrBean = new Leaverequest();
           lrBean.setCurrentEmpNo(currentEmpNo);
           lrBean.setLrAppComment("系统自动备案");
           LrWfApproverAction lrw = new LrWfApproverAction();
           
           ILeaverequestBO lrBo = (ILeaverequestBO) SpringBeanFactory.getBean("leaverequestBO");
           // In-process leave requests are looked up for today and then go through the
           // "hr-approve" batch step.
           lrList = lrBo.getProcessedLRs(today, today, Status.IN_PROCESS);
           
    		Map<String, Object> resultMap = lrw.wfOpBatch("hr-approve", lrBean, ObjectUtil.convObjListToIds(lrList, "lrId"));
    		msg = (String) resultMap.get("error");
    		if(!StringUtils.isEmpty(msg)){
				logger.error(msg);
				this.addError(msg);
    		}
    		
    		msg = (String) resultMap.get("input");
    		if(!StringUtils.isEmpty(msg)){
				logger.error(msg);
				this.addError(msg);
    		}
    		
    		msg = (String) resultMap.get("success");
    		if(!StringUtils.isEmpty(msg)){
				logger.info(msg);
				this.addSucc(msg);
    		}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	private void createOrLr(List<Overtimerequest> orList, List<Leaverequest> lrList,
			List<AttendDailyMemory> daily, Date yesterday) {
		// The map holds every generated record, today's included, so autoCalcNormal can find the
		// next day's record.
		Map<String, AttendDailyMemory> dailyMap = convDailyToMap(daily);
		
		for(AttendDailyMemory adm : daily){
			// Only yesterday's records pass this check; today's records are generated only for
			// the next-day lookup.
			if(DateUtil.compareTwoDay(adm.getExaminDate(), yesterday) != 0){//不是yesterday
				// Records dated today are skipped here; they serve only as next-day lookups.
				continue;
			}
			
			//周末
			if(adm.getShiftName() == null || adm.getShiftName().equals("加班")){
				//必须同时有二个读数
				if(adm.getOnDutyTime() != null && adm.getOffDutyTime() != null){
					// Weekend overtime is created only when both readings exist, since its length
					// is taken from them.
					autoCalcWeekend(orList, adm);		
				}
			}else{//工作日
				//晚上10点之后出来的
				if(adm.getOffDutyTime() != null && DateUtil.compareTwoTime(
						DateUtil.parseDateTimeToD(yesterday, 22, 0, 0)
						, adm.getOffDutyTime()) >= 0){
					// On a workday, overtime is created only when there is an off-duty reading at
					// or after 22:00 on the shift date.
					autoCalcNormal(orList, lrList, dailyMap, adm);
				}				
			}
		}
	}
	
	//----------------------------------------------------------------
	private Map<String, AttendDailyMemory> convDailyToMap(List<AttendDailyMemory> daily){
		Map<String, AttendDailyMemory> dailyMap = new HashMap<String, AttendDailyMemory>();
		for(AttendDailyMemory adm : daily){
			// The key is the employee id followed by the formatted date; a second record with the
			// same key replaces the first.
			String key = adm.getEmpId() + DateUtil.formatDate(adm.getExaminDate());
			dailyMap.put(key , adm);
		}
		
		return dailyMap;
	}
	
	//生成周末加班
	private void autoCalcWeekend(List<Overtimerequest> orList, AttendDailyMemory adm){
        Overtimerequest or = new Overtimerequest();
        or.setOrEmpNo(new Employee());
        // Only the employee's distinct number is set; the import is expected to resolve the full
        // employee from it.
        or.getOrEmpNo().setEmpDistinctNo(adm.getEmpObj().getEmpDistinctNo());

        or.setOrOtNo(new Overtimetype());
        or.getOrOtNo().setOtName("周末加班");				
        
        or.setOrShiftDate(adm.getExaminDate());
        
        or.setOrStartDate(adm.getOnDutyTime());
        // The compensatory hours set next are the DateUtil.dateDiff result (unit argument 12)
        // divided by 15 and multiplied by 0.25, so a result of 150 gives 2.5.
        or.setOrEndDate(adm.getOffDutyTime());
        
        //设置调休时间
        or.setOrTiaoxiuHours(new BigDecimal(DateUtil.dateDiff(adm.getOnDutyTime(), adm.getOffDutyTime(),12) / 15  * 0.25));
        // Weekend compensatory time expires at the end of the shift date's year.
        or.setOrTiaoxiuExpire(DateUtil.getYearEndDay(DateUtil.getYear(adm.getExaminDate())));
        or.setOrReason("系统自动生成");
        	
		orList.add(or);			
	}
	
	//生成平时加班
	private void autoCalcNormal(List<Overtimerequest> orList,
			List<Leaverequest> lrList,
			Map<String, AttendDailyMemory> dailyMap,
			AttendDailyMemory adm){ 
        Overtimerequest or = new Overtimerequest();
        or.setOrEmpNo(new Employee());
        or.getOrEmpNo().setEmpDistinctNo(adm.getEmpObj().getEmpDistinctNo());

        or.setOrOtNo(new Overtimetype());
        or.getOrOtNo().setOtName("普通加班");				
        
        or.setOrShiftDate(adm.getExaminDate());
        
        // Workday overtime is counted from 18:00 on the shift date up to the off-duty reading,
        // less 1 hour.
        or.setOrStartDate(DateUtil.parseDateTimeToD(adm.getExaminDate(),18, 0, 0));
        or.setOrEndDate(adm.getOffDutyTime());
        or.setOrHoursDeduct(new BigDecimal(1));
        
        //设置调休时间，默认产生1小时调休
        int tiaoxiuHours = 1;
        // The 24:00 and 27:00 times roll into the next day; later checks override earlier ones, so
        // the value ends as 1, 3 or 8 hours.
        if(DateUtil.compareTwoTime(
				DateUtil.parseDateTimeToD(adm.getExaminDate(), 24, 0, 0)
				, adm.getOffDutyTime()) == 1){
        	//加班到24点后，产生3小时调休
        	tiaoxiuHours = 3;
        }
        
        if(DateUtil.compareTwoTime(
				DateUtil.parseDateTimeToD(adm.getExaminDate(), 27, 0, 0)
				, adm.getOffDutyTime()) == 1){
        	//加班到次日3点后，产生8小时调休
        	tiaoxiuHours = 8;
        }
        
        or.setOrTiaoxiuHours(new BigDecimal(tiaoxiuHours));
        or.setOrTiaoxiuExpire(DateUtil.dateTimeAdd(adm.getExaminDate(), 1, 5));
        or.setOrReason("系统自动生成");
        
		// The overtime request is always added; the leave that follows needs further conditions.
		orList.add(or);
		
		
		// Without an on-duty reading, no leave is created, though the overtime request above
		// remains.
		if(adm.getOnDutyTime() == null){//没有上班读数，不生成调休
			return;
		}
		
			//次日
			Date today = DateUtil.dateAdd(adm.getExaminDate(), 1);
			String key = adm.getEmpId() + DateUtil.formatDate(today);
			// The next day's record comes from the map built in convDailyToMap, using the same key
			// format.
			AttendDailyMemory admToday = dailyMap.get(key);
			//次日有排班且不是加班（即工作日）时才生成调休
			if(admToday == null){
				return;
			}
			// Leave is created only when the next day has a record whose shift is a workday, under
			// the same holiday test used elsewhere.
			if(admToday.getShiftName() == null || admToday.getShiftName().equals("加班")){
				return;
			}
		
		Leaverequest lr = new Leaverequest();
		lr.setLrEmpNo(new Employee());
		lr.getLrEmpNo().setEmpDistinctNo(adm.getEmpObj().getEmpDistinctNo());
		lr.setLrLtNo(new Leavetype());
		lr.getLrLtNo().setLtName("调休");
		// Leave starts at 09:00 the next day and its end matches the hours earned: 1 hour ends at
		// 10:00, 3 at 12:00, 8 at 18:00.
		lr.setLrStartDate(DateUtil.parseDateTimeToD(today, 9, 0, 0));
		
		if(tiaoxiuHours == 1){
			lr.setLrEndDate(DateUtil.parseDateTimeToD(today, 10, 0, 0));
		}
		
		if(tiaoxiuHours == 3){
			lr.setLrEndDate(DateUtil.parseDateTimeToD(today, 12, 0, 0));
		}
		
		if(tiaoxiuHours == 8){
			lr.setLrEndDate(DateUtil.parseDateTimeToD(today, 18, 0, 0));
		}
		
		lr.setLrReason("系统自动生成");
		
		lrList.add(lr);
	}

}
