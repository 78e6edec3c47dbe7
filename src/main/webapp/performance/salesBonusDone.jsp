<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>销售奖金</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="searchPerfSalesBonus.action?yearMonth=<s:property value="yearMonth"/>">返回销售奖金</a></p>
</body>
</html>
