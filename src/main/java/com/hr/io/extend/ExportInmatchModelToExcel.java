/*
 * Writes an import template workbook from an InmatchModel, one column per Inmatch entry. Each
 * column holds the entry's description as a header in the first row, unless the model sets no
 * title, and its sample value in the next row, or in the first row when there is no header.
 * Required entries get the yellow body format: on the header cell when there is one, otherwise on
 * the sample cell. buildContent fills a single sheet, then writes and closes the workbook.
 */
package com.hr.io.extend;

import com.hr.io.domain.Inmatch;
import com.hr.io.domain.InmatchModel;
import com.hr.util.excel.ExcelFormat;
import com.hr.util.excel.IExportToExcel;

import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class ExportInmatchModelToExcel extends IExportToExcel {
	private InmatchModel inmatchModel;

	private WritableCellFormat cf;

	public ExportInmatchModelToExcel(String filePathName,
			InmatchModel inmatchModel) throws Exception {
		cf = ExcelFormat.createBodyCellFormat(Colour.YELLOW);
		super.setFilePathName(filePathName);

		setInmatchModel(inmatchModel);
	}

	@Override
	public void buildContent() throws Exception {
		// 是否需要输出标题行；需要时样例数据写在第二行
		int needTitle = 1 - inmatchModel.getImmNoTitle();

		WritableSheet ws = this.createSheet(sheetDefaultName, 0,
				writableWorkbook);
		int colNum = 0;

		// Width is set only for a positive sample width; a null or zero width leaves the sheet
		// default.
		for (Inmatch inmatch : inmatchModel.getImList()) {
			if (inmatch.getImSampleWidth() != null
					&& inmatch.getImSampleWidth() > 0)
				ws.setColumnView(colNum, inmatch.getImSampleWidth());
			if (needTitle == 1) {
				if (inmatch.getImRequired() == 1) {
					ws.addCell(new Label(colNum, 0, inmatch.getImFieldDesc(),
							cf));
				} else
					ws.addCell(new Label(colNum, 0, inmatch.getImFieldDesc(),
							format.getTitleCellFormat()));
				// colNum advances only on the sample write, here or in the branch below, so every
				// entry takes exactly one column.
				ws.addCell(new Label(colNum++, needTitle,
						inmatch.getImSample(), format.getBodyCellFormat()));
			} else {
				if (inmatch.getImRequired() == 1)
					ws.addCell(new Label(colNum++, needTitle,
							inmatch.getImSample(), cf));
				else
					ws.addCell(new Label(colNum++, needTitle,
							inmatch.getImSample(), format.getBodyCellFormat()));
			}
		}
		this.writableWorkbook.write();
		this.writableWorkbook.close();
	}

	public InmatchModel getInmatchModel() {
		return inmatchModel;
	}

	public void setInmatchModel(InmatchModel inmatchModel) {
		this.inmatchModel = inmatchModel;
	}

}
