/*
 * Runs leave-request workflow actions for single and batch submissions, and prepares the form bean
 * a leave page shows. The single path in wfOpSingle goes in a fixed order: parse the date strings,
 * then form checks in beforeInit, then build the entity in objInit, then business checks in
 * afterInit, then release overtime use on reject, then wfInit, then wfObjOperate. Each check step
 * returns "SUCC" on success or a message, and the first message is put under the "input" key of
 * the result map. initLfBean merges database values into the browser-bound bean and writes the
 * lrTypeList and logList fields, which initLRLists also fills with statusMap.
 */
package com.hr.base.wf.leaverequest;

import com.hr.base.ComonBeans;
import com.hr.base.Constants;
import com.hr.base.Status;
import com.hr.base.wf.AbstractWfApproverAction;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.LrCalcHourDayImpl;
import com.hr.examin.bo.LrDataCheckImpl;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.ILeaverequestBO;
import com.hr.examin.bo.interfaces.ILeavetypeBO;
import com.hr.examin.bo.interfaces.IOvertimerequestBo;
import com.hr.examin.bo.interfaces.IOvertimetxusedBO;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;
import com.hr.util.SystemPropertiesReader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 请假单工作流审批
 * 请假申请、取消请假申请、修改请假申请
 *
 */
public class LrWfApproverAction extends AbstractWfApproverAction{
	/**初始化请假类型列表和状态列表
	 */
	public void initLRLists(){
		// Fills the shared leave-type and status lists from the "LeaveType" drill-down and from
		// Status.PROCESS_MAP.
		lrTypeList = getDrillDown("LeaveType");
		statusMap = ComonBeans.getValuesToMap(Leaverequest.PROP_LR_STATUS, Status.PROCESS_MAP);
	}

	/**单个请假单提交时，操作前检查
	 * @param operate：pass=正常通过,modify=申请人修改后重新审批,reject=审批人拒绝,cancel=申请人作废
	 * @param formBean：页面绑定的Form对象
	 * @return 失败时的错误提示,"SUCC"表示成功
	 */
	@Override
	public String beforeInit(String operate, Object formBean) {
		// Checks run in a fixed order and the first one that fails returns its message, so the
		// order decides which message the user sees.
		String msgRejComment = "拒绝申请时，必须填写备注！";
		String msgModComment = "修改后审批，必须填写备注！";
		String msgCanComment = "申请作废时，必须填写备注！";
		String msgSameYear = "请假开始日期({0})和结束日期({1})必须为同一年！";
		String msgBeginTooBig = "请假开始日期({0})必须早于结束日期({1})！";
		String msgOwnSubmit = "系统不允许他人代填请假申请！";
		String msgEarlyDays = "必须提前{0}天提出请假申请！";

		Leaverequest lrBean = (Leaverequest)formBean;
		// A comment is required only when operate contains reject, modify or cancel; any other
		// operate with an empty comment passes this step.
		if(StringUtils.isEmpty(lrBean.getLrAppComment())){
			if(operate.contains("reject"))
				return msgRejComment;
			else if(operate.contains("modify"))
				return msgModComment;
			else if(operate.contains("cancel"))
				return msgCanComment;
		}

		// The year check runs before the order check, so a request from Dec 30 to Jan 2 gets the
		// same-year message.
		if(DateUtil.getYear(lrBean.getLrStartDate()) != DateUtil.getYear(lrBean.getLrEndDate()))
			return StringUtil.message(msgSameYear,lrBean.getLrStartDate(),lrBean.getLrEndDate());

		// Only a start strictly after the end is rejected; an equal start and end passes.
		if(lrBean.getLrStartDate().compareTo(lrBean.getLrEndDate()) > 0)
			return StringUtil.message(msgBeginTooBig,lrBean.getLrStartDate(),lrBean.getLrEndDate());

		// When someone files for another employee, create and update are blocked only while
		// sys.examin.create.level is "0". The advance-notice check applies only when employees
		// create their own request.
		if(!lrBean.getLrEmpNo().getId().equals(lrBean.getCurrentEmpNo())){
			if((operate.contains("create") || operate.contains("update"))
					&& "0".equals(DatabaseSysConfigManager.getInstance().getProperty("sys.examin.create.level")))
				return msgOwnSubmit;				
		}else{
			if(operate.contains("create")){
				SystemPropertiesReader properties = SystemPropertiesReader.getInstance();// configuration
				String remind = properties.getValue("LR.Remind.Error");
				// The days property is parsed even when the remind flag is off, so it must always
				// hold an integer or parseInt throws.
				Integer days = Integer.parseInt(properties.getValue("LR.Remind.Error_own_days"));

				if("true".equals(remind)){
					// allowStartDate is today shifted by the configured number of days. The
					// request fails when compareTwoDay of that date and the start date gives -1.
					Date allowStartDate = DateUtil.dateAdd(new Date(), days);
					if(DateUtil.compareTwoDay(allowStartDate,lrBean.getLrStartDate())==-1)
						return StringUtil.message(msgEarlyDays,days);
				}
			}
		}

		return "SUCC";
	}

