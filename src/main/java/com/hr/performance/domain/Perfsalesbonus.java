/*
 * Sales bonus rate entity over BasePerfsalesbonus. It adds three date ranges, for sales, card
 * making and approval, plus low and high bounds for the bonus rate and for the actual selling
 * price. Each bound is its own field with its own setter. Nothing here checks that a start
 * precedes its end or that a low bound is at most its high bound. These fields live only in this
 * subclass and stay null until set.
 */
package com.hr.performance.domain;

import com.hr.performance.domain.base.BasePerfsalesbonus;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 绩效计划销售提成比率设计
 */
public class Perfsalesbonus extends BasePerfsalesbonus {
	private static final long serialVersionUID = 1L;
	public Perfsalesbonus() {
	}
	/**
	 * Builds an instance known only by its id; every range field added here starts null.
	 */
	public Perfsalesbonus(String id){
		super(id);
	}
	//销售日期
	private Date saleStartDate;
	/**
	 * Dates are mutable and stored by reference, so a caller changing the same Date object later
	 * changes this value too.
	 */
	private Date saleEndDate;
	//销售期制卡日期
	private Date cardMakeStartDate;
	private Date cardMakeEndDate;
	//销售申请核准期间
	private Date approvedStartDate;
	private Date approvedEndDate;
	//提成比率
	private BigDecimal psbBonusLow;
	/**
	 * The low and high rate bounds are independent BigDecimals; setting one never adjusts the
	 * other.
	 */
	private BigDecimal psbBonusHigh;
	//销售实际售价
	private BigDecimal psbSellingPriceLow;
	/**
	 * Selling price bounds work like the rate bounds: two separate values with no ordering
	 * enforced.
	 */
	private BigDecimal psbSellingPriceHigh;
	
	public Date getSaleStartDate() {
		return saleStartDate;
	}
	/**
	 * Stored as passed, including null, with no check against saleEndDate.
	 */
	public void setSaleStartDate(Date saleStartDate) {
		this.saleStartDate = saleStartDate;
	}
	public Date getSaleEndDate() {
		return saleEndDate;
	}
	public void setSaleEndDate(Date saleEndDate) {
		this.saleEndDate = saleEndDate;
	}
	public BigDecimal getPsbBonusLow() {
		return psbBonusLow;
	}
	/**
	 * Stored as passed, with no scale or range applied.
	 */
	public void setPsbBonusLow(BigDecimal psbBonusLow) {
		this.psbBonusLow = psbBonusLow;
	}
	public BigDecimal getPsbBonusHigh() {
		return psbBonusHigh;
	}
	public void setPsbBonusHigh(BigDecimal psbBonusHigh) {
		this.psbBonusHigh = psbBonusHigh;
	}
	public BigDecimal getPsbSellingPriceLow() {
		return psbSellingPriceLow;
	}
	public void setPsbSellingPriceLow(BigDecimal psbSellingPriceLow) {
		this.psbSellingPriceLow = psbSellingPriceLow;
	}
	public BigDecimal getPsbSellingPriceHigh() {
		return psbSellingPriceHigh;
	}
	public void setPsbSellingPriceHigh(BigDecimal psbSellingPriceHigh) {
		this.psbSellingPriceHigh = psbSellingPriceHigh;
	}
	public Date getCardMakeStartDate() {
		return cardMakeStartDate;
	}
	/**
	 * Card making start is kept apart from the sale dates; no overlap between the ranges is
	 * checked.
	 */
	public void setCardMakeStartDate(Date cardMakeStartDate) {
		this.cardMakeStartDate = cardMakeStartDate;
	}
	public Date getCardMakeEndDate() {
		return cardMakeEndDate;
	}
	public void setCardMakeEndDate(Date cardMakeEndDate) {
		this.cardMakeEndDate = cardMakeEndDate;
	}
	public Date getApprovedStartDate() {
		return approvedStartDate;
	}
	/**
	 * The approval range is another independent start and end pair.
	 */
	public void setApprovedStartDate(Date approvedStartDate) {
		this.approvedStartDate = approvedStartDate;
	}
	public Date getApprovedEndDate() {
		return approvedEndDate;
	}
	public void setApprovedEndDate(Date approvedEndDate) {
		this.approvedEndDate = approvedEndDate;
	}
	
	
	
	
}
