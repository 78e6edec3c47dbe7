/*
 * Holds one employee's attendance totals for one month as plain properties. There is the employee
 * and the yyyyMM month, a snapshot of department, location, employment type and position, and day
 * and hour totals. There are also counts of late, early-leave and patch-card events, day and hour
 * pairs for each leave type, and two overtime series. Each field has a PROP_ constant with its
 * name, so queries can refer to fields as strings. No method works out or checks any value; every
 * setter stores what it is given, null included.
 */
package com.hr.examin.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base class of Attendmonthly (月考勤汇总): the attendance totals of one employee in one closed
 * attendance month. The totals are read by name (ObjectProperty) in the attendance reports.
 */
public abstract class BaseAttendmonthly extends BaseDomain implements Serializable {

	/**
	 * Entity name; the PROP_ constants below are property names on it, so a criterion on
	 * PROP_ATTM_YEARMONTH filters on the attmYearmonth field.
	 */
	public static String REF = "Attendmonthly";
	/**
	 * Each PROP_ value equals the name of the field it stands for. If a field is renamed without
	 * its constant, criteria and by-name reads that use the constant no longer find the property.
	 */
	public static String PROP_ID = "id";
	/**
	 * The property behind this constant holds an Employee object rather than an id string, so a
	 * value compared against it has to be an Employee.
	 */
	public static String PROP_ATTM_EMP_ID = "attmEmpId";
	/**
	 * The month key is fixed-width yyyyMM text, which sorts as text in calendar order: "201209" <
	 * "201210" < "201301". Range comparisons on it therefore select whole months in the right
	 * order.
	 */
	public static String PROP_ATTM_YEARMONTH = "attmYearmonth";
	/**
	 * These four constants name the department, location, employment type and position recorded
	 * with the month. They can differ from the employee's current values after a transfer.
	 */
	public static String PROP_ATTM_DEPT = "attmDept";
	public static String PROP_ATTM_LOCATION = "attmLocation";
	public static String PROP_ATTM_EMPTYPE = "attmEmptype";
	public static String PROP_ATTM_PB_NO = "attmPbNo";
	/**
	 * The day and hour versions of one measure are two independent properties, and nothing in this
	 * class converts one into the other. A caller who changes the day total has to change the hour
	 * total too if the two are to agree.
	 */
	public static String PROP_ATTM_DUTY_DAYS = "attmDutyDays";
	public static String PROP_ATTM_ON_DUTY_DAYS = "attmOnDutyDays";
	public static String PROP_ATTM_OFF_DUTY_DAYS = "attmOffDutyDays";
	public static String PROP_ATTM_ABSENT_DAYS = "attmAbsentDays";
	public static String PROP_ATTM_DUTY_HOURS = "attmDutyHours";
	public static String PROP_ATTM_ON_DUTY_HOURS = "attmOnDutyHours";
	public static String PROP_ATTM_OFF_DUTY_HOURS = "attmOffDutyHours";
	public static String PROP_ATTM_ABSENT_HOURS = "attmAbsentHours";
	/**
	 * These three are whole-event counts held as Integer, unlike the BigDecimal totals around
	 * them.
	 */
	public static String PROP_ATTM_LATE_TIMES = "attmLateTimes";
	public static String PROP_ATTM_EARLY_LEAVE = "attmEarlyLeave";
	public static String PROP_ATTM_PATCH_CARD_TIMES = "attmPatchCardTimes";
	/**
	 * Overall leave totals. The per-type pairs that follow are separate properties, and this class
	 * never checks that they add up to the overall figure.
	 */
	public static String PROP_ATTM_LEAVE_DAYS = "attmLeaveDays";
	public static String PROP_ATTM_LEAVE_HOURS = "attmLeaveHours";
	public static String PROP_ATTM_LEAVE_ANNUAL_DAYS = "attmLeaveAnnualDays";
	public static String PROP_ATTM_LEAVE_ANNUAL_HOURS = "attmLeaveAnnualHours";
	/**
	 * Tiaoxiu01 is used as it stands in these property names; its days and hours are stored the
	 * same way as the other leave types.
	 */
	public static String PROP_ATTM_LEAVE_TIAOXIU01_DAYS = "attmLeaveTiaoxiu01Days";
	public static String PROP_ATTM_LEAVE_TIAOXIU01_HOURS = "attmLeaveTiaoxiu01Hours";
	public static String PROP_ATTM_LEAVE_CASUAL_DAYS = "attmLeaveCasualDays";
	public static String PROP_ATTM_LEAVE_CASUAL_HOURS = "attmLeaveCasualHours";
	public static String PROP_ATTM_LEAVE_SICK_DAYS = "attmLeaveSickDays";
	public static String PROP_ATTM_LEAVE_SICK_HOURS = "attmLeaveSickHours";
	public static String PROP_ATTM_LEAVE_SICK01_DAYS = "attmLeaveSick01Days";
	public static String PROP_ATTM_LEAVE_SICK01_HOURS = "attmLeaveSick01Hours";
	public static String PROP_ATTM_LEAVE_SICK02_DAYS = "attmLeaveSick02Days";
	public static String PROP_ATTM_LEAVE_SICK02_HOURS = "attmLeaveSick02Hours";
	public static String PROP_ATTM_LEAVE_WEDDING_DAYS = "attmLeaveWeddingDays";
	public static String PROP_ATTM_LEAVE_WEDDING_HOURS = "attmLeaveWeddingHours";
	public static String PROP_ATTM_LEAVE_MATERNITY_DAYS = "attmLeaveMaternityDays";
	public static String PROP_ATTM_LEAVE_MATERNITY_HOURS = "attmLeaveMaternityHours";
	public static String PROP_ATTM_LEAVE_TRAVEL_DAYS = "attmLeaveTravelDays";
	public static String PROP_ATTM_LEAVE_TRAVEL_HOURS = "attmLeaveTravelHours";
	public static String PROP_ATTM_LEAVE_OUTER_DAYS = "attmLeaveOuterDays";
	public static String PROP_ATTM_LEAVE_OUTER_HOURS = "attmLeaveOuterHours";
	public static String PROP_ATTM_LEAVE_OTHER_DAYS = "attmLeaveOtherDays";
	public static String PROP_ATTM_LEAVE_OTHER_HOURS = "attmLeaveOtherHours";
	/**
	 * The first overtime series is a total followed by a normal, weekend and holiday split. The
	 * total is not derived from the three parts here, so a caller has to keep all four consistent.
	 */
	public static String PROP_ATTM_OVERTIME_HOURS = "attmOvertimeHours";
	public static String PROP_ATTM_OT_NORMAL_HOURS = "attmOtNormalHours";
	public static String PROP_ATTM_OT_WEEKEND_HOURS = "attmOtWeekendHours";
	public static String PROP_ATTM_OT_HOLIDAY_HOURS = "attmOtHolidayHours";
	/**
	 * The Ot1 properties mirror the Ot ones one for one, and nothing in this class links the two
	 * series. Whoever fills one series has to fill the other on its own.
	 */
	public static String PROP_ATTM_OVERTIME1_HOURS = "attmOvertime1Hours";
	public static String PROP_ATTM_OT1_NORMAL_HOURS = "attmOt1NormalHours";
	public static String PROP_ATTM_OT1_WEEKEND_HOURS = "attmOt1WeekendHours";
	public static String PROP_ATTM_OT1_HOLIDAY_HOURS = "attmOt1HolidayHours";

