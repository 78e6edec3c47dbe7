/*
 * Declares loading, saving and deleting Perfcrittype records by pctId, counting linked records,
 * and saving an order from an ID array.
 */
package com.hr.performance.bo;

import com.hr.performance.domain.Perfcrittype;

import java.util.List;

// 绩效维度类型 - 业务接口类
public interface IPerfcrittypeBO {
	public List<Perfcrittype> loadAll();
	public Perfcrittype load(String pctId);
	public void save(Perfcrittype pct);
	public void delete(String pctId);
	public int getRelatePcCount(String pctId); // 检测与绩效维度是否有关联
	public void savePctOrder(String[] pctids);
}
