/*
 * Serves employee training requests. It counts and checks the requests on a plan, loads requests,
 * deletes them together with their workflow log and attachment files, and builds the criteria
 * behind the request list and the training reports. Place counting uses STATUS_VALID, so rejected
 * and cancelled requests free a place. Every report starts from buildReportDC, which keeps only
 * STATUS_ATTENDED requests in the date range and defines the emp, dept, trcp, trc and trt aliases
 * that the callers then filter on. The DAO is set through its setter, and sl_BO is inherited from
 * EmpApproverBoImpl.
 */
package com.hr.training.bo;

import com.hr.base.BaseAction;
import com.hr.base.FileOperate;
import com.hr.base.bo.EmpApproverBoImpl;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Employee;
import com.hr.report.action.training.support.TrainReportBean;
import com.hr.training.action.bean.TrainingSearchBean;
import com.hr.training.dao.ITremployeeplanDAO;
import com.hr.training.domain.TrInstructor;
import com.hr.training.domain.Trcourse;
import com.hr.training.domain.Trcourseplan;
import com.hr.training.domain.Tremployeeplan;
import com.hr.training.domain.Trtype;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 员工培训申请
 */
public class TremployeeplanBOImpl extends EmpApproverBoImpl implements ITremployeeplanBO {
	/** Log entries of a request are kept under the workflow's flow type (AbstractWorkflow.getFlowType). */
	public static final String table_name = "trainrequest";
	/** sys_config.properties key of the directory holding the requests' attachments. */
	public static final String FILE_PATH_CONFIG = "sys.training.file.path";
	/** Requests that hold a place: every status but rejected (21) and cancelled (22). */
	private static final Integer[] STATUS_VALID = { 2, 5, 14, 15, 16, 31 };
	/** Requests counted as attended by the reports: HR approved (15) and finished (31). */
	private static final Integer[] STATUS_ATTENDED = { 15, 31 };
	/** BaseReportAction.BY_EMP */
	private static final String BY_EMP = "emp";

	private ITremployeeplanDAO tremployeeplanDAO;

