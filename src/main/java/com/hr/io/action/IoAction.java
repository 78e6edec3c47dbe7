/*
 * Serves the import screen in three steps. execute lists the templates that name a row-object
 * class. importFile reads an uploaded spreadsheet against the chosen template and hands the rows
 * to a checker class picked by the template's immIoName. exportModel writes a blank template
 * workbook for download. The framework sets the form fields (modelId, upload, importParameter,
 * attachment) before an action method runs, and every path ends in execute() so the page gets a
 * fresh template list. Messages gathered in one IOMessages are then shown as error or success
 * lines.
 */
package com.hr.io.action;

import com.hr.base.BaseAction;
import com.hr.hibernate.IHibernateUtil;
import com.hr.io.domain.Inmatch;
import com.hr.io.domain.InmatchModel;
import com.hr.io.extend.CommonParameters;
import com.hr.io.extend.ExportInmatchModelToExcel;
import com.hr.io.extend.ICheckAndInsert;
import com.hr.io.extend.IOMessageSingle;
import com.hr.io.extend.IOMessages;
import com.hr.io.extend.ReadExcelByImList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 导入与导入模板下载：列出导入模板；按所选模板读上传的 Excel 文件，交给模板种类（immIoName）的
 * ICheckAndInsert 检查并存入；把模板导出为填写用的 Excel 文件。
 */
