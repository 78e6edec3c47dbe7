/*
 * Declares Emailtemplate operations: add and delete returning boolean, load by entity class and
 * id, update returning a String instead of a flag, a raw list of all, and lookup by template
 * number.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.Emailtemplate;

import java.util.List;

public interface IEmailtemplateBO
{

    public boolean addEmailtemplate(Emailtemplate emailtemplate);

    public boolean delEmailtemplate(Class<Emailtemplate> entityClazz,
            String id);

    public Emailtemplate loadEmailtemplate(Class<Emailtemplate> entityClazz,
            String id);

    public String updateEmailtemplate(Emailtemplate emailtemplate);

    @SuppressWarnings("rawtypes")
	public List getList();
    
    /**
     * 根据模板编号
     * @param no
     * @return
     */
    public Emailtemplate getEmailTemplateByNo(String no);
}
