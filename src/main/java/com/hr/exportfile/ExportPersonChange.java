/*
 * Builds a JExcel workbook of staff personnel changes, with one sheet for each
 * PersonChangeSheetBean in the result list, named by that bean and placed at the bean's list
 * position. The constructor turns a two-date range into a Chinese-style string and a yyyy-MM-dd
 * string, which every sheet's banner row later shows. buildTitle does nothing. buildBody does all
 * the work: for each sheet it calls generateTitle for the three header rows, then generateContent
 * for the bean's person list. It writes the workbook once, after every sheet is filled.
 */
package com.hr.exportfile;

import com.hr.custom.replay.PersonChangeBean;
import com.hr.custom.replay.PersonChangeSheetBean;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 导出员工调动信息EXCEL
 */
public class ExportPersonChange extends SingleSheetExportHandler {
	

	/**
	 * Shared yyyy-MM-dd formatter for the English banner date and for the join and change dates;
	 * as an instance field, each exporter holds its own SimpleDateFormat, which is not
	 * thread-safe.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private String chineseDateTitle=null;
	private String englishDateTitle=null;
	
	/**
	 * dateArr must hold at least two dates, start then end: fewer throws
	 * ArrayIndexOutOfBoundsException, and a null entry fails inside format.
	 */
	public ExportPersonChange(List result, String sheetTitle, Date[] dateArr) {
		super(result, sheetTitle);
		// Field initialisers run once super returns and before this line, so sdf is already set
		// when initDateTitle uses it.
		initDateTitle(dateArr);
	}

	
	private void initDateTitle(Date[] dateArr){
		SimpleDateFormat csdf = new SimpleDateFormat("yyyy年MM月dd日");
		// Each title is the formatted start and end joined by one hyphen, so the Chinese one has
		// the shape yyyy年MM月dd日-yyyy年MM月dd日.
		chineseDateTitle=csdf.format(dateArr[0])+"-"+csdf.format(dateArr[1]);
		englishDateTitle=sdf.format(dateArr[0])+"-"+sdf.format(dateArr[1]);
	}

	/**
	 * Sheet i is created at index i, so sheets keep the order of result, and writableSheet is
	 * reassigned on each pass. An empty result skips the loop and writes a workbook with no sheets
	 * added.
	 */
	@Override
	protected void buildBody() throws RowsExceededException, WriteException, IOException {
		int size = result.size();
		for(int i=0;i<size;i++){
			PersonChangeSheetBean perSheet =(PersonChangeSheetBean) result.get(i);
			writableSheet = writableWorkbook.createSheet(perSheet.getSheetName(), i);			
			generateTitle(writableSheet);
			generateContent(writableSheet,perSheet.getPerList());	
		}
		// Written once, after the loop, so the file includes every sheet and all its rows.
		writableWorkbook.write();
	}

	/**
	 * Left empty because headers are per sheet; generateTitle writes them from inside buildBody
	 * once each sheet exists.
	 */
	@Override
	protected void buildTitle() throws RowsExceededException, WriteException {}
	
