<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR - 待办事项</title></head>
<body>
<h3>待办事项</h3>
<ul>
<s:iterator value="tipList"><li><s:property escapeHtml="false"/></li></s:iterator>
</ul>
<p><a href="index.action">首页</a></p>
</body>
</html>
