<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工档案设置</title></head>
<body>
<ul>
	<li><s:a action="profileManagement" namespace="/profile">员工档案管理</s:a></li>
	<li><s:a action="attachmentManagement" namespace="/profile">员工附件管理</s:a></li>
</ul>
</body>
</html>
