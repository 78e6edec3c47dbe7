/*
 * Imports one assessment scheme and its criteria from spreadsheet rows, each row a Perfschemacrits
 * whose scheme fields must agree with every other row. insertTransmit runs validate, then
 * initFormData, then passes the scheme and rows to the perfschemaBO bean. It returns early if
 * commonParas holds errors after either step. initFormData swaps typed names for loaded entities
 * through name-keyed maps, numbers the rows and keeps the first row's scheme in the perfschema
 * field, which insertTransmit then saves. Formulas are checked with InterpreterForPerformance.
 */
package com.hr.io.extend;

import com.hr.performance.bo.IPerfcritsBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.bo.IPerfschematypeBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.performance.domain.Perfschematype;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.InterpreterForPerformance;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

/**
 * 扩展《考核方案-考核指标》
 *
 */
public class IPerfschema extends ICheckAndInsert {
	/**
	 * Message templates; a {0} or {1} is filled from the params passed to addErrorMessage or
	 * StringUtil.message.
	 */
	private String msgPsPscLimit = "考核方案中最多包含{0}个考核指标！";
	private String mesPsNameExist = "考核方案的名称已存在！";
	private String mesPsNameNeed = "考核方案的名称必须填写！";
	private String mesPsNameUnique = "考核方案的名称在一次导入中必须唯一！";
	private String mesPsDescUnique = "考核方案的描述在一次导入中必须唯一！";
	private String mesPsStatusNeed = "考核方案的状态必须填写！";
	private String mesPsStatusUnique = "考核方案的状态在一次导入中必须唯一！";
	private String mesPstNeed = "考核方案分类的名称必须填写！";
	private String mesPstNoExist = "考核方案分类 {0} 不存在！";
	private String mesPstUnique = "考核方案分类的名称在一次导入中必须唯一！";
	private String mesPcNeed = "考核方案分类的名称必须填写！";
	private String mesPcNoExist = "考核方案指标 {0} 不存在或不可用！";
	private String mesPcUnique = "考核方案指标在一次导入中必须唯一！";
	private String mesPscClassNeed = "考核方案指标的计算办法必须填写！";
	private String mesPscAllowPpeNeed = "考核方案指标的汇总类型必须填写！";
	private String mesPscAllowPpeNoNeed = "考核方案指标的汇总类型不能填写！";
	private String mesPscFormulaNeed = "考核方案指标的计算公式必须填写！";
	private String mesPscFormulaNull = "定性类型的指标不需要计算公式！";
	private String mesPscPercentageNeed = "考核方案指标的权重必须填写！";
	private String msgFormulaIllegal = "您输入的公式 {0} 不合法：{1}";

	/**
	 * Set only by initFormData and read by insertTransmit, so that order must hold; it is instance
	 * state, so it is overwritten on each import.
	 */
	private Perfschema perfschema;
	
	@Override
	public int[] insertTransmit(List insertList, CommonParameters commonParas)
			throws Exception {
		// result[0] becomes 1 only when a scheme is saved; result[1] stays 0 on every path shown.
		int[] result = { 0, 0 };
		// 如果列表为空，直接返回
		if (insertList.isEmpty()) {
			return result;
		}
		// Unchecked assignment: the raw list is assumed to hold only Perfschemacrits.
		List<Perfschemacrits> excelDataList = insertList;
		// 验证数据是否有效
		this.validate(excelDataList, commonParas);
		// initFormData trims names without null checks, so it must only run after validate found
		// every name filled.
		if (commonParas.getIoMessages().hasErrorMsg()) {
			return result;
		}
		// 初始化和转换数据
		this.initFormData(excelDataList, commonParas);
		if (commonParas.getIoMessages().hasErrorMsg()) {
			return result;
		}
		IPerfschemaBO perfschemaBO = (IPerfschemaBO) SpringBeanFactory
				.getBean("perfschemaBO");
		// A false result is reported at row -1, not tied to any spreadsheet row, and nothing
		// counts as inserted.
		if (!perfschemaBO.addPerfschema(perfschema, excelDataList)) {
			commonParas.addErrorMessage(mesPsNameNeed, -1);
			return new int[] { 0, 0 };
		}
		result[0] = 1;
		return result;
	}

