<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR</title></head>
<body>
<p>对不起，您无权进入该页面！</p>
<s:actionerror/>
<p><a href="<%=request.getContextPath()%>/homepage/index.action">首页</a></p>
</body>
</html>
