package com.hr.util;

import java.io.File;
import java.net.URISyntaxException;

/**
 * File-system locations of the running system. Paths returned here end with a separator.
 * <p>
 * The base directory is the system property "hr.home", by default "hrhome" under the user's
 * home directory. Directories are created when first asked for.
 */
public class Environment {

	/** System property naming the base directory for generated and uploaded files. */
	private static final String HOME_PROPERTY = "hr.home";

	/** System property naming the directory of the web resources (css, images, fonts). */
	private static final String RESOURCE_HOME_PROPERTY = "hr.resource.home";

	/**
	 * @return the base directory, created when missing
	 */
	private static String getHome() {
		String home = System.getProperty(HOME_PROPERTY);
		// A blank property counts as unset, so "-Dhr.home=" falls back to "hrhome" under the
		// user's home instead of the working directory.
		if (home == null || home.trim().length() == 0) {
			home = System.getProperty("user.home") + File.separator + "hrhome";
		}
		return ensureDir(new File(home));
	}

	/**
	 * 文件主目录：where exports (pdf, csv) and uploaded files are written.
	 */
	public static String getFileHome() {
		// The property is read again on each call, so a changed hr.home takes effect at the next
		// call and its directory is created then.
		return ensureDir(new File(getHome(), "files"));
	}

	/**
	 * 临时图片目录：where report charts are written as images before a pdf is made of them.
	 */
	public static String getPdfTempImgPath() {
		return ensureDir(new File(getHome(), "temp" + File.separator + "pdfimg"));
	}

	/**
	 * 资源目录：the web application's "resource" directory (css, images, fonts) that pdf
	 * generation resolves relative links against. Taken from the system property
	 * "hr.resource.home"; else the webapp beside WEB-INF/classes, or src/main/webapp of the Maven
	 * project when classes run from target/classes; else "resource" under the base directory.
	 */
	public static String getResourceHome() {
		String configured = System.getProperty(RESOURCE_HOME_PROPERTY);
		if (configured != null && configured.trim().length() > 0) {
			return ensureDir(new File(configured));
		}
		File classRoot = new File(getClassRootPath());
		File parent = classRoot.getParentFile();
		// Only a class root named "classes" is recognised; a jar or any other layout falls through
		// to "resource" under the base directory.
		if (parent != null && "classes".equals(classRoot.getName())) {
			File webapp = null;
			if ("WEB-INF".equals(parent.getName())) {
				webapp = parent.getParentFile();
			} else if ("target".equals(parent.getName()) && parent.getParentFile() != null) {
				webapp = new File(parent.getParentFile(), "src" + File.separator + "main" + File.separator + "webapp");
			}
			// The webapp directory must already exist; only its "resource" subdirectory is
			// created.
			if (webapp != null && webapp.isDirectory()) {
				return ensureDir(new File(webapp, "resource"));
			}
		}
		return ensureDir(new File(getHome(), "resource"));
	}

	/**
	 * 类根目录：the directory the application's classes and .properties files are loaded from
	 * (WEB-INF/classes, or target/classes when run from Maven).
	 */
	public static String getClassRootPath() {
		try {
			File root = new File(Environment.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			return withSeparator(root.getAbsolutePath());
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String ensureDir(File dir) {
		if (!dir.isDirectory()) {
			// mkdirs also creates missing parents; its result is not checked, so the path is
			// returned either way.
			dir.mkdirs();
		}
		return withSeparator(dir.getAbsolutePath());
	}

	private static String withSeparator(String path) {
		// A root such as "/" already ends with the separator and is returned unchanged, so no
		// separator is doubled.
		return path.endsWith(File.separator) ? path : path + File.separator;
	}
}
