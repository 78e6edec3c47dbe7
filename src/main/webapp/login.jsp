<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>HR - 登录</title></head>
<body>
<h2>登录</h2>
<%-- When the sign-in action sends the page back, its errors come from the action through Struts. --%>
<% java.util.Collection<?> errors = (java.util.Collection<?>) request.getAttribute("actionErrors");
   if (errors != null) for (Object error : errors) { %><p class="error"><%= error %></p><% } %>
<form action="<%=request.getContextPath()%>/security/login.action" method="post">
	<p>用户名 <input type="text" name="userName"/></p>
	<p>密码 <input type="password" name="password"/></p>
	<p><input type="submit" value="登录"/></p>
</form>
</body>
</html>
