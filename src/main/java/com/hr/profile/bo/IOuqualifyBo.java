package com.hr.profile.bo;

import com.hr.profile.domain.Ouqualify;

import java.util.List;

/**
 * 岗位资格条件
 */
public interface IOuqualifyBo {

    /**
     * <p>获取团队岗位角色资格列表.</p>
     * @param pbId 团队岗位编号
     * @return
     */
    List<Ouqualify> getpbQualifyByPbId(final String pbId);

    /**
     * <p>保存团队岗位资格条件.</p>
     * @param qualify
     * @return
     */
    boolean addPbQualify(final Ouqualify qualify);

    /**
     * 更新团队岗位资格条件.
     *
     * @param qualify
     * @return
     */
    boolean updatePbQualify(final Ouqualify qualify);

    /**
     * 删除团队岗位资格条件.
     *
     * @param id
     * @return
     */
    boolean delPbQualify(final String id);

    /**
     * <p>更新团队岗位资格条件排序编码.</p>
     * @param ids
     */
    void savePbQualifyOrder(final String[] ids);

}
