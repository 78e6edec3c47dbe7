/*
 * Imports HR-entered performance scores from sheet rows into existing plan score records, then
 * recalculates the plans those records belong to. insertTransmit calls validate, which matches
 * each row to a stored Perfplanscore: by plan number plus criterion name, or, when the plan number
 * is empty or unknown, by employee number, period name and criterion name. For each match,
 * copyData moves the row's scores onto the stored entity, queues it in needSaveList and records
 * its plan ID in needReCaculatePPID. Only when validate reports no error does insertTransmit save
 * the queue and hand each touched plan's full score list to saveScoreList.
 */
package com.hr.io.extend;

import com.hr.base.BaseAction;
import com.hr.performance.bo.IPerfcritsBO;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.domain.Perfplanscore;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

public class IPerfHRRecord extends ICheckAndInsert
{

    private String msgEmpNoNotExist = "员工编号{0}不存在！";

    private String msgEmpNoDulplicate = "员工编号必须都为{0}！";

    private String msgPeriodNotExist = "考核周期{0}不存在！";

    private String msgPeriodDulplicate = "考核周期必须都为{0}！";

    private String msgCritNotExist = "指标名字{0}不存在！";

    private String msgNoData = "没有需要您导入的数据！";

    /**
     * The placeholder receives the comma-joined row numbers built in validate, for example "5,8".
     */
    private String mesDuplicateImport = "本次导入重复的总表的记录有第{0}行！";

    private String msgEmpPeriodNotExist = "员工编号{0}、考核周期{1}、考核指标{2}的记录不存在！";

    private String msgPpNoNotExist = "计划编号{0}、考核指标{1}的记录不存在！";

    /**
     * Plan IDs whose scores were changed, each kept once because copyData checks contains before
     * adding; nothing in this class clears the list, so entries persist across calls on the same
     * instance.
     */
    private List<String> needReCaculatePPID = new ArrayList<String>();

    /**
     * Value of the sys.perf.hr.cover setting under which copyData keeps a stored score when the
     * row's value is null or empty.
     */
    private String NOT_COVER = "0";

    /**
     * The stored entities after copyData has written the row scores onto them, in row order; its
     * size becomes the imported count.
     */
    private List<Perfplanscore> needSaveList = new ArrayList<Perfplanscore>();

    @Override
    @SuppressWarnings("unchecked")
    public int[] insertTransmit(List insertList, CommonParameters commonParas)
            throws Exception
    {
        List<Perfplanscore> excelDataList = insertList;
        // Index 0 is set to the number of queued records at the end; index 1 is never changed here
        // and stays 0.
        int[] result =
            { 0, 0 };
        // validate reads the first row to set the expected employee and period, so an empty list
        // must return before validate is called.
        if (insertList.isEmpty())
        {
            return result;
        }

        this.validate(excelDataList, commonParas);
        // Any row error, duplicates included, aborts the whole import before anything is saved,
        // even though validate may already have queued matched entities.
        if (commonParas.getIoMessages().hasErrorMsg())
        {
            return new int[]
                { 0, 0 };
        }

        IPerfplanscoreBO perfplanscoreBO = (IPerfplanscoreBO) SpringBeanFactory
                .getBean("perfplanscoreBO");
        if (needSaveList.size() > 0)
        {

            perfplanscoreBO.saveOrUpdateList(needSaveList);

            // Loads every score of each touched plan, not only the imported ones, and groups them
            // by plan ID so saveScoreList gets one complete list per plan; rows touching plans A
            // and B give two calls, each with all of that plan's scores.
            List<Perfplanscore> tempAllScoreList = perfplanscoreBO
                    .loadAllByPpids(needReCaculatePPID);
            Map<String, List<Perfplanscore>> tempPpidMap = new HashMap<String, List<Perfplanscore>>();
            for (Perfplanscore p : tempAllScoreList)
            {
                if (tempPpidMap.containsKey(p.getPpsPpId().getPpId()))
                {
                    tempPpidMap.get(p.getPpsPpId().getPpId()).add(p);
                }
                else
                {
                    List<Perfplanscore> tempScore = new ArrayList<Perfplanscore>();
                    tempScore.add(p);
                    tempPpidMap.put(p.getPpsPpId().getPpId(), tempScore);
                }
            }
            if (!tempPpidMap.isEmpty())
            {
                Iterator<String> it = tempPpidMap.keySet().iterator();
                while (it.hasNext())
                {
                    String ppid = it.next();
                    perfplanscoreBO.saveScoreList(tempPpidMap.get(ppid), ppid);
                }
            }
        }
        result[0] = needSaveList.size();
        return result;
    }

