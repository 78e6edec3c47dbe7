package com.hr.configuration.bo;

import com.hr.configuration.domain.Emailsend;

import java.util.List;

/**
 * 邮件的保存与发送。状态 esStatus 为 3（模板未启用）的邮件只保存不发送。
 */
public interface IEmailsendBO {

	/**
	 * 保存并发送工作流单据（每个对象的 workflow 中的 sendList）要发的邮件；发送失败只记日志
	 */
	public void saveAndSendMail(List<Object> entitys);

	/**
	 * 保存并发送邮件，返回发送失败的信息（都成功时为空表）
	 */
	public List<String> sendEmailsMain(List<Emailsend> emails);

	/**
	 * 直接发送邮件（连同 attachMap 中的附件），不保存；返回发送失败的信息（都成功时为空表）
	 */
	public List<String> sendEmails(List<Emailsend> emails);
}
