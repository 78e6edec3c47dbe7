/*
 * Serves recruitment contact records that have no recacReap link, returning results through fields
 * that the view reads with getters. execute builds a Hibernate DetachedCriteria over contacts,
 * left-joined to their employee and applier. It narrows the query by whatever the submitted
 * rehcBean holds, then runs it one page at a time, newest contact first. myInfo loads a single
 * applier along with a status label, the applier's plans and its resumes. hrContact lists every
 * such contact for one applier, together with the option strings from ComonBeans.getRecaHRContact.
 */
package com.hr.recruitment.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitappcontactBo;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.bo.IRecruitapplierresumeBo;
import com.hr.recruitment.bo.IRecruitappplanBo;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class RecruitHRContactAction extends BaseAction {

    /**
     * Filled by both execute (one page of results) and hrContact (results for one applier).
     */
    public List<Recruitappcontact> rehcList;
    private List<String> hrContactList;
    private Recruitappcontact rehcBean;
    private Recruitapplier app;
    private String empStatus;
    /**
     * Starts as an empty Pager, so execute and hrContact can hand it to addOrders even when no
     * paging parameters were bound.
     */
    private Pager page = new Pager();
    private List<Recruitappplan> appPlanList;
    private List<Recruitapplierresume> appResumeList;

    public String execute() throws Exception {
        // A missing search bean becomes an empty one, so addCriteria can call its getters without
        // a null check.
        if (rehcBean == null) {
            rehcBean = new Recruitappcontact();
        }
        IRecruitappcontactBo appcontactBo = ((IRecruitappcontactBo) getBean("appcontactBo"));
        DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
        // The aliases have to exist before addCriteria, because its "recacEmp." and "reca."
        // property paths resolve through them; a LEFT_JOIN keeps contacts whose employee or
        // applier is null.
        dc.createAlias(Recruitappcontact.PROP_RECAC_EMP, "recacEmp", CriteriaSpecification.LEFT_JOIN);
        dc.createAlias(Recruitappcontact.PROP_RECAC_RECA, "reca", CriteriaSpecification.LEFT_JOIN);
        addCriteria(rehcBean, dc);
        rehcList = appcontactBo.searchAppcontact(dc, page);
        return SUCCESS;
    }

    /**
     * Every filter value is read from the rehcBean field.
     */
    private void addCriteria(Recruitappcontact appContact, DetachedCriteria dc) {
        // Under "SUB" authority, addSubDC limits rows through the recacEmp alias, using the
        // current user's position array.
        if ("SUB".equals(authorityCondition)) {
            addSubDC(dc, "recacEmp", 6, getCurrentPosArray());
        }
        // Only contacts with no recacReap are listed, which keeps these records apart from those
        // that carry a recacReap.
        dc.add(Restrictions.isNull(Recruitappcontact.PROP_RECAC_REAP));
        BaseCrit.addDC(dc, "reca." + Recruitapplier.PROP_RECA_NAME, "like", new String[]{rehcBean.getRecacEmpName()});
        // The guard is needed because recacEmp may be unset in the search bean, and calling
        // getEmpName on it would throw.
        if (null != rehcBean.getRecacEmp()) {
            BaseCrit.addDC(dc, "recacEmp." + Employee.PROP_EMP_NAME, "like", new String[]{rehcBean.getRecacEmp().getEmpName()});
        }
        BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_CONTENT, "like", new String[]{rehcBean.getRecacContent()});
        // The contact time is bounded by the bean's start and end dates.
        BaseCrit.addDCDateRange(dc, Recruitappcontact.PROP_RECAC_TIME, rehcBean.getStartDate(), rehcBean.getEndDate());
        BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_TYPE, "like", new String[]{rehcBean.getRecacType()});
        BaseCrit.addDC(dc, "reca." + Recruitapplier.PROP_RECA_CHANNEL_ID, "like", new String[]{rehcBean.getApplierChannelId()});
        // Matches the applier's contact details, reached through the "reca" alias, against the
        // bean's communication value.
        BaseCrit.addContactDC(dc, "reca", rehcBean.getCommunication());
        BaseCrit.addDC(dc, Recruitappcontact.PROP_RECAC_RATE, "eq", new Integer[]{rehcBean.getRecacRate()});
        // Adds ordering to dc through addOrders with the pager; the default ordering passed in is
        // recacTime with the "-down" suffix, meaning newest first.
        this.addOrders(dc, this.page, Recruitappcontact.PROP_RECAC_TIME + "-down");
    }

    /**
     * Returns INPUT when no bean was bound, and also when the applier id is empty, in which case
     * it first records a "params_error" message.
     */
    public String myInfo() {
        if (rehcBean == null) {
            return INPUT;
        }
        if (StringUtils.isEmpty(rehcBean.getRecacReca().getId())) {
            this.addErrorInfo("params_error");
            return INPUT;
        }
        IRecruitapplierBo appBo = (IRecruitapplierBo) getBean("applierBo");
        app = appBo.loadApplierById(rehcBean.getRecacReca().getId());
        // Builds a label map for these six status codes only. empStatus gets the label for the
        // applier's current status, or null when that status is not one of the six.
        String[] statusArr = {String.valueOf(2), String.valueOf(11), String.valueOf(16), String.valueOf(18), String.valueOf(21), String.valueOf(22)};
        Map<String, String> statusMap = ComonBeans.getValuesToMap(Recruitapplier.PROP_RECA_STATUS, statusArr, new boolean[]{true});
        empStatus = statusMap.get(app.getRecaStatus().toString());
        IRecruitappplanBo appPlanBo = (IRecruitappplanBo) getBean("appplanBo");
        // Plans and resumes are looked up with the same applier id that was used to load app.
        appPlanList = appPlanBo.searchAppplanByRecaId(rehcBean.getRecacReca().getId());
        IRecruitapplierresumeBo recarBo = (IRecruitapplierresumeBo) getBean("recarBo");
        appResumeList = recarBo.searchByApplierId(rehcBean.getRecacReca().getId());
        return SUCCESS;
    }

    /**
     * Assumes rehcBean and its recacReca are bound, because the applier id is read from them
     * without a null check.
     */
    public String hrContact() {
        IRecruitappcontactBo appcontactBo = ((IRecruitappcontactBo) getBean("appcontactBo"));
        DetachedCriteria dc = DetachedCriteria.forClass(Recruitappcontact.class);
        dc.createAlias(Recruitappcontact.PROP_RECAC_EMP, "emp", CriteriaSpecification.LEFT_JOIN);
        dc.add(Restrictions.isNull(Recruitappcontact.PROP_RECAC_REAP));
        dc.add(Restrictions.eq("recacReca.id", rehcBean.getRecacReca().getId()));
        this.addOrders(dc, this.page, Recruitappcontact.PROP_RECAC_TIME + "-down");
        // The search receives null instead of the pager, so page is used here only for ordering.
        rehcList = appcontactBo.searchAppcontact(dc, null);
        hrContactList = ComonBeans.getRecaHRContact();
        return SUCCESS;
    }

    public Pager getPage() {
        return page;
    }

    public void setPage(Pager page) {
        this.page = page;
    }

    public List<Recruitappcontact> getRehcList() {
        return rehcList;
    }

    public void setRehcList(List<Recruitappcontact> rehcList) {
        this.rehcList = rehcList;
    }

    public Recruitappcontact getRehcBean() {
        return rehcBean;
    }

    public void setRehcBean(Recruitappcontact rehcBean) {
        this.rehcBean = rehcBean;
    }

    public String getEmpStatus() {
        return empStatus;
    }

    public void setEmpStatus(String empStatus) {
        this.empStatus = empStatus;
    }

    public Recruitapplier getApp() {
        return app;
    }

    public void setApp(Recruitapplier app) {
        this.app = app;
    }

    public List<Recruitappplan> getAppPlanList() {
        return appPlanList;
    }

    public void setAppPlanList(List<Recruitappplan> appPlanList) {
        this.appPlanList = appPlanList;
    }

    public List<Recruitapplierresume> getAppResumeList() {
        return appResumeList;
    }

    public void setAppResumeList(List<Recruitapplierresume> appResumeList) {
        this.appResumeList = appResumeList;
    }

    public List<String> getHrContactList() {
        return hrContactList;
    }

    public void setHrContactList(List<String> hrContactList) {
        this.hrContactList = hrContactList;
    }

}
