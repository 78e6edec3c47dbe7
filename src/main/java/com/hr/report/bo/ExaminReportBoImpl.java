/*
 * Builds "yyyyMM" keys for one month across a span of years and fetches the matching monthly
 * attendance rows through the report DAO, ordered by year-month. The DAO is injected by setter and
 * must be present before the query runs.
 */
package com.hr.report.bo;

import com.hr.examin.domain.Attendmonthly;
import com.hr.report.dao.IReportDAO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 考勤报表数据。
 */
public class ExaminReportBoImpl implements IExaminReportBo {

	private IReportDAO reportDao;

	/**
	 * yearStart 到 yearEnd 各年中月份 monthName（"1"~"12" 或 "01"~"12"）的月考勤汇总（attmYearmonth 为
	 * "yyyyMM"），按年月排序。yearEnd 为空时只取 yearStart 那一年。
	 */
	public List getAlltendMlyObjects(String yearStart, String yearEnd, String monthName) {
		// A blank or non-numeric yearStart throws NumberFormatException, and a null one throws at
		// trim.
		int from = Integer.parseInt(yearStart.trim());
		int to = StringUtils.isBlank(yearEnd) ? from : Integer.parseInt(yearEnd.trim());
		// Pads to two digits so keys match "yyyyMM": "3" becomes "03", and years 2020 to 2021 give
		// "202003" and "202103".
		String month = StringUtils.leftPad(monthName.trim(), 2, '0');
		List<String> yearmonths = new ArrayList<String>();
		for (int year = from; year <= to; year++) {
			yearmonths.add(year + month);
		}
		// Empty when yearEnd is before yearStart; returns early instead of running an IN clause
		// with no values.
		if (yearmonths.isEmpty()) {
			return new ArrayList<Attendmonthly>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Attendmonthly.class);
		dc.add(Restrictions.in(Attendmonthly.PROP_ATTM_YEARMONTH, yearmonths));
		dc.addOrder(Order.asc(Attendmonthly.PROP_ATTM_YEARMONTH));
		return reportDao.findByCriteria(dc);
	}

	public IReportDAO getReportDao() {
		return reportDao;
	}

	public void setReportDao(IReportDAO reportDao) {
		this.reportDao = reportDao;
	}
}
