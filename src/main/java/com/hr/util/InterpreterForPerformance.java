/*
 * Computes performance formulas with the parser of Interpreter. T and R come from the current
 * Perfplanscore, and every other name comes from a getter on the YlsdPerfVarDef. Both objects are
 * kept in fields between calls, so callers set them before calculateValue, and they stay until
 * replaced. Validation only parses, so it needs neither object.
 */
package com.hr.util;

import com.hr.performance.domain.Perfplanscore;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 绩效公式解释器（语法见 Interpreter）。公式中的变量：
 * <ul>
 * <li>T：当前计分项的计划值（ppsPlan），R：当前计分项的实际值（ppsActual）</li>
 * <li>E0..E100、E200..E500：各计分项按数据序号的得分和各类计划的总分（PerfVarDef）</li>
 * <li>Z1..Z27：销售奖金的变量（YlsdPerfVarDef）</li>
 * </ul>
 * 没有取值的变量按 0 计算。
 */
public class InterpreterForPerformance extends Interpreter {

	/** 计划值变量 */
	public static final String PLAN = "T";

	/** 实际值变量 */
	public static final String ACTUAL = "R";

	/** 计算结果保留的小数位，与得分列相同 */
	private static final int SCALE = 4;

	private YlsdPerfVarDef perfVarDef;

	private Perfplanscore planscore;

	/**
	 * 校验绩效公式。
	 * @return 合法时为 "SUCC"，否则为不合法的原因
	 */
	public String formulaValidate(String formula) {
		return check(formula);
	}

	/**
	 * 用当前的变量（setPerfVarDef）和计分项（setPlanscore）计算公式，结果四舍五入到 4 位小数。
	 * @throws InterpreterException 公式不合法或无法计算（如除数为零），消息可直接给用户看
	 */
	public BigDecimal calculateValue(String formula) throws InterpreterException {
		try {
			// Rounds half up to 4 decimals, so 2/3 gives 0.6667.
			return evaluate(formula).setScale(SCALE, RoundingMode.HALF_UP);
		} catch (InterpreterException e) {
			// Parse errors and computation errors both get the formula added in front, as in
			// "公式E1/E2计算出错：除数为零".
			throw new InterpreterException(StringUtil.message("公式{0}计算出错：{1}", formula, e.getMessage()));
		}
	}

	@Override
	protected boolean isVariable(String name) {
		// The tokenizer has already uppercased the name, so "t" in a formula matches T.
		return PLAN.equals(name) || ACTUAL.equals(name) || getter(YlsdPerfVarDef.class, name) != null;
	}

	@Override
	protected BigDecimal getVariable(String name) throws InterpreterException {
		if (PLAN.equals(name)) {
			return planscore == null ? null : planscore.getPpsPlan();
		}
		if (ACTUAL.equals(name)) {
			return planscore == null ? null : planscore.getPpsActual();
		}
		// Without a variable object, every variable other than T and R reads as null, which eval
		// counts as 0.
		if (perfVarDef == null) {
			return null;
		}
		Method method = getter(perfVarDef.getClass(), name);
		if (method == null) {
			throw new InterpreterException(StringUtil.message("未知的变量：{0}", name));
		}
		return readNumber(perfVarDef, method, name);
	}

	public void setPerfVarDef(YlsdPerfVarDef perfVarDef) {
		this.perfVarDef = perfVarDef;
	}

	public void setPlanscore(Perfplanscore planscore) {
		this.planscore = planscore;
	}
}
