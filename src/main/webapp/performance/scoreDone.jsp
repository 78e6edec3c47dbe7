<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核评分</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="perfPlanScoreList.action">考核评分</a> | <a href="perfPlanInputListAction.action">考核计划登分</a> |
	<a href="perfPlanRecordAction.action">考核备案</a> | <a href="searchPerfplanAction.action">考核计划</a> | <a href="searchPerfSalesBonus.action">销售奖金</a></p>
</body>
</html>
