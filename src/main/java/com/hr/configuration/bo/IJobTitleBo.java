/*
 * Declares JobTitle operations: listing all or enabled titles, add, delete, update returning
 * String, lookups by number or number array, batch sort-id saving, and a generic loadObjects
 * taking any entity class with sort numbers.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.JobTitle;

import java.util.List;

public interface IJobTitleBo
{

    @SuppressWarnings("rawtypes")
    public List findAllJobTitle();

    public List<JobTitle> findEnabledJobTitle();

    public boolean addJobTitle(JobTitle jobTitle);

    public boolean delJobTitle(Class<JobTitle> entityClazz, String id);

    public String updateJobTitle(JobTitle jobTitle);

    public String getJobTitleName(String no);

    public List getJobTitlesByNos(String[] nos);

    public JobTitle loadJobTitleByNo(String no);

    public void saveJobTitleSortIdByBatch(String[] sortIds);

    public <T> List loadObjects(Class<T> obj, String[] sortNos);

}
