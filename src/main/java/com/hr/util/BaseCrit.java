/*
 * Turns search form values into Hibernate restrictions, leaving out any value that isEmpty judges
 * blank (null, a blank string, or an empty collection or array), so unfilled fields never narrow
 * the query. addC builds one Criterion from a property, an operator and a value. The addDC
 * overloads add restrictions straight to a DetachedCriteria, passing single-value comparisons on
 * to addC. The date helpers go through endOfDay so that a date-only end includes that whole day.
 * addDeptDC walks the department tree through the "baseDAO" bean.
 */
package com.hr.util;

import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.hibernate.Hibernate;
import org.hibernate.type.Type;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * 查询条件的构建工具。页面上没有填写的条件（null、空字符串）不加入查询。
 * 比较方式 op："eq"、"ne"、"gt"、"ge"、"lt"、"le"、"like"（包含）、"in"、"between"（两端都含）。
 */
public class BaseCrit {

	/**
	 * 单个条件；value 为 null、空字符串或空集合时得到恒真的条件。"in" 的 value 可为数组或集合，
	 * "between" 的 value 为两个元素的数组。
	 */
	public static Criterion addC(String prop, String op, Object value) {
		if (isEmpty(value)) {
			// An always-true restriction instead of null, so callers can pass the result to dc.add
			// without checking it.
			return Restrictions.sqlRestriction("1=1");
		}
		if ("in".equals(op)) {
			// A collection becomes an array and a single value is wrapped, so "in" with "A" gives
			// prop in ('A').
			Object[] values = value instanceof Collection ? ((Collection<?>) value).toArray()
					: value.getClass().isArray() ? (Object[]) value : new Object[] { value };
			return Restrictions.in(prop, values);
		}
		if ("between".equals(op)) {
			// The value must be an array of at least two elements; unlike addDC, blank ends are
			// not checked here.
			Object[] values = (Object[]) value;
			return Restrictions.between(prop, values[0], values[1]);
		}
		if ("eq".equals(op)) {
			return Restrictions.eq(prop, value);
		} else if ("ne".equals(op)) {
			return Restrictions.ne(prop, value);
		} else if ("gt".equals(op)) {
			return Restrictions.gt(prop, value);
		} else if ("ge".equals(op)) {
			return Restrictions.ge(prop, value);
		} else if ("lt".equals(op)) {
			return Restrictions.lt(prop, value);
		} else if ("le".equals(op)) {
			return Restrictions.le(prop, value);
		} else if ("like".equals(op)) {
			// The text is trimmed and matched anywhere, so " Li " becomes the pattern %Li%.
			return Restrictions.like(prop, value.toString().trim(), MatchMode.ANYWHERE);
		}
		// Reached for any other operator, including a null op.
		throw new IllegalArgumentException("Unknown operator " + op);
	}

	/**
	 * 按 op 比较 prop 与 values。"in" 用全部非空的值；"between" 用前两个值，只填了一端时只比较那一端；
	 * 其他比较只用第一个值。没有可用的值时不加条件。
	 */
	public static void addDC(DetachedCriteria dc, String prop, String op, Object[] values) {
		if (values == null || values.length == 0) {
			return;
		}
		if ("in".equals(op)) {
			// Blank entries are dropped: {"A", "", null, "B"} gives in ('A', 'B'), and if every
			// entry is blank nothing is added.
			List<Object> list = new ArrayList<Object>();
			for (Object value : values) {
				if (!isEmpty(value)) {
					list.add(value);
				}
			}
			if (!list.isEmpty()) {
				dc.add(Restrictions.in(prop, list));
			}
			return;
		}
		if ("between".equals(op)) {
			Object from = values[0];
			// A one-element array counts as having no upper end.
			Object to = values.length > 1 ? values[1] : null;
			// {d1, d2} gives between d1 and d2, {d1, null} gives prop >= d1, and {null, d2} gives
			// prop <= d2.
			if (!isEmpty(from) && !isEmpty(to)) {
				dc.add(Restrictions.between(prop, from, to));
			} else if (!isEmpty(from)) {
				dc.add(Restrictions.ge(prop, from));
			} else if (!isEmpty(to)) {
				dc.add(Restrictions.le(prop, to));
			}
			return;
		}
		// Every other operator uses only the first element and ignores the rest.
		if (!isEmpty(values[0])) {
			dc.add(addC(prop, op, values[0]));
		}
	}

