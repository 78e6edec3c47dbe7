/*
 * Holds an injected department-history DAO with its getter and setter and offers no operations of
 * its own.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpHistDeptDao;

public class EmpHistDeptBoImpl implements IEmpHistDeptBo {
	private IEmpHistDeptDao empHistDeptDao;
	
    public IEmpHistDeptDao getEmpHistDeptDao() {
        return empHistDeptDao;
    }

    public void setEmpHistDeptDao(IEmpHistDeptDao empHistDeptDao) {
        this.empHistDeptDao = empHistDeptDao;
    }
}
