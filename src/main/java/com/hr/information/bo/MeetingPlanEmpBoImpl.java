/*
 * Stores and queries the link rows between meeting plans and their attendees through the injected
 * mpeDao, which must be set before any call. insertMPE turns a plan's semicolon-separated employee
 * ids into one link row each and saves them together. The search methods join each link row to its
 * employee and plan, then fold the attendee names into strings: either a map from plan id to
 * joined names, or one packed "names&@ids&@details" string for a single plan. deleteByMpId removes
 * every link of one plan, one row at a time.
 */
package com.hr.information.bo;

import com.hr.information.dao.IMeetingPlanEmpDAO;
import com.hr.information.domain.MeetingPlan;
import com.hr.information.domain.MeetingPlanEmp;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class MeetingPlanEmpBoImpl implements IMeetingPlanEmpBo {
	private IMeetingPlanEmpDAO mpeDao;

	public IMeetingPlanEmpDAO getMpeDao() {
		return mpeDao;
	}

	public void setMpeDao(IMeetingPlanEmpDAO mpeDao) {
		this.mpeDao = mpeDao;
	}

	/**
	 * 会议计划参会人员信息设置
	 * 
	 * @param meetingPlan
	 */
	public void insertMPE(MeetingPlan meetingPlan) {
		// Java's split drops trailing empty pieces, so "e1;e2;" and "e1;e2" both give two ids. A
		// null empIds throws before anything is saved.
		String[] empIds = meetingPlan.getEmpIds().split(";");
		MeetingPlanEmp mpe = null;
		List<MeetingPlanEmp> listmpe = new ArrayList<MeetingPlanEmp>();
		for (String temp : empIds) {
			mpe = new MeetingPlanEmp();
			// Only the id is set on each Employee. The link row points at the existing employee by
			// key and does not load it.
			mpe.setMpeEmp(new Employee(temp));
			mpe.setMpeMp(meetingPlan);
			listmpe.add(mpe);
		}

		// All rows are passed to the DAO in one call instead of being saved inside the loop.
		mpeDao.saveOrupdate(listmpe);
	}

	/**
	 * 查询每个会议的对应参会人
	 */
	public Map<String, String> searchByMpIds(String[] mpIds) {
		// A null or empty id array returns null, not an empty map, so callers must check for null.
		if (null == mpIds || 0 == mpIds.length) {
			return null;
		}

		DetachedCriteria dc = searchDC();
		BaseCrit.addDC(dc, MeetingPlanEmp.PROP_MPE_MP + "." + MeetingPlan.PROP_MP_ID, "in", mpIds);
		List<MeetingPlanEmp> mpeList = mpeDao.findByCriteria(dc);

		if (null != mpeList && 0 != mpeList.size()) {
			Map<String, String> mpeMap = new HashMap<String, String>();
			// Names are joined per plan with a full-width comma, in the order the DAO returns the
			// rows. For example, rows (p1, Ann), (p1, Bob), (p2, Cy) give {p1="Ann，Bob", p2="Cy"}.
			for (MeetingPlanEmp tempMpe : mpeList) {
				String mpId = tempMpe.getMpeMp().getMpId();
				String empName = tempMpe.getMpeEmp().getEmpName();
				if (mpeMap.containsKey(mpId)) {
					mpeMap.put(mpId, mpeMap.get(mpId) + "，" + empName);
				} else {
					mpeMap.put(mpId, empName);
				}

			}

			return mpeMap;
		} else {
			// If no plan has attendees, the result is also null.
			return null;
		}

	}

	/**
	 * Left-joins the employee and the plan under the aliases mpeEmp and mpeMp, so criteria can
	 * filter on their properties.
	 */
	private DetachedCriteria searchDC() {
		DetachedCriteria dc = DetachedCriteria.forClass(MeetingPlanEmp.class);
		dc.createAlias(MeetingPlanEmp.PROP_MPE_EMP, "mpeEmp", Criteria.LEFT_JOIN);
		dc.createAlias(MeetingPlanEmp.PROP_MPE_MP, "mpeMp", Criteria.LEFT_JOIN);
		return dc;
	}

	@Override
	public void deleteByMpId(String mpId) {
		DetachedCriteria dc = DetachedCriteria.forClass(MeetingPlanEmp.class);
		dc.add(Restrictions.eq(MeetingPlanEmp.PROP_MPE_MP + "." + MeetingPlan.PROP_MP_ID, mpId));
		// Projects only the ids of the matching link rows. Each id is then deleted separately
		// through the DAO.
		dc.setProjection(Projections.id());
		List ids = mpeDao.findByCriteria(dc);
		if (ids != null) {
			for (Object id : ids) {
				mpeDao.deleteObject(MeetingPlanEmp.class, (String) id);
			}
		}
	}

	@Override
	public String searchByMpid(String mpId) {
		// A null or empty plan id returns "" without querying.
		if (StringUtils.isEmpty(mpId)) {
			return "";
		}
		DetachedCriteria dc = searchDC();
		BaseCrit.addDC(dc, MeetingPlanEmp.PROP_MPE_MP + "." + MeetingPlan.PROP_MP_ID, "eq", new String[] { mpId });
		List<MeetingPlanEmp> mpeList = mpeDao.findByCriteria(dc);

		if (null != mpeList && 0 != mpeList.size()) {
			StringBuffer namesSb = new StringBuffer();
			StringBuffer idsSb = new StringBuffer();
			StringBuffer nonameidSb = new StringBuffer();
			for (MeetingPlanEmp tempMpe : mpeList) {
				Employee emp = tempMpe.getMpeEmp();
				String name = emp.getEmpName();
				String id = emp.getId();
				String no = emp.getEmpDistinctNo();// 格式：id#@no#@name$@
				namesSb.append(name + ";");
				idsSb.append(id + ";");
				nonameidSb.append(id).append("#@").append(no).append("#@").append(name).append("$@");
			}
			// Each loop step appends a one-character ";" or a two-character "$@" separator, so the
			// last one is cut off. The list is non-empty here, so there is always one to remove.
			// For example, (e1, N1, Ann) and (e2, N2, Bob) give
			// "Ann;Bob&@e1;e2&@e1#@N1#@Ann$@e2#@N2#@Bob".
			String namesSbTemp = namesSb.toString().substring(0, namesSb.toString().length() - 1);
			String idsSbTemp = idsSb.toString().substring(0, idsSb.toString().length() - 1);
			String nonameidSbTemp = nonameidSb.toString().substring(0, nonameidSb.toString().length() - 2);
			return namesSbTemp + "&@" + idsSbTemp + "&@" + nonameidSbTemp;

		} else {
			return "";
		}
	}

	@Override
	public void delByHQL(String hql) {
		// Runs the caller's complete HQL statement as an update through the DAO. Nothing here
		// restricts it to link rows.
		mpeDao.updateHqlQuery(hql);
	}
}
