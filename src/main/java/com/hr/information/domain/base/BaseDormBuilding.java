/*
 * Holds one dormitory building as plain properties: a string id, name, address and description,
 * plus an int floor count and sort order. The full constructor passes each value through its
 * setter, then calls the empty initialize() hook that subclasses may override.
 */
package com.hr.information.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

public class BaseDormBuilding extends BaseDomain implements Serializable {
	/**
	 * 宿舍楼实体
	 */
	private static final long serialVersionUID = 0L;

	/**
	 * Each PROP_ string spells the property behind a getter/setter pair, e.g. "DBSortId" for
	 * getDBSortId().
	 */
	public static String REF = "DormBuilding";
	public static String PROP_ID = "id";
	public static String PROP_DB_NAME = "DBname";
	public static String PROP_DB_DESC = "DBdesc";
	public static String PROP_DB_FLOOR_NOS = "DBfloorNos";
	public static String PROP_DB_ADDRESS = "DBaddress";
	public static String PROP_DB_SORT_ID = "DBSortId";

	public BaseDormBuilding() {
	}

	/**
	 * The Integer floor count and sort id unbox into int setters, so passing null for either
	 * throws NullPointerException.
	 */
	public BaseDormBuilding(String id, String DBname, String DBaddress,
			String DBdesc, Integer DBfloorNos, Integer DBSortId) {
		setId(id);
		setDBname(DBname);
		setDBaddress(DBaddress);
		setDBdesc(DBdesc);
		setDBfloorNos(DBfloorNos);
		setDBSortId(DBSortId);
		initialize();
	}

	protected void initialize() {
	}

	private String id;
	private String DBname;
	private String DBaddress;
	private String DBdesc;
	/**
	 * Unset int fields read as 0, not null.
	 */
	private int DBfloorNos;
	private int DBSortId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDBname() {
		return DBname;
	}

	public void setDBname(String bname) {
		DBname = bname;
	}

	public String getDBaddress() {
		return DBaddress;
	}

	public void setDBaddress(String dbaddress) {
		DBaddress = dbaddress;
	}

	public String getDBdesc() {
		return DBdesc;
	}

	public void setDBdesc(String dbesc) {
		DBdesc = dbesc;
	}

	public int getDBfloorNos() {
		return DBfloorNos;
	}

	public void setDBfloorNos(int dbfloorNos) {
		DBfloorNos = dbfloorNos;
	}

	public int getDBSortId() {
		return DBSortId;
	}

	public void setDBSortId(int sortId) {
		DBSortId = sortId;
	}
}
