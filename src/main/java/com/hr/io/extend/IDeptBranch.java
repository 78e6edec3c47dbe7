/*
 * Imports new departments from DeptBranch rows. Each row names the department, its responsible
 * position base with a job title, and a chain of superiors in dept1 to dept4. validate first
 * checks every row's job title and rejects a repeated name under the same superior chain. Only
 * when no error is recorded does it save rows level by level, so a row may hang under a department
 * created earlier in the same import. Saved rows are removed from the list, which insertTransmit
 * uses to count them.
 */
package com.hr.io.extend;

import com.hr.base.BaseAction;
import com.hr.base.ICommonBo;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.configuration.bo.IJobTitleBo;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.DeptBranch;
import com.hr.configuration.domain.JobTitle;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;
import com.hr.util.reflect.ObjectProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 部门层级关系导入
 */
public class IDeptBranch extends ICheckAndInsert {
	/**
	 * {0} is the department being imported and {1} the superior name that was not found, in the
	 * argument order saveDeptLevel passes.
	 */
	private String mesSuperDeptNotExist = "“{0}”的上级部门“{1}”在系统中不存在！";
	private String mesJobTitleNotExist = "职级“{0}”在系统中不存在！";
	private String mesDuplicateImport = "本次导入重复的部门名字“{0}”！";

	/**
	 * caclDeptLevel sets rootDept to a parentless department. The lists hold departments at depths
	 * 1 to 4: first the existing ones, then those saved by each level of this import.
	 */
	private Department rootDept = null;
	private List<Department> dept1List = new ArrayList<Department>();
	private List<Department> dept2List = new ArrayList<Department>();
	private List<Department> dept3List = new ArrayList<Department>();
	private List<Department> dept4List = new ArrayList<Department>();

	private ICommonBo commonBo = (ICommonBo) (BaseAction.getBean("commonBo"));

	/**
	 * Read once when the importer is built and advanced by one per saved department or position
	 * base, so sort ids within one import run consecutively from these values.
	 */
	private Integer maxSortId = commonBo.getMaxSortId("Department",
			"departmentSortId");

	private Integer pbSortId = commonBo
			.getMaxSortId("PositionBase", "pbSortId");

	private IDepartmentBO deptBo = (IDepartmentBO) SpringBeanFactory
			.getBean("departmentBO");

	private SysConfigManager dbConfigManager = DatabaseSysConfigManager
			.getInstance();
	private Map<String, String> dbMap = dbConfigManager.getProperties();

	/**
	 * Falls back to 1 when the setting is absent; a non-numeric value makes parseInt throw while
	 * the object is built.
	 */
	private Integer maxExceed = Integer.parseInt(dbMap
			.get("sys.position.max.exceed") != null ? dbMap
			.get("sys.position.max.exceed") : "1");

	/**
	 * Returns {rows taken, 0} after validation and saving, {0, 0} when the list is empty, or the
	 * rows of the levels already saved when an error message was recorded.
	 */
	@Override
	public int[] insertTransmit(List insertList, CommonParameters commonParas)
			throws Exception {

		List<DeptBranch> excelDataList = insertList;
		// Size is taken before validate, because saving removes saved rows from this same list.
		Integer dataSize = excelDataList.size();
		int[] result = { 0, 0 };

		if (insertList.isEmpty()) {
			return result;
		} else {
			validate(excelDataList, commonParas);
		}
		if (commonParas.getIoMessages().hasErrorMsg()) {
			// 出错前已保存的上级部门不会撤销，如实返回它们的条数
			return new int[] { dataSize - excelDataList.size(), 0 };
		}

		result[0] = dataSize;
		return result;
	}

	/**
	 * Concatenates the names of dept1 up to dept(level-1) with no separator, stopping at the first
	 * missing or blank one; for example HQ and Sales with dept3 empty give HQSales. validate uses
	 * the result to detect duplicates.
	 */
	private String getAllSupDeptName(DeptBranch db, Integer level)
			throws Exception {
		StringBuilder name = new StringBuilder("");
		Department dept = null;
		for (int i = 1; i < level; i++) {
			dept = (Department) ObjectProperty.getObjectFinalProperty(db,
					"dept" + i);
			if (dept == null
					|| !StringUtils.isNotEmpty(dept.getDepartmentName()))
				break;
			name.append(dept.getDepartmentName());
		}
		return name.toString();
	}

