/*
 * Drives the import action through importFile with spreadsheets built by xls, then checks the
 * action's messages and the stored rows: department levels with their head positions, applicants
 * with their channel, and salary account sets with their items. Names end in RUN so that each
 * run's rows stay apart from earlier data, and byName asserts that each lookup finds exactly one
 * row.
 */
package com.hr.io.action;

import com.hr.compensation.domain.Empsalaryacct;
import com.hr.compensation.domain.Empsalaryacctitems;
import com.hr.compensation.domain.Empsalarydatadef;
import com.hr.configuration.domain.Department;
import com.hr.profile.domain.PositionBase;
import com.hr.recruitment.domain.Recruitapplier;
import com.hr.recruitment.domain.Recruitchannel;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Imports of the organisation (department levels), recruitment (applicants) and compensation
 * (salary account sets).
 */
public class ImportOtherTest extends IoTestSupport {

	/**
	 * Returns the one row of clazz whose property equals value; the assertion fails the test on
	 * zero or several matches, so a name reused across imports shows up here.
	 */
	@SuppressWarnings("unchecked")
	private <T> T byName(Class<T> clazz, String prop, Object value) {
		DetachedCriteria dc = DetachedCriteria.forClass(clazz);
		dc.add(Restrictions.eq(prop, value));
		List<T> list = dao.findByCriteria(dc);
		assertEquals(clazz.getSimpleName() + " " + value, 1, list.size());
		return list.get(0);
	}

	/** The job title of the model's sample row (经理) is in the seed. */
	public void testDepartmentLevelsAreImported() throws Exception {
		String a = "部门A" + RUN, b = "部门B" + RUN;
		// Row b names a as its second-level superior while a is only in the same file, so a must
		// be stored before b can point to it.
		IoAction action = importFile("io-deptbranch", xls(new String[] { "部门名称", "第1级部门", "第2级部门", "负责岗位", "职级" },
				new String[] { a, "总公司", "", a + "经理", "经理" },
				new String[] { b, "总公司", a, b + "经理", "经理" }), null);
		// The first argument is the failure message, so any action errors are printed when the
		// summary differs.
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增2条，更新0条。]", action.getActionMessages().toString());
		Department deptA = byName(Department.class, "departmentName", a);
		Department deptB = byName(Department.class, "departmentName", b);
		// A department listed only under 总公司 gets this fixed parent id.
		assertEquals("00000000000000000000000000000001", deptA.getDepartmentParentId().getId());
		assertEquals(deptA.getId(), deptB.getDepartmentParentId().getId());

		// a later import puts a department under one that is stored now
		String c = "部门C" + RUN;
		action = importFile("io-deptbranch", xls(new String[] { "部门名称", "第1级部门", "第2级部门", "负责岗位", "职级" },
				new String[] { c, "总公司", a, c + "经理", "经理" }), null);
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		assertEquals(deptA.getId(), byName(Department.class, "departmentName", c).getDepartmentParentId().getId());
		// The import also creates the head position named in 负责岗位, tied to its department and
		// marked in charge with 1.
		PositionBase pb = byName(PositionBase.class, "pbName", b + "经理");
		assertEquals(deptB.getId(), pb.getPbDeptId().getId());
		assertEquals(Integer.valueOf(1), pb.getPbInCharge());

		// a superior missing at the second level: the first level is saved already and is reported
		String d = "部门D" + RUN, e = "部门E" + RUN;
		action = importFile("io-deptbranch", xls(new String[] { "部门名称", "第1级部门", "第2级部门", "负责岗位", "职级" },
				new String[] { d, "总公司", "", d + "经理", "经理" },
				new String[] { e, "总公司", "没有的部门" + RUN, e + "经理", "经理" }), null);
		// Only row e fails, yet the summary still counts d as added, and byName below confirms d
		// was stored.
		assertEquals(1, action.getActionErrors().size());
		assertEquals("[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		byName(Department.class, "departmentName", d);
	}

