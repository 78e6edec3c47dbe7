<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘参数设置</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="updateRecruitConfig" namespace="/configuration" method="post">
<table>
	<tr><td>黑名单过期设置</td><td><s:textfield name="sys_recruit_blacklist_outdate"/></td></tr>
	<tr><td>简历附件更新设置</td><td><s:textfield name="sys_recruit_resume_attachUpdate"/></td></tr>
	<tr><td>简历发送邮件设置</td><td><s:textfield name="sys_recruit_resume_sendEmail"/></td></tr>
	<tr><td>简历详细信息更新设置</td><td><s:textfield name="sys_recruit_resume_detailUpdate"/></td></tr>
</table>
<s:submit value="保存"/>
</s:form>
<s:a action="systemConfigInit" namespace="/configuration">返回系统设置</s:a>
</body>
</html>
