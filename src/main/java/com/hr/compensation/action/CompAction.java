/*
 * Base for compensation actions. copyConfigToPay builds a pay record from an employee's salary
 * configuration, copying columns 1 to EMPSALARY_ACCT_LIMIT. interpretPay then fills each
 * calculated column by evaluating its item's formula against that pay record through
 * PayInterpreter. Within one interpretPay call, the account version items are fetched once per
 * version and the leave calendar at most once, and both are shared by all the pays. Formula errors
 * are rethrown with the employee and the item named.
 */
package com.hr.compensation.action;

import com.hr.base.BaseAction;
import com.hr.base.Constants;
import com.hr.compensation.bo.IEmpSalaryAcctversionBo;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.examin.bo.ExaminDateUtil;
import com.hr.examin.domain.Leavecalendar;
import com.hr.profile.domain.Employee;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateVarDef;
import com.hr.util.Interpreter;
import com.hr.util.InterpreterException;
import com.hr.util.MyTools;
import com.hr.util.StringUtil;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 薪资模块 Action 的基类：提示信息，以及由员工薪资配置生成薪资发放并按帐套计算的共用步骤。
 * <p>
 * 薪资配置的第 n 列 escColumnN 与发放的第 n 列 espColumnN 对应帐套版本中序号为 n 的项目。
 */
public class CompAction extends BaseAction {
	private static final long serialVersionUID = 1L;

	/** {0} 为结果前缀（如 "FAIL"），{1} 为数据名称 */
	public String msgNoData = "{0}:没有{1}数据，请刷新后重试！";

	/** 项目数据类型（esaiDataIsCalc）：计算项，按公式 esaiDataCalc 计算 */
	private static final int DATA_CALC = 2;

	/**
	 * 由员工薪资配置生成一条薪资发放：员工、员工当前部门、帐套版本和各薪资列取自配置，月份由调用方设置。
	 */
	protected Empsalarypay copyConfigToPay(Empsalaryconfig config) throws Exception {
		Empsalarypay pay = new Empsalarypay();
		Employee emp = config.getEmployee();
		pay.setEspEmpno(emp);
		// With no employee, both the employee and the department stay null.
		pay.setEspDept(emp == null ? null : emp.getEmpDeptNo());
		pay.setEspEsavId(config.getEscEsavId());
		pay.setEspEmpconfig(config);
		String empId = emp == null ? null : emp.getId();
		// Each pay column n takes the value getDecry returns for config column EscColumn n and the
		// employee id, as a BigDecimal; setProperty throws if Empsalarypay lacks a column in that
		// range.
		for (int i = 1; i <= Constants.EMPSALARY_ACCT_LIMIT; i++) {
			PropertyUtils.setProperty(pay, "espColumn" + i, config.getDecry("EscColumn" + i, empId, MyTools.BIGDECIMAL));
		}
		return pay;
	}

	/**
	 * 设置发放的增减项。增减项来自员工的福利方案（福利附加项）；本程序的数据中没有福利方案的记录
	 * （见 EmpBenefitPlanBoImpl，福利附加项总是 0 个），所以没有要加减的项目，发放保持由配置生成的值。
	 */
	protected void setPayAdd(String yearmonth, Empsalarypay[] pays) {
	}

