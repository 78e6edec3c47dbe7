/*
 * Creates appraisal plans in bulk from one submitted template plan and a ";"-separated list of
 * employees. For each employee it adds evaluator records and one score row per scheme criterion,
 * then saves them all in one batch call. initValidate must run first: it checks the input and
 * fills empMap, empFormulaMap and empRelationMap, and in 360 mode it overwrites empIds, all of
 * which initPerfplan reads afterwards. Employees who already have a plan in the chosen period are
 * skipped and reported in the outcome message. The evaluator mode (0 to 5) decides which
 * evaluators are attached. getPerfplanempFor360 separately lists candidate 360 evaluators as flat
 * triples.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.bo.IPerfschemacritsBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

/**
 * Form input reaches this action through its setters. initPerfplan reports through action errors
 * and messages and returns the result name "success" or "error".
 */
public class SearchInitPerfplanAction extends BaseAction {

	private static final long serialVersionUID = 1L;
	/**
	 * Starts as a fresh Pager, so getPage never returns null unless a null is bound through
	 * setPage.
	 */
	private Pager page = new Pager();
	private List<Perfplan> result;
	private PerfplanSearchBean searchBean;

	private List<Perfschema> perfschemaList; // 考核方案List
	private List<Perfplanperiod> perfplanperiodList; // 考核周期List
	private Map<String, String> ppEmpChooseList; // 考核分析模式List
	private Map<String, String> empChooseList; // 被考核人List
	private String ppId;
	private Integer ppStatus; // 考核计划状态码

	// 初始化计划用
	private String empIds; // 被考核人员工编号，结构形如"a;b;c"
	private String empNames; // 被考核人员工姓名，结构形如"a;b;c"
	/**
	 * Filled by initValidate by pairing empIds and empNames position by position; initPerfplan
	 * reads it only to put names into the outcome message.
	 */
	private Map<String, String> empMap = new HashMap<String, String>(); // 员工id与姓名的对应
	private Perfplan initPerfplan; // 包含被考核人信息的考核计划初始化对象
	private String oper360EmpId;// 360考核者员工编号，结构形如"a;b;c"
	private String oper360EmpRelation;// 360考核者与被考核人的关系类型，结构形如"1;2;3"
	/**
	 * Built by initValidate in mode 3 only, by pairing the ":"-split ppEmpFormula with
	 * oper360EmpId by index. Any value bound through the setter is replaced.
	 */
	private Map<String, BigDecimal> empFormulaMap;// 360评价的人及其权重，其中key为员工ID，value为权重
	/**
	 * Built alongside empFormulaMap from oper360EmpRelation, with each entry parsed to Integer.
	 */
	private Map<String, Integer> empRelationMap;// 360评价的关系类型

