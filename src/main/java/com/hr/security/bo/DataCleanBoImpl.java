/*
 * Finds and deletes workflow records, purges departed employees, and removes monthly pay,
 * attendance, card-swipe and mail data, all through HQL bulk statements built from Hibernate
 * metadata at run time. FLOW_TYPES maps a page module to its record entities for searchData and
 * deleteData. cleanEmp walks every mapped entity for links to Employee, deleting owned rows and
 * nulling the rest. Every delete goes through deleteRows, which first clears the rows that
 * reference its targets, level by level. Bulk statements use sessionFactory.getCurrentSession, so
 * calls must run inside a bound session; baseDAO serves the read queries.
 */
package com.hr.security.bo;

import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.security.domain.base.BaseDataClean;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.hibernate.Query;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.type.ManyToOneType;
import org.hibernate.type.Type;

/**
 * 数据清理：流程记录的查询与删除、离职员工数据的清除、按月的薪资与考勤数据、刷卡数据和邮件的删除。
 * <p>
 * 删除用 HQL 批量语句，语句中的值（id、日期、年月）都作为命名参数传入。删除一条记录时，先删除
 * 引用它的记录（逐级，如请假单的加班调休使用记录），员工（Employee）对它的引用则置空。还没有映射的实体
 * 视为没有数据。
 */
public class DataCleanBoImpl implements DataCleanBo {

	/**
	 * Full class name, used in HQL and compared with the associated entity names in the metadata.
	 */
	private static final String EMPLOYEE = Employee.class.getName();

	/** 删除引用记录时的最大层数 */
	private static final int MAX_DEPTH = 5;

	/**
	 * 流程记录：实体名、属性前缀（前缀 + No/Status/CreateTime/LastChangeTime）、记录所属员工的属性、说明。
	 */
	private static class FlowRecord {
		/**
		 * Fully qualified name, used for criteria, HQL and metadata lookup alike. With prefix
		 * "lr", the properties read are lrNo, lrStatus, lrCreateTime and lrLastChangeTime.
		 */
		final String entityName;
		final String prefix;
		final String empProp;
		final String desc;

		FlowRecord(String entityName, String prefix, String empProp, String desc) {
			this.entityName = entityName;
			this.prefix = prefix;
			this.empProp = empProp;
			this.desc = desc;
		}

		/**
		 * Part after the last dot; a name without a dot is returned whole, since lastIndexOf gives
		 * -1.
		 */
		String simpleName() {
			return entityName.substring(entityName.lastIndexOf('.') + 1);
		}
	}

	/**
	 * searchData 的 type（页面选择的模块）-> 该模块的流程记录。
	 */
	private static final Map<String, FlowRecord[]> FLOW_TYPES = new LinkedHashMap<String, FlowRecord[]>();
	static {
		// The LinkedHashMap's insertion order fixes the order in which search results are
		// concatenated and the order in which findFlowRecord scans.
		FLOW_TYPES.put("LeaveOvertime", new FlowRecord[] {
				new FlowRecord("com.hr.examin.domain.Leaverequest", "lr", "lrEmpNo", "请假"),
				new FlowRecord("com.hr.examin.domain.Overtimerequest", "or", "orEmpNo", "加班") });
		FLOW_TYPES.put("ShiftAdj", new FlowRecord[] {
				new FlowRecord("com.hr.examin.domain.AttdEmpShiftAdj", "aesa", "aesaEmpNo", "调班") });
		FLOW_TYPES.put("Training", new FlowRecord[] {
				new FlowRecord("com.hr.training.domain.Tremployeeplan", "trp", "trpTraineeNo", "培训申请") });
		FLOW_TYPES.put("Recruitment", new FlowRecord[] {
				new FlowRecord("com.hr.recruitment.domain.Recruitplan", "recp", "recpCreateBy", "招聘需求") });
	}

