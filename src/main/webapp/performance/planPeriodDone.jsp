<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核周期</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="displayPlanPeriodList.action">返回考核周期列表</a></p>
</body>
</html>
