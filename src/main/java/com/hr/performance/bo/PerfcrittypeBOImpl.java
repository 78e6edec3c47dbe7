/*
 * Manages criterion types through perfcrittypeDAO, which setPerfcrittypeDAO must supply before
 * use. Types are listed by pctSortId, loaded, saved and deleted by id, reordered by their position
 * in an id array, and counted against the criteria that reference them. Ids have their single
 * quotes doubled before they enter HQL literals.
 */
package com.hr.performance.bo;

import com.hr.performance.dao.IPerfcrittypeDAO;
import com.hr.performance.domain.Perfcrittype;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class PerfcrittypeBOImpl implements IPerfcrittypeBO {

    //属性声明
    private IPerfcrittypeDAO perfcrittypeDAO;

    @SuppressWarnings("unchecked")
    public List<Perfcrittype> loadAll() {
        DetachedCriteria dc = DetachedCriteria.forClass(Perfcrittype.class);
        dc.addOrder(Order.asc(Perfcrittype.PROP_PCT_SORT_ID));
        return perfcrittypeDAO.findByCriteria(dc);
    }

    public Perfcrittype load(String pctId) {
        return perfcrittypeDAO.loadObject(Perfcrittype.class, pctId, null);
    }

    public void save(Perfcrittype pct) {
        perfcrittypeDAO.saveOrupdate(pct);
    }

    public void delete(String pctId) {
        perfcrittypeDAO.deleteObject(Perfcrittype.class, pctId);
    }

    public int getRelatePcCount(String pctId) {
        // Counts criteria whose type id equals pctId; a null or empty result gives 0, and
        // otherwise the first element is cast to Long.
        String hql = "select count(*) from Perfcrits where pcPctId.pctId='" + escapeHql(pctId) + "'";
        @SuppressWarnings("unchecked")
        List list = perfcrittypeDAO.exeHqlList(hql);
        if (list != null && list.size() > 0) {
            return ((Long) list.get(0)).intValue();
        } else {
            return 0;
        }

    }

    public void savePctOrder(String[] ids) {
        // A null or empty array leaves all sort numbers unchanged.
        if (ids == null || ids.length == 0) {
            return;
        }

        // sort always equals i + 1, so ids {"x","y"} give x=1 and y=2, with one update per id.
        int sort = 1;
        for (int i = 0, len = ids.length; i < len; i++) {
            perfcrittypeDAO.exeHql("update Perfcrittype set pctSortId=" + (sort) + " where pctId ='" + escapeHql(ids[i]) + "'");
            sort++;
        }
    }

    public IPerfcrittypeDAO getPerfcrittypeDAO() {
        return perfcrittypeDAO;
    }

    public void setPerfcrittypeDAO(IPerfcrittypeDAO perfcrittypeDAO) {
        this.perfcrittypeDAO = perfcrittypeDAO;
    }

    // 转义HQL字符串字面量中的单引号
    private static String escapeHql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