	/**
	 * 按各发放的帐套版本计算计算项：按项目序号依次用公式 esaiDataCalc 算出该列的值，再按 esaiDataRounding
	 * 舍入（0 不舍入，1 四舍五入到角，2 四舍五入到元）。公式中 An 为本发放第 n 列（已算出的计算项取算出的值），
	 * B 变量（工龄、天数等）为员工在 yearmonth 考勤期间的 DateVarDef。输入项和固定项保持原值。
	 * @param isInit 发放是否刚由薪资配置生成；初始化时调用（true），计算方式与它无关
	 * @throws InterpreterException 公式无法计算时，消息指出员工、项目和原因
	 */
	protected void interpretPay(String yearmonth, boolean isInit, Empsalarypay... pays) throws Exception {
		// A null or empty argument does nothing and makes no BO or calendar lookups.
		if (pays == null || pays.length == 0) {
			return;
		}
		IEmpSalaryAcctversionBo esavBo = (IEmpSalaryAcctversionBo) getBean("empsalaryacctversionBo");
		Map<String, List<Empsalaryacctitems>> itemsOfVersion = new HashMap<String, List<Empsalaryacctitems>>();
		// The attendance date range for yearmonth is computed once and used for every pay.
		Date[] dateArr = ExaminDateUtil.getDateArray(yearmonth,
				DatabaseSysConfigManager.getInstance().getProperty("sys.examin.month.sum"));
		List<Leavecalendar> calendars = null;

		for (Empsalarypay pay : pays) {
			// Pays with no account version are skipped and keep their current column values.
			if (pay.getEspEsavId() == null) {
				continue;
			}
			String esavId = pay.getEspEsavId().getId();
			// Items are cached by version id; for example, three pays on the same version cause a
			// single getItemsByVersion query.
			List<Empsalaryacctitems> items = itemsOfVersion.get(esavId);
			if (items == null) {
				items = esavBo.getItemsByVersion(esavId);
				itemsOfVersion.put(esavId, items);
			}
			PayInterpreter interpreter = null;
			// Each result is written into the pay before the next item is evaluated, so a later
			// formula that reads An sees the value just computed, and the order of items decides
			// which values are already updated.
			for (Empsalaryacctitems item : items) {
				if (item.getEsaiDataIsCalc() == null || item.getEsaiDataIsCalc().intValue() != DATA_CALC
						|| item.getEsaiDataCalc() == null || item.getEsaiDataCalc().trim().length() == 0
						|| item.getEsaiDataSeq() == null) {
					continue;
				}
				// The interpreter is created only for pays that have at least one calculated item,
				// and the leave calendar is loaded the first time any pay needs it.
				if (interpreter == null) {
					if (calendars == null) {
						calendars = getDrillDown("Leavecalendar");
					}
					interpreter = new PayInterpreter(pay, dateArr, calendars);
				}
				BigDecimal value;
				try {
					value = interpreter.calculate(item.getEsaiDataCalc());
				} catch (InterpreterException e) {
					Employee emp = pay.getEspEmpno();
					// An item with no dictionary entry is named by its column, for example "A7"
					// for sequence 7.
					String itemName = item.getEsaiEsdd() == null ? "A" + item.getEsaiDataSeq() : item.getEsaiEsdd()
							.getEsddName();
					throw new InterpreterException(StringUtil.message("{0}的薪资项目{1}计算出错：{2}",
							emp == null ? "" : emp.getEmpName(), itemName, e.getMessage()));
				}
				// The target column comes from the item's sequence number; a sequence with no
				// matching espColumn property makes setProperty throw.
				PropertyUtils.setProperty(pay, "espColumn" + item.getEsaiDataSeq(), round(value,
						item.getEsaiDataRounding()));
			}
		}
	}

	/**
	 * 尾数舍入：1 四舍五入到角，2 四舍五入到元，其他不舍入。
	 */
	private static BigDecimal round(BigDecimal value, Integer rounding) {
		// For example, 123.456 becomes 123.5 with rounding 1 and 123 with rounding 2; HALF_UP
		// turns 2.45 into 2.5 with rounding 1.
		if (rounding != null && rounding.intValue() == 1) {
			return value.setScale(1, RoundingMode.HALF_UP);
		}
		if (rounding != null && rounding.intValue() == 2) {
			return value.setScale(0, RoundingMode.HALF_UP);
		}
		return value;
	}

	/**
	 * 计算一条发放的公式：An 取发放的第 n 列，其他变量取员工在考勤期间的 DateVarDef（用到时才计算）。
	 */
	private static class PayInterpreter extends Interpreter {
		/**
		 * Matches A followed by a number with no leading zero; names such as "A0" or "A07" are
		 * looked up on DateVarDef instead.
		 */
		private static final Pattern SALARY_ITEM = Pattern.compile("A[1-9][0-9]*");

		private final Empsalarypay pay;
		private final Date[] dateArr;
		private final List<Leavecalendar> calendars;
		private DateVarDef dateVarDef;

		PayInterpreter(Empsalarypay pay, Date[] dateArr, List<Leavecalendar> calendars) {
			this.pay = pay;
			this.dateArr = dateArr;
			this.calendars = calendars;
		}

		BigDecimal calculate(String formula) throws InterpreterException {
			return evaluate(formula);
		}

		@Override
		protected BigDecimal getVariable(String name) throws InterpreterException {
			if (SALARY_ITEM.matcher(name).matches()) {
				// The getter is found from the number; for example, "A12" reads getEspColumn12,
				// and a number with no getter gives "unknown variable".
				Method method = getter(pay.getClass(), "EspColumn" + name.substring(1));
				if (method == null) {
					throw new InterpreterException(StringUtil.message("未知的变量：{0}", name));
				}
				return readNumber(pay, method, name);
			}
			// Any name that is not a salary column must be a getter on DateVarDef; otherwise
			// evaluation fails with "unknown variable".
			Method method = getter(DateVarDef.class, name);
			if (method == null) {
				throw new InterpreterException(StringUtil.message("未知的变量：{0}", name));
			}
			// DateVarDef is built on the first date variable and then reused for the rest of this
			// pay's formulas.
			if (dateVarDef == null) {
				dateVarDef = new DateVarDef(pay.getEspEmpno(), dateArr, null, calendars);
			}
			return readNumber(dateVarDef, method, name);
		}
	}
}