	/**根据页面运算得来的数据来构造Leaverequest对象
	 * @param operate：pass=正常通过,modify=申请人修改后重新审批,reject=审批人拒绝,cancel=申请人作废
	 * @param lrBean：页面绑定的lrBean 对象
	 * @param lrUpdateId：更新时请假单的ID,不需要时为null
	 * @return 构造出的Leaverequest对象,操作失败时包含返回的错误提示
	 */
	@Override
	public Leaverequest objInit(String operate, Leaverequest lrBean, String lrUpdateId){

		String msgIdError = "输入请假单参数有误，请刷新后重试！";

		Leaverequest lr = new Leaverequest();
		// Every operate except create needs an existing request, and the result starts from the
		// stored entity, so any field not overwritten below keeps its database value.
		if(!operate.contains("create")){
			if(!StringUtils.isEmpty(lrUpdateId)){
				ILeaverequestBO lr_BO = (ILeaverequestBO)getBean("leaverequestBO");
				lr = lr_BO.loadLeaverequest(lrUpdateId);
			}

			// A missing id or an unknown id gives a fresh object that carries only the error;
			// callers test getErrorMsg against "SUCC" instead of testing for null.
			if(StringUtils.isEmpty(lrUpdateId) || lr == null){
				lr = new Leaverequest();
				lr.setErrorMsg(msgIdError);
				return lr;
			}
		}

		// The employee is reloaded with position data by id; only the id is taken from the form.
		Employee emp = getEmpWithPos(lrBean.getLrEmpNo().getId());
		lr.setLrEmpNo(emp);
		lr.setApplyLRByDay(lrBean.isApplyLRByDay());

		// Descriptions and am/pm segments are copied only for day-based requests. Hour-based
		// requests keep the loaded values, or nulls on create.
		if(lr.isApplyLRByDay()){
			lr.setLrStartDesc(lrBean.getLrStartDesc());
			lr.setLrEndDesc(lrBean.getLrEndDesc());
			lr.setLrStartApm(lrBean.getLrStartApm());
			lr.setLrEndApm(lrBean.getLrEndApm());
		}

		lr.setLrStartDate(lrBean.getLrStartDate());
		lr.setLrEndDate(lrBean.getLrEndDate());
		lr.setLrStartShiftDate(lrBean.getLrStartShiftDate());
		lr.setLrEndShiftDate(lrBean.getLrEndShiftDate());

		// Leave type, add level and reason change only on create and update; approval operates
		// keep the stored values.
		if(operate.contains("create") || operate.contains("update")){
			Leavetype lrtype = lr.getLrLtNo();
			// On create the new entity has no type, so the form type differs from it and the type
			// is loaded from the leave-type BO.
			if(!lrBean.getLrLtNo().equals(lrtype)){
				ILeavetypeBO lt_BO = (ILeavetypeBO)getBean("leavetypeBO");
				lrtype = lt_BO.getLeavetype(lrBean.getLrLtNo().getLtNo());
				lr.setLrLtNo(lrtype);
			}

			Date startDate = lr.getLrStartDate() ;
			Date nowDate = new Date();
			// On update the reference time is the original creation time, so editing a request
			// later does not change whether it counts as filed after the fact.
			if(operate.contains("update"))
				nowDate = lr.getLrCreateTime();

			// The add level is 0 unless the start lies before the reference time. Example: a
			// request created today for a leave that began yesterday takes the type's ltAddLevel.
			lr.setLrAddLevel(0);
			if(startDate.before(nowDate))
				lr.setLrAddLevel(lrtype.getLtAddLevel());

			lr.setLrReason(lrBean.getLrReason());
		}

		lr.setCurrentEmpNo(lrBean.getCurrentEmpNo());

		// Empty form values never clear stored attachments. The posture attachment is taken only
		// on exactly "hr-confirm", and the normal attachment only on create or update.
		if(operate.equals("hr-confirm") && StringUtils.isNotEmpty(lrBean.getLrPostureAttac()))
			lr.setLrPostureAttac(lrBean.getLrPostureAttac());
		if((operate.contains("create") || operate.contains("update")) && StringUtils.isNotEmpty(lrBean.getLrAttachment()))
			lr.setLrAttachment(lrBean.getLrAttachment());

		//无异常错误
		lr.setErrorMsg("SUCC");
		return lr;
	}
	
