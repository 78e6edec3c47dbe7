/*
 * Tests the performance imports. PerfTestCase supplies the criterion types, criteria, schemes,
 * periods and plans, entered through the performance pages. setUp also grants the io actions,
 * because this class does not extend IoTestSupport. importFile runs /io/importFile.action with a
 * model id and an optional parameter. planScore creates a plan for one employee in one period and
 * returns its single score row. After each import, reload reads that row again from a fresh
 * session to check the stored values.
 */
package com.hr.io.action;

import com.hr.TestContext;
import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanperiod;
import com.hr.performance.domain.Perfplanscore;
import com.hr.performance.domain.Perfschema;
import com.hr.performance.domain.Perfschemacrits;
import com.hr.profile.domain.Employee;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Imports of the performance module; the criteria, schemes, periods and plans they refer to are
 * entered through the performance pages (PerfTestCase).
 */
public class ImportPerformanceTest extends PerfTestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Gives the system settings authority the io actions, as IoTestSupport.setUp does for its
		// subclasses.
		IoTestSupport.guardIoActions(dao);
	}

	private IoAction importFile(String modelId, File file) throws Exception {
		return importFile(modelId, file, null);
	}

	/** parameter: the import's 导入参数, for sales plans the period whose plans are recomputed. */
	private IoAction importFile(String modelId, File file, String parameter) throws Exception {
		// Open sessions are closed and parameters left by earlier page calls are cleared, so the
		// request carries only the import's own.
		closeSessions();
		request.removeAllParameters();
		request.setParameter("modelId", modelId);
		if (parameter != null) {
			request.setParameter("importParameter", parameter);
		}
		ActionProxy proxy = getActionProxy("/io/importFile.action");
		IoAction action = (IoAction) proxy.getAction();
		action.setUpload(file);
		assertEquals("success", proxy.execute());
		return action;
	}

	/** The one score of the employee's plan in a period with the given status (0 new, 2 HR rating). */
	private Perfplanscore planScore(Perfschema schema, Perfplanperiod period, Employee emp, int status) throws Exception {
		// Creates the plan for the one employee on the page, with the given status and employee
		// formula 100, then finds it by employee.
		run("searchInitPerfplan", "success", "initPerfplan.ppPsId.psId", schema.getPsId(),
				"initPerfplan.ppPppId.pppId", period.getPppId(), "initPerfplan.ppEmpChoose", "0",
				"initPerfplan.ppStatus", String.valueOf(status), "initPerfplan.ppEmpFormula", "100",
				"empIds", emp.getId(), "empNames", emp.getEmpName());
		Perfplan plan = byName(Perfplan.class, Perfplan.PROP_PP_EMP_ID + ".id", emp.getId());
		return byName(Perfplanscore.class, Perfplanscore.PROP_PPS_PP_ID + ".ppId", plan.getPpId());
	}

	private Perfplanscore reload(Perfplanscore pps) {
		// Closes the sessions so the score is read as stored, not as the cached object from before
		// the import.
		closeSessions();
		return dao.loadObject(Perfplanscore.class, pps.getPpsId(), null);
	}

	public void testCriteriaAreImported() throws Exception {
		Perfcrittype type = crittype("导入类型" + tag);
		IoAction action = importFile("io-perfcrits", IoTestSupport.xls(new String[] { "指标名称", "指标种类", "状态" },
				new String[] { "导入指标" + tag, type.getPctName(), "1" }));
		// The action errors are the failure message, so a refused file shows why.
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		assertEquals(type.getPctId(), byName(Perfcrits.class, Perfcrits.PROP_PC_NAME, "导入指标" + tag).getPcPctId().getPctId());
	}

	/** Names already in the system or twice in the file, and unknown types, refuse the file. */
	public void testCriteriaRules() throws Exception {
		Perfcrittype type = crittype("导入类型" + tag);
		crit(type, "已有指标" + tag);
		IoAction action = importFile("io-perfcrits", IoTestSupport.xls(new String[] { "指标名称", "指标种类", "状态" },
				new String[] { "已有指标" + tag, type.getPctName(), "1" },
				new String[] { "新指标" + tag, "没有的类型" + tag, "1" },
				new String[] { "新指标" + tag, type.getPctName(), "1" }));
		// Row 2 repeats a stored name and row 3 names an unknown type, each reported with its row
		// number. The name used twice in the file is reported once, at the end.
		assertEquals("[第2行：名字是“已有指标" + tag + "”的考核指标在系统中已经存在！, 第3行：名字是“没有的类型" + tag
				+ "”的考核指标种类在系统中不存在！, 本次导入重复的考核指标的名字有“新指标" + tag + "”！]", action.getActionErrors().toString());
		DetachedCriteria dc = DetachedCriteria.forClass(Perfcrits.class);
		dc.add(Restrictions.eq(Perfcrits.PROP_PC_NAME, "新指标" + tag));
		// Row 4 is valid on its own, but the refused file stores none of its rows.
		assertEquals(0, dao.findRowCountByCriteria(dc));
	}

	public void testSchemeIsImported() throws Exception {
		Perfcrits crit = crit(crittype("导入类型" + tag), "导入指标" + tag);
		String pst = schematype("导入分类" + tag).getPstName();
		IoAction action = importFile("io-perfschema", IoTestSupport.xls(
				new String[] { "方案名称", "方案描述", "方案状态", "方案分类", "考核指标", "计算办法", "汇总类型", "权重" },
				new String[] { "导入方案" + tag, "说明", "1", pst, crit.getPcName(), "0", "1", "100" }));
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		Perfschema schema = byName(Perfschema.class, Perfschema.PROP_PS_NAME, "导入方案" + tag);
		Perfschemacrits psc = byName(Perfschemacrits.class, Perfschemacrits.PROP_PSC_PS_ID + ".psId", schema.getPsId());
		assertEquals(crit.getPcId(), psc.getPscPcId().getPcId());
		assertEquals(0, psc.getPscPercentage().compareTo(new BigDecimal(100)));
	}

	public void testHRRatingsAreImported() throws Exception {
		Perfcrits crit = crit(crittype("导入类型" + tag), "导入指标" + tag);
		Perfschema schema = schema("导入方案" + tag, 0, new Object[] { crit, 0, 1, null, "100" });
		Perfplanperiod period = period("导入周期" + tag, "2031-06");
		Employee emp = employee("导入员工" + tag, null);
		// Status 2 is the HR rating stage; the plan number from the score's plan identifies the
		// row in the file.
		Perfplanscore pps = planScore(schema, period, emp, 2);
		IoAction action = importFile("io-perfhrrecord", IoTestSupport.xls(new String[] { "计划编号", "员工编号", "考核周期", "考核指标", "得分" },
				new String[] { String.valueOf(pps.getPpsPpId().getPpNo()), emp.getEmpDistinctNo(), period.getPppName(), crit.getPcName(), "88" }));
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		// The rating 88 from the file becomes the score's value.
		assertEquals(0, reload(pps).getPpsScore().compareTo(new BigDecimal(88)));
	}

	public void testPlanAndActualValuesAreImported() throws Exception {
		Perfcrits crit = crit(crittype("导入类型" + tag), "导入指标" + tag);
		Perfschema schema = schema("导入方案" + tag, 0, new Object[] { crit, 0, 1, null, "100" });
		Perfplanperiod period = period("导入周期" + tag, "2031-07");
		Employee emp = employee("导入员工" + tag, null);
		// Status 0 is a new plan; the row names the employee, period, scheme and criterion, then
		// the plan and actual values.
		Perfplanscore pps = planScore(schema, period, emp, 0);
		IoAction action = importFile("io-perfplanscore", IoTestSupport.xls(new String[] { "员工编号", "考核周期", "考核方案", "考核指标", "计划值", "实际值" },
				new String[] { emp.getEmpDistinctNo(), period.getPppName(), schema.getPsName(), crit.getPcName(), "100", "95" }));
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		pps = reload(pps);
		assertEquals(0, pps.getPpsPlan().compareTo(new BigDecimal(100)));
		assertEquals(0, pps.getPpsActual().compareTo(new BigDecimal(95)));
	}

	public void testSalesPlansAreImported() throws Exception {
		Perfcrits crit = crit(crittype("导入类型" + tag), "导入指标" + tag);
		Perfschema schema = schema("导入方案" + tag, 0, new Object[] { crit, 0, 3, null, "100" });
		// the import recomputes the plans of the month its parameter names, in a period named by it
		String yearMonth = (2100 + System.currentTimeMillis() / 1000 % 7800) + "-08";
		Perfplanperiod period = period(yearMonth.replace("-", ""), yearMonth);
		Employee emp = employee("导入员工" + tag, null);
		Perfplanscore pps = planScore(schema, period, emp, 0);
		IoAction action = importFile("io-perfsalesplan", IoTestSupport.xls(new String[] { "员工编号", "考核周期", "考核方案", "考核指标", "目标", "实际", "得分" },
				new String[] { emp.getEmpDistinctNo(), period.getPppName(), schema.getPsName(), crit.getPcName(), "100", "90", "80" }), yearMonth);
		assertEquals(action.getActionErrors().toString(), "[导入完成：新增1条，更新0条。]", action.getActionMessages().toString());
		pps = reload(pps);
		assertEquals(0, pps.getPpsPlan().compareTo(new BigDecimal(100)));
		assertEquals(0, pps.getPpsActual().compareTo(new BigDecimal(90)));
		assertEquals(0, pps.getPpsScore().compareTo(new BigDecimal(80)));
	}
}
