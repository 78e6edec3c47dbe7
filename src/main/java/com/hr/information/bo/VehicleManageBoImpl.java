/*
 * Manages vehicle records through vhMangeDao: a filtered paged search, save, lookup by plate or
 * id, counts of vehicles per type and per version, a full list, and delete. Queries that need
 * related data use searchVehicleManage_DC, which left-joins five associations under aliases. The
 * count queries use a plain criteria with a row-count projection. Deleting a vehicle first removes
 * its applications through the "vhApplyBo" bean, then the vehicle. Save and delete return false
 * when a RuntimeException is caught.
 */
package com.hr.information.bo;

import com.hr.base.BaseAction;
import com.hr.information.dao.IVehicleManageDAO;
import com.hr.information.domain.VehicleManage;
import com.hr.information.domain.VehicleType;
import com.hr.information.domain.VehicleVersion;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.apache.axis.utils.StringUtils;
import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

public class VehicleManageBoImpl implements IVehicleManageBo {

private IVehicleManageDAO vhMangeDao;



public IVehicleManageDAO getVhMangeDao() {
	return vhMangeDao;
}

public void setVhMangeDao(IVehicleManageDAO vhMangeDao) {
	this.vhMangeDao = vhMangeDao;
}

	/**
	 * Paged search sorted by vehicle id descending by default. The filters come from addCriteria.
	 */
	public List<VehicleManage> searchVemList(VehicleManage vemBean,Pager page) {
	
		DetachedCriteria dc = searchVehicleManage_DC();
		// 对查询条件的处理
	addCriteria(dc,vemBean);
	// 添加排序
	
	BaseAction.addOrders(dc, page, VehicleManage.PROP_VEM_ID+"-down");
	if (null != page) {
		page.splitPage(dc);
	}

		return vhMangeDao.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	@Override
	public boolean saveOrUpdateVM(VehicleManage vm) {
		try {
			// Any RuntimeException from the DAO becomes false, so callers only see success or
			// failure.
			vhMangeDao.saveOrupdate(vm);
			return true;
		} catch (RuntimeException ex) {
			return false;
		}

	}

	@Override
	public VehicleManage searchVMbyNo(String vemNo) {
		
		DetachedCriteria dc = searchVehicleManage_DC();
	
		// Exact plate match. The first match is returned, or null if none is found.
		BaseCrit.addDC(dc,VehicleManage.PROP_VEM_NO,"eq",new String[]{vemNo});

		List<VehicleManage> vemList = vhMangeDao.findByCriteria(dc);
		if (null == vemList || vemList.size() == 0) {
			return null;
		} else {
			return vemList.get(0);
		}
	}

	


	/**
	 * The aliases let filters reach the creator, type, version, driver and department. Because the
	 * joins are left joins, vehicles missing any of them still match.
	 */
	private DetachedCriteria searchVehicleManage_DC() {
		DetachedCriteria dc = DetachedCriteria.forClass(VehicleManage.class);
		dc.createAlias(VehicleManage.PROP_VEM_CREATE_BY, "vemCreateBy", Criteria.LEFT_JOIN);
		dc.createAlias(VehicleManage.PROP_VEM_VH_TYPE, "vemVhType", Criteria.LEFT_JOIN);
		dc.createAlias(VehicleManage.PROP_VEM_VH_VERSION, "vemVhVersion", Criteria.LEFT_JOIN);
		dc.createAlias(VehicleManage.PROP_VEM_MOTORMAN, "vemMotorman", Criteria.LEFT_JOIN);
		dc.createAlias(VehicleManage.PROP_VEM_BELONG_DEPT, "vemBelongDept", Criteria.LEFT_JOIN);
		return dc;
	}
		
	/**
	 * The plate and run number are always handed to BaseCrit with "like". Version and type filter
	 * by id with "eq", but only when the sample holds one.
	 */
	private void addCriteria(DetachedCriteria dc,VehicleManage vemBean) {

		if (null != vemBean ) {
			// 车牌号码
			
			BaseCrit.addDC(dc, VehicleManage.PROP_VEM_NO, "like",
					new String[] { vemBean.getVemNo() });
		}

		if (null != vemBean ) {
			// 车辆运行号
			BaseCrit.addDC(dc, VehicleManage.PROP_VEM_RUN_NO, "like",
					new String[] { vemBean.getVemRunNo() });
		}
		
		if (null != vemBean&&null!=vemBean.getVemVhVersion()) {
			// 车辆型号
			BaseCrit.addDC(dc, VehicleManage.PROP_VEM_VH_VERSION+"."+VehicleVersion.PROP_ID, "eq",
					new String[] { vemBean.getVemVhVersion().getId() });
		}

		if (null != vemBean&&null!=vemBean.getVemVhType()) {
			// 车辆种类
			BaseCrit.addDC(dc, VehicleManage.PROP_VEM_VH_TYPE+"."+VehicleType.PROP_ID, "eq",
					new String[] { vemBean.getVemVhType().getId() });
		}
		

	}

	@Override
	public boolean delVemById(String vemId) {
		try{

		// Applications are removed before the vehicle, so none still refers to it when it is
		// deleted. Failure in either step returns false.
		IVehicleApplyBo vhApplyBo=(IVehicleApplyBo) SpringBeanFactory.getBean("vhApplyBo");
		vhApplyBo.delByVemId(vemId);
		vhMangeDao.deleteObject(VehicleManage.class, vemId);
		return true;
	} catch (RuntimeException ex) {
		return false;

		}

	}

	@Override
	public VehicleManage searchVembyId(String vemId) {
		// Axis StringUtils.isEmpty is true for null or "", so such ids return null without
		// querying.
		if(StringUtils.isEmpty(vemId)){
			return null;
		}
		
		DetachedCriteria dc = searchVehicleManage_DC();
		BaseCrit.addDC(dc, VehicleManage.PROP_VEM_ID, "eq",
				new String[] { vemId });
	List<VehicleManage> vemList=vhMangeDao.findByCriteria(dc);
	if(null==vemList||vemList.size()==0){
		return null;
	}else {
		return vemList.get(0);
	}
	}
	
	

	@Override
	public int searchVemByTypeId(String typeId) {
	DetachedCriteria dc = DetachedCriteria.forClass(VehicleManage.class);
	dc.add(Restrictions.eq(VehicleManage.PROP_VEM_VH_TYPE + "." + VehicleType.PROP_ID, typeId));
	// The row-count projection makes the query return one row holding the count as a Number, hence
	// the cast. For example, three vehicles of that type give [3], which becomes 3. An empty
	// result gives 0.
	dc.setProjection(Projections.rowCount());
	List list=vhMangeDao.findByCriteria(dc);
		if(list!=null&&list.size()>0){
			return ((Number)list.get(0)).intValue();
		}else{
			return 0;
		}
	}

	@Override
	public int searchVemByVersionId(String versionId) {
		DetachedCriteria dc = DetachedCriteria.forClass(VehicleManage.class);
		dc.add(Restrictions.eq(VehicleManage.PROP_VEM_VH_VERSION + "." + VehicleVersion.PROP_ID, versionId));
		dc.setProjection(Projections.rowCount());
		List list=vhMangeDao.findByCriteria(dc);
			if(list!=null&&list.size()>0){
				return ((Number)list.get(0)).intValue();//list再get(0)里就是数量
			}else{
				return 0;
			}
		
	}

	@Override
	public List<VehicleManage> loadAllVem() {
		// Every vehicle, with no joins, filters or order.
		DetachedCriteria dc = DetachedCriteria.forClass(VehicleManage.class);
		return vhMangeDao.findByCriteria(dc);
	}


}
