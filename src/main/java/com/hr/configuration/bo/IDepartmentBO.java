package com.hr.configuration.bo;

import com.hr.base.bo.IBaseBo;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.base.TreeNode;

import java.util.List;
import java.util.Map;

/**
 * 部门（组织机构树）。根部门是没有上级部门的部门；部门状态 1 为启用，0 为停用。
 * 部门分类 departmentCate：0 公司。
 */
public interface IDepartmentBO extends IBaseBo {

	/**
	 * 全部部门，按排序号
	 */
	public List<Department> findAllDepartment();

	/**
	 * 启用的部门（状态1），按排序号
	 */
	public List<Department> findEnabledDepartment();

	/**
	 * 启用的部门做成的树节点；根部门的上级为 "0"
	 */
	public List<TreeNode> FindEnabledDepartmentNode();

	/**
	 * 分支机构：根部门的直接下级中启用的部门，按排序号
	 */
	public List<Department> findBranch();

	/**
	 * 按 id 读取部门，没有时为 null
	 */
	public Department getDeptById(String id);

	/**
	 * 报表用：id 为空时取根部门，否则按 id 读取
	 */
	public Department getDeptByIdForReport(String id);

	/**
	 * 部门分类为 cate 的第一个部门（0 公司），没有时为 null
	 */
	public Department getCorporationInfo(int cate);

	/**
	 * 按 id 读取多个部门，按传入的顺序，不存在的 id 跳过
	 */
	public List<Department> getDepartmentsByNos(String[] ids);

	/**
	 * 直接下级部门，按排序号
	 */
	public List<Department> getSubDeptsByParentId(String parentId);

	/**
	 * 部门本身及其全部下级部门（本部门在第一个）。status 为 1 时只取启用的部门（停用部门及其下级都不取），
	 * 其它值不限状态。deptId 为空或 "rootid" 时从根部门开始。
	 */
	public List<Department> getAllSubDepts(Integer status, String deptId);

	/**
	 * 多个部门各自的 getAllSubDepts 合在一起，不重复
	 */
	public List<Department> getAllSubDepts(Integer status, String[] deptIds);

	/**
	 * getAllSubDepts(status, deptId) 的 id
	 */
	public String[] getAllSubDeptIds(int status, String deptId);

	/**
	 * 多个部门本身及其全部下级部门的 id（不限状态），不重复
	 */
	public String[] getAllSubDeptIds(String[] deptIds);

	/**
	 * dept 的全部上级部门 id，由近到远；上级部门在 depts 中找，找不到时用 dept 所指的上级对象
	 */
	public String[] getAllSupDepts(Department dept, List<Department> depts);

	/**
	 * 以 dept 及其每个直接下级部门为键的表：dept 对应空表，每个直接下级部门对应它的全部下级部门。
	 * depts 为所有部门，null 时从数据库读取。
	 */
	public Map<Department, List<Department>> getSubDeptsOfDeptandDirectSub(Department dept, List<Department> depts);

	/**
	 * 岗位在 type 模块管辖的部门中层级最高的一个（层级相同时取排序号在前的），没有管辖部门时为 null
	 */
	public Department getDepartmentOfLevel(int type, String[] posIds);

	/**
	 * 部门是否在岗位 type 模块的管辖部门内
	 */
	public boolean judgeDepartment(String deptId, int type, String[] posIds);

	/**
	 * 组织机构选择树：部门节点，isShowPb 为 "1" 时加上部门下的职位(辅助类)节点。
	 * isShowDisable 为 "1" 时含停用的部门和职位；deptsInCharge 不为 null 时只取其中的部门；
	 * chooseDeptId 所指的部门总是在内。
	 */
	public List<TreeNode> getDeptPbNodeList(String isShowDisable, String isShowPb, String[] deptsInCharge,
			String chooseDeptId);

	/**
	 * 依次保存部门、职位、岗位
	 */
	public void addDeptBatchSave(List<Department> depts, List<PositionBase> pbs, List<Position> positions);

	/**
	 * 按 list 中每个对象的部门属性 deptProp 设置其所在的分支机构（branchProp，根部门下第一级）和
	 * 各级部门（levelProp + "1"、"2"…，分支机构下的第一级、第二级…）。
	 */
	public void setListDeptLevels(List<?> list, String deptProp, String branchProp, String levelProp);
}
