/*
 * Writes the sales ambassadors' performance results into a workbook with one sheet per entry of
 * the titles array. buildTitle creates each sheet, names it by titles[i].get(0) and writes the
 * remaining titles entries as the header row. buildBody then fills rows from 1 down using the
 * PpExport list at the same index of results, and writes the workbook. buildBody relies on the
 * writableSheets array that buildTitle fills.
 */
package com.hr.exportfile;

import com.hr.base.Constants;
import com.hr.performance.domain.PpExport;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * 将销售大使的职能考核结果打包输出成excel文件
 * 
 * 
 */
public class ExportSales extends MutipleSheetExportHandler implements Constants {

	public ExportSales(List[] results, List[] titles) {
		super(results, titles);
	}

	@Override
	protected void buildBody() throws RowsExceededException, WriteException, IOException {
		int size = results.length;
		String[] acceptNameArray = new String[size];;
		int[] itemsSize = new int[size];
		
		for (int i = 0; i < size; i++) {
			List list = results[i];
			acceptNameArray[i] = titles[i].get(0).toString();
			// titles[i] holds the sheet name and three fixed headers before the score headers, so
			// for example a size of 6 gives 2 score columns, read from getPp0 and getPp1.
			itemsSize[i] = titles[i].size() - 4;
			for (int j = 0; j < list.size(); j++) {
				writableSheets[i].setRowView(j + 1, 400);
				PpExport pe = (PpExport) list.get(j);
				// 工号
				writableSheets[i].addCell(new Label(0, j + 1, pe.getEmpNo(), defaultCellFormat));
				// 姓名
				writableSheets[i].addCell(new Label(1, j + 1, pe.getEmpName(), defaultCellFormat));
				// 部门
				writableSheets[i].addCell(new Label(2, j + 1, pe.getDeptName(), defaultCellFormat));
				// 得分
				int itemSize = itemsSize[i];
				for (int acssist = 0; acssist < itemSize; acssist++) {
					try {
						Class ownerClass = pe.getClass();
						//调用getter方法获取getpp0等方法的值
						Method getMethod = ownerClass.getMethod("getPp" + acssist);
						BigDecimal bd = (BigDecimal) getMethod.invoke(pe);
						if (bd == null) {
							bd = new BigDecimal("0");
						}
						double val = new BigDecimal(bd.toString()).doubleValue();
						Number nb = new Number(acssist + 3, j + 1, val, numberCellFormat);
						writableSheets[i].addCell(nb);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		writableWorkbook.write();
	}

	@Override
	protected void buildTitle() throws RowsExceededException, WriteException {
		// 初始化sheet页
		writableSheets = new WritableSheet[titles.length];

		for (int i = 0; i < titles.length; i++) {
			writableSheets[i] = writableWorkbook.createSheet(
					titles[i].get(0).toString(), i);
			int sheetTitleLength = titles[i].size() - 1;//用size()-1因为titles就是一个sheet的表头标题，其中第一个是sheet名
			writableSheets[i].setRowView(0, 500);
			for (int j = 0; j < sheetTitleLength;j++) {
				writableSheets[i].addCell(new Label(j, 0, titles[i]
						.get(j + 1).toString(), titleCellFormat));
			}
		}		
	}
}