	/**单个请假单提交时，操作后检查
	 * @param operate：pass=正常通过,modify=申请人修改后重新审批,reject=审批人拒绝,cancel=申请人作废
	 * @param obj：Leaverequest 对象
	 * @return 失败时的错误提示,"SUCC"表示成功
	 */
	@Override
	public String afterInit(String operate, Object... obj) {
		String msgNoAPM = "按天请假必须填写分段信息！";
		String msgNotCreator = "您不是编号为{0}的请假单的创建者！";
		String msgNoReason = "{0}必须填写请假理由！";

		Leaverequest lr = (Leaverequest)obj[0];

		// Checks run in order. Day-based requests need a start segment on create, update,
		// hr-confirm and modify; only the start am/pm value is tested.
		if((operate.contains("create") || operate.contains("update") || operate.equals("hr-confirm") || operate.contains("modify")) && lr.isApplyLRByDay() && lr.getLrStartApm() == null)
			return msgNoAPM;
		else if(operate.contains("update") && !lr.getCurrentEmpNo().equals(lr.getLrEmpNo().getId()) && !lr.getCurrentEmpNo().equals(lr.getLrCreateBy().getId()))
			return StringUtil.message(msgNotCreator,lr.getLrNo());
		else if((operate.contains("create") || operate.contains("update")) && lr.getLrLtNo().getLtNeedComments().intValue() == 1 && (lr.getLrReason() == null || lr.getLrReason().trim().equals("")))
			return StringUtil.message(msgNoReason,lr.getLrLtNo().getLtDesc());

		//构造Leaverequest时的检查
		LrCalcHourDayImpl lrCalc = (LrCalcHourDayImpl)SpringBeanFactory.getBean("lrCalcHourDay");
		// From here each check runs only if the one before returned "SUCC", and any other value is
		// returned as the message.
		String info = lrCalc.checkSessionAndGetTime(lr);
		if(!"SUCC".equals(info))
			return info;

		LrDataCheckImpl check = (LrDataCheckImpl)getBean("lrDataCheck");
		// Overlap is tested against the requests in PROCESS_VALID statuses over this request's
		// start-to-end range.
		info = check.hasDateRepeat(lr,lr.getLrStartDate(), lr.getLrEndDate(), Status.PROCESS_VALID);
		if(!"SUCC".equals(info))
			return info;

		info = lrCalc.checkOther(lr);
		if(!"SUCC".equals(info))
			return info;

		info = check.checkTiaoXiuExp(lr);
		if(!"SUCC".equals(info))
			return info;

		Leavetype lt = lr.getLrLtNo();
		// Leave types with special category 1 or 5 get one more check, and its result is returned
		// directly; other categories succeed at this point.
		if(lt.getLtSpecialCat().intValue() == 1 || lt.getLtSpecialCat().intValue() == 5)
			return check.checkOverRelease(lr);

		return "SUCC";
	}
	
