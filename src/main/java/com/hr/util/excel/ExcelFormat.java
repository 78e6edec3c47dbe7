package com.hr.util.excel;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/**
 * The cell formats of an exported sheet: bold centred grey titles and plain bordered body cells.
 * A jxl format belongs to one workbook, so each export uses its own ExcelFormat.
 */
public class ExcelFormat {

	private WritableCellFormat titleCellFormat;

	private WritableCellFormat bodyCellFormat;

	/**
	 * @return the title row format: bold, centred, grey background, thin borders
	 */
	public WritableCellFormat getTitleCellFormat() throws WriteException {
		// Built on first use and then kept, so every title cell of this workbook shares one format
		// object.
		if (titleCellFormat == null) {
			WritableFont font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
			titleCellFormat = new WritableCellFormat(font);
			titleCellFormat.setAlignment(Alignment.CENTRE);
			titleCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			titleCellFormat.setBackground(Colour.GREY_25_PERCENT);
			titleCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
		}
		return titleCellFormat;
	}

	/**
	 * @return the body cell format: thin borders, no background
	 */
	public WritableCellFormat getBodyCellFormat() throws WriteException {
		if (bodyCellFormat == null) {
			bodyCellFormat = createBodyCellFormat(null);
		}
		return bodyCellFormat;
	}

	/**
	 * A new body cell format with the background colour (null: none), e.g. yellow for the cells
	 * of required columns.
	 */
	public static WritableCellFormat createBodyCellFormat(Colour background) throws WriteException {
		// Each call makes a new format object. Only getBodyCellFormat keeps its result, so callers
		// with a colour should keep theirs and reuse it for every cell.
		WritableCellFormat format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10));
		format.setVerticalAlignment(VerticalAlignment.CENTRE);
		format.setBorder(Border.ALL, BorderLineStyle.THIN);
		// With null the format keeps its default background.
		if (background != null) {
			format.setBackground(background);
		}
		return format;
	}
}
