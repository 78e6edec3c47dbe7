/*
 * Runs overtime requests through workflow operations, where each step reports either the literal
 * "SUCC" or a message to show. A single request is reparsed, then checked by beforeInit, rebuilt
 * by objInit and checked again by afterInit. Only then come wfInit, the running month totals from
 * getUsedTimeList and wfObjOperate. A batch loads the saved requests, may swap in attendance-card
 * times and fill tiaoxiu hours, then ends with the same last three steps. Messages go into the
 * result map under "input", and attendance-match failures go under "error". initOrBean prepares
 * the form bean for display and fills the inherited otTypeList and logList.
 */
package com.hr.base.wf.overtimerequest;

import com.hr.base.ComonBeans;
import com.hr.base.Status;
import com.hr.base.wf.AbstractWfApproverAction;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.IOvertimerequestBo;
import com.hr.examin.bo.interfaces.IOvertimetypeBo;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetype;
import com.hr.examin.shift.AttendDailyHandler;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;
import com.hr.util.SysConfigManager;
import com.hr.util.SystemPropertiesReader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Operations are told apart by substring ("create", "update", "modify", "reject", "cancel") and by
 * exact names such as "hr-approve", "hr-confirm", "hr-modify" and "tiaoxiu", so an operate name
 * can match several branches at once.
 */
public class OrWfApproverAction extends AbstractWfApproverAction {

	/**
	 * 初始化公用常量
	 */
	public void initOTLists(){
		// Fills the inherited otTypeList from the "OvertimeType" drill-down and statusMap from the
		// workflow status map, keyed by the request status property.
		otTypeList = getDrillDown("OvertimeType");
		statusMap = ComonBeans.getValuesToMap(Overtimerequest.PROP_OR_STATUS,Status.PROCESS_MAP);
	}
	
	
	/**
	 * Returns the first failing message or "SUCC". The comment checks run only when the approval
	 * comment is empty, in the order reject, modify, cancel. On a modify operation it may also
	 * clear tiaoxiu fields on the bean it was given.
	 */
	@Override
	public String beforeInit(String operate, Object formBean) {
		String msgRejComment = "\u62d2\u7edd\u7533\u8bf7\u65f6\uff0c\u5fc5\u987b\u586b\u5199\u5907\u6ce8\uff01";
		String msgModComment = "\u4fee\u6539\u540e\u5ba1\u6279\uff0c\u5fc5\u987b\u586b\u5199\u5907\u6ce8\uff01";
		String msgCanComment = "\u7533\u8bf7\u4f5c\u5e9f\u65f6\uff0c\u5fc5\u987b\u586b\u5199\u5907\u6ce8\uff01";
		String msgBeginTooBig = "\u52a0\u73ed\u5f00\u59cb\u65f6\u95f4({0})\u5fc5\u987b\u65e9\u4e8e\u7ed3\u675f\u65f6\u95f4({1})\uff01";
		String msgOwnSubmit = "\u7cfb\u7edf\u4e0d\u5141\u8bb8\u4ed6\u4eba\u4ee3\u586b\u52a0\u73ed\u7533\u8bf7\uff01";
		String msgEarlyDays = "\u5fc5\u987b\u63d0\u524d{0}\u5929\u63d0\u51fa\u52a0\u73ed\u7533\u8bf7\uff01";
		String msgTiaoxiu = "\u8bf7\u8bbe\u7f6e\u8c03\u4f11\u5c0f\u65f6\u6570\uff01";
		String msgOver24Hours = "\u52a0\u73ed\u65f6\u95f4\u8d85\u8fc724\u5c0f\u65f6\uff01";
		Overtimerequest orBean = (Overtimerequest)formBean;
		//添加备注验证
		if(StringUtils.isEmpty(orBean.getOrAppComment())){
			if(operate.contains("reject")){
				return msgRejComment;
			}
			if(operate.contains("modify")){
				return msgModComment;
			}
			if(operate.contains("cancel")){
				return msgCanComment;
			}
		}
		//开始时间必须早于结束时间
		if(orBean.getOrStartDate().compareTo(orBean.getOrEndDate())>=0){
			// An equal start and end also fails here, since compareTo of 0 counts as not earlier.
			return StringUtil.message(msgBeginTooBig,orBean.getOrStartDate(),orBean.getOrEndDate());
		}
		//判断加班时长是否大于24小时
		if(DateUtil.dateDiff(orBean.getOrStartDate(),orBean.getOrEndDate(), Calendar.HOUR)>24){
			// Hours are measured by DateUtil.dateDiff with Calendar.HOUR. A span longer than 24 of
			// those units fails.
			return StringUtil.message(msgOver24Hours);
		}
		//系统配置不允许代填，新建和修改时不允许操作
		if(!orBean.getOrEmpNo().getId().equals(orBean.getCurrentEmpNo())){
			if(operate.contains("create") || operate.contains("update")){
				if("0".equals(DatabaseSysConfigManager.getInstance().getProperty("sys.examin.create.level"))){
					return msgOwnSubmit;
				}
			}
		}else{
			if(operate.contains("create")){
				//如果开启只可以填写N天前的加班设置，创建加班时不允许操作
				SystemPropertiesReader properties = SystemPropertiesReader.getInstance();
				String remind = properties.getValue("OR.Remind.Error");
				// The day count is parsed before the "true" flag is tested, so the property has to
				// hold an integer for every self-created request.
				Integer days = Integer.parseInt(properties.getValue("OR.Remind.Error_own_days"));
				if("true".equals(remind)){//提前N天
					// The earliest allowed date is today plus the configured days. The request is
					// refused when compareTwoDay reports -1 for that date against the requested
					// start.
					Date allowStartDate = DateUtil.dateAdd(new Date(), days);
					if(DateUtil.compareTwoDay(allowStartDate, orBean.getOrStartDate())==-1){
						return StringUtil.message(msgEarlyDays,days);
					}
				}
			}
		}
		//如果不设置调休的话，时数和过期时间不能填写
		if(operate.contains("modify")){
			// On modify without tiaoxiu, the hours and expiry are nulled so they are not saved.
			// With tiaoxiu, hours must be present and non-zero; signum treats 0.00 as zero as
			// well.
			if(!orBean.getIsTiaoxiu()){
				orBean.setOrTiaoxiuHours(null);
				orBean.setOrTiaoxiuExpire(null);
			}else if(orBean.getOrTiaoxiuHours()==null||orBean.getOrTiaoxiuHours().signum()==0){
				return msgTiaoxiu;
			}
		}
		return "SUCC";
	}
	
