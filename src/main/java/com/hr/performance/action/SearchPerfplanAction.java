/*
 * Lists performance plans for a search page, and can change the status of plans or delete them
 * before listing. execute fills the schema and period drop-down lists, applies the update or
 * delete named by page.getOperate() to the ';'-separated ids in ppId, then clears the operation.
 * It then builds a Hibernate DetachedCriteria from searchBean and runs it through the plan BO with
 * the pager. changePerfplanStatus and checkPerfplanStatus take plain arguments and return a
 * message or a flag rather than setting fields. showEmpReviews loads the employee reviews and the
 * plan for ppId and turns their comments into HTML for display.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Department;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;

/**
 * <br>类或接口名称：考核计划综合查询页面
 *
 */
public class SearchPerfplanAction extends BaseAction {	
	private static final long serialVersionUID = 1L;
	/**分页信息*/
	private Pager page = new Pager();
	/**返回的结果*/
	private List<Perfplan> result;
	/**一定要生成setter/getter方法，否则值无法带入进来,查询条件*/
	private PerfplanSearchBean searchBean;
	/**考核方案集合*/
	private List<Perfschema> perfschemaList;
	/**考核周期集合*/
	private List<Perfplanperiod> perfplanperiodList;
	/**考核计划的自动编号*/
	private String ppId;
	/**考核计划状态*/
	private Integer ppStatus;
	private String viewAll;
	private List<Perfplanemp> empReviews;
	private Perfplan planReviews;
	/**
	 * 考核计划综合查询
	 */
	public String execute() {
		// addCriteria reads searchBean without a null check, so a first visit with no submitted
		// conditions needs this empty bean to avoid a NullPointerException.
		if (searchBean == null){
	    	searchBean = new PerfplanSearchBean();
	    }
		// The lists are loaded before any branch runs, so the page has its selectors even after an
		// error message.
		getDrillDownList();
		IPerfplanBO perfplanBO = (IPerfplanBO) getBean("perfplanBO");
		if ("update".equals(page.getOperate())) {
			if(ppId == null){
				addActionError("参数错误，请刷新后重试！");
			} else {
				// ppId may carry several ids joined by ';', so "a;b" becomes {"a","b"} and both
				// plans get ppStatus.
				perfplanBO.updateStatus(ppStatus, ppId.split(";"));
				addActionMessage("修改成功。");
			}
		} else if ("delete".equals(page.getOperate())) {
			if(ppId == null){
				addActionError("参数错误，请刷新后重试！");
			} else {
				perfplanBO.deletePerfplan(ppId.split(";"));
				addActionMessage("删除成功。");
			}
		}
		// The search below runs after the change, so the listed rows already reflect the update or
		// deletion.
		page.setOperate(null);//置空操作，以防再次操作
		
		//构造查询，并新增条件限制等
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		addCriteria(dc);
		IPerfplanBO planBO = (IPerfplanBO) getBean("perfplanBO");
		// The pager is passed so the BO can apply the page settings to the query.
		result = planBO.searchPerfplan(dc, page);
		return SUCCESS;
	}
	