public class IoAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(IoAction.class);

	/** 所选的导入模板 */
	private String modelId;

	/** 上传的导入文件 */
	private File upload;

	/** 导入参数，如假期额度的年份 */
	private String importParameter;

	/** 随导入上传的附件（如简历压缩包）及其文件名 */
	private File attachment;
	/**
	 * Kept apart from attachment because CommonParameters takes only the file in its constructor;
	 * the name is passed later through setAttachmentsFileName.
	 */
	private String attachmentFileName;

	/**
	 * Filled by execute() and read by the page through getModelList; null until execute has run.
	 */
	private List<InmatchModel> modelList;

	/**
	 * 导入模板列表（有每行对象类名的模板）。
	 */
	@SuppressWarnings("unchecked")
	public String execute() {
		DetachedCriteria dc = DetachedCriteria.forClass(InmatchModel.class);
		// Templates whose immObjectName is null are left out, since importFile needs that class
		// name to build one object per row.
		dc.add(Restrictions.isNotNull(InmatchModel.PROP_IMM_OBJECT_NAME));
		dc.addOrder(Order.asc(InmatchModel.PROP_IMM_NAME));
		modelList = getDao().findByCriteria(dc);
		return SUCCESS;
	}

	/**
	 * 导入：按模板读上传文件，由模板种类的 ICheckAndInsert 检查并存入；错误与警告逐条显示。
	 */
	@SuppressWarnings("rawtypes")
	public String importFile() {
		InmatchModel model = getDao().loadObject(InmatchModel.class, modelId, null);
		// A missing template or a missing uploaded file stops the import with one error and
		// redisplays the list.
		if (model == null || upload == null) {
			addErrorInfo("请选择导入模板和导入文件！");
			return execute();
		}
		// 读文件会改动模板列（列号、去掉文件中没有的列），所以用它们的副本
		List<Inmatch> imList = new ArrayList<Inmatch>();
		for (Inmatch im : model.getImList()) {
			// Only id, field definition, title, required flag, format and error mode are copied;
			// imSortId, imSample and imSampleWidth stay null on the copy, and per BaseInmatch the
			// reader writes the file position into imSortId.
			Inmatch copy = new Inmatch(im.getId());
			copy.setImImb(im.getImImb());
			copy.setImFieldDesc(im.getImFieldDesc());
			copy.setImRequired(im.getImRequired());
			copy.setImFormat(im.getImFormat());
			copy.setImDetectError(im.getImDetectError());
			imList.add(copy);
		}
		IOMessages ioMessages = new IOMessages();
		// 1 - immNoTitle turns the template flag into the reader's hasTitle: immNoTitle 0 (title
		// row present) gives 1, immNoTitle 1 gives 0. immNoTitle must be non-null here because it
		// is unboxed.
		List<List> content = new ReadExcelByImList(upload, imList, 1 - model.getImmNoTitle(), ioMessages).readFile();
		// Stays {0, 0} when the file could not be read or the checker threw, so the summary then
		// reports no inserts and no updates.
		int[] result = { 0, 0 };
		if (content != null) {
			try {
				// The checker class is the package plus immIoName, e.g. "IEmpregistryData" gives
				// com.hr.io.extend.IEmpregistryData; a new instance is made for each import.
				ICheckAndInsert checker = (ICheckAndInsert) Class.forName("com.hr.io.extend." + model.getImmIoName())
						.newInstance();
				// Only the first of the user's current positions is passed on; with no position,
				// null is passed, and getDeptLocsInCharge turns that into null.
				String[] posIds = getCurrentPosArray();
				CommonParameters commonParas = new CommonParameters(model, importParameter, ioMessages, getCurrentEmp(),
						authorityCondition, posIds.length == 0 ? null : posIds[0], attachment);
				commonParas.setAttachmentsFileName(attachmentFileName);
				// The same imList that readFile trimmed is passed to toObjects, so column i of
				// content pairs with imList entry i.
				result = checker.insertTransmit(checker.toObjects(content, imList, model.getImmObjectName()), commonParas);
			} catch (Exception e) {
				logger.error("import " + model.getImmName() + " failed", e);
				// Any failure in loading the checker, converting rows or inserting becomes a level
				// -1 message, so it is listed as an error below.
				ioMessages.addMessage(new IOMessageSingle("导入失败：" + e, Integer.valueOf(-1)));
			}
		}
		for (IOMessageSingle message : ioMessages.getMsgList()) {
			// Levels below zero go to the error list; null and non-negative levels (warnings) are
			// shown as success info.
			if (message.getLevel() != null && message.getLevel().intValue() < 0) {
				addErrorInfo(ioMessages.getSingleMessage(message));
			} else {
				addSuccessInfo(ioMessages.getSingleMessage(message));
			}
		}
		// The summary appears when there were no errors, or when rows were still written despite
		// errors; e.g. one error with result {0, 2} still reports 2 updates.
		if (!ioMessages.hasErrorMsg() || result[0] + result[1] > 0) {
			addSuccessInfo("导入完成：新增" + result[0] + "条，更新" + result[1] + "条。");
		}
		return execute();
	}

	/**
	 * 下载导入模板：按模板生成填写用的 Excel 文件。
	 */
	public String exportModel() {
		InmatchModel model = getDao().loadObject(InmatchModel.class, modelId, null);
		if (model == null) {
			addErrorInfo("请选择导入模板！");
			return execute();
		}
		try {
			File file = File.createTempFile("inmatchModel", ".xls");
			// The temporary file is removed when the JVM exits, not right after the download.
			file.deleteOnExit();
			new ExportInmatchModelToExcel(file.getPath(), model).buildContent();
			// When download returns false, control falls through to redisplay the list without an
			// error message.
			if (download(file.getPath(), model.getImmName() + ".xls")) {
				return "download";
			}
		} catch (Exception e) {
			logger.error("export " + model.getImmName() + " failed", e);
			addErrorInfo("导出失败！");
		}
		return execute();
	}

	private static IHibernateUtil getDao() {
		return (IHibernateUtil) getBean("baseDAO");
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public void setUpload(File upload) {
		this.upload = upload;
	}

	public String getImportParameter() {
		return importParameter;
	}

	public void setImportParameter(String importParameter) {
		this.importParameter = importParameter;
	}

	public void setAttachment(File attachment) {
		this.attachment = attachment;
	}

	public void setAttachmentFileName(String attachmentFileName) {
		this.attachmentFileName = attachmentFileName;
	}

	public List<InmatchModel> getModelList() {
		return modelList;
	}
}
