/*
 * Imports one salary account from spreadsheet rows, where each row is an account item carrying the
 * account name, an item code, an item definition, a data type, a formula and a rounding mode.
 * insertTransmit fixes the order of work: initFormatDate loads lookup tables into instance fields,
 * validate checks every row against them and fills the shared empsalaryacct, and installData links
 * the version to that account and each item to the version. The version and items are saved only
 * when validation added no error. The lookup sets and maps are only ever added to, so each import
 * needs a fresh instance.
 */
package com.hr.io.extend;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.compensation.bo.IEmpSalaryAcctBo;
import com.hr.compensation.bo.IEmpSalaryAcctversionBo;
import com.hr.compensation.bo.IEmpsalarydatadefBo;
import com.hr.compensation.domain.Empsalaryacct;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryacctversion;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarydatadef;
import com.hr.util.DateUtil;
import com.hr.util.Interpreter;
import com.hr.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.axis.utils.StringUtils;

/*
 * 薪资账套导入功能
 */
public class ISalaryAcc extends ICheckAndInsert {

	private String mesEsacNameDuplicate = "薪资帐套《{0}》在系统中已经存在，请重新换个帐套名称！";
	private String mesEsacNameNeed = "薪资帐套的名称必须填写！";
	private String mesEsacNameUnique = "薪资帐套的名称在一次导入中必须唯一！";
	private String mesEsaiDataSeqNull = "项目编号不可以为空！";
	private String mesEsaiDataSeqFormat = "项目编号格式不对，应该是A+数字（例如A1、A2等等）！";
	private String mesEsaiDataSeqContinuous = "项目编号数字必须连续，请设置为{0}！";
	private String mesObjectTypeError = "系统中不包含这个项目种类！";
	private String mesObjectNameError = "系统中项目种类《{0}》不包含《{1}》的项目名称！";
	private String mesDataIsCalcError = "系统中不包含《{0}》的数据类型！";
	private String mesDataRoundingError = "系统中不包含这个尾数舍入！";
	private String mesEsaiDataCalcError = "公式:《{0}》不合法！";
	private String mesBasicSalaryNeed = "必须含有《基本工资*》的项目种类！";
	private String mesIncomeBfTaxNeed = "必须含有《税前收入*》的项目种类！";
	private String mesTaxNeed = "必须含有《所得税*》的项目种类！";
	private String mesIncomeAfTaxNeed = "必须含有《税后收入*》的项目种类！";
	private String STANDARD_A = "A";

	private Empsalaryacct empsalaryacct = new Empsalaryacct();
	private Empsalaryacctversion empsalaryacctversion = new Empsalaryacctversion();
	// 系统中已存在的薪资账套名称
	private Set<String> esacNameSet = new HashSet<String>();
	// 工资项目名称
	private Map<String, Empsalarydatadef> objectNameMap = new HashMap<String, Empsalarydatadef>();
	// 工资项目类型,值为其名称
	private Map<String, Set<String>> objectTypeAndName = new HashMap<String, Set<String>>();
	// 工资项目的数据类型
	private Map<String, String> dataIsCalcMap = new HashMap<String, String>();
	// 工资项目的尾数舍入方式
	private Map<String, String> dataRoundingMap = new HashMap<String, String>();
	// 工资项目种类
	private Map<String, String> objectType = new HashMap<String, String>();

	@Override
	public int[] insertTransmit(List insertList, CommonParameters commonParas)
			throws Exception {
		// The list is cast unchecked, so its elements are assumed to be Empsalaryacctitems already
		// filled by the reader.
		List<Empsalaryacctitems> excelDataList = insertList;
		// 返回值：导入条数,错误个数
		int[] result = { 0, 0 };
		// 导入的内容
		if (insertList.isEmpty()) {
			// An empty list returns {0, 0} before any lookup data is loaded or any message is
			// added.
			return result;
		}
		// 初始化校验所需的基础数据
		initFormatDate();

		// 数据验证
		validate(excelDataList, commonParas);
		// Any validation error aborts the whole import, so no row is saved and {0, 0} is returned.
		if (commonParas.getIoMessages().hasErrorMsg()) {
			return new int[] { 0, 0 };
		}
		// installData must run after validate, because validate sets the name and description on
		// empsalaryacct that the version then points to.
		installData(commonParas, excelDataList);

		IEmpSalaryAcctversionBo esavBo = (IEmpSalaryAcctversionBo) BaseAction
				.getBean("empsalaryacctversionBo");
		// The version and the full item list are passed in one call, so the reported count equals
		// all rows or nothing.
		esavBo.addAcctVersion(empsalaryacctversion, excelDataList);

		// 得到返回结果
		result[0] = excelDataList.size();
		return result;
	}