	/**
	 * 按关联对象过滤：prop 指向的对象的 idProp 等于 domain 的 idProp；domain 为 null 或其 idProp 为空时不加条件。
	 * 例：addDC(dc, Employee.PROP_EMP_TYPE, Emptype.PROP_ID, emp.getEmpType())。
	 */
	public static void addDC(DetachedCriteria dc, String prop, String idProp, Object domain) {
		if (domain == null) {
			return;
		}
		Object id;
		try {
			// Reads idProp through its getter; a failed read becomes an IllegalArgumentException
			// that names the property and class.
			id = PropertyUtils.getProperty(domain, idProp);
		} catch (Exception e) {
			throw new IllegalArgumentException("No property " + idProp + " in " + domain.getClass().getName(), e);
		}
		if (!isEmpty(id)) {
			// The path joins the association and its id, e.g. "empType" and "id" give
			// "empType.id".
			dc.add(Restrictions.eq(prop + "." + idProp, id));
		}
	}

	/**
	 * 日期条件，op 同 addDC；"between" 时 start、end 为两端。
	 */
	public static void addDCDate(DetachedCriteria dc, String prop, String op, Date start, Date end) {
		// For any operator other than "between", only start is used and end is ignored.
		addDC(dc, prop, op, new Date[] { start, end });
	}

	/**
	 * prop 在 start 到 end 之间（含两端）；end 不带时分秒时包含 end 当天全天。只给一端时只比较那一端。
	 */
	public static void addDCDateRange(DetachedCriteria dc, String prop, Date start, Date end) {
		// start is compared as it is, so a time on it stays part of the bound.
		if (start != null) {
			dc.add(Restrictions.ge(prop, start));
		}
		if (end != null) {
			dc.add(endOfDay(prop, end));
		}
	}

	/**
	 * 同上；mode 为 "monthDayFlag" 时只比较月和日（不论年份，如生日），column 为 prop 在数据库中的列名。
	 * 范围跨年时（如 12-20 到 01-10）取年末与年初两段。
	 */
	public static void addDCDateRange(DetachedCriteria dc, String prop, Date start, Date end, String mode, String column) {
		if (!"monthDayFlag".equals(mode) || start == null || end == null) {
			addDCDateRange(dc, prop, start, end);
			return;
		}
		// Zero-padded MMdd strings compare in the same order as the dates, so 0301 to 0315 takes
		// the between branch, while 1220 to 0110 has from > to and takes the wrap-around "or"
		// branch.
		String from = new SimpleDateFormat("MMdd").format(start);
		String to = new SimpleDateFormat("MMdd").format(end);
		// This is raw SQL, so column must be the database column name; Hibernate puts the root
		// entity's alias in place of {alias}.
		String monthDay = "date_format({alias}." + column + ", '%m%d')";
		String sql = from.compareTo(to) <= 0 ? monthDay + " between ? and ?" : "(" + monthDay + " >= ? or " + monthDay + " <= ?)";
		dc.add(Restrictions.sqlRestriction(sql, new Object[] { from, to }, new Type[] { Hibernate.STRING, Hibernate.STRING }));
	}

	/**
	 * 起止日期都在 start 到 end 之内：startProp 不早于 start，endProp 不晚于 end（end 不带时分秒时含当天全天）。
	 */
	public static void addDCTwoDateRange(DetachedCriteria dc, String startProp, String endProp, Date start, Date end) {
		// The start bound applies to startProp and the end bound to endProp, so a record must lie
		// wholly inside the range.
		if (start != null) {
			dc.add(Restrictions.ge(startProp, start));
		}
		if (end != null) {
			dc.add(endOfDay(endProp, end));
		}
	}

