/*
 * Remote-callable methods for organisation selectors that fetch department, position-base and
 * position trees and run permission and headcount checks. Each method looks up its business object
 * from the Spring bean factory on every call and returns plain lists or status strings to the
 * page. Permission checks go through DWRUtil.checkAuth, and a result of "error" is answered with
 * "noauth".
 */
package com.hr.base.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.bo.IPositionBaseBo;
import com.hr.profile.bo.IPositionBo;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;
import com.hr.profile.domain.base.TreeNode;
import com.hr.spring.SpringBeanFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.axis.utils.StringUtils;

public class DWROrgSelector extends BaseAction{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 获取部门及辅助类树
	 */
	public List<TreeNode> getPbTreeList(String isShowDisable,String isShowPb,String authStr,String deptPbId) {
		String chooseDeptId = null;
		// Only the first id of a comma-separated deptPbId is passed on as the chosen department;
		// empty input passes null.
		if (!StringUtils.isEmpty(deptPbId)) {
			chooseDeptId = deptPbId.split(",")[0];
		}
		
		String[] deptsInCharge = getDeptInCharge(authStr);
		IDepartmentBO deptBo = (IDepartmentBO) SpringBeanFactory
				.getBean("departmentBO");
		List<TreeNode> nodeList = deptBo.getDeptPbNodeList(isShowDisable,
				isShowPb, deptsInCharge, chooseDeptId);
		
		return nodeList;
	}
	
	/**
	 * 获取已加辅助类
	 * @param deptId
	 * @return
	 */
	public List<TreeNode> getSubPbByAuth(String deptId,String authStr) {
			
	   List<TreeNode> nodeList = new ArrayList<TreeNode>();
		
		// Without authStr no lookup is made and an empty list is returned.
		if (!StringUtils.isEmpty(authStr)) {
			String[] deptsInCharge = getDeptInCharge(authStr);
			IPositionBaseBo pbBo  = (IPositionBaseBo) SpringBeanFactory
			.getBean("positionBaseBo");
			nodeList = pbBo.loadSubTree(deptId, deptsInCharge);
		}
		
		return nodeList;
	}
	
	/**
	 * 判断当前用户对部门的操作权限
	 * @param deptId
	 * @return
	 */
	public String judgeDepartment(String deptId){
		
		String auth=DWRUtil.checkAuth("orgDeptManage", "execute");
		// "error" returns noauth; "SUB" passes only if the department check against the current
		// user's positions succeeds; any other value returns SUCC.
		if ("error".equals(auth)) {
			return "noauth";
		}
		if ("SUB".equals(auth)) {
			IDepartmentBO departmentBO=(IDepartmentBO) getBean("departmentBO");
			if (!departmentBO.judgeDepartment(deptId,1, getCurrentPosArray())) {
				return "noauth";
			}
		}
		return "SUCC";
	}
	
	
	/**
	 * 根据辅助类id返回对应的全编制数、已聘人数和缺编人数
	 * @param pbId
	 * @return
	 */
	public String staffPositionBase(String pbId) {
		// Returns "maximum-hired-shortage", or "noauth" when the permission check fails or no
		// position base matches pbId.
		String result = "noauth";
		// 权限判断 .do方式
		String auth = DWRUtil.checkAuth("AddRecruitplanInit", "executeInit");
		if ("error".equals(auth)) {
			return result;
		}
		IPositionBaseBo pbBO = (IPositionBaseBo) getBean("positionBaseBo");
		PositionBase pbNo = pbBO.loadPb(pbId, null);// 根据辅助类编号返回辅助类实体
		if (pbNo != null) {
			if (pbNo.getPbMaxEmployee() == null) {
				result = "0";
			} else {
				result = pbNo.getPbMaxEmployee().toString();
			}
		}
		if (pbNo == null) {
			return result;
		}

		IEmployeeBo empBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
		List empListByPb = empBo.getPbActiveEmpNos(pbNo.getId());
		// The hired count is the size of the list of active employee numbers in this position
		// base.
		int activeEmpNum = empListByPb.size();
		result = result + "-" + activeEmpNum;// 已聘人数

		int lackNum = 0;
		// A null maximum reports "0" and a shortage of 0, and a negative difference is clamped to
		// 0; e.g. maximum 10 with 12 active gives "10-12-0", and maximum 10 with 7 active gives
		// "10-7-3".
		if (pbNo.getPbMaxEmployee() == null) {
			lackNum = 0;
		} else {
			lackNum = pbNo.getPbMaxEmployee().intValue() - activeEmpNum;
			if (lackNum < 0) {
				lackNum = 0;
			}
		}

		result = result + "-" + lackNum; // 缺编人数
		return result;
	}
	
	/**
	 * 获取岗位树
	 * @param posId
	 * @return
	 */
	public List<TreeNode> getPositionTreeList(String posId) {
		IPositionBo positionBo = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		List<TreeNode> nodeList = new ArrayList<TreeNode>();
		nodeList = positionBo.getPositionTree(posId);
		return nodeList;
	}
	
	/**
	 * 更改上级岗位树
	 * @param posId
	 * @return
	 */
	public List<TreeNode> changeSupPos(String posId) {
		IPositionBo positionBo = (IPositionBo) SpringBeanFactory.getBean("positionBo");
		Position pos = positionBo.getPosById(posId,Position.PROP_POSITION_PB_ID);
		List<TreeNode> nodeList=new ArrayList<TreeNode>();
		// pbInCharge 0 loads the change-superior tree for posId, 1 loads the employee-connection
		// nodes, and any other value returns an empty list.
		if(pos.getPositionPbId().getPbInCharge() ==0){
			nodeList = positionBo.getChangeSupTreeListNode(posId);			
		}else if(pos.getPositionPbId().getPbInCharge() ==1){
			nodeList = positionBo.generateEmpConnTreeNodes();	
		}		
		return nodeList;
	}
	
}
