/*
 * Exports one sheet listing each employee with their contract history. buildTitle creates the
 * sheet and a two-row header, where some headings are merged down both rows and columns 12-15
 * share one merged heading with row-1 sub-headings. buildBody walks the EmpContractExportBean list
 * and writes one row per employee from row 2. Each row holds organisation and join-date columns,
 * the period of the contract with the latest start date, and a count of contracts in the
 * compareTwoDay -1 or 0 branch. It also holds up to seven contract periods in columns 9-15 and the
 * service-length text from getYearOrMonth, and the workbook is written at the end.
 */
package com.hr.exportfile;

import com.hr.profile.domain.EmpContractExportBean;
import com.hr.profile.domain.Empcontract;
import com.hr.util.DateUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jxl.write.Label;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class ExportEmpContract extends SingleSheetExportHandler {
	
	public ExportEmpContract(List result, String sheetTitle) {
		super(result, sheetTitle);
	}

	@Override
	protected void buildBody() throws RowsExceededException, WriteException,
			IOException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int size = result.size();
		for(int i=0;i<size;i++){
			// Column 0 is a 1-based running number, so the first data row shows 1.
			String resultNo=String.valueOf(i+1);
			EmpContractExportBean eachContractLine =(EmpContractExportBean)result.get(i);
			writableSheet.setRowView(i+2, 500);
			writableSheet.addCell(new Label(0, i+2,resultNo, defaultCellFormat));
			// Employee and location are read without checks, so every bean needs both; the two
			// department levels below are optional and leave their cells empty when absent.
			writableSheet.addCell(new Label(1, i+2,eachContractLine.getEmployee().getEmpLocationNo().getLocationName(), defaultCellFormat));
			if(null !=eachContractLine.getEmployee().getEmpDeptNo1()){
				writableSheet.addCell(new Label(2, i+2,eachContractLine.getEmployee().getEmpDeptNo1().getDepartmentName(), defaultCellFormat));
			}
			if(null !=eachContractLine.getEmployee().getEmpDeptNo2()){
				writableSheet.addCell(new Label(3, i+2,eachContractLine.getEmployee().getEmpDeptNo2().getDepartmentName(), defaultCellFormat));
			}
			writableSheet.addCell(new Label(4, i+2,eachContractLine.getEmployee().getEmpName(), defaultCellFormat));
			// The join date is formatted without a null check, so it must be present for every
			// employee.
			writableSheet.addCell(new Label(5, i+2,sdf.format(eachContractLine.getEmployee().getEmpJoinDate()), defaultCellFormat));
			
			//合同期限，默认为空
			Date contractBeging =null;
			Date contractEnd=null;
			//工作年限
			String workedYear =getYearOrMonth(eachContractLine.getEmployee().getJoinYear());
			//合同签署日期 默认4 ，之后依次往前
			String[] contractStr =new String[7];
			//签约记录 第4次签约的时间的索引：contractTime 倒序 7 3
			int contractTime=7;
			int contractTimeAfter2008=0;
			// contractTime starts at 7 and is decremented before each write. The first four
			// contracts with compareTwoDay result 1 take slots 6, 5, 4 and 3, and later ones are
			// skipped. The first contract with result -1 or 0 resets it to 3, so those take slots
			// 2, 1 and 0, and a fourth or later one only raises the count. Slot j goes to column
			// j+9, filled in the order getEmpContract() yields contracts. After the reset, any
			// result-1 contract is ignored because contractTime is no longer above 3.
			for(Empcontract contract: eachContractLine.getEmpContract()){
				//设置最近时间的合同为 相应合同的起止日期
				if(null ==contractBeging){
					// The first contract seeds the period; afterwards only a strictly later start
					// date replaces it, so on equal start dates the earlier-listed contract's end
					// date is kept.
					contractBeging=contract.getEctStartDate();
					contractEnd=contract.getEctEndDate();
				}else{
					if(contractBeging.before(contract.getEctStartDate())){
						contractBeging=contract.getEctStartDate();
						contractEnd=contract.getEctEndDate();
					}
				}
				
				// The fixed cutoff that each contract's start date is compared against; results 1,
				// -1 and 0 pick the branches below, and any other result leaves the contract out
				// of columns 8-15.
				Date date2008= DateUtil.parseDateByFormat("2008-01-01","yyyy-MM-dd");
				//合同签订时间与2008 的比较
				int compareTwoDay =DateUtil.compareTwoDay(contract.getEctStartDate(), date2008);
				//2008前的合同
				if(compareTwoDay==1&&contractTime>3){
					// From 7 the first such contract lands in slot 6, which is column 15 under
					// sub-heading 1.
					-- contractTime;
					//只记录 第四次合同时间，多余时间略过
					if(contractTime>=3){
						//记录合同签订时间
						contractStr[contractTime]=sdf.format(contract.getEctStartDate())+"--"+(contract.getEctEndDate()==null?"":sdf.format(contract.getEctEndDate()));
					}
				}//2008和2008后的合同
				else if (compareTwoDay==-1||compareTwoDay==0) {
					//执行2008后 第一步时，重新设置合同次数
					if(contractTime>3){
						// Jumps past any unused slots of the other branch, e.g. from 5 after two
						// earlier contracts straight to 3, so this branch always starts filling at
						// slot 2.
						contractTime=3;
					}
					--contractTime;
					//计数：2008后合同次数
					contractTimeAfter2008++;
					// After the third such contract contractTime goes negative, so later periods
					// are dropped while contractTimeAfter2008 still counts them.
					if(contractTime>=0){
						//记录合同签订时间
						contractStr[contractTime]=sdf.format(contract.getEctStartDate())+"--"+(contract.getEctEndDate()==null?"":sdf.format(contract.getEctEndDate()));
					}
				}
			}
			
			// Both cells stay empty when the employee has no contracts, because the dates are then
			// still null.
			writableSheet.addCell(new Label(6, i+2,contractBeging==null?"":sdf.format(contractBeging), defaultCellFormat));
			writableSheet.addCell(new Label(7, i+2,contractEnd==null?"":sdf.format(contractEnd), defaultCellFormat));
			// Always written, so an employee with no contracts in this branch shows 0.
			writableSheet.addCell(new Label(8, i+2,String.valueOf(contractTimeAfter2008), defaultCellFormat));
			// Unfilled slots are skipped, leaving their cells in columns 9-15 empty.
			for (int j = 0; j < contractStr.length; j++) {
				if(contractStr[j] !=null){
					
					writableSheet.addCell(new Label(j+9, i+2,contractStr[j], defaultCellFormat));
				}
			}
			writableSheet.addCell(new Label(16, i+2,workedYear, defaultCellFormat));
			
		}
		writableWorkbook.write();
	}

	@Override
	protected void buildTitle() throws RowsExceededException, WriteException {
		writableSheet = writableWorkbook.createSheet(sheetTitle, 0);
		//标题行
		writableSheet.setRowView(0, 500);
		writableSheet.setColumnView(0, 15);
		writableSheet.setColumnView(1, 15);
		writableSheet.setColumnView(2, 15);
		writableSheet.setColumnView(3, 15);
		writableSheet.setColumnView(4, 15);
		writableSheet.setColumnView(5, 15);
		writableSheet.setColumnView(6, 15);
		writableSheet.setColumnView(7, 15);
		writableSheet.setColumnView(8, 15);
		
		writableSheet.setColumnView(9, 25);
		writableSheet.setColumnView(10, 25);
		writableSheet.setColumnView(11, 25);
		writableSheet.setColumnView(12, 25);
		writableSheet.setColumnView(13, 25);
		writableSheet.setColumnView(14, 25);
		writableSheet.setColumnView(15, 25);
		
		writableSheet.setColumnView(16, 15);
		writableSheet.addCell(new Label(0, 0, "序号",titleCellFormat));
		writableSheet.addCell(new Label(1, 0, "地区 ", titleCellFormat));
		writableSheet.addCell(new Label(2, 0, "部 门", titleCellFormat));
		writableSheet.addCell(new Label(3, 0, "课", titleCellFormat));
		writableSheet.addCell(new Label(4, 0, "姓  名", titleCellFormat));
		writableSheet.addCell(new Label(5, 0, "加入公司日", titleCellFormat));
		writableSheet.addCell(new Label(6, 0, "合同期限自", titleCellFormat));
		writableSheet.addCell(new Label(7, 0, "合同期限至", titleCellFormat));
		writableSheet.addCell(new Label(8, 0, "2008年后签订", titleCellFormat));
		writableSheet.addCell(new Label(9, 0, "第三次", titleCellFormat));
		writableSheet.addCell(new Label(10, 0, "第二次", titleCellFormat));
		writableSheet.addCell(new Label(11, 0, "第一次", titleCellFormat));
		writableSheet.addCell(new Label(12, 0, "2008年前", titleCellFormat));
		// One heading spans columns 12-15 in row 0; row 1 numbers them 4, 3, 2, 1 from left to
		// right, matching slots 3 to 6 in buildBody.
		writableSheet.mergeCells(12, 0, 15, 0);
		writableSheet.addCell(new Label(16, 0, "在职年限", titleCellFormat));
		
		//副标题
		writableSheet.setRowView(1, 500);
		writableSheet.addCell(new Label(4, 1, "中", titleCellFormat));
		writableSheet.addCell(new Label(6, 1, "自", titleCellFormat));
		writableSheet.addCell(new Label(7, 1, "至", titleCellFormat));
		writableSheet.addCell(new Label(8, 1, "合同次数", titleCellFormat));
		writableSheet.addCell(new Label(12, 1, "4", titleCellFormat));
		writableSheet.addCell(new Label(13, 1, "3", titleCellFormat));
		writableSheet.addCell(new Label(14, 1, "2", titleCellFormat));
		writableSheet.addCell(new Label(15, 1, "1", titleCellFormat));
		
		// Headings with no row-1 sub-heading are merged down over both header rows; columns 4, 6,
		// 7, 8 and 12-15 stay unmerged because row 1 carries their sub-headings.
		writableSheet.mergeCells(0, 0, 0, 1);
		writableSheet.mergeCells(1, 0, 1, 1);
		writableSheet.mergeCells(2, 0, 2, 1);
		writableSheet.mergeCells(3, 0, 3, 1);
		
		writableSheet.mergeCells(5, 0, 5, 1);
		
		writableSheet.mergeCells(9, 0, 9, 1);
		writableSheet.mergeCells(10, 0, 10, 1);
		writableSheet.mergeCells(11, 0, 11, 1);
		
		writableSheet.mergeCells(16, 0, 16, 1);
		
	}
	
	
	/**
	 * 将小于1的年份 以月为单位显示
	 * @param joinYear
	 * @return
	 */
	public String getYearOrMonth(Float joinYear){
		
		int value = 0;
		String result = "";
		// joinYear is unboxed here, so a null argument throws NullPointerException; values of 1 or
		// more are truncated to whole years, e.g. 3.7 gives 3 before the year suffix.
		if(joinYear>=1){
			value = Integer.parseInt(joinYear.intValue() +"");
			result = result + value + "年";
		}else{
			// Values below 1, negatives included, are multiplied by 100 and truncated before the
			// month suffix is added.
			joinYear = joinYear*100;
			value = Integer.parseInt(joinYear.intValue() +"");
			result = result + value + "个月";
		}
		return result;
	}
}
