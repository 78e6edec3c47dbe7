/*
 * Lists the editable files, loads file 2, appends a comment and a new key, saves, and checks the
 * file on disk, the settings reader and a reload. The file's original bytes are written back and
 * the reader is re-read in finally. The second test checks that an unlisted index loads nothing
 * and that the service refuses a path outside the class root.
 */
package com.hr.configuration.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.bo.IPropEditBO;
import com.hr.configuration.domain.PropFile;
import com.hr.util.Environment;
import com.hr.util.SystemPropertiesReader;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;

import org.apache.commons.io.FileUtils;

/**
 * The settings-file page through struts.xml, signed in as the administrator. The edited file is
 * the copy in the class root; it is put back as it was.
 */
public class PropEditActionTest extends ActionTestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		signIn();
	}

	private PropEditAction run(String uri, String expected) throws Exception {
		ActionProxy proxy = getActionProxy(uri);
		assertEquals(expected, proxy.execute());
		return (PropEditAction) proxy.getAction();
	}

	public void testFileIsListedLoadedAndSaved() throws Exception {
		PropEditAction action = run("/configuration/propEditAction.action", "success");
		// The file list is keyed by index, with 2 before 1.
		assertEquals("[2, 1]", action.getFileList().keySet().toString());
		assertEquals("/configuration/propEdit.jsp", response.getForwardedUrl());

		request.setParameter("fileBean.fileIndex", "2");
		action = run("/configuration/getFileObj.action", "success");
		assertEquals("leaverequest_zh_CN.properties", action.getFileBean().getFileName());
		String content = action.getFileBean().getFileContent();
		assertTrue(content.contains("LR.Remind.Error=false"));

		File file = new File(Environment.getClassRootPath() + "leaverequest_zh_CN.properties");
		// The exact original bytes are kept so that finally can restore the file whatever the save
		// did to it.
		byte[] original = FileUtils.readFileToByteArray(file);
		// The current time makes the key new, so it can only be found if this save wrote it.
		String key = "TEST.M4." + System.currentTimeMillis();
		try {
			request.setParameter("fileBean.fileContent", content + "\n# 测试\n" + key + "=是\n");
			action = run("/configuration/modifyFileObj.action", "success");
			assertEquals("[文件内容修改成功。]", action.getActionMessages().toString());
			assertEquals(2, action.getFileList().size());
			// written with unicode escapes, read back by the leave settings at once
			assertTrue(FileUtils.readFileToString(file, "GBK").contains("# \\u6d4b\\u8bd5"));
			assertEquals("是", SystemPropertiesReader.getInstance().getValue(key));

			request.removeAllParameters();
			request.setParameter("fileBean.fileIndex", "2");
			assertTrue(run("/configuration/getFileObj.action", "success").getFileBean().getFileContent()
					.contains("# 测试\n" + key + "=是"));
		} finally {
			FileUtils.writeByteArrayToFile(file, original);
			// Re-reading makes later lookups see the restored file, not the test key.
			SystemPropertiesReader.reInit();
		}
	}

	/**
	 * Only the listed files are loaded: an unknown index loads nothing, and the settings service
	 * refuses a file outside the class root.
	 */
	public void testOnlyTheListedFilesAreEdited() throws Exception {
		// Only indexes 1 and 2 are listed.
		request.setParameter("fileBean.fileIndex", "3");
		PropEditAction action = run("/configuration/getFileObj.action", "success");
		assertNull(action.getFileBean().getFileName());
		assertNull(action.getFileBean().getFileContent());

		IPropEditBO bo = TestContext.bean("propEditBO");
		PropFile outside = new PropFile();
		outside.setFileName("../m4-outside.properties");
		outside.setFileContent("a=b");
		// Loading a path with "../" gives null, saving it returns an error text, and no file
		// appears next to the class root.
		assertNull(bo.loadPropContents(outside));
		assertEquals("写模板文件../m4-outside.properties时发生错误:文件不在类路径目录内", bo.modifyTemplateContent(outside));
		assertFalse(new File(Environment.getClassRootPath() + "../m4-outside.properties").exists());
	}
}