	/**
	 * 验证数据有效性
	 * 
	 * @param excelDataList
	 * @param commonParas
	 */
	private void validate(List<Perfschemacrits> excelDataList,
			CommonParameters commonParas) {
		// 最多含99个考核指标
		if (excelDataList.size() > 99) {
			// With more than 99 rows a single error is raised at row 0 and no per-row check runs.
			Object[] params = new Object[] { String.valueOf(99) };
			commonParas.addErrorMessage(msgPsPscLimit, 0, params);
			return;
		}
		// 考核方案名称、描述、分类、状态在一次导入过程中必须唯一
		String psName = "";
		String psDesc = "";
		Integer psStatus = null;
		String pstName = null;
		// 考核方案指标在一次导入中必须唯一
		List<String> pcNameList = new ArrayList<String>();
		// When getImmNoTitle returns 0, hasTitle is 1 and the first data row is reported as row 2;
		// when it returns 1 the first data row is row 1.
		int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle();
		int rowNum = hasTitle + 1;
		for (int i = 0; i < excelDataList.size(); i++) {
			Perfschemacrits schemacrits = excelDataList.get(i);
			if (StringUtils.isEmpty(schemacrits.getPscPsId().getPsName())) {
				// 考核方案名称必须填写
				commonParas.addErrorMessage(mesPsNameNeed, rowNum);
			} else {
				if (StringUtils.isEmpty(psName)) {
					psName = schemacrits.getPscPsId().getPsName().trim();
				} else if (!psName.equals(schemacrits.getPscPsId().getPsName()
						.trim())) {
					commonParas.addErrorMessage(mesPsNameUnique, rowNum);
				}
			}
			// A missing description counts as "". Because the reference is only set while psDesc
			// is empty, blank rows before the first real description are not flagged, but a blank
			// row after it is.
			String rowDesc = schemacrits.getPscPsId().getPsDesc() == null ? ""
					: schemacrits.getPscPsId().getPsDesc().trim();
			if (StringUtils.isEmpty(psDesc)) {
				psDesc = rowDesc;
			} else if (!psDesc.equals(rowDesc)) {
				commonParas.addErrorMessage(mesPsDescUnique, rowNum);
			}

			if (schemacrits.getPscPsId().getPsStatus() == null) {
				// 考核方案状态必须填写
				commonParas.addErrorMessage(mesPsStatusNeed, rowNum);
			} else {
				if (psStatus == null) {
					psStatus = schemacrits.getPscPsId().getPsStatus();
				} else if (psStatus != schemacrits.getPscPsId().getPsStatus()) {
					commonParas.addErrorMessage(mesPsStatusUnique, rowNum);
				}
			}
			if (StringUtils.isEmpty(schemacrits.getPscPsId().getPsPstId()
					.getPstName())) {
				// 考核方案分类名称必须填写
				commonParas.addErrorMessage(mesPstNeed, rowNum);
			} else {
				if (StringUtils.isEmpty(pstName)) {
					pstName = schemacrits.getPscPsId().getPsPstId().getPstName()
							.trim();
				} else if (!pstName.equals(schemacrits.getPscPsId()
						.getPsPstId().getPstName().trim())) {
					commonParas.addErrorMessage(mesPstUnique, rowNum);
				}
			}
			if (StringUtils.isEmpty(schemacrits.getPscPcId().getPcName())) {
				// 考核方案指标名称必须填写
				commonParas.addErrorMessage(mesPcNeed, rowNum);
			} else {
				// Duplicate criteria are detected by trimmed name, so " A" and "A" clash.
				if (pcNameList.contains(schemacrits.getPscPcId().getPcName()
						.trim())) {
					commonParas.addErrorMessage(mesPcUnique, rowNum);
				} else {
					pcNameList.add(schemacrits.getPscPcId().getPcName().trim());
				}
			}
			if (schemacrits.getPscClass() == null) {
				// 考核方案指标的计算方式必须填写
				commonParas.addErrorMessage(mesPscClassNeed, rowNum);
			} else {
				// Class 0, the qualitative kind per mesPscFormulaNull, needs a summary type and
				// must not carry a formula; any other class needs a formula that passes
				// validateFormula.
				if (schemacrits.getPscClass() == 0) {
					// 需要填写汇总类型
					if (schemacrits.getPscAllowPpe() == null) {
						commonParas.addErrorMessage(mesPscAllowPpeNeed, rowNum);
					}
					if (!StringUtils.isEmpty(schemacrits.getPscFormula())) {
						// 不需要填写计算公式
						commonParas.addErrorMessage(mesPscFormulaNull, rowNum);
					}
				} else {
					// 必须填写合法的计算公式
					if (StringUtils.isEmpty(schemacrits.getPscFormula())) {
						commonParas.addErrorMessage(mesPscFormulaNeed, rowNum);
					} else {
						String info = this.validateFormula(schemacrits
								.getPscFormula().trim());
						// validateFormula returns the sentinel "SUCC" or an already formatted
						// message, which is reported as is.
						if (!"SUCC".equals(info)) {
							commonParas.addErrorMessage(info, rowNum);
						}
					}

				}
			}
			// 权重必须有值
			if (schemacrits.getPscPercentage() == null) {
				// 考核方案指标的权重必须填写！
				commonParas.addErrorMessage(mesPscPercentageNeed, rowNum);
			}
			rowNum++;
		}
	}

