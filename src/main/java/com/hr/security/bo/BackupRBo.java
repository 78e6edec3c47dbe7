/*
 * Declares a paged listing by table name and an operation on an SQL string.
 */
package com.hr.security.bo;

import com.hr.util.Pager;

import java.util.List;

public interface BackupRBo {
	
    public List searchAll(String tabnam ,Pager pager);
	public String sqlbin(String sql);
}
