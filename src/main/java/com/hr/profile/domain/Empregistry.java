/*
 * Extends the base registry record with four start/end date pairs, for register, qualify, examined
 * and change dates. Every constructor delegates to BaseEmpregistry and leaves the eight added
 * dates null, so only their setters assign them. The pairs are independent fields, and nothing
 * here checks that a start comes before its end.
 */
package com.hr.profile.domain;

import com.hr.profile.domain.base.BaseEmpregistry;

import java.util.Date;

/**
 * 
 * <code>Empregistry</code>
 * 
 */
public class Empregistry extends BaseEmpregistry{

	private Date eregRegisterStartDate;//注册日期开始
	private Date eregRegisterEndDate;//注册日期结束

	private Date eregQualifyStartDate;// 发证日期开始
	private Date eregQualifyEndDate;// 发证日期结束

	private Date eregExaminedStartDate;// 年审日期开始
	private Date eregExaminedEndDate;// 年审日期结束
	
	private Date eregChangeStartDate;// 变更日期开始
	private Date eregChangeEndDate;// 变更日期结束
	
	
	/* [CONSTRUCTOR MARKER BEGIN] */
	public Empregistry() {
		// Default constructor; the added date fields keep their null defaults.
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Empregistry(java.lang.String eregId) {
		// Sets only the id, through the base class.
		super(eregId);
	}

	/**
	 * Constructor for required fields
	 */
	public Empregistry(java.lang.String eregId, Employee eregEmp,
			java.lang.String eregSpeciality, java.lang.String eregQualifyNo,
			java.util.Date eregQualifyDate, java.lang.String eregRegisterNo,
			java.util.Date eregRegisterDate, java.lang.String eregChartNo,
			java.lang.String eregComments, java.lang.String eregAttachment,
			Employee eregCreateBy, java.util.Date eregCreateTime,
			Employee eregLastChangeBy,
			java.util.Date eregLastChangeTime) {

		// Forwards all fourteen required values unchanged and in the order received; none of the
		// added date pairs is among them.
		super(eregId, eregEmp, eregSpeciality, eregQualifyNo, eregQualifyDate,
				eregRegisterNo, eregRegisterDate, eregChartNo, eregComments,
				eregAttachment, eregCreateBy, eregCreateTime,
				eregLastChangeBy, eregLastChangeTime);
	}

	/**
	 * Each getter below returns its field's Date object itself rather than a copy, so changing the
	 * returned object changes this record.
	 */
	public Date getEregRegisterStartDate() {
		return eregRegisterStartDate;
	}

	/**
	 * Setters store the given reference as is; passing null clears the bound, and no start/end
	 * ordering is enforced.
	 */
	public void setEregRegisterStartDate(Date eregRegisterStartDate) {
		this.eregRegisterStartDate = eregRegisterStartDate;
	}

	public Date getEregRegisterEndDate() {
		return eregRegisterEndDate;
	}

	public void setEregRegisterEndDate(Date eregRegisterEndDate) {
		this.eregRegisterEndDate = eregRegisterEndDate;
	}

	public Date getEregQualifyStartDate() {
		return eregQualifyStartDate;
	}

	public void setEregQualifyStartDate(Date eregQualifyStartDate) {
		this.eregQualifyStartDate = eregQualifyStartDate;
	}

	public Date getEregQualifyEndDate() {
		return eregQualifyEndDate;
	}

	public void setEregQualifyEndDate(Date eregQualifyEndDate) {
		this.eregQualifyEndDate = eregQualifyEndDate;
	}

	public Date getEregExaminedStartDate() {
		return eregExaminedStartDate;
	}

	public void setEregExaminedStartDate(Date eregExaminedStartDate) {
		this.eregExaminedStartDate = eregExaminedStartDate;
	}

	public Date getEregExaminedEndDate() {
		return eregExaminedEndDate;
	}

	public void setEregExaminedEndDate(Date eregExaminedEndDate) {
		this.eregExaminedEndDate = eregExaminedEndDate;
	}

	public Date getEregChangeStartDate() {
		return eregChangeStartDate;
	}

	public void setEregChangeStartDate(Date eregChangeStartDate) {
		this.eregChangeStartDate = eregChangeStartDate;
	}

	public Date getEregChangeEndDate() {
		return eregChangeEndDate;
	}

	public void setEregChangeEndDate(Date eregChangeEndDate) {
		this.eregChangeEndDate = eregChangeEndDate;
	}

}
