<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核指标</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/ManagerPerfcrits.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="perfcritsList" namespace="/performance" method="post">
	名称 <s:textfield name="perfcrits.pcName"/>
	分类 <s:select name="perfcrits.pcPctId.pctId" list="perfcrittypeList" listKey="pctId" listValue="pctName" headerKey="" headerValue=""/>
	说明 <s:textfield name="perfcrits.pcDesc"/>
	状态 <s:select name="perfcrits.pcStatus" list="#{'1':'启用','0':'停用'}" headerKey="" headerValue=""/>
	<s:select name="searchOrExport" list="#{'':'查询','export':'导出','saveSortId':'保存排序'}"/>
	导出模板 <s:textfield name="outmatchModelId"/>
	排序（id_序号;...） <s:textfield name="critsOrders"/>
	<s:submit value="确定"/>
</s:form>
<s:form action="critsDeleteBatch" namespace="/performance" method="post">
	批量删除（id;id） <s:textfield name="critsIds"/> <s:submit value="删除"/>
</s:form>
<table>
	<tr><th>分类</th><th>名称</th><th>说明</th><th>状态</th><th>排序</th><th></th></tr>
	<s:iterator value="perfcritsList">
	<tr><td><s:property value="pcPctId.pctName"/></td><td><s:property value="pcName"/></td><td><s:property value="pcDesc"/></td>
		<td><s:property value="pcStatus"/></td><td><s:property value="pcSortId"/></td>
		<td><a href="addPerfcritsInit.action?critsId=<s:property value="pcId"/>">修改</a>
			<a href="deletePerfcrits.action?critsId=<s:property value="pcId"/>">删除</a>
			<button onclick="ManagerPerfcrits.changeCritsStatus('<s:property value="pcId"/>', <s:property value="pcStatus == 1 ? 0 : 1"/>, show)">启用/停用</button></td></tr>
	</s:iterator>
</table>
<p><a href="addPerfcritsInit.action">新增考核指标</a></p>
<p id="result"></p>
<script type="text/javascript">function show(msg) { document.getElementById('result').innerHTML = msg; }</script>
</body>
</html>
