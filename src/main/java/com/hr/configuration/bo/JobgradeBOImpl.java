/*
 * Manages salary grades (Jobgrade) and counts the records that refer to a grade. Three of the
 * counts go through the employee salary configuration. getRelateEmpsalaryconfigCount counts
 * configs with the grade directly. The salary adjustment and salary payment counts use
 * configsOfGrade as an id subquery. getRelateJobTitleCount counts employees through the job title
 * on their position. Every count runs through the DAO's findRowCountByCriteria.
 */
package com.hr.configuration.bo;

import com.hr.compensation.domain.Empsalaryadj;
import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.compensation.domain.Empsalarypay;
import com.hr.configuration.dao.IJobgradeDAO;
import com.hr.configuration.domain.Jobgrade;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.PositionBase;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;

/**
 * 工资级别。工资级别与员工的联系在员工薪资配置（Empsalaryconfig.escJobgrade）上。
 */
public class JobgradeBOImpl implements IJobgradeBO {

	private IJobgradeDAO jobgradeDAO;

	public Jobgrade loadJobgrade(String id) {
		return jobgradeDAO.loadObject(Jobgrade.class, id, null);
	}

	@SuppressWarnings("unchecked")
	public List<Jobgrade> findAllJobgrade() {
		DetachedCriteria dc = DetachedCriteria.forClass(Jobgrade.class);
		dc.addOrder(Order.asc("id"));
		return jobgradeDAO.findByCriteria(dc);
	}

	public boolean addOrUpdateJobgrade(Jobgrade jobgrade) {
		// saveOrupdate lets one method both insert a new grade and update an existing one.
		jobgradeDAO.saveOrupdate(jobgrade);
		return true;
	}

	public void delJobgrade(String id) {
		jobgradeDAO.deleteObject(Jobgrade.class, id);
	}

	/**
	 * 薪资配置为该工资级别的员工的调薪记录数
	 */
	public int getRelateEmpsalaryadjCount(String jobTitleId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryadj.class);
		// The id passed in is used as a grade id. Each adjustment's employee id is compared with
		// the grade's config ids, which works only because a config's id equals its employee's id.
		dc.add(Subqueries.propertyIn(Empsalaryadj.PROP_ESA_EMPNO + ".id", configsOfGrade(jobTitleId)));
		return jobgradeDAO.findRowCountByCriteria(dc);
	}

	/**
	 * 按该工资级别的薪资配置发放的薪资记录数
	 */
	public int getRelateEmpsalarypayCount(String jobTitleId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalarypay.class);
		// Here the payment's config reference is matched, so the subquery's ids are compared as
		// config ids.
		dc.add(Subqueries.propertyIn(Empsalarypay.PROP_ESP_EMPCONFIG + ".id", configsOfGrade(jobTitleId)));
		return jobgradeDAO.findRowCountByCriteria(dc);
	}

	/**
	 * 工资级别为 id 的员工薪资配置数
	 */
	public int getRelateEmpsalaryconfigCount(String id) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryconfig.class);
		dc.add(Restrictions.eq(Empsalaryconfig.PROP_ESC_JOBGRADE + ".id", id));
		return jobgradeDAO.findRowCountByCriteria(dc);
	}

	/**
	 * 职位的职级为 jobTitleId 的员工数
	 */
	public int getRelateJobTitleCount(String jobTitleId) {
		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// The alias joins each employee to its position base, so the job title on that position
		// can be filtered.
		dc.createAlias(Employee.PROP_EMP_PB_NO, "pb");
		dc.add(Restrictions.eq("pb." + PositionBase.PROP_PB_JOB_TITLE + ".id", jobTitleId));
		return jobgradeDAO.findRowCountByCriteria(dc);
	}

	/**
	 * 工资级别为 jobgradeId 的薪资配置的 id（即员工 id）
	 */
	private static DetachedCriteria configsOfGrade(String jobgradeId) {
		DetachedCriteria configs = DetachedCriteria.forClass(Empsalaryconfig.class);
		configs.add(Restrictions.eq(Empsalaryconfig.PROP_ESC_JOBGRADE + ".id", jobgradeId));
		// Projecting only the id lets this serve as the right side of Subqueries.propertyIn. A new
		// criteria object is built on each call.
		configs.setProjection(Projections.id());
		return configs;
	}

	public IJobgradeDAO getJobgradeDAO() {
		return jobgradeDAO;
	}

	public void setJobgradeDAO(IJobgradeDAO jobgradeDAO) {
		this.jobgradeDAO = jobgradeDAO;
	}
}
