/*
 * Scheduled and on-demand attendance exits for the HR system. The first entry point builds daily
 * attendance for active employees over yesterday and today and flags anomalies: unexplained
 * absence minutes for yesterday, and late, absent or missing swipes for today. It then emails each
 * flagged employee and their position's parent holder an HTML table of the flagged records. The
 * second entry point turns a supplied list of daily attendance into per-item detail rows and
 * offers them as a CSV download. Both return the Userexit they were given, with its output
 * parameter set.
 */
package com.hr.custom;

import com.hr.base.BaseCsvExport;
import com.hr.base.ComonBeans;
import com.hr.configuration.bo.IEmailsendBO;
import com.hr.configuration.domain.Emailsend;
import com.hr.configuration.domain.Userexit;
import com.hr.examin.bo.interfaces.ILeavetypeBO;
import com.hr.examin.domain.AttendDailyDetailBean;
import com.hr.examin.shift.AttendDailyHandler;
import com.hr.examin.support.AttendDailyMemory;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.security.web.action.LoginAction;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.ObjectUtil;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.axis.utils.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class crownbio extends AbstractUserExit {
	static Logger logger = Logger.getLogger(LoginAction.class.getName());
	
	public BigDecimal zero = new BigDecimal(0);
	
	/**
	 * Loads active employees, classifies each day's record, and groups the flagged ones twice: by
	 * the employee and by the holder of the parent position. It then sends one email per group key
	 * and records any send errors with addError.
	 */
	public Userexit userExit_EX_003(Userexit ue) throws ParseException {
		IEmployeeBo empBo = (IEmployeeBo) SpringBeanFactory
				.getBean("empBo");
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Only employees whose status is 1 get attendance records generated below.
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, new Integer(1)));
		List<Employee> empList = empBo.findByCriteria(dc);
		Date nowTime = new Date();

		// A "testrun" date in the input map replaces the current time, so a past day can be rerun.
		// If parsing fails, an error is recorded and the run continues with the real current time.
		if(ue.getParamIn()!=null) {
			try{
				nowTime = DateUtil.parseDate((String) ((Map) ue.getParamIn()).get("testrun"));
				msg = (StringUtil.message("userExit_EX_003参数{0}开始执行...", (String) ((Map) ue.getParamIn()).get("testrun")));
				logger.error(msg);
			}catch(Exception e){
				msg = StringUtil.message("userExit_EX_003参数{0}格式错误！", ((Map) ue.getParamIn()).get("testrun"));
				logger.error(msg);
				addError(msg);
			}
		}

		// Today is the run date with its time stripped, and yesterday is one day earlier. Records
		// for both days are generated together and told apart by examin date in the loop.
		Date today = DateUtil.convDateTimeToDate(nowTime);
		Date yesterday = DateUtil.dateAdd(today, -1);

		AttendDailyHandler handler = new AttendDailyHandler();

		Date[] dateArr = { yesterday, today };

		List<AttendDailyMemory> daily = handler.generateRecords(dateArr, empList);

		Map<String, List<AttendDailyMemory>> empAttdMgrMap = new HashMap<String, List<AttendDailyMemory>>();
		Map<String, List<AttendDailyMemory>> empAttdOwnMap = new HashMap<String, List<AttendDailyMemory>>();

		List<Employee> empWithPosList = empBo.getEmpListModifyPos();
		// This map is looked up by employee id, both to find the parent position and to resolve
		// each email recipient.
		Map<String, Employee> empWithPosMap = (Map<String, Employee>) ObjectUtil.convObjListToMap(empWithPosList);

		Map<String, String> sysMap = DatabaseSysConfigManager.getInstance().getProperties();
		// Only the first comma-separated value of the late-minute setting is used, as a grace
		// period in minutes before a swipe counts as late.
		Integer lateMinutes_b = new Integer(sysMap.get("sys.shift.late.minute").split(",")[0]);
		
		for (AttendDailyMemory adm : daily) {

			// Yesterday's records are complete, so absence is measured from hours. Today's records
			// are judged only on the on-duty swipe.
			if (adm.getExaminDate().compareTo(yesterday) == 0) {
				if (adm.getShiftName() == null)
					continue;
				// Records that already carry a comment are relabelled where needed and kept as
				// they are. Only records without a comment get the absent-minute calculation.
				if (!StringUtils.isEmpty(adm.getComments()) && adm.getComments().equals("未刷卡，缺勤"))
					adm.setComments("旷工");
					
				if (StringUtils.isEmpty(adm.getComments())) {
					Integer totalLRMins = adm.getLeaveHours() .add(adm.getOutHours() )
							.add(adm.getWorkTravelHours() ).multiply(new BigDecimal(60)).intValue();
					// Absent minutes are the ought-duty minutes, minus the minutes actually
					// worked, minus the leave, out and travel hours. Example: 8 ought hours is
					// 480, worked 400 and 1 hour of leave (60) gives 20, so the comment becomes
					// absence of 20 minutes. Zero or less means the record is skipped.
					Integer absentMins = adm.getOughtDutyHours()
							.multiply((new BigDecimal(60))).intValue() - adm.getActWorkMins() - totalLRMins;
					if (absentMins <= 0) {
						continue;
					} else if (StringUtils.isEmpty(adm.getComments())) {
						adm.setComments("缺勤" + absentMins + "分钟");
					}
				}
			} else {
				// Today's records without a shift or a scheduled on-duty time cannot be judged and
				// are skipped.
				if (adm.getShiftName() == null || StringUtils.isEmpty(adm.getOughtOnDutyTime()))
					continue;
				
				// The swipe, moved back by the grace minutes, is compared with the scheduled time
				// as "HH:mm" strings. Example: with 5 grace minutes and 09:00 scheduled, a 09:07
				// swipe gives 09:02 and is flagged, while 09:04 gives 08:59 and is skipped. With
				// no swipe, the record is flagged only once the clock has passed the scheduled
				// time.
				if (adm.getOnDutyTime()!=null && DateUtil.formatDateToS(DateUtil.dateTimeAdd(adm.getOnDutyTime(),-1*lateMinutes_b,Calendar.MINUTE),"HH:mm").compareTo(adm.getOughtOnDutyTime())>=0) {
					
				} else if(adm.getOnDutyTime() == null 
						&& DateUtil.formatDateToS(new Date(),"HH:mm").compareTo(adm.getOughtOnDutyTime())>0) {
					;
				} else {
					continue;
				}

				// Absence threshold in minutes. It falls back to 120 unless the setting is a
				// positive integer.
				Integer absentConf = StringUtil.getDbConfInt(sysMap.get("sys.examin.absent.minute"), "^[1-9]\\d*$", 120);
				
				if(adm.getOnDutyTime()!=null) {
					// A swipe that is less than the threshold past the scheduled time is marked
					// late. One that is later is marked absent.
					if (DateUtil.dateTimeDiff(DateUtil.formatDateToS(adm.getOughtOnDutyTime(),"HH:mm"), 
							DateUtil.formatDateToS(adm.getOnDutyTime(),"HH:mm"), Calendar.MINUTE) < absentConf) {
						adm.setComments("迟到");
					} else {
						adm.setComments("缺勤");
					}
				} else {
					adm.setComments("未刷卡");
					msg = (StringUtil.message(
							"员工 = " + adm.getEmpName() + " 当前时间 = " + DateUtil.formatDateToS(new Date(),"HH:mm") + " 应上班时间 = " + adm.getOughtOnDutyTime()));
					logger.info(msg);
					addSucc(msg);
					
					// A missing swipe is only reported once the current time is past the scheduled
					// on-duty time.
					if (StringUtils.isEmpty(adm.getOughtOnDutyTime()) || 
							DateUtil.formatDateToS(new Date(),"HH:mm").compareTo(adm.getOughtOnDutyTime())<=0) {
						continue;
					}
				}
			}

			// Every record reaching here goes to the employee's own group, whatever happens with
			// the manager lookup below.
			String empNo = adm.getEmpObj().getId();

			addToMap(empAttdOwnMap, adm, empNo);

			try {
				Position parentPos = null;
				// The manager key is the employee holding the parent position. With no parent
				// position the record reaches only the employee's own email. If the lookup throws,
				// the trace is printed and empNo is still the employee's own id when it is added
				// below.
				parentPos = empWithPosMap.get(adm.getEmpObj().getId()).getPosition()
						.getPositionParentId();		
				if(parentPos==null) {
					continue;
				} else {
					empNo = parentPos.getPositionEmpNo().getId();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			addToMap(empAttdMgrMap, adm, empNo);
		}

		// Manager emails come first and personal emails are appended to them. composeEmailList
		// always returns a list, so emailList is never null here.
		List<Emailsend> emailList = this.composeEmailList(nowTime, empAttdMgrMap, empWithPosMap, true);
		List<Emailsend> emailOwnList = this.composeEmailList(nowTime, empAttdOwnMap, empWithPosMap, false);
		if(emailOwnList !=null && emailOwnList.size()>0) {
			emailList.addAll(emailOwnList);
		}
		
		IEmailsendBO emailsendBO = (IEmailsendBO) SpringBeanFactory
				.getBean("emailsendBO");
		
		// Each error message returned by the send is recorded as an error of this run.
		List<String> errors = emailsendBO.sendEmailsMain(emailList);
		if(null != errors){
			logger.info(errors);
			for(String errorMsg : errors){
				addError(errorMsg);
			}
		}
		
		ue.setParamOut(paramOut);
		return ue;
	}

	/**
	 * Groups records by key, creating the list the first time a key is seen, so repeated keys
	 * accumulate their records in call order.
	 */
	private void addToMap(Map<String, List<AttendDailyMemory>> empAttdMap, AttendDailyMemory adm, String empNo) {
		List<AttendDailyMemory> admList = empAttdMap.get(empNo);
		if (admList == null) {
			admList = new ArrayList<AttendDailyMemory>();
		}
		admList.add(adm);
		empAttdMap.put(empNo, admList);
	}

	/**
	 * Builds one email per group key, with the recipient looked up by that key. If a key has no
	 * employee in empWithPosMap, composeEmail throws when it reads the address; that email is
	 * skipped and the trace is printed.
	 */
	private List<Emailsend> composeEmailList(Date nowTime, Map<String, List<AttendDailyMemory>> empAttdMap,
			Map<String, Employee> empWithPosMap,boolean isMgr) {
		List<Emailsend> emailList = new ArrayList<Emailsend>();
		Set<String> set = empAttdMap.keySet();
		Iterator<String> iter = set.iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			Employee emp = empWithPosMap.get(key);
			List<AttendDailyMemory> admList = empAttdMap.get(key);
			try {
				Emailsend email = this.composeEmail(nowTime, emp, admList,isMgr);
				emailList.add(email);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return emailList;
	}

	/**
	 * Builds the HTML email for one recipient. The manager variant counts the records in its title
	 * and asks for a reply within three days. The personal variant asks the employee to tell their
	 * supervisor.
	 */
	private Emailsend composeEmail(Date todayTime, Employee emp, List<AttendDailyMemory> admList, boolean isMgr) throws Exception {
		Emailsend email = new Emailsend();
		// The recipient is the employee passed in, who is the manager or the employee depending on
		// which map the list came from.
		email.setEsTo(emp.getEmpEmail());
		if(isMgr) {
			email.setEsTitle(DateUtil.formatDateToS(todayTime, "yyyy-MM-dd HH:mm")
					+ "查出您的下属员工有考勤异常，共计 " + admList.size() + "人次");
		} else {
			email.setEsTitle(DateUtil.formatDateToS(todayTime, "yyyy-MM-dd HH:mm")
					+ "查出您有考勤异常");
		}
		StringBuffer contentHtml = new StringBuffer();
		contentHtml.append(emp.getEmpName() + "，您好！<br><br>");
		if(isMgr) {
			contentHtml.append(DateUtil.formatDateToS(todayTime, "yyyy-MM-dd HH:mm") + "查出您下属员工考勤异常如下：" + "<br><br>");
		} else {
			contentHtml.append(DateUtil.formatDateToS(todayTime, "yyyy-MM-dd HH:mm") + "查出您有考勤异常：" + "<br><br>");
		}
		contentHtml
				.append("<table border='1' width='70%' solid" 
						+ "cellpadding=0 cellspacing=0 style='font-size: 10pt'>");
		contentHtml.append("<TBODY>");
		contentHtml.append("<TR>");
		contentHtml.append("<TD width='8%'>考勤日期</TD>");
		contentHtml.append("<TD width='7%'>员工编号</TD>");
		contentHtml.append("<TD width='10%'>员工姓名</TD>");
		contentHtml.append("<TD width='10%'>电话</TD>");
		contentHtml.append("<TD width='15%'>邮件</TD>");
		contentHtml.append("<TD width='10%' bgcolor=#ECF6FB>刷卡时间</TD>");
		contentHtml.append("<TD width='13%' bgcolor=#ECF6FB>异常分析</TD>");
		contentHtml.append("<TD width='14%' bgcolor=#FF0000>异常说明</TD>");
		contentHtml.append("</TR>");

		for (AttendDailyMemory adm : admList) {
			contentHtml.append("<TR>");
			contentHtml.append("<TD>"
					+ DateUtil.formatDateToS(adm.getExaminDate(),
							"yyyy-MM-dd") + "</TD>");
			contentHtml.append("<TD>" + adm.getEmpObj().getEmpDistinctNo() + "</TD>");
			contentHtml.append("<TD>" + adm.getEmpName() + "</TD>");
			String mobile = adm.getEmpObj().getEmpMobile();
			// Missing mobile numbers and email addresses show a placeholder instead of "null". An
			// address present is rendered as a mailto link.
			if(mobile == null ) {
				mobile = "无";
			}
			contentHtml.append("<TD>" + mobile + "</TD>");
			String empEmail = adm.getEmpObj().getEmpEmail();
			if(empEmail == null) {
				empEmail =  "无";
			} else {
				empEmail = "<a href='mailto:"+empEmail+"'>" + empEmail + "</a>";
			}
			contentHtml.append("<TD>" + empEmail + "</TD>");
			// The swipe cell covers all four combinations of on- and off-duty times. A missing
			// time shows the placeholder, and a pair is shown as "HH:mm ~ HH:mm".
			if(adm.getOnDutyTime() == null && adm.getOffDutyTime() == null) {
				contentHtml.append("<TD bgcolor=#ECF6FB>无</TD>");
			} else if(adm.getOnDutyTime() != null && adm.getOffDutyTime() == null) {
				contentHtml.append("<TD bgcolor=#ECF6FB>" 
						+ DateUtil.formatDateToS(adm.getOnDutyTime(), "HH:mm") + "</TD>");	
			} else if(adm.getOnDutyTime() == null && adm.getOffDutyTime() != null) {
				contentHtml.append("<TD bgcolor=#ECF6FB>"
						+ "无 ~ " 
						+ DateUtil.formatDateToS(adm.getOffDutyTime(), "HH:mm") + "</TD>");						
			} else {
				contentHtml.append("<TD bgcolor=#ECF6FB>"
					+ DateUtil.formatDateToS(adm.getOnDutyTime(), "HH:mm") 
					+ " ~ " 
					+ DateUtil.formatDateToS(adm.getOffDutyTime(), "HH:mm") 
										+ "</TD>");				
			}
			// The anomaly cell shows the comment set during classification. The explanation cell
			// after it is left blank for the reader to fill in.
			contentHtml.append("<TD bgcolor=#ECF6FB>" + adm.getComments()
					+ "</TD>");
			contentHtml.append("<TD>&nbsp;</TD>");
			contentHtml.append("</TR>");
		}
		contentHtml.append("</TBODY>");
		contentHtml.append("</TABLE>");
		contentHtml.append("<br>");
		if(isMgr) {
			contentHtml.append("<font color='red'>★如不同意以上员工的系统“异常分析”结果，请部门领导在<span style='background: none repeat scroll 0 0 #00FF00;'>3天内</span>回复邮件，并说明异常原因，否则按系统“异常分析”结果处理</font>");
		} else {
			contentHtml.append("<font color='red'>★请及时将您的异常原因告知部门主管，否则按系统“异常分析”结果处理</font>");
		}
		contentHtml.append("<br><br>");
		contentHtml.append("如遇任何问题，可咨询当地考勤员");
		contentHtml.append("<br>");
		contentHtml.append("BJ: Jordan Smith 1234");
		contentHtml.append("<br>");
		contentHtml.append("TC: Taylor Brown 5678");
		contentHtml.append("<br>");

		logger.info(contentHtml.toString());

		email.setEsContent(contentHtml.toString());
		// The email is queued with status 1 for sendEmailsMain.
		email.setEsStatus(1);
		return email;
	}
	
	/**
	 * Turns each daily record into detail rows: late, early, overtime, absence, each leave type
	 * and normal work. A searchMode of "0" reports absence, leave and normal work in days, and any
	 * other value reports them in hours. The rows are written to CSV and returned as a download.
	 */
	public Userexit userExit_EX_006(Userexit ue) {
		Map attendDetailMap = (Map) ue.getParamIn();

		List<AttendDailyMemory> attenddailyList = (List<AttendDailyMemory>) attendDetailMap
				.get("attenddailyList");

		String searchMode = (String) attendDetailMap.get("searchMode");

		String startDate = (String) attendDetailMap.get("startDate");
		String endDate = (String) attendDetailMap.get("endDate");

		List<AttendDailyDetailBean> attendDetailList = new ArrayList<AttendDailyDetailBean>();

		for (AttendDailyMemory attendMemoryEach : attenddailyList) {
			String empDistinctNo = attendMemoryEach.getEmpDistinctNo();
			String empName = attendMemoryEach.getEmpName();
			Date examinDate = attendMemoryEach.getExaminDate();

			int leaveRequestTimes = 0;
			// Unit codes written to the CSV: "0" for hours and "1" for days.
			String unitAliasHour = "0";
			String unitAliasDay = "1";

			// Late and early minutes are reported in hours, for example 90 minutes gives 1.5. Each
			// also counts as a deduction from normal work.
			if (0 != attendMemoryEach.getLateMinutes().intValue()) {
				AttendDailyDetailBean attendBean = new AttendDailyDetailBean(
						empDistinctNo, empName, examinDate, "迟到",
						new BigDecimal(attendMemoryEach.getLateMinutes()
								.intValue() / 60.0), unitAliasHour);
				attendDetailList.add(attendBean);
				leaveRequestTimes++;
			}

			if (0 != attendMemoryEach.getEarlyMinutes().intValue()) {
				AttendDailyDetailBean attendBean = new AttendDailyDetailBean(
						empDistinctNo, empName, examinDate, "早退",
						new BigDecimal(attendMemoryEach.getEarlyMinutes()
								.intValue() / 60.0), unitAliasHour);
				attendDetailList.add(attendBean);
				leaveRequestTimes++;
			}

			// Overtime rows are added by type name but are not counted as deductions, so overtime
			// alone leaves normal work at the full ought amount.
			if (null != attendMemoryEach.getOrHoursMap()) {
				for (Map.Entry<String, BigDecimal> leaveEach : attendMemoryEach
						.getOrHoursMap().entrySet()) {
					String otName = ComonBeans.getOtName(leaveEach.getKey());
					AttendDailyDetailBean attendBean = new AttendDailyDetailBean(
							empDistinctNo, empName, examinDate, otName,
							leaveEach.getValue(), unitAliasHour);
					attendDetailList.add(attendBean);
				}
			}

			if ("0".equals(searchMode)) {
				// BigDecimal.equals also compares scale, so only a zero with the same scale as
				// BigDecimal.ZERO is treated as zero here.
				if (!BigDecimal.ZERO.equals(attendMemoryEach.getAbsentDays())) {
					AttendDailyDetailBean attendBean = new AttendDailyDetailBean(
							empDistinctNo, empName, examinDate, "缺勤",	attendMemoryEach.getAbsentDays(), unitAliasDay);
					attendDetailList.add(attendBean);
					leaveRequestTimes++;
				}

				if (null != attendMemoryEach.getLeaveDaysMap1()) {
					// Leave type codes in the map are resolved to display names through the leave
					// type service. Each leave entry counts as a deduction.
					ILeavetypeBO lt_BO = (ILeavetypeBO) SpringBeanFactory
							.getBean("leavetypeBO");
					for (Map.Entry<String, BigDecimal> leaveEach : attendMemoryEach
							.getLeaveDaysMap1().entrySet()) {
						String ltName = lt_BO.getLeavetype(leaveEach.getKey()).getLtName();
						AttendDailyDetailBean attendBean = new AttendDailyDetailBean(empDistinctNo, empName, examinDate, 
								ltName, leaveEach.getValue(), unitAliasDay);
						attendDetailList.add(attendBean);
						leaveRequestTimes++;
					}
				}

				// Normal work in days is ought-duty days minus leave and absence days, minus late
				// and early minutes as fractions of the working day (ought-duty hours per ought-duty
				// day). Example: 1 day of 8 hours with 60 minutes late gives 1 - 60/480, 0.875.
				if (!BigDecimal.ZERO.equals(attendMemoryEach.getOughtDutyDays())) {
					AttendDailyDetailBean attendBean = null;
					if (leaveRequestTimes > 0) {
						double dayMinutes = attendMemoryEach.getOughtDutyHours().doubleValue() * 60
								/ attendMemoryEach.getOughtDutyDays().doubleValue();
						BigDecimal normalWorkTime = attendMemoryEach
								.getOughtDutyDays()
								.subtract(attendMemoryEach.getLeaveDays())
								.subtract(BigDecimal.valueOf(attendMemoryEach
										.getLateMinutes().intValue() / dayMinutes))
								.subtract(
										BigDecimal.valueOf(attendMemoryEach
												.getEarlyMinutes().intValue() / dayMinutes))
								.subtract(attendMemoryEach.getAbsentDays());
						attendBean = new AttendDailyDetailBean(
								empDistinctNo, empName, examinDate, "正常上班",
								normalWorkTime, unitAliasDay);
					} else {
						attendBean = new AttendDailyDetailBean(
								empDistinctNo, empName, examinDate, "正常上班",
								attendMemoryEach.getOughtDutyDays(), unitAliasDay);
					}
					attendDetailList.add(attendBean);
				}

			} else {

				// Hours mode mirrors the days branch using absent and leave hours.
				if (!BigDecimal.ZERO.equals(attendMemoryEach.getAbsentHours())) {
					AttendDailyDetailBean attendBean = new AttendDailyDetailBean(
							empDistinctNo, empName, examinDate, "缺勤",
							attendMemoryEach.getAbsentHours(), unitAliasHour);
					attendDetailList.add(attendBean);
					leaveRequestTimes++;
				}

				if (null != attendMemoryEach.getLeaveHoursMap1()) {
					ILeavetypeBO lt_BO = (ILeavetypeBO) SpringBeanFactory
							.getBean("leavetypeBO");
					for (Map.Entry<String, BigDecimal> leaveEach : attendMemoryEach
							.getLeaveHoursMap1().entrySet()) {
						String ltName = lt_BO.getLeavetype(leaveEach.getKey()).getLtName();
						AttendDailyDetailBean attendBean = new AttendDailyDetailBean(
								empDistinctNo, empName, examinDate, ltName,
								leaveEach.getValue(), unitAliasHour);
						attendDetailList.add(attendBean);
						leaveRequestTimes++;
					}
				}

				// With deductions, normal hours are ought hours minus leave hours, late and early
				// hours, and absent hours. Example: 8 ought hours, 1 hour of leave and 30 minutes
				// late gives 8 - 1 - 0.5, or 6.5.
				if (!BigDecimal.ZERO.equals(attendMemoryEach.getOughtDutyHours())) {
					AttendDailyDetailBean attendBean = null;
					if (leaveRequestTimes > 0) {
						BigDecimal normalWorkTime = attendMemoryEach
								.getOughtDutyHours()
								.subtract(attendMemoryEach.getLeaveHours())
								.subtract(BigDecimal.valueOf(attendMemoryEach
										.getLateMinutes().intValue() / 60.0))
								.subtract(
										BigDecimal.valueOf(attendMemoryEach
												.getEarlyMinutes().intValue() / 60.0))
								.subtract(attendMemoryEach.getAbsentHours());
						attendBean = new AttendDailyDetailBean(
								empDistinctNo, empName, examinDate, "正常上班",
								normalWorkTime, unitAliasHour);
					} else {
						attendBean = new AttendDailyDetailBean(
								empDistinctNo, empName, examinDate, "正常上班",attendMemoryEach.getOughtDutyHours(), 
								unitAliasHour);
					}
					attendDetailList.add(attendBean);
				}
			}
		}

		String fileNameWithPath = this.generateCsvFile(attendDetailList,
				startDate, endDate);

		// The download name carries both dates reformatted as yyyyMMdd, so startDate and endDate
		// must be parseable by DateUtil.parseDate.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date startDateTitle = DateUtil.parseDate(startDate);
		Date endDateTitle = DateUtil.parseDate(endDate);

		ue.setParamOut(ue.getThisClass()
				.download(
						fileNameWithPath,
						"每日考勤详细(" + sdf.format(startDateTitle) + "-"
								+ sdf.format(endDateTitle) + ").csv"));
		return ue;
	}

	/**
	 * Builds a two-row header (the date range, then the column titles) followed by one row per
	 * detail bean, and hands the array to the CSV exporter, which returns the written file's path.
	 */
	public String generateCsvFile(List<AttendDailyDetailBean> attendDetailList,
			String startDate, String endDate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int len = attendDetailList.size();
		// Two extra rows hold the date-range line and the column titles ahead of the detail rows.
		String[][] content = new String[len + 2][];
		// The last cell of every row gets a trailing carriage return.
		content[0] = new String[] { "开始日期", startDate, "", "结束日期", endDate
				+ "\r" };
		content[1] = new String[] { "员工号", "员工姓名", "考勤日期", "缺勤组", "数量",
				"单位\r" };

		for (int i = 0; i < attendDetailList.size(); i++) {
			AttendDailyDetailBean detailLine = attendDetailList.get(i);

			// A missing examin date is written as an empty cell. The amount is written with
			// BigDecimal.toString.
			content[i + 2] = new String[] {
					detailLine.getEmpDistinctNo(),
					detailLine.getEmpName(),
					detailLine.getExaminDate() == null ? "" : sdf
							.format(detailLine.getExaminDate()),
					detailLine.getAttendExamType(),
					detailLine.getAmount().toString(),
					detailLine.getUnit() + "\r"
			};
		}
		String fileNameWithPath = BaseCsvExport.csvExportWithArray(content);

		return fileNameWithPath;
	}
}
