/*
 * This is a JSP body tag that shows or hides its body based on a user-exit check. When both
 * userexitClass and userexitMethod are set, the shared userexitBo bean decides. When neither is
 * set, the body is skipped. When only one of the two is set, the body is shown.
 */
package com.hr.customtag;

import com.hr.configuration.bo.IUserexitBo;
import com.hr.spring.SpringBeanFactory;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class SwitchOfCustomTag extends BodyTagSupport {
	private static final long serialVersionUID = 1L;

	/**
	 * 用户出口类名
	 */
	private String userexitClass;

	/**
	 * 用户出口方法名
	 */
	private String userexitMethod;

	/**
	 * 业务层对象
	 */
	private static IUserexitBo userexitBo = (IUserexitBo) SpringBeanFactory
			.getBean("userexitBo");

	/**
	 * 标签结束
	 */
	@Override
	public int doEndTag() throws JspException {

		return super.doEndTag();
	}

	/**
	 * 标签开始
	 */
	public int doStartTag() throws JspException {

		// An empty string counts the same as an attribute that was never given.
		if ((userexitClass == null || userexitClass.length() == 0)
				&& (userexitMethod == null || userexitMethod.length() == 0)) {
			// 不执行标签中主体内容.
			return SKIP_BODY;
		} else if (userexitClass != null && userexitClass.length() > 0
				&& userexitMethod != null && userexitMethod.length() > 0) {
			try {
				// 若判断条件为真则执行标签中的主体内容，否则不执行
				return userexitBo.checkUserExit(userexitMethod, userexitClass) ? EVAL_BODY_INCLUDE
						: SKIP_BODY;
			} catch (Exception e) {
				// Any exception from the check is printed and the body is hidden, so a failing
				// exit behaves like a false result.
				e.printStackTrace();
				return SKIP_BODY;
			}
		} else {
			return EVAL_BODY_INCLUDE;
		}
	}

	public String getUserexitClass() {
		return userexitClass;
	}

	public void setUserexitClass(String userexitClass) {
		this.userexitClass = userexitClass;
	}

	public String getUserexitMethod() {
		return userexitMethod;
	}

	public void setUserexitMethod(String userexitMethod) {
		this.userexitMethod = userexitMethod;
	}

}
