/*
 * Writes a one-sheet workbook to an output stream through JExcelAPI (jxl). export opens a new
 * workbook on the stream, sets up the title, body and number cell formats, runs buildTitle and
 * then buildBody, and closes the workbook. Subclasses read result and sheetTitle and must create
 * writableSheet themselves, because this class leaves it null.
 */
package com.hr.exportfile;

import com.hr.util.excel.ExcelFormat;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import jxl.Workbook;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.write.NumberFormats;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 单个 sheet 页的 Excel 导出：子类在 buildTitle 中建 sheet 页并写标题，在 buildBody 中写数据行并
 * 写出工作簿（writableWorkbook.write()）。由 BaseAction.download(handler, 文件名) 调用 export。
 */
public abstract class SingleSheetExportHandler {

	/** 要导出的数据 */
	protected List result;

	/** sheet 页名称 */
	protected String sheetTitle;

	protected WritableWorkbook writableWorkbook;

	protected WritableSheet writableSheet;

	/** 标题单元格、普通单元格、数字单元格的格式 */
	protected WritableCellFormat titleCellFormat;
	protected WritableCellFormat defaultCellFormat;
	protected WritableCellFormat numberCellFormat;

	public SingleSheetExportHandler(List result, String sheetTitle) {
		this.result = result;
		this.sheetTitle = sheetTitle;
	}

	/**
	 * 把工作簿写到 out：先 buildTitle，再 buildBody，最后关闭工作簿。
	 */
	public void export(OutputStream out) throws IOException, WriteException {
		// Each call makes a fresh workbook, so calling export again replaces the workbook an
		// earlier call left in the field.
		writableWorkbook = Workbook.createWorkbook(out);
		ExcelFormat format = new ExcelFormat();
		titleCellFormat = format.getTitleCellFormat();
		defaultCellFormat = format.getBodyCellFormat();
		// Number cells get jxl's FLOAT display format plus thin borders on all four sides.
		numberCellFormat = new WritableCellFormat(NumberFormats.FLOAT);
		numberCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
		buildTitle();
		buildBody();
		// Reached only when both hooks return normally; an exception from either skips close and
		// goes to the caller.
		writableWorkbook.close();
	}

	protected abstract void buildTitle() throws RowsExceededException, WriteException;

	protected abstract void buildBody() throws RowsExceededException, WriteException, IOException;
}
