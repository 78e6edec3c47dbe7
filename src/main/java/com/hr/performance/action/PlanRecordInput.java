/*
 * Loads a performance plan for display and records HR's final scores, comments and attachment for
 * it. showPerfplan builds the view model: it attaches the plan's log, loads its indicators
 * (optionally recalculated), loads participants in relation order and maps stored scores, then
 * fills the title row and the per-indicator score rows from those same lists. recordUpdate reads
 * the form fields set through the setters, writes the scores and notes onto every indicator of the
 * plan, saves them, logs the action, stores the comments and may raise the status. An uploaded
 * file is then stored as the plan's attachment.
 */
package com.hr.performance.action;

import com.hr.base.BaseAction;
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
import com.hr.spring.SpringBeanFactory;
import com.hr.util.InterpreterException;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.Order;

/**
 * 绩效考核模块：待归档考核计划的录入
 * 
 */
public class PlanRecordInput extends BaseAction {

    private static final long serialVersionUID = 1L;
    /**
     * Id of the plan being recorded, separate from ppId, which selects the plan to display; on a
     * validation error recordUpdate copies it into ppId so the error view reloads the same plan.
     */
    private String recordPpId;

    private String score;
    private String scoreId;
    private String scoreStrId;
    private Boolean isHrConfirm;
    private String planComments;
    private String scoreNote;
    private String ppesScore_note;
    /**
     * Message template; recordUpdate fills the {0} placeholder with "HR备案" to build the log
     * comment.
     */
    private String msgComment = "{0}";
    private String urlRecordFlag;
    
    private Boolean isShow;

    private Perfplan perfplan;
    private String ppId;
    private String pppId;

    private String fileFileName;
    private File file;

    private PerfplanSearchBean searchBean;
    private Pager page;
    private String backAction;

    /**
     * Loads the plan named by ppId into the perfplan field for the view; a missing plan leaves
     * perfplan null.
     */
    public String execute() throws Exception {
        IPerfplanBO planBo = (IPerfplanBO) getBean("perfplanBO");
        perfplan = planBo.loadPerfplanById(ppId);
        return "success";
    }

    /**
     * Returns null when no plan has this id. caculateFlag is unboxed in loadPps, so it must not be
     * null. setTitle and setBody both walk the same ppeList, so the evaluator columns in the
     * header and in each row keep the same order.
     */
    public Perfplan showPerfplan(String ppId, Boolean caculateFlag) {
        IPerfplanBO perfplanBo = (IPerfplanBO) getBean("perfplanBO");
        Perfplan plan = perfplanBo.loadPerfplanById(ppId);
        if (plan == null) {
            return null;
        } else {
            loadLog(plan);//增加历时信息
            List<Perfplanscore> ppsList = loadPps(plan,caculateFlag);//定量指标列表和计算结果
            List<Perfplanemp> ppeList = loadPpe(plan);//考核人员列表
            Map<String, Perfplanempscore> ppesMap = loadPpes(plan);//得分map
            setTitle(plan, ppeList); //显示的title
            setBody(plan, ppsList, ppeList, ppesMap); //显示的body
            return plan;
        }
    }

    /**
     * Example: employee name "A" and plan number 12 give "A_考核计划编号12".
     */
    public void setDownloadName(Perfplan plan){
        String downLoadName = "";
        downLoadName += plan.getPpEmpId().getEmpName() + "_";
        downLoadName += "考核计划编号" + plan.getPpNo();
        plan.setDownLoadName(downLoadName);
    }

    private void loadLog(Perfplan plan) {
        ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
        // The "perfplan" log type matches the type recordUpdate writes, so HR recording entries
        // show up in this history.
        List<Syslog> logList = logBO.getLogs("perfplan", plan.getPpId());
        plan.setLog(logList);
    }

    /**
     * 获得得分MAP
     */
    private Map<String, Perfplanempscore> loadPpes(Perfplan plan) {
        IPerfplanempscoreBO perfempscoreBo = (IPerfplanempscoreBO) getBean("perfplanempscoreBO");
        List<Perfplanempscore> ppesList = perfempscoreBo.loadByPpid(plan.getPpId());
        Map<String, Perfplanempscore> ppesMap = new HashMap<String, Perfplanempscore>();
        if (ppesList != null && ppesList.size() > 0) {
            for (Perfplanempscore p : ppesList) {
                // The key is the evaluator's employee id joined directly to the indicator id, with
                // no separator, e.g. "E1" + "S23" gives "E1S23"; setBody builds its lookup keys
                // the same way.
                ppesMap.put(p.getPpesPpeId().getPpeEmpId().getId() + p.getPpesPpsId().getPpsId(), p);
            }
        }
        return ppesMap;

    }

