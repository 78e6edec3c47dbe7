/*
 * Manages work locations (Location) through the injected ILocationDAO, with lists ordered by
 * location name. Deletion first loads the location and counts the employees pointing at it. It
 * deletes only when there are none, and otherwise returns a message. The sort-number changes, a
 * two-location swap and a batch reorder, read and write the sort property by name through
 * getSortId and setSortId. Those helpers turn a missing property into IllegalStateException.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.ILocationDAO;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 工作地点。Location 的映射中没有状态属性，所以每个地点都是启用的。
 */
public class LocationBOImpl implements ILocationBO {

	private static final String SUCC = "SUCC";

	private static final String PROP_NAME = "locationName";

	/**
	 * 排序号属性：Location 的映射中还没有它，updateLocationSwapSortedId 和 saveLocationSortIdByBatch
	 * 要等映射加上这一属性后才能用
	 */
	private static final String PROP_SORT_ID = "locationSortId";

	private ILocationDAO locationDAO;

	@SuppressWarnings("rawtypes")
	public List findAllLocation() {
		// Delegates, so both lookups return the same name-ordered list.
		return findEnabledLocation();
	}

	@SuppressWarnings("unchecked")
	public List<Location> findEnabledLocation() {
		DetachedCriteria dc = DetachedCriteria.forClass(Location.class);
		dc.addOrder(Order.asc(PROP_NAME));
		return locationDAO.findByCriteria(dc);
	}

	public boolean addLocation(Location l) {
		locationDAO.saveObject(l);
		return true;
	}

	/**
	 * 还有员工在该地点时不删除
	 * @return 成功时为 "SUCC"，否则为原因
	 */
	public String delLocation(Class<Location> entityClazz, String id) {
		// Loaded first so that a missing id returns a message, and so that its name can go into
		// the refusal below.
		Location location = locationDAO.loadObject(entityClazz, id, null);
		if (location == null) {
			return "工作地点不存在！";
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.eq(Employee.PROP_EMP_LOCATION_NO + ".id", id));
		// Counts employees whose location reference has this id. For example, 3 employees returns
		// the message with 3 and leaves the row in place.
		int emps = locationDAO.findRowCountByCriteria(dc);
		if (emps > 0) {
			return StringUtil.message("工作地点{0}还有{1}个员工，不能删除！", location.getLocationName(), emps);
		}
		// Deletes the entity already loaded above.
		locationDAO.deleteObject(location);
		return SUCC;
	}

	/**
	 * @return 成功时为 "SUCC"
	 */
	public String updateLocation(Location l) {
		locationDAO.updateObject(l);
		return SUCC;
	}

	public Location loadLocation(String id) {
		return locationDAO.loadObject(Location.class, id, null);
	}

	public void updateLocationSwapSortedId(String id1, String id2) {
		Location l1 = loadLocation(id1);
		Location l2 = loadLocation(id2);
		// If either id is missing, nothing changes, so there is never a one-sided update.
		if (l1 == null || l2 == null) {
			return;
		}
		// The first value is saved before it is overwritten, so sort numbers 2 and 5 become 5 and
		// 2. Values are swapped as plain objects, null included.
		Object sort1 = getSortId(l1);
		setSortId(l1, getSortId(l2));
		setSortId(l2, sort1);
		locationDAO.updateObject(l1);
		locationDAO.updateObject(l2);
	}

	/**
	 * 第 i 个 id 的排序号设为 i+1
	 */
	public void saveLocationSortIdByBatch(String[] ids) {
		// Missing ids are skipped but keep their position, so each location found gets its own
		// index plus one.
		for (int i = 0; ids != null && i < ids.length; i++) {
			Location location = loadLocation(ids[i]);
			if (location != null) {
				setSortId(location, Integer.valueOf(i + 1));
				locationDAO.updateObject(location);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public List<Location> getLocationByNos(String[] nos) {
		List<String> ids = new ArrayList<String>();
		// Null and empty entries are dropped and the rest trimmed. When nothing remains, no query
		// is run.
		for (int i = 0; nos != null && i < nos.length; i++) {
			if (StringUtils.isNotEmpty(nos[i])) {
				ids.add(nos[i].trim());
			}
		}
		if (ids.isEmpty()) {
			return new ArrayList<Location>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Location.class);
		dc.add(Restrictions.in(Location.PROP_ID, ids));
		dc.addOrder(Order.asc(PROP_NAME));
		// Ordered by name, not by the order of nos.
		return locationDAO.findByCriteria(dc);
	}

	private static Object getSortId(Location location) {
		try {
			// Any reflective failure, such as the property having no getter, becomes
			// IllegalStateException with the cause kept.
			return PropertyUtils.getProperty(location, PROP_SORT_ID);
		} catch (Exception e) {
			throw new IllegalStateException("Location has no property " + PROP_SORT_ID, e);
		}
	}

	private static void setSortId(Location location, Object sortId) {
		try {
			PropertyUtils.setProperty(location, PROP_SORT_ID, sortId);
		} catch (Exception e) {
			throw new IllegalStateException("Location has no property " + PROP_SORT_ID, e);
		}
	}

	public ILocationDAO getLocationDAO() {
		return locationDAO;
	}

	public void setLocationDAO(ILocationDAO locationDAO) {
		this.locationDAO = locationDAO;
	}
}
