<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR</title></head>
<body>
<p>操作没有完成。</p>
<s:actionerror/>
<s:actionmessage/>
<p><a href="<%=request.getContextPath()%>/homepage/index.action">首页</a></p>
</body>
</html>
