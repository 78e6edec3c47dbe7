/*
 * Holds one recruitment requirement as a persistent bean: number, department, position, employment
 * type, work location, head count, dates, candidate requirements, approval status and audit data.
 * The PROP_ constants carry the property names that queries use against the entity named by REF
 * and have to match the field names. Constructors set their arguments through the setters and then
 * call initialize last, so subclass hooks see those values. All accessors read and write fields
 * directly without checks.
 */
package com.hr.recruitment.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;
import java.util.Date;

/**
 * 招聘需求（招聘计划），经工作流审批。状态码见 com.hr.base.Status，31 为已关闭。
 */
public abstract class BaseRecruitplan extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF = "Recruitplan";
	public static String PROP_ID = "id";
	public static String PROP_RECP_NO = "recpNo";
	public static String PROP_RECP_NAME = "recpName";
	/**
	 * Names the Department association; queries filter by its key as "recpDepartmentNo.id".
	 */
	public static String PROP_RECP_DEPARTMENT_NO = "recpDepartmentNo";
	/**
	 * Names the PositionBase association, not a plain number.
	 */
	public static String PROP_RECP_PB_NO = "recpPbNo";
	public static String PROP_RECP_TYPE = "recpType";
	public static String PROP_RECP_WORK_LOCATION = "recpWorkLocation";
	public static String PROP_RECP_NUMBER_EXPECT = "recpNumberExpect";
	public static String PROP_RECP_START_DATE = "recpStartDate";
	public static String PROP_RECP_END_DATE = "recpEndDate";
	public static String PROP_RECP_EXPECT_JOIN_TIME = "recpExpectJoinTime";
	public static String PROP_RECP_URL_LINK = "recpUrlLink";
	public static String PROP_RECP_LANGUAGE_SKILL = "recpLanguageSkill";
	public static String PROP_RECP_DEGREE = "recpDegree";
	public static String PROP_RECP_AGE_RANGE = "recpAgeRange";
	public static String PROP_RECP_SALARY_RANGE = "recpSalaryRange";
	public static String PROP_RECP_SPECIALITY = "recpSpeciality";
	public static String PROP_RECP_WORK_YEARS = "recpWorkYears";
	public static String PROP_RECP_JOB_DESC = "recpJobDesc";
	/**
	 * Status property name; its value is an Integer code.
	 */
	public static String PROP_RECP_STATUS = "recpStatus";
	/**
	 * Names a plain String holding the next approver's position id, not an association.
	 */
	public static String PROP_RECP_NEXT_APPROVER = "recpNextApprover";
	/**
	 * Names the String compared against a mail approval's check code.
	 */
	public static String PROP_RECP_SECURITY_NO = "recpSecurityNo";
	public static String PROP_RECP_CREATE_BY = "recpCreateBy";
	public static String PROP_RECP_CREATE_TIME = "recpCreateTime";
	public static String PROP_RECP_LAST_CHANGE_BY = "recpLastChangeBy";
	public static String PROP_RECP_LAST_CHANGE_TIME = "recpLastChangeTime";

	// constructors
	public BaseRecruitplan() {
		// Leaves every field null; only the hook runs.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseRecruitplan(String id) {
		// Sets only the key, so the instance can stand for an existing plan in an association, as
		// an applier's recaPlan does.
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseRecruitplan(String id, Location recpWorkLocation, Employee recpLastChangeBy, Department recpDepartmentNo, PositionBase recpPbNo, Employee recpCreateBy, Emptype recpType, String recpNo, Date recpStartDate, Integer recpNumberExpect, Integer recpStatus, Date recpCreateTime, Date recpLastChangeTime) {
		// Sets all thirteen required values. The name, end date, expected join date, link, all
		// requirement texts, next approver and security code stay null until set.
		this.setId(id);
		this.setRecpWorkLocation(recpWorkLocation);
		this.setRecpLastChangeBy(recpLastChangeBy);
		this.setRecpDepartmentNo(recpDepartmentNo);
		this.setRecpPbNo(recpPbNo);
		this.setRecpCreateBy(recpCreateBy);
		this.setRecpType(recpType);
		this.setRecpNo(recpNo);
		this.setRecpStartDate(recpStartDate);
		this.setRecpNumberExpect(recpNumberExpect);
		this.setRecpStatus(recpStatus);
		this.setRecpCreateTime(recpCreateTime);
		this.setRecpLastChangeTime(recpLastChangeTime);
		// Called after the setters, so an overriding hook sees the required values.
		initialize();
	}

	/**
	 * Hook for subclasses, called last by every constructor.
	 */
	protected void initialize() {
	}

	private String id; // 主键（工作流创建时赋 UUID）
	private String recpNo; // 编号：yyyyMMdd + 序号
	private String recpName; // 招聘职位名称
	private Department recpDepartmentNo; // 部门
	private PositionBase recpPbNo; // 职位
	private Emptype recpType; // 用工形式
	private Location recpWorkLocation; // 工作地点
	/**
	 * Integer, so null means no head count was given.
	 */
	private Integer recpNumberExpect; // 需求人数
	private Date recpStartDate; // 职位发布日期
	private Date recpEndDate; // 职位关闭日期
	private Date recpExpectJoinTime; // 期望到岗日期
	private String recpUrlLink; // 职位链接
	private String recpLanguageSkill; // 语言要求
	private String recpDegree; // 学历要求
	/**
	 * Free text, so any bounds inside it are not parsed or checked here.
	 */
	private String recpAgeRange; // 年龄要求
	/**
	 * Free text as well; it is not a numeric range.
	 */
	private String recpSalaryRange; // 薪资范围
	private String recpSpeciality; // 专业要求
	private String recpWorkYears; // 工作年限要求
	private String recpJobDesc; // 职位描述
	private Integer recpStatus; // 状态（comombeans.properties 的 recpStatus）
	private String recpNextApprover; // 下一审批岗位id
	private String recpSecurityNo; // 邮件审批校验码
	/**
	 * Creator, creation time, last changer and change time; the full constructor requires all
	 * four.
	 */
	private Employee recpCreateBy;
	private Date recpCreateTime;
	private Employee recpLastChangeBy;
	private Date recpLastChangeTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRecpNo() {
		return recpNo;
	}

	public void setRecpNo(String recpNo) {
		this.recpNo = recpNo;
	}

	public String getRecpName() {
		return recpName;
	}

	public void setRecpName(String recpName) {
		this.recpName = recpName;
	}

	public Department getRecpDepartmentNo() {
		return recpDepartmentNo;
	}

	public void setRecpDepartmentNo(Department recpDepartmentNo) {
		this.recpDepartmentNo = recpDepartmentNo;
	}

	public PositionBase getRecpPbNo() {
		return recpPbNo;
	}

	public void setRecpPbNo(PositionBase recpPbNo) {
		this.recpPbNo = recpPbNo;
	}

	public Emptype getRecpType() {
		return recpType;
	}

	public void setRecpType(Emptype recpType) {
		this.recpType = recpType;
	}

	public Location getRecpWorkLocation() {
		return recpWorkLocation;
	}

	public void setRecpWorkLocation(Location recpWorkLocation) {
		this.recpWorkLocation = recpWorkLocation;
	}

	public Integer getRecpNumberExpect() {
		// Null unless set; unboxing to int would then throw NullPointerException.
		return recpNumberExpect;
	}

	public void setRecpNumberExpect(Integer recpNumberExpect) {
		this.recpNumberExpect = recpNumberExpect;
	}

	public Date getRecpStartDate() {
		// Returns the stored Date itself, so a caller's change to it also changes this plan.
		return recpStartDate;
	}

	public void setRecpStartDate(Date recpStartDate) {
		this.recpStartDate = recpStartDate;
	}

	public Date getRecpEndDate() {
		// Null unless set, since the full constructor does not take an end date.
		return recpEndDate;
	}

	public void setRecpEndDate(Date recpEndDate) {
		this.recpEndDate = recpEndDate;
	}

	public Date getRecpExpectJoinTime() {
		return recpExpectJoinTime;
	}

	public void setRecpExpectJoinTime(Date recpExpectJoinTime) {
		this.recpExpectJoinTime = recpExpectJoinTime;
	}

	public String getRecpUrlLink() {
		return recpUrlLink;
	}

	public void setRecpUrlLink(String recpUrlLink) {
		this.recpUrlLink = recpUrlLink;
	}

	public String getRecpLanguageSkill() {
		return recpLanguageSkill;
	}

	public void setRecpLanguageSkill(String recpLanguageSkill) {
		this.recpLanguageSkill = recpLanguageSkill;
	}

	public String getRecpDegree() {
		return recpDegree;
	}

	public void setRecpDegree(String recpDegree) {
		this.recpDegree = recpDegree;
	}

	public String getRecpAgeRange() {
		return recpAgeRange;
	}

	public void setRecpAgeRange(String recpAgeRange) {
		this.recpAgeRange = recpAgeRange;
	}

	public String getRecpSalaryRange() {
		return recpSalaryRange;
	}

	public void setRecpSalaryRange(String recpSalaryRange) {
		this.recpSalaryRange = recpSalaryRange;
	}

	public String getRecpSpeciality() {
		return recpSpeciality;
	}

	public void setRecpSpeciality(String recpSpeciality) {
		this.recpSpeciality = recpSpeciality;
	}

	public String getRecpWorkYears() {
		return recpWorkYears;
	}

	public void setRecpWorkYears(String recpWorkYears) {
		this.recpWorkYears = recpWorkYears;
	}

	public String getRecpJobDesc() {
		return recpJobDesc;
	}

	public void setRecpJobDesc(String recpJobDesc) {
		this.recpJobDesc = recpJobDesc;
	}

	public Integer getRecpStatus() {
		// Null until a status is set; the full constructor takes it as a required argument.
		return recpStatus;
	}

	public void setRecpStatus(Integer recpStatus) {
		this.recpStatus = recpStatus;
	}

	public String getRecpNextApprover() {
		return recpNextApprover;
	}

	public void setRecpNextApprover(String recpNextApprover) {
		// Stores the position id as given; no lookup is made.
		this.recpNextApprover = recpNextApprover;
	}

	public String getRecpSecurityNo() {
		return recpSecurityNo;
	}

	public void setRecpSecurityNo(String recpSecurityNo) {
		// Stores the code as given; it is returned unchanged by the getter.
		this.recpSecurityNo = recpSecurityNo;
	}

	public Employee getRecpCreateBy() {
		return recpCreateBy;
	}

	public void setRecpCreateBy(Employee recpCreateBy) {
		this.recpCreateBy = recpCreateBy;
	}

	public Date getRecpCreateTime() {
		return recpCreateTime;
	}

	public void setRecpCreateTime(Date recpCreateTime) {
		this.recpCreateTime = recpCreateTime;
	}

	public Employee getRecpLastChangeBy() {
		return recpLastChangeBy;
	}

	public void setRecpLastChangeBy(Employee recpLastChangeBy) {
		this.recpLastChangeBy = recpLastChangeBy;
	}

	public Date getRecpLastChangeTime() {
		return recpLastChangeTime;
	}

	public void setRecpLastChangeTime(Date recpLastChangeTime) {
		this.recpLastChangeTime = recpLastChangeTime;
	}

}
