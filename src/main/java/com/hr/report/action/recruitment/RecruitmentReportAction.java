/*
 * Builds recruitment report tables and chart data for a web action. One report compares, per
 * department, each plan's expected headcount with the number of its appliers at status 16. Another
 * counts appliers per department, channel or plan in three columns: all appliers, status-11
 * appliers whose latest contact has rate 0, and status-16 appliers. Each public entry point first
 * calls initParams to load the location and employee-type lists and to URL-decode the search
 * names. It then fills the inherited headList and pushes counts into inherited table maps through
 * checkIn or summaryData helpers before generating chart output.
 */
package com.hr.report.action.recruitment;

import com.hr.base.BaseReportAction;
import com.hr.base.FirstColumnBean;
import com.hr.compensation.bo.ICompaplanBo;
import com.hr.configuration.bo.IEmpTypeBO;
import com.hr.configuration.domain.Department;
import com.hr.configuration.domain.Emptype;
import com.hr.configuration.domain.Location;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitchannelBo;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.report.action.recruitment.support.RecruitmentReportBean;
import com.hr.spring.SpringBeanFactory;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class RecruitmentReportAction extends BaseReportAction {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are replaced on every initParams call and are exposed through getters to the
	 * view.
	 */
	List<Location> locList = new ArrayList<Location>();
	List<Emptype> emptypeList = new ArrayList<Emptype>();

	/**
	 * Holds the request filters; initParams rewrites its name fields in place with their decoded
	 * values.
	 */
	private RecruitmentReportBean searchBean = new RecruitmentReportBean();

	/**
	 * The report title strings are copied into FLASH_CHART_TITLE just before chart generation.
	 */
	private String APPLIER_BY_PLAN_ANALYZE = "应聘者分析-招聘需求";
	private String APPLIER_BY_CHANNEL_ANALYZE = "应聘者分析-按渠道";
	/**
	 * channelList, applierList and planList are filled by the analysis branch of the current call
	 * and then read by the matching assembly method.
	 */
	private List<Recruitchannel> channelList;
	private List<Recruitapplier> applierList;
	private List<Recruitplan> planList;


	/*---------职位空缺分析 开始-----------*/
	private String EMPTY_JOB_ANALYZE = "职位空缺分析";
	private String APPLIER_BY_DEPT_ANALYZE = "应聘者分析-按部门";

	/**
	 * Used both as headList entries and as the type keys passed to checkInData for the vacancy
	 * report.
	 */
	private String COLUMN_TYPE_1 = "计划招聘者数";
	private String COLUMN_TYPE_2 = "实际招聘者数";
	private String COLUMN_TYPE_3 = "差额（计划-实际）";

	/**
	 * Column keys shared by the department, channel and plan applier reports; they index headList,
	 * typeTotalMap and the tableDataMap cell keys.
	 */
	private String COLUM_TYPE_4 = "所有应聘";
	private String COLUM_TYPE_5 = "通过面试";
	private String COLUM_TYPE_6 = "录用人数";

	/**
	 * Only loads the option lists and marks the selected report, so the page can open with no data
	 * computed.
	 */
	public String emptyJobAnalyzeInit() {
		initParams();
		searchBean.setSelectId("emptyJobAnalyze");
		return "success";
	}

	/**
	 * initParams must run first so that the decoded department name is in searchBean before
	 * assemblyRecord searches plans.
	 */
	public String emptyJobAnalyze() {
		initParams();
		assemblyRecord();
		return "success";
	}

	
	/**
	 * 组装 记录
	 */
	private void assemblyRecord() {
		super.initSearchParamDept(searchBean);
		initHeadListByEmptyJob();
		IRecruitplanBo recruitplanBo = (IRecruitplanBo) this.getBean("recruitplanBO");
		planList = recruitplanBo.searchPlanByBean(searchBean);
		// Keyed by plan id and preseeded with 0 for every plan found, so countedPlan accepts only
		// appliers whose current plan is in this result set.
		Map<String, Integer> actualMap = new HashMap<String, Integer>();
		
		if(null!=planList){
			String[] planIds = new String[planList.size()];
			int index=0;
			for(Recruitplan recruitPlan : planList){
				planIds[index++] = recruitPlan.getId();
				actualMap.put(recruitPlan.getId(), 0);
			}
			if(planIds.length>0){
				IRecruitappplanBo appplanBo = (IRecruitappplanBo) this.getBean("appplanBo");
				// Loads appliers for all found plans at once; channel and the third filter are
				// left null here.
				List<Recruitapplier> hiredList = appplanBo.loadByPlanIds(planIds, null, null);
				if(hiredList!=null){
					for(Recruitapplier applier : hiredList){
						String planId = countedPlan(applier, actualMap);
						// Only status 16 adds to the actual count, e.g. a plan P1 with three
						// appliers, two at status 16, ends with actualMap P1 = 2.
						if(planId!=null && applier.getRecaStatus()==16){
							actualMap.put(planId, actualMap.get(planId)+1);
						}
					}
				}
			}
			//预期录用人数统计
			for(Recruitplan recruitPlan : planList){
				// A plan with no expected number counts as 0, so the difference column stays
				// numeric.
				Integer expectNumber = recruitPlan.getRecpNumberExpect();
				if(expectNumber==null){
					expectNumber=0;
				}
				checkInData(COLUMN_TYPE_1, recruitPlan.getRecpDepartmentNo(), new Double(expectNumber));
				
				//实际录用人数
				Integer actualNumber = actualMap.get(recruitPlan.getId());
				if(actualNumber==null){
					actualNumber=0;
				}
				checkInData(COLUMN_TYPE_2, recruitPlan.getRecpDepartmentNo(), new Double(actualNumber));
				// Difference is expected minus actual, e.g. expected 5 and actual 2 gives 3; it
				// goes negative when more appliers reach status 16 than planned.
				checkInData(COLUMN_TYPE_3, recruitPlan.getRecpDepartmentNo(), new Double(expectNumber) - new Double(actualNumber));
			}
		}
	
		// The title must be set before generateFlashChart, which reads it; "#0" is the number
		// format passed to the chart.
		FLASH_CHART_TITLE = EMPTY_JOB_ANALYZE;
		generateFlashChart("#0");
	}


	/**
	 * Appends to the inherited headList without clearing it, then rebuilds newHeadList as the
	 * first-column label followed by the three count columns.
	 */
	private void initHeadListByEmptyJob() {
		headList.add(COLUMN_TYPE_1);
		headList.add(COLUMN_TYPE_2);
		headList.add(COLUMN_TYPE_3);
		newHeadList = new ArrayList<>();
		newHeadList.add("部门(下级)");
		newHeadList.addAll(headList);
	}
	
	/*---------职位空缺分析 结束-----------*/

	/**
	 * 应聘者分析
	 */
	public String applierAnalyze() {
		initParams();
		// With no grouping chosen nothing is computed and only the option lists from initParams
		// are available.
		if (StringUtils.isEmpty(searchBean.getEmpOrDept())) {

		} else {
			// Matching is case-insensitive, and any value other than dept or channel falls through
			// to the per-plan report.
			if ("dept".equalsIgnoreCase(searchBean.getEmpOrDept())) {
				applierByDeptAnalyze();
			} else if ("channel".equalsIgnoreCase(searchBean.getEmpOrDept()))
				applierByChannelAnalyze();
			else {
				applierByPlanAnalyze();
			}
		}
		return "success";
	}

	/*---------按部门应聘者分析 开始-----------*/
	private void applierByDeptAnalyze() {
		headList.add(COLUM_TYPE_4);
		headList.add(COLUM_TYPE_5);
		headList.add(COLUM_TYPE_6);
		IRecruitplanBo recruitplanBo = (IRecruitplanBo) this.getBean("recruitplanBO");
		planList = recruitplanBo.searchPlanByBean(searchBean);
		// Department ids arrive comma-separated and are stored in the inherited empOrDeptIds
		// before initParamDeptOld runs.
		empOrDeptIds = searchBean.getDepartmentId().split(",");
		initParamDeptOld();
		this.assemblyRecordForApplier();

	}

	private void assemblyRecordForApplier() {
		// planIds stays null when no plans match, in which case no appliers are loaded and every
		// count map stays empty.
		String[] planIds = null;
		if (planList != null && planList.size() > 0) {
			planIds = new String[planList.size()];
			int index=0;
			for (Recruitplan rectPlan : planList) {
				planIds[index++] = rectPlan.getId();
			}
		}
		IRecruitappplanBo appplanBo = (IRecruitappplanBo) this.getBean("appplanBo");
		List<Recruitapplier> allApplierList = new ArrayList<Recruitapplier>();
		Map<String, Integer> applierAllMap = new HashMap<String, Integer>();
		Map<String, Integer> applierInterviewMap = new HashMap<String, Integer>();
		Map<String, Integer> applierPassMap = new HashMap<String, Integer>();

		if (planIds != null) {
			allApplierList = appplanBo.loadByPlanIds(planIds, null, null);
			for (String planId : planIds) {
				applierAllMap.put(planId, 0);
				applierPassMap.put(planId, 0);
				applierInterviewMap.put(planId, 0);
			}
		}

		List<String> applierInterviewList = new ArrayList<String>();
		// 面试中的应聘者 -> 他计入的计划（或渠道）加“_”和他的id
		Map<String, String> interviewKeyMap = new HashMap<String, String>();
		// Each applier is counted once in the all column, then sorted by status into the status-16
		// column or the list of status-11 appliers awaiting contact lookup.
		if (allApplierList != null && allApplierList.size() > 0) {
			for (Recruitapplier applier : allApplierList) {
				String planId = countedPlan(applier, applierAllMap);
				if (planId == null) {
					continue;
				}
				applierAllMap.put(planId, applierAllMap.get(planId) + 1);
				// A status-16 applier skips the interview step through continue, so it never
				// reaches the contact lookup.
				if (applier.getRecaStatus() == 16) {
					applierPassMap.put(planId, applierPassMap.get(planId) + 1);
					continue;
				}
				if (applier.getRecaStatus() == 11) {
					applierInterviewList.add(applier.getId());
					// Interview key is planId + "_" + applierId, e.g. "P1_A7"; the plan id is
					// later recovered as the text before the first "_".
					interviewKeyMap.put(applier.getId(), planId + "_" + applier.getId());
					continue;
				}
			}
		}
		String[] applierIds = new String[applierInterviewList.size()];
		for (int i = 0; i < applierInterviewList.size(); i++) {
			applierIds[i] = applierInterviewList.get(i);
		}

		IRecruitappcontactBo contactBo = (IRecruitappcontactBo) this.getBean("appcontactBo");
		// Called even when the id array is empty; the loop below only runs if a list comes back.
		List<Recruitappcontact> contactList = contactBo.loadAppcontactByIds(applierIds);
		Map<String, Recruitappcontact> contactMap = new HashMap<String, Recruitappcontact>();

		if (contactList != null) {
			for (Recruitappcontact contact : contactList) {
				// Each contact is traced back to its applier through getRecacReap().getReapReca()
				// to find that applier's interview key.
				String key = interviewKeyMap.get(contact.getRecacReap().getReapReca().getId());
				// Keeps the latest contact per key: the first one is stored, then compared with
				// itself (after is false), and a later contact replaces it only if its change time
				// is strictly later, e.g. 10:00 then 11:00 keeps 11:00.
				if (!contactMap.containsKey(key))
					contactMap.put(key, contact);
				if (contact.getRecacLastChangeTime().after(contactMap.get(key).getRecacLastChangeTime()))
					contactMap.put(key, contact);
			}
		}

		// 只统计面试通过的人数
		Iterator<String> iter = contactMap.keySet().iterator();
		String key = null;
		while (iter.hasNext()) {
			key = iter.next();
			// The interview column counts, per plan, the appliers whose latest contact has rate 0;
			// an applier with no contact adds nothing.
			String planId = key.split("_")[0];
			Recruitappcontact appContact = contactMap.get(key);

			if (appContact != null && appContact.getRecacRate() == 0) {
				if (!applierInterviewMap.containsKey(planId))
					applierInterviewMap.put(planId, 0);
				applierInterviewMap.put(planId, applierInterviewMap.get(planId) + 1);
			}
		}

		Recruitplan plan = null;
		Department dept = null;
		if (planList != null && planList.size() > 0) {
			for (int i = 0; i < planList.size(); i++) {
				plan = planList.get(i);
				dept = plan.getRecpDepartmentNo();

				// Each plan reports three values under its department, so several plans of one
				// department all feed that department's rows.
				checkInDeptOld(COLUM_TYPE_4, dept, new Double(applierAllMap.get(plan.getId())));
				checkInDeptOld(COLUM_TYPE_5, dept, new Double(applierInterviewMap.get(plan.getId())));
				checkInDeptOld(COLUM_TYPE_6, dept, new Double(applierPassMap.get(plan.getId())));
			}
		}
		FLASH_CHART_TITLE = APPLIER_BY_DEPT_ANALYZE;
		// The Old chart variant pairs with checkInDeptOld and initParamDeptOld used above.
		generateFlashChartOld("#0");
	}


	/*---------按部门应聘者分析 结束-----------*/

	/**
	 * 应聘者计入的招聘计划：他当前的计划（同按渠道统计按他当前的渠道）；已转到未统计的计划时为 null。
	 */
	private static String countedPlan(Recruitapplier applier, Map<String, Integer> applierAllMap) {
		// Returns null when the applier has no plan or its plan id was not preseeded in the map,
		// and callers then skip that applier.
		String planId = applier.getRecaPlan() == null ? null : applier.getRecaPlan().getId();
		return applierAllMap.containsKey(planId) ? planId : null;
	}


	/**
	 * Performs the same two list loads as the start of initParams.
	 */
	@SuppressWarnings("unused")
	private void initDrillDownList() {
		ICompaplanBo compaplanBo = (ICompaplanBo) this.getBean("compaplanBo");
		locList = compaplanBo.getObjects(Location.class, null);
		IEmpTypeBO emptypebo = (IEmpTypeBO) SpringBeanFactory.getBean("emptypeBO");
		emptypeList = emptypebo.findEnabledEmpType();
	}

	/**
	 * Loads the location and enabled employee-type lists, then URL-decodes the two search names as
	 * UTF-8.
	 */
	private void initParams() {
		ICompaplanBo compaplanBo = (ICompaplanBo) this.getBean("compaplanBo");
		locList = compaplanBo.getObjects(Location.class, null);
		
		IEmpTypeBO emptypebo = (IEmpTypeBO) SpringBeanFactory.getBean("emptypeBO");
		emptypeList = emptypebo.findEnabledEmpType();
		try {
			if(StringUtils.isNotEmpty(searchBean.getDeptName()))
				searchBean.setDeptName(URLDecoder.decode(searchBean.getDeptName(), "UTF-8"));
			if(StringUtils.isNotEmpty(searchBean.getChannelOrPlanNames()))
				searchBean.setChannelOrPlanNames(URLDecoder.decode(searchBean.getChannelOrPlanNames(), "UTF-8"));
		} catch (Exception e) {
			searchBean.setDeptName(null);
			searchBean.setChannelOrPlanNames(null);
		} 
	}

	/*---------应聘者按渠道分析开始-----------*/
	private void applierByChannelAnalyze() {
		headList.add(COLUM_TYPE_4);
		headList.add(COLUM_TYPE_5);
		headList.add(COLUM_TYPE_6);
		newHeadList.add("招聘渠道");
		newHeadList.addAll(headList);
		IRecruitchannelBo recruitchannelBo = (IRecruitchannelBo) this.getBean("channelBo");

		/**
		 * 查询渠道
		 */
		if (StringUtils.isNotEmpty(searchBean.getChannelId())) {
			Recruitchannel channel = recruitchannelBo.loadChannelById(searchBean.getChannelId());
			channelList = new ArrayList<Recruitchannel>();
			channelList.add(channel);
		} else {
			channelList = recruitchannelBo.loadAllChannel();
		}
		String[] planIds = null;
		// Plan ids arrive separated by ";" here, unlike the comma-separated department ids; with
		// none given, planIds is null.
		if (StringUtils.isNotEmpty(searchBean.getChannelOrPlanIds())) {
			planIds = searchBean.getChannelOrPlanIds().split(";");
		}
		IRecruitappplanBo appplanBo = (IRecruitappplanBo) this.getBean("appplanBo");
		// Appliers are filtered by the chosen channel id as well as the plan ids.
		applierList = appplanBo.loadByPlanIds(planIds, searchBean.getChannelId(), null);

		FLASH_CHART_TITLE = APPLIER_BY_CHANNEL_ANALYZE;

		// Any decoding failure, including a null name, is swallowed and leaves the stored name
		// unchanged.
		try {
			searchBean.setChannelOrPlanNames(URLDecoder.decode(searchBean.getChannelOrPlanNames(), "UTF-8"));
		} catch (Exception e) {
		}
		assemblyRecordForApplierByChannel();

	}
	/*---------应聘者按渠道分析结束-----------*/

	/*---------应聘者按招聘计划分析开始-----------*/
	private void applierByPlanAnalyze() {
		headList.add(COLUM_TYPE_4);
		headList.add(COLUM_TYPE_5);
		headList.add(COLUM_TYPE_6);
		// Rows are plans, so the first header is the plan column label followed by the three count
		// columns.
		newHeadList.add("招聘需求");
		newHeadList.addAll(headList);
		IRecruitplanBo recruitplanBo = (IRecruitplanBo) this.getBean("recruitplanBO");
		planList = recruitplanBo.searchPlanByBean(searchBean);
		FLASH_CHART_TITLE = APPLIER_BY_PLAN_ANALYZE;
		// The records are assembled before the names are decoded, so the decoding below does not
		// affect the counts.
		assemblyRecordForApplierByPlan();
		try {
			searchBean.setChannelOrPlanNames(URLDecoder.decode(searchBean.getChannelOrPlanNames(), "UTF-8"));
		} catch (Exception e) {
		}
	}
	
	/**
	 * Resets the inherited total, cell and row-label collections and prefills every cell with 0.0
	 * so that plans without appliers still show zeros.
	 */
	private void assemblyRecordForApplierByPlan() {
		typeTotalMap = new HashMap<String, Double>();
		tableDataMap = new HashMap<String, Double>();
		firstColumnBeanList = new ArrayList<FirstColumnBean>();
		for (String type : headList) {
			typeTotalMap.put(type, new Double(0));
		}
		FirstColumnBean firstColumnBean = null;
		// planList must not be null here, because the loop dereferences it directly. A plan
		// without department or post gets an empty name in its label.
		for (Recruitplan rp : planList) {
			String id = rp.getId();
			// Row label is plan number, department name and post name joined by "-", e.g.
			// "R001-Sales-Clerk"; a cell key is plan id + label + "_" + column.
			String temp = rp.getRecpNo() + "-" + (rp.getRecpDepartmentNo() == null ? "" : rp.getRecpDepartmentNo().getDepartmentName())
					+ "-" + (rp.getRecpPbNo() == null ? "" : rp.getRecpPbNo().getPbName());
			firstColumnBean = new FirstColumnBean(id, temp);
			for (int i = 0; i < headList.size(); i++) {
				tableDataMap.put(id + temp + "_" + headList.get(i), 0.0);
			}
			firstColumnBeanList.add(firstColumnBean);
		}

		// An empty planList yields an empty id array, which is still passed to loadByPlanIds.
		String[] planIds = new String[planList.size()];
		int index=0;
		for (Recruitplan rectPlan : planList) {
			planIds[index++] = rectPlan.getId();
		}
		IRecruitappplanBo appplanBo = (IRecruitappplanBo) this.getBean("appplanBo");

		List<Recruitapplier> allApplierList = appplanBo.loadByPlanIds(planIds, null, null);
		Map<String, Integer> applierAllMap = new HashMap<String, Integer>();
		Map<String, Integer> applierPassMap = new HashMap<String, Integer>();
		Map<String, Integer> applierInterviewMap = new HashMap<String, Integer>();

		for (String planId : planIds) {
			applierAllMap.put(planId, 0);
			applierPassMap.put(planId, 0);
			applierInterviewMap.put(planId, 0);
		}

		List<String> applierInterviewList = new ArrayList<String>();
		// 面试中的应聘者 -> 他计入的计划（或渠道）加“_”和他的id
		Map<String, String> interviewKeyMap = new HashMap<String, String>();
		if (allApplierList != null) // loadByPlanIds gives null when the plans have no appliers
		for (Recruitapplier applier : allApplierList) {
			String planId = countedPlan(applier, applierAllMap);
			if (planId == null) {
				continue;
			}
			applierAllMap.put(planId, applierAllMap.get(planId) + 1);
			// Unlike the department report there is no continue here, but a status-16 applier
			// cannot also match the status-11 test below.
			if (applier.getRecaStatus() == 16) {
				applierPassMap.put(planId, applierPassMap.get(planId) + 1);
			}
			if (applier.getRecaStatus() == 11) {
				applierInterviewList.add(applier.getId());
				interviewKeyMap.put(applier.getId(), planId + "_" + applier.getId());
				continue;
			}
		}

		String[] applierIds = new String[applierInterviewList.size()];
		for (int i = 0; i < applierInterviewList.size(); i++) {
			applierIds[i] = applierInterviewList.get(i);
		}

		IRecruitappcontactBo contactBo = (IRecruitappcontactBo) this.getBean("appcontactBo");
		List<Recruitappcontact> contactList = contactBo.loadAppcontactByIds(applierIds);
		Map<String, Recruitappcontact> contactMap = new HashMap<String, Recruitappcontact>();

		if (contactList != null && contactList.size() > 0) {
			for (Recruitappcontact contact : contactList) {
				String key = interviewKeyMap.get(contact.getRecacReap().getReapReca().getId());
				if (!contactMap.containsKey(key))
					contactMap.put(key, contact);
				if (contact.getRecacLastChangeTime().after(contactMap.get(key).getRecacLastChangeTime()))
					contactMap.put(key, contact);
			}
		}

		Iterator<String> iter = contactMap.keySet().iterator();
		String key = null;
		while (iter.hasNext()) {
			key = iter.next();
			String planId = key.split("_")[0];
			Recruitappcontact appContact = contactMap.get(key);

			if (appContact != null && appContact.getRecacRate() == 0) {
				if (!applierInterviewMap.containsKey(planId))
					applierInterviewMap.put(planId, 0);
				applierInterviewMap.put(planId, applierInterviewMap.get(planId) + 1);
			}
		}

		Recruitplan plan = null;
		// Totals and cells are updated per plan in planList order, one call per column.
		for (int i = 0; i < planList.size(); i++) {
			plan = planList.get(i);

			summaryDataByPlan(COLUM_TYPE_4, plan, new Double(applierAllMap.get(plan.getId())));
			summaryDataByPlan(COLUM_TYPE_5, plan, new Double(applierInterviewMap.get(plan.getId())));
			summaryDataByPlan(COLUM_TYPE_6, plan, new Double(applierPassMap.get(plan.getId())));
		}
		generateFlashChartOld("#0");
	}
	
	/**
	 * Same flow as the per-plan report, but rows are channels and the count maps are keyed by
	 * channel name rather than id.
	 */
	private void assemblyRecordForApplierByChannel() {
		typeTotalMap = new HashMap<String, Double>();
		tableDataMap = new HashMap<String, Double>();
		firstColumnBeanList = new ArrayList<FirstColumnBean>();
		for (String type : headList) {
			typeTotalMap.put(type, new Double(0));
		}
		FirstColumnBean firstColumnBean = null;
		for (Recruitchannel channel : channelList) {
			firstColumnBean = new FirstColumnBean(channel.getId(), channel.getRecchName());
			for (int i = 0; i < headList.size(); i++) {
				tableDataMap.put(channel.getId() + channel.getRecchName() + "_" + headList.get(i), 0.0);
			}
			firstColumnBeanList.add(firstColumnBean);
		}

		Map<String, Integer> applierAllMap = new HashMap<String, Integer>();
		Map<String, Integer> applierPassMap = new HashMap<String, Integer>();
		Map<String, Integer> applierInterviewMap = new HashMap<String, Integer>();

		for (Recruitchannel channel : channelList) {
			applierAllMap.put(channel.getRecchName(), 0);
			applierPassMap.put(channel.getRecchName(), 0);
			applierInterviewMap.put(channel.getRecchName(), 0);
		}

		List<String> applierInterviewList = new ArrayList<String>();
		// 面试中的应聘者 -> 他计入的计划（或渠道）加“_”和他的id
		Map<String, String> interviewKeyMap = new HashMap<String, String>();
		if (null != applierList && 0 != applierList.size()) {
			for (Recruitapplier applier : applierList) {
				// Precondition: each applier has a channel whose name is one of the names
				// preseeded from channelList, since the maps are read with get before
				// incrementing.
				String key = applier.getRecaChannelNo().getRecchName();

				if (applier.getRecaStatus() == 16) {
					applierPassMap.put(key, applierPassMap.get(key) + 1);
				} else if (applier.getRecaStatus() == 11) {
					applierInterviewList.add(applier.getId());
					interviewKeyMap.put(applier.getId(), key + "_" + applier.getId());
				}

				// Every applier adds to the all column whatever its status.
				applierAllMap.put(key, applierAllMap.get(key) + 1);
			}
		}
		String[] applierIds = new String[applierInterviewList.size()];
		for (int i = 0; i < applierInterviewList.size(); i++) {
			applierIds[i] = applierInterviewList.get(i);
		}

		IRecruitappcontactBo contactBo = (IRecruitappcontactBo) this.getBean("appcontactBo");
		List<Recruitappcontact> contactList = contactBo.loadAppcontactByIds(applierIds);
		Map<String, Recruitappcontact> contactMap = new HashMap<String, Recruitappcontact>();

		if (contactList != null && contactList.size() > 0) {
			for (Recruitappcontact contact : contactList) {
				String key = interviewKeyMap.get(contact.getRecacReap().getReapReca().getId());
				if (!contactMap.containsKey(key))
					contactMap.put(key, contact);
				if (contact.getRecacLastChangeTime().after(contactMap.get(key).getRecacLastChangeTime()))
					contactMap.put(key, contact);
			}
		}

		Iterator<String> iter = contactMap.keySet().iterator();
		String key = null;
		while (iter.hasNext()) {
			key = iter.next();
			// The prefix before the first "_" is the channel name, which is the key of the count
			// maps here.
			String channelId = key.split("_")[0];
			Recruitappcontact appContact = contactMap.get(key);

			if (appContact != null && appContact.getRecacRate() == 0) {
				if (!applierInterviewMap.containsKey(channelId))
					applierInterviewMap.put(channelId, 0);
				applierInterviewMap.put(channelId, applierInterviewMap.get(channelId) + 1);
			}
		}

		Recruitchannel channel = null;
		for (int i = 0; i < channelList.size(); i++) {
			channel = channelList.get(i);

			summaryDataByChannel(COLUM_TYPE_4, channel, new Double(applierAllMap.get(channel.getRecchName())));
			summaryDataByChannel(COLUM_TYPE_5, channel, new Double(applierInterviewMap.get(channel.getRecchName())));
			summaryDataByChannel(COLUM_TYPE_6, channel, new Double(applierPassMap.get(channel.getRecchName())));
		}
		generateFlashChartOld("#0");
	}
	
	/**
	 * Adds count to the column total and to the cell whose key is rebuilt exactly like the row
	 * label, e.g. id P1, number R001, department Sales, no post gives "P1R001-Sales-_" followed by
	 * the column name.
	 */
	private void summaryDataByPlan(String selectType, Recruitplan recruitplan, Double count) {
		if (!typeTotalMap.containsKey(selectType)) {
			typeTotalMap.put(selectType, count);
		} else {
			typeTotalMap.put(selectType, typeTotalMap.get(selectType) + count);
		}
		String key = recruitplan.getId() + recruitplan.getRecpNo() + "-" + (recruitplan.getRecpDepartmentNo() == null ? "" : recruitplan.getRecpDepartmentNo().getDepartmentName()) + "-"
		+ (recruitplan.getRecpPbNo() == null ? "" : recruitplan.getRecpPbNo().getPbName()) + "_" + selectType;
		if (!tableDataMap.containsKey(key)) {
			tableDataMap.put(key, count);
		} else {
			tableDataMap.put(key, tableDataMap.get(key) + count);
		}
	}

	/**
	 * Cell key is channel id + channel name + "_" + column, matching the key prefilled in
	 * assemblyRecordForApplierByChannel.
	 */
	private void summaryDataByChannel(String selectType, Recruitchannel channel, Double count) {
		if (!typeTotalMap.containsKey(selectType)) {
			typeTotalMap.put(selectType, count);
		} else {
			typeTotalMap.put(selectType, typeTotalMap.get(selectType) + count);
		}
		String key = channel.getId() + channel.getRecchName() + "_" + selectType;
		if (!tableDataMap.containsKey(key)) {
			tableDataMap.put(key, count);
		} else {
			tableDataMap.put(key, tableDataMap.get(key) + count);
		}
	}
	
	public RecruitmentReportBean getSearchBean() {
		return searchBean;
	}
	public void setSearchBean(RecruitmentReportBean searchBean) {
		this.searchBean = searchBean;
	}
	public List<Location> getLocList() {
		return locList;
	}
	public void setLocList(List<Location> locList) {
		this.locList = locList;
	}
	public List<Emptype> getEmptypeList() {
		return emptypeList;
	}
	public void setEmptypeList(List<Emptype> emptypeList) {
		this.emptypeList = emptypeList;
	}
	public List<Recruitchannel> getChannelList() {
		return channelList;
	}
	public void setChannelList(List<Recruitchannel> channelList) {
		this.channelList = channelList;
	}

}
