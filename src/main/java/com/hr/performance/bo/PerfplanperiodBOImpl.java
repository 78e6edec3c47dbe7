/*
 * Manages performance periods (Perfplanperiod) on top of BaseBoImpl, reading and writing them
 * through the injected IPerfplanperiodDAO. Most lookups build a Hibernate DetachedCriteria on
 * year-month, name, status, class or start and end dates, then pass it to findByCriteria. Counts,
 * name lists and status updates use HQL strings instead, and string values in them pass through
 * escapeHql. Single-result lookups take the first row of the list and return null when nothing
 * matches.
 */
package com.hr.performance.bo;

import com.hr.base.ComonBeans;
import com.hr.base.bo.BaseBoImpl;
import com.hr.performance.dao.IPerfplanperiodDAO;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.report.action.performance.PerfCritsReportBean;
import com.hr.util.BaseCrit;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class PerfplanperiodBOImpl extends BaseBoImpl implements
		IPerfplanperiodBO {
	/**
	 * Injected DAO used by the query and write methods below; it must be set before they are
	 * called.
	 */
	private IPerfplanperiodDAO perfplanperiodDAO;

	public IPerfplanperiodDAO getPerfplanperiodDAO() {
		return perfplanperiodDAO;
	}

	public void setPerfplanperiodDAO(IPerfplanperiodDAO perfplanperiodDAO) {
		this.perfplanperiodDAO = perfplanperiodDAO;
	}

	public Perfplanperiod loadPerfplanperiod(String id) {
		// The trailing false is passed on to the DAO's four-argument loadObject, while load
		// further down uses the three-argument form.
		return perfplanperiodDAO.loadObject(Perfplanperiod.class, id, null,
				false);
	}

	/*
	 * 根据类型查询所有 （non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#searchAllPpp(java.lang.Integer[])
	 */
	public List<Perfplanperiod> searchAllPpp(Integer... pppType) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanperiod.class);
		// Periods are sorted newest year-month first, then by name ascending within the same
		// year-month.
		dc.addOrder(Order.desc(Perfplanperiod.PROP_PPP_YEARMONTH));
		dc.addOrder(Order.asc(Perfplanperiod.PROP_PPP_NAME));
		// Calling this with no type arguments applies no type filter, so every period is returned.
		if (pppType.length > 0) {
			dc.add(Restrictions.in(Perfplanperiod.PROP_PPP_TYPE, pppType));
		}
		List<Perfplanperiod> pppList = perfplanperiodDAO.findByCriteria(dc);
		// The transient class name is filled from the pppClass lookup map; a class code missing
		// from the map gets a null name.
		Map<String, String> pppClassMap = ComonBeans.getValuesToMap(
				"pppClass", new boolean[] { true });
		for (Perfplanperiod ppp : pppList) {
			ppp.setPppClassName(pppClassMap.get(ppp.getPppClass()));
		}
		return pppList;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#findAllPpp()
	 */
	public List<Perfplanperiod> findAllPpp() {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanperiod.class);
		// Unlike searchAllPpp, this adds no filter and leaves the class names unset.
		dc.addOrder(Order.desc(Perfplanperiod.PROP_PPP_YEARMONTH));
		return perfplanperiodDAO.findByCriteria(dc);
	}

	/*
	 * 查询所有可用的 （non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#findEnabledPpp()
	 */
	public List<Perfplanperiod> findEnabledPpp() {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanperiod.class);
		// Only periods with status 1 are treated as enabled.
		dc.add(Restrictions.eq(Perfplanperiod.PROP_PPP_STATUS, new Integer(1)));
		dc.addOrder(Order.desc(Perfplanperiod.PROP_PPP_YEARMONTH));
		return perfplanperiodDAO.findByCriteria(dc);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#save(com.hr.performance.domain.Perfplanperiod)
	 */
	public Perfplanperiod save(Perfplanperiod ppp) {
		perfplanperiodDAO.saveOrupdate(ppp);
		// The same instance that was passed in is returned after the save or update.
		return ppp;
	}

	/*
	 * 通过日期和名字获得一个周期 （non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#getPppByMonthAndName(java.lang.String,
	 *      java.lang.String)
	 */
	public Perfplanperiod getPppByMonthAndName(String yearMonth, String pppName) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanperiod.class);
		dc.add(Restrictions.eq(Perfplanperiod.PROP_PPP_YEARMONTH, yearMonth));
		// The name is trimmed before matching, so a null pppName throws NullPointerException;
		// yearMonth is compared as given.
		dc.add(Restrictions.eq(Perfplanperiod.PROP_PPP_NAME, pppName.trim()));

		List<Perfplanperiod> pstList = perfplanperiodDAO.findByCriteria(dc);
		if (pstList != null && pstList.size() > 0) {
			return pstList.get(0);
		} else {
			return null;
		}
	}

	/*
	 * （non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#loadByMonthAndStatus(java.lang.String,
	 *      java.lang.Integer)
	 */
	public List<Perfplanperiod> loadByMonthAndStatus(String yearMonth,
			Integer pppStatus) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanperiod.class);
		dc.add(Restrictions.eq(Perfplanperiod.PROP_PPP_YEARMONTH, yearMonth));
		dc
				.add(Restrictions
						.eq(Perfplanperiod.PROP_PPP_STATUS, pppStatus));

		List<Perfplanperiod> pstList = perfplanperiodDAO.findByCriteria(dc);
		// Null is returned instead of an empty list when nothing matches.
		if (pstList != null && pstList.size() > 0) {
			return pstList;
		} else {
			return null;
		}
	}

	/*
	 * （non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#delete(java.lang.String)
	 */
	public void delete(String pppId) {
		perfplanperiodDAO.deleteObject(Perfplanperiod.class, pppId);
	}

	/*
	 * 获得一个周期关联的PP计划的数目 
	 */
	public int getRelatePpCount(String pppId) {
		String hql = "select count(*) from Perfplan where ppPppId.pppId='"
				+ escapeHql(pppId) + "'";
		List list = perfplanperiodDAO.exeHqlList(hql);
		if (list != null && list.size() > 0) {
			// count(*) comes back as a Long and is narrowed to int; a period with no plans gets 0
			// from the query itself.
			return ((Long) list.get(0)).intValue();
		} else {
			return 0;
		}
	}

	/*
	 * 获得所有绩效周期的名称 
	 */
	public List<String> searchAllName() {
		String hql = "select pppName from Perfplanperiod ";
		List<String> list = perfplanperiodDAO.exeHqlList(hql);
		return list;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.hr.performance.bo.IPerfplanperiodBO#load(java.lang.String)
	 */
	public Perfplanperiod load(String pppId) {
		return perfplanperiodDAO.loadObject(Perfplanperiod.class, pppId, null);

	}
	
	public List<String> searchPppIdList(PerfCritsReportBean searchBean) {
		DetachedCriteria dc = DetachedCriteria
				.forClass(Perfplanperiod.class);
		BaseCrit.addDC(dc, Perfplanperiod.PROP_PPP_CLASS, "eq", new String[]{searchBean.getPppClass()});
		// BaseCrit compares the report bean's start and end dates with the period's start and end
		// date properties.
		BaseCrit.addDCTwoDateRange(dc, 
				Perfplanperiod.PROP_PPP_START_DATE, Perfplanperiod.PROP_PPP_END_DATE, 
				searchBean.getStartDate(), searchBean.getEndDate());
		
		dc.addOrder(Order.asc(Perfplanperiod.PROP_PPP_START_DATE));
		dc.addOrder(Order.asc(Perfplanperiod.PROP_PPP_NAME));
		List<Perfplanperiod > list = perfplanperiodDAO.findByCriteria(dc);
		List<String> pppIdList = new ArrayList<String>();
		Iterator<Perfplanperiod> it = list.iterator();
		while(it.hasNext()){
			Perfplanperiod ppp = (Perfplanperiod)it.next();
			pppIdList.add(ppp.getPppName());
		}
		return pppIdList;
	}
	/**
	 * 获取日期范围内的绩效周期id
	 * @param beignDate
	 * @param endDate
	 */
	public String searchByCurrId(Date beignDate,Date endDate){
		DetachedCriteria dc =DetachedCriteria.forClass(Perfplanperiod.class);
		// Only periods lying wholly inside the range match: start on or after beignDate and end on
		// or before endDate. For a range covering months 1 to 3, a period covering month 2
		// matches, but one running from month 12 to month 1 does not. With no sort, which match
		// comes first is left to the database.
		dc.add(Restrictions.ge(Perfplanperiod.PROP_PPP_START_DATE, beignDate));
		dc.add(Restrictions.le(Perfplanperiod.PROP_PPP_END_DATE, endDate));
		List<Perfplanperiod> list = perfplanperiodDAO.findByCriteria(dc);
		if(null!=list&&0!=list.size()){
			Perfplanperiod bakcPlan=list.get(0);
			return bakcPlan.getPppId();
		}
		return null;
	}
	/**
	 * 根据日期查找绩效周期
	 */
	public Perfplanperiod searchByDate(Date beginDate,Date endDate){
		// If either date is missing, null is returned before any query runs.
		if(null==beginDate||null==endDate)return null;
		DetachedCriteria dc=DetachedCriteria.forClass(Perfplanperiod.class);
		// 只查PPP_CLASS为1的周期
		BaseCrit.addDC(dc, Perfplanperiod.PROP_PPP_CLASS, "eq", new String[]{"1"});
		// Both bounds use exact equality, so only a class 1 period with exactly these start and
		// end dates matches.
		dc.add(Restrictions.eq(Perfplanperiod.PROP_PPP_START_DATE, beginDate));
		dc.add(Restrictions.eq(Perfplanperiod.PROP_PPP_END_DATE, endDate));
		
		List<Perfplanperiod> list = perfplanperiodDAO.findByCriteria(dc);
		if(null!=list&&0!=list.size()){
			return list.get(0);
		}
		return null;
	}

	public boolean updateById(Integer status, String pppId) {
		String hql = "update Perfplanperiod  set pppSatus=" + status +"  where pppId='" + escapeHql(pppId) + "' ";
		// Any exception from the DAO is caught and reported only as a false return.
		try {
			perfplanperiodDAO.exeHql(hql);
		} catch (Exception e) {
			return false ; 
		}
	
		return true;
	}

	// 转义HQL字符串常量中的单引号
	private static String escapeHql(String value) {
		// Doubling each single quote keeps the value inside its quoted literal, e.g. O'Neil
		// becomes O''Neil; null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}
}
