package com.hr.report.action;

import com.hr.base.BaseReportAction;
import com.hr.report.ReportTestCase;

import java.net.URLDecoder;
import java.net.URLEncoder;

import net.sf.json.JSONObject;

/**
 * The exports every report page offers: its table as PDF (templates/pdf/report.ftl) or CSV, and
 * the e-mail form.
 */
public class ReportExportTest extends ReportTestCase {

	/**
	 * tableContent separates rows with '#' and cells with '@'. The CSV lines below are this table
	 * with ',' between cells.
	 */
	private static final String[] TABLE = { "dataBean.reportTitle", "在职员工人数分析", "dataBean.attachName", "在职员工",
			"dataBean.title", "统计期间：2011-01-01 至 2011-12-31",
			"dataBean.tableContent", "部门(下级)@男@女#销售部@1@2#总计@1@2",
			"dataBean.datatableHead", "<tr><th>部门(下级)</th><th>男</th><th>女</th></tr>",
			"dataBean.datatableBody", "<tr><td>销售部</td><td>1</td><td>2</td></tr><tr><td>总计</td><td>1</td><td>2</td></tr>" };

	private static String[] with(String... more) {
		// The extra name/value pairs are appended after TABLE.
		String[] params = new String[TABLE.length + more.length];
		System.arraycopy(TABLE, 0, params, 0, TABLE.length);
		System.arraycopy(more, 0, params, TABLE.length, more.length);
		return params;
	}

	/** The file the last request sent. */
	private String download(String charset) throws Exception {
		// ISO-8859-1 maps each byte to one char, so a binary PDF can be checked by its "%PDF"
		// header.
		return new String(lastResponse.getContentAsByteArray(), charset);
	}

	public void testTableAsPdfCsvAndMail() throws Exception {
		BaseReportAction action = run("/report/pdfExport.action", "download", with("templateName", "report"));
		assertEquals("在职员工.pdf", URLDecoder.decode(action.getDownloadFileName(), "UTF-8"));
		assertTrue(download("ISO-8859-1").startsWith("%PDF"));

		// the CSV: report title, company, who ran it and when, the search, an empty line, the table
		action = run("/report/csvExport.action", "download", TABLE);
		assertEquals("在职员工.csv", URLDecoder.decode(action.getDownloadFileName(), "UTF-8"));
		// The CSV is read back in the platform default encoding, the one it is written in.
		String[] lines = download(System.getProperty("file.encoding")).split("\n");
		assertEquals("在职员工人数分析", lines[0]);
		assertEquals("公司名称：总公司", lines[1]);
		assertTrue(lines[2].startsWith("执行者： 系统管理员 "));
		assertEquals("统计期间：2011-01-01 至 2011-12-31", lines[3]);
		assertEquals("", lines[4]);
		assertEquals("部门(下级),男,女", lines[5]);
		assertEquals("销售部,1,2", lines[6]);
		assertEquals("总计,1,2", lines[7]);

		action = run("/report/emailInit.action", "success", with("templateName", "report"));
		assertEquals("在职员工人数分析", action.getDataBean().getReportTitle());
		assertEquals("pdf", action.getDataBean().getAttachType());
	}

	public void testMailOfACsvReport() throws Exception {
		// the mail page sends the table URL-encoded; the attachment is made of the decoded table
		String[] params = new String[TABLE.length + 10];
		for (int i = 0; i < TABLE.length; i += 2) {
			params[i] = TABLE[i];
			params[i + 1] = URLEncoder.encode(TABLE[i + 1], "UTF-8");
		}
		System.arraycopy(new String[] { "templateName", "report", "dataBean.attachType", "csv", "dataBean.mailTo",
				"hr@localhost", "dataBean.mailTitle", "report", "dataBean.mailComments", "" }, 0, params, TABLE.length, 10);
		// The expected result is null: the action answers by writing JSON into the response, not
		// through a result name.
		BaseReportAction action = run("/report/emailReport.action", null, params);
		assertEquals("部门(下级)@男@女#销售部@1@2#总计@1@2", action.getDataBean().getTableContent());
		// the answer to the page: the bean with the outcome of the sending
		String msg = JSONObject.fromObject(lastResponse.getContentAsString()).getString("msg");
		// Either outcome is accepted, since delivery depends on whether a mail server takes
		// hr@localhost.
		assertTrue(msg, msg.startsWith("SUCC:") || msg.startsWith("FAIL:"));
	}

	public void testExportChecksItsInput() throws Exception {
		// Without templateName, the PDF export is refused.
		BaseReportAction action = run("/report/pdfExport.action", "success", TABLE);
		assertEquals("[FAIL:参数错误,请重试！]", action.getActionErrors().toString());
		// a template outside the template directory
		action = run("/report/pdfExport.action", "success", with("templateName", "../report"));
		assertEquals("[FAIL:参数错误,请重试！]", action.getActionErrors().toString());
		// A CSV export without a table is refused.
		action = run("/report/csvExport.action", "success", "dataBean.reportTitle", "空表");
		assertEquals("[FAIL:参数错误,请重试！]", action.getActionErrors().toString());
	}
}
