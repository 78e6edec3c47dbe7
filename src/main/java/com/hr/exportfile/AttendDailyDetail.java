/*
 * Writes one sheet of daily attendance detail rows. buildTitle creates the sheet and fills two
 * header rows: row 0 shows the start and end dates passed to the four-argument constructor, each
 * value merged across two columns, and row 1 names the six data columns. buildBody then writes one
 * row per AttendDailyDetailBean from row 2 onward and writes the workbook, so it depends on
 * buildTitle having created writableSheet first.
 */
package com.hr.exportfile;

import com.hr.examin.domain.AttendDailyDetailBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import jxl.write.Label;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class AttendDailyDetail extends SingleSheetExportHandler {
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Left null by the two-argument constructor, yet buildTitle still puts it into row 0, column
	 * 1.
	 */
	private String startDate;
	private String endDate;
	public AttendDailyDetail(List result, String sheetTitle) {
		super(result, sheetTitle);
	}
	
	public AttendDailyDetail(List result, String sheetTitle,String startDate ,String endDate ) {
		super(result, sheetTitle);
		this.startDate = startDate;
		this.endDate =endDate;
	}
	

	@Override
	protected void buildBody() throws RowsExceededException, WriteException,
			IOException {
		int size = result.size();
		for(int i=0;i<size;i++){
			// Every element of result must be an AttendDailyDetailBean, or this cast throws
			// ClassCastException.
			AttendDailyDetailBean detailLine =(AttendDailyDetailBean)result.get(i);
			// Rows 0 and 1 are taken by buildTitle, so list index i lands on sheet row i+2.
			writableSheet.setRowView(i+2, 500);
			writableSheet.addCell(new Label(0, i+2, detailLine.getEmpDistinctNo(), defaultCellFormat));
			writableSheet.addCell(new Label(1, i+2,detailLine.getEmpName(), defaultCellFormat));
			// A missing date becomes empty cell text instead of reaching the formatter.
			writableSheet.addCell(new Label(2, i+2,(detailLine.getExaminDate()==null?"":sdf.format(detailLine.getExaminDate())), defaultCellFormat));
			writableSheet.addCell(new Label(3, i+2,detailLine.getAttendExamType(), defaultCellFormat));
			// Written as a numeric cell rather than text; getAmount() must be non-null because
			// doubleValue() is called on it directly.
			writableSheet.addCell(new jxl.write.Number(4, i+2,detailLine.getAmount().doubleValue(), defaultCellFormat));
			writableSheet.addCell(new Label(5, i+2,detailLine.getUnit(), defaultCellFormat));
		}
		// Runs only after every row is added; cells added after this call would not appear in the
		// written output.
		writableWorkbook.write();
	}

	@Override
	protected void buildTitle() throws RowsExceededException, WriteException {
		writableSheet = writableWorkbook.createSheet(sheetTitle, 0);
		writableSheet.setRowView(0, 500);
		writableSheet.setColumnView(0, 15);
		writableSheet.setColumnView(1, 15);
		writableSheet.setColumnView(2, 15);
		writableSheet.setColumnView(3, 15);
		writableSheet.setColumnView(4, 15);
		writableSheet.setColumnView(5, 15);
		writableSheet.addCell(new Label(0, 0, "开始日期", titleCellFormat));
		writableSheet.addCell(new Label(1, 0, startDate, titleCellFormat));
		writableSheet.addCell(new Label(3, 0, "结束日期", titleCellFormat));
		writableSheet.addCell(new Label(4, 0, endDate, titleCellFormat));
		// These two merges let the start date span columns 1-2 and the end date span columns 4-5,
		// beside their labels in columns 0 and 3.
		writableSheet.mergeCells(1, 0, 2, 0);
		writableSheet.mergeCells(4, 0, 5, 0);
			
		// Row 1 holds the headings that line up with the six cells buildBody writes for each row.
		writableSheet.setRowView(1, 500);
		writableSheet.setColumnView(0, 15);
		writableSheet.setColumnView(1, 15);
		writableSheet.setColumnView(2, 15);
		writableSheet.setColumnView(3, 15);
		writableSheet.setColumnView(4, 15);
		writableSheet.setColumnView(5, 15);
		writableSheet.addCell(new Label(0, 1, "员工编号", titleCellFormat));
		writableSheet.addCell(new Label(1, 1, "员工姓名 ", titleCellFormat));
		writableSheet.addCell(new Label(2, 1, "考勤日期", titleCellFormat));
		writableSheet.addCell(new Label(3, 1, "缺勤组", titleCellFormat));
		writableSheet.addCell(new Label(4, 1, "数量", titleCellFormat));
		writableSheet.addCell(new Label(5, 1, "单位", titleCellFormat));
	}
	
	
}
