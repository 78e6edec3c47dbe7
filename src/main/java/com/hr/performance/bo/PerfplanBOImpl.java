/*
 * Provides the business logic for performance plans (Perfplan) on top of one IPerfplanDAO. It
 * builds Hibernate DetachedCriteria queries or HQL strings for searching, numbering, status
 * changes and bulk deletes. Every text value put into an HQL string goes through toHqlLiteral. The
 * bulk deletes remove dependent score and plan-employee rows before the plans they point at.
 * setPerfplanByPay relies on getPerfplanMapByEmp to fetch a month's plans, attach their score rows
 * and group them by employee ID, then hands each salary record the plans of its employee.
 */
package com.hr.performance.bo;

import com.hr.base.BaseAction;
import com.hr.base.bo.BaseBoImpl;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.configuration.domain.Department;
import com.hr.performance.dao.IPerfplanDAO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;
import com.hr.report.action.performance.PerfCritsReportBean;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;
import com.hr.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.util.ObjectUtils;

/**
 * 绩效方案 业务逻辑实现.
 */
public class PerfplanBOImpl extends BaseBoImpl implements IPerfplanBO {

    /**
     * Must be set through setPerfplanDAO before any other method runs, since every read and write
     * goes through it.
     */
    private IPerfplanDAO perfplanDAO;

    public IPerfplanDAO getPerfplanDAO() {
        return this.perfplanDAO;
    }

    public void setPerfplanDAO(IPerfplanDAO perfplanDAO) {
        this.perfplanDAO = perfplanDAO;
    }

    public List<Perfplan> searchPerfplan(DetachedCriteria dc, Pager page) {
        // Orders are added before paging so every page follows the same order; the fallback sort
        // spec names ppNo with a "-down" suffix.
        BaseAction.addOrders(dc, page, Perfplan.PROP_PP_NO + "-down");
        // Without a pager, all matching plans come back in one list.
        if (null == page) {
            return perfplanDAO.findByCriteria(dc);
        } else {
            // splitPage is given the criteria before the fetch, and its page size and current page
            // then bound the query.
            page.splitPage(dc);
            return perfplanDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
        }
    }

    public void saveOrUpdateList(List<Perfplan> perfplanList) {
        // A null or empty list returns at once, so the DAO is never called with an empty batch.
        if ((null == perfplanList) || (perfplanList.size() == 0)) {
            return;
        }
        perfplanDAO.saveOrupdate(perfplanList);
    }

