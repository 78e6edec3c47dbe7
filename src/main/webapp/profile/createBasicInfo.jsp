<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工基本信息</title></head>
<body>
<p>当前操作的员工：<s:property value="empNo"/></p>
<s:form action="createBasicInfo" namespace="/profile" method="post">
	员工 <s:textfield name="empNo"/>
	<s:submit value="确定"/>
</s:form>
</body>
</html>
