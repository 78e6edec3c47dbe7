/*
 * Holds one employee's salary configuration as a Hibernate-mapped bean: employee, job grade, the
 * account version in use, a last-change time and 48 BigDecimal amount columns. The amounts are
 * reached by property name: Empsalaryconfig.getDecry turns "EscColumn3" into "escColumn3" and
 * reads it through PropertyUtils, which calls the matching public getter, so the getter names are
 * part of that lookup. Identity rests on the id alone: equals compares ids, and hashCode derives a
 * value from the class name and id and caches it until setId clears the cache.
 */
package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalaryacctversion;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.configuration.domain.Jobgrade;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Base class of Empsalaryconfig (员工薪资配置): one row per employee; its id is the employee's id,
 * so employee is mapped on the id column. escColumn1..escColumn48 hold the amounts of the items of
 * the account version escEsavId, column n for the item with sequence n; their number is
 * Constants.EMPSALARY_ACCT_LIMIT.
 */
public abstract class BaseEmpsalaryconfig extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Property names as strings, spelled like the fields below, with REF as the entity name. The
	 * amount columns have no constant and are reached by names such as "EscColumn3" passed to
	 * getDecry.
	 */
	public static String REF = "Empsalaryconfig";
	public static String PROP_ID = "id";
	public static String PROP_EMPLOYEE = "employee";
	public static String PROP_ESC_JOBGRADE = "escJobgrade";
	public static String PROP_ESC_ESAV_ID = "escEsavId";
	public static String PROP_ESC_LAST_CHANGE_TIME = "escLastChangeTime";

	// constructors
	public BaseEmpsalaryconfig() {
		// Runs the initialize hook, which is empty here and which Empsalaryconfig does not
		// override. An override would run before the subclass's own field initializers.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalaryconfig(String id) {
		// Goes through setId, which also clears the hash cache. Field initializers have already
		// set the cache to the sentinel, so at this point the clear changes nothing.
		this.setId(id);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Cached hash, where Integer.MIN_VALUE means it has not been computed yet. If a computed hash
	 * happens to equal MIN_VALUE, it is worked out again on each call and gives the same value.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private Employee employee;
	private Jobgrade escJobgrade;
	/**
	 * Holds the version entity itself. Switching to another version leaves the numbered columns as
	 * they are, so column 5 then belongs to whichever item has sequence 5 in the new version.
	 */
	private Empsalaryacctversion escEsavId;
	private Date escLastChangeTime;
	/**
	 * One field per column, null when unset; getDecry returns that null unchanged.
	 */
	private BigDecimal escColumn1;
	private BigDecimal escColumn2;
	private BigDecimal escColumn3;
	private BigDecimal escColumn4;
	private BigDecimal escColumn5;
	private BigDecimal escColumn6;
	private BigDecimal escColumn7;
	private BigDecimal escColumn8;
	private BigDecimal escColumn9;
	private BigDecimal escColumn10;
	private BigDecimal escColumn11;
	private BigDecimal escColumn12;
	private BigDecimal escColumn13;
	private BigDecimal escColumn14;
	private BigDecimal escColumn15;
	private BigDecimal escColumn16;
	private BigDecimal escColumn17;
	private BigDecimal escColumn18;
	private BigDecimal escColumn19;
	private BigDecimal escColumn20;
	private BigDecimal escColumn21;
	private BigDecimal escColumn22;
	private BigDecimal escColumn23;
	private BigDecimal escColumn24;
	private BigDecimal escColumn25;
	private BigDecimal escColumn26;
	private BigDecimal escColumn27;
	private BigDecimal escColumn28;
	private BigDecimal escColumn29;
	private BigDecimal escColumn30;
	private BigDecimal escColumn31;
	private BigDecimal escColumn32;
	private BigDecimal escColumn33;
	private BigDecimal escColumn34;
	private BigDecimal escColumn35;
	private BigDecimal escColumn36;
	private BigDecimal escColumn37;
	private BigDecimal escColumn38;
	private BigDecimal escColumn39;
	private BigDecimal escColumn40;
	private BigDecimal escColumn41;
	private BigDecimal escColumn42;
	private BigDecimal escColumn43;
	private BigDecimal escColumn44;
	private BigDecimal escColumn45;
	private BigDecimal escColumn46;
	private BigDecimal escColumn47;
	/**
	 * Highest column. Columns run from 1 to 48 with no column 0, matching item sequences that
	 * start at 1.
	 */
	private BigDecimal escColumn48;

	/**
	 * 配置ID，等于员工ID
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		// Clearing the cache makes hashCode recompute from the new id, so the hash changes when an
		// id is first given. An object added to a HashSet while its id was null is hashed by
		// super.hashCode() and is not found after setId.
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 员工（与 id 同一列）
	 */
	public Employee getEmployee() {
		// This shares the id's column, so in a consistent row this employee's id equals getId().
		// Nothing in this class keeps the two in step.
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}

	/**
	 * 薪资级别
	 */
	public Jobgrade getEscJobgrade() {
		return escJobgrade;
	}

	public void setEscJobgrade(Jobgrade escJobgrade) {
		this.escJobgrade = escJobgrade;
	}

	/**
	 * 所用的薪资帐套版本
	 */
	public Empsalaryacctversion getEscEsavId() {
		return escEsavId;
	}

	public void setEscEsavId(Empsalaryacctversion escEsavId) {
		this.escEsavId = escEsavId;
	}

	/**
	 * 最后修改时间
	 */
	public Date getEscLastChangeTime() {
		// No setter here updates it; it changes only when a caller sets it.
		return escLastChangeTime;
	}

	public void setEscLastChangeTime(Date escLastChangeTime) {
		this.escLastChangeTime = escLastChangeTime;
	}

	/**
	 * Read by name: getDecry("EscColumn1", ...) decapitalizes the name to escColumn1, and
	 * PropertyUtils then calls this getter, so renaming it breaks that lookup.
	 */
	public BigDecimal getEscColumn1() {
		return escColumn1;
	}

	/**
	 * Stores the BigDecimal as given; no scale or rounding is applied here.
	 */
	public void setEscColumn1(BigDecimal escColumn1) {
		this.escColumn1 = escColumn1;
	}

	public BigDecimal getEscColumn2() {
		return escColumn2;
	}

	public void setEscColumn2(BigDecimal escColumn2) {
		this.escColumn2 = escColumn2;
	}

	public BigDecimal getEscColumn3() {
		return escColumn3;
	}

	public void setEscColumn3(BigDecimal escColumn3) {
		this.escColumn3 = escColumn3;
	}

	public BigDecimal getEscColumn4() {
		return escColumn4;
	}

	public void setEscColumn4(BigDecimal escColumn4) {
		this.escColumn4 = escColumn4;
	}

	public BigDecimal getEscColumn5() {
		return escColumn5;
	}

	public void setEscColumn5(BigDecimal escColumn5) {
		this.escColumn5 = escColumn5;
	}

	public BigDecimal getEscColumn6() {
		return escColumn6;
	}

	public void setEscColumn6(BigDecimal escColumn6) {
		this.escColumn6 = escColumn6;
	}

	public BigDecimal getEscColumn7() {
		return escColumn7;
	}

	public void setEscColumn7(BigDecimal escColumn7) {
		this.escColumn7 = escColumn7;
	}

	public BigDecimal getEscColumn8() {
		return escColumn8;
	}

	public void setEscColumn8(BigDecimal escColumn8) {
		this.escColumn8 = escColumn8;
	}

	public BigDecimal getEscColumn9() {
		return escColumn9;
	}

	public void setEscColumn9(BigDecimal escColumn9) {
		this.escColumn9 = escColumn9;
	}

	/**
	 * Two-digit names resolve the same way. Introspector.decapitalize("EscColumn10") lowers only
	 * the first letter, because the second is already lower case, giving escColumn10.
	 */
	public BigDecimal getEscColumn10() {
		return escColumn10;
	}

	public void setEscColumn10(BigDecimal escColumn10) {
		this.escColumn10 = escColumn10;
	}

	public BigDecimal getEscColumn11() {
		return escColumn11;
	}

	public void setEscColumn11(BigDecimal escColumn11) {
		this.escColumn11 = escColumn11;
	}

	public BigDecimal getEscColumn12() {
		return escColumn12;
	}

	public void setEscColumn12(BigDecimal escColumn12) {
		this.escColumn12 = escColumn12;
	}

	public BigDecimal getEscColumn13() {
		return escColumn13;
	}

	public void setEscColumn13(BigDecimal escColumn13) {
		this.escColumn13 = escColumn13;
	}

	public BigDecimal getEscColumn14() {
		return escColumn14;
	}

	public void setEscColumn14(BigDecimal escColumn14) {
		this.escColumn14 = escColumn14;
	}

	public BigDecimal getEscColumn15() {
		return escColumn15;
	}

	public void setEscColumn15(BigDecimal escColumn15) {
		this.escColumn15 = escColumn15;
	}

	public BigDecimal getEscColumn16() {
		return escColumn16;
	}

	public void setEscColumn16(BigDecimal escColumn16) {
		this.escColumn16 = escColumn16;
	}

	public BigDecimal getEscColumn17() {
		return escColumn17;
	}

	public void setEscColumn17(BigDecimal escColumn17) {
		this.escColumn17 = escColumn17;
	}

	public BigDecimal getEscColumn18() {
		return escColumn18;
	}

	public void setEscColumn18(BigDecimal escColumn18) {
		this.escColumn18 = escColumn18;
	}

	public BigDecimal getEscColumn19() {
		return escColumn19;
	}

	public void setEscColumn19(BigDecimal escColumn19) {
		this.escColumn19 = escColumn19;
	}

	public BigDecimal getEscColumn20() {
		return escColumn20;
	}

	public void setEscColumn20(BigDecimal escColumn20) {
		this.escColumn20 = escColumn20;
	}

	public BigDecimal getEscColumn21() {
		return escColumn21;
	}

	public void setEscColumn21(BigDecimal escColumn21) {
		this.escColumn21 = escColumn21;
	}

	public BigDecimal getEscColumn22() {
		return escColumn22;
	}

	public void setEscColumn22(BigDecimal escColumn22) {
		this.escColumn22 = escColumn22;
	}

	public BigDecimal getEscColumn23() {
		return escColumn23;
	}

	public void setEscColumn23(BigDecimal escColumn23) {
		this.escColumn23 = escColumn23;
	}

	public BigDecimal getEscColumn24() {
		return escColumn24;
	}

	public void setEscColumn24(BigDecimal escColumn24) {
		this.escColumn24 = escColumn24;
	}

	public BigDecimal getEscColumn25() {
		return escColumn25;
	}

	public void setEscColumn25(BigDecimal escColumn25) {
		this.escColumn25 = escColumn25;
	}

	public BigDecimal getEscColumn26() {
		return escColumn26;
	}

	public void setEscColumn26(BigDecimal escColumn26) {
		this.escColumn26 = escColumn26;
	}

	public BigDecimal getEscColumn27() {
		return escColumn27;
	}

	public void setEscColumn27(BigDecimal escColumn27) {
		this.escColumn27 = escColumn27;
	}

	public BigDecimal getEscColumn28() {
		return escColumn28;
	}

	public void setEscColumn28(BigDecimal escColumn28) {
		this.escColumn28 = escColumn28;
	}

	public BigDecimal getEscColumn29() {
		return escColumn29;
	}

	public void setEscColumn29(BigDecimal escColumn29) {
		this.escColumn29 = escColumn29;
	}

	public BigDecimal getEscColumn30() {
		return escColumn30;
	}

	public void setEscColumn30(BigDecimal escColumn30) {
		this.escColumn30 = escColumn30;
	}

	public BigDecimal getEscColumn31() {
		return escColumn31;
	}

	public void setEscColumn31(BigDecimal escColumn31) {
		this.escColumn31 = escColumn31;
	}

	public BigDecimal getEscColumn32() {
		return escColumn32;
	}

	public void setEscColumn32(BigDecimal escColumn32) {
		this.escColumn32 = escColumn32;
	}

	public BigDecimal getEscColumn33() {
		return escColumn33;
	}

	public void setEscColumn33(BigDecimal escColumn33) {
		this.escColumn33 = escColumn33;
	}

	public BigDecimal getEscColumn34() {
		return escColumn34;
	}

	public void setEscColumn34(BigDecimal escColumn34) {
		this.escColumn34 = escColumn34;
	}

	public BigDecimal getEscColumn35() {
		return escColumn35;
	}

	public void setEscColumn35(BigDecimal escColumn35) {
		this.escColumn35 = escColumn35;
	}

	public BigDecimal getEscColumn36() {
		return escColumn36;
	}

	public void setEscColumn36(BigDecimal escColumn36) {
		this.escColumn36 = escColumn36;
	}

	public BigDecimal getEscColumn37() {
		return escColumn37;
	}

	public void setEscColumn37(BigDecimal escColumn37) {
		this.escColumn37 = escColumn37;
	}

	public BigDecimal getEscColumn38() {
		return escColumn38;
	}

	public void setEscColumn38(BigDecimal escColumn38) {
		this.escColumn38 = escColumn38;
	}

	public BigDecimal getEscColumn39() {
		return escColumn39;
	}

	public void setEscColumn39(BigDecimal escColumn39) {
		this.escColumn39 = escColumn39;
	}

	public BigDecimal getEscColumn40() {
		return escColumn40;
	}

	public void setEscColumn40(BigDecimal escColumn40) {
		this.escColumn40 = escColumn40;
	}

	public BigDecimal getEscColumn41() {
		return escColumn41;
	}

	public void setEscColumn41(BigDecimal escColumn41) {
		this.escColumn41 = escColumn41;
	}

	public BigDecimal getEscColumn42() {
		return escColumn42;
	}

	public void setEscColumn42(BigDecimal escColumn42) {
		this.escColumn42 = escColumn42;
	}

	public BigDecimal getEscColumn43() {
		return escColumn43;
	}

	public void setEscColumn43(BigDecimal escColumn43) {
		this.escColumn43 = escColumn43;
	}

	public BigDecimal getEscColumn44() {
		return escColumn44;
	}

	public void setEscColumn44(BigDecimal escColumn44) {
		this.escColumn44 = escColumn44;
	}

	public BigDecimal getEscColumn45() {
		return escColumn45;
	}

	public void setEscColumn45(BigDecimal escColumn45) {
		this.escColumn45 = escColumn45;
	}

	public BigDecimal getEscColumn46() {
		return escColumn46;
	}

	public void setEscColumn46(BigDecimal escColumn46) {
		this.escColumn46 = escColumn46;
	}

	public BigDecimal getEscColumn47() {
		return escColumn47;
	}

	public void setEscColumn47(BigDecimal escColumn47) {
		this.escColumn47 = escColumn47;
	}

	/**
	 * Last column reachable by name. getDecry("EscColumn49", ...) finds no such property,
	 * PropertyUtils throws, and getDecry rethrows the error as IllegalArgumentException.
	 */
	public BigDecimal getEscColumn48() {
		return escColumn48;
	}

	/**
	 * Accepts null, like every column setter; that leaves the column empty, and getDecry then
	 * returns null for it.
	 */
	public void setEscColumn48(BigDecimal escColumn48) {
		this.escColumn48 = escColumn48;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Tests against the concrete Empsalaryconfig, so a Hibernate proxy still passes because it
		// is a subclass. A null argument fails here and returns false.
		if (!(obj instanceof Empsalaryconfig))
			return false;
		Empsalaryconfig other = (Empsalaryconfig) obj;
		// Unsaved objects never match by id: two new Empsalaryconfig() with null ids compare
		// unequal unless they are the same reference.
		if (null == this.getId() || null == other.getId())
			return false;
		// Because the id is the employee's id, two configs loaded for the same employee are equal.
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, falls back to super.hashCode() and caches nothing, so the id-based
			// hash takes over once an id exists.
			if (null == this.getId())
				return super.hashCode();
			// Mixes in the class name. For example, id "abc" has hashCode 96354, which gives the
			// string "com.hr.compensation.domain.Empsalaryconfig:96354", and that string's
			// hashCode is the result. An equal id in another entity class builds a different
			// string.
			String hashStr = Empsalaryconfig.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		return this.hashCode;
	}
}
