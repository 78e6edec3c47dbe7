package com.hr.performance.bo;

import com.hr.performance.action.beans.PerfplanSearchBean;
import com.hr.performance.domain.PerfEmpschema;
import com.hr.util.Pager;

import java.util.List;

// 员工绩效方案设置 - 业务接口类
public interface IPerfEmpschemaBO {
	// 查询 员工绩效方案设置 列表
	public List<PerfEmpschema> searchEmpschema(PerfplanSearchBean pesBean, Pager page);
	// 根据 员工ids 查询 员工绩效方案设置 列表
	public List<PerfEmpschema> searchByEmpId(String[] ids);
	/**
	 * Looks up by configuration IDs, not by employee IDs like searchByEmpId.
	 */
	public List<PerfEmpschema> searchByPesIds(String[] pesIds);
	public void addOrUpdPseList(List<PerfEmpschema> pseList); // 批量保存　员工绩效方案设置
	/**
	 * The implementation puts the whole string into one quoted IN list and returns false instead
	 * of throwing on a runtime failure.
	 */
	public boolean delEmpschema(final String pesids); // 删除 员工绩效方案设置
	public PerfEmpschema searchByPesId(String pesId); // 查询 员工绩效方案设置 -根据id
	public boolean saveOrUpd(PerfEmpschema pes); // 员工绩效方案设置 -保存或者修改
	/**
	 * Returns only configurations whose scheme has an empChoose value of 2.
	 */
	public List<PerfEmpschema> loadSalesBonusPes();
}
