<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>绩效考评分析</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/PerfReportAction.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/PerformanceReportAction.js"></script>
</head>
<body>
<p>考核期间ID <input id="period" onchange="PerfReportAction.getPerfSchema(this.value, showSchemas)"/>
	方案 <select id="schema"></select>
	部门ID <input id="dept"/>
	档次（"上限_下限"，A 至 E 以";"分隔，不填时用默认档次）<input id="degree" size="30"/>
	<button onclick="PerformanceReportAction.showReportTable(document.getElementById('period').value, document.getElementById('schema').value, document.getElementById('degree').value, document.getElementById('dept').value, showTable)">统计</button></p>
<table border="1" id="result"></table>
<script type="text/javascript">
function showSchemas(text) {
	var select = document.getElementById('schema');
	select.options.length = 0;
	var items = text ? text.split(';') : [];
	for (var i = 0; i < items.length; i++) {
		var pair = items[i].split('@');
		select.options[i] = new Option(pair[1], pair[0]);
	}
}
function showTable(plan) {
	var html = '';
	if (plan) {
		html = '<tr><th>' + plan.titleList.join('</th><th>') + '</th></tr>';
		for (var i = 0; i < plan.planScoreList.length; i++) {
			var pps = plan.planScoreList[i], pc = pps.ppsPcId || {};
			html += '<tr><td>' + (pc.pcPctId ? pc.pcPctId.pctName : '') + '</td><td>' + (pc.pcName || '') + '</td><td>' + (pc.pcDesc || '')
				+ '</td><td>' + (pps.degreeA || 0) + '</td><td>' + (pps.degreeB || 0) + '</td><td>' + (pps.degreeC || 0)
				+ '</td><td>' + (pps.degreeD || 0) + '</td><td>' + (pps.degreeE || 0) + '</td></tr>';
		}
	}
	document.getElementById('result').innerHTML = html;
}
</script>
</body>
</html>
