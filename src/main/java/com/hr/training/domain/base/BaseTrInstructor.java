/*
 * Abstract record for a training instructor. It holds the instructor's key, name, personal and
 * contact details, sort order and category, plus references to an Employee and a TrOrg. Each
 * constructor sets the key, and optionally the name, before it calls the overridable initialize
 * hook. Identity rests only on trinsId: equals compares the ids of TrInstructor objects, and
 * hashCode is derived from the id and cached until setTrinsId clears it.
 */
package com.hr.training.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.training.domain.TrOrg;

import java.io.Serializable;
import java.util.Date;

/**
 * This is an object that contains data related to a training instructor.
 */

public abstract class BaseTrInstructor extends BaseDomain  implements Serializable{

	public static String REF = "TrInstructor";
	/**
	 * Property-name strings. Each value equals the name of the field it refers to below.
	 */
	public static String PROP_TRINS_ID = "trinsId";
	public static String PROP_TRINS_NAME="trinsName";
	public static String PROP_TRINS_DESC = "trinsDesc";
	public static String PROP_TRINS_EMPID = "trinsEmpId";
	public static String PROP_TRINS_TRO_ID = "trinsTroId";

	public static String PROP_TRINS_HOME_PHONE = "trinsHomePhone";
	public static String PROP_TRINS_IDENTIFICATION_NO = "trinsIdentificationNo";
	public static String PROP_TRINS_CURR_ADDR = "trinsCurrAddr";
	public static String PROP_TRINS_CURR_ZIP = "trinsCurrZip";
	public static String PROP_TRINS_EMAIL = "trinsEmail";
	public static String PROP_TRINS_COMMENTS = "trinsComments";	
	public static String PROP_TRINS_SORT_ID = "trinsSortId";
	public static String PROP_TRINS_CAT = "trinsCat";
	public static String PROP_TRINS_Gender = "trinsGender";
	public static String PROP_BIRTHDATE_Gender = "trinsBirthDate";

	// constructors
	public BaseTrInstructor () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseTrInstructor (String trinsId) {
		this.setTrinsId(trinsId);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseTrInstructor (
		String trinsId,
		String troName) {

		this.setTrinsId(trinsId);
		// The second argument, though named troName, becomes the instructor name.
		this.setTrinsName(troName);
		initialize();
	}

	/**
	 * Empty hook called last in every constructor, after the key and name have been set, so a
	 * subclass override can see them.
	 */
	protected void initialize () {}



	// cached hash code, reset whenever the id changes
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String trinsId;

	// fields
	private Integer trinsSortId;
	private String trinsDesc;
	/**
	 * Holds an Employee object reference, not a key string.
	 */
	private Employee trinsEmpId;
	/**
	 * Holds a TrOrg object reference, not a key string.
	 */
	private TrOrg trinsTroId;
	private String trinsName;
	private Integer trinsGender;
	private Date trinsBirthDate;
	private String trinsIdentificationNo;
	private String trinsHomePhone;
	private String trinsCurrAddr;
	private String trinsCurrZip;
	private String trinsEmail;
	private String trinsComments;
	private Integer trinsCat;


	/**
	 * Return the unique identifier of this class
	 */
	public String getTrinsId () {
		return trinsId;
	}

	/**
	 * Set the unique identifier of this class
	 * @param trinsId the new ID
	 */
	public void setTrinsId (String trinsId) {
		this.trinsId = trinsId;
		// Puts the cached hash back to its sentinel so hashCode recomputes it from the new id.
		// Without this reset, the hash of the old id would stay in place.
		this.hashCode = Integer.MIN_VALUE;
	}



	public String getTrinsDesc () {
		return trinsDesc;
	}

	public void setTrinsDesc (String trinsDesc) {
		this.trinsDesc = trinsDesc;
	}



	public Employee getTrinsEmpId () {
		return trinsEmpId;
	}

	public void setTrinsEmpId (Employee trinsEmpId) {
		this.trinsEmpId = trinsEmpId;
	}



	public TrOrg getTrinsTroId () {
		return trinsTroId;
	}

	public void setTrinsTroId (TrOrg trinsTroId) {
		this.trinsTroId = trinsTroId;
	}



	public String getTrinsName () {
		return trinsName;
	}

	public void setTrinsName (String trinsName) {
		this.trinsName = trinsName;
	}

	public Integer getTrinsGender () {
		return trinsGender;
	}

	public void setTrinsGender (Integer trinsGender) {
		this.trinsGender = trinsGender;
	}

	public Date getTrinsBirthDate () {
		return trinsBirthDate;
	}

	public void setTrinsBirthDate (Date trinsBirthDate) {
		this.trinsBirthDate = trinsBirthDate;
	}

	public String getTrinsIdentificationNo() {
		return trinsIdentificationNo;
	}

	public void setTrinsIdentificationNo(String trinsIdentificationNo) {
		this.trinsIdentificationNo = trinsIdentificationNo;
	}

	public String getTrinsHomePhone() {
		return trinsHomePhone;
	}

	public void setTrinsHomePhone(String trinsHomePhone) {
		this.trinsHomePhone = trinsHomePhone;
	}

	public String getTrinsCurrAddr() {
		return trinsCurrAddr;
	}

	public void setTrinsCurrAddr(String trinsCurrAddr) {
		this.trinsCurrAddr = trinsCurrAddr;
	}

	public String getTrinsCurrZip() {
		return trinsCurrZip;
	}

	public void setTrinsCurrZip(String trinsCurrZip) {
		this.trinsCurrZip = trinsCurrZip;
	}

	public String getTrinsEmail() {
		return trinsEmail;
	}

	public void setTrinsEmail(String trinsEmail) {
		this.trinsEmail = trinsEmail;
	}

	public String getTrinsComments() {
		return trinsComments;
	}

	public void setTrinsComments(String trinsComments) {
		this.trinsComments = trinsComments;
	}

	public String toString () {
		return super.toString();
	}

	public Integer getTrinsSortId() {
		return trinsSortId;
	}

	public Integer getTrinsCat() {
		return trinsCat;
	}

	public void setTrinsCat(Integer trinsCat) {
		this.trinsCat = trinsCat;
	}

	public void setTrinsSortId(Integer trinsSortId) {
		this.trinsSortId = trinsSortId;
	}

	public boolean equals (Object obj) {
		if (null == obj) return false;
		// Any object that is not a TrInstructor, or a subclass of it, is unequal.
		if (!(obj instanceof com.hr.training.domain.TrInstructor)) return false;
		else {
			com.hr.training.domain.TrInstructor trins = (com.hr.training.domain.TrInstructor) obj;
			// An unset id on either side yields false, so instructors without a key never compare
			// equal.
			if (null == this.getTrinsId() || null == trins.getTrinsId()) return false;
			else return (this.getTrinsId().equals(trins.getTrinsId()));
		}
	}

	public int hashCode () {
		// MIN_VALUE marks the cache as empty.
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id, the inherited hash is returned and nothing is cached, so a real value is
			// computed once an id is set.
			if (null == this.getTrinsId()) return super.hashCode();
			else {
				// Example: id "A" has String hash 65, so the string hashed is the runtime class
				// name followed by ":65". Its hash is then stored for later calls.
				String hashStr = this.getClass().getName() + ":" + this.getTrinsId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


}
