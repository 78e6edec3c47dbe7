/*
 * Manages job applicants through one injected DAO. Insert and update stamp the creator and last
 * changer, and lookups build Hibernate criteria for ids, paging, export and label use. Update
 * merges a submitted object onto the stored one and keeps the creation data the form leaves empty.
 * Paged queries go through findPage, which hands the criteria to the Pager before fetching one
 * page. deleteRecruitApplier must run its steps in order so that dependent records go before the
 * applier rows they point to.
 */
package com.hr.recruitment.bo.impl;

import com.hr.profile.domain.Employee;
import com.hr.recruitment.bo.IRecruitapplierBo;
import com.hr.recruitment.dao.IRecruitapplierDAO;
import com.hr.recruitment.domain.RecruitHRContact;
import com.hr.recruitment.domain.RecruitLabel;
import com.hr.recruitment.domain.Recruitappcontact;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitapplierresume;
import com.hr.recruitment.domain.Recruitappplan;
import com.hr.util.Pager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;

/**
 * 应聘者。删除时连同其应聘记录、面试记录和HR沟通记录一起删除，这些也经 applierDAO（通用的Hibernate DAO）处理。
 */
public class RecruitapplierBoImpl implements IRecruitapplierBo {

	/**
	 * Returned by updateApplier both for an empty id and for an id with no stored row.
	 */
	private static final String MSG_NO_APPLIER = "应聘者不存在，请刷新后重试！";

	/**
	 * Injected through setApplierDAO. Every method here uses it, including the deletion of
	 * contact, application and HR contact records.
	 */
	private IRecruitapplierDAO applierDAO;

	public String insertApplier(Recruitapplier applier, Employee currentEmp) {
		// One timestamp is shared, so a new applier's creation time and last-change time are
		// identical.
		Date now = new Date();
		applier.setRecaCreateBy(currentEmp);
		applier.setRecaCreateTime(now);
		applier.setRecaLastChangeBy(currentEmp);
		applier.setRecaLastChangeTime(now);
		applierDAO.saveObject(applier);
		// Null means success to callers of the interface, and this path never returns a message.
		return null;
	}

	/**
	 * 页面提交的应聘者是新对象，而同一会话中可能已读入同一应聘者，所以把值复制到读入的对象上再保存；
	 * 页面不提交的创建人、创建时间保留原值。
	 */
	public String updateApplier(Recruitapplier applier, Employee currentEmp) {
		// An applier without an id cannot be matched to a stored row, so the message is returned
		// and nothing is written.
		if (applier == null || StringUtils.isEmpty(applier.getId())) {
			return MSG_NO_APPLIER;
		}
		Recruitapplier stored = applierDAO.loadObject(Recruitapplier.class, applier.getId(), null);
		if (stored == null) {
			return MSG_NO_APPLIER;
		}
		// If the caller passed the stored instance itself, copying is skipped and only the change
		// stamp below is set.
		if (stored != applier) {
			// Creator and creation time are read before the copy because copyProperties also
			// copies null values, which would wipe fields the page did not submit.
			Employee createBy = stored.getRecaCreateBy();
			Date createTime = stored.getRecaCreateTime();
			try {
				// Destination is the first argument, source the second. The id is copied too, but
				// it already matches.
				PropertyUtils.copyProperties(stored, applier);
			} catch (Exception e) {
				// A reflection failure becomes an unchecked exception carrying the applier id, so
				// the update does not return as if it had succeeded.
				throw new IllegalStateException("Cannot copy applier " + applier.getId(), e);
			}
			// The old creator is restored only when the copy left it null. A non-null creator sent
			// by the page is kept.
			if (stored.getRecaCreateBy() == null) {
				stored.setRecaCreateBy(createBy);
			}
			if (stored.getRecaCreateTime() == null) {
				stored.setRecaCreateTime(createTime);
			}
		}
		// Set after the copy; done before it, the copied value from the page would overwrite the
		// stamp.
		stored.setRecaLastChangeBy(currentEmp);
		stored.setRecaLastChangeTime(new Date());
		applierDAO.saveOrupdate(stored);
		return null;
	}

	public void saveOrUpdateApplier(List<Recruitapplier> appliers) {
		// The list is handed over as is; unlike updateApplierRemark, no change stamps are set
		// here.
		applierDAO.saveOrupdate(appliers);
	}

