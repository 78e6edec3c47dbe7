/*
 * Handles information categories (Infoclass) through the injected IInfoDAO. It offers a list
 * sorted by infoclassSortId, plain add, delete and update, and a batch reorder that writes each
 * loaded category's position as its sort number.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IInfoDAO;
import com.hr.configuration.domain.Infoclass;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * 信息类别
 */
public class InfoBOImpl implements IInfoBO {

	private IInfoDAO infoDAO;

	/**
	 * 全部信息类别，按排序号
	 */
	@SuppressWarnings("rawtypes")
	public List FindAllInfo() {
		DetachedCriteria dc = DetachedCriteria.forClass(Infoclass.class);
		dc.addOrder(Order.asc("infoclassSortId"));
		return infoDAO.findByCriteria(dc);
	}

	public boolean addInfo(Infoclass infoclass) {
		infoDAO.saveObject(infoclass);
		return true;
	}

	/**
	 * Always returns true. A DAO failure comes out as an exception.
	 */
	public boolean delInfo(Class<Infoclass> entityClazz, String id) {
		infoDAO.deleteObject(entityClazz, id);
		return true;
	}

	public boolean updateInfo(Infoclass infoclass) {
		infoDAO.updateObject(infoclass);
		return true;
	}

	/**
	 * 第 i 个 id 的排序号设为 i+1
	 */
	public void saveInforclassIdByBatch(String[] sortIds) {
		// A null array does nothing. Ids that aren't found are skipped but keep their index, so
		// {"x","gone","y"} gives x 1 and y 3.
		for (int i = 0; sortIds != null && i < sortIds.length; i++) {
			Infoclass infoclass = infoDAO.loadObject(Infoclass.class, sortIds[i], null);
			if (infoclass != null) {
				infoclass.setInfoclassSortId(Integer.valueOf(i + 1));
				infoDAO.updateObject(infoclass);
			}
		}
	}

	public IInfoDAO getInfoDAO() {
		return infoDAO;
	}

	public void setInfoDAO(IInfoDAO infoDAO) {
		this.infoDAO = infoDAO;
	}
}
