/*
 * Thin service over vehVersionDAO for vehicle versions: load one, list all sorted ascending by
 * sort id, save, update, and delete by object or by id. Save and update both go through
 * saveOrupdate, so either one inserts or updates depending on the entity's state.
 */
package com.hr.information.bo;

import com.hr.information.dao.IVehicleVersionDAO;
import com.hr.information.domain.VehicleVersion;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

public class VehicleVersionBoImpl implements IVehicleVersionBo {
	private IVehicleVersionDAO vehVersionDAO;

	@Override
	public void save(VehicleVersion vehVersion) {
		vehVersionDAO.saveOrupdate(vehVersion);

	}

	@Override
	public void update(VehicleVersion vehVersion) {
		// Identical to save; the DAO call alone decides between insert and update.
		vehVersionDAO.saveOrupdate(vehVersion);

	}

	@Override
	public void delete(VehicleVersion vehVersion) {
		vehVersionDAO.deleteObject(vehVersion);

	}

	@Override
	public void delete(String vehVersionId) {
		
		vehVersionDAO.deleteObject(VehicleVersion.class, vehVersionId);

	}

	@Override
	public VehicleVersion load(String vehVersionId) {
		return vehVersionDAO.loadObject(VehicleVersion.class, vehVersionId, null);
	}

	@Override
	public List<VehicleVersion> loadAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(VehicleVersion.class);
		// Ascending by sort id, so a version with a lower sort value is listed first.
		dc.addOrder(Order.asc(VehicleVersion.PROP_VEH_VERSION_SORT_ID));
		return vehVersionDAO.findByCriteria(dc);
	}

	public IVehicleVersionDAO getVehVersionDAO() {
		return vehVersionDAO;
	}

	public void setVehVersionDAO(IVehicleVersionDAO vehVersionDAO) {
		this.vehVersionDAO = vehVersionDAO;
	}

}
