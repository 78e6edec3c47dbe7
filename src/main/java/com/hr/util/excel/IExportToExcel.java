package com.hr.util.excel;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Base of the exports written with jxl. setFilePathName opens the workbook on the target file;
 * a subclass fills it in buildContent and writes it (writableWorkbook.write()).
 */
public abstract class IExportToExcel {

	/** The cell formats of this export's workbook. */
	protected ExcelFormat format = new ExcelFormat();

	/** The name of the first sheet. */
	protected String sheetDefaultName = "Sheet1";

	/** The workbook being written; opened by setFilePathName. */
	protected WritableWorkbook writableWorkbook;

	/**
	 * Sets the target file and opens the writable workbook on it.
	 */
	public void setFilePathName(String filePathName) throws IOException {
		// writableWorkbook stays null until this runs, so buildContent needs setFilePathName
		// first. Nothing reaches the file until the subclass calls write().
		this.writableWorkbook = Workbook.createWorkbook(new File(filePathName));
	}

	/**
	 * Adds a sheet with the name at the position (0 = first) of the workbook.
	 */
	protected WritableSheet createSheet(String sheetName, int index, WritableWorkbook workbook) {
		// index places the new sheet among those already in the workbook.
		return workbook.createSheet(sheetName, index);
	}

	/**
	 * Fills the workbook and writes it.
	 */
	public abstract void buildContent() throws Exception;
}
