/*
 * Imports plan and actual values from sheet rows into existing plan score records, limited by the
 * current user's authority. validate collects the plan IDs the current employee may fill in and
 * builds a Hibernate query of scores whose plan status is 0, narrowed by the SUB or OWN condition.
 * It then matches each row by employee number, period name, scheme name and criterion name.
 * copyData decides from the authority and three system settings which values a row may change, and
 * queues the stored entity in needSaveList; insertTransmit saves that queue only when validate has
 * reported no error.
 */
package com.hr.io.extend;

import com.hr.base.BaseAction;
import com.hr.performance.bo.IPerfcritsBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;
import com.hr.profile.bo.IEmployeeBo;
import com.hr.profile.domain.Employee;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.DatabaseSysConfigManager;
import com.hr.util.SysConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class IPerfPlanScore extends ICheckAndInsert
{

    private String msgEmpNoNotExist = "员工编号{0}不存在！";

    private String msgPeriodNotExist = "考核周期{0}不存在！";

    private String msgCritNotExist = "考核指标名称“{0}”不存在！";

    private String msgNoData = "没有您可以填写的考核计划！";

    private String mesDuplicateImport = "本次导入重复的总表的记录有第{0}行！";

    private String msgEmpPeriodNotExist = "员工编号{0}、考核周期{1}、考核指标{2}的记录不存在！";

    private String msgSchemaNotExist = "考核方案{0}不存在！";

    /**
     * Value of sys.perf.data.cover under which null or empty row values leave the stored ones
     * unchanged.
     */
    private String NOT_COVER = "0";

    /**
     * Value of sys.perf.plan.init that lets a non-HR user write plan values.
     */
    private String CAN_INPUT_PLAN = "1";

    /**
     * Value of sys.perf.plan.eval that lets a non-HR user write actual values.
     */
    private String CAN_INPUT_ACTUAL = "1";

    /**
     * Plan IDs returned by searchCanInputPPID, filled in validate and checked by copyData for
     * non-HR users; appended on each validate call and never cleared here.
     */
    private List<String> ppidArray = new ArrayList<String>();

    private List<Perfplanscore> needSaveList = new ArrayList<Perfplanscore>();

    /**
     * Obtained once when the object is created; its properties are read again on each copyData
     * call, so setting changes between rows are seen.
     */
    private SysConfigManager dbManager = DatabaseSysConfigManager.getInstance();

    @Override
    @SuppressWarnings("unchecked")
    public int[] insertTransmit(List insertList, CommonParameters commonParas)
            throws Exception
    {
        // Index 1 is never set here and stays 0.
        int[] result =
            { 0, 0 };
        if (insertList.isEmpty())
        {
            return result;
        }
        List<Perfplanscore> excelDataList = insertList;

        this.validate(excelDataList, commonParas);
        // Any error, including rows skipped for unknown names, blocks saving of every queued
        // entity.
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

        }
        // Counts only entities queued by copyData; rows that copyData declines for lack of rights
        // on the plan raise no error and are not counted.
        result[0] = needSaveList.size();
        return result;
    }

    private void validate(List<Perfplanscore> excelDataList,
            CommonParameters commonParas)
    {
        // Sheet row of the first data row: 2 when getImmNoTitle() returns 0, 1 when it returns 1.
        int hasTitle = 1 - commonParas.getInmatchModel().getImmNoTitle();
        int rowNum = 1 + hasTitle;

        Employee currEmp = commonParas.getCurrEmp();
        IPerfplanempBO planempBo = (IPerfplanempBO) SpringBeanFactory
                .getBean("perfplanempBO");
        List ppeList = planempBo.searchCanInputPPID(currEmp.getId(), 0, 1);

        List<String> ppIdList = new ArrayList<String>();
        // Each result is an Object[] whose element 0 is read as a plan ID string.
        for (Object ppe : ppeList)
        {
            ppIdList.add((String) ((Object[]) ppe)[0]);
        }
        ppidArray.addAll(ppIdList);

        // SUB restricts by the ppEmpId alias against the employee's position IDs, OWN restricts to
        // the plan IDs above and fails with the no-data message when there are none, and any other
        // value, HR included, adds no restriction.
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplanscore.class);
        //获取当前角色权限条件
        if ("SUB".equals(commonParas.getAuthCondition()))
        {
            // addCriteria must still be applied before the query runs, since it creates the
            // ppEmpId alias used here.
            BaseAction.addSubDC(dc, "ppEmpId", 5, currEmp.getPosIds());
        }
        else if ("OWN".equals(commonParas.getAuthCondition()))
        {
            if (ppIdList == null || ppIdList.size() == 0)
            {
                commonParas.addErrorMessage(msgNoData, -1);
                return;
            }
            BaseCrit.addDC(dc, "ppsPpId." + Perfplan.PROP_PP_ID, "in", ppIdList
                    .toArray(new String[0]));
        }

        addCriteria(dc);

        IPerfplanscoreBO planscoreBo = (IPerfplanscoreBO) SpringBeanFactory
                .getBean("perfplanscoreBO");
        List<Perfplanscore> planscoreList = planscoreBo.findByCriteria(dc);
        if (planscoreList == null || planscoreList.size() == 0)
        {
            commonParas.addErrorMessage(msgNoData, -1);
            return;
        }
        else
        {
            Map<String, Perfplanscore> empPeriodMap = new HashMap<String, Perfplanscore>();
            for (Perfplanscore p : planscoreList)
            {
                // Key is employee number + period name + scheme name + criterion name,
                // concatenated; for a repeated key the later score in query order, by criterion
                // type sort ID then data sequence, replaces the earlier one.
                empPeriodMap.put(p.getPpsPpId().getPpEmpId().getEmpDistinctNo()
                        + p.getPpsPpId().getPpPppId().getPppName()
                        + p.getPpsPpId().getPpPsId().getPsName()
                        + p.getPpsPcId().getPcName(), p);
            }

            /*员工信息的数据验证,员工名存不存在*/
            IEmployeeBo empBo = (IEmployeeBo) SpringBeanFactory.getBean("empBo");
            List<String> empList = empBo.getEmpDistinct();
            /*验证周期是否存在*/
            IPerfplanperiodBO periodBo = (IPerfplanperiodBO) SpringBeanFactory
                    .getBean("perfplanperiodBO");
            List<String> periodList = periodBo.searchAllName();

            //方案名称是否存在
            IPerfschemaBO perfschemaBo = (IPerfschemaBO) SpringBeanFactory
                    .getBean("perfschemaBO");
            List<String> schemaNameList = perfschemaBo.searchCanUserdName();

            /*验证考核指标是否存在*/
            IPerfcritsBO critBo = (IPerfcritsBO) SpringBeanFactory
                    .getBean("perfcritsBO");
            List<String> critList = critBo.searchAllActiveName();

            List<String> dulplicateStr = new ArrayList<String>();

            String tempMes = "";
            Perfplanscore planscore = null;
            for (int i = 0; i < excelDataList.size(); i++)
            {
                planscore = (Perfplanscore) excelDataList.get(i);
                String tempPcName = planscore.getPpsPcId().getPcName();
                // Criterion, scheme, employee and period are checked in this order; the first
                // failure reports the row and skips it, including the duplicate check.
                if (!critList.contains(tempPcName))
                {
                    commonParas.addErrorMessage(msgCritNotExist, rowNum,
                            tempPcName);
                    rowNum++;
                    continue;
                }

                String tempPsName = planscore.getPpsPpId().getPpPsId()
                        .getPsName();
                if (!schemaNameList.contains(tempPsName))
                {
                    commonParas.addErrorMessage(msgSchemaNotExist, rowNum,
                            tempPsName);
                    rowNum++;
                    continue;
                }

                String tempEmpDistinctNo = "";
                String tempPppName = "";

                tempEmpDistinctNo = planscore.getPpsPpId().getPpEmpId()
                        .getEmpDistinctNo();
                if (!empList.contains(tempEmpDistinctNo))
                {
                    commonParas.addErrorMessage(msgEmpNoNotExist, rowNum,
                            tempEmpDistinctNo);
                    rowNum++;
                    continue;
                }

                tempPppName = planscore.getPpsPpId().getPpPppId().getPppName();
                if (!periodList.contains(tempPppName))
                {
                    commonParas.addErrorMessage(msgPeriodNotExist, rowNum,
                            tempPppName);
                    rowNum++;
                    continue;
                }

                // A row with valid names but no matching stored score is reported, yet still takes
                // part in duplicate detection below.
                if (!empPeriodMap.containsKey(tempEmpDistinctNo + tempPppName
                        + tempPsName + tempPcName))
                {
                    commonParas.addErrorMessage(msgEmpPeriodNotExist, rowNum,
                            tempEmpDistinctNo, tempPppName, tempPcName);
                }
                else
                {
                    // copyData may still decline the entity if the current user has no right to
                    // fill in its plan.
                    copyData(planscore, empPeriodMap.get(tempEmpDistinctNo
                            + tempPppName + tempPsName + tempPcName),
                            commonParas);
                }

                // Rows 4 and 9 with the same employee, period, scheme and criterion leave tempMes
                // as "9"; a further repeat on row 12 makes it "9,12".
                if (dulplicateStr.contains(tempEmpDistinctNo + tempPppName
                        + tempPsName + tempPcName))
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
                    dulplicateStr.add(tempEmpDistinctNo + tempPppName
                            + tempPsName + tempPcName);
                }
                rowNum++;

            }
            if (!StringUtils.isEmpty(tempMes))
            {
                // Reported once for the whole import with row -1.
                commonParas.addErrorMessage(mesDuplicateImport, -1, tempMes);
            }
        }

    }

    /**
     * Adds left-join aliases for plan, period, employee, criterion, scheme and criterion type, so
     * scores whose related rows are absent are still returned. It keeps only scores whose plan
     * status equals 0 and orders them by criterion type sort ID, then data sequence; the aliases
     * are the ones validate's SUB restriction and map keys depend on.
     */
    private void addCriteria(DetachedCriteria dc)
    {
        dc.createAlias(Perfplanscore.PROP_PPS_PP_ID, "ppsPpId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias("ppsPpId." + Perfplan.PROP_PP_PPP_ID, "ppPppId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias("ppsPpId." + Perfplan.PROP_PP_EMP_ID, "ppEmpId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplanscore.PROP_PPS_PC_ID, "ppsPcId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias("ppsPpId." + Perfplan.PROP_PP_PS_ID, "ppPsId",
                DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplanscore.PROP_PPS_PC_ID + "."
                + Perfcrits.PROP_PC_PCT_ID, "pcPctId",
                DetachedCriteria.LEFT_JOIN);

        BaseCrit.addDC(dc, Perfplanscore.PROP_PPS_PP_ID + "."
                + Perfplan.PROP_PP_STATUS, "eq", new Integer[]
            { Integer.valueOf(0) });

        dc.addOrder(Order.asc("pcPctId." + Perfcrittype.PROP_PCT_SORT_ID));
        dc.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));

    }

    /**
     * Applies a row's values to the stored entity according to the user's authority, then queues
     * the entity. For non-HR users the entity is dropped without an error unless its plan ID is in
     * ppidArray. The three settings are read on every call.
     */
    private void copyData(Perfplanscore insertTemp, Perfplanscore saveTemp,
            CommonParameters commonParas)
    {

        String auth = commonParas.getAuthCondition();
        // HR is matched case-insensitively here, while SUB and OWN in validate are matched
        // exactly.
        if (!"HR".equalsIgnoreCase(auth)
                && (ppidArray.isEmpty() || (!ppidArray.contains(saveTemp
                        .getPpsPpId().getPpId()))))
        {
            return;
        }

        Map<String, String> dbMap = dbManager.getProperties();
        String tempFlag = dbMap.get("sys.perf.data.cover");
        String tempPlan = dbMap.get("sys.perf.plan.init");
        String tempActual = dbMap.get("sys.perf.plan.eval");

        // With the NOT_COVER flag only non-null numbers and non-empty texts are copied; with any
        // other value, fields the user may write are overwritten with whatever the row holds,
        // including null or empty.
        if (NOT_COVER.equals(tempFlag))
        {
            if ("HR".equalsIgnoreCase(auth))
            {
                if (insertTemp.getPpsPlan() != null)
                {
                    saveTemp.setPpsPlan(insertTemp.getPpsPlan());
                }
                if (!StringUtils.isEmpty(insertTemp.getPpsPlanS()))
                {
                    saveTemp.setPpsPlanS(insertTemp.getPpsPlanS());
                }
                if (insertTemp.getPpsActual() != null)
                {
                    saveTemp.setPpsActual(insertTemp.getPpsActual());
                }
                if (!StringUtils.isEmpty(insertTemp.getPpsActualS()))
                {
                    saveTemp.setPpsActualS(insertTemp.getPpsActualS());
                }
            }
            else
            {
                // A non-HR user writes plan values only when sys.perf.plan.init equals "1" and
                // actual values only when sys.perf.plan.eval equals "1"; both, one or neither may
                // apply.
                if (CAN_INPUT_PLAN.equals(tempPlan))
                {
                    if (insertTemp.getPpsPlan() != null)
                    {
                        saveTemp.setPpsPlan(insertTemp.getPpsPlan());
                    }
                    if (!StringUtils.isEmpty(insertTemp.getPpsPlanS()))
                    {
                        saveTemp.setPpsPlanS(insertTemp.getPpsPlanS());
                    }
                }
                if (CAN_INPUT_ACTUAL.equals(tempActual))
                {
                    if (insertTemp.getPpsActual() != null)
                    {
                        saveTemp.setPpsActual(insertTemp.getPpsActual());
                    }
                    if (!StringUtils.isEmpty(insertTemp.getPpsActualS()))
                    {
                        saveTemp.setPpsActualS(insertTemp.getPpsActualS());
                    }
                }
            }
        }
        else
        {
            if ("HR".equalsIgnoreCase(auth))
            {
                saveTemp.setPpsPlan(insertTemp.getPpsPlan());
                saveTemp.setPpsPlanS(insertTemp.getPpsPlanS());
                saveTemp.setPpsActual(insertTemp.getPpsActual());
                saveTemp.setPpsActualS(insertTemp.getPpsActualS());
            }
            else
            {
                if (CAN_INPUT_PLAN.equals(tempPlan))
                {
                    saveTemp.setPpsPlan(insertTemp.getPpsPlan());
                    saveTemp.setPpsPlanS(insertTemp.getPpsPlanS());
                }
                if (CAN_INPUT_ACTUAL.equals(tempActual))
                {
                    saveTemp.setPpsActual(insertTemp.getPpsActual());
                    saveTemp.setPpsActualS(insertTemp.getPpsActualS());
                }

            }

        }

        // Reached for every permitted row, even when no setting allowed any value to change, so
        // the entity may be queued unchanged.
        needSaveList.add(saveTemp);
    }

}
