/*
 * Holds one sales-bonus record as a plain bean: its index number, system type, guildhall and sales
 * numbers, item code, quantity, cost unit price and selling price, two employee numbers, bonus
 * settings and amounts, performance figures, the sale, card-making, approval and return dates, and
 * a return amount. Getters and setters only store and return values, and no amount here is
 * computed from another. Both constructors end by calling the empty initialize() hook, and the id
 * constructor first sets psbIndexNo through its setter. The static strings give the entity name
 * and each property's name as text.
 */
package com.hr.performance.domain.base;

import com.hr.base.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("serial")
public class BasePerfsalesbonus extends BaseDomain implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * These constants carry no PROP_ prefix, unlike those of the other domain classes, so callers
	 * must reference them exactly as spelled, psb_GUILDHALL_NO included.
	 */
	public static String REF = "Perfsalesbonus";
	public static String PSB_INDEX_NO = "psbIndexNo";
	public static String PSB_SYSTEM_TYPE = "psbSystemType";
	public static String psb_GUILDHALL_NO = "psbGuildhallNo";
	public static String PSB_SALES_NO = "psbSalesNo";
	public static String PSB_SALES_SEQUENCE_NO="psbSalesSequenceNo";
	/**
	 * PSB_PC_SORT_ID holds "psbCommodityYard", the name of the item-code field, so look this
	 * property up by the constant's value, not by its name.
	 */
	public static String PSB_PC_SORT_ID = "psbCommodityYard";
	public static String PSB_NUMBER = "psbNumber";
	public static String PSB_UNIT_PRICE = "psbUnitPrice";
	public static String PSB_EMP_DISTINCT_NO = "psbEmpDistinctNo";
	public static String PSB_EMP_HALL_NO = "psbEmpHallNo";
	public static String PSB_SELLING_PRICE = "psbSellingPrice";

	public static String PSB_GOODS_TYPE = "psbGoodsType";
	public static String PSB_BONUS_CALC = "psbBonusCalc";
	public static String PSB_FIXED_ROYALTY = "psbFixedRoyalty";
	public static String PSB_BONUS = "psbBonus";

	public static String PSB_PERFORMANCE_RATIO = "psbPerformanceRatio";
	public static String PSB_PERFORMANCE_MONEY = "psbPerformanceMoney";
	public static String PSB_SALE_DATE = "psbSaleDate";
	public static String PSB_CARD_MAKE_DATE = "psbCardMakeDate";
	public static String PSB_APPROVED_DATE = "psbApprovedDate";
	public static String PSB_PERFORMANCE = "psbPerformance";
	public static String PSB_RETURN_DATE = "psbReturnDate";
	/**
	 * Each value here matches a field name below, so a renamed field needs its constant changed in
	 * step.
	 */
	public static String PSB_RETURN_MONEY="psbReturnMoney";
	
	private String psbIndexNo;// 索引编号
	private String psbSystemType;// 系统类别
	private String psbGuildhallNo;// 厅别代号
	private String psbSalesNo;//销售单号
	private String psbSalesSequenceNo;				//销售单序号
	private String psbCommodityYard;//商品代号编号
	/**
	 * Quantity and prices are separate fields that nothing here multiplies, so a caller needing a
	 * line total, say 3 × 20.00 = 60.00, must compute it and handle a null quantity or price.
	 */
	private Integer psbNumber;//销售数量
	private BigDecimal psbUnitPrice;// 商品成本单价
	private String psbEmpDistinctNo;
	private String psbEmpHallNo;
	private BigDecimal psbSellingPrice;// 销售价格

	private String psbGoodsType;// 商品类别
	private String psbBonusCalc;// 奖金计算
	private BigDecimal psbFixedRoyalty;// 固定权益
	private BigDecimal psbBonus;// 奖金

	/**
	 * psbPerformanceRatio and psbPerformanceMoney share one description but are independent
	 * fields; setting one leaves the other unchanged.
	 */
	private BigDecimal psbPerformanceRatio;// 业积(销售价格＊乘数)
	private BigDecimal psbPerformanceMoney;// 业绩(销售价格＊乘数)
	private Date psbSaleDate;// 销售日期
	private Date psbCardMakeDate;// 制卡日期
	private Date psbApprovedDate;// 批核日期
	private String psbPerformance;// 业绩计算
	private Date psbReturnDate;// 退货日期
	/**
	 * BigDecimal amounts are stored as given, with no rounding or scale applied here, so 60 and
	 * 60.00 both stay exactly as passed.
	 */
	private BigDecimal psbReturnMoney;//填单账款
	/** default constructor */
	public BasePerfsalesbonus() {
		initialize();
	}

	/** constructor with id */
	public BasePerfsalesbonus(String psbIndexNo) {
		// The key is set through setPsbIndexNo before initialize(), so an overriding hook can
		// already read it.
		setPsbIndexNo(psbIndexNo);
		initialize();
	}

	/**
	 * Empty hook; a subclass can override it to set defaults, since it runs after any constructor
	 * argument is stored.
	 */
	protected void initialize() {
	}

	public String getPsbSystemType() {
		return psbSystemType;
	}

	public void setPsbSystemType(String psbSystemType) {
		this.psbSystemType = psbSystemType;
	}

	public String getPsbGuildhallNo() {
		return psbGuildhallNo;
	}

	public void setPsbGuildhallNo(String psbGuildhallNo) {
		this.psbGuildhallNo = psbGuildhallNo;
	}

	public String getPsbSalesNo() {
		return psbSalesNo;
	}

	public void setPsbSalesNo(String psbSalesNo) {
		this.psbSalesNo = psbSalesNo;
	}

	public String getPsbSalesSequenceNo() {
		return psbSalesSequenceNo;
	}

	public void setPsbSalesSequenceNo(String psbSalesSequenceNo) {
		this.psbSalesSequenceNo = psbSalesSequenceNo;
	}

	public String getPsbCommodityYard() {
		return psbCommodityYard;
	}

	public void setPsbCommodityYard(String psbCommodityYard) {
		this.psbCommodityYard = psbCommodityYard;
	}

	public Integer getPsbNumber() {
		return psbNumber;
	}

	public void setPsbNumber(Integer psbNumber) {
		this.psbNumber = psbNumber;
	}

	public BigDecimal getPsbUnitPrice() {
		return psbUnitPrice;
	}

	public void setPsbUnitPrice(BigDecimal psbUnitPrice) {
		this.psbUnitPrice = psbUnitPrice;
	}

	public String getPsbEmpDistinctNo() {
		return psbEmpDistinctNo;
	}

	public void setPsbEmpDistinctNo(String psbEmpDistinctNo) {
		this.psbEmpDistinctNo = psbEmpDistinctNo;
	}

	public String getPsbEmpHallNo() {
		return psbEmpHallNo;
	}

	public void setPsbEmpHallNo(String psbEmpHallNo) {
		this.psbEmpHallNo = psbEmpHallNo;
	}

	public BigDecimal getPsbSellingPrice() {
		return psbSellingPrice;
	}

	public void setPsbSellingPrice(BigDecimal psbSellingPrice) {
		this.psbSellingPrice = psbSellingPrice;
	}

	public String getPsbGoodsType() {
		return psbGoodsType;
	}

	public void setPsbGoodsType(String psbGoodsType) {
		this.psbGoodsType = psbGoodsType;
	}

	public String getPsbBonusCalc() {
		return psbBonusCalc;
	}

	public void setPsbBonusCalc(String psbBonusCalc) {
		this.psbBonusCalc = psbBonusCalc;
	}

	public BigDecimal getPsbFixedRoyalty() {
		return psbFixedRoyalty;
	}

	public void setPsbFixedRoyalty(BigDecimal psbFixedRoyalty) {
		this.psbFixedRoyalty = psbFixedRoyalty;
	}

	public BigDecimal getPsbBonus() {
		return psbBonus;
	}

	public void setPsbBonus(BigDecimal psbBonus) {
		this.psbBonus = psbBonus;
	}

	public BigDecimal getPsbPerformanceRatio() {
		return psbPerformanceRatio;
	}

	public void setPsbPerformanceRatio(BigDecimal psbPerformanceRatio) {
		this.psbPerformanceRatio = psbPerformanceRatio;
	}

	public BigDecimal getPsbPerformanceMoney() {
		return psbPerformanceMoney;
	}

	public void setPsbPerformanceMoney(BigDecimal psbPerformanceMoney) {
		this.psbPerformanceMoney = psbPerformanceMoney;
	}

	public Date getPsbSaleDate() {
		return psbSaleDate;
	}

	public void setPsbSaleDate(Date psbSaleDate) {
		this.psbSaleDate = psbSaleDate;
	}

	public Date getPsbCardMakeDate() {
		return psbCardMakeDate;
	}

	public void setPsbCardMakeDate(Date psbCardMakeDate) {
		this.psbCardMakeDate = psbCardMakeDate;
	}

	public Date getPsbApprovedDate() {
		return psbApprovedDate;
	}

	public void setPsbApprovedDate(Date psbApprovedDate) {
		this.psbApprovedDate = psbApprovedDate;
	}

	public String getPsbPerformance() {
		return psbPerformance;
	}

	public void setPsbPerformance(String psbPerformance) {
		this.psbPerformance = psbPerformance;
	}

	/**
	 * psbReturnDate and psbReturnMoney both start null, and nothing here ties one to the other.
	 */
	public Date getPsbReturnDate() {
		return psbReturnDate;
	}

	public void setPsbReturnDate(Date psbReturnDate) {
		this.psbReturnDate = psbReturnDate;
	}

	public String getPsbIndexNo() {
		return psbIndexNo;
	}

	public void setPsbIndexNo(String psbIndexNo) {
		this.psbIndexNo = psbIndexNo;
	}

	public BigDecimal getPsbReturnMoney() {
		return psbReturnMoney;
	}

	public void setPsbReturnMoney(BigDecimal psbReturnMoney) {
		this.psbReturnMoney = psbReturnMoney;
	}
	
}