	private static Criterion endOfDay(String prop, Date end) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(end);
		// An end at exactly midnight means a whole day: 2012-03-15 00:00 becomes prop < 2012-03-16
		// 00:00, which includes 23:59 on the 15th. An end with any time is compared with <= as it
		// is.
		if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
				&& calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0) {
			calendar.add(Calendar.DATE, 1);
			return Restrictions.lt(prop, calendar.getTime());
		}
		return Restrictions.le(prop, end);
	}

	/**
	 * 员工姓名或工号包含 empNameOrNo。alias 为查询中员工的别名，"" 或 null 表示查询的就是员工。
	 */
	public static void addEmpDC(DetachedCriteria dc, String alias, String empNameOrNo) {
		if (StringUtils.isBlank(empNameOrNo)) {
			return;
		}
		// With alias "e" the paths become "e.empName" and so on; with no alias the bare property
		// names are used.
		String prefix = StringUtils.isEmpty(alias) ? "" : alias + ".";
		String value = empNameOrNo.trim();
		// One OR restriction, so a match on either the name or the number is enough.
		dc.add(Restrictions.or(Restrictions.like(prefix + Employee.PROP_EMP_NAME, value, MatchMode.ANYWHERE),
				Restrictions.like(prefix + Employee.PROP_EMP_DISTINCT_NO, value, MatchMode.ANYWHERE)));
	}

	/**
	 * 应聘者的电话或邮箱包含 contact。alias 为查询中应聘者的别名，null 表示查询的就是应聘者。
	 */
	public static void addContactDC(DetachedCriteria dc, String alias, String contact) {
		if (StringUtils.isBlank(contact)) {
			return;
		}
		String prefix = StringUtils.isEmpty(alias) ? "" : alias + ".";
		String value = contact.trim();
		// 应聘者（Recruitapplier）的电话 recaPhone 与邮箱 recaEmail
		dc.add(Restrictions.or(Restrictions.like(prefix + "recaPhone", value, MatchMode.ANYWHERE),
				Restrictions.like(prefix + "recaEmail", value, MatchMode.ANYWHERE)));
	}

	/**
	 * 部门条件：dept 为组织机构中选中的部门（或岗位），记录的部门 deptProp 是它，或岗位 pbProp 是它。
	 * level 为 1 时部门也包括它的各级下级部门。dept 为 null 或没有 id 时不加条件。
	 */
	public static void addDeptDC(DetachedCriteria dc, String deptProp, String pbProp, Integer level, Department dept) {
		if (dept == null || StringUtils.isEmpty(dept.getId())) {
			return;
		}
		List<String> deptIds = new ArrayList<String>();
		deptIds.add(dept.getId());
		// Only level 1 adds the descendants; null or any other value matches the department
		// itself.
		if (level != null && level.intValue() == 1) {
			deptIds.addAll(getSubDeptIds(dept.getId()));
		}
		// The position property is compared only with the selected id itself, never with the
		// descendants.
		dc.add(Restrictions.or(Restrictions.in(deptProp + ".id", deptIds),
				Restrictions.eq(pbProp + ".id", dept.getId())));
	}

	/**
	 * 部门的各级下级部门 id。
	 */
	@SuppressWarnings("unchecked")
	private static List<String> getSubDeptIds(String deptId) {
		// The DAO is looked up from Spring on each call.
		IHibernateUtil dao = (IHibernateUtil) SpringBeanFactory.getBean("baseDAO");
		List<String> result = new ArrayList<String>();
		List<String> parents = Arrays.asList(deptId);
		// Walks the tree level by level: each round loads the children of the current level, and
		// the loop ends when a level yields no new ids.
		while (!parents.isEmpty()) {
			DetachedCriteria sub = DetachedCriteria.forClass(Department.class);
			sub.add(Restrictions.in(Department.PROP_DEPARTMENT_PARENT_ID + ".id", parents));
			sub.setProjection(Projections.id());
			List<String> children = dao.findByCriteria(sub);
			// Dropping ids already collected keeps the loop finite even if parent links form a
			// cycle.
			children.removeAll(result);
			result.addAll(children);
			parents = children;
		}
		return result;
	}

	/**
	 * 在考勤期间 dateArr（起、止日期）内至少在职一天的员工：入职日期不晚于止日期，且没有离职日期或离职日期不早于起日期。
	 * alias 为查询中员工的别名；mode 为 "actOneDay"。
	 */
	public static void addActiveEmpDC(DetachedCriteria dc, String alias, String mode, Date[] dateArr) {
		String prefix = StringUtils.isEmpty(alias) ? "" : alias + ".";
		// dateArr[0] is the period start and dateArr[1] the period end, so someone who joins on
		// the last day of the period still counts.
		dc.add(Restrictions.le(prefix + Employee.PROP_EMP_JOIN_DATE, dateArr[1]));
		dc.add(Restrictions.or(Restrictions.isNull(prefix + Employee.PROP_EMP_TERMINATE_DATE),
				Restrictions.ge(prefix + Employee.PROP_EMP_TERMINATE_DATE, dateArr[0])));
	}

	private static boolean isEmpty(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof String) {
			// Whitespace-only text such as "  " counts as empty.
			return StringUtils.isBlank((String) value);
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value.getClass().isArray()) {
			return ((Object[]) value).length == 0;
		}
		return false;
	}
}
