/*
 * Holds an injected job-title-history DAO, exposed only through its getter and setter, with no
 * business operations defined.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpHistJobtitleDao;

public class EmpHistJobtitleBoImpl implements IEmpHistJobtitleBo {
	private IEmpHistJobtitleDao empHistJobtitleDao;

    public IEmpHistJobtitleDao getEmpHistJobtitleDao() {
        return empHistJobtitleDao;
    }

    public void setEmpHistJobtitleDao(IEmpHistJobtitleDao empHistJobtitleDao) {
        this.empHistJobtitleDao = empHistJobtitleDao;
    }
}