	/**
	 * Fills perfschemaList and perfplanperiodList, which the search form reads through their
	 * getters.
	 */
	private void getDrillDownList(){
		//考核方案
		IPerfschemaBO perfschemaBO = (IPerfschemaBO) getBean("perfschemaBO");
		//获取可用的考核方案
		perfschemaList = perfschemaBO.searchCanUserdPerfschema(0, 1);
		//考核周期
		IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO) getBean("perfplanperiodBO");
		perfplanperiodList = perfplanperiodBO.searchAllPpp(0, 1);
	}
	/**
	 * 更改考核计划状态
	 */
	public String changePerfplanStatus(String myStatus,String myPpid){
		// On empty input this returns a message instead of SUCCESS, so callers must check the
		// returned string; a non-numeric myStatus makes Integer.parseInt throw
		// NumberFormatException.
		if(StringUtils.isEmpty(myStatus) || StringUtils.isEmpty(myPpid)){
			return "参数错误,请刷新后重试！";
		}
		IPerfplanBO perfplanBO = (IPerfplanBO) getBean("perfplanBO");
		perfplanBO.updateStatus(Integer.parseInt(myStatus), myPpid);
		// The log text uses the display label found for myStatus in the "ppStatus" parameter set,
		// not the raw number.
		String comment = StringUtil.message(" 修改考核状态为--》{0}的",ComonBeans.getParameterValue("ppStatus", myStatus));
		ISysLogBO logBO=(ISysLogBO)SpringBeanFactory.getBean("logBO");
		// getCurrentEmp() must return an employee here, because its id is recorded as the actor of
		// the status change.
		logBO.addToSyslog("perfplan",getCurrentEmp().getId(),null,myPpid,0,"修改状态",comment);
		return SUCCESS;
	}
	/**
	 * 检查考核计划的所有评分项，ppsAllowPpe均为0时返回true
	 */
	public Boolean checkPerfplanStatus(String ppid){
		//通过考核计划ID查询所有评分项
		IPerfplanscoreBO myScoreBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
		List<Perfplanscore> myScoreList = myScoreBo.loadAllByPlanId(ppid);
		// The flag starts true, so a plan with no score items also returns true.
		Boolean myFlag = true;
		for(Perfplanscore p:myScoreList){
			// The loop stops at the first item whose value is nonzero, so one such item is enough
			// to return false.
			if(p.getPpsAllowPpe().intValue() != 0){
				myFlag = false;
				break;
			}
		}
		return myFlag;
	}
	
	/**查询条件：考核计划编号/参考考核方案/人员编码/被考核人/考核人/部门编码/所属部门/考核周期/是否自选考核方案/考核状态*/
	private void addCriteria(DetachedCriteria dc){
		//关联表,左连接
		dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", 1);
		// This nested alias goes from the plan's employee to that employee's department, so
		// conditions can reach the department.
		dc.createAlias(Perfplan.PROP_PP_EMP_ID+"."+Employee.PROP_EMP_DEPT_NO, "empDeptNo", 1);
		dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "dept", 1);
		dc.createAlias(Perfplan.PROP_PP_PS_ID, "ps", 1);
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppp", 1);		
		
		//多级下属的限制
		if("SUB".equals(authorityCondition)){
			// When the authority condition is "SUB", results are limited through the current
			// user's positions.
			addSubDC(dc, Perfplan.PROP_PP_EMP_ID, 5, getCurrentPosArray());
		}
		
		//带上是否自选方案的默认条件
		if (searchBean.getPpEmpChoose() == null)
			BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "in", new Integer[]{0, 1});
		//带上状态的默认值
		if (searchBean.getPpStatus() == null)
			BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "in", new Integer[]{0, 1, 2, 3});
		
		//设置人员、部门等查询条件
		BaseCrit.addEmpDC(dc, Perfplan.PROP_PP_EMP_ID, searchBean.getEmp());
		//部门是或关系，所以需要特殊拼接dc
		BaseCrit.addDeptDC(dc, Perfplan.PROP_PP_DEPT_ID, Perfplan.PROP_PP_PB_ID, 1, new Department(searchBean.getDeptNo()));
		// Emp-choose and status use the "in" defaults above only when searchBean leaves them null;
		// a chosen value is applied by the eq conditions in this group.
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PPP_ID+"."+Perfplanperiod.PROP_PPP_ID, "eq", new String[]{searchBean.getPppId()});
		
		BaseCrit.addDC(dc, Perfplan.PROP_PP_NO, "eq", new Integer[]{searchBean.getPpNo()});
		BaseCrit.addDC(dc, Perfplan.PROP_PP_PS_ID+"."+Perfschema.PROP_PS_ID, "eq", new String[]{searchBean.getPsId()});
		BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "eq", new Integer[]{searchBean.getPpEmpChoose()});
		BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "eq", new Integer[]{searchBean.getPpStatus()});
	}
	
	public String showEmpReviews(){
		IPerfplanempBO empBo = (IPerfplanempBO) getBean("perfplanempBO");
		// ppId must name one plan here, because loadPerfplanById below uses the same value.
		empReviews = empBo.searchPerfplanByPpId(ppId);
		for(Perfplanemp planemp:empReviews){
			String comments = planemp.getPpeComments();
			if(StringUtils.isEmpty(comments)){
				continue;
			}else{
				// Escaping happens before the newline replacement; in the other order the added
				// <br> would become &lt;br&gt;. For example, "a<b\nc" becomes "a&lt;b<br>c".
				comments = escapeHtml(comments).replace("\n", "<br>");
				planemp.setPpeComments(comments);
			}
		}
		
		IPerfplanBO ppBo = (IPerfplanBO) getBean("perfplanBO");
		// The plan comment gets the same escape-then-break treatment as the employee comments.
		planReviews = ppBo.loadPerfplanById(ppId);
		String comments = planReviews.getPpComments();		
			if(StringUtils.isEmpty(comments)){				
			}else{
				comments = escapeHtml(comments).replace("\n", "<br>");
				planReviews.setPpComments(comments);
			}
		return SUCCESS;
	}

	/**
	 * Each character is mapped on its own, so the order of the cases does not matter. For example,
	 * "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". All other characters, including newlines,
	 * pass through unchanged.
	 */
	private static String escapeHtml(String text) {
		// The initial capacity equals the input length, and the builder grows when an entity
		// replacement makes the output longer.
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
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

	public String getViewAll() {
		return viewAll;
	}

	public void setViewAll(String viewAll) {
		this.viewAll = viewAll;
	}

	public PerfplanSearchBean getSearchBean() {
		return searchBean;
	}

	public void setSearchBean(PerfplanSearchBean searchBean) {
		this.searchBean = searchBean;
	}

	public List<Perfplanemp> getEmpReviews() {
		return empReviews;
	}

	public void setEmpReviews(List<Perfplanemp> empReviews) {
		this.empReviews = empReviews;
	}

	public Perfplan getPlanReviews() {
		return planReviews;
	}

	public void setPlanReviews(Perfplan planReviews) {
		this.planReviews = planReviews;
	}
}
