/*
 * Loads the column rows of a header by name through a Hibernate DetachedCriteria, sorted by sort
 * id ascending. It saves edited rows in one batch through the injected DAO, and empty results come
 * back as null.
 */
package com.hr.json.bo.impl;

import com.hr.json.bo.IJsontableBo;
import com.hr.json.dao.IJsontableDAO;
import com.hr.json.domain.Jsonheader;
import com.hr.json.domain.Jsontable;
import com.hr.util.BaseCrit;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

@SuppressWarnings("unchecked")
public class JsontableBoImpl implements IJsontableBo {
	private IJsontableDAO jsontableDAO;
	
	public List<Jsontable> loadByJsonhName(String jsonhName, Integer showFlag) {
		DetachedCriteria dc = DetachedCriteria.forClass(Jsontable.class);
		// The alias joins the header entity so the next criterion can filter on the header's
		// jsonhName path.
		dc.createAlias(Jsontable.PROP_JSONH_ID, "jsonJsonhId", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc, Jsontable.PROP_JSONH_ID+"."+Jsonheader.PROP_JSONH_NAME, "eq", new String[]{jsonhName});
		// Unlike loadAllByJsonhName, this adds a filter on the show flag.
		BaseCrit.addDC(dc, Jsontable.PROP_JSON_SHOW, "eq", new Integer[]{showFlag});
		dc.addOrder(Order.asc(Jsontable.PROP_JSON_SORT_ID));

		List<Jsontable> list = jsontableDAO.findByCriteria(dc);
		// Callers must null-check, because an empty result is turned into null, not an empty list.
		if (list == null || list.size() == 0)
			return null;
		return list;
	}

	public List<Jsontable> loadAllByJsonhName(String jsonhName) {
		DetachedCriteria dc = DetachedCriteria.forClass(Jsontable.class);
		dc.createAlias(Jsontable.PROP_JSONH_ID, "jsonJsonhId", DetachedCriteria.LEFT_JOIN);
		BaseCrit.addDC(dc, Jsontable.PROP_JSONH_ID+"."+Jsonheader.PROP_JSONH_NAME, "eq", new String[]{jsonhName});
		dc.addOrder(Order.asc(Jsontable.PROP_JSON_SORT_ID));

		List<Jsontable> list = jsontableDAO.findByCriteria(dc);
		if (list == null || list.size() == 0)
			return null;
		return list;
	}

	public void saveList(List<Jsontable> list) {
		// Null or empty input does nothing, so callers can pass the null from the loaders
		// directly.
		if (list == null || list.size() == 0)
			return;
		jsontableDAO.saveOrupdate(list);
	}

	public IJsontableDAO getJsontableDAO() {
		return jsontableDAO;
	}

	public void setJsontableDAO(IJsontableDAO jsontableDAO) {
		this.jsontableDAO = jsontableDAO;
	}
}
