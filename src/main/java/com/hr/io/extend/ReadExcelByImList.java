/*
 * Reads the first sheet of an Excel workbook through JXL and turns it into one list of converted
 * values per import column. Columns are matched to Inmatch entries by position when there is no
 * title row, or otherwise by header text; unmatched entries are dropped from imList. Each cell is
 * converted through StringToObject, set up per column. openFile must run before readContent, and
 * closeFile releases the workbook and stream. readContent returns null whenever an error message
 * is recorded.
 */
package com.hr.io.extend;

import com.hr.io.domain.Inmatch;
import com.hr.util.DateUtil;
import com.hr.util.StringUtil;
import com.hr.util.input.StringToObject;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.CellType;
import jxl.DateCell;
import jxl.Sheet;
import jxl.Workbook;

public class ReadExcelByImList extends IReadFileByImList {
	private Workbook workbook;
	String msgFileNoContent = "文件内容为空！";
	String msgColumnDiff = "导入文件与所选模板列数不一致！";
	String msgDiscardCol = "[{0}]在导入模板中不存在，请核对标题！";
	String msgNoMandCol = "缺少必填列[{0}]，请核对导入模板！";
	String msgNoMandColValue = "{0}必须填写！";
	String msgValueFormatErr = "{0}格式不正确！";
	String msgValueFormatErrFix = "{0}格式不正确，已经忽略或被强制转换！";

	public ReadExcelByImList(File inputFile, List<Inmatch> imList,
			int hasTitle, IOMessages ioMessages) {
		super(inputFile, imList, hasTitle, ioMessages);
	}

