package com.hr.configuration.domain;

/**
 * A settings file under the class root that the administrator edits in the browser; not mapped.
 * fileIndex chooses the file (1 comombeans.properties, 2 leaverequest_zh_CN.properties).
 */
public class PropFile {

	/**
	 * A plain int, so an unset index reads 0, which chooses no file.
	 */
	private int fileIndex;
	private String fileName;
	private String fileContent;

	public int getFileIndex() {
		return fileIndex;
	}

	public void setFileIndex(int fileIndex) {
		this.fileIndex = fileIndex;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

}
