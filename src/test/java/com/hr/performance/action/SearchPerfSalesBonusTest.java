/*
 * Builds a bonus scheme of two formula rows and a sales plan for the bonus month. It computes the
 * bonus from two sales rows, closes the period, edits the plan and exports the month. All calls
 * share the month string from bonusMonth, and the computation works only once sales exist for that
 * month.
 */
package com.hr.performance.action;

import com.hr.TestContext;
import com.hr.performance.PerfTestCase;
import com.hr.performance.bo.IPerfsalesbonusBO;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfsalesbonus;
import com.hr.performance.domain.Perfschema;
import com.hr.profile.domain.Employee;
import com.hr.util.DateUtil;

import java.math.BigDecimal;
import java.util.Arrays;

/**
 * The monthly sales bonus: the month's plans are set up from the employees' bonus schemes, the
 * bonus is computed by the scheme's formulas from the month's sales (Z5 the performance money,
 * Z23 the channel bonus of the month, E1 the first row), the period is closed, a plan is changed,
 * and the month's bonus is exported with one sheet per scheme.
 */
public class SearchPerfSalesBonusTest extends PerfTestCase {

	public void testMonthlyBonusIsSetUpComputedAndExported() throws Exception {
		Perfcrittype type = crittype("奖金分类" + tag);
		Perfcrits sales = crit(type, "提成" + tag);
		Perfcrits total = crit(type, "合计" + tag);
		// Two rows of weight 50 each: the first is Z5*0.1, and the second, E1+Z23, builds on the
		// first row's result.
		Perfschema schema = schema("奖金方案" + tag, 2, new Object[] { sales, 1, 2, "Z5*0.1", "50" },
				new Object[] { total, 1, 2, "E1+Z23", "50" });
		String month = bonusMonth();
		Employee emp = employee("销售" + tag, null);
		SearchPerfSalesBonus list = run("searchPerfSalesBonus", "success", "yearMonth", month);
		assertEquals(Integer.valueOf(2), list.getShowFlag());

		Perfplan plan = salesPlan(schema, month, emp);
		assertEquals(Integer.valueOf(2), plan.getPpEmpChoose());
		list = run("searchPerfSalesBonus", "success", "yearMonth", month, "searchBean.emp", emp.getEmpName());
		assertEquals(1, list.getResult().size());
		assertEquals(Integer.valueOf(1), list.getShowFlag());
		// With no sales rows for the month, the computation stops with an ERR string.
		assertEquals("ERR:当前考核周期下没有销售数据！", list.callSellbonus(month));

		IPerfsalesbonusBO bo = TestContext.bean("bonusBO");
		// Sale A brings 1000 by its sale date in the month. Sale B is dated outside the month but
		// carries the month as yyyyMM in its performance field; both carry a bonus of 50.
		bo.saveObjectByList(Arrays.asList(sale("A", DateUtil.parseDate(month + "-05"), "1000", null),
				sale("B", DateUtil.parseDate("1999-01-05"), "0", month.replace("-", ""))));
		assertEquals("SUCC:奖金计算成功。", list.callSellbonus(month));
		// Z5*0.1 = 1000 × 0.1 = 100.
		assertEquals(100, row(plan, "提成" + tag).getPpsScore().intValue());
		// E1+Z23 = 100 + 50 = 150.
		assertEquals(150, row(plan, "合计" + tag).getPpsScore().intValue());
		// Weighted 50 and 50, the plan score is 0.5 × 100 + 0.5 × 150 = 125.
		assertEquals(125, reload(plan).getPpScore().intValue());

		// openAndClose with 0 closes the month's period; the list read afterwards shows flag 0.
		assertEquals("SUCC:关闭成功。", list.openAndClose(0, list.getPppId()));
		list = run("searchPerfSalesBonus", "success", "yearMonth", month, "searchBean.emp", emp.getEmpName());
		assertEquals(Integer.valueOf(0), list.getShowFlag());

		SearchPerfSalesBonus form = run("searchPerfSalesBonusInit", "success", "updatePerfplan.ppId", plan.getPpId());
		assertEquals(emp.getId(), form.getUpdatePerfplan().getPpEmpId().getId());
		run("updateperfSalesbonus", "success", "updatePerfplan.ppId", plan.getPpId(), "updatePerfplan.ppStatus", "3",
				"updatePerfplan.ppComments", "已发放");
		assertEquals("已发放", reload(plan).getPpComments());

		SearchPerfSalesBonus export = run("searchPerfSalesBonus", "download", "yearMonth", month, "searchOrExport", "exportBonus");
		// The download name is the month followed by bonus.xls, URL-encoded.
		assertEquals(java.net.URLEncoder.encode(month + "bonus.xls", "UTF-8"), export.getDownloadFileName());
		jxl.Workbook book = jxl.Workbook.getWorkbook(new java.io.ByteArrayInputStream(response.getContentAsByteArray()));
		// Each scheme gets its own sheet named after it. Row 0 carries criteria names from column
		// 3, and row 1 the employee, with his total of 150 in column 4.
		jxl.Sheet sheet = book.getSheet("奖金方案" + tag);
		assertEquals("提成" + tag, sheet.getCell(3, 0).getContents());
		assertEquals("销售" + tag, sheet.getCell(1, 1).getContents());
		assertEquals(150d, ((jxl.NumberCell) sheet.getCell(4, 1)).getValue());
	}

	public void testMonthWithoutBonusSchemesIsRefused() throws Exception {
		// A month without bonus schemes can neither be exported nor computed.
		SearchPerfSalesBonus list = run("searchPerfSalesBonus", "success", "yearMonth", bonusMonth(), "searchOrExport", "exportBonus");
		assertEquals("[无奖金发放数据可以导出！]", list.getActionErrors().toString());
		assertEquals("ERR:不存在考核周期！", list.callSellbonus(bonusMonth()));
	}

	private Perfsalesbonus sale(String no, java.util.Date date, String money, String performance) {
		Perfsalesbonus sale = new Perfsalesbonus();
		// nanoTime keeps the index numbers of the two sales apart.
		sale.setPsbIndexNo(tag + no + System.nanoTime());
		sale.setPsbEmpDistinctNo("销售" + tag);
		sale.setPsbGuildhallNo("门店" + tag);
		sale.setPsbGoodsType("1");
		sale.setPsbSaleDate(date);
		sale.setPsbPerformanceMoney(new BigDecimal(money));
		sale.setPsbSellingPrice(new BigDecimal(money));
		sale.setPsbPerformance(performance);
		sale.setPsbBonus(new BigDecimal(50));
		return sale;
	}
}
