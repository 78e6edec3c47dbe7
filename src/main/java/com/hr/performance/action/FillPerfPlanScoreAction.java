/*
 * Builds the score-entry page for a performance plan and saves what an evaluator posts back from
 * it. showPerfplan loads the plan, works out what the user may fill in, and lays out a grid of
 * qualitative items against evaluator columns; configTitle makes the column titles and, in the
 * same order, the empIdList that lines the grid cells up. checkUserRight must run before
 * configTitle, because it sets currentEmp, which configTitle reads. fillPagerUpdate parses the
 * posted scores and notes, saves them and recalculates the plan, then may advance approval status,
 * store an uploaded attachment, write a log entry and save the evaluator's comments.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.base.FileOperate;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Syslog;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.bo.IPerfplanempscoreBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanempscore;
import com.hr.performance.domain.Perfplanscore;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.InterpreterException;
import com.hr.util.Pager;
import com.hr.util.StringUtil;
import com.hr.util.SysConfigManager;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.Order;

/**
 * 
 * 填写客观评分和定性评价
 * 
 */
public class FillPerfPlanScoreAction extends BaseAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Carries only the posted form strings: getScoreStr holds comma-separated scores and
	 * getScoreNote holds notes separated by "@;@".
	 */
	private Perfplanempscore innerEmpscore;
	/**
	 * Each key has the form ppsId + "_" + pctType and pairs by position with one score in
	 * innerEmpscore's score string.
	 */
	private String ppsActualResult_split;           // 评分对应的要项标识，逗号分隔
	/**
	 * Comma-separated item ids that pair by position with the notes in innerEmpscore's score note;
	 * each id keys one note.
	 */
	private String ppesScore_note;
	private String scorePpId;                       //评分页面使用的 ppId
	private String empComments;                     //员工评语
	private String urlFlag;
	/**
	 * Message template filled by StringUtil.message when a scoring action is logged.
	 */
	private String msgComment = "{0}";              // 记录日志
	private Boolean isConfirm; // 是否为提交按钮
	private String fileFileName; // 上传文件的文件名
	private File file; // 上传的文件
	private Perfplan perfplan;
	private String ppId;
	private PerfplanSearchBean searchBean; // 条件查询对象
	private Pager page;            
	/**
	 * Evaluator ids in the same order as the dynamic title columns; configTitle fills it and
	 * showPerfplan reads it to place each score cell under its column.
	 */
	private List<String> empIdList;
	/**
	 * Set by checkUserRight to the evaluator's employee record, or to a new Employee when the user
	 * is not an evaluator on the plan.
	 */
	private Employee currentEmp;
	
	 /**
     * 返回填写评分的页面
     */
	public String execute() throws Exception {
		// Loads the plan named by ppId into the perfplan field for the page to render.
		IPerfplanBO planBo = (IPerfplanBO) getBean("perfplanBO");
		perfplan = planBo.loadPerfplanById(ppId);
		return SUCCESS;
	}
	
	/** 
     * 返回填写评分的显示样式
     */
	public Perfplan showPerfplan(String myPpId) {
		// Returns null for an unknown plan id, before any access or grid work is done.
		IPerfplanBO perfplanBo = (IPerfplanBO) getBean("perfplanBO");
		Perfplan plan = perfplanBo.loadPerfplanById(myPpId);
		if (plan == null) {
			return null;
		}
		// Sets currentEmp and useFlag, and configTitle below relies on both.
		checkUserRight(plan,myPpId); 			// 此处可能会new一个Employee出来
		// 得到计划下所有的员工评分

		IPerfplanempscoreBO perfempscoreBo = (IPerfplanempscoreBO) getBean("perfplanempscoreBO");
		List<Perfplanempscore> ppesList = perfempscoreBo.loadByPpid(myPpId);
		Map<String, Perfplanempscore> tempPpesMap = new HashMap<String, Perfplanempscore>();
		
		// In free-choice mode only the current user's own scores are kept, keyed by item id alone.
		// In the other mode every score is keyed by evaluator id followed by item id, so evaluator
		// "E1" and item "P9" give the key "E1P9".
		if (plan.getPpEmpChoose().intValue() == 1 && ppesList!=null && ppesList.size()>0) {  // 自由选择考核人
			for (Perfplanempscore p : ppesList) {
				if (getCurrentEmpNo().equals(p.getPpesPpeId().getPpeEmpId().getId())) {
					tempPpesMap.put(p.getPpesPpsId().getPpsId(),p);
				}
			}
		} else if(ppesList!=null && ppesList.size()>0){ // 非自由选择考核人
			for (Perfplanempscore p : ppesList) {
				tempPpesMap.put(p.getPpesPpeId().getPpeEmpId().getId()+p.getPpesPpsId().getPpsId(),p);
			}
		}
		
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) getBean("perfplanscoreBO");
		List<Perfplanscore> perfplanscoreList = perfplanscoreBO.loadAllQualitative(myPpId);  // 查出定性评价的评价要项
		List<Perfplanempscore> empscoreList = null;	                                         // 该要项的评分
		List<String> titleList = new ArrayList<String>();
		
		titleList.add("评价因素");
		titleList.add("指标");
		titleList.add("描述");
		
        // Grid rows are built only for items with pctType 0 and allowPpe 1. Other items keep no
        // emp score list.
        if ( plan.getPpEmpChoose().intValue() == 1 ){     // 自由选择考核人时只列出自己的评分
        	titleList.add("360度");
			for(Perfplanscore  pps : perfplanscoreList){
				empscoreList = new ArrayList<Perfplanempscore>();
				// A new empty score fills the cell when the user has not scored this item yet, so
				// the row still shows one input.
				Perfplanempscore tempPPES = tempPpesMap.get(pps.getPpsId());
				if(pps.getPpsPctType().intValue()==0 && pps.getPpsAllowPpe().intValue() ==1){
					if(tempPPES == null){
						tempPPES = new Perfplanempscore();
					}
					empscoreList.add(tempPPES);
					pps.setEmpScoreList(empscoreList);
				}
			}
        } else if( plan.getPpEmpChoose().intValue() == 0 ){
        	// configTitle must run before the loop below, because it rebuilds empIdList, which the
        	// loop walks.
        	titleList.addAll(configTitle(plan)); 
			for (Perfplanscore pps : perfplanscoreList) {
				empscoreList = new ArrayList<Perfplanempscore>();
				if (pps.getPpsPctType().intValue() == 0 && pps.getPpsAllowPpe().intValue() ==1) {
					// One cell per evaluator in column order. A new blank score stands in for an
					// evaluator who has not scored this item, so cell i always sits under title
					// column i.
					for(String s: empIdList){
						if( tempPpesMap.get(s+pps.getPpsId())!=null ){
							empscoreList.add(tempPpesMap.get(s+pps.getPpsId()));
						}else{
							empscoreList.add(new Perfplanempscore());
						}
					}
					pps.setEmpScoreList(empscoreList);
				}
			}
        }
		
        // The first three titles are fixed columns; the rest match the cells in each item's score
        // list.
        plan.setTitleList(titleList);    // 页面显示使用的表头
		plan.setPlanScoreList(perfplanscoreList);
		setDownloadName(plan);
		loadNote(plan);   // 加载该考核计划下自己的评语
		loadLog(plan);
		return plan;
	}

	/**
	 * 动态生成Title，并按相同顺序生成考核人id列表
	 */
	private List<String> configTitle(Perfplan plan) {
		// Titles are "name(relation meaning)". titleMap and empIdMap get their entries added at
		// the same points, so the two lists for each relation stay parallel.
		List<String> tempList = new ArrayList<String>();

		IPerfplanempBO empBo = (IPerfplanempBO) getBean("perfplanempBO");
		// Sorted by relation, then employee id, so the columns inside each relation group keep
		// that order.
		List<Perfplanemp> empList = empBo.searchPerfplanByPpId(plan.getPpId(), Order.asc(Perfplanemp.PROP_PPE_RELATION), Order.asc(Perfplanemp.PROP_PPE_EMP_ID+".id"));

        Map<String,List<String>> titleMap = new HashMap<String,List<String>>();
        Map<String,List<String>> empIdMap = new HashMap<String,List<String>>();
        Perfplanemp tempEmp =null;
		for(Perfplanemp p : empList){
			if(titleMap.get(p.getPpeRelation().toString()) ==null){
				titleMap.put(p.getPpeRelation().toString(), new ArrayList<String>());
			}if(empIdMap.get(p.getPpeRelation().toString()) ==null ){
				empIdMap.put(p.getPpeRelation().toString(), new ArrayList<String>());
			}
			// The current user's own entry is held back in tempEmp so that the self-assessment
			// column always comes last.
			if(!p.getPpeEmpId().getId().equals(currentEmp.getId())){
				titleMap.get(p.getPpeRelation().toString()).add(p.getPpeEmpId().getEmpName()+"("+p.getPpeRelationMean()+")");
				empIdMap.get(p.getPpeRelation().toString()).add(p.getPpeEmpId().getId());
			}else if(p.getPpeEmpId().getId().equals(currentEmp.getId())){ //自评在集合的后面
				tempEmp = p;
			}
		}
		empIdList = new ArrayList<String>();
		// useFlag picks which relation groups become columns: "0" gives group 0; "1" gives 0 and
		// 1; "2" gives 0 to 2; any other value gives 0 to 5. The "5" set for non-evaluators in
		// checkUserRight falls into that last case.
		if("0".equals(plan.getUseFlag())){
			if(titleMap.get("0")!=null){
				tempList.addAll(titleMap.get("0"));
			}
			if( empIdMap.get("0")!=null ){
				empIdList.addAll(empIdMap.get("0"));
			}
		}else if("1".equals(plan.getUseFlag())){
			if(titleMap.get("0")!=null){
				tempList.addAll(titleMap.get("0"));
			}
			if(titleMap.get("1")!=null){
				tempList.addAll(titleMap.get("1"));
			}
			
			if(empIdMap.get("0")!=null){
				empIdList.addAll(empIdMap.get("0"));
			}
			if(empIdMap.get("1")!=null){
				empIdList.addAll(empIdMap.get("1"));
			}
		}else if("2".equals(plan.getUseFlag())){
			if(titleMap.get("0")!=null){
				tempList.addAll(titleMap.get("0"));
			}
			if(titleMap.get("1")!=null){
				tempList.addAll(titleMap.get("1"));
			}
			if(titleMap.get("2")!=null){
				tempList.addAll(titleMap.get("2"));
			}
			
			if(empIdMap.get("0")!=null){
				empIdList.addAll(empIdMap.get("0"));
			}
			if(empIdMap.get("1")!=null){
				empIdList.addAll(empIdMap.get("1"));
			}
			if(empIdMap.get("2")!=null){
				empIdList.addAll(empIdMap.get("2"));
			}
		}else{
			if(titleMap.get("0")!=null){
				tempList.addAll(titleMap.get("0"));
			}
			if(titleMap.get("1")!=null){
				tempList.addAll(titleMap.get("1"));
			}
			if(titleMap.get("2")!=null){
				tempList.addAll(titleMap.get("2"));
			}
			if(titleMap.get("3")!=null){
				tempList.addAll(titleMap.get("3"));
			}
			if(titleMap.get("4")!=null){
				tempList.addAll(titleMap.get("4"));
			}
			if(titleMap.get("5")!=null){
				tempList.addAll(titleMap.get("5"));
			}
			
			if(empIdMap.get("0")!=null){
				empIdList.addAll(empIdMap.get("0"));
			}
			if(empIdMap.get("1")!=null){
				empIdList.addAll(empIdMap.get("1"));
			}
			if(empIdMap.get("2")!=null){
				empIdList.addAll(empIdMap.get("2"));
			}
			if(empIdMap.get("3")!=null){
				empIdList.addAll(empIdMap.get("3"));
			}
			if(empIdMap.get("4")!=null){
				empIdList.addAll(empIdMap.get("4"));
			}
			if(empIdMap.get("5")!=null){
				empIdList.addAll(empIdMap.get("5"));
			}
		}
		// Appends the self-assessment column last to both lists, so titles and ids stay aligned.
		if(tempEmp!=null){
			tempList.add(tempEmp.getPpeEmpId().getEmpName()+"("+tempEmp.getPpeRelationMean()+")");
			empIdList.add(tempEmp.getPpeEmpId().getId());
		}
		
		return tempList;
	}

	public void setDownloadName(Perfplan plan) {
		// For example, plan owner 张三, plan number 12 and current user 李四 give "张三_考核计划编号12_李四".
		String downLoadName = "";
		downLoadName += plan.getPpEmpId().getEmpName()+"_";
		downLoadName += "考核计划编号"+plan.getPpNo()+"_";
		downLoadName += getCurrentEmp().getEmpName();
		plan.setDownLoadName(downLoadName);
	}

	private void loadNote(Perfplan plan) {
		IPerfplanempBO empBo = (IPerfplanempBO)getBean("perfplanempBO");
		Perfplanemp tempEmp = empBo.searchByPpidAndEmpid(plan.getPpId(), getCurrentEmpNo());
		
		// An empty string stands in when the user has no evaluator row or no saved comment.
		if(tempEmp == null || tempEmp.getPpeComments() == null){
			plan.setEmpComments("");							
		}else{
			plan.setEmpComments(tempEmp.getPpeComments());					
		}
	}
	
	private void loadLog(Perfplan plan) {
		ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
		// Fetches the log entries recorded under the "perfplan" type for this plan id, the same
		// type fillPagerUpdate logs with.
		List<Syslog> logList = logBO.getLogs("perfplan",plan.getPpId() );
		plan.setLog(logList);
	}
	
	/**
	 * 检查定性定量结果填写显示
	 */
	private void checkUserRight(Perfplan plan,String ppId) {
		// 判断是否为HR等用户，具有所有权限
		String auth = DWRUtil.checkAuth("perfPlanScoreList", "execute");
		
		// HR users may fill both planned and actual scores. Everyone else gets the two flags from
		// the database system settings.
		if ("HR".equalsIgnoreCase(auth)) {
			plan.setAllowActualScore("1");
			plan.setAllowPlanScore("1");
		} else {
			SysConfigManager dbManager = DatabaseSysConfigManager.getInstance();
			Map<String, String> dbMap = dbManager.getProperties();
			plan.setAllowPlanScore(dbMap.get("sys.perf.plan.init"));
			plan.setAllowActualScore(dbMap.get("sys.perf.plan.eval"));
		}

		/*判断当前员工是否为该计划的考核人*/
		IPerfplanempBO ppeBo = (IPerfplanempBO) getBean("perfplanempBO");
		Perfplanemp ppe = ppeBo.searchByPpidAndEmpid(plan.getPpId(),getCurrentEmpNo());
		if(ppe == null){ // 当不为考核人的时候
			// Non-evaluators get useFlag "5", which makes configTitle include every relation
			// group.
			plan.setUseFlag(String.valueOf(5));
			currentEmp = new Employee();
		}else{
			currentEmp = ppe.getPpeEmpId();
		}
		
		if( ppe != null && !StringUtils.isEmpty(ppe.getPpeAttatchment())){ // 显示上次上传的附件
			plan.setEmpAttatchment(ppe.getPpeAttatchment());
		}
	}

	/****************************************************************************************************************
	 * 填写评价和定量评分APPLY
	 */
	public String fillPagerUpdate() {
		// Comments over 500 characters are rejected before anything is saved. scorePpId is copied
		// back to ppId so the error page reloads the same plan.
		if(!StringUtils.isEmpty(empComments) && empComments.length()>500){
			ppId = scorePpId; // 将页面上显示的计划id再显示
			addActionError("评语长度超过500个字符！");
			return ERROR;
		} 
		IPerfplanscoreBO ppsBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
		IPerfplanempscoreBO empsBo = (IPerfplanempscoreBO) getBean("perfplanempscoreBO");

		List<Perfplanscore> planScoreList = null;
		List<Perfplanempscore> empscoreList = null;
		String[] ppsIds = null;
		// 得到计划下面自己的员工评分，数量不一致时生成新的员工评分
		if (!StringUtils.isEmpty(scorePpId)) {
			planScoreList = ppsBo.loadAllByPlanId(scorePpId);
			// 找出允许轮循的评价要项，和其id
			List<String> ppsIdsList = new ArrayList<String>();
			Map<String, Perfplanscore> tempScoreMap = new HashMap<String,Perfplanscore>();
			// Only items with allowPpe 1 are kept; their ids become ppsIds and the map links each
			// id back to its item.
			for (int i = 0; i < planScoreList.size(); i++) {
				if (planScoreList.get(i).getPpsAllowPpe() == 1) {
					ppsIdsList.add(planScoreList.get(i).getPpsId());
					tempScoreMap.put(planScoreList.get(i).getPpsId(), planScoreList.get(i));
				}
			}
			if (ppsIdsList.size() > 0) {
				ppsIds = new String[ppsIdsList.size()];
				for (int i = 0; i < ppsIdsList.size(); i++) {
					ppsIds[i] = ppsIdsList.get(i);
				}
			}

			if (ppsIds != null) { // 当ppsIds为空时，该考核计划下所有的计划都不可填写，则将员工评分置空
				// When no item allows evaluator input, empscoreList stays null, and no score is
				// assigned further down.
				empscoreList = empsBo.searchByEmpAndIds(getCurrentEmpNo(), ppsIds);
			}
			// 当数据库中的评分记录数与评价要项数不一致时，为还没有评分的评价要项添加新的评分
			if ( empscoreList !=null && empscoreList.size()!=ppsIds.length) {
				IPerfplanempBO tempEmpBO = (IPerfplanempBO)getBean("perfplanempBO");
				Perfplanemp tempPPE = tempEmpBO.searchByPpidAndEmpid(scorePpId,getCurrentEmpNo());
				Perfplanempscore tempPPES = null;
				Set<String> scoredIds = new HashSet<String>();
				for (Perfplanempscore scored : empscoreList) {
					scoredIds.add(scored.getPpesPpsId().getPpsId());
				}
				for ( int i =0 ; i<ppsIds.length ;i++){
					if (scoredIds.contains(ppsIds[i])) {
						continue;
					}
					tempPPES = new Perfplanempscore();
					tempPPES.setPpesPpeId(tempPPE);
					tempPPES.setPpesPpsId(tempScoreMap.get(ppsIds[i]));
					empscoreList.add(tempPPES);
				}
			}
		}

		// 解析页面传过来的评分
		Map<String, BigDecimal> scoreSplitMap = new HashMap<String, BigDecimal>();
		// 当为innerEmpscore不为空，并且scoreStr（这时所有的员工给出的评分）不为空时。
		if (innerEmpscore != null && !StringUtils.isEmpty(innerEmpscore.getScoreStr())) {
			// Scores and keys pair by index. For example, scoreStr "80, 90" with keys "A_0,B_0"
			// maps A_0 to 80 and B_0 to 90.
			String[] innerScoreStr = innerEmpscore.getScoreStr().split(",");
			String[] innerPpsActualResult_splitStr = ppsActualResult_split.split(",");
			if (innerScoreStr != null && innerScoreStr.length > 0) {
				for (int i = 0; i < innerScoreStr.length; i++) {
					scoreSplitMap.put(innerPpsActualResult_splitStr[i].trim(), new BigDecimal(innerScoreStr[i].trim()));
				}
			}
		}
		
		// 处理员工评语 的赋值
		Map<String, String> scoreNoteMap = new HashMap<String, String>();
		if (innerEmpscore != null && !StringUtils.isEmpty(innerEmpscore.getScoreNote())) {
			// Notes are split on "@;@" rather than commas, so a note may itself contain commas.
			// Each note pairs by index with an id in ppesScore_note.
			String[] innerScoreNote = innerEmpscore.getScoreNote().split("@;@");
			String[] innerScoreNote_id = ppesScore_note.split(",");
			if (innerScoreNote != null && innerScoreNote.length > 0) {
				for (int i = 0; i < innerScoreNote.length; i++) {
					scoreNoteMap.put(innerScoreNote_id[i].trim(), innerScoreNote[i].trim());
				}
			}
		}
		
		// 为员工评分赋予分值
		for (int i = 0; empscoreList != null && i < empscoreList.size(); i++) {
			// Only pctType 0 items take posted values. The lookup key rebuilds ppsId + "_" +
			// pctType, and an item with no posted score gets a null score.
			if (empscoreList.get(i).getPpesPpsId().getPpsPctType() == 0) {
				empscoreList.get(i).setPpesScore(
								   scoreSplitMap.get(empscoreList.get(i).getPpesPpsId().getPpsId() + "_" + empscoreList.get(i).getPpesPpsId().getPpsPctType()));
				empscoreList.get(i).setPpesActualS(scoreNoteMap.get(empscoreList.get(i).getPpesPpsId().getPpsId()));
			}
		}

		// 调整员工评分，重新计算
		saveOrUpdate(empscoreList, scorePpId);
		// A failed recalculation stops only a submit; a draft save goes on to upload, log and save
		// comments.
		if (isConfirm && hasActionErrors()) { // 重新计算出错时不提交
			ppId = scorePpId; // 将页面上显示的计划id再显示
			return ERROR;
		}
		
		// 判断计划是否为360度,如果是，则不修改状态
		IPerfplanBO perfplanBo = (IPerfplanBO)getBean("perfplanBO");
		Perfplan tempPerfplan = perfplanBo.loadPerfplanById(scorePpId);
		// On a submit outside free-choice mode, the next approver is set to status 1, or the plan
		// to status 2 if there is none.
		if(isConfirm && tempPerfplan.getPpEmpChoose().intValue()==0){
			IPerfplanempBO tempPlanempBo = (IPerfplanempBO)getBean("perfplanempBO");
			Perfplanemp tempPPemp = tempPlanempBo.searchByPpidAndEmpid(scorePpId,getCurrentEmpNo());
			if(tempPPemp.getPpeNextApprover()!=null){  //存在该员工的上级时，修改上级考核人的状态
				tempPlanempBo.updateStatusByHQL(tempPPemp.getPpeNextApprover().getId(), scorePpId, 1);
			} else { //不存在该员工上级时，修改考核计划的状态
				perfplanBo.updateStatus(2, scorePpId);
			}
		}
		
		// The upload runs after scores and statuses are already saved, so an upload error returns
		// ERROR with those changes in place.
		if (fileFileName != null) {
			String localName = upload(fileFileName);
			
			if(localName.equals("error")){
				addActionError("上传文件大于10M或者文件类型不匹配，请重试！");
				return ERROR;
			}
		}
		
		// Fills the log template with the action name; the entry is logged under the plan id so
		// loadLog shows it.
		String comment = StringUtil.message(msgComment,"考核计划评分");
		/* 记录日志 */
		ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
		logBO.addToSyslog("perfplan", getCurrentEmp().getId(),null,scorePpId,0,"考核计划评分",comment);
		
		// The comment is stored on the user's evaluator row, and loadNote reads it from there.
		if(!StringUtils.isEmpty(empComments)){  // 保存评语
			IPerfplanempBO empBo = (IPerfplanempBO)getBean("perfplanempBO");
			Perfplanemp tempEmp = empBo.searchByPpidAndEmpid(scorePpId, getCurrentEmpNo());
			tempEmp.setPpeComments(empComments);
			empBo.save(tempEmp);
		}
		
		/*控制返回页面：若该参数不为空表示从考核计划显示页面返回*/
		if(!StringUtils.isEmpty(urlFlag)){
			return "backplan";
		}
		
		return SUCCESS;
	}

	private String upload(String name) {
		// The stored name is a random UUID plus the original extension, so "report.pdf" becomes
		// "<uuid>.pdf".
		String postfix = name.substring(name.lastIndexOf("."));
		String fileName = UUID.randomUUID() + postfix;
		String pathConfig = "sys.performance.material.path";
		String typeConfig = "sys.performance.material.type";
		String lengthConfig = "sys.performance.material.length";

		IPerfplanempBO ppeBo = (IPerfplanempBO) getBean("perfplanempBO");
		Perfplanemp ppe = ppeBo.searchByPpidAndEmpid(scorePpId,getCurrentEmpNo());

		// buildFile gets the path, type and size setting keys together with the previous
		// attachment name. The new name is saved on the evaluator row only when it returns
		// "success".
		if (FileOperate.buildFile(file, pathConfig, typeConfig, lengthConfig,
				fileName, ppe.getPpeAttatchment()).equals("success")) {
			ppe.setPpeAttatchment(fileName);
			ppeBo.save(ppe);
		} else {
			// "error" is the value that fillPagerUpdate checks for.
			return "error";
		}

		return fileName;
	}

	/********************************************************************************************************************
	 * 保存员工评分并重新计算考核计划
	 * 
	 * @param empscoreList
	 *            员工评分
	 * @param ppIdArgs
	 *            考核计划id
	 */
	private void saveOrUpdate(List<Perfplanempscore> empscoreList, String ppIdArgs) {
		IPerfplanscoreBO perfplanscoreBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
		try {
			// Scores are saved before recalculation, so the recalculated plan reads the new
			// values.
			perfplanscoreBo.batchOneplanAllRecord(null, empscoreList);
			perfplanscoreBo.saveReCalculate(ppIdArgs);
		} catch (InterpreterException e) {
			// Returning here skips the status change and the success message; the action error is
			// what fillPagerUpdate checks.
			addActionError(e.getMessage());
			return;
		}

		IPerfplanempBO planempBo = (IPerfplanempBO) getBean("perfplanempBO");

		// A submit marks the current user's evaluator row as status 2; a draft save leaves its
		// status alone.
		if (isConfirm) {
			planempBo.updateStatusByHQL(getCurrentEmpNo(), ppIdArgs, 2);
		}

		addSuccessInfo("评分成功。");

	}

	public Perfplanempscore getInnerEmpscore() {
		return innerEmpscore;
	}

	public void setInnerEmpscore(Perfplanempscore innerEmpscore) {
		this.innerEmpscore = innerEmpscore;
	}

	public String getPpsActualResult_split() {
		return ppsActualResult_split;
	}

	public void setPpsActualResult_split(String ppsActualResult_split) {
		this.ppsActualResult_split = ppsActualResult_split;
	}

	public String getUrlFlag() {
		return urlFlag;
	}

	public void setUrlFlag(String urlFlag) {
		this.urlFlag = urlFlag;
	}

	public String getScorePpId() {
		return scorePpId;
	}

	public void setScorePpId(String scorePpId) {
		this.scorePpId = scorePpId;
	}

	public Boolean getIsConfirm() {
		return isConfirm;
	}

	public void setIsConfirm(Boolean isConfirm) {
		this.isConfirm = isConfirm;
	}

	public String getEmpComments() {
		return empComments;
	}

	public void setEmpComments(String empComments) {
		this.empComments = empComments;
	}

	public String getPpesScore_note() {
		return ppesScore_note;
	}

	public void setPpesScore_note(String ppesScore_note) {
		this.ppesScore_note = ppesScore_note;
	}

	public String getFileFileName() {
		return fileFileName;
	}

	public void setFileFileName(String fileFileName) {
		this.fileFileName = fileFileName;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public Perfplan getPerfplan() {
		return perfplan;
	}

	public void setPerfplan(Perfplan perfplan) {
		this.perfplan = perfplan;
	}

	public String getPpId() {
		return ppId;
	}

	public void setPpId(String ppId) {
		this.ppId = ppId;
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
	
}
