/*
 * Declares Statusconf operations, where deletion uses the composite StatusconfPK key; single
 * lookups come in two forms, status name with a table name string or status name with an integer
 * table number, plus a variant taking a list of table numbers.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.Statusconf;
import com.hr.configuration.domain.StatusconfPK;

import java.util.List;

public interface IStatBO
{

    @SuppressWarnings("rawtypes")
    public List FindAllStatus();

    public boolean addStat(Statusconf statusconf);

    public boolean delStat(Class<Statusconf> entityClazz, StatusconfPK id);

    public boolean updateStatus(Statusconf statusconf);

    public Statusconf getStatusByName(String name, String tablename);
    
    public List<Statusconf> getAllTableStatus(String tablename);
    
    /**
     * 通过名称和类型获取单个状态
     * @param statusName
     * @param tableNo
     * @return
     */
    public Statusconf getStatusByConfigAndTable(String statusName, int tableNo);
    
    public List<Statusconf> getStatusByConfigsAndTable(String status, List<Integer> tables);
}
