/*
 * Wraps the recruit label DAO with delete, save, update and load operations on RecruitLabel
 * entities, and each operation is a single delegated DAO call. The DAO must be injected through
 * the setter before any of these methods is used.
 */
package com.hr.recruitment.bo.impl;

import com.hr.recruitment.bo.IRecruitLabelBo;
import com.hr.recruitment.dao.IRecruitLabelDAO;
import com.hr.recruitment.domain.RecruitLabel;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public class RecruitLabelBoImpl implements IRecruitLabelBo {

	private IRecruitLabelDAO recLabelDAO;
	/** 
	* @param id 
	* @see com.hr.recruitment.bo.IRecruitLabelBo#deleteRecruitLabel(java.lang.String) 
	*/
	public void deleteRecruitLabel(String id) {
		// Single quotes in the id are doubled so the value stays inside one HQL string literal;
		// for example, o'k becomes 'o''k'.
		String sql = "delete from RecruitLabel where id = '" + id.replace("'", "''") + "'";
		recLabelDAO.exeHql(sql);
	}

	/** 
	* @param clas
	* @param fetch
	* @see com.hr.recruitment.bo.IRecruitLabelBo#getObjects(java.lang.Class, java.lang.String[]) 
	*/
	public List getObjects(Class clas, String[] fetch) {
		return recLabelDAO.getObjects(clas, fetch);
	}

	/** 
	* @see com.hr.recruitment.bo.IRecruitLabelBo#loadAllRecLabel() 
	*/
	public List loadAllRecLabel() {
		// No restrictions are added, so the query returns every label.
		DetachedCriteria dc = DetachedCriteria.forClass(RecruitLabel.class);
		return recLabelDAO.findByCriteria(dc);
	}

	/** 
	* @param id
	* @see com.hr.recruitment.bo.IRecruitLabelBo#loadRecLabelById(java.lang.String) 
	*/
	public RecruitLabel loadRecLabelById(String id) {
		return recLabelDAO.loadObject(RecruitLabel.class, id, null, true);
	}

	/** 
	* @param recLabel 
	* @see com.hr.recruitment.bo.IRecruitLabelBo#saveRecruitLabel(com.hr.recruitment.domain.RecruitLabel) 
	*/
	public void saveRecruitLabel(RecruitLabel recLabel) {
		// Goes through saveOrupdate, so the label is inserted or updated depending on its state.
		recLabelDAO.saveOrupdate(recLabel);
	}

	/** 
	* @param recLabel 
	* @see com.hr.recruitment.bo.IRecruitLabelBo#updateRecruitLabel(com.hr.recruitment.domain.RecruitLabel) 
	*/
	public void updateRecruitLabel(RecruitLabel recLabel) {
		// Calls the DAO's updateObject rather than the saveOrupdate used by saveRecruitLabel.
		recLabelDAO.updateObject(recLabel);
	}

	/** @return the recLabelDAO */
	public IRecruitLabelDAO getRecLabelDAO() {
		return recLabelDAO;
	}

	/** @param recLabelDAO the recLabelDAO to set */
	public void setRecLabelDAO(IRecruitLabelDAO recLabelDAO) {
		this.recLabelDAO = recLabelDAO;
	}

}
