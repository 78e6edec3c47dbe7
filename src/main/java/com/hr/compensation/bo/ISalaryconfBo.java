package com.hr.compensation.bo;

import com.hr.compensation.domain.Empsalaryconfig;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 员工薪资配置。
 */
public interface ISalaryconfBo {

	/**
	 * 按查询条件取员工薪资配置。page 为 null 时取全部，否则统计总行数后只取 page 的当前页。
	 */
	public List<Empsalaryconfig> findConfig(DetachedCriteria dc, Pager page);
}
