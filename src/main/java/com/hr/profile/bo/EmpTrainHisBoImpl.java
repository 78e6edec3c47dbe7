/*
 * Stores and queries an employee's training history through its DAO and removes attachment files.
 * Lists for one employee put the most recently created record first, and the general finder pages
 * like the other profile services.
 */
package com.hr.profile.bo;

import com.hr.base.FileOperate;
import com.hr.profile.dao.IEmpTrainHisDao;
import com.hr.profile.domain.Emphistorytrain;
import com.hr.profile.domain.Employee;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 个人培训经历
 */
public class EmpTrainHisBoImpl implements IEmpTrainHisBo {
	private IEmpTrainHisDao empTrainHisDao;

	public String insert(Emphistorytrain trainhis) {
		empTrainHisDao.saveObject(trainhis);
		// Returns the id as it is set on the entity after saving.
		return trainhis.getEhtId();
	}

	/**
	 * 某员工的培训经历，最近创建的在前。
	 */
	@SuppressWarnings("unchecked")
	public List<Emphistorytrain> search(String employeeId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emphistorytrain.class);
		dc.add(Restrictions.eq("employee." + Employee.PROP_ID, employeeId));
		// Ordered by creation time, not by training dates, so an old course entered late shows
		// first.
		dc.addOrder(Order.desc("ehtCreateDate"));
		return empTrainHisDao.findByCriteria(dc);
	}

	public Emphistorytrain load(String ehtId, String... fetches) {
		return empTrainHisDao.loadObject(Emphistorytrain.class, ehtId, fetches);
	}

	public void delete(String id) {
		empTrainHisDao.deleteObject(Emphistorytrain.class, id);
	}

	public void update(Emphistorytrain trainhis) {
		empTrainHisDao.saveOrupdate(trainhis);
	}

	/**
	 * 以样本记录的 id（ehtId）查找，最多一条。
	 */
	@SuppressWarnings("unchecked")
	public List<Emphistorytrain> search(Emphistorytrain empEducation) {
		DetachedCriteria dc = DetachedCriteria.forClass(Emphistorytrain.class);
		// Only the sample's ehtId is used; its other fields are ignored.
		dc.add(Restrictions.eq("ehtId", empEducation.getEhtId()));
		return empTrainHisDao.findByCriteria(dc);
	}

	/**
	 * 删除附件文件（只接受不含路径的文件名）。培训经历没有记录附件的字段，所以只删文件；失败时返回 false。
	 */
	public boolean deleteAttach(String traId, String fileName) {
		// A null name skips the name check and is handed to deleteFile as is.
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
	public List<Emphistorytrain> findByCriteria(DetachedCriteria dc, Pager p) {
		// With a null pager, all matches are returned; otherwise the pager receives the criteria
		// before the DAO fetches one page at its size and current page.
		if (p == null) {
			return empTrainHisDao.findByCriteria(dc);
		}
		p.splitPage(dc);
		return empTrainHisDao.findByCriteria(dc, p.getPageSize(), p.getCurrentPage());
	}

	/*******************getter and setter*****************/
	public IEmpTrainHisDao getEmpTrainHisDao() {
		return empTrainHisDao;
	}

	public void setEmpTrainHisDao(IEmpTrainHisDao empTrainHisDao) {
		this.empTrainHisDao = empTrainHisDao;
	}
}
