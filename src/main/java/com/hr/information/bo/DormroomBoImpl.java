/*
 * Handles dormitory rooms: it counts the rooms in a building, loads and saves rooms, runs paged
 * searches, and deletes rooms together with their residents. Queries are built as Hibernate
 * DetachedCriteria, or as one HQL string, and run through the injected dormroomDAO. The second DAO
 * field serves only the resident (Dormemp) lookup and delete in delEmpByRoomId. Room deletes first
 * remove the residents through the "dormempBo" bean, fetched from SpringBeanFactory. The room rows
 * are removed only when that step returns true, and the method otherwise returns false.
 */
package com.hr.information.bo;

import com.hr.base.BaseAction;
import com.hr.information.dao.IDormroomDAO;
import com.hr.information.domain.Dormemp;
import com.hr.information.domain.Dormroom;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class DormroomBoImpl implements IDormroomBo
{
	private  IDormroomDAO  dormroomDAO;
	/**
	 * Read only by delEmpByRoomId, which uses it to find and delete Dormemp rows by room id.
	 */
	private  IDormroomDAO  dormempDAO;
	
	public int searchDormroomCountById(String id)
	{
		// Counts rooms whose building id equals id; single quotes are doubled first, so an id a'b
		// becomes the literal 'a''b'.
		String hql="select count(*) from Dormroom dorm  where dorm.dormBuildId.id='"+escapeHqlLiteral(id)+"'";		
		List list=dormroomDAO.exeHqlList(hql);
		if(list!=null&&list.size()>0)
		{
			// The HQL count(*) result is a Long, narrowed to int here; a null or empty result list
			// gives 0.
			return ((Long)list.get(0)).intValue();
		}
		return 0;
	}
	
	private static String escapeHqlLiteral(String value)
	{
		// Doubling each single quote keeps the value inside its HQL string literal; null is
		// returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
	
	public void delete(String id)
	{
		dormroomDAO.deleteObject(Dormroom.class, id);
	}
	
	
	public void delete(Dormroom dormroom)
	{
		dormroomDAO.deleteObject(dormroom);
	}

	public Dormroom load(String id, String[] fetch)
	{
		return dormroomDAO.loadObject(Dormroom.class, id, fetch);
	}

	public List<Dormroom> loadAll()
	{
		DetachedCriteria dc = DetachedCriteria.forClass(Dormroom.class);
		// A left join on the building, so rooms with no building are still returned.
		dc.createAlias(Dormroom.PROP_DR_ID, "dormBuildId", DetachedCriteria.LEFT_JOIN);
		return dormroomDAO.findByCriteria(dc);
	}

	/**
	 * Any exception from the save is reported as false rather than thrown. A changed room comes
	 * from the page as a new object with the id of a room the request may already have read (with
	 * its residents), so it is merged onto that room; a new room is saved.
	 */
	public boolean saveOrUpdateRoom(Dormroom r)
	{
		try
		{
			// An id that is null or "" means a new room, which is saved; any other id is merged.
			if (StringUtils.isEmpty(r.getId())) dormroomDAO.saveOrupdate(r); else dormroomDAO.merge(r);
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public boolean delRoomById(String id)
	{
		// The resident business bean is looked up from the Spring factory on each call, not
		// injected.
		IDormempBo dormempBo=(IDormempBo)SpringBeanFactory.getBean("dormempBo");
		try
		{
			// Residents go first; a false result stops here, so the room row is kept.
			if(!dormempBo.delEmpByRoomId(id))
			{
				return false;
			}
			dormroomDAO.deleteObject(Dormroom.class, id);
			return true;
		}
		catch (RuntimeException e)
		{
			// A RuntimeException from either the resident delete or the room delete is reported as
			// false.
			return false;
		}
	}

	public List<Dormroom> searchRoomList(Dormroom dormroom, Pager page)
	{
		DetachedCriteria dc=searchVehicleManage_DC();
		addCriteria(dc,dormroom);
		// Building, floor and room name, each suffixed "-up", are passed to BaseAction.addOrders
		// as the default orders.
		BaseAction.addOrders(dc, page, Dormroom.PROP_DR_ID+"-up",Dormroom.PROP_DR_FLOOR_NO+"-up",Dormroom.PROP_DR_NAME+"-up");
		if(null!=page)
		{
			// The pager receives the finished criteria before the page of rows is fetched with its
			// size and current page.
			page.splitPage(dc);
		}
		return dormroomDAO.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
	}
	
	
	private void addCriteria(DetachedCriteria dc, Dormroom d)
	{
		// A null filter adds no conditions, so every room matches.
		if( null == d )
			return;
		// When d is non-null, d.getDormBuildId() must be non-null too, or this call throws.
		if(StringUtils.isNotEmpty(d.getDormBuildId().getId()))
		{  
		       // ilike with no wildcards gives a case-insensitive exact match on the building id.
		       dc.add(Restrictions.ilike(Dormroom.PROP_DR_ID+".id", d.getDormBuildId().getId()));
	    }
		if(StringUtils.isNotEmpty(d.getDRfloorNo()))
		{
			dc.add(Restrictions.ilike(Dormroom.PROP_DR_FLOOR_NO,d.getDRfloorNo()));
		}
		if(StringUtils.isNotEmpty(d.getDRname()))
		{
			// The name is wrapped in % on both sides, so "101" matches a room named "A101B".
			dc.add(Restrictions.ilike(Dormroom.PROP_DR_NAME,"%"+d.getDRname()+"%"));
		}
	}

	
	private DetachedCriteria searchVehicleManage_DC()
	{
		DetachedCriteria dc = DetachedCriteria.forClass(Dormroom.class);
		dc.createAlias(Dormroom.PROP_DR_ID, "dormBuildId", DetachedCriteria.LEFT_JOIN);
		return dc;
	}

	public List<Dormroom> searchRoomListByBuildId(Dormroom dormroom, Pager page)
	{
		DetachedCriteria dc=searchVehicleManage_DC();
		addCriteriaByBuildId(dc,dormroom);
		// Only the building filter is applied, and the room id with "-down" is the default order.
		BaseAction.addOrders(dc, page, Dormroom.PROP_ID+"-down");
		if(null!=page)
		{
			page.splitPage(dc);
		}
		return dormroomDAO.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
	}
	
	private void addCriteriaByBuildId(DetachedCriteria dc, Dormroom d)
	{
		if( null == d )
			return;
		if(StringUtils.isNotEmpty(d.getDormBuildId().getId()))
		{  
		       dc.add(Restrictions.ilike(Dormroom.PROP_DR_ID+".id", d.getDormBuildId().getId()));
	    }

	}
	
	/**
	 * Deletes every Dormemp of the room with the given id. Any exception returns false.
	 */
	public boolean delEmpByRoomId(String id)
	{
		DetachedCriteria dc=DetachedCriteria.forClass(Dormemp.class);
		// Matches residents whose room reference has this exact id.
		dc.add(Restrictions.eq(Dormemp.PROP_DE_ID+".id", id));
		try
		{
			List empList=dormempDAO.findByCriteria(dc);
			// All matched residents are deleted as one collection; with no matches an empty list
			// is passed.
			dormempDAO.deleteCollection(empList);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public boolean batchDelete(String ...ids)
	{
		DetachedCriteria dc=DetachedCriteria.forClass(Dormroom.class);
		// The rooms are read before their residents are removed, and deleted only after that
		// succeeds.
		dc.add(Restrictions.in(Dormroom.PROP_ID, ids));
		List<Dormroom> roomList=dormroomDAO.findByCriteria(dc);
		IDormempBo dormempBo=(IDormempBo)SpringBeanFactory.getBean("dormempBo");
		try
		{
			// Residents of every listed room are removed through dormempBo; false leaves all rooms
			// in place.
			if(!dormempBo.batchDelEmpByRoomIds(ids))
			{
				return false;
			}
			dormroomDAO.deleteCollection(roomList);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}		
	}

	
	public List<Dormroom> searchRoomInfo(Dormroom dormroom)
	{
		DetachedCriteria dc=DetachedCriteria.forClass(Dormroom.class);
		// Exact match on building id, floor and name; the name is trimmed, so " 101 " finds "101",
		// and it must not be null.
		dc.add(Restrictions.eq(Dormroom.PROP_DR_ID+".id", dormroom.getDormBuildId().getId()));
		dc.add(Restrictions.eq(Dormroom.PROP_DR_FLOOR_NO, dormroom.getDRfloorNo()));
		dc.add(Restrictions.eq(Dormroom.PROP_DR_NAME, dormroom.getDRname().trim()));
		return dormroomDAO.findByCriteria(dc);
	}
	
	public IDormroomDAO getDormroomDAO()
	{
		return dormroomDAO;
	}

	public void setDormroomDAO(IDormroomDAO dormroomDAO)
	{
		this.dormroomDAO = dormroomDAO;
	}

	public IDormroomDAO getDormempDAO()
	{
		return dormempDAO;
	}

	public void setDormempDAO(IDormroomDAO dormempDAO)
	{
		this.dormempDAO = dormempDAO;
	}


}
