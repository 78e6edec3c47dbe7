/*
 * Implements the employee scheme setting operations on top of an injected IPerfEmpschemaDAO. Each
 * query starts from searchEmpschema_DC, which left-joins the employee, the employee's department,
 * the scheme and the scheme type under fixed aliases. It then adds ID filters through BaseCrit or,
 * for searchEmpschema, the search bean's filters and optional paging. Writes go straight to the
 * DAO, and delEmpschema and saveOrUpd turn a RuntimeException into a false return.
 */
package com.hr.performance.bo;

import com.hr.configuration.domain.Department;
import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.dao.IPerfEmpschemaDAO;
import com.hr.performance.domain.PerfEmpschema;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschematype;
import com.hr.profile.domain.Employee;
import com.hr.util.BaseCrit;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;

public class PerfEmpschemaBOImpl implements IPerfEmpschemaBO{

	/**
	 * Set through setPerfEmpschemDAO; every method dereferences it, so it must be set before any
	 * call.
	 */
	private IPerfEmpschemaDAO perfEmpschemDAO;
	
	public IPerfEmpschemaDAO getPerfEmpschemDAO() {
		return perfEmpschemDAO;
	}
	public void setPerfEmpschemDAO(IPerfEmpschemaDAO perfEmpschemDAO) {
		this.perfEmpschemDAO = perfEmpschemDAO;
	}
	/**
	 * 查询 员工绩效方案配置 列表
	 */
	public List<PerfEmpschema> searchEmpschema(PerfplanSearchBean pesBean, Pager page) {
		// The aliases must exist first, because addCriteria filters on the pesEmp, pesPs and
		// psPstId paths.
		DetachedCriteria dc = searchEmpschema_DC();
		this.addCriteria(pesBean, dc);
		if (null == page) return perfEmpschemDAO.findByCriteria(dc); //不分页时查询所有符合条件的记录
		// splitPage gets the criteria before the paged fetch, and the page size and current page
		// are read only after it.
		page.splitPage(dc);
		return perfEmpschemDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}
	/**
	 * 根据 员工Ids 查询 员工绩效方案配置 列表
	 */
	public List<PerfEmpschema> searchByEmpId(String[] empIds) {
		DetachedCriteria dc = searchEmpschema_DC();
		BaseCrit.addDC(dc, PerfEmpschema.PROP_PES_EMP + "." + Employee.PROP_ID, "in", empIds);
		return perfEmpschemDAO.findByCriteria(dc);
	}
	/**
	 * 根据 员工绩效方案配置Ids 查询 员工绩效方案配置 列表
	 */
	public List<PerfEmpschema> searchByPesIds(String[] pesIds) {
		DetachedCriteria dc = searchEmpschema_DC();
		BaseCrit.addDC(dc, PerfEmpschema.PROP_PES_ID, "in", pesIds);
		return perfEmpschemDAO.findByCriteria(dc);
	}
	
	/**
	 * 新建 员工绩效方案 查询对象：添加别名。
	 */
	private DetachedCriteria searchEmpschema_DC() {
		DetachedCriteria dc = DetachedCriteria.forClass(PerfEmpschema.class);
		// 员工
		dc.createAlias(PerfEmpschema.PROP_PES_EMP, "pesEmp", CriteriaSpecification.LEFT_JOIN);
		// 部门
		dc.createAlias("pesEmp." + Employee.PROP_EMP_DEPT_NO, "empDeptNo", CriteriaSpecification.LEFT_JOIN);
		// 绩效方案
		dc.createAlias(PerfEmpschema.PROP_PES_PS, "pesPs", CriteriaSpecification.LEFT_JOIN);
		// 绩效方案类型
		dc.createAlias("pesPs." + Perfschema.PROP_PS_PST_ID, "psPstId", CriteriaSpecification.LEFT_JOIN);
		return dc;
	}
	/*
	 * 加入查询条件
	 */
	private void addCriteria(PerfplanSearchBean pesBean, DetachedCriteria dc) {
		// 员工
		BaseCrit.addEmpDC(dc, PerfEmpschema.PROP_PES_EMP, pesBean.getEmp());
		// 部门
		BaseCrit.addDeptDC(dc, "pesEmp." + Employee.PROP_EMP_DEPT_NO, "pesEmp." + Employee.PROP_EMP_PB_NO, 1, new Department(pesBean.getDeptNo()));
		// 绩效方案
		BaseCrit.addDC(dc, "pesPs." + Perfschema.PROP_PS_ID, "eq", new String[] {pesBean.getPsId()});
		// 绩效方案类型
		BaseCrit.addDC(dc, "psPstId." + Perfschematype.PROP_PST_ID, "eq", new String[] {pesBean.getPstId()});
	}
	
	public void addOrUpdPseList(List<PerfEmpschema> pseList) {
		perfEmpschemDAO.saveOrupdate(pseList);
	}
	
	public boolean delEmpschema(final String pesId) {
		try {
			String hql = "delete from PerfEmpschema where pesId in ('" + pesId + "')";
			perfEmpschemDAO.exeHql(hql);
		} catch (RuntimeException e) {
			return false;
		}
		return true;
	}
	
	public PerfEmpschema searchByPesId(String pesId) {
		DetachedCriteria dc = searchEmpschema_DC();
		BaseCrit.addDC(dc, PerfEmpschema.PROP_PES_ID, "eq", new String[] {pesId});
		List<PerfEmpschema> pesList = perfEmpschemDAO.findByCriteria(dc);
		// A null or empty result gives null; if several rows match, the first one is returned.
		if (null == pesList || 0 == pesList.size()) return null;
		return pesList.get(0);
	}
	
	public boolean saveOrUpd(PerfEmpschema pes) {
		try {
			perfEmpschemDAO.saveOrupdate(pes);
		} catch (RuntimeException e) {
			return false;
		}
		return true;
	}
	
	/**
	 * 查询绩效方案员工选择值为 2 的 员工绩效方案配置
	 */
	public List<PerfEmpschema> loadSalesBonusPes() {
		DetachedCriteria dc = searchEmpschema_DC();
		
		// Adds one more left join, on the association named by Employee.PROP_EMP_PB_NO, to the
		// shared aliases.
		dc.createAlias("pesEmp." + Employee.PROP_EMP_PB_NO, "empPbNo", CriteriaSpecification.LEFT_JOIN);
		// Passed as a one-element Integer array because BaseCrit.addDC takes its values as an
		// array.
		BaseCrit.addDC(dc, "pesPs." + Perfschema.PROP_PS_EMPCHOOSE, "eq", new Integer[] {2});
		return perfEmpschemDAO.findByCriteria(dc);
	}
	
}
