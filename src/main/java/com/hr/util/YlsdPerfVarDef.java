/*
 * Carries one employee's sales bonus formula variables: the E scores inherited from PerfVarDef
 * plus the Z values added here. Each Z is a boxed Double starting at 0.0 with a plain getter and
 * setter. The setters do no checking, so whatever a caller stores is what the formula later reads.
 * Because formula names map to getter names, renaming an accessor changes which formula variable
 * it serves.
 */
package com.hr.util;

/**
 * 销售奖金公式的变量：PerfVarDef 的 E 变量（各计分项的得分），加上 SearchPerfSalesBonus 按员工算好的
 * Z 变量。InterpreterForPerformance 按名字读取（公式中的 Z5 读 getZ5()）。每个变量初值 0.0。
 */
public class YlsdPerfVarDef extends PerfVarDef {
	/** 入职月数：入职日期到考核月的整月数（没有入职日期为 0） */
	private Double Z1 = 0.0;
	/** 8 号前（含）的业绩金额 */
	private Double Z2 = 0.0;
	/** 9 号到 16 号的业绩金额 */
	private Double Z3 = 0.0;
	/** 17 号到 24 号的业绩金额 */
	private Double Z4 = 0.0;
	/** 当月实绩：业绩金额合计（封货、未封货以外的销售） */
	private Double Z5 = 0.0;
	/** 当月虚绩：销售金额合计（封货、未封货以外的销售） */
	private Double Z6 = 0.0;
	/** 通信类（商品类型 5）的销售金额 */
	private Double Z7 = 0.0;
	/** 封货量：封货（商品类型 8）的销售金额 */
	private Double Z8 = 0.0;
	/** 未封货量：未封货（商品类型 9）的销售金额 */
	private Double Z9 = 0.0;
	/** 本岗位及全部下级岗位的实绩合计（Z5 之和） */
	private Double Z10 = 0.0;
	/** 所在门店全部员工的虚绩合计（Z6 之和） */
	private Double Z11 = 0.0;
	/** 岗位等级 */
	private Double Z12 = 0.0;
	/** 上一期的双月奖金 */
	private Double Z14 = 0.0;
	/** 上个月的虚绩 */
	private Double Z15 = 0.0;
	/** 所在部门及下级部门的业绩合计（Z5 之和） */
	private Double Z16 = 0.0;
	/** 所在部门及下级部门 8 号前的业绩合计（Z2 之和） */
	private Double Z17 = 0.0;
	/** 所在部门及下级部门 9 号到 16 号的业绩合计（Z3 之和） */
	private Double Z18 = 0.0;
	/** 所在部门及下级部门 17 号到 24 号的业绩合计（Z4 之和） */
	private Double Z19 = 0.0;
	/** 本岗位及全部下级岗位的虚绩合计（Z6 之和） */
	private Double Z20 = 0.0;
	/** 入职日期是当月的第几天 */
	private Double Z22 = 0.0;
	/** 渠道推广奖 */
	private Double Z23 = 0.0;
	/** 8 号前（含）的封货、未封货销售金额 */
	private Double Z24 = 0.0;
	/** 9 号到 16 号的封货、未封货销售金额 */
	private Double Z25 = 0.0;
	/** 17 号到 24 号的封货、未封货销售金额 */
	private Double Z26 = 0.0;
	/** 本部门的封货、未封货销售合计 */
	private Double Z27 = 0.0;

	/**
	 * Does nothing beyond the field defaults, so a new instance reads 0.0 for every Z until it is
	 * set.
	 */
	public YlsdPerfVarDef() {
	}

	public Double getZ1() {
		return Z1;
	}

	/**
	 * The setters store the given Double as is, so passing null replaces the 0.0 default with
	 * null.
	 */
	public void setZ1(Double z1) {
		Z1 = z1;
	}

	public Double getZ2() {
		return Z2;
	}

	public void setZ2(Double z2) {
		Z2 = z2;
	}

	public Double getZ3() {
		return Z3;
	}

	public void setZ3(Double z3) {
		Z3 = z3;
	}

	public Double getZ4() {
		return Z4;
	}

	public void setZ4(Double z4) {
		Z4 = z4;
	}

	/**
	 * Z5 is the per-employee amount that Z10 and Z16 total, so changing what it means also changes
	 * those sums.
	 */
	public Double getZ5() {
		return Z5;
	}

	public void setZ5(Double z5) {
		Z5 = z5;
	}

	/**
	 * Z6 likewise feeds the totals Z11 and Z20.
	 */
	public Double getZ6() {
		return Z6;
	}

	public void setZ6(Double z6) {
		Z6 = z6;
	}

	public Double getZ7() {
		return Z7;
	}

	public void setZ7(Double z7) {
		Z7 = z7;
	}

	public Double getZ8() {
		return Z8;
	}

	public void setZ8(Double z8) {
		Z8 = z8;
	}

	public Double getZ9() {
		return Z9;
	}

	public void setZ9(Double z9) {
		Z9 = z9;
	}

	public Double getZ10() {
		return Z10;
	}

	public void setZ10(Double z10) {
		Z10 = z10;
	}

	public Double getZ11() {
		return Z11;
	}

	public void setZ11(Double z11) {
		Z11 = z11;
	}

	public Double getZ12() {
		return Z12;
	}

	public void setZ12(Double z12) {
		Z12 = z12;
	}

	public Double getZ14() {
		return Z14;
	}

	public void setZ14(Double z14) {
		Z14 = z14;
	}

	public Double getZ15() {
		return Z15;
	}

	public void setZ15(Double z15) {
		Z15 = z15;
	}

	public Double getZ16() {
		return Z16;
	}

	public void setZ16(Double z16) {
		Z16 = z16;
	}

	public Double getZ17() {
		return Z17;
	}

	public void setZ17(Double z17) {
		Z17 = z17;
	}

	public Double getZ18() {
		return Z18;
	}

	public void setZ18(Double z18) {
		Z18 = z18;
	}

	public Double getZ19() {
		return Z19;
	}

	public void setZ19(Double z19) {
		Z19 = z19;
	}

	public Double getZ20() {
		return Z20;
	}

	public void setZ20(Double z20) {
		Z20 = z20;
	}

	public Double getZ22() {
		return Z22;
	}

	public void setZ22(Double z22) {
		Z22 = z22;
	}

	public Double getZ23() {
		return Z23;
	}

	public void setZ23(Double z23) {
		Z23 = z23;
	}

	/**
	 * Z24 to Z26 use the same day bands as Z2 to Z4 but count only sealed and unsealed goods.
	 */
	public Double getZ24() {
		return Z24;
	}

	public void setZ24(Double z24) {
		Z24 = z24;
	}

	public Double getZ25() {
		return Z25;
	}

	public void setZ25(Double z25) {
		Z25 = z25;
	}

	public Double getZ26() {
		return Z26;
	}

	public void setZ26(Double z26) {
		Z26 = z26;
	}

	public Double getZ27() {
		return Z27;
	}

	/**
	 * A new variable needs its own field, getter and setter named the same way to be readable from
	 * a formula.
	 */
	public void setZ27(Double z27) {
		Z27 = z27;
	}
}
