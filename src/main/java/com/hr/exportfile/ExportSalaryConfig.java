/*
 * Exports salary data to a JExcel workbook with one sheet for each key of a map. Each key is a
 * sheet name, and each value is a two-element array: element 0 holds the column headings and
 * element 1 the SalaryConfigAssist rows. The map constructor records the keys in iteration order;
 * buildTitle creates the sheets in that order and writes their headings. buildBody walks the keys
 * again and fills sheet i by position, so buildTitle must run first and the map must not change in
 * between. Each row has eleven fixed employee columns, then one number column per salary amount.
 */
package com.hr.exportfile;

import com.hr.base.Constants;
import com.hr.compensation.action.SalaryConfigAssist;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 薪酬数据Execl导出类，多个sheet页，查询结果包含员工基本信息和他的薪酬<br>
 * 导出结果分多个sheet页，数据格式 一个sheet页 ===》{员工基本信息参数名,<br>
 * 该员工的薪酬体系</br> 数据格式为 员工基本信息参数名 ----收取金额数字标题<br>
 * */
public class ExportSalaryConfig extends MutipleSheetExportHandler implements Constants{

	
	private Map<String,List[]> resultMap;
	
	/**
	 * Sheet names in the map's key order; buildTitle uses it to turn sheet index k back into a
	 * key.
	 */
	private List<String> sheetTitle=new ArrayList<String>();
	
	/**
	 * @param resultMap<key=>[0见{@link #buildTitle} ,1见{@link #buildBody}]>
	 * */
	public ExportSalaryConfig(Map<String,List[]> resultMap){
		// Passes nulls to the superclass, so with this constructor all sheet data comes from
		// resultMap.
		this(null,null);
		this.resultMap=resultMap;
		Iterator<String> keys=this.resultMap.keySet().iterator();
		while(keys.hasNext()){
			sheetTitle.add(keys.next());
		}
	}
	/**
	 * <li>resultList-[0]=title,[1]=body</li><br>
	 * result即每个sheet页的数据<br>
	 *title是字符串集合即每列的标题<br>
	 *body是员工薪酬体系查询集合
	 * */
	public ExportSalaryConfig(List[] results, List[] titles) {
		super(results,titles);
	}

	@Override
	protected void buildTitle() throws RowsExceededException, WriteException {
		int size=resultMap.keySet().size();
		writableSheets=new WritableSheet[size];
		//每个sheet页的数据
		for(int k=0;k<size;k++){
			writableSheets[k]=writableWorkbook.createSheet(sheetTitle.get(k), k);
			writableSheets[k].setRowView(0, 500);		//标题行高度
			writableSheets[k].setColumnView(2, 15);		//部门列宽度
			writableSheets[k].setColumnView(6, 20);		//账号列宽度
			writableSheets[k].setColumnView(8, 15);
			writableSheets[k].setColumnView(10, 15);
			int sheetTitleLength=resultMap.get(sheetTitle.get(k))[0].size();//[0]标题[1]员工薪酬体系
			for (int i = 0; i < sheetTitleLength; i++) {
				// Only columns 11 and up, the amount columns, are widened here; columns 0 to 10
				// keep the widths set above or the default.
				if(i>10){
					writableSheets[k].setColumnView(i, 20);		//数据列列宽
				}
				// Heading i goes in row 0, column i, and each element of the headings list must be
				// a String or the cast fails.
				writableSheets[k].addCell(new Label(i, 0,(String)(resultMap.get(sheetTitle.get(k))[0].get(i)), titleCellFormat));
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void buildBody() throws RowsExceededException, WriteException, IOException {
		// i lines up with the k used in buildTitle only because both follow the same key iteration
		// order of an unchanged map.
		int i=0;//sheet页索引
		//<sheet标题名,[标题,数据]>
		for(String title:resultMap.keySet()){
			List<SalaryConfigAssist> contents=(List<SalaryConfigAssist>) (resultMap.get(title)[1]);
			int j=0;
			for (SalaryConfigAssist epa:contents) {
				// Rows are j+1 because row 0 holds the headings.
				writableSheets[i].setRowView(j + 1, 400);//数据行高度
				writableSheets[i].addCell(new Label(0, j + 1, epa.getEmpNo(), defaultCellFormat));// 员工编号
				writableSheets[i].addCell(new Label(1, j + 1, epa.getEmpName(), defaultCellFormat));// 员工姓名
				writableSheets[i].addCell(new Label(2, j + 1, epa.getEmpDept(), defaultCellFormat));// 部门
				writableSheets[i].addCell(new Label(3, j + 1, epa.getEmpType(), defaultCellFormat));// 员工类型
				writableSheets[i].addCell(new Label(4, j + 1, epa.getEmpLocation(), defaultCellFormat));// 工作地点
				// getEmpStatus must not return null, since toString is called on it.
				writableSheets[i].addCell(new Label(5, j + 1, epa.getEmpStatus().toString(), defaultCellFormat));// 员工状态
				writableSheets[i].addCell(new Label(6, j + 1, epa.getEmpCount(), defaultCellFormat));// 账号
				writableSheets[i].addCell(new Label(7, j + 1, epa.getEmpBankName(), defaultCellFormat));// 所属银行
				writableSheets[i].addCell(new Label(8, j + 1, epa.getCostCenter(), defaultCellFormat));// 成本中心
				writableSheets[i].addCell(new Label(9, j + 1, epa.getSalaryLevel(), defaultCellFormat));// 薪酬等级
				writableSheets[i].addCell(new Label(10, j + 1, epa.getAcceptName(), defaultCellFormat));// 下派上级
				BigDecimal bd;
				for(int acssist=0;acssist<epa.getList().size();acssist++){
					bd = (BigDecimal) epa.getList().get(acssist);	//数据列数字
					// A null amount is written as 0, so every amount column gets a number cell.
					if (bd == null) {
						 bd = new BigDecimal("0");
					}
					// Converted to double for jxl's Number cell, so digits beyond double precision
					// are rounded; amount index 2, for example, goes to column 13.
					double val = new BigDecimal(bd.toString()).doubleValue();
					jxl.write.Number nb = new jxl.write.Number(11+ acssist, j + 1, val,numberCellFormat);
					writableSheets[i].addCell(nb);				
				}
				j++;
			}
			i++;
		}
		writableWorkbook.write();
	}
}