    /**
     * 设置考核内容的标题
     */
    private void setTitle(Perfplan plan, List<Perfplanemp> ppeList) {
        List<String> titleList = new ArrayList<String>();
        titleList.add("评价因素");
        titleList.add("指标");
        titleList.add("描述");
        for (Perfplanemp ppe : ppeList) {
            titleList.add(ppe.getPpeEmpId().getEmpName() + "(" + ppe.getPpeRelationMean() + ")");
        }
        // Plan type 2 ends the header with a bonus column; every other type ends it with a
        // total-score column.
        if (2 == plan.getPpEmpChoose()) {
            titleList.add("奖金");
        } else {
            titleList.add("总分");
        }
        plan.setTitleList(titleList);
    }

    private void setBody(Perfplan plan, List<Perfplanscore> ppsList, List<Perfplanemp> ppeList, Map<String, Perfplanempscore> ppesMap) {
        for (Perfplanscore pps : ppsList) {
            List<Perfplanempscore> empscoreList = new ArrayList<Perfplanempscore>();
            // Only indicators of type 0 that allow evaluator scoring get a per-evaluator list;
            // other indicators keep whatever empScoreList they were loaded with.
            if (pps.getPpsPctType() == 0 && pps.getPpsAllowPpe() == 1) {
                for (int i = 0; i < ppeList.size(); i++) {
                    if (ppesMap.get(ppeList.get(i).getPpeEmpId().getId() + pps.getPpsId()) != null) {
                        empscoreList.add(ppesMap.get(ppeList.get(i).getPpeEmpId().getId() + pps.getPpsId()));
                    } else {
                        // An empty score object fills a missing cell, so the list always has one
                        // entry per evaluator and stays aligned with the header's evaluator
                        // columns.
                        empscoreList.add(new Perfplanempscore());
                    }
                }
                pps.setEmpScoreList(empscoreList);
            }
        }
        plan.setPlanScoreList(ppsList);
        setDownloadName(plan);
    }

    private List<Perfplanemp> loadPpe(Perfplan plan) {
        IPerfplanempBO planempBo = (IPerfplanempBO) getBean("perfplanempBO");
        // Sorts ascending by relation; the header and every score row depend on this order.
        return planempBo.searchPerfplanByPpId(plan.getPpId(), Order.asc(Perfplanemp.PROP_PPE_RELATION));// 要求是有序的
    }

