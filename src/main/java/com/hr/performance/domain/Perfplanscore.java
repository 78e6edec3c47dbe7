/*
 * Plan score row over BasePerfplanscore. The overriding setPpsPctType stores the type code, then
 * caches its trimmed text looked up under Perfschemacrits.PROP_PSC_CLASS. The class also holds one
 * embedded employee score, a list of employee scores, row span and percent strings, and five grade
 * counts named A to E, all set and read only through plain accessors.
 */
package com.hr.performance.domain;

import com.hr.base.ComonBeans;
import com.hr.performance.domain.base.BasePerfplanscore;

import java.util.List;

public class Perfplanscore extends BasePerfplanscore {
	private static final long serialVersionUID = 1L;

	public Perfplanscore() {
	}

	public Perfplanscore(String ppsId) {
		super(ppsId);
	}
	
	/** 该绩效计划考核对象的类别 */
	private String ppsPctTypeMean;

	public String getPpsPctTypeMean() {
		return ppsPctTypeMean;
	}

	/**
	 * Code 2, for example, is looked up with key "2". A null code or a missing entry resets the
	 * meaning to null, so the text never lags behind the code.
	 */
	public void setPpsPctType(Integer ppsPctType) {
		super.setPpsPctType(ppsPctType);
		if (ppsPctType == null) {
			this.ppsPctTypeMean = null;
		} else {
			String mean = ComonBeans.getParameterValue(Perfschemacrits.PROP_PSC_CLASS, ppsPctType.toString());
			if (mean != null) {
				this.ppsPctTypeMean = mean.trim();
			} else {
				this.ppsPctTypeMean = null;
			}
		}
	}
	
	/** 内嵌的员工分数 */
	private Perfplanempscore innerEmpscore;

	public Perfplanempscore getInnerEmpscore() {
		return innerEmpscore;
	}

	/**
	 * innerEmpscore and empScoreList are independent; setting one neither adds to nor reads the
	 * other.
	 */
	public void setInnerEmpscore(Perfplanempscore innerEmpscore) {
		this.innerEmpscore = innerEmpscore;
	}
	
	/** 员工分数列表 */
	private List<Perfplanempscore> empScoreList;

	public List<Perfplanempscore> getEmpScoreList() {
		return empScoreList;
	}

	/**
	 * The list reference is kept as passed, so changes the caller makes later show through here.
	 */
	public void setEmpScoreList(List<Perfplanempscore> empScoreList) {
		this.empScoreList = empScoreList;
	}
	
	/** 考核对象的行合并数 */
	private String myRowSpan;

	public String getMyRowSpan() {
		return myRowSpan;
	}

	/**
	 * Row span is held as a String, so turning it into a number is left to whoever reads it.
	 */
	public void setMyRowSpan(String myRowSpan) {
		this.myRowSpan = myRowSpan;
	}
	
	/** 考核对象所占的百分比 */
	private String myPercent;

	public String getMyPercent() {
		return myPercent;
	}

	/**
	 * Percent is also text; no range or format is checked.
	 */
	public void setMyPercent(String myPercent) {
		this.myPercent = myPercent;
	}
	
	/** 考核对象各等级的数值 */
	private Integer degreeA;
	private Integer degreeB;
	private Integer degreeC;
	private Integer degreeD;
	private Integer degreeE;

	/**
	 * The five grade counts are nullable Integers with no range check and no link to each other.
	 */
	public Integer getDegreeA() {
		return degreeA;
	}

	public void setDegreeA(Integer degreeA) {
		this.degreeA = degreeA;
	}

	public Integer getDegreeB() {
		return degreeB;
	}

	public void setDegreeB(Integer degreeB) {
		this.degreeB = degreeB;
	}

	public Integer getDegreeC() {
		return degreeC;
	}

	public void setDegreeC(Integer degreeC) {
		this.degreeC = degreeC;
	}

	public Integer getDegreeD() {
		return degreeD;
	}

	public void setDegreeD(Integer degreeD) {
		this.degreeD = degreeD;
	}

	public Integer getDegreeE() {
		return degreeE;
	}

	public void setDegreeE(Integer degreeE) {
		this.degreeE = degreeE;
	}

	
}