	/**
	 * Builds the object to save and reports success through its errorMsg, which holds "SUCC" or a
	 * message. Create starts from a new object; every other operation loads the stored request by
	 * orUpdateId and overwrites its fields from the form bean.
	 */
	@Override
	public Overtimerequest objInit(String operate, Overtimerequest orBean,
			String orUpdateId) {
		String msgIdError = "\u8f93\u5165\u52a0\u73ed\u5355\u53c2\u6570\u6709\u8bef\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5\uff01";
		String msgTXHasUsed = "\u52a0\u73ed\u8c03\u4f11\u5355\u5df2\u7ecf\u88ab\u4f7f\u7528\uff0c\u4e0d\u80fd\u6539\u4e3a\u975e\u8c03\u4f11\uff01";
		String msgTXNotEnough = "\u52a0\u73ed\u8c03\u4f11\u5355\u5df2\u7ecf\u4f7f\u7528\u4e86{0}\u5c0f\u65f6\uff01";
		String msgHourError = "\u52a0\u73ed\u5c0f\u65f6\u6570\u5fc5\u987b\u5927\u4e8e0\uff01";
		Overtimerequest or = new Overtimerequest();
		if(!operate.contains("create")){
			if(!StringUtils.isEmpty(orUpdateId)){
				IOvertimerequestBo or_BO = (IOvertimerequestBo)getBean("overtimerequestBO");
				or = or_BO.loadOvertimerequest(orUpdateId);
			}
			// A missing id or a failed load returns a fresh object carrying only the error
			// message, so callers must check errorMsg before using it.
			if(StringUtils.isEmpty(orUpdateId) || or==null){
				or = new Overtimerequest();
				or.setErrorMsg(msgIdError);
				return or;
			}
		}
		//基本数据
		Employee emp = getEmpWithPos(orBean.getOrEmpNo().getId());
		// The employee is reloaded with position data rather than taken from the form.
		or.setOrEmpNo(emp);
		or.setOrShiftDate(orBean.getOrShiftDate());
		or.setOrStartDate(orBean.getOrStartDate());
		or.setOrEndDate(orBean.getOrEndDate());
		//计算总时长
		//计算时间差（分钟数）
		BigDecimal totalHours = BigDecimal.valueOf(DateUtil.dateDiff(orBean.getOrStartDate(),orBean.getOrEndDate(),Calendar.MINUTE)/60.0);
		//减时处理
		if(orBean.getOrHoursDeduct()!=null){
			// Total hours are the minute span divided by 60.0, less any deduction. For example,
			// 18:00 to 21:30 is 210 minutes, which gives 3.5 hours, and a deduction of 0.5 leaves
			// 3.0.
			totalHours = totalHours.subtract(orBean.getOrHoursDeduct());
		}
		//判断处理后总小时数是否大于0
		if(totalHours.doubleValue()<=0){
			// A zero or negative result stops here. For example, a one-hour span with a 1.0-hour
			// deduction gives 0.
			or.setErrorMsg(msgHourError);
			return or;
		}
		or.setOrTotalHours(totalHours);
		or.setOrHoursDeduct(orBean.getOrHoursDeduct());
		or.setOrCanBu(orBean.getOrCanBu());
		or.setOrHoursAddition(orBean.getOrHoursAddition());
		//调休处理
		if(operate.contains("create")&&orBean.getOrTiaoxiuHours()!=null){
			// On create, the remaining tiaoxiu hours start equal to the full tiaoxiu hours.
			or.setOrTiaoxiuExpire(orBean.getOrTiaoxiuExpire());
			or.setOrTiaoxiuHours(orBean.getOrTiaoxiuHours());
			or.setOrTiaoxiuHoursRemain(orBean.getOrTiaoxiuHours());
		}
		
		//审批处理时，记录申请的值
		if(operate.contains("create")||operate.contains("update")
				||operate.equals("mgr-modify")||operate.equals("gm-modify")){
			// These operations overwrite the "Apply" snapshot with the values just set. Other
			// operations such as hr-modify keep the stored snapshot, so the applied values stay
			// visible after HR edits.
			or.setOrStartDateApply(or.getOrStartDate());
			or.setOrEndDateApply(or.getOrEndDate());
			or.setOrTotalHoursApply(or.getOrTotalHours());
			or.setOrHoursDeductApply(or.getOrHoursDeduct());
		}
		//人事审批调休，重新计算剩余可调休时数（取交集）
		if(operate.equals("hr-approve") || operate.equals("hr-confirm")){
			//计算调休时数并设置
			if(orBean.getIsTiaoxiu()){//人事审批调休，重新计算剩余可调休时数（取交集）
				// hr-approve takes the form's tiaoxiu hours as fully unused. hr-confirm on a
				// request that already has tiaoxiu hours keeps the hours already used and
				// subtracts them from the new total.
				double remainTXHours = orBean.getOrTiaoxiuHours().doubleValue();
				if(operate.equals("hr-confirm") && or.getOrTiaoxiuHours()!=null){
					// Example: stored hours 8 with 3 remaining means 5 used. New hours of 6 leave
					// 1 remaining, while new hours of 4 give -1 and fail with a message naming
					// 5.0.
					double oldTiaoxiuHoursUsed = or.getOrTiaoxiuHours().doubleValue() - or.getOrTiaoxiuHoursRemain().doubleValue();
					remainTXHours = orBean.getOrTiaoxiuHours().doubleValue() - oldTiaoxiuHoursUsed;
					if(remainTXHours<0){
						or.setErrorMsg(StringUtil.message(msgTXNotEnough,oldTiaoxiuHoursUsed));
						return or;
					}
				}
				or.setOrTiaoxiuExpire(orBean.getOrTiaoxiuExpire());
				or.setOrTiaoxiuHours(orBean.getOrTiaoxiuHours());
				or.setOrTiaoxiuHoursRemain(new BigDecimal(remainTXHours));
			}else if(operate.equals("hr-confirm") && or.getOrTiaoxiuHours()!=null){//确认时，若调休时数未被使用，则清空调休信息
				// Dropping tiaoxiu on confirm is refused once any of it is used, meaning remaining
				// is below total. Otherwise all three tiaoxiu fields are cleared.
				if(or.getOrTiaoxiuHoursRemain().doubleValue()<or.getOrTiaoxiuHours().doubleValue()){
					or.setErrorMsg(msgTXHasUsed);
					return or;
				}
				or.setOrTiaoxiuExpire(null);
				or.setOrTiaoxiuHours(null);
				or.setOrTiaoxiuHoursRemain(null);
			}
		}
		//类型信息置入
		if(operate.contains("create")||operate.contains("update")){	
			// The type is looked up again only when the form's type is not equal to the stored
			// one. Otherwise the stored type object is reused.
			Overtimetype ortype = or.getOrOtNo();
			if(!orBean.getOrOtNo().equals(or.getOrOtNo())){
				IOvertimetypeBo ot_BO = (IOvertimetypeBo)getBean("overtimetypeBO");
				ortype = ot_BO.getOvertimetype(orBean.getOrOtNo().getOtNo());
				or.setOrOtNo(ortype);
			}
			//是否为补录加班单
			Date startDate = or.getOrStartDate();
			// Create compares against the current time, while update compares against the stored
			// creation time. Editing later therefore does not turn a request into a back-filled
			// one just because time has passed.
			Date nowDate = new Date();
			if(operate.contains("update")){
				nowDate = or.getOrCreateTime();
			}
			//设置补录Flag
			or.setOrAddLevel(0);
			// A start before the reference time takes its add level from the overtime type;
			// otherwise the level stays 0.
			if(startDate.before(nowDate)){
				or.setOrAddLevel(ortype.getOtAddLevel());
			}
			or.setOrReason(orBean.getOrReason());
		}
		//将当前操作人置入至加班单
		or.setCurrentEmpNo(orBean.getCurrentEmpNo());
		// Marks the object as successfully built; wfOpSingle checks exactly this value.
		or.setErrorMsg("SUCC");
		return or;
	}
	
