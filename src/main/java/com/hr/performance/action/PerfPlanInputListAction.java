/*
 * Lists the performance plans the current user may enter scores for, and can also export those
 * plans' scores to Excel. execute first asks the plan-employee BO for (plan id, relation) pairs
 * for the current employee. It then builds a Hibernate DetachedCriteria for Perfplan, narrowed by
 * status, by access scope and by the search bean's fields. After a paged search, each plan is
 * tagged with the user's relation to it. When searchOrExport is "export", the scores of the found
 * plans are sent to downloadToExcel instead of rendering the list.
 */
package com.hr.performance.action;

import com.hr.base.BaseDownloadAction;
import com.hr.base.ComonBeans;
import com.hr.configuration.domain.Department;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.bo.IPerfplanBO;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.bo.IPerfplanperiodBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.bo.IPerfschemaBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

/**
 * @ClassName:     PerfPlanInputListAction
 * @Description 绩效管理--绩效方案登分
 */
public class PerfPlanInputListAction extends BaseDownloadAction {
    private static final long serialVersionUID = 1L;

    //预登分的绩效方案列表
    private List<Perfplan> perfplanList;
    //方案预登分查询bean
    private PerfplanSearchBean searchBean;
    //预登分人员关系常量
    private Map<String, String> relationList;
    //考核方案列表
    private List<Perfschema> perfschemaList;

    // 考核周期列表
    private List<Perfplanperiod> perfplanperiodList;

    //输出模板id（方案成绩信息）
    public final String outputIoName = "OPerfPlanScore";
    //该标志指明查询或导出，为空时为查询
    private String searchOrExport = null;

    /**
     * Passed to downloadToExcel alongside outputIoName when exporting.
     */
    private String outmatchModelId;

    private Pager page = new Pager();

