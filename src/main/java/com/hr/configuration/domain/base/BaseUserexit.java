package com.hr.configuration.domain.base;

import java.io.Serializable;

/**
 * Base data object for a user exit entry.
 */

public abstract class BaseUserexit extends com.hr.base.BaseDomain implements Serializable {

	public static String REF = "Userexit";
	public static String PROP_USEREXIT_CLASS = "userexitClass";
	public static String PROP_USEREXIT_PARAM = "userexitParam";
	public static String PROP_USEREXIT_ENABLE = "userexitEnable";
	public static String PROP_ID = "id";


	// constructors
	public BaseUserexit () {
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseUserexit (String id) {
		this.setId(id);
		initialize();
	}

	/**
	 * Constructor for required fields
	 */
	public BaseUserexit (
		String id,
		String userexitClass,
		Integer userexitEnable) {

		this.setId(id);
		this.setUserexitClass(userexitClass);
		this.setUserexitEnable(userexitEnable);
		initialize();
	}

	protected void initialize () {}



	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String id;

	// fields
	private String userexitClass;
	private String userexitParam;
	private Integer userexitEnable;


	// property accessors
	public String getId() {
		return this.id;
	}

	/**
	 * Set the unique identifier of this object
	 * @param id the new ID
	 */
	public void setId(String id) {
		this.id = id;
		// Clears the cached hash so that it is recomputed from the new id.
		this.hashCode = Integer.MIN_VALUE;
	}

	public String getUserexitClass () {
		return userexitClass;
	}

	/**
	 * Set the user exit class
	 * @param userexitClass the user exit class
	 */
	public void setUserexitClass (String userexitClass) {
		this.userexitClass = userexitClass;
	}



	public String getUserexitParam () {
		return userexitParam;
	}

	/**
	 * Set the user exit parameter
	 * @param userexitParam the user exit parameter
	 */
	public void setUserexitParam (String userexitParam) {
		this.userexitParam = userexitParam;
	}



	public Integer getUserexitEnable () {
		return userexitEnable;
	}

	/**
	 * Set the user exit enable flag
	 * @param userexitEnable the enable flag
	 */
	public void setUserexitEnable (Integer userexitEnable) {
		this.userexitEnable = userexitEnable;
	}

	public boolean equals (Object obj) {
		if (null == obj) return false;
		// Equality is by id alone. The other object must be a Userexit, and both ids must be
		// non-null.
		if (!(obj instanceof com.hr.configuration.domain.Userexit)) return false;
		else {
			com.hr.configuration.domain.Userexit userexit = (com.hr.configuration.domain.Userexit) obj;
			if (null == this.getId() || null == userexit.getId()) return false;
			else return (this.getId().equals(userexit.getId()));
		}
	}

	public int hashCode () {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no id yet, the identity hash is used and not cached. This keeps unsaved
			// instances distinct.
			if (null == this.getId()) return super.hashCode();
			else {
				// Includes the runtime class name, so subclasses with the same id hash
				// differently.
				String hashStr = this.getClass().getName() + ":" + this.getId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}


	public String toString () {
		return super.toString();
	}


}
