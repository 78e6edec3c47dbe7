<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考勤申请</title></head>
<body>
<h3>考勤申请</h3>
<s:actionerror/><s:actionmessage/>
</body>
</html>
