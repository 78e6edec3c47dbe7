/*
 * Contract for loading and saving a property file's text through PropFile, implemented by
 * PropEditBOImpl.
 */
package com.hr.configuration.bo;

import com.hr.configuration.domain.PropFile;

public interface IPropEditBO{
	public PropFile loadPropContents(PropFile propFile);
	
	/**
	 * 修改模板内容；
	 * @param propFile
	 * @return 如果失败，则返回非空的错误信息；
	 */
	public String modifyTemplateContent(PropFile propFile);
	


}
