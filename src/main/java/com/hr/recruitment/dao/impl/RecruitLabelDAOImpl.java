/*
 * Label DAO that inherits HibernateUtil. Its only own method builds a criteria query over any
 * entity class, adds an id "in" restriction through BaseCrit, and runs it with the inherited
 * findByCriteria.
 */
package com.hr.recruitment.dao.impl;

import com.hr.hibernate.HibernateUtil;
import com.hr.recruitment.dao.IRecruitLabelDAO;
import com.hr.util.BaseCrit;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Inherits its behaviour from HibernateUtil and adds getObjects.
 */
public class RecruitLabelDAOImpl extends HibernateUtil implements
		IRecruitLabelDAO {
	
	public List getObjects(Class clazz, String[] ids) {
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		BaseCrit.addDC(dc, "id", "in", ids);
		return findByCriteria(dc);
	}
}
