package com.hr.performance.bo;

import com.hr.performance.domain.Perfschematype;

import java.util.List;

// 绩效方案类型 - 业务接口类
public interface IPerfschematypeBO {
	/**
	 * 查询所有
	 */
	public List<Perfschematype> loadAll();
	/**
	 * 根据ID查询
	 */
	public Perfschematype load(String pstId);
	/**
	 * 保存绩效方案类型
	 */
	public void save(Perfschematype pst);
	/**
	 * 删除绩效方案类型
	 */
	public void delete(String pstId);
	/**
	 * 绩效方案类型与绩效方案是否有关联绩效方案
	 */
	public int getRelatePsCount(String ptsId);
	/**
	 * 保存绩效方案类型排列序号
	 */
	public void savePstOrder(String[] pstids);
}
