/*
 * Represents a stored hook record keyed by a function name, naming a handler class and an enable
 * flag through BaseUserexit. On top of that it carries untyped input and output objects and a
 * BaseAction reference, none of which this class reads or checks.
 */
package com.hr.configuration.domain;

import com.hr.base.BaseAction;
import com.hr.configuration.domain.base.BaseUserexit;

/**
 * Userexit domain class.
 */
public class Userexit extends BaseUserexit {

    /**
     * default serial version id.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * Package-private, so same-package code can read or replace these three fields directly
	 * without the accessors.
	 */
	Object paramIn;

	Object paramOut;
	
	BaseAction thisClass;

	/**
     * Constructor for primary key and user exit class
     */
    public Userexit (java.lang.String userexitFunc,java.lang.String userexitClass) {
    	// Sets the class through the setter after the key-only super call, so the enable flag
    	// stays unset here, unlike the three-argument constructor.
    	super(userexitFunc);
    	this.setUserexitClass(userexitClass);
    }	

    /**
     * default constructor
     */
    public Userexit () {
    }

    /**
     * Constructor for primary key
     */
    public Userexit (java.lang.String userexitFunc) {
        super(userexitFunc);
    }

    /**
     * Constructor for required fields
     */
    public Userexit (
    		java.lang.String userexitFunc,
    		java.lang.String userexitClass,
    		java.lang.Integer userexitEnable) {

        super(
        		userexitFunc,
        		userexitClass,
        		userexitEnable);
    }

	public Object getParamIn() {
		return paramIn;
	}

	public void setParamIn(Object paramIn) {
		this.paramIn = paramIn;
	}

	public Object getParamOut() {
		return paramOut;
	}

	public void setParamOut(Object paramOut) {
		this.paramOut = paramOut;
	}

	public BaseAction getThisClass() {
		return thisClass;
	}

	public void setThisClass(BaseAction thisClass) {
		this.thisClass = thisClass;
	}

}