	/**
	 * Returns "error" on failed validation, a scheme with no criteria, no matching positions, or a
	 * failed insert. Returns "success" otherwise, including when every employee already had a
	 * plan; in that case the notice is added as an action error.
	 */
	public String initPerfplan() {

		// 考核计划初始化验证
		if (!initValidate())
			return "error";

		// 根据考核方案Id获取该方案对应的考核指标列表
		IPerfschemacritsBO perfschemacritsBO = (IPerfschemacritsBO) getBean("perfschemacritsBO");

		// Every plan created below gets one score row per criterion in this list, so an empty list
		// stops the whole run.
		List<Perfschemacrits> perfschemacritsList = perfschemacritsBO.loadPerfschemacritsByPsid(initPerfplan.getPpPsId().getPsId());

		if (perfschemacritsList.isEmpty()) {
			addActionError("您选择的考核方案没有考核指标！");
			return "error";
		}

		IPositionBo positionBO = (IPositionBo) getBean("positionBo");
		List<Perfplan> perfplanList = new ArrayList<Perfplan>(); // 创建多个考核计划
		Map<String, Perfplan> perfplanMap = new HashMap<String, Perfplan>(); // 以被考核人员工编号为键的考核计划

		// 将前台传回的多个员工Id的字符串进行拆分，并在position表中查询相关记录，最后将多个position放入list
		List<Position> positionList = positionBO.searchPositionByEmpId(empIds.split(";")); // 根据被考核人Id查找相关职位

		if (positionList.isEmpty()) {
			addActionError("参数错误，请刷新后重试！");
			return "error";
		}

		// 查询是否存在该考核周期以及所选员工的考核计划
		IPerfplanBO perfplanBO = (IPerfplanBO) getBean("perfplanBO");
		// The returned ids are treated as employees who already have a plan in the chosen period.
		// A null result is handled as none.
		List<String> empIdList = perfplanBO.getPerfplanIds(initPerfplan.getPpPppId().getPppId(), empIds.split(";"));

		// 获取当前登录用户
		Employee currEmp = this.getCurrentEmp();

		// 创建考核计划
		Date now = new Date();

		String positionIds[] = new String[positionList.size()];
		String parentPositionIds[] = new String[positionList.size()];

		// Builds one unsaved plan per position whose employee has no plan yet. Because positions
		// of existing-plan employees are skipped, positionIds and parentPositionIds keep null
		// slots at those indexes.
		for (int i = 0; i < positionList.size(); i++) {

			Position position = positionList.get(i);
			// 若该考核周期已存在考核计划，直接循环至下一个考核计划
			if (empIdList != null && empIdList.contains(position.getPositionEmpNo().getId()))
				continue;

			positionIds[i] = position.getId();

			if (position.getPositionParentId() != null)
				parentPositionIds[i] = position.getPositionParentId().getId();

			Perfplan newPerfplan = new Perfplan();
			newPerfplan.setPpEmpId(position.getPositionEmpNo());
			newPerfplan.setPpDeptId(position.getPositionEmpNo().getEmpDeptNo());
			newPerfplan.setPpPbId(position.getPositionPbId());
			newPerfplan.setPpPppId(initPerfplan.getPpPppId());
			newPerfplan.setPpPsId(initPerfplan.getPpPsId());
			newPerfplan.setPpStatus(initPerfplan.getPpStatus());
			// This reads the template's mode, not the new plan's. Mode 3 stores 1 on its single
			// plan, and every other mode stores 0; branches 1, 2, 4 and 5 set 0 again and branch 3
			// sets 1 again.
			if (initPerfplan.getPpEmpChoose() == 3)
				newPerfplan.setPpEmpChoose(1);
			else
				newPerfplan.setPpEmpChoose(0);// 已分化的考核计划考核者类型为“自我评价”
			newPerfplan.setPpScoreRestrict(initPerfplan.getPpScoreRestrict());
			newPerfplan.setPpScoreStartDate(initPerfplan.getPpScoreStartDate());
			newPerfplan.setPpScoreEndDate(initPerfplan.getPpScoreEndDate());
			newPerfplan.setPpPlanStartDate(initPerfplan.getPpPlanStartDate());
			newPerfplan.setPpPlanEndDate(initPerfplan.getPpPlanEndDate());
			newPerfplan.setPpActualStartDate(initPerfplan.getPpActualStartDate());
			newPerfplan.setPpActualEndDate(initPerfplan.getPpActualEndDate());
			newPerfplan.setPpCreateBy(currEmp);
			newPerfplan.setPpCreateTime(now);
			newPerfplan.setPpLastChangeBy(currEmp);
			newPerfplan.setPpLastChangeTime(now);

			// Keyed by employee id so the mode branches can find each new plan from its position;
			// a null lookup there means the employee was skipped.
			perfplanMap.put(position.getPositionEmpNo().getId(), newPerfplan);

			perfplanList.add(newPerfplan);
		}

		List<Perfplanemp> planempList = new ArrayList<Perfplanemp>();
		List<Perfplanscore> planscoreList = new ArrayList<Perfplanscore>();

		// 获取初始化计划时前端传递过来的权重分配值
		String formulaArray[] = initPerfplan.getPpEmpFormula() == null ? new String[0] : initPerfplan.getPpEmpFormula().split(":");

		IPerfschemaBO psBO = (IPerfschemaBO) getBean("perfschemaBO");

		Perfschema ps = psBO.loadPerfschemaById(initPerfplan.getPpPsId().getPsId());

		IPerfplanperiodBO pppBO = (IPerfplanperiodBO) getBean("perfplanperiodBO");

		Perfplanperiod ppp = pppBO.loadPerfplanperiod(initPerfplan.getPpPppId().getPppId());

		// 员工姓名字符串
		String succEmpNames = "";
		String errorEmpNames = "";

		// 区分已存在考核计划的员工和可初始化的员工
		String empIdArray[] = empIds.split(";");

		// Walks the submitted ids rather than the positions. For example, with "e1;e2" where e1
		// already has a plan, this yields errorEmpNames "Name1、" and succEmpNames "Name2、".
		for (int i = 0; i < empIdArray.length; i++) {

			// 该考核周期已存在该员工的考核计划
			if (empIdList != null && empIdList.contains(empIdArray[i]))
				errorEmpNames += empMap.get(empIdArray[i]) + "、";
			else
				succEmpNames += empMap.get(empIdArray[i]) + "、";
		}

		String info = "";

		// 所有选中的员工都已存在考核计划，不进行任何处理的情况
		if (perfplanMap.isEmpty()) {
			if (errorEmpNames.length() > 0) {
				errorEmpNames = errorEmpNames.substring(0, errorEmpNames.length() - 1);
				info += errorEmpNames + "【" + ppp.getPppName() + "】已有方案，不能初始化！";
			}
			addActionError(info);
			return "success";
		}

		// 根据考核者模式创建考核计划-考核者（员工）
		if (initPerfplan.getPpEmpChoose() == 0) {

			// 只有自评
			planscoreList = newPerfschemacritsList(perfplanList, perfschemacritsList);

			// 批量插入
			if (!perfplanBO.addPerfplan(perfplanList, null, planscoreList)) {
				addActionError("数据库连接错误，请稍后重试！");
				return "error";
			}
		} else if (initPerfplan.getPpEmpChoose() == 1) { // 自评+直接上司（1人）

			// Positions of skipped employees are still visited here, but they drop out at the map
			// lookup.
			for (Position position : positionList) {

				Perfplan newPerfplan = perfplanMap.get(position.getPositionEmpNo().getId());
				if (newPerfplan == null)
					continue;
				newPerfplan.setPpEmpChoose(0);// 已分化的考核计划考核者类型为“自我评价”

				Perfplanemp selfPerfplanemp = new Perfplanemp();
				selfPerfplanemp.setPpeEmpId(position.getPositionEmpNo());
				selfPerfplanemp.setPpeDeptId(position.getPositionEmpNo().getEmpDeptNo());

				// Superior positions are scanned in array order. The first one that has an
				// employee is taken as the direct superior, and any empty positions before it are
				// passed over.
				Position[] supPositionArray = positionBO.getAllSupPosIds(0, position.getId());

				if (supPositionArray != null) {

					for (Position supPosition : supPositionArray) {

						Employee emp = supPosition.getPositionEmpNo();

						if (emp == null)
							continue;

						// The self record's next approver is that superior. If no staffed superior
						// exists, the self record is still saved, without a next approver or a
						// superior record.
						selfPerfplanemp.setPpeNextApprover(emp);

						Perfplanemp supPerfplanemp = new Perfplanemp();
						supPerfplanemp.setPpeEmpId(emp);
						supPerfplanemp.setPpeDeptId(emp.getEmpDeptNo());
						supPerfplanemp.setPpePbId(emp.getEmpPbNo());
						supPerfplanemp.setPpePpId(newPerfplan);
						// Status 0 here and status 1 on the self record: in every chain, the
						// record that scores first gets 1 and its downstream approvers get 0.
						supPerfplanemp.setPpeStatus(0);
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[1]));
						supPerfplanemp.setPpeRelation(1);// 直接上司为1
						planempList.add(supPerfplanemp);
						break;// 直接上司只有一个，取到后退出循环
					}
				}
				selfPerfplanemp.setPpePbId(position.getPositionPbId());
				selfPerfplanemp.setPpePpId(newPerfplan);
				selfPerfplanemp.setPpeStatus(1);
				selfPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[0]));
				selfPerfplanemp.setPpeRelation(0);// 自评为0
				planempList.add(selfPerfplanemp);
			}

			// 为每个计划生成考核指标评分记录Perfplanscore
			planscoreList = newPerfschemacritsList(perfplanList, perfschemacritsList);

			// 批量插入
			if (!perfplanBO.addPerfplan(perfplanList, planempList, planscoreList)) {
				addActionError("数据库连接错误，请稍后重试！");
				return "error";
			}

		} else if (initPerfplan.getPpEmpChoose() == 2) { // 自评+直接上司+上级的上级

			// Builds the chain self → direct superior → next staffed superior, using weights [0],
			// [1] and [2].
			for (Position position : positionList) {

				Perfplan newPerfplan = perfplanMap.get(position.getPositionEmpNo().getId());
				if (newPerfplan == null)
					continue;
				newPerfplan.setPpEmpChoose(0); // 已分化的考核计划考核者类型为“自我评价”
				Perfplanemp selfPerfplanemp = new Perfplanemp(); // 创建考核者计划

				// 设置被考核者（本人）的相关信息（此时为考核人）
				selfPerfplanemp.setPpeRelation(0); // 自评为0
				selfPerfplanemp.setPpeDeptId(position.getPositionEmpNo().getEmpDeptNo());
				selfPerfplanemp.setPpeEmpId(position.getPositionEmpNo());
				selfPerfplanemp.setPpePbId(position.getPositionPbId());
				selfPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[0]));
				selfPerfplanemp.setPpePpId(newPerfplan);
				selfPerfplanemp.setPpeStatus(1);

				// 获取所有上级职位
				Position[] supPositionArray = positionBO.getAllSupPosIds(0, position.getId());

				if (supPositionArray != null) {

					// Outer loop: the first staffed position at index i becomes the direct
					// superior. Inner loop: the first staffed position after i becomes the next
					// level. For example, [A empty, B staffed by b, C empty, D staffed by d] gives
					// self→b and b→d.
					for (int i = 0; i < supPositionArray.length; i++) {

						Position supPosition = supPositionArray[i];

						if (supPosition.getPositionEmpNo() == null)
							continue;

						// 本人评分后的下一审批人为直接上司
						selfPerfplanemp.setPpeNextApprover(supPosition.getPositionEmpNo());

						Perfplanemp supPerfplanemp = new Perfplanemp();
						supPerfplanemp.setPpeEmpId(supPosition.getPositionEmpNo());
						supPerfplanemp.setPpeDeptId(supPosition.getPositionEmpNo().getEmpDeptNo());
						supPerfplanemp.setPpePbId(supPosition.getPositionPbId());
						supPerfplanemp.setPpePpId(newPerfplan);
						supPerfplanemp.setPpeStatus(0);
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[1]));
						supPerfplanemp.setPpeRelation(1);// 设置关系为直属上级
						// When the direct superior is the last element, or nothing after it is
						// staffed, the direct record gets no next approver and no relation-2
						// record is added.
						if (i != supPositionArray.length - 1) {
							for (int j = i + 1; j < supPositionArray.length; j++) {
								Position supSupPosition = supPositionArray[j];
								if (supSupPosition.getPositionEmpNo() == null) {
									continue;
								}
								supPerfplanemp.setPpeNextApprover(supSupPosition.getPositionEmpNo());

								Perfplanemp supSupPerfplanemp = new Perfplanemp();
								supSupPerfplanemp.setPpeEmpId(supSupPosition.getPositionEmpNo());
								supSupPerfplanemp.setPpeDeptId(supSupPosition.getPositionEmpNo().getEmpDeptNo());
								supSupPerfplanemp.setPpePbId(supSupPosition.getPositionPbId());
								supSupPerfplanemp.setPpePpId(newPerfplan);
								supSupPerfplanemp.setPpeStatus(0);
								supSupPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[2]));
								supSupPerfplanemp.setPpeRelation(2);// 设置关系为非直属上级
								planempList.add(supSupPerfplanemp);
								break;
							}

						}

						planempList.add(supPerfplanemp);
						break;
					}
				}
				// The self record is added after the superior records, and even when no staffed
				// superior was found.
				planempList.add(selfPerfplanemp);
			}

			// 为每个计划生成考核指标评分记录Perfplanscore
			planscoreList = newPerfschemacritsList(perfplanList, perfschemacritsList);

			// 批量插入
			if (!perfplanBO.addPerfplan(perfplanList, planempList, planscoreList)) {
				addActionError("数据库连接错误，请稍后重试！");
				return "error";
			}

		} else if (initPerfplan.getPpEmpChoose() == 4) { // 直接上司（单人）

			// Direct superior only, with status 1 and weight [0]. An employee with no staffed
			// superior still gets a plan and score rows, but no evaluator record.
			for (Position position : positionList) {

				Perfplan newPerfplan = perfplanMap.get(position.getPositionEmpNo().getId());
				if (newPerfplan == null)
					continue;
				newPerfplan.setPpEmpChoose(0);// 已分化的考核计划考核者类型为“自我评价”

				// 获取所有上级职位
				Position[] supPositionArray = positionBO.getAllSupPosIds(0, position.getId());

				if (supPositionArray != null) {

					for (Position supPosition : supPositionArray) {

						if (supPosition.getPositionEmpNo() == null)
							continue;

						Perfplanemp supPerfplanemp = new Perfplanemp();
						supPerfplanemp.setPpeEmpId(supPosition.getPositionEmpNo());
						supPerfplanemp.setPpeDeptId(supPosition.getPositionEmpNo().getEmpDeptNo());
						supPerfplanemp.setPpePbId(supPosition.getPositionPbId());
						supPerfplanemp.setPpePpId(newPerfplan);
						supPerfplanemp.setPpeStatus(1);
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[0]));
						supPerfplanemp.setPpeRelation(1);// 直接上司关系为1
						planempList.add(supPerfplanemp);
						break;// 直接上司只有一个，取到后退出循环
					}
				}
			}

			// 为每个计划生成考核指标评分记录Perfplanscore
			planscoreList = newPerfschemacritsList(perfplanList, perfschemacritsList);

			// 批量插入
			if (!perfplanBO.addPerfplan(perfplanList, planempList, planscoreList)) {
				addActionError("数据库连接错误，请稍后重试！");
				return "error";
			}

		} else if (initPerfplan.getPpEmpChoose() == 5) { // 直接上司+上级的上级
			// Same superior walk as mode 2 but without a self record: the direct superior starts
			// the chain with status 1 and weight [0], and the next level gets weight [1].
			for (Position position : positionList) {

				Perfplan newPerfplan = perfplanMap.get(position.getPositionEmpNo().getId());
				if (newPerfplan == null)
					continue;
				newPerfplan.setPpEmpChoose(0);// 已分化的考核计划考核者类型为“自我评价”

				// 获取所有上级职位
				Position[] supPositionArray = positionBO.getAllSupPosIds(0, position.getId());

				if (supPositionArray != null) {

					for (int i = 0; i < supPositionArray.length; i++) {

						Position supPosition = supPositionArray[i];

						if (supPosition.getPositionEmpNo() == null)
							continue;

						Perfplanemp supPerfplanemp = new Perfplanemp();
						supPerfplanemp.setPpeEmpId(supPosition.getPositionEmpNo());
						supPerfplanemp.setPpeDeptId(supPosition.getPositionEmpNo().getEmpDeptNo());
						supPerfplanemp.setPpePbId(supPosition.getPositionPbId());
						supPerfplanemp.setPpePpId(newPerfplan);
						supPerfplanemp.setPpeStatus(1);
						supPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[0]));
						supPerfplanemp.setPpeRelation(1);// 直属上级关系为1
						if (i != supPositionArray.length - 1) {
							for (int j = i + 1; j < supPositionArray.length; j++) {
								Position supSupPosition = supPositionArray[j];
								if (supSupPosition.getPositionEmpNo() == null) {
									continue;
								}
								supPerfplanemp.setPpeNextApprover(supSupPosition.getPositionEmpNo());

								Perfplanemp supSupPerfplanemp = new Perfplanemp();
								supSupPerfplanemp.setPpeEmpId(supSupPosition.getPositionEmpNo());
								supSupPerfplanemp.setPpeDeptId(supSupPosition.getPositionEmpNo().getEmpDeptNo());
								supSupPerfplanemp.setPpePbId(supSupPosition.getPositionPbId());
								supSupPerfplanemp.setPpePpId(newPerfplan);
								supSupPerfplanemp.setPpeStatus(0);
								supSupPerfplanemp.setPpePercentage(new BigDecimal(formulaArray[1]));
								supSupPerfplanemp.setPpeRelation(2);// 设置关系为非直属上级
								planempList.add(supSupPerfplanemp);
								break;
							}

						}

						planempList.add(supPerfplanemp);
						break;
					}
				}
			}

			// 为每个计划生成考核指标评分记录Perfplanscore
			planscoreList = newPerfschemacritsList(perfplanList, perfschemacritsList);

			// 批量插入
			if (!perfplanBO.addPerfplan(perfplanList, planempList, planscoreList)) {
				addActionError("数据库连接错误，请稍后重试！");
				return "error";
			}
		} else if (initPerfplan.getPpEmpChoose() == 3) { // 360度考核，单计划多考核者

			IEmployeeBo employeeBO = (IEmployeeBo) getBean("empBo");
			String fetch[] = { Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO };
			// The fetch list asks for each evaluator's department and the referenced
			// PROP_EMP_PB_NO property to come with the employee, since both are copied into the
			// records below.
			List<Employee> employeeList = employeeBO.loadEmp(this.oper360EmpId.split(";"), fetch);

			if (employeeList == null) {
				addActionError("参数错误，请刷新后重试！");
				return "error";
			}

			// In mode 3, initValidate set empIds to the single assessee's id. The empty-map return
			// above means that employee's plan is in the map when this line is reached.
			Perfplan newPerfplan = perfplanMap.get(this.empIds);
			newPerfplan.setPpEmpChoose(1);

			for (Employee emp : employeeList) {
				Perfplanemp supPerfplanemp = new Perfplanemp();
				supPerfplanemp.setPpeEmpId(emp);
				supPerfplanemp.setPpeDeptId(emp.getEmpDeptNo());
				supPerfplanemp.setPpePbId(emp.getEmpPbNo());
				supPerfplanemp.setPpePpId(newPerfplan);
				supPerfplanemp.setPpeStatus(1);
				// Weight and relation come from the maps initValidate built, looked up by the
				// evaluator's employee id.
				supPerfplanemp.setPpePercentage(this.empFormulaMap.get(emp.getId()));
				supPerfplanemp.setPpeRelation(this.empRelationMap.get(emp.getId()));
				planempList.add(supPerfplanemp);
			}

			// 为每个计划生成考核指标评分记录Perfplanscore
			planscoreList = newPerfschemacritsList(perfplanList, perfschemacritsList);

			// 批量插入
			if (!perfplanBO.addPerfplan(perfplanList, planempList, planscoreList)) {
				addActionError("数据库连接错误，请稍后重试！");
				return "error";
			}
		}

		// The final message puts refused names first and created names second. For example:
		// "Name1【P】已有方案，不能初始化！Name2【P】【S】初始化成功。", where P is the period name and S is the scheme
		// name.
		if (errorEmpNames.length() > 0) {
			errorEmpNames = errorEmpNames.substring(0, errorEmpNames.length() - 1);
			info += errorEmpNames + "【" + ppp.getPppName() + "】已有方案，不能初始化！";
		}

		if (succEmpNames.length() > 0) {
			succEmpNames = succEmpNames.substring(0, succEmpNames.length() - 1);
			info += succEmpNames + "【" + ppp.getPppName() + "】【" + ps.getPsName() + "】初始化成功。";
		}

		addActionMessage(info);

		return "success";
	}

	/**
	 * Builds the cross product of plans and criteria. For example, 3 plans and 4 criteria give 12
	 * rows, each copying the criterion's class, sequence, allowPpe flag, formula and percentage.
	 * The rows point at unsaved plans, so they are passed to the same addPerfplan call as those
	 * plans.
	 */
	private List<Perfplanscore> newPerfschemacritsList(List<Perfplan> perfplanList, List<Perfschemacrits> perfschemacritsList) {

		List<Perfplanscore> planscoreList = new ArrayList<Perfplanscore>();

		for (Perfplan newPerfplan : perfplanList) {

			for (Perfschemacrits perfschemacrits : perfschemacritsList) {

				Perfplanscore perfplanscore = new Perfplanscore();
				perfplanscore.setPpsPpId(newPerfplan);
				perfplanscore.setPpsPcId(perfschemacrits.getPscPcId());
				perfplanscore.setPpsPctType(perfschemacrits.getPscClass());
				perfplanscore.setPpsDataSeq(perfschemacrits.getPscDataSeq());
				perfplanscore.setPpsAllowPpe(perfschemacrits.getPscAllowPpe());
				perfplanscore.setPpsFormula(perfschemacrits.getPscFormula());
				perfplanscore.setPpsPercentage(perfschemacrits.getPscPercentage());
				planscoreList.add(perfplanscore);
			}
		}

		return planscoreList;
	}

	/**
	 * Checks run in order, and the first failure records one action error and returns false.
	 * Besides checking, this method sets empIds in mode 3 and fills empMap, empFormulaMap and
	 * empRelationMap for initPerfplan.
	 */
	private boolean initValidate() {

		// 参数判断
		if (initPerfplan == null) {
			addActionError("参数错误，请刷新后重试！");
			return false;
		}

		if (initPerfplan.getPpEmpChoose() == 3) {

			if (StringUtils.isEmpty(initPerfplan.getPpEmpId().getId())) {
				addActionError("请选择您要初始化考核计划的员工！");
				return false;
			}
			// In 360 mode the single assessee comes from the template plan, and this overrides any
			// bound empIds value.
			this.empIds = initPerfplan.getPpEmpId().getId();
		} else {
			if (StringUtils.isEmpty(this.empIds)) {
				addActionError("请选择您要初始化考核计划的员工！");
				return false;
			}
		}

		// Expects empNames to hold a name for each id, in the same order.
		String empIdArray[] = this.empIds.split(";");
		String empNameArray[] = this.empNames.split(";");

		for (int i = 0; i < empIdArray.length; i++)
			this.empMap.put(empIdArray[i], empNameArray[i]);

		if (initPerfplan.getPpPsId() == null || StringUtils.isEmpty(initPerfplan.getPpPsId().getPsId())) {
			addActionError("考核方案为必选项！");
			return false;
		}

		if (initPerfplan.getPpPppId() == null || StringUtils.isEmpty(initPerfplan.getPpPppId().getPppId())) {
			addActionError("考核周期为必选项！");
			return false;
		}

		if (initPerfplan.getPpEmpChoose() == null) {
			addActionError("考核者评分模式必选项！");
			return false;
		}

		// 有上级模式
		if (initPerfplan.getPpEmpChoose() == 1 || initPerfplan.getPpEmpChoose() == 5) {

			if (StringUtils.isEmpty(initPerfplan.getPpEmpFormula())) {
				addActionError("权重分配不能为空！");
				return false;
			}

			if (initPerfplan.getPpEmpFormula().indexOf(":") == -1) {
				addActionError("权重分配格式不正确，例如50:50！");
				return false;
			}

			String[] formula = initPerfplan.getPpEmpFormula().split(":");

			if (formula.length != 2 || !StringUtil.isFloat(formula[0]) || !StringUtil.isFloat(formula[1])) {
				addActionError("权重分配格式不正确，例如50:50！");
				return false;
			}
		} else if (initPerfplan.getPpEmpChoose() == 2) { // 自评+两级上司模式

			if (StringUtils.isEmpty(initPerfplan.getPpEmpFormula())) {
				addActionError("权重分配不能为空！");
				return false;
			}

			if (initPerfplan.getPpEmpFormula().indexOf(":") == -1) {
				addActionError("权重分配格式不正确，例如20:50:30！");
				return false;
			}

			String[] formula = initPerfplan.getPpEmpFormula().split(":");

			if (formula.length != 3 || !StringUtil.isFloat(formula[0]) || !StringUtil.isFloat(formula[1])
					|| !StringUtil.isFloat(formula[2])) {
				addActionError("权重分配格式不正确，例如20:50:30！");
				return false;
			}
		} else if (initPerfplan.getPpEmpChoose() == 4) { // 直接上司（单人）

			if (StringUtils.isEmpty(initPerfplan.getPpEmpFormula())) {
				addActionError("权重分配不能为空！");
				return false;
			}

			String[] formula = initPerfplan.getPpEmpFormula().split(":");

			if (formula.length == 0 || !StringUtil.isFloat(formula[0])) {
				addActionError("权重分配格式不正确！");
				return false;
			}
		} else if (initPerfplan.getPpEmpChoose() == 3) { // 360评价模式

			if (StringUtils.isEmpty(this.oper360EmpId)) {
				addActionError("考核者不能为空！");
				return false;
			}

			if (StringUtils.isEmpty(initPerfplan.getPpEmpFormula())) {
				addActionError("权重分配不能为空！");
				return false;
			}

			String formula[] = initPerfplan.getPpEmpFormula().split(":");

			if (formula == null || formula.length == 0) {
				addActionError("权重分配不能为空！");
				return false;
			}

			String oper360EmpIdArray[] = oper360EmpId.split(";");

			if (oper360EmpIdArray == null || oper360EmpIdArray.length == 0) {
				addActionError("考核者不能为空！");
				return false;
			}
			
			String relation[] = oper360EmpRelation.split(";");

			this.empFormulaMap = new HashMap<String, BigDecimal>();
			this.empRelationMap = new HashMap<String, Integer>();

			for (int i = 0; i < formula.length; i++) {

				if (StringUtils.isEmpty(formula[i]) || !StringUtil.isFloat(formula[i])) {
					addActionError("权重分配格式不正确，例如20:30:30:20！");
					return false;
				}

				this.empFormulaMap.put(oper360EmpIdArray[i], new BigDecimal(formula[i]));
				this.empRelationMap.put(oper360EmpIdArray[i], Integer.parseInt(relation[i]));
			}
		}

		// 指标计划值填写的截止日期必须在开始日期之前
		if (initPerfplan.getPpPlanStartDate() != null && initPerfplan.getPpPlanEndDate() != null) {
			if (DateUtil.compareTwoDay(initPerfplan.getPpPlanStartDate(), initPerfplan.getPpPlanEndDate()) <= 0) {
				addActionError("考核计划值填写的截止日期必须在开始日期之前！");
				return false;
			}
		}

		// 指标实际值填写的截止日期必须在开始日期之前
		if (initPerfplan.getPpActualStartDate() != null && initPerfplan.getPpActualEndDate() != null) {
			if (DateUtil.compareTwoDay(initPerfplan.getPpActualStartDate(), initPerfplan.getPpActualEndDate()) <= 0) {
				addActionError("考核实际值填写的截止日期必须在开始日期之前！");
				return false;
			}
		}

		// 考核评分的截止日期必须在开始日期之前
		if (initPerfplan.getPpScoreStartDate() != null && initPerfplan.getPpScoreEndDate() != null) {
			if (DateUtil.compareTwoDay(initPerfplan.getPpScoreStartDate(), initPerfplan.getPpScoreEndDate()) <= 0) {
				addActionError("考核评分的截止日期必须在开始日期之前！");
				return false;
			}
		}

		return true;
	}

	/**
	 * 获取员工360考核的考核者配置，每三个元素依次为关系类型、员工编号、员工姓名
	 * 
	 * @param empId 被考核人员工编号
	 * @return 职位不存在时返回null
	 */
	public List<String> getPerfplanempFor360(String empId) {

		IPositionBo positionBO = (IPositionBo) getBean("positionBo");

		// The lookup is by employee id, and the employee reference is loaded with the position
		// because its id and name are read below.
		Position pos = positionBO.getPosByEmpNo(empId, Position.PROP_POSITION_EMP_NO);
		if (pos == null)
			return null;
		List<String> result = new ArrayList<String>();

		// With a parent, the parent's child positions are this position's siblings plus itself.
		// Its own entry is tagged "own" and the others "same". Unstaffed positions are skipped.
		if (pos.getPositionParentId() != null) {
			// 同级同事（含本人）
			List<Position> samePositionList = positionBO.searchSubPosition(new String[] { pos.getPositionParentId().getId() });

			if (!samePositionList.isEmpty()) {
				for (Position position : samePositionList) {

					if (position.getPositionEmpNo() == null)
						continue;

					if (position.getId().equals(pos.getId())) {
						result.add("own");
						result.add(position.getPositionEmpNo().getId());
						result.add(position.getPositionEmpNo().getEmpName());
					} else {
						result.add("same");
						result.add(position.getPositionEmpNo().getId());
						result.add(position.getPositionEmpNo().getEmpName());
					}
				}
			}
		} else {
			// Without a parent, only the employee's own entry is added.
			result.add("own");
			result.add(pos.getPositionEmpNo().getId());
			result.add(pos.getPositionEmpNo().getEmpName());
		}

		// 下属评
		List<Position> subPositionList = positionBO.searchSubPosition(new String[] { pos.getId() });

		if (!subPositionList.isEmpty()) {

			for (Position position : subPositionList) {

				if (position.getPositionEmpNo() == null)
					continue;

				result.add("sub");
				result.add(position.getPositionEmpNo().getId());
				result.add(position.getPositionEmpNo().getEmpName());
			}
		}

		// 上级评
		Position[] supPositionArray = positionBO.getAllSupPosIds(0, pos.getId());

		if (supPositionArray != null) {

			for (Position position : supPositionArray) {

				Employee emp = position.getPositionEmpNo();
				if (emp != null) {
					result.add("sup");
					result.add(emp.getId());
					result.add(emp.getEmpName());
					break;
				}
			}
		}

		return result;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public List<Perfplan> getResult() {
		return result;
	}

	public void setResult(List<Perfplan> result) {
		this.result = result;
	}

	public List<Perfschema> getPerfschemaList() {
		return perfschemaList;
	}

	public void setPerfschemaList(List<Perfschema> perfschemaList) {
		this.perfschemaList = perfschemaList;
	}

	public List<Perfplanperiod> getPerfplanperiodList() {
		return perfplanperiodList;
	}

	public void setPerfplanperiodList(List<Perfplanperiod> perfplanperiodList) {
		this.perfplanperiodList = perfplanperiodList;
	}

	public Map<String, String> getPpEmpChooseList() {
		return ppEmpChooseList;
	}

	public void setPpEmpChooseList(Map<String, String> ppEmpChooseList) {
		this.ppEmpChooseList = ppEmpChooseList;
	}

	public String getEmpIds() {
		return empIds;
	}

	/**
	 * In mode 3, initValidate replaces this value with the template plan's employee id.
	 */
	public void setEmpIds(String empIds) {
		this.empIds = empIds;
	}

	public Perfplan getInitPerfplan() {
		return initPerfplan;
	}

	public void setInitPerfplan(Perfplan initPerfplan) {
		this.initPerfplan = initPerfplan;
	}

	public String getPpId() {
		return ppId;
	}

	public void setPpId(String ppId) {
		this.ppId = ppId;
	}

	public Integer getPpStatus() {
		return ppStatus;
	}

	public void setPpStatus(Integer ppStatus) {
		this.ppStatus = ppStatus;
	}

	public String getOper360EmpId() {
		return oper360EmpId;
	}

	public void setOper360EmpId(String oper360EmpId) {
		this.oper360EmpId = oper360EmpId;
	}

	public Map<String, BigDecimal> getEmpFormulaMap() {
		return empFormulaMap;
	}

	public void setEmpFormulaMap(Map<String, BigDecimal> empFormulaMap) {
		this.empFormulaMap = empFormulaMap;
	}

	public Map<String, String> getEmpChooseList() {
		return empChooseList;
	}

	public void setEmpChooseList(Map<String, String> empChooseList) {
		this.empChooseList = empChooseList;
	}

	public String getOper360EmpRelation() {
		return oper360EmpRelation;
	}

	public void setOper360EmpRelation(String oper360EmpRelation) {
		this.oper360EmpRelation = oper360EmpRelation;
	}

	public Map<String, Integer> getEmpRelationMap() {
		return empRelationMap;
	}

	public void setEmpRelationMap(Map<String, Integer> empRelationMap) {
		this.empRelationMap = empRelationMap;
	}

	public String getEmpNames() {
		return empNames;
	}

	/**
	 * Must line up index by index with empIds, since initValidate pairs the two by position.
	 */
	public void setEmpNames(String empNames) {
		this.empNames = empNames;
	}

	public Map<String, String> getEmpMap() {
		return empMap;
	}

	/**
	 * initValidate adds entries to whatever map is held here, without clearing it first.
	 */
	public void setEmpMap(Map<String, String> empMap) {
		this.empMap = empMap;
	}

	public PerfplanSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfplanSearchBean searchBean) {
		this.searchBean = searchBean;
	}
}
