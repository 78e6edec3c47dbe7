/*
 * Pairs an integer section value with a description string as a plain mutable property holder with
 * no logic.
 */
package com.hr.examin.action.beans;

public class SectionDay {
	private int sectionValue;
	private String sectionDesc;
	
	public int getSectionValue() {
		return sectionValue;
	}
	public void setSectionValue(int sectionValue) {
		this.sectionValue = sectionValue;
	}
	public String getSectionDesc() {
		return sectionDesc;
	}
	public void setSectionDesc(String sectionDesc) {
		this.sectionDesc = sectionDesc;
	}
	
	

}
