/*
 * Lets the user browse any mapped table and run raw SQL. searchAll resolves a table or entity name
 * to a Hibernate entity through the SessionFactory metadata and queries it through baseDAO,
 * optionally paged by Pager. sqlbin bypasses Hibernate: it runs the statement over a JDBC
 * connection from the DataSource and renders the outcome as text. All three dependencies are
 * injected by setters and must be set before use.
 */
package com.hr.security.bo;

import com.hr.hibernate.IHibernateUtil;
import com.hr.util.Pager;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.StatementCallback;

/**
 * 数据表的浏览，以及执行管理员输入的 SQL。
 */
public class BackupRBoImpl implements BackupRBo {

	private IHibernateUtil baseDAO;

	private SessionFactory sessionFactory;

	private DataSource dataSource;

	/**
	 * 表 tabnam 的记录（映射到该表的实体对象）。tabnam 为表名或实体名，不分大小写；没有这样的实体时为空列表。
	 * pager 不为空时按它分页并写回总行数。
	 */
	public List searchAll(String tabnam, Pager pager) {
		String entityName = findEntityName(tabnam);
		if (entityName == null) {
			return new ArrayList<Object>();
		}
		DetachedCriteria dc = DetachedCriteria.forEntityName(entityName);
		if (pager == null) {
			return baseDAO.findByCriteria(dc);
		}
		// splitPage must run before the paged fetch, because it is what records the total row
		// count on pager; the fetch then takes the page size and current page from it.
		pager.splitPage(dc);
		return baseDAO.findByCriteria(dc, pager.getPageSize(), pager.getCurrentPage());
	}

	/**
	 * 执行一条 SQL（原样执行，不做限制）。查询返回结果：第一行为列名，其后每行一条记录，列之间以 tab 分隔，
	 * 行之间以换行分隔；其他语句返回 "影响 N 行"；执行出错时返回 "错误：" 加数据库的出错信息。
	 */
	public String sqlbin(final String sql) {
		try {
			// JdbcTemplate opens and closes the statement and translates SQLException into
			// DataAccessException, which the catch below turns into the error text.
			return new JdbcTemplate(dataSource).execute(new StatementCallback<String>() {
				public String doInStatement(Statement stmt) throws SQLException {
					// execute returns false for updates and DDL, whose affected count is then
					// reported.
					if (!stmt.execute(sql)) {
						return "影响 " + stmt.getUpdateCount() + " 行";
					}
					// Only the first result set is read, and a null column value is appended as
					// the text "null". Example: two columns and one row give "ID\tNAME\n1\tA".
					ResultSet rs = stmt.getResultSet();
					ResultSetMetaData meta = rs.getMetaData();
					StringBuilder result = new StringBuilder();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						result.append(i > 1 ? "\t" : "").append(meta.getColumnLabel(i));
					}
					while (rs.next()) {
						result.append("\n");
						for (int i = 1; i <= meta.getColumnCount(); i++) {
							result.append(i > 1 ? "\t" : "").append(rs.getString(i));
						}
					}
					return result.toString();
				}
			});
		} catch (DataAccessException e) {
			// getMostSpecificCause reports the innermost cause, normally the driver's own message.
			return "错误：" + e.getMostSpecificCause().getMessage();
		}
	}

	/**
	 * 表名或实体（类的简单名）为 name 的实体名，不分大小写；没有时为 null。
	 */
	@SuppressWarnings("unchecked")
	private String findEntityName(String name) {
		if (name == null) {
			return null;
		}
		String target = name.trim();
		for (Object value : sessionFactory.getAllClassMetadata().values()) {
			ClassMetadata meta = (ClassMetadata) value;
			String entityName = meta.getEntityName();
			// Example: "com.hr.profile.domain.Employee" yields "Employee".
			String simpleName = entityName.substring(entityName.lastIndexOf('.') + 1);
			// Backticks are stripped because Hibernate keeps them on quoted table names. Other
			// persisters have no table name here and can match only by simple name.
			String table = meta instanceof AbstractEntityPersister
					? ((AbstractEntityPersister) meta).getTableName().replace("`", "") : null;
			// The first match in metadata iteration order wins, so two entities sharing a simple
			// name resolve to whichever comes first.
			if (simpleName.equalsIgnoreCase(target) || target.equalsIgnoreCase(table)) {
				return entityName;
			}
		}
		return null;
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}

	public SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
}
