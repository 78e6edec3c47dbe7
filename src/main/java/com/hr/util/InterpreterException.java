/*
 * Checked exception for a formula that fails to parse or compute; its message is the reason shown
 * to the user.
 */
package com.hr.util;

/**
 * 公式解析或计算失败。消息是给用户看的原因，例如“未知的变量：X1”或“公式 E1/E2 计算出错：除数为零”。
 */
public class InterpreterException extends Exception {

	private static final long serialVersionUID = 1L;

	public InterpreterException(String message) {
		super(message);
	}
}
