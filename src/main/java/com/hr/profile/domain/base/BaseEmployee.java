/*
 * Holds the stored state of an employee record as plain fields with getter and setter pairs, plus
 * fixed property-name strings. Scalar data (name, contact details, dates, integer codes and
 * sixteen free-text slots) sits in String, Integer and Date fields. Department, position,
 * location, type, benefit, contract and quit record are held as object references. Identity rests
 * on the String id alone: equals and hashCode both read it through getId, and setId clears the
 * cached hash so the two stay in step. The class is abstract, and equals only accepts instances of
 * Employee.
 */
package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.BenefitType;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Empcontract;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empquit;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Employee (员工): the mapped fields of table employee.
 */
public abstract class BaseEmployee extends BaseDomain implements Serializable {

	/**
	 * Each PROP_ value is the Java property name of a field below, not a column name; for example
	 * PROP_EMP_DEPT_NO is "empDeptNo", the Department reference. A constant must be changed
	 * together with the field it names, or lookups by that string will no longer match a property.
	 */
	public static String REF = "Employee";
	public static String PROP_ID = "id";
	public static String PROP_EMP_DISTINCT_NO = "empDistinctNo";
	public static String PROP_EMP_NAME = "empName";
	public static String PROP_EMP_DEPT_NO = "empDeptNo";
	public static String PROP_EMP_PB_NO = "empPbNo";
	public static String PROP_EMP_LOCATION_NO = "empLocationNo";
	public static String PROP_EMP_TYPE = "empType";
	public static String PROP_EMP_BENEFIT_TYPE = "empBenefitType";
	public static String PROP_EMP_CONTRACT = "empContract";
	public static String PROP_EMP_QUIT_ID = "empQuitId";
	public static String PROP_EMP_STATUS = "empStatus";
	public static String PROP_EMP_JOIN_DATE = "empJoinDate";
	public static String PROP_EMP_BIRTH_DATE = "empBirthDate";
	public static String PROP_EMP_CONFIRM_DATE = "empConfirmDate";
	public static String PROP_EMP_TERMINATE_DATE = "empTerminateDate";

