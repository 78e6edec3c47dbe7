/*
 * Reads and writes the extra-field settings through one DAO, building each query as a Hibernate
 * DetachedCriteria. Listings sort by table and then by sequence, the active-field queries return
 * only distinct non-null sequence numbers, and the clash checks can leave out the record being
 * edited.
 */
package com.hr.profile.bo;

import com.hr.profile.dao.IEmpAddConfDAO;
import com.hr.profile.domain.Empaddconf;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;

/**
 * 员工附加字段设置。每条设置对应一个附加字段：表名 eadcTableName、序号 eadcSeq（如 3 对应 empAdditional3）、
 * 显示名 eadcFieldName、类型 eadcFieldType、取值 eadcFieldValue。已有设置的序号即"启用"的字段。
 */
public class EmpAddConfBoImpl implements IEmpAddConfBo {
	/**
	 * Injected by setter; every query and write goes through it, so it must be set before any
	 * call.
	 */
	private IEmpAddConfDAO empAddConfDAO;

	@SuppressWarnings("unchecked")
	public List<Empaddconf> listAll() {
		DetachedCriteria dc = DetachedCriteria.forClass(Empaddconf.class);
		// Table name first, then sequence: rows (B,1), (A,2), (A,1) come back as (A,1), (A,2),
		// (B,1).
		dc.addOrder(Order.asc(Empaddconf.PROP_EADC_TABLE_NAME));
		dc.addOrder(Order.asc(Empaddconf.PROP_EADC_SEQ));
		return empAddConfDAO.findByCriteria(dc);
	}

	/**
	 * 某表的附加字段设置，按序号排列。
	 */
	@SuppressWarnings("unchecked")
	public List<Empaddconf> listByTable(String tableName) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empaddconf.class);
		dc.add(Restrictions.eq(Empaddconf.PROP_EADC_TABLE_NAME, tableName));
		dc.addOrder(Order.asc(Empaddconf.PROP_EADC_SEQ));
		return empAddConfDAO.findByCriteria(dc);
	}

	public void insertEmpaddconf(Empaddconf conf) {
		empAddConfDAO.saveObject(conf);
	}

	public Empaddconf loadEmpaddconf(String id) {
		return empAddConfDAO.loadObject(Empaddconf.class, id, null);
	}

	public void deleteEmpaddconf(String idcode) {
		empAddConfDAO.deleteObject(Empaddconf.class, idcode);
	}

	public void updateEmpaddconf(Empaddconf conf) {
		empAddConfDAO.saveOrupdate(conf);
	}

	/**
	 * 所有表已启用的附加字段序号。
	 */
	@SuppressWarnings("unchecked")
	public List<Integer> listAllActiveFields() {
		DetachedCriteria dc = DetachedCriteria.forClass(Empaddconf.class);
		// Rows without a sequence are skipped and duplicates collapse, so table X with 1 and 3
		// plus table Y with 3 gives [1, 3].
		dc.add(Restrictions.isNotNull(Empaddconf.PROP_EADC_SEQ));
		dc.setProjection(Projections.distinct(Projections.property(Empaddconf.PROP_EADC_SEQ)));
		dc.addOrder(Order.asc(Empaddconf.PROP_EADC_SEQ));
		return empAddConfDAO.findByCriteria(dc);
	}

	/**
	 * 表 tabName 已启用的附加字段序号；flag 不为 null 时不含序号为 flag 的字段（修改该字段时它的序号仍可用）。
	 */
	@SuppressWarnings("unchecked")
	public List<Integer> listAllActiveFieldsByTable(String tabName, Integer flag) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empaddconf.class);
		dc.add(Restrictions.eq(Empaddconf.PROP_EADC_TABLE_NAME, tabName));
		dc.add(Restrictions.isNotNull(Empaddconf.PROP_EADC_SEQ));
		if (flag != null) {
			// E.g. a table using sequences 1, 2 and 5 with flag 2 gives [1, 5].
			dc.add(Restrictions.ne(Empaddconf.PROP_EADC_SEQ, flag));
		}
		dc.setProjection(Projections.distinct(Projections.property(Empaddconf.PROP_EADC_SEQ)));
		dc.addOrder(Order.asc(Empaddconf.PROP_EADC_SEQ));
		return empAddConfDAO.findByCriteria(dc);
	}

	/**
	 * 显示名为 name 的设置。
	 */
	public List findByName(String name) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empaddconf.class);
		// Matches the display name across all tables, unlike findByConf, which also fixes the
		// table.
		dc.add(Restrictions.eq("eadcFieldName", name));
		return empAddConfDAO.findByCriteria(dc);
	}

	/**
	 * 与 conf 同表且同序号或同显示名的其他设置（conf 有 id 时不含它本身），用于保存前查重。
	 */
	public List findByConf(Empaddconf conf) {
		DetachedCriteria dc = DetachedCriteria.forClass(Empaddconf.class);
		dc.add(Restrictions.eq(Empaddconf.PROP_EADC_TABLE_NAME, conf.getEadcTableName()));
		// With both sequence and name given, a clash on either counts: conf (T, 3, Age) matches a
		// row (T, 3, Height) and a row (T, 5, Age).
		if (conf.getEadcSeq() != null && StringUtils.isNotEmpty(conf.getEadcFieldName())) {
			dc.add(Restrictions.or(Restrictions.eq(Empaddconf.PROP_EADC_SEQ, conf.getEadcSeq()),
					Restrictions.eq("eadcFieldName", conf.getEadcFieldName())));
		} else if (conf.getEadcSeq() != null) {
			dc.add(Restrictions.eq(Empaddconf.PROP_EADC_SEQ, conf.getEadcSeq()));
		} else {
			// Reached whenever the sequence is null, so the name alone is compared, even when it
			// is empty or null.
			dc.add(Restrictions.eq("eadcFieldName", conf.getEadcFieldName()));
		}
		// A new setting has no id yet, so nothing is excluded; an edited one leaves itself out.
		if (StringUtils.isNotEmpty(conf.getId())) {
			dc.add(Restrictions.ne("id", conf.getId()));
		}
		return empAddConfDAO.findByCriteria(dc);
	}

	public List findByTableName(String tabName) {
		// Same result as listByTable.
		return listByTable(tabName);
	}

	/*******************getter and setter*****************/
	public IEmpAddConfDAO getEmpAddConfDAO() {
		return empAddConfDAO;
	}

	public void setEmpAddConfDAO(IEmpAddConfDAO empAddConfDAO) {
		this.empAddConfDAO = empAddConfDAO;
	}
}
