/*
 * Looks up and maintains the per-position approval settings (WorkFlowApprover) through a DAO that
 * is passed in with setWorkFlowApproverDAO. The two queries build a Hibernate DetachedCriteria on
 * the approver id and type properties and hand it to the DAO's findByCriteria. Add, update and
 * delete pass the object or id straight to the DAO.
 */
package com.hr.examin.bo;

import com.hr.examin.bo.interfaces.IWorkFlowBO;
import com.hr.examin.dao.interfaces.IWorkFlowApproverDAO;
import com.hr.examin.domain.WorkFlowApprover;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * 岗位审批配置
 */
public class WorkFlowBOImpl implements IWorkFlowBO {

	/**
	 * Assigned only through setWorkFlowApproverDAO and null until then, so it must be set before
	 * any query or save runs.
	 */
	private IWorkFlowApproverDAO workFlowApproverDAO;

	@SuppressWarnings("unchecked")
	public List<WorkFlowApprover> getWfApproverByIds(String[] posIds, String flowType) {
		// Null or empty input returns a new empty list without calling the DAO, so no query runs.
		if (posIds == null || posIds.length == 0) {
			return new ArrayList<WorkFlowApprover>();
		}
		DetachedCriteria dc = DetachedCriteria.forClass(WorkFlowApprover.class);
		// Position ids are matched against the property named by PROP_WORK_FLOW_APPROVER_ID. For
		// example, {"P1","P2"} with "leaverequest" returns rows of that type for either position.
		dc.add(Restrictions.in(WorkFlowApprover.PROP_WORK_FLOW_APPROVER_ID, posIds));
		dc.add(Restrictions.eq(WorkFlowApprover.PROP_WORK_FLOW_APPROVER_TYPE, flowType));
		return workFlowApproverDAO.findByCriteria(dc);
	}

	@SuppressWarnings("unchecked")
	public List<WorkFlowApprover> getWorkFlowApprover(String positionId, String[] types) {
		DetachedCriteria dc = DetachedCriteria.forClass(WorkFlowApprover.class);
		dc.add(Restrictions.eq(WorkFlowApprover.PROP_WORK_FLOW_APPROVER_ID, positionId));
		// With no types given there is no type filter, and every type configured for the position
		// is returned.
		if (types != null && types.length > 0) {
			dc.add(Restrictions.in(WorkFlowApprover.PROP_WORK_FLOW_APPROVER_TYPE, types));
		}
		// Sorting by type keeps a position's settings in a stable order.
		dc.addOrder(Order.asc(WorkFlowApprover.PROP_WORK_FLOW_APPROVER_TYPE));
		return workFlowApproverDAO.findByCriteria(dc);
	}

	public void addWorkFlowApprover(WorkFlowApprover workFlowApprover) {
		workFlowApproverDAO.saveObject(workFlowApprover);
	}

	public void updateWorkFlowApprover(WorkFlowApprover workFlowApprover) {
		workFlowApproverDAO.updateObject(workFlowApprover);
	}

	public void deleteWorkFlowApproverById(String id) {
		workFlowApproverDAO.deleteObject(WorkFlowApprover.class, id);
	}

	public IWorkFlowApproverDAO getWorkFlowApproverDAO() {
		return workFlowApproverDAO;
	}

	public void setWorkFlowApproverDAO(IWorkFlowApproverDAO workFlowApproverDAO) {
		this.workFlowApproverDAO = workFlowApproverDAO;
	}
}
