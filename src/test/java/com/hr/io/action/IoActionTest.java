/*
 * Tests the import page, the template download and how a file is checked against its model. The
 * run helper calls an action by URI, asserts its result and returns the action object.
 */
package com.hr.io.action;

import com.hr.io.domain.InmatchModel;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;

import jxl.Sheet;

/**
 * The import page, the template download and the checks of a file against its model.
 */
public class IoActionTest extends IoTestSupport {

	public void testPageListsTheImportModelsOnly() throws Exception {
		IoAction action = (IoAction) run("/io/ioAction.action", "success");
		boolean found = false;
		for (InmatchModel model : action.getModelList()) {
			assertNotNull(model.getImmObjectName());
			// Every model listed has an object name, and the registry model must be among them.
			found |= "io-empregistry".equals(model.getId());
		}
		assertTrue(found);
	}

	public void testTemplateIsDownloaded() throws Exception {
		request.setParameter("modelId", "io-leavebalance");
		run("/io/exportModel.action", "download");
		Sheet sheet = downloadedSheet();
		assertEquals("员工编号", sheet.getCell(0, 0).getContents());
		assertEquals("假期种类", sheet.getCell(1, 0).getContents());
		assertEquals("年假", sheet.getCell(1, 1).getContents());
		// The template has 12 columns; row 1 under the titles holds sample values such as 年假.
		assertEquals(12, sheet.getColumns());
	}

	private Object run(String uri, String expected) throws Exception {
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		return proxy.getAction();
	}

	/** The file's columns are checked against the model before anything is read into objects. */
	public void testFileIsCheckedAgainstItsModel() throws Exception {
		IoAction action = importFile("io-empregistry", xls(new String[] { "专业", "其他" }, new String[] { "会计", "x" }), null);
		// A missing required column is an error, while an unknown column only gives a message.
		assertEquals("[缺少必填列[员工编号]，请核对导入模板！]", action.getActionErrors().toString());
		assertEquals("[[其他]在导入模板中不存在，请核对标题！]", action.getActionMessages().toString());

		action = importFile("io-empregistry", xls(new String[] { "员工编号", "取得日期" }, new String[] { "", "2010-13-45" }), null);
		// An empty required cell on row 2 is an error.
		assertEquals("[第2行：员工编号必须填写！]", action.getActionErrors().toString());

		File notExcel = File.createTempFile("import", ".xls");
		notExcel.deleteOnExit();
		// An empty file cannot be read as a workbook.
		action = importFile("io-empregistry", notExcel, null);
		assertEquals("[无法读取导入文件，请检查文件格式！]", action.getActionErrors().toString());

		request.setParameter("modelId", "io-empregistry");
		// Without an upload the action still answers "success" but reports an error.
		action = (IoAction) run("/io/importFile.action", "success");
		assertEquals("[请选择导入模板和导入文件！]", action.getActionErrors().toString());
	}
}
