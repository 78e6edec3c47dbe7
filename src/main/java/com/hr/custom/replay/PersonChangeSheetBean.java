/*
 * Plain holder pairing one sheet name with its change records.
 */
package com.hr.custom.replay;

import java.util.ArrayList;
import java.util.List;

/**
 * 人事变动信息表的一个 sheet 页：页名（分公司名称）和该页的变动记录。
 */
public class PersonChangeSheetBean {

	private String sheetName;

	/**
	 * Created empty and never replaced; callers add records to the list getPerList returns.
	 */
	private List<PersonChangeBean> perList = new ArrayList<PersonChangeBean>();

	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	public List<PersonChangeBean> getPerList() {
		return perList;
	}
}
