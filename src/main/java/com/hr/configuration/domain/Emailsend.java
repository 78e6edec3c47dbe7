package com.hr.configuration.domain;

import com.hr.configuration.domain.base.BaseEmailsend;

import java.io.File;
import java.util.Map;

/**
 * <code>Emailsend</code> 待发送邮件
 */
public class Emailsend extends BaseEmailsend {
	private static final long serialVersionUID = 1L;

	/**
	 * Attachments keyed by the file name shown in the mail; not mapped.
	 */
	private Map<String, File> attachMap;

	/* [CONSTRUCTOR MARKER BEGIN] */
	public Emailsend() {
		super();
	}

	/**
	 * Constructor for primary key
	 */
	public Emailsend(String id) {
		super(id);
	}

	/* [CONSTRUCTOR MARKER END] */

	public Map<String, File> getAttachMap() {
		// Null until set. The field is not persisted, so a mail read back from the database has no
		// attachments here.
		return attachMap;
	}

	public void setAttachMap(Map<String, File> attachMap) {
		this.attachMap = attachMap;
	}

}
