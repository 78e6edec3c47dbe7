/*
 * Holds one job applier's resume as a persistent bean: text and date fields, links to a channel, a
 * recruitment plan, a label and several employees, and a numeric status code. The PROP_ constants
 * give the property names that queries use against the entity named by REF, so renaming a field
 * means updating its constant as well. Every constructor stores what it is given through the
 * setters and then calls initialize last, so a subclass hook sees those values already in place.
 * Getters and setters read and write the fields directly and do no checking.
 */
package com.hr.recruitment.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.RecruitLabel;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.recruitment.domain.Recruitplan;

import java.io.Serializable;
import java.util.Date;

/**
 * 应聘者（简历）。状态码 recaStatus：2 可用、11 面试中、16 已录用、18 储备、21 不合适、22 黑名单。
 */
public abstract class BaseRecruitapplier extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Entity name used with the PROP_ names when building queries.
	 */
	public static String REF = "Recruitapplier";
	public static String PROP_ID = "id";
	public static String PROP_RECA_NAME = "recaName";
	public static String PROP_RECA_GENDER = "recaGender";
	public static String PROP_RECA_BIRTH_DATE = "recaBirthDate";
	public static String PROP_RECA_PHONE = "recaPhone";
	public static String PROP_RECA_EMAIL = "recaEmail";
	public static String PROP_RECA_DIPLOMA = "recaDiploma";
	public static String PROP_RECA_SCHOOL = "recaSchool";
	public static String PROP_RECA_SPECIALITY = "recaSpeciality";
	public static String PROP_RECA_WORK_YEARS = "recaWorkYears";
	public static String PROP_RECA_CURR_COMPANY = "recaCurrCompany";
	public static String PROP_RECA_CURR_POSITION = "recaCurrPosition";
	public static String PROP_RECA_CURR_LOC = "recaCurrLoc";
	public static String PROP_RECA_RESIDENCE_LOC = "recaResidenceLoc";
	public static String PROP_RECA_CURR_ADDR = "recaCurrAddr";
	public static String PROP_RECA_CURR_ZIP = "recaCurrZip";
	public static String PROP_RECA_APPLY_DATE = "recaApplyDate";
	public static String PROP_RECA_CHANNEL_ID = "recaChannelId";
	/**
	 * Names the channel association, which is a Recruitchannel object, not recaChannelId, which
	 * holds the resume number inside that channel.
	 */
	public static String PROP_RECA_CHANNEL_NO = "recaChannelNo";
	// PLAN_ID 与 LABEL_ID 两个常量指向关联对象属性 recaPlan、recaLabel（查询里按 "recaLabel.id" 这样使用）
	public static String PROP_RECA_PLAN_ID = "recaPlan";
	public static String PROP_RECA_LABEL_ID = "recaLabel";
	/**
	 * Names an Employee association despite the Id suffix, so queries reach its key as
	 * "recaRecommendId.id".
	 */
	public static String PROP_RECA_RECOMMEND_ID = "recaRecommendId";
	/**
	 * Also an Employee association, reached in queries through its own properties.
	 */
	public static String PROP_RECA_RELATION_EMP_NO = "recaRelationEmpNo";
	public static String PROP_RECA_STATUS = "recaStatus";
	public static String PROP_RECA_COMMENT = "recaComment";
	public static String PROP_RECA_RESUME1 = "recaResume1";
	public static String PROP_RECA_RESUME2 = "recaResume2";
	public static String PROP_RECA_CREATE_BY = "recaCreateBy";
	public static String PROP_RECA_CREATE_TIME = "recaCreateTime";
	public static String PROP_RECA_LAST_CHANGE_BY = "recaLastChangeBy";
	public static String PROP_RECA_LAST_CHANGE_TIME = "recaLastChangeTime";

	// constructors
	public BaseRecruitapplier() {
		// The no-argument form leaves every field null; only the hook runs.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseRecruitapplier(String id) {
		// Sets only the key, so the instance can stand for an existing applier when assigned to an
		// association; every other field stays null.
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseRecruitapplier(String id, Recruitchannel recaChannelNo, Employee recaLastChangeBy, Employee recaCreateBy, String recaName, Date recaCreateTime, Date recaLastChangeTime) {
		// Sets the key, the channel, both audit employees, the name and both audit times. The
		// status, plan, label and all contact fields stay null until set separately.
		this.setId(id);
		this.setRecaChannelNo(recaChannelNo);
		this.setRecaLastChangeBy(recaLastChangeBy);
		this.setRecaCreateBy(recaCreateBy);
		this.setRecaName(recaName);
		this.setRecaCreateTime(recaCreateTime);
		this.setRecaLastChangeTime(recaLastChangeTime);
		// Runs after the setters, so an override of initialize can read the values just assigned.
		initialize();
	}

	/**
	 * Hook for subclasses, called last by every constructor.
	 */
	protected void initialize() {
	}

	private String id; // 主键
	private String recaName; // 姓名
	/**
	 * Kept as an Integer, so an unset gender is null rather than zero.
	 */
	private Integer recaGender; // 性别
	private Date recaBirthDate; // 出生日期
	private String recaPhone; // 电话
	private String recaEmail; // 电子邮件
	private String recaDiploma; // 学历
	private String recaSchool; // 毕业学校
	private String recaSpeciality; // 专业
	/**
	 * Stored as text, so queries that compare it sort and match as strings, not numbers.
	 */
	private String recaWorkYears; // 工作年限
	private String recaCurrCompany; // 目前公司
	private String recaCurrPosition; // 目前职位
	private String recaCurrLoc; // 现居住地（省-市）
	private String recaResidenceLoc; // 户口所在地（省-市）
	private String recaCurrAddr; // 现家庭地址
	private String recaCurrZip; // 现家庭地址邮编
	private Date recaApplyDate; // 应聘日期
	private String recaChannelId; // 渠道中的简历编号
	private Recruitchannel recaChannelNo; // 招聘渠道
	private Recruitplan recaPlan; // 应聘的招聘需求
	private RecruitLabel recaLabel; // 标签
	private Employee recaRecommendId; // 推荐人
	private Employee recaRelationEmpNo; // 录用后对应的员工档案
	private Integer recaStatus; // 状态（comombeans.properties 的 recaStatus）
	private String recaComment; // 备注
	private String recaResume1; // 简历附件文件名
	private String recaResume2; // 简历附件文件名（页面上传）
	/**
	 * Creator and creation time, and below them the last changer and change time; all four are
	 * required arguments of the full constructor.
	 */
	private Employee recaCreateBy;
	private Date recaCreateTime;
	private Employee recaLastChangeBy;
	private Date recaLastChangeTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRecaName() {
		return recaName;
	}

	public void setRecaName(String recaName) {
		this.recaName = recaName;
	}

	/**
	 * Returns null when no gender was set; unboxing to int would then throw NullPointerException.
	 */
	public Integer getRecaGender() {
		return recaGender;
	}

	public void setRecaGender(Integer recaGender) {
		this.recaGender = recaGender;
	}

	public Date getRecaBirthDate() {
		// Returns the stored Date object itself, so changing it from outside changes this
		// applier's value too.
		return recaBirthDate;
	}

	public void setRecaBirthDate(Date recaBirthDate) {
		this.recaBirthDate = recaBirthDate;
	}

	public String getRecaPhone() {
		return recaPhone;
	}

	public void setRecaPhone(String recaPhone) {
		this.recaPhone = recaPhone;
	}

	public String getRecaEmail() {
		return recaEmail;
	}

	public void setRecaEmail(String recaEmail) {
		this.recaEmail = recaEmail;
	}

	public String getRecaDiploma() {
		return recaDiploma;
	}

	public void setRecaDiploma(String recaDiploma) {
		this.recaDiploma = recaDiploma;
	}

	public String getRecaSchool() {
		return recaSchool;
	}

	public void setRecaSchool(String recaSchool) {
		this.recaSchool = recaSchool;
	}

	public String getRecaSpeciality() {
		return recaSpeciality;
	}

	public void setRecaSpeciality(String recaSpeciality) {
		this.recaSpeciality = recaSpeciality;
	}

	public String getRecaWorkYears() {
		return recaWorkYears;
	}

	public void setRecaWorkYears(String recaWorkYears) {
		this.recaWorkYears = recaWorkYears;
	}

	public String getRecaCurrCompany() {
		return recaCurrCompany;
	}

	public void setRecaCurrCompany(String recaCurrCompany) {
		this.recaCurrCompany = recaCurrCompany;
	}

	public String getRecaCurrPosition() {
		return recaCurrPosition;
	}

	public void setRecaCurrPosition(String recaCurrPosition) {
		this.recaCurrPosition = recaCurrPosition;
	}

	public String getRecaCurrLoc() {
		return recaCurrLoc;
	}

	public void setRecaCurrLoc(String recaCurrLoc) {
		this.recaCurrLoc = recaCurrLoc;
	}

	public String getRecaResidenceLoc() {
		return recaResidenceLoc;
	}

	public void setRecaResidenceLoc(String recaResidenceLoc) {
		this.recaResidenceLoc = recaResidenceLoc;
	}

	public String getRecaCurrAddr() {
		return recaCurrAddr;
	}

	public void setRecaCurrAddr(String recaCurrAddr) {
		this.recaCurrAddr = recaCurrAddr;
	}

	public String getRecaCurrZip() {
		return recaCurrZip;
	}

	public void setRecaCurrZip(String recaCurrZip) {
		this.recaCurrZip = recaCurrZip;
	}

	public Date getRecaApplyDate() {
		// Same shared Date object as the field; callers that need to alter it should copy it
		// first.
		return recaApplyDate;
	}

	public void setRecaApplyDate(Date recaApplyDate) {
		this.recaApplyDate = recaApplyDate;
	}

	public String getRecaChannelId() {
		return recaChannelId;
	}

	public void setRecaChannelId(String recaChannelId) {
		this.recaChannelId = recaChannelId;
	}

	public Recruitchannel getRecaChannelNo() {
		return recaChannelNo;
	}

	public void setRecaChannelNo(Recruitchannel recaChannelNo) {
		// Keeps the given channel reference as is; passing null clears the association.
		this.recaChannelNo = recaChannelNo;
	}

	public Recruitplan getRecaPlan() {
		return recaPlan;
	}

	public void setRecaPlan(Recruitplan recaPlan) {
		// Keeps the plan reference as given; null unlinks the applier from any plan.
		this.recaPlan = recaPlan;
	}

	public RecruitLabel getRecaLabel() {
		return recaLabel;
	}

	public void setRecaLabel(RecruitLabel recaLabel) {
		// Stores the label reference directly, which queries then reach through "recaLabel.id".
		this.recaLabel = recaLabel;
	}

	public Employee getRecaRecommendId() {
		return recaRecommendId;
	}

	public void setRecaRecommendId(Employee recaRecommendId) {
		this.recaRecommendId = recaRecommendId;
	}

	/**
	 * Null unless an employee record has been linked with the setter or the full state was loaded.
	 */
	public Employee getRecaRelationEmpNo() {
		return recaRelationEmpNo;
	}

	public void setRecaRelationEmpNo(Employee recaRelationEmpNo) {
		this.recaRelationEmpNo = recaRelationEmpNo;
	}

	/**
	 * Null until a status is set, since no constructor assigns one; unboxing to int would then
	 * throw.
	 */
	public Integer getRecaStatus() {
		return recaStatus;
	}

	public void setRecaStatus(Integer recaStatus) {
		this.recaStatus = recaStatus;
	}

	public String getRecaComment() {
		return recaComment;
	}

	public void setRecaComment(String recaComment) {
		this.recaComment = recaComment;
	}

	public String getRecaResume1() {
		return recaResume1;
	}

	public void setRecaResume1(String recaResume1) {
		this.recaResume1 = recaResume1;
	}

	public String getRecaResume2() {
		return recaResume2;
	}

	public void setRecaResume2(String recaResume2) {
		this.recaResume2 = recaResume2;
	}

	public Employee getRecaCreateBy() {
		return recaCreateBy;
	}

	public void setRecaCreateBy(Employee recaCreateBy) {
		this.recaCreateBy = recaCreateBy;
	}

	public Date getRecaCreateTime() {
		// Returns the stored Date itself, not a copy.
		return recaCreateTime;
	}

	public void setRecaCreateTime(Date recaCreateTime) {
		this.recaCreateTime = recaCreateTime;
	}

	public Employee getRecaLastChangeBy() {
		return recaLastChangeBy;
	}

	public void setRecaLastChangeBy(Employee recaLastChangeBy) {
		this.recaLastChangeBy = recaLastChangeBy;
	}

	public Date getRecaLastChangeTime() {
		// Shares the Date object with the caller, like the other date getters.
		return recaLastChangeTime;
	}

	public void setRecaLastChangeTime(Date recaLastChangeTime) {
		this.recaLastChangeTime = recaLastChangeTime;
	}

}
