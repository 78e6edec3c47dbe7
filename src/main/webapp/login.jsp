<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR - 登录</title></head>
<body>
<h2>登录</h2>
<s:actionerror/>
<form action="<%=request.getContextPath()%>/security/login.action" method="post">
	<p>用户名 <input type="text" name="userName" value="<s:property value="userName"/>"/></p>
	<p>密码 <input type="password" name="password"/></p>
	<p><input type="submit" value="登录"/></p>
</form>
</body>
</html>