	/**请假单批量提交操作流程
	 * @param operate：pass=正常通过,modify=申请人修改后重新审批,reject=审批人拒绝,cancel=申请人作废
	 * @param formBean：页面绑定的Form对象
	 * @param lrUpdateId：多个请假单的ID
	 * @return 操作后返回的map对象，包含成功/失败信息提示
	 */
	@Override
	public Map<String,Object> wfOpBatch(String operate, Object formBean, String... lrUpdateId) {
		String msgIEError = "浏览器参数异常，请刷新后重试！";
		String msgNoComment = "拒绝申请时，必须填写备注！";
		String msgIdError = "输入请假单参数有误，请刷新后重试！";
		String msgNoData = "未选中任何有效请假单，请刷新后重试！";
		
		Leaverequest lrBean = (Leaverequest)formBean;
		Map<String,Object> resultMap = new HashMap<String,Object>();
		// Batch runs skip beforeInit, objInit and afterInit; only the checks below apply.
		if(lrBean == null){
			resultMap.put("input", msgIEError);
			return resultMap;
		}
		// Only the first id is tested for emptiness; the rest go to the loader as given.
		if(lrUpdateId == null || lrUpdateId.length == 0 || StringUtils.isEmpty(lrUpdateId[0])){
			resultMap.put("input", msgIdError);
			return resultMap;
		}
		// The acting employee comes from the action, not from the browser.
		lrBean.setCurrentEmpNo(this.getCurrentEmpNo());

		// In batch mode only reject needs a comment.
		if(operate.contains("reject") && StringUtils.isEmpty(lrBean.getLrAppComment())){
			resultMap.put("input", msgNoComment);
			return resultMap;
		}

		// Associations loaded together with each request so the workflow steps can read the
		// employee, department, creator and leave type.
		String[] fetch = {
				Leaverequest.PROP_LR_EMP_NO
				,Leaverequest.PROP_LR_EMP_DEPT
				,Leaverequest.PROP_LR_CREATE_BY
				,Leaverequest.PROP_LR_LT_NO};
		ILeaverequestBO lr_BO = (ILeaverequestBO)getBean("leaverequestBO");

		List<Leaverequest> lrList =lr_BO.loadLeaveRequests(lrUpdateId,fetch);

		if(lrList == null || lrList.size() == 0){
			resultMap.put("input", msgNoData);
			return resultMap;
		}
		// On reject, overtime usage tied to every loaded request is released before wfInit runs.
		if(operate.contains("reject")){
			IOvertimetxusedBO overtimetxusedBO = (IOvertimetxusedBO)getBean("overtimetxusedBO");
			overtimetxusedBO.rejectOrCancelLr(lrList.toArray(new Leaverequest[lrList.size()]));
		}

		// The posture attachment goes only to the first loaded request.
		if(StringUtils.isNotEmpty(lrBean.getLrPostureAttac()) && lrList.size() > 0)
			lrList.get(0).setLrPostureAttac(lrBean.getLrPostureAttac());

		// The cast to Object[] passes the array itself as the varargs argument, so each request
		// becomes one element.
		String info = wfInit(operate
				,lrBean.getLrAppComment()
				,lrBean.getCurrentEmpNo()
				,(Object[])lrList.toArray(new Leaverequest[lrList.size()]));

		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		return wfObjOperate(resultMap, lrList.toArray(new Leaverequest[lrList.size()]));
	}
	
	/**请假单提交操作流程
	 * @param operate：pass=正常通过,modify=申请人修改后重新审批,reject=审批人拒绝,cancel=申请人作废
	 * @param formBean：页面绑定的Form对象
	 * @param lrUpdateId：更新时请假单的ID,不需要时为null
	 * @return 操作后返回的map对象，包含成功/失败信息提示
	 */
	@Override
	public Map<String,Object> wfOpSingle(String operate, Object formBean, String lrUpdateId) {
		String msgIEError = "浏览器参数异常，请刷新后重试！";
		Leaverequest lrBean = (Leaverequest)formBean;
		Map<String,Object> resultMap = new HashMap<String,Object>();
		if(lrBean == null){
			resultMap.put("input", msgIEError);
			return resultMap;
		}
		// Set before beforeInit, which compares it with the request's employee.
		lrBean.setCurrentEmpNo(this.getCurrentEmpNo());

		// Parsed before beforeInit because that step reads the start and end dates.
		lrBean.setLrStartDate(DateUtil.parseDateByFormat(lrBean.getLrStartDateTime(), "yyyy-MM-dd HH:mm"));
		lrBean.setLrEndDate(DateUtil.parseDateByFormat(lrBean.getLrEndDateTime(), "yyyy-MM-dd HH:mm"));

		String info = beforeInit(operate,lrBean);
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		
		// objInit reports failure through errorMsg and never returns null.
		Leaverequest lr = objInit(operate,lrBean,lrUpdateId);
		if(!"SUCC".equals(lr.getErrorMsg())){
			resultMap.put("input", lr.getErrorMsg());
			return resultMap;
		}
		
		info = afterInit(operate,lr);
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		
		// Overtime usage is released only after every check has passed.
		if(operate.contains("reject")){
			IOvertimetxusedBO overtimetxusedBO = (IOvertimetxusedBO)getBean("overtimetxusedBO");
			overtimetxusedBO.rejectOrCancelLr(lr);
		}
		
		info = wfInit(operate
				,lrBean.getLrAppComment()
				,lrBean.getCurrentEmpNo()
				,lr);
		
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}

