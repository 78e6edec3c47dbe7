/*
 * Answers employee queries for profile, card-machine and report code, and carries out batch
 * transfers, building Hibernate DetachedCriteria and running them through the employee DAO.
 * Positions come from positionBo for single lookups and from positionDao for bulk reads and
 * writes, while empTransferDao only stores transfer records. The report methods share two private
 * helpers that add the department filter and the worked-in-period filter to the criteria they
 * receive. All four collaborators are injected by setter and must be set before use.
 */
package com.hr.profile.bo;

import com.hr.base.BaseReportBean;
import com.hr.configuration.domain.Department;
import com.hr.profile.dao.IEmpTransferDao;
import com.hr.profile.dao.IEmployeeDAO;
import com.hr.profile.dao.IPositionDao;
import com.hr.profile.domain.Empquit;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emptransfer;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.report.action.examin.EmpExaminReportBean;
import com.hr.report.action.profile.EmpReportBean;
import com.hr.util.BaseCrit;
import com.hr.util.DateUtil;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.FetchMode;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * 员工业务处理。员工状态 empStatus：1 在职，0 离职。
 */
public class EmployeeBoImpl implements IEmployeeBo {
	private IEmployeeDAO employeeDAO;
	private IPositionDao positionDao;
	private IEmpTransferDao empTransferDao;
	private IPositionBo positionBo;

	public List findByCriteria(DetachedCriteria dc) {
		return employeeDAO.findByCriteria(dc);
	}

