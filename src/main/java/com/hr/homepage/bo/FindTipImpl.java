/*
 * Builds the home-page to-do lines for three groups of documents: attendance (leave, overtime,
 * shift change), training applications and recruitment plans. Each getTip method picks a group of
 * DocType descriptors and one of three helpers. The helper runs one count query per descriptor
 * through findTipDao, naming the entity and its properties as strings, and turns each non-zero
 * count into an HTML line with a clickable link. The helpers return lines in the order of the
 * descriptors, and an empty list when nothing is pending.
 */
package com.hr.homepage.bo;

import com.hr.base.Status;
import com.hr.homepage.dao.IIFindTipDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 首页的待办提示。单据按实体名查询（不直接引用单据类），所以某类单据的映射不在时，查询它的提示会出错。
 */
public class FindTipImpl implements IIFindTip {

	/**
	 * 一类单据：实体名、名称、状态/下一审批人/申请人属性，及 HR、审批人、本人处理的页面
	 */
	private static class DocType {
		final String entity;
		final String label;
		final String statusProp;
		final String nextApproverProp;
		final String applierProp;
		final String hrAction;
		final String mgrAction;
		final String ownAction;

		/**
		 * The prefix builds the status and next-approver property names; for example, the prefix
		 * or gives orStatus and orNextApprover.
		 */
		DocType(String entity, String label, String prefix, String applierProp, String hrAction, String mgrAction,
				String ownAction) {
			this.entity = entity;
			this.label = label;
			this.statusProp = prefix + "Status";
			this.nextApproverProp = prefix + "NextApprover";
			this.applierProp = applierProp;
			this.hrAction = hrAction;
			this.mgrAction = mgrAction;
			this.ownAction = ownAction;
		}
	}

	private static final DocType LEAVE = new DocType("com.hr.examin.domain.Leaverequest", "请假单", "lr", "lrEmpNo",
			"../examin/allLeaveSearch.action", "../examin/deptSearch.action", "../examin/myExamins.action?tab=1");

	private static final DocType OVERTIME = new DocType("com.hr.examin.domain.Overtimerequest", "加班单", "or",
			"orEmpNo", "../examin/allOvertimeSearch.action", "../examin/deptSearch.action",
			"../examin/myExamins.action?tab=2");

	private static final DocType SHIFT_ADJ = new DocType("com.hr.examin.domain.AttdEmpShiftAdj", "调班单", "aesa",
			"aesaEmpNo", "../examin/hrAesaSearch.action", "../examin/deptAesaSearch.action",
			"../examin/myExamins.action?tab=3");

	private static final DocType TRAIN = new DocType("com.hr.training.domain.Tremployeeplan", "培训申请", "trp",
			"trpTraineeNo", "../training/trepHrApprove.action", "../training/trepDeptApprove.action",
			"../training/myTrainingList.action");

	private static final DocType RECRUIT = new DocType("com.hr.recruitment.domain.Recruitplan", "招聘需求", "recp",
			"recpCreateBy", "../recruitment/ApproverRecruitplanHR.action",
			"../recruitment/ApproverRecruitplanDept.action", "../recruitment/SearchRecruitplan.action");

	/**
	 * The order here is the order of the attendance lines: leave, overtime, then shift change.
	 */
	private static final DocType[] ATTENDANCE = { LEAVE, OVERTIME, SHIFT_ADJ };

	/**
	 * Injected through setFindTipDao; every helper needs it set before its first query.
	 */
	private IIFindTipDao findTipDao;

	public List<String> getTip401() {
		return hrTips(ATTENDANCE);
	}

	public List<String> getTip411(String empId) {
		return ownTips(empId, ATTENDANCE);
	}

	public List<String> getTip4112(String[] posIds) {
		return approverTips(posIds, ATTENDANCE);
	}

	public List<String> getTip301() {
		return hrTips(TRAIN);
	}

	public List<String> getTip311(String empId) {
		return ownTips(empId, TRAIN);
	}

	public List<String> getTip3112(String[] posIds) {
		return approverTips(posIds, TRAIN);
	}

	public List<String> getTip601() {
		return hrTips(RECRUIT);
	}

