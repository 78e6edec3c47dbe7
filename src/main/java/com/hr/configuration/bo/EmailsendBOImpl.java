/*
 * Saves Emailsend records and sends them over SMTP. saveAndSendMail gathers the mails from each
 * entity's workflow and hands them to sendEmailsMain. That method fills in sender and create time,
 * saves each mail through the DAO, and then sends it unless its status is 3. sendEmails sends
 * without saving. Both go through send, which builds one message with Ant's MailMessage as either
 * a single base64 HTML body or a multipart/mixed body with attachments. send turns an IOException
 * into an error string instead of throwing, so one failed mail does not stop the rest.
 */
package com.hr.configuration.bo;

import com.hr.configuration.dao.IEmailsendDAO;
import com.hr.configuration.domain.Emailsend;
import com.hr.util.PropertiesFileConfigManager;
import com.hr.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.tools.mail.MailMessage;

/**
 * 邮件通过 SMTP 发出（Ant 的 MailMessage，无认证）。服务器取系统设置 email.smtp.host（默认 localhost）
 * 和 email.smtp.port（默认 25），发件人为空时用 email.sys.sender；收件人、抄送可用逗号或分号分隔多个地址。
 */
public class EmailsendBOImpl implements IEmailsendBO {

	private static final Logger logger = Logger.getLogger(EmailsendBOImpl.class);

	/** 模板未启用：只保存，不发送 */
	private static final Integer STATUS_NOT_SEND = Integer.valueOf(3);

	/**
	 * MIME part headers and boundary lines written below must end in CRLF.
	 */
	private static final String CRLF = "\r\n";

	private IEmailsendDAO emailsendDAO;

	/**
	 * 单据的工作流对象（getWorkflow()）由 AbstractWorkflow 的子类实现，这里按属性名读取，
	 * 使邮件的发送不依赖各模块的工作流类。
	 */
	@SuppressWarnings("unchecked")
	public void saveAndSendMail(List<Object> entitys) {
		List<Emailsend> emails = new ArrayList<Emailsend>();
		// All mails are collected before any is saved or sent, so an entity whose workflow can't
		// be read aborts the whole call before anything goes out.
		for (Object obj : entitys) {
			try {
				Object workflow = PropertyUtils.getProperty(obj, "workflow");
				// A null workflow or a null sendList adds nothing to the batch.
				List<Emailsend> sendList = workflow == null ? null : (List<Emailsend>) PropertyUtils.getProperty(
						workflow, "sendList");
				if (sendList != null) {
					emails.addAll(sendList);
				}
			} catch (Exception e) {
				throw new IllegalArgumentException("No workflow mails in " + obj.getClass().getName(), e);
			}
		}
		for (String error : sendEmailsMain(emails)) {
			logger.warn(error);
		}
	}

	public List<String> sendEmailsMain(List<Emailsend> emails) {
		List<String> errors = new ArrayList<String>();
		if (emails == null) {
			return errors;
		}
		for (Emailsend es : emails) {
			// Sender and create time are filled in before saving, so the stored row holds the
			// values used for sending.
			if (StringUtils.isEmpty(es.getEsFrom())) {
				es.setEsFrom(getSender());
			}
			if (es.getEsCreateTime() == null) {
				es.setEsCreateTime(new java.util.Date());
			}
			// The mail is saved before the status check, so status-3 mails are stored even though
			// they are skipped below.
			emailsendDAO.saveOrupdate(es);
			if (STATUS_NOT_SEND.equals(es.getEsStatus())) {
				continue;
			}
			String error = send(es);
			if (error != null) {
				errors.add(error);
			}
		}
		return errors;
	}

	public List<String> sendEmails(List<Emailsend> emails) {
		List<String> errors = new ArrayList<String>();
		if (emails == null) {
			return errors;
		}
		// No defaults are filled in here. send still falls back to the system sender when esFrom
		// is empty.
		for (Emailsend es : emails) {
			String error = send(es);
			if (error != null) {
				errors.add(error);
			}
		}
		return errors;
	}

