/*
 * Reads leave types through an injected DAO: the whole list ordered by leave-type number, or one
 * type by its key. setLeavetypeDAO must be called before either lookup.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.ILeavetypeBO;
import com.hr.examin.dao.interfaces.ILeavetypeDAO;
import com.hr.examin.domain.Leavetype;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * 假期种类
 */
public class LeavetypeBOImpl implements ILeavetypeBO {

	private ILeavetypeDAO leavetypeDAO;

	@SuppressWarnings("unchecked")
	public List<Leavetype> findAllLeaveType() {
		DetachedCriteria dc = DetachedCriteria.forClass(Leavetype.class);
		dc.addOrder(Order.asc(Leavetype.PROP_LT_NO));
		return leavetypeDAO.findByCriteria(dc);
	}

	public Leavetype getLeavetype(String ltNo) {
		// Looks up by leave-type number as the key and passes no association paths to load with
		// it.
		return leavetypeDAO.loadObject(Leavetype.class, ltNo, null);
	}

	public ILeavetypeDAO getLeavetypeDAO() {
		return leavetypeDAO;
	}

	public void setLeavetypeDAO(ILeavetypeDAO leavetypeDAO) {
		this.leavetypeDAO = leavetypeDAO;
	}
}
