/*
 * Loads a performance plan and its quantitative score rows for display, and saves the plan and
 * actual values a user submits for those rows. Both paths run checkUserRight first, which sets
 * "0"/"1" flags on the plan. showPerfplan then attaches column titles, the plan's log and the
 * score rows. planPagerUpdate copies the flags into allowPlanEdit and allowActualEdit, which
 * setPlanActualValue reads, so the flags must be set before values are applied. On confirmation it
 * moves the plan to status 1 or 2, depending on the score rows' types.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
import com.hr.base.DWRUtil;
import com.hr.configuration.bo.ISysLogBO;
import com.hr.configuration.domain.Syslog;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanscore;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.DateUtil;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 绩效考核模块：定量考核计划的填写
 * 
 */
public class PlanScoreInput extends BaseAction {

    private static final long serialVersionUID = 1L;

    /**
     * Plan id used by planPagerUpdate; execute reads ppId instead.
     */
    private String myPpId;

    private String planScoreStr;
    /**
     * Suffixes appended to ppsId to build the keys looked up in the parsed map.
     */
    private String PLAN_SCORE = "planPpsPlan";
    private String PLAN_NOTE = "planNote";
    private String ACTUAL_SCORE = "actualScore";
    private String ACTUAL_NOTE = "actualNote";
    
    /**
     * Null or false means save only; TRUE also updates the plan status.
     */
    private Boolean isConfirm;
    /**
     * Single-placeholder pattern that StringUtil.message fills with the log description.
     */
    private String msgComment = "{0}";
    /**
     * Set in planPagerUpdate from the rights flags and read by setPlanActualValue.
     */
    private boolean allowPlanEdit;
    private boolean allowActualEdit;

    private Perfplan perfplan;
    private String ppId;

    private PerfplanSearchBean searchBean;
    private Pager page;

    /**
     * Loads the plan by ppId without any rights check or score rows.
     */
    public String execute() throws Exception {
        IPerfplanBO planBo = (IPerfplanBO) getBean("perfplanBO");
        perfplan = planBo.loadPerfplanById(ppId);
        return "success";
    }

