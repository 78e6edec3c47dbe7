package com.hr.recruitment.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;

/**
 * This is an object that contains data related to a recruitment plan's interviewer.
 */

public class BaseRecruitplanInterviewer extends BaseDomain implements Serializable{

	/**
	 * Property-name constants for queries and criteria; PROP_REPI_RECP_ID maps to the field
	 * "replan" and PROP_REPI_INTERVIEWR_ID to "repiInterviewer", so renaming those fields means
	 * updating these strings.
	 */
	public static String REF = "recruitplanInterviewer";
	public static String PROP_REPI_ID = "repiId";
	public static String PROP_REPI_RECP_ID = "replan";
	public static String PROP_REPI_INTERVIEWR_ID = "repiInterviewer";
	public static String PROP_REPI_SORT_ID = "sortId";


	// constructors
	public BaseRecruitplanInterviewer () {			
		initialize();
	}

	/**
	 * Constructor for primary key
	 */
	public BaseRecruitplanInterviewer (String repiId) {
		// This constructor skips initialize(), unlike the no-argument one, so any setup a subclass
		// puts in initialize() will not run here.
		this.repiId = repiId;
	}

	

	/**
	 * Empty hook that only the no-argument constructor calls; subclasses may override it to set
	 * defaults.
	 */
	protected void initialize () {}


	// primary key
	private java.lang.String repiId;

	// fields 
        private java.lang.Integer sortId;

        // many to one
        private com.hr.recruitment.domain.Recruitplan replan;
        /**
         * The interviewer and plan start null until set; nothing here checks them.
         */
        private com.hr.profile.domain.Employee repiInterviewer;
	
	/**
	 * Return the unique identifier of this class
     */
	public java.lang.String getRepiId () {
		return repiId;
	}

	/**
	 * Set the unique identifier of this class
	 * @param repiId the new ID
	 */
	public void setRepiId (java.lang.String repiId) {
		this.repiId = repiId;
	}
	
	/**
	 * @return the sortId
	 */
	public java.lang.Integer getSortId() {
            return sortId;
        }
	/**
	 * @param sortId the sortId to set
	 */
	public void setSortId(java.lang.Integer sortId) {
            this.sortId = sortId;
        }

	/**
	 * @return the replan
	 */
	public com.hr.recruitment.domain.Recruitplan getReplan() {
            return replan;
        }
	

	/**
	 * @param replan the replan to set
	 */
	public void setReplan(com.hr.recruitment.domain.Recruitplan replan) {
            this.replan = replan;
        }
	
	/**
	 * @return the repiInterviewer
	 */
	public com.hr.profile.domain.Employee getRepiInterviewer() {
            return repiInterviewer;
        }
	

	/**
	 * @param repiInterviewer the repiInterviewer to set
	 */
	public void setRepiInterviewer(com.hr.profile.domain.Employee repiInterviewer) {
            this.repiInterviewer = repiInterviewer;
        }
	
	
}
