<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>课程计划</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="trcpConfig" namespace="/training"/>">课程计划列表</a></p>
</body>
</html>
