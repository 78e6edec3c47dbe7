/*
 * Holds an injected position-history DAO, reachable only through its getter and setter, and
 * defines no business operations.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmphistpositionDao;

public class EmphistPositionBoImpl implements IEmphistPositionBo {
	private IEmphistpositionDao emphistpositionDao;

    public IEmphistpositionDao getEmphistpositionDao() {
        return emphistpositionDao;
    }

    public void setEmphistpositionDao(IEmphistpositionDao emphistpositionDao) {
        this.emphistpositionDao = emphistpositionDao;
    }
}
