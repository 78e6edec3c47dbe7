/*
 * VehicleMaintain is a serializable bean that holds one vehicle upkeep record. According to
 * vehmClass, a record is either a repair (1) or a refuelling (0), and some fields are shared
 * between the two kinds. It links to a VehicleManage and to several Employee references: the
 * person in charge, the creator and the last editor, each with its own timestamp. Neither
 * constructor sets vehmPrice, vehmLiter or vehmClass, so a new object reads as a refuelling record
 * with no price or litres until the setters are called.
 */
package com.hr.information.domain;

import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VehicleMaintain implements Serializable {
    /*部分字段加注释 字段被共用*/
    /**
     * 主键
     */
    private String id;
    /**
     * The accessors use the same spelling, getVehicleMange and setVehicleMange, so bean-style
     * property access goes by the name vehicleMange.
     */
    private VehicleManage vehicleMange;
    /**
     * 内车外车
     */
    private int vehmType;
    /**
     * 车牌号码
     */
    private String vehmNo;
    /**
     * 时间
     */
    private Date vehmTime;
    /**
     * 地点
     */
    private String vehmAddress;
    /**
     * 行驶公里
     */
    private Integer vehmKilemeters;
    /**
     * 维修费用
     */
    private BigDecimal vehmAmount;
    /**
     * 负责人
     */
    private Employee employee;
    /**
     * 备注
     */
    private String vehmRemark;
    /**
     * Audit fields: the creator and creation time, then the last editor and last change time; both
     * full constructors take all four.
     */
    private Employee createEmployee;
    private Date vehmCreateTime;
    private Employee vehmLastChangeByEmp;
    private Date vehmLastChangeTime;
    /**
     * 加油单价
     */
    private BigDecimal vehmPrice;
    /**
     * 加油升数
     */
    private BigDecimal vehmLiter;
    /**
     * 记录类型  1维修 0加油
     */
    private int vehmClass;

    /**
     * Leaves every reference null, and both vehmType and vehmClass at 0.
     */
    public VehicleMaintain() {
    }

    /**
     * Sets twelve fields. vehmKilemeters, vehmRemark, vehmPrice and vehmLiter stay null, and
     * vehmClass stays 0, which the field comment defines as a refuelling record.
     */
    public VehicleMaintain(String id, VehicleManage vehicleMange, int vehmType, String vehmNo, Date vehmTime, String vehmAddress, BigDecimal vehmAmount, Employee employee, Employee createEmployee, Date vehmCreateTime, Employee vehmLastChangeByEmp, Date vehmLastChangeTime) {
        this.id = id;
        this.vehicleMange = vehicleMange;
        this.vehmType = vehmType;
        this.vehmNo = vehmNo;
        this.vehmTime = vehmTime;
        this.vehmAddress = vehmAddress;
        this.vehmAmount = vehmAmount;
        this.employee = employee;
        this.createEmployee = createEmployee;
        this.vehmCreateTime = vehmCreateTime;
        this.vehmLastChangeByEmp = vehmLastChangeByEmp;
        this.vehmLastChangeTime = vehmLastChangeTime;
    }

    /**
     * Same as the shorter constructor but also takes mileage and remark; vehmPrice and vehmLiter
     * are still left null, and vehmClass is left at 0.
     */
    public VehicleMaintain(String id, VehicleManage vehicleMange, int vehmType, String vehmNo, Date vehmTime, String vehmAddress, Integer vehmKilemeters, BigDecimal vehmAmount, Employee employee, String vehmRemark, Employee createEmployee, Date vehmCreateTime, Employee vehmLastChangeByEmp, Date vehmLastChangeTime) {
        this.id = id;
        this.vehicleMange = vehicleMange;
        this.vehmType = vehmType;
        this.vehmNo = vehmNo;
        this.vehmTime = vehmTime;
        this.vehmAddress = vehmAddress;
        this.vehmKilemeters = vehmKilemeters;
        this.vehmAmount = vehmAmount;
        this.employee = employee;
        this.vehmRemark = vehmRemark;
        this.createEmployee = createEmployee;
        this.vehmCreateTime = vehmCreateTime;
        this.vehmLastChangeByEmp = vehmLastChangeByEmp;
        this.vehmLastChangeTime = vehmLastChangeTime;
    }

    // Property accessors

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * vehmType is a primitive int, so an object that was never given a type reads 0 here, not
     * null.
     */
    public int getVehmType() {
        return this.vehmType;
    }

    public void setVehmType(int vehmType) {
        this.vehmType = vehmType;
    }

    /**
     * 车牌号码
     */
    public String getVehmNo() {
        return vehmNo;
    }

    public void setVehmNo(String vehmNo) {
        this.vehmNo = vehmNo;
    }

    /**
     * 时间
     */
    public Date getVehmTime() {
        return vehmTime;
    }

    public void setVehmTime(Date vehmTime) {
        this.vehmTime = vehmTime;
    }

    /**
     * 地点
     */
    public String getVehmAddress() {
        return vehmAddress;
    }

    public void setVehmAddress(String vehmAddress) {
        this.vehmAddress = vehmAddress;
    }

    /**
     * 行驶公里
     */
    public Integer getVehmKilemeters() {
        return vehmKilemeters;
    }

    public void setVehmKilemeters(Integer vehmKilemeters) {
        this.vehmKilemeters = vehmKilemeters;
    }

    /**
     * 维修费用
     */
    public BigDecimal getVehmAmount() {
        return vehmAmount;
    }

    public void setVehmAmount(BigDecimal vehmAmount) {
        this.vehmAmount = vehmAmount;
    }

    /**
     * 备注
     */
    public String getVehmRemark() {
        return vehmRemark;
    }

    public void setVehmRemark(String vehmRemark) {
        this.vehmRemark = vehmRemark;
    }

    public VehicleManage getVehicleMange() {
        return vehicleMange;
    }

    public void setVehicleMange(VehicleManage vehicleMange) {
        this.vehicleMange = vehicleMange;
    }

    /**
     * 维修负责人 加油人员
     */
    public Employee getEmployee() {
        // The same reference serves as the repair owner or the person who refuelled, depending on
        // vehmClass.
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public Employee getCreateEmployee() {
        return createEmployee;
    }

    public void setCreateEmployee(Employee createEmployee) {
        this.createEmployee = createEmployee;
    }

    public Date getVehmCreateTime() {
        return vehmCreateTime;
    }

    public void setVehmCreateTime(Date vehmCreateTime) {
        this.vehmCreateTime = vehmCreateTime;
    }

    public Employee getVehmLastChangeByEmp() {
        return vehmLastChangeByEmp;
    }

    public void setVehmLastChangeByEmp(Employee vehmLastChangeByEmp) {
        this.vehmLastChangeByEmp = vehmLastChangeByEmp;
    }

    public Date getVehmLastChangeTime() {
        return vehmLastChangeTime;
    }

    public void setVehmLastChangeTime(Date vehmLastChangeTime) {
        this.vehmLastChangeTime = vehmLastChangeTime;
    }

    /**
     * 加油单价
     */
    public BigDecimal getVehmPrice() {
        // vehmPrice and vehmLiter are never filled by a constructor, so this returns null until
        // setVehmPrice is called.
        return vehmPrice;
    }

    public void setVehmPrice(BigDecimal vehmPrice) {
        this.vehmPrice = vehmPrice;
    }

    /**
     * 加油升数
     */
    public BigDecimal getVehmLiter() {
        return vehmLiter;
    }

    public void setVehmLiter(BigDecimal vehmLiter) {
        this.vehmLiter = vehmLiter;
    }

    /**
     * 记录类型  1维修 0加油
     */
    public int getVehmClass() {
        // The value is stored as given with no range check; the field comment gives meaning only
        // to 1 and 0.
        return vehmClass;
    }

    public void setVehmClass(int vehmClass) {
        this.vehmClass = vehmClass;
    }
}
