/*
 * Serves the applicant (resume) screening page: each request loads the dropdown data, optionally
 * runs one bulk action chosen by page.getOperate() (change status, delete, or recommend), then
 * searches applicants and either renders them or exports them. The search is a Hibernate
 * DetachedCriteria that searchApplier_DC joins and addCriteria filters from appSearch, the date
 * range and the age bounds, after which calculateAge fills each result's age. Request parameters
 * arrive through the setters, and the lists and maps filled here are read back through the getters
 * by the view. The bulk actions run before the search, so the returned list already shows their
 * effect.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.FileOperate;
import com.hr.base.Status;
import com.hr.compensation.bo.ICompaplanBo;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitLabelBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitapplierresumeBo;
import com.hr.recruitment.bo.IRecruitchannelBo;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.RecruitLabel;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.MyTools;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.springframework.util.CollectionUtils;

/**
 * Extends RecruitAction, which supplies addOrders, downloadToExcel, recommendApplier,
 * authorityCondition and the current-employee helpers used below.
 */
public class RecruitFilterResume extends RecruitAction {
	private Map<String, String> allApplierStatus;
	private List<Recruitplan> RecruitplanList;

	List<Location> locList = new ArrayList<Location>();// 地点下拉列表
	List<Emptype> emptypeList = new ArrayList<Emptype>();// 员工类别下拉列表
	List<Recruitchannel> channelList = new ArrayList<Recruitchannel>();// 招聘渠道下拉列表
	private List<RecruitLabel> recLabelList = new ArrayList<RecruitLabel>();
	private List<RecruitLabel> tempLabelList = new ArrayList<RecruitLabel>();
	private List<Employee> recaEmpList = new ArrayList<Employee>();
	private List<Recruitplan> planList = new ArrayList<Recruitplan>();
	private Map<String, String> planMap = new HashMap<String, String>();

	private String searchOrExport = null;
	private String outmatchModelId;
	/**
	 * Passed to downloadToExcel as the export name when searchOrExport is "export".
	 */
	public final String outputIoName = "ORecruitapplier";
	private String applierIds;
	private Pager page = new Pager();
	private Integer status;
	private String statusTextValue;
	private String comments;
	private String planId;
	private String interviewId;
	private Date interviewTime;
	private String currPosition;
	private String recommendId;
	private String recaLabelId;
	private String recommendTime;

	private Recruitapplier appSearch = new Recruitapplier();

	private List<Recruitapplier> applierList;
	// age
	private Date startDate;
	private Date endDate;
	private Integer startAge;
	private Integer endAge;

	/**
	 * Message templates in which {0} is replaced by applicant names joined with "、".
	 */
	private String interview_pass_fail = "{0}修改失败！";
	private String interview_pass_success = "{0}修改成功！";
	private Map<String, String> applierStatus;

	/**
	 * The fixed order matters: dropdowns first, then at most one bulk action, then the search. A
	 * page of results is therefore returned even after a failed or partial action.
	 */
	public String execute() throws Exception {
		initDrillDownList();

		if ("changeStatus".equals(page.getOperate())) {
			changeApplierStatus();
		} else if ("delete".equals(page.getOperate())) {
			deleteApplier();
		} else if ("recommendResume".equals(page.getOperate())) {
			// The recommend branch splits applierIds on commas, so "a,b" becomes two ids that are
			// handed to recommendApplier together with planId and recommendTime.
			String[] ids = applierIds.split(",");
			recommendApplier(planId, recommendTime, ids);
		}

		// 清空页面operate参数
		page.setOperate(null);

		// Clearing operate before the search means the page object returned to the view no longer
		// carries the action that was just run.
		DetachedCriteria dc = searchApplier_DC();
		addCriteria(dc);// 添加检索条件

		IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");
		// searchOrExport is passed to the business object as well, so the same call serves both
		// the paged listing and the export.
		this.applierList = applierBo.searchApplierByDc(dc, page, (String) searchOrExport);
		// 计算周岁
		calculateAge(applierList);

		if ("export".equals(searchOrExport)) {
			// On export the Excel download result replaces the usual "success" view.
			return this.downloadToExcel(applierList, outputIoName, outmatchModelId);
		}

		return "success";
	}

