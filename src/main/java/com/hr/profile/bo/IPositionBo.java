package com.hr.profile.bo;

import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.base.TreeNode;

import java.util.List;
import java.util.Map;

/**
 * 职位业务处理。职位（Position）是组织树上的一个席位：positionPbId 为其岗位，positionEmpNo 为任职的员工
 * （可为空缺），positionParentId 为上级职位；员工的兼职职位记在 PositionParttime 中。
 */
public interface IPositionBo {

	/**
	 * 按 id 读取职位，fetch 中的关联一并取出；没有时返回 null。
	 */
	public Position getPosById(String posId, String... fetch);

	/**
	 * 按 id 读取职位（连同岗位和任职员工）；没有时返回 null。
	 */
	public Position getPositionById(String posId);

	/**
	 * 按多个 id 读取职位（连同岗位及其部门、任职员工）。
	 */
	public List<Position> getPositionByIds(String[] posIds);

	/**
	 * 岗位 pbId 的一个职位：优先空缺的职位，没有空缺时为第一个；岗位没有职位时返回 null。
	 */
	public Position getPositionByPbId(String pbId);

	/**
	 * 员工 empId 任职的（主）职位；没有时返回 null。
	 */
	public Position getPosByEmpNo(String empId, String... fetch);

	/**
	 * 员工 empId 的所有职位 id：主职位及兼职职位。
	 */
	public String[] getAllPosByEmpId(String empId);

	/**
	 * 职位 posId 的各级上级职位，由近及远（直接上级在前）。mode 为 1 时职位本身排在最前面，为 0 时不含本身。
	 * posId 为空或职位不存在时返回空数组。
	 */
	public Position[] getAllSupPosIds(int mode, String posId);

	/**
	 * 部门 deptId 的负责职位（岗位 pbInCharge 为 1 的职位）；没有时返回 null。
	 */
	public Position getRespPosOfDept(String deptId);

	/**
	 * 这些员工任职的职位（连同任职员工）。
	 */
	public List<Position> searchPositionByEmpId(String[] empIds);

	/**
	 * 上级职位为 parentIds 之一的职位（直接下级）。
	 */
	public List<Position> searchSubPosition(String[] parentIds);

	/**
	 * 这些员工任职的职位。
	 */
	public List<Position> getPosListsOfEmps(List<Employee> empList);

	/**
	 * 职位 id 到其层级的对应：没有上级的职位为 1，其直接下级为 2，依此类推。
	 */
	public Map<String, Integer> getPositionMapByLevel();

	/**
	 * 所有职位（连同岗位、任职员工）。
	 */
	public List<Position> getDBPosList();

	/**
	 * 读取员工 empId 及其主职位（Employee.position 已设置）；fetch 为职位上要一并取出的关联。员工没有职位时返回 null。
	 */
	public Employee getEmpWithPos(String empId, String[] fetch);

	/**
	 * 同上，对多个员工；没有职位的员工不在结果中。
	 */
	public List<Employee> getEmpWithPos(String[] empIds, String[] fetch);

	/**
	 * 职位树：posId 为空时为全部职位，否则为该职位及其各级下级职位（该职位作为根）。
	 */
	public List<TreeNode> getPositionTree(String posId);

	/**
	 * 更改非负责职位 posId 的上级时可选的职位：同一部门的职位中除去它本身及其各级下级。
	 */
	public List<TreeNode> getChangeSupTreeListNode(String posId);

	/**
	 * 全部职位组成的树（更改部门负责职位的上级时用）。
	 */
	public List<TreeNode> generateEmpConnTreeNodes();
}
