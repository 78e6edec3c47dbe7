package com.hr.examin.action;

import com.hr.base.Constants;
import com.hr.base.FileOperate;
import com.hr.base.wf.leaverequest.LrWfApproverAction;
import com.hr.examin.action.beans.Minutes;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.bo.interfaces.IAttendshiftBO;
import com.hr.examin.bo.interfaces.IEmpshiftBo;
import com.hr.examin.bo.interfaces.ILeavetypeBO;
import com.hr.examin.domain.Attendshift;
import com.hr.examin.domain.Empshift;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;

public class EmpLeaveAddAction extends LrWfApproverAction{
	private static final long serialVersionUID = 1L;
	// attribute used to get the information which you need to show.
	private String infoMeg;
	
	/** new Leaverequest() from uiBean, get from browser **/
	private Leaverequest lrBean = new Leaverequest();
	
	private String sessionDays;
	
	private File file;
	private String fileFileName;
	
	/**
	 * Initializes the leave request bean for creation.
	 */
	public String executeInit() throws Exception {
		initLfBean("create", lrBean, null);
		return SUCCESS;
	}
	/**
	 * Saves the attachment, if any, and submits the leave request to the workflow.
	 */
	public String execute() throws Exception {
		// "ALL" authority switches the workflow operation from create to gm-create.
		String operate="create";
		// Get the authority of action
		String auth = this.authorityCondition;
		if("ALL".equals(auth)) {
			// change the operate to gm-create
			operate = "gm-create";
		}
		// Working on file and handle upload file
		if(this.fileFileName != null){
			String localName = this.upload(this.fileFileName);
			// upload returns the literal "error" on failure, so this comparison must match that
			// exact string.
			if(localName.equals("error")){
				this.addActionError("\u4e0a\u4f20\u6587\u4ef6\u5927\u4e8e10M\u6216\u8005\u6587\u4ef6\u7c7b\u578b\u4e0d\u5339\u914d\uff0c\u8bf7\u91cd\u8bd5\uff01");
				return INPUT;
			}
			lrBean.setLrAttachment(localName);
		}
		
		// set employee number[currentEmpNo] into bean.
		lrBean.setCurrentEmpNo(this.getCurrentEmpNo());
		
		// The attachment and current employee number must be set on the bean before this call,
		// since the workflow receives the bean as it stands here.
		wfObjOpSingle(operate, lrBean, null);
		// Returns INPUT even after a successful submit, so the same page is shown again.
		return INPUT;
	}
	
	/**
	 * Saves the uploaded file under a random name.
	 * @param name original file name
	 * @return the stored file name, or "error" if it could not be saved
	 */
	private String upload(String name){
		// Takes the extension from the last dot, so "a.b.pdf" keeps ".pdf"; a name without a dot
		// makes lastIndexOf return -1 and substring throw.
		String postfix = name.substring(name.lastIndexOf("."));
		// The stored name is a random UUID plus the original extension, so two uploads with the
		// same name never overwrite each other.
		String fileName = UUID.randomUUID()+postfix;

		String pathConfig = "sys.examin.material.path";
		String typeConfig = "sys.examin.material.type";
		String lengthConfig = "sys.examin.material.length";
		
		// Directory, allowed types and maximum size are read from these config keys; any result
		// other than "success" counts as a failed upload.
		if (!FileOperate.buildFile(this.file, pathConfig, typeConfig, lengthConfig, fileName).equals("success")){
			return "error";
		}
		return fileName;
	}
	
	/**
	 * Returns the employee's shift for the chosen date as JSON under the key "data".
	 */
	public Map<String,Object> loadShift(boolean lrByDay, String empId, String dateTimeStr, String dateFlag){
		IEmployeeBo employeeBo = (IEmployeeBo) getBean("empBo");
		String[] fetch = {""};
		Employee employee = employeeBo.loadEmp(empId,fetch);
		Date shiftDate = DateUtil.parseDateByFormat(dateTimeStr, "yyyy-MM-dd");
		Attendshift as = null;
		IEmpshiftBo empshiftBo = (IEmpshiftBo) getBean("empshiftBO");
		// Day-based requests look the shift up by date only; hour-based requests first try the
		// schedule for the exact date and time, then fall back to the date lookup.
		if(lrByDay){
        	as = empshiftBo.getESByDateForDateSelector(employee, shiftDate);
        }else{
        	as = getAttendshiftByHour(employee, dateTimeStr);
        	if(as==null) as = empshiftBo.getESByDateForDateSelector(employee, shiftDate);
        }
		// If is elastic shift, then change the start time and end time of attendshift.
		if (Constants.IS_ELASTIC_SHIFT.equals(as.getAttsElasticShift()))
			ExaminDateUtil.changeAttendShift(as);
		
		Map<String,Object> shiftMap=new HashMap<String, Object>();
		shiftMap.put("data", JSONObject.fromObject(as).toString());
		return shiftMap;
	}
	
