/*
 * Lists every Client sorted by id, and loads a single Client by its key, both through the injected
 * DAO.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IClientDAO;
import com.hr.security.domain.Client;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class ClientBOImpl implements IClientBO {

	private IClientDAO clientDAO;

	@SuppressWarnings("unchecked")
	public List<Client> loadClients() {
		DetachedCriteria dc = DetachedCriteria.forClass(Client.class);
		// Sorting by id gives a stable order for display.
		dc.addOrder(Order.asc(Client.PROP_ID));
		return clientDAO.findByCriteria(dc);
	}

	public Client loadOneClient(String clientNo) {
		return clientDAO.loadObject(Client.class, clientNo, null);
	}

	public IClientDAO getClientDAO() {
		return clientDAO;
	}

	public void setClientDAO(IClientDAO clientDAO) {
		this.clientDAO = clientDAO;
	}
}