    /**
     * Returns null for an unknown id. Otherwise the plan comes back with its rights flags, titles,
     * log and score rows filled in.
     */
    public Perfplan showPerfplan(String myPPId) {
        IPerfplanBO perfplanBo = (IPerfplanBO) getBean("perfplanBO");
        Perfplan plan = perfplanBo.loadPerfplanById(myPPId);
        if(plan==null){
            return null;
        }
        checkUserRight(plan);
        addTitle(plan);
        loadLog(plan);
        //定量指标列表
        IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) getBean("perfplanscoreBO");
        List<Perfplanscore> perfplanscoreList = perfplanscoreBO.loadPlanOrActual(myPPId);
        plan.setPlanScoreList(perfplanscoreList);
        return plan;
    }
    
    private void loadLog(Perfplan plan) {
        ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
        List<Syslog> logList = logBO.getLogs("perfplan", plan.getPpId());
        plan.setLog(logList);
    }

    /**
     * Five column headings, in the order the score table shows them.
     */
    private void addTitle(Perfplan plan) {
        List<String> titleList = new ArrayList<String>();
        titleList.add("评价因素");
        titleList.add("指标");
        titleList.add("描述");
        titleList.add("计划值");
        titleList.add("实际值");
        plan.setTitleList(titleList);
    }

    /**
     * 检查用户的权限。
     */
    private void checkUserRight(Perfplan plan) {
        // Every flag starts at "0", so any case not matched below stays read-only. allowTotalScore
        // is never raised here.
        plan.setAllowPlanScore("0");
        plan.setAllowActualScore("0");
        plan.setAllowTotalScore("0");
        
        //得到HR角色
        String auth = DWRUtil.checkAuth("searchInitPerfplan", "execute");
        // HR gets both flags and returns at once, so the config and date checks below are skipped.
        if("HR".equalsIgnoreCase(auth)){
            plan.setAllowPlanScore("1");
            plan.setAllowActualScore("1");
            return;
        }
        
        IPerfplanempBO planempBo = (IPerfplanempBO) getBean("perfplanempBO");
        Perfplanemp perfplanemp = planempBo.searchByPpidAndEmpid(plan.getPpId(), getCurrentEmpNo());
        // A plan-employee record for the current user with status 1 grants both plan and actual
        // editing.
        if(perfplanemp != null && perfplanemp.getPpeStatus().intValue()==1){
            plan.setAllowPlanScore("1");
            plan.setAllowActualScore("1");
        }
        
        Map<String, String> dbMap = DatabaseSysConfigManager.getInstance().getProperties();
        Date nowDate = new Date();
        // Grants below only raise flags and never clear one set above. Plan editing opens when
        // config sys.perf.plan.init is "1" and now falls in the plan date range.
        if("1".equals(dbMap.get("sys.perf.plan.init")) && DateUtil.dateInRange(nowDate, plan.getPpPlanStartDate(), plan.getPpPlanEndDate())){
            plan.setAllowPlanScore("1");
        }
        // The same rule applies to actual values, using sys.perf.plan.eval and the actual date
        // range.
        if("1".equals(dbMap.get("sys.perf.plan.eval")) &&DateUtil.dateInRange(nowDate, plan.getPpActualStartDate(), plan.getPpActualEndDate())){
            plan.setAllowActualScore("1");
        }
    }

    /**
     * 保存页面定量指标的填写。
     */
    public String planPagerUpdate() {
        IPerfplanBO planBo = (IPerfplanBO) getBean("perfplanBO");
        Perfplan plan = planBo.loadPerfplanById(myPpId);
        if (plan == null) {
            return "success";
        }
        // Rights are recomputed from the stored plan, so flags sent from the page are not used.
        checkUserRight(plan);
        allowPlanEdit = "1".equals(plan.getAllowPlanScore());
        allowActualEdit = "1".equals(plan.getAllowActualScore());
        if (!allowPlanEdit && !allowActualEdit) {
            return "success";
        }
        List<Perfplanscore> planscoreList = null;
        String[] scoreArr = null;
        // An empty string leaves scoreArr null, so nothing is saved or logged, but the
        // confirmation step below still runs.
        if (!StringUtils.isEmpty(planScoreStr)) {
            scoreArr = planScoreStr.split("@;@");
        }
        if (scoreArr != null && scoreArr.length > 0) {
            Map<String, String> map = new HashMap<String, String>();
            String[] tempValue = null;
            for (int i = 0; i < scoreArr.length; i++) {
                tempValue = scoreArr[i].split("@_@");
                // Split drops trailing empty strings, so "12actualNote@_@" gives one element and
                // maps the key to null, which later clears that field.
                if (tempValue.length == 2) {
                    map.put(tempValue[0], tempValue[1]);
                } else {
                    map.put(tempValue[0], null);
                }
            }
            IPerfplanscoreBO planscoreBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
            // Only rows returned here are updated. Map keys for other ppsIds are ignored.
            planscoreList = planscoreBo.loadPlanOrActual(myPpId);
            setPlanActualValue(planscoreList, map);
            saveOrUpdate(planscoreList);
            String mesFlag = "定量指标值的填写";
            String comment = StringUtil.message(msgComment, mesFlag);
            ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
            // The log entry is written even when the row list was empty.
            logBO.addToSyslog("perfplan", getCurrentEmpNo(), null, myPpId, 0, mesFlag, comment);
        }
        // Any row in the whole plan with type 0 gives status 1, and the method returns on the
        // first match. Otherwise the status is 2. For example, types [1,0,1] give 1 and [1,1] give
        // 2.
        if(Boolean.TRUE.equals(isConfirm)){
            IPerfplanscoreBO myScoreBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
            List<Perfplanscore> myScoreList = myScoreBo.loadAllByPlanId(myPpId);
            IPerfplanBO perfplanBo = (IPerfplanBO) getBean("perfplanBO");
            for(Perfplanscore p:myScoreList){
                if(p.getPpsPctType()==0){
                    perfplanBo.updateStatus(1, myPpId);
                    return "success";
                }
            }
            perfplanBo.updateStatus(2, myPpId);
        }
        return "success";
    }

    /**
     * When editing is allowed, a missing or empty key sets the field to null. A score that is not
     * numeric makes new BigDecimal throw NumberFormatException.
     */
    private void setPlanActualValue(List<Perfplanscore> planscoreList, Map<String, String> map) {
        for (Perfplanscore p : planscoreList) {
            String score = null;
            String note = null;
            if (allowActualEdit) {
                score = map.get(p.getPpsId() + ACTUAL_SCORE);
                p.setPpsActual(!StringUtils.isEmpty(score) ? new BigDecimal(score) : null);
                note = map.get(p.getPpsId() + ACTUAL_NOTE);
                p.setPpsActualS(!StringUtils.isEmpty(note) ? note : null);
            }
            // Plan values are written only for rows of type 1, even when plan editing is allowed.
            if (allowPlanEdit && p.getPpsPctType().intValue() == 1) {
                score = map.get(p.getPpsId() + PLAN_SCORE);
                p.setPpsPlan(!StringUtils.isEmpty(score) ? new BigDecimal(score) : null);
                note = map.get(p.getPpsId() + PLAN_NOTE);
                p.setPpsPlanS(!StringUtils.isEmpty(note) ? note : null);
            }
        }
    }

    /**
     * Saves only a non-empty list, and the success message depends on whether the list was empty.
     */
    private void saveOrUpdate(List<Perfplanscore> planscoreList) {
        IPerfplanscoreBO perfplanscoreBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
        if (planscoreList != null && planscoreList.size() > 0) {
            perfplanscoreBo.saveOrUpdateList(planscoreList);
        }
        if (planscoreList == null || planscoreList.size() == 0) {
            addSuccessInfo("无改动！");
        } else {
            addSuccessInfo("定量指标值填写成功。");
        }
    }

    public String getMyPpId() {
        return myPpId;
    }

    /**
     * Bound before planPagerUpdate runs; it picks the plan whose scores and status change.
     */
    public void setMyPpId(String myPpId) {
        this.myPpId = myPpId;
    }

    public String getPlanScoreStr() {
        return planScoreStr;
    }

    public void setPlanScoreStr(String planScoreStr) {
        this.planScoreStr = planScoreStr;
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

    /**
     * Read by execute to choose which plan to load.
     */
    public void setPpId(String ppId) {
        this.ppId = ppId;
    }

    public Boolean getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(Boolean isConfirm) {
        this.isConfirm = isConfirm;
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
