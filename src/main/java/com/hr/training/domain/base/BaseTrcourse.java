/*
 * Holds a training course's fields and the property-name constants that the query code joins into
 * criteria paths, such as PROP_TRC_TYPE plus ".trtNo" to filter by type. Every constructor ends by
 * calling initialize, an empty hook that a subclass can override once the fields are filled. The
 * getters and setters store values as given, with no checks, so nothing here enforces the status
 * or flag values.
 */
package com.hr.training.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.training.domain.Trtype;

import java.io.Serializable;
import java.util.Date;

/**
 * 培训课程。
 */
public abstract class BaseTrcourse extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each PROP_ value must equal its field's name, because the criteria queries pass it to
	 * Hibernate as a property path. REF holds the entity's simple class name.
	 */
	public static String REF = "Trcourse";
	public static String PROP_TRC_NO = "trcNo";
	public static String PROP_TRC_NAME = "trcName";
	public static String PROP_TRC_TYPE = "trcType";
	public static String PROP_TRC_INFO = "trcInfo";
	public static String PROP_TRC_STATUS = "trcStatus";
	public static String PROP_TRC_HAS_CONTRACT = "trcHasContract";
	public static String PROP_TRC_HAS_CERT = "trcHasCert";
	public static String PROP_TRC_FILE_NAME = "trcFileName";
	public static String PROP_TRC_CREATE_BY = "trcCreateBy";
	public static String PROP_TRC_CREATE_TIME = "trcCreateTime";
	public static String PROP_TRC_LAST_CHANGE_BY = "trcLastChangeBy";
	public static String PROP_TRC_LAST_CHANGE_TIME = "trcLastChangeTime";

	// constructors
	public BaseTrcourse() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseTrcourse(String trcNo) {
		// Sets only the key, so every other field stays null.
		this.setTrcNo(trcNo);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseTrcourse(String trcNo, Trtype trcType, Employee trcCreateBy, Employee trcLastChangeBy, String trcName, String trcInfo, Integer trcStatus, Integer trcHasContract, Integer trcHasCert, Date trcCreateTime, Date trcLastChangeTime) {
		this.setTrcNo(trcNo);
		this.setTrcType(trcType);
		this.setTrcCreateBy(trcCreateBy);
		this.setTrcLastChangeBy(trcLastChangeBy);
		this.setTrcName(trcName);
		this.setTrcInfo(trcInfo);
		this.setTrcStatus(trcStatus);
		this.setTrcHasContract(trcHasContract);
		this.setTrcHasCert(trcHasCert);
		this.setTrcCreateTime(trcCreateTime);
		this.setTrcLastChangeTime(trcLastChangeTime);
		// initialize runs after all the setters, so a subclass override sees every required field
		// already set.
		initialize();
	}

	/**
	 * Hook for subclasses, called last by every constructor.
	 */
	protected void initialize() {
	}

	/**
	 * An empty or null number is stored as given, since neither the setter nor the constructors
	 * check it.
	 */
	private String trcNo; // 主键
	private String trcName; // 课程名称
	/**
	 * TrTypeBOImpl.getRelateTrcCount and getTrcouseByTrType both match on this type's trtNo
	 * through this association.
	 */
	private Trtype trcType; // 培训种类
	private String trcInfo; // 课程内容
	/**
	 * TrcourseBOImpl.loadAllOpenCourse selects only the 1 value.
	 */
	private Integer trcStatus; // 状态：1 开放，0 关闭
	private Integer trcHasContract; // 是否签培训协议
	private Integer trcHasCert; // 是否有证书
	private String trcFileName; // 课程附件文件名
	/**
	 * Creator and last editor are held as whole Employee entities, not ids.
	 */
	private Employee trcCreateBy;
	private Date trcCreateTime;
	private Employee trcLastChangeBy;
	private Date trcLastChangeTime;

	public String getTrcNo() {
		return trcNo;
	}

	public void setTrcNo(String trcNo) {
		this.trcNo = trcNo;
	}

	public String getTrcName() {
		return trcName;
	}

	public void setTrcName(String trcName) {
		this.trcName = trcName;
	}

	public Trtype getTrcType() {
		return trcType;
	}

	public void setTrcType(Trtype trcType) {
		this.trcType = trcType;
	}

	public String getTrcInfo() {
		return trcInfo;
	}

	public void setTrcInfo(String trcInfo) {
		this.trcInfo = trcInfo;
	}

	public Integer getTrcStatus() {
		return trcStatus;
	}

	public void setTrcStatus(Integer trcStatus) {
		this.trcStatus = trcStatus;
	}

	public Integer getTrcHasContract() {
		return trcHasContract;
	}

	public void setTrcHasContract(Integer trcHasContract) {
		this.trcHasContract = trcHasContract;
	}

	public Integer getTrcHasCert() {
		return trcHasCert;
	}

	public void setTrcHasCert(Integer trcHasCert) {
		this.trcHasCert = trcHasCert;
	}

	public String getTrcFileName() {
		return trcFileName;
	}

	public void setTrcFileName(String trcFileName) {
		this.trcFileName = trcFileName;
	}

	public Employee getTrcCreateBy() {
		return trcCreateBy;
	}

	public void setTrcCreateBy(Employee trcCreateBy) {
		this.trcCreateBy = trcCreateBy;
	}

	public Date getTrcCreateTime() {
		return trcCreateTime;
	}

	public void setTrcCreateTime(Date trcCreateTime) {
		this.trcCreateTime = trcCreateTime;
	}

	public Employee getTrcLastChangeBy() {
		return trcLastChangeBy;
	}

	public void setTrcLastChangeBy(Employee trcLastChangeBy) {
		this.trcLastChangeBy = trcLastChangeBy;
	}

	public Date getTrcLastChangeTime() {
		return trcLastChangeTime;
	}

	public void setTrcLastChangeTime(Date trcLastChangeTime) {
		this.trcLastChangeTime = trcLastChangeTime;
	}

}
