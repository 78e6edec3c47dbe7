/*
 * Exercises the recruitment applier actions through run, which calls an action path and checks its
 * result name: entering an applier and refusing a duplicate, viewing it, the resume pool's search,
 * status change, export and delete, and uploading a zip of resume files matched to appliers. Each
 * name and phone carries tag so that runs do not collide.
 */
package com.hr.recruitment.action;

import com.hr.TestContext;
import com.hr.recruitment.RecruitTestCase;
import com.hr.recruitment.domain.Recruitapplier;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Appliers: entering one, viewing it, the resume pool with its operations, and resume files.
 */
public class ApplierTest extends RecruitTestCase {

	public void testApplierIsEnteredOnceAndViewed() throws Exception {
		// The create page allows edits (canModify 1) and offers at least two channels to choose
		// from.
		RecruitapplierCreateInit init = run("/recruitment/recruitapplierCreateInit.action", "success");
		assertEquals(Integer.valueOf(1), init.getCanModify());
		assertTrue(init.getRecruitchannelList().size() >= 2);

		Recruitapplier applier = newApplier("张三" + tag, "139" + tag);
		assertEquals("[添加张三" + tag + "的简历成功。]", ((RecruitapplierCreate) last).getActionMessages().toString());
		assertEquals(Integer.valueOf(2), applier.getRecaStatus());
		assertEquals(ADMIN, applier.getRecaCreateBy().getId());

		// The same name and phone are refused, and the page is told so before it posts.
		RecruitapplierCreate create = run("/recruitment/recruitapplierCreate.action", "filterResume",
				"applier.recaName", "张三" + tag, "applier.recaPhone", "139" + tag, "applier.recaStatus", "2",
				"applier.recaChannelNo.id", CHANNEL, "srcAction", "filterResume");
		// The duplicate error ends with a comma and the existing applier's id, and the DWR check
		// hasApplier returns the same text.
		String exists = "张三" + tag + "-139" + tag + "，在系统中已存在！," + applier.getId();
		assertEquals("[" + exists + "]", create.getActionErrors().toString());
		RecruitapplierCreate dwr = TestContext.bean("recruitapplierCreate");
		assertEquals(exists, dwr.hasApplier("张三" + tag, "139" + tag, null));
		assertEquals(Integer.valueOf(0), dwr.checkRecchHasRef(CHANNEL));

		ViewRecruitapplierAction view = run("/recruitment/viewRecruitapplierAction.action", "success", "applierId", applier.getId());
		assertEquals("张三" + tag, view.getApplier().getRecaName());
		// Status code 2 is shown as 可用.
		assertEquals("可用", view.getApplierStatus().get("2"));
	}

	public void testResumePoolSearchesChangesExportsAndDeletes() throws Exception {
		Recruitapplier applier = newApplier("李四" + tag, "138" + tag);
		RecruitFilterResume pool = run("/recruitment/filterResume.action", "success", "appSearch.recaName", "李四" + tag);
		assertEquals(1, pool.getApplierList().size());

		// changeStatus applies status and comments to every id in applierIds; here one applier
		// goes to 18.
		pool = run("/recruitment/filterResume.action", "success", "page.operate", "changeStatus",
				"applierIds", applier.getId(), "status", "18", "comments", "经验不足");
		assertEquals("[李四" + tag + "修改成功！]", pool.getActionMessages().toString());
		applier = applier("李四" + tag);
		assertEquals(Integer.valueOf(18), applier.getRecaStatus());
		assertEquals("经验不足", applier.getRecaComment());

		// The export answers with the download result and a URL-encoded file name.
		pool = run("/recruitment/filterResume.action", "download", "appSearch.recaName", "李四" + tag, "searchOrExport", "export");
		assertEquals("应聘者.xls", URLDecoder.decode(pool.getDownloadFileName(), "UTF-8"));

		String planId = newPlan("简历库需求" + tag).getId();
		pool = run("/recruitment/displayRecruitPlan.action", "success", "planId", planId);
		assertEquals(Integer.valueOf(2), pool.getStatus());

		pool = run("/recruitment/filterResume.action", "success", "page.operate", "delete", "applierIds", applier.getId());
		assertEquals("[李四" + tag + "删除成功。]", pool.getActionMessages().toString());
		// Clearing the session makes loadObject read the database, where the row is gone.
		clearSession();
		assertNull(dao.loadObject(Recruitapplier.class, applier.getId(), null));
	}

	public void testResumeFilesAreMatchedByResumeNumber() throws Exception {
		final Recruitapplier applier = newApplier("王五" + tag, "137" + tag);
		final File zip = File.createTempFile("resumes", ".zip");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		// One entry is named by the applier's resume number and one by a number no applier has;
		// the failure message shows 0000, the part after the underscore.
		out.putNextEntry(new ZipEntry(applier.getRecaChannelId() + ".doc"));
		out.write("resume".getBytes("UTF-8"));
		out.putNextEntry(new ZipEntry("nobody_0000.doc"));
		out.write("resume".getBytes("UTF-8"));
		out.close();

		Prepare<ResumeFileUpload> zipUpload = new Prepare<ResumeFileUpload>() {
			public void to(ResumeFileUpload action) {
				action.setResume(zip);
				action.setResumeFileName("resumes.zip");
			}
		};
		// With coverUpdateConf 1 the matched file is stored and the message names the applier
		// whose attachment was overwritten.
		ResumeFileUpload upload = run("/recruitment/resumeFileUpload.action", "success", zipUpload, "coverUpdateConf", "1");
		assertEquals("[成功上传1份简历附件！上传失败1份简历附件！\n数据库中没有与之对应的应聘者的简历编号：0000"
				+ "\n数据库中有与之对应的简历附件，覆盖更新的是：" + applier.getRecaChannelId() + "]",
				upload.getActionMessages().toString());
		assertNotNull(applier("王五" + tag).getRecaResume1());
		RecruitapplierCreate dwr = TestContext.bean("recruitapplierCreate");
		assertEquals(1, dwr.findByApplierId(applier.getId()).size());

		String resume = applier("王五" + tag).getRecaResume1();
		// With coverUpdateConf 0 the same zip uploads nothing and the stored resume stays as it
		// was.
		upload = run("/recruitment/resumeFileUpload.action", "success", zipUpload, "coverUpdateConf", "0");
		assertTrue(upload.getActionMessages().toString().startsWith("[成功上传0份简历附件！"));
		assertEquals(resume, applier("王五" + tag).getRecaResume1());
	}
}
