/*
 * Looks up the shift-period record for a year-month key and saves or updates such records,
 * delegating both to the injected DAO.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.IAttendShiftPeriodBO;
import com.hr.examin.dao.interfaces.IAttendShiftPeriodDAO;
import com.hr.examin.domain.AttendShiftPeriod;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class AttendShiftPeriodBOImpl implements IAttendShiftPeriodBO {
	
	private IAttendShiftPeriodDAO attendShiftPeriodDAO;

	
	public AttendShiftPeriod loadAttendShiftPeriod(String atts_yearmonth) {
		// Dashes are stripped so that input shaped like "YYYY-MM" is matched as "YYYYMM"; a null
		// argument fails here with a NullPointerException.
		atts_yearmonth = atts_yearmonth.replaceAll("-", "");
		DetachedCriteria detachedCriteria=DetachedCriteria.forClass(AttendShiftPeriod.class);
		detachedCriteria.add(Restrictions.eq(AttendShiftPeriod.PROP_ATTS_YEARMONTH, atts_yearmonth));
		List<AttendShiftPeriod> list = this.attendShiftPeriodDAO.findByCriteria(detachedCriteria);
		// If several rows share the key, only the first in list order is returned; no match gives
		// null.
		if (list.size() > 0)
			return list.get(0);
		return null;
	}

	public void saveOrUpdate(AttendShiftPeriod p){
		this.attendShiftPeriodDAO.saveOrupdate(p);
	}
	
	public IAttendShiftPeriodDAO getAttendShiftPeriodDAO() {
		return attendShiftPeriodDAO;
	}

	public void setAttendShiftPeriodDAO(IAttendShiftPeriodDAO attendShiftPeriodDAO) {
		this.attendShiftPeriodDAO = attendShiftPeriodDAO;
	}


}
