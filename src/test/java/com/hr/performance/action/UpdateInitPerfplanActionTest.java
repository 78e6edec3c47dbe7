/*
 * Edits a scored plan in three places: its header fields, its raters through the DWR calls of the
 * raters page, and its row scores. Each step reloads the plan or the raters to see what was saved.
 * The rater weights must sum to 100, and a row score must lie in 0-100 before the weighted total
 * changes.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * A plan is changed after it was set up: its dates and status, its raters and their weights
 * (DWR calls of the raters page, whose weights must add up to 100) and its row scores (the total
 * follows the weights).
 */
public class UpdateInitPerfplanActionTest extends PerfTestCase {

	public void testPlanRatersAndScoresAreChanged() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		UpdateInitPerfplanAction form = run("updateInitPerfplanActionInit", "success", "updatePerfplan.ppId", plan.getPpId());
		assertEquals("员工" + tag, form.getUpdatePerfplan().getPpEmpId().getEmpName());
		form = run("updateInitPerfplanAction", "success", "updatePerfplan.ppId", plan.getPpId(), "updatePerfplan.ppStatus", "0",
				"updatePerfplan.ppScoreStartDate", "2032-01-05", "updatePerfplan.ppComments", "延期");
		assertEquals("[修改成功。]", form.getActionMessages().toString());
		Perfplan changed = reload(plan);
		assertEquals("延期", changed.getPpComments());
		assertEquals(Integer.valueOf(0), changed.getPpStatus());

		UpdateInitPerfplanAction raters = run("perfplanempList", "success", "updatePerfplan.ppId", plan.getPpId());
		Perfplanemp admin = raters.getPerfplanempList().get(0);
		// The administrator is the existing rater, shown as id_name, with relation 1.
		assertEquals(ADMIN + "_系统管理员", raters.getHasExistOper());
		assertEquals("1", raters.getHasExistOperRelation());
		// He is the only rater, so a weight of 90 leaves the sum short of 100 and is refused.
		assertEquals("审核者权重总和必须为100！", raters.modifyPercentage(admin.getPpeId() + "_90"));
		assertEquals("success", raters.modifyPercentage(admin.getPpeId() + "_100"));

		Perfplanemp edit = new Perfplanemp();
		edit.setPpeId(admin.getPpeId());
		edit.setPpeRelation(2);
		edit.setPpeNextApproverId("0");
		edit.setPpePercentage(new BigDecimal(100));
		edit.setPpeStatus(2);
		assertEquals("success", raters.modifyPerfplanemp(edit));
		Perfplanemp saved = dao.loadObject(Perfplanemp.class, admin.getPpeId(), null);
		assertEquals(Integer.valueOf(2), saved.getPpeRelation());

		String emp = plan.getPpEmpId().getId();
		// Two raters at 60 and 40 sum to 100: the administrator with relation 1 and the employee
		// with relation 0.
		assertEquals("success", raters.modifyOperEmp(ADMIN + "_60_1_1;" + emp + "_40_0_1", 1, plan.getPpId()));
		raters = run("perfplanempList", "success", "updatePerfplan.ppId", plan.getPpId());
		assertEquals(2, raters.getPerfplanempList().size());
		// The employee's department and position come back as a two-item list.
		assertEquals(Arrays.asList("总公司", "员工" + tag + "岗位"), raters.getEmpDeptAndPb(emp));

		UpdateInitPerfplanAction scores = run("updatePerfplanscoreList", "success", "updatePerfplan.ppId", plan.getPpId());
		assertEquals(2, scores.getAssessPaperMap().get("指标分类" + tag).size());
		String quality = row(plan, "定性" + tag).getPpsId();
		String quantity = row(plan, "定量" + tag).getPpsId();
		// Scores of 80 and 60 give a total of 70, so the two rows count equally here.
		assertEquals(70, new BigDecimal(scores.modifyScore(quality + "_80;" + quantity + "_60", plan.getPpId())).intValue());
		// 120 on the second row is outside 0-100; the error names that row, and the stored total
		// stays 70.
		assertEquals("第2行得分格式错误，得分应在0-100分之间！", scores.modifyScore(quality + "_80;" + quantity + "_120", plan.getPpId()));
		assertEquals(70, reload(plan).getPpScore().intValue());
	}
}
