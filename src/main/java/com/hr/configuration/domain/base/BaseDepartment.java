package com.hr.configuration.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class of Department (部门).
 */
public abstract class BaseDepartment extends BaseDomain implements Serializable {

	public static String REF = "Department";
	public static String PROP_ID = "id";
	/**
	 * Each constant must equal its field name; departmentParentId holds the parent Department
	 * object itself.
	 */
	public static String PROP_DEPARTMENT_PARENT_ID = "departmentParentId";
	public static String PROP_DEPARTMENT_SORT_ID = "departmentSortId";
	public static String PROP_DEPARTMENT_STATUS = "departmentStatus";

	// constructors
	public BaseDepartment() {
		// initialize() runs from this constructor, so a subclass override runs before the
		// subclass's own field initializers.
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseDepartment(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseDepartment(String id, String departmentName, Integer departmentStatus) {
		// Required fields are assigned before initialize(), so the hook can read or overwrite
		// them.
		this.setId(id);
		this.setDepartmentName(departmentName);
		this.setDepartmentStatus(departmentStatus);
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
	private String departmentName;
	private String departmentDesc;
	private Integer departmentCate;
	private Integer departmentStatus;
	private Integer departmentSortId;
	private Date departmentCreateDate;

	// many to one
	private Department departmentParentId;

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
		// Clearing the cache keeps hashCode() in line with the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 部门名称
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * 部门描述
	 */
	public String getDepartmentDesc() {
		return departmentDesc;
	}

	public void setDepartmentDesc(String departmentDesc) {
		this.departmentDesc = departmentDesc;
	}

	/**
	 * 部门类别 (2 的部门列出其员工)
	 */
	public Integer getDepartmentCate() {
		return departmentCate;
	}

	public void setDepartmentCate(Integer departmentCate) {
		this.departmentCate = departmentCate;
	}

	/**
	 * 状态: 1 启用, 0 停用
	 */
	public Integer getDepartmentStatus() {
		return departmentStatus;
	}

	public void setDepartmentStatus(Integer departmentStatus) {
		this.departmentStatus = departmentStatus;
	}

	/**
	 * 排序号
	 */
	public Integer getDepartmentSortId() {
		return departmentSortId;
	}

	public void setDepartmentSortId(Integer departmentSortId) {
		this.departmentSortId = departmentSortId;
	}

	/**
	 * 创建日期
	 */
	public Date getDepartmentCreateDate() {
		return departmentCreateDate;
	}

	public void setDepartmentCreateDate(Date departmentCreateDate) {
		this.departmentCreateDate = departmentCreateDate;
	}

	/**
	 * 上级部门
	 */
	public Department getDepartmentParentId() {
		return departmentParentId;
	}

	public void setDepartmentParentId(Department departmentParentId) {
		this.departmentParentId = departmentParentId;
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
		if (!(obj instanceof Department))
			return false;
		else {
			Department other = (Department) obj;
			// Instances without ids are equal only to themselves.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// Without an id, the inherited hash is returned and nothing is cached. The value
			// therefore changes once an id is assigned, and an instance put in a hash set before
			// that may not be found there afterwards.
			if (null == this.getId())
				return super.hashCode();
			else {
				String hashStr = Department.class.getName() + ":" + this.getId().hashCode();
				// If this result happens to be Integer.MIN_VALUE, it is recomputed on every call,
				// which still yields the same value.
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