    private List<Perfplanscore> loadPps(Perfplan plan,Boolean caculateFlag) {
        IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) getBean("perfplanscoreBO");
        List<Perfplanscore> ppsList;
        if(caculateFlag){
            try {
                // Recomputes the quantitative results; if interpreting a formula fails, the stored
                // scores are shown instead.
                ppsList = perfplanscoreBO.reCalculate(plan.getPpId());
            } catch (InterpreterException e) {
                ppsList = perfplanscoreBO.loadAllByPlanId(plan.getPpId());
            }
        }else{
            ppsList = perfplanscoreBO.loadAllByPlanId(plan.getPpId());
        }
        return ppsList;
    }


    /**
     * 归档
     */
    public String recordUpdate() {
        // Comments longer than 500 characters are rejected before anything is saved.
        if(!StringUtils.isEmpty(planComments)&&planComments.length()>500){
            ppId = recordPpId;
            addActionError("评语长度超过500个字符！");
            return "error";
        }
        IPerfplanscoreBO ppsBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
        List<Perfplanscore> planScoreList = null;
        if (!StringUtils.isEmpty(recordPpId)) {
            planScoreList = ppsBo.loadAllByPlanId(recordPpId);
        }
        Map<String, BigDecimal> scoreMap = new HashMap<String, BigDecimal>();
        if (!StringUtils.isEmpty(score)) {
            // The limit -1 keeps empty trailing fields, so scores stay aligned by position with
            // scoreId. Example: score "80,,90" with scoreId "a,b,c" maps a to 80 and c to 90. b is
            // left out, so its score is saved as null. A non-numeric entry makes the BigDecimal
            // constructor throw NumberFormatException.
            String[] tempScore = score.split(",", -1);
            String[] tempScoreId = scoreId.split(",");
            for (int i = 0; tempScoreId != null && tempScoreId.length > 0 && i < tempScoreId.length; i++) {
                if (i < tempScore.length && !StringUtils.isEmpty(tempScore[i].trim())) {
                    scoreMap.put(tempScoreId[i].trim(), new BigDecimal(tempScore[i].trim()));
                }
            }
        }
        Map<String, String> scoreNoteMap = new HashMap<String, String>();
        if (!StringUtils.isEmpty(scoreNote)) {
            // Notes are split on "@;@" so that note text may contain commas, and are paired by
            // position with the comma-separated ids in ppesScore_note. That field must be present
            // and hold at least as many ids as there are notes.
            String[] innerScoreNote = scoreNote.split("@;@");
            String[] innerScoreNote_id = ppesScore_note.split(",");
            if (innerScoreNote != null && innerScoreNote.length > 0) {
                for (int i = 0; i < innerScoreNote.length; i++) {
                    scoreNoteMap.put(innerScoreNote_id[i].trim(), innerScoreNote[i].trim());
                }
            }
        }
        // Every indicator of the plan is overwritten, so an indicator missing from either map gets
        // a null score or note.
        for (Perfplanscore p : planScoreList) {
            p.setPpsScore(scoreMap.get(p.getPpsId()));
            p.setPpsScoreS(scoreNoteMap.get(p.getPpsId()));
        }
        ppsBo.saveScoreList(planScoreList, recordPpId);

        String comment = StringUtil.message(msgComment, "HR备案");
        ISysLogBO logBO = (ISysLogBO) SpringBeanFactory.getBean("logBO");
        // Written under the "perfplan" type so that loadLog shows the entry in the plan's history.
        logBO.addToSyslog("perfplan", getCurrentEmp().getId(), null, recordPpId, 0, "HR备案", comment);

        IPerfplanBO perfplanBo = (IPerfplanBO) getBean("perfplanBO");
        Perfplan tempPlan = perfplanBo.loadPerfplanById(recordPpId);
        tempPlan.setPpComments(planComments);
        perfplanBo.updatePerfplan(tempPlan);

        // isHrConfirm is unboxed here and must be supplied; when true, the plan's status is set to
        // 3.
        if (isHrConfirm) {
            perfplanBo.updateStatus(3, recordPpId);
        }
        // The upload runs after the scores, log, comments and status are already saved, so a
        // failed upload returns "error" without undoing those changes.
        if (fileFileName != null) {
            String localName = upload(fileFileName);
            if (localName.equals("error")) {
                addActionError("上传文件大于10M或者文件类型不匹配，请重试！");
                return "error";
            }
        }

        addSuccessInfo("HR备案成功。");
        // A non-empty urlRecordFlag sends the user to the "backplan" result instead of the default
        // "success" result.
        if(!StringUtils.isEmpty(urlRecordFlag)){
            return "backplan";
        }
        return "success";
    }

    /**
     * Stores the uploaded file under a random UUID name that keeps the original extension, taken
     * from the last dot. "report.final.pdf" gives ".pdf", and a name without a dot gets no
     * extension. FileOperate.buildFile receives the path, type and size config keys plus the
     * current attachment name. Only when it returns "success" is the plan's attachment set to the
     * new name and saved. The method returns that name, or "error" on failure.
     */
    private String upload(String name) {
        int dotIndex = name.lastIndexOf(".");
        String postfix = dotIndex >= 0 ? name.substring(dotIndex) : "";
        String fileName = UUID.randomUUID() + postfix;
        String pathConfig = "sys.performance.material.path";
        String typeConfig = "sys.performance.material.type";
        String lengthConfig = "sys.performance.material.length";
        IPerfplanBO perfplanBo = (IPerfplanBO) getBean("perfplanBO");
        Perfplan plan = perfplanBo.loadPerfplanById(recordPpId);
        if (!FileOperate.buildFile(file, pathConfig, typeConfig, lengthConfig, fileName, plan.getPpAttatchment()).equals("success")) {
            return "error";
        } else {
            plan.setPpAttatchment(fileName);
            perfplanBo.saveOrUpdate(plan);
        }
        return fileName;

    }

    public String getUrlRecordFlag() {
        return urlRecordFlag;
    }

    public void setUrlRecordFlag(String urlRecordFlag) {
        this.urlRecordFlag = urlRecordFlag;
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

    /**
     * A Boolean wrapper; recordUpdate unboxes it, so a request that leaves it unset cannot
     * complete recording.
     */
    public Boolean getIsHrConfirm() {
        return isHrConfirm;
    }

    public void setIsHrConfirm(Boolean isHrConfirm) {
        this.isHrConfirm = isHrConfirm;
    }

    public String getPlanComments() {
        return planComments;
    }

    public void setPlanComments(String planComments) {
        this.planComments = planComments;
    }

    public String getScoreNote() {
        return scoreNote;
    }

    public void setScoreNote(String scoreNote) {
        this.scoreNote = scoreNote;
    }

    /**
     * Comma-separated indicator ids, matched by position with the "@;@"-separated notes in
     * scoreNote.
     */
    public String getPpesScore_note() {
        return ppesScore_note;
    }

    public void setPpesScore_note(String ppesScore_note) {
        this.ppesScore_note = ppesScore_note;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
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

    public String getPppId() {
        return pppId;
    }

    public void setPppId(String pppId) {
        this.pppId = pppId;
    }

}
