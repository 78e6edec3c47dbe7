/*
 * Declares Infoclass operations: raw listing, add, delete by entity class and id, update, and
 * saving sort order from an id array.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.Infoclass;

import java.util.List;

public interface IInfoBO
{

    @SuppressWarnings("rawtypes")
    public List FindAllInfo();

    public boolean addInfo(Infoclass infoclass);

    public boolean delInfo(Class<Infoclass> entityClazz, String id);

    public boolean updateInfo(Infoclass infoclass);

    public void saveInforclassIdByBatch(String[] sortIds);
}
