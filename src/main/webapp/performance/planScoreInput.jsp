<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>填写定量指标</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/PlanScoreInput.js"></script>
</head>
<body onload="PlanScoreInput.showPerfplan('<s:property value="ppId"/>', showSheet)">
<p>考核计划 <s:property value="perfplan.ppNo"/>：<s:property value="perfplan.ppEmpId.empName"/>，<s:property value="perfplan.ppPsId.psName"/></p>
<table id="sheet"></table>
<s:form action="planPagerUpdate" namespace="/performance" method="post" onsubmit="collect()">
	<s:hidden name="myPpId" value="%{ppId}"/>
	<input type="hidden" id="planScoreStr" name="planScoreStr"/>
	<s:select name="isConfirm" list="#{'false':'保存','true':'提交'}"/>
	<s:submit value="确定"/>
</s:form>
<script type="text/javascript">
var rows = [];
function showSheet(plan) {
	if (!plan) return;
	var html = '<tr><th>' + plan.titleList.join('</th><th>') + '</th></tr>';
	rows = plan.planScoreList;
	for (var i = 0; i < rows.length; i++) {
		var pps = rows[i];
		html += '<tr><td>' + pps.ppsPcId.pcPctId.pctName + '</td><td>' + pps.ppsPcId.pcName + '</td><td>' + (pps.ppsPcId.pcDesc || '') + '</td>'
			+ '<td><input id="p_' + pps.ppsId + '" value="' + (pps.ppsPlan == null ? '' : pps.ppsPlan) + '"/> <input id="pn_' + pps.ppsId + '" value="' + (pps.ppsPlanS || '') + '"/></td>'
			+ '<td><input id="a_' + pps.ppsId + '" value="' + (pps.ppsActual == null ? '' : pps.ppsActual) + '"/> <input id="an_' + pps.ppsId + '" value="' + (pps.ppsActualS || '') + '"/></td></tr>';
	}
	document.getElementById('sheet').innerHTML = html;
}
function collect() {
	var parts = [];
	for (var i = 0; i < rows.length; i++) {
		var id = rows[i].ppsId;
		parts.push(id + 'planPpsPlan@_@' + document.getElementById('p_' + id).value, id + 'planNote@_@' + document.getElementById('pn_' + id).value,
			id + 'actualScore@_@' + document.getElementById('a_' + id).value, id + 'actualNote@_@' + document.getElementById('an_' + id).value);
	}
	document.getElementById('planScoreStr').value = parts.join('@;@');
}
</script>
</body>
</html>
