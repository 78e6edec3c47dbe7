/*
 * Renders FreeMarker templates kept as UTF-8 files below the class root, and lets callers read,
 * write, copy and delete those files. All rendering and lookup goes through one lazily built
 * Configuration whose loader reads from the templates directory. Rendering errors are logged and
 * turned into null. Each successful write or copy, and every delete attempt, clears the template
 * cache so the next render reads the file again. The file methods resolve names through
 * getTemplateFile, which rejects any name whose canonical path leaves the template directory.
 */
package com.hr.configuration.bo;

import com.hr.util.Environment;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * FreeMarker 模板。模板文件（UTF-8）在类根目录的 templates 目录下：邮件等内容模板为
 * templates/模板名.ftl（如 TREPSubmit_body.ftl），PDF 打印模板为 templates/pdf/模板名.ftl
 * （如 print_leave.ftl）。模板名不能指向 templates 目录之外。
 */
public class TemplateServiceFreeMarkerImpl implements TemplateService {

	private static final Logger logger = Logger.getLogger(TemplateServiceFreeMarkerImpl.class);

	private static final String TEMPLATE_DIR = "templates";

	private static final String PDF_DIR = "pdf/";

	private static final String SUFFIX = ".ftl";

	private static final String ENCODING = "UTF-8";

	private Configuration configuration;

	public String getTemplateFilePath() {
		// The path ends with a separator, so callers can append a file name directly.
		return Environment.getClassRootPath() + TEMPLATE_DIR + File.separator;
	}

	/**
	 * 失败（模板不存在或出错）时记日志并返回 null
	 */
	public String getContent(String templateName, Map<String, Object> data) {
		return process(templateName + SUFFIX, data);
	}

	public String getPDFContent(String templateName, Map<String, Object> data) {
		return process(PDF_DIR + templateName + SUFFIX, data);
	}

	public boolean checkPDFTemplateExist(String templateName) {
		try {
			// This asks the loader for the source only, without parsing it, so a template with
			// syntax errors still counts as existing.
			return getConfiguration().getTemplateLoader().findTemplateSource(PDF_DIR + templateName + SUFFIX) != null;
		} catch (IOException e) {
			logger.warn("查找模板" + templateName + "时发生错误:" + e.getMessage());
			return false;
		}
	}

	public void createTemplate(String templateName, String content) throws IOException {
		File file = getTemplateFile(templateName);
		if (file == null) {
			throw new IOException("模板" + templateName + "不在模板目录内");
		}
		FileUtils.writeStringToFile(file, content, ENCODING);
		// Without clearing the cache, a template already loaded could keep being served from
		// memory after its file changed.
		getConfiguration().clearTemplateCache();
	}

	public void deleteTemplate(String templateName) {
		File file = getTemplateFile(templateName);
		if (file == null || !file.delete()) {
			logger.warn("删除模板" + templateName + "失败");
		}
		getConfiguration().clearTemplateCache();
	}

	public void doTemplateCopy(String fromTemplateName, String toTemplateName) {
		File from = getTemplateFile(fromTemplateName);
		File to = getTemplateFile(toTemplateName);
		try {
			if (from == null || to == null) {
				throw new IOException("模板不在模板目录内");
			}
			FileUtils.copyFile(from, to);
			getConfiguration().clearTemplateCache();
		} catch (IOException e) {
			logger.warn("复制模板" + fromTemplateName + "到" + toTemplateName + "时发生错误:" + e.getMessage());
		}
	}

	/**
	 * 模板文件的内容；读不到时返回 null
	 */
	public String getTemplateContent(String templateName) {
		File file = getTemplateFile(templateName);
		try {
			if (file == null) {
				throw new IOException("模板不在模板目录内");
			}
			return FileUtils.readFileToString(file, ENCODING);
		} catch (IOException e) {
			logger.warn("读取模板" + templateName + "时发生错误:" + e.getMessage());
			return null;
		}
	}

	/**
	 * @return 成功时为 null，失败时为错误信息
	 */
	public String modifyTemplateContent(String templateName, String content) {
		try {
			createTemplate(templateName, content);
			return null;
		} catch (IOException e) {
			String error = "写模板文件" + templateName + "时发生错误:" + e.getMessage();
			logger.warn(error);
			return error;
		}
	}

	private String process(String path, Map<String, Object> data) {
		try {
			Template template = getConfiguration().getTemplate(path);
			StringWriter out = new StringWriter();
			// With the RETHROW handler set in getConfiguration, errors inside the template land in
			// the TemplateException branch below instead of being written into the output.
			template.process(data, out);
			return out.toString();
		} catch (IOException e) {
			logger.warn("读取模板" + path + "时发生错误:" + e.getMessage());
		} catch (TemplateException e) {
			logger.warn("生成模板" + path + "的内容时发生错误:" + e.getMessage());
		}
		return null;
	}

	/**
	 * 内容模板的文件；在模板目录之外时为 null
	 */
	private File getTemplateFile(String templateName) {
		try {
			File dir = new File(getTemplateFilePath());
			// Names may include subdirectories: pdf/print_leave resolves to
			// templates/pdf/print_leave.ftl, the same file getPDFContent renders.
			File file = new File(dir, templateName + SUFFIX);
			String prefix = dir.getCanonicalPath() + File.separator;
			// The prefix ends with a separator, so a sibling directory such as templates2 does not
			// pass; a name like ../x resolves outside the directory and yields null.
			return file.getCanonicalPath().startsWith(prefix) ? file : null;
		} catch (IOException e) {
			return null;
		}
	}

	private synchronized Configuration getConfiguration() {
		if (configuration == null) {
			try {
				File dir = new File(getTemplateFilePath());
				// The directory is created first because FreeMarker refuses to load templates from
				// a directory that does not exist.
				dir.mkdirs();
				Configuration cfg = new Configuration(Configuration.VERSION_2_3_28);
				cfg.setDirectoryForTemplateLoading(dir);
				cfg.setDefaultEncoding(ENCODING);
				cfg.setLocalizedLookup(false);
				// Numbers print without grouping and with at most two decimals: 1234.567 renders
				// as 1234.57, and 8 renders as 8.
				cfg.setNumberFormat("0.##");
				cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
				cfg.setLogTemplateExceptions(false);
				configuration = cfg;
			} catch (IOException e) {
				throw new IllegalStateException("模板目录不可用: " + getTemplateFilePath(), e);
			}
		}
		return configuration;
	}
}
