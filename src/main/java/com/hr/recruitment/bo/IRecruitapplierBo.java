package com.hr.recruitment.bo;

import com.hr.profile.domain.Employee;
import com.hr.recruitment.domain.RecruitLabel;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 应聘者（简历库）。
 */
public interface IRecruitapplierBo {

	/**
	 * 新增应聘者，currentEmp 记为创建人与最后修改人；返回错误信息，成功时返回 null。
	 */
	public String insertApplier(Recruitapplier applier, Employee currentEmp);

	/**
	 * 修改应聘者，currentEmp 记为最后修改人；返回错误信息，成功时返回 null。
	 */
	public String updateApplier(Recruitapplier applier, Employee currentEmp);

	/**
	 * 保存或更新一批应聘者。
	 */
	public void saveOrUpdateApplier(List<Recruitapplier> appliers);

	/**
	 * 按id读取应聘者（连同渠道、招聘需求、标签、推荐人）；id 为空或没有该记录时返回 null。
	 */
	public Recruitapplier loadApplierById(String id);

	/**
	 * 按id数组读取应聘者。
	 */
	public List<Recruitapplier> loadApplierByIds(String[] ids);

	/**
	 * 按id数组查询应聘者（删除前的检查用）。
	 */
	public List<Recruitapplier> searchApplier(String[] ids);

	/**
	 * 全部应聘者。
	 */
	public List<Recruitapplier> loadAllApplier();

	/**
	 * 按调用者的条件查询应聘者；page 为 null 时不分页。
	 */
	public List<Recruitapplier> loadApplierByDc(DetachedCriteria dc, Pager page);

	/**
	 * 简历筛选的查询：searchOrExport 为 "export"（导出）或 page 为 null 时返回全部，否则分页。
	 */
	public List<Recruitapplier> searchApplierByDc(DetachedCriteria dc, Pager page, String searchOrExport);

	/**
	 * 招聘者下拉列表：作为推荐人（负责的招聘者）出现在应聘者中的员工，按姓名排序。
	 */
	public List<Employee> loadAllRecaEmp();

	/**
	 * 批量修改应聘者：给出的状态、推荐人、标签、目前职位、备注（null 或空为不修改）写到每个应聘者上。
	 */
	public void updateApplierRemark(Employee currentEmp, Integer status, String recommendId, String recaLabelId,
			String currPosition, String comments, List<Recruitapplier> appliers);

	/**
	 * 删除应聘者：先删其附加简历记录 resumes、应聘记录、面试与沟通记录，再删应聘者 appliers（id 为 applierIds）。
	 */
	public void deleteRecruitApplier(List<Recruitapplier> appliers, List<Recruitapplierresume> resumes,
			List<String> applierIds);

	/**
	 * 是否有应聘者使用该标签。
	 */
	public boolean checkLabelInApplier(RecruitLabel label);
}
