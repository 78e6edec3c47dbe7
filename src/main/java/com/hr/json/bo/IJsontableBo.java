package com.hr.json.bo;

import com.hr.json.domain.Jsontable;

import java.util.List;

/**
 * Column-definition lookups and saves for a table header.
 */
@SuppressWarnings("unchecked")
public interface IJsontableBo {

	/**
	 * 按表头名称和显示与否加载表格
	 * @param jsonhName
	 * @param show
	 * @return
	 */
	public List<Jsontable> loadByJsonhName(String jsonhName, Integer show);
	
	/**
	 * 加载所有(不管是否显示)按表头名称加载表格
	 * @param jsonhName
	 * @return
	 */
	public List<Jsontable> loadAllByJsonhName(String jsonhName);
	
	/**
	 * 批量保存或更新
	 * @param jsonList
	 */
	public void saveList(List<Jsontable> jsonList);
}
