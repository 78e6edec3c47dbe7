/*
 * Describes one vehicle as a plain bean: a set of descriptive text fields, a production date, a
 * price, audit stamps, and object links to a vehicle type, a vehicle version, an employee held as
 * vemMotorman and an owning department. It is abstract, so only subclasses are created, and it
 * adds no behaviour beyond storing and returning each value. The PROP_ strings give each field
 * name as text for code that refers to properties by name.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.information.domain.VehicleType;
import com.hr.information.domain.VehicleVersion;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public abstract class BaseVehicleManage extends BaseDomain implements
		Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Constant names and their values are separate: PROP_VEM_PRUPOSE holds the string vemPurpose,
	 * and it is the value that matches the field.
	 */
	public static String REF = "VehicleManage";
	public static String PROP_VEM_ID = "vemId";
	public static String PROP_VEM_NO = "vemNo";
	public static String PROP_VEM_ENGINE = "vemEngine";
	public static String PROP_VEM_PRODUCE = "vemProduce";
	public static String PROP_VEM_OUTPUT = "vemOutput";
	public static String PROP_VEM_VH_TYPE = "vemVhType";
	public static String PROP_VEM_VH_VERSION = "vemVhVersion";
	public static String PROP_VEM_FUEL = "vemFuel";
	public static String PROP_VEM_CHASSIS = "vemChassis";
	public static String PROP_VEM_PRICE = "vemPrice";
	public static String PROP_VEM_RUN_NO = "vemRunNo";
	public static String PROP_VEM_COLOR = "vemColor";
	public static String PROP_VEM_PRUPOSE = "vemPurpose";
	public static String PROP_VEM_BELONG_DEPT = "vemBelongDept";
	public static String PROP_VEM_MOTORMAN = "vemMotorman";
	public static String PROP_VEM_CREATE_BY = "vemCreateBy";
	public static String PROP_VEM_CREATE_TIME = "vemCreateTime";
	public static String PROP_VEM_LAST_CHANGE_BY = "vemLastChangeBy";
	public static String PROP_VEM_LAST_CHANGE_TIME = "vemLastChangeTime";

	// fields
	private String vemId;
	private String vemNo;
	private String vemEngine;
	/**
	 * The production date is kept as a mutable Date; getVemProduce returns this same object, so
	 * changing it changes the record.
	 */
	private Date vemProduce;
	/**
	 * Output, fuel, chassis, run number and color are free text with no format or length rule
	 * applied here.
	 */
	private String vemOutput;
	private String vemFuel;
	private String vemChassis;
	/**
	 * Price uses BigDecimal so amounts keep exact decimal digits, for example 12.50 stays 12.50;
	 * it is null until set, and no sign or scale rule is applied.
	 */
	private BigDecimal vemPrice;
	private String vemRunNo;
	private String vemColor;
	private String vemPurpose;
	private Date vemCreateTime;
	private Date vemLastChangeTime;
	/**
	 * The creator and last changer are Employee objects paired with the timestamps above; this
	 * class never sets them itself.
	 */
	private Employee vemCreateBy;
	private Employee vemLastChangeBy;
	/**
	 * Type and version refer to the separate VehicleType and VehicleVersion beans as objects
	 * rather than by id string.
	 */
	private VehicleType vemVhType;
	private VehicleVersion vemVhVersion;
	/**
	 * The assigned employee and the department are both object links, and either may be null.
	 */
	private Employee vemMotorman;
	private Department vemBelongDept;

	public String getVemId() {
		return vemId;
	}

	public void setVemId(String vemId) {
		this.vemId = vemId;
	}

	public String getVemNo() {
		return vemNo;
	}

	public void setVemNo(String vemNo) {
		this.vemNo = vemNo;
	}

	public String getVemEngine() {
		return vemEngine;
	}

	public void setVemEngine(String vemEngine) {
		this.vemEngine = vemEngine;
	}

	public Date getVemProduce() {
		return vemProduce;
	}

	public void setVemProduce(Date vemProduce) {
		this.vemProduce = vemProduce;
	}

	public String getVemOutput() {
		return vemOutput;
	}

	public void setVemOutput(String vemOutput) {
		this.vemOutput = vemOutput;
	}

	public String getVemFuel() {
		return vemFuel;
	}

	public void setVemFuel(String vemFuel) {
		this.vemFuel = vemFuel;
	}

	public String getVemChassis() {
		return vemChassis;
	}

	public void setVemChassis(String vemChassis) {
		this.vemChassis = vemChassis;
	}

	/**
	 * Returns the stored BigDecimal; since BigDecimal is immutable, sharing it cannot alter this
	 * record.
	 */
	public BigDecimal getVemPrice() {
		return vemPrice;
	}

	public void setVemPrice(BigDecimal vemPrice) {
		this.vemPrice = vemPrice;
	}

	public String getVemRunNo() {
		return vemRunNo;
	}

	public void setVemRunNo(String vemRunNo) {
		this.vemRunNo = vemRunNo;
	}

	public String getVemColor() {
		return vemColor;
	}

	public void setVemColor(String vemColor) {
		this.vemColor = vemColor;
	}

	public String getVemPurpose() {
		return vemPurpose;
	}

	public void setVemPurpose(String vemPurpose) {
		this.vemPurpose = vemPurpose;
	}

	public Date getVemCreateTime() {
		return vemCreateTime;
	}

	public void setVemCreateTime(Date vemCreateTime) {
		this.vemCreateTime = vemCreateTime;
	}

	public Date getVemLastChangeTime() {
		return vemLastChangeTime;
	}

	public void setVemLastChangeTime(Date vemLastChangeTime) {
		this.vemLastChangeTime = vemLastChangeTime;
	}

	public Employee getVemCreateBy() {
		return vemCreateBy;
	}

	public void setVemCreateBy(Employee vemCreateBy) {
		this.vemCreateBy = vemCreateBy;
	}

	public Employee getVemLastChangeBy() {
		return vemLastChangeBy;
	}

	public void setVemLastChangeBy(Employee vemLastChangeBy) {
		this.vemLastChangeBy = vemLastChangeBy;
	}

	public VehicleType getVemVhType() {
		return vemVhType;
	}

	public void setVemVhType(VehicleType vemVhType) {
		this.vemVhType = vemVhType;
	}

	public VehicleVersion getVemVhVersion() {
		return vemVhVersion;
	}

	public void setVemVhVersion(VehicleVersion vemVhVersion) {
		this.vemVhVersion = vemVhVersion;
	}

	public Employee getVemMotorman() {
		return vemMotorman;
	}

	public void setVemMotorman(Employee vemMotorman) {
		this.vemMotorman = vemMotorman;
	}

	public Department getVemBelongDept() {
		return vemBelongDept;
	}

	public void setVemBelongDept(Department vemBelongDept) {
		this.vemBelongDept = vemBelongDept;
	}
}
