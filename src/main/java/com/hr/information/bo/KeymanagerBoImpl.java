/*
 * Searches, saves, loads and deletes key records through an injected IKeymanagerDAO. The search
 * builds a DetachedCriteria with a left join on the department, adds each filter field through
 * BaseCrit.addDC, and then orders and pages the criteria through the Pager. Deletion runs one HQL
 * delete over a quoted id list.
 */
package com.hr.information.bo;

import com.hr.base.BaseAction;
import com.hr.configuration.domain.Department;
import com.hr.information.dao.IKeymanagerDAO;
import com.hr.information.domain.Keymanager;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class KeymanagerBoImpl implements IKeymanagerBo
{

	private IKeymanagerDAO kmDao;
	
	public List<Keymanager> searchKeymanager(Keymanager km, Pager page)
	{
		DetachedCriteria dc=DetachedCriteria.forClass(Keymanager.class);
		dc.createAlias(Keymanager.PROP_KM_DEPT, "kmDept", DetachedCriteria.LEFT_JOIN);
		// Each filter value goes to BaseCrit.addDC with its operator, "like" or "eq".
		BaseCrit.addDC(dc, Keymanager.PROP_KM_NO, "like", new String[]{km.getKmNo()});
		BaseCrit.addDC(dc, Keymanager.PROP_KM_CLASS, "eq", new String[]{km.getKmClass()});
		BaseCrit.addDC(dc, Keymanager.PROP_KM_LOCK_POSITION, "like", new String[]{km.getKmLockPosition()});
		BaseCrit.addDC(dc, Keymanager.PROP_KM_BOX_NO, "like", new String[]{km.getKmBoxNo()});
		BaseCrit.addDC(dc, Keymanager.PROP_KM_COMMENT, "like", new String[]{km.getKmComment()});
		if(null!=km.getKmDept() && StringUtils.isNotEmpty(km.getKmDept().getId()))
		{
			// Only the first comma-separated department id is used, so "d1,d2" filters on "d1".
			String deptId=km.getKmDept().getId().split(",")[0];
			dc.add(Restrictions.eq(Keymanager.PROP_KM_DEPT+"."+Department.PROP_ID,deptId));
		}
		BaseAction.addOrders(dc, page, "");
		// page must be non-null, since it is used with no check.
		page.splitPage(dc);
		return kmDao.findByCriteria(dc,page.getPageSize(),page.getCurrentPage());
	}

	public void saveOrUpdateObj(Keymanager km)
	{
		kmDao.saveOrupdate(km);
	}

	public Keymanager loadKeyManager(String id)
	{
		String[] fetch={Keymanager.PROP_KM_DEPT};
		return kmDao.loadObject(Keymanager.class, id, fetch);
	}

	public void deleteKeyManager(String ... ids)
	{
		StringBuffer stringBuffer = new StringBuffer();
		for (String id : ids)
		{
			 // Each id is quoted with its quotes doubled and followed by a comma, so ids a and b
			 // build 'a','b',.
			 stringBuffer.append("'").append(escapeHqlLiteral(id)).append("',");
		}
		// The last comma is dropped; at least one id is needed, or substring(0, -1) throws.
		String delIds = stringBuffer.substring(0, stringBuffer.length()-1);
		String hql="delete from Keymanager where id in ("+delIds+')';
		kmDao.exeHql(hql);
	}

	private static String escapeHqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	public IKeymanagerDAO getKmDao()
	{
		return kmDao;
	}

	public void setKmDao(IKeymanagerDAO kmDao)
	{
		this.kmDao = kmDao;
	}
}
