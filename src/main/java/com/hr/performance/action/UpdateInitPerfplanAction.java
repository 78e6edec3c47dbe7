/*
 * Edits an existing performance plan and its evaluators and component scores. Page requests load
 * the plan through the plan service and fill the fields read by the view: evaluator lists, joined
 * id, relation and name strings, and component scores grouped by paper name. The methods that take
 * arguments are script-called (per their own comments and the DWRUtil auth check). They parse
 * underscore- and semicolon-delimited strings, check permission and values, then save through the
 * plan, evaluator or score services. `modifyScore` also recomputes the plan's overall score from
 * every component score and returns it as text.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.DWRUtil;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.bo.IPerfplanempscoreBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.Order;

public class UpdateInitPerfplanAction extends BaseAction {
	private static final long serialVersionUID = 1L;
	private Perfplan updatePerfplan;// 抽取方案实例
	private List<Perfplanemp> perfplanempList; // 方案中的考评者
	/**
	 * Filled by updatePerfplanscoreList from ComonBeans, keyed on the criteria class property, for
	 * the view to label component types.
	 */
	private Map<String, String> critsTypeList; // 考评组分类型
	// key: 单卷名称；value:考评组分
	private Map<String, List<Perfplanscore>> assessPaperMap = new HashMap<String, List<Perfplanscore>>();
	// 已存在的考评者id
	private String hasExistOperId;
	// 已存在的考评者关系
	private String hasExistOperRelation;
	// 已存在的考评者<id_name>
	private String hasExistOper;
	/**
	 * Only held for the view through its getters and setters; no method here reads it.
	 */
	private PerfplanSearchBean searchBean;
	private Pager page;
	// 返回操作
	private String backAction;
	// 抽取方案id
	private String pppId;

	/**
	 * 初始化修改方案界面
	 * @return
	 */
	public String executeInit() {
		//校验参数,pid不能为空
		if (updatePerfplan == null
				|| StringUtils.isEmpty(updatePerfplan.getPpId())) {
			this.addActionError("参数错误，请刷新后重试！");
			return ERROR;
		}
		IPerfplanBO perfplanBO = (IPerfplanBO) getBean("perfplanBO");
		// Replaces the request-bound object, which carries only the id, with the full plan so the
		// edit page can show every field.
		updatePerfplan = perfplanBO.loadPerfplanById(updatePerfplan.getPpId());
		if (updatePerfplan == null) {
			this.addActionError("参数错误，请刷新后重试！");
			return ERROR;
		}
		return SUCCESS;
	}

	/**
	 * 更新评估方案
	 * @return
	 */
	public String execute() {
		if (updatePerfplan.getPpId() == null) { 
			this.addActionError("参数错误，请刷新后重试！");
			return ERROR;
		}
		IPerfplanBO perfplanBO = (IPerfplanBO)getBean("perfplanBO");
		// Changes are copied onto the loaded plan, not saved from the bound object, so fields the
		// form does not post keep their stored values.
		Perfplan perfplan = perfplanBO.loadPerfplan(updatePerfplan.getPpId(),
				null);
		if (perfplan == null) {
			this.addActionError("参数错误，请刷新后重试！");
			return SUCCESS;
		}
		// Each copied date is taken as posted, so a blank form field clears the stored date.
		perfplan.setPpPlanStartDate(updatePerfplan.getPpPlanStartDate());//计划开始时间
		perfplan.setPpPlanEndDate(updatePerfplan.getPpPlanEndDate());//计划结束时间
		perfplan.setPpActualStartDate(updatePerfplan.getPpActualStartDate());//实施开始时间
		perfplan.setPpActualEndDate(updatePerfplan.getPpActualEndDate());//实施结束时间
		perfplan.setPpScoreStartDate(updatePerfplan.getPpScoreStartDate());//计分开始时间
		perfplan.setPpScoreEndDate(updatePerfplan.getPpScoreEndDate());//计分结束时间
		// The editor and the edit time are stamped on every save, whatever fields changed.
		perfplan.setPpLastChangeBy(getCurrentEmp()); //修改人
		perfplan.setPpLastChangeTime(new Date()); //修改时间
		perfplan.setPpStatus(updatePerfplan.getPpStatus());//状态
		perfplan.setPpComments(updatePerfplan.getPpComments());//描述
		perfplan.setPpScoreRestrict(updatePerfplan.getPpScoreRestrict());
		// A null score from the form leaves the stored score as it is, while the other copied
		// fields are overwritten even when null.
		if(updatePerfplan.getPpScore() != null){
			perfplan.setPpScore(updatePerfplan.getPpScore());
		}
		perfplanBO.updatePerfplan(perfplan);
		addActionMessage("修改成功。");
		return SUCCESS;
	}

	/**
	 * 考评者列表
	 * @return
	 */
	public String perfplanempList() {
		if (StringUtils.isEmpty(updatePerfplan.getPpId())) {
			this.addActionError("参数错误，请刷新后重试！");
			return SUCCESS;
		}
		IPerfplanBO perfplanBO = (IPerfplanBO)getBean("perfplanBO");
		updatePerfplan = perfplanBO.loadPerfplan(updatePerfplan.getPpId(), null);
		// 计划中的考评者
		IPerfplanempBO perfplanempBO = (IPerfplanempBO) getBean("perfplanempBO");
		// Sorted by relation and then by employee name, so the joined strings built below follow
		// that order.
		perfplanempList = perfplanempBO
				.searchPerfplanByPpId(updatePerfplan.getPpId(), Order
						.asc(Perfplanemp.PROP_PPE_RELATION), Order
						.asc(Perfplanemp.PROP_PPE_EMP_ID + ".empName"));
		// 拼装考评者id,name,relation
		hasExistOperId = "";
		hasExistOperRelation = "";
		hasExistOper = "";
		for (Perfplanemp pe : perfplanempList) {
			// On the first pass the field still holds the empty literal set above, so no separator
			// goes before the first entry.
			if (hasExistOperId != "") {
				hasExistOperId = hasExistOperId + ";";
				hasExistOperRelation = hasExistOperRelation + ";";
				hasExistOper = hasExistOper + ";";
			}
			hasExistOperId = hasExistOperId + pe.getPpeEmpId().getId();
			hasExistOperRelation = hasExistOperRelation + pe.getPpeRelation();
			hasExistOper = hasExistOper + pe.getPpeEmpId().getId() + "_"
					+ pe.getPpeEmpId().getEmpName();
		}
		return SUCCESS;
	}
	
	/**
	 * 修改考评者
	 * @param operEmpResult 操作后所有考评者
	 * @param empChoose == 1 考评者选择， == 2考评关系选择
	 * @param ppId 方案ppId
	 * @return
	 */
	public String modifyOperEmp(String operEmpResult, Integer empChoose,
			String ppId) {
		// Unlike the other script-called methods, a failed permission check here returns null
		// rather than a message.
		if ("error".equalsIgnoreCase(DWRUtil.checkAuth("perfplanempList",
				"perfplanempList"))) {
			return null;
		}
		IPerfplanBO perfplanBO = (IPerfplanBO)getBean("perfplanBO");
		updatePerfplan = perfplanBO.loadPerfplan(ppId, null);
		IPerfplanempBO perfplanempBO = (IPerfplanempBO) getBean("perfplanempBO");
		// Loads the plan's current evaluators to compare against the submitted set; the plan id
		// comes from the loaded plan.
		perfplanempList = perfplanempBO.searchPerfplanByPpId(updatePerfplan
				.getPpId(), Order.asc(Perfplanemp.PROP_PPE_EMP_ID + ".id"));
		// Each entry has the form "empId_percentage_relation_status", plus a fifth next-approver
		// part that is only read in relation mode. Entries are keyed by employee id, so a repeated
		// id keeps only its last values.
		String empResultArray[] = operEmpResult.split(";");
		List<Perfplanemp> newPerfplanempList = new ArrayList<Perfplanemp>();
		List<Perfplanemp> deletePerfplanempList = new ArrayList<Perfplanemp>();
		Map<String, BigDecimal> formulaMap = new HashMap<String, BigDecimal>();
		Map<String, Integer> relationMap = new HashMap<String, Integer>();
		Map<String, Integer> statusMap = new HashMap<String, Integer>();
		for (int i = 0; i < empResultArray.length; i++) {
			String result[] = empResultArray[i].split("_");
			formulaMap.put(result[0], new BigDecimal(result[1]));
			relationMap.put(result[0], Integer.parseInt(result[2]));
			statusMap.put(result[0],Integer.parseInt(result[3]));
		}
		//考评者选择
		if (empChoose == 1) {
			for (Perfplanemp perfplanemp : perfplanempList) {
				if (formulaMap.containsKey(perfplanemp.getPpeEmpId().getId())) {
					perfplanemp.setPpePercentage(formulaMap.get(perfplanemp
							.getPpeEmpId().getId()));
					// Removing matched ids leaves formulaMap holding only employees not yet in the
					// plan, and the block below adds those.
					formulaMap.remove(perfplanemp.getPpeEmpId().getId());
					newPerfplanempList.add(perfplanemp);
					continue;
				}
				// A stored evaluator missing from the submission is deleted. For example, stored
				// {a,b} and submitted {b,c} delete a, update b and add c.
				deletePerfplanempList.add(perfplanemp);
			}
			
			String empIds = "";
			// 这时剩余的设定为新增加的考评者
			if (!formulaMap.isEmpty()) {
				Iterator<String> keyIterator = formulaMap.keySet().iterator();
				while (keyIterator.hasNext()) {
					Object obj = keyIterator.next();
					if (!empIds.equals("")) {
						empIds = empIds + ";";
					}
					// The remaining ids are joined and split again to pass them as an array to the
					// employee lookup.
					empIds = empIds + obj.toString();
				}
				IEmployeeBo employeeBO = (IEmployeeBo)getBean("empBo");
				// Department and pay-band associations are fetched along with each employee so
				// they can be copied onto the new evaluator row.
				List<Employee> employeeList = employeeBO.loadEmp(empIds
						.split(";"), new String[] { Employee.PROP_EMP_DEPT_NO,
						Employee.PROP_EMP_PB_NO });
				for (Employee emp : employeeList) {
					Perfplanemp supPerfplanemp = new Perfplanemp();
					supPerfplanemp.setPpeEmpId(emp);
					supPerfplanemp.setPpeDeptId(emp.getEmpDeptNo());
					supPerfplanemp.setPpePbId(emp.getEmpPbNo());
					supPerfplanemp.setPpePpId(updatePerfplan);
					// Status, percentage and relation for a new row all come from the submitted
					// entry with the same employee id.
					supPerfplanemp.setPpeStatus(statusMap.get(emp.getId()));// 状态
					supPerfplanemp.setPpePercentage(formulaMap.get(emp.getId()));
					supPerfplanemp.setPpeRelation(relationMap.get(emp.getId()));
					newPerfplanempList.add(supPerfplanemp);
				}
			}
		} 
		//考评关系选择
		else {
			// key: 考评者ID, value: 下级审批人ID
			Map<String, String> nextApproverMap = new HashMap<String, String>();
			for (int i = 0; i < empResultArray.length; i++) {
				String result[] = empResultArray[i].split("_");
				nextApproverMap.put(result[0], result[4]);
			}
			
			for (Perfplanemp perfplanemp : perfplanempList) {
				if (formulaMap.containsKey(perfplanemp.getPpeEmpId().getId())) {
					perfplanemp.setPpePercentage(formulaMap.get(perfplanemp
							.getPpeEmpId().getId()));
					// 设定新的下级审批人
					String empId = nextApproverMap.get(perfplanemp
							.getPpeEmpId().getId());
					// The string "0" clears the next approver; any other value links an Employee
					// built from that id alone.
					if ("0".equals(empId)) { //0 代表无下级审批人
						perfplanemp.setPpeNextApprover(null);
					} else {
						perfplanemp.setPpeNextApprover(new Employee(empId));
					}
					// Unlike evaluator mode, relation mode also overwrites the relation and status
					// of evaluators who are kept.
					perfplanemp.setPpeRelation(relationMap.get(perfplanemp
							.getPpeEmpId().getId()));
					perfplanemp.setPpeStatus(statusMap.get(perfplanemp
							.getPpeEmpId().getId()));
					formulaMap.remove(perfplanemp.getPpeEmpId().getId());
					newPerfplanempList.add(perfplanemp);
					continue;
				}
				deletePerfplanempList.add(perfplanemp);
			}
			
			String empIds = "";
			// 这时剩余的设定为新增加的考评者
			if (!formulaMap.isEmpty()) {
				Iterator<String> keyIterator = formulaMap.keySet().iterator();
				while (keyIterator.hasNext()) {
					Object obj = keyIterator.next();
					if (!empIds.equals("")) {
						empIds = empIds + ";";
					}
					empIds = empIds + obj.toString();
				}

				IEmployeeBo employeeBO = (IEmployeeBo) getBean("empBo");
				List<Employee> employeeList = employeeBO.loadEmp(empIds
						.split(";"), new String[] { Employee.PROP_EMP_DEPT_NO,
						Employee.PROP_EMP_PB_NO });
				for (Employee emp : employeeList) {
					Perfplanemp supPerfplanemp = new Perfplanemp();
					supPerfplanemp.setPpeEmpId(emp);
					supPerfplanemp.setPpeDeptId(emp.getEmpDeptNo());
					supPerfplanemp.setPpePbId(emp.getEmpPbNo());
					supPerfplanemp.setPpePpId(updatePerfplan);
					supPerfplanemp.setPpeStatus(statusMap.get(emp.getId()));
					supPerfplanemp.setPpePercentage(formulaMap.get(emp.getId()));
					supPerfplanemp.setPpeRelation(relationMap.get(emp.getId()));
					// 设定新的下级审批人
					String empId = nextApproverMap.get(emp.getId());
					// A new row gets a next approver only for a value other than "0"; otherwise
					// the field is simply left unset.
					if (!empId.equals("0")) {  //"0"代表无下级审批人
						supPerfplanemp.setPpeNextApprover(new Employee(empId));
					}
					newPerfplanempList.add(supPerfplanemp);
				}
			}
		}
		// Removed rows are deleted first, then kept and new rows are saved in one call.
		perfplanempBO.delete(deletePerfplanempList);
		perfplanempBO.saveOrUpdate(newPerfplanempList);
		return SUCCESS;
	}

	/**
	 * 修改权重
	 * @param percentageStr
	 * @return
	 */
	public String modifyPercentage(String percentageStr) {
		if ("error".equalsIgnoreCase(DWRUtil.checkAuth("perfplanempList",
				"perfplanempList"))) {
			return "您无权执行此操作！";
		}
		if (StringUtils.isEmpty(percentageStr)) {
			return "数据错误，请刷新后重试！";
		}
		// Entries are "ppeId_percentage" joined by ';'. All are checked before any update, so one
		// bad entry blocks every change.
		String ppe_percentageArray[] = percentageStr.split(";");
		float percentageSum = 0;
		for (String ppe_percentage : ppe_percentageArray) {
			if (ppe_percentage.indexOf("_") == -1) {
				return "数据错误，请刷新后重试！";
			}
			String percentageArray[] = ppe_percentage.split("_");
			// A missing value after the underscore or one that is not a number is rejected with
			// the numeric-format message.
			if (StringUtils.isEmpty(percentageArray[1])
					|| !StringUtil.isFloat(percentageArray[1])) {
				return "考核者权重必须为数值型，若30或30.00！";
			}
			percentageSum += Float.parseFloat(percentageArray[1]);
		}
		// The float sum must equal exactly 100; for example "a_30;b_70" passes, while "a_30;b_60"
		// returns the total-must-be-100 message.
		if (percentageSum != 100) {
			return "审核者权重总和必须为100！";
		}

		IPerfplanempBO perfplanempBO = (IPerfplanempBO) getBean("perfplanempBO");
		// The raw "id_percentage" strings are passed on as they are; parsing them for the update
		// is left to the evaluator service.
		perfplanempBO.updatePercentage(ppe_percentageArray);
		return SUCCESS;
	}

	/**
	 * 修改考评者关系 与 下级审批人
	 * @param perfplanemp
	 * @return
	 */
	public String modifyPerfplanemp(Perfplanemp perfplanemp) {
		if ("error".equalsIgnoreCase(DWRUtil.checkAuth("perfplanempList",
				"perfplanempList"))) {
			return "您无权执行此操作！";
		}
		//ppeId 不能为空
		if (perfplanemp == null || StringUtils.isEmpty(perfplanemp.getPpeId())) {
			return "数据错误，请刷新后重试！";
		}

		IPerfplanempBO perfplanempBO = (IPerfplanempBO) getBean("perfplanempBO");
		Perfplanemp oldPerfplanemp = perfplanempBO.loadPerfplanempById(perfplanemp.getPpeId(), null);
		if (oldPerfplanemp == null) {
			return "数据错误，请刷新后重试！";
		}
		// 修改关系
		oldPerfplanemp.setPpeRelation(perfplanemp.getPpeRelation());
		// "0"代表无下级审批人
		if (!StringUtils.isEmpty(perfplanemp.getPpeNextApproverId())) {
			if (perfplanemp.getPpeNextApproverId().equals("0")) {
				oldPerfplanemp.setPpeNextApprover(null);
			} else {
				oldPerfplanemp.setPpeNextApprover(new Employee(perfplanemp
						.getPpeNextApproverId()));
			}
		}
		// 修改权重
		oldPerfplanemp.setPpePercentage(perfplanemp.getPpePercentage());

		// 修改状态
		oldPerfplanemp.setPpeStatus(perfplanemp.getPpeStatus());
		perfplanempBO.save(oldPerfplanemp);
		return SUCCESS;
	}

	/**
	 * 修改成绩
	 * @return
	 */
	public String updatePerfplanscoreList() {
		if (StringUtils.isEmpty(updatePerfplan.getPpId())) {
			this.addActionError("参数错误，请刷新后重试！");
			return SUCCESS;
		}
		// Loads the criteria class labels the score page uses to show each component's type.
		critsTypeList = ComonBeans.getValuesToMap(
				Perfschemacrits.PROP_PSC_CLASS, new boolean[] { false });

		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) getBean("perfplanscoreBO");
		List<Perfplanscore> perfplanscoreList = perfplanscoreBO.loadAllByPlanId(updatePerfplan.getPpId());
		for (Perfplanscore pps : perfplanscoreList) {
			// Scores are grouped by the name of the paper their component belongs to, and keep
			// their load order within each group.
			if (assessPaperMap.containsKey(pps.getPpsPcId().getPcPctId().getPctName())) {
				assessPaperMap.get(pps.getPpsPcId().getPcPctId().getPctName())
						.add(pps);
				continue;
			}
			List<Perfplanscore> tempPPS = new ArrayList<Perfplanscore>();
			tempPPS.add(pps);
			assessPaperMap.put(pps.getPpsPcId().getPcPctId().getPctName(), tempPPS);
		}
		return SUCCESS;
	}

	/**
	 * 修改试卷考评组分成绩
	 * @param ppsScoreStr
	 * @param myPpid 抽取方案id
	 * @return
	 */
	public String modifyScore(String ppsScoreStr, String myPpid) {
		if ("error".equalsIgnoreCase(DWRUtil.checkAuth("perfplanempList",
				"perfplanempList"))) {
			return "您无权执行此操作！";
		}
		if (StringUtils.isEmpty(ppsScoreStr)) {
			return "参数错误，请刷新后重试！";
		}
		// Entries are "ppsId_score". Row numbers in messages start at 1, and every row is
		// validated before any score is saved.
		String ppsScoreArray[] = ppsScoreStr.split(";");
		for (int i = 0; i < ppsScoreArray.length; i++) {
			if (ppsScoreArray[i].indexOf("_") == -1) {
				return "参数错误，请刷新后重试！";
			}
			String scoreArray[] = ppsScoreArray[i].split("_");
			// An entry like "12_" splits to a single element because Java's split drops trailing
			// empty parts, so the score counts as empty.
			if (scoreArray.length == 1) {
				return "第" + (i + 1) + "行得分为空！";
			}
			String score = scoreArray[1];
			// Scores must be numbers from 0 to 100 inclusive; "-1" or "100.5" return the format
			// message for that row.
			if (!StringUtil.isFloat(score) || Float.parseFloat(score) < 0
					|| Float.parseFloat(score) > 100) {
				return "第" + (i + 1) + "行得分格式错误，得分应在0-100分之间！";
			}
		}
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) getBean("perfplanscoreBO");

		perfplanscoreBO.updateScore(ppsScoreArray);

		// After saving, all scores for the plan are reloaded so the total covers components not in
		// this request.
		List<Perfplanscore> planScoreList = perfplanscoreBO.loadAllByPlanId(myPpid);

		if (planScoreList == null || planScoreList.size() == 0) {
			// With no components the method returns "0" and the plan's stored score is not
			// touched.
			return "0";
		}

		// 计算所有考评组分的乘积之和
		BigDecimal finalScore = new BigDecimal(0);
		for (int i = 0; i < planScoreList.size(); i++) {
			BigDecimal tempB = planScoreList.get(i).getPpsScore();

			if (tempB == null) {
				tempB = new BigDecimal(0);
			}

			BigDecimal tempP = planScoreList.get(i).getPpsPercentage();
			if (tempP == null) {
				tempP = new BigDecimal(0);
			}
			// Each component adds score/100 × percentage, with null counted as 0. For example 80
			// at 30 and 90 at 70 give 24 + 63 = 87.
			BigDecimal tempDecimal = tempB.divide(new BigDecimal(100)).multiply(tempP);

			finalScore = finalScore.add(tempDecimal);
		}
		// 获得抽取方案
		IPerfplanBO perfplanBo = (IPerfplanBO)getBean("perfplanBO");
		Perfplan tempPlan = perfplanBo.loadPerfplanById(myPpid);

		// The recomputed total replaces the plan's stored score, and the same value is returned
		// for the page to show.
		tempPlan.setPpScore(finalScore);

		// 更新最终成绩
		perfplanBo.updatePerfplan(tempPlan);
		return finalScore.toString();
	}

	/**
	 * js返回 员工 部门 级别
	 * @param empId 员工id
	 * @return
	 */
	public List<String> getEmpDeptAndPb(String empId) {
		if (StringUtils.isEmpty(empId)) {
			return null;
		}
		IEmployeeBo employeeBO = (IEmployeeBo) getBean("empBo");
		// Department and pay-band associations are fetched along with the employee so their names
		// can be read below.
		Employee emp = employeeBO.loadEmp(empId, new String[] {
				Employee.PROP_EMP_DEPT_NO, Employee.PROP_EMP_PB_NO });
		if (emp == null) {
			return null;
		}
		// Returns exactly two entries, the department name first and the pay-band name second, and
		// returns null for an empty id or an unknown employee.
		List<String> deptAndPb = new ArrayList<String>();
		deptAndPb.add(emp.getEmpDeptNo().getDepartmentName());
		deptAndPb.add(emp.getEmpPbNo().getPbName());
		return deptAndPb;
	}

	/**
	 * js 调用，目前始终返回null
	 * @param ppsId perfplanscore id
	 * @return
	 */
	public List<String> getPerfplanempscoreList(String ppsId) {
		IPerfplanempscoreBO perfplanempscoreBO = (IPerfplanempscoreBO) getBean("perfplanempscore");
		return null;
	}

	public Perfplan getUpdatePerfplan() {
		return updatePerfplan;
	}

	public void setUpdatePerfplan(Perfplan updatePerfplan) {
		this.updatePerfplan = updatePerfplan;
	}

	public List<Perfplanemp> getPerfplanempList() {
		return perfplanempList;
	}

	public void setPerfplanempList(List<Perfplanemp> perfplanempList) {
		this.perfplanempList = perfplanempList;
	}

	public Map<String, List<Perfplanscore>> getAssessPaperMap() {
		return assessPaperMap;
	}

	public void setAssessPaperMap(
			Map<String, List<Perfplanscore>> assessPaperMap) {
		this.assessPaperMap = assessPaperMap;
	}

	public String getHasExistOperId() {
		return hasExistOperId;
	}

	public void setHasExistOperId(String hasExistOperId) {
		this.hasExistOperId = hasExistOperId;
	}

	public String getHasExistOperRelation() {
		return hasExistOperRelation;
	}

	public void setHasExistOperRelation(String hasExistOperRelation) {
		this.hasExistOperRelation = hasExistOperRelation;
	}

	public PerfplanSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfplanSearchBean searchBean) {
		this.searchBean = searchBean;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public String getHasExistOper() {
		return hasExistOper;
	}

	public void setHasExistOper(String hasExistOper) {
		this.hasExistOper = hasExistOper;
	}

	public Map<String, String> getCritsTypeList() {
		return critsTypeList;
	}

	public void setCritsTypeList(Map<String, String> critsTypeList) {
		this.critsTypeList = critsTypeList;
	}

	public String getBackAction() {
		return backAction;
	}

	public void setBackAction(String backAction) {
		this.backAction = backAction;
	}

	public String getPppId() {
		return pppId;
	}

	public void setPppId(String pppId) {
		this.pppId = pppId;
	}

}