	/**
	 * Left joins keep applicants whose channel, recommender, last editor or plan is null, and the
	 * aliases let addCriteria filter on properties of those joined entities.
	 */
	private DetachedCriteria searchApplier_DC() {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitapplier.class);

		dc.createAlias(Recruitapplier.PROP_RECA_CHANNEL_NO, "recaChannelNo", Criteria.LEFT_JOIN);
		dc.createAlias(Recruitapplier.PROP_RECA_RECOMMEND_ID, "recaRecommendId", Criteria.LEFT_JOIN);
		dc.createAlias(Recruitapplier.PROP_RECA_LAST_CHANGE_BY, "recaLastChangeBy", Criteria.LEFT_JOIN);
		dc.createAlias(Recruitapplier.PROP_RECA_PLAN_ID, "planId", Criteria.LEFT_JOIN);

		return dc;
	}

	/**
	 * Two requested sorts on age are mapped to the opposite birth-date direction, because a later
	 * birth date means a younger applicant. In both cases the ties are broken by the newest last
	 * change time. Any other order falls back to last change time descending, and only that branch
	 * passes page to addOrders.
	 */
	private void addCriteria(DetachedCriteria dc) {
		// 排序
		if ("recaBirthDate-down".equals(page.getOrder())) {
			this.addOrders(dc, null, Recruitapplier.PROP_RECA_BIRTH_DATE + "-up", Recruitapplier.PROP_RECA_LAST_CHANGE_TIME + "-down");
		} else if ("recaBirthDate-up".equals(page.getOrder())) {
			this.addOrders(dc, null, Recruitapplier.PROP_RECA_BIRTH_DATE + "-down", Recruitapplier.PROP_RECA_LAST_CHANGE_TIME + "-down");
		} else {
			this.addOrders(dc, page, Recruitapplier.PROP_RECA_LAST_CHANGE_TIME + "-down");
		}

		// 权限
		if ("OWN".equals(this.authorityCondition)) {
			// With "OWN" authority, results are limited to applicants whose recommender id equals
			// the current employee number.
			BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_RECOMMEND_ID + ".id", "eq", new String[] { getCurrentEmpNo() });
		}
		// 组合查询

		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_NAME, "like", new String[] { appSearch.getRecaName() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_DIPLOMA, "eq", new String[] { appSearch.getRecaDiploma() });
		BaseCrit.addContactDC(dc, null, appSearch.getCommunication());// 联系方式
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_GENDER, "eq", new Integer[] { appSearch.getRecaGender() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CURR_POSITION, "like", new String[] { appSearch.getRecaCurrPosition() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_WORK_YEARS, "like", new String[] { appSearch.getRecaWorkYears() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_SPECIALITY, "like", new String[] { appSearch.getRecaSpeciality() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_SCHOOL, "like", new String[] { appSearch.getRecaSchool() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CURR_COMPANY, "like", new String[] { appSearch.getRecaCurrCompany() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CURR_POSITION, "like", new String[] { appSearch.getRecaCurrPosition() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CHANNEL_ID, "like", new String[] { appSearch.getRecaChannelId() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CURR_LOC, "like", new String[] { appSearch.getRecaCurrLoc() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_RESIDENCE_LOC, "like", new String[] { appSearch.getRecaResidenceLoc() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CURR_ADDR, "like", new String[] { appSearch.getRecaCurrAddr() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CURR_ZIP, "like", new String[] { appSearch.getRecaCurrZip() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_COMMENT, "like", new String[] { appSearch.getRecaComment() });
		// This uses the startDate and endDate fields for the last-change-time range, which is
		// separate from the local birth-date bounds that addAgeDC computes.
		BaseCrit.addDCDateRange(dc, Recruitapplier.PROP_RECA_LAST_CHANGE_TIME, startDate, endDate);

		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_RECOMMEND_ID + "." + Employee.PROP_EMP_NAME, "like", new String[] { appSearch.getRecaRecommendName() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_LAST_CHANGE_BY + "." + Employee.PROP_EMP_NAME, "like", new String[] { appSearch.getRecaLastChangeByName() });
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_STATUS, "eq", new Integer[] { appSearch.getRecaStatus() });
		// Label and channel are matched through the id property of the related entity rather than
		// with a like or eq on a plain column.
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_LABEL_ID, RecruitLabel.PROP_RECL_ID, appSearch.getRecaLabel());
		// 招聘渠道
		BaseCrit.addDC(dc, Recruitapplier.PROP_RECA_CHANNEL_NO, Recruitchannel.PROP_ID, appSearch.getRecaChannelNo());
		// 年纪
		addAgeDC(dc);
	}

	/**
	 * Every applier loaded for the ids is passed to one updateApplierRemark call, which receives
	 * the current employee, the new status, the recommender, the label, the position and the
	 * comments. Each loaded name is reported as a success.
	 */
	private void changeApplierStatus() {
		// 参数检查：应聘者Id
		if (StringUtils.isEmpty(applierIds)) {
			addActionError("参数错误，请刷新后重试！");
			return;
		}

		String ids[] = applierIds.split(",");
		IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");

		List<Recruitapplier> applierList = applierBo.loadApplierByIds(ids);
		List<String> msgFail = new ArrayList<String>();
		List<String> msgSucc = new ArrayList<String>();

		List<Recruitapplier> appNotInterviewAndPassList = new ArrayList<Recruitapplier>();

		for (int i = 0; i < applierList.size(); i++) {
			Recruitapplier app = applierList.get(i);
			appNotInterviewAndPassList.add(app);
			msgSucc.add(app.getRecaName());
		}

		// 更新备注，输出成功、失败消息
		if (appNotInterviewAndPassList.size() > 0) {
			applierBo.updateApplierRemark(getCurrentEmp(), status, recommendId, recaLabelId, currPosition, comments, appNotInterviewAndPassList);
		}

		if (msgSucc.size() > 0) {
			addSuccessInfo(StringUtil.message(interview_pass_success, StringUtil.concatStr(msgSucc, "、")));
		}

		if (msgFail.size() > 0) {
			addErrorInfo(StringUtil.message(interview_pass_fail, StringUtil.concatStr(msgFail, "、")));
		}
	}

	/**
	 * Each loaded applicant is either queued for deletion or reported as an error. For example,
	 * with ids "a,b,c" where b has status 16, a and c are deleted, b is named in the failure
	 * message, and a and c are named in the success message.
	 */
	private void deleteApplier() {
		// 检查要删除的应聘者
		if (StringUtils.isEmpty(applierIds)) {
			addActionError("参数错误，请刷新后重试！");
			return;
		}

		String ids[] = applierIds.split(",");
		IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");
		// 查询
		List<Recruitapplier> result = applierBo.searchApplier(ids);
		List<Recruitapplier> deleteList = new ArrayList<Recruitapplier>();
		List<String> delApplier = new ArrayList<String>();
		List<String> delFileNames = new ArrayList<String>();

		List<String> success = new ArrayList<String>();
		List<String> erros = new ArrayList<String>();

		for (Recruitapplier reca : result) {
			// Applicants with status 11 or 16 are never deleted and are only added to the error
			// list.
			if (reca.getRecaStatus().intValue() == 11)
				erros.add(reca.getRecaName() + "正在应聘");
			else if (reca.getRecaStatus().intValue() == 16)
				erros.add(reca.getRecaName() + "已经录用");
			else {
				// 验证成功
				deleteList.add(reca);
				delApplier.add(reca.getId());
				// The file in recaResume2 is queued for removal only when that field is non-empty.
				if (!StringUtils.isEmpty(reca.getRecaResume2()))
					delFileNames.add(reca.getRecaResume2());
				success.add(reca.getRecaName());
			}

		}

		List<Recruitapplierresume> resumeList = new ArrayList<Recruitapplierresume>();

		// Attached resumes are only looked up when at least one applicant passed the check. Each
		// attached resume's recarResumeId is added to the same file list that holds the
		// recaResume2 names.
		if (!CollectionUtils.isEmpty(delApplier)) {
			IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) SpringBeanFactory.getBean("recarBo");
			resumeList = recarBo.findByAppIds(delApplier);// 获取应聘者附加资料

			// 处理待删除的简历附件
			for (Recruitapplierresume recruitapplierresume : resumeList) {
				delFileNames.add(recruitapplierresume.getRecarResumeId());
			}
		}

		// 执行删除
		applierBo.deleteRecruitApplier(deleteList, resumeList, delApplier);
		// 删除应聘者的附件
		if (!CollectionUtils.isEmpty(delFileNames))
			for (String delFileName : delFileNames) {
				// Files are removed from the folder configured under
				// "sys.recruitment.applier.path" only after deleteRecruitApplier returns. If that
				// call throws, the files are left in place.
				FileOperate.deleteFile("sys.recruitment.applier.path", delFileName);
			}
		if (erros.size() > 0) {
			addActionErrorInfo(StringUtil.concatStr(erros, "、"), "，删除失败！");
		}
		if (success.size() > 0) {
			addSuccessInfo(StringUtil.concatStr(success, "、") + "删除成功。");
		}
	}

	/**
	 * Builds a birth-date window from the age bounds, using the far-past and far-future sentinels
	 * for any side that was not given. currStartDate is the last day of the current year moved
	 * back one year with the time stripped, and currEndDate is the first day of the year after
	 * currStartDate's year.
	 */
	private void addAgeDC(DetachedCriteria dc) {

		Date startDate = DateUtil.parseDateByFormat("0001-01-01", "yyyy-MM-dd");
		Date endDate = DateUtil.parseDateByFormat("9999-01-01", "yyyy-MM-dd");

		// 当年最后一天减去一年
		Date currStartDate = DateUtil.dateTimeAdd(DateUtil.getLastDayInYear(Calendar.getInstance()).getTime(), -1, Calendar.YEAR);
		currStartDate = DateUtil.convDateTimeToDate(currStartDate);// 去时分秒
		// currStartDate所在年份的下一年第一天
		Date currEndDate = DateUtil.getNextYearFirstDay(Integer.parseInt(DateUtil.convDateToYM(currStartDate).substring(0, 4)));

		if (startAge != null)
			endDate = DateUtil.dateTimeAdd(currStartDate, -startAge, Calendar.YEAR);
		if (endAge != null)
			startDate = DateUtil.dateTimeAdd(currEndDate, -endAge, Calendar.YEAR);

		// 设置了年龄范围时才添加条件
		if (!(startDate.equals(DateUtil.parseDateByFormat("0001-01-01", "yyyy-MM-dd")) && endDate.equals(DateUtil.parseDateByFormat("9999-01-01", "yyyy-MM-dd"))))
			BaseCrit.addDCDate(dc, Recruitapplier.PROP_RECA_BIRTH_DATE, "between", startDate, endDate);
	}

	/**
	 * 计算周岁
	 * 
	 * @param appList
	 */
	private void calculateAge(List<Recruitapplier> appList) {
		// A null or empty result list is left unchanged.
		if (appList == null || appList.size() == 0)
			return;
		for (Recruitapplier recApplier : appList) {
			// MyTools.getAge derives each age from the stored birth date. The value is set on the
			// entity for display and export only and is not used as a query condition.
			Integer age = MyTools.getAge(recApplier.getRecaBirthDate());
			recApplier.setAge(age);
		}
	}

	/**
	 * Each dropdown list that receives a placeholder entry gets it first ("招聘渠道", "标签", "招聘者"), so
	 * the placeholder is always the first option in that list.
	 */
	private void initDrillDownList() {

		/*------招聘状态下拉列表数据 start --------*/
		String[] statusArr = { String.valueOf(2), String.valueOf(11), String.valueOf(16), String.valueOf(18), String.valueOf(21),
				String.valueOf(22) };
		// Both status maps come from the same six codes. applierStatus is built by a second call
		// rather than reusing allApplierStatus, and only applierStatus gets the "" prompt entry.
		allApplierStatus = ComonBeans.getValuesToMap(Recruitapplier.PROP_RECA_STATUS, statusArr, new boolean[] { true });
		applierStatus = ComonBeans.getValuesToMap(Recruitapplier.PROP_RECA_STATUS, statusArr, new boolean[] { true });
		applierStatus.put("", "简历状态");

		/*------招聘状态下拉列表数据 end --------*/

		/*-----渠道下拉列表 start----- */
		IRecruitchannelBo channelBo = (IRecruitchannelBo) BaseAction.getBean("channelBo");
		Recruitchannel emptyChannel = new Recruitchannel();
		emptyChannel.setRecchName("招聘渠道");
		channelList.add(emptyChannel);
		// loadAllChannel is called once for the null check and again for the data, so it runs
		// twice per request.
		if (channelBo.loadAllChannel() != null) {
			channelList.addAll(channelBo.loadAllChannel());
		}

		/*-----渠道下拉列表 end----- */

		/*-----招聘计划下拉列表 start----- */
		IRecruitplanBo recruitplanBO = (IRecruitplanBo) getBean("recruitplanBO");
		// This holds the approved plans matched with a null condition. planList below is filled
		// from the same business object by Status.PROCESSED instead.
		RecruitplanList = recruitplanBO.searchApprovePlanWithCondition(null);

		/*-----地点下拉列表 start----- */
		ICompaplanBo compaplanBo = (ICompaplanBo) getBean("compaplanBo");
		locList = compaplanBo.getObjects(Location.class, null);
		/*-----地点下拉列表 end----- */

		/*-----员工类别下拉列表 start----- */
		IEmpTypeBO emptypebo = (IEmpTypeBO) SpringBeanFactory.getBean("emptypeBO");
		emptypeList = emptypebo.findEnabledEmpType();
		/*-----员工类别下拉列表 end----- */

		/*-----标签下拉列表 start----- */
		IRecruitLabelBo recLabelBo = (IRecruitLabelBo) getBean("recruitLabelBo");
		RecruitLabel emptyLabel = new RecruitLabel();
		emptyLabel.setRecLabelName("标签");
		recLabelList.add(emptyLabel);
		// tempLabelList keeps the labels as loaded, without the placeholder, and is also exposed
		// through its getter.
		tempLabelList = recLabelBo.loadAllRecLabel();
		if (null != tempLabelList && 0 != tempLabelList.size()) {
			recLabelList.addAll(tempLabelList);
		}

		/*-----招聘者下拉列表 start----- */
		IRecruitapplierBo recaBo = (IRecruitapplierBo) getBean("applierBo");
		Employee emptyEmp = new Employee();
		emptyEmp.setEmpName("招聘者");
		recaEmpList.add(emptyEmp);
		List<Employee> tempEmpList = recaBo.loadAllRecaEmp();
		if (null != tempEmpList && 0 != tempEmpList.size()) {
			recaEmpList.addAll(tempEmpList);
		}

		// The recruitplanBO instance obtained above for RecruitplanList is reused here.
		planList = recruitplanBO.loadByStatus(Status.PROCESSED);

	}

	/**
	 * Loads the plan for planId with its department, pb no, type and work location fetched, then
	 * copies the plan's status into the status field for the view.
	 */
	public String displayRecruitPlan() {
		IRecruitplanBo planBo = (IRecruitplanBo) getBean("recruitplanBO");
		String[] fetch = { Recruitplan.PROP_RECP_DEPARTMENT_NO, Recruitplan.PROP_RECP_PB_NO, Recruitplan.PROP_RECP_TYPE, Recruitplan.PROP_RECP_WORK_LOCATION };
		Recruitplan plan = planBo.loadRecruitplan(planId, fetch);
		this.status = plan.getRecpStatus();
		return SUCCESS;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public Map<String, String> getAllApplierStatus() {
		return allApplierStatus;
	}

	public void setAllApplierStatus(Map<String, String> allApplierStatus) {
		this.allApplierStatus = allApplierStatus;
	}

	public List<Recruitplan> getRecruitplanList() {
		return RecruitplanList;
	}

	public void setRecruitplanList(List<Recruitplan> recruitplanList) {
		RecruitplanList = recruitplanList;
	}

	public String getSearchOrExport() {
		return searchOrExport;
	}

	public void setSearchOrExport(String searchOrExport) {
		this.searchOrExport = searchOrExport;
	}

	public String getOutmatchModelId() {
		return outmatchModelId;
	}

	public void setOutmatchModelId(String outmatchModelId) {
		this.outmatchModelId = outmatchModelId;
	}

	public String getApplierIds() {
		return applierIds;
	}

	public void setApplierIds(String applierIds) {
		this.applierIds = applierIds;
	}

	/**
	 * status holds the new applicant status during changeStatus, and after displayRecruitPlan it
	 * holds that plan's status.
	 */
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getInterviewId() {
		return interviewId;
	}

	public void setInterviewId(String interviewId) {
		this.interviewId = interviewId;
	}

	public Date getInterviewTime() {
		return interviewTime;
	}

	public void setInterviewTime(Date interviewTime) {
		this.interviewTime = interviewTime;
	}

	/**
	 * The form's search fields bind into this Recruitapplier, and addCriteria reads them back as
	 * filter values.
	 */
	public Recruitapplier getAppSearch() {
		return appSearch;
	}

	public void setAppSearch(Recruitapplier appSearch) {
		this.appSearch = appSearch;
	}

	public List<Recruitapplier> getApplierList() {
		return applierList;
	}

	public void setApplierList(List<Recruitapplier> applierList) {
		this.applierList = applierList;
	}

	/**
	 * These bounds filter on last change time, not on birth date.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * endAge sets the earliest allowed birth date in addAgeDC, and startAge (below) sets the
	 * latest.
	 */
	public Integer getEndAge() {
		return endAge;
	}

	public void setEndAge(Integer endAge) {
		this.endAge = endAge;
	}

	public Integer getStartAge() {
		return startAge;
	}

	public void setStartAge(Integer startAge) {
		this.startAge = startAge;
	}

	/**
	 * Unlike allApplierStatus, this map also contains the "" key used as the dropdown prompt.
	 */
	public Map<String, String> getApplierStatus() {
		return applierStatus;
	}

	public void setApplierStatus(Map<String, String> applierStatus) {
		this.applierStatus = applierStatus;
	}

	public List<Location> getLocList() {
		return locList;
	}

	public void setLocList(List<Location> locList) {
		this.locList = locList;
	}

	public List<Emptype> getEmptypeList() {
		return emptypeList;
	}

	public void setEmptypeList(List<Emptype> emptypeList) {
		this.emptypeList = emptypeList;
	}

	public List<Recruitchannel> getChannelList() {
		return channelList;
	}

	public void setChannelList(List<Recruitchannel> channelList) {
		this.channelList = channelList;
	}

	public String getCurrPosition() {
		return currPosition;
	}

	public void setCurrPosition(String currPosition) {
		this.currPosition = currPosition;
	}

	public String getStatusTextValue() {
		return statusTextValue;
	}

	public void setStatusTextValue(String statusTextValue) {
		this.statusTextValue = statusTextValue;
	}

	public String getRecommendId() {
		return recommendId;
	}

	public void setRecommendId(String recommendId) {
		this.recommendId = recommendId;
	}

	public List<RecruitLabel> getRecLabelList() {
		return recLabelList;
	}

	public void setRecLabelList(List<RecruitLabel> recLabelList) {
		this.recLabelList = recLabelList;
	}

	/**
	 * The first element is the placeholder Employee named "招聘者", and the loaded recruiters follow
	 * it.
	 */
	public List<Employee> getRecaEmpList() {
		return recaEmpList;
	}

	public void setRecaEmpList(List<Employee> recaEmpList) {
		this.recaEmpList = recaEmpList;
	}

	public String getRecaLabelId() {
		return recaLabelId;
	}

	public void setRecaLabelId(String recaLabelId) {
		this.recaLabelId = recaLabelId;
	}

	public List<Recruitplan> getPlanList() {
		return planList;
	}

	public void setPlanList(List<Recruitplan> planList) {
		this.planList = planList;
	}

	public List<RecruitLabel> getTempLabelList() {
		return tempLabelList;
	}

	public void setTempLabelList(List<RecruitLabel> tempLabelList) {
		this.tempLabelList = tempLabelList;
	}

	/**
	 * Passed through unchanged to recommendApplier when the operate value is "recommendResume".
	 */
	public String getRecommendTime() {
		return recommendTime;
	}

	public void setRecommendTime(String recommendTime) {
		this.recommendTime = recommendTime;
	}

	public Map<String, String> getPlanMap() {
		return planMap;
	}

	public void setPlanMap(Map<String, String> planMap) {
		this.planMap = planMap;
	}

}
