<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘基本设置</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="goToRecLabelPage" namespace="/recruitment"/>">标签</a></p>
</body>
</html>
