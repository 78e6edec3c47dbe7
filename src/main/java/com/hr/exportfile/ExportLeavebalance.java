/*
 * Exports leave-balance rows to one sheet with a single header row. buildTitle creates the sheet,
 * writes eight employee columns, then picks one of two heading layouts by splitting sheetTitle on
 * '-'. A first part equal to 年假 gives ten balance headings and anything else gives three, with the
 * second part appended to most headings. buildBody writes one row per LeaveBalanceCalcBean from
 * row 1, choosing each row's layout from that employee's leave type, and then writes the workbook.
 * The heading layout and the row layout are chosen separately, so the title and every row in the
 * list are expected to agree on the leave type.
 */
package com.hr.exportfile;

import com.hr.examin.action.beans.LeaveBalanceCalcBean;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.io.IOException;
import java.util.List;

import jxl.write.Label;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/*
 * 该类用于导出员工的假期额度数据（年假或带薪病假）。
 */
public class ExportLeavebalance extends SingleSheetExportHandler {

	public ExportLeavebalance(List result, String sheetTitle) {
		super(result, sheetTitle);
	}

	@Override
	protected void buildBody() throws RowsExceededException, WriteException, IOException {
		int size = result.size();
		for(int row =0; row<size; row++){
			// Each element must be a LeaveBalanceCalcBean; the employee, department, position and
			// leave balance are read without null checks.
			LeaveBalanceCalcBean lbc = (LeaveBalanceCalcBean) result.get(row);
			Employee emp = lbc.getLbEmpNo();
			
			// col advances as each cell is written, so each branch below places its cells purely
			// by the order of the calls.
			int col = 0;			//列 
			// The header row from buildTitle sits at row 0, so list index row lands on sheet row
			// row+1.
			int head = 1;			//头
			
			writableSheet.setRowView(row+head, 500);
			writableSheet.addCell(new Label(col++, row+head, emp.getEmpDistinctNo(), defaultCellFormat));				
			writableSheet.addCell(new Label(col++, row+head, emp.getEmpName(), defaultCellFormat));			//姓名
			writableSheet.addCell(new Label(col++, row+head, emp.getEmpDeptNo().getDepartmentName(), defaultCellFormat));			//部门
			// The sub-department cells use col, col+1 and col+2 without advancing col, so a
			// missing level leaves an empty cell instead of shifting later columns left.
			if(emp.getEmpDeptNo1()!=null){
				writableSheet.addCell(new Label(col, row+head, emp.getEmpDeptNo1().getDepartmentName(), defaultCellFormat));			//所属课
			}
			if(emp.getEmpDeptNo2()!=null){
				writableSheet.addCell(new Label(col+1, row+head, emp.getEmpDeptNo2().getDepartmentName(), defaultCellFormat));			//所属组
			}
			if(emp.getEmpDeptNo3()!=null){
				writableSheet.addCell(new Label(col+2, row+head, emp.getEmpDeptNo3().getDepartmentName(), defaultCellFormat));			//所属班
			}
			// Skips columns 3-5 at once, so the position always lands in column 6 whichever levels
			// were present.
			col +=3;
			writableSheet.addCell(new Label(col++, row+head, emp.getEmpPbNo().getPbName(), defaultCellFormat));						//员工岗位
			
			//判单当前假表是否为年休，或其它
			if(emp.getLeaveBalance().getLbLeaveType().intValue()==1){		//年休
				// Leave type 1 takes the annual layout of ten values in columns 8-17; any other
				// value falls to the three-value layout in columns 8-10, matching the two heading
				// layouts in buildTitle.
				writableSheet.addCell(new Label(col++, row+head, "年假", defaultCellFormat));					//假期类型
				
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getLbBalForward(), numberCellFormat));			//去年休暇付与
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getUsedLastYear(), numberCellFormat));			//去年休暇消化
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getUsableLastYear(), numberCellFormat));		//去年休暇余量
				
				// Dates are written as text cells and an absent date leaves the cell empty; the
				// col++ that follows runs either way, so the later numbers keep their columns.
				if(lbc.getLbBalEndDate()!=null){													//去年到期日
					writableSheet.addCell(new Label(col, row+head, DateUtil.formatDate(lbc.getLbBalEndDate()), numberCellFormat));			
				}
				col++;
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getLbOfYear(), numberCellFormat));				//本年休暇份与
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getLbOther(), numberCellFormat));				//本年法定休暇
				
				if(lbc.getLbReleaseStartDate()!=null){												//休暇启用日
					writableSheet.addCell(new Label(col, row+head, DateUtil.formatDate(lbc.getLbReleaseStartDate()), numberCellFormat));			
				}
				col++;
				
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getUsedThisYear(), numberCellFormat));			//本年休暇已用
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getUsableThisYear(), numberCellFormat));		//本年休暇余量
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getRemainOther(), numberCellFormat));			//本年法定休暇余量
				
			}else{			//带薪病假
				
				// Also reached for any leave type other than 1; its used and remaining figures
				// come from getUsedTime and getUsableTime, not the per-year getters.
				writableSheet.addCell(new Label(col++, row+head, "带薪病假", defaultCellFormat));					//假期类型
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getLbOfYear(), numberCellFormat));				//本年休暇份与
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getUsedTime(), numberCellFormat));				//本年休暇已用
				writableSheet.addCell(new jxl.write.Number(col++, row+head, lbc.getUsableTime(), numberCellFormat));		//本年休暇余量
				
				
			}
			
		}
		
		// Runs only after every row is added, so buildBody has to be the last step that adds
		// cells.
		writableWorkbook.write();
	}
	

	@Override
	protected void buildTitle() throws RowsExceededException, WriteException {
		
		//新建table
		writableSheet = writableWorkbook.createSheet(sheetTitle, 0);
		// The header row is made taller (700) than the 500 used for body rows.
		writableSheet.setRowView(0, 700);
		writableSheet.setColumnView(0, 15);
		writableSheet.setColumnView(1, 15);
		writableSheet.setColumnView(2, 15);
		writableSheet.setColumnView(3, 15);
		writableSheet.setColumnView(4, 15);
		writableSheet.setColumnView(5, 15);
		writableSheet.setColumnView(6, 15);
		writableSheet.setColumnView(7, 15);
		
		//增加标题
		int j = 0;							//设置起计数
		writableSheet.addCell(new Label(j++, 0, "工号", titleCellFormat));				
		writableSheet.addCell(new Label(j++, 0, "姓名", titleCellFormat));			//姓名
		writableSheet.addCell(new Label(j++, 0, "部门", titleCellFormat));			//部门
		writableSheet.addCell(new Label(j++, 0, "一级部门", titleCellFormat));			//所属课
		writableSheet.addCell(new Label(j++, 0, "二级部门", titleCellFormat));			//所属组
		writableSheet.addCell(new Label(j++, 0, "三级部门", titleCellFormat));			//所属班
		writableSheet.addCell(new Label(j++, 0, "职位", titleCellFormat));			//员工岗位
		writableSheet.addCell(new Label(j++, 0, "休假种类", titleCellFormat));
		
		// sheetTitle must contain at least one '-', or reading sheetTitleParam[1] below throws
		// ArrayIndexOutOfBoundsException; e.g. the title 年假-X selects the annual layout and
		// appends X in parentheses to the balance headings.
		String[] sheetTitleParam = sheetTitle.split("-");
		if(sheetTitleParam[0].equals("年假")){
			// j is 8 here, so these ten headings fill columns 8-17 in the same order buildBody
			// writes the annual values.
			writableSheet.setColumnView(8, 15);
			writableSheet.setColumnView(9, 15);
			writableSheet.setColumnView(10, 15);
			writableSheet.setColumnView(11, 15);
			writableSheet.setColumnView(12, 15);
			writableSheet.setColumnView(13, 15);
			writableSheet.setColumnView(14, 15);
			writableSheet.setColumnView(15, 15);
			writableSheet.setColumnView(16, 15);
			
			writableSheet.addCell(new Label(j++, 0, "去年余额携带（"+sheetTitleParam[1]+"）", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "去年余额已用（"+sheetTitleParam[1]+")", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "去年余额未用（"+sheetTitleParam[1]+")", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "去年额度到期日", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "本年额度（"+sheetTitleParam[1]+"）", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "本年法定年假额度（"+sheetTitleParam[1]+")", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "启用日期", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "本年已用额度（"+sheetTitleParam[1]+")", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "本年余额（"+sheetTitleParam[1]+")", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "本年法定年假余额（"+sheetTitleParam[1]+")", titleCellFormat));
		}else{
			// Three headings fill columns 8-10, in the order the non-annual branch of buildBody
			// writes its values.
			writableSheet.setColumnView(8, 15);
			writableSheet.setColumnView(9, 15);
			writableSheet.setColumnView(10, 15);
			writableSheet.addCell(new Label(j++, 0, "本年额度（"+sheetTitleParam[1]+"）", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "本年已用额度（"+sheetTitleParam[1]+"）", titleCellFormat));
			writableSheet.addCell(new Label(j++, 0, "本年余额（"+sheetTitleParam[1]+"）", titleCellFormat));
		}
	}

}
