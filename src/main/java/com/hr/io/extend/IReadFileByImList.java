/*
 * A template for file readers: readFile opens the file, reads its content and then closes it. A
 * failure to open becomes a level -1 message and a null result, so callers must check for null
 * before using the columns.
 */
package com.hr.io.extend;

import com.hr.io.domain.Inmatch;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * 按导入模板的列（imList）读导入文件。子类打开、读取、关闭文件；readContent 返回按列排列的数据
 * （imList 中每列一个值列表，每行一个值），有错误时返回 null，错误记在 ioMessages 中。
 */
public abstract class IReadFileByImList {

	protected File inputFile;

	protected List<Inmatch> imList;

	/** 1 表示文件第一行是标题，0 表示没有标题行 */
	protected int hasTitle;

	protected IOMessages ioMessages;

	protected InputStream inputStream;

	private String msgFileUnreadable = "无法读取导入文件，请检查文件格式！";

	public IReadFileByImList(File inputFile, List<Inmatch> imList, int hasTitle, IOMessages ioMessages) {
		this.inputFile = inputFile;
		this.imList = imList;
		this.hasTitle = hasTitle;
		this.ioMessages = ioMessages;
	}

	/**
	 * 读文件：返回 readContent 的结果（列的顺序为读完后的 imList，文件中没有的非必填列已从中去掉）；
	 * 文件无法打开或内容有错误时返回 null。
	 */
	public List<List> readFile() {
		try {
			openFile();
		} catch (Exception e) {
			ioMessages.addMessage(new IOMessageSingle(msgFileUnreadable, Integer.valueOf(-1)));
			// openFile may fail after setting inputStream, so any stream it left is closed here;
			// close failures are ignored.
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception ignore) {
			}
			return null;
		}
		try {
			return readContent();
		} finally {
			// closeFile runs even when readContent throws, and its own failures are swallowed so
			// they cannot replace the read result or the original exception.
			try {
				closeFile();
			} catch (Exception ignore) {
			}
		}
	}

	protected abstract List<List> readContent();

	protected abstract void openFile() throws Exception;

	protected abstract void closeFile() throws Exception;
}
