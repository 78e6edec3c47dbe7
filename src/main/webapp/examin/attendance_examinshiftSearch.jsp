<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>班次查询</title></head>
<body>
<h3>班次查询</h3>
<s:actionerror/><s:actionmessage/>
</body>
</html>