	/**
	 * 离职员工自己的记录（实体的简单名.指向员工的属性），清除员工时删除；其他指向该员工的引用
	 * （创建人、修改人、审批人、岗位的任职人等）置空。
	 */
	private static final Set<String> EMP_OWNED = new HashSet<String>();
	static {
		// Items are "SimpleName.property". cleanEmp checks each link to Employee against this set,
		// and a link not listed here is nulled when its column allows null.
		String[] owned = { "Userinfo.employee", "Empacademy.eacaEmp", "Empattatchment.employee",
				"Empcontract.employee", "Emphistoryedu.employee", "Emphistoryjob.employee",
				"Emphistorytrain.employee", "Empinjury.einjEmp", "Empprize.eprEmp", "Empregistry.eregEmpNo",
				"Emprelations.employee", "Emptransfer.employee", "PositionParttime.pptEmpNo",
				"AttdEmpShiftAdj.aesaEmpNo", "Attdoriginaldata.attdEmp", "Attendmonthly.attmEmpId",
				"Empshift.empshiftEmpNo", "Leavebalance.lbEmpNo", "Leaverequest.lrEmpNo",
				"Overtimerequest.orEmpNo", "Empsalaryadj.esaEmpno", "Empsalaryconfig.employee",
				"Empsalarypay.espEmpno", "Dormemp.DEempId", "MeetingPlanEmp.mpeEmp", "VehicleApply.veaApplyEmp",
				"PerfEmpschema.pesEmp", "Perfplanemp.ppeEmpId", "RecruitplanInterviewer.repiInterviewer",
				"Tremployeeplan.trpTraineeNo" };
		for (String item : owned) {
			EMP_OWNED.add(item);
		}
	}

	private IHibernateUtil baseDAO;

	private SessionFactory sessionFactory;

	/**
	 * 查询 type 模块的流程记录，按创建时间倒序。name：状态编号，"0" 或空为任意状态；startDate、endDate：
	 * 创建日期范围；startTime、endTime：最后修改日期范围；del：员工姓名或工号（包含）；empNo：单号。
	 * 未知的模块为空列表。
	 */
	@SuppressWarnings("unchecked")
	public List<BaseDataClean> searchData(String type, String name, Date startDate, Date endDate, Date startTime,
			Date endTime, String del, String empNo) {
		List<BaseDataClean> result = new ArrayList<BaseDataClean>();
		// A null or unknown type gives the empty result.
		FlowRecord[] records = type == null ? null : FLOW_TYPES.get(type);
		if (records == null) {
			return result;
		}
		for (FlowRecord rec : records) {
			// An entity without a mapping contributes no rows instead of failing the search.
			ClassMetadata meta = sessionFactory.getClassMetadata(rec.entityName);
			if (meta == null) {
				continue;
			}
			DetachedCriteria dc = DetachedCriteria.forEntityName(rec.entityName);
			// The left join keeps records with no employee; their employee number and name come
			// back null.
			dc.createAlias(rec.empProp, "emp", CriteriaSpecification.LEFT_JOIN);
			// "0" or blank means any status; any other value must be numeric, or Integer.valueOf
			// throws.
			if (StringUtils.isNotBlank(name) && !"0".equals(name.trim())) {
				dc.add(Restrictions.eq(rec.prefix + "Status", Integer.valueOf(name.trim())));
			}
			BaseCrit.addDCDateRange(dc, rec.prefix + "CreateTime", startDate, endDate);
			BaseCrit.addDCDateRange(dc, rec.prefix + "LastChangeTime", startTime, endTime);
			BaseCrit.addEmpDC(dc, "emp", del);
			if (StringUtils.isNotBlank(empNo)) {
				// Example: empNo "A12" against an Integer lrNo gives null, so that entity is
				// skipped rather than queried with a value of the wrong type; text properties take
				// the string as is.
				Object no = toPropertyValue(meta, rec.prefix + "No", empNo.trim());
				if (no == null) {
					continue;
				}
				dc.add(Restrictions.eq(rec.prefix + "No", no));
			}
			// Projection positions 0 to 6 are read back by index below, so reordering them here
			// requires matching changes to the row[] reads.
			dc.setProjection(Projections.projectionList().add(Projections.id())
					.add(Projections.property(rec.prefix + "No")).add(Projections.property(rec.prefix + "Status"))
					.add(Projections.property("emp." + Employee.PROP_EMP_DISTINCT_NO))
					.add(Projections.property("emp." + Employee.PROP_EMP_NAME))
					.add(Projections.property(rec.prefix + "CreateTime"))
					.add(Projections.property(rec.prefix + "LastChangeTime")));
			dc.addOrder(Order.desc(rec.prefix + "CreateTime"));
			List<Object[]> rows = baseDAO.findByCriteria(dc);
			for (Object[] row : rows) {
				BaseDataClean bean = new BaseDataClean();
				// The id is kept as text so that deleteData can receive it back in "entity:id"
				// keys.
				bean.setId(String.valueOf(row[0]));
				bean.setObjName(rec.simpleName());
				bean.setObjDesc(rec.desc);
				bean.setRecordNo(row[1] == null ? null : row[1].toString());
				bean.setStatus((Integer) row[2]);
				bean.setEmpDistinctNo((String) row[3]);
				bean.setEmpName((String) row[4]);
				bean.setCreateTime((Date) row[5]);
				bean.setLastChangeTime((Date) row[6]);
				result.add(bean);
			}
		}
		return result;
	}

