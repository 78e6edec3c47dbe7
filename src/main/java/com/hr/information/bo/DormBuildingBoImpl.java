/*
 * Service for dormitory buildings that hands all persistence to dormBuildDao, which must be
 * injected through its setter before any call. Loading all buildings sorts them by sort id,
 * lookups by id use Criteria or an HQL count, and batch saves report failure as false instead of
 * throwing.
 */
package com.hr.information.bo;

import com.hr.information.dao.IDormBuildingDAO;
import com.hr.information.domain.DormBuilding;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class DormBuildingBoImpl implements IDormBuildingBo {

	private IDormBuildingDAO dormBuildDao;

	@Override
	public DormBuilding load(String floorId) {
		return dormBuildDao.loadObject(DormBuilding.class, floorId, null);
	}

	@Override
	public List<DormBuilding> loadAll() {
		// Sorts ascending on the sort-id property, so the caller gets buildings in their
		// configured order.
		DetachedCriteria dc = DetachedCriteria.forClass(DormBuilding.class);
		dc.addOrder(Order.asc(DormBuilding.PROP_DB_SORT_ID));
		return dormBuildDao.findByCriteria(dc);
	}

	public IDormBuildingDAO getDormBuildDao() {
		return dormBuildDao;
	}

	public void setDormBuildDao(IDormBuildingDAO dormBuildDao) {
		this.dormBuildDao = dormBuildDao;
	}

	@Override
	public void addOrUpdDormBuilding(DormBuilding dormBuilding) {
		dormBuildDao.saveOrupdate(dormBuilding);
	}

	@Override
	public int searchDormById(String id) {
		// The id passes through escapeSql, which doubles single quotes, before it is concatenated
		// into the HQL.
		String hql = "select count(*) from DormBuilding dorm where dorm.id='"
				+ StringEscapeUtils.escapeSql(id) + "'";
		List list = dormBuildDao.exeHqlList(hql);
		// The count arrives as a Long, and 0 is returned when no row comes back; a value above
		// zero means a building with that id exists.
		if (list != null && list.size() > 0) {

			return ((Long) list.get(0)).intValue();
		}
		return 0;
	}

	@Override
	public void delete(DormBuilding dormBuilding) {
		dormBuildDao.deleteObject(dormBuilding);

	}

	@Override
	public void delete(String id) {
		dormBuildDao.deleteObject(DormBuilding.class, id);

	}

	@Override
	public List<DormBuilding> searchDormBuildById(String... id) {

		DetachedCriteria dc = DetachedCriteria.forClass(DormBuilding.class);

		// Matches any of the given ids in a single IN query.
		dc.add(Restrictions.in(DormBuilding.PROP_ID, id));
		return dormBuildDao.findByCriteria(dc);
	}
	@Override
	public boolean batchSaveOrUpd(List<DormBuilding> dormBuidingList) {
		try{
			// Any exception is printed and turned into false, so the caller only sees the boolean.
			dormBuildDao.saveOrupdate(dormBuidingList);
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	
}