	@Override
	protected List<List> readContent() {
		// Initialize
		Sheet sheet = workbook.getSheet(0); // Only the first sheet
		int colNum = sheet.getColumns();
		int rowNum = sheet.getRows();
		// An empty sheet adds a file-level message with row -1 and returns null.
		if (colNum == 0 || rowNum == 0) {
			ioMessages.addMessage(new IOMessageSingle(msgFileNoContent,
					Integer.valueOf(-1)));
			return null;
		}

		// ///////////// HEAD: title and check required columns //////////////
		if (hasTitle == 0) { // without header
			// Without a title row, the sheet must have exactly one column per import entry,
			// because entries are mapped to columns purely by order.
			if (colNum != imList.size()) {
				ioMessages.addMessage(new IOMessageSingle(msgColumnDiff,
						Integer.valueOf(-1)));
				return null;
			}
			int i = 0;
			for (Inmatch imTmp : imList) {
				imTmp.setImSortId(i++);
			}

		} else { // with header

			Map<String, Inmatch> titleImMap = new HashMap<String, Inmatch>();
			for (Inmatch im : imList) {
				// Sort ids are reset to null so that entries left unmatched after the header scan
				// can be found below.
				im.setImSortId(null);
				titleImMap.put(im.getImFieldDesc(), im); // imFieldDesc should
															// be unique in
															// imList
			}
			for (int i = 0; i <= colNum - 1; i++) {
				String title = sheet.getCell(i, 0).getContents().trim();
				// A header such as "Name-asc" is matched first in full, then by its part before
				// the first hyphen, "Name".
				String titleShort = title.split("-")[0].trim(); // only short
																// title,
																// "title-sort order"
				if (titleImMap.containsKey(title)) {
					titleImMap.get(title).setImSortId(i);
					// A matched entry is removed from the map, so a repeated header cannot claim
					// the same entry twice.
					titleImMap.remove(title);
				} else if (titleImMap.containsKey(titleShort)) {
					titleImMap.get(titleShort).setImSortId(i);
					titleImMap.remove(titleShort);
				} else {// Not exist, discard it
					// An unknown header is reported with flag 1, the same flag as the "ignored or
					// coerced" message, at row 0 and that column; it is not matched to any entry.
					ioMessages.addMessage(new IOMessageSingle(StringUtil
							.message(msgDiscardCol, title),
							Integer.valueOf(1), Integer.valueOf(0),
							Integer.valueOf(i)));
				}
			}

			// Iterating backwards lets entries be removed by index without skipping the ones not
			// yet visited.
			for (int i = imList.size() - 1; i >= 0; i--) {
				Inmatch inmatch = imList.get(i);
				if (inmatch.getImSortId() == null) { // Not assigned, means no
														// title information
					if (inmatch.getImRequired() == 1) { // Error when the ignore
														// column is mandatory
						ioMessages.addMessage(new IOMessageSingle(StringUtil
								.message(msgNoMandCol,
										inmatch.getImFieldDesc()),
								Integer.valueOf(-1)));
					}
					imList.remove(i);
				}
			}
		}

		// ///////////////// CONTENTS //////////////////
		if (ioMessages.hasErrorMsg()) {
			return null;
		}
		List<List> result = new ArrayList<List>();
		StringToObject stringToObject = new StringToObject();
		for (Inmatch im : imList) {
			List colList = new ArrayList();
			stringToObject.setFormat(im.getImImb().getImbDataType(),
					im.getImFormat(), im.getImDetectError());
			// Data rows start at index hasTitle. The reported row is i + 1, so the first data row
			// under a title shows as row 2.
			for (int i = hasTitle; i < rowNum; i++) {// Excel starts from row 0
				Cell cell = sheet.getCell(im.getImSortId(), i);
				String strTmp = cell.getContents().trim();
				Object objTmp = null;
				if (strTmp.length() == 0) {
					if (im.getImRequired() == 1) {// mandatory column
						ioMessages.addMessage(new IOMessageSingle(StringUtil
								.message(msgNoMandColValue,
										im.getImFieldDesc()),
								Integer.valueOf(-1), Integer.valueOf(i + 1), im
										.getImSortId()));
					}
				} else {
					// Cells that Excel stores as dates are read through DateCell rather than from
					// their displayed text; other date cells are parsed from the string.
					if (stringToObject.getDataType().equalsIgnoreCase("date")) {// date
																				// format
						if (cell.getType() == CellType.DATE) { // date format in
																// EXCEL
							objTmp = DateUtil
									.parseDateByFormatGMT(((DateCell) cell)
											.getDate());
						} else {
							objTmp = (Date) stringToObject.toObject(strTmp);
						}
					} else {
						objTmp = stringToObject.toObject(strTmp);
					}
					// A negative result type records a format error. A positive one records the
					// "ignored or forced" message with flag 1.
					if (stringToObject.getResultType() < 0) {
						ioMessages.addMessage(new IOMessageSingle(StringUtil
								.message(msgValueFormatErr,
										im.getImFieldDesc()),
								Integer.valueOf(-1), Integer.valueOf(i + 1), im
										.getImSortId()));
					} else if (stringToObject.getResultType() > 0) {
						ioMessages.addMessage(new IOMessageSingle(StringUtil
								.message(msgValueFormatErrFix,
										im.getImFieldDesc()),
								Integer.valueOf(1), Integer.valueOf(i + 1), im
										.getImSortId()));
					}
					// A mandatory cell that converts to null is also reported as a format error.
					if (objTmp == null && im.getImRequired() == 1) {// mandatory
																	// column
						ioMessages.addMessage(new IOMessageSingle(StringUtil
								.message(msgValueFormatErr,
										im.getImFieldDesc()),
								Integer.valueOf(-1), Integer.valueOf(i + 1), im
										.getImSortId()));
					}
				}
				// Null is added for empty or unconvertible cells, so every column list has rowNum
				// - hasTitle entries aligned by row.
				colList.add(objTmp);
			}
			result.add(colList);
		}
		if (ioMessages.hasErrorMsg()) {
			return null;
		}
		return result;
	}

	@Override
	protected void openFile() throws Exception {
		inputStream = new FileInputStream(inputFile);
		workbook = Workbook.getWorkbook(inputStream);
	}

	@Override
	protected void closeFile() throws Exception {
		// The fields are nulled after closing, so readContent must not be called again until
		// openFile reopens the file.
		workbook.close();
		workbook = null;
		inputStream.close();
		inputStream = null;
	}

}
