/*
 * Writes and reads Syslog entries through the injected ISysLogDAO, keyed by table name and record
 * id. insertLog, addToSyslog and addLog each fill in defaults and save entries; addLog reads
 * workflow data by reflection and uses the SessionFactory only to learn each entity's id property.
 * getLogs, deleteLogs and getSysLogs query one table with the newest entries first. saveOrupdate
 * also serves as a general save path: after saving the given entities, it saves or deletes the
 * child collections that a Recruitplan or Leaverequest carries.
 */
package com.hr.configuration.bo;

import com.hr.base.ComonBeans;
import com.hr.configuration.dao.ISysLogDAO;
import com.hr.configuration.domain.Syslog;
import com.hr.examin.domain.Leaverequest;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.Hibernate;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 系统日志：一条日志记录某表（slTableName）某条记录（slRecordId）的一次操作——
 * 操作人 slChangeEmpno、时间 slChangeTime、动作 slAction、说明 slComments。
 * 工作流单据的日志以单据类型(flowType，如 leaverequest)为表名，动作为单据的新状态名称（如"已提交"）。
 */
public class SysLogBOImpl implements ISysLogBO {

	/** 工作流单据类型 -> comombeans.properties 中状态名称的参数名 */
	private static final Map<String, String> STATUS_KEYS = new HashMap<String, String>();
	static {
		// Flow types missing from this map fall back to lrStatus in addLog, so a new workflow type
		// gets leave-request status names until it is added here.
		STATUS_KEYS.put("leaverequest", "lrStatus");
		STATUS_KEYS.put("overtimerequest", "orStatus");
		STATUS_KEYS.put("attdempshiftadj", "aesaStatus");
		STATUS_KEYS.put("trainrequest", "trpStatus");
		STATUS_KEYS.put("recruitrequest", "recpStatus");
	}

	/**
	 * These are the Hibernate property names of Syslog used in the criteria below; they must match
	 * the mapping.
	 */
	private static final String PROP_TABLE = "slTableName";

	private static final String PROP_RECORD = "slRecordId";

	private static final String PROP_TIME = "slChangeTime";

	private static final String PROP_CHANGER = "slChangeEmpno";

	/**
	 * Both collaborators are injected through the setters below; sessionFactory is read only by
	 * addLog.
	 */
	private ISysLogDAO sysLogDAO;

	private SessionFactory sessionFactory;

	/**
	 * 保存日志：没有时间时为当前时间，没有操作人时取 slEmpno。type 为 "2" 时修改已有的日志，否则新增。
	 * @return 同一记录的全部日志
	 */
	public List insertLog(Syslog syslog, String type) {
		if (syslog.getSlChangeTime() == null) {
			syslog.setSlChangeTime(new Date());
		}
		// The changer is filled in only when slEmpno has text; a null or empty slEmpno leaves it
		// null.
		if (syslog.getSlChangeEmpno() == null && StringUtils.isNotEmpty(syslog.getSlEmpno())) {
			syslog.setSlChangeEmpno(new Employee(syslog.getSlEmpno()));
		}
		if ("2".equals(type)) {
			sysLogDAO.updateObject(syslog);
		} else {
			sysLogDAO.saveObject(syslog);
		}
		// The list is queried again after the save, so it holds the entry just written together
		// with the earlier entries for the same record.
		return getLogs(syslog.getSlTableName(), syslog.getSlRecordId());
	}

	public List insertLog(Syslog syslog) {
		return insertLog(syslog, "1");
	}

	/**
	 * 表 sourceclass 中记录 id 在 sourceids 内的日志，新的在前；没有 id 时返回空表
	 */
	@SuppressWarnings("unchecked")
	public List<Syslog> getLogs(String sourceclass, String... sourceids) {
		// Returning early keeps the IN restriction from being built with no values; deleteLogs
		// relies on this to delete nothing.
		if (sourceids == null || sourceids.length == 0) {
			return new ArrayList<Syslog>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Syslog.class);
		dc.add(Restrictions.eq(PROP_TABLE, sourceclass));
		dc.add(Restrictions.in(PROP_RECORD, sourceids));
		// 日志总是连同操作人显示
		dc.setFetchMode(PROP_CHANGER, FetchMode.JOIN);
		dc.addOrder(Order.desc(PROP_TIME));
		return sysLogDAO.findByCriteria(dc);
	}

	public void deleteLogs(String sourceclass, String sourceid) {
		deleteLogs(sourceclass, new String[] { sourceid });
	}

	/**
	 * 删除表 logTable 中记录 id 在 modeuleNos 内的日志；没有 id 时什么都不删
	 */
	public void deleteLogs(String logTable, String... modeuleNos) {
		List<Syslog> logs = getLogs(logTable, modeuleNos);
		if (!logs.isEmpty()) {
			sysLogDAO.deleteCollection(logs);
		}
	}

	/**
	 * 记一条日志：module 为表名，moduleId 为操作人（员工 id），sourceclass 为记录 id，operator 为日志类型，
	 * operatorname 为动作，sql 为说明。fun 不记录。
	 */
	public void addToSyslog(String module, String moduleId, String fun, String sourceclass, int operator,
			String operatorname, String sql) {
		Syslog syslog = new Syslog();
		syslog.setSlTableName(module);
		syslog.setSlRecordId(sourceclass);
		syslog.setSlType(operator);
		syslog.setSlAction(operatorname);
		syslog.setSlComments(sql);
		syslog.setSlEmpno(moduleId);
		syslog.setSlChangeEmpno(StringUtils.isEmpty(moduleId) ? null : new Employee(moduleId));
		syslog.setSlChangeTime(new Date());
		sysLogDAO.saveObject(syslog);
	}

