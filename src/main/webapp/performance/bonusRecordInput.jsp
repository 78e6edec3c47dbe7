<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>奖金录入</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/BonusRecordInput.js"></script>
</head>
<body onload="BonusRecordInput.showPerfplan('<s:property value="ppId"/>', false, null, showSheet)">
<p>考核计划 <s:property value="perfplan.ppNo"/>：<s:property value="perfplan.ppEmpId.empName"/>，<s:property value="perfplan.ppPsId.psName"/></p>
<table id="sheet"></table>
<button onclick="collect(); BonusRecordInput.showPerfplan('<s:property value="ppId"/>', true, bean(), showSheet)">试算</button>
<s:form action="bonusRecordInputRecordUpdate" namespace="/performance" method="post" onsubmit="collect()">
	<s:hidden name="recordPpId" value="%{ppId}"/>
	<input type="hidden" id="plan" name="plan"/><input type="hidden" id="planScoreId" name="planScoreId"/>
	<input type="hidden" id="planScoreNote" name="planScoreNote"/><input type="hidden" id="ppsPlanScore_note" name="ppsPlanScore_note"/>
	<input type="hidden" id="actual" name="actual"/><input type="hidden" id="actualScoreId" name="actualScoreId"/>
	<input type="hidden" id="actualScoreNote" name="actualScoreNote"/><input type="hidden" id="ppsActualScore_note" name="ppsActualScore_note"/>
	<s:submit value="保存"/>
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
			+ '<td>计划 <input id="p_' + pps.ppsId + '" value="' + (pps.ppsPlan == null ? '' : pps.ppsPlan) + '"/> 实际 <input id="a_' + pps.ppsId + '" value="' + (pps.ppsActual == null ? '' : pps.ppsActual) + '"/></td>'
			+ '<td>' + (pps.ppsScore == null ? '' : pps.ppsScore) + '</td></tr>';
	}
	document.getElementById('sheet').innerHTML = html;
}
function values(prefix) {
	var list = [];
	for (var i = 0; i < rows.length; i++) list.push(document.getElementById(prefix + rows[i].ppsId).value || ' ');
	return list.join(',');
}
function ids() {
	var list = [];
	for (var i = 0; i < rows.length; i++) list.push(rows[i].ppsId);
	return list.join(',');
}
function collect() {
	document.getElementById('plan').value = values('p_');
	document.getElementById('planScoreId').value = ids();
	document.getElementById('actual').value = values('a_');
	document.getElementById('actualScoreId').value = ids();
}
function bean() {
	return { plan: document.getElementById('plan').value, planScoreId: ids(), actual: document.getElementById('actual').value, actualScoreId: ids() };
}
</script>
</body>
</html>
