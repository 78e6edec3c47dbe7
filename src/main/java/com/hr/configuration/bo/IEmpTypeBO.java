/*
 * Declares Emptype operations: listing all or only enabled types, loading by id with a field-name
 * array, add, delete, update returning String, and batch sort-id saving.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.Emptype;

import java.util.List;

public interface IEmpTypeBO
{

    public  List findAllEmpType();
    public  Emptype loadEmpTypById(String id,String[] fields);
    public List<Emptype> findEnabledEmpType();
    public boolean addEmptype(Emptype emptype);

    public boolean delEmptype(Class<Emptype> entityClazz, String id);

    public String updateEmptype(Emptype emptype);

    public void saveEmpTypeIdByBatch(String[] sortIds);
}