	/**
	 * Lays out columns 0 to 16 in three header rows. Row 0 is a banner merged across all 17
	 * columns, row 1 holds the main headings, and row 2 holds sub-headings under two grouped
	 * headings.
	 */
	private void generateTitle(WritableSheet writableSheet) throws RowsExceededException, WriteException{
		writableSheet.setRowView(0, 500);
		writableSheet.setRowView(1, 600);
		writableSheet.setRowView(2, 800);
		// Column widths are in character units and match the data that generateContent puts in
		// each column; column 3, sex, is the narrowest.
		writableSheet.setColumnView(0, 15);
		writableSheet.setColumnView(1, 15);
		writableSheet.setColumnView(2, 15);
		writableSheet.setColumnView(3, 5);
		writableSheet.setColumnView(4, 20);
		writableSheet.setColumnView(5, 20);
		writableSheet.setColumnView(6, 15);
		writableSheet.setColumnView(7, 15);
		writableSheet.setColumnView(8, 9);			
		writableSheet.setColumnView(9, 9);	
		writableSheet.setColumnView(10, 10);
		writableSheet.setColumnView(11, 10);
		writableSheet.setColumnView(12, 10);
		writableSheet.setColumnView(13, 8);
		writableSheet.setColumnView(14, 9);
		writableSheet.setColumnView(15, 11);
		writableSheet.setColumnView(16, 16);
		writableSheet.addCell(new Label(0,0,chineseDateTitle+"门店员工人事变动信息表"+"    "+englishDateTitle+" store staff personnel changes in the information sheet",titleCellFormat));
		writableSheet.addCell(new Label(0,1,"所属部门 \nDepartment",titleCellFormat));
		writableSheet.addCell(new Label(1,1,"员工编号\nEmployee ID",titleCellFormat));
		writableSheet.addCell(new Label(2,1,"姓名\nName",titleCellFormat));
		writableSheet.addCell(new Label(3,1,"性别\nSex",titleCellFormat));
		writableSheet.addCell(new Label(4,1,"原任岗位\nThe post",titleCellFormat));
		writableSheet.addCell(new Label(5,1,"现任岗位\nThe current position",titleCellFormat));
		writableSheet.addCell(new Label(6,1,"入职时间\nDates Employed",titleCellFormat));
		writableSheet.addCell(new Label(7,1,"变动时间\nChange time",titleCellFormat));
		writableSheet.addCell(new Label(8,1,"变动原因\nChange reasons",titleCellFormat));
		// After the merges below, the headings at 8 and 12 each span four columns, sitting over
		// the sub-headings written into row 2 at columns 8 to 11 and 12 to 15.
		writableSheet.addCell(new Label(12,1,"离职状态\nExit state",titleCellFormat));
		writableSheet.addCell(new Label(16,1,"备注\nRemark",titleCellFormat));
		writableSheet.addCell(new Label(8,2,"新进\nnew entrants",titleCellFormat));		
		writableSheet.addCell(new Label(9,2,"调岗\nrelieve guard",titleCellFormat));			
		writableSheet.addCell(new Label(10,2,"降职\ndemotion",titleCellFormat));	 
		writableSheet.addCell(new Label(11,2,"晋升\npromotion post",titleCellFormat));	
		writableSheet.addCell(new Label(12,2,"未办理\nDid not deal with",titleCellFormat));
		writableSheet.addCell(new Label(13,2,"进行中\nunder way",titleCellFormat)); 	
		writableSheet.addCell(new Label(14,2,"已完成\nFinished",titleCellFormat)); 
		writableSheet.addCell(new Label(15,2,"职务接替人\nPosition alternates",titleCellFormat));  
		// Each merged range has text only in its top-left cell, which is what the merged area
		// displays.
		writableSheet.mergeCells(0, 0, 16, 0);
		// Columns 0 to 7 and 16 have no sub-headings, so each spans rows 1 and 2.
		writableSheet.mergeCells(0, 1, 0, 2);
		writableSheet.mergeCells(1, 1, 1, 2);
		writableSheet.mergeCells(2, 1, 2, 2);
		writableSheet.mergeCells(3, 1, 3, 2);
		writableSheet.mergeCells(4, 1, 4, 2);
		writableSheet.mergeCells(5, 1, 5, 2);
		writableSheet.mergeCells(6, 1, 6, 2);
		writableSheet.mergeCells(7, 1, 7, 2);
		writableSheet.mergeCells(8, 1, 11, 1);
		writableSheet.mergeCells(12, 1, 15, 1);
		writableSheet.mergeCells(16, 1, 16, 2);
	}
	
	/**
	 * Data starts at row 3, just below the header block, so person i goes on row i+3; for example,
	 * the first person lands on row 3. Each getter fills the column of its matching heading, and
	 * an empty list leaves only the headers.
	 */
	private void generateContent(WritableSheet writableSheet,List perList) throws RowsExceededException, WriteException, IOException {
		for(int i=0;i<perList.size();i++){
			PersonChangeBean perBean = (PersonChangeBean)perList.get(i);
			writableSheet.setRowView(i+3, 500);
			writableSheet.addCell(new Label(0, i + 3, perBean.getDeptName(), defaultCellFormat));// 所属部门
			writableSheet.addCell(new Label(1, i + 3, perBean.getEmpDistinctNo(), defaultCellFormat));// 员工编号
			writableSheet.addCell(new Label(2, i + 3, perBean.getEmpName(), defaultCellFormat));//姓名
			writableSheet.addCell(new Label(3, i + 3, perBean.getEmpGender(), defaultCellFormat));//性别
			writableSheet.addCell(new Label(4, i + 3, perBean.getPostPosition(), defaultCellFormat));//原任岗位
			writableSheet.addCell(new Label(5, i + 3, perBean.getCurPosition(), defaultCellFormat));//现任岗位	
			// A null date gives empty cell text instead of failing in sdf.format; the same applies
			// to the change date on the next line.
			writableSheet.addCell(new Label(6, i + 3, perBean.getJoinDate()==null?"":sdf.format(perBean.getJoinDate()), defaultCellFormat));//入职日期
			writableSheet.addCell(new Label(7, i + 3, perBean.getChangeDate()==null?"":sdf.format(perBean.getChangeDate()), defaultCellFormat));//变动日期
			writableSheet.addCell(new Label(8, i + 3, perBean.getNewEntrants(), defaultCellFormat));//新进
			writableSheet.addCell(new Label(9, i + 3, perBean.getRelieveGuard(), defaultCellFormat));//调岗
			writableSheet.addCell(new Label(10, i + 3, perBean.getDemotion(), defaultCellFormat));//降职
			writableSheet.addCell(new Label(11, i + 3, perBean.getPromotionPost(), defaultCellFormat));//晋升	
			writableSheet.addCell(new Label(12, i + 3, perBean.getDidNotDealWith(), defaultCellFormat));//未办理
			writableSheet.addCell(new Label(13, i + 3, perBean.getUnderWay(), defaultCellFormat));//进行中
			writableSheet.addCell(new Label(14, i + 3, perBean.getFinished(), defaultCellFormat));//已完成
			writableSheet.addCell(new Label(15, i + 3, perBean.getPositionAlternates(), defaultCellFormat));//职务接替人	
			writableSheet.addCell(new Label(16, i + 3, perBean.getRemark(), defaultCellFormat));//备注
		}
	}
}
