/*
 * Reads and edits the column settings of one table header, and returns a map with an "error" or
 * "success" key. loadTableColumn fetches every column row of the named header through the
 * "jsontableBo" bean. updateTableColumn parses an edit string into per-column lists and loads the
 * same rows. It lets updateJsonObject apply the edits to rows whose id appears, then saves the
 * whole list back.
 */
package com.hr.json.action;

import com.hr.base.BaseAction;
import com.hr.json.bo.IJsontableBo;
import com.hr.json.domain.Jsontable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

@SuppressWarnings("unchecked")
public class JsonManage extends BaseAction {
	private static final long serialVersionUID = 1L;
	private String PARAMETER_ERROT = "参数错误！";
	private String SUCCESS_INFO = "操作成功。";
	
	/**
	 * 按jsonhName加载JSON格式
	 * @param jsonhName
	 * @return
	 */
	public Map<String, Object> loadTableColumn(String jsonhName) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (StringUtils.isEmpty(jsonhName)) {
			result.put("error", PARAMETER_ERROT);
			return result;
		}
		IJsontableBo jsontableBo = (IJsontableBo) getBean("jsontableBo");
		List<Jsontable> list = jsontableBo.loadAllByJsonhName(jsonhName);

		// The list is null rather than empty when the header has no rows.
		result.put("success", list);
		return result;
	}

	/**
	 * 更新表头
	 * @param jsonStr
	 * @param jsonhName
	 * @return
	 */
	public Map<String, Object> updateTableColumn(String jsonStr, String jsonhName) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (StringUtils.isEmpty(jsonhName) || StringUtils.isEmpty(jsonStr)) {
			result.put("error", PARAMETER_ERROT);
			return result;
		}
		// 格式化所有传过来的信息
		String[] dataArray = jsonStr.split(";");
		// Groups edits by column id: "c1,sortId_3;c1,show_0;c2,tdWidth_80" becomes {c1=[sortId_3,
		// show_0], c2=[tdWidth_80]}, and repeated ids add to one list.
		Map<String, List<String>> jsonData = new HashMap<String, List<String>>();
		for (String data : dataArray) {
			String[] tempArray = data.split(",");
			if (jsonData.get(tempArray[0]) == null)
				jsonData.put(tempArray[0], new ArrayList<String>());
			jsonData.get(tempArray[0]).add(tempArray[1]);
		}
		// 查出所有对象
		IJsontableBo jsontableBo = (IJsontableBo) getBean("jsontableBo");
		List<Jsontable> list = jsontableBo.loadAllByJsonhName(jsonhName);
		// 更新对象并保存
		if (list != null) {
			for (Jsontable json : list) {
				// Rows whose id is absent from the edit string keep their values but are still
				// passed to saveList.
				if (jsonData.containsKey(json.getJsonId()))
					updateJsonObject(json, jsonData.get(json.getJsonId()));
			}
		}
		// When the header has no rows, list is null and saveList returns without saving, yet
		// success is still reported.
		jsontableBo.saveList(list);
		result.put("success", SUCCESS_INFO);
		return result;
	}

	/**
	 * 更新json对象
	 * @param json
	 * @param list
	 */
	private void updateJsonObject(Jsontable json, List<String> list) {
		if (list == null || list.size() == 0)
			return;
		for (String property : list) {
			// Only the first "_" separates the property name from its value; an empty value such
			// as "sortId_" gives a null value and the field is cleared.
			String[] propValue = property.split("_", 2);
			if (propValue == null || StringUtils.isEmpty(propValue[0]))
				continue;
			String value = null;
			if (propValue.length == 2 && propValue[1].length() > 0)
				value = propValue[1];
			// Unrecognised property names are skipped. The three Integer fields need a decimal
			// string; otherwise new Integer throws NumberFormatException out of this method.
			if ("sortId".equals(propValue[0])) {
				if (value == null)
					json.setJsonSortId(null);
				else
					json.setJsonSortId(new Integer(value));
			} else if ("headDesc".equals(propValue[0]))
				json.setJsonHeadDesc(value);
			else if ("show".equals(propValue[0])) {
				if (value == null)
					json.setJsonShow(null);
				else
					json.setJsonShow(new Integer(value));
			} else if ("tdAlign".equals(propValue[0]))
				json.setJsonTdAlign(value);
			else if ("tdWidth".equals(propValue[0])) {
				if (value == null)
					json.setJsonTdWidth(null);
				else
					json.setJsonTdWidth(new Integer(value));
			} else if ("tdFormat".equals(propValue[0]))
				json.setJsonTdFormat(value);
		}
	}
}