    /**
     * Checks each row, reporting problems with their sheet row number, and calls copyData for
     * every row that matches a stored score; rows matched by employee must carry the same employee
     * number and period name as the first row.
     */
    private void validate(List<Perfplanscore> excelDataList,
            CommonParameters commonParas)
    {
        // rowNum is the sheet row of the first data row: if getImmNoTitle() returns 0, hasTitle is
        // 1 and numbering starts at 2; if it returns 1, numbering starts at 1.
        int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle();
        int rowNum = 1 + hasTitle;

        /*考核计划总表的数据验证，验证计划是否存在*/
        IPerfplanBO planBo = (IPerfplanBO) BaseAction.getBean("perfplanBO");
        Map<String, String> planMap = planBo.searchAllPlanNames();

        /*员工信息的数据验证,员工名存不存在*/
        IEmployeeBo empBo = (IEmployeeBo) BaseAction.getBean("empBo");
        List<String> empList = empBo.getEmpDistinct();

        /*验证周期是否存在*/
        IPerfplanperiodBO periodBo = (IPerfplanperiodBO) BaseAction
                .getBean("perfplanperiodBO");
        List<String> periodList = periodBo.searchAllName();

        /*验证考核指标是否存在*/
        IPerfcritsBO critBo = (IPerfcritsBO) BaseAction.getBean("perfcritsBO");
        List<String> critList = critBo.searchAllActiveName();

        String duplicatePlanNo = excelDataList.get(0).getPpsPpId().getPpNo()
                .toString();
        String duplicateEmpNo = excelDataList.get(0).getPpsPpId().getPpEmpId()
                .getEmpDistinctNo();
        String duplicatePeriod = excelDataList.get(0).getPpsPpId()
                .getPpPppId().getPppName();
        List<String> dulplicateStr = new ArrayList<String>();

        IPerfplanscoreBO planscoreBo = (IPerfplanscoreBO) BaseAction
                .getBean("perfplanscoreBO");
        List<Perfplanscore> planscoreList = planscoreBo.loadAllPlanScore(2);
        Map<String, Perfplanscore> ppNoMap = new HashMap<String, Perfplanscore>();
        Map<String, Perfplanscore> empPeriodMap = new HashMap<String, Perfplanscore>();
        // With no stored scores nothing can match, so one general error with row -1 is raised and
        // no row is examined.
        if (planscoreList == null || planscoreList.size() == 0)
        {
            commonParas.addErrorMessage(msgNoData, -1, duplicatePlanNo);
        }
        else
        {
            for (Perfplanscore p : planscoreList)
            {
                // Keys are plain concatenations, plan number + criterion name and employee number
                // + period name + criterion name; when a key repeats, the later entry in
                // planscoreList replaces the earlier one.
                ppNoMap.put(p.getPpsPpId().getPpNo() + p.getPpsPcId().getPcName(), p);
                empPeriodMap.put(p.getPpsPpId().getPpEmpId().getEmpDistinctNo()
                        + p.getPpsPpId().getPpPppId().getPppName()
                        + p.getPpsPcId().getPcName(), p);
            }

            String tempMes = "";
            Perfplanscore planscore = null;
            for (int i = 0; i < excelDataList.size(); i++)
            {
                planscore = (Perfplanscore) excelDataList.get(i);
                String tempPcName = planscore.getPpsPcId().getPcName();
                // An unknown or inactive criterion name skips the row entirely, including the
                // duplicate check below.
                if (!critList.contains(tempPcName))
                {
                    commonParas.addErrorMessage(msgCritNotExist, rowNum,
                            tempPcName);
                    rowNum++;
                    continue;
                }
                String tempPpNo = planscore.getPpsPpId().getPpNo().toString();
                String tempEmpDistinctNo = "";
                String tempPppName = "";
                // When the plan number is empty or not a key of planMap, the row is matched by
                // employee, period and criterion instead; errors in this branch do not skip the
                // row, so the lookup still runs.
                if (StringUtils.isEmpty(tempPpNo)
                        || !planMap.containsKey(tempPpNo))
                {
                    tempEmpDistinctNo = planscore.getPpsPpId().getPpEmpId()
                            .getEmpDistinctNo();
                    if (empList.contains(tempEmpDistinctNo))
                    {
                        // Compared with the first row's employee number; a mismatch reports the
                        // expected value, not the row's own.
                        if (!duplicateEmpNo.equals(tempEmpDistinctNo))
                        {
                            commonParas.addErrorMessage(msgEmpNoDulplicate,
                                    rowNum, duplicateEmpNo);
                        }
                    }
                    else
                    {
                        commonParas.addErrorMessage(msgEmpNoNotExist, rowNum,
                                tempEmpDistinctNo);
                    }
                    tempPppName = planscore.getPpsPpId().getPpPppId()
                            .getPppName();
                    if (periodList.contains(tempPppName))
                    {
                        if (!duplicatePeriod.equals(tempPppName))
                        {
                            commonParas.addErrorMessage(msgPeriodDulplicate,
                                    rowNum, duplicatePeriod);
                        }
                    }
                    else
                    {
                        commonParas.addErrorMessage(msgPeriodNotExist, rowNum,
                                tempPppName);
                    }

                    if (!empPeriodMap.containsKey(tempEmpDistinctNo
                            + tempPppName + tempPcName))
                    {
                        commonParas.addErrorMessage(msgEmpPeriodNotExist,
                                rowNum, tempEmpDistinctNo, tempPppName,
                                tempPcName);
                    }
                    else
                    {
                        copyData(planscore, empPeriodMap
                                .get(tempEmpDistinctNo + tempPppName
                                        + tempPcName));
                    }
                }
                else
                {
                    // With a known plan number the row is matched only by plan number plus
                    // criterion name, and employee and period are not checked.
                    if (!ppNoMap.containsKey(tempPpNo + tempPcName))
                    {
                        commonParas.addErrorMessage(msgPpNoNotExist, rowNum,
                                tempPpNo, tempPcName);

                    }
                    else
                    {
                        copyData(planscore, ppNoMap
                                .get(tempPpNo + tempPcName));
                    }
                }

                // A row is a repeat if its plan-number key was seen before, or, on
                // employee-matched rows with non-empty period and criterion names, if its employee
                // key was seen; rows 3 and 5 with the same plan and criterion leave tempMes as
                // "5".
                if (dulplicateStr.contains(tempPpNo + tempPcName)
                        || (!StringUtils.isEmpty(tempPppName)
                                && !StringUtils.isEmpty(tempPcName)
                                && dulplicateStr.contains(tempEmpDistinctNo
                                        + tempPppName + tempPcName)))
                {
                    if (StringUtils.isEmpty(tempMes))
                    {
                        tempMes = tempMes + rowNum;
                    }
                    else
                    {
                        tempMes = tempMes + "," + rowNum;
                    }
                }
                else
                {
                    // The employee key is recorded only on fallback rows, where the period name
                    // is set.
                    dulplicateStr.add(tempPpNo + tempPcName);
                    if (!StringUtils.isEmpty(tempPppName))
                    {
                        dulplicateStr.add(tempEmpDistinctNo + tempPppName
                                + tempPcName);
                    }
                }
                rowNum++;

            }
            // All repeats are reported in one message with row -1 rather than one message per row.
            if (!StringUtils.isEmpty(tempMes))
            {
                commonParas.addErrorMessage(mesDuplicateImport, -1, tempMes);
            }
        }

    }

