/*
 * Writes an attachment file into the performance material directory and records its name on the
 * administrator's rater row of a scored plan. It then downloads the file under a new name, refuses
 * a name that climbs out of the directory, and deletes the file through the DWR call. The delete
 * needs a DWR web context, which the test installs and tearDown removes again.
 */
package com.hr.performance.action;

import com.hr.TestContext;
import com.hr.base.FileOperate;
import com.hr.performance.PerfTestCase;
import com.hr.performance.bo.IPerfplanempBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanemp;

import java.io.File;
import java.io.FileOutputStream;

import org.directwebremoting.WebContextFactory;
import org.directwebremoting.impl.DefaultWebContextBuilder;

/**
 * A rater's attachment of a plan (a file under the performance material directory, as the scoring
 * page uploads it): downloaded under the plan's name, and deleted by the page's DWR call; names
 * that leave the directory are refused.
 */
public class PlanAttachManegerTest extends PerfTestCase {

	@Override
	protected void tearDown() throws Exception {
		// Drops the DWR web context builder installed below, so later tests do not see this test's
		// request.
		WebContextFactory.setWebContextBuilder(null);
		super.tearDown();
	}

	public void testAttachmentIsDownloadedAndDeleted() throws Exception {
		Perfplan plan = scoredPlan(4, "100");
		String name = "att" + tag + ".txt";
		// The file is placed where the download and the delete look for it: the file home path
		// plus the performance material path.
		File file = new File(FileOperate.getFileHomePath() + FileOperate.getProperty("sys.performance.material.path"), name);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		out.write("考核附件".getBytes("UTF-8"));
		out.close();
		IPerfplanempBO bo = TestContext.bean("perfplanempBO");
		// The administrator is one of the raters of the plan, so his row takes the attachment
		// name.
		Perfplanemp rater = bo.searchByPpidAndEmpid(plan.getPpId(), ADMIN);
		rater.setPpeAttatchment(name);
		bo.save(rater);

		PlanAttachManeger down = run("downPerformanceFile", "download", "fileName", name, "newFileName", "plan");
		assertEquals("考核附件", new String(response.getContentAsByteArray(), "UTF-8"));
		// The download name is newFileName with the extension of the stored file.
		assertEquals("attachment;filename=\"plan.txt\"", down.getContentDisposition());
		// A name that climbs out with ../ ends in the error result.
		run("downPerformanceFile", "error", "fileName", "../" + name, "newFileName", "plan");

		// This builder lets WebContextFactory serve a context over the mock request and response
		// while deletePlanAttach runs as a DWR call would.
		DefaultWebContextBuilder builder = new DefaultWebContextBuilder();
		builder.set(request, response, null, servletContext, null);
		WebContextFactory.setWebContextBuilder(builder);
		assertEquals("SUCCESS", down.deletePlanAttach(plan.getPpId(), name, "emp", request.getSession()));
		assertFalse(file.exists());
		reload(plan);
		// After the delete, both the file and the rater's attachment name are gone.
		assertNull(bo.searchByPpidAndEmpid(plan.getPpId(), ADMIN).getPpeAttatchment());
	}
}
