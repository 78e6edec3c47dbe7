/*
 * Serves a page for editing configuration property files: it fills fileList with the "configFile"
 * entries, loads a chosen file's contents into fileBean, or writes edited contents back, both
 * through the propEditBO bean fetched from Spring. fileBean's index must be bound from the request
 * before getFileObj or modifyFileObj, which both turn it into a file name first.
 */
package com.hr.configuration.action;

import com.hr.base.BaseAction;
import com.hr.base.ComonBeans;
import com.hr.configuration.bo.IPropEditBO;
import com.hr.configuration.domain.PropFile;
import com.hr.spring.SpringBeanFactory;

import java.util.HashMap;
import java.util.Map;

public class PropEditAction extends BaseAction {
	PropFile fileBean = new PropFile();
	Map<String, String> fileList = new HashMap<String, String>();

	public String execute() throws Exception {
		fileList = ComonBeans.getValuesToMap("configFile", new boolean[] { false });
		return "success";
	}

	/**
	 * 根据选择加载文件内容
	 * @return
	 */
	public String getFileObj() {
		IPropEditBO propEditBO = (IPropEditBO) SpringBeanFactory.getBean("propEditBO");
		// Only index 1 or 2 yields a name; any other index leaves the file name null before the
		// load.
		fileBean.setFileName(getFileName(fileBean.getFileIndex()));
		propEditBO.loadPropContents(fileBean);
		fileList = ComonBeans.getValuesToMap("configFile", new boolean[] { false });
		return "success";
	}

	/**
	 * 修改文件内容
	 * @return
	 */
	public String modifyFileObj() {
		IPropEditBO propEditBO = (IPropEditBO) SpringBeanFactory.getBean("propEditBO");
		fileBean.setFileName(getFileName(fileBean.getFileIndex()));
		String info = propEditBO.modifyTemplateContent(fileBean);
		// A non-null result is an error message; the action then returns "input" without reloading
		// fileList.
		if (info != null) {
			addErrorInfo(info);
			return "input";
		}
		fileList = ComonBeans.getValuesToMap("configFile", new boolean[] { false });
		addSuccessInfo("文件内容修改成功。");
		return "success";
	}

	private String getFileName(int index) {
		String fileName = null;
		if (index == 1) {
			fileName = "comombeans.properties";
		}
		if (index == 2) {
			fileName = "leaverequest_zh_CN.properties";
		}
		return fileName;
	}

	public PropFile getFileBean() {
		return fileBean;
	}

	public void setFileBean(PropFile fileBean) {
		this.fileBean = fileBean;
	}

	public Map<String, String> getFileList() {
		return fileList;
	}

	public void setFileList(Map<String, String> fileList) {
		this.fileList = fileList;
	}
}
