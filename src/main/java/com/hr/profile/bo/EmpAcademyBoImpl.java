/*
 * Carries out the academic-record operations through one DAO injected by setter. Reads go through
 * Hibernate criteria, either built here for one employee or supplied by the caller with an
 * optional pager. Deletes and attachment clearing run HQL strings. deleteAttach removes a stored
 * file and then clears the record's attachment column.
 */
package com.hr.profile.bo;

import com.hr.base.FileOperate;
import com.hr.profile.dao.EmpAcademyDao;
import com.hr.profile.domain.Empacademy;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.io.File;
import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class EmpAcademyBoImpl implements EmpAcademyBo {
	private EmpAcademyDao empAcademyDao;

	/**
	 * Deletes by id with a bulk HQL statement. Single quotes in the id are doubled so it stays one
	 * string literal, and String.valueOf turns a null id into the text null, which is then
	 * compared as a literal id.
	 */
	public void delete(String eacaId) {
		String hql = "delete from Empacademy where eacaId='" + String.valueOf(eacaId).replace("'", "''") + "'";
		empAcademyDao.exeHql(hql);
	}

	/**
	 * Returns false when fileName has a directory part or is a dot name. Otherwise it deletes the
	 * file under the location keyed sys.profile.file.path, then nulls eacaAttatchment on the
	 * record whose id is contractId. The column is cleared only if the file call returns without
	 * throwing, and any exception yields false.
	 */
	public boolean deleteAttach(String contractId, String fileName) {
		if (fileName != null && !isPlainFileName(fileName)) {
			return false;
		}
		try {
			FileOperate.deleteFile("sys.profile.file.path", fileName);
			String hql = "update Empacademy set eacaAttatchment=null where eacaId='" + String.valueOf(contractId).replace("'", "''") + "'";
			empAcademyDao.exeHql(hql);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * True only for a bare name, because File.getName must return it unchanged: "x/y.pdf" fails
	 * since getName gives "y.pdf".
	 */
	private static boolean isPlainFileName(String fileName) {
		return new File(fileName).getName().equals(fileName)
				&& !".".equals(fileName) && !"..".equals(fileName);
	}

	/**
	 * Returns the id read from the object after saveObject has run.
	 */
	public String insert(Empacademy empacademy) {
		empAcademyDao.saveObject(empacademy);
		return empacademy.getEacaId();
	}

	public Empacademy load(String eacaId, String ...fetches) {
		return empAcademyDao.loadObject(Empacademy.class, eacaId,fetches);
	}

	/**
	 * Matches on the employee association's id path, PROP_EACA_EMP + "." + Employee.PROP_ID, and
	 * sets no order.
	 */
	public List<Empacademy> search(String employeeId) {
		DetachedCriteria detachedCriteria = DetachedCriteria
				.forClass(Empacademy.class);
		detachedCriteria.setFetchMode(Empacademy.PROP_EACA_EMP, FetchMode.DEFAULT);
		detachedCriteria.add(Restrictions.eq(Empacademy.PROP_EACA_EMP+
				"." + Employee.PROP_ID, employeeId));
		List<Empacademy> list=(List<Empacademy>) empAcademyDao
				.findByCriteria(detachedCriteria);
		return list;
	}

	public void update(Empacademy empacademy) {
		empAcademyDao.saveOrupdate(empacademy);
	}

	/**
	 * Without a pager it returns every match. With one, splitPage receives the criteria before
	 * getPageSize and getCurrentPage are read for the paged DAO call.
	 */
	public List<Empacademy> findByCriteria(DetachedCriteria dc,
			Pager page) {
		if(page==null){
			return empAcademyDao.findByCriteria(dc);
		}else{
			page.splitPage(dc);
			return empAcademyDao.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
		}
	}
	/*********************************getter setter********************************************/
	public EmpAcademyDao getEmpAcademyDao() {
		return empAcademyDao;
	}

	public void setEmpAcademyDao(EmpAcademyDao empAcademyDao) {
		this.empAcademyDao = empAcademyDao;
	}

}
