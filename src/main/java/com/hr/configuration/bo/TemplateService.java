/*
 * Declares operations on named templates: resolving where template files live, rendering text or
 * PDF content from a data map, and creating, copying, reading, modifying, deleting and checking
 * whether PDF templates exist.
 */
package com.hr.configuration.bo;

import java.io.IOException;
import java.util.Map;

public  interface TemplateService{
	public  String getTemplateFilePath() ;
	public  String getContent(String templateName,
			Map<String, Object> data);
	/**
	 * Only createTemplate declares a checked IOException.
	 */
	public  void createTemplate(String templateName,String content) throws IOException;
	public  void deleteTemplate(String templateName);
	public  void doTemplateCopy(String fromTemplateName,String toTemplateName);
	public  String getTemplateContent(String templateName);
	public  String modifyTemplateContent(String templateName,String content);
	
	
	public  String getPDFContent(String templateName,
			Map<String, Object> data);
	public boolean checkPDFTemplateExist(String templateName);
}