	private Attendshift getAttendshiftByHour(Employee emp, String todayDateStr){
		Date todayDate = DateUtil.parseDateByFormat(todayDateStr, "yyyy-MM-dd HH:mm");
		IEmpshiftBo empshiftBo = (IEmpshiftBo) getBean("empshiftBO");
		// Same start and end date, so only shifts covering that one moment are returned; the first
		// match is used.
		List<Empshift> empShiftList = empshiftBo.getESList(emp, todayDate, todayDate);
		if(empShiftList != null && empShiftList.size() != 0){
			Attendshift as = empShiftList.get(0).getEmpshiftShiftNo();
			// shiftDate is set as "yyyy-MM-dd" text so the JSON carries a plain date string.
			as.setShiftDate(new SimpleDateFormat("yyyy-MM-dd").format(empShiftList.get(0).getEmpshiftDate()));
			return as;
		}
		return null;
	}
	
	/**
	 * An empty id lists every shift; the result looks like "id1@name1;id2@name2", or "" when
	 * nothing is found.
	 */
	public String loadScheduleId(String scheduleId){
		IAttendshiftBO attdShiftBo = (IAttendshiftBO) getBean("attendshiftBO");
		List<Attendshift> list = new ArrayList<Attendshift>();
		if(StringUtils.isEmpty(scheduleId)){
			list = attdShiftBo.getObjects(Attendshift.class, null);
		}else{
			list = attdShiftBo.searchAttendShiftById(scheduleId);
		}
		if(null == list || 0 == list.size()){
			return "";
		}else{
			StringBuffer sb = new StringBuffer();
			for(Attendshift attend : list){
				// A separator goes in only after the first entry, so the string never starts with
				// ";".
				if(!sb.toString().equals("")){
					sb.append(";");
				}
					sb.append(attend.getId()+"@"+attend.getAttsName());
			}
			return sb.toString();
		}
	}
	
	/**
	 * Returns null for an empty type id; otherwise the map always holds needComments.
	 */
	public Map<String,Object> changeLRType(Boolean lastLrByDay, String lrTypeId){
		if(StringUtils.isEmpty(lrTypeId)){
			return null;
		}
		ILeavetypeBO lt_BO = (ILeavetypeBO) getBean("leavetypeBO");
		Leavetype newLrType = lt_BO.getLeavetype(lrTypeId);
		boolean newLrByDay = ExaminDateUtil.applyLRByDay(newLrType);
		Map<String,Object> dataMap = new HashMap<String,Object>();
		dataMap.put("needComments", newLrType.getLtNeedComments());
		// newLrByDay is null when the day/hour mode is unchanged; minuteList is added only when
		// moving from day-based to hour-based.
		if(lastLrByDay == newLrByDay){
			dataMap.put("newLrByDay", null);
			return dataMap;
		} else if(lastLrByDay && ! newLrByDay){
			List<Minutes> minuteList = Minutes.getMinutesList();
			dataMap.put("minuteList", minuteList);
		}
		dataMap.put("newLrByDay", newLrByDay);
		return dataMap;
	}

	public Leaverequest getLrBean() {
		return lrBean;
	}

	public void setLrBean(Leaverequest lrBean) {
		this.lrBean = lrBean;
	}

	@Override
	public String getInfoMeg() {
		return infoMeg;
	}

	@Override
	public void setInfoMeg(String infoMeg) {
		this.infoMeg = infoMeg;
	}

	/**
	 * @return the sessionDays
	 */
	public String getSessionDays() {
		return sessionDays;
	}

	/**
	 * @param sessionDays the sessionDays to set
	 */
	public void setSessionDays(String sessionDays) {
		this.sessionDays = sessionDays;
	}

	/**
	 * @return the file
	 */
	public File getFile() {
		return file;
	}

	/**
	 * @param file the file to set
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * @return the fileFileName
	 */
	public String getFileFileName() {
		return fileFileName;
	}

	/**
	 * @param fileFileName the fileFileName to set
	 */
	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}
	
}
