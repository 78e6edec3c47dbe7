/*
 * Collects one import's messages in the order added; the reader, the checker and the action share
 * one instance, and the action displays them after the import.
 */
package com.hr.io.extend;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次导入的全部消息。
 */
public class IOMessages {

	private List<IOMessageSingle> msgList = new ArrayList<IOMessageSingle>();

	public void addMessage(IOMessageSingle message) {
		msgList.add(message);
	}

	/**
	 * 是否有错误（级别为负数的消息）。
	 */
	public boolean hasErrorMsg() {
		for (IOMessageSingle message : msgList) {
			if (message.getLevel() != null && message.getLevel().intValue() < 0) {
				return true;
			}
		}
		return false;
	}

	public List<IOMessageSingle> getMsgList() {
		return msgList;
	}

	/**
	 * 消息的显示文字：针对某一行时为 "第n行：消息"，否则为消息本身。
	 */
	public String getSingleMessage(IOMessageSingle message) {
		// A null row, or a row of 0 or less, prints as the bare message; e.g. row 3 with "x"
		// prints "第3行：x".
		if (message.getRow() != null && message.getRow().intValue() > 0) {
			return "第" + message.getRow() + "行：" + message.getMsg();
		}
		return message.getMsg();
	}
}
