/*
 * Validates and prepares recruitment requests before passing them into the inherited approval
 * workflow. For a single request, wfOpSingle runs beforeInit on the submitted form, then objInit
 * to load or build the record, then the interview-order setup and afterInit on the built record,
 * and finally wfInit and wfObjOperate. wfOpBatch loads several stored requests by id and goes
 * straight to wfInit and wfObjOperate. Each step signals success with the string "SUCC"; any other
 * value is an error text, which the entry points put under the "input" key of the returned map
 * before stopping. initRecLists and initRecBean fill the drop-down lists for the form pages.
 */
package com.hr.base.wf.recruitrequest;

import com.hr.base.ComonBeans;
import com.hr.base.Status;
import com.hr.base.wf.AbstractWfApproverAction;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.bo.ILocationBO;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

public class RecWfApproverAction extends AbstractWfApproverAction {

	
	
	// 下拉列表通用设置
	public void initRecLists() {
		// Fills the location and employee type lists and the status label map; initRecBean fills
		// only the first two.
		locList = getDrillDown("Location", "1");
		empTypeList = getDrillDown("EmpType");
		statusMap = ComonBeans.getValuesToMap(Recruitplan.PROP_RECP_STATUS, Status.PROCESS_MAP_REC);
	}

	@Override
	public String afterInit(String operate,Object... obj) {
		String msgNotCreator="您不是编号为{0}的培训计划的创建者！";
		Recruitplan recp=(Recruitplan)obj[0];
		if(operate.contains("update")&&!recp.getCurrentEmpNo().equals(recp.getRecpCreateBy().getId()))
			return StringUtil.message(msgNotCreator, recp.getRecpNo());
		return "SUCC";
	}

	@Override
	public String beforeInit(String operate,Object formBean) {
		String msgRejComment="拒绝申请时，必须填写备注！";
		String msgBeginTooBig="职位发布日期({0})必须早于职位关闭日期({1})！";
		Recruitplan rec_Bean=(Recruitplan)formBean;
		if(StringUtils.isEmpty(rec_Bean.getRecpComments())&&operate.contains("reject"))
			return msgRejComment;
		if(rec_Bean.getRecpEndDate()!=null
				&&rec_Bean.getRecpStartDate().compareTo(rec_Bean.getRecpEndDate())>0)
			return StringUtil.message(msgBeginTooBig, rec_Bean.getRecpStartDate(),rec_Bean.getRecpEndDate());
		return "SUCC";
	}
	
	
	@Override
	public Map<String,Object> wfOpBatch(String operate,Object formBean,String ... recpUpdateId) {
		String msgIEError="浏览器参数异常，请刷新后重试！";
		String msgNoComment="拒绝招聘需求时，必须填写备注！";
		String msgIdError="输入招聘需求参数有误，请刷新后重试！";
		String msgNoData="未选中任何有效招聘，请刷新后重试！";
		
		Map<String,Object> resultMap=new HashMap<String,Object>();
		Recruitplan rec_Bean=(Recruitplan)formBean;
		if(rec_Bean==null){
			resultMap.put("input", msgIEError);
			return resultMap;
		}
		if(recpUpdateId==null||recpUpdateId.length==0||StringUtils.isEmpty(recpUpdateId[0])){
			resultMap.put("input", msgIdError);
			return resultMap;
		}
		if(operate.contains("reject")&&StringUtils.isEmpty(rec_Bean.getRecpComments())){
			resultMap.put("input", msgNoComment);
			return resultMap;
		}
		// Associations to load with each request, including the department of both the creator and
		// the last changer.
		String[] fetch={Recruitplan.PROP_RECP_DEPARTMENT_NO,Recruitplan.PROP_RECP_PB_NO,
				Recruitplan.PROP_RECP_WORK_LOCATION,Recruitplan.PROP_RECP_TYPE,Recruitplan.PROP_RECP_CREATE_BY,
				Recruitplan.PROP_RECP_CREATE_BY+'.'+Employee.PROP_EMP_DEPT_NO,Recruitplan.PROP_RECP_LAST_CHANGE_BY,
				Recruitplan.PROP_RECP_LAST_CHANGE_BY+'.'+Employee.PROP_EMP_DEPT_NO};
		IRecruitplanBo recpBo=(IRecruitplanBo)getBean("recruitplanBO");
		List<Recruitplan> recpList=recpBo.findRecruitplanByIds(recpUpdateId, fetch);
		// Only a null result is rejected here; an empty list still goes on to wfInit.
		if(recpList==null){
			resultMap.put("input", msgNoData);
			return resultMap;
		}
		String info=wfInit(operate,rec_Bean.getRecpComments(),rec_Bean.getCurrentEmpNo(),recpList.toArray(new Recruitplan[recpList.size()]));
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		
		return wfObjOperate(resultMap,recpList.toArray(new Recruitplan[recpList.size()]));
	}

