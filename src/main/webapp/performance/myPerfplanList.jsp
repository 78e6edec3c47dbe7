<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>我的考核计划</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="myPerfplanAction" namespace="/performance" method="post">
	编号 <s:textfield name="searchBean.ppNo"/>
	方案 <s:select name="searchBean.psId" list="perfschemaList" listKey="psId" listValue="psName" headerKey="" headerValue=""/>
	周期 <s:select name="searchBean.pppId" list="perfplanperiodList" listKey="pppId" listValue="pppName" headerKey="" headerValue=""/>
	状态 <s:select name="searchBean.ppStatus" list="#{'0':'未开始','1':'评分中','2':'待备案','3':'已备案','4':'已作废'}" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>方案</th><th>周期</th><th>状态</th><th>得分</th></tr>
	<s:iterator value="result">
	<tr><td><a href="perfplanDetail.action?perfplanDetail.ppId=<s:property value="ppId"/>"><s:property value="ppNo"/></a></td>
		<td><s:property value="ppPsId.psName"/></td><td><s:property value="ppPppId.pppName"/></td><td><s:property value="ppStatusMean"/></td><td><s:property value="ppScore"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
