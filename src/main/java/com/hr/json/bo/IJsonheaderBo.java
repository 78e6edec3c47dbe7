package com.hr.json.bo;

/**
 * Business operations on table-header records.
 */
public interface IJsonheaderBo {
	/**
	 * 获取模块分类
	 * @param jsonhName
	 * @return
	 */
	public String searchClassId(String jsonhName);
}
