/*
 * Carries one import's context from IoAction into a checker's insertTransmit. Checker messages are
 * routed through it into the shared IOMessages that IoAction later displays. Every value except
 * the attachment file name is fixed at construction; the name is set afterwards through its
 * setter.
 */
package com.hr.io.extend;

import com.hr.io.domain.InmatchModel;
import com.hr.profile.domain.Employee;
import com.hr.util.StringUtil;

import java.io.File;

/**
 * 一次导入的公共参数：导入模板、导入参数（如假期额度的年份）、消息、当前员工、当前用户的权限条件
 * （"OWN"、"SUB"、"ALL"、"HR"）和岗位，以及随导入上传的附件（如简历压缩包）。
 */
public class CommonParameters {

	private InmatchModel inmatchModel;

	private String importParameter;

	private IOMessages ioMessages;

	private Employee currEmp;

	private String authCondition;

	/**
	 * Null when the user has no current position; getDeptLocsInCharge then returns null.
	 */
	private String positionId;

	private File attachments;

	private String attachmentsFileName;

	public CommonParameters(InmatchModel inmatchModel, String importParameter, IOMessages ioMessages,
			Employee currEmp, String authCondition, String positionId, File attachments) {
		this.inmatchModel = inmatchModel;
		this.importParameter = importParameter;
		this.ioMessages = ioMessages;
		this.currEmp = currEmp;
		this.authCondition = authCondition;
		this.positionId = positionId;
		this.attachments = attachments;
	}

	/**
	 * 错误消息：args 按 StringUtil.message 填入 msg；rowNum 为文件中的行号，-1 或 null 表示整个文件。
	 */
	public void addErrorMessage(String msg, Integer rowNum, Object... args) {
		// Level -1 makes hasErrorMsg true, and IoAction shows the text as an error.
		addMessage(msg, -1, rowNum, args);
	}

	/**
	 * 级别为 level 的消息（负数为错误，正数为警告），参数同 addErrorMessage。
	 */
	public void addMessage(String msg, int level, Integer rowNum, Object... args) {
		// The column stays null, so these messages never point at a cell; the text is formatted
		// once, when it is stored.
		ioMessages.addMessage(new IOMessageSingle(StringUtil.message(msg, args), Integer.valueOf(level), rowNum, null));
	}

	public InmatchModel getInmatchModel() {
		return inmatchModel;
	}

	public String getImportParameter() {
		return importParameter;
	}

	public IOMessages getIoMessages() {
		return ioMessages;
	}

	public Employee getCurrEmp() {
		return currEmp;
	}

	public String getAuthCondition() {
		return authCondition;
	}

	public String getPositionId() {
		return positionId;
	}

	public File getAttachments() {
		return attachments;
	}

	public String getAttachmentsFileName() {
		return attachmentsFileName;
	}

	public void setAttachmentsFileName(String attachmentsFileName) {
		this.attachmentsFileName = attachmentsFileName;
	}
}
