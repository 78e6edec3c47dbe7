/*
 * Exports per-employee overtime quota figures to a single sheet with a three-row header.
 * buildTitle creates the sheet and takes the month layout from the first bean whose result is
 * non-null. buildBody then writes one row per bean from row 3, with employee and department
 * columns 0 to 6 followed by nine numeric columns per month. Both methods expect every non-null
 * bean result to list the same months in the same order, since the header is built from only one
 * of them.
 */
package com.hr.exportfile;

import com.hr.examin.domain.TiaoxiuBean;
import com.hr.profile.domain.Employee;

import java.io.IOException;
import java.util.List;

import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class ExportTiaoxiu extends SingleSheetExportHandler {

	public ExportTiaoxiu(List result, String sheetTitle) {
		super(result, sheetTitle);
	}

	@Override
	protected void buildBody() throws RowsExceededException, WriteException,
			IOException {
		int size = result.size();

		for (int i = 0; i < size; i++) {
			TiaoxiuBean bean = (TiaoxiuBean) result.get(i);
			Employee emp = bean.getEmp();
			// Each data row is one month: index 0 is the month label used in the header, and
			// indexes 1 to 3 hold the regular, weekend and holiday figures, each a string of three
			// numbers joined by '-'.
			String[][]data=bean.getResult();
			// 设置正文行高
			writableSheet.setRowView(i + 3, 500);
			// 工号
			writableSheet.addCell(new Label(0, i + 3, emp.getEmpDistinctNo(),
					defaultCellFormat));
			// 姓名
			writableSheet.addCell(new Label(1, i + 3, emp.getEmpName(),
					defaultCellFormat));
			// 部门
			if (emp.getEmpDeptNo() != null) {
				// A null department or post leaves its cell empty rather than failing the row.
				writableSheet.addCell(new Label(2, i + 3, emp.getEmpDeptNo()
						.getDepartmentName(), defaultCellFormat));
			}
			//一级部门
			if (emp.getEmpDeptNo1() != null) {
				writableSheet.addCell(new Label(3, i + 3, emp.getEmpDeptNo1()
						.getDepartmentName(), defaultCellFormat));
			}
			//二级部门
			if (emp.getEmpDeptNo2() != null) {
				writableSheet.addCell(new Label(4, i + 3, emp.getEmpDeptNo2()
						.getDepartmentName(), defaultCellFormat));
			}
			//三级部门
			if (emp.getEmpDeptNo3() != null) {
				writableSheet.addCell(new Label(5, i + 3, emp.getEmpDeptNo3()
						.getDepartmentName(), defaultCellFormat));
			}
			//岗位
			if (emp.getEmpPbNo() != null) {
				writableSheet.addCell(new Label(6, i + 3,
						emp.getEmpPbNo().getPbName(), defaultCellFormat));
			}
			//月份
			if(data!=null){
				// Month j starts at column 7+9j; for example j=1 covers columns 16 to 24, with
				// regular at 16–18, weekend at 19–21 and holiday at 22–24, each as used,
				// remaining, wasted.
				for(int j=0;j<data.length;j++){
					String[]month=data[j];
					// Each split must give at least three parts that parse as floats, otherwise an
					// unchecked exception leaves buildBody before the workbook is written.
					String[] commonArray=month[1].split("-");
					String[]weekEndArray=month[2].split("-");
					String[]holidayArray=month[3].split("-");
					
					writableSheet.addCell(new Number(j*9+7, i+3,Float.parseFloat(commonArray[0]),numberCellFormat));
					writableSheet.addCell(new Number(j*9+8, i+3,Float.parseFloat(commonArray[1]),numberCellFormat));
					writableSheet.addCell(new Number(j*9+9, i+3,Float.parseFloat(commonArray[2]),numberCellFormat));
					
					writableSheet.addCell(new Number(j*9+10, i+3,Float.parseFloat(weekEndArray[0]),numberCellFormat));
					writableSheet.addCell(new Number(j*9+11, i+3,Float.parseFloat(weekEndArray[1]),numberCellFormat));
					writableSheet.addCell(new Number(j*9+12, i+3,Float.parseFloat(weekEndArray[2]),numberCellFormat));
					
					writableSheet.addCell(new Number(j*9+13, i+3,Float.parseFloat(holidayArray[0]),numberCellFormat));
					writableSheet.addCell(new Number(j*9+14, i+3,Float.parseFloat(holidayArray[1]),numberCellFormat));
					writableSheet.addCell(new Number(j*9+15, i+3,Float.parseFloat(holidayArray[2]),numberCellFormat));
				}
			}
		}
		writableWorkbook.write();
	}

	@Override
	protected void buildTitle() throws RowsExceededException, WriteException {
		writableSheet = writableWorkbook.createSheet(this.sheetTitle, 0);
		String[][]data=null;
		for(int i=0;i<result.size();i++){
			TiaoxiuBean tx=(TiaoxiuBean)result.get(i);
			if(tx.getResult()!=null){
				data=tx.getResult();
				break;
			}
		}
		// When no bean carries a result, num is 0 and only the seven fixed columns get headers.
		int num=data==null?0:data.length;
		writableSheet.setRowView(0, 500);
		writableSheet.setColumnView(0, 15);
		writableSheet.setColumnView(1, 15);
		writableSheet.setColumnView(2, 15);
		writableSheet.setColumnView(3, 15);
		writableSheet.setColumnView(4, 15);
		writableSheet.setColumnView(5, 15);
		writableSheet.setColumnView(6, 15);
		
		writableSheet.addCell(new Label(0, 0, "工号", titleCellFormat));
		writableSheet.addCell(new Label(1, 0, "姓名", titleCellFormat));
		writableSheet.addCell(new Label(2, 0, "部门", titleCellFormat));
		writableSheet.addCell(new Label(3, 0, "一级部门", titleCellFormat));
		writableSheet.addCell(new Label(4, 0, "二级部门", titleCellFormat));
		writableSheet.addCell(new Label(5, 0, "三级部门", titleCellFormat));
		writableSheet.addCell(new Label(6, 0, "职位", titleCellFormat));
		for(int i=0;i<num;i++){
			writableSheet.addCell(new Label(7+i*9, 0,data[i][0], titleCellFormat));
			// The month label spans all nine of its columns in row 0.
			writableSheet.mergeCells(7+i*9, 0, 7+i*9+8, 0);
		}
		writableSheet.setRowView(1, 500);
		for(int i=0;i<num;i++){
			writableSheet.addCell(new Label(7+i*9, 1,"普通加班", titleCellFormat));
			// Row 1 splits each month into three three-column groups, in the same order in which
			// buildBody writes the regular, weekend and holiday values.
			writableSheet.mergeCells(7+i*9, 1, 7+i*9+2, 1);
			writableSheet.addCell(new Label(7+i*9+3, 1,"周末加班", titleCellFormat));
			writableSheet.mergeCells(7+i*9+3, 1, 7+i*9+5, 1);
			writableSheet.addCell(new Label(7+i*9+6, 1,"节假日加班", titleCellFormat));
			writableSheet.mergeCells(7+i*9+6, 1, 7+i*9+8, 1);
		}
		writableSheet.setRowView(2, 500);
		for(int i=0;i<num;i++){
			// Row 2 labels each group's columns as used, remaining and wasted quota, matching the
			// three parts of each split string.
			writableSheet.addCell(new Label(7+i*9, 2,"已用额度", titleCellFormat));
			writableSheet.addCell(new Label(7+i*9+1, 2,"剩余额度", titleCellFormat));
			writableSheet.addCell(new Label(7+i*9+2, 2,"浪费额度", titleCellFormat));
			
			writableSheet.addCell(new Label(7+i*9+3, 2,"已用额度", titleCellFormat));
			writableSheet.addCell(new Label(7+i*9+4, 2,"剩余额度", titleCellFormat));
			writableSheet.addCell(new Label(7+i*9+5, 2,"浪费额度", titleCellFormat));
			
			writableSheet.addCell(new Label(7+i*9+6, 2,"已用额度", titleCellFormat));
			writableSheet.addCell(new Label(7+i*9+7, 2,"剩余额度", titleCellFormat));
			writableSheet.addCell(new Label(7+i*9+8, 2,"浪费额度", titleCellFormat));
		}
		// The fixed columns 0 to 6 are merged across all three header rows so their labels stand
		// beside the three-row month headers.
		writableSheet.mergeCells(0, 0, 0, 2);
		writableSheet.mergeCells(1, 0, 1, 2);
		writableSheet.mergeCells(2, 0, 2, 2);
		writableSheet.mergeCells(3, 0, 3, 2);
		writableSheet.mergeCells(4, 0, 4, 2);
		writableSheet.mergeCells(5, 0, 5, 2);
		writableSheet.mergeCells(6, 0, 6, 2);
	}
	
}