	/**
	 * Counts a plan's requests in any STATUS_VALID status. For example, three approved requests
	 * and one rejected (21) give 3.
	 */
	public int countAppliedAmount(String trcpId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_TRCP + "." + Trcourseplan.PROP_TRCP_ID, trcpId));
		dc.add(Restrictions.in(Tremployeeplan.PROP_TRP_STATUS, STATUS_VALID));
		return tremployeeplanDAO.findRowCountByCriteria(dc);
	}

	/**
	 * The request row is deleted first, then its log entries, found under table_name and the
	 * request's id.
	 */
	public boolean delete(String trId) {
		// Any exception from the delete or the log cleanup gives false.
		try {
			tremployeeplanDAO.deleteObject(Tremployeeplan.class, trId);
			sl_BO.deleteLogs(table_name, trId);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Deletes nothing and returns false for an empty id or name, a name with a path separator or
	 * "..", an unknown request, or a path that is not a regular file. Otherwise it returns
	 * File.delete's own result.
	 */
	public boolean deleteAttach(String trepId, String fileName) {
		if (StringUtils.isEmpty(trepId) || StringUtils.isEmpty(fileName)) {
			return false;
		}
		// Only a plain file name, so nothing outside the request's directory can be deleted.
		if (StringUtils.containsAny(fileName, "/\\") || fileName.contains("..")) {
			return false;
		}
		if (tremployeeplanDAO.loadObject(Tremployeeplan.class, trepId, null) == null) {
			return false;
		}
		// The attachments of a request lie in a directory named after its id.
		File file = FileOperate.getFile(FILE_PATH_CONFIG, trepId + File.separator + fileName);
		// isFile rules out both directories and missing files, so deleting the same name a second
		// time gives false.
		if (file == null || !file.isFile()) {
			return false;
		}
		return file.delete();
	}

	@SuppressWarnings("unchecked")
	public List<Tremployeeplan> getTrainResultByDeptOrCourse(TrainReportBean searchBean) {
		DetachedCriteria dc = buildReportDC(searchBean);
		// Department filters go through the dept alias, i.e. the department stored on the request
		// when it was made.
		BaseCrit.addDC(dc, "dept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
		BaseCrit.addDC(dc, "dept." + Department.PROP_DEPARTMENT_STATUS, "eq",
				new Integer[] { searchBean.getSelectDeptStatus() });
		// By course the chosen ids are course numbers.
		if (BY_EMP.equals(searchBean.getEmpOrDept())) {
			BaseCrit.addDC(dc, "trc." + Trcourse.PROP_TRC_NO, "in", searchBean.getSearchEmpIds());
		}
		return tremployeeplanDAO.findByCriteria(dc);
	}

	/**
	 * Runs the given HQL as it is and returns its rows typed as Object arrays.
	 */
	@SuppressWarnings("unchecked")
	public List<Object[]> getTrepByHql(String hql) {
		return tremployeeplanDAO.exeHqlList(hql);
	}

	/**
	 * True when the employee has at least one request on the plan in a STATUS_VALID status. A
	 * rejected (21) or cancelled (22) request on its own gives false.
	 */
	public boolean hasApplied(String empId, String trcpId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_TRAINEE_NO + "." + Employee.PROP_ID, empId));
		dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_TRCP + "." + Trcourseplan.PROP_TRCP_ID, trcpId));
		dc.add(Restrictions.in(Tremployeeplan.PROP_TRP_STATUS, STATUS_VALID));
		return tremployeeplanDAO.findRowCountByCriteria(dc) > 0;
	}

	/**
	 * Unlike countAppliedAmount, this counts the plan's requests in every status, rejected and
	 * cancelled included.
	 */
	public int hasAppliedEmp(String trcpId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_TRCP + "." + Trcourseplan.PROP_TRCP_ID, trcpId));
		return tremployeeplanDAO.findRowCountByCriteria(dc);
	}

	public Tremployeeplan loadById(String trId, String[] fetch) {
		return tremployeeplanDAO.loadObject(Tremployeeplan.class, trId, fetch);
	}

	@SuppressWarnings("unchecked")
	public List<Tremployeeplan> loadByIds(String[] trIds, String[] fetch) {
		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		BaseCrit.addDC(dc, Tremployeeplan.PROP_TRP_ID, "in", trIds);
		if (fetch != null) {
			for (String prop : fetch) {
				dc.setFetchMode(prop, FetchMode.JOIN);
			}
		}
		dc.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		dc.addOrder(Order.asc(Tremployeeplan.PROP_TRP_NO));
		return tremployeeplanDAO.findByCriteria(dc);
	}

	/**
	 * Adds aliases, the bean's filters and the order to the caller's criteria, then runs it, paged
	 * when a pager is given. The rows reach the caller only through searchBean.setResult, so with
	 * a null bean the query runs but its result is dropped.
	 */
	public void searchEmpPlan(DetachedCriteria dc, TrainingSearchBean searchBean, Pager page) {
		// Left joins keep requests whose plan has no instructor.
		dc.createAlias(Tremployeeplan.PROP_TRP_TRAINEE_NO, "emp", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Tremployeeplan.PROP_TRP_TRCP, "trcp", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias("trcp." + Trcourseplan.PROP_TRCP_COURSE_NO, "trc", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias("trcp." + Trcourseplan.PROP_TRCP_TRINS_ID, "trins", CriteriaSpecification.LEFT_JOIN);
		dc.setFetchMode(Tremployeeplan.PROP_TRP_TRAINEE_DEPT, FetchMode.JOIN);
		dc.setFetchMode(Tremployeeplan.PROP_TRP_CREATE_BY, FetchMode.JOIN);

		if (searchBean != null) {
			BaseCrit.addEmpDC(dc, "emp", searchBean.getEmp());
			BaseCrit.addDC(dc, "trc." + Trcourse.PROP_TRC_NO, "eq", new String[] { searchBean.getTrcNo() });
			BaseCrit.addDC(dc, "trins." + TrInstructor.PROP_TRINS_ID, "eq", new String[] { searchBean.getTrinsId() });
			// 0 stands for every status, like null.
			if (searchBean.getStatu() != null && searchBean.getStatu().intValue() != 0) {
				dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_STATUS, searchBean.getStatu()));
			}
		}
		// The page's own order comes first, then the newest request number.
		BaseAction.addOrders(dc, page, Tremployeeplan.PROP_TRP_NO + "-down");

		List<?> result;
		if (page != null) {
			page.splitPage(dc);
			result = tremployeeplanDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
		} else {
			result = tremployeeplanDAO.findByCriteria(dc);
		}
		if (searchBean != null) {
			searchBean.setResult(result);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Tremployeeplan> searchEmpPlan(TrainReportBean searchBean) {
		DetachedCriteria dc = buildReportDC(searchBean);
		// The analysis by employee identity reads the trainee's position and job title.
		dc.setFetchMode(Tremployeeplan.PROP_TRP_TRAINEE_NO + "." + Employee.PROP_EMP_PB_NO, FetchMode.JOIN);
		dc.setFetchMode(Tremployeeplan.PROP_TRP_TRCP + "." + Trcourseplan.PROP_TRCP_TRCL_ID, FetchMode.JOIN);
		return tremployeeplanDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Tremployeeplan> searchTrepForReport(TrainReportBean searchBean, boolean byInstr) {
		DetachedCriteria dc = buildReportDC(searchBean);
		BaseCrit.addDC(dc, "trc." + Trcourse.PROP_TRC_NO, "in", searchBean.getSearchCourseIds());
		BaseCrit.addDC(dc, "dept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
		BaseCrit.addDC(dc, "dept." + Department.PROP_DEPARTMENT_STATUS, "eq",
				new Integer[] { searchBean.getSelectDeptStatus() });
		if (byInstr) {
			BaseCrit.addDC(dc, "trcp." + Trcourseplan.PROP_TRCP_TRINS_ID + "." + TrInstructor.PROP_TRINS_ID, "in",
					searchBean.getSearchEmpIds());
		} else {
			BaseCrit.addDC(dc, "emp." + Employee.PROP_ID, "in", searchBean.getSearchEmpIds());
			BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq",
					new Integer[] { searchBean.getSelectEmpStatus() });
		}
		return tremployeeplanDAO.findByCriteria(dc);
	}

	/**
	 * Attended requests whose plan starts between the report's start and end dates (the end day
	 * included), limited to the chosen training type and course when the bean has them.
	 */
	private DetachedCriteria buildReportDC(TrainReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		// The public report methods filter on these alias names, so renaming one breaks their
		// conditions.
		dc.createAlias(Tremployeeplan.PROP_TRP_TRAINEE_NO, "emp", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Tremployeeplan.PROP_TRP_TRAINEE_DEPT, "dept", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias(Tremployeeplan.PROP_TRP_TRCP, "trcp", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias("trcp." + Trcourseplan.PROP_TRCP_COURSE_NO, "trc", CriteriaSpecification.LEFT_JOIN);
		dc.createAlias("trc." + Trcourse.PROP_TRC_TYPE, "trt", CriteriaSpecification.LEFT_JOIN);
		// The plan's instructor is loaded with each row even though no alias joins it.
		dc.setFetchMode(Tremployeeplan.PROP_TRP_TRCP + "." + Trcourseplan.PROP_TRCP_TRINS_ID, FetchMode.JOIN);

		// Every report method inherits this status filter, so pending, rejected and cancelled
		// requests never reach a report.
		dc.add(Restrictions.in(Tremployeeplan.PROP_TRP_STATUS, STATUS_ATTENDED));
		BaseCrit.addDCDateRange(dc, "trcp." + Trcourseplan.PROP_TRCP_START_DATE, searchBean.getStartDate(),
				searchBean.getEndDate());
		BaseCrit.addDC(dc, "trt", Trtype.PROP_TRT_NO, searchBean.getTrtType());
		BaseCrit.addDC(dc, "trc", Trcourse.PROP_TRC_NO, searchBean.getTrc());
		dc.addOrder(Order.asc(Tremployeeplan.PROP_TRP_NO));
		return dc;
	}

	public ITremployeeplanDAO getTremployeeplanDAO() {
		return tremployeeplanDAO;
	}

	public void setTremployeeplanDAO(ITremployeeplanDAO tremployeeplanDAO) {
		this.tremployeeplanDAO = tremployeeplanDAO;
	}
}