	public Recruitapplier loadApplierById(String id) {
		// An empty id returns null without any query.
		if (StringUtils.isEmpty(id)) {
			return null;
		}
		// Channel, plan, label and recommender are fetched together with the applier.
		String[] fetch = { Recruitapplier.PROP_RECA_CHANNEL_NO, Recruitapplier.PROP_RECA_PLAN_ID,
				Recruitapplier.PROP_RECA_LABEL_ID, Recruitapplier.PROP_RECA_RECOMMEND_ID };
		return applierDAO.loadObject(Recruitapplier.class, id, fetch);
	}

	public List<Recruitapplier> loadApplierByIds(String[] ids) {
		return findByIds(ids);
	}

	public List<Recruitapplier> searchApplier(String[] ids) {
		// Runs the same query as loadApplierByIds, since both delegate to findByIds.
		return findByIds(ids);
	}

	/**
	 * id 在 ids 中的应聘者，按姓名排序；没有 id 时为空列表。
	 */
	@SuppressWarnings("unchecked")
	private List<Recruitapplier> findByIds(String[] ids) {
		// Returning early avoids handing an empty array to Restrictions.in. The caller gets an
		// empty list, never null.
		if (ids == null || ids.length == 0) {
			return new ArrayList<Recruitapplier>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitapplier.class);
		dc.add(Restrictions.in(Recruitapplier.PROP_ID, ids));
		dc.addOrder(Order.asc(Recruitapplier.PROP_RECA_NAME));
		return applierDAO.findByCriteria(dc);
	}

