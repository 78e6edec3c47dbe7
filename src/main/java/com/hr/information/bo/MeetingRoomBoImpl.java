/*
 * Maintains meeting rooms through mrDao: save, lookup by name or id, filtered paged search, a list
 * by enable flag, and delete. Save and delete report failure by returning false when a
 * RuntimeException is caught, instead of throwing. Deleting a room first removes the meeting plans
 * that use it, through the "mpBo" bean from SpringBeanFactory, and then removes the room itself.
 */
package com.hr.information.bo;

import com.hr.base.BaseAction;
import com.hr.information.dao.IMeetingRoomDAO;
import com.hr.information.domain.MeetingRoom;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class MeetingRoomBoImpl implements IMeetingRoomBo {
	private IMeetingRoomDAO mrDao;
	public boolean saveOrUpdateMeetingRoom(MeetingRoom mr) {
		try {
			mrDao.saveOrupdate(mr);
			return true;
		} catch (RuntimeException re) {
			return false;
		}
	}
	/**
	 * Exact-name lookup that returns the first match or null. If several rooms share a name, the
	 * DAO's result order decides which one is returned.
	 */
	public MeetingRoom getMeetingRoomByName(String mrName) {
		DetachedCriteria dc=DetachedCriteria.forClass(MeetingRoom.class);
		dc.add(Restrictions.eq(MeetingRoom.PROP_MR_NAME,mrName));
		List<MeetingRoom> mrList=mrDao.findByCriteria(dc);
		if(mrList==null||mrList.size()==0){
			return null;
		}
		return mrList.get(0);
	}
	public List<MeetingRoom> searchMeetingRoomList(MeetingRoom mrBean, Pager page) {
		DetachedCriteria dc=DetachedCriteria.forClass(MeetingRoom.class);
		addConditions(mrBean,dc);
		// Sorts by id descending unless the page asks for another order. splitPage must run before
		// the find, because the page size and current page it sets are read right after.
		BaseAction.addOrders(dc,page,MeetingRoom.PROP_MR_ID+"-down");
		page.splitPage(dc);
		return mrDao.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
	}
	/**
	 * Each non-empty text field of the sample bean adds a case-insensitive ilike. The value is
	 * passed as given, so a value without % wildcards matches the whole field only. A null
	 * capacity or enable flag adds no filter.
	 */
	private void addConditions(MeetingRoom mrBean, DetachedCriteria dc) {
		if(StringUtils.isNotEmpty(mrBean.getMrName())){
			dc.add(Restrictions.ilike(MeetingRoom.PROP_MR_NAME,mrBean.getMrName()));
		}
		if(StringUtils.isNotEmpty(mrBean.getMrDesc())){
			dc.add(Restrictions.ilike(MeetingRoom.PROP_MR_DESC,mrBean.getMrDesc()));
		}
		if(StringUtils.isNotEmpty(mrBean.getMrAddr())){
			dc.add(Restrictions.ilike(MeetingRoom.PROP_MR_ADDR,mrBean.getMrAddr()));
		}
		if(StringUtils.isNotEmpty(mrBean.getMrEquipment())){
			dc.add(Restrictions.ilike(MeetingRoom.PROP_MR_EQUIPMENT,mrBean.getMrEquipment()));
		}
		if(mrBean.getMrCapacity()!=null){
			dc.add(Restrictions.eq(MeetingRoom.PROP_MR_CAPACITY, mrBean.getMrCapacity()));
		}
		if(mrBean.getMrIsEnable()!=null){
			dc.add(Restrictions.eq(MeetingRoom.PROP_MR_ISENABLE, mrBean.getMrIsEnable()));
		}
	}
	
	/**
	 * Returns every room whose enable flag equals isEnable, with no paging or ordering.
	 */
	public List<MeetingRoom> searchMeetingRoomList(int isEnable) {
		DetachedCriteria dc=DetachedCriteria.forClass(MeetingRoom.class);
		dc.add(Restrictions.eq(MeetingRoom.PROP_MR_ISENABLE,isEnable));
		return mrDao.findByCriteria(dc);
	}
	
	public MeetingRoom loadMeetingRoomById(String mrId) {
		DetachedCriteria dc=DetachedCriteria.forClass(MeetingRoom.class);
		dc.add(Restrictions.eq(MeetingRoom.PROP_MR_ID,mrId));
		List<MeetingRoom> mrList=mrDao.findByCriteria(dc);
		if(mrList==null||mrList.size()==0){
			return null;
		}
		return mrList.get(0);
	}
	public Boolean deleteMeetingRoom(String mrId) {
		try {
		// Plans that use the room are deleted before the room, so none is left pointing at it. A
		// RuntimeException in either step makes the method return false.
		IMeetingPlanBo mpBo = (IMeetingPlanBo) SpringBeanFactory.getBean("mpBo");
			mpBo.delByMrId(mrId);
		mrDao.deleteObject(MeetingRoom.class,mrId);
		return true;
		} catch (RuntimeException re) {
			return false;
		}
	}
	public IMeetingRoomDAO getMrDao() {
		return mrDao;
	}
	public void setMrDao(IMeetingRoomDAO mrDao) {
		this.mrDao = mrDao;
	}

}
