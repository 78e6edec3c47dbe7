package com.hr.base;

/**
 * 需要把查询结果或附件下载给用户的 Action 的基类。
 */
public class BaseDownloadAction extends BaseAction {

	private static final long serialVersionUID = 1L;
}
