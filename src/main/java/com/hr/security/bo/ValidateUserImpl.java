/*
 * Checks a login against the stored users. A query by username picks the user, and sha256Hex
 * hashes the typed password so it can be compared with the stored hash. When the check passes, the
 * login time is written back through baseDAO.
 */
package com.hr.security.bo;

import com.hr.hibernate.IHibernateUtil;
import com.hr.security.domain.Userinfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * 用户登录验证。返回 "SUCC" 表示通过，否则返回要显示给用户的原因：
 * "用户名或密码错误！"（没有该用户或密码不对）、"该用户已停用！"（用户状态不是 1）。
 * 本程序只有一家公司，也没有验证码，所以 verifyCode 与 decodeCompno 不用；sessionId 也不用。
 */
public class ValidateUserImpl implements IValidateUser {

	public static final String SUCC = "SUCC";

	private static final String MSG_WRONG = "用户名或密码错误！";

	private static final String MSG_DISABLED = "该用户已停用！";

	private IHibernateUtil baseDAO;

	/**
	 * 用户名与密码（其 SHA-256 与 uiPassword 相同）都对且用户可用时通过，并记下本次登录时间。
	 */
	@SuppressWarnings("unchecked")
	public String validateUser(String userName, String password, String verifyCode, String decodeCompno,
			String sessionId) {
		if (userName == null || password == null) {
			return MSG_WRONG;
		}
		DetachedCriteria dc = DetachedCriteria.forClass(Userinfo.class);
		dc.add(Restrictions.eq(Userinfo.PROP_UI_USERNAME, userName));
		List<Userinfo> users = baseDAO.findByCriteria(dc);
		// Only the first user with that username is checked. The hex comparison ignores case, and
		// a null stored hash never matches.
		if (users.isEmpty() || !sha256Hex(password).equalsIgnoreCase(users.get(0).getUiPassword())) {
			return MSG_WRONG;
		}
		Userinfo user = users.get(0);
		// Status is checked after the password, so only someone who gave the right password sees
		// the disabled message; a null status counts as disabled.
		if (user.getUiStatus() == null || user.getUiStatus().intValue() != 1) {
			return MSG_DISABLED;
		}
		user.setUiLastLoginTime(new Date());
		baseDAO.updateObject(user);
		return SUCC;
	}

	/**
	 * 文本（UTF-8）的 SHA-256 摘要，小写十六进制。
	 */
	private static String sha256Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a negative byte into 0–255, so each byte gives exactly
				// two digits, for example -1 gives "ff" and 10 gives "0a", 64 digits in all.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public IHibernateUtil getBaseDAO() {
		return baseDAO;
	}

	public void setBaseDAO(IHibernateUtil baseDAO) {
		this.baseDAO = baseDAO;
	}
}
