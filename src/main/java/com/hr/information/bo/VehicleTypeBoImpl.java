/*
 * Thin service over vehTypeDAO for vehicle types: load one, list all sorted ascending by sort id,
 * save, update, and delete by object or by id. Save and update make the same saveOrupdate call, so
 * the DAO decides whether to insert or update.
 */
package com.hr.information.bo;

import com.hr.information.dao.IVehicleTypeDAO;
import com.hr.information.domain.VehicleType;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class VehicleTypeBoImpl implements IVehicleTypeBo {
	private IVehicleTypeDAO vehTypeDAO;

	@Override
	public void delete(VehicleType vehType) {
		vehTypeDAO.deleteObject(vehType);

	}

	@Override
	public void delete(String vehTypeId) {
		vehTypeDAO.deleteObject(VehicleType.class, vehTypeId);

	}

	@Override
	public VehicleType load(String vehTypeId) {
		return vehTypeDAO.loadObject(VehicleType.class, vehTypeId, null);
	}

	@Override
	public List<VehicleType> loadAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(VehicleType.class);
		// Ascending by sort id, so a type with a lower sort value is listed first.
		dc.addOrder(Order.asc(VehicleType.PROP_VEH_TYPE_SORT_ID));
		return vehTypeDAO.findByCriteria(dc);
	}

	@Override
	public void save(VehicleType vehType) {
		vehTypeDAO.saveOrupdate(vehType);

	}

	@Override
	public void update(VehicleType vehType) {
		// Same call as save, so an update of an unsaved type inserts it.
		vehTypeDAO.saveOrupdate(vehType);

	}

	public IVehicleTypeDAO getVehTypeDAO() {
		return vehTypeDAO;
	}

	public void setVehTypeDAO(IVehicleTypeDAO vehTypeDAO) {
		this.vehTypeDAO = vehTypeDAO;
	}

}
