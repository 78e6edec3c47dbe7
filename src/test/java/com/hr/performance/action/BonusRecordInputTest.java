/*
 * Tests the bonus sheet of a sales plan. The plan's scheme has two quantitative rows, and the
 * second row's formula uses the first row's result. A DWR trial run recomputes both rows from
 * typed values but stores nothing. The save request stores the typed values, the recomputed row
 * scores and the weighted plan total.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.action.beans.BonusBean;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfschema;

/**
 * The bonus sheet of a sales plan: a trial run (DWR) recomputes the formulas from the values typed
 * without saving; saving stores the values, the recomputed rows and the weighted total.
 */
public class BonusRecordInputTest extends PerfTestCase {

	public void testBonusValuesAreEnteredAndComputed() throws Exception {
		Perfcrittype type = crittype("奖金分类" + tag);
		Perfcrits done = crit(type, "完成额" + tag);
		Perfcrits bonus = crit(type, "奖金" + tag);
		// The scheme is of rating mode 2, which makes it selectable on the scheme staff page that
		// salesPlan uses; E1 in the second formula is the first row's result.
		Perfschema schema = schema("奖金方案" + tag, 2, new Object[] { done, 1, 2, "R*0.1", "50" },
				new Object[] { bonus, 1, 2, "E1*2", "50" });
		Perfplan plan = salesPlan(schema, bonusMonth(), employee("销售" + tag, null));
		String first = row(plan, "完成额" + tag).getPpsId();
		String second = row(plan, "奖金" + tag).getPpsId();

		BonusRecordInput page = run("bonusRecordInput", "success", "ppId", plan.getPpId());
		assertEquals(plan.getPpId(), page.getPerfplan().getPpId());
		BonusBean typed = new BonusBean();
		// Values and row ids line up by position: 500 goes to the first row, and the second row's
		// value is empty.
		typed.setActual("500, ");
		typed.setActualScoreId(first + "," + second);
		Perfplan trial = page.showPerfplan(plan.getPpId(), true, typed);
		assertEquals("绩效结果", trial.getTitleList().get(3));
		// The trial run gives 500*0.1 = 50 for the first row, and E1*2 doubles that to 100 for the
		// second.
		assertEquals(100, trial.getPlanScoreList().get(1).getPpsScore().intValue());
		assertEquals(Integer.valueOf(1), trial.getPppStatus());
		// The trial run saves nothing, so the stored plan still has no score.
		assertNull(reload(plan).getPpScore());

		// The actual value 300 gives 30, E1*2 gives 60, and the plan value 400 is sent for the
		// first row only.
		page = run("bonusRecordInputRecordUpdate", "success", "recordPpId", plan.getPpId(), "actual", "300,0",
				"actualScoreId", first + "," + second, "plan", "400", "planScoreId", first);
		assertEquals(30, row(plan, "完成额" + tag).getPpsScore().intValue());
		assertEquals(60, row(plan, "奖金" + tag).getPpsScore().intValue());
		assertEquals(400, row(plan, "完成额" + tag).getPpsPlan().intValue());
		// The total weighs both rows at 50: 0.5*30 + 0.5*60 = 45.
		assertEquals(45, reload(plan).getPpScore().intValue());
	}
}