	public List findByCriteria(DetachedCriteria dc, Pager page) {
		if (page == null) {
			return employeeDAO.findByCriteria(dc);
		}
		page.splitPage(dc);
		return employeeDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	public int findRowCountByCriteria(DetachedCriteria dc) {
		return employeeDAO.findRowCountByCriteria(dc);
	}

	public List exeHqlList(String hql) {
		return employeeDAO.exeHqlList(hql);
	}

	public Employee loadEmp(String empId, String[] fetch) {
		return employeeDAO.loadObject(Employee.class, empId, fetch);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> loadEmp(String[] empIds, String[] fetch) {
		// Null or empty ids return a new empty list without a query.
		if (empIds == null || empIds.length == 0) {
			return new ArrayList<Employee>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		addFetch(dc, fetch);
		dc.add(Restrictions.in(Employee.PROP_ID, empIds));
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		// 取关联时去掉重复的员工
		dc.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public Employee loadEmpByDistinctNo(String distinctNo) {
		// Blank input returns null; otherwise surrounding spaces are trimmed, so " E01 " looks up
		// E01, and with several matches the first row returned is used.
		if (StringUtils.isBlank(distinctNo)) {
			return null;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.eq(Employee.PROP_EMP_DISTINCT_NO, distinctNo.trim()));
		List<Employee> list = employeeDAO.findByCriteria(dc);
		return list.isEmpty() ? null : list.get(0);
	}

	public Employee loadEmpWithPos(String empId) {
		// Loads the employee with department, position base and location joined, then sets the
		// position that positionBo finds for this employee id; returns null when there is no such
		// employee.
		Employee emp = loadEmp(empId, new String[] { Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO,
				Employee.PROP_EMP_LOCATION_NO });
		if (emp == null) {
			return null;
		}
		emp.setPosition(positionBo.getPosByEmpNo(emp.getId(), Position.PROP_POSITION_PB_ID));
		return emp;
	}

	public List<Employee> loadEmpDetails(String[] empIds) {
		// Adds employee type to the joins of loadEmpWithPos but sets no position.
		return loadEmp(empIds, new String[] { Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO,
				Employee.PROP_EMP_LOCATION_NO, Employee.PROP_EMP_TYPE });
	}

	@SuppressWarnings("unchecked")
	public List<Object[]> loadByEmpNo(List<String> distinctNos) {
		if (distinctNos == null || distinctNos.isEmpty()) {
			return new ArrayList<Object[]>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.in(Employee.PROP_EMP_DISTINCT_NO, distinctNos));
		// Rows come back as two-element arrays, distinct number and then department id, e.g.
		// {"E01", "d7"}. Employees without a department are left out, and unknown numbers simply
		// give no row.
		dc.add(Restrictions.isNotNull(Employee.PROP_EMP_DEPT_NO));
		dc.setProjection(Projections.projectionList().add(Projections.property(Employee.PROP_EMP_DISTINCT_NO))
				.add(Projections.property(Employee.PROP_EMP_DEPT_NO + ".id")));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<String> getEmpDistinct() {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.isNotNull(Employee.PROP_EMP_DISTINCT_NO));
		dc.setProjection(Projections.distinct(Projections.property(Employee.PROP_EMP_DISTINCT_NO)));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<String> getPbActiveEmpNos(String pbId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.eq(Employee.PROP_EMP_PB_NO + ".id", pbId));
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		// Projects the primary key, so the list holds the ids of active staff (status 1) on that
		// position base.
		dc.setProjection(Projections.id());
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getActiveEmpList(String deptId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Only active employees of exactly this department; sub-departments are not included.
		dc.add(Restrictions.eq(Employee.PROP_EMP_DEPT_NO + ".id", deptId));
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getAllEmpUnderDept(String[] deptIds, DetachedCriteria dc) {
		// Empty ids return before the caller's criteria is touched; otherwise the restriction is
		// added to dc itself, so a reused dc keeps it for later queries.
		if (deptIds == null || deptIds.length == 0) {
			return new ArrayList<Employee>();
		}
		dc.add(Restrictions.in(Employee.PROP_EMP_DEPT_NO + ".id", deptIds));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getEmpsNeedCard(String[] empIds) {
		if (empIds == null || empIds.length == 0) {
			return new ArrayList<Employee>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.in(Employee.PROP_ID, empIds));
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		// 排班类型 0 为自由班制，不刷卡
		dc.add(Restrictions.ne("empShiftType", 0));
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getAllEmpsForSync(String[] machineNos) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.add(Restrictions.isNotNull("empMachineNo"));
		// With no numbers, or a blank first entry, every employee that has a machine number is
		// returned.
		if (machineNos != null && machineNos.length > 0 && StringUtils.isNotEmpty(machineNos[0])) {
			List<Integer> nos = new ArrayList<Integer>();
			// E.g. {"12", " 7 ", "x"} becomes [12, 7]. "-3" fails isNumeric and is dropped, and a
			// digit string beyond int range makes Integer.valueOf throw NumberFormatException.
			for (String no : machineNos) {
				// 不是数字的机号不可能匹配，跳过
				if (StringUtils.isNotBlank(no) && StringUtils.isNumeric(no.trim())) {
					nos.add(Integer.valueOf(no.trim()));
				}
			}
			// When entries were given but none is usable, nothing is returned rather than dropping
			// the filter and returning everyone.
			if (nos.isEmpty()) {
				return new ArrayList<Employee>();
			}
			dc.add(Restrictions.in("empMachineNo", nos));
		}
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getJoinEmp(Date[] dateArr) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.setFetchMode(Employee.PROP_EMP_DEPT_NO, FetchMode.JOIN);
		dc.setFetchMode(Employee.PROP_EMP_PB_NO, FetchMode.JOIN);
		// dateArr must have at least two entries, with the start at index 0 and the end at 1.
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_JOIN_DATE, dateArr[0], dateArr[1]);
		dc.addOrder(Order.asc(Employee.PROP_EMP_JOIN_DATE));
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getQuitEmp(Date[] dateArr) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.setFetchMode(Employee.PROP_EMP_QUIT_ID, FetchMode.JOIN);
		// Only employees with a quit record, which is join-fetched; the range applies to the
		// terminate date.
		dc.add(Restrictions.isNotNull(Employee.PROP_EMP_QUIT_ID));
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_TERMINATE_DATE, dateArr[0], dateArr[1]);
		dc.addOrder(Order.asc(Employee.PROP_EMP_TERMINATE_DATE));
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	public Integer findEmployeeMaxMachineNo() {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Highest machine number plus one, or 1 when there is none: a max of 57 gives 58, and no
		// rows or only null numbers give 1.
		dc.setProjection(Projections.max("empMachineNo"));
		List<?> list = employeeDAO.findByCriteria(dc);
		Object max = list.isEmpty() ? null : list.get(0);
		return max == null ? Integer.valueOf(1) : Integer.valueOf(((Number) max).intValue() + 1);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getEmpListModifyPos() {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Only active staff get a position attached; the list is sorted by distinct number.
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		List<Employee> empList = employeeDAO.findByCriteria(dc);

		// 所有有人任职的职位，连同上级职位；一人多职位时取主职位
		DetachedCriteria posDc = DetachedCriteria.forClass(Position.class);
		// One query covers all staffed positions, with their parent positions join-fetched,
		// instead of one query per employee.
		posDc.add(Restrictions.isNotNull(Position.PROP_POSITION_EMP_NO));
		posDc.setFetchMode("positionParentId", FetchMode.JOIN);
		List<Position> posList = positionDao.findByCriteria(posDc);
		Map<String, Position> posMap = new HashMap<String, Position>();
		for (Position pos : posList) {
			String empId = pos.getPositionEmpNo().getId();
			// The first position seen for an employee is kept unless a later one has full-time
			// flag 1. Part-time A then full-time B gives B; full-time B then part-time C keeps B;
			// of two full-time positions, the later one wins.
			if (!posMap.containsKey(empId) || Integer.valueOf(1).equals(pos.getPositionFullTime())) {
				posMap.put(empId, pos);
			}
		}
		for (Employee emp : empList) {
			emp.setPosition(posMap.get(emp.getId()));
		}
		return empList;
	}

	/**
	 * 每位员工：记一条异动记录（类型、日期、说明取自 transfer，日期为空时为今天；原岗位为员工当前岗位，
	 * 新岗位、新部门为职位 newPosId 的岗位及其部门），员工的岗位、部门改为新的；员工自己的主职位改为新岗位，
	 * 上级职位与 newPosId 相同（没有主职位时新建一个）。不存在、不在职或已在该职位的员工记入错误并跳过。
	 * operatorId 为操作人，异动记录没有记录操作人的字段，故不保存。
	 */
	public List<String> batchTransfer(Emptransfer transfer, String newPosId, String[] empIds, String operatorId) {
		List<String> errors = new ArrayList<String>();
		// Checked before any employee is touched, so a missing position, or one without a position
		// base, ends the call with a single error and no writes.
		Position newPos = positionBo.getPosById(newPosId, Position.PROP_POSITION_PB_ID);
		if (newPos == null || newPos.getPositionPbId() == null) {
			errors.add("新职位不存在，请刷新后重试！");
			return errors;
		}
		PositionBase newPb = newPos.getPositionPbId();
		Department newDept = newPb.getPbDeptId();
		// A null transfer or a null date falls back to the current date passed through
		// DateUtil.convDateTimeToDate; one date serves every employee in the batch.
		Date transferDate = transfer == null || transfer.getEftTransferDate() == null
				? DateUtil.convDateTimeToDate(new Date()) : transfer.getEftTransferDate();
		// Null ids return only after the position check, so an empty error list then means nothing
		// was done.
		if (empIds == null) {
			return errors;
		}
		// E.g. ids {"e1", " ", "e2"} with e2 departed: e1 gets a record and new posts, the blank
		// is skipped without an error, and one error naming e2 is returned.
		for (String empId : empIds) {
			if (StringUtils.isBlank(empId)) {
				continue;
			}
			// The position base is join-fetched because it is recorded as the old one below.
			Employee emp = loadEmp(empId.trim(), new String[] { Employee.PROP_EMP_PB_NO });
			if (emp == null) {
				errors.add("员工不存在，请刷新后重试！");
				continue;
			}
			if (emp.getEmpStatus() == null || emp.getEmpStatus().intValue() != 1) {
				errors.add(emp.getEmpName() + "不是在职员工，不能异动！");
				continue;
			}
			// Compared by position id, so an employee who holds a different position on the same
			// base is still transferred.
			Position ownPos = positionBo.getPosByEmpNo(emp.getId());
			if (ownPos != null && ownPos.getId().equals(newPos.getId())) {
				errors.add(emp.getEmpName() + "已在该职位，不需要异动！");
				continue;
			}

			Emptransfer record = new Emptransfer();
			record.setEmployee(emp);
			record.setEftTransferDate(transferDate);
			if (transfer != null) {
				record.setEftTransferType(transfer.getEftTransferType());
				record.setEftComments(transfer.getEftComments());
			}
			// Read before the employee is updated below; doing this after setEmpPbNo would record
			// the new base as the old one.
			record.setEftOldPbId(emp.getEmpPbNo());
			record.setEftNewPbId(newPb);
			record.setEftNewDeptNo(newDept);
			// Written per employee, so an error message for a later id does not undo earlier ones;
			// only an exception stops the loop.
			empTransferDao.saveObject(record);

			emp.setEmpPbNo(newPb);
			emp.setEmpDeptNo(newDept);
			employeeDAO.saveOrupdate(emp);

			// An employee with no position of their own gets a new full-time one with take number
			// 1.
			if (ownPos == null) {
				ownPos = new Position();
				ownPos.setPositionEmpNo(emp);
				ownPos.setPositionFullTime(1);
				ownPos.setPositionTakeNum(1);
			}
			ownPos.setPositionPbId(newPb);
			// The parent is copied from newPos, so the employee's own position sits under the same
			// parent as the chosen one.
			ownPos.setPositionParentId(newPos.getPositionParentId());
			positionDao.saveOrupdate(ownPos);
		}
		return errors;
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getEmpByIdsForReport(EmpExaminReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.setFetchMode(Employee.PROP_EMP_DEPT_NO, FetchMode.JOIN);
		String[] empIds = searchBean.getSearchEmpIds();
		// Explicit ids take priority over the department filter; an array whose first entry is
		// empty, e.g. {""}, counts as no ids.
		if (empIds != null && empIds.length > 0 && StringUtils.isNotEmpty(empIds[0])) {
			dc.add(Restrictions.in(Employee.PROP_ID, empIds));
		} else {
			addReportDeptDC(dc, searchBean);
		}
		// A null selection adds no status filter, so active and departed employees are both
		// included.
		if (searchBean.getSelectEmpStatus() != null) {
			dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, searchBean.getSelectEmpStatus()));
		}
		addWorkedInPeriodDC(dc, searchBean);
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getNewEmpForReport(EmpReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.setFetchMode(Employee.PROP_EMP_DEPT_NO, FetchMode.JOIN);
		addReportDeptDC(dc, searchBean);
		// No status filter: employees who joined within the range count even if they have since
		// left.
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_JOIN_DATE, searchBean.getStartDate(), searchBean.getEndDate());
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getWorkEmpForReport(EmpReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.setFetchMode(Employee.PROP_EMP_DEPT_NO, FetchMode.JOIN);
		dc.setFetchMode(Employee.PROP_EMP_TYPE, FetchMode.JOIN);
		dc.setFetchMode(Employee.PROP_EMP_LOCATION_NO, FetchMode.JOIN);
		// A left-join alias lets the job-title filter reach the position base while keeping
		// employees without one when no job titles are chosen.
		dc.createAlias(Employee.PROP_EMP_PB_NO, "pb", CriteriaSpecification.LEFT_JOIN);
		dc.setFetchMode(Employee.PROP_EMP_PB_NO + "." + PositionBase.PROP_PB_JOB_TITLE, FetchMode.JOIN);
		addReportDeptDC(dc, searchBean);
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 1));
		// 选了职务时（按职务分析），只统计这些职务的员工，ids 以 ";" 分隔
		if (StringUtils.isNotEmpty(searchBean.getJobtitleNos())) {
			// "t1;t2" gives {"t1", "t2"}; a trailing ";" adds no empty id because String.split
			// drops trailing empty strings.
			dc.add(Restrictions.in("pb." + PositionBase.PROP_PB_JOB_TITLE + ".id",
					searchBean.getJobtitleNos().split(";")));
		}
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getLeaveEmpByDept(EmpReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.setFetchMode(Employee.PROP_EMP_DEPT_NO, FetchMode.JOIN);
		dc.createAlias(Employee.PROP_EMP_QUIT_ID, "quit", CriteriaSpecification.LEFT_JOIN);
		addReportDeptDC(dc, searchBean);
		dc.add(Restrictions.eq(Employee.PROP_EMP_STATUS, 0));
		BaseCrit.addDCDateRange(dc, Employee.PROP_EMP_TERMINATE_DATE, searchBean.getStartDate(), searchBean.getEndDate());
		BaseCrit.addDC(dc, "quit." + Empquit.PROP_EQ_TYPE, "eq", new String[] { searchBean.getEqType() });
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<Employee> getTotalEmpByDept(EmpReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		dc.setFetchMode(Employee.PROP_EMP_DEPT_NO, FetchMode.JOIN);
		dc.setFetchMode(Employee.PROP_EMP_QUIT_ID, FetchMode.JOIN);
		addReportDeptDC(dc, searchBean);
		addWorkedInPeriodDC(dc, searchBean);
		dc.addOrder(Order.asc(Employee.PROP_EMP_DISTINCT_NO));
		return employeeDAO.findByCriteria(dc);
	}

	/**
	 * 报表的部门条件：有所选部门（含下级）时员工部门为其一；没有而限定了部门状态（所选部门已停用）时，
	 * 员工部门为该状态的部门；都没有时不限部门。
	 */
	private void addReportDeptDC(DetachedCriteria dc, BaseReportBean searchBean) {
		String[] deptIds = searchBean.getSubDeptIds();
		// Selected department ids take priority over the status filter: ids {"d1", "d2"} restrict
		// to those two, while no ids and status 0 keep only employees in departments with status
		// 0.
		if (deptIds != null && deptIds.length > 0) {
			dc.add(Restrictions.in(Employee.PROP_EMP_DEPT_NO + ".id", deptIds));
		} else if (searchBean.getSelectDeptStatus() != null) {
			// An inner-join alias, so employees without a department drop out whenever this branch
			// runs.
			dc.createAlias(Employee.PROP_EMP_DEPT_NO, "dept");
			dc.add(Restrictions.eq("dept." + Department.PROP_DEPARTMENT_STATUS, searchBean.getSelectDeptStatus()));
		}
	}

	/**
	 * 统计期间内至少在职一天：入职不晚于止日期，且未离职或离职不早于起日期。缺起止日期时不加条件。
	 */
	private void addWorkedInPeriodDC(DetachedCriteria dc, BaseReportBean searchBean) {
		// E.g. when only a start date is given, no date filter is added at all.
		if (searchBean.getStartDate() == null || searchBean.getEndDate() == null) {
			return;
		}
		BaseCrit.addActiveEmpDC(dc, "", "actOneDay",
				new Date[] { searchBean.getStartDate(), searchBean.getEndDate() });
	}

	private static void addFetch(DetachedCriteria dc, String[] fetch) {
		if (fetch == null) {
			return;
		}
		for (String prop : fetch) {
			dc.setFetchMode(prop, FetchMode.JOIN);
		}
	}

	/*******************getter and setter*****************/
	public IEmployeeDAO getEmployeeDAO() {
		return employeeDAO;
	}

	public void setEmployeeDAO(IEmployeeDAO employeeDAO) {
		this.employeeDAO = employeeDAO;
	}

	public IPositionDao getPositionDao() {
		return positionDao;
	}

	public void setPositionDao(IPositionDao positionDao) {
		this.positionDao = positionDao;
	}

	public IEmpTransferDao getEmpTransferDao() {
		return empTransferDao;
	}

	public void setEmpTransferDao(IEmpTransferDao empTransferDao) {
		this.empTransferDao = empTransferDao;
	}

	public IPositionBo getPositionBo() {
		return positionBo;
	}

	public void setPositionBo(IPositionBo positionBo) {
		this.positionBo = positionBo;
	}
}