	/**
	 * obj[0] is the object from objInit. The creator and reason checks run before the three BO
	 * checks, and the first failing message is returned.
	 */
	@Override
	public String afterInit(String operate, Object... obj) {
		String msgNotCreator = "\u60a8\u4e0d\u662f\u7f16\u53f7\u4e3a{0}\u7684\u52a0\u73ed\u5355\u7684\u521b\u5efa\u8005\uff01";
		String msgNoReason = "{0}\u5fc5\u987b\u586b\u5199\u52a0\u73ed\u7406\u7531\uff01";
		String msgSysError = "\u7cfb\u7edf\u5f02\u5e38\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5\uff01";
		String info = null;
		Overtimerequest or = (Overtimerequest)obj[0];
		// An update is allowed only for the request's employee or its creator.
		if(operate.contains("update") && (!or.getCurrentEmpNo().equals(or.getOrEmpNo().getId()))&& (!or.getCurrentEmpNo().equals(or.getOrCreateBy().getId()))){
			return StringUtil.message(msgNotCreator,or.getOrNo());
		}
		if((operate.contains("create")||operate.contains("update"))&&(or.getOrReason()==null||or.getOrReason().trim().equals(""))){
			return StringUtil.message(msgNoReason,or.getOrOtNo().getOtName());
		}
		IOvertimerequestBo overtimerequestBo = (IOvertimerequestBo)getBean("overtimerequestBO");
		//查验申请时间、日期是否合法
		try {
			// Only the shift check is wrapped: an exception there is printed and becomes a generic
			// message. Exceptions from the month-limit and time checks propagate to the caller.
			info = overtimerequestBo.orCheckShifts(or);
			if(info!="SUCC"){
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return msgSysError;
		}
		info = overtimerequestBo.checkMonthLimit(or);
		if(info!="SUCC"){
			return info;
		}
		
		//借用BO的方法，检查加班时间是否合理
		info = overtimerequestBo.orCheckTime(or);
		if(info!="SUCC"){
			return info;
		}
		return "SUCC";
	}

	/**
	 * Each early exit returns a map holding only "input". The ids are taken from the varargs, and
	 * only the first one is checked for emptiness before loading.
	 */
	@Override
	public Map<String,Object> wfOpBatch(String operate,Object formBean,String ... orUpdateId){
		String msgIEError = "\u6d4f\u89c8\u5668\u53c2\u6570\u5f02\u5e38\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5\uff01";
		String msgIdError = "\u8f93\u5165\u52a0\u73ed\u5355\u53c2\u6570\u6709\u8bef\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5\uff01";
		String msgNoComment = "\u62d2\u7edd\u7533\u8bf7\u65f6\uff0c\u5fc5\u987b\u586b\u5199\u5907\u6ce8\uff01";
		String msgNoData = "\u672a\u9009\u4e2d\u4efb\u4f55\u6709\u6548\u52a0\u73ed\u5355\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5\uff01";
		Overtimerequest orBean = (Overtimerequest)formBean;
		//结果map初始化
		Map<String,Object> resultMap = new HashMap<String, Object>();
		//空值处理
		if(orBean==null){	
			resultMap.put("input", msgIEError);
			return resultMap;
		}
		//ID处理
		if(orUpdateId==null||orUpdateId.length==0||StringUtils.isEmpty(orUpdateId[0])){
			resultMap.put("input", msgIdError);
			return resultMap;
		}
		//必要数据验证
		if(operate.contains("reject")){
			if(StringUtils.isEmpty(orBean.getOrAppComment())){
				resultMap.put("input", msgNoComment);
				return resultMap;
			}
		}
		// These associations are fetched together with the requests, since later steps read the
		// employee, department, creator and type.
		String [] fetch = {Overtimerequest.PROP_OR_EMP_NO,Overtimerequest.PROP_OR_EMP_DEPT,Overtimerequest.PROP_OR_CREATE_BY,Overtimerequest.PROP_OR_OT_NO};
		IOvertimerequestBo or_BO = (IOvertimerequestBo)getBean("overtimerequestBO");
		List<Overtimerequest> orList = or_BO.loadOvertimeRequests(orUpdateId,fetch);
		if(orList==null||orList.size()==0){
			resultMap.put("input", msgNoData);
			return resultMap;
		}
		//判断考勤上下班卡与加班单返回日期
		int otMatch = ExaminDateUtil.getOtMatch();
		// otMatch 0 keeps the applied times. 1 swaps in the first card-based start, end and total,
		// and 2 the second. This happens only for hr-approve and tiaoxiu.
		if((operate.equals("hr-approve")|| operate.equals("tiaoxiu")) && otMatch!=0){
			String errorMsg = "";  //错误信息
			List<Overtimerequest> orsToRemove = new ArrayList<Overtimerequest>();
			for(Overtimerequest or : orList){
				// Employees with shift type 0 are skipped and keep their applied times.
				if(or.getOrEmpNo().getEmpShiftType()==0){	//月标准工时制人员直接过 
					continue;
				}
				// When the result is "SUCC" but the chosen alternative start is null, the request
				// keeps its current times.
				String info = getAttdMem(or);
				if("SUCC".equals(info)){
					if(otMatch==1 && or.getStartDate1()!=null){	//上班卡
						or.setOrStartDate(or.getStartDate1());
						or.setOrEndDate(or.getEndDate1());
						or.setOrTotalHours(or.getTotalHour1());
					}
					if(otMatch==2 && or.getStartDate2()!=null){	//下班卡
						or.setOrStartDate(or.getStartDate2());
						or.setOrEndDate(or.getEndDate2());
						or.setOrTotalHours(or.getTotalHour2());
					}
				}
				// Failed requests are collected, and their messages are joined with the separator
				// into one "error" entry.
				if(!"SUCC".equals(info)){
					orsToRemove.add(or);
					errorMsg = StringUtil.addConcatStr(errorMsg, "\u3001", info);
				}
			}
			if(!errorMsg.equals("")){
				resultMap.put("error", errorMsg);
				// Removal uses object identity, walking backward over the collected list. The
				// remaining requests continue with the "error" entry still in the map.
				for (int i = orsToRemove.size()-1; i >=0 ; i--) {
					orList.remove(orsToRemove.get(i));
				}
				// If every request failed, only the "error" entry is returned and no workflow step
				// runs.
				if(CollectionUtils.isEmpty(orList)){
					return resultMap;
				}
			}
		}
		//调休处理
		if(operate.equals("tiaoxiu")){
			// Requests with no tiaoxiu hours get their total hours as both total and remaining;
			// this may be the card-adjusted total from above. An expiry on the form overrides
			// every request. Otherwise an existing expiry is kept, or a default is computed.
			for (int i = 0; i < orList.size(); i++) {
				Overtimerequest temp = orList.get(i);
				if(null == temp.getOrTiaoxiuHours()){
					temp.setOrTiaoxiuHours(temp.getOrTotalHours());
					temp.setOrTiaoxiuHoursRemain(temp.getOrTotalHours());
				}
				//过期时间处理
				if(null != orBean.getOrTiaoxiuExpire()){
					temp.setOrTiaoxiuExpire(orBean.getOrTiaoxiuExpire());
				}else if(null == temp.getOrTiaoxiuExpire()){
					temp.setOrTiaoxiuExpire(getDefaultTiaoxiuExpire(temp));
				}
			}
			// From here on, tiaoxiu continues exactly as an hr-approve, including in wfInit.
			operate = "hr-approve";
		}
		//流程初始化
		String info = wfInit(operate,orBean.getOrAppComment(),orBean.getCurrentEmpNo(),(Object[])orList.toArray(new Overtimerequest[orList.size()]));
		// The workflow is initialised once for all remaining requests together, using the form's
		// comment and current employee.
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		
		// 已使用加班单上限
		orList = getUsedTimeList(orList);
		
		// getUsedTimeList has set each request's workflow amount before wfObjOperate runs.
		return wfObjOperate(resultMap, orList.toArray(new Overtimerequest[orList.size()]));
	}
	
	/*
	 * 已使用加班单上限
	 */
	public List<Overtimerequest> getUsedTimeList(List<Overtimerequest> orList) {
		// Keys on the employee id plus the year-month of the period start for the shift date. The
		// first request for a key adds its hours to loadMonthTotal; later ones add to the running
		// sum. Example: a stored total of 10 and two requests of 2 and 3 hours give amounts 12,
		// then 15.
		IOvertimerequestBo or_BO = (IOvertimerequestBo)getBean("overtimerequestBO");
		String config = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum");
		Map<String, Double> usedTimeMap = new HashMap<String, Double>();
		for(Overtimerequest or : orList){
			//获取生效范围的起始日期
			Date[] dateArr = ExaminDateUtil.getDateArray(or.getOrShiftDate(), config);
			String key = or.getOrEmpNo().getId()+DateUtil.formatDateToS(dateArr[0], "yyyy-MM");
			double usedTime = 0;	//本次该年月已用的加班时间
			double amount = or.getOrTotalHours().doubleValue();
			if(usedTimeMap.containsKey(key)){	//如果起始时间+员工ID作为key在usedTimeMap中存在的话，累加
				double usedTimeKey = usedTimeMap.get(key);
				usedTimeMap.put(key, usedTimeKey+amount);
				usedTime = usedTimeKey + amount;
			}else{	//第一次，先取出马上操作中多个加班单自身的总时长
				// The workflow's supervisor position ids are passed to loadMonthTotal with the
				// period dates, so wfInit must already have run.
				String[] supPosArr = or.getWorkflow().getOperSupPosIds();
				double usedTimeFirst = or_BO.loadMonthTotal(or, dateArr, supPosArr);
				usedTimeMap.put(key, usedTimeFirst+amount);
				usedTime = usedTimeFirst + amount;
			}
			// new BigDecimal(double) keeps the full binary expansion of the sum, not a rounded
			// decimal.
			or.getWorkflow().setAmount(new BigDecimal(usedTime));
		}
		
		return orList;
	}
	
	private String getAttdMem(Overtimerequest or){
		// A new handler is made per call and bound to the given request. The callers read
		// StartDate1/2, EndDate1/2 and TotalHour1/2 from that request after a "SUCC" result.
		AttendDailyHandler handler = new AttendDailyHandler();
		handler.setOr(or);
		String info = handler.generateOrDate(or.getOrShiftDate());
		return info;
	}
	
	@Override
	public Map<String, Object> wfOpSingle(String operate, Object formBean, String orUpdateId) {
		// The single-request flow runs in a fixed order, and each step's message ends it. objInit
		// depends on beforeInit having reparsed the dates, and wfInit needs afterInit to have
		// passed.
		String msgIEError = "\u6d4f\u89c8\u5668\u53c2\u6570\u5f02\u5e38\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5\uff01";
		//变量定义
		Overtimerequest orBean = (Overtimerequest)formBean;
		//结果map初始化
		Map<String,Object> resultMap = new HashMap<String, Object>();
		List<Overtimerequest> orBeanList = new ArrayList<Overtimerequest>();
		//空值处理
		if(orBean==null){	
			resultMap.put("input", msgIEError);
			return resultMap;
		}
		//对日期重新进行解析，保持一致格式
		if(!StringUtils.isEmpty(orBean.getOrStartDateStr())){
			// The string fields, when present, replace the date fields and are parsed with the
			// full seconds pattern.
			orBean.setOrStartDate(DateUtil.parseDateByFormat(orBean.getOrStartDateStr(), "yyyy-MM-dd HH:mm:ss"));
		}
		if(!StringUtils.isEmpty(orBean.getOrEndDateStr())){
			orBean.setOrEndDate(DateUtil.parseDateByFormat(orBean.getOrEndDateStr(), "yyyy-MM-dd HH:mm:ss"));
		}
		//生成逻辑校验
		String info = beforeInit(operate,orBean);
		if(!info.equals("SUCC")){	
			resultMap.put("input", info);
			return resultMap;
		}
		//对象生成
		Overtimerequest or = objInit(operate,orBean,orUpdateId);
		if(!"SUCC".equals(or.getErrorMsg())){	
			resultMap.put("input", or.getErrorMsg());
			return resultMap;
		}
		//逻辑后置校验
		info = afterInit(operate,or);
		if(!info.equals("SUCC")){	
			resultMap.put("input", info);
			return resultMap;
		}
		//流程初始化
		info = wfInit(operate,orBean.getOrAppComment(),orBean.getCurrentEmpNo(),or);
		if(!info.equals("SUCC")){	
			resultMap.put("input", info);
			return resultMap;
		}
		
		// The list only feeds getUsedTimeList, which sets the amount on this same object;
		// wfObjOperate then gets that object directly.
		orBeanList.add(or);
		
		orBeanList = getUsedTimeList(orBeanList);
		
		//流程操作
		return wfObjOperate(resultMap, or);
	}
	
	/**
	 * Fills the form bean for display and returns the stored request, or an empty object on
	 * create. A bad id records an error and returns null. Non-create operations copy id, creation
	 * time, department, number, total and status from storage and load the log list.
	 */
	@Override
	public Overtimerequest initOrBean(String operate, Overtimerequest orBean,String orId) {
		String msgIdError = "\u8f93\u5165\u52a0\u73ed\u5355\u53c2\u6570\u6709\u8bef\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5\uff01";
		Overtimerequest or =  new Overtimerequest();
		IOvertimerequestBo or_BO = (IOvertimerequestBo)getBean("overtimerequestBO");
		if(!operate.contains("create")){//对数据进行填充,必须取自数据库
			if(orId!=null){
				or = or_BO.loadOvertimerequest(orId, new String[]{"orEmpDept","orOtNo","orEmpNo"});
			}
			// A loaded object without an id counts as not found.
			if(orId==null||or==null||or.getOrId()==null){
				addErrorInfo(msgIdError);
				return null;
			}
			orBean.setOrId(or.getOrId());
			orBean.setOrCreateTime(or.getOrCreateTime());
			orBean.setOrEmpDept(or.getOrEmpDept());
			orBean.setOrNo(or.getOrNo());
			orBean.setOrTotalHours(or.getOrTotalHours());
			orBean.setOrStatus(or.getOrStatus());
			//初始化日志列表
			ISysLogBO logBO = (ISysLogBO)SpringBeanFactory.getBean("logBO");
			logList = logBO.getLogs("overtimerequest",or.getOrId());
		}
		//处理加班单人员和类型
		//持久态
		if(!operate.contains("create")){
			orBean.setOrEmpNo(or.getOrEmpNo());
		}else{
			// On create, the employee comes from the form if given. Otherwise the current user
			// applies for themselves, and their name and id also fill empNames and empIds.
			IEmployeeBo empBo=(IEmployeeBo)getBean("empBo");
			//瞬态,获取人员信息
			if(orBean.getOrEmpNo()!=null){
				orBean.setOrEmpNo(empBo.loadEmp(orBean.getOrEmpNo().getId(),null));
			}else{//自我申请
				orBean.setOrEmpNo(empBo.loadEmp(getCurrentEmpNo(),null));
				orBean.setEmpNames(orBean.getOrEmpNo().getEmpName());
				orBean.setEmpIds(orBean.getOrEmpNo().getId());
			}
		}
		IOvertimetypeBo ot_BO = (IOvertimetypeBo)getBean("overtimetypeBO");
		// The type list is reloaded from the BO here, replacing any value initOTLists set.
		otTypeList = ot_BO.findAllOtType();
		if(orBean.getOrOtNo()!=null && orBean.getOrOtNo().getOtNo()!=null){
			// The form's type is swapped for the matching full object. With no match, the form
			// keeps the type it sent.
			for(Overtimetype ot : otTypeList){
				if(orBean.getOrOtNo().getOtNo().equals(ot.getOtNo())){
					orBean.setOrOtNo(ot);
					break;
				}
			}
		}else if(operate.contains("create")){
			// A new request with no type defaults to the first type in the list.
			orBean.setOrOtNo(otTypeList.get(0));
		}else if(operate.contains("update") || operate.contains("modify")){
			for(Overtimetype ot : otTypeList){
				if(or.getOrOtNo()!=null && or.getOrOtNo().getOtNo().equals(ot.getOtNo())){
					orBean.setOrOtNo(ot);
					break;
				}
			}
		}
		//将加班理由置入
		if(orBean.getOrReason()==null){
			orBean.setOrReason(or.getOrReason());
		}
		//默认加班时间
		if(orBean.getOrShiftDate()==null){
			// Default times are filled only when the form has no shift date yet, which means a
			// first display.
			Employee emp = orBean.getOrEmpNo();
			if(operate.contains("create")){//如果是新增加班单默认将班别开始时间置入
				// The default start is the second element of the shift array for today's shift
				// session, and the end is one hour later.
				Date orShiftDate = DateUtil.convDateTimeToDate(new Date());
				IEmpshiftBo empShiftBo = (IEmpshiftBo) SpringBeanFactory.getBean("empshiftBO");
				Attendshift as = empShiftBo.getESByDate(emp, orShiftDate);
				Date orStartDate = ExaminDateUtil.getShiftArr(orShiftDate,as.getAttsSession())[1];
				orBean.setOrShiftDate(orShiftDate);
				orBean.setOrStartDate(orStartDate);
				orBean.setOrEndDate(DateUtil.dateTimeAdd(orStartDate, 1, Calendar.HOUR));
			}else{
				orBean.setOrShiftDate(or.getOrShiftDate());
				orBean.setOrStartDate(or.getOrStartDate());
				orBean.setOrEndDate(or.getOrEndDate());
			}
			//成时管理 上下卡
			if(operate.equals("hr-modify") && emp.getEmpShiftType()!=0){
				// Applies to hr-modify for employees whose shift type is non-zero. The configured
				// otMatch is used only when the form has none yet, so a user's later choice is
				// kept. The *0 fields hold the stored times.
				if(orBean.getOtMatch()==null){ //第一次修改，默认成时管控
					int otMatch = ExaminDateUtil.getOtMatch();
					orBean.setOtMatch(otMatch);
				}
				orBean.setStartDate0(or.getOrStartDate());
				orBean.setEndDate0(or.getOrEndDate());
				orBean.setTotalHour0(or.getOrTotalHours());
				
				String info = getAttdMem(orBean);
				// An attendance error is shown only when card matching is on. With otMatch 0 the
				// stored times are shown.
				if(!"SUCC".equals(info) && orBean.getOtMatch()!=0){	//不是返回正确的提示，那么就是错误的提示
					orBean.setErrorMsg(info);
				}
				if(orBean.getOtMatch()==0){ //直接显示申请的时间
					orBean.setOrStartDate(orBean.getStartDate0());
					orBean.setOrEndDate(orBean.getEndDate0());
					orBean.setOrTotalHours(orBean.getTotalHour0());
				}
				if(orBean.getOtMatch()==1 && orBean.getStartDate1()!=null){	// 上班卡
					orBean.setOrStartDate(orBean.getStartDate1());
					orBean.setOrEndDate(orBean.getEndDate1());
					orBean.setOrTotalHours(orBean.getTotalHour1());
				}
				if(orBean.getOtMatch()==2 && orBean.getStartDate2()!=null){	//下班卡
					orBean.setOrStartDate(orBean.getStartDate2());
					orBean.setOrEndDate(orBean.getEndDate2());
					orBean.setOrTotalHours(orBean.getTotalHour2());
				}
			}
			// The string forms are rewritten from the final dates, so a later submit reparses
			// exactly these values.
			orBean.setOrStartDateStr(DateUtil.formatDateTime(orBean.getOrStartDate()));
			orBean.setOrEndDateStr(DateUtil.formatDateTime(orBean.getOrEndDate()));
			
			//检查加班开始结束是否过夜
			Date orShiftDate = orBean.getOrShiftDate();
			// Dropping the time from the end date and finding it after the shift date marks
			// overnight. Example: shift date D with an end of D+1 02:00 gives D+1, so both end
			// flags become 1.
			if(DateUtil.convDateTimeToDate(orBean.getOrEndDate()).after(orShiftDate)){
				orBean.setOrOvernight(1);
				orBean.setEndOvernight(1);
			}
			if(DateUtil.convDateTimeToDate(orBean.getOrStartDate()).after(orShiftDate)){
				orBean.setStartOvernight(1);
			}
			// These flags are taken from the stored request, not from the form.
			if(or.getOrHoursDeduct()!=null){
				orBean.setIsDeductHour(1);
			}
			if(or.getOrCanBu()!=null){
				orBean.setIsCanBu(1);
			}
			if(or.getOrHoursAddition()!=null){
				orBean.setIsHoursAddition(1);
			}
		}
		//月度小计
		if(operate.contains("modify")){
			// The month subtotal uses the stored request's total for processed status.
			orBean.setUsedTime(new BigDecimal(or_BO.getMonthTotal(or, Status.PROCESSED)));
			//处理调休相关
			orBean.setIsTiaoxiu(false);
			orBean.setOrTiaoxiuHours(or.getOrTiaoxiuHours());
			orBean.setOrTiaoxiuExpire(or.getOrTiaoxiuExpire());
			String autoTiaoxiu = (String)DatabaseSysConfigManager.getInstance().getProperties().get("sys.examin.ot.tiaoxiu");
			// For hr-modify with auto tiaoxiu set to "1" and status below 15, tiaoxiu is shown
			// with a default expiry. Stored tiaoxiu hours then set the flag as well, and the
			// default is applied only when no expiry is stored.
			if(operate.equals("hr-modify") && "1".equals(autoTiaoxiu) && or.getOrStatus()<15){//自动调休，没调休信息或者没有处理完不显示调休限制
				orBean.setIsTiaoxiu(true);
				orBean.setOrTiaoxiuExpire(getDefaultTiaoxiuExpire(or));
			}
			if(or.getOrTiaoxiuHours()!=null){
				orBean.setIsTiaoxiu(true);
				if(or.getOrTiaoxiuExpire()==null){
					orBean.setOrTiaoxiuExpire(getDefaultTiaoxiuExpire(or));
				}
			}

		}
		//系统参数
		Map<String,String> dbMap = DatabaseSysConfigManager.getInstance().getProperties();
		orBean.setHourDeductMatch(dbMap.get("sys.examin.othours.deduct"));
		orBean.setExaminOtCanBu(dbMap.get("sys.examin.ot.canbu"));
		orBean.setExaminOtHoursAddition(dbMap.get("sys.examin.othours.addition"));
		// Also passes the deduction, canbu and additional-hours switches straight from the
		// database settings.
		orBean.setStepMin(ExaminDateUtil.getStepMin(dbMap.get("sys.examin.exact.minute")));		
		return or;
	}
	
	/**
	 * 获得调休默认过期时间（纯数字按天数，否则按单位计算）
	 */
	public Date getDefaultTiaoxiuExpire(Overtimerequest or){
		// An empty setting gives null. An all-digit value adds that many days to the shift date,
		// so "30" gives the shift date plus 30 days. Any other value goes to getDays as a count
		// with a unit letter.
		SysConfigManager dbManager = DatabaseSysConfigManager.getInstance();
		Map<String,String> dbMap = dbManager.getProperties();
		String ltOtherParameter = dbMap.get("sys.leave.tiaoxiu.expire");
		if(StringUtils.isNotEmpty(ltOtherParameter)){
			String ltOtherDays = ltOtherParameter;
			int days = 0;
			if(StringUtil.isNumber(ltOtherDays)){ //纯数字，按天
				days = Integer.parseInt(ltOtherDays);
				return DateUtil.dateAdd(or.getOrShiftDate(), days);	
			}else{
				return getDays(or.getOrShiftDate(),ltOtherDays);
			}
		}
		return null;
	}
	
	/**
	 * The last character is the unit and the rest is the count; a non-numeric or empty count makes
	 * parseInt throw. d adds days, and m adds months through field 2, which is Calendar.MONTH. q
	 * adds count×3 months and e adds count months; both then return the second date of the quarter
	 * or month range from the exam calendar. Any other unit gives null.
	 */
	private Date getDays(Date date,String days){
		String config = DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum");
		int length = days.length();
		Integer num = Integer.parseInt(days.substring(0, length-1));
		String unit = days.substring(length-1, length);
		if("d".equalsIgnoreCase(unit)){	//天
			return DateUtil.dateAdd(date, num);
		}else if("m".equalsIgnoreCase(unit)){	//月
			return DateUtil.dateTimeAdd(date, num, 2);
		}else if("q".equalsIgnoreCase(unit)){	//季度
			Date dateNum = DateUtil.dateTimeAdd(date, num*3, 2);
			Date[] dateArr = ExaminDateUtil.getExaminDateInQuarter(dateNum, config);
			return dateArr[1];
		}else if("e".equalsIgnoreCase(unit)){	//效期
			Date dateNum = DateUtil.dateTimeAdd(date, num, 2);
			Date[] dateArr = ExaminDateUtil.getExaminDateInMonth(dateNum, config);
			return dateArr[1];
		}else{
			return null;
		}
	}

	/**
	 * 如果加班单如果是当天 00:00，则返回24:00，用于后台计算。
	 */
	public String get24Point(Date date){
		// A null date is replaced by the current time. The time is formatted as HH:mm in the
		// default time zone, so 00:00 becomes "24:00" and 18:30 stays "18:30".
		if(date==null){
			date = new Date();
		}
		String result = null;
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		if("00:00".equals(format.format(date))){	//如果加班单如果是当天 00:00，则返回24:00
			result = "24:00";
		}else{	//否则原样返回
			result = format.format(date);
		}
		return result;
	}
}
