/*
 * Lists the transfer records whose transfer date falls in a range, oldest first. The employee, the
 * new department and the old and new position bases are join-fetched so they can be read from each
 * result.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpTransferDao;
import com.hr.profile.domain.Emptransfer;
import com.hr.util.BaseCrit;

import java.util.Date;
import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class EmpTransferBoImpl implements IEmpTransferBo {
	private IEmpTransferDao empTransferDao;

	@SuppressWarnings("unchecked")
	public List<Emptransfer> findTransferByDate(Date[] dateArr) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emptransfer.class);
		dc.setFetchMode("employee", FetchMode.JOIN);
		dc.setFetchMode("eftNewDeptNo", FetchMode.JOIN);
		dc.setFetchMode("eftOldPbId", FetchMode.JOIN);
		dc.setFetchMode("eftNewPbId", FetchMode.JOIN);
		// dateArr needs at least two elements, with the start at index 0 and the end at 1; a
		// shorter array throws ArrayIndexOutOfBoundsException.
		BaseCrit.addDCDateRange(dc, "eftTransferDate", dateArr[0], dateArr[1]);
		dc.addOrder(Order.asc("eftTransferDate"));
		return empTransferDao.findByCriteria(dc);
	}

	/*******************getter and setter*****************/
	public IEmpTransferDao getEmpTransferDao() {
		return empTransferDao;
	}

	public void setEmpTransferDao(IEmpTransferDao empTransferDao) {
		this.empTransferDao = empTransferDao;
	}
}
