<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工附件管理</title></head>
<body>
<ul>
	<s:if test='sys_profile_emp_registry == "1"'>
	<li><s:url var="eregUrl" action="empRegistryAction" namespace="/profile"><s:param name="empReg.eregId" value="eregId"/></s:url>
		<s:a href="%{eregUrl}">注册执业资格</s:a></li>
	</s:if>
	<s:if test='sys_profile_emp_academy == "1"'>
	<li><s:a action="empAcademyAction" namespace="/profile">学术成果</s:a></li>
	</s:if>
	<s:if test='sys_profile_emp_prize == "1"'>
	<li><s:a action="empPrizeAction" namespace="/profile">获奖情况</s:a></li>
	</s:if>
	<li><s:a action="empAttatchmentAction" namespace="/profile">员工附件</s:a></li>
</ul>
</body>
</html>
