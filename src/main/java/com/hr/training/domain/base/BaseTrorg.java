/*
 * Abstract base for a record keyed by a string troId, holding a name, description, address,
 * contact, contact method and integer sort value, each with a plain getter and setter. Each
 * constructor assigns whichever of troId and troName it takes, then calls the overridable
 * initialize hook.
 */
package com.hr.training.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

public abstract class BaseTrorg  extends BaseDomain implements Serializable {

	/**
	 * Each PROP_ constant spells the name of one field below, so code can refer to these
	 * properties by string.
	 */
	public static String REF = "TrOrg";
	public static String PROP_TRO_ID = "troId";
	public static String PROP_TRO_NAME = "troName";
	public static String PROP_TRO_DESC = "troDesc";
	public static String PROP_TRO_ADDRESS = "troAddress";
	public static String PROP_TRO_CONTACT = "troContact";
	public static String PROP_TRO_CON_METHOD = "troConMethod";
	public static String PROP_TRO_SORT_ID = "troSortId";


	// constructors
	public BaseTrorg () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseTrorg (String troId) {
		this.setTroId(troId);
		// The key is set before initialize runs, so an override already sees it.
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseTrorg (
		String troId,
		String troName) {

		this.setTroId(troId);
		this.setTroName(troName);
		initialize();
	}

	/**
	 * Runs at the end of every constructor; subclass field initializers execute after it returns
	 * and overwrite anything it assigns to those fields.
	 */
	protected void initialize () {}



	// primary key
	private String troId;


	// fields
	private String troName;
	private String troDesc;
	private String troAddress;
	private String troContact;
	private String troConMethod;
	/**
	 * Boxed, so it stays null until set.
	 */
	private Integer troSortId;



	/**
	 * Return the unique identifier of this class
	 */
	public String getTroId () {
		return troId;
	}

	/**
	 * Set the unique identifier of this class
	 * @param troId the new ID
	 */
	public void setTroId (String troId) {
		this.troId = troId;
	}





	public String getTroName () {
		return troName;
	}

	public void setTroName (String troName) {
		this.troName = troName;
	}



	public String getTroDesc () {
		return troDesc;
	}

	public void setTroDesc (String troDesc) {
		this.troDesc = troDesc;
	}



	public String getTroAddress () {
		return troAddress;
	}

	public void setTroAddress (String troAddress) {
		this.troAddress = troAddress;
	}



	public String getTroContact () {
		return troContact;
	}

	public void setTroContact (String troContact) {
		this.troContact = troContact;
	}



	public String getTroConMethod () {
		return troConMethod;
	}

	public void setTroConMethod (String troConMethod) {
		this.troConMethod = troConMethod;
	}



	public Integer getTroSortId () {
		return troSortId;
	}

	public void setTroSortId (Integer troSortId) {
		this.troSortId = troSortId;
	}






	/**
	 * Delegates to BaseDomain, so none of these fields are added to the text.
	 */
	public String toString () {
		return super.toString();
	}
}
