/*
 * Holds a client's identity, status and service period as plain fields with accessors. Both
 * constructors run initialize, so a subclass can set defaults there.
 */
package com.hr.security.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * Base class for the Client domain object: the company that uses the system.
 */
public abstract class BaseClient extends BaseDomain implements Serializable {

	/**
	 * These are the Hibernate property names, used when building criteria, such as a restriction
	 * on id.
	 */
	public static String REF = "Client";
	public static String PROP_ID = "id";
	public static String PROP_CLIENT_NAME = "clientName";
	public static String PROP_CLIENT_STATUS = "clientStatus";
	public static String PROP_CLIENT_ACTIVATE_TIME = "clientActivateTime";
	public static String PROP_CLIENT_SERVICE_MONTHS = "clientServiceMonths";

	// constructors
	public BaseClient() {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseClient(String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Empty hook called at the end of both constructors; in the key constructor it runs after the
	 * id is set.
	 */
	protected void initialize() {
	}

	/** 客户编号 */
	private String id;
	private String clientName;
	/** 1 试用，8 收费 */
	private Integer clientStatus;
	private Date clientActivateTime;
	/** 服务到期年月，如 202612 */
	private Integer clientServiceMonths;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public Integer getClientStatus() {
		return clientStatus;
	}

	public void setClientStatus(Integer clientStatus) {
		this.clientStatus = clientStatus;
	}

	public Date getClientActivateTime() {
		return clientActivateTime;
	}

	public void setClientActivateTime(Date clientActivateTime) {
		this.clientActivateTime = clientActivateTime;
	}

	/**
	 * The year and month are kept as one number, for example 202612, so comparing two such numbers
	 * orders them by month.
	 */
	public Integer getClientServiceMonths() {
		return clientServiceMonths;
	}

	public void setClientServiceMonths(Integer clientServiceMonths) {
		this.clientServiceMonths = clientServiceMonths;
	}
}
