/*
 * Serves the log pages: runs caller-supplied HQL through baseDAO to list or purge log records, and
 * overwrites configuration files on disk with Commons IO.
 */
package com.hr.security.bo;

import com.hr.hibernate.IHibernateUtil;
import com.hr.util.Pager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * 日志记录的查询与清除（HQL 由调用者给出），以及配置 XML 文件的更新。
 */
public class LogBoImpl implements LogBo {

	private static final Logger logger = Logger.getLogger(LogBoImpl.class);

	private IHibernateUtil baseDAO;

	/**
	 * 执行查询 hql；pager 不为空且分页时只返回第 currentPage 页的 pageSize 条（总行数无法经 HQL 写回 pager）。
	 */
	public ArrayList getLogRecorders(String hql, Pager pager) {
		// The whole result is loaded, and then one page is cut from it in memory.
		List<?> all = baseDAO.exeHqlList(hql);
		if (pager == null || !pager.isSplit() || pager.getPageSize() < 1) {
			return new ArrayList<Object>(all);
		}
		// Example: with 25 rows and page size 10, page 3 gives rows 20 to 24 and page 4 gives an
		// empty list; a page below 1 is read as page 1.
		int page = pager.getCurrentPage() < 1 ? 1 : pager.getCurrentPage();
		int from = Math.min((page - 1) * pager.getPageSize(), all.size());
		int to = Math.min(from + pager.getPageSize(), all.size());
		return new ArrayList<Object>(all.subList(from, to));
	}

	/**
	 * 执行删除语句 hql，返回 true；语句出错时抛出异常（baseDAO 的事务已标记回滚，不能在此处吞掉）。
	 */
	public boolean clearLogRecorders(String hql) {
		baseDAO.exeHql(hql);
		return true;
	}

	/**
	 * 以 UTF-8 把 contents 写入文件 path（覆盖原内容）；写入出错时返回 false。
	 */
	public boolean updateXML(String path, String contents) {
		try {
			// Commons IO creates any missing parent directories before writing.
			FileUtils.writeStringToFile(new File(path), contents, "UTF-8");
			return true;
		} catch (IOException e) {
			logger.error("update xml file failed: " + path, e);
			return false;
		}
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}
}
