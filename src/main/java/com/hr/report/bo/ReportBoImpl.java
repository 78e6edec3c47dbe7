/*
 * Serves report queries through an injected report DAO: objects filtered by department, an
 * employee's leave and overtime records turned into TableCell rows, and HQL passed straight to the
 * DAO. The department filter finds its property by reading Hibernate class metadata from the
 * "sessionFactory" Spring bean. Both history queries share one date-overlap helper that drops any
 * bound whose date is not given.
 */
package com.hr.report.bo;

import com.hr.configuration.domain.Department;
import com.hr.examin.domain.Leaverequest;
import com.hr.examin.domain.Leavetype;
import com.hr.examin.domain.Overtimerequest;
import com.hr.examin.domain.Overtimetype;
import com.hr.report.dao.IReportDAO;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.EntityType;
import org.hibernate.type.Type;

/**
 * 通用的报表数据：按部门取对象、员工的请假和加班记录、直接执行 HQL。
 * 日期参数为 "yyyy-MM-dd"，空表示不限。
 */
public class ReportBoImpl implements IReportBo {

	private IReportDAO reportDao;

	/**
	 * depts 为空时取全部。否则：clazz 是部门时取这些部门；其他类按它的第一个部门属性（多对一到 Department）
	 * 过滤，没有部门属性时不过滤。
	 */
	public List getObjects(Class clazz, String[] depts) {
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		// A null or empty array skips the metadata lookup entirely and returns every row.
		if (depts != null && depts.length > 0) {
			String deptProp = getDeptProperty(clazz);
			// Null when clazz has no Department association, so the query stays unfiltered.
			if (deptProp != null) {
				dc.add(Restrictions.in(deptProp, depts));
			}
		}
		return reportDao.findByCriteria(dc);
	}

	/**
	 * 员工 empId 的请假记录，请假期间与 dateStart 至 dateEnd 有重叠的，按开始时间排序。
	 * 每条请假一个格子：行为开始日期，列为请假种类名称，值为请假时数。
	 * @param type 请假单状态（lrStatus），0 表示不限
	 * @param movingType 请假种类（Leavetype 的 ltNo），空表示不限
	 */
	@SuppressWarnings("unchecked")
	public List<TableCell> getEmpLRHistory(String empId, String dateStart, String dateEnd, int type,
			String movingType) {
		DetachedCriteria dc = DetachedCriteria.forClass(Leaverequest.class);
		// Left join keeps requests that have no leave type; the alias lt lets the type filter
		// below reach Leavetype fields.
		dc.createAlias(Leaverequest.PROP_LR_LT_NO, "lt", Criteria.LEFT_JOIN);
		// Matches the employee by key through the association path.
		dc.add(Restrictions.eq(Leaverequest.PROP_LR_EMP_NO + ".id", empId));
		addOverlap(dc, Leaverequest.PROP_LR_START_DATE, Leaverequest.PROP_LR_END_DATE, dateStart, dateEnd);
		if (type != 0) {
			dc.add(Restrictions.eq(Leaverequest.PROP_LR_STATUS, Integer.valueOf(type)));
		}
		if (StringUtils.isNotBlank(movingType)) {
			dc.add(Restrictions.eq("lt." + Leavetype.PROP_LT_NO, movingType));
		}
		dc.addOrder(Order.asc(Leaverequest.PROP_LR_START_DATE));
		List<TableCell> result = new ArrayList<TableCell>();
		// Rows arrive in start order, so cells come out in the same order.
		for (Leaverequest lr : (List<Leaverequest>) reportDao.findByCriteria(dc)) {
			// The column name is null for a request without a type, matching the left join above.
			result.add(new TableCell(DateUtil.formatDate(lr.getLrStartDate()), lr.getLrLtNo() == null ? null : lr
					.getLrLtNo().getLtName(), lr.getLrTotalHours()));
		}
		return result;
	}

