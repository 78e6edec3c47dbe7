package com.hr.performance.action;

import com.hr.TestContext;
import com.hr.performance.PerfTestCase;

/**
 * The formula check the scheme form calls by DWR, as the Spring bean DWR creates.
 */
public class DwrforCritFormulaValidateTest extends PerfTestCase {

	public void testFormulaIsCheckedByTheInterpreter() throws Exception {
		run("addPerfschemaInit", "success");
		DwrforCritFormulaValidate dwr = TestContext.bean("dwrforCritFormulaValidate");
		// A valid formula is answered with "SUCC:" in front; an invalid one with the reason.
		assertEquals("SUCC:您输入的公式IF(R>=T,100,R/T*100)+Z1合法。", dwr.validateFormula("IF(R>=T,100,R/T*100)+Z1"));
		assertEquals("您输入的公式Q1*2不合法：未知的变量：Q1", dwr.validateFormula("Q1*2"));
		assertEquals("您输入的公式R/(T不合法：缺少“)”", dwr.validateFormula("R/(T"));
	}
}
