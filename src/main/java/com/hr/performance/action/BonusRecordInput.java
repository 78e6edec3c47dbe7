/*
 * Loads a performance plan with its score rows for display, and records the bonus figures a user
 * enters for that plan. Entered values arrive as parallel strings: numbers and ids are
 * comma-separated, and notes are separated by "@;@". caclDecimalMap and caclStringMap pair these
 * by position into maps keyed by score-row id, and each map entry overwrites a row's field only
 * when it is non-null. reCalcBonus then recomputes the rows. showPerfplan does this in memory when
 * its flag is set and builds column titles and body data, while recordUpdate saves the rows,
 * writes a syslog entry and updates the plan.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Syslog;
import com.hr.performance.action.beans.BonusBean;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

/**
 * 奖金录入Action
 */
public class BonusRecordInput extends BaseAction {
	
	private static final long serialVersionUID = 1L;
	private String recordPpId;		//考核计划主键
	private String score;    		//总分
	private String scoreId;			//数据录入ID
	private String scoreStrId;
	private String scoreNote;       //总分note
	private String ppsScore_note;   //数据录入分数Note
	private String plan;            //计划
	private String planScoreId;     //数据录入Id
	private String planScoreNote;   //计划Note
	private String ppsPlanScore_note; //计划数据录入Note
	private String actual;          //实际完成
	private String actualScoreId;   //数据录入Id
	private String actualScoreNote; //实际完成Note
	private String ppsActualScore_note; //实际完成数据录入Note
	public String yearMonth;//月
	private Perfplan perfplan;   	//考核计划对象
	private String ppId;			//考核计划id
	private PerfplanSearchBean searchBean;//查询条件Bean
	private Pager page;				//分页对象
	private String backAction;		//返回的Action
	
	/**
	 * Template passed to StringUtil.message in recordUpdate with "修改奖金" to build the syslog
	 * comment.
	 */
	private String msgComment = "{0}";
	
	/**
	 * Fills the perfplan field for the view from ppId; returns "success" even when no plan is
	 * found and perfplan is null.
	 */
	public String execute() throws Exception {
		IPerfplanBO planBo = (IPerfplanBO)getBean("perfplanBO");
		perfplan = planBo.loadPerfplanById(ppId);
		return "success";
	}
	
	/**
	 * Returns null when the id matches no plan; otherwise it loads the log, the score rows
	 * (recalculated only when caculateFlag is true), the titles and then the body, all set onto
	 * the returned plan. bb is only read when caculateFlag is true.
	 */
	public Perfplan showPerfplan(String ppId,Boolean caculateFlag,BonusBean bb){
		IPerfplanBO perfplanBo = (IPerfplanBO)getBean("perfplanBO");
		Perfplan plan = perfplanBo.loadPerfplanById(ppId);
		if(plan==null) return null;
		
		//加载日志
		this.loadLog(plan);
		
		List<Perfplanscore> ppsList = loadPps(plan, caculateFlag, bb);
		
		//组装列标题
		setTitle(plan, ppsList);
		setBody(plan, ppsList);
		return plan;
	}
	/**
	 * Example: employee name X and plan number 7 give "X_考核计划编号7".
	 */
	public void setDownloadName(Perfplan plan){
		//附件名取：员工姓名_考核计划编号
		String downLoadName="";
		downLoadName +=plan.getPpEmpId().getEmpName()+"_";
		downLoadName +="考核计划编号"+plan.getPpNo();
		plan.setDownLoadName(downLoadName);
	}
	
	/**
	 * Reads entries of type "perfplan" for this plan id, the same type recordUpdate writes under.
	 */
	private void loadLog(Perfplan plan){
		//加入日志
		ISysLogBO logBO = (ISysLogBO)SpringBeanFactory.getBean("logBO");
		List<Syslog> logList = logBO.getLogs("perfplan", plan.getPpId());
		plan.setLog(logList);
	}
	
