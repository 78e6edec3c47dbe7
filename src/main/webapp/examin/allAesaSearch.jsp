<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>调班单查询</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/ExaminWFApprover.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="allAesaSearch" namespace="/examin" method="post">
	编号 <s:textfield name="es_Bean.no"/> 员工 <s:textfield name="es_Bean.emp"/> 原因 <s:textfield name="es_Bean.reason"/>
	调班日期 <s:textfield name="es_Bean.startDate"/> - <s:textfield name="es_Bean.endDate"/>
	状态 <s:select name="es_Bean.status" list="statusMap" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>员工</th><th>调班日期</th><th>原班次</th><th>新班次</th><th>原因</th><th>状态</th><th></th></tr>
	<s:iterator value="es_Bean.result">
	<tr><td><a href="<s:url action="deptHRApproveAesaAction" namespace="/examin"><s:param name="aesaUpdateId" value="id"/><s:param name="srcAction" value="'allList'"/></s:url>"><s:property value="aesaNo"/></a></td>
		<td><s:property value="aesaEmpNo.empName"/></td><td><s:date name="aesaShiftDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="aesaOldShift.attsName"/></td><td><s:property value="aesaNewShift.attsName"/></td>
		<td><s:property value="aesaReason"/></td><td><s:property value="statusMap[aesaStatus]"/></td>
		<td><button onclick="cancel('<s:property value="id"/>')">作废</button></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p>作废备注 <input id="comment"/></p>
<p id="result"></p>
<script type="text/javascript">
function cancel(id) {
	ExaminWFApprover.approveOrReject('allAesaSearch.action', 'cancel', id, document.getElementById('comment').value,
		function(msg) { document.getElementById('result').innerHTML = msg; });
}
</script>
</body>
</html>