	private void validate(List<DeptBranch> excelDataList,
			CommonParameters commonParas) {
		int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle();
		// Row numbers follow the sheet: with a header row the first data row is 2, otherwise 1.
		int rowNum = hasTitle + 1;

		/**
		 * 验证职级是否存在
		 */
		IJobTitleBo titleBo = (IJobTitleBo) SpringBeanFactory.getBean("jobTitleBo");
		List<JobTitle> jobTitleList = titleBo.findEnabledJobTitle();
		Map<String, JobTitle> jobTitleMap = new HashMap<String, JobTitle>();
		for (JobTitle jt : jobTitleList) {
			// Titles are keyed by name, so a later title with the same name replaces an earlier
			// one.
			jobTitleMap.put(jt.getJobtitleName(), jt);
		}
		
		IDepartmentBO deptBo = (IDepartmentBO)SpringBeanFactory.getBean("departmentBO");
		List<Department> deptList = deptBo.findEnabledDepartment();
		Map<String,Integer> levelMap = new HashMap<String,Integer>();
		// Fills rootDept and dept1List to dept4List with the existing structure before any row is
		// saved.
		for(Department dept:deptList){
			caclDeptLevel(dept,levelMap);
		}

		DeptBranch deptBranch = null;
		Map<String, String> deptNameMap = new HashMap<String,String>();
		for (int i = 0; !excelDataList.isEmpty() && i < excelDataList.size(); i++) {
			deptBranch = excelDataList.get(i);
			if (jobTitleMap.containsKey(deptBranch.getPb().getPbJobTitle()
					.getJobtitleName())) {
				// A known title is swapped for the enabled JobTitle entity, so the saved position
				// base refers to it.
				excelDataList.get(i).getPb().setPbJobTitle(
						jobTitleMap.get(deptBranch.getPb().getPbJobTitle()
								.getJobtitleName()));
			} else {
				commonParas.addErrorMessage(mesJobTitleNotExist, rowNum,
						deptBranch.getPb().getPbJobTitle().getJobtitleName());
			}
			String allSupName = null;
			try {
				allSupName = getAllSupDeptName(deptBranch, 4);
			} catch (Exception e) {
				
			}
			String keyDeptName = deptBranch.getDept().getDepartmentName();
			// A name may repeat only under a different superior chain; the same name with the same
			// chain is a duplicate.
			if (!deptNameMap.containsKey(keyDeptName)) {
				deptNameMap.put(keyDeptName,allSupName);
			} else {
				String oldAllSupName = deptNameMap.get(keyDeptName);
				if(oldAllSupName.equals(allSupName)){
					commonParas.addErrorMessage(mesDuplicateImport, rowNum, keyDeptName);
				}
			}

			rowNum++;

		}

		// Any error from this pass stops the import before anything is saved, so insertTransmit
		// then reports zero rows.
		if (commonParas.getIoMessages().hasErrorMsg()) {
			return;
		}
		
		try {
			// Levels run from 1 to 4 so a deeper row can find a parent created at the previous
			// level. The level 1 call passes dept1List only to fill the parameter, since that
			// branch compares against rootDept. An error at one level does not stop later levels.
			saveDeptLevel(excelDataList, commonParas, dept1List, dept1List, 1);
			saveDeptLevel(excelDataList, commonParas, dept1List, dept2List, 2);
			saveDeptLevel(excelDataList, commonParas, dept2List, dept3List, 3);
			saveDeptLevel(excelDataList, commonParas, dept3List, dept4List, 4);
		} catch (Exception e) {
		}
		

	}

	/**
	 * Walks up from a department until it reaches one whose parent already has a level or which
	 * has no parent. A department with no parent gets level 0 and becomes rootDept. The department
	 * is filed in deptNList by its level, so the lists hold existing parents at depths 1 to
	 * 4.
	 */
	private void caclDeptLevel(Department dept,Map<String,Integer> levelMap){
		Department parentDept = dept.getDepartmentParentId();
		// When several departments have no parent, rootDept ends as the last one visited.
		if(parentDept==null){
			levelMap.put(dept.getId(),0);
			rootDept = dept;
			return;
		}
		if(levelMap.containsKey(dept.getId())){
			return;
		}
		
		String parentId = parentDept.getId();
		if(levelMap.containsKey(parentId)){
			int level = levelMap.get(parentId)+1;
			// Levels above 4 are recorded in the map but kept out of the lists.
			if(level==1){
				dept1List.add(dept);
			}else if(level==2){
				dept2List.add(dept);
			}else if(level==3){
				dept3List.add(dept);
			}else if(level==4){
				dept4List.add(dept);
			}
			levelMap.put(dept.getId(),level);
			return;
		}else{
			// The parent is ranked first, so the retry finds its level in the map.
			caclDeptLevel(parentDept,levelMap);
			caclDeptLevel(dept,levelMap);
		}
	}

