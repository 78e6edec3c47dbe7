package com.hr.security.bo;

import com.hr.util.Pager;

import java.util.ArrayList;

public interface LogBo {
    /**
     * 查询日志记录
     * @param hql 查询语句
     * @param pager 分页信息
     * @return 返回列表存储日志对象
     */
    public ArrayList getLogRecorders(String hql,Pager pager);

    /**
     * 清除日志记录
     * @param hql 查询语句
     */
    public boolean clearLogRecorders(String hql);

    /**
     * 更新指定的XML文件
     * @param path 路径字符串
     * @param contents 内容
     * @return true 成功
     */
    public boolean updateXML(String path,String contents);
}
