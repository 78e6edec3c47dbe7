/*
 * Prepares the applicant create/edit form. It sets whether the user may modify, loads the
 * applicant when applierId is given, and chooses which applicant statuses the form offers. It also
 * loads the label, channel, resume and applied-plan lists shown alongside. All results are left in
 * fields that the view reads through getters.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.base.Status;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitLabelBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitapplierresumeBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.bo.IRecruitchannelBo;
import com.hr.recruitment.domain.RecruitLabel;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.recruitment.domain.Recruitchannel;
import com.hr.recruitment.domain.Recruitplan;

import java.util.List;
import java.util.Map;

import org.apache.axis.utils.StringUtils;

public class RecruitapplierCreateInit extends BaseAction
{
    /**
     * Every channel, loaded with getObjects and no filter.
     */
    private List<Recruitchannel> RecruitchannelList;
    private Map<Integer, String> recaStatusMap;
    private Recruitplan plan;
    private int show;
    private String applierId;
    private String srcAction;
    /**
     * Set to 1 for HR or HRM authority, else 0.
     */
    private Integer canModify;
    private Recruitapplier applier = new Recruitapplier();
    private String backAction;
    private List<RecruitLabel> recruitLabelList;
    private List<Recruitapplierresume> appResumeList;
    private List<Recruitappplan> appPlanList;

    public String execute() throws Exception
    {
        // authorityCondition is inherited from BaseAction and read here without any further
        // lookup.
        String auth = authorityCondition;
        if ("HR".equals(auth) || "HRM".equals(auth))
        {
            canModify = 1;
        }
        else
        {
            canModify = 0;
        }
        // Default status choices are the values in Status.APPLIER_BACKUP. The checks below may
        // narrow them to a single status.
        recaStatusMap = ComonBeans.getValuesToMap(
                Recruitapplier.PROP_RECA_STATUS, Status.APPLIER_BACKUP);
        if (!StringUtils.isEmpty(applierId))
        {
            IRecruitapplierBo applierBo = (IRecruitapplierBo) getBean("applierBo");
            applier = applierBo.loadApplierById(applierId);
            // An applicant in status 11 can only be shown with status 11.
            if (applier.getRecaStatus().intValue() == 11)
            {
                recaStatusMap = ComonBeans.getValuesToMap(
                        Recruitapplier.PROP_RECA_STATUS,
                        new Integer[] { Integer.valueOf(11) });
            }
            // Status 16 is narrowed to itself only when there is no related employee or that
            // employee's empStatus is 1. Otherwise the default choices remain.
            if (applier.getRecaStatus().intValue() == 16)
            {
                Employee employee = applier.getRecaRelationEmpNo();
                if (employee == null || employee.getEmpStatus().intValue() == 1)
                {
                    recaStatusMap = ComonBeans.getValuesToMap(
                            Recruitapplier.PROP_RECA_STATUS,
                            new Integer[] { Integer.valueOf(16) });
                }
            }
        }
        else
        {
            // A blank applier gives the form empty fields in create mode.
            applier = new Recruitapplier();
        }

        IRecruitLabelBo recLabelBo = (IRecruitLabelBo) getBean("recruitLabelBo");
        recruitLabelList = recLabelBo.loadAllRecLabel();

        IRecruitchannelBo recruitchannelBO = (IRecruitchannelBo) getBean("channelBo");
        RecruitchannelList = recruitchannelBO.getObjects(
                Recruitchannel.class, null);

        IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) getBean("recarBo");
        // Resume and plan lists are queried with applierId as given, including when it is empty in
        // create mode.
        appResumeList = recarBo.searchByApplierId(applierId);

        IRecruitappplanBo appPlanBo = (IRecruitappplanBo) getBean("appplanBo");
        appPlanList = appPlanBo.searchAppplanByRecaId(applierId);
        return SUCCESS;
    }

    public List<Recruitchannel> getRecruitchannelList()
    {
        return RecruitchannelList;
    }

    public void setRecruitchannelList(
            List<Recruitchannel> recruitchannelList)
    {
        RecruitchannelList = recruitchannelList;
    }

    public Map<Integer, String> getRecaStatusMap()
    {
        return recaStatusMap;
    }

    public void setRecaStatusMap(Map<Integer, String> recaStatusMap)
    {
        this.recaStatusMap = recaStatusMap;
    }

    public Recruitapplier getApplier()
    {
        return applier;
    }

    public void setApplier(Recruitapplier applier)
    {
        this.applier = applier;
    }

    public int getShow()
    {
        return show;
    }

    public void setShow(int show)
    {
        this.show = show;
    }

    public Recruitplan getPlan()
    {
        return plan;
    }

    public void setPlan(Recruitplan plan)
    {
        this.plan = plan;
    }

    public String getApplierId()
    {
        return applierId;
    }

    public void setApplierId(String applierId)
    {
        this.applierId = applierId;
    }

    public String getSrcAction()
    {
        return srcAction;
    }

    public void setSrcAction(String srcAction)
    {
        this.srcAction = srcAction;
    }

    public Integer getCanModify()
    {
        return canModify;
    }

    public void setCanModify(Integer canModify)
    {
        this.canModify = canModify;
    }

    public String getBackAction()
    {
        return backAction;
    }

    public void setBackAction(String backAction)
    {
        this.backAction = backAction;
    }

    public List<RecruitLabel> getRecruitLabelList()
    {
        return recruitLabelList;
    }

    public void setRecruitLabelList(List<RecruitLabel> recruitLabelList)
    {
        this.recruitLabelList = recruitLabelList;
    }

    public List<Recruitapplierresume> getAppResumeList()
    {
        return appResumeList;
    }

    public void setAppResumeList(List<Recruitapplierresume> appResumeList)
    {
        this.appResumeList = appResumeList;
    }

    public List<Recruitappplan> getAppPlanList()
    {
        return appPlanList;
    }

    public void setAppPlanList(List<Recruitappplan> appPlanList)
    {
        this.appPlanList = appPlanList;
    }
}
