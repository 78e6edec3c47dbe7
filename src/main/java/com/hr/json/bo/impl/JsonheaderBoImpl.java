/*
 * Looks up the class id stored on the header with a given name. It builds an HQL string and
 * returns the first result as text through the injected DAO.
 */
package com.hr.json.bo.impl;

import com.hr.json.bo.IJsonheaderBo;
import com.hr.json.dao.IJsonheaderDAO;
import com.hr.json.domain.Jsonheader;

public class JsonheaderBoImpl implements IJsonheaderBo {
	private IJsonheaderDAO jsonheaderDAO;
	
	public String searchClassId(String jsonhName) {
		// 转义单引号，防止HQL注入
		String safeName = jsonhName == null ? null : jsonhName.replace("'", "''");
		// A name such as a'b is embedded as the literal 'a''b'.
		String hql = "select j."+Jsonheader.PROP_JSONH_REF_CLASS_ID 
				+" from "+Jsonheader.REF
				+" j where j."+Jsonheader.PROP_JSONH_NAME+"='"+safeName+"'";
		return jsonheaderDAO.exeHqlList(hql).get(0).toString();
	}

	public IJsonheaderDAO getJsonheaderDAO() {
		return jsonheaderDAO;
	}

	public void setJsonheaderDAO(IJsonheaderDAO jsonheaderDAO) {
		this.jsonheaderDAO = jsonheaderDAO;
	}
}
