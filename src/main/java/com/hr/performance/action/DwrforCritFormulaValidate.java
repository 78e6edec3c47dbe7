/*
 * Checks a formula typed by the user and returns a message whose prefix tells the outcome:
 * "noauth:" when the caller lacks execute rights on addPerfschema, "SUCC:" when
 * InterpreterForPerformance accepts it, and otherwise a message carrying the formula and the
 * interpreter's reason.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.util.InterpreterForPerformance;
import com.hr.util.StringUtil;

public class DwrforCritFormulaValidate extends BaseAction {

	private static final long serialVersionUID = 1L;
	
	private String msgFormulaIllegal = "您输入的公式{0}不合法：{1}";
	private String msgFormulaLegal = "{0}:您输入的公式{1}合法。";
    private String msgNoAuth = "{0}:您无权执行此操作，请重新登陆！";
	public String validateFormula(String formula){
		if("error".equalsIgnoreCase(DWRUtil.checkAuth("addPerfschema", "execute"))){
			return StringUtil.message(msgNoAuth, "noauth");
		}
		InterpreterForPerformance interpreter = new InterpreterForPerformance();
		String info = interpreter.formulaValidate(formula);
		if(!"SUCC".equals(info)){
			return StringUtil.message(msgFormulaIllegal, formula, info);
		}
		return StringUtil.message(msgFormulaLegal, "SUCC", formula);
	}

}
