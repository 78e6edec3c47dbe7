/*
 * Tests the criteria pages and their DWR calls. It adds two criteria of one type, edits the first
 * one's name, and checks the name duplicate rule. It switches the second one off and then deletes
 * both, first singly and then in a batch. A second test shows that a criterion used by a scheme is
 * refused on delete, and an empty delete request gives an error.
 */
package com.hr.performance.action;

import com.hr.performance.PerfTestCase;
import com.hr.performance.domain.Perfcrits;
import com.hr.performance.domain.Perfcrittype;

/**
 * Criteria are added, edited, switched off and deleted through the criteria pages; names are
 * checked by the form's DWR call.
 */
public class ManagerPerfcritsTest extends PerfTestCase {

	public void testCriterionIsAddedEditedAndDeleted() throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		ManagerPerfcrits form = run("addPerfcritsInit", "success");
		// The add form must offer the type just created among its criteria types.
		assertTrue(values(form.getPerfcrittypeList(), "pctId").contains(type.getPctId()));
		Perfcrits first = crit(type, "指标A" + tag);
		Perfcrits second = crit(type, "指标B" + tag);
		// A new criterion's sort id is one more than that of the criterion added just before it.
		assertEquals(Integer.valueOf(first.getPcSortId() + 1), second.getPcSortId());

		form = run("addPerfcritsInit", "success", "critsId", first.getPcId());
		assertEquals("指标A" + tag, form.getPerfcrits().getPcName());
		// Sending critsId and pcId turns the add request into an edit of that criterion; the sort
		// id is sent back unchanged.
		ManagerPerfcrits saved = run("addPerfcrits", "success", "critsId", first.getPcId(), "perfcrits.pcId", first.getPcId(),
				"perfcrits.pcName", "指标C" + tag, "perfcrits.pcDesc", "改", "perfcrits.pcStatus", "1",
				"perfcrits.pcSortId", String.valueOf(first.getPcSortId()), "perfcrits.pcPctId.pctId", type.getPctId());
		assertEquals("[修改考核指标“指标C" + tag + "”成功。]", saved.getActionMessages().toString());
		assertEquals("指标C" + tag, byName(Perfcrits.class, Perfcrits.PROP_PC_NAME, "指标C" + tag).getPcName());

		// After the rename the new name counts as taken, an unused name answers "success", and an
		// empty name is refused.
		assertEquals("该考核指标在系统中已经存在！", saved.checkNameDuplicate("指标C" + tag));
		assertEquals("success", saved.checkNameDuplicate("指标D" + tag));
		assertEquals("考核指标的名字不可以为空！", saved.checkNameDuplicate(""));
		// The status switch answers "success" and stores 0 on the criterion.
		assertEquals("success", saved.changeCritsStatus(second.getPcId(), 0));
		assertEquals(Integer.valueOf(0), ((Perfcrits) dao.loadObject(Perfcrits.class, second.getPcId(), null)).getPcStatus());

		// The single delete takes critsId and the batch delete takes critsIds; the batch removes
		// the row, so loading it returns null.
		ManagerPerfcrits deleted = run("deletePerfcrits", "success", "critsId", first.getPcId());
		assertEquals("[删除成功。]", deleted.getActionMessages().toString());
		deleted = run("critsDeleteBatch", "success", "critsIds", second.getPcId());
		assertEquals("[删除成功。]", deleted.getActionMessages().toString());
		assertNull(dao.loadObject(Perfcrits.class, second.getPcId(), null));
	}

	public void testCriterionOfASchemeIsKept() throws Exception {
		Perfcrittype type = crittype("指标分类" + tag);
		Perfcrits crit = crit(type, "指标" + tag);
		schema("方案" + tag, 0, new Object[] { crit, 0, 1, null, "100" });
		// The request still ends in "success", but the message reports one scheme reference and
		// the criterion stays.
		ManagerPerfcrits deleted = run("deletePerfcrits", "success", "critsId", crit.getPcId());
		assertEquals("[考核方案指标中有1对考核指标的引用！]", deleted.getActionErrors().toString());
		deleted = run("critsDeleteBatch", "success", "critsIds", "");
		assertEquals("[没有需要删除的考核指标！]", deleted.getActionErrors().toString());
		// Without any critsId the delete request ends in "error".
		run("deletePerfcrits", "error");
	}
}
