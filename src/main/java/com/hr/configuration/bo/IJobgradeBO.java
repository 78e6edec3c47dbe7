package com.hr.configuration.bo;

import com.hr.configuration.domain.Jobgrade;

import java.util.List;

public interface IJobgradeBO
{

    /**
     * 加载工资级别
     * @param id
     * @return
     */
    public Jobgrade loadJobgrade(String id);

    /**
     * 查询全部工资级别
     * @return
     */
    public List<Jobgrade> findAllJobgrade();

    /**
     * 添加或更新
     * @param jobgrade
     * @return
     */
    public boolean addOrUpdateJobgrade(Jobgrade jobgrade);
    

    /**
     * 删除工资级别
     * @param id
     */
    public void delJobgrade(String id);    
    
    /**
     * 工资级别bulkadjusttype
     * @param jobTitleId
     * @return
     */
    public int getRelateEmpsalaryadjCount(String jobTitleId);
    
    /**
     * 工资级别salary
     * @param jobTitleId
     * @return
     */
    public int getRelateEmpsalarypayCount(String jobTitleId);
    
    
    /**
     * 工资级别 empsalaryconfi
     * @param id
     * @return
     */
    public int getRelateEmpsalaryconfigCount(String id);
    
    /**
     * 确认职称的信息是否有被使用的人员，防止删除后出错
     * @param jobTitleId
     * @return
     */
    public int getRelateJobTitleCount(String jobTitleId);


}
