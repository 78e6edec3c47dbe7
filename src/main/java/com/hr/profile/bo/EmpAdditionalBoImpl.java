/*
 * Copies the sixteen additional fields of a submitted employee onto the stored employee with the
 * given id and saves the stored one, so its other fields keep their stored values.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpAdditionalDao;
import com.hr.profile.domain.Employee;

import org.apache.commons.beanutils.BeanUtils;

public class EmpAdditionalBoImpl implements IEmpAdditionalBo {
	private IEmpAdditionalDao empAdditionalDao;

	public void save(Employee employee, String empId) {
		// A missing employee ends the call silently. Reflection or save failures are printed and
		// then rethrown unchecked, which aborts the save.
		Employee old = (Employee) empAdditionalDao.loadObject(Employee.class, empId, null);
		if (old == null) {
			return;
		}
		try {
			// copy the additional fields empAdditional1..empAdditional16 onto the stored employee
			for (int i = 1; i <= 16; i++) {
				BeanUtils.setProperty(old, "empAdditional" + i, BeanUtils.getProperty(employee, "empAdditional" + i));
			}
			empAdditionalDao.saveOrupdate(old);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}

	public IEmpAdditionalDao getEmpAdditionalDao() {
		return empAdditionalDao;
	}

	public void setEmpAdditionalDao(IEmpAdditionalDao empAdditionalDao) {
		this.empAdditionalDao = empAdditionalDao;
	}
}