	/**
	 * A row is handled at the level of its deepest named superior, where deptN is set and
	 * dept(N+1) is empty. At level 1 that superior must match the root by name. At level N above 1
	 * it is looked up by name among the depth N-1 departments in checkDeptList. For example, a row
	 * with dept1 HQ, dept2 Sales and dept3 empty is handled at level 2 and hangs under the depth-1
	 * department named Sales.
	 */
	private void saveDeptLevel(List<DeptBranch> dataList,
			CommonParameters commonParas, List<Department> checkDeptList,
			List<Department> currDeptList, Integer level) throws Exception {
		Boolean hasFind = false;
		List<DeptBranch> dbList = new ArrayList<DeptBranch>();
		List<Department> parentDept = new ArrayList<Department>();
		for (int i = 0; i < dataList.size(); i++) {
			hasFind = false;
			Department currDept = (Department) ObjectProperty
					.getObjectFinalProperty(dataList.get(i), "dept" + level);
			Department nextDept = null;
			if (level != 4) {
				nextDept = (Department) ObjectProperty.getObjectFinalProperty(
						dataList.get(i), "dept" + (level + 1));
			}
			if (level == 1) {
				if (nextDept == null) {// 只有第一级
					if (rootDept.getDepartmentName().equals(
							currDept.getDepartmentName())) {
						dbList.add(dataList.get(i));
						parentDept.add(rootDept);
					} else {
						commonParas
								.addErrorMessage(
										mesSuperDeptNotExist,
										i,
										dataList.get(i).getDept()
												.getDepartmentName(),
										currDept.getDepartmentName());
					}
				}
			} else {
				if (currDept != null && nextDept == null) {

					// The first department with a matching name is taken, so rows and parents
					// stay paired by index for ganeratorAndSave.
					for (Department d : checkDeptList) {
						if (d.getDepartmentName().equals(
								currDept.getDepartmentName())) {
							dbList.add(dataList.get(i));
							parentDept.add(d);
							hasFind = true;
							break;
						}
					}

					if (!hasFind) {
						Department parent = (Department) ObjectProperty
								.getObjectFinalProperty(dataList.get(i), "dept"
										+ (level - 1));
						commonParas.addErrorMessage(
								mesSuperDeptNotExist,
								i,
								dataList.get(i).getDept().getDepartmentName(),
								parent.getDepartmentName());
					}
				}
			}
		}

		// Matched rows are saved in one batch and added to currDeptList. Removing them keeps later
		// levels from seeing them and lets insertTransmit count them.
		ganeratorAndSave(dbList, parentDept, currDeptList);
		dataList.removeAll(dbList);
	}

	/**
	 * dbList and parentDept are paired by index. Each row yields an enabled department under its
	 * parent and its position base as the single in-charge post, reporting to the parent's
	 * responsible position base. It also yields a new position under the parent's responsible
	 * position. The three lists go to addDeptBatchSave together.
	 */
	private void ganeratorAndSave(List<DeptBranch> dbList,
			List<Department> parentDept, List<Department> listDepartment) {
		List<Department> needSaveDeptList = new ArrayList<Department>();
		List<PositionBase> needSavePbList = new ArrayList<PositionBase>();
		List<Position> needSavePosList = new ArrayList<Position>();
		Department dept = null;
		for (int i = 0; i < dbList.size(); i++) {
			dept = dbList.get(i).getDept();
			dept.setDepartmentStatus(new Integer(1));
			dept.setDepartmentSortId(maxSortId);
			maxSortId++;
			dept.setDepartmentCreateDate(new Date());
			dept.setDepartmentParentId(parentDept.get(i));
			needSaveDeptList.add(dept);
			IPositionBo posBo = (IPositionBo)SpringBeanFactory.getBean("positionBo");
			Position parentRespPos = posBo.getRespPosOfDept(parentDept.get(i).getId());
			
			PositionBase respPB = dbList.get(i).getPb();
			respPB.setPbDeptId(dept);
			respPB.setPbJobTitle(dbList.get(i).getPb().getPbJobTitle());
			respPB.setPbInCharge(new Integer(1));
			respPB.setPbMaxEmployee(new Integer(1));
			respPB.setPbMaxExceed(maxExceed);
			respPB.setPbSortId(pbSortId);
			pbSortId ++;
			respPB.setPbStatus(new Integer(1));
			respPB.setPbSupId(parentRespPos.getPositionPbId());
			needSavePbList.add(respPB);
			
			Position pos = new Position();
			pos.setPositionPbId(respPB);
			pos.setPositionParentId(parentRespPos);
			pos.setPositionTakeNum(new Integer(1));
			pos.setPositionFullTime(1);
			needSavePosList.add(pos);
		}
		deptBo.addDeptBatchSave(needSaveDeptList, needSavePbList, needSavePosList);
		listDepartment.addAll(needSaveDeptList);
	}
}
