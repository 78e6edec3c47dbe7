<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核备案</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/PlanRecordInput.js"></script>
</head>
<body onload="PlanRecordInput.showPerfplan('<s:property value="ppId"/>', true, showSheet)">
<s:actionerror/>
<p>考核计划 <s:property value="perfplan.ppNo"/>：<s:property value="perfplan.ppEmpId.empName"/>，<s:property value="perfplan.ppPsId.psName"/></p>
<table id="sheet"></table>
<s:form action="planRecordInputRecordUpdate" namespace="/performance" method="post" enctype="multipart/form-data" onsubmit="collect()">
	<s:hidden name="recordPpId" value="%{ppId}"/>
	<input type="hidden" id="score" name="score"/>
	<input type="hidden" id="scoreId" name="scoreId"/>
	<input type="hidden" id="scoreNote" name="scoreNote"/>
	<input type="hidden" id="noteId" name="ppesScore_note"/>
	备案评语 <s:textarea name="planComments"/>
	附件 <s:file name="file"/>
	<s:select name="isHrConfirm" list="#{'false':'保存','true':'备案'}"/>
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
		html += '<tr><td>' + pps.ppsPcId.pcPctId.pctName + '</td><td>' + pps.ppsPcId.pcName + '</td><td>' + (pps.ppsPcId.pcDesc || '') + '</td>';
		for (var j = 0; pps.empScoreList && j < pps.empScoreList.length; j++) {
			html += '<td>' + (pps.empScoreList[j].ppesScore == null ? '' : pps.empScoreList[j].ppesScore) + '</td>';
		}
		html += '<td><input id="s_' + pps.ppsId + '" value="' + (pps.ppsScore == null ? '' : pps.ppsScore) + '"/> <input id="n_' + pps.ppsId + '" value="' + (pps.ppsScoreS || '') + '"/></td></tr>';
	}
	document.getElementById('sheet').innerHTML = html;
}
function collect() {
	var scores = [], ids = [], notes = [];
	for (var i = 0; i < rows.length; i++) {
		scores.push(document.getElementById('s_' + rows[i].ppsId).value || '0');
		ids.push(rows[i].ppsId);
		notes.push(document.getElementById('n_' + rows[i].ppsId).value || ' ');
	}
	document.getElementById('score').value = scores.join(',');
	document.getElementById('scoreId').value = ids.join(',');
	document.getElementById('scoreNote').value = notes.join('@;@'); // 评语中可以有逗号
	document.getElementById('noteId').value = ids.join(',');
}
</script>
</body>
</html>
