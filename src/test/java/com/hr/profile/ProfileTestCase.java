package com.hr.profile;

import com.hr.ActionTestCase;
import com.hr.TestContext;
import com.hr.hibernate.IHibernateUtil;
import com.hr.profile.domain.Employee;
import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;


/**
 * Profile requests signed in as the administrator; uploaded files go to a scratch "hr.home".
 */
public abstract class ProfileTestCase extends ActionTestCase {

	protected IHibernateUtil dao;

	/** Unique to this run, so the rows a test makes are told from earlier runs' rows. */
	protected static final String RUN = Long.toString(System.currentTimeMillis() % 10000000L, 36);

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// Uploads are stored under this scratch hr.home, and uploaded() looks for them in the same
		// place.
		System.setProperty("hr.home", System.getProperty("java.io.tmpdir") + File.separator + "hr_profile_test");
		dao = TestContext.bean("baseDAO");
		// Every request in these tests runs as the administrator.
		signIn();
	}

	protected Employee employee(String name, int status) {
		Employee emp = new Employee();
		emp.setEmpName(name + RUN);
		// The distinct number equals the name with RUN added, so a search by number finds only
		// this employee.
		emp.setEmpDistinctNo(name + RUN);
		emp.setEmpJoinDate(new Date());
		emp.setEmpStatus(status);
		dao.saveObject(emp);
		return emp;
	}

	/**
	 * A new request: as in the running program, it reads the rows afresh (its own Hibernate
	 * session there, the test's session emptied here).
	 */
	protected ActionProxy newRequest(String uri) throws Exception {
		closeSessions();
		return getActionProxy(uri);
	}

	/** Runs the request with the current parameters and checks its result; gives the action. */
	@SuppressWarnings("unchecked")
	protected <T> T run(String uri, String expected) throws Exception {
		ActionProxy proxy = newRequest(uri);
		assertEquals(expected, proxy.execute());
		return (T) proxy.getAction();
	}

	/** A request whose action gets an uploaded file before it runs (the upload interceptor's work). */
	protected ActionProxy upload(String uri, String fileName) throws Exception {
		ActionProxy proxy = newRequest(uri);
		// A fresh temp file on each call; its content does not matter.
		File file = File.createTempFile("upload", ".txt");
		FileWriter out = new FileWriter(file);
		out.write("attachment");
		out.close();
		Object action = proxy.getAction();
		// The setters are called by reflection because the action classes differ. An action
		// without setFile(File) and setFileFileName(String) makes this throw
		// NoSuchMethodException.
		action.getClass().getMethod("setFile", File.class).invoke(action, file);
		action.getClass().getMethod("setFileFileName", String.class).invoke(action, fileName);
		// The proxy is returned unexecuted, so the caller runs it and checks the result.
		return proxy;
	}

	protected static File uploaded(String fileName) throws IOException {
		// Profile uploads are stored under hr.home/files/profile/<fileName>.
		return new File(System.getProperty("hr.home") + File.separator + "files" + File.separator + "profile", fileName);
	}
}