    /**
     * 查询当前用户可登分的绩效方案，导出模式下导出方案成绩
     */
    public String execute() throws Exception {
        // A first visit gets viewAll "ownList", which sends the query down the restricted branch
        // below, so only plans from the user's own pairs are shown.
        if (searchBean == null) {
            searchBean = new PerfplanSearchBean();
            searchBean.setViewAll("ownList");
        }
        getDrillDownList();

        IPerfplanempBO planempBo = (IPerfplanempBO) getBean("perfplanempBO");
        // Each row is an Object[] holding the plan id (String) and the user's relation (Integer),
        // for plans the current employee can score.
        List ppeList = planempBo.searchCanInputPPID(this.getCurrentEmpNo(), 0, 1);
        List<String> ppIdList = new ArrayList<String>();
        Map<String, Integer> ppeMap = new HashMap<String, Integer>();
        for (Object ppe : ppeList) {
            String key = (String) ((Object[]) ppe)[0];
            Integer val = (Integer) ((Object[]) ppe)[1];
            ppeMap.put(key, val);
            // ppeMap keeps every pair, but ppIdList keeps only pairs whose relation matches the
            // chosen ppRelation. For example, with rows ("p1",0) and ("p2",1) and ppRelation 1,
            // the map holds both plans while the list holds only p2.
            if (searchBean.getPpRelation() != null && !searchBean.getPpRelation().equals(val)) {
                continue;
            }
            ppIdList.add(key);
        }
        //查询申报方案
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
        // With no status chosen, plans in status 0 or 1 are shown; otherwise only the chosen
        // status is shown.
        if (searchBean.getPpStatus() == null) {
            BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "in", new Integer[]{0, 1});
        } else {
            BaseCrit.addDC(dc, Perfplan.PROP_PP_STATUS, "eq", new Integer[]{searchBean.getPpStatus()});
        }
        // Restricts results to the ids collected above when the user's authority is OWN, when
        // viewAll is set, or when a relation is chosen.
        if ("OWN".equals(authorityCondition) ||//只看自己的权限
                searchBean.getViewAll() != null || searchBean.getPpRelation() != null) {//选中我的我负责的
            // An empty id list would give an IN with nothing in it, so the method returns early.
            // In that case perfplanList is not assigned and export does not run.
            if (ppIdList == null || ppIdList.size() == 0) {
                return SUCCESS;
            }
            BaseCrit.addDC(dc, Perfplan.PROP_PP_ID, "in", ppIdList.toArray(new String[ppIdList.size()]));
        } else if ("SUB".equals(authorityCondition)) {//只能查看自己下属的方案
            // Under SUB authority, plans are filtered on the plan's employee against the current
            // user's positions, with argument 5, through the base class helper.
            addSubDC(dc, Perfplan.PROP_PP_EMP_ID, 5, super.getCurrentPosArray());
        }
        addCriteria(dc);
        IPerfplanBO perfplanBo = (IPerfplanBO) getBean("perfplanBO");
        perfplanList = perfplanBo.searchPerfplan(dc, page);
        // Plans with no pair in ppeMap are given relation 5, for example plans reached through SUB
        // authority rather than through the user's own pairs.
        for (Perfplan pp : perfplanList) {
            Integer ppr = ppeMap.get(pp.getPpId());
            if (ppr == null) {
                ppr = 5;
            }
            pp.setPpRelation(ppr.toString());
        }
        //导出模式
        if ("export".equals(searchOrExport)) {
            List<String> planIds = new ArrayList<String>();
            // Export needs at least one plan; otherwise it returns to the list page with an error
            // message.
            if (perfplanList == null || perfplanList.size() == 0) {
                this.addActionError("没有需要导出的数据！");
                return SUCCESS;
            }
            for (Perfplan p : perfplanList) {
                planIds.add(p.getPpId());
            }
            IPerfplanscoreBO scoreBo = (IPerfplanscoreBO) getBean("perfplanscoreBO");
            // Scores are fetched for all plans in perfplanList, which is the page returned by
            // searchPerfplan.
            List<Perfplanscore> scoreList = scoreBo.loadOnlyOne(planIds);
            return downloadToExcel(scoreList, outputIoName, outmatchModelId);
        }
        return SUCCESS;
    }

    /**
     * Loads the scheme and period select lists, both using the BO arguments 0 and 1, plus the
     * relation label map built from the PPE_RELATION constants.
     */
    private void getDrillDownList() {
        IPerfschemaBO perfschemaBO = (IPerfschemaBO) getBean("perfschemaBO");
        perfschemaList = perfschemaBO.searchCanUserdPerfschema(0, 1);

        IPerfplanperiodBO perfplanperiodBO = (IPerfplanperiodBO) getBean("perfplanperiodBO");
        perfplanperiodList = perfplanperiodBO.searchAllPpp(0, 1);

        relationList = ComonBeans.getValuesToMap(Perfplanemp.PROP_PPE_RELATION, true);
    }

    private void addCriteria(DetachedCriteria dc) {
        // Left-join aliases allow later filters to refer to nested properties without dropping
        // plans that lack a scheme, period, department or employee. The deptNo alias goes on
        // through the plan employee to that employee's department.
        dc.createAlias(Perfplan.PROP_PP_PS_ID, "ppPsId", CriteriaSpecification.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", CriteriaSpecification.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "ppDeptId", CriteriaSpecification.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", CriteriaSpecification.LEFT_JOIN);
        dc.createAlias("ppEmpId." + Employee.PROP_EMP_DEPT_NO, "deptNo", CriteriaSpecification.LEFT_JOIN);
        // Only plans whose psEmpChoose is 0 or 1 are listed, and this is applied on every search.
        // The remaining filters take their values from searchBean.
        BaseCrit.addDC(dc, Perfplan.PROP_PP_EMP_CHOOSE, "in", new Integer[]{0, 1});
        BaseCrit.addEmpDC(dc, Perfplan.PROP_PP_EMP_ID, searchBean.getEmp());
        BaseCrit.addDeptDC(dc, Perfplan.PROP_PP_DEPT_ID, Perfplan.PROP_PP_PB_ID, 1, new Department(searchBean.getDeptNo()));
        BaseCrit.addDC(dc, Perfplan.PROP_PP_PPP_ID + "." + Perfplanperiod.PROP_PPP_ID, "eq", new String[]{searchBean.getPppId()});
        BaseCrit.addDC(dc, Perfplan.PROP_PP_NO, "eq", new Integer[]{searchBean.getPpNo()});
        BaseCrit.addDC(dc, Perfplan.PROP_PP_PS_ID + "." + Perfschema.PROP_PS_ID, "eq", new String[]{searchBean.getPsId()});
    }

    public List<Perfplan> getPerfplanList() {
        return perfplanList;
    }

    public void setPerfplanList(List<Perfplan> perfplanList) {
        this.perfplanList = perfplanList;
    }

    public Pager getPage() {
        return page;
    }

    public void setPage(Pager page) {
        this.page = page;
    }

    public Map<String, String> getRelationList() {
        return relationList;
    }

    public void setRelationList(Map<String, String> relationList) {
        this.relationList = relationList;
    }

    public List<Perfschema> getPerfschemaList() {
        return perfschemaList;
    }

    public void setPerfschemaList(List<Perfschema> perfschemaList) {
        this.perfschemaList = perfschemaList;
    }

    public List<Perfplanperiod> getPerfplanperiodList() {
        return perfplanperiodList;
    }

    public void setPerfplanperiodList(List<Perfplanperiod> perfplanperiodList) {
        this.perfplanperiodList = perfplanperiodList;
    }

    public PerfplanSearchBean getSearchBean() {
        return searchBean;
    }

    public void setSearchBean(PerfplanSearchBean searchBean) {
        this.searchBean = searchBean;
    }

    public String getSearchOrExport() {
        return searchOrExport;
    }

    public void setSearchOrExport(String searchOrExport) {
        this.searchOrExport = searchOrExport;
    }

    public String getOutmatchModelId() {
        return outmatchModelId;
    }

    public void setOutmatchModelId(String outmatchModelId) {
        this.outmatchModelId = outmatchModelId;
    }
}
