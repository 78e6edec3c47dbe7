/*
 * Reads overtime types through an injected DAO: the whole list ordered by overtime-type number, or
 * one type by its key. setOvertimetypeDAO must be called before either lookup.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.IOvertimetypeBo;
import com.hr.examin.dao.interfaces.IOvertimetypeDAO;
import com.hr.examin.domain.Overtimetype;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * 加班种类
 */
public class OvertimetypeBOImpl implements IOvertimetypeBo {

	private IOvertimetypeDAO overtimetypeDAO;

	@SuppressWarnings("unchecked")
	public List<Overtimetype> findAllOtType() {
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimetype.class);
		dc.addOrder(Order.asc(Overtimetype.PROP_OT_NO));
		return overtimetypeDAO.findByCriteria(dc);
	}

	public Overtimetype getOvertimetype(String otNo) {
		// Looks up by overtime-type number as the key and passes no association paths to load with
		// it.
		return overtimetypeDAO.loadObject(Overtimetype.class, otNo, null);
	}

	public IOvertimetypeDAO getOvertimetypeDAO() {
		return overtimetypeDAO;
	}

	public void setOvertimetypeDAO(IOvertimetypeDAO overtimetypeDAO) {
		this.overtimetypeDAO = overtimetypeDAO;
	}
}
