/*
 * Stores and queries one employee's education history through its DAO and removes attachment
 * files. Lookups by employee come back with the latest start first, and the general finder pages
 * like the other profile services.
 */
package com.hr.profile.bo;

import com.hr.base.FileOperate;
import com.hr.profile.dao.IEmpEduHisDao;
import com.hr.profile.domain.Emphistoryedu;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 个人教育经历
 */
public class EmpEduHisBoImpl implements IEmpEduHisBo {
	private IEmpEduHisDao empEduHisDao;

	public String insert(Emphistoryedu eduhis) {
		empEduHisDao.saveObject(eduhis);
		// Returns the id as it is set on the entity after saving.
		return eduhis.getEheId();
	}

	/**
	 * 某员工的教育经历，开始日期最近的在前。
	 */
	@SuppressWarnings("unchecked")
	public List<Emphistoryedu> search(String employeeId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emphistoryedu.class);
		dc.add(Restrictions.eq(Emphistoryedu.PROP_EMPLOYEE + "." + Employee.PROP_ID, employeeId));
		dc.addOrder(Order.desc(Emphistoryedu.PROP_EHE_DATE_START));
		return empEduHisDao.findByCriteria(dc);
	}

	public Emphistoryedu load(String ehsId, String... fetches) {
		return empEduHisDao.loadObject(Emphistoryedu.class, ehsId, fetches);
	}

	public void delete(String eduhis) {
		empEduHisDao.deleteObject(Emphistoryedu.class, eduhis);
	}

	public void update(Emphistoryedu eduhis) {
		empEduHisDao.saveOrupdate(eduhis);
	}

	/**
	 * 以样本记录的 id（eheId）查找，最多一条。
	 */
	@SuppressWarnings("unchecked")
	public List<Emphistoryedu> search(Emphistoryedu empEducation) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emphistoryedu.class);
		// Only the sample's eheId is used; its other fields are ignored.
		dc.add(Restrictions.eq("eheId", empEducation.getEheId()));
		return empEduHisDao.findByCriteria(dc);
	}

	/**
	 * 删除附件文件（只接受不含路径的文件名）。教育经历没有记录附件的字段，所以只删文件；失败时返回 false。
	 */
	public boolean deleteAttach(String eduId, String fileName) {
		// A null name skips the name check and goes straight to deleteFile.
		if (fileName != null && !FileOperate.isPlainFileName(fileName)) {
			return false;
		}
		try {
			FileOperate.deleteFile("sys.profile.file.path", fileName);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@SuppressWarnings("unchecked")
	public List<Emphistoryedu> findByCriteria(DetachedCriteria dc, Pager p) {
		// With a null pager, every match is returned; otherwise the pager takes the criteria
		// first, and then the DAO returns the page at the pager's size and current page.
		if (p == null) {
			return empEduHisDao.findByCriteria(dc);
		}
		p.splitPage(dc);
		return empEduHisDao.findByCriteria(dc, p.getPageSize(), p.getCurrentPage());
	}

	/*******************getter and setter*****************/
	public IEmpEduHisDao getEmpEduHisDao() {
		return empEduHisDao;
	}

	public void setEmpEduHisDao(IEmpEduHisDao empEduHisDao) {
		this.empEduHisDao = empEduHisDao;
	}
}