	/**
	 * 发送一封邮件，成功时返回 null，否则返回失败的信息
	 */
	private String send(Emailsend es) {
		List<String> toList = splitAddresses(es.getEsTo());
		// Checked before any MailMessage is built, so a mail without recipients never reaches the
		// server.
		if (toList.isEmpty()) {
			return StringUtil.message("邮件“{0}”没有收件人！", es.getEsTitle());
		}
		PropertiesFileConfigManager config = PropertiesFileConfigManager.getInstance();
		String host = StringUtils.defaultIfEmpty(config.getProperty("email.smtp.host"), "localhost");
		// The port text is trimmed before parsing, so " 587 " gives 587. An empty setting gives
		// 25.
		int port = Integer.parseInt(StringUtils.defaultIfEmpty(config.getProperty("email.smtp.port"), "25").trim());
		try {
			MailMessage msg = new MailMessage(host, port);
			msg.from(StringUtils.isEmpty(es.getEsFrom()) ? getSender() : es.getEsFrom());
			for (String to : toList) {
				msg.to(to);
			}
			for (String cc : splitAddresses(es.getEsCc())) {
				msg.cc(cc);
			}
			// The subject is always RFC 2047 encoded, even when it is plain ASCII. A null title
			// becomes an encoded empty string.
			msg.setSubject(encodeWord(StringUtils.defaultString(es.getEsTitle())));
			// Locale.US keeps day and month names in English whatever the server locale is, as the
			// Date header requires.
			msg.setHeader("Date", new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(new Date()));
			msg.setHeader("MIME-Version", "1.0");
			Map<String, File> attachMap = es.getAttachMap();
			// With no attachments, the HTML body is the whole message, as UTF-8 bytes encoded in
			// base64.
			if (attachMap == null || attachMap.isEmpty()) {
				msg.setHeader("Content-Type", "text/html; charset=UTF-8");
				msg.setHeader("Content-Transfer-Encoding", "base64");
				// All headers are set before getPrintStream. What is printed after it is the
				// message body.
				PrintStream out = msg.getPrintStream();
				out.print(base64(StringUtils.defaultString(es.getEsContent()).getBytes(StandardCharsets.UTF_8)));
			} else {
				// Base64 text never contains '-', so a line of "--" plus this boundary can't occur
				// inside a part. The UUID gives each message a different boundary.
				String boundary = "----=_Part_" + UUID.randomUUID().toString().replace("-", "");
				msg.setHeader("Content-Type", "multipart/mixed; boundary=\"" + boundary + "\"");
				PrintStream out = msg.getPrintStream();
				out.print("--" + boundary + CRLF);
				out.print("Content-Type: text/html; charset=UTF-8" + CRLF);
				out.print("Content-Transfer-Encoding: base64" + CRLF + CRLF);
				out.print(base64(StringUtils.defaultString(es.getEsContent()).getBytes(StandardCharsets.UTF_8)));
				// Each map key is the file name shown to the recipient, encoded like the subject.
				// The file's bytes are read whole into memory.
				for (Map.Entry<String, File> attach : attachMap.entrySet()) {
					String name = encodeWord(attach.getKey());
					out.print("--" + boundary + CRLF);
					out.print("Content-Type: application/octet-stream; name=\"" + name + "\"" + CRLF);
					out.print("Content-Transfer-Encoding: base64" + CRLF);
					out.print("Content-Disposition: attachment; filename=\"" + name + "\"" + CRLF + CRLF);
					out.print(base64(Files.readAllBytes(attach.getValue().toPath())));
				}
				// The closing delimiter carries two trailing dashes after the boundary.
				out.print("--" + boundary + "--" + CRLF);
			}
			msg.sendAndClose();
			return null;
		} catch (IOException e) {
			logger.warn("邮件发送失败: " + es.getEsTo() + ", " + e.getMessage());
			return StringUtil.message("邮件发送到{0}失败：{1}", es.getEsTo(), e.getMessage());
		}
	}

	private static String getSender() {
		return PropertiesFileConfigManager.getInstance().getProperty("email.sys.sender");
	}

	private static List<String> splitAddresses(String addresses) {
		List<String> list = new ArrayList<String>();
		if (StringUtils.isBlank(addresses)) {
			return list;
		}
		for (String address : addresses.split("[,;]")) {
			if (StringUtils.isNotBlank(address)) {
				list.add(address.trim());
			}
		}
		return list;
	}

	/**
	 * 邮件头中的非 ASCII 文字按 RFC 2047 编码
	 */
	private static String encodeWord(String text) {
		// The whole text goes into one B-encoded word, so "Hi" becomes "=?UTF-8?B?SGk=?=".
		return "=?UTF-8?B?" + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)) + "?=";
	}

	private static String base64(byte[] bytes) {
		// The MIME encoder wraps lines at 76 characters with CRLF. The appended CRLF ends the last
		// line, so the next boundary starts on its own line.
		return Base64.getMimeEncoder().encodeToString(bytes) + CRLF;
	}

	public IEmailsendDAO getEmailsendDAO() {
		return emailsendDAO;
	}

	public void setEmailsendDAO(IEmailsendDAO emailsendDAO) {
		this.emailsendDAO = emailsendDAO;
	}
}
