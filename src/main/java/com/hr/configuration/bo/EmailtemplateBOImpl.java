/*
 * Stores and reads Emailtemplate rows through the injected IEmailtemplateDAO, which must be set
 * before use. Each method is a single DAO call or one ordered criteria query.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IEmailtemplateDAO;
import com.hr.configuration.domain.Emailtemplate;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;

/**
 * 邮件模板。模板的标题和正文在模板文件 "编号_title"、"编号_body" 中（见 TemplateService）。
 */
public class EmailtemplateBOImpl implements IEmailtemplateBO {

	/**
	 * Returned by updateEmailtemplate. A DAO failure throws rather than returning any other value.
	 */
	private static final String SUCC = "SUCC";

	private IEmailtemplateDAO emailtemplateDAO;

	public boolean addEmailtemplate(Emailtemplate emailtemplate) {
		emailtemplateDAO.saveObject(emailtemplate);
		return true;
	}

	public boolean delEmailtemplate(Class<Emailtemplate> entityClazz, String id) {
		emailtemplateDAO.deleteObject(entityClazz, id);
		return true;
	}

	public Emailtemplate loadEmailtemplate(Class<Emailtemplate> entityClazz, String id) {
		return emailtemplateDAO.loadObject(entityClazz, id, null);
	}

	/**
	 * @return 成功时为 "SUCC"
	 */
	public String updateEmailtemplate(Emailtemplate emailtemplate) {
		emailtemplateDAO.updateObject(emailtemplate);
		return SUCC;
	}

	/**
	 * 全部模板（含未启用的），按编号
	 */
	@SuppressWarnings("rawtypes")
	public List getList() {
		DetachedCriteria dc = DetachedCriteria.forClass(Emailtemplate.class);
		// Sorted on etTitleNo with no filter at all.
		dc.addOrder(Order.asc("etTitleNo"));
		return emailtemplateDAO.findByCriteria(dc);
	}

	public Emailtemplate getEmailTemplateByNo(String no) {
		// Looks the template up by its number through the DAO's loadOne, not by primary key
		// through loadObject.
		return emailtemplateDAO.loadOne(no);
	}

	public IEmailtemplateDAO getEmailtemplateDAO() {
		return emailtemplateDAO;
	}

	public void setEmailtemplateDAO(IEmailtemplateDAO emailtemplateDAO) {
		this.emailtemplateDAO = emailtemplateDAO;
	}
}
