/*
 * Adds string fields to BaseTrInstructor, which are read and written only through plain accessors.
 * They hold attribute values for category, gender and the TroId attribute, an employee id, a birth
 * date kept as text, and a note. The constructors pass only the id, or the id and name, to the
 * base class, so every added field starts null.
 */
package com.hr.training.domain;

import com.hr.training.domain.base.BaseTrInstructor;

/**TrInstructor对象*/
public class TrInstructor extends BaseTrInstructor {
	private static final long serialVersionUID = 1L;
	
	private String trinsCatAttrValue;
	
	/**
	 * For the TroId attribute both an id and a value are kept, while category and gender keep only
	 * a value.
	 */
	private String trinsTroIdAttrId;
	private String trinsTroIdAttrValue;
	private String trinsGenderAttrValue;
	private String empId;
	/**
	 * The birth date is stored as a String, so nothing here parses it or checks its format.
	 */
	private String trinsBirthDateAttr;//生日
	private String info;//备注
	/**constructor*/
	public TrInstructor() {
		// Each constructor only delegates to the base class and leaves the added fields null.
		super();
	}
	
	/**constructor*/
	public TrInstructor(String trinsId) {
		super(trinsId);
	}

	/**constructor*/
	public TrInstructor(String trinsId, String trinsName) {
		super(trinsId,trinsName);
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getEmpId() {
		return empId;
	}
/**
 * 员工id 
 * @param empId
 */
	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public String getTrinsCatAttrValue() {
		return trinsCatAttrValue;
	}

	public void setTrinsCatAttrValue(String trinsCatAttrValue) {
		this.trinsCatAttrValue = trinsCatAttrValue;
	}

	public String getTrinsTroIdAttrId() {
		return trinsTroIdAttrId;
	}

	public void setTrinsTroIdAttrId(String trinsTroIdAttrId) {
		this.trinsTroIdAttrId = trinsTroIdAttrId;
	}

	public String getTrinsTroIdAttrValue() {
		return trinsTroIdAttrValue;
	}

	public void setTrinsTroIdAttrValue(String trinsTroIdAttrValue) {
		this.trinsTroIdAttrValue = trinsTroIdAttrValue;
	}

	public String getTrinsGenderAttrValue() {
		return trinsGenderAttrValue;
	}

	public void setTrinsGenderAttrValue(String trinsGenderAttrValue) {
		this.trinsGenderAttrValue = trinsGenderAttrValue;
	}

	public String getTrinsBirthDateAttr() {
		return trinsBirthDateAttr;
	}

	public void setTrinsBirthDateAttr(String trinsBirthDateAttr) {
		this.trinsBirthDateAttr = trinsBirthDateAttr;
	}

}
