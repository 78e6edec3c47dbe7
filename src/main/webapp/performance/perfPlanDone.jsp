<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核计划</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="displayPerfPlanList.action?pppId=<s:property value="pppId"/>">返回考核周期的考核计划</a></p>
</body>
</html>