	/**
	 * 删除页面选中的流程记录。del 为以 "," 分隔的 "实体名:id"（BaseDataClean.getDeleteKey()），只接受流程记录的实体。
	 */
	@SuppressWarnings("unchecked")
	public String deleteData(String del) {
		// Keys are grouped per FlowRecord, so each entity gets one lookup and one delete. Example:
		// "Leaverequest:5,Overtimerequest:7,Leaverequest:6" yields {5,6} and {7}. Keys without
		// ':', with unknown names or for unmapped entities are dropped silently.
		Map<FlowRecord, List<String>> chosen = new LinkedHashMap<FlowRecord, List<String>>();
		if (StringUtils.isNotBlank(del)) {
			for (String key : del.split(",")) {
				int pos = key.indexOf(':');
				FlowRecord rec = pos < 0 ? null : findFlowRecord(key.substring(0, pos).trim());
				if (rec == null || sessionFactory.getClassMetadata(rec.entityName) == null) {
					continue;
				}
				if (!chosen.containsKey(rec)) {
					chosen.put(rec, new ArrayList<String>());
				}
				chosen.get(rec).add(key.substring(pos + 1).trim());
			}
		}
		if (chosen.isEmpty()) {
			return "没有选择要删除的记录！";
		}
		int count = 0;
		for (Map.Entry<FlowRecord, List<String>> entry : chosen.entrySet()) {
			String entityName = entry.getKey().entityName;
			// 只删除数据库中存在的记录，语句中用查出的 id
			DetachedCriteria dc = DetachedCriteria.forEntityName(entityName);
			// The ids arrive as strings. The ids this query returns have the mapped identifier
			// type, and those are what the delete binds.
			dc.add(Restrictions.in(idProp(entityName), entry.getValue()));
			dc.setProjection(Projections.id());
			List<Object> ids = baseDAO.findByCriteria(dc);
			if (ids.isEmpty()) {
				continue;
			}
			// The count covers only the selected rows; referencing rows removed by deleteRows are
			// not added.
			count += deleteRows(entityName, "a0." + idProp(entityName) + " in (:ids)", params("ids", ids));
		}
		return StringUtil.message("成功删除{0}条记录。", count);
	}

