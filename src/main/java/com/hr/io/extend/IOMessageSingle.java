/*
 * Immutable value for one import message; the two-argument constructor leaves row and column null,
 * so the message applies to the whole file.
 */
package com.hr.io.extend;

/**
 * 导入过程中的一条消息：级别为负数是错误（有错误时不导入），正数是警告；行号从 1 起（-1 或 null
 * 表示不针对某一行），列号为文件中的列（从 0 起）。
 */
public class IOMessageSingle {

	private String msg;

	private Integer level;

	private Integer row;

	private Integer col;

	public IOMessageSingle(String msg, Integer level) {
		this(msg, level, null, null);
	}

	public IOMessageSingle(String msg, Integer level, Integer row, Integer col) {
		this.msg = msg;
		this.level = level;
		this.row = row;
		this.col = col;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getLevel() {
		return level;
	}

	public Integer getRow() {
		return row;
	}

	public Integer getCol() {
		return col;
	}
}
