<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>我的调班</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/MyShiftSearchAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="myShiftSearchAction" namespace="/examin" method="post">
	编号 <s:textfield name="es_Bean.no"/>
	原因 <s:textfield name="es_Bean.reason"/>
	调班日期 <s:textfield name="es_Bean.startDate"/> - <s:textfield name="es_Bean.endDate"/>
	状态 <s:select name="es_Bean.status" list="statusMap" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>调班日期</th><th>原班次</th><th>新班次</th><th>原因</th><th>状态</th><th></th></tr>
	<s:iterator value="es_Bean.result">
	<tr><td><s:property value="aesaNo"/></td><td><s:date name="aesaShiftDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="aesaOldShift.attsName"/></td><td><s:property value="aesaNewShift.attsName"/></td>
		<td><s:property value="aesaReason"/></td><td><s:property value="statusMap[aesaStatus]"/></td>
		<td><button onclick="del('<s:property value="id"/>')">删除</button></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p id="result"></p>
<script type="text/javascript">
// "delete" is a JavaScript reserved word, so DWR leaves it out of the interface script: call it
// through the engine, with false in the place of the HttpSession that DWR fills in.
function del(id) {
	dwr.engine._execute(MyShiftSearchAction._path, 'MyShiftSearchAction', 'delete', id, false,
		function(msg) { document.getElementById('result').innerHTML = msg; });
}
</script>
</body>
</html>
