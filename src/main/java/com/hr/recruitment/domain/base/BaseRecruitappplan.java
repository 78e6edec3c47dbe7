/*
 * An abstract persistent record of one recruitment application step, tying an applier and a
 * recruit plan to interview dates, a phase code, an offer template id and the employees who
 * created, changed, recommended or will interview. Each constructor sets any given reapId first,
 * then calls the initialize hook. Identity rests on reapId alone: equals compares it, and hashCode
 * derives a cached value from the concrete class name and that id. The PROP_ constants hold
 * property names as strings for code that refers to fields by name.
 */
package com.hr.recruitment.domain.base;

import com.hr.base.BaseDomain;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitplan;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public abstract class BaseRecruitappplan extends BaseDomain implements Serializable {
	public static String REF = "Recruitappplan";
	/**
	 * The constant names carry spellings such as INTEVIEWER and TIEM, but their string values
	 * match the actual field names.
	 */
	public static String PROP_REAP_ID = "reapId";
	public static String PROP_REAP_RECA = "reapReca";
	public static String PROP_REAP_RECP = "reapRecp";
	public static String PROP_REAP_NEXT_INTEVIEWER = "reapNextInterviewer";
	public static String PROP_REAP_INTEVIEWER_TIME = "reapInterviewTime";
	public static String PROP_REAP_WORK_TIME = "reapWorkTime";
	public static String PROP_REAP_PHASE = "reapPhase";
	public static String PROP_REAP_RECOMMEND = "reapRecommend";
	public static String PROP_REAP_COMMENT = "reapComment";
	public static String PROP_REAP_OFFER_TEMPLATE = "reapOfferTemplate";
	public static String PROP_REAP_CREATE_TIME = "reapCreateTime";
	public static String PROP_REAP_CREATE_BY = "reapCreateBy";
	public static String PROP_REAP_LAST_CHANGE_BY = "reapLastChangeBy";
	public static String PROP_REAP_LAST_CHANGE_TIEM = "reapLastChangeTime";
	

	public BaseRecruitappplan() {
		initialize();
	}

	/**
	 * The argument is stored as reapId before initialize runs, so an overriding hook can read it.
	 */
	public BaseRecruitappplan(String readId) {
		setReapId(readId);
		initialize();
	}

	protected void initialize() {
	}

	/**
	 * Sentinel meaning no hash has been cached yet; hashCode replaces it once reapId is known.
	 */
	private int hashCode = Integer.MIN_VALUE;

	// primary key
	private String reapId;

	//下次面试时间
	private Date reapInterviewTime;
	//备注
	private String reapComment;
	//创建时间
	private Date reapCreateTime;
	//最近操作时间
	private Date reapLastChangeTime;
	//实际到岗时间
	private Date reapWorkTime;
	//状态标识
	private Integer reapPhase;
	//offer模板id
	private String reapOfferTemplate;
	// application
	private Recruitapplier reapReca;
	//招聘计划
	private Recruitplan reapRecp;
	//下次面试官
	private Employee reapNextInterviewer;
	//创建人
	private Employee reapCreateBy;
	//最近操作人
	private Employee reapLastChangeBy;
	//推荐人
	private Employee reapRecommend;

	public String getReapId() {
		return reapId;
	}

	public void setReapId(String reapId) {
		this.reapId = reapId;
	}

	public String getReapComment() {
		return reapComment;
	}

	public void setReapComment(String reapComment) {
		this.reapComment = reapComment;
	}

	public Date getReapCreateTime() {
		return reapCreateTime;
	}

	public void setReapCreateTime(Date reapCreateTime) {
		this.reapCreateTime = reapCreateTime;
	}

	public Date getReapLastChangeTime() {
		return reapLastChangeTime;
	}

	public void setReapLastChangeTime(Date reapLastChangeTime) {
		this.reapLastChangeTime = reapLastChangeTime;
	}

	public Recruitapplier getReapReca() {
		return reapReca;
	}

	public void setReapReca(Recruitapplier reapReca) {
		this.reapReca = reapReca;
	}

	public Recruitplan getReapRecp() {
		return reapRecp;
	}

	public void setReapRecp(Recruitplan reapRecp) {
		this.reapRecp = reapRecp;
	}

	public Employee getReapCreateBy() {
		return reapCreateBy;
	}

	public void setReapCreateBy(Employee reapCreateBy) {
		this.reapCreateBy = reapCreateBy;
	}

	public Employee getReapLastChangeBy() {
		return reapLastChangeBy;
	}

	public void setReapLastChangeBy(Employee reapLastChangeBy) {
		this.reapLastChangeBy = reapLastChangeBy;
	}

	public Date getReapWorkTime() {
		return reapWorkTime;
	}

	public void setReapWorkTime(Date reapWorkTime) {
		this.reapWorkTime = reapWorkTime;
	}

	public Employee getReapRecommend() {
		return reapRecommend;
	}

	public void setReapRecommend(Employee reapRecommend) {
		this.reapRecommend = reapRecommend;
	}

	public Integer getReapPhase() {
		return reapPhase;
	}

	public void setReapPhase(Integer reapPhase) {
		this.reapPhase = reapPhase;
	}

	public String getReapOfferTemplate() {
		return reapOfferTemplate;
	}

	public void setReapOfferTemplate(String reapOfferTemplate) {
		this.reapOfferTemplate = reapOfferTemplate;
	}

	public Date getReapInterviewTime() {
		return reapInterviewTime;
	}

	public void setReapInterviewTime(Date reapInterviewTime) {
		this.reapInterviewTime = reapInterviewTime;
	}

	public Employee getReapNextInterviewer() {
		return reapNextInterviewer;
	}

	public void setReapNextInterviewer(Employee reapNextInterviewer) {
		this.reapNextInterviewer = reapNextInterviewer;
	}

	/**
	 * Any subclass instance passes the instanceof check, so objects of different subclasses with
	 * the same reapId count as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (!(obj instanceof BaseRecruitappplan))
			return false;
		else {
			BaseRecruitappplan recruitappplan = (BaseRecruitappplan) obj;
			// While either side has no reapId, the result is false, even when obj is this same
			// object.
			if (null == this.getReapId() || null == recruitappplan.getReapId()) 
				return false;
			else 
				return (this.getReapId().equals(recruitappplan.getReapId()));
		}
	}

	/**
	 * Computed lazily and cached, so changing reapId after the first call with a non-null id
	 * leaves the hash unchanged.
	 */
	@Override
	public int hashCode() {
		if (Integer.MIN_VALUE == this.hashCode) {
			// With no reapId yet, the inherited hash is returned and nothing is cached, so a later
			// call can still compute the id-based value.
			if (null == this.getReapId()) 
				return super.hashCode();
			else {
				// For example, a subclass named Recruitappplan with reapId "A" hashes the string
				// "<full class name>:" followed by the decimal of "A".hashCode(), which is 65. If
				// that result happens to equal Integer.MIN_VALUE, it is recomputed on every call.
				String hashStr = this.getClass().getName() + ":" + this.getReapId().hashCode();
				this.hashCode = hashStr.hashCode();
			}
		}
		return this.hashCode;
	}

	/**
	 * Delegates to BaseDomain, so the text does not include reapId or any other field of this
	 * class.
	 */
	@Override
	public String toString() {
		return super.toString();
	}
}
