/*
 * Holds one performance-plan period as a plain bean: an id, name, class and type, a general start
 * and end date, separate plan, actual and score date ranges, a year-month string, comments, a sort
 * order and a status. Each private field has a matching getter and setter, none of which checks or
 * converts its value. Constructors store their arguments and then call initialize(), an empty hook
 * that subclasses may override. The public static strings give the entity name and each property's
 * name as text.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class BasePerfplanperiod
    extends BaseDomain
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Each string here equals the exact name of a field below, so a renamed field needs its
     * constant changed in step; for example PROP_PPP_STATUS is "pppSatus", matching the field
     * pppSatus.
     */
    public static String REF             = "Perfplanperiod";

    public static String PROP_PPP_ID   = "pppId";
    public static String PROP_PPP_NAME = "pppName";
    public static String PROP_PPP_TYPE = "pppType";
    public static String PROP_PPP_CLASS = "pppClass";
    public static String PROP_PPP_START_DATE = "pppStartDate";
    public static String PROP_PPP_END_DATE = "pppEndDate";
    
    public static String PROP_PPP_PLAN_START_DATE = "pppPlanStartDate";
    public static String PROP_PPP_PLAN_END_DATE = "pppPlanEndDate";
    /**
     * The actual-date and score-date constants hold the short field names pppAStartDate,
     * pppAEndDate, pppsStartDate and pppsEndDate, not the longer words used in the constant names.
     */
    public static String PROP_PPP_ACTUAL_START_DATE = "pppAStartDate";
    public static String PROP_PPP_ACTUAL_END_DATE = "pppAEndDate";
    public static String PROP_PPP_SCORE_START_DATE = "pppsStartDate";
    public static String PROP_PPP_SCORE_END_DATE = "pppsEndDate";
    
    public static String PROP_PPP_YEARMONTH = "pppYearMonth";
    public static String PROP_PPP_COMMENTS = "pppComments";
    public static String PROP_PPP_SORT_ID = "pppSortId";
    public static String PROP_PPP_STATUS = "pppSatus";

    /**
     * Every field starts as null, the Integer ones included, so a caller that unboxes pppSortId,
     * pppSatus or pppType into an int gets a NullPointerException until a value is set.
     */
    private String    pppId;
    private String    pppName;
    private String    pppClass;
    private Date      pppStartDate;
    private Date      pppEndDate;
    private String    pppYearMonth;
    private String    pppComments;
    private Integer   pppSortId;
    private Integer   pppSatus;
    
    private Date      pppPlanStartDate;
    private Date      pppPlanEndDate;
    private Date      pppAStartDate;
    private Date      pppAEndDate;
    private Date      pppsStartDate;
    private Date      pppsEndDate;
    
    
    private Integer pppType;
    
    public BasePerfplanperiod()
    {
        initialize();
    }

    /**
     * Only the id is set before initialize() runs, so an override of the hook can already read
     * getPppId().
     */
    public BasePerfplanperiod( String pppId)
    {
        this.pppId = pppId;
        initialize();
    }

    /**
     * Constructor for required fields
     */
    public BasePerfplanperiod( String pppId,
                              String pppName,
                              String pppClass,                               
                               Date pppStartDate,
                               Date pppEndDate)
    {
        // These five fields are stored before initialize() runs, while the plan, actual and score
        // dates, type, year-month, comments, sort id and status stay null.
        this.pppId = pppId;
        this.pppName = pppName;
        this.pppClass = pppClass;        
        this.pppStartDate = pppStartDate;
        this.pppEndDate = pppEndDate;       
        
        initialize();
    }

    /**
     * Empty hook run last by every constructor, after the arguments are stored, which makes it the
     * place for a subclass to set defaults.
     */
    protected void initialize()
    {
    }

    public String getPppId()
    {
        return pppId;
    }

    public void setPppId(String pppId)
    {
        this.pppId = pppId;
    }

    public String getPppName()
    {
        return pppName;
    }

    public void setPppName(String pppName)
    {
        this.pppName = pppName;
    }

    public String getPppClass()
    {
        return pppClass;
    }

    public void setPppClass(String pppClass)
    {
        this.pppClass = pppClass;
    }

    /**
     * The stored Date object itself is returned and kept, with no copy, so changing a returned
     * Date through its own setters changes this entity's value too.
     */
    public Date getPppStartDate()
    {
        return pppStartDate;
    }

    public void setPppStartDate(Date pppStartDate)
    {
        this.pppStartDate = pppStartDate;
    }

    public Date getPppEndDate()
    {
        return pppEndDate;
    }

    public void setPppEndDate(Date pppEndDate)
    {
        this.pppEndDate = pppEndDate;
    }

    public String getPppYearMonth()
    {
        return pppYearMonth;
    }

    public void setPppYearMonth(String pppYearMonth)
    {
        this.pppYearMonth = pppYearMonth;
    }

    public String getPppComments()
    {
        return pppComments;
    }

    public void setPppComments(String pppComments)
    {
        this.pppComments = pppComments;
    }

    public Integer getPppSortId()
    {
        return pppSortId;
    }

    public void setPppSortId(Integer pppSortId)
    {
        this.pppSortId = pppSortId;
    }

	public Date getPppPlanStartDate() {
		return pppPlanStartDate;
	}

	public void setPppPlanStartDate(Date pppPlanStartDate) {
		this.pppPlanStartDate = pppPlanStartDate;
	}

	public Date getPppPlanEndDate() {
		return pppPlanEndDate;
	}

	public void setPppPlanEndDate(Date pppPlanEndDate) {
		this.pppPlanEndDate = pppPlanEndDate;
	}

	public Date getPppAStartDate() {
		return pppAStartDate;
	}

	public void setPppAStartDate(Date pppAStartDate) {
		this.pppAStartDate = pppAStartDate;
	}

	public Date getPppAEndDate() {
		return pppAEndDate;
	}

	public void setPppAEndDate(Date pppAEndDate) {
		this.pppAEndDate = pppAEndDate;
	}

	public Date getPppsStartDate() {
		return pppsStartDate;
	}

	public void setPppsStartDate(Date pppsStartDate) {
		this.pppsStartDate = pppsStartDate;
	}

	public Date getPppsEndDate() {
		return pppsEndDate;
	}

	public void setPppsEndDate(Date pppsEndDate) {
		this.pppsEndDate = pppsEndDate;
	}

	public Integer getPppSatus() {
		return pppSatus;
	}

	public void setPppSatus(Integer pppSatus) {
		this.pppSatus = pppSatus;
	}

	public Integer getPppType() {
		return pppType;
	}

	public void setPppType(Integer pppType) {
		this.pppType = pppType;
	}
    
}
