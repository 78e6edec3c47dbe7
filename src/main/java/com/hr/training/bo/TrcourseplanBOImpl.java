/*
 * Course-plan service over the injected DAO. It checks whether a plan number is in use, lists a
 * course's plans with a given status, runs a criteria built by the caller with optional paging,
 * loads one plan by id, deletes one, and saves. Loading by id uses the FETCH paths, so the plan
 * comes back with its course and that course's type, its coordinator, its instructor and the
 * instructor's organisation, its institution and its training form.
 */
package com.hr.training.bo;

import com.hr.training.dao.ITrcourseplanDAO;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trcourseplan;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class TrcourseplanBOImpl implements ITrcourseplanBO{
	private ITrcourseplanDAO trcourseplanDAO;

	/** Associations loaded together with a plan. */
	private static final String[] FETCH = {
		Trcourseplan.PROP_TRCP_COURSE_NO,
		Trcourseplan.PROP_TRCP_COURSE_NO + "." + Trcourse.PROP_TRC_TYPE,
		Trcourseplan.PROP_TRCP_COORDINATOR,
		Trcourseplan.PROP_TRCP_TRINS_ID,
		Trcourseplan.PROP_TRCP_TRINS_ID + "." + TrInstructor.PROP_TRINS_TRO_ID,
		Trcourseplan.PROP_TRCP_TRO_ID,
		Trcourseplan.PROP_TRCP_TRCL_ID };

	@SuppressWarnings("unchecked")
	public String checkTrcpNo(String trcpNo) {
		if (StringUtils.isEmpty(trcpNo)) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourseplan.class);
		dc.add(Restrictions.eq(Trcourseplan.PROP_TRCP_NO, trcpNo));
		// Only ids are selected, so the list holds id strings rather than plan entities.
		dc.setProjection(Projections.id());
		List<String> ids = trcourseplanDAO.findByCriteria(dc);
		// Null means no plan carries this number; any other result means the number is already
		// taken.
		if (ids == null || ids.isEmpty()) {
			return null;
		}
		// For example two plans "a" and "b" with the same number give "a;b".
		return StringUtils.join(ids, ";");
	}

	public void delete(String trcpId) {
		trcourseplanDAO.deleteObject(Trcourseplan.class, trcpId);
	}

	@SuppressWarnings("unchecked")
	public List<Trcourseplan> getTrcpByTrc(String trcNo, int status) {
		DetachedCriteria dc = DetachedCriteria.forClass(Trcourseplan.class);
		// Matches the course's trcNo through the trcpCourseNo association. The int status is boxed
		// for the comparison, e.g. 1 for plans open to enrollment.
		dc.add(Restrictions.eq(Trcourseplan.PROP_TRCP_COURSE_NO + ".trcNo", trcNo));
		dc.add(Restrictions.eq(Trcourseplan.PROP_TRCP_STATUS, Integer.valueOf(status)));
		dc.addOrder(Order.asc(Trcourseplan.PROP_TRCP_NO));
		return trcourseplanDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Trcourseplan> loadAllTrcp(DetachedCriteria dc, Pager page) {
		// Without a pager every matching plan comes back. With one, splitPage is given the
		// criteria before the paged fetch reads the page size and the current page.
		if (page == null) {
			return trcourseplanDAO.findByCriteria(dc);
		}
		page.splitPage(dc);
		return trcourseplanDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	public Trcourseplan loadById(String trcpId) {
		return trcourseplanDAO.loadObject(Trcourseplan.class, trcpId, FETCH);
	}

	public void saveOrupdate(Trcourseplan trcp) {
		// A form posts an empty id for a new plan; null lets Hibernate insert it.
		if (StringUtils.isEmpty(trcp.getTrcpId())) {
			trcp.setTrcpId(null);
		}
		trcourseplanDAO.saveOrupdate(trcp);
	}

	public ITrcourseplanDAO getTrcourseplanDAO() {
		return trcourseplanDAO;
	}

	public void setTrcourseplanDAO(ITrcourseplanDAO trcourseplanDAO) {
		this.trcourseplanDAO = trcourseplanDAO;
	}
}
