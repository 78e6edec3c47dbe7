/*
 * Tests the profile imports: qualifications, job history and training history. Each import runs
 * through IoTestSupport.importFile, then rowsOf counts the rows stored for the employee through
 * the given employee property. A row for an unknown employee refuses the whole file.
 */
package com.hr.io.action;

import com.hr.profile.domain.Emphistoryjob;
import com.hr.profile.domain.Emphistorytrain;
import com.hr.profile.domain.Employee;
import com.hr.profile.domain.Empregistry;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Imports of the profile module: qualifications, job history, training history.
 */
public class ImportProfileTest extends IoTestSupport {

	private <T> List<T> rowsOf(Class<T> clazz, String empProp, Employee emp) {
		// Filters on the id of the employee the row refers to; empProp is that reference's
		// property name.
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		dc.add(Restrictions.eq(empProp + ".id", emp.getId()));
		return dao.findByCriteria(dc);
	}

	public void testQualificationsAreImported() throws Exception {
		Employee emp = employee("IO-REG-1");
		IoAction action = importFile("io-empregistry", xls(new String[] { "员工编号", "专业", "资格证号", "取得日期" },
				new String[] { emp.getEmpDistinctNo(), "会计", "Q-IO-1", "2010-06-01" }), null);
		assertEquals("[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		List<Empregistry> regs = rowsOf(Empregistry.class, "eregEmpNo", emp);
		assertEquals(1, regs.size());
		assertEquals("Q-IO-1", regs.get(0).getEregQualifyNo());
		// %tF formats the stored date as yyyy-MM-dd.
		assertEquals("2010-06-01", String.format("%tF", regs.get(0).getEregQualifyDate()));
	}

	public void testJobHistoryIsImported() throws Exception {
		Employee emp = employee("IO-EHJ-1");
		IoAction action = importFile("io-empjobhis", xls(new String[] { "员工编号", "公司", "职位" },
				new String[] { emp.getEmpDistinctNo(), "旧公司", "会计" }, new String[] { emp.getEmpDistinctNo(), "更旧的公司", "出纳" }), null);
		// Two rows for the same employee are both added, not merged.
		assertEquals("[导入完成：新增2条，更新0条。]", action.getActionMessages().toString());
		assertEquals(2, rowsOf(Emphistoryjob.class, "employee", emp).size());
	}

	public void testTrainingHistoryIsImported() throws Exception {
		Employee emp = employee("IO-EHT-1");
		importFile("io-emphistrain", xls(new String[] { "员工编号" }, new String[] { emp.getEmpDistinctNo() }), null);
		List<Emphistorytrain> rows = rowsOf(Emphistorytrain.class, "employee", emp);
		assertEquals(1, rows.size());
		// The creator is the signed-in administrator's employee id.
		assertEquals("00000000000000000000000000000001", rows.get(0).getEhtCreateBy());
	}

	/** A row of an unknown employee stops the whole file; nothing of it is stored. */
	public void testUnknownEmployeeRefusesTheFile() throws Exception {
		Employee emp = employee("IO-REG-2");
		IoAction action = importFile("io-empregistry", xls(new String[] { "员工编号", "资格证号" },
				new String[] { emp.getEmpDistinctNo(), "Q-IO-2" }, new String[] { "IO-NOBODY", "Q-IO-3" }), null);
		// The error names the property path of the employee number, on row 3, counting the header
		// as row 1.
		assertEquals("[第3行：eregEmpNo.empDistinctNo不存在]", action.getActionErrors().toString());
		assertTrue(action.getActionMessages().isEmpty());
		// The valid row 2 is not stored either.
		assertTrue(rowsOf(Empregistry.class, "eregEmpNo", emp).isEmpty());
	}
}
