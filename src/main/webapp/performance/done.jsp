<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>绩效管理</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>
	<a href="perfcritsList.action">考核指标</a> |
	<a href="searchPerfschemaAction.action">考核方案</a> |
	<a href="perfEmpschemaAction.action">方案人员配置</a> |
	<a href="displayPlanPeriodList.action">考核周期</a> |
	<a href="searchPerfplanAction.action">考核计划</a> |
	<a href="perfPlanScoreList.action">考核评分</a> |
	<a href="perfPlanRecordAction.action">考核备案</a> |
	<a href="searchPerfSalesBonus.action">销售奖金</a>
</p>
</body>
</html>