		return wfObjOperate(resultMap, lr);
	}
	
	/**请假单 Form 中绑定字段初始化,lrBean中的数据来自浏览器，lr中的数据来自数据库
	 * 绑定字段除了初始化页面显示需要的字段，如时间、假种、列表数据等等，还包括工作流延续操作必须要用到的信息，如单子添加人
	 * @param operate：pass=正常通过,modify=申请人修改后重新审批,reject=审批人拒绝,cancel=申请人作废
	 * @param lrBean：页面绑定的lrBean对象
	 * @param lrId：请假单的ID，用于更新/查阅时使用,不需要时为null
	 * @return 从数据库读取的Leaverequest对象,失败时为null
	 */
	@Override
	public Leaverequest initLfBean(String operate,Leaverequest lrBean,String lrId) {	
		String msgIdError = "输入请假单参数有误，请刷新后重试！";
		
		//处理日期
		if(StringUtils.isNotEmpty(lrBean.getLrStartDateTime()))
			lrBean.setLrStartDate(DateUtil.parseDateByFormat(lrBean.getLrStartDateTime(), "yyyy-MM-dd HH:mm"));
		if(StringUtils.isNotEmpty(lrBean.getLrEndDateTime()))
			lrBean.setLrEndDate(DateUtil.parseDateByFormat(lrBean.getLrEndDateTime(), "yyyy-MM-dd HH:mm"));

		Leaverequest lr = new Leaverequest(); //用来包含从数据库中读取出来的必要信息
		// Requests that are not being created are loaded with department, type and employee. On
		// failure an error is added and null is returned, so callers must handle null.
		if(!operate.contains("create")){
			if(lrId != null){
				//初始化 lrBean 从数据库中读取到的信息（可以是多余的）
				ILeaverequestBO lr_BO = (ILeaverequestBO)getBean("leaverequestBO");
				lr = lr_BO.loadOneLeaverequest(lrId, new String[]{"lrEmpDept","lrLtNo","lrEmpNo"});
			}
			if(lrId == null || lr == null || lr.getLrId() == null){
				this.addErrorInfo(msgIdError);
				return null;
			}
			
			//Action 中的 lrBean 初始化信息必须从数据库中获得
			lrBean.setLrId(lr.getLrId());
			lrBean.setLrCreateTime(lr.getLrCreateTime());
			lrBean.setLrEmpDept(lr.getLrEmpDept());
			lrBean.setLrNo(lr.getLrNo());
			lrBean.setLrStatus(lr.getLrStatus());
			
			//获取日志
			ISysLogBO logBO = (ISysLogBO)SpringBeanFactory.getBean("logBO");
			// Fills logList with the request's history for display.
			logList  = logBO.getLogs("leaverequest", lr.getLrId());
		}
		
		// For an existing request the employee always comes from the database. On create, the
		// employee chosen in the form is reloaded, or the current user is used when none was
		// given.
		if(!operate.contains("create")){
			lrBean.setLrEmpNo(lr.getLrEmpNo());
		}else{
			//初始化 页面绑定 lrBean，Bean 中的数据和页面显示有关
			IEmployeeBo empBo = (IEmployeeBo)getBean("empBo");
			if(lrBean.getLrEmpNo() != null)
				lrBean.setLrEmpNo(empBo.loadEmp(lrBean.getLrEmpNo().getId(),null));
			else
				lrBean.setLrEmpNo(empBo.loadEmp(this.getCurrentEmpNo(),null));
		}
		
		//Action 中的 lrBean 初始化信息必须从数据库中获得
		ILeavetypeBO lt_BO = (ILeavetypeBO)getBean("leavetypeBO");
		lrTypeList = lt_BO.findAllLeaveType();
		// The form's type number is matched against the full list; with no match the bean keeps
		// the form object. Create without a type takes the first list entry, so the list must not
		// be empty.
		if(lrBean.getLrLtNo() != null && lrBean.getLrLtNo().getLtNo() != null){
			for(Iterator iter = lrTypeList.iterator(); iter.hasNext();){
				Leavetype lt = (Leavetype)iter.next();
				if(lrBean.getLrLtNo().getLtNo().equals(lt.getLtNo())){
					lrBean.setLrLtNo(lt);
					break;
				}
			}
		}else if(operate.contains("create")){
			lrBean.setLrLtNo(lrTypeList.get(0));
		}else if(operate.contains("update") || operate.contains("modify")){
			for(Iterator iter = lrTypeList.iterator(); iter.hasNext();){
				Leavetype lt = (Leavetype)iter.next();
				if(lr.getLrLtNo() != null && lr.getLrLtNo().getLtNo().equals(lt.getLtNo())){
					lrBean.setLrLtNo(lt);
					break;
				}
			}
		}
		
		// The reason falls back to the stored one, which is null on create because lr is new.
		if(lrBean.getLrReason() == null)
			lrBean.setLrReason(lr.getLrReason());
		
		// Day or hour mode is derived from the chosen leave type.
		lrBean.setApplyLRByDay(ExaminDateUtil.applyLRByDay(lrBean.getLrLtNo()));

		IEmpshiftBo empShiftBo = (IEmpshiftBo)SpringBeanFactory.getBean("empshiftBO");

		// Dates are reset when no start is given or when an hour-based request ends exactly at
		// 00:00, such as an end parsed as 18:00 yesterday's next midnight.
		if(lrBean.getLrStartDate() == null 
				|| ((!lrBean.isApplyLRByDay()
						&& DateUtil.getHour(lrBean.getLrEndDate()) == 0
						&& DateUtil.getMinute(lrBean.getLrEndDate()) == 0))){

			// An existing request gets its stored dates back, with the display strings rewritten.
			// On create, today's shift for the employee is used for both ends, and elastic shifts
			// are adjusted first.
			if(!operate.contains("create")){
				lrBean.setLrStartDate(lr.getLrStartDate());
				lrBean.setLrEndDate(lr.getLrEndDate());
				
				lrBean.setLrStartDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(lr.getLrStartDate()));
				lrBean.setLrEndDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(lr.getLrEndDate()));
				
				lrBean.setLrStartShiftDate(lr.getLrStartShiftDate());
				lrBean.setLrEndShiftDate(lr.getLrEndShiftDate());
			}else{
				Date shiftDate = DateUtil.convDateTimeToDate(new Date());
				Attendshift as = empShiftBo.getESByDate(lrBean.getLrEmpNo(),shiftDate);
				if(Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift())){
					ExaminDateUtil.changeAttendShift(as);
				}
				lrBean.setStartAttendShift(as);
				lrBean.setEndAttendShift(as);

				// Times come from the shift session only when no start was given; on create an end
				// at midnight keeps the form dates.
				if(lrBean.getLrStartDate() == null){
					Date[] dates = ExaminDateUtil.getShiftArr(shiftDate, as.getAttsSession());
					lrBean.setLrStartDate(dates[0]);
					lrBean.setLrEndDate(dates[1]);
					lrBean.setLrStartDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dates[0]));
					lrBean.setLrEndDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dates[1]));
					lrBean.setLrStartShiftDate(shiftDate);
					lrBean.setLrEndShiftDate(shiftDate);
				}
			}
		}

		// Shift dates missing in the form are taken from the stored request. The label shows the
		// day total in day mode and the hour total in hour mode.
		if(lrBean.isApplyLRByDay()){
			//初始化和反初始化都需要
			if(lrBean.getLrStartShiftDate() == null)
				lrBean.setLrStartShiftDate(lr.getLrStartShiftDate());
			if(lrBean.getLrEndShiftDate() == null)
				lrBean.setLrEndShiftDate(lr.getLrEndShiftDate());
			
			if(lr.getLrTotalDays() != null)
				lrBean.setTotalTime(StringUtil.formatBDToS(lr.getLrTotalDays())+"天");//页面直接显示用
		}else{
			if(lr.getLrTotalHours() != null)
				lrBean.setTotalTime(lr.getLrTotalHours().toString()+"小时");
		}

		//初始化和反初始化都需要
		if(!operate.contains("create")){
			// Existing requests also get both totals as separate labels.
			if(lr.getLrTotalDays() != null)
				lrBean.setTotalDayTime(lr.getLrTotalDays()+"天");
			if(lr.getLrTotalHours() != null)
				lrBean.setTotalHourTime(lr.getLrTotalHours()+"小时");
		}
		
		//Action 中的 lrBean 初始化信息必须从数据库中获得
		lrBean.setLrTotalHours(lr.getLrTotalHours() != null ? lr.getLrTotalHours() : new BigDecimal(0));
		lrBean.setLrTotalDays(lr.getLrTotalDays() != null ? lr.getLrTotalDays() : new BigDecimal(0));
		
		// Segments default to 0 for the start and 1 for the end only when the form had no start
		// segment.
		if(lrBean.getLrStartApm() == null){
			lrBean.setLrStartApm(lr.getLrStartApm() == null ? 0 : lr.getLrStartApm());//页面显示+方法写入
			lrBean.setLrEndApm(lr.getLrEndApm() == null ? 1 : lr.getLrEndApm());//页面显示+方法写入
		}
		
		
		// The shift is looked up by shift date when there is one, else by calendar date. as and
		// as2 are reused below for the modify display times.
		Attendshift as = null;
		if(lrBean.getLrStartShiftDate() != null)
			as = empShiftBo.getESByDateForDateSelector(lrBean.getLrEmpNo(),lrBean.getLrStartShiftDate());
		else
			as = empShiftBo.getESByDateForDateSelector(lrBean.getLrEmpNo(),lrBean.getLrStartDate());
		if(Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift())){
			ExaminDateUtil.changeAttendShift(as);
		}
		lrBean.setStartAttendShift(as);

		Attendshift as2 = null;
		if(lrBean.getLrEndShiftDate() != null)
			as2 = empShiftBo.getESByDateForDateSelector(lrBean.getLrEmpNo(),lrBean.getLrEndShiftDate());
		else
			as2 = empShiftBo.getESByDateForDateSelector(lrBean.getLrEmpNo(),lrBean.getLrEndDate());
		if(Constants.IS_ELASTIC_SHIFT.equals(as2.getAttsElasticShift())){
			ExaminDateUtil.changeAttendShift(as2);
		}
		lrBean.setEndAttendShift(as2); 

		// On modify the problems found are added as error info and not returned. Categories 1 and
		// 5 count leave times, and category 11 computes overtime hours and the hours remaining.
		if(operate.contains("modify")){
			lrBean.setHoursPerDay(ExaminDateUtil.getDefaultHoursPerDay());
			Leavetype lt = lrBean.getLrLtNo();
			if(lt.getLtSpecialCat().intValue() == 1 || lt.getLtSpecialCat().intValue() == 5){
				LrDataCheckImpl check = (LrDataCheckImpl)getBean("lrDataCheck");
				String info = check.countLRTimes(lrBean);
				if(!info.equals("SUCC"))
					this.addErrorInfo(info);	
			}else if(lt.getLtSpecialCat().intValue() == 11){
				IOvertimerequestBo orBo = (IOvertimerequestBo)SpringBeanFactory.getBean("overtimerequestBO");
				orBo.countHoursAndRemainHours(lrBean);
			}
			
			// Day-based display times are built from the shift session description and the am/pm
			// segment; hour-based ones use the raw dates.
			if(lrBean.isApplyLRByDay()){
				lrBean.setStartTime(DateUtil.formatDateByApm(as.getAttsSessionDesc(),lrBean.getLrStartShiftDate(),lrBean.getLrStartApm()));
				lrBean.setEndTime(DateUtil.formatDateByApm(as2.getAttsSessionDesc(),lrBean.getLrEndShiftDate(),lrBean.getLrEndApm()));
			}
			else{
				lrBean.setStartTime(DateUtil.formatDateByApm(null,lrBean.getLrStartDate(),null));
				lrBean.setEndTime(DateUtil.formatDateByApm(null,lrBean.getLrEndDate(),null)); 
			}
		}

		// The database-loaded entity is returned, which is empty on create, not lrBean.
		return lr;
	}
}
