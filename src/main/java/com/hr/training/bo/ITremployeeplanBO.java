package com.hr.training.bo;

import com.hr.base.bo.IEmpApproverBo;
import com.hr.report.action.training.support.TrainReportBean;
import com.hr.training.action.bean.TrainingSearchBean;
import com.hr.training.domain.Tremployeeplan;
import com.hr.util.Pager;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Business operations for training requests (an employee's application for a course plan). The
 * approval steps are saved through saveOrUpdateFlowData of IEmpApproverBo.
 */
public interface ITremployeeplanBO extends IEmpApproverBo {

	/**
	 * Number of places of the plan already taken: requests that are neither rejected nor
	 * cancelled.
	 */
	int countAppliedAmount(String trcpId);

	/**
	 * Deletes the request and its log entries; false when that fails.
	 */
	boolean delete(String trId);

	/**
	 * Deletes one attachment file of the request; false when the request or the file does not
	 * exist or the file cannot be deleted.
	 */
	boolean deleteAttach(String trepId, String fileName);

	/**
	 * Attended requests (HR approved or finished) for the result analysis by department, or by
	 * course when searchBean.getEmpOrDept() is "emp" (searchEmpIds then holds course numbers).
	 */
	List<Tremployeeplan> getTrainResultByDeptOrCourse(TrainReportBean searchBean);

	/**
	 * Runs a caller-built HQL query as it stands.
	 */
	List<Object[]> getTrepByHql(String hql);

	/**
	 * Whether the employee already has a request for the plan that is neither rejected nor
	 * cancelled.
	 */
	boolean hasApplied(String empId, String trcpId);

	/**
	 * Number of requests of any status made for the plan.
	 */
	int hasAppliedEmp(String trcpId);

	/**
	 * The request with the given associations fetched, or null.
	 */
	Tremployeeplan loadById(String trId, String[] fetch);

	/**
	 * The requests with the given ids, each returned once even when a fetched collection repeats
	 * rows, in ascending request-number order. Every property in fetch is joined into the same
	 * query; a null fetch joins nothing extra.
	 */
	List<Tremployeeplan> loadByIds(String[] trIds, String[] fetch);

	/**
	 * Adds the search bean's conditions to dc and puts the page of requests found into
	 * searchBean's result.
	 */
	void searchEmpPlan(DetachedCriteria dc, TrainingSearchBean searchBean, Pager page);

	/**
	 * Attended requests whose plan starts in the report's date range.
	 */
	List<Tremployeeplan> searchEmpPlan(TrainReportBean searchBean);

	/**
	 * Attended requests whose plan starts in the report's date range, limited to the report's
	 * courses, departments and employees; with byInstr the ids in searchEmpIds are instructors.
	 */
	List<Tremployeeplan> searchTrepForReport(TrainReportBean searchBean, boolean byInstr);

}
