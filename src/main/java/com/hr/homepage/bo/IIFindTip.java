package com.hr.homepage.bo;

import java.util.List;

/**
 * 首页的待办提示：每条是一行 HTML 文字，说明有什么等待当前用户处理并带有处理页面的链接。
 * 权限模块：401/411 考勤（请假、加班、调班），301/311 培训申请，601/611 招聘需求。
 * x01 为等待HR审批的单据（下一审批人为空、状态为处理中），x11 为用户本人处理中的申请，
 * x112 为下一审批人是用户某个岗位的单据。
 */
public interface IIFindTip {

	/** 等待HR审批的请假单、加班单、调班单 */
	public List<String> getTip401();

	/** 员工本人处理中的请假单、加班单、调班单 */
	public List<String> getTip411(String empId);

	/** 下一审批人是 posIds 中岗位的请假单、加班单、调班单 */
	public List<String> getTip4112(String[] posIds);

	/** 等待HR审批的培训申请 */
	public List<String> getTip301();

	/** 员工本人处理中的培训申请 */
	public List<String> getTip311(String empId);

	/** 下一审批人是 posIds 中岗位的培训申请 */
	public List<String> getTip3112(String[] posIds);

	/** 等待HR审批的招聘需求 */
	public List<String> getTip601();

	/** 员工本人处理中的招聘需求 */
	public List<String> getTip611(String empId);

	/** 下一审批人是 posIds 中岗位的招聘需求 */
	public List<String> getTip6112(String[] posIds);
}
