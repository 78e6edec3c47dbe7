/*
 * Struts-style action for meeting plans: it lists them with optional filters, adds or edits them
 * after a room-conflict check and an optional attachment upload, approves or rejects them, and
 * deletes them. Request data arrives in the bound fields, mainly mpBean, and results go back
 * through mpList, mrList and logList. Plan status is 0 while waiting for HR review, 1 once
 * approved and 2 once rejected. Add, edit and approval each write a syslog entry under table
 * "meetingplan", and mpUpdInit reads those entries back as the plan's history.
 */
package com.hr.information.action;

import com.hr.base.BaseAction;
import com.hr.base.FileOperate;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Syslog;
import com.hr.information.bo.IMeetingPlanBo;
import com.hr.information.bo.IMeetingPlanEmpBo;
import com.hr.information.bo.IMeetingRoomBo;
import com.hr.information.domain.MeetingPlan;
import com.hr.information.domain.MeetingRoom;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class MeetingPlanAction extends BaseAction {

	private static final long serialVersionUID = 103697L;

	// 会议安排Bean
	private MeetingPlan mpBean;

	// 会议安排集合
	public List<MeetingPlan> mpList;

	// 可用的会议室集合
	private List<MeetingRoom> mrList = new ArrayList<MeetingRoom>();

	/**
	 * Paging state handed to searchMpList, so list results come back one page at a time.
	 */
	private Pager page = new Pager();

	/**
	 * The uploaded attachment; UploadFile reads it together with fileFileName, and a null file
	 * means no upload was sent.
	 */
	private File file;

	private String fileContentType;

	private String fileFileName;

	private String delSuccessed = "删除成功！";

	private String delFailed = "删除失败！";

	private String operateErr = "操作失败！";

	private List<Syslog> logList = new ArrayList<Syslog>();

	/**
	 * Room id used only by mrUseViewByMrid to limit the listing to one room.
	 */
	private String mrId;

	/**
	 * Free-text comment that approveOper stores in the log entry.
	 */
	private String logComents;

	/**
	 * The value "reject" rejects the plan; any other non-null value approves it.
	 */
	private String approveOper;

	/**
	 * Template for StringUtil.message: {0} is the room name, {1} the start date and hour, {2} the
	 * end date and hour.
	 */
	private String operAddErr = "您申请的 （{0}）会议室在{1}~~{2}期间正在使用！";

	@Override
	public String execute() throws Exception {
		String authName = authorityCondition;
		// Only HR or SUB may list; any other value gets the "noauth" error, yet the result is
		// still SUCCESS.
		if (!"HR".equals(authName) && !"SUB".equals(authName)) {
			addActionError("noauth");
			return SUCCESS;
		}
		// The query is built in this order: joins first, then the user's filters and ordering,
		// then a paged load, then participant names are filled in.
		DetachedCriteria dc = searchMeetingPlan_DC();
		addCriteria(dc);

		IMeetingPlanBo mpBo = (IMeetingPlanBo) getBean("mpBo");
		mpList = mpBo.searchMpList(dc, page);

		getJoinMeetinPlan();

		return SUCCESS;
	}

	/**
	 * Fills each plan's participant names with a single batch lookup over the page's ids, so the
	 * store is not queried once per plan. A plan missing from the returned map keeps its current
	 * names, and an empty page skips the lookup entirely.
	 */
	private void getJoinMeetinPlan() {
		if (null == mpList || 0 == mpList.size()) {
			return;
		}
		String[] mpIds = new String[mpList.size()];
		for (int i = 0; i < mpList.size(); i++) {
			mpIds[i] = mpList.get(i).getMpId();
		}
		IMeetingPlanEmpBo mpeBo = (IMeetingPlanEmpBo) this.getBean("mpeBo");
		Map<String, String> mpeMap = mpeBo.searchByMpIds(mpIds);
		if (null == mpeMap || 0 == mpeMap.size()) {
			return;
		}
		for (int i = 0; i < mpList.size(); i++) {
			String mpId = mpList.get(i).getMpId();
			if (mpeMap.containsKey(mpId)) {
				mpList.get(i).setEmpNames(mpeMap.get(mpId));
			}
		}
	}

	/**
	 * Works like execute but adds a fixed room filter and has no authority check.
	 */
	public String mrUseViewByMrid() {
		if (StringUtils.isEmpty(mrId)) {
			addActionError(operateErr);
			return INPUT;
		}
		DetachedCriteria dc = searchMeetingPlan_DC();
		// The room-id restriction is added before addCriteria, so the user's filters apply on top
		// of it.
		BaseCrit.addDC(dc, MeetingPlan.PROP_MP_MR_ID + "." + MeetingRoom.PROP_MR_ID, "eq", new String[] { mrId });

		addCriteria(dc);
		IMeetingPlanBo mpBo = (IMeetingPlanBo) getBean("mpBo");
		mpList = mpBo.searchMpList(dc, page);
		return SUCCESS;
	}

	/**
	 * 创建会议安排查询DetachedCriteria
	 * 
	 * @return
	 */
	private DetachedCriteria searchMeetingPlan_DC() {
		DetachedCriteria dc = DetachedCriteria.forClass(MeetingPlan.class);
		// Left joins keep plans that have no room, creator or applicant, and the aliases let
		// addCriteria filter on the joined names.
		dc.createAlias(MeetingPlan.PROP_MP_MR_ID, "mpMrId", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(MeetingPlan.PROP_MP_CREATE_BY, "mpCreateBy", DetachedCriteria.LEFT_JOIN);
		dc.createAlias(MeetingPlan.PROP_MP_APPLY_EMP, "mpApplyEmp", DetachedCriteria.LEFT_JOIN);
		return dc;
	}

	/**
	 * 给查询DetachedCriteria 添加search criteria
	 * 
	 * @param dc
	 */
	private void addCriteria(DetachedCriteria dc) {
		// With no mpBean, for example on a first visit, no filters are added and only the ordering
		// applies.
		if (null != mpBean) {
			BaseCrit.addDC(dc, MeetingPlan.PROP_MP_NAME, "like", new String[] { mpBean.getMpName() });
		}
		if (null != mpBean && null != mpBean.getMpApplyEmp()) {
			BaseCrit.addDC(dc, MeetingPlan.PROP_MP_APPLY_EMP + "." + Employee.PROP_EMP_NAME, "like", new String[] { mpBean.getMpApplyEmp().getEmpName() });
		}
		if (null != mpBean && null != mpBean.getMpMrId()) {
			BaseCrit.addDC(dc, MeetingPlan.PROP_MP_MR_ID + "." + MeetingRoom.PROP_MR_NAME, "like", new String[] { mpBean.getMpMrId().getMrName() });
		}
		if (null != mpBean) {
			BaseCrit.addDCDateRange(dc, MeetingPlan.PROP_MP_START_DATE, mpBean.getMpStartDate(), mpBean.getMpEndDate());
		}
		if (null != mpBean) {
			BaseCrit.addDC(dc, MeetingPlan.PROP_MP_STATUS, "eq", new Integer[] { mpBean.getMpStatus() });
		}
		// Newest change first.
		dc.addOrder(Order.desc(MeetingPlan.PROP_MP_LAST_CHANGE_TIME));
	}

	/**
	 * 初始化新增会议安排
	 * 
	 * @return
	 * @throws Exception
	 */
	public String mpAddInit() throws Exception {
		String authName = authorityCondition;
		if (!"HR".equals(authName) && !"SUB".equals(authName)) {
			addActionError("noauth");
			return SUCCESS;
		}
		// Fills mrList for the room choice and presets the applicant to the logged-in employee.
		this.meetingRoomMap();
		if (null == mpBean) {
			mpBean = new MeetingPlan();
		}
		mpBean.setMpApplyEmp(this.getCurrentEmp());
		return SUCCESS;
	}

	private void meetingRoomMap() {
		IMeetingRoomBo mrBo = (IMeetingRoomBo) getBean("mrBo");
		// Appends to mrList, which starts empty for each action instance.
		List<MeetingRoom> mrListuse = mrBo.searchMeetingRoomList(1);
		if (null == mrListuse || 0 == mrListuse.size()) {
			return;
		}
		mrList.addAll(mrListuse);
	}

	/**
	 * 添加会议安排
	 * 
	 * @return
	 * @throws Exception
	 */
	public String mpAdd() throws Exception {
		String slAction = "";
		String message = "";
		String authName = authorityCondition;
		// Unlike the other entry points, adding only requires that the authority is non-empty.
		if ("".equals(authName) || StringUtils.isEmpty(authName)) {
			addActionError("noauth");
			return INPUT;
		}
		// Conflict check runs before the upload, so no file is stored for a request that will be
		// refused.
		MeetingPlan mp = this.checkUseAdd();
		if (null != mp) {
			// The room name comes from the conflicting plan, but the dates and hours come from the
			// submitted bean.
			addActionError(StringUtil.message(operAddErr, new String[] { mp.getMpMrId().getMrName(), DateUtil.formatDate(mpBean.getMpStartDate()) + " " + mpBean.getMpStartHour(),
					DateUtil.formatDate(mpBean.getMpEndDate()) + " " + mpBean.getMpEndHour() }));
			return INPUT;
		}
		// Passes null as the old file name, so a new plan has no previous attachment to remove.
		boolean flag = this.UploadFile(null);
		if (!flag) {
			addActionError(operateErr);
			return INPUT;
		}

		mpBean.setMpAgenda(mpBean.getMpAgenda().replace("\n\r", "<br>"));
		mpBean.setMpCreateBy(new Employee(this.getCurrentEmpNo()));
		mpBean.setMpCreateTime(new Date());
		mpBean.setMpLastChangeBy(new Employee(this.getCurrentEmpNo()));
		mpBean.setMpLastChangeTime(new Date());
		// Example: an HR user gets status 1 and log action "已审核"; a SUB user gets status 0 and
		// "已申请".
		if ("HR".equals(authName)) { // 人事安排的会议不需要审查
			mpBean.setMpStatus(1);
			message = "添加会议（" + mpBean.getMpName() + ")成功，且不需要审核。";
			slAction = "已审核";
		} else {
			mpBean.setMpStatus(0);
			message = "添加会议（" + mpBean.getMpName() + ")成功，并报送HR审核。";
			slAction = "已申请";
		}
		IMeetingPlanBo mpBo = (IMeetingPlanBo) this.getBean("mpBo");
		// insertMPE and insertLog come after the save; that is where mpBean.getMpId() is read for
		// the log record.
		mpBo.saveOrUpdateMeetingPlan(mpBean);
		if (!StringUtils.isEmpty(mpBean.getEmpIds())) {
			IMeetingPlanEmpBo mpeBo = (IMeetingPlanEmpBo) this.getBean("mpeBo");
			mpeBo.insertMPE(mpBean);
		}
		this.insertLog(mpBean.getMpId(), slAction, "创建会议");
		addActionMessage(message);
		return SUCCESS;
	}

	/**
	 * 判断申请会议室在会议时间内是否正在使用中
	 * 
	 * @return
	 */
	private MeetingPlan checkUseAdd() {
		IMeetingPlanBo mpBo = (IMeetingPlanBo) getBean("mpBo");
		// Returns a plan that already occupies the requested room in the requested period, or null
		// when the room is free.
		MeetingPlan mp = mpBo.checkUseMP(mpBean);
		return mp;
	}

	/**
	 * 插入会议操作的日志记录
	 * 
	 * @param mpId
	 * @param slAction
	 * @param slCommetns
	 */
	private void insertLog(String mpId, String slAction, String slCommetns) {
		// Type 0 and table "meetingplan" are the same keys mpUpdInit passes to getLogs, so these
		// entries appear in a plan's history.
		Syslog sysLog = new Syslog();
		sysLog.setSlType(0);
		sysLog.setSlTableName("meetingplan");
		sysLog.setSlRecordId(mpId);
		sysLog.setSlEmpno(this.getCurrentEmpNo());
		sysLog.setSlAction(slAction);
		sysLog.setSlComments(slCommetns);
		ISysLogBO logBO = (ISysLogBO) this.getBean("logBO");
		logBO.insertLog(sysLog, getCurrentEmpNo());
	}

	/**
	 * 审批会议申请（通过或拒绝）
	 * 
	 * @return
	 */
	public String approveOper() {
		// Only HR may approve or reject.
		if (!"HR".equals(authorityCondition)) {
			addActionError("noauth");
			return SUCCESS;
		}
		String message = "";
		String slAction = "";
		String mpId = mpBean.getMpId();
		if (StringUtils.isEmpty(mpId)) {
			addActionError(operateErr);
			return SUCCESS;
		}
		IMeetingPlanBo mpBo = (IMeetingPlanBo) this.getBean("mpBo");
		MeetingPlan mp = mpBo.loadMeetingPlanById(mpId);
		if (null == mp) {
			addActionError(operateErr);
			return SUCCESS;
		}
		// Any value other than "reject" counts as approval.
		if (approveOper.equals("reject")) { // 驳回操作
			mp.setMpStatus(2);
			message = "会议（" + mp.getMpName() + ")已被拒绝。";
			slAction = "已拒绝";
		} else { // 审核操作
			mp.setMpStatus(1);
			message = "会议（" + mp.getMpName() + ")审批成功。";
			slAction = "已审核";
		}
		// Only the status of the stored plan changes; no other submitted fields are applied.
		mpBo.saveOrUpdateMeetingPlan(mp);

		this.insertLog(mpId, slAction, logComents);
		addActionMessage(message);
		return SUCCESS;
	}

	/**
	 * 删除会议
	 * 
	 * @return
	 */
	public String delMeetingPlan() {
		String authName = authorityCondition;
		if (!"HR".equals(authName) && !"SUB".equals(authName)) {
			addActionError("noauth");
			return SUCCESS;
		}
		// Deletion writes no log entry.
		String mpId = mpBean.getMpId();
		if (StringUtils.isEmpty(mpId)) {
			addActionError(delFailed);
			return SUCCESS;
		}
		IMeetingPlanBo mpBo = (IMeetingPlanBo) this.getBean("mpBo");
		mpBo.deleteMeetingPlan(mpId);

		addActionMessage(delSuccessed);
		return SUCCESS;
	}

	/**
	 * 初始化修改会议安排
	 * 
	 * @return
	 */
	public String mpUpdInit() {
		String authName = authorityCondition;
		if (!"HR".equals(authName) && !"SUB".equals(authName)) {
			addActionError("noauth");
			return SUCCESS;
		}
		String mpId = mpBean.getMpId();
		if (StringUtils.isEmpty(mpId)) {
			addActionError(operateErr);
			return SUCCESS;
		}
		IMeetingPlanBo mpBo = (IMeetingPlanBo) this.getBean("mpBo");
		// Replaces the bound bean with the stored plan, so the edit form shows persisted values.
		mpBean = mpBo.loadMeetingPlanById(mpId);
		IMeetingPlanEmpBo mpeBo = (IMeetingPlanEmpBo) this.getBean("mpeBo");
		String namesAndids = mpeBo.searchByMpid(mpId);
		if (!StringUtils.isEmpty(namesAndids)) {
			// The lookup returns three parts joined by "&@": participant names, participant ids
			// and a combined number/id/name string, read from indexes 0, 1 and 2.
			String[] names = namesAndids.split("&@");
			mpBean.setEmpNames(names[0]);
			mpBean.setEmpIds(names[1]);
			mpBean.setEmpNoIdName(names[2]);
		}
		this.meetingRoomMap();
		
		ISysLogBO logBO = (ISysLogBO) this.getBean("logBO");
		// The plan's log history, written by insertLog.
		logList = logBO.getLogs("meetingplan", mpId);
		return SUCCESS;
	}

	public String mpUpd() throws Exception {
		String authName = authorityCondition;
		if (!"HR".equals(authName) && !"SUB".equals(authName)) {
			addActionError("noauth");
			return SUCCESS;
		}
		if (null == mpBean) {
			addActionError(operateErr);
			return INPUT;
		}
		// Uses the same room-conflict check as mpAdd.
		MeetingPlan mp = this.checkUseAdd();
		if (null != mp) {
			addActionError(StringUtil.message(operAddErr, new String[] { mp.getMpMrId().getMrName(), DateUtil.formatDate(mpBean.getMpStartDate()) + " " + mpBean.getMpStartHour(),
					DateUtil.formatDate(mpBean.getMpEndDate()) + " " + mpBean.getMpEndHour() }));
			return INPUT;
		}

		boolean flag = this.UploadFile(null);
		if (!flag) {
			addActionError(operateErr);
			return INPUT;
		}

		IMeetingPlanBo mpBo = (IMeetingPlanBo) this.getBean("mpBo");
		mpBean.setMpLastChangeTime(new Date());
		mpBean.setMpLastChangeBy(this.getCurrentEmp());
		// Every edit sets status back to 0, even when HR makes it, so the plan is reviewed again.
		mpBean.setMpStatus(0);
		mpBo.saveOrUpdateMeetingPlan(mpBean);

		IMeetingPlanEmpBo mpeBo = (IMeetingPlanEmpBo) this.getBean("mpeBo");
		// Participants are replaced as a whole: all existing rows are deleted, then the submitted
		// ids are inserted.
		mpeBo.deleteByMpId(mpBean.getMpId());
		if (!StringUtils.isEmpty(mpBean.getEmpIds())) {
			mpeBo.insertMPE(mpBean);
		}
		this.insertLog(mpBean.getMpId(), "重新申请会议", "重新申请会议");
		addActionMessage("修改(" + mpBean.getMpName() + ")成功。");
		return SUCCESS;
	}

	/**
	 * Returns true when no file was uploaded. Otherwise it deletes fName from the configured
	 * folder, saves the upload under a generated name that keeps the original extension, and turns
	 * each error code from buildFile into a field error.
	 */
	public boolean UploadFile(String fName) throws Exception {
		if (file == null) {
			return true;
		}
		FileOperate.deleteFile("sys.information.file.path", fName);

		int index = fileFileName.lastIndexOf(".");
		if (index != -1 && index < fileFileName.length())// 上传文件格式的判断处理
		{

			// Example: "agenda.pdf" gives ".pdf", and the saved name becomes the output of
			// buildFileName plus ".pdf".
			String extendName = fileFileName.substring(fileFileName.lastIndexOf("."));
			// 系统生成上传时保存的文件名
			String newFileName = FileOperate.buildFileName() + extendName;

			String callBack = FileOperate.buildFile(file, "sys.information.file.path", "sys.information.file.type", "sys.information.file.length", newFileName);
			if ("fileExtendNameError".equals(callBack)) {
				addFieldError("file", "文件类型不匹配！");
				return false;
			}
			if ("fileTooLength".equals(callBack)) {
				addFieldError("file", "上传文件太大！");
				return false;
			}
			if ("property".equals(callBack)) {
				addFieldError("file", "上传文件路径配置错误！");
				return false;
			}
			if ("fileTooLength".equals(callBack)) {
				return false;
			}
			// The attachment name is set on the bean only after buildFile reports none of the
			// error codes.
			mpBean.setMpAttachment(newFileName);
			return true;

		}
		// Reached when the uploaded file name has no dot.
		return false;
	}

	public MeetingPlan getMpBean() {
		return mpBean;
	}

	public void setMpBean(MeetingPlan mpBean) {
		this.mpBean = mpBean;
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

	public List<MeetingPlan> getMpList() {
		return mpList;
	}

	public void setMpList(List<MeetingPlan> mpList) {
		this.mpList = mpList;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public String getFileContentType() {
		return fileContentType;
	}

	public void setFileContentType(String fileContentType) {
		this.fileContentType = fileContentType;
	}

	public String getFileFileName() {
		return fileFileName;
	}

	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}

	public String getMrId() {
		return mrId;
	}

	public void setMrId(String mrId) {
		this.mrId = mrId;
	}

	public String getLogComents() {
		return logComents;
	}

	public void setLogComents(String logComents) {
		this.logComents = logComents;
	}

	public String getApproveOper() {
		return approveOper;
	}

	public void setApproveOper(String approveOper) {
		this.approveOper = approveOper;
	}

	public List<Syslog> getLogList() {
		return logList;
	}

	public void setLogList(List<Syslog> logList) {
		this.logList = logList;
	}

}
