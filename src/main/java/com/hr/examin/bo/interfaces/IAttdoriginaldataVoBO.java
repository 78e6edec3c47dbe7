package com.hr.examin.bo.interfaces;

import com.hr.examin.domain.AttdoriginaldataVo;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 刷卡记录的查询（只读的 AttdoriginaldataVo）。
 */
public interface IAttdoriginaldataVoBO {

	/**
	 * 按 dc 查询；page 为 null 或 searchOrExport 为 "export" 时返回全部，否则分页。
	 */
	public List<AttdoriginaldataVo> findOriginalDataVoList(DetachedCriteria dc, Pager page,
			String searchOrExport);
}