	public List<String> getTip611(String empId) {
		return ownTips(empId, RECRUIT);
	}

	public List<String> getTip6112(String[] posIds) {
		return approverTips(posIds, RECRUIT);
	}

	/**
	 * 下一审批人为空（交HR）且处理中的单据
	 */
	private List<String> hrTips(DocType... types) {
		List<String> tips = new ArrayList<String>();
		for (DocType type : types) {
			DetachedCriteria dc = DetachedCriteria.forEntityName(type.entity);
			// Status.IN_PROCESS is a set of status values matched with IN, not a single value.
			dc.add(Restrictions.in(type.statusProp, Status.IN_PROCESS));
			dc.add(Restrictions.isNull(type.nextApproverProp));
			int count = findTipDao.findRowCountByCriteria(dc);
			// A zero count adds no line.
			if (count > 0) {
				// For two pending leave requests the line reads 有2个请假单等待HR审批，请, then the 处理 link,
				// then 。<br>.
				tips.add("有" + count + "个" + type.label + "等待HR审批，请" + getJSString(type.hrAction, "处理") + "。<br>");
			}
		}
		return tips;
	}

	/**
	 * 申请人为 empId 且处理中的单据
	 */
	private List<String> ownTips(String empId, DocType... types) {
		List<String> tips = new ArrayList<String>();
		// A null or empty empId returns no lines and runs no query.
		if (StringUtils.isEmpty(empId)) {
			return tips;
		}
		for (DocType type : types) {
			DetachedCriteria dc = DetachedCriteria.forEntityName(type.entity);
			dc.add(Restrictions.in(type.statusProp, Status.IN_PROCESS));
			// Matches the id of the associated applicant, for example lrEmpNo.id for leave and
			// recpCreateBy.id for recruitment plans.
			dc.add(Restrictions.eq(type.applierProp + ".id", empId));
			int count = findTipDao.findRowCountByCriteria(dc);
			if (count > 0) {
				tips.add("您有" + count + "个" + type.label + "正在审批中，" + getJSString(type.ownAction, "查看") + "。<br>");
			}
		}
		return tips;
	}

	/**
	 * 等待部门经理审批、下一审批人为 posIds 中岗位的单据
	 */
	private List<String> approverTips(String[] posIds, DocType... types) {
		List<String> tips = new ArrayList<String>();
		// No positions means no lines and no IN query over an empty list.
		if (posIds == null || posIds.length == 0) {
			return tips;
		}
		for (DocType type : types) {
			DetachedCriteria dc = DetachedCriteria.forEntityName(type.entity);
			// Uses the manager-stage status set IN_MGR_PROCESS, unlike the HR tips and the own
			// tips.
			dc.add(Restrictions.in(type.statusProp, Status.IN_MGR_PROCESS));
			dc.add(Restrictions.in(type.nextApproverProp, posIds));
			int count = findTipDao.findRowCountByCriteria(dc);
			if (count > 0) {
				tips.add("有" + count + "个" + type.label + "等待您审批，请" + getJSString(type.mgrAction, "处理") + "。<br>");
			}
		}
		return tips;
	}

	/**
	 * 打开 action 页面的链接，与首页其它提示的链接相同
	 */
	private static String getJSString(String action, String tip) {
		// The action is escaped for JavaScript first, because it sits inside a quoted script
		// string. It is then escaped for HTML, because that script sits in a double-quoted
		// attribute. The browser decodes the HTML layer before running the script, so the order
		// matters.
		String jsAction = StringEscapeUtils.escapeHtml(StringEscapeUtils.escapeJavaScript(action));
		// The link text is HTML-escaped because it is placed between tags.
		String htmlTip = StringEscapeUtils.escapeHtml(tip);
		return "<span onclick =\"toAction('" + jsAction + "');\" style =\"cursor:pointer\"><font color =\"blue\">"
				+ htmlTip + "</font></span>";
	}

	public IIFindTipDao getFindTipDao() {
		return findTipDao;
	}

	public void setFindTipDao(IIFindTipDao findTipDao) {
		this.findTipDao = findTipDao;
	}
}
