/*
 * Holds one salary-payment row: its id; the Employee, Department, Empsalaryacctversion and
 * Empsalaryconfig objects it links to; the month; bank and cost-centre text; a free comment; and
 * forty-eight nullable BigDecimal amount slots. Every property is a plain field with a getter and
 * a setter. Only setId does more: it also clears the cached hash, so hashCode is worked out again
 * from the new id. equals and hashCode depend on the id alone, so two rows with the same id are
 * equal whatever their other fields hold. A row with no id is equal only to itself. Both
 * constructors call the initialize hook last.
 */
package com.hr.compensation.domain.base;

import com.hr.base.BaseDomain;
import com.hr.compensation.domain.Empsalaryacctversion;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Base class of Empsalarypay (薪资发放): one employee's salary of one month (espYearmonth,
 * "yyyyMM"). espColumn1..espColumn48 hold the amounts of the items of the account version
 * espEsavId, column n for the item with sequence n; their number is Constants.EMPSALARY_ACCT_LIMIT.
 */
public abstract class BaseEmpsalarypay extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1 so that Java serialization does not derive an id from the shape of the class.
	 * Fields added later then read back as null from older serialized copies.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each PROP_ constant is the exact name of a field in this class, for use in property paths
	 * and by-name lookups. Renaming a field means changing its constant too.
	 */
	public static String REF = "Empsalarypay";
	public static String PROP_ID = "id";
	public static String PROP_ESP_EMPNO = "espEmpno";
	public static String PROP_ESP_DEPT = "espDept";
	/**
	 * This names a reference to an Empsalaryacctversion object, not a key string. A criteria path
	 * to the version's own key needs ".id" appended, as the department criteria do with their
	 * parent path.
	 */
	public static String PROP_ESP_ESAV_ID = "espEsavId";
	public static String PROP_ESP_EMPCONFIG = "espEmpconfig";
	public static String PROP_ESP_YEARMONTH = "espYearmonth";
	public static String PROP_ESP_BANK_NAME = "espBankName";
	public static String PROP_ESP_BANK_ACCOUNT_NO = "espBankAccountNo";
	public static String PROP_ESP_COST_CENTER = "espCostCenter";
	public static String PROP_ESP_COMMENT = "espComment";

	// constructors
	public BaseEmpsalarypay() {
		// Field initializers have run before this line, so initialize starts with id null and
		// hashCode at Integer.MIN_VALUE.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseEmpsalarypay(String id) {
		// The key is set before initialize, so an override of the hook already sees it.
		this.setId(id);
		initialize();
	}

	/**
	 * Called from the constructors, so a subclass override runs before that subclass's own field
	 * initializers have run.
	 */
	protected void initialize() {
	}

	/**
	 * Cached hash, where Integer.MIN_VALUE means "not computed yet". If the real hash happens to
	 * equal MIN_VALUE, it is simply recomputed on each call and the result is still right.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private Employee espEmpno;
	/**
	 * Like espEmpno, the four reference fields hold whole linked objects rather than key strings.
	 * They may be null when nothing is linked.
	 */
	private Department espDept;
	private Empsalaryacctversion espEsavId;
	private Empsalaryconfig espEmpconfig;
	/**
	 * The yyyyMM form is fixed-width digits, so plain string comparison and sorting put months in
	 * calendar order.
	 */
	private String espYearmonth;
	private String espBankName;
	private String espBankAccountNo;
	private String espCostCenter;
	/**
	 * Free text. Any structure inside it is read by other code, not checked here.
	 */
	private String espComment;
	/**
	 * Money is kept as BigDecimal so that sums keep exact decimal digits. A column that was never
	 * set stays null, not zero, and BigDecimal.add(null) throws NullPointerException, so code that
	 * totals columns must skip or replace nulls.
	 */
	private BigDecimal espColumn1;
	private BigDecimal espColumn2;
	private BigDecimal espColumn3;
	private BigDecimal espColumn4;
	private BigDecimal espColumn5;
	private BigDecimal espColumn6;
	private BigDecimal espColumn7;
	private BigDecimal espColumn8;
	private BigDecimal espColumn9;
	private BigDecimal espColumn10;
	private BigDecimal espColumn11;
	private BigDecimal espColumn12;
	private BigDecimal espColumn13;
	private BigDecimal espColumn14;
	private BigDecimal espColumn15;
	private BigDecimal espColumn16;
	private BigDecimal espColumn17;
	private BigDecimal espColumn18;
	private BigDecimal espColumn19;
	private BigDecimal espColumn20;
	private BigDecimal espColumn21;
	private BigDecimal espColumn22;
	private BigDecimal espColumn23;
	private BigDecimal espColumn24;
	private BigDecimal espColumn25;
	private BigDecimal espColumn26;
	private BigDecimal espColumn27;
	private BigDecimal espColumn28;
	private BigDecimal espColumn29;
	private BigDecimal espColumn30;
	private BigDecimal espColumn31;
	private BigDecimal espColumn32;
	private BigDecimal espColumn33;
	private BigDecimal espColumn34;
	private BigDecimal espColumn35;
	private BigDecimal espColumn36;
	private BigDecimal espColumn37;
	private BigDecimal espColumn38;
	private BigDecimal espColumn39;
	private BigDecimal espColumn40;
	private BigDecimal espColumn41;
	private BigDecimal espColumn42;
	private BigDecimal espColumn43;
	private BigDecimal espColumn44;
	private BigDecimal espColumn45;
	private BigDecimal espColumn46;
	private BigDecimal espColumn47;
	/**
	 * Column 48 is the last slot; there is no field or accessor for a higher index.
	 */
	private BigDecimal espColumn48;

	/**
	 * 发放记录ID（uuid）
	 */
	public String getId() {
		return id;
	}

	/**
	 * Clearing the cache here is what keeps hashCode in step with the id. Without it, hashCode
	 * would keep returning the hash of the old id.
	 */
	public void setId(String id) {
		this.id = id;
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 员工
	 */
	public Employee getEspEmpno() {
		return espEmpno;
	}

	public void setEspEmpno(Employee espEmpno) {
		this.espEmpno = espEmpno;
	}

	/**
	 * 发放时员工所在部门
	 */
	public Department getEspDept() {
		return espDept;
	}

	public void setEspDept(Department espDept) {
		this.espDept = espDept;
	}

	/**
	 * 所用的薪资帐套版本
	 */
	public Empsalaryacctversion getEspEsavId() {
		return espEsavId;
	}

	public void setEspEsavId(Empsalaryacctversion espEsavId) {
		this.espEsavId = espEsavId;
	}

	/**
	 * 员工薪资配置
	 */
	public Empsalaryconfig getEspEmpconfig() {
		return espEmpconfig;
	}

	public void setEspEmpconfig(Empsalaryconfig espEmpconfig) {
		this.espEmpconfig = espEmpconfig;
	}

	/**
	 * 发放年月，格式 yyyyMM
	 */
	public String getEspYearmonth() {
		return espYearmonth;
	}

	public void setEspYearmonth(String espYearmonth) {
		this.espYearmonth = espYearmonth;
	}

	/**
	 * 开户银行，格式"银行,省份,城市"
	 */
	public String getEspBankName() {
		return espBankName;
	}

	public void setEspBankName(String espBankName) {
		this.espBankName = espBankName;
	}

	/**
	 * 银行帐号
	 */
	public String getEspBankAccountNo() {
		return espBankAccountNo;
	}

	public void setEspBankAccountNo(String espBankAccountNo) {
		this.espBankAccountNo = espBankAccountNo;
	}

	/**
	 * 成本中心
	 */
	public String getEspCostCenter() {
		return espCostCenter;
	}

	public void setEspCostCenter(String espCostCenter) {
		this.espCostCenter = espCostCenter;
	}

	/**
	 * 备注；分摊报表从中读取"项目:百分比"，逗号分隔
	 */
	public String getEspComment() {
		return espComment;
	}

	public void setEspComment(String espComment) {
		this.espComment = espComment;
	}

	/**
	 * The column accessors pass the BigDecimal reference straight through. BigDecimal is
	 * immutable, so sharing it between rows cannot change either row's amount.
	 */
	public BigDecimal getEspColumn1() {
		return espColumn1;
	}

	public void setEspColumn1(BigDecimal espColumn1) {
		this.espColumn1 = espColumn1;
	}

	public BigDecimal getEspColumn2() {
		return espColumn2;
	}

	public void setEspColumn2(BigDecimal espColumn2) {
		this.espColumn2 = espColumn2;
	}

	public BigDecimal getEspColumn3() {
		return espColumn3;
	}

	public void setEspColumn3(BigDecimal espColumn3) {
		this.espColumn3 = espColumn3;
	}

	public BigDecimal getEspColumn4() {
		return espColumn4;
	}

	public void setEspColumn4(BigDecimal espColumn4) {
		this.espColumn4 = espColumn4;
	}

	public BigDecimal getEspColumn5() {
		return espColumn5;
	}

	public void setEspColumn5(BigDecimal espColumn5) {
		this.espColumn5 = espColumn5;
	}

	public BigDecimal getEspColumn6() {
		return espColumn6;
	}

	public void setEspColumn6(BigDecimal espColumn6) {
		this.espColumn6 = espColumn6;
	}

	public BigDecimal getEspColumn7() {
		return espColumn7;
	}

	public void setEspColumn7(BigDecimal espColumn7) {
		this.espColumn7 = espColumn7;
	}

	public BigDecimal getEspColumn8() {
		return espColumn8;
	}

	public void setEspColumn8(BigDecimal espColumn8) {
		this.espColumn8 = espColumn8;
	}

	public BigDecimal getEspColumn9() {
		return espColumn9;
	}

	public void setEspColumn9(BigDecimal espColumn9) {
		this.espColumn9 = espColumn9;
	}

	public BigDecimal getEspColumn10() {
		return espColumn10;
	}

	public void setEspColumn10(BigDecimal espColumn10) {
		this.espColumn10 = espColumn10;
	}

	public BigDecimal getEspColumn11() {
		return espColumn11;
	}

	public void setEspColumn11(BigDecimal espColumn11) {
		this.espColumn11 = espColumn11;
	}

	public BigDecimal getEspColumn12() {
		return espColumn12;
	}

	public void setEspColumn12(BigDecimal espColumn12) {
		this.espColumn12 = espColumn12;
	}

	public BigDecimal getEspColumn13() {
		return espColumn13;
	}

	public void setEspColumn13(BigDecimal espColumn13) {
		this.espColumn13 = espColumn13;
	}

	public BigDecimal getEspColumn14() {
		return espColumn14;
	}

	public void setEspColumn14(BigDecimal espColumn14) {
		this.espColumn14 = espColumn14;
	}

	public BigDecimal getEspColumn15() {
		return espColumn15;
	}

	public void setEspColumn15(BigDecimal espColumn15) {
		this.espColumn15 = espColumn15;
	}

	public BigDecimal getEspColumn16() {
		return espColumn16;
	}

	public void setEspColumn16(BigDecimal espColumn16) {
		this.espColumn16 = espColumn16;
	}

	public BigDecimal getEspColumn17() {
		return espColumn17;
	}

	public void setEspColumn17(BigDecimal espColumn17) {
		this.espColumn17 = espColumn17;
	}

	public BigDecimal getEspColumn18() {
		return espColumn18;
	}

	public void setEspColumn18(BigDecimal espColumn18) {
		this.espColumn18 = espColumn18;
	}

	public BigDecimal getEspColumn19() {
		return espColumn19;
	}

	public void setEspColumn19(BigDecimal espColumn19) {
		this.espColumn19 = espColumn19;
	}

	public BigDecimal getEspColumn20() {
		return espColumn20;
	}

	public void setEspColumn20(BigDecimal espColumn20) {
		this.espColumn20 = espColumn20;
	}

	public BigDecimal getEspColumn21() {
		return espColumn21;
	}

	public void setEspColumn21(BigDecimal espColumn21) {
		this.espColumn21 = espColumn21;
	}

	public BigDecimal getEspColumn22() {
		return espColumn22;
	}

	public void setEspColumn22(BigDecimal espColumn22) {
		this.espColumn22 = espColumn22;
	}

	public BigDecimal getEspColumn23() {
		return espColumn23;
	}

	public void setEspColumn23(BigDecimal espColumn23) {
		this.espColumn23 = espColumn23;
	}

	public BigDecimal getEspColumn24() {
		return espColumn24;
	}

	public void setEspColumn24(BigDecimal espColumn24) {
		this.espColumn24 = espColumn24;
	}

	public BigDecimal getEspColumn25() {
		return espColumn25;
	}

	public void setEspColumn25(BigDecimal espColumn25) {
		this.espColumn25 = espColumn25;
	}

	public BigDecimal getEspColumn26() {
		return espColumn26;
	}

	public void setEspColumn26(BigDecimal espColumn26) {
		this.espColumn26 = espColumn26;
	}

	public BigDecimal getEspColumn27() {
		return espColumn27;
	}

	public void setEspColumn27(BigDecimal espColumn27) {
		this.espColumn27 = espColumn27;
	}

	public BigDecimal getEspColumn28() {
		return espColumn28;
	}

	public void setEspColumn28(BigDecimal espColumn28) {
		this.espColumn28 = espColumn28;
	}

	public BigDecimal getEspColumn29() {
		return espColumn29;
	}

	public void setEspColumn29(BigDecimal espColumn29) {
		this.espColumn29 = espColumn29;
	}

	public BigDecimal getEspColumn30() {
		return espColumn30;
	}

	public void setEspColumn30(BigDecimal espColumn30) {
		this.espColumn30 = espColumn30;
	}

	public BigDecimal getEspColumn31() {
		return espColumn31;
	}

	public void setEspColumn31(BigDecimal espColumn31) {
		this.espColumn31 = espColumn31;
	}

	public BigDecimal getEspColumn32() {
		return espColumn32;
	}

	public void setEspColumn32(BigDecimal espColumn32) {
		this.espColumn32 = espColumn32;
	}

	public BigDecimal getEspColumn33() {
		return espColumn33;
	}

	public void setEspColumn33(BigDecimal espColumn33) {
		this.espColumn33 = espColumn33;
	}

	public BigDecimal getEspColumn34() {
		return espColumn34;
	}

	public void setEspColumn34(BigDecimal espColumn34) {
		this.espColumn34 = espColumn34;
	}

	public BigDecimal getEspColumn35() {
		return espColumn35;
	}

	public void setEspColumn35(BigDecimal espColumn35) {
		this.espColumn35 = espColumn35;
	}

	public BigDecimal getEspColumn36() {
		return espColumn36;
	}

	public void setEspColumn36(BigDecimal espColumn36) {
		this.espColumn36 = espColumn36;
	}

	public BigDecimal getEspColumn37() {
		return espColumn37;
	}

	public void setEspColumn37(BigDecimal espColumn37) {
		this.espColumn37 = espColumn37;
	}

	public BigDecimal getEspColumn38() {
		return espColumn38;
	}

	public void setEspColumn38(BigDecimal espColumn38) {
		this.espColumn38 = espColumn38;
	}

	public BigDecimal getEspColumn39() {
		return espColumn39;
	}

	public void setEspColumn39(BigDecimal espColumn39) {
		this.espColumn39 = espColumn39;
	}

	public BigDecimal getEspColumn40() {
		return espColumn40;
	}

	public void setEspColumn40(BigDecimal espColumn40) {
		this.espColumn40 = espColumn40;
	}

	public BigDecimal getEspColumn41() {
		return espColumn41;
	}

	public void setEspColumn41(BigDecimal espColumn41) {
		this.espColumn41 = espColumn41;
	}

	public BigDecimal getEspColumn42() {
		return espColumn42;
	}

	public void setEspColumn42(BigDecimal espColumn42) {
		this.espColumn42 = espColumn42;
	}

	public BigDecimal getEspColumn43() {
		return espColumn43;
	}

	public void setEspColumn43(BigDecimal espColumn43) {
		this.espColumn43 = espColumn43;
	}

	public BigDecimal getEspColumn44() {
		return espColumn44;
	}

	public void setEspColumn44(BigDecimal espColumn44) {
		this.espColumn44 = espColumn44;
	}

	public BigDecimal getEspColumn45() {
		return espColumn45;
	}

	public void setEspColumn45(BigDecimal espColumn45) {
		this.espColumn45 = espColumn45;
	}

	public BigDecimal getEspColumn46() {
		return espColumn46;
	}

	public void setEspColumn46(BigDecimal espColumn46) {
		this.espColumn46 = espColumn46;
	}

	public BigDecimal getEspColumn47() {
		return espColumn47;
	}

	public void setEspColumn47(BigDecimal espColumn47) {
		this.espColumn47 = espColumn47;
	}

	public BigDecimal getEspColumn48() {
		return espColumn48;
	}

	public void setEspColumn48(BigDecimal espColumn48) {
		this.espColumn48 = espColumn48;
	}

	/**
	 * Equal when both objects have an id and the ids match; the getters are used so that
	 * Hibernate proxies compare correctly.
	 */
	@Override
	public boolean equals(Object obj) {
		// The same instance is always equal to itself, even when its id is still null.
		if (this == obj)
			return true;
		// This uses instanceof rather than a class comparison, so subclasses of Empsalarypay
		// compare by id. A null argument fails this test and gives false.
		if (!(obj instanceof Empsalarypay))
			return false;
		Empsalarypay other = (Empsalarypay) obj;
		// Rows without an id are never equal to one another, even if every other field matches,
		// because only the identity check above can match them.
		if (null == this.getId() || null == other.getId())
			return false;
		return this.getId().equals(other.getId());
	}

	@Override
	public int hashCode() {
		// A stored hash means the id has not changed since it was computed, so it is returned at
		// once.
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the inherited hashCode is returned and nothing is cached. Once an id is
			// assigned the hash changes, so a row kept in a hash-based set or map while its id is
			// set may no longer be found there.
			if (null == this.getId())
				return super.hashCode();
			// The hashed string is the class name, a colon, and the id's own hash number. For
			// example, id "a" has hash 97, so the string hashed is
			// "com.hr.compensation.domain.Empsalarypay:97".
			String hashStr = Empsalarypay.class.getName() + ":" + this.getId().hashCode();
			this.hashCode = hashStr.hashCode();
		}
		// The value stays cached until setId clears it.
		return this.hashCode;
	}
}
