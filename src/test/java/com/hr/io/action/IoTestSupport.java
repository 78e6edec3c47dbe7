package com.hr.io.action;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.configuration.domain.Department;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.hr.security.domain.Authority;
import com.opensymphony.xwork2.ActionProxy;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Date;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Imports through /io/importFile.action signed in as the administrator: the test writes the .xls
 * with jxl and hands it to the action as the upload (the multipart parsing is the servlet
 * container's).
 */
public abstract class IoTestSupport extends ActionTestCase {

	protected IHibernateUtil dao;

	/** The actions of struts-io.xml, guarded by the system settings authority (961). */
	static final String IO_ACTIONS = "ioAction,importFile,exportModel,executeCustomTestRun";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		dao = TestContext.bean("baseDAO");
		guardIoActions(dao);
		signIn();
	}

	/**
	 * seed.sql guards the io actions with the system settings authority (961), which the
	 * administrator holds with the HR condition; added here where the database predates that.
	 */
	static void guardIoActions(IHibernateUtil dao) {
		Authority auth = dao.loadObject(Authority.class, Integer.valueOf(961), null);
		// The whole list is matched as one substring, so the list is appended only once and later
		// runs leave the authority as it is.
		if (!auth.getAuthAction().contains(IO_ACTIONS)) {
			auth.setAuthAction(auth.getAuthAction() + "," + IO_ACTIONS);
			dao.saveOrupdate(auth);
		}
	}

	/** An .xls whose first row is the header and the others the rows. */
	static File xls(String[] header, String[]... rows) throws Exception {
		File file = File.createTempFile("import", ".xls");
		file.deleteOnExit();
		// jxl writes the file only on write(); close() must follow it, or the file is left
		// incomplete.
		WritableWorkbook wb = Workbook.createWorkbook(file);
		WritableSheet sheet = wb.createSheet("Sheet1", 0);
		for (int c = 0; c < header.length; c++) {
			sheet.addCell(new Label(c, 0, header[c]));
		}
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length; c++) {
				sheet.addCell(new Label(c, r + 1, rows[r][c]));
			}
		}
		wb.write();
		wb.close();
		return file;
	}

	/** The first sheet of the Excel file the last request sent back. */
	protected Sheet downloadedSheet() throws Exception {
		// The response body of the download request, parsed as a workbook.
		return Workbook.getWorkbook(new ByteArrayInputStream(response.getContentAsByteArray())).getSheet(0);
	}

	/** A number unique to this run, for the names of the rows a test enters. */
	protected static final String RUN = Long.toString(System.currentTimeMillis() % 100000000L, 36).toUpperCase();

	/** Runs the import of the model with the file and returns the action. */
	protected IoAction importFile(String modelId, File file, String importParameter) throws Exception {
		// The mock request is shared between calls, so parameters of an earlier request would leak
		// into this one. They are cleared again afterwards for the next request.
		request.removeAllParameters();
		request.setParameter("modelId", modelId);
		if (importParameter != null) {
			request.setParameter("importParameter", importParameter);
		}
		ActionProxy proxy = getActionProxy("/io/importFile.action");
		IoAction action = (IoAction) proxy.getAction();
		// The upload is set on the action itself, between getAction and execute, because the mock
		// request carries no multipart body.
		action.setUpload(file);
		assertEquals("success", proxy.execute());
		request.removeAllParameters();
		return action;
	}

	/** An active employee of the head office (seed.sql); the number is prefix + RUN. */
	protected Employee employee(String prefix) {
		// RUN is the milliseconds modulo 100000000 written in base 36, so at most six characters
		// (99999999 gives "1NJCHR"). It repeats after about 27.8 hours.
		String distinctNo = prefix + RUN;
		Employee emp = new Employee();
		emp.setEmpDistinctNo(distinctNo);
		emp.setEmpName("导入" + distinctNo);
		emp.setEmpStatus(1);
		emp.setEmpShiftType(1);
		emp.setEmpJoinDate(new Date());
		// The head office department of seed.sql.
		emp.setEmpDeptNo(new Department("00000000000000000000000000000001"));
		dao.saveObject(emp);
		return emp;
	}
}
