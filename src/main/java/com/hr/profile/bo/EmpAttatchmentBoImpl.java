/*
 * Carries out the attachment-record operations through one injected DAO. Reads use Hibernate
 * criteria, either built here for one employee or supplied by the caller with an optional pager.
 * Deletes and URL clearing run HQL strings. deleteAttach first removes the stored file and then
 * nulls empattmUrl on the matching record.
 */
package com.hr.profile.bo;

import com.hr.base.FileOperate;
import com.hr.profile.dao.EmpAttatchmentDao;
import com.hr.profile.domain.Empattatchment;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.io.File;
import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class EmpAttatchmentBoImpl implements EmpAttatchmentBo {
	private EmpAttatchmentDao empAttatchmentDao;

	public void delete(String empattmId) {
		// Single quotes in the id are doubled so the value stays one HQL string literal, and a
		// null id becomes the text null.
		String hql = "delete from Empattatchment where empattmId='" + String.valueOf(empattmId).replace("'", "''") + "'";
		empAttatchmentDao.exeHql(hql);
	}

	/**
	 * contractId is the attachment record's id. A fileName with a directory part, ".", or ".."
	 * returns false before anything is touched. Otherwise the file is deleted under the location
	 * keyed sys.profile.file.path, and only if that call returns does the HQL clear empattmUrl.
	 * Any exception gives false.
	 */
	public boolean deleteAttach(String contractId, String fileName) {
		if (fileName != null && !isPlainFileName(fileName)) {
			return false;
		}
		try {
			FileOperate.deleteFile("sys.profile.file.path", fileName);
			String hql = "update Empattatchment set empattmUrl=null where empattmId='" + String.valueOf(contractId).replace("'", "''") + "'";
			empAttatchmentDao.exeHql(hql);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Accepts only a name that File.getName returns unchanged: "a.doc" passes, and "dir/a.doc"
	 * fails because getName yields "a.doc".
	 */
	private static boolean isPlainFileName(String fileName) {
		return new File(fileName).getName().equals(fileName)
				&& !".".equals(fileName) && !"..".equals(fileName);
	}

	/**
	 * The returned id is read from the object after saveObject, so it reflects whatever the save
	 * set.
	 */
	public String insert(Empattatchment empattatchment) {
		empAttatchmentDao.saveObject(empattatchment);
		return empattatchment.getEmpattmId();
	}

	public Empattatchment load(String empattmId, String ...fetches) {
		return empAttatchmentDao.loadObject(Empattatchment.class, empattmId , fetches);
	}

	/**
	 * Restricts on PROP_EMPLOYEE + "." + Employee.PROP_ID equal to employeeId, with default
	 * fetching and no ordering.
	 */
	public List<Empattatchment> search(String employeeId) {
		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(Empattatchment.class);
		detachedCriteria.setFetchMode(Empattatchment.PROP_EMPLOYEE, FetchMode.DEFAULT);
		detachedCriteria.add(Restrictions.eq(Empattatchment.PROP_EMPLOYEE+
				"." + Employee.PROP_ID, employeeId));
		List<Empattatchment> list=(List<Empattatchment>) empAttatchmentDao
				.findByCriteria(detachedCriteria);
		return list;
	}

	public void update(Empattatchment empattatchment) {
		empAttatchmentDao.saveOrupdate(empattatchment);
	}

	/**
	 * A null pager returns all matches. Otherwise splitPage gets the criteria before the page size
	 * and current page are passed to the DAO.
	 */
	public List<Empattatchment> findByCriteria(DetachedCriteria dc,
			Pager page) {
		if(page==null){
			return empAttatchmentDao.findByCriteria(dc);
		}else{
			page.splitPage(dc);
			return empAttatchmentDao.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
		}
	}

	/****************************getter setter*********************************************/
	public EmpAttatchmentDao getEmpAttatchmentDao() {
		return empAttatchmentDao;
	}

	public void setEmpAttatchmentDao(EmpAttatchmentDao empAttatchmentDao) {
		this.empAttatchmentDao = empAttatchmentDao;
	}
}
