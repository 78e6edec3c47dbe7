/*
 * Handles the screens that manage assessment periods (Perfplanperiod): a filtered, paged list that
 * shows plan counts for each period, a name check, adding, editing, opening or closing, and batch
 * or single removal. Request values reach the public setters as pppId, planPeriod, status and
 * batchIds, and the action methods read them from those fields. Each action method returns one of
 * the result-name constants. The list reads its filters and paging from a SearchBox kept in the
 * session. The entry screens and the list first call initListPageSelect so the dropdown maps are
 * filled.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.ObjectUtil;
import com.hr.util.Pager;
import com.hr.util.SearchBox;
import com.hr.util.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class PerfPlanPeriodAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	private Pager page = new Pager();

	private Perfplanperiod planPeriod;
	
	private Perfplanperiod planPeriodSearch;
	
	private List<Perfplanperiod> perfplanperiodList;
	
	/**
	 * Dropdown maps filled by initListPageSelect from ComonBeans and exposed through getters; they
	 * stay null for action methods that do not call it.
	 */
	private Map<String ,String> pppTypeMap;
	private Map<String ,String> pppClassMap;
	
	private String pppId;
	
	private String[] batchIds;
	
	private static final String DISPLAY_LIST = "displayPlanPeriodList";
	private static final String INIT_ADD = "initAdd";
	private static final String ADD = "add";
	private static final String INIT_MODIFY = "initModify";
	private static final String MODIFY = "modify";
	private static final String REMOVE = "remove";
	private static final String PLAN_LIST = "planList";
	
	private static final Logger log = LoggerFactory.getLogger("PerfPlanPeriodAction");

	/**
	 * Bound from the request before modifyStatus runs; it is written to the period as is, and 0
	 * selects the "closed" message while any other value selects the "opened" message.
	 */
	private int status = 0;
	
	public String modifyStatus(){
		// Expects pppId to name an existing period; the loaded entity is kept in planPeriod and
		// its name is used in the message.
		planPeriod = (Perfplanperiod)this.getPerfPlanPeriodBO().getObjectById(pppId, Perfplanperiod.class);
		planPeriod.setPppSatus(status);
		this.getPerfPlanPeriodBO().updateObject(planPeriod);
		String msg;
		if(status == 0){
			msg = "关闭成功。";
		}else{
			msg = "开启成功。";
		}
		addActionMessage("考核周期"+planPeriod.getPppName()+msg);
		return PLAN_LIST;
	}
	
	public String displayPlanPeriodList(){
		initListPageSelect();
		
		Map<String, Object> queryMap = new HashMap<String, Object>();
		// Periods of type 2 are always left out here, just as in checkPlanPeriodName, so the list
		// and the name check cover the same set of rows.
		queryMap.put("pppType-ne", 2);
		SearchBox searchBox = getSearchBox();
		if(searchBox!=null){
			if(!StringUtils.isEmpty(searchBox.getParameter("planPeriodSearch.pppName"))){
				queryMap.put("pppName-like", searchBox.getParameter("planPeriodSearch.pppName"));
			}
			// Unlike the name, class, year-month and comment fields, type and status are tested
			// only for null, so an empty value still reaches getIntegerParameter.
			if(searchBox.getParameter("planPeriodSearch.pppType")!=null){
				queryMap.put("pppType-eq", searchBox.getIntegerParameter("planPeriodSearch.pppType"));
			}
			if(!StringUtils.isEmpty(searchBox.getParameter("planPeriodSearch.pppClass"))){
				queryMap.put("pppClass-eq", searchBox.getParameter("planPeriodSearch.pppClass"));
			}
			if(searchBox.getParameter("planPeriodSearch.pppSatus")!=null){
				queryMap.put("pppSatus-eq", searchBox.getIntegerParameter("planPeriodSearch.pppSatus"));
			}
			if(!StringUtils.isEmpty(searchBox.getParameter("planPeriodSearch.pppYearMonth"))){
				queryMap.put("pppYearMonth-eq", searchBox.getParameter("planPeriodSearch.pppYearMonth"));
			}
			if(!StringUtils.isEmpty(searchBox.getParameter("planPeriodSearch.pppComments"))){
				queryMap.put("pppComments-like", searchBox.getParameter("planPeriodSearch.pppComments"));
			}
			
			Date startDate = null;
			if(searchBox.getParameter("planPeriodSearch.pppStartDate")!=null){
				try {
					// Adding " 00:00:00" turns a yyyy-MM-dd day into the first second of that day,
					// so with pppStartDate-ge the chosen day is included. A bad value is logged,
					// no start filter is added, and the search still runs.
					startDate = DateUtils.parseDate(searchBox.getParameter("planPeriodSearch.pppStartDate")+" 00:00:00", new String[]{"yyyy-MM-dd HH:mm:ss"});
					queryMap.put("pppStartDate-ge", startDate);
				} catch (ParseException e) {
					log.error("开始时间解析错误", e);
				}
			}
			
			Date endDate = null;
			if(searchBox.getParameter("planPeriodSearch.pppEndDate")!=null){
				try {
					// Using 23:59:59 makes the pppEndDate-le bound cover the whole end day. For
					// example, a period that ends at noon on that day still matches.
					endDate = DateUtils.parseDate(searchBox.getParameter("planPeriodSearch.pppEndDate")+" 23:59:59", new String[]{"yyyy-MM-dd HH:mm:ss"});
					queryMap.put("pppEndDate-le", endDate);
				} catch (ParseException e) {
					log.error("结束时间解析错误", e);
				}
			}
			
			// The search form object is rebuilt from the session values so the page can show the
			// criteria again. The dates come from the parsed values, so a date that failed to
			// parse shows as null.
			if(planPeriodSearch == null){
				planPeriodSearch = new Perfplanperiod();
			}
			planPeriodSearch.setPppName(searchBox.getParameter("planPeriodSearch.pppName"));
			planPeriodSearch.setPppType(searchBox.getIntegerParameter("planPeriodSearch.pppType"));
			planPeriodSearch.setPppClass(searchBox.getParameter("planPeriodSearch.pppClass"));
			planPeriodSearch.setPppSatus(searchBox.getIntegerParameter("planPeriodSearch.pppSatus"));
			planPeriodSearch.setPppStartDate(startDate);
			planPeriodSearch.setPppEndDate(endDate);
			planPeriodSearch.setPppComments(searchBox.getParameter("planPeriodSearch.pppComments"));
			planPeriodSearch.setPppYearMonth(searchBox.getParameter("planPeriodSearch.pppYearMonth"));
			
			// Paging comes from the session search box only when one exists. Otherwise page keeps
			// whatever was bound or its defaults.
			page.setOrder(searchBox.getOrderStr());
			page.setCurrentPage(searchBox.getCurrentPage());
			page.setPageSize(searchBox.getPageSize());
		}
		
		List<String> orderList = new ArrayList<String>();
		// If no order is requested, the list is sorted by pppYearMonth, newest first.
		String order = "pppYearMonth-down";
		if (!StringUtils.isEmpty(page.getOrder())) {
			order = page.getOrder();
		}
		orderList.add(order);
		@SuppressWarnings("unchecked")
		List<Perfplanperiod> dbList = (List<Perfplanperiod>)this.getPerfPlanPeriodBO().getList(orderList, queryMap, null, Perfplanperiod.class, page);
		// With no matching periods the method returns early, and perfplanperiodList keeps its
		// earlier value, which is null unless a setter assigned it.
		if(dbList.isEmpty()){
			return DISPLAY_LIST;
		}
		
		// A single query loads every plan whose period is on this page, using the page's pppIds in
		// an "in" condition, instead of querying once per period.
		DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
		dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppp", 1);
		BaseCrit.addDC(dc, "ppp."+Perfplanperiod.PROP_PPP_ID, "in", ObjectUtil.convObjListToIds(dbList, "pppId"));
		IPerfplanBO planBO = (IPerfplanBO)this.getBean("perfplanBO");
		List<Perfplan> perfplanList = planBO.searchPerfplan(dc, null);
		
		// Groups the loaded plans by their period id. For example, plans for periods A, A and B
		// give A→[p1,p2] and B→[p3].
		Map<String, List<Perfplan>> ppNumMap = new HashMap<String, List<Perfplan>>();
		for(Perfplan pp : perfplanList){
			List<Perfplan> ppList = ppNumMap.get(pp.getPpPppId().getPppId());
			if(ppList == null){
				ppList = new ArrayList<Perfplan>();
				ppNumMap.put(pp.getPpPppId().getPppId(), ppList);
			}
			ppList.add(pp);
		}
		// The search result has been copied into ppNumMap, so the variable is now reused to hold
		// each period's group in the loop below.
		perfplanList.clear();
		this.perfplanperiodList = new ArrayList<Perfplanperiod>();
		// Periods keep the database order. Each one gets its total, finished and unfinished
		// counts, and periods without plans get zeros. For example, plans with statuses 3, 1 and 3
		// give total 3, finished 2 and unfinished 1.
		for(Perfplanperiod perfplanperiod : dbList){
			perfplanList = ppNumMap.get(perfplanperiod.getPppId());
			if(!CollectionUtils.isEmpty(perfplanList)){
				
				int[] num = this.getPppNumber(perfplanList);
				perfplanperiod.setPppTotalNumber(perfplanList.size());
				perfplanperiod.setPppFinishedNumber(num[0]);
				perfplanperiod.setPppUnfinishedNumber(num[1]);
			}else{
				perfplanperiod.setPppTotalNumber(0);
				perfplanperiod.setPppFinishedNumber(0);
				perfplanperiod.setPppUnfinishedNumber(0);
			}
			this.perfplanperiodList.add(perfplanperiod);
		}
		return DISPLAY_LIST;
	}
	
	/**
	 * Index 0 counts plans whose ppStatus is 3, and index 1 counts all other plans. The two
	 * entries therefore always add up to the list size.
	 */
	private int[] getPppNumber(List<Perfplan> perfplanList) {
		int[] num = new int[2];
		for(Perfplan perfplan : perfplanList){
			if(perfplan.getPpStatus() == 3){
				num[0] = ++num[0];
			}else{
				num[1] = ++num[1];
			}
		}
		return num;
	}

	/**
	 * Writes "true" when no other period outside type 2 has exactly this name, and "false"
	 * otherwise. When pppId is set, as when editing, that period is left out so it does not clash
	 * with its own name. planPeriod must be bound, because its name is read directly.
	 */
	public void checkPlanPeriodName() {
		Map<String, Object> queryMap = new HashMap<String, Object>();
		if (!StringUtils.isEmpty(pppId)) {
			queryMap.put("pppId-ne", pppId);
		}
		queryMap.put("pppType-ne", 2);
		queryMap.put("pppName-eq", planPeriod.getPppName());
		@SuppressWarnings("unchecked")
		List<Perfplanperiod> dataList = (List<Perfplanperiod>)this.getPerfPlanPeriodBO().getList(null, queryMap, null, Perfplanperiod.class);
		
		sendMsg(dataList.size() > 0 ? "false" : "true");
	}

	/**
	 * Only fills the dropdown maps. The empty form is then shown.
	 */
	public String initAddPlanPeriod(){
		initListPageSelect();
		return INIT_ADD;
	}

	public String addPlanPeriod(){
		
		// The bound planPeriod is saved as it was received. The name check is not called here.
		this.getPerfPlanPeriodBO().addObject(planPeriod);
		
		addActionMessage("考核周期"+planPeriod.getPppName()+"添加成功。");
		
		return ADD;
	}
	
	public String initModifyPlanPeriod(){
		initListPageSelect();
		// The dropdowns must be filled as well as the entity, because the edit form uses both.
		planPeriod = (Perfplanperiod)this.getPerfPlanPeriodBO().getObjectById(pppId, Perfplanperiod.class);
		return INIT_MODIFY;
	}
	
	public String modifyPlanPeriod(){
		
		this.getPerfPlanPeriodBO().updateObject(planPeriod);
		
		addActionMessage("考核周期"+planPeriod.getPppName()+"修改成功。");
		
		return MODIFY;
	}
	
	/**
	 * Empty ids and ids with no matching period are skipped without a message. Each period that is
	 * found is deleted only if deletePppObj allows it. The names are then joined with "、" into one
	 * success message and one error message. An empty or missing batchIds returns at once with no
	 * message.
	 */
	public String removePlanPeriod(){
		if (ArrayUtils.isEmpty(batchIds)) {
			return REMOVE;
		}
		List<String> errorName = new ArrayList<String>();
		List<String> successName = new ArrayList<String>();
		IPerfplanperiodBO periodBo = (IPerfplanperiodBO)SpringBeanFactory.getBean("perfplanperiodBO");
		for (int i = 0; i < batchIds.length; i++) {
			String id = batchIds[i];
			if (StringUtils.isEmpty(id)) {
				continue;
			}
			Perfplanperiod entity = (Perfplanperiod)periodBo.getObjectById(id, Perfplanperiod.class);
			if (entity == null) {
				continue;
			}
			String name = entity.getPppName();
			if (deletePppObj(entity)) {
				successName.add(name);
			} else {
				errorName.add(name);
			}
		}
		if (successName.size() > 0) {
			addActionMessage("考核周期(" + StringUtil.concatStr(successName, "、") + ")删除成功。");
		}
		if (errorName.size() > 0) {
			addActionError("有员工考核计划，考核周期(" + StringUtil.concatStr(errorName, "、") + ")删除不成功！");
		}
		
		return REMOVE;
	}
	
	public String removeSinglePlanPeriod(){
		// Wraps pppId in a one-element batch, replacing any bound batchIds, so single removal uses
		// the same checks and messages as batch removal.
		batchIds = new String[1];
		batchIds[0] = pppId;
		return this.removePlanPeriod();
	}
	
	private Boolean deletePppObj(Perfplanperiod ppp) {

		// A period that still has related plans is left in place, and false is returned. The
		// caller then lists it among the failed names.
		if (this.getPerfPlanPeriodBO().getRelatePpCount(ppp.getPppId()) > 0) {
			return false;
		}

		this.getPerfPlanPeriodBO().delete(ppp.getPppId());
		return true;
	}
	
	private IPerfplanperiodBO getPerfPlanPeriodBO(){
		return (IPerfplanperiodBO)this.getBean("perfplanperiodBO");
	}

	@SuppressWarnings("unused")
	private IPerfplanBO getPerfplanBO() {
		return (IPerfplanBO)this.getBean("perfplanBO");
	}
	
	private SearchBox getSearchBox() {
		// Two session lookups: "currAction" holds the name of the attribute that stores the
		// SearchBox. If either is missing the result is null, and the list then uses only its
		// defaults.
		return (SearchBox) getSession().getAttribute((String)getSession().getAttribute("currAction"));
	}
	
	public void initListPageSelect(){
		// Both maps are loaded with the same boolean flag; one is keyed by "ppEmpChoose" and the
		// other by the period-class property name.
		pppTypeMap = ComonBeans.getValuesToMap("ppEmpChoose", new boolean[]{false});
		pppClassMap = ComonBeans.getValuesToMap(Perfplanperiod.PROP_PPP_CLASS, new boolean[]{false});
	}

	public List<Perfplanperiod> getPerfplanperiodList() {
		return perfplanperiodList;
	}

	public void setPerfplanperiodList(List<Perfplanperiod> perfplanperiodList) {
		this.perfplanperiodList = perfplanperiodList;
	}

	public Pager getPage() {
		return page;
	}

	public void setPage(Pager page) {
		this.page = page;
	}

	public Perfplanperiod getPlanPeriod() {
		return planPeriod;
	}

	public void setPlanPeriod(Perfplanperiod planPeriod) {
		this.planPeriod = planPeriod;
	}

	public Perfplanperiod getPlanPeriodSearch() {
		return planPeriodSearch;
	}

	public void setPlanPeriodSearch(Perfplanperiod planPeriodSearch) {
		this.planPeriodSearch = planPeriodSearch;
	}

	public Map<String, String> getPppTypeMap() {
		return pppTypeMap;
	}

	public void setPppTypeMap(Map<String, String> pppTypeMap) {
		this.pppTypeMap = pppTypeMap;
	}

	public Map<String, String> getPppClassMap() {
		return pppClassMap;
	}

	public void setPppClassMap(Map<String, String> pppClassMap) {
		this.pppClassMap = pppClassMap;
	}

	public String getPppId() {
		return pppId;
	}

	public void setPppId(String pppId) {
		this.pppId = pppId;
	}

	public String[] getBatchIds() {
		return batchIds;
	}

	public void setBatchIds(String[] batchIds) {
		this.batchIds = batchIds;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
}
