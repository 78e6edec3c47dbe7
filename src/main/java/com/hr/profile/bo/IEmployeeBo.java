package com.hr.profile.bo;

import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emptransfer;
import com.hr.report.action.examin.EmpExaminReportBean;
import com.hr.report.action.profile.EmpReportBean;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工业务处理。
 * <p>员工状态 empStatus：1 在职，0 离职（其他值不视为在职）。</p>
 * <p>"empNo"、"empId" 在本系统中均指员工的主键 id；工号为 empDistinctNo。</p>
 */
public interface IEmployeeBo {

	/**
	 * 按条件查询，dc 可以是任何实体的条件（员工、家庭成员、证照 ...）。
	 */
	public List findByCriteria(DetachedCriteria dc);

	/**
	 * 分页查询；page 为 null 时返回全部。
	 */
	public List findByCriteria(DetachedCriteria dc, Pager page);

	/**
	 * Returns the number of rows matching dc. To make a total agree with the pages from
	 * findByCriteria, build this criteria with the same restrictions.
	 */
	public int findRowCountByCriteria(DetachedCriteria dc);

	/**
	 * 执行调用者给出的 HQL 查询（语句中不能拼入用户输入）。
	 */
	public List exeHqlList(String hql);

	/**
	 * 按 id 读取员工，fetch 中的关联一并取出；没有时返回 null。
	 */
	public Employee loadEmp(String empId, String[] fetch);

	/**
	 * 按多个 id 读取员工（按工号排序）；没有 id 或没有匹配时返回空列表。
	 */
	public List<Employee> loadEmp(String[] empIds, String[] fetch);

	/**
	 * 按工号读取员工；工号为空或不存在时返回 null。
	 */
	public Employee loadEmpByDistinctNo(String distinctNo);

	/**
	 * 读取员工并设置其主职位（Employee.position）；员工不存在时返回 null。
	 */
	public Employee loadEmpWithPos(String empId);

	/**
	 * 读取员工及其部门、岗位、地点、用工形式。
	 */
	public List<Employee> loadEmpDetails(String[] empIds);

	/**
	 * 按工号查询员工所在部门：每行为 {工号, 部门id}；没有部门的员工不在结果中。
	 */
	public List<Object[]> loadByEmpNo(List<String> distinctNos);

	/**
	 * 所有员工的工号。
	 */
	public List<String> getEmpDistinct();

	/**
	 * 岗位 pbId 上在职员工的 id。
	 */
	public List<String> getPbActiveEmpNos(String pbId);

	/**
	 * 部门 deptId 的在职员工（按工号排序）。
	 */
	public List<Employee> getActiveEmpList(String deptId);

	/**
	 * 在 dc（员工条件）上再限定部门为 deptIds 之一后查询；deptIds 为空时返回空列表。
	 */
	public List<Employee> getAllEmpUnderDept(String[] deptIds, DetachedCriteria dc);

	/**
	 * 选中员工中需要在考勤机上登记的：在职且排班类型不是 0（0 为不刷卡的自由班制）。
	 */
	public List<Employee> getEmpsNeedCard(String[] empIds);

	/**
	 * 考勤机号为 machineNos 之一的员工；没有选号（空数组或首项为空）时为所有有考勤机号的员工。
	 */
	public List<Employee> getAllEmpsForSync(String[] machineNos);

	/**
	 * 入职日期在 dateArr[0] 到 dateArr[1] 之间（含两端）的员工。
	 */
	public List<Employee> getJoinEmp(Date[] dateArr);

	/**
	 * 离职日期在 dateArr[0] 到 dateArr[1] 之间（含两端）且有离职记录的员工。
	 */
	public List<Employee> getQuitEmp(Date[] dateArr);

	/**
	 * 新员工的考勤机号：现有最大考勤机号加 1，没有时为 1。
	 */
	public Integer findEmployeeMaxMachineNo();

	/**
	 * 在职员工，已设置各自的主职位（含上级职位）。
	 */
	public List<Employee> getEmpListModifyPos();

	/**
	 * 批量异动：把 empIds 中的员工调到职位 newPosId 所在的岗位与部门，并为每人记一条异动记录。
	 * 返回错误信息，全部成功时为空列表。
	 */
	public List<String> batchTransfer(Emptransfer transfer, String newPosId, String[] empIds, String operatorId);

	/**
	 * 考勤报表的员工：选了员工时为这些员工，否则为所选部门（及下级）的员工；只取统计期间内在职过的。
	 */
	public List<Employee> getEmpByIdsForReport(EmpExaminReportBean searchBean);

	/**
	 * 所选部门在统计期间内入职的员工。
	 */
	public List<Employee> getNewEmpForReport(EmpReportBean searchBean);

	/**
	 * 所选部门的在职员工（在职员工分析）。
	 */
	public List<Employee> getWorkEmpForReport(EmpReportBean searchBean);

	/**
	 * 所选部门在统计期间内离职的员工，可按离职类别 eqType 过滤。
	 */
	public List<Employee> getLeaveEmpByDept(EmpReportBean searchBean);

	/**
	 * 所选部门在统计期间内在职过的全部员工（含期间内离职的），供人数、新进率、离职率等统计。
	 */
	public List<Employee> getTotalEmpByDept(EmpReportBean searchBean);
}
