package com.hr.profile.bo;

import com.hr.profile.domain.Empinjury;
import com.hr.util.Pager;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工工伤信息接口
 */
public interface IEmpIndustrialInjuryBo {
    /**
     * <p>查询员工工伤信息.</p>
     * @param dc
     * @param page
     * @param empId
     * @return
     */
    List<Empinjury> searchEmpinjury(final DetachedCriteria dc, final Pager page,
                                    final String empId);

    /**
     * Creates or updates an injury record and reports the outcome as a boolean.
     */
    boolean saveOrUpdate(final Empinjury injury);

    /**
     * <p>获得某员工的工伤信息.</p>
     * @param empId 员工编号
     * @return 工伤信息列表
     */
    List<Empinjury> getEmpinjuryList(final String empId);

    /**
     * <p>根据id删除工伤信息记录.</p>
     * @param id
     * @return
     */
    boolean delInjuryById(final String id);

    /**
     * <p>根据id获得员工工伤信息记录.</p>
     * @param id
     * @return
     */
    Empinjury getById(final String id);

    /**
     * <p>根据id删除工伤信息记录的文件附件.</p>
     * @param id
     * @param fileName
     * @return
     */
    boolean deleteAttach(final String id, final String fileName);

    /**
     * <p>验证同一时间点，某员工是否已经录入工伤信息.</p>
     * @param empId 员工编号
     * @param injuryDate 工伤时间
     * @return
     */
    boolean existInjury(final String empId, final Date injuryDate);
}
