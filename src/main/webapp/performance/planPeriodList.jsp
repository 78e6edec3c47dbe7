<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核周期</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="displayPlanPeriodList" namespace="/performance" method="post">
	名称 <s:textfield name="planPeriodSearch.pppName"/>
	类型 <s:select name="planPeriodSearch.pppType" list="pppTypeMap" headerKey="" headerValue=""/>
	种类 <s:select name="planPeriodSearch.pppClass" list="pppClassMap" headerKey="" headerValue=""/>
	状态 <s:select name="planPeriodSearch.pppSatus" list="#{'1':'开启','0':'关闭'}" headerKey="" headerValue=""/>
	年月 <s:textfield name="planPeriodSearch.pppYearMonth"/>
	起始 <s:textfield name="planPeriodSearch.pppStartDate"/> 结束 <s:textfield name="planPeriodSearch.pppEndDate"/>
	说明 <s:textfield name="planPeriodSearch.pppComments"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="removePlanPeriod" namespace="/performance" method="post">
<table>
	<tr><th></th><th>名称</th><th>年月</th><th>种类</th><th>起止日期</th><th>状态</th><th>计划数</th><th>已备案</th><th>未备案</th><th></th></tr>
	<s:iterator value="perfplanperiodList">
	<tr><td><input type="checkbox" name="batchIds" value="<s:property value="pppId"/>"/></td>
		<td><a href="displayPerfPlanList.action?pppId=<s:property value="pppId"/>"><s:property value="pppName"/></a></td>
		<td><s:property value="pppYearMonth"/></td><td><s:property value="pppClass"/></td>
		<td><s:date name="pppStartDate" format="yyyy-MM-dd"/> - <s:date name="pppEndDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="pppSatus"/></td><td><s:property value="pppTotalNumber"/></td>
		<td><s:property value="pppFinishedNumber"/></td><td><s:property value="pppUnfinishedNumber"/></td>
		<td><a href="initModifyPlanPeriod.action?pppId=<s:property value="pppId"/>">修改</a>
			<a href="modifyStatus.action?pppId=<s:property value="pppId"/>&amp;status=<s:property value="pppSatus == 1 ? 0 : 1"/>">开启/关闭</a>
			<a href="removeSinglePlanPeriod.action?pppId=<s:property value="pppId"/>">删除</a></td></tr>
	</s:iterator>
</table>
	<s:submit value="删除选中的周期"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p><a href="initAddPlanPeriod.action">新增考核周期</a></p>
</body>
</html>
