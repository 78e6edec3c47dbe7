/*
 * Runs the batch transfer action against fresh fixtures. newPosition saves a department, a
 * position base in it and a position on that base, and each test posts employee ids and the target
 * position as request parameters. The first test checks the moved employee's department and
 * position base and the single transfer record. The second checks the errors for an employee with
 * status 0 and for a position id that matches nothing. Both failure cases still return success and
 * report the problem only in the action errors.
 */
package com.hr.profile.action;

import com.hr.configuration.domain.Department;
import com.hr.profile.ProfileTestCase;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Emptransfer;
import com.hr.profile.domain.Position;
import com.hr.profile.domain.PositionBase;

import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * A batch transfer moves the employees chosen to a new position and its department, and records
 * each move; employees who cannot move are reported.
 */
public class BatchTransferTest extends ProfileTestCase {

	/**
	 * Saved in dependency order, department, then base, then position, since each refers to the
	 * one saved just before it.
	 */
	private Position newPosition() {
		Department dept = new Department();
		dept.setDepartmentName("新部门" + RUN);
		dept.setDepartmentCate(2);
		dept.setDepartmentStatus(1);
		dept.setDepartmentCreateDate(new Date());
		dao.saveObject(dept);
		PositionBase pb = new PositionBase();
		pb.setPbName("新职位" + RUN);
		pb.setPbDeptId(dept);
		pb.setPbStatus(1);
		dao.saveObject(pb);
		Position pos = new Position();
		pos.setPositionPbId(pb);
		pos.setPositionFullTime(1);
		dao.saveObject(pos);
		return pos;
	}

	public void testEmployeeIsTransferred() throws Exception {
		Position pos = newPosition();
		Employee emp = employee("异动", 1);
		request.setParameter("ids", emp.getId());
		request.setParameter("newPosition.id", pos.getId());
		request.setParameter("transfer.eftTransferType", "调岗");
		request.setParameter("transfer.eftTransferDate", "2012-08-01");
		BatchTransfer action = run("/profile/batchTransfer.action", "success");
		assertEquals("[员工异动成功。]", action.getActionMessages().toString());

		// The department and position base are read from the reloaded employee, so the move is
		// checked as stored and not as posted.
		Employee moved = dao.loadObject(Employee.class, emp.getId(), null);
		assertEquals("新部门" + RUN, moved.getEmpDeptNo().getDepartmentName());
		assertEquals("新职位" + RUN, moved.getEmpPbNo().getPbName());
		// Exactly one transfer record should exist for this employee, carrying the posted transfer
		// type.
		DetachedCriteria dc = DetachedCriteria.forClass(Emptransfer.class);
		dc.add(Restrictions.eq("employee.id", emp.getId()));
		List<?> records = dao.findByCriteria(dc);
		assertEquals(1, records.size());
		assertEquals("调岗", ((Emptransfer) records.get(0)).getEftTransferType());
	}

	public void testEmployeesWhoCannotMoveAreReported() throws Exception {
		Position pos = newPosition();
		Employee quit = employee("离职", 0);
		request.setParameter("ids", quit.getId());
		request.setParameter("newPosition.id", pos.getId());
		BatchTransfer action = run("/profile/batchTransfer.action", "success");
		assertEquals("[" + quit.getEmpName() + "不是在职员工，不能异动！]", action.getActionErrors().toString());

		// The ids parameter stays set from the first request; only the position is swapped, for an
		// id that matches no position.
		request.setParameter("newPosition.id", "none");
		action = run("/profile/batchTransfer.action", "success");
		assertEquals("[新职位不存在，请刷新后重试！]", action.getActionErrors().toString());
	}
}
