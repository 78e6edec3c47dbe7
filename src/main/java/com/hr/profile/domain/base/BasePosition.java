package com.hr.profile.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;

/**
 * Base class of Position (职位): one seat of a position base, held by at most one employee.
 */
public abstract class BasePosition extends BaseDomain implements Serializable {

	public static String REF = "Position";
	/**
	 * These must match the field names below, because they are used as property names in criteria.
	 */
	public static String PROP_ID = "id";
	public static String PROP_POSITION_EMP_NO = "positionEmpNo";
	public static String PROP_POSITION_PB_ID = "positionPbId";

	// constructors
	public BasePosition() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BasePosition(String id) {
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
	private Integer positionTakeNum;
	/**
	 * Boxed Integers, so they may be null when unset.
	 */
	private Integer positionFullTime;

	// many to one
	private Employee positionEmpNo;
	private PositionBase positionPbId;
	/**
	 * A reference to another Position. Following the parent chain has no cycle check here.
	 */
	private Position positionParentId;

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
		// The cached hash is recomputed from the new id on the next call.
		this.hashCode = Integer.MIN_VALUE;
	}

	/**
	 * 占用编制数
	 */
	public Integer getPositionTakeNum() {
		return positionTakeNum;
	}

	public void setPositionTakeNum(Integer positionTakeNum) {
		this.positionTakeNum = positionTakeNum;
	}

	/**
	 * 全职 1 / 兼职 0
	 */
	public Integer getPositionFullTime() {
		return positionFullTime;
	}

	public void setPositionFullTime(Integer positionFullTime) {
		this.positionFullTime = positionFullTime;
	}

	/**
	 * 任职员工
	 */
	public Employee getPositionEmpNo() {
		return positionEmpNo;
	}

	public void setPositionEmpNo(Employee positionEmpNo) {
		this.positionEmpNo = positionEmpNo;
	}

	/**
	 * 岗位
	 */
	public PositionBase getPositionPbId() {
		return positionPbId;
	}

	public void setPositionPbId(PositionBase positionPbId) {
		this.positionPbId = positionPbId;
	}

	/**
	 * 上级职位
	 */
	public Position getPositionParentId() {
		return positionParentId;
	}

	public void setPositionParentId(Position positionParentId) {
		this.positionParentId = positionParentId;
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
		// instanceof lets a proxy subclass of Position compare equal by id.
		if (!(obj instanceof Position))
			return false;
		else {
			Position other = (Position) obj;
			// Two unsaved positions, which have no id, never compare equal.
			if (null == this.getId() || null == other.getId())
				return false;
			else
				return (this.getId().equals(other.getId()));
		}
	}

	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// While the id is null, the identity hash is returned uncached. It will differ once
			// the position gets an id.
			if (null == this.getId())
				return super.hashCode();
			else {
				// For example, id "1" hashes "com.hr.profile.domain.Position:49".
				String hashStr = Position.class.getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		// Integer.MIN_VALUE also marks "not computed". A hash that happens to equal it is
		// recomputed on every call, with the same result.
		return this.hashCode;
	}

	@Override
	public String toString() {
		return super.toString();
	}

}