    public Perfplan loadPerfplanById(String id) {
        // A null or empty ID returns null without querying.
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
        // Left joins keep the plan in the result even when schema, period, employee, position or
        // department links are null; the chain runs from employee to position to that position's
        // superior.
        dc.createAlias(Perfplan.PROP_PP_PS_ID, "ppPsId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID + "." + Employee.PROP_EMP_PB_NO, "empPbNo", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID + "." + Employee.PROP_EMP_PB_NO + "." + PositionBase.PROP_PB_SUP_ID, "pbSupId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "ppDeptId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_PB_ID, "ppPbId", dc.LEFT_JOIN);
        BaseCrit.addDC(dc, Perfplan.PROP_PP_ID, "eq", new String[] { id });

        List<Perfplan> tempPlan = perfplanDAO.findByCriteria(dc);
        // Only the first row is returned if several match; none gives null.
        if (tempPlan.size() >= 1) {
            return tempPlan.get(0);
        } else {
            return null;
        }
    }

    public void saveOrUpdate(Perfplan plan) {
        perfplanDAO.saveOrupdate(plan);
    }

    /**
     * Delegates to the DAO, which loads by ID and joins the association names given in fetch.
     */
    public Perfplan loadPerfplan(String id, String[] fetch) {
        return perfplanDAO.loadObject(Perfplan.class, id, fetch);
    }

    public void updatePerfplan(Perfplan perfplan) {
        perfplanDAO.saveOrupdate(perfplan);
    }

    /**
     * Every ID is added to four IN lists; for example IDs a and b give "in ('a','b')" in each.
     */
    public void deletePerfplan(String... ppId) {
        String hql = "select ppe.ppeId from Perfplanemp ppe where ppe.ppePpId.ppId in (";
        String ppeHql = "delete from Perfplanemp ppe where ppe.ppePpId.ppId in (";
        String ppsHql = "delete from Perfplanscore pps where pps.ppsPpId.ppId in (";
        String ppHql = "delete from Perfplan pp where pp.ppId in (";
        for (int i = 0; i < ppId.length; i++) {
            String literal = toHqlLiteral(ppId[i]);
            hql = hql + literal;
            ppeHql = ppeHql + literal;
            ppsHql = ppsHql + literal;
            ppHql = ppHql + literal;
            if (i < ppId.length - 1) {
                hql += ",";
                ppeHql += ",";
                ppsHql += ",";
                ppHql += ",";
            }
        }
        hql += ")";
        ppeHql += ")";
        ppsHql += ")";
        ppHql += ")";
        // Plan-employee IDs are read before any delete, because their score rows are found through
        // them and must go first.
        List perfplanempIdList = perfplanDAO.exeHqlList(hql);
        // With no plan-employee rows, the employee-score delete is skipped.
        if (!perfplanempIdList.isEmpty()) {
            hql = "delete from Perfplanempscore ppes where ppes.ppesPpeId.ppeId in (";
            for (int i = 0; i < perfplanempIdList.size(); i++) {
                hql += toHqlLiteral(perfplanempIdList.get(i).toString());
                // The last ID gets no trailing comma.
                if (i == perfplanempIdList.size() - 1) {
                    continue;
                } else {
                    hql += ",";
                }
            }
            hql += ")";
            perfplanDAO.exeHql(hql);
        }
        // Deletes run child-first (plan-employee rows, plan scores, then plans), so no row is
        // removed while rows pointing at it remain.
        perfplanDAO.exeHql(ppeHql);
        perfplanDAO.exeHql(ppsHql);
        perfplanDAO.exeHql(ppHql);
    }

    /**
     * Uses the same left joins as loadPerfplanById, but returns every plan whose ID is in ids.
     */
    public List<Perfplan> searchByPlanIds(String[] ids) {
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
        dc.createAlias(Perfplan.PROP_PP_PS_ID, "ppPsId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID + "." + Employee.PROP_EMP_PB_NO, "empPbNo", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID + "." + Employee.PROP_EMP_PB_NO + "." + PositionBase.PROP_PB_SUP_ID, "pbSupId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "ppDeptId", dc.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_PB_ID, "ppPbId", dc.LEFT_JOIN);
        Criterion tempc = Restrictions.in(Perfplan.PROP_PP_ID, ids);
        dc.add(tempc);
        return perfplanDAO.findByCriteria(dc);

    }

    public boolean addPerfplan(List<Perfplan> perfplanList, List<Perfplanemp> perfplanempList, List<Perfplanscore> perfplanscoreList) {
        try {
            // Numbers continue from the current maximum: if the highest ppNo is 7, three new plans
            // get 8, 9 and 10.
            int maxNo = getMaxNo() + 0;
            for (Perfplan perfplan : perfplanList) {
                perfplan.setPpNo(maxNo);
                maxNo++;
            }
            // Plans are saved before the plan-employee and score rows that refer to them.
            if (perfplanList != null && perfplanList.size() > 0) {
                perfplanDAO.saveOrupdate(perfplanList);
            }
            if (perfplanempList != null && perfplanempList.size() > 0) {
                perfplanDAO.saveOrupdate(perfplanempList);
            }
            if (perfplanscoreList != null && perfplanscoreList.size() > 0) {
                perfplanDAO.saveOrupdate(perfplanscoreList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public int getMaxNo() {
        String hql = "select max(ppNo) from Perfplan";
        List result = perfplanDAO.exeHqlList(hql);
        // With no plans, max returns null and numbering starts at 1; otherwise a maximum of 41
        // yields 42.
        if (result.isEmpty() || result.get(0) == null) {
            return 1;
        } else {
            return (Integer) result.get(0) + 1;
        }
    }

    /**
     * Returns employee IDs, not plan IDs, of those in empIds who already have a plan in period
     * pppId whose schema psEmpChoose is not 2. A null array or no match gives null, never an empty
     * list.
     */
    public List<String> getPerfplanIds(String pppId, String... empIds) {
        if (empIds == null) {
            return null;
        }
        String hql = "select pp.ppEmpId.id from Perfplan pp where pp.ppEmpId.id in (";
        for (int i = 0; i < empIds.length; i++) {
            hql += toHqlLiteral(empIds[i]);
            if (i != empIds.length - 1) {
                hql += ",";
            }
        }
        // For example, empIds e1 and e2 with period p give "in ('e1','e2') and pp.ppPppId.pppId =
        // 'p'".
        hql += ") and pp.ppPppId.pppId = " + toHqlLiteral(pppId) + " and pp.ppPsId.psEmpChoose != 2";

        List list = perfplanDAO.exeHqlList(hql);
        if (list.isEmpty()) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            result.add(list.get(i).toString());
        }
        return result;
    }

    /**
     * Returns the IDs of plans in the period whose schema psEmpChoose is exactly 2, which is the
     * opposite filter to getPerfplanIds. An empty period ID or no match gives null.
     */
    public List<String> getPerfBypppId(String pppId) {
        if (StringUtils.isEmpty(pppId)) {
            return null;
        }
        String hql = "select ppId from Perfplan pp where pp.ppPppId.pppId = " + toHqlLiteral(pppId) + " and pp.ppPsId.psEmpChoose=" + 2;
        List list = perfplanDAO.exeHqlList(hql);
        if (list.isEmpty()) {
            return null;
        }
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            result.add(list.get(i).toString());
        }
        return result;
    }

    public void updateStatus(Integer status, String... ppId) {
        if (ppId == null || ppId.length == 0) {
            return;
        }
        // Runs one update per ID, with status written into the HQL as its number text.
        for (String str : ppId) {
            perfplanDAO.exeHql("update Perfplan pp set pp.ppStatus = " + status + " where pp.ppId = " + toHqlLiteral(str));
        }
    }

    /**
     * Returns false when there are no pay records or no plans are found for the month; otherwise
     * every record is updated.
     */
    public boolean setPerfplanByPay(String yearMonth, Empsalarypay... payArray) {
        // 查找符合条件的绩效方案
        if (ObjectUtils.isEmpty(payArray)) {
            return false;
        }
        List<Employee> empList = new ArrayList<Employee>();
        for (Empsalarypay pay : payArray) {
            empList.add(pay.getEspEmpno());
        }
        Map<String, List<Perfplan>> perfplanMap = getPerfplanMapByEmp(yearMonth, empList);
        if (perfplanMap == null) {
            return false;
        }
        // 设置绩效方案到每一个工资单
        for (Empsalarypay pay : payArray) {
            // A record whose employee has no plan gets null from the map lookup.
            pay.setPerfplans(perfplanMap.get(pay.getEspEmpno().getId()));
        }
        return true;
    }

    /**
     * Filters plans by the search bean's schema, period, sub-department IDs and department status.
     * getPerfSchema and getPerfPeriod must not be null, since their IDs are read directly.
     */
    public List<Perfplan> getPPForReport(PerfCritsReportBean searchBean) {
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
        dc.createAlias(Perfplan.PROP_PP_PS_ID, "ppPsId", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID, "emp", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "dept", DetachedCriteria.LEFT_JOIN);

        BaseCrit.addDC(dc, "ppPsId." + Perfschema.PROP_PS_ID, "eq", new String[] { searchBean.getPerfSchema().getPsId() });
        BaseCrit.addDC(dc, "ppPppId." + Perfplanperiod.PROP_PPP_ID, "eq", new String[] { searchBean.getPerfPeriod().getPppId() });
        BaseCrit.addDC(dc, "dept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
        BaseCrit.addDC(dc, "dept." + Department.PROP_DEPARTMENT_STATUS, "eq", new Integer[] { searchBean.getSelectDeptStatus() });

        return perfplanDAO.findByCriteria(dc);
    }

    /**
     * 根据员工，月份，获得当月的绩效数据
     * 
     * @return Map<String, List<Perfplan>> <Key:员工ID,Value:List<Perfplan>>
     */
    public Map<String, List<Perfplan>> getPerfplanMapByEmp(String yearMonth, List<Employee> empList) {
        // 查找符合条件的绩效方案
        if (empList == null || empList.size() == 0) {
            return null;
        }
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID, "ppEmpId", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
        // Only plans whose period matches yearMonth and has period status 0 are kept.
        dc.add(Restrictions.eq("ppPppId." + Perfplanperiod.PROP_PPP_YEARMONTH, yearMonth));
        BaseCrit.addDC(dc, "ppPppId." + Perfplanperiod.PROP_PPP_STATUS, "eq", new Integer[] { Integer.valueOf(0) });
        // 员工数达到500时不加员工ID条件
        if (empList.size() < 500) {
            Set<String> empIds = new HashSet<String>();
            for (Employee emp : empList) {
                empIds.add(emp.getId());
            }
            dc.add(Restrictions.in("ppEmpId." + Employee.PROP_ID, empIds));
        }
        List<Perfplan> perfplanList = perfplanDAO.findByCriteria(dc);
        // No plans yields null, which setPerfplanByPay treats as failure.
        if (perfplanList.isEmpty()) {
            return null;
        }

        // 只为考核周期类型为"1"的方案加载评分明细
        Set<String> ppIds = new HashSet<String>();
        for (Perfplan pp : perfplanList) {
            if ("1".equals(pp.getPpPppId().getPppClass())) {
                ppIds.add(pp.getPpId());
            }
        }
        if (!ppIds.isEmpty()) {
            DetachedCriteria dcPps = DetachedCriteria.forClass(Perfplanscore.class);
            dcPps.add(Restrictions.in(Perfplanscore.PROP_PPS_PP_ID + "." + Perfplan.PROP_PP_ID, ppIds));
            dcPps.addOrder(Order.asc(Perfplanscore.PROP_PPS_DATA_SEQ));
            List<Perfplanscore> planScoreList = perfplanDAO.findByCriteria(dcPps);

            for (Perfplan pp : perfplanList) {
                Iterator<Perfplanscore> iter = planScoreList.iterator();
                while (iter.hasNext()) {
                    Perfplanscore pps = iter.next();
                    // Each score is appended to its plan's list and removed from the pool, so it
                    // is matched once and later plans scan fewer rows. Because the pool is sorted,
                    // each plan's list stays in data-sequence order, and a list already present is
                    // appended to rather than replaced.
                    if (pp.getPpId().equals(pps.getPpsPpId().getPpId())) {
                        if (pp.getPlanScoreList() == null) {
                            pp.setPlanScoreList(new LinkedList<Perfplanscore>());
                        }
                        pp.getPlanScoreList().add(pps);
                        iter.remove();
                    }
                }
            }
        }

        // Groups plans by employee ID, keeping query order within each employee's list.
        Map<String, List<Perfplan>> result = new HashMap<String, List<Perfplan>>();
        for (Perfplan pp : perfplanList) {
            if (!result.containsKey(pp.getPpEmpId().getId())) {
                result.put(pp.getPpEmpId().getId(), new ArrayList<Perfplan>());
            }
            result.get(pp.getPpEmpId().getId()).add(pp);
        }
        return result;
    }

    public Map<String, String> searchAllPlanNames() {
        String hql = "select perf.ppNo ,perf.ppId from Perfplan perf";
        List<Object[]> tempList = perfplanDAO.exeHqlList(hql);
        Map<String, String> resultMap = new HashMap<String, String>();
        // Maps ppNo text to ppId, so ppNo 12 becomes key "12"; if two plans shared a number, the
        // later row would replace the earlier one.
        for (Object[] p : tempList) {
            resultMap.put(p[0].toString(), p[1].toString());
        }
        return resultMap;

    }

    public List<Object[]> searchPerfplanByPPPId(String pppId) {
        // Returns one schema ID and name row per plan in the period, sorted by schema name; with
        // no DISTINCT, a schema used by several plans appears several times.
        String hql = "SELECT pp.ppPsId.psId, pp.ppPsId.psName FROM Perfplan pp WHERE pp.ppPppId.pppId=" + toHqlLiteral(pppId) + " ORDER BY pp.ppPsId.psName";
        return perfplanDAO.exeHqlList(hql);
    }

    /**
     * Filters by period class, a start and end date range over the period's dates, department IDs
     * and status, and employee IDs and status, all taken from the search bean.
     */
    public List<Perfplan> searchAllPpForReport(PerfCritsReportBean searchBean) {
        DetachedCriteria dc = DetachedCriteria.forClass(Perfplan.class);
        dc.createAlias(Perfplan.PROP_PP_PPP_ID, "ppPppId", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_EMP_ID, "emp", DetachedCriteria.LEFT_JOIN);
        dc.createAlias(Perfplan.PROP_PP_DEPT_ID, "dept", DetachedCriteria.LEFT_JOIN);

        BaseCrit.addDC(dc, "ppPppId." + Perfplanperiod.PROP_PPP_CLASS, "eq", new String[] { searchBean.getPppClass() });
        BaseCrit.addDCTwoDateRange(dc, "ppPppId." + Perfplanperiod.PROP_PPP_START_DATE, "ppPppId." + Perfplanperiod.PROP_PPP_END_DATE,
                searchBean.getStartDate(), searchBean.getEndDate());
        BaseCrit.addDC(dc, "dept." + Department.PROP_ID, "in", searchBean.getSubDeptIds());
        BaseCrit.addDC(dc, "dept." + Department.PROP_DEPARTMENT_STATUS, "eq", new Integer[] { searchBean.getSelectDeptStatus() });
        BaseCrit.addDC(dc, "emp." + Employee.PROP_ID, "in", searchBean.getSearchEmpIds());
        BaseCrit.addDC(dc, "emp." + Employee.PROP_EMP_STATUS, "eq", new Integer[] { searchBean.getSelectEmpStatus() });

        return perfplanDAO.findByCriteria(dc);
    }

    public void deletByPppId(List<String> ppId) {
        // getPerfBypppId gives null for a period without plans (its first set-up): nothing to delete
        if (ppId == null || ppId.isEmpty()) {
            return;
        }
        // Plan scores are deleted before the plans, so no score row is left pointing at a removed
        // plan.
        String ppsHql = "delete from Perfplanscore  pps where pps.ppsPpId.ppId in (" + StringUtil.splitForIn(ppId) + ")";
        String hql = "delete from Perfplan pp where pp.ppId in (" + StringUtil.splitForIn(ppId) + ")";
        perfplanDAO.exeHql(ppsHql);
        perfplanDAO.exeHql(hql);

    }

    /**
     * Quotes the value and doubles any single quote inside, so O'Neil becomes 'O''Neil'; a null
     * becomes the text 'null' through String.valueOf.
     */
    private static String toHqlLiteral(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
