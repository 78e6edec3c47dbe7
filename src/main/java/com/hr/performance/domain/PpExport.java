/*
 * Holds one exported bonus row: four text fields that identify the sheet and employee, plus 99
 * BigDecimal score slots, pp0 to pp98, each with a getter and setter. The slots are positional:
 * the score of the indicator at zero-based position i lives in the property named pp followed by
 * i. Code that fills or reads a row therefore works from the index, not from a fixed field.
 */
package com.hr.performance.domain;

import java.math.BigDecimal;

/**
 * 奖金导出的一行：绩效计划所属方案（sheet 名）、员工和各考核指标的得分。
 * <p>
 * 得分按考核指标的顺序放在 pp0, pp1, ... 中（ExportBonus 用反射按名字写入，ExportSales 按名字读出）。
 * 一个考核方案最多 99 个考核指标（见 IPerfschema），所以有 pp0..pp98。
 */
public class PpExport {

	/** sheet 名，即考核方案名称 */
	private String sheetName;

	/** 工号 */
	private String empNo;

	/** 姓名 */
	private String empName;

	/** 部门 */
	private String deptName;

	/** 各考核指标的得分 */
	private BigDecimal pp0;
	/**
	 * The indicator at position 1 is the second one in the scheme's order, so a single-indicator
	 * scheme leaves this slot and every later slot unset.
	 */
	private BigDecimal pp1;
	private BigDecimal pp2;
	private BigDecimal pp3;
	private BigDecimal pp4;
	private BigDecimal pp5;
	private BigDecimal pp6;
	private BigDecimal pp7;
	private BigDecimal pp8;
	private BigDecimal pp9;
	/**
	 * Two-digit suffixes start here; the name is pp followed by the plain decimal index with no
	 * padding, so index 10 is pp10, not pp010.
	 */
	private BigDecimal pp10;
	private BigDecimal pp11;
	private BigDecimal pp12;
	private BigDecimal pp13;
	private BigDecimal pp14;
	private BigDecimal pp15;
	private BigDecimal pp16;
	private BigDecimal pp17;
	private BigDecimal pp18;
	private BigDecimal pp19;
	private BigDecimal pp20;
	private BigDecimal pp21;
	private BigDecimal pp22;
	private BigDecimal pp23;
	private BigDecimal pp24;
	private BigDecimal pp25;
	private BigDecimal pp26;
	private BigDecimal pp27;
	private BigDecimal pp28;
	private BigDecimal pp29;
	private BigDecimal pp30;
	private BigDecimal pp31;
	private BigDecimal pp32;
	private BigDecimal pp33;
	private BigDecimal pp34;
	private BigDecimal pp35;
	private BigDecimal pp36;
	private BigDecimal pp37;
	private BigDecimal pp38;
	private BigDecimal pp39;
	private BigDecimal pp40;
	private BigDecimal pp41;
	private BigDecimal pp42;
	private BigDecimal pp43;
	private BigDecimal pp44;
	private BigDecimal pp45;
	private BigDecimal pp46;
	private BigDecimal pp47;
	private BigDecimal pp48;
	private BigDecimal pp49;
	private BigDecimal pp50;
	private BigDecimal pp51;
	private BigDecimal pp52;
	private BigDecimal pp53;
	private BigDecimal pp54;
	private BigDecimal pp55;
	private BigDecimal pp56;
	private BigDecimal pp57;
	private BigDecimal pp58;
	private BigDecimal pp59;
	private BigDecimal pp60;
	private BigDecimal pp61;
	private BigDecimal pp62;
	private BigDecimal pp63;
	private BigDecimal pp64;
	private BigDecimal pp65;
	private BigDecimal pp66;
	private BigDecimal pp67;
	private BigDecimal pp68;
	private BigDecimal pp69;
	private BigDecimal pp70;
	private BigDecimal pp71;
	private BigDecimal pp72;
	private BigDecimal pp73;
	private BigDecimal pp74;
	private BigDecimal pp75;
	private BigDecimal pp76;
	private BigDecimal pp77;
	private BigDecimal pp78;
	private BigDecimal pp79;
	private BigDecimal pp80;
	private BigDecimal pp81;
	private BigDecimal pp82;
	private BigDecimal pp83;
	private BigDecimal pp84;
	private BigDecimal pp85;
	private BigDecimal pp86;
	private BigDecimal pp87;
	private BigDecimal pp88;
	private BigDecimal pp89;
	private BigDecimal pp90;
	private BigDecimal pp91;
	private BigDecimal pp92;
	private BigDecimal pp93;
	private BigDecimal pp94;
	private BigDecimal pp95;
	private BigDecimal pp96;
	private BigDecimal pp97;
	/**
	 * The last slot: index 98 is the 99th indicator, giving 99 slots in all, and an index of 99 or
	 * more has no property on this class.
	 */
	private BigDecimal pp98;

