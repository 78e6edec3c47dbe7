/*
 * Backs the employment-plan pages: creating a plan, loading one for editing, saving changes, and
 * listing the current user's own plans. Create and modify both pass the plan to the inherited
 * wfObjOpSingle. They choose an operation name from the inherited authorityCondition and, for
 * modify, from modifyChannel. Loading a plan for editing joins its interviewers into
 * semicolon-separated strings held in fields. The edit form sends the order string back through
 * recpInterOrders, which is copied onto the plan before saving. The listing builds Hibernate
 * criteria and fills searchBean with a page of results, using the shared page pager.
 */
package com.hr.recruitment.action;

import com.hr.base.ComonBeans;
import com.hr.base.wf.recruitrequest.RecWfApproverAction;
import com.hr.recruitment.action.beans.RecruitSearchBean;
import com.hr.recruitment.bo.IRecruitplanBo;
import com.hr.recruitment.bo.IRecruitplanInterBo;
import com.hr.recruitment.domain.Recruitplan;
import com.hr.recruitment.domain.RecruitplanInterviewer;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用人计划的录入、修改和查询，审批流程参照 RecWfApproverAction
 */
public class RecruitplanAction extends RecWfApproverAction {

    private static final Logger log = LoggerFactory.getLogger("RecruitplanAction");

    private Recruitplan recruitplan = new Recruitplan();
    /**
     * Semicolon-separated interviewer employee ids. initModifyRecruitplan appends to this field,
     * so it relies on starting from the initial empty string.
     */
    private String recpInterEmpIds = "";// 面试者 id 集合
    /**
     * Entries of the form "empId_sortId" joined by ';', for example "E1_1;E2_2". It is copied onto
     * the plan before each workflow call.
     */
    private String recpInterOrders = "";
    private List<String> empDiplomaList;
    private List<String> specialityList;
    private List<RecruitplanInterviewer> recplanInterList;
    /**
     * Chooses both the operation name and the result view in modifyRecruitplan. "dept" and "self"
     * are matched exactly; any other value falls through to the "allModify" view.
     */
    private String modifyChannel;
    private String id;

    private Pager page = new Pager();
    private RecruitSearchBean searchBean;

    /**
     * 计划新增
     */
    public String addRecruitplan() {
        String operate = "create";
        // Only the "ALL" authority changes the operation, giving "gm-create". Every other value
        // keeps "create".
        if ("ALL".equals(authorityCondition)) {
            operate = "gm-" + operate;
        }
        // The interviewer order and creator must be on the plan before the workflow call, because
        // they travel with the plan object.
        recruitplan.setRecpInterOrders(recpInterOrders);
        recruitplan.setCurrentEmpNo(getCurrentEmpNo());
        super.setSrcAction("success");
        // The id is null because a new plan has no id yet. The workflow method's result is
        // returned as the view name.
        return wfObjOpSingle(operate, recruitplan, null);
    }

    /**
     * 跳转到用人计划录入页面初始化数据
     */
    public String initAddRecruitplan() {
        recplanInterList = new ArrayList<RecruitplanInterviewer>();
        // Called for its side effect on the form bean; its return value is discarded here, unlike
        // in initModifyRecruitplan.
        initRecBean("create", recruitplan, null);
        empDiplomaList = ComonBeans.getEmpDiploma();
        specialityList = ComonBeans.getEmpSpeciality();
        return "input";
    }

    /**
     * 修改用人计划
     */
    public String modifyRecruitplan() {
        String operate = "update";
        String info = authorityCondition;
        // modifyChannel must be non-null here. Trace: "dept" with "SUB" gives "mgr-modify"; "self"
        // with "ALL" gives "gm-update"; any channel with another authority stays "update" or
        // "modify".
        if (modifyChannel.equals("dept"))
            operate = "modify";
        if ("ALL".equals(info))
            operate = "gm-" + operate;
        if ("SUB".equals(info))
            operate = "mgr-" + operate;
        recruitplan.setRecpInterOrders(recpInterOrders);
        recruitplan.setCurrentEmpNo(getCurrentEmpNo());
        // The workflow result is not used. The view returned depends only on modifyChannel.
        wfObjOpSingle(operate, recruitplan, recruitplan.getId());

        if (modifyChannel.equals("self"))
            return "selfModify";
        else if (modifyChannel.equals("dept"))
            return "deptModify";
        else
            return "allModify";
    }