	/**
	 * 员工 empId 的加班记录，加班期间与 dateStart 至 dateEnd 有重叠的，按开始时间排序。
	 * 每条加班一个格子：行为开始日期，列为加班种类名称，值为加班时数。
	 * @param operType 加班单状态（orStatus），0 表示不限
	 * @param excNo 加班种类（Overtimetype 的 otNo），空表示不限
	 */
	@SuppressWarnings("unchecked")
	public List<TableCell> getEmpLOTHistory(String empId, String dateStart, String dateEnd, int operType,
			String excNo) {
		DetachedCriteria dc = DetachedCriteria.forClass(Overtimerequest.class);
		// Same left-join pattern as the leave query, so overtime without a type is kept.
		dc.createAlias(Overtimerequest.PROP_OR_OT_NO, "ot", Criteria.LEFT_JOIN);
		dc.add(Restrictions.eq(Overtimerequest.PROP_OR_EMP_NO + ".id", empId));
		addOverlap(dc, Overtimerequest.PROP_OR_START_DATE, Overtimerequest.PROP_OR_END_DATE, dateStart, dateEnd);
		if (operType != 0) {
			dc.add(Restrictions.eq(Overtimerequest.PROP_OR_STATUS, Integer.valueOf(operType)));
		}
		if (StringUtils.isNotBlank(excNo)) {
			dc.add(Restrictions.eq("ot." + Overtimetype.PROP_OT_NO, excNo));
		}
		dc.addOrder(Order.asc(Overtimerequest.PROP_OR_START_DATE));
		List<TableCell> result = new ArrayList<TableCell>();
		// One cell per overtime request, in start-date order.
		for (Overtimerequest or : (List<Overtimerequest>) reportDao.findByCriteria(dc)) {
			result.add(new TableCell(DateUtil.formatDate(or.getOrStartDate()), or.getOrOtNo() == null ? null : or
					.getOrOtNo().getOtName(), or.getOrTotalHours()));
		}
		return result;
	}

	public List exeHqlList(String hql) {
		return reportDao.exeHqlList(hql);
	}

	/**
	 * 记录的开始不晚于 dateEnd 当天，结束不早于 dateStart。
	 */
	private void addOverlap(DetachedCriteria dc, String startProp, String endProp, String dateStart, String dateEnd) {
		Date start = DateUtil.parseDateNoEx(dateStart, "yyyy-MM-dd");
		Date end = DateUtil.parseDateNoEx(dateEnd, "yyyy-MM-dd");
		// A null parse result drops this bound, so a blank end date leaves the upper side open.
		if (end != null) {
			// Using less-than on the next day keeps records that start at any time on dateEnd
			// itself, because dateEnd parses to midnight at the start of that day.
			dc.add(Restrictions.lt(startProp, DateUtil.dateAdd(end, 1)));
		}
		if (start != null) {
			// A record ending on or after dateStart is kept even if it began earlier, which makes
			// this an overlap test rather than a containment test.
			dc.add(Restrictions.ge(endProp, start));
		}
	}

	/**
	 * clazz 中指向部门的属性的 id 路径；clazz 是部门时为其 id；没有时为 null。
	 */
	private String getDeptProperty(Class clazz) {
		SessionFactory sessionFactory = (SessionFactory) SpringBeanFactory.getBean("sessionFactory");
		ClassMetadata meta = sessionFactory.getClassMetadata(clazz);
		// Department itself filters on its own identifier property rather than an association.
		if (Department.class.equals(clazz)) {
			return meta.getIdentifierPropertyName();
		}
		String[] names = meta.getPropertyNames();
		Type[] types = meta.getPropertyTypes();
		// Scans properties in metadata order and returns the first Department association; any
		// later ones are ignored.
		for (int i = 0; i < names.length; i++) {
			if (types[i].isEntityType()
					&& Department.class.getName().equals(((EntityType) types[i]).getAssociatedEntityName())) {
				// Appends ".id" so Restrictions.in compares the given department id strings.
				return names[i] + ".id";
			}
		}
		return null;
	}

	public IReportDAO getReportDao() {
		return reportDao;
	}

	public void setReportDao(IReportDAO reportDao) {
		this.reportDao = reportDao;
	}
}
