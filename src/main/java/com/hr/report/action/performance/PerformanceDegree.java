/*
 * Holds lower and upper score bounds for grades A to E. The report action fills 0-100 defaults
 * when all ten are null and tests each grade as lower bound inclusive, upper bound exclusive.
 */
package com.hr.report.action.performance;

public class PerformanceDegree {
	/**
	 * The bounds are Integers so an unset value stays null; a grade with either bound null never
	 * matches and scores fall through to E.
	 */
	private Integer a_low;//绩效考评档次领域值
	private Integer b_low;
	private Integer c_low;
	private Integer d_low;
	private Integer e_low;
	/**
	 * Upper bounds are exclusive, except that a score of exactly 100 matches a grade whose upper
	 * bound is 100.
	 */
	private Integer a_height;
	private Integer b_height;
	private Integer c_height;
	private Integer d_height;
	private Integer e_height;
	
	public Integer getA_low() {
		return a_low;
	}
	public void setA_low(Integer a_low) {
		this.a_low = a_low;
	}
	public Integer getB_low() {
		return b_low;
	}
	public void setB_low(Integer b_low) {
		this.b_low = b_low;
	}
	public Integer getC_low() {
		return c_low;
	}
	public void setC_low(Integer c_low) {
		this.c_low = c_low;
	}
	public Integer getD_low() {
		return d_low;
	}
	public void setD_low(Integer d_low) {
		this.d_low = d_low;
	}
	public Integer getE_low() {
		return e_low;
	}
	public void setE_low(Integer e_low) {
		this.e_low = e_low;
	}
	public Integer getA_height() {
		return a_height;
	}
	public void setA_height(Integer a_height) {
		this.a_height = a_height;
	}
	public Integer getB_height() {
		return b_height;
	}
	public void setB_height(Integer b_height) {
		this.b_height = b_height;
	}
	public Integer getC_height() {
		return c_height;
	}
	public void setC_height(Integer c_height) {
		this.c_height = c_height;
	}
	public Integer getD_height() {
		return d_height;
	}
	public void setD_height(Integer d_height) {
		this.d_height = d_height;
	}
	public Integer getE_height() {
		return e_height;
	}
	public void setE_height(Integer e_height) {
		this.e_height = e_height;
	}
	
	

}