	/**
	 * 清除离职员工（状态 0）的数据：iddel 为以 "," 分隔的员工 id。删除员工自己的记录（见 EMP_OWNED）、
	 * 其用户和离职记录以及员工本身，其他记录中对他的引用置空。返回 [0] 错误信息（没有时为 ""），[1] 结果信息。
	 */
	public String[] batchcleanEmp(String iddel) {
		StringBuilder errors = new StringBuilder();
		int cleaned = 0;
		if (StringUtils.isNotBlank(iddel)) {
			// Each id is checked on its own; errors accumulate in one text and do not stop the
			// remaining ids.
			for (String id : iddel.split(",")) {
				if (StringUtils.isBlank(id)) {
					continue;
				}
				Employee emp = baseDAO.loadObject(Employee.class, id.trim(), null);
				if (emp == null) {
					errors.append(StringUtil.message("员工{0}不存在；", id.trim()));
				} else if (emp.getEmpStatus() == null || emp.getEmpStatus().intValue() != 0) {
					errors.append(StringUtil.message("{0}不是离职员工，不能清除；", emp.getEmpName()));
				} else {
					cleanEmp(emp);
					cleaned++;
				}
			}
		}
		return new String[] { errors.toString(), StringUtil.message("成功清除{0}名离职员工的数据。", cleaned) };
	}

	/**
	 * 删除 yearMonth（"yyyyMM" 或 "yyyy-MM"）月的数据：type 为 "Empsalarypay"（薪资发放）或 "Attendmonthly"
	 * （每月考勤）。返回删除的条数；其他 type 或年月不对时为 0。
	 */
	public int deleteSalaryMonthly(String type, String yearMonth) {
		String entityName;
		String prop;
		if ("Empsalarypay".equals(type)) {
			entityName = "com.hr.compensation.domain.Empsalarypay";
			prop = "espYearmonth";
		} else if ("Attendmonthly".equals(type)) {
			entityName = "com.hr.examin.domain.Attendmonthly";
			prop = "attmYearmonth";
		} else {
			return 0;
		}
		// Example: "yyyy-MM" becomes six digits. Anything that is not exactly six digits after the
		// hyphens are removed returns 0 without touching the database.
		String ym = yearMonth == null ? "" : yearMonth.trim().replace("-", "");
		if (!ym.matches("\\d{6}") || sessionFactory.getClassMetadata(entityName) == null) {
			return 0;
		}
		return deleteRows(entityName, "a0." + prop + " = :ym", params("ym", ym));
	}

	/**
	 * 删除考勤日期在 startDate 到 endDate（"yyyy-MM-dd"，含两端）之间的刷卡数据（Attdoriginaldata），返回条数。
	 */
	public int deleteCardData(String startDate, String endDate) {
		String entityName = "com.hr.examin.domain.Attdoriginaldata";
		if (sessionFactory.getClassMetadata(entityName) == null) {
			return 0;
		}
		// Both bounds are inclusive here, unlike deleteEmailData, which compares against the start
		// of the day after endDate.
		return deleteRows(entityName, "a0.aodAttdDate >= :from and a0.aodAttdDate <= :to",
				params("from", DateUtil.parseDate(startDate), "to", DateUtil.parseDate(endDate)));
	}

	/**
	 * 删除创建时间在 startDate 到 endDate（"yyyy-MM-dd"，含 endDate 全天）之间的邮件（Emailsend 的
	 * esCreateTime），返回条数。
	 */
	public int deleteEmailData(String startDate, String endDate) {
		String entityName = "com.hr.configuration.domain.Emailsend";
		if (sessionFactory.getClassMetadata(entityName) == null) {
			return 0;
		}
		// The upper bound is the day after endDate and is exclusive, so timestamps late on endDate
		// still fall inside.
		return deleteRows(entityName, "a0.esCreateTime >= :from and a0.esCreateTime < :to",
				params("from", DateUtil.parseDate(startDate), "to", DateUtil.dateAdd(DateUtil.parseDate(endDate), 1)));
	}