	private List<Perfplanscore> loadPps(Perfplan plan,Boolean caculateFlag, BonusBean bb){
		//加载所有PPS
		IPerfplanscoreBO ppsBo = (IPerfplanscoreBO)getBean("perfplanscoreBO");
		List<Perfplanscore> ppsList = ppsBo.loadAllByPlanId(plan.getPpId());
		// Edits from the BonusBean are applied to the loaded rows and recalculated here, but
		// nothing is saved.
		if(caculateFlag){
			Map<String,BigDecimal> scoreMap = caclDecimalMap(bb.getScore(), bb.getScoreId());
			Map<String,String> scoreNoteMap = caclStringMap(bb.getScoreNote(), bb.getPpsScoreNote());
			Map<String,BigDecimal> planMap = caclDecimalMap(bb.getPlan(), bb.getPlanScoreId());
			Map<String,String> planNoteMap = caclStringMap(bb.getPlanScoreNote(), bb.getPpsPlanScoreNote());
			Map<String,BigDecimal> actualMap = caclDecimalMap(bb.getActual(), bb.getActualScoreId());
			Map<String,String> actualNoteMap = caclStringMap(bb.getActualScoreNote(), bb.getPpsActualScoreNote());
			// A field changes only when its map holds a non-null value for the row's id, so blank
			// inputs (mapped to null) and ids absent from the input keep the loaded values.
			for(Perfplanscore p : ppsList){
				if(scoreMap.get(p.getPpsId())!=null){
					p.setPpsScore(scoreMap.get(p.getPpsId()));
				}
				if(scoreNoteMap.get(p.getPpsId())!=null){
					p.setPpsScoreS(scoreNoteMap.get(p.getPpsId()));
				}
				
				if(actualMap.get(p.getPpsId())!=null){
					p.setPpsActual(actualMap.get(p.getPpsId()));
				}
				if(actualNoteMap.get(p.getPpsId())!=null){
					p.setPpsActualS(actualNoteMap.get(p.getPpsId()));
				}
				
				if(planMap.get(p.getPpsId())!=null){
					p.setPpsPlan(planMap.get(p.getPpsId()));
				}
				if(planNoteMap.get(p.getPpsId())!=null){
					p.setPpsPlanS(planNoteMap.get(p.getPpsId()));
				}
			}
			IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO)getBean("perfplanscoreBO");
			try {
				// The list returned by reCalcBonus replaces the loaded one and is what the page
				// shows.
				ppsList = perfplanscoreBO.reCalcBonus(ppsList);
			} catch (Exception e) {
				// A failed bonus recalculation is rethrown with its cause; callers get an
				// exception instead of a page.
				throw new RuntimeException(e);
			}
		}
		return ppsList;
	}
	
	/**
	 * Starts with three fixed columns, adds one completion-and-note pair if any row has
	 * ppsAllowPpe 4, 5, 8 or 9, then always ends with the result-and-note pair. The break keeps
	 * that optional pair from being added more than once.
	 */
	private void setTitle(Perfplan plan,List<Perfplanscore> ppsList){
		List<String> titleList = new ArrayList<String>();
		titleList.add("分类");
		titleList.add("指标名称");
		titleList.add("指标描述");
		for(Perfplanscore pp : ppsList){
			if(pp.getPpsAllowPpe().intValue()==4
					||pp.getPpsAllowPpe().intValue()==5
					||pp.getPpsAllowPpe().intValue()==8
					||pp.getPpsAllowPpe().intValue()==9){
				titleList.add("指标完成情况");
				titleList.add("备注");
				break;
			}
		}
		titleList.add("绩效结果");
		titleList.add("备注");
		plan.setTitleList(titleList);
	}

	/**
	 * The download name needs the plan's employee loaded, and the status is copied from the plan's
	 * linked pppId object.
	 */
	private void setBody(Perfplan plan,List<Perfplanscore> ppsList){
		plan.setPlanScoreList(ppsList);
		//附件名
		setDownloadName(plan);
		plan.setPppStatus(plan.getPpPppId().getPppSatus());
	}
	
	/**
	 * 根据页面上传的score_id和score，生成<perfplanscore_id,score>的Map
	 * @param scoreStr
	 * @param scoreIdStr
	 */
	private Map<String,BigDecimal> caclDecimalMap(String scoreStr,String scoreIdStr){
		// Empty scoreStr gives an empty map and scoreIdStr is not read. Otherwise values and ids
		// are paired by index, with the id count bounding the loop. Example: "80, ,90" with
		// "a,b,c" gives a→80, b→null, c→90. String.split drops trailing empty pieces, so "80,,"
		// yields one value; any id beyond the value count throws ArrayIndexOutOfBoundsException,
		// and a non-numeric value throws NumberFormatException.
		Map<String,BigDecimal> scoreMap = new HashMap<String,BigDecimal>();
		if(!StringUtils.isEmpty(scoreStr)){
			String[] tempScore = scoreStr.split(",");
			String[] tempScoreId = scoreIdStr.split(",");
			if(tempScoreId!=null && tempScoreId.length!=0){
				for(int i=0;i<tempScoreId.length;i++){
					String value = tempScore[i];
					if(value!=null){
						value = value.trim();
					}
					if(!(value==null || "".equals(value))){
						scoreMap.put(tempScoreId[i].trim(), new BigDecimal(value));
					}else{
						scoreMap.put(tempScoreId[i].trim(), null);
					}
				}
			}
		}
		return scoreMap;
	}
	
	private Map<String,String> caclStringMap(String scoreStr,String noteStr){
		Map<String,String> scoreNoteMap = new HashMap<String,String>();
		if(!StringUtils.isEmpty(scoreStr)){
			String[] innerScoreNote = scoreStr.split("@;@");
			String[] innerScoreNote_id = noteStr.split(",");
			if(innerScoreNote!=null && innerScoreNote.length!=0){
				for(int i=0;i<innerScoreNote.length;i++){
					String value = innerScoreNote[i];
					if(value!=null){
						value = value.trim();
					}
					if(value!=null && !"".equals(value)){
						scoreNoteMap.put(innerScoreNote_id[i].trim(), innerScoreNote[i].trim());
					}else{
						scoreNoteMap.put(innerScoreNote_id[i].trim(), null);
					}
				}
			}
		}
		return scoreNoteMap;
	}
	
	/**
	 * 录入用户输入绩效考核的奖金
	 */
	public String recordUpdate(){
		IPerfplanscoreBO ppsBo = (IPerfplanscoreBO)getBean("perfplanscoreBO");
		List<Perfplanscore> planScoreList = null;
		// recordPpId must be set: when it is empty the list stays null and the loop below throws
		// NullPointerException.
		if(!StringUtils.isEmpty(recordPpId)){
			planScoreList = ppsBo.loadAllByPlanId(recordPpId);
		}
		
		Map<String,BigDecimal> scoreMap = caclDecimalMap(this.score, scoreId);
		Map<String,String> scoreNoteMap = caclStringMap(this.scoreNote, ppsScore_note);
		Map<String,BigDecimal> planMap = caclDecimalMap(this.plan, planScoreId);
		Map<String,String> planNoteMap = caclStringMap(this.planScoreNote, ppsPlanScore_note);
		Map<String,BigDecimal> actualMap = caclDecimalMap(this.actual, actualScoreId);
		Map<String,String> actualNoteMap = caclStringMap(this.actualScoreNote, ppsActualScore_note);
		for(Perfplanscore p : planScoreList){
			if(scoreMap.get(p.getPpsId())!=null){
				p.setPpsScore(scoreMap.get(p.getPpsId()));
			}
			if(scoreNoteMap.get(p.getPpsId())!=null){
				p.setPpsScoreS(scoreNoteMap.get(p.getPpsId()));
			}
			
			if(actualMap.get(p.getPpsId())!=null){
				p.setPpsActual(actualMap.get(p.getPpsId()));
			}
			if(actualNoteMap.get(p.getPpsId())!=null){
				p.setPpsActualS(actualNoteMap.get(p.getPpsId()));
			}
			
			if(planMap.get(p.getPpsId())!=null){
				p.setPpsPlan(planMap.get(p.getPpsId()));
			}
			if(planNoteMap.get(p.getPpsId())!=null){
				p.setPpsPlanS(planNoteMap.get(p.getPpsId()));
			}
		}
		//重新计算奖金
		IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO)getBean("perfplanscoreBO");
		// A failed recalculation returns "error" before saving, so no row is persisted.
		// showPerfplan rethrows in the same case instead.
		try {
			planScoreList = perfplanscoreBO.reCalcBonus(planScoreList);
		} catch (Exception e) {
			return "error";
		}
		// Saving after reCalcBonus means the stored rows carry the recomputed results, not just
		// the raw input.
		ppsBo.saveScoreList(planScoreList, recordPpId);
		
		String comment = StringUtil.message(msgComment,"修改奖金");
        ISysLogBO logBO = (ISysLogBO)SpringBeanFactory.getBean("logBO");
        
        // Logged under type "perfplan" with the plan id, which is where loadLog later finds it.
        logBO.addToSyslog("perfplan", getCurrentEmp().getId(), null, recordPpId, 0, "修改奖金", comment);
		
		// The plan is reloaded after the rows are saved, passed to updatePerfplan, and its number
		// is used in the success message.
		IPerfplanBO perfplanBo = (IPerfplanBO)getBean("perfplanBO");
		Perfplan tempPlan = perfplanBo.loadPerfplanById(recordPpId);
		perfplanBo.updatePerfplan(tempPlan);
		addSuccessInfo("编号为"+tempPlan.getPpNo()+"的奖金方案修改成功。");
		return "success";
	}

	public String getRecordPpId() {
		return recordPpId;
	}

	public void setRecordPpId(String recordPpId) {
		this.recordPpId = recordPpId;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getScoreId() {
		return scoreId;
	}

	public void setScoreId(String scoreId) {
		this.scoreId = scoreId;
	}

	public String getScoreStrId() {
		return scoreStrId;
	}

	public void setScoreStrId(String scoreStrId) {
		this.scoreStrId = scoreStrId;
	}

	public String getScoreNote() {
		return scoreNote;
	}

	public void setScoreNote(String scoreNote) {
		this.scoreNote = scoreNote;
	}

	public String getPpsScore_note() {
		return ppsScore_note;
	}

	public void setPpsScore_note(String ppsScore_note) {
		this.ppsScore_note = ppsScore_note;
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

	public String getBackAction() {
		return backAction;
	}

	public void setBackAction(String backAction) {
		this.backAction = backAction;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

	public String getPlanScoreId() {
		return planScoreId;
	}

	public void setPlanScoreId(String planScoreId) {
		this.planScoreId = planScoreId;
	}

	public String getActual() {
		return actual;
	}

	public void setActual(String actual) {
		this.actual = actual;
	}

	public String getActualScoreId() {
		return actualScoreId;
	}

	public void setActualScoreId(String actualScoreId) {
		this.actualScoreId = actualScoreId;
	}

	public String getPlanScoreNote() {
		return planScoreNote;
	}

	public void setPlanScoreNote(String planScoreNote) {
		this.planScoreNote = planScoreNote;
	}

	public String getActualScoreNote() {
		return actualScoreNote;
	}

	public void setActualScoreNote(String actualScoreNote) {
		this.actualScoreNote = actualScoreNote;
	}

	public String getPpsPlanScore_note() {
		return ppsPlanScore_note;
	}

	public void setPpsPlanScore_note(String ppsPlanScore_note) {
		this.ppsPlanScore_note = ppsPlanScore_note;
	}

	public String getPpsActualScore_note() {
		return ppsActualScore_note;
	}

	public void setPpsActualScore_note(String ppsActualScore_note) {
		this.ppsActualScore_note = ppsActualScore_note;
	}

	public String getMsgComment() {
		return msgComment;
	}

	public void setMsgComment(String msgComment) {
		this.msgComment = msgComment;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
	
}
