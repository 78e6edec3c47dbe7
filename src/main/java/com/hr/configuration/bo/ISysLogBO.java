package com.hr.configuration.bo;

import com.hr.configuration.domain.Syslog;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface ISysLogBO
{
    /**
     * 日志信息加入数据库；
     * @param syslog
     * @param type: 1: insert  ,2:update
     */
    public List insertLog(Syslog syslog, String type);
    public List insertLog(Syslog syslog);
    /**
     * Varargs lets callers pass any number of source ids, including none.
     */
    public List<Syslog> getLogs(String sourceclass, String...sourceids);	
    public void deleteLogs(String sourceclass, String sourceid);
    /**
     * Builds a log entry from its parts, including the SQL text that was run.
     */
    public void addToSyslog(String module, String moduleId,String fun, String sourceclass, int operator, String operatorname, String sql);
    public void addLog(List<Object> entitys);

    
    /**
     * 将一个对象的集合保存
     * @param entitys
     */
    public <E> void saveOrupdate(Collection<E> entitys);
    /**
     * Despite the parameter name sql, the method name says the text is run as HQL.
     */
    public List exeHqlList(String sql);


    /**
     * 保存或更新LOG；
     * @param syslogs
     */
    public void saveOrUpdateSysLogs(List<Syslog> syslogs);
    
    
    /**
     * 根据表名取得对应的LOG；
     * @param sourceclass
     * @param logDates
     * @return
     */
    public List<Syslog> getSysLogs(String sourceclass,Date...logDates);

    
    /**
     * 根据表名删除对应的LOG；
     * @param logTable
     * @param modeuleNos
     */
    public void deleteLogs(String logTable,String... modeuleNos);
}
