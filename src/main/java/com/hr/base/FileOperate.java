/*
 * Saves, finds and deletes uploaded files under the file home directory. Each module's
 * subdirectory, allowed extensions and size limit are read from sys_config.properties through
 * getProperty. buildFile checks the configuration, then the extension, then the size, and only
 * then copies the file; its six-argument form also removes the file being replaced. deleteFile and
 * getFile build the path the same way, as home path plus configured subdirectory plus file name.
 * Outcomes come back as status strings rather than exceptions.
 */
package com.hr.base;

import com.hr.util.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 上传文件的保存、读取和删除。
 * <p>
 * 文件放在文件根目录(Environment.getFileHome())下的子目录中。各模块的子目录、允许的后缀和
 * 最大字节数写在类路径下的 sys_config.properties 中，调用者传入这些配置的键，例如
 * sys.profile.file.path / sys.profile.file.type / sys.profile.file.length。
 * 子目录以"/"结尾（如 profile/），后缀用逗号分隔（如 doc,pdf,jpg），最大值是字节数。
 */
public class FileOperate {
	private static final Log log = LogFactory.getLog(FileOperate.class);
	private static final String CONFIG_FILE_NAME = "sys_config.properties";

	/**
	 * 生成不重复的文件名（不含后缀）。
	 */
	public static String buildFileName() {
		// A random UUID string, so two uploads with the same original name never collide.
		return UUID.randomUUID().toString();
	}

	/**
	 * 文件根目录，以路径分隔符结尾。
	 */
	public static String getFileHomePath() {
		return Environment.getFileHome();
	}

	/**
	 * 从 sys_config.properties 读取配置，没有时为 null。
	 */
	public static String getProperty(String key) {
		// The properties file is read again on every call, so one buildFile reads it three times
		// and edits take effect without a restart.
		Properties props = new Properties();
		try (InputStream in = FileOperate.class.getClassLoader().getResourceAsStream(CONFIG_FILE_NAME)) {
			if (in == null) {
				log.warn("找不到配置文件" + CONFIG_FILE_NAME);
				return null;
			}
			props.load(in);
		} catch (IOException e) {
			log.warn("读取配置文件" + CONFIG_FILE_NAME + "时发生错误:" + e.getMessage());
			return null;
		}
		String value = props.getProperty(key);
		// Values are trimmed, so trailing spaces in the file do not end up in paths or numbers.
		return value == null ? null : value.trim();
	}

	/**
	 * 保存上传的文件。
	 * @param file 上传的临时文件
	 * @param pathConfig 子目录的配置键
	 * @param typeConfig 允许后缀的配置键
	 * @param lengthConfig 最大字节数的配置键
	 * @param fileName 保存的文件名（后缀决定文件类型）
	 * @return "success"；配置缺失为"property"；后缀不允许为"fileExtendNameError"；
	 *         文件太大为"fileTooLength"；写文件失败为"error"
	 */
	public static String buildFile(File file, String pathConfig, String typeConfig, String lengthConfig, String fileName) {
		String path = getProperty(pathConfig);
		String types = getProperty(typeConfig);
		String length = getProperty(lengthConfig);
		// All three settings must be present; any missing one gives "property" before the file is
		// looked at.
		if (path == null || types == null || length == null) {
			return "property";
		}
		long maxLength;
		try {
			// A non-numeric limit is treated the same as a missing setting.
			maxLength = Long.parseLong(length);
		} catch (NumberFormatException e) {
			return "property";
		}

		// A name without a dot gives an empty extension. For example, "CV.PDF" against the setting
		// "doc, .pdf" gives the extension "PDF", which matches the entry "pdf" once it is trimmed
		// and its leading dot removed.
		String extendName = StringUtils.substringAfterLast(fileName, ".");
		boolean allowed = false;
		for (String type : types.split(",")) {
			type = StringUtils.removeStart(type.trim(), ".");
			if (type.equalsIgnoreCase(extendName)) {
				allowed = true;
				break;
			}
		}
		if (!allowed) {
			return "fileExtendNameError";
		}
		// The test is strictly greater, so a file exactly maxLength bytes long is accepted.
		if (file.length() > maxLength) {
			return "fileTooLength";
		}

		try {
			File dir = new File(getFileHomePath() + path);
			// The result of mkdirs is not checked; if the directory cannot be made, copyFile
			// throws IOException and the method returns "error".
			dir.mkdirs();
			// copyFile replaces any file of the same name already in the directory.
			FileUtils.copyFile(file, new File(dir, fileName));
		} catch (IOException e) {
			log.warn("保存上传文件" + fileName + "时发生错误:" + e.getMessage());
			return "error";
		}
		return "success";
	}

