/*
 * Holds the paging state of one list request. The page submits currentPage, pageSize and split;
 * splitPage then counts the matching rows through the Spring bean "baseDAO" and derives totalRows
 * and totalPages, clamping currentPage so the caller reads a valid page afterwards. totalRows and
 * totalPages stay 0 until splitPage runs.
 */
package com.hr.util;

import com.hr.hibernate.IHibernateUtil;
import com.hr.spring.SpringBeanFactory;

import java.io.Serializable;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 列表页的分页信息。页面提交 currentPage、pageSize、order（如 "empName-up"）和 operate（页面上的操作标记，
 * 如 "update"、"delete"）；splitPage 按查询条件统计总行数并把 currentPage 限制在 1 到总页数之间。
 */
public class Pager implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 默认每页行数 */
	public static final int DEFAULT_PAGE_SIZE = 20;

	private int currentPage = 1;

	private int pageSize = DEFAULT_PAGE_SIZE;

	private int totalRows;

	private int totalPages;

	private String operate;

	private String order;

	/** false 时不分页，一页显示全部记录 */
	private boolean split = true;

	/**
	 * 用 baseDAO 统计 dc 的总行数，再计算总页数并修正当前页。dc 的排序不影响计数，计数后仍可用于查询。
	 */
	public void splitPage(DetachedCriteria dc) {
		IHibernateUtil dao = (IHibernateUtil) SpringBeanFactory.getBean("baseDAO");
		splitPage(dao.findRowCountByCriteria(dc));
	}

	/**
	 * 按总行数计算总页数：不分页时每页大小取总行数；当前页小于1取1，大于总页数取最后一页（没有记录时为第1页）。
	 */
	private void splitPage(int rows) {
		this.totalRows = rows;
		if (!split) {
			// With split off, the page size becomes the row count (at least 1), so every row fits
			// on one page and 0 rows still gives a non-zero divisor.
			pageSize = Math.max(rows, 1);
		}
		// A zero or negative submitted size falls back to 20, which keeps the division below from
		// dividing by zero.
		if (pageSize < 1) {
			pageSize = DEFAULT_PAGE_SIZE;
		}
		// Ceiling division: 45 rows at 20 per page gives (45+19)/20 = 3 pages, and 0 rows gives 0
		// pages.
		totalPages = (rows + pageSize - 1) / pageSize;
		if (currentPage > totalPages) {
			currentPage = totalPages;
		}
		// This check runs after the upper clamp, so with 0 pages currentPage ends at 1, not 0.
		if (currentPage < 1) {
			currentPage = 1;
		}
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public boolean isSplit() {
		return split;
	}

	public void setSplit(boolean split) {
		this.split = split;
	}
}
