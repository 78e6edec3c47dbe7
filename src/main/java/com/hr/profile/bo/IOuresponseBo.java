package com.hr.profile.bo;

import com.hr.profile.domain.Ouresponse;

import java.util.List;

/**
 * Handles role responsibilities both for performance project groups and for departments.
 */
public interface IOuresponseBo {
    /**
     * <p>获取绩效项目组全员岗位角色.</p>
     * @param pbId
     * @return
     */
    List<Ouresponse> getPbRespByPbId(String pbId);

    /**
     * <p>保存团队岗位角色信息.</p>
     * @param response
     * @return
     */
    boolean addPbResp(final Ouresponse response);

    /**
     * 更新团队岗位角色信息.
     *
     * @param response
     * @return
     */
    boolean updatePbResp(final Ouresponse response);

    /**
     * 删除团队岗位角色信息.
     *
     * @param id
     * @return
     */
    boolean delPbResp(final String id);

    /**
     * <p>更新团队岗位角色信息排序.</p>
     *
     * @param ids
     */
    void savePbRespOrder(final String[] ids);

    /**
     * <p>保存部门岗位角色信息.</p>
     *
     * @param response
     * @return
     */
    Ouresponse saveDeptRes(final Ouresponse response);

    /**
     * <p>删除部门岗位角色</p>
     *
     * @param oprId
     * @return
     */
    boolean deleteDeptResById(final String oprId);

    /**
     * <p>保存角色编号.</p>
     *
     * @param ids
     * @return
     */
    boolean saveSortIdBatch(String[] ids);

    /**
     * <p>查询部门角色名称是否存在.</p>
     * @param response
     * @return
     */
    Ouresponse getDeptRespByName(Ouresponse response);

    /**
     * <p>查询部门角色列表</p>
     * @param deptId
     * @return
     */
    List<Ouresponse> getDeptRespLisByDept(String deptId);
}
