/*
 * Business logic for Perfschema records and the Perfschemacrits rows linked to them, with all
 * persistence going through the injected perfschemaDAO. Deletes and the usage check build HQL
 * strings, and ids are quoted through escapeHql. Searches build Hibernate DetachedCriteria.
 * addPerfschema and updatePerfschema save the schema first, point each criterion at it, and then
 * pass the list to the perfschemacritsBO bean fetched from Spring. On any exception they mark the
 * current Spring transaction rollback-only and return false, so they need a Spring-managed
 * transaction in progress.
 */
package com.hr.performance.bo;

import com.hr.base.BaseAction;
import com.hr.base.bo.BaseBoImpl;
import com.hr.performance.dao.IPerfschemaDAO;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.spring.SpringBeanFactory;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

public class PerfschemaBOImpl extends BaseBoImpl implements IPerfschemaBO {

	/**
	 * Set through setPerfschemaDAO; every method except the empty ones dereferences it.
	 */
	private IPerfschemaDAO perfschemaDAO;
	
	public void delete(Perfschema perfSchema) {

	}

	public void delete(String id) {
		// The criteria rows that point at the schema through pscPsId are removed first, then the
		// schema row in the next statement.
		perfschemaDAO.exeHql("delete from Perfschemacrits psc where psc.pscPsId.psId = '"+escapeHql(id)+"'");
		perfschemaDAO.exeHql("delete from Perfschema ps where ps.psId = '"+escapeHql(id)+"'");
	}

	public List<Perfschema> loadAll() {
		return null;
	}

	public Perfschema loadPerfschemaById(String id) {
		return perfschemaDAO.loadObject(Perfschema.class, id, null);
	}

	public void save(Perfschema perfSchema) {
		perfschemaDAO.saveOrupdate(perfSchema);
		
		
	}

	public void update(Perfschema perfSchema) {

	}

	public IPerfschemaDAO getPerfschemaDAO() {
		return perfschemaDAO;
	}

	public void setPerfschemaDAO(IPerfschemaDAO perfschemaDAO) {
		this.perfschemaDAO = perfschemaDAO;
	}
	
	public List<Perfschema> searchPerfschema(DetachedCriteria dc,Pager page) {
		// Passes last change time with the "-down" suffix as the order spec, together with the
		// pager.
		BaseAction.addOrders(dc,page, Perfschema.PROP_PS_LAST_CHANGE_TIME + "-down");
		// splitPage runs on the same criteria before the page size and current page are read for
		// the query below.
		page.splitPage(dc);
		
		return perfschemaDAO.findByCriteria(dc,page.getPageSize(), page.getCurrentPage());
	}
	
	/**
	 * With no arguments only the status filter applies; searchCanUserdPerfschema(1, 2) also keeps
	 * only schemas whose PROP_PS_EMPCHOOSE value is 1 or 2.
	 */
	public List<Perfschema> searchCanUserdPerfschema(Integer... psEmpChoose) {
		
		DetachedCriteria dc = DetachedCriteria.forClass(Perfschema.class);
		
		dc.add(Restrictions.eq(Perfschema.PROP_PS_STATUS, Integer.valueOf(1)));//查询可用方案
		
		// An empty vararg array skips the IN restriction entirely, so every usable schema is
		// returned.
		if (psEmpChoose.length > 0)
			dc.add(Restrictions.in(Perfschema.PROP_PS_EMPCHOOSE, psEmpChoose));
			

		// Primary order is by name; schemas with equal names fall back to last change time, oldest
		// first.
		dc.addOrder(Order.asc(Perfschema.PROP_PS_NAME));
		dc.addOrder(Order.asc(Perfschema.PROP_PS_LAST_CHANGE_TIME));
		return perfschemaDAO.findByCriteria(dc);
	}
	
	/**
	 * Returns false instead of throwing if saving the schema or its criteria fails; then neither
	 * is saved.
	 */
	public boolean addPerfschema(Perfschema perfschema,List<Perfschemacrits> schemacritsList ){
		// Stays true unless the catch block runs.
		boolean flag=true;
		try {
			// The schema is saved before the loop so every criterion is linked to the saved
			// instance.
			save(perfschema);
			for(Perfschemacrits crit:schemacritsList){
				crit.setPscPsId(perfschema);
			}
			// The bean is looked up by name on each call, so the Spring bean id must stay
			// "perfschemacritsBO".
			IPerfschemacritsBO perfschemacritsBO=(IPerfschemacritsBO) SpringBeanFactory.getBean("perfschemacritsBO");
			perfschemacritsBO.addPerfschemacrits(schemacritsList);
		} catch (Exception e) {
			// 回滚，方案不会只保存一半
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			// The exception is swallowed, and callers learn of the failure only from the false
			// result. The rollback-only mark discards the schema save as well when the transaction
			// ends.
			flag=false;
		}
		
	
		return flag;
		
	}

	public Perfschema searchPerfschemaByPsName(String psName) {
		// Matches the name exactly. If several schemas share it, the first row the query returns
		// is used, and null is returned when none match.
		DetachedCriteria dc = DetachedCriteria.forClass(Perfschema.class);
		
		dc.add(Restrictions.eq(Perfschema.PROP_PS_NAME, psName));
		
		List<Perfschema> result = perfschemaDAO.findByCriteria(dc);
		if( result.isEmpty() ) {
			return null;
		} else {
			return result.get(0);
		}
	}
	/**
	 * 判断一个方案是否已经在考核计划中使用过<br/>
	 */
	public boolean isPerfschemaUsed(String psId) {
		// The schema counts as used when at least one Perfplan references it through ppPsId; the
		// plan ids are fetched only to test for emptiness.
		String hql = "select pp.ppId from Perfplan pp where pp.ppPsId.psId = '" + escapeHql(psId) + "'";
		List result = perfschemaDAO.exeHqlList(hql);
		if( result.isEmpty() ) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Replaces all criteria: the old ones are deleted before the schema and the new list are
	 * saved, so an empty list leaves the schema with none. A failure rolls all of it back.
	 */
	public boolean updatePerfschema(Perfschema perfschema,List<Perfschemacrits> schemacritsList){
		boolean flag=true;
		try {
			// The delete runs inside the try, so a later failure rolls it back and the old
			// criteria survive.
			perfschemaDAO.exeHql("delete from Perfschemacrits psc where psc.pscPsId.psId = '"+escapeHql(perfschema.getPsId())+"'");
			save(perfschema);
			for(Perfschemacrits crit:schemacritsList){
				crit.setPscPsId(perfschema);
			}
			// This uses the same bean lookup and save path as addPerfschema, so the replacement
			// criteria are stored exactly as new ones are.
			IPerfschemacritsBO perfschemacritsBO=(IPerfschemacritsBO) SpringBeanFactory.getBean("perfschemacritsBO");
			perfschemacritsBO.addPerfschemacrits(schemacritsList);
		} catch (Exception e) {
			// 回滚，旧的评价要项不被删除
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			flag=false;
		}
		
	
		return flag;
		
	}
	
	public List<String> searchCanUserdName() {
		// Status 1 is the same "usable" value used by searchCanUserdPerfschema; the result holds
		// names only.
		String hql = "select psName from Perfschema where psStatus = 1";
		List<String> list = perfschemaDAO.exeHqlList(hql);
		return list ;	
	}

	// 转义HQL字符串字面量中的单引号
	private static String escapeHql(String value) {
		// Doubling each single quote keeps the value inside its quoted HQL literal, for example id
		// a'b becomes 'a''b'. A null value is returned as null and concatenates as the text null.
		return value == null ? null : value.replace("'", "''");
	}

}
