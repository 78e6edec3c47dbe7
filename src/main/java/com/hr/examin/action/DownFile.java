/*
 * Serves an exam material file as a download. It resolves the requested name under the
 * sys.examin.material.path location and refuses any file whose canonical path is outside that base
 * directory. Otherwise it opens a stream and builds the Content-Disposition value for the
 * "download" result.
 */
package com.hr.examin.action;

import com.hr.base.BaseAction;
import com.hr.base.FileOperate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DownFile extends BaseAction {
	private static final long serialVersionUID = 1L;

	private FileInputStream docStream = null;
	private String contentDisposition = null;
	
	private String fileName;
	/**
	 * 下载附件action
	 */
	public String downExaminFile() {
		String forward = SUCCESS;
		try {
			// forward keeps SUCCESS only if downLoadFile throws, since it catches its own
			// exceptions and returns ERROR.
			forward = downLoadFile(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return forward;
	}

	public String downLoadFile(String fileName) throws Exception {
		try {
			File input = FileOperate.getFile("sys.examin.material.path", fileName);
			if (input == null) {
				return ERROR;
			}
			File baseDir = FileOperate.getFile("sys.examin.material.path", "");
			// Names such as "../x" that resolve outside the base directory are refused.
			if (baseDir == null || !isInsideBase(baseDir, input)) {
				return ERROR;
			}
			docStream = new FileInputStream(input);
			fileName = "attachment;filename=\"" + fileName + "\"";
			// The GBK bytes are re-read as ISO-8859-1 so each byte passes into the header as one
			// character.
			contentDisposition = new String(fileName.getBytes("GBK"),
					"ISO8859_1");
			return "download";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	private static boolean isInsideBase(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The trailing separator stops base "/data/m" from accepting a sibling such as
		// "/data/mx/f".
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}
	
	public FileInputStream getDocStream() {
		return docStream;
	}

	public void setDocStream(FileInputStream docStream) {
		this.docStream = docStream;
	}

	public String getContentDisposition() {
		return contentDisposition;
	}

	public void setContentDisposition(String contentDisposition) {
		this.contentDisposition = contentDisposition;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
