package com.hr.compensation.bo;

import com.hr.compensation.action.SalaryPaidConverge;
import com.hr.compensation.domain.Empsalarypay;

import java.util.List;
import java.util.Map;

/**
 * 薪资发放。yearmonth 为 "yyyyMM"。
 */
public interface ISalaryPaidBo {

	/**
	 * 保存初始化生成的薪资发放，替换该月原有的发放，并把薪资期间设为已初始化（状态 0）。
	 * @param payList 新生成的薪资发放
	 * @param deptIds 按部门初始化时初始化的部门
	 * @param configureInit 初始化方式："1" 按部门（只替换这些部门的发放，每个部门一个期间），其他按月集中（替换整月）
	 */
	public void batchInitPaidSave(String yearmonth, List<Empsalarypay> payList, String[] deptIds,
			String configureInit);

	/**
	 * 该月全部员工的薪资发放明细，按部门、工号排序。
	 */
	public List<Empsalarypay> findNeedApprovePaidDetails(String yearmonth);

	/**
	 * 该月薪资发放按部门的汇总，每个部门一行，按部门名称排序。
	 * <p>
	 * 每行：deptId、deptName（取自 deptMap）、empCount（发放人数）、
	 * espdStatus（发放状态：部门有自己的期间时取部门的，否则取该月公司级期间的，可为 null）、
	 * basicSalary、incomeBfTax、tax、incomeAfTax（基本工资、税前收入、所得税、税后收入四个项目种类的合计）。
	 * 只列出有发放或有自己期间的部门。
	 * @param deptMap 要汇总的部门：部门 id 对应显示名称
	 */
	public List<SalaryPaidConverge> findNeedApprovePaids(Map<String, String> deptMap, String yearmonth);
}
