/*
 * Holds one criterion's number and name; the number alone decides equality and the text form.
 */
package com.hr.report.action.performance;

public class CritBean {
	private String critNo;//指标编号
	private String critName;//指标名称
	
	public CritBean(){}
	public CritBean(String critNo){
		this.critNo = critNo;
	}
	
	public String getCritNo() {
		return critNo;
	}
	public void setCritNo(String critNo) {
		this.critNo = critNo;
	}
	public String getCritName() {
		return critName;
	}
	public void setCritName(String critName) {
		this.critName = critName;
	}
	
	/**
	 * Beans are equal when their numbers match ignoring case, so "K01" equals "k01". A
	 * non-CritBean or null argument gives false, and this bean's own number must not be null.
	 */
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof CritBean))
			return false;
		
		CritBean tempC = (CritBean)obj;
		if(critNo.equalsIgnoreCase(tempC.getCritNo()))
			return true;
		else
			return false;
	}
	
	@Override
	public String toString() {
		return critNo;
	}
}