	/**
	 * 为每个工作流单据记一条日志（单据的 id 此时已由工作流赋值，单据本身由调用者保存）。
	 * 单据的工作流对象（getWorkflow()）按属性名读取，使日志不依赖各模块的工作流类。
	 */
	public void addLog(List<Object> entitys) {
		for (Object obj : entitys) {
			try {
				Object wf = PropertyUtils.getProperty(obj, "workflow");
				if (wf == null) {
					continue;
				}
				// Hibernate.getClass unwraps a proxy to its entity class so the metadata lookup
				// finds the mapping; the id property name then lets the record id be read
				// generically.
				String idName = sessionFactory.getClassMetadata(Hibernate.getClass(obj)).getIdentifierPropertyName();
				String flowType = (String) PropertyUtils.getProperty(wf, "flowType");
				Integer status = (Integer) PropertyUtils.getProperty(wf, "status");
				Employee applier = (Employee) PropertyUtils.getProperty(wf, "applier");
				Employee operator = (Employee) PropertyUtils.getProperty(wf, "operator");
				Date opTime = (Date) PropertyUtils.getProperty(wf, "opTime");

				Syslog syslog = new Syslog();
				syslog.setSlType(0);
				syslog.setSlTableName(flowType);
				syslog.setSlRecordId(String.valueOf(PropertyUtils.getProperty(obj, idName)));
				syslog.setSlEmpno(applier == null ? null : applier.getId());
				syslog.setSlChangeEmpno(operator);
				syslog.setSlChangeTime(opTime == null ? new Date() : opTime);
				// Example: flowType trainrequest with status 2 looks up parameter trpStatus with
				// value "2"; a null status leaves the action null.
				String statusKey = STATUS_KEYS.containsKey(flowType) ? STATUS_KEYS.get(flowType) : "lrStatus";
				syslog.setSlAction(status == null ? null : ComonBeans.getParameterValue(statusKey, status.toString()));
				syslog.setSlComments((String) PropertyUtils.getProperty(wf, "comment"));
				sysLogDAO.saveObject(syslog);
			} catch (Exception e) {
				// Any reflection, cast or save failure stops the loop, and entities earlier in the
				// list have already had their entries saved.
				throw new IllegalArgumentException("Cannot log the workflow of " + obj.getClass().getName(), e);
			}
		}
	}

	/**
	 * 保存记录（工作流保存单据时经由此处，见 EmpApproverBoImpl）。请假单随之保存它的调休使用的变化：
	 * 更新加班单的剩余调休时数，保存新的使用记录，删除作废的使用记录。
	 */
	public <E> void saveOrupdate(Collection<E> entitys) {
		sysLogDAO.saveOrupdate(entitys);
		for (E obj : entitys) {
			// A Recruitplan without an update list keeps its interviewers. This check comes before
			// the Leaverequest filter, so recruit plans are handled here and then skipped.
			if (obj instanceof Recruitplan && ((Recruitplan) obj).getUpdateInterviewList() != null) {
				// 招聘计划带来的面试官替换原有的
				IRecruitplanInterBo recpInterBo = (IRecruitplanInterBo) SpringBeanFactory.getBean("recruitplanInterBO");
				recpInterBo.deleteRecpInterByRecp(((Recruitplan) obj).getId());
				recpInterBo.addOrUpdateRecpInters(((Recruitplan) obj).getUpdateInterviewList());
			}
			if (!(obj instanceof Leaverequest)) {
				continue;
			}
			Leaverequest lr = (Leaverequest) obj;
			// Each of the three lists is optional: null lists are skipped, and the delete also
			// skips an empty list.
			if (lr.getUpdateOvertimerequestList() != null) {
				sysLogDAO.saveOrupdate(lr.getUpdateOvertimerequestList());
			}
			if (lr.getUpdateOvertimetxusedList() != null) {
				sysLogDAO.saveOrupdate(lr.getUpdateOvertimetxusedList());
			}
			if (lr.getDeleteOvertimetxUsedList() != null && !lr.getDeleteOvertimetxUsedList().isEmpty()) {
				sysLogDAO.deleteCollection(lr.getDeleteOvertimetxUsedList());
			}
		}
	}

	public List exeHqlList(String sql) {
		return sysLogDAO.exeHqlList(sql);
	}

	public void saveOrUpdateSysLogs(List<Syslog> syslogs) {
		sysLogDAO.saveOrupdate(syslogs);
	}

	/**
	 * 表 sourceclass 的日志，新的在前。logDates[0] 为起始时间，logDates[1] 为截止时间（不带时分秒时含当天），
	 * 都可省略。
	 */
	@SuppressWarnings("unchecked")
	public List<Syslog> getSysLogs(String sourceclass, Date... logDates) {
		DetachedCriteria dc = DetachedCriteria.forClass(Syslog.class);
		dc.add(Restrictions.eq(PROP_TABLE, sourceclass));
		// A missing start or end reaches BaseCrit as null; for example, getSysLogs("leaverequest",
		// from) passes from and null.
		Date start = logDates != null && logDates.length > 0 ? logDates[0] : null;
		Date end = logDates != null && logDates.length > 1 ? logDates[1] : null;
		BaseCrit.addDCDateRange(dc, PROP_TIME, start, end);
		dc.addOrder(Order.desc(PROP_TIME));
		return sysLogDAO.findByCriteria(dc);
	}

	public ISysLogDAO getSysLogDAO() {
		return sysLogDAO;
	}

	public void setSysLogDAO(ISysLogDAO sysLogDAO) {
		this.sysLogDAO = sysLogDAO;
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}
}