	/**
	 * 清除一名离职员工，见 batchcleanEmp。
	 */
	@SuppressWarnings("unchecked")
	private void cleanEmp(Employee emp) {
		// One parameter map is shared by every statement run for this employee.
		Map<String, Object> empId = params("empId", emp.getId());
		// Captured up front, because the quit record is removed only after the employee row that
		// points to it is gone.
		String quitId = emp.getEmpQuitId() == null ? null : emp.getEmpQuitId().getId();
		for (Object value : sessionFactory.getAllClassMetadata().values()) {
			ClassMetadata meta = (ClassMetadata) value;
			// Immutable entities are left alone. Employee itself is skipped here and deleted by
			// its own statement after the loop.
			if (!meta.isMutable() || EMPLOYEE.equals(meta.getEntityName())) {
				continue;
			}
			String entityName = meta.getEntityName();
			String simpleName = entityName.substring(entityName.lastIndexOf('.') + 1);
			String[] props = meta.getPropertyNames();
			Type[] types = meta.getPropertyTypes();
			boolean[] nullable = meta.getPropertyNullability();
			for (int i = 0; i < props.length; i++) {
				if (!isManyToOne(types[i], EMPLOYEE)) {
					continue;
				}
				// Owned links and non-nullable links are deleted together with their dependents,
				// since a non-nullable column cannot be set to null. Other links are nulled, so
				// those rows survive without the employee.
				if (EMP_OWNED.contains(simpleName + "." + props[i]) || !nullable[i]) {
					deleteRows(entityName, "a0." + props[i] + ".id = :empId", empId);
				} else {
					execute("update " + entityName + " a0 set a0." + props[i] + " = null where a0." + props[i]
							+ ".id = :empId", empId);
				}
			}
		}
		// Runs after every referencing row has been removed or nulled, so the employee row is no
		// longer referenced.
		execute("delete from " + EMPLOYEE + " a0 where a0.id = :empId", empId);
		String quitEntity = "com.hr.profile.domain.Empquit";
		if (quitId != null && sessionFactory.getClassMetadata(quitEntity) != null) {
			// Goes through deleteRows, so anything else pointing at the quit record is handled
			// first.
			deleteRows(quitEntity, "a0." + idProp(quitEntity) + " = :quitId", params("quitId", quitId));
		}
	}

	/**
	 * 删除实体 entityName 中满足 where（where 以 alias 为该实体的别名，其命名参数的值在 params 中）的记录，
	 * 返回条数。先处理引用这些记录的记录：员工（Employee）对它们的引用置空，其他实体的记录逐级删除（最多
	 * MAX_DEPTH 层，不回到路径上已有的实体）。
	 */
	@SuppressWarnings("unchecked")
	private int deleteRows(String entityName, String alias, String where, Map<String, Object> params, int depth,
			Set<String> path) {
		// path is a per-branch copy. An entity already on the chain from the root is not
		// revisited, which stops cycles, while separate branches may each reach the same entity.
		path.add(entityName);
		String idProp = idProp(entityName);
		// The parent's where is embedded as a subquery, so children are selected by the same
		// condition and the same params map, and no ids have to be loaded into memory.
		String subquery = "select " + alias + "." + idProp + " from " + entityName + " " + alias + " where " + where;
		// Each level gets its own alias (a0, a1, ...) so nested subqueries do not collide.
		// Example: deleting by "a0.id in (:ids)" gives a referencing entity the condition
		// "a1.prop.id in (select a0.id from ... a0 where a0.id in (:ids))".
		String childAlias = "a" + (depth + 1);
		for (Object value : sessionFactory.getAllClassMetadata().values()) {
			ClassMetadata meta = (ClassMetadata) value;
			if (!meta.isMutable() || path.contains(meta.getEntityName())) {
				continue;
			}
			String[] props = meta.getPropertyNames();
			Type[] types = meta.getPropertyTypes();
			for (int i = 0; i < props.length; i++) {
				if (!isManyToOne(types[i], entityName)) {
					continue;
				}
				// The referencing property is dereferenced with the parent's identifier property
				// name.
				String childWhere = childAlias + "." + props[i] + "." + idProp + " in (" + subquery + ")";
				// Employee rows are never deleted as dependents; their link is set to null
				// instead.
				if (EMPLOYEE.equals(meta.getEntityName())) {
					execute("update " + EMPLOYEE + " " + childAlias + " set " + childAlias + "." + props[i]
							+ " = null where " + childWhere, params);
				} else if (depth < MAX_DEPTH) {
					deleteRows(meta.getEntityName(), childAlias, childWhere, params, depth + 1, new HashSet<String>(path));
				}
			}
		}
		// The target rows are deleted last, after all their dependents, and only this statement's
		// count is returned.
		return execute("delete from " + entityName + " " + alias + " where " + where, params);
	}

