/*
 * Per-employee entry in a plan. It links one Perfplan to an Employee together with that employee's
 * Department and PositionBase. It also holds a status, a relation code, a percentage, comments, an
 * attachment string and a second Employee held as next approver. Only the id can be set through a
 * constructor; everything else is filled through setters, which store the reference as given.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;
import com.hr.configuration.domain.Department;
import com.hr.performance.domain.Perfplan;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;

import java.io.Serializable;
import java.math.BigDecimal;

public class BasePerfplanemp extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public static String REF= "Perfplanemp";
	public static String PROP_PPE_ID= "ppeId";
	public static String PROP_PPE_PP_ID= "ppePpId";
	public static String PROP_PPE_EMP_ID= "ppeEmpId";
	public static String PROP_PPE_DEPT_ID= "ppeDeptId";
	public static String PROP_PPE_PB_ID= "ppePbId";
	public static String PROP_PPE_STATUS= "ppeStatus";
	public static String PROP_PPE_PERCENTAGE= "ppePercentage";
	public static String PROP_PPE_NEXT_APPROVER= "ppeNextApprover";
	public static String PROP_PPE_RELATION= "ppeRelation";
	public static String PROP_PPE_COMMENTS= "ppeComments";
	public static String PROP_PPE_ATTATCHMENT= "ppeAttatchment";

	//field
	private String ppeId;
	/**
	 * ppeStatus and ppeRelation are boxed Integer codes and are null until set. Unboxing either
	 * one while null, for example in a switch or an int comparison, throws NullPointerException.
	 */
	private Integer ppeStatus;
	private Integer ppeRelation;
	private String ppeComments;
	/**
	 * Compare percentages with compareTo, because BigDecimal equals also weighs the scale, so 50
	 * and 50.0 are not equal.
	 */
	private BigDecimal ppePercentage;
	private String ppeAttatchment;

	/**
	 * Whole objects, not keys, despite the Id suffix. ppeEmpId and ppeNextApprover are both
	 * Employee fields and can refer to different people.
	 */
	private Perfplan ppePpId;
	private Employee ppeEmpId;
	private Department ppeDeptId;
	private PositionBase ppePbId;
	private Employee ppeNextApprover;


	//constructors
	public BasePerfplanemp() {
		initialize();
	}

	/**
	 * Sets the id through setPpeId, so a subclass override of that setter runs before initialize.
	 */
	public BasePerfplanemp(String ppeId) {
		setPpeId(ppeId);
		initialize();
	}

	/**
	 * Empty hook called at the end of each constructor.
	 */
	protected void initialize() {}

	public String getPpeId() {
		return ppeId;
	}

	public void setPpeId(String ppeId) {
		this.ppeId = ppeId;
	}

	public Integer getPpeStatus() {
		return ppeStatus;
	}

	public void setPpeStatus(Integer ppeStatus) {
		this.ppeStatus = ppeStatus;
	}

	public Integer getPpeRelation() {
		return ppeRelation;
	}

	public void setPpeRelation(Integer ppeRelation) {
		this.ppeRelation = ppeRelation;
	}

	public String getPpeComments() {
		return ppeComments;
	}

	public void setPpeComments(String ppeComments) {
		this.ppeComments = ppeComments;
	}

	public Perfplan getPpePpId() {
		return ppePpId;
	}

	public void setPpePpId(Perfplan ppePpId) {
		this.ppePpId = ppePpId;
	}

	public Employee getPpeEmpId() {
		return ppeEmpId;
	}

	public void setPpeEmpId(Employee ppeEmpId) {
		this.ppeEmpId = ppeEmpId;
	}

	public Department getPpeDeptId() {
		return ppeDeptId;
	}

	public void setPpeDeptId(Department ppeDeptId) {
		this.ppeDeptId = ppeDeptId;
	}

	public PositionBase getPpePbId() {
		return ppePbId;
	}

	public void setPpePbId(PositionBase ppePbId) {
		this.ppePbId = ppePbId;
	}

	public Employee getPpeNextApprover() {
		return ppeNextApprover;
	}

	public void setPpeNextApprover(Employee ppeNextApprover) {
		this.ppeNextApprover = ppeNextApprover;
	}

	/**
	 * Returns the same BigDecimal instance. Since BigDecimal is immutable, sharing it needs no
	 * copy.
	 */
	public BigDecimal getPpePercentage() {
		return ppePercentage;
	}

	public void setPpePercentage(BigDecimal ppePercentage) {
		this.ppePercentage = ppePercentage;
	}

	public String getPpeAttatchment() {
		return ppeAttatchment;
	}

	public void setPpeAttatchment(String ppeAttatchment) {
		this.ppeAttatchment = ppeAttatchment;
	}
}
