/*
 * Handles vehicle applications: a filtered paged history search, an overlap check before an
 * application is stored, save or merge, lookups by application or vehicle, and deleting every
 * application of a vehicle. Most queries start from searchVehicleApply_DC, which left-joins the
 * creator, the applicant and the vehicle under aliases, so filters on their properties resolve.
 * checkAdd returns a clashing application or null; insertOrUpdVea then stores the application and
 * reports failure as false.
 */
package com.hr.information.bo;

import com.hr.base.BaseAction;
import com.hr.information.dao.IVehicleApplyDAO;
import com.hr.information.domain.VehicleApply;
import com.hr.information.domain.VehicleManage;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class VehicleApplyBoImpl implements IVehicleApplyBo {

	private IVehicleApplyDAO vhApplyDao;

	public IVehicleApplyDAO getVhApplyDao() {
		return vhApplyDao;
	}

	public void setVhApplyDao(IVehicleApplyDAO vhApplyDao) {
		this.vhApplyDao = vhApplyDao;
	}

	/*
	 * 车辆历史使用记录
	 */
	@Override
	public List<VehicleApply> searchVea(VehicleApply veaBean, Pager page) {
		DetachedCriteria dc = searchVehicleApply_DC();
		// 对查询条件的处理
		addCriteria(veaBean, dc);
		// The default order is application id descending. splitPage must come before the paged
		// find, which reads the page size and current page from it.
		BaseAction.addOrders(dc, page, VehicleApply.PROP_VEA_ID + "-down");
		page.splitPage(dc);

		return vhApplyDao.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	private DetachedCriteria searchVehicleApply_DC() {
		DetachedCriteria dc = DetachedCriteria.forClass(VehicleApply.class);
		dc.createAlias(VehicleApply.PROP_VEA_CREATE_BY, "veaCreateBy", Criteria.LEFT_JOIN);
		dc.createAlias(VehicleApply.PROP_VEA_APPLY_EMP, "veaApplyEmp", Criteria.LEFT_JOIN);
		dc.createAlias(VehicleApply.PROP_VEA_VEM_ID, "veaVemId", Criteria.LEFT_JOIN);
		return dc;
	}

	/**
	 * The plate number and applicant name filters apply only when the sample holds a vehicle or an
	 * applicant. The date range, status and comment are always handed to BaseCrit whenever the
	 * bean is not null.
	 */
	private void addCriteria(VehicleApply veaBean, DetachedCriteria dc) {

		if (null != veaBean && null != veaBean.getVeaVemId()) {
			// 车牌号码
			BaseCrit.addDC(dc, VehicleApply.PROP_VEA_VEM_ID + "." + VehicleManage.PROP_VEM_NO, "like",
					new String[] { veaBean.getVeaVemId().getVemNo() });
		}

		if (null != veaBean && null != veaBean.getVeaApplyEmp()) {
			// 申请人
			BaseCrit.addDC(dc, VehicleApply.PROP_VEA_APPLY_EMP + "." + Employee.PROP_EMP_NAME, "like",
					new String[] { veaBean.getVeaApplyEmp().getEmpName() });
		}

		// Both bounds from the bean, veaStartDate and veaEndDate, limit the application's start
		// date. The end date column is not filtered here.
		if (null != veaBean) {
			// 开始日期范围
			BaseCrit.addDCDateRange(dc, VehicleApply.PROP_VEA_START_DATE, veaBean.getVeaStartDate(), veaBean.getVeaEndDate());
		}

		if (null != veaBean) {
			// 状态
			BaseCrit.addDC(dc, VehicleApply.PROP_VEA_STATUS, "eq", new Integer[] { veaBean.getVeaStatus() });
		}

		if (null != veaBean) {
			// 备注
			BaseCrit.addDC(dc, VehicleApply.PROP_VEA_COMMENT, "like", new String[] { veaBean.getVeaComment() });
		}
	}

	@Override
	public VehicleApply checkAdd(VehicleApply veaBean) {
		DetachedCriteria dc = searchVehicleApply_DC();
		BaseCrit.addDC(dc, VehicleApply.PROP_VEA_VEM_ID + "." + VehicleManage.PROP_VEM_ID, "eq",
				new String[] { veaBean.getVeaVemId().getVemId() });
		// Only applications with status 0, 1 or 3 count as clashing; applications with any other
		// status are ignored.
		dc.add(Restrictions.in(VehicleApply.PROP_VEA_STATUS, new Integer[] { 0, 1, 3 }));

		// Two periods overlap when the existing start is before the new end and the existing end
		// is after the new start. For example, existing 9–11 and new 11–12 do not clash (11 > 11
		// is false), but new 10–12 does.
		dc.add(Restrictions.lt(VehicleApply.PROP_VEA_START_DATE, veaBean.getVeaEndDate()));
		dc.add(Restrictions.gt(VehicleApply.PROP_VEA_END_DATE, veaBean.getVeaStartDate()));

		List<VehicleApply> veaList = vhApplyDao.findByCriteria(dc);
		if (null == veaList || 0 == veaList.size()) {
			return null;
		} else {
			// 如果一条且id相同则返回空
			if (veaList.size() == 1 && veaList.get(0).getVeaId().equals(veaBean.getVeaId())) {
				return null;
			} else {
				return veaList.get(0);

			}

		}
	}

	/**
	 * A changed application comes from the page as a new object with the id of one the request
	 * may already have read (the overlap check), so it is merged onto that one; a new application
	 * is saved and gets its id.
	 */
	@Override
	public boolean insertOrUpdVea(VehicleApply vea) {
		try {
			// An empty id counts as new, the same as a null id.
			if (vea.getVeaId() == null || vea.getVeaId().length() == 0) vhApplyDao.saveOrupdate(vea); else vhApplyDao.merge(vea);
			return true;
		} catch (RuntimeException ex) {
			return false;
		}

	}

	/**
	 * The id passed in is used as a VehicleApply id, and one application is deleted. Failure
	 * returns false.
	 */
	public boolean delVem(String vemId) {
		try {
			vhApplyDao.deleteObject(VehicleApply.class, vemId);
			return true;
		} catch (RuntimeException ex) {
			return false;

		}
	}

	@Override
	public VehicleApply searchByVeaId(String veaId) {
		DetachedCriteria dc = searchVehicleApply_DC();
		BaseCrit.addDC(dc, VehicleApply.PROP_VEA_ID, "eq", new String[] { veaId });
		List<VehicleApply> veaList = vhApplyDao.findByCriteria(dc);
		if (null == veaList || 0 == veaList.size()) {
			return null;

		} else {
			return veaList.get(0);
		}

	}

	@Override
	public List<VehicleApply> searchByVemId(String vemId, Pager page) {
		DetachedCriteria dc = searchVehicleApply_DC();
		BaseCrit.addDC(dc, VehicleApply.PROP_VEA_VEM_ID + "." + VehicleManage.PROP_VEM_ID, "eq", new String[] { vemId });
		// No order is added here, so rows come in the DAO's default order.
		page.splitPage(dc);
		return vhApplyDao.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	/**
	 * Loads every application of the vehicle and deletes them one by one by id.
	 * VehicleManageBoImpl.delVemById calls this before deleting the vehicle.
	 */
	@Override
	public void delByVemId(String vemId) {
		DetachedCriteria dc = DetachedCriteria.forClass(VehicleApply.class);
		dc.add(Restrictions.eq(VehicleApply.PROP_VEA_VEM_ID + "." + VehicleManage.PROP_VEM_ID, vemId));
		List<VehicleApply> veaList = vhApplyDao.findByCriteria(dc);
		if (veaList != null) {
			for (VehicleApply vea : veaList) {
				vhApplyDao.deleteObject(VehicleApply.class, vea.getVeaId());
			}
		}

	}

}
