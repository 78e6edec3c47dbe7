/*
 * Wraps the criteria DAO to query, save, reorder and delete performance criteria. Reads build a
 * DetachedCriteria or an HQL string and hand it to perfcritsDAO, which every method uses, so
 * setPerfcritsDAO must supply it before any call. Deletion first counts references from plan
 * scores and from schema criteria, and it deletes only when both counts are zero, returning either
 * a message or "success". String values placed inside quoted HQL literals go through escapeHql,
 * which doubles single quotes.
 */
package com.hr.performance.bo;

import com.hr.performance.dao.IPerfcritsDAO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.util.BaseCrit;
import com.hr.util.StringUtil;

import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PerfcritsBOImpl implements IPerfcritsBO {
    //属性声明
    private IPerfcritsDAO perfcritsDAO;

    public List<Perfcrits> loadPerfcritsByDC(DetachedCriteria dc) {
        return perfcritsDAO.findByCriteria(dc);
    }

    public void saveObject(Perfcrits perfcrits) {
        perfcritsDAO.saveOrupdate(perfcrits);

    }

    /**
     * Exact-match lookup on the name that returns true when at least one criterion already has it,
     * so a caller can reject a duplicate name before saving.
     */
    public boolean checkObjectByName(String name) {

        DetachedCriteria dc = DetachedCriteria.forClass(Perfcrits.class);
        BaseCrit.addDC(dc, Perfcrits.PROP_PC_NAME, "eq", new String[]{name});
        @SuppressWarnings("unchecked")
        List<Perfcrits> object = perfcritsDAO.findByCriteria(dc);
        if (object == null || object.size() == 0) {

            return false;
        } else {
            return true;
        }
    }

    public void saveObjectByList(List<Perfcrits> perfcritsList) {
        perfcritsDAO.saveOrupdate(perfcritsList);
    }

    public Perfcrits loadObjectById(String critsId) {
        if (StringUtils.isEmpty(critsId)) {
            return null;
        }
        DetachedCriteria dc = DetachedCriteria.forClass(Perfcrits.class);
        // Left-joins the criterion type under the alias pcPctId, so a criterion that has no type
        // is still found.
        dc.createAlias(Perfcrits.PROP_PC_PCT_ID, "pcPctId", DetachedCriteria.LEFT_JOIN);

        BaseCrit.addDC(dc, Perfcrits.PROP_PC_ID, "eq", new String[]{critsId});

        List<Perfcrits> tempPerfcrits = perfcritsDAO.findByCriteria(dc);
        // Only the first row is used if several match, and no match gives null.
        if (tempPerfcrits.size() >= 1) {
            return tempPerfcrits.get(0);
        } else {

            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public List<Perfcrits> loadAllCrits() {

        DetachedCriteria dc = DetachedCriteria.forClass(Perfcrits.class);
        // Sorts by pcSortId ascending, which is the order that updateSortId writes.
        dc.addOrder(Order.asc(Perfcrits.PROP_PC_SORT_ID));
        return perfcritsDAO.findByCriteria(dc);
    }

    @SuppressWarnings("unchecked")
    public List<String> loadAllCritsName() {
        String hql = "select perf.pcName  from Perfcrits perf";
        return perfcritsDAO.exeHqlList(hql);
    }

    @SuppressWarnings("unchecked")
    public String deleteObjectByIds(String... ids) {

        //查询该对象是否被perfplanscore（员工考核计划表总表）引用

        String inIds = StringUtil.splitForIn(escapeHql(ids));
        // Counts plan-score rows that point at any of the given ids; the IN list is built once
        // from the escaped ids and reused by all three statements below.
        String hql = "select count(*) from Perfplanscore pps where pps.ppsPcId.pcId in(" + inIds + ")";

        List<Object> tempObject = perfcritsDAO.exeHqlList(hql);
        // The count comes back as the first element, and comparing its text with "0" does not
        // depend on which numeric type the DAO returns. Example: a count of 3 returns the message
        // containing 3 and deletes nothing.
        if (tempObject != null && !"0".equals(tempObject.get(0).toString())) {

            return "员工考核计划指标评分(总表)中有" + tempObject.get(0) + "个记录对考核指标的引用！";
        }
        //查询该对象是否被perfschemacrits（模式引用（PERF_SCHEMA_CRITS））引用
        hql = "select count(*) from Perfschemacrits psc where psc.pscPcId.pcId in(" + inIds + ")";
        // This second guard checks schema-criteria references and runs only after the plan-score
        // count was zero.
        tempObject = perfcritsDAO.exeHqlList(hql);
        if (tempObject != null && !"0".equals(tempObject.get(0).toString())) {

            return "考核方案指标中有" + tempObject.get(0) + "对考核指标的引用！";
        }

        //否则，可删除

        hql = "delete from Perfcrits perf where perf.pcId in(" + inIds + ")";
        // Reached only when both counts are zero; a single bulk HQL delete removes every listed
        // id.
        perfcritsDAO.exeHql(hql);
        return "success";
    }

    public IPerfcritsDAO getPerfcritsDAO() {
        return perfcritsDAO;
    }

    public void setPerfcritsDAO(IPerfcritsDAO perfcritsDAO) {
        this.perfcritsDAO = perfcritsDAO;
    }

    /**
     * 加载所有可用(PC_STATUS=1)的PERF_CRITS
     */
    @SuppressWarnings("unchecked")
    public List<Perfcrits> loadAllCanUsedPerfcrits() {

        DetachedCriteria dc = DetachedCriteria.forClass(Perfcrits.class);
        dc.add(Restrictions.eq(Perfcrits.PROP_PC_STATUS, 1));
        dc.addOrder(Order.asc(Perfcrits.PROP_PC_SORT_ID));

        return perfcritsDAO.findByCriteria(dc);
    }

    /**
     * 根据考核指标分类的唯一键检索该分类下可用(PC_STATUS=1)的PERF_CRITS
     */
    @SuppressWarnings("unchecked")
    public List<Perfcrits> getPerfcritsByPerfcrittype(String pctId) {

        DetachedCriteria dc = DetachedCriteria.forClass(Perfcrits.class);
        dc.add(Restrictions.eq(Perfcrits.PROP_PC_STATUS, 1));
        dc.addOrder(Order.asc(Perfcrits.PROP_PC_SORT_ID));

        // Compares the type association with a new Perfcrittype that holds only the id, so
        // Hibernate matches on the identifier without loading the type.
        dc.add(Restrictions.eq(Perfcrits.PROP_PC_PCT_ID, new Perfcrittype(pctId)));

        return perfcritsDAO.findByCriteria(dc);
    }

    /**
     * 按ids的顺序更新指标排序号
     *
     * @param ids
     */

    public void updateSortId(String[] ids) {

        // The array position becomes the sort number starting at 1, so ids {"a","b","c"} give a=1,
        // b=2 and c=3, with one update statement per id.
        for (int i = 0; i < ids.length; i++) {

            perfcritsDAO.exeHql("update Perfcrits set pcSortId=" + (i + 1) + " where pcId ='" + escapeHql(ids[i]) + "'");

        }
    }

    /*
     * 查询所有的激活的指标的名称
     */
    @SuppressWarnings("unchecked")
    public List<String> searchAllActiveName() {
        String hql = "select pcName from Perfcrits where pcStatus=1";
        return perfcritsDAO.exeHqlList(hql);
    }

    // 转义HQL字符串字面量中的单引号
    private static String escapeHql(String value) {
        // Doubling a quote keeps it inside the literal, so it's becomes it''s; null passes through
        // unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Array form used by deleteObjectByIds: a null array stays null, and each element goes through
     * the single-value form.
     */
    private static String[] escapeHql(String[] values) {
        if (values == null) {
            return null;
        }
        String[] escaped = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            escaped[i] = escapeHql(values[i]);
        }
        return escaped;
    }
}
