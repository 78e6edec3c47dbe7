package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.JobTitle;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;

/**
 * Base class of PositionBase (岗位): a post of a department.
 */
public abstract class BasePositionBase extends BaseDomain implements Serializable {

	public static String REF = "PositionBase";
	/**
	 * The values must equal the field names, because they serve as property paths in criteria
	 * queries.
	 */
	public static String PROP_ID = "id";
	public static String PROP_PB_DEPT_ID = "pbDeptId";
	public static String PROP_PB_JOB_TITLE = "pbJobTitle";
	public static String PROP_PB_SUP_ID = "pbSupId";

	// constructors
	public BasePositionBase() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BasePositionBase(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook called last by every constructor; subclasses override it to set defaults.
	 */
	protected void initialize() {
	}

	/** Cached hash; Integer.MIN_VALUE until it is computed from the id. */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String pbName;
	private Integer pbInCharge;
	/**
	 * Boxed Integers, so null means unset, not zero.
	 */
	private Integer pbMaxEmployee;
	private Integer pbMaxExceed;
	private Integer pbSortId;
	private Integer pbStatus;

	// many to one
	private Department pbDeptId;
	private JobTitle pbJobTitle;
	/**
	 * Points to another PositionBase. Nothing here stops a post from being its own superior.
	 */
	private PositionBase pbSupId;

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
		// Drops the cached hash so it follows the new id. A post held in a hash set must not
		// change its id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 岗位名称
	 */
	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}

	/**
	 * 是否部门负责岗位: 1 是, 0 否
	 */
	public Integer getPbInCharge() {
		return pbInCharge;
	}

	public void setPbInCharge(Integer pbInCharge) {
		this.pbInCharge = pbInCharge;
	}

	/**
	 * 编制人数
	 */
	public Integer getPbMaxEmployee() {
		return pbMaxEmployee;
	}

	public void setPbMaxEmployee(Integer pbMaxEmployee) {
		this.pbMaxEmployee = pbMaxEmployee;
	}

	/**
	 * 允许超编数
	 */
	public Integer getPbMaxExceed() {
		return pbMaxExceed;
	}

	public void setPbMaxExceed(Integer pbMaxExceed) {
		this.pbMaxExceed = pbMaxExceed;
	}

	/**
	 * 排序号
	 */
	public Integer getPbSortId() {
		return pbSortId;
	}

	public void setPbSortId(Integer pbSortId) {
		this.pbSortId = pbSortId;
	}

	/**
	 * 状态: 1 启用, 0 停用
	 */
	public Integer getPbStatus() {
		return pbStatus;
	}

	public void setPbStatus(Integer pbStatus) {
		this.pbStatus = pbStatus;
	}

	/**
	 * 所属部门
	 */
	public Department getPbDeptId() {
		return pbDeptId;
	}

	public void setPbDeptId(Department pbDeptId) {
		this.pbDeptId = pbDeptId;
	}

	/**
	 * 职级
	 */
	public JobTitle getPbJobTitle() {
		return pbJobTitle;
	}

	public void setPbJobTitle(JobTitle pbJobTitle) {
		this.pbJobTitle = pbJobTitle;
	}

	/**
	 * 上级岗位
	 */
	public PositionBase getPbSupId() {
		return pbSupId;
	}

	public void setPbSupId(PositionBase pbSupId) {
		this.pbSupId = pbSupId;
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
		// Tests instanceof against the concrete class, so a proxy subclass of PositionBase still
		// matches by id.
		if (!(obj instanceof PositionBase))
			return false;
		else {
			PositionBase other = (PositionBase) obj;
			// An instance without an id equals only itself, so new, unsaved posts are all
			// distinct.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// The identity hash is returned and not cached, so it changes when the id is assigned.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For example, id "1" gives "com.hr.profile.domain.PositionBase:49", because
				// "1".hashCode() is 49.
				String hashStr = PositionBase.class.getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		// MIN_VALUE doubles as "not computed". If the real hash equals it, it is simply recomputed
		// each time.
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
