/*
 * Fetches rows for the original-data listing through the injected DAO, either as one unpaged
 * result or as a single page. A paged request first runs the pager's split step on the criteria,
 * then fetches the page using its size and current page, timing both steps and printing each
 * elapsed time in milliseconds.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.IAttdoriginaldataVoBO;
import com.hr.examin.dao.interfaces.IAttdoriginaldataVoDAO;
import com.hr.examin.domain.AttdoriginaldataVo;
import com.hr.util.Pager;

import java.util.List;

import org.apache.commons.lang.time.StopWatch;
import org.apache.log4j.Logger;
import org.hibernate.criterion.DetachedCriteria;

public class AttdoriginaldataVoBOImpl implements IAttdoriginaldataVoBO {
	static Logger logger = Logger.getLogger(AttdoriginaldataVoBOImpl.class.getName());
	private IAttdoriginaldataVoDAO attdoriginaldataVoDAO;

	@Override
	public List<AttdoriginaldataVo> findOriginalDataVoList(
			DetachedCriteria dc, Pager page, String searchOrExport) {

		// A null pager or the "export" mode skips paging and timing and returns every row matching
		// the criteria.
		if (page == null || "export".equals(searchOrExport)) {
			// 导出
			return this.attdoriginaldataVoDAO.findByCriteria(dc);
		}
		
	    StopWatch stopWatch = new StopWatch();

		stopWatch.start();
		// Runs the pager's split step on the same criteria before the page query, which then reads
		// its size and current page.
		page.splitPage(dc);
		stopWatch.stop();

		System.out.println("findOriginalDataListRows = "+stopWatch.getTime());
		
		// Commons-lang StopWatch refuses to start again after stop without a reset, so this is
		// required before timing the second step.
		stopWatch.reset();
		stopWatch.start();

		List<AttdoriginaldataVo> retList = this.attdoriginaldataVoDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
		
		stopWatch.stop();

		System.out.println("findOriginalDataListData = "+stopWatch.getTime());

		return retList;

	}

	public IAttdoriginaldataVoDAO getAttdoriginaldataVoDAO() {
		return attdoriginaldataVoDAO;
	}

	public void setAttdoriginaldataVoDAO(
			IAttdoriginaldataVoDAO attdoriginaldataVoDAO) {
		this.attdoriginaldataVoDAO = attdoriginaldataVoDAO;
	}

}