	/**
	 * 初始化已有账套名称、工资项目、数据类型及尾数舍入方式
	 */
	private void initFormatDate() {
		// initialize the sac
		IEmpSalaryAcctBo esaBo = (IEmpSalaryAcctBo) BaseAction
				.getBean("empsalaryacctBo");
		// Existing names are collected so validate can reject an import whose account name is
		// already used.
		List<Empsalaryacct> esacNameList = esaBo.findAllEmpsalaryacct();

		for (Empsalaryacct e : esacNameList) {
			esacNameSet.add(e.getEsacName());
		}

		// initialize objectType
		objectType = ComonBeans.getValuesToMap("esddDataType", false);
		Iterator<String> iterator = objectType.keySet().iterator();
		while (iterator.hasNext()) {
			// Every configured category code gets an empty name set, so a definition of that
			// category can be added by the following loop.
			objectTypeAndName.put(iterator.next(), new HashSet<String>());
		}

		// initialize OjectName
		IEmpsalarydatadefBo empsalarydatadefBo = (IEmpsalarydatadefBo) BaseAction
				.getBean("empsalarydatadefBo");
		List<Empsalarydatadef> objectNameList = empsalarydatadefBo.searchAll();
		for (Empsalarydatadef ed : objectNameList) {
			objectNameMap.put(ed.getEsddName(), ed);
			// Definitions whose category code is not configured still go into objectNameMap, so
			// they can be found by name alone, but they join no category set.
			if (objectType.containsKey(ed.getEsddDataType().toString())) {
				objectTypeAndName.get(ed.getEsddDataType().toString()).add(
						ed.getEsddName());
			}
		}

		// initialize dataIsCalc
		dataIsCalcMap = ComonBeans.getValuesToMap("esaiDataIsCalc", false);

		// initialize dataRounding
		dataRoundingMap = ComonBeans.getValuesToMap("esaiDataRounding", false);
	}

	/**
	 * 将对应的值插入表格(设置基本属性)
	 * 
	 * @param commonParas
	 * @param newItems
	 */
	private void installData(CommonParameters commonParas,
			List<Empsalaryacctitems> newItems) {
		// The same empsalaryacct object filled during validation becomes the version's account.
		empsalaryacctversion.setEsavEsac(empsalaryacct);
		Date today = new Date();
		String curempId = commonParas.getCurrEmp().getId();
		empsalaryacctversion.setEsavCreateBy(curempId);
		empsalaryacctversion.setEsavCreateTime(today);
		empsalaryacctversion.setEsavLastChangeBy(curempId);
		empsalaryacctversion.setEsavLastChangeTime(today);
		// The creation and change times keep the full timestamp, while the valid-from date is
		// derived from the same moment and the open end is left null.
		empsalaryacctversion.setEsavValidFrom(DateUtil
				.convDateTimeToDate(today));
		empsalaryacctversion.setEsavValidTo(null);
		for (Empsalaryacctitems ec : newItems) {
			// Each item is pointed at the one shared version before it is saved.
			ec.setEsaiEsav(empsalaryacctversion);
		}
	}