	// constructors
	public BaseEmployee() {
		// The no-argument constructor leaves id null, so until setId is called, equals matches
		// only the same instance and hashCode is not cached.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmployee(String id) {
		// The id is set before initialize runs, so an override of initialize can already read
		// getId.
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook called by both constructors. Because it runs during construction, a subclass
	 * override executes before that subclass's own field initializers.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String empDistinctNo;
	/**
	 * Every field is a reference type and starts as null; in particular the Integer fields
	 * (gender, status, shift type, machine number) must be null-checked before unboxing to int, or
	 * a NullPointerException is thrown.
	 */
	private String empName;
	private Integer empGender;
	private Date empBirthDate;
	private String empIdentificationNo;
	private String empDiploma;
	private String empSchool;
	private String empSpeciality;
	private String empEmail;
	private String empMobile;
	private String empHomePhone;
	private String empHomeAddr;
	private String empHomeZip;
	private String empCurrAddr;
	private String empCurrZip;
	private String empResidenceLoc;
	/**
	 * The Date getters below return the stored Date object itself, so calling a mutator such as
	 * setTime on the returned value changes this record's date as well.
	 */
	private Date empJoinDate;
	private Date empConfirmDate;
	private Date empWorkDate;
	private Date empTerminateDate;
	private Date empLastChangeTime;
	private Integer empStatus;
	private Integer empShiftType;
	private String empShiftNo;
	private Integer empMachineNo;
	private String empComments;
	/**
	 * Sixteen interchangeable String slots with identical plain accessors; nothing here gives any
	 * of them a fixed meaning.
	 */
	private String empAdditional1;
	private String empAdditional2;
	private String empAdditional3;
	private String empAdditional4;
	private String empAdditional5;
	private String empAdditional6;
	private String empAdditional7;
	private String empAdditional8;
	private String empAdditional9;
	private String empAdditional10;
	private String empAdditional11;
	private String empAdditional12;
	private String empAdditional13;
	private String empAdditional14;
	private String empAdditional15;
	private String empAdditional16;

	// many to one
	private Department empDeptNo;
	/**
	 * These hold whole related objects, not key values, so reading one yields the referenced
	 * Department, PositionBase and so on, and any of them may be null.
	 */
	private PositionBase empPbNo;
	private Location empLocationNo;
	private Emptype empType;
	private BenefitType empBenefitType;
	private Empcontract empContract;
	private Empquit empQuitId;

	/**
	 * Return the unique identifier of this class
	 */
	public String getId() {
		return id;
	}

	/**
	 * Set the unique identifier of this class
	 */
	public void setId(String id) {
		this.id = id;
		// Resetting the cache makes the next hashCode call rebuild it from the new id. An object
		// already stored in a hash-based collection under its old hash will not be found there
		// after its id changes.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 员工编号
	 */
	public String getEmpDistinctNo() {
		return empDistinctNo;
	}

	public void setEmpDistinctNo(String empDistinctNo) {
		this.empDistinctNo = empDistinctNo;
	}

	/**
	 * 姓名
	 */
	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	/**
	 * 性别 0 女 1 男
	 */
	public Integer getEmpGender() {
		return empGender;
	}

	public void setEmpGender(Integer empGender) {
		this.empGender = empGender;
	}

	/**
	 * 出生日期
	 */
	public Date getEmpBirthDate() {
		return empBirthDate;
	}

	public void setEmpBirthDate(Date empBirthDate) {
		this.empBirthDate = empBirthDate;
	}

	/**
	 * 身份证号
	 */
	public String getEmpIdentificationNo() {
		return empIdentificationNo;
	}

	public void setEmpIdentificationNo(String empIdentificationNo) {
		this.empIdentificationNo = empIdentificationNo;
	}

	/**
	 * 学历
	 */
	public String getEmpDiploma() {
		return empDiploma;
	}

	public void setEmpDiploma(String empDiploma) {
		this.empDiploma = empDiploma;
	}

	/**
	 * 毕业学校
	 */
	public String getEmpSchool() {
		return empSchool;
	}

	public void setEmpSchool(String empSchool) {
		this.empSchool = empSchool;
	}

	/**
	 * 专业
	 */
	public String getEmpSpeciality() {
		return empSpeciality;
	}

	public void setEmpSpeciality(String empSpeciality) {
		this.empSpeciality = empSpeciality;
	}

	/**
	 * 电子邮件
	 */
	public String getEmpEmail() {
		return empEmail;
	}

	public void setEmpEmail(String empEmail) {
		this.empEmail = empEmail;
	}

	/**
	 * 手机
	 */
	public String getEmpMobile() {
		return empMobile;
	}

	public void setEmpMobile(String empMobile) {
		this.empMobile = empMobile;
	}

	/**
	 * 家庭电话
	 */
	public String getEmpHomePhone() {
		return empHomePhone;
	}

	public void setEmpHomePhone(String empHomePhone) {
		this.empHomePhone = empHomePhone;
	}

	/**
	 * 家庭地址
	 */
	public String getEmpHomeAddr() {
		return empHomeAddr;
	}

	public void setEmpHomeAddr(String empHomeAddr) {
		this.empHomeAddr = empHomeAddr;
	}

	/**
	 * 家庭邮编
	 */
	public String getEmpHomeZip() {
		return empHomeZip;
	}

	public void setEmpHomeZip(String empHomeZip) {
		this.empHomeZip = empHomeZip;
	}

	/**
	 * 现住址
	 */
	public String getEmpCurrAddr() {
		return empCurrAddr;
	}

	public void setEmpCurrAddr(String empCurrAddr) {
		this.empCurrAddr = empCurrAddr;
	}

	/**
	 * 现住址邮编
	 */
	public String getEmpCurrZip() {
		return empCurrZip;
	}

	public void setEmpCurrZip(String empCurrZip) {
		this.empCurrZip = empCurrZip;
	}

	/**
	 * 户口所在地
	 */
	public String getEmpResidenceLoc() {
		return empResidenceLoc;
	}

	public void setEmpResidenceLoc(String empResidenceLoc) {
		this.empResidenceLoc = empResidenceLoc;
	}

	/**
	 * 入职日期
	 */
	public Date getEmpJoinDate() {
		// Returns the stored reference; with no join date set this is null.
		return empJoinDate;
	}

	public void setEmpJoinDate(Date empJoinDate) {
		this.empJoinDate = empJoinDate;
	}

	/**
	 * 转正日期
	 */
	public Date getEmpConfirmDate() {
		return empConfirmDate;
	}

	public void setEmpConfirmDate(Date empConfirmDate) {
		this.empConfirmDate = empConfirmDate;
	}

	/**
	 * 参加工作日期
	 */
	public Date getEmpWorkDate() {
		return empWorkDate;
	}

	public void setEmpWorkDate(Date empWorkDate) {
		this.empWorkDate = empWorkDate;
	}

	/**
	 * 离职日期
	 */
	public Date getEmpTerminateDate() {
		return empTerminateDate;
	}

	public void setEmpTerminateDate(Date empTerminateDate) {
		this.empTerminateDate = empTerminateDate;
	}

	public Date getEmpLastChangeTime() {
		return empLastChangeTime;
	}

	public void setEmpLastChangeTime(Date empLastChangeTime) {
		this.empLastChangeTime = empLastChangeTime;
	}

	/**
	 * 状态: 1 在职, 0 离职, 2 及以上为待审核
	 */
	public Integer getEmpStatus() {
		return empStatus;
	}

	public void setEmpStatus(Integer empStatus) {
		this.empStatus = empStatus;
	}

	/**
	 * 考勤方式: 0 月标准工时, 3 按班次刷卡
	 */
	public Integer getEmpShiftType() {
		return empShiftType;
	}

	public void setEmpShiftType(Integer empShiftType) {
		this.empShiftType = empShiftType;
	}

	/**
	 * 考勤卡号
	 */
	public String getEmpShiftNo() {
		return empShiftNo;
	}

	public void setEmpShiftNo(String empShiftNo) {
		this.empShiftNo = empShiftNo;
	}

	/**
	 * 考勤机号
	 */
	public Integer getEmpMachineNo() {
		return empMachineNo;
	}

	public void setEmpMachineNo(Integer empMachineNo) {
		this.empMachineNo = empMachineNo;
	}

	/**
	 * 备注
	 */
	public String getEmpComments() {
		return empComments;
	}

	public void setEmpComments(String empComments) {
		this.empComments = empComments;
	}

	/**
	 * 自定义项目 1
	 */
	public String getEmpAdditional1() {
		return empAdditional1;
	}

	public void setEmpAdditional1(String empAdditional1) {
		this.empAdditional1 = empAdditional1;
	}

	/**
	 * 自定义项目 2
	 */
	public String getEmpAdditional2() {
		return empAdditional2;
	}

	public void setEmpAdditional2(String empAdditional2) {
		this.empAdditional2 = empAdditional2;
	}

	/**
	 * 自定义项目 3
	 */
	public String getEmpAdditional3() {
		return empAdditional3;
	}

	public void setEmpAdditional3(String empAdditional3) {
		this.empAdditional3 = empAdditional3;
	}

	/**
	 * 自定义项目 4
	 */
	public String getEmpAdditional4() {
		return empAdditional4;
	}

	public void setEmpAdditional4(String empAdditional4) {
		this.empAdditional4 = empAdditional4;
	}

	/**
	 * 自定义项目 5
	 */
	public String getEmpAdditional5() {
		return empAdditional5;
	}

	public void setEmpAdditional5(String empAdditional5) {
		this.empAdditional5 = empAdditional5;
	}

	/**
	 * 自定义项目 6
	 */
	public String getEmpAdditional6() {
		return empAdditional6;
	}

	public void setEmpAdditional6(String empAdditional6) {
		this.empAdditional6 = empAdditional6;
	}

	/**
	 * 自定义项目 7
	 */
	public String getEmpAdditional7() {
		return empAdditional7;
	}

	public void setEmpAdditional7(String empAdditional7) {
		this.empAdditional7 = empAdditional7;
	}

	/**
	 * 自定义项目 8
	 */
	public String getEmpAdditional8() {
		return empAdditional8;
	}

	public void setEmpAdditional8(String empAdditional8) {
		this.empAdditional8 = empAdditional8;
	}

	/**
	 * 自定义项目 9
	 */
	public String getEmpAdditional9() {
		return empAdditional9;
	}

	public void setEmpAdditional9(String empAdditional9) {
		this.empAdditional9 = empAdditional9;
	}

	/**
	 * 自定义项目 10
	 */
	public String getEmpAdditional10() {
		return empAdditional10;
	}

	public void setEmpAdditional10(String empAdditional10) {
		this.empAdditional10 = empAdditional10;
	}

	/**
	 * 自定义项目 11
	 */
	public String getEmpAdditional11() {
		return empAdditional11;
	}

	public void setEmpAdditional11(String empAdditional11) {
		this.empAdditional11 = empAdditional11;
	}

	/**
	 * 自定义项目 12
	 */
	public String getEmpAdditional12() {
		return empAdditional12;
	}

	public void setEmpAdditional12(String empAdditional12) {
		this.empAdditional12 = empAdditional12;
	}

	/**
	 * 自定义项目 13
	 */
	public String getEmpAdditional13() {
		return empAdditional13;
	}

	public void setEmpAdditional13(String empAdditional13) {
		this.empAdditional13 = empAdditional13;
	}

	/**
	 * 自定义项目 14
	 */
	public String getEmpAdditional14() {
		return empAdditional14;
	}

	public void setEmpAdditional14(String empAdditional14) {
		this.empAdditional14 = empAdditional14;
	}

	/**
	 * 自定义项目 15
	 */
	public String getEmpAdditional15() {
		return empAdditional15;
	}

	public void setEmpAdditional15(String empAdditional15) {
		this.empAdditional15 = empAdditional15;
	}

	/**
	 * 自定义项目 16
	 */
	public String getEmpAdditional16() {
		return empAdditional16;
	}

	public void setEmpAdditional16(String empAdditional16) {
		this.empAdditional16 = empAdditional16;
	}

	/**
	 * 部门
	 */
	public Department getEmpDeptNo() {
		return empDeptNo;
	}

	public void setEmpDeptNo(Department empDeptNo) {
		this.empDeptNo = empDeptNo;
	}

	/**
	 * 岗位
	 */
	public PositionBase getEmpPbNo() {
		return empPbNo;
	}

	public void setEmpPbNo(PositionBase empPbNo) {
		this.empPbNo = empPbNo;
	}

	/**
	 * 工作地点
	 */
	public Location getEmpLocationNo() {
		return empLocationNo;
	}

	public void setEmpLocationNo(Location empLocationNo) {
		this.empLocationNo = empLocationNo;
	}

	/**
	 * 用工形式
	 */
	public Emptype getEmpType() {
		return empType;
	}

	public void setEmpType(Emptype empType) {
		this.empType = empType;
	}

	/**
	 * 福利类别
	 */
	public BenefitType getEmpBenefitType() {
		return empBenefitType;
	}

	public void setEmpBenefitType(BenefitType empBenefitType) {
		this.empBenefitType = empBenefitType;
	}

	/**
	 * 当前合同
	 */
	public Empcontract getEmpContract() {
		return empContract;
	}

	public void setEmpContract(Empcontract empContract) {
		this.empContract = empContract;
	}

	/**
	 * 离职记录
	 */
	public Empquit getEmpQuitId() {
		return empQuitId;
	}

	public void setEmpQuitId(Empquit empQuitId) {
		this.empQuitId = empQuitId;
	}

	/**
	 * Two objects are equal when both have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		// The check is against Employee, so an instance of some other subclass of BaseEmployee
		// never equals this one, even with the same id.
		if (!(obj instanceof Employee))
			return false;
		else {
			Employee other = (Employee) obj;
			// A null id on either side means the record has no identity yet, so two distinct
			// unsaved objects are never equal; only the reference check above can make them equal.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		// Integer.MIN_VALUE marks "not yet computed". If the computed hash itself happens to be
		// Integer.MIN_VALUE, it is recomputed on each call, giving the same value every time.
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id the superclass hashCode is returned and nothing is cached, so the
			// value can change once an id is assigned.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For id "A", whose String hash is 65, hashStr becomes
				// "com.hr.profile.domain.Employee:65", and the cached value is that string's hash.
				// Including the class name keeps equal ids of different entity classes from
				// yielding the same input string.
				String hashStr = Employee.class.getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		// After the first computation this returns the cached value, until setId resets it.
		return this.hashCode;
	}

	@Override
	public String toString() {
		// Delegates to the superclass, so none of the employee fields appear in the result.
		return super.toString();
	}

}