	/**
	 * 保存上传的文件，成功后删除被替换的旧文件。
	 * @param oldFileName 旧文件名，为空时不删除
	 * @return 同 buildFile(File, String, String, String, String)
	 */
	public static String buildFile(File file, String pathConfig, String typeConfig, String lengthConfig, String fileName, String oldFileName) {
		String result = buildFile(file, pathConfig, typeConfig, lengthConfig, fileName);
		// The old file is deleted only after a successful save and only when its name differs, so
		// saving under the same name never deletes the new copy.
		if ("success".equals(result) && StringUtils.isNotEmpty(oldFileName) && !oldFileName.equals(fileName)) {
			deleteFile(pathConfig, oldFileName);
		}
		return result;
	}

	/**
	 * 把输入流写入目录 filePath 下的文件 fileName，目录不存在时创建。输入流不在这里关闭。
	 * @return "success"；无法建立文件为"FileNotFoundException"；写入失败为"IOException"
	 */
	public static String buildFileByInputStream(InputStream input, String fileName, String filePath) {
		File dir = new File(filePath);
		dir.mkdirs();
		// try-with-resources closes only the output stream; the input stream is left to the
		// caller.
		try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
			IOUtils.copy(input, out);
		} catch (FileNotFoundException e) {
			log.warn("建立文件" + fileName + "时发生错误:" + e.getMessage());
			return "FileNotFoundException";
		} catch (IOException e) {
			log.warn("写文件" + fileName + "时发生错误:" + e.getMessage());
			return "IOException";
		}
		return "success";
	}

	/**
	 * 只是一个文件名、不带目录部分，也不是 "." 或 ".." 时为真：如 "cv.pdf" 可以，"a/cv.pdf" 不行。
	 */
	public static boolean isPlainFileName(String fileName) {
		// File.getName drops any leading directories, so the equality fails whenever the name
		// contains a separator; "." and ".." are rejected explicitly because getName leaves them
		// unchanged.
		return new File(fileName).getName().equals(fileName)
				&& !".".equals(fileName) && !"..".equals(fileName);
	}

	/**
	 * 删除配置目录下的文件；文件名为空、配置缺失或文件不存在时什么都不做。
	 */
	public static void deleteFile(String pathConfig, String fileName) {
		if (StringUtils.isEmpty(fileName)) {
			return;
		}
		String path = getProperty(pathConfig);
		if (path == null) {
			return;
		}
		File file = new File(getFileHomePath() + path, fileName);
		// The isFile check skips directories and missing files; a failed delete is only logged and
		// is not reported to the caller.
		if (file.isFile() && !file.delete()) {
			log.warn("删除文件" + file.getPath() + "失败");
		}
	}

	/**
	 * 取得配置目录下的文件；fileName 为空串时取得该目录本身。
	 * @return 文件，配置缺失或文件不存在时为 null
	 */
	public static File getFile(String pathConfig, String fileName) {
		String path = getProperty(pathConfig);
		if (path == null) {
			return null;
		}
		// new File(String, String) needs a non-null fileName; an empty name resolves to the
		// directory itself.
		File file = new File(getFileHomePath() + path, fileName);
		if (!file.exists()) {
			return null;
		}
		return file;
	}
}