	private void validate(List<Empsalaryacctitems> excelDataList,
			CommonParameters commonParas) {
		// immNoTitle 0 gives hasTitle 1, so reported rows start at 2, the first data row after the
		// title row; immNoTitle 1 gives hasTitle 0 and a start row of 1.
		int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle();
		// start row
		int rowNum = hasTitle + 1;
		Boolean hasBasicSalary = false;
		Boolean hasIncomeBfTax = false;
		Boolean hasTax = false;
		Boolean hasIncomeAfTax = false;

		String uniqueName = null;
		String description = null;
		int tempSeq = 0;

		// Errors are only collected here; the loop always checks every row so that all problems
		// are reported in one pass.
		for (int i = 0; !excelDataList.isEmpty() && i < excelDataList.size(); i++) {
			// 得到导入的薪资账套的描述内容(取第一个非空描述)
			if (StringUtils.isEmpty(description)) {
				description = excelDataList.get(i).getEsaiEsav().getEsavEsac()
						.getEsacDesc();
			}
			if (StringUtils.isEmpty(excelDataList.get(i).getEsaiEsav()
					.getEsavEsac().getEsacName())) {
				commonParas.addErrorMessage(mesEsacNameNeed, rowNum);
			}
			if (StringUtils.isEmpty(uniqueName)) {
				// The first non-empty name becomes the account name; each later row must carry the
				// same name, or a uniqueness error is added for that row.
				uniqueName = excelDataList.get(i).getEsaiEsav().getEsavEsac()
						.getEsacName();
			} else if (!uniqueName.trim().equals(
					excelDataList.get(i).getEsaiEsav().getEsavEsac()
							.getEsacName())) {
				commonParas.addErrorMessage(mesEsacNameUnique, rowNum);
			}
			if (esacNameSet.contains(excelDataList.get(i).getEsaiEsav()
					.getEsavEsac().getEsacName())) {
				commonParas.addErrorMessage(mesEsacNameDuplicate, rowNum,
						excelDataList.get(i).getEsaiEsav().getEsavEsac()
								.getEsacName());
			}

			// 验证项目序号
			if (StringUtils.isEmpty(excelDataList.get(i).getEsaiDataSeqStr())) {
				commonParas.addErrorMessage(mesEsaiDataSeqNull, rowNum);
			} else {
				// A code such as "A3" splits into "A" and "3". Non-numeric digits null out
				// tempLetter and add a format error.
				String firstLetter = excelDataList.get(i).getEsaiDataSeqStr()
						.substring(0, 1);
				String tempLetter = excelDataList.get(i).getEsaiDataSeqStr()
						.substring(1);
				if (StringUtil.isNumber(tempLetter)) {
					tempSeq = Integer.parseInt(tempLetter);
				} else {
					tempLetter = null;
				}
				if (!STANDARD_A.equals(firstLetter) || tempLetter == null) {
					commonParas.addErrorMessage(mesEsaiDataSeqFormat, rowNum);
				}
				// The number must equal the row's position in the list. With three rows, the codes
				// must be A1, A2 and A3, and the message suggests the expected code.
				if (tempSeq != i + 1) {
					commonParas.addErrorMessage(mesEsaiDataSeqContinuous,
							rowNum, "A" + (i + 1));
				}

			}

			// 验证项目种类
			if (excelDataList.get(i).getEsaiEsdd().getEsddDataType() != null) {
				if (!objectTypeAndName.containsKey(excelDataList.get(i)
						.getEsaiEsdd().getEsddDataType().toString())) {
					commonParas.addErrorMessage(mesObjectTypeError, rowNum);
				}
			}
			// When a known category is given, the name must belong to that category's set; the
			// message shows the category label and the name.
			if (excelDataList.get(i).getEsaiEsdd().getEsddDataType() != null
					&& objectTypeAndName.containsKey(excelDataList.get(i)
							.getEsaiEsdd().getEsddDataType().toString())
					&& !objectTypeAndName.get(
							excelDataList.get(i).getEsaiEsdd().getEsddDataType()
									.toString()).contains(
							excelDataList.get(i).getEsaiEsdd().getEsddName())) {
				commonParas.addErrorMessage(mesObjectNameError, rowNum,
						objectType.get(excelDataList.get(i).getEsaiEsdd()
								.getEsddDataType().toString()), excelDataList
								.get(i).getEsaiEsdd().getEsddName());
			} else {
				// Without a category, the name only has to exist among all definitions; the
				// message then carries an empty category.
				if (excelDataList.get(i).getEsaiEsdd().getEsddDataType() == null
						&& !objectNameMap.containsKey(excelDataList.get(i)
								.getEsaiEsdd().getEsddName())) {
					commonParas.addErrorMessage(mesObjectNameError, rowNum, "",
							excelDataList.get(i).getEsaiEsdd().getEsddName());
				}
				// The row's definition is replaced by the one registered under its name. That
				// lookup yields null for unknown names, which the later category check guards
				// against.
				excelDataList.get(i).setEsaiEsdd(
						objectNameMap.get(excelDataList.get(i).getEsaiEsdd()
								.getEsddName()));
			}

			// 验证数据类型
			if (excelDataList.get(i).getEsaiDataIsCalc() != null
					&& !dataIsCalcMap.containsKey(excelDataList.get(i)
							.getEsaiDataIsCalc().toString())) {
				commonParas.addErrorMessage(mesDataIsCalcError, rowNum,
						excelDataList.get(i).getEsaiDataIsCalc().toString());
			}

			// Only data type "2" keeps a formula; for any other non-null type the formula is
			// cleared, and a null type leaves it untouched.
			if (excelDataList.get(i).getEsaiDataIsCalc() != null
					&& !"2".equals(excelDataList.get(i).getEsaiDataIsCalc()
							.toString())) {
				excelDataList.get(i).setEsaiDataCalc(null);
			} else if (excelDataList.get(i).getEsaiDataIsCalc() != null
					&& "2".equals(excelDataList.get(i).getEsaiDataIsCalc()
							.toString())) {

				// 验证计算公式
				Interpreter interpreter = new Interpreter();
				String tempStr = excelDataList.get(i).getEsaiDataCalc();
				if (!StringUtils.isEmpty(tempStr)) {
					// The formula is checked against an empty configuration object, and any result
					// other than "SUCC" adds an error. An empty formula is not checked.
					String info = interpreter.formulaValidate(tempStr,
							new Empsalaryconfig());
					if (!info.equals("SUCC")) {
						commonParas.addErrorMessage(mesEsaiDataCalcError,
								rowNum, excelDataList.get(i).getEsaiDataCalc());
					}
				}
			}

			// 验证尾数
			if (excelDataList.get(i).getEsaiDataRounding() == null
					|| (excelDataList.get(i).getEsaiDataRounding() != null && !dataRoundingMap
							.containsKey(excelDataList.get(i)
									.getEsaiDataRounding().toString()))) {
				// A missing rounding mode is an error, as is one not found in the configured
				// rounding codes.
				commonParas.addErrorMessage(mesDataRoundingError, rowNum);
			}

			// The category comes from the replaced system definition. Codes 1, 8, 18 and 19 set
			// the four flags checked after the loop.
			if (excelDataList.get(i).getEsaiEsdd() != null
					&& excelDataList.get(i).getEsaiEsdd().getEsddDataType() != null) {
				if ("1".equals(excelDataList.get(i).getEsaiEsdd()
						.getEsddDataType().toString())) {
					hasBasicSalary = true;
				} else if ("8".equals(excelDataList.get(i).getEsaiEsdd()
						.getEsddDataType().toString())) {
					hasIncomeBfTax = true;
				} else if ("18".equals(excelDataList.get(i).getEsaiEsdd()
						.getEsddDataType().toString())) {
					hasTax = true;
				} else if ("19".equals(excelDataList.get(i).getEsaiEsdd()
						.getEsddDataType().toString())) {
					hasIncomeAfTax = true;

				}
			}

			rowNum++;
		}

		// 必需项目种类验证

		if (!hasBasicSalary) {
			// Row -1 reports a problem with the whole file; each missing category adds its own
			// message.
			commonParas.addErrorMessage(mesBasicSalaryNeed, -1);
		}
		if (!hasIncomeBfTax) {
			commonParas.addErrorMessage(mesIncomeBfTaxNeed, -1);
		}
		if (!hasTax) {
			commonParas.addErrorMessage(mesTaxNeed, -1);
		}
		if (!hasIncomeAfTax) {
			commonParas.addErrorMessage(mesIncomeAfTaxNeed, -1);
		}

		if (!StringUtils.isEmpty(description)) {
			empsalaryacct.setEsacDesc(description);
		}
		if (!StringUtils.isEmpty(uniqueName)) {
			empsalaryacct.setEsacName(uniqueName);
		}
	}

}
