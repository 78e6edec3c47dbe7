/*
 * Base for profile actions: a shared batch-transfer success message and error reporting for a
 * whole list.
 */
package com.hr.profile.action;

import com.hr.base.BaseAction;

import java.util.List;

/**
 * 员工档案模块中 Action 的基类：模块共用的提示信息。
 */
public class ProfileAction extends BaseAction {

	private static final long serialVersionUID = 1L;

	/** 批量异动成功的提示 */
	protected String msgTransferBatchSuccess = "员工异动成功。";

	/**
	 * 把每条错误信息显示在页面上。
	 */
	public void addErrorInfo(List<String> errors) {
		// An empty list adds nothing; a null list throws NullPointerException.
		for (String error : errors) {
			addErrorInfo(error);
		}
	}
}
