<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改成绩</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/UpdateInitPerfplanAction.js"></script>
</head>
<body>
<s:actionerror/>
<s:iterator value="assessPaperMap">
	<h3><s:property value="key"/></h3>
	<table>
		<tr><th>指标</th><th>类型</th><th>权重</th><th>得分</th></tr>
		<s:iterator value="value">
		<tr><td><s:property value="ppsPcId.pcName"/></td><td><s:property value="critsTypeList[ppsPctType.toString()]"/></td><td><s:property value="ppsPercentage"/></td>
			<td><input class="score" id="<s:property value="ppsId"/>" value="<s:property value="ppsScore"/>"/></td></tr>
		</s:iterator>
	</table>
</s:iterator>
<button onclick="save()">保存成绩</button>
<p>总分 <span id="result"><s:property value="updatePerfplan.ppScore"/></span></p>
<script type="text/javascript">
function save() {
	var inputs = document.getElementsByTagName('input'), parts = [];
	for (var i = 0; i < inputs.length; i++) {
		if (inputs[i].className == 'score') parts.push(inputs[i].id + '_' + inputs[i].value);
	}
	UpdateInitPerfplanAction.modifyScore(parts.join(';'), '<s:property value="updatePerfplan.ppId"/>', function(msg) { document.getElementById('result').innerHTML = msg; });
}
</script>
</body>
</html>
