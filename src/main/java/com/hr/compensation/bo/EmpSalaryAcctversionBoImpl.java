/*
 * Stores an account-set version together with its items and reads the items back for one version.
 * addAcctVersion saves parent before child (account, then version, then items) through one DAO.
 * getItemsByVersion returns the items ordered by the same data sequence that addAcctVersion fills
 * in, and that sequence is the pay column number each item maps to.
 */
package com.hr.compensation.bo;

import com.hr.compensation.dao.IEmpsalaryacctversionDAO;
import com.hr.compensation.domain.Empsalaryacct;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalaryacctversion;

import java.util.List;

import org.hibernate.FetchMode;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EmpSalaryAcctversionBoImpl implements IEmpSalaryAcctversionBo {

	private IEmpsalaryacctversionDAO empsalaryacctversionDAO;

	/**
	 * 先存帐套（新的），再存版本，最后存项目。项目的序号 esaiDataSeq 就是它在员工薪资配置、薪资发放中
	 * 对应的列号（escColumnN / espColumnN）；没有填序号的项目按在列表中的位置编号（从1开始）。
	 */
	public void addAcctVersion(Empsalaryacctversion esav, List<Empsalaryacctitems> items) {
		Empsalaryacct esac = esav.getEsavEsac();
		// Only an account with a null id is inserted, and it is inserted before the version that
		// refers to it.
		if (esac != null && esac.getId() == null) {
			empsalaryacctversionDAO.saveObject(esac);
		}
		empsalaryacctversionDAO.saveOrupdate(esav);
		if (items == null) {
			return;
		}
		for (int i = 0; i < items.size(); i++) {
			Empsalaryacctitems item = items.get(i);
			// Each item is pointed at this version before saving, whatever the caller set on it.
			item.setEsaiEsav(esav);
			if (item.getEsaiDataSeq() == null) {
				// Example: a three-item list with no sequences gets 1, 2 and 3; an item that
				// already has a sequence keeps it.
				item.setEsaiDataSeq(Integer.valueOf(i + 1));
			}
			empsalaryacctversionDAO.saveOrupdate(item);
		}
	}

	@SuppressWarnings("unchecked")
	public List<Empsalaryacctitems> getItemsByVersion(String esavId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryacctitems.class);
		// The item definition is join-fetched so callers can read its type and name from the
		// returned items.
		dc.setFetchMode(Empsalaryacctitems.PROP_ESAI_ESDD, FetchMode.JOIN);
		dc.add(Restrictions.eq(Empsalaryacctitems.PROP_ESAI_ESAV + ".id", esavId));
		dc.addOrder(Order.asc(Empsalaryacctitems.PROP_ESAI_DATA_SEQ));
		return empsalaryacctversionDAO.findByCriteria(dc);
	}

	public IEmpsalaryacctversionDAO getEmpsalaryacctversionDAO() {
		return empsalaryacctversionDAO;
	}

	public void setEmpsalaryacctversionDAO(IEmpsalaryacctversionDAO empsalaryacctversionDAO) {
		this.empsalaryacctversionDAO = empsalaryacctversionDAO;
	}
}