    /**
     * 跳转到用人计划修改页面初始化数据
     */
    public String initModifyRecruitplan() {

        String operate = "update";
        // Replaces the field with the plan loaded for the given id, so later setters act on the
        // loaded plan.
        recruitplan = initRecBean(operate, recruitplan, id);
        locList = this.getDrillDown("Location","1");
        empTypeList = this.getDrillDown("EmpType");

        IRecruitplanInterBo recpInterBo = (IRecruitplanInterBo) getBean("recruitplanInterBO");
        recplanInterList = recpInterBo.loadAll(id);
        String recpInterNames = "";
        // Builds three parallel strings in the list's order, each entry followed by ';'.
        for (int i = 0; i < recplanInterList.size(); i++) {
            RecruitplanInterviewer recpInter = recplanInterList.get(i);
            recpInterEmpIds += recpInter.getRepiInterviewer().getId() + ";";
            recpInterOrders += recpInter.getRepiInterviewer().getId() + "_" + recpInter.getSortId() + ";";
            recpInterNames += recpInter.getRepiInterviewer().getEmpName() + ";";
        }
        // Trims the trailing separator, for example "A;B;" becomes "A;B". With no interviewers all
        // three stay empty.
        if (StringUtils.isNotEmpty(recpInterNames))
            recpInterNames = recpInterNames.substring(0, recpInterNames.length() - 1);
        if (StringUtils.isNotEmpty(recpInterEmpIds))
            recpInterEmpIds = recpInterEmpIds.substring(0, recpInterEmpIds.length() - 1);
        if (StringUtils.isNotEmpty(recpInterOrders))
            recpInterOrders = recpInterOrders.substring(0, recpInterOrders.length() - 1);
        // The display names go on the plan, while the id and order strings stay as fields for the
        // form.
        recruitplan.setRecpInters(recpInterNames);
        return "modifyInit";

    }

    /**
     * 根据条件查找用人计划
     */
    public String displayMyRecruitplanList() {
        // searchBean is null when no search fields were submitted, and searchRecruitplan writes
        // its result into it.
        if (searchBean == null)
            searchBean = new RecruitSearchBean();
        initRecLists();
        // 查询当前人创建的计划
        DetachedCriteria dc = DetachedCriteria.forClass(Recruitplan.class);
        dc.add(Restrictions.eq(Recruitplan.PROP_RECP_CREATE_BY, getCurrentEmp()));
        // Without viewAll, only plans that end now or later, or have no end date, are listed.
        if (searchBean.getViewAll() == null) {
            dc.add(Restrictions.or(Restrictions.ge(Recruitplan.PROP_RECP_END_DATE, new Date()), Restrictions
                    .isNull(Recruitplan.PROP_RECP_END_DATE)));
        }
        searchRecruitplan(dc);
        return "displayMyRecruitplanList";
    }

    /**
     * The result is stored on searchBean rather than returned, and is paged by the page field.
     */
    private void searchRecruitplan(DetachedCriteria dc) {
        IRecruitplanBo recruitplanBo = (IRecruitplanBo) getBean("recruitplanBO");
        searchBean.setResult(recruitplanBo.searchRecruitplan(dc, searchBean, page));
    }

    /**
     * 计划驳回
     */
    public String rejectRecruitplan() {
        return "success";
    }

    public Recruitplan getRecruitplan() {
        return recruitplan;
    }

    public void setRecruitplan(Recruitplan recruitplan) {
        this.recruitplan = recruitplan;
    }

    public Pager getPage() {
        return page;
    }

    public void setPage(Pager page) {
        this.page = page;
    }

    public RecruitSearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(RecruitSearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public List<String> getEmpDiplomaList() {
        return empDiplomaList;
    }

    public void setEmpDiplomaList(List<String> empDiplomaList) {
        this.empDiplomaList = empDiplomaList;
    }

    public List<String> getSpecialityList() {
        return specialityList;
    }

    public void setSpecialityList(List<String> specialityList) {
        this.specialityList = specialityList;
    }

    public List<RecruitplanInterviewer> getRecplanInterList() {
        return recplanInterList;
    }

    public void setRecplanInterList(List<RecruitplanInterviewer> recplanInterList) {
        this.recplanInterList = recplanInterList;
    }

    public String getRecpInterEmpIds() {
        return recpInterEmpIds;
    }

    public void setRecpInterEmpIds(String recpInterEmpIds) {
        this.recpInterEmpIds = recpInterEmpIds;
    }

    public String getRecpInterOrders() {
        return recpInterOrders;
    }

    public void setRecpInterOrders(String recpInterOrders) {
        this.recpInterOrders = recpInterOrders;
    }


    public String getModifyChannel() {
        return modifyChannel;
    }

    public void setModifyChannel(String modifyChannel) {
        this.modifyChannel = modifyChannel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