	/**
	 * The scores are positional per scheme, so pp3 in one sheet and pp3 in another sheet may
	 * belong to different indicators; compare slots only between rows with the same sheetName.
	 */
	public String getSheetName() {
		return sheetName;
	}

	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	/**
	 * Held as a String, so a number with leading zeros keeps them, e.g. "00123" stays "00123".
	 */
	public String getEmpNo() {
		return empNo;
	}

	public void setEmpNo(String empNo) {
		this.empNo = empNo;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**
	 * Returns null for any slot that was never set; readers must treat null and a zero score as
	 * different cases.
	 */
	public BigDecimal getPp0() {
		return pp0;
	}

	/**
	 * JavaBeans naming turns property pp0 into the getPp0/setPp0 pair, so a by-name lookup of
	 * "pp0" finds exactly this pair; renaming either method breaks that lookup.
	 */
	public void setPp0(BigDecimal pp0) {
		this.pp0 = pp0;
	}

	public BigDecimal getPp1() {
		return pp1;
	}

	public void setPp1(BigDecimal pp1) {
		this.pp1 = pp1;
	}

	public BigDecimal getPp2() {
		return pp2;
	}

	public void setPp2(BigDecimal pp2) {
		this.pp2 = pp2;
	}

	public BigDecimal getPp3() {
		return pp3;
	}

	public void setPp3(BigDecimal pp3) {
		this.pp3 = pp3;
	}

	public BigDecimal getPp4() {
		return pp4;
	}

	public void setPp4(BigDecimal pp4) {
		this.pp4 = pp4;
	}

	public BigDecimal getPp5() {
		return pp5;
	}

	public void setPp5(BigDecimal pp5) {
		this.pp5 = pp5;
	}

	public BigDecimal getPp6() {
		return pp6;
	}

	public void setPp6(BigDecimal pp6) {
		this.pp6 = pp6;
	}

	public BigDecimal getPp7() {
		return pp7;
	}

	public void setPp7(BigDecimal pp7) {
		this.pp7 = pp7;
	}

	public BigDecimal getPp8() {
		return pp8;
	}

	public void setPp8(BigDecimal pp8) {
		this.pp8 = pp8;
	}

	public BigDecimal getPp9() {
		return pp9;
	}

	public void setPp9(BigDecimal pp9) {
		this.pp9 = pp9;
	}

	/**
	 * BigDecimal.equals also compares scale, so 1.0 and 1.00 are not equal; use compareTo when
	 * comparing scores such as this one.
	 */
	public BigDecimal getPp10() {
		return pp10;
	}

	public void setPp10(BigDecimal pp10) {
		this.pp10 = pp10;
	}

	public BigDecimal getPp11() {
		return pp11;
	}

	public void setPp11(BigDecimal pp11) {
		this.pp11 = pp11;
	}

	public BigDecimal getPp12() {
		return pp12;
	}

	public void setPp12(BigDecimal pp12) {
		this.pp12 = pp12;
	}

	public BigDecimal getPp13() {
		return pp13;
	}

	public void setPp13(BigDecimal pp13) {
		this.pp13 = pp13;
	}

	public BigDecimal getPp14() {
		return pp14;
	}

	public void setPp14(BigDecimal pp14) {
		this.pp14 = pp14;
	}

	public BigDecimal getPp15() {
		return pp15;
	}

	public void setPp15(BigDecimal pp15) {
		this.pp15 = pp15;
	}

	public BigDecimal getPp16() {
		return pp16;
	}

	public void setPp16(BigDecimal pp16) {
		this.pp16 = pp16;
	}

	public BigDecimal getPp17() {
		return pp17;
	}

	public void setPp17(BigDecimal pp17) {
		this.pp17 = pp17;
	}

	public BigDecimal getPp18() {
		return pp18;
	}

	public void setPp18(BigDecimal pp18) {
		this.pp18 = pp18;
	}

	public BigDecimal getPp19() {
		return pp19;
	}

	public void setPp19(BigDecimal pp19) {
		this.pp19 = pp19;
	}

	/**
	 * No range or scale check is made: any BigDecimal, negative or very large, is stored and
	 * returned exactly as given.
	 */
	public BigDecimal getPp20() {
		return pp20;
	}

	public void setPp20(BigDecimal pp20) {
		this.pp20 = pp20;
	}

	public BigDecimal getPp21() {
		return pp21;
	}

	public void setPp21(BigDecimal pp21) {
		this.pp21 = pp21;
	}

	public BigDecimal getPp22() {
		return pp22;
	}

	public void setPp22(BigDecimal pp22) {
		this.pp22 = pp22;
	}

	public BigDecimal getPp23() {
		return pp23;
	}

	public void setPp23(BigDecimal pp23) {
		this.pp23 = pp23;
	}

	public BigDecimal getPp24() {
		return pp24;
	}

	public void setPp24(BigDecimal pp24) {
		this.pp24 = pp24;
	}

	public BigDecimal getPp25() {
		return pp25;
	}

	public void setPp25(BigDecimal pp25) {
		this.pp25 = pp25;
	}

	public BigDecimal getPp26() {
		return pp26;
	}

	public void setPp26(BigDecimal pp26) {
		this.pp26 = pp26;
	}

	public BigDecimal getPp27() {
		return pp27;
	}

	public void setPp27(BigDecimal pp27) {
		this.pp27 = pp27;
	}

	public BigDecimal getPp28() {
		return pp28;
	}

	public void setPp28(BigDecimal pp28) {
		this.pp28 = pp28;
	}

	public BigDecimal getPp29() {
		return pp29;
	}

	public void setPp29(BigDecimal pp29) {
		this.pp29 = pp29;
	}

	public BigDecimal getPp30() {
		return pp30;
	}

	public void setPp30(BigDecimal pp30) {
		this.pp30 = pp30;
	}

	public BigDecimal getPp31() {
		return pp31;
	}

	public void setPp31(BigDecimal pp31) {
		this.pp31 = pp31;
	}

	public BigDecimal getPp32() {
		return pp32;
	}

	public void setPp32(BigDecimal pp32) {
		this.pp32 = pp32;
	}

	public BigDecimal getPp33() {
		return pp33;
	}

	public void setPp33(BigDecimal pp33) {
		this.pp33 = pp33;
	}

	public BigDecimal getPp34() {
		return pp34;
	}

	public void setPp34(BigDecimal pp34) {
		this.pp34 = pp34;
	}

	public BigDecimal getPp35() {
		return pp35;
	}

	public void setPp35(BigDecimal pp35) {
		this.pp35 = pp35;
	}

	public BigDecimal getPp36() {
		return pp36;
	}

	public void setPp36(BigDecimal pp36) {
		this.pp36 = pp36;
	}

	public BigDecimal getPp37() {
		return pp37;
	}

	public void setPp37(BigDecimal pp37) {
		this.pp37 = pp37;
	}

	public BigDecimal getPp38() {
		return pp38;
	}

	public void setPp38(BigDecimal pp38) {
		this.pp38 = pp38;
	}

	public BigDecimal getPp39() {
		return pp39;
	}

	public void setPp39(BigDecimal pp39) {
		this.pp39 = pp39;
	}

	public BigDecimal getPp40() {
		return pp40;
	}

	public void setPp40(BigDecimal pp40) {
		this.pp40 = pp40;
	}

	public BigDecimal getPp41() {
		return pp41;
	}

	public void setPp41(BigDecimal pp41) {
		this.pp41 = pp41;
	}

	public BigDecimal getPp42() {
		return pp42;
	}

	public void setPp42(BigDecimal pp42) {
		this.pp42 = pp42;
	}

	public BigDecimal getPp43() {
		return pp43;
	}

	public void setPp43(BigDecimal pp43) {
		this.pp43 = pp43;
	}

	public BigDecimal getPp44() {
		return pp44;
	}

	public void setPp44(BigDecimal pp44) {
		this.pp44 = pp44;
	}

	public BigDecimal getPp45() {
		return pp45;
	}

	public void setPp45(BigDecimal pp45) {
		this.pp45 = pp45;
	}

	public BigDecimal getPp46() {
		return pp46;
	}

	public void setPp46(BigDecimal pp46) {
		this.pp46 = pp46;
	}

	public BigDecimal getPp47() {
		return pp47;
	}

	public void setPp47(BigDecimal pp47) {
		this.pp47 = pp47;
	}

	public BigDecimal getPp48() {
		return pp48;
	}

	public void setPp48(BigDecimal pp48) {
		this.pp48 = pp48;
	}

	public BigDecimal getPp49() {
		return pp49;
	}

	public void setPp49(BigDecimal pp49) {
		this.pp49 = pp49;
	}

	/**
	 * Each slot is independent; e.g. a row for a three-indicator scheme sets pp0 to pp2, and pp3
	 * to pp98 stay null unless set.
	 */
	public BigDecimal getPp50() {
		return pp50;
	}

	public void setPp50(BigDecimal pp50) {
		this.pp50 = pp50;
	}

	public BigDecimal getPp51() {
		return pp51;
	}

	public void setPp51(BigDecimal pp51) {
		this.pp51 = pp51;
	}

	public BigDecimal getPp52() {
		return pp52;
	}

	public void setPp52(BigDecimal pp52) {
		this.pp52 = pp52;
	}

	public BigDecimal getPp53() {
		return pp53;
	}

	public void setPp53(BigDecimal pp53) {
		this.pp53 = pp53;
	}

	public BigDecimal getPp54() {
		return pp54;
	}

	public void setPp54(BigDecimal pp54) {
		this.pp54 = pp54;
	}

	public BigDecimal getPp55() {
		return pp55;
	}

	public void setPp55(BigDecimal pp55) {
		this.pp55 = pp55;
	}

	public BigDecimal getPp56() {
		return pp56;
	}

	public void setPp56(BigDecimal pp56) {
		this.pp56 = pp56;
	}

	public BigDecimal getPp57() {
		return pp57;
	}

	public void setPp57(BigDecimal pp57) {
		this.pp57 = pp57;
	}

	public BigDecimal getPp58() {
		return pp58;
	}

	public void setPp58(BigDecimal pp58) {
		this.pp58 = pp58;
	}

	public BigDecimal getPp59() {
		return pp59;
	}

	public void setPp59(BigDecimal pp59) {
		this.pp59 = pp59;
	}

	/**
	 * A by-name caller builds the getter name as "getPp" followed by the index; e.g. index 60
	 * gives getPp60.
	 */
	public BigDecimal getPp60() {
		return pp60;
	}

	public void setPp60(BigDecimal pp60) {
		this.pp60 = pp60;
	}

	public BigDecimal getPp61() {
		return pp61;
	}

	public void setPp61(BigDecimal pp61) {
		this.pp61 = pp61;
	}

	public BigDecimal getPp62() {
		return pp62;
	}

	public void setPp62(BigDecimal pp62) {
		this.pp62 = pp62;
	}

	public BigDecimal getPp63() {
		return pp63;
	}

	public void setPp63(BigDecimal pp63) {
		this.pp63 = pp63;
	}

	public BigDecimal getPp64() {
		return pp64;
	}

	public void setPp64(BigDecimal pp64) {
		this.pp64 = pp64;
	}

	public BigDecimal getPp65() {
		return pp65;
	}

	public void setPp65(BigDecimal pp65) {
		this.pp65 = pp65;
	}

	public BigDecimal getPp66() {
		return pp66;
	}

	public void setPp66(BigDecimal pp66) {
		this.pp66 = pp66;
	}

	public BigDecimal getPp67() {
		return pp67;
	}

	public void setPp67(BigDecimal pp67) {
		this.pp67 = pp67;
	}

	public BigDecimal getPp68() {
		return pp68;
	}

	public void setPp68(BigDecimal pp68) {
		this.pp68 = pp68;
	}

	public BigDecimal getPp69() {
		return pp69;
	}

	public void setPp69(BigDecimal pp69) {
		this.pp69 = pp69;
	}

	public BigDecimal getPp70() {
		return pp70;
	}

	public void setPp70(BigDecimal pp70) {
		this.pp70 = pp70;
	}

	public BigDecimal getPp71() {
		return pp71;
	}

	public void setPp71(BigDecimal pp71) {
		this.pp71 = pp71;
	}

	public BigDecimal getPp72() {
		return pp72;
	}

	/**
	 * A caller that finds this setter with Class.getMethod must ask for the BigDecimal parameter
	 * type exactly; asking with Double.class finds no method.
	 */
	public void setPp72(BigDecimal pp72) {
		this.pp72 = pp72;
	}

	public BigDecimal getPp73() {
		return pp73;
	}

	public void setPp73(BigDecimal pp73) {
		this.pp73 = pp73;
	}

	public BigDecimal getPp74() {
		return pp74;
	}

	public void setPp74(BigDecimal pp74) {
		this.pp74 = pp74;
	}

	public BigDecimal getPp75() {
		return pp75;
	}

	public void setPp75(BigDecimal pp75) {
		this.pp75 = pp75;
	}

	public BigDecimal getPp76() {
		return pp76;
	}

	public void setPp76(BigDecimal pp76) {
		this.pp76 = pp76;
	}

	public BigDecimal getPp77() {
		return pp77;
	}

	public void setPp77(BigDecimal pp77) {
		this.pp77 = pp77;
	}

	public BigDecimal getPp78() {
		return pp78;
	}

	public void setPp78(BigDecimal pp78) {
		this.pp78 = pp78;
	}

	public BigDecimal getPp79() {
		return pp79;
	}

	public void setPp79(BigDecimal pp79) {
		this.pp79 = pp79;
	}

	public BigDecimal getPp80() {
		return pp80;
	}

	public void setPp80(BigDecimal pp80) {
		this.pp80 = pp80;
	}

	public BigDecimal getPp81() {
		return pp81;
	}

	public void setPp81(BigDecimal pp81) {
		this.pp81 = pp81;
	}

	public BigDecimal getPp82() {
		return pp82;
	}

	public void setPp82(BigDecimal pp82) {
		this.pp82 = pp82;
	}

	public BigDecimal getPp83() {
		return pp83;
	}

	public void setPp83(BigDecimal pp83) {
		this.pp83 = pp83;
	}

	public BigDecimal getPp84() {
		return pp84;
	}

	public void setPp84(BigDecimal pp84) {
		this.pp84 = pp84;
	}

	/**
	 * A loop over every slot runs the index from 0 while it is below 99, which ends at pp98.
	 */
	public BigDecimal getPp85() {
		return pp85;
	}

	public void setPp85(BigDecimal pp85) {
		this.pp85 = pp85;
	}

	public BigDecimal getPp86() {
		return pp86;
	}

	public void setPp86(BigDecimal pp86) {
		this.pp86 = pp86;
	}

	public BigDecimal getPp87() {
		return pp87;
	}

	public void setPp87(BigDecimal pp87) {
		this.pp87 = pp87;
	}

	public BigDecimal getPp88() {
		return pp88;
	}

	public void setPp88(BigDecimal pp88) {
		this.pp88 = pp88;
	}

	public BigDecimal getPp89() {
		return pp89;
	}

	public void setPp89(BigDecimal pp89) {
		this.pp89 = pp89;
	}

	public BigDecimal getPp90() {
		return pp90;
	}

	public void setPp90(BigDecimal pp90) {
		this.pp90 = pp90;
	}

	public BigDecimal getPp91() {
		return pp91;
	}

	public void setPp91(BigDecimal pp91) {
		this.pp91 = pp91;
	}

	public BigDecimal getPp92() {
		return pp92;
	}

	public void setPp92(BigDecimal pp92) {
		this.pp92 = pp92;
	}

	public BigDecimal getPp93() {
		return pp93;
	}

	public void setPp93(BigDecimal pp93) {
		this.pp93 = pp93;
	}

	public BigDecimal getPp94() {
		return pp94;
	}

	public void setPp94(BigDecimal pp94) {
		this.pp94 = pp94;
	}

	public BigDecimal getPp95() {
		return pp95;
	}

	public void setPp95(BigDecimal pp95) {
		this.pp95 = pp95;
	}

	public BigDecimal getPp96() {
		return pp96;
	}

	public void setPp96(BigDecimal pp96) {
		this.pp96 = pp96;
	}

	public BigDecimal getPp97() {
		return pp97;
	}

	public void setPp97(BigDecimal pp97) {
		this.pp97 = pp97;
	}

	/**
	 * The highest getter; for a scheme with the full 99 indicators, the last score is read here.
	 */
	public BigDecimal getPp98() {
		return pp98;
	}

	/**
	 * The last setter in the sequence; every slot from pp0 up to here follows the same field,
	 * getter and setter pattern.
	 */
	public void setPp98(BigDecimal pp98) {
		this.pp98 = pp98;
	}
}