    /**
     * Copies the row's numeric and text scores onto the stored entity and queues it. The
     * sys.perf.hr.cover setting is read on every call: when it equals NOT_COVER, a null number or
     * empty text in the row leaves the stored value as it is; with any other value both are
     * overwritten, even with null or empty ones. The plan ID is added to the recalculation list at
     * most once, while the entity is appended on every call.
     */
    private void copyData(Perfplanscore insertTemp, Perfplanscore saveTemp)
    {
        SysConfigManager dbManager = DatabaseSysConfigManager.getInstance();
        Map<String, String> dbMap = dbManager.getProperties();
        String tempCover = dbMap.get("sys.perf.hr.cover");

        if (NOT_COVER.equals(tempCover))
        {
            if (insertTemp.getPpsScore() != null)
            {
                saveTemp.setPpsScore(insertTemp.getPpsScore());
            }
            if (!StringUtils.isEmpty(insertTemp.getPpsScoreS()))
            {
                saveTemp.setPpsScoreS(insertTemp.getPpsScoreS());
            }
        }
        else
        {
            saveTemp.setPpsScore(insertTemp.getPpsScore());
            saveTemp.setPpsScoreS(insertTemp.getPpsScoreS());
        }
        if (!needReCaculatePPID.contains(saveTemp.getPpsPpId().getPpId()))
        {
            needReCaculatePPID.add(saveTemp.getPpsPpId().getPpId());
        }
        needSaveList.add(saveTemp);
    }
}