	/**
	 * 按最后修改时间先后排列，调用者按简历编号或"姓名(电话)"建索引时，后修改的应聘者覆盖先前的。
	 */
	@SuppressWarnings("unchecked")
	public List<Recruitapplier> loadAllApplier() {
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitapplier.class);
		dc.addOrder(Order.asc(Recruitapplier.PROP_RECA_LAST_CHANGE_TIME));
		return applierDAO.findByCriteria(dc);
	}

	public List<Recruitapplier> loadApplierByDc(DetachedCriteria dc, Pager page) {
		return findPage(dc, page);
	}

	@SuppressWarnings("unchecked")
	public List<Recruitapplier> searchApplierByDc(DetachedCriteria dc, Pager page, String searchOrExport) {
		// Only the exact string "export" matches, and then a non-null page is ignored entirely.
		// Any other value, null included, goes to findPage.
		if ("export".equals(searchOrExport)) {
			return applierDAO.findByCriteria(dc);
		}
		return findPage(dc, page);
	}

	@SuppressWarnings("unchecked")
	private List<Recruitapplier> findPage(DetachedCriteria dc, Pager page) {
		// With no Pager every matching row is returned.
		if (page == null) {
			return applierDAO.findByCriteria(dc);
		}
		// splitPage receives the criteria before the fetch, and page size and current page are
		// read from the Pager only afterwards.
		page.splitPage(dc);
		return applierDAO.findByCriteria(dc, page.getPageSize(), page.getCurrentPage());
	}

	@SuppressWarnings("unchecked")
	public List<Employee> loadAllRecaEmp() {
		// The alias is an inner join, so appliers without a recommender add nothing to the
		// subquery.
		DetachedCriteria recommenders = DetachedCriteria.forClass(Recruitapplier.class);
		recommenders.createAlias(Recruitapplier.PROP_RECA_RECOMMEND_ID, "recommend");
		recommenders.setProjection(Projections.property("recommend.id"));

		DetachedCriteria dc = DetachedCriteria.forClass(Employee.class);
		// Matching employees by IN on the subquery returns each recommender once, even when they
		// recommended many appliers.
		dc.add(Subqueries.propertyIn("id", recommenders));
		dc.addOrder(Order.asc(Employee.PROP_EMP_NAME));
		return applierDAO.findByCriteria(dc);
	}

	public void updateApplierRemark(Employee currentEmp, Integer status, String recommendId, String recaLabelId,
			String currPosition, String comments, List<Recruitapplier> appliers) {
		// The whole batch shares one change timestamp.
		Date now = new Date();
		for (Recruitapplier applier : appliers) {
			// A field is written only when a value is given. Because of that, this method cannot
			// clear a stored comment or position to empty.
			if (status != null) {
				applier.setRecaStatus(status);
			}
			if (StringUtils.isNotEmpty(recommendId)) {
				// Only an Employee carrying the id is set as the reference; nothing is loaded.
				applier.setRecaRecommendId(new Employee(recommendId));
			}
			if (StringUtils.isNotEmpty(recaLabelId)) {
				applier.setRecaLabel(new RecruitLabel(recaLabelId));
			}
			if (StringUtils.isNotEmpty(currPosition)) {
				applier.setRecaCurrPosition(currPosition);
			}
			if (StringUtils.isNotEmpty(comments)) {
				applier.setRecaComment(comments);
			}
			applier.setRecaLastChangeBy(currentEmp);
			applier.setRecaLastChangeTime(now);
		}
		// With an empty list nothing changes.
		applierDAO.saveOrupdate(appliers);
	}

	/**
	 * 删除顺序：附加简历、面试记录（属于这些应聘者或其应聘记录的）、应聘记录、HR沟通记录、应聘者，
	 * 被引用的记录在引用它的记录之后删除。
	 */
	@SuppressWarnings("unchecked")
	public void deleteRecruitApplier(List<Recruitapplier> appliers, List<Recruitapplierresume> resumes,
			List<String> applierIds) {
		if (resumes != null && !resumes.isEmpty()) {
			applierDAO.deleteCollection(resumes);
		}
		if (applierIds != null && !applierIds.isEmpty()) {
			// Contacts match either directly on the applier or through their application record.
			// Left joins let a contact with only one of these links still match.
			DetachedCriteria contacts = DetachedCriteria.forClass(Recruitappcontact.class);
			contacts.createAlias(Recruitappcontact.PROP_RECAC_RECA, "reca", CriteriaSpecification.LEFT_JOIN);
			contacts.createAlias(Recruitappcontact.PROP_RECAC_REAP, "reap", CriteriaSpecification.LEFT_JOIN);
			contacts.createAlias("reap." + Recruitappplan.PROP_REAP_RECA, "reapReca", CriteriaSpecification.LEFT_JOIN);
			contacts.add(Restrictions.or(Restrictions.in("reca.id", applierIds),
					Restrictions.in("reapReca.id", applierIds)));
			// Contacts are deleted before application records because they can reference them.
			deleteAll(applierDAO.findByCriteria(contacts));

			DetachedCriteria appplans = DetachedCriteria.forClass(Recruitappplan.class);
			appplans.createAlias(Recruitappplan.PROP_REAP_RECA, "reapReca");
			appplans.add(Restrictions.in("reapReca.id", applierIds));
			deleteAll(applierDAO.findByCriteria(appplans));

			DetachedCriteria hrContacts = DetachedCriteria.forClass(RecruitHRContact.class);
			hrContacts.createAlias(RecruitHRContact.PROP_REHC_RECA, "reca");
			hrContacts.add(Restrictions.in("reca.id", applierIds));
			// HR contacts are removed last among the dependents, just before the appliers
			// themselves.
			deleteAll(applierDAO.findByCriteria(hrContacts));
		}
		// 按id删除：上面的查询可能已把同一应聘者读入会话，直接删除传入的对象会与之冲突
		if (appliers != null) {
			// A null appliers list skips this step. The appliers are not checked against
			// applierIds.
			for (Recruitapplier applier : appliers) {
				applierDAO.deleteObject(Recruitapplier.class, applier.getId());
			}
		}
	}

	private void deleteAll(List<?> objs) {
		// Null or empty query results are skipped without a DAO call.
		if (objs != null && !objs.isEmpty()) {
			applierDAO.deleteCollection(objs);
		}
	}

	public boolean checkLabelInApplier(RecruitLabel label) {
		// A label without an id cannot be in use, so false is returned without querying.
		if (label == null || StringUtils.isEmpty(label.getId())) {
			return false;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Recruitapplier.class);
		dc.add(Restrictions.eq(Recruitapplier.PROP_RECA_LABEL_ID + ".id", label.getId()));
		// Counts matching rows instead of loading them; any count above zero means the label is
		// used.
		return applierDAO.findRowCountByCriteria(dc) > 0;
	}

	public IRecruitapplierDAO getApplierDAO() {
		return applierDAO;
	}

	public void setApplierDAO(IRecruitapplierDAO applierDAO) {
		this.applierDAO = applierDAO;
	}
}
