package com.hr.profile.bo;

import com.hr.profile.domain.Ouperfcriteria;

import java.util.List;

/**
 * 团队绩效考评标准
 */
public interface IOuperfcriteriaBo {
    /**
     * <p>查询员工某一绩效项目组的绩效准则条目信息列表.</p>
     *
     * @param pbId 绩效项目组编号
     * @return
     */
    List<Ouperfcriteria> getPbPerfcriteria(final String pbId);

    /**
     * <p>查询部门绩效准则条目.</p>
     * @param deptId
     * @return
     */
    List<Ouperfcriteria> getDeptPerfcriteria(final String deptId);

    /**
     * <p>保存绩效项目组绩效准则条目信息.</p>
     * @param perfcriteria
     * @return
     */
    boolean addPbPerfcr(final Ouperfcriteria perfcriteria);

    /**
     * <p>更新绩效准则条目信息.</p>
     * @param perfcriteria
     * @return
     */
    boolean updatePbPerfcr(final Ouperfcriteria perfcriteria);

    /**
     * <p>删除团队绩效考评标准.</p>
     * @param id
     * @return
     */
    boolean delPbPerfcr(final String id);

    /**
     * <p>更新绩效准则条目排序.</p>
     * @param ids
     */
    void savePbPerfcrOrder(final String[] ids);
}