	@Override
	public Map<String,Object> wfOpSingle(String operate,Object formBean,String recpUpdateId) {
		String msgIEError="浏览器参数异常，请刷新后重试！";
		Recruitplan recp,rec_Bean=(Recruitplan)formBean;
		Map<String,Object> resultMap=new HashMap<String,Object>();
		if(rec_Bean==null){
			resultMap.put("input", msgIEError);
			return resultMap;
		}
		// Form checks come first, so nothing is loaded for an invalid submission.
		String info=beforeInit(operate,rec_Bean);
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		
		recp=objInit(operate,rec_Bean,recpUpdateId);
		// objInit reports failure through the record's error message rather than by returning
		// null, hence the comparison with "SUCC".
		if(!"SUCC".equals(recp.getErrorMsg())){
			resultMap.put("input", recp.getErrorMsg());
			return resultMap;
		}
		IRecruitplanInterBo recpInterBo=(IRecruitplanInterBo)getBean("recruitplanInterBO");
		// This runs before afterInit, so it is called even when the creator check below then
		// fails.
		recpInterBo.initRecpInter(recp,rec_Bean.getRecpInterOrders());
		
		// The creator check needs the record built by objInit: the creator comes from the stored
		// request, while the current employee number was copied from the form.
		info=afterInit(operate,recp);
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		info=wfInit(operate,rec_Bean.getRecpComments(),rec_Bean.getCurrentEmpNo(),recp);
		if(!info.equals("SUCC")){
			resultMap.put("input", info);
			return resultMap;
		}
		
		return wfObjOperate(resultMap,recp);
	}
	
	@Override
	public Recruitplan objInit(String operate,Recruitplan rec_Bean,String recpUpdateId){
		String msgIdError="输入招聘申请参数有误，请刷新后重试！";
		String msgPositionError="您没有权限申请 {0} 职位为 {1} 的招聘需求！";
		
		Recruitplan recp=new Recruitplan();
		if(!operate.contains("create")){
			if(!StringUtils.isEmpty(recpUpdateId)){
				IRecruitplanBo recpBo=(IRecruitplanBo)getBean("recruitplanBO");
				String[] fetch={Recruitplan.PROP_RECP_DEPARTMENT_NO,Recruitplan.PROP_RECP_PB_NO,
						Recruitplan.PROP_RECP_WORK_LOCATION,Recruitplan.PROP_RECP_TYPE,Recruitplan.PROP_RECP_CREATE_BY,
						Recruitplan.PROP_RECP_CREATE_BY+'.'+Employee.PROP_EMP_DEPT_NO,Recruitplan.PROP_RECP_LAST_CHANGE_BY,
						Recruitplan.PROP_RECP_LAST_CHANGE_BY+'.'+Employee.PROP_EMP_DEPT_NO};
				recp=recpBo.loadRecruitplan(recpUpdateId,fetch);
			}
			// A missing id and an id with no stored record both give a fresh Recruitplan that
			// holds only the error message.
			if (StringUtils.isEmpty(recpUpdateId) || recp == null) {
				recp=new Recruitplan();
				recp.setErrorMsg(msgIdError);
				return recp;
			}
		}
		
		recp.setRecpPbNo(rec_Bean.getRecpPbNo());
		recp.setRecpDepartmentNo(rec_Bean.getRecpDepartmentNo());
		IEmpTypeBO empTypeBO = (IEmpTypeBO) getBean("emptypeBO");
		// Type and location are reloaded by the ids in the form, so only those ids are taken from
		// the submitted objects; both objects must be non-null.
		Emptype empType = empTypeBO.loadEmpTypById(rec_Bean.getRecpType().getId(),null);
		recp.setRecpType(empType);
		ILocationBO locBO = (ILocationBO) getBean("locationBO");
		Location loc = locBO.loadLocation(rec_Bean.getRecpWorkLocation().getId());
		recp.setRecpWorkLocation(loc);
		recp.setRecpNumberExpect(rec_Bean.getRecpNumberExpect());
		recp.setRecpStartDate(rec_Bean.getRecpStartDate());
		recp.setRecpEndDate(rec_Bean.getRecpEndDate());
		recp.setRecpExpectJoinTime(rec_Bean.getRecpExpectJoinTime());
		recp.setRecpUrlLink(rec_Bean.getRecpUrlLink());
		recp.setRecpLanguageSkill(rec_Bean.getRecpLanguageSkill());
		recp.setRecpDegree(rec_Bean.getRecpDegree());
		recp.setRecpAgeRange(rec_Bean.getRecpAgeRange());
		recp.setRecpSalaryRange(rec_Bean.getRecpSalaryRange());
		recp.setRecpSpeciality(rec_Bean.getRecpSpeciality());
		recp.setRecpWorkYears(rec_Bean.getRecpWorkYears());
		recp.setRecpJobDesc(rec_Bean.getRecpJobDesc());
		recp.setRecpComments(rec_Bean.getRecpComments());
		recp.setCurrentEmpNo(rec_Bean.getCurrentEmpNo());
		recp.setRecpName(rec_Bean.getRecpName());
		// Marks success for the check in wfOpSingle.
		recp.setErrorMsg("SUCC");
		return recp;
	}
	
	/**
	 * 加载招聘需求并初始化下拉列表
	 * @param operate
	 * @param recp
	 * @param recpId
	 */
	public Recruitplan initRecBean(String operate,Recruitplan recp,String recpId) {
		String msgIdError="输入招聘需求参数有误，请刷新后重试！";
		// On failure records the error and returns null; for a create the given recp is returned
		// as passed in.
		if(!operate.contains("create")){
			if (recpId != null) {
				IRecruitplanBo recpBo=(IRecruitplanBo)getBean("recruitplanBO");
				// Loads fewer associations than objInit, without the creator or the last changer.
				String[] fetch={Recruitplan.PROP_RECP_DEPARTMENT_NO,Recruitplan.PROP_RECP_PB_NO,
						Recruitplan.PROP_RECP_WORK_LOCATION,Recruitplan.PROP_RECP_TYPE};
				recp=recpBo.loadRecruitplan(recpId,fetch);
			}
			// The recp.getId() test also rejects a loaded record that has no id.
			if (recpId == null || recp == null || recp.getId() == null) {
				addErrorInfo(msgIdError);
				return null;
			}
		}
		locList = getDrillDown("Location", "1");
		empTypeList = getDrillDown("EmpType");
		return recp;
	}
}
