/*
 * Turns an array of machine ids into a Hibernate criteria query on AttdMachine, filtering by macId
 * and sorting by macSortId, and runs it through the injected DAO, which must be set before use.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IAttdMachineDAO;
import com.hr.configuration.domain.AttdMachine;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class AttdMachineBOImpl implements IAttdMachineBO {

	private IAttdMachineDAO attdMachineDAO;

	@SuppressWarnings("unchecked")
	public List<AttdMachine> findAttdMachineByIds(String[] ids) {
		List<String> idList = new ArrayList<String>();
		// A null array is treated as empty, and null or empty entries are skipped. The rest are
		// trimmed, so {" 7 ", "", null} becomes ["7"].
		for (int i = 0; ids != null && i < ids.length; i++) {
			if (StringUtils.isNotEmpty(ids[i])) {
				idList.add(ids[i].trim());
			}
		}
		// When no id is left, a new empty list is returned without querying.
		if (idList.isEmpty()) {
			return new ArrayList<AttdMachine>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(AttdMachine.class);
		dc.add(Restrictions.in("macId", idList));
		dc.addOrder(Order.asc("macSortId"));
		return attdMachineDAO.findByCriteria(dc);
	}

	public IAttdMachineDAO getAttdMachineDAO() {
		return attdMachineDAO;
	}

	public void setAttdMachineDAO(IAttdMachineDAO attdMachineDAO) {
		this.attdMachineDAO = attdMachineDAO;
	}
}