	public void testUnknownJobTitleRefusesTheDepartments() throws Exception {
		String a = "部门C" + RUN;
		IoAction action = importFile("io-deptbranch", xls(new String[] { "部门名称", "第1级部门", "负责岗位", "职级" },
				new String[] { a, "总公司", a + "经理", "没有的职级" + RUN }), null);
		// Error rows count the header as row 1, so the only data row is 第2行.
		assertEquals("[第2行：职级“没有的职级" + RUN + "”在系统中不存在！]", action.getActionErrors().toString());
		DetachedCriteria dc = DetachedCriteria.forClass(Department.class);
		dc.add(Restrictions.eq("departmentName", a));
		// The unknown job title leaves no department behind.
		assertEquals(0, dao.findRowCountByCriteria(dc));
	}

	public void testApplicantsAreImported() throws Exception {
		Recruitchannel channel = new Recruitchannel();
		channel.setRecchName("渠道" + RUN);
		dao.saveObject(channel);
		// The last up to eight digits of the clock keep each run's phone different.
		String phone = "139" + (System.currentTimeMillis() % 100000000L);
		IoAction action = importFile("io-recruitresume", xls(new String[] { "姓名", "手机", "招聘渠道" },
				new String[] { "应聘者" + RUN, phone, channel.getRecchName() }), null);
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		Recruitapplier applier = byName(Recruitapplier.class, Recruitapplier.PROP_RECA_NAME, "应聘者" + RUN);
		assertEquals(phone, applier.getRecaPhone());
		assertEquals(channel.getId(), applier.getRecaChannelNo().getId());
		// An imported applicant is stored with status 2.
		assertEquals(Integer.valueOf(2), applier.getRecaStatus());
	}

	/**
	 * Saves a salary data definition of the given type and returns its RUN-suffixed name for use
	 * as an item name in the sheet.
	 */
	private String datadef(String name, int type) {
		Empsalarydatadef def = new Empsalarydatadef();
		def.setEsddName(name + RUN);
		def.setEsddDataType(type);
		dao.saveObject(def);
		return def.getEsddName();
	}

	/** The four items that every account set needs are in the seed. */
	public void testSalaryAccountSetIsImported() throws Exception {
		String[] header = { "帐套名称", "项目编号", "项目种类", "项目名称", "数据类型", "尾数舍入" };
		String name = "帐套" + RUN;
		// The rows named 税前收入, 所得税 and 税后收入 carry kinds 8, 18 and 19, the kinds whose absence the
		// rules test reports, so these four rows form a complete set.
		IoAction action = importFile("io-salaryacc", xls(header,
				new String[] { name, "A1", "1", "基本工资", "0", "0" },
				new String[] { name, "A2", "8", "税前收入", "0", "0" },
				new String[] { name, "A3", "18", "所得税", "0", "0" },
				new String[] { name, "A4", "19", "税后收入", "0", "0" }), null);
		assertEquals("[导入完成：新增4条，更新0条。]", action.getActionMessages().toString());
		Empsalaryacct acct = byName(Empsalaryacct.class, Empsalaryacct.PROP_ESAC_NAME, name);
		// Items reach their account set through the esav alias and its esavEsac, so the count
		// covers every item of this set.
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryacctitems.class);
		dc.createAlias(Empsalaryacctitems.PROP_ESAI_ESAV, "esav");
		dc.add(Restrictions.eq("esav.esavEsac.id", acct.getId()));
		assertEquals(4, dao.findRowCountByCriteria(dc));
	}

	/** Item numbers must run A1, A2, ... and the four required item kinds must be there. */
	public void testSalaryAccountSetRules() throws Exception {
		String name = "帐套" + RUN + "x";
		// The single row starts at A2 and lacks three required kinds, so four errors come back
		// together and no account set is saved.
		IoAction action = importFile("io-salaryacc", xls(new String[] { "帐套名称", "项目编号", "项目种类", "项目名称", "尾数舍入" },
				new String[] { name, "A2", "1", datadef("基本工资x", 1), "0" }), null);
		assertEquals("[第2行：项目编号数字必须连续，请设置为A1！, 必须含有《税前收入*》的项目种类！, 必须含有《所得税*》的项目种类！, 必须含有《税后收入*》的项目种类！]",
				action.getActionErrors().toString());
		DetachedCriteria dc = DetachedCriteria.forClass(Empsalaryacct.class);
		dc.add(Restrictions.eq(Empsalaryacct.PROP_ESAC_NAME, name));
		assertEquals(0, dao.findRowCountByCriteria(dc));
	}
}
