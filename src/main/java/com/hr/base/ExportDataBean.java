/*
 * Carries the data of one exported evaluation form: titles, table head, body and array, two image
 * strings, author details, mail and attachment settings, and a result message. getImageCount reads
 * the two image fields by property name through BeanUtils and counts the non-empty ones, while
 * getImgBase64Code keeps only the part after a single comma of a given image string. Mail fields
 * and names default to empty strings and the attachment type to pdf.
 */
package com.hr.base;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 验收评估电子表单数据类
 */
public class ExportDataBean extends BaseDomain {
	private String reportTitle;// 报表标题
	private String title;// 表单大标题
	private String datatableHead;// 数据表头部
	private String datatableBody;// 数据表身体

	/**
	 * getImageCount finds this field and imgStr1 by the name imgStr plus an index, so renaming
	 * them or their getters stops them being counted.
	 */
	private String imgStr0;// 表单图片1BASE64
	private String imgStr1;// 表单图片2BASE64
	
	/* 所在公司名字,生成时间,执行人 */
	private String generateTime;
	private String executor;
	private String companyName;
	/**
	 * The setter stores the array reference as given, so later changes by the caller show here.
	 */
	private String[][] tableArray;
	private String tableContent;
	private String mailTo = "";// 收件人地址
	private String mailTitle = ""; // 邮件主题
	private String mailComments = "";// 邮件正文
	private String attachName = "";// 上传的附件名字
	private String attachType = "pdf";// 导出时生成的附件类型
	private String downloadName = "";// 下载导出pdf时的文件名
	private String srcAction = "";//来源Action
	private String msg;// 邮件发送结果，随对象以JSON返回页面

	/**
	 * 获取当前有多少个图片
	 * @return
	 */
	public int getImageCount() {
		int count = 0;
		// The bound 2 matches imgStr0 and imgStr1; a third image field would need a larger bound.
		for (int i = 0; i < 2; i++) {
			Object obj = null;
			try {
				obj = BeanUtils.getProperty(this, "imgStr" + i);
			} catch (IllegalAccessException e) {
				// On any reflection failure the trace is printed and obj stays null, so that image
				// is simply not counted.
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			// Null and empty strings both count as no image; for example imgStr0 set and imgStr1
			// empty gives 1.
			if (obj != null && StringUtils.isNotEmpty((String) obj)) {
				count++;
			}
		}
		return count;
	}

	public String getDatatableHead() {
		return datatableHead;
	}

	public void setDatatableHead(String datatableHead) {
		this.datatableHead = datatableHead;
	}

	public String getDatatableBody() {
		return datatableBody;
	}

	public void setDatatableBody(String datatableBody) {
		this.datatableBody = datatableBody;
	}

	public String getImgStr1() {
		return imgStr1;
	}

	public void setImgStr1(String imgStr1) {
		this.imgStr1 = imgStr1;
	}

	/**
	 * ，前的数据都是无用的，只取最终的base64编码结果,用于将图片保存到服务器
	 * 
	 * @param imgStr
	 * @return
	 */
	public String getImgBase64Code(String imgStr) {
		if (StringUtils.isEmpty(imgStr)) {
			return null;
		}
		// For a data URL such as data:image/png;base64,AAAA the split gives two parts and AAAA is
		// returned.
		String[] arr = imgStr.split(",");
		// No comma, or more than one, gives null; split drops trailing empty parts, so a string
		// whose only comma is its last character also gives null.
		if (arr.length == 2) {
			return arr[1];
		}
		return null;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String[][] getTableArray() {
		return tableArray;
	}

	public void setTableArray(String[][] tableArray) {
		this.tableArray = tableArray;
	}

	public String getTableContent() {
		return tableContent;
	}

	public void setTableContent(String tableContent) {
		this.tableContent = tableContent;
	}

	public String getAttachType() {
		return attachType;
	}

	public void setAttachType(String attachType) {
		this.attachType = attachType;
	}

	public String getMailTo() {
		return mailTo;
	}

	public void setMailTo(String mailTo) {
		this.mailTo = mailTo;
	}

	public String getMailTitle() {
		return mailTitle;
	}

	public void setMailTitle(String mailTitle) {
		this.mailTitle = mailTitle;
	}

	public String getMailComments() {
		return mailComments;
	}

	public void setMailComments(String mailComments) {
		this.mailComments = mailComments;
	}

	public String getImgStr0() {
		return imgStr0;
	}

	public void setImgStr0(String imgStr0) {
		this.imgStr0 = imgStr0;
	}

	public String getAttachName() {
		return attachName;
	}

	public void setAttachName(String attachName) {
		this.attachName = attachName;
	}

	public String getDownloadName() {
		return downloadName;
	}

	public void setDownloadName(String downloadName) {
		this.downloadName = downloadName;
	}

	public String getSrcAction() {
		return srcAction;
	}

	public void setSrcAction(String srcAction) {
		this.srcAction = srcAction;
	}

	public String getReportTitle() {
		return reportTitle;
	}

	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}

	public String getGenerateTime() {
		return generateTime;
	}

	public void setGenerateTime(String generateTime) {
		this.generateTime = generateTime;
	}

	public String getExecutor() {
		return executor;
	}

	public void setExecutor(String executor) {
		this.executor = executor;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
