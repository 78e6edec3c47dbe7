<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核评分</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/FillPerfPlanScoreAction.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/PlanAttachManeger.js"></script>
</head>
<body onload="FillPerfPlanScoreAction.showPerfplan('<s:property value="ppId"/>', showSheet)">
<s:actionerror/>
<p>考核计划 <s:property value="perfplan.ppNo"/>：<s:property value="perfplan.ppEmpId.empName"/>，<s:property value="perfplan.ppPsId.psName"/></p>
<table id="sheet"></table>
<p id="attachment"></p>
<s:form action="fillPagerUpdate" namespace="/performance" method="post" enctype="multipart/form-data" onsubmit="collect()">
	<s:hidden name="scorePpId" value="%{ppId}"/>
	<input type="hidden" id="scoreStr" name="innerEmpscore.scoreStr"/>
	<input type="hidden" id="scoreIds" name="ppsActualResult_split"/>
	<input type="hidden" id="noteStr" name="innerEmpscore.scoreNote"/>
	<input type="hidden" id="noteIds" name="ppesScore_note"/>
	评语 <s:textarea name="empComments"/>
	附件 <s:file name="file"/>
	<s:select name="isConfirm" list="#{'false':'保存','true':'提交'}"/>
	<s:submit value="确定"/>
</s:form>
<script type="text/javascript">
var rows = [];
function showSheet(plan) {
	if (!plan) return;
	var table = document.getElementById('sheet'), html = '<tr><th>' + plan.titleList.join('</th><th>') + '</th></tr>';
	for (var i = 0; i < plan.planScoreList.length; i++) {
		var pps = plan.planScoreList[i], mine = pps.empScoreList ? pps.empScoreList[pps.empScoreList.length - 1] : null;
		html += '<tr><td>' + pps.ppsPcId.pcPctId.pctName + '</td><td>' + pps.ppsPcId.pcName + '</td><td>' + (pps.ppsPcId.pcDesc || '') + '</td>';
		if (mine) {
			rows.push(pps);
			html += '<td><input id="s_' + pps.ppsId + '" value="' + (mine.ppesScore == null ? '' : mine.ppesScore) + '"/> <input id="n_' + pps.ppsId + '" value="' + (mine.ppesActualS || '') + '"/></td>';
		}
		html += '</tr>';
	}
	table.innerHTML = html;
	if (plan.empAttatchment) {
		document.getElementById('attachment').innerHTML = '<a href="downPerformanceFile.action?fileName=' + plan.empAttatchment + '&newFileName=' + encodeURIComponent(plan.downLoadName) + '">附件</a> '
			+ '<button onclick="PlanAttachManeger.deletePlanAttach(\'' + plan.ppId + '\', \'' + plan.empAttatchment + '\', \'emp\', function(msg) { document.getElementById(\'attachment\').innerHTML = msg; })">删除附件</button>';
	}
}
function collect() {
	var scores = [], ids = [], notes = [], noteIds = [];
	for (var i = 0; i < rows.length; i++) {
		scores.push(document.getElementById('s_' + rows[i].ppsId).value || '0');
		ids.push(rows[i].ppsId + '_' + rows[i].ppsPctType);
		notes.push(document.getElementById('n_' + rows[i].ppsId).value || ' ');
		noteIds.push(rows[i].ppsId);
	}
	document.getElementById('scoreStr').value = scores.join(',');
	document.getElementById('scoreIds').value = ids.join(',');
	document.getElementById('noteStr').value = notes.join('@;@'); // 评语中可以有逗号
	document.getElementById('noteIds').value = noteIds.join(',');
}
</script>
</body>
</html>