	// constructors
	public BaseAttendmonthly() {
		// Runs the initialize hook; with the empty default, every field, every total included,
		// starts as null.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseAttendmonthly(String id) {
		// The id is set before initialize, so an overriding hook already sees the key.
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook for defaults in subclasses. Attendmonthly does not override it, so all totals
	 * stay null until a caller sets them.
	 */
	protected void initialize() {
	}

	// primary key
	private String id;

	// fields
	private Employee attmEmpId;
	/**
	 * Text in yyyyMM form, kept as a string so that the month compares and displays as written.
	 */
	private String attmYearmonth;
	/**
	 * These references are taken when the month is summarised. Changing the employee's department,
	 * location, type or position later does not change them unless a caller sets them again.
	 */
	private Department attmDept;
	private Location attmLocation;
	private Emptype attmEmptype;
	private PositionBase attmPbNo;
	/**
	 * BigDecimal keeps fractional totals exact when added: 0.1 + 0.2 days gives exactly 0.3, where
	 * double gives 0.30000000000000004. A field starts as null, so code that adds into it has to
	 * begin from a non-null value such as BigDecimal.ZERO.
	 */
	private BigDecimal attmDutyDays;
	private BigDecimal attmOnDutyDays;
	private BigDecimal attmOffDutyDays;
	private BigDecimal attmAbsentDays;
	private BigDecimal attmDutyHours;
	private BigDecimal attmOnDutyHours;
	private BigDecimal attmOffDutyHours;
	private BigDecimal attmAbsentHours;
	/**
	 * On a new object, using a null count in arithmetic, as in getAttmLateTimes() + 1, throws
	 * NullPointerException, so set the count to 0 first.
	 */
	private Integer attmLateTimes;
	private Integer attmEarlyLeave;
	private Integer attmPatchCardTimes;
	/**
	 * Every leave type keeps days and hours in two fields, and filling one does not fill the
	 * other.
	 */
	private BigDecimal attmLeaveDays;
	private BigDecimal attmLeaveHours;
	private BigDecimal attmLeaveAnnualDays;
	private BigDecimal attmLeaveAnnualHours;
	private BigDecimal attmLeaveTiaoxiu01Days;
	private BigDecimal attmLeaveTiaoxiu01Hours;
	private BigDecimal attmLeaveCasualDays;
	private BigDecimal attmLeaveCasualHours;
	private BigDecimal attmLeaveSickDays;
	private BigDecimal attmLeaveSickHours;
	private BigDecimal attmLeaveSick01Days;
	private BigDecimal attmLeaveSick01Hours;
	private BigDecimal attmLeaveSick02Days;
	private BigDecimal attmLeaveSick02Hours;
	private BigDecimal attmLeaveWeddingDays;
	private BigDecimal attmLeaveWeddingHours;
	private BigDecimal attmLeaveMaternityDays;
	private BigDecimal attmLeaveMaternityHours;
	private BigDecimal attmLeaveTravelDays;
	private BigDecimal attmLeaveTravelHours;
	private BigDecimal attmLeaveOuterDays;
	private BigDecimal attmLeaveOuterHours;
	private BigDecimal attmLeaveOtherDays;
	private BigDecimal attmLeaveOtherHours;
	private BigDecimal attmOvertimeHours;
	private BigDecimal attmOtNormalHours;
	private BigDecimal attmOtWeekendHours;
	private BigDecimal attmOtHolidayHours;
	private BigDecimal attmOvertime1Hours;
	private BigDecimal attmOt1NormalHours;
	private BigDecimal attmOt1WeekendHours;
	private BigDecimal attmOt1HolidayHours;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 员工
	 */
	public Employee getAttmEmpId() {
		// Returns the Employee object itself, not its id, despite the property name.
		return attmEmpId;
	}

	public void setAttmEmpId(Employee attmEmpId) {
		this.attmEmpId = attmEmpId;
	}

	/**
	 * 考勤年月（yyyyMM）
	 */
	public String getAttmYearmonth() {
		return attmYearmonth;
	}

	public void setAttmYearmonth(String attmYearmonth) {
		// No format check is done: "2012-09" would be stored as it is and would then not match
		// lookups by "201209".
		this.attmYearmonth = attmYearmonth;
	}

	/**
	 * 汇总时员工所在的部门
	 */
	public Department getAttmDept() {
		return attmDept;
	}

	public void setAttmDept(Department attmDept) {
		// Stores the reference it is given; passing the employee's department at summary time is
		// what makes this a snapshot for the month.
		this.attmDept = attmDept;
	}

	/**
	 * 汇总时员工所在的地区
	 */
	public Location getAttmLocation() {
		return attmLocation;
	}

	public void setAttmLocation(Location attmLocation) {
		this.attmLocation = attmLocation;
	}

	/**
	 * 汇总时员工的用工形式
	 */
	public Emptype getAttmEmptype() {
		return attmEmptype;
	}

	public void setAttmEmptype(Emptype attmEmptype) {
		this.attmEmptype = attmEmptype;
	}

	/**
	 * 汇总时员工的职位
	 */
	public PositionBase getAttmPbNo() {
		return attmPbNo;
	}

	public void setAttmPbNo(PositionBase attmPbNo) {
		this.attmPbNo = attmPbNo;
	}

	/**
	 * 全勤(天)
	 */
	public BigDecimal getAttmDutyDays() {
		return attmDutyDays;
	}

	public void setAttmDutyDays(BigDecimal attmDutyDays) {
		// Setters store the BigDecimal unchanged, with no rounding, scale change or null check. So
		// 1.50 and 1.5 keep different scales, and equals tells them apart while compareTo treats
		// them as equal.
		this.attmDutyDays = attmDutyDays;
	}

	/**
	 * 出勤(天)
	 */
	public BigDecimal getAttmOnDutyDays() {
		return attmOnDutyDays;
	}

	public void setAttmOnDutyDays(BigDecimal attmOnDutyDays) {
		this.attmOnDutyDays = attmOnDutyDays;
	}

	/**
	 * 缺勤(天)
	 */
	public BigDecimal getAttmOffDutyDays() {
		return attmOffDutyDays;
	}

	public void setAttmOffDutyDays(BigDecimal attmOffDutyDays) {
		this.attmOffDutyDays = attmOffDutyDays;
	}

	/**
	 * 旷工(天)
	 */
	public BigDecimal getAttmAbsentDays() {
		return attmAbsentDays;
	}

	public void setAttmAbsentDays(BigDecimal attmAbsentDays) {
		this.attmAbsentDays = attmAbsentDays;
	}

	/**
	 * 全勤(小时)
	 */
	public BigDecimal getAttmDutyHours() {
		return attmDutyHours;
	}

	public void setAttmDutyHours(BigDecimal attmDutyHours) {
		this.attmDutyHours = attmDutyHours;
	}

	/**
	 * 出勤(小时)
	 */
	public BigDecimal getAttmOnDutyHours() {
		return attmOnDutyHours;
	}

	public void setAttmOnDutyHours(BigDecimal attmOnDutyHours) {
		this.attmOnDutyHours = attmOnDutyHours;
	}

	/**
	 * 缺勤(小时)
	 */
	public BigDecimal getAttmOffDutyHours() {
		return attmOffDutyHours;
	}

	public void setAttmOffDutyHours(BigDecimal attmOffDutyHours) {
		this.attmOffDutyHours = attmOffDutyHours;
	}

	/**
	 * 旷工(小时)
	 */
	public BigDecimal getAttmAbsentHours() {
		return attmAbsentHours;
	}

	public void setAttmAbsentHours(BigDecimal attmAbsentHours) {
		this.attmAbsentHours = attmAbsentHours;
	}

	/**
	 * 迟到(次)
	 */
	public Integer getAttmLateTimes() {
		return attmLateTimes;
	}

	public void setAttmLateTimes(Integer attmLateTimes) {
		// Accepts null or negative counts without complaint; callers must supply valid values.
		this.attmLateTimes = attmLateTimes;
	}

	/**
	 * 早退(次)
	 */
	public Integer getAttmEarlyLeave() {
		return attmEarlyLeave;
	}

	public void setAttmEarlyLeave(Integer attmEarlyLeave) {
		this.attmEarlyLeave = attmEarlyLeave;
	}

	/**
	 * 补卡(次)
	 */
	public Integer getAttmPatchCardTimes() {
		return attmPatchCardTimes;
	}

	public void setAttmPatchCardTimes(Integer attmPatchCardTimes) {
		// Stored as given like the other counts; nothing here increments it, so the caller works
		// out the total before setting it.
		this.attmPatchCardTimes = attmPatchCardTimes;
	}

	/**
	 * 请假(天)
	 */
	public BigDecimal getAttmLeaveDays() {
		return attmLeaveDays;
	}

	public void setAttmLeaveDays(BigDecimal attmLeaveDays) {
		// Setting the overall leave days does not touch any per-type leave day field, and the
		// reverse is also true.
		this.attmLeaveDays = attmLeaveDays;
	}

	/**
	 * 请假(小时)
	 */
	public BigDecimal getAttmLeaveHours() {
		return attmLeaveHours;
	}

	public void setAttmLeaveHours(BigDecimal attmLeaveHours) {
		this.attmLeaveHours = attmLeaveHours;
	}

	/**
	 * 年假(天)
	 */
	public BigDecimal getAttmLeaveAnnualDays() {
		return attmLeaveAnnualDays;
	}

	public void setAttmLeaveAnnualDays(BigDecimal attmLeaveAnnualDays) {
		this.attmLeaveAnnualDays = attmLeaveAnnualDays;
	}

	/**
	 * 年假(小时)
	 */
	public BigDecimal getAttmLeaveAnnualHours() {
		return attmLeaveAnnualHours;
	}

	public void setAttmLeaveAnnualHours(BigDecimal attmLeaveAnnualHours) {
		this.attmLeaveAnnualHours = attmLeaveAnnualHours;
	}

	/**
	 * 调休(天)
	 */
	public BigDecimal getAttmLeaveTiaoxiu01Days() {
		return attmLeaveTiaoxiu01Days;
	}

	public void setAttmLeaveTiaoxiu01Days(BigDecimal attmLeaveTiaoxiu01Days) {
		this.attmLeaveTiaoxiu01Days = attmLeaveTiaoxiu01Days;
	}

	/**
	 * 调休(小时)
	 */
	public BigDecimal getAttmLeaveTiaoxiu01Hours() {
		return attmLeaveTiaoxiu01Hours;
	}

	public void setAttmLeaveTiaoxiu01Hours(BigDecimal attmLeaveTiaoxiu01Hours) {
		this.attmLeaveTiaoxiu01Hours = attmLeaveTiaoxiu01Hours;
	}

	/**
	 * 事假(天)
	 */
	public BigDecimal getAttmLeaveCasualDays() {
		return attmLeaveCasualDays;
	}

	public void setAttmLeaveCasualDays(BigDecimal attmLeaveCasualDays) {
		this.attmLeaveCasualDays = attmLeaveCasualDays;
	}

	/**
	 * 事假(小时)
	 */
	public BigDecimal getAttmLeaveCasualHours() {
		return attmLeaveCasualHours;
	}

	public void setAttmLeaveCasualHours(BigDecimal attmLeaveCasualHours) {
		this.attmLeaveCasualHours = attmLeaveCasualHours;
	}

	/**
	 * 病假(天)
	 */
	public BigDecimal getAttmLeaveSickDays() {
		return attmLeaveSickDays;
	}

	public void setAttmLeaveSickDays(BigDecimal attmLeaveSickDays) {
		this.attmLeaveSickDays = attmLeaveSickDays;
	}

	/**
	 * 病假(小时)
	 */
	public BigDecimal getAttmLeaveSickHours() {
		return attmLeaveSickHours;
	}

	public void setAttmLeaveSickHours(BigDecimal attmLeaveSickHours) {
		this.attmLeaveSickHours = attmLeaveSickHours;
	}

	/**
	 * 病假住院(天)
	 */
	public BigDecimal getAttmLeaveSick01Days() {
		return attmLeaveSick01Days;
	}

	public void setAttmLeaveSick01Days(BigDecimal attmLeaveSick01Days) {
		this.attmLeaveSick01Days = attmLeaveSick01Days;
	}

	/**
	 * 病假住院(小时)
	 */
	public BigDecimal getAttmLeaveSick01Hours() {
		return attmLeaveSick01Hours;
	}

	public void setAttmLeaveSick01Hours(BigDecimal attmLeaveSick01Hours) {
		this.attmLeaveSick01Hours = attmLeaveSick01Hours;
	}

	/**
	 * 带薪病假(天)
	 */
	public BigDecimal getAttmLeaveSick02Days() {
		return attmLeaveSick02Days;
	}

	public void setAttmLeaveSick02Days(BigDecimal attmLeaveSick02Days) {
		this.attmLeaveSick02Days = attmLeaveSick02Days;
	}

	/**
	 * 带薪病假(小时)
	 */
	public BigDecimal getAttmLeaveSick02Hours() {
		return attmLeaveSick02Hours;
	}

	public void setAttmLeaveSick02Hours(BigDecimal attmLeaveSick02Hours) {
		this.attmLeaveSick02Hours = attmLeaveSick02Hours;
	}

	/**
	 * 婚假(天)
	 */
	public BigDecimal getAttmLeaveWeddingDays() {
		return attmLeaveWeddingDays;
	}

	public void setAttmLeaveWeddingDays(BigDecimal attmLeaveWeddingDays) {
		this.attmLeaveWeddingDays = attmLeaveWeddingDays;
	}

	/**
	 * 婚假(小时)
	 */
	public BigDecimal getAttmLeaveWeddingHours() {
		return attmLeaveWeddingHours;
	}

	public void setAttmLeaveWeddingHours(BigDecimal attmLeaveWeddingHours) {
		this.attmLeaveWeddingHours = attmLeaveWeddingHours;
	}

	/**
	 * 产假(天)
	 */
	public BigDecimal getAttmLeaveMaternityDays() {
		return attmLeaveMaternityDays;
	}

	public void setAttmLeaveMaternityDays(BigDecimal attmLeaveMaternityDays) {
		this.attmLeaveMaternityDays = attmLeaveMaternityDays;
	}

	/**
	 * 产假(小时)
	 */
	public BigDecimal getAttmLeaveMaternityHours() {
		return attmLeaveMaternityHours;
	}

	public void setAttmLeaveMaternityHours(BigDecimal attmLeaveMaternityHours) {
		this.attmLeaveMaternityHours = attmLeaveMaternityHours;
	}

	/**
	 * 出差(天)
	 */
	public BigDecimal getAttmLeaveTravelDays() {
		return attmLeaveTravelDays;
	}

	public void setAttmLeaveTravelDays(BigDecimal attmLeaveTravelDays) {
		this.attmLeaveTravelDays = attmLeaveTravelDays;
	}

	/**
	 * 出差(小时)
	 */
	public BigDecimal getAttmLeaveTravelHours() {
		return attmLeaveTravelHours;
	}

	public void setAttmLeaveTravelHours(BigDecimal attmLeaveTravelHours) {
		this.attmLeaveTravelHours = attmLeaveTravelHours;
	}

	/**
	 * 因公外出(天)
	 */
	public BigDecimal getAttmLeaveOuterDays() {
		return attmLeaveOuterDays;
	}

	public void setAttmLeaveOuterDays(BigDecimal attmLeaveOuterDays) {
		this.attmLeaveOuterDays = attmLeaveOuterDays;
	}

	/**
	 * 因公外出(小时)
	 */
	public BigDecimal getAttmLeaveOuterHours() {
		return attmLeaveOuterHours;
	}

	public void setAttmLeaveOuterHours(BigDecimal attmLeaveOuterHours) {
		this.attmLeaveOuterHours = attmLeaveOuterHours;
	}

	/**
	 * 其他请假(天)
	 */
	public BigDecimal getAttmLeaveOtherDays() {
		return attmLeaveOtherDays;
	}

	public void setAttmLeaveOtherDays(BigDecimal attmLeaveOtherDays) {
		this.attmLeaveOtherDays = attmLeaveOtherDays;
	}

	/**
	 * 其他请假(小时)
	 */
	public BigDecimal getAttmLeaveOtherHours() {
		return attmLeaveOtherHours;
	}

	public void setAttmLeaveOtherHours(BigDecimal attmLeaveOtherHours) {
		this.attmLeaveOtherHours = attmLeaveOtherHours;
	}

	/**
	 * 加班(小时)
	 */
	public BigDecimal getAttmOvertimeHours() {
		return attmOvertimeHours;
	}

	public void setAttmOvertimeHours(BigDecimal attmOvertimeHours) {
		// Stored independently of the three split properties below: setting it does not update
		// them, and setting them does not update it.
		this.attmOvertimeHours = attmOvertimeHours;
	}

	/**
	 * 普通加班(小时)
	 */
	public BigDecimal getAttmOtNormalHours() {
		return attmOtNormalHours;
	}

	public void setAttmOtNormalHours(BigDecimal attmOtNormalHours) {
		this.attmOtNormalHours = attmOtNormalHours;
	}

	/**
	 * 周末加班(小时)
	 */
	public BigDecimal getAttmOtWeekendHours() {
		return attmOtWeekendHours;
	}

	public void setAttmOtWeekendHours(BigDecimal attmOtWeekendHours) {
		this.attmOtWeekendHours = attmOtWeekendHours;
	}

	/**
	 * 节假日加班(小时)
	 */
	public BigDecimal getAttmOtHolidayHours() {
		return attmOtHolidayHours;
	}

	public void setAttmOtHolidayHours(BigDecimal attmOtHolidayHours) {
		this.attmOtHolidayHours = attmOtHolidayHours;
	}

	/**
	 * 加班(不含调休)(小时)
	 */
	public BigDecimal getAttmOvertime1Hours() {
		return attmOvertime1Hours;
	}

	public void setAttmOvertime1Hours(BigDecimal attmOvertime1Hours) {
		// Independent of the first overtime series; setting this total changes neither
		// attmOvertimeHours nor the Ot1 split.
		this.attmOvertime1Hours = attmOvertime1Hours;
	}

	/**
	 * 普通加班(不含调休)(小时)
	 */
	public BigDecimal getAttmOt1NormalHours() {
		return attmOt1NormalHours;
	}

	public void setAttmOt1NormalHours(BigDecimal attmOt1NormalHours) {
		this.attmOt1NormalHours = attmOt1NormalHours;
	}

	/**
	 * 周末加班(不含调休)(小时)
	 */
	public BigDecimal getAttmOt1WeekendHours() {
		return attmOt1WeekendHours;
	}

	public void setAttmOt1WeekendHours(BigDecimal attmOt1WeekendHours) {
		this.attmOt1WeekendHours = attmOt1WeekendHours;
	}

	/**
	 * 节假日加班(不含调休)(小时)
	 */
	public BigDecimal getAttmOt1HolidayHours() {
		// Null until set, so a reader that adds it to a sum needs a null check or a zero default.
		return attmOt1HolidayHours;
	}

	public void setAttmOt1HolidayHours(BigDecimal attmOt1HolidayHours) {
		this.attmOt1HolidayHours = attmOt1HolidayHours;
	}

}