	/**
	 * 删除实体 entityName 中满足 where（以 a0 为别名，命名参数的值在 params 中）的记录及引用它们的记录，返回条数。
	 */
	private int deleteRows(String entityName, String where, Map<String, Object> params) {
		// Top-level calls start at depth 0 with alias a0, which is why callers write their where
		// clauses with a0.
		return deleteRows(entityName, "a0", where, params, 0, new HashSet<String>());
	}

	/**
	 * 执行 HQL 批量语句，params 为它的命名参数（集合为 in 的值列表）。
	 */
	private int execute(String hql, Map<String, Object> params) {
		Query query = sessionFactory.getCurrentSession().createQuery(hql);
		for (Map.Entry<String, Object> param : params.entrySet()) {
			// Collections go to setParameterList, so "in (:ids)" expands to one placeholder per
			// element.
			if (param.getValue() instanceof Collection) {
				query.setParameterList(param.getKey(), (Collection<?>) param.getValue());
			} else {
				query.setParameter(param.getKey(), param.getValue());
			}
		}
		// executeUpdate returns the number of rows the bulk statement affected.
		return query.executeUpdate();
	}

	/**
	 * 命名参数：依次为参数名和值。
	 */
	private static Map<String, Object> params(Object... namesAndValues) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Arguments come as name and value pairs, for example params("from", a, "to", b).
		for (int i = 0; i < namesAndValues.length; i += 2) {
			params.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return params;
	}

	/**
	 * type 是否为指向实体 entityName 的多对一关联。
	 */
	private static boolean isManyToOne(Type type, String entityName) {
		// Only many-to-one associations count; one-to-one or collection mappings to the entity are
		// not matched.
		return type instanceof ManyToOneType && entityName.equals(((ManyToOneType) type).getAssociatedEntityName());
	}

	private String idProp(String entityName) {
		// Requires the entity to be mapped: getClassMetadata gives null for an unmapped name.
		return sessionFactory.getClassMetadata(entityName).getIdentifierPropertyName();
	}

	/**
	 * 简单名（如 Leaverequest）对应的流程记录；没有时为 null。
	 */
	private static FlowRecord findFlowRecord(String simpleName) {
		for (FlowRecord[] records : FLOW_TYPES.values()) {
			for (FlowRecord rec : records) {
				if (rec.simpleName().equals(simpleName)) {
					return rec;
				}
			}
		}
		return null;
	}

	/**
	 * 页面上的单号文本转为属性的类型：整数属性时为 Integer（不是数字时为 null），否则为文本本身。
	 */
	private static Object toPropertyValue(ClassMetadata meta, String prop, String text) {
		if (Integer.class.equals(meta.getPropertyType(prop).getReturnedClass())) {
			// At most nine digits, so Integer.valueOf cannot overflow; "1234567890" yields null
			// instead of an exception.
			return text.matches("-?\\d{1,9}") ? Integer.valueOf(text) : null;
		}
		return text;
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
}
