/*
 * Imports new assessment indicators. insertTransmit runs validate, which checks that each row has
 * a name, a type name and a status. It also rejects names already in the system or repeated within
 * this import, and replaces each row's type object with the stored type of the same name. Only if
 * no error was recorded are all rows saved as new records, with their count returned as inserts.
 */
package com.hr.io.extend;

import com.hr.base.BaseAction;
import com.hr.performance.bo.IPerfcritsBO;
import com.hr.performance.bo.IPerfcrittypeBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.spring.SpringBeanFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

/**
 * 实现考核指标导入
 */
public class IPerfcrits extends ICheckAndInsert {
	/**
	 * {0} is filled with a property name constant, such as Perfcrits.PROP_PC_NAME, rather than a
	 * display label.
	 */
	private String msgNoNull = "{0}不能为空！"; // {0}表示列名
	private String mesCritsNameExist = "名字是“{"
			+ "0}”的考核指标在系统中已经存在！";// {0}表示名字
	private String mesCrittypeNameExist = "名字是“{"
			+ "0}”的考核指标种类在系统中不存在！";// {0}表示名字
	private String mesDuplicateImport = "本次导入重复的考核指标的名字有“{0}”！";// {0}表示重复数据

	/**
	 * 实现业务数据的插入,返回一个插入记录的成功数的数组[插入数,更新数]
	 * 
	 * @param insertList
	 * @param commonParas
	 * @return int[]
	 * @throws Exception
	 */
	@Override
	public int[] insertTransmit(List insertList, CommonParameters commonParas)
			throws Exception {
		List<Perfcrits> excelDataList = insertList;
		int[] result = { 0, 0 };
		if (insertList.isEmpty())
			return result;
		this.validate(excelDataList, commonParas);
		if (commonParas.getIoMessages().hasErrorMsg())
			return new int[] { 0, 0 }; // 有错误则返回0,0
		IPerfcritsBO perfcritBO = (IPerfcritsBO) SpringBeanFactory
				.getBean("perfcritsBO");
		// Every row is saved as a new record; result[0] is the row count and result[1] stays 0.
		perfcritBO.saveObjectByList(excelDataList);
		result[0] = excelDataList.size();
		return result;
	}

	/**
	 * 验证数据准确性
	 * 
	 * @param excelDataList
	 * @param commonParas
	 */
	private void validate(List<Perfcrits> excelDataList,
			CommonParameters commonParas) {
		// hasTitle is 1 when the file has a title row, so data rows are then numbered from 2.
		int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle()
				.intValue();
		int rowNum = hasTitle + 1; // 行号从1开始
		IPerfcritsBO perfBo = (IPerfcritsBO) BaseAction.getBean("perfcritsBO");
		List<String> critsNameList = perfBo.loadAllCritsName();
		IPerfcrittypeBO critstypeBo = (IPerfcrittypeBO) BaseAction
				.getBean("perfcrittypeBO");
		List<Perfcrittype> crittypeTempList = critstypeBo.loadAll();// 考核指标种类
		Map<String, Perfcrittype> crittypeMap = new HashMap<String, Perfcrittype>();// 考核指标种类哈希表
		// Types are keyed by name; if two share a name, the later one in loadAll's order wins.
		for (Perfcrittype pt : crittypeTempList) {
			crittypeMap.put(pt.getPctName(), pt);
		}
		List<String> tempRecord = new ArrayList<String>();
		List<String> tempDuplicateRecord = new ArrayList<String>();
		String tempMes = new String();
		Perfcrits perfcrits = null;
		for (int i = 0; !excelDataList.isEmpty() && i < excelDataList.size(); i++) {
			perfcrits = excelDataList.get(i);
			if (StringUtils.isEmpty(perfcrits.getPcName())) {
				commonParas.addErrorMessage(msgNoNull, rowNum,
						Perfcrits.PROP_PC_NAME);// 名字不能为空
			}
			// Each row must already carry a type object holding the name read from the file,
			// because it is read here without a null check.
			if (StringUtils.isEmpty(perfcrits.getPcPctId().getPctName())) {
				commonParas.addErrorMessage(msgNoNull, rowNum,
						Perfcrits.PROP_PC_PCT_ID + "."
								+ Perfcrittype.PROP_PCT_NAME);// 考核指标种类不能为空
			}
			if (perfcrits.getPcStatus() == null) {
				commonParas.addErrorMessage(msgNoNull, rowNum,
						Perfcrits.PROP_PC_STATUS);// 标识不能为空
			}
			if (critsNameList.contains(perfcrits.getPcName())) {
				commonParas.addErrorMessage(mesCritsNameExist, rowNum,
						perfcrits.getPcName());// 该考核指标名字在系统中已经存在！
			}
			if (crittypeMap.containsKey(perfcrits.getPcPctId().getPctName())) {
				// The row's type is replaced in place by the stored type, so the saved indicator
				// refers to an existing type record.
				excelDataList.get(i).setPcPctId(
						crittypeMap.get(perfcrits.getPcPctId().getPctName()));// 设置考核指标种类
			} else {
				commonParas.addErrorMessage(mesCrittypeNameExist, rowNum,
						perfcrits.getPcPctId().getPctName());// 该指标种类在系统中不存在！
			}
			// The first occurrence of a name goes to tempRecord; the second adds it to
			// tempDuplicateRecord and the message; later ones fall to the else branch. For
			// example, names A, B, A, A give the message "A" once.
			if (!tempDuplicateRecord.contains(perfcrits.getPcName())
					&& tempRecord.contains(perfcrits.getPcName())) {
				tempDuplicateRecord.add(perfcrits.getPcName());
				if (StringUtils.isEmpty(tempMes)) {
					tempMes = perfcrits.getPcName();
				} else {
					tempMes = tempMes + "、" + perfcrits.getPcName();
				}
			} else {
				tempRecord.add(perfcrits.getPcName());
			}
			rowNum++;
		}
		if (!StringUtils.isEmpty(tempMes)) {
			// All repeated names go into one general message (row -1), joined with "、".
			commonParas.addErrorMessage(mesDuplicateImport, -1, tempMes);// 有重复数据
		}
	}
}
