/*
 * Lists an employee's training plans with paging and filters, and deletes single plans through a
 * separate remote call. execute picks the target employee, checks the viewer's authority, fills
 * the course and instructor filter lists, then hands a trainee criterion, the search bean and the
 * pager to the plan BO. delete returns a result string rather than a view: SUC on success,
 * otherwise one of the error texts.
 */
package com.hr.training.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.wf.trainrequest.TrWfApproverAction;
import com.hr.profile.domain.Employee;
import com.hr.training.action.bean.TrainingSearchBean;
import com.hr.training.bo.ITrInstructorBO;
import com.hr.training.bo.ITrcourseBO;
import com.hr.training.bo.ITremployeeplanBO;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.Pager;

import java.util.List;

import javax.servlet.http.HttpSession;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

@SuppressWarnings("unchecked")
public class MyTrainingList extends TrWfApproverAction{
	/**
	 * 我的培训列表
	 */
	private static final long serialVersionUID = 1L;
	private static final String NOAUTH = "您无权执行此操作！";
	private static final String FAIL = "操作失败！";
	private static final String SUC = "suc";
	
	/**
	 * Created eagerly so execute can page even when no pager is submitted.
	 */
	private Pager page = new Pager();
	private String trainEmpNo;//被培训员工工号
	private List courseList;
	private List insList;
	private TrainingSearchBean tr_Bean;

	public String delete(String trId,HttpSession session){
		/*
		 * 只有OWN、SUB、ALL权限才可以删除
		 */
		String auth = DWRUtil.checkAuth("myTrainingList", "execute");
		// Any other level is refused here, including HR, even though HR may view other employees'
		// plans in execute.
		if(!"OWN".equals(auth)&&!"SUB".equals(auth)&&!"ALL".equals(auth))
			return NOAUTH;
		
		ITremployeeplanBO tr_BO = (ITremployeeplanBO)getBean("tremployeeplanBO");
		// 只能删除状态为21的培训计划
		Tremployeeplan tr = tr_BO.loadById(trId, new String[]{Tremployeeplan.PROP_TRP_CREATE_BY,Tremployeeplan.PROP_TRP_TRAINEE_NO});
		if(tr==null || tr.getTrpStatus()!=21)
			return NOAUTH;
		// OWN权限只能删除自己创建或自己参加的培训计划
		if("OWN".equals(auth) && !isOwnPlan(tr))
			return NOAUTH;
		// SUB权限还可删除管辖部门员工的培训计划
		if("SUB".equals(auth) && !isOwnPlan(tr)
				&& (tr.getTrpTraineeNo()==null || !checkAuth(tr.getTrpTraineeNo().getId())))
			return NOAUTH;
		// FAIL is returned only when every permission check passed but the BO reports the delete
		// did not happen.
		if(tr_BO.delete(trId))
			return SUC;
		return FAIL;
	}
	
	public String execute(){
		if(tr_Bean == null) tr_Bean = new TrainingSearchBean();
		ITremployeeplanBO tremployeeplanBO = (ITremployeeplanBO)getBean("tremployeeplanBO");
		//如果状态选则是全部记录，查询的时候把状态值改为空
		if(tr_Bean.getStatu()!=null && tr_Bean.getStatu()==0) tr_Bean.setStatu(null);
		
		initDrillDownList();
		//查询员工的培训计划，未指定员工时查询自己的
		DetachedCriteria dc = DetachedCriteria.forClass(Tremployeeplan.class);
		// An empty employee number falls back to the current employee, so viewing one's own plans
		// never needs ALL, HR or SUB.
		if(StringUtils.isEmpty(trainEmpNo))
			trainEmpNo = this.getCurrentEmpNo();
		// 他人的培训计划只有ALL、HR权限或管辖部门的SUB权限才可查看
		else if(!trainEmpNo.equals(this.getCurrentEmpNo()) && !"ALL".equals(authorityCondition) && !"HR".equals(authorityCondition)
				&& !("SUB".equals(authorityCondition) && checkAuth(trainEmpNo)))
			return "noauth";
		// Filters through the trainee association's id, so only plans whose trainee matches
		// trainEmpNo are matched.
		dc.add(Restrictions.eq(Tremployeeplan.PROP_TRP_TRAINEE_NO+"."+Employee.PROP_ID,trainEmpNo));
		tremployeeplanBO.searchEmpPlan(dc, tr_Bean, page);
		
		if(!StringUtils.isEmpty(infoMeg)) addSuccessInfo(infoMeg);
		if(!StringUtils.isEmpty(errorMsg)) addErrorInfo(errorMsg);
		return "success";
	}

	/**
	 * Returns false when there is no current employee number, so OWN and SUB callers are refused
	 * unless the SUB trainee check passes.
	 */
	private boolean isOwnPlan(Tremployeeplan tr){
		String empNo = this.getCurrentEmpNo();
		if(empNo == null) return false;
		Employee creator = tr.getTrpCreateBy();
		Employee trainee = tr.getTrpTraineeNo();
		return (creator != null && empNo.equals(creator.getId()))
			|| (trainee != null && empNo.equals(trainee.getId()));
	}

	/**
	 * Runs before the authority check in execute, so the filter lists are filled even when it
	 * returns noauth.
	 */
	private void initDrillDownList(){
		ITrcourseBO courseBo = (ITrcourseBO)BaseAction.getBean("trcourseBO");
		courseList = courseBo.loadAllOpenCourse();
		ITrInstructorBO insBo = (ITrInstructorBO)BaseAction.getBean("trInstructorBO");
		insList = insBo.loadAll();
	}
	
	public Pager getPage() {
		return page;
	}
	public void setPage(Pager page) {
		this.page = page;
	}
	public List getCourseList() {
		return courseList;
	}
	public void setCourseList(List courseList) {
		this.courseList = courseList;
	}
	public List getInsList() {
		return insList;
	}
	public void setInsList(List insList) {
		this.insList = insList;
	}
	public TrainingSearchBean getTr_Bean() {
		return tr_Bean;
	}
	public void setTr_Bean(TrainingSearchBean trBean) {
		tr_Bean = trBean;
	}
	public String getTrainEmpNo() {
		return trainEmpNo;
	}
	public void setTrainEmpNo(String trainEmpNo) {
		this.trainEmpNo = trainEmpNo;
	}
}