	/**
	 * 初始化和转换数据
	 * 
	 * @param excelDataList
	 * @param commonParas
	 */
	private void initFormData(List<Perfschemacrits> excelDataList,
			CommonParameters commonParas) {
		// Both lookup maps are built once per import, before the row loop.
		Map<String, Perfschematype> schematypeMap = this
				.getPerfschematypeMap();
		Map<String, Perfcrits> critsMap = this.getPerfcritsMap();
		int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle();
		int rowNum = hasTitle + 1;
		for (int i = 0; i < excelDataList.size(); i++) {
			Perfschemacrits schemacrits = excelDataList.get(i);
			// 转换考核方案指标
			if (!critsMap.containsKey(schemacrits.getPscPcId().getPcName()
					.trim())) {
				// The untrimmed criterion name fills {0} of the message, while the lookup uses the
				// trimmed name.
				commonParas.addErrorMessage(mesPcNoExist, rowNum, schemacrits
						.getPscPcId().getPcName());
			} else {
				schemacrits.setPscPcId(critsMap.get(schemacrits.getPscPcId()
						.getPcName().trim()));
			}
			// 转换考核方案分类
			if (!schematypeMap.containsKey(schemacrits.getPscPsId().getPsPstId()
					.getPstName().trim())) {
				commonParas.addErrorMessage(mesPstNoExist, rowNum, 
						schemacrits.getPscPsId().getPsPstId().getPstName().trim());
			} else {
				schemacrits.getPscPsId().setPsPstId(
						schematypeMap.get(schemacrits.getPscPsId().getPsPstId()
								.getPstName().trim()));
			}
			// 设置考核指标顺序号
			schemacrits.setPscDataSeq(i + 1);
		}
		// 考核方案取自第一行数据
		perfschema = excelDataList.get(0).getPscPsId();
		// 读取是否存在相同的考核方案
		IPerfschemaBO perfschemaBO = (IPerfschemaBO) SpringBeanFactory
				.getBean("perfschemaBO");
		// This only records an error; insertTransmit sees it through hasErrorMsg and skips the
		// save.
		if (perfschemaBO.searchPerfschemaByPsName(perfschema.getPsName()) != null) {
			commonParas.addErrorMessage(mesPsNameExist, -1);
		}
		Employee currEmp = commonParas.getCurrEmp();
		// Creation and last-change audit fields share one timestamp and the current employee.
		Date now = new Date();
		perfschema.setPsCreateBy(currEmp);
		perfschema.setPsCreateTime(now);
		perfschema.setPsLastChangeBy(currEmp);
		perfschema.setPsLastChangeTime(now);
		//设置满分标志
		perfschema.setPsPercent100(0);
	}

	/**
	 * 获取考核分类Map（key：考核方案分类名称）
	 * 
	 * @return
	 */
	private Map<String, Perfschematype> getPerfschematypeMap() {
		Map<String, Perfschematype> schematypeMap = new HashMap<String, Perfschematype>();
		IPerfschematypeBO perfschematypeBO = (IPerfschematypeBO) SpringBeanFactory
				.getBean("perfschematypeBO");
		// Keys are stored untrimmed while lookups use trimmed names; a later entry with the same
		// name replaces an earlier one.
		List<Perfschematype> perfschematypeList = perfschematypeBO.loadAll();
		if (perfschematypeList.isEmpty()) {
			return schematypeMap;
		}
		for (Perfschematype schematype : perfschematypeList) {
			schematypeMap.put(schematype.getPstName(), schematype);
		}
		return schematypeMap;
	}

	/**
	 * 获取考核指标Map（key：考核指标名称）
	 * 
	 * @return
	 */
	private Map<String, Perfcrits> getPerfcritsMap() {
		Map<String, Perfcrits> critsMap = new HashMap<String, Perfcrits>();
		IPerfcritsBO perfcritsBO = (IPerfcritsBO) SpringBeanFactory
				.getBean("perfcritsBO");
		// Only usable criteria are loaded, so a disabled criterion fails lookup just like an
		// unknown one, matching mesPcNoExist.
		List<Perfcrits> perfcritsList = perfcritsBO.loadAllCanUsedPerfcrits();
		if (perfcritsList.isEmpty()) {
			return critsMap;
		}
		for (Perfcrits crits : perfcritsList) {
			critsMap.put(crits.getPcName(), crits);
		}
		return critsMap;
	}

	/**
	 * Returns "SUCC" when the interpreter accepts the formula, otherwise msgFormulaIllegal filled
	 * with the formula and the interpreter's message.
	 */
	public String validateFormula(String formula) {
		InterpreterForPerformance interpreter = new InterpreterForPerformance();
		String info = interpreter.formulaValidate(formula);
		if (!"SUCC".equals(info)) {
			Object[] params = { formula, info };
			return StringUtil.message(msgFormulaIllegal, params);
		}
		return "SUCC";
	}
}
