<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核方案</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/AddPerfschemaAction.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/DwrforCritFormulaValidate.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="%{actionUrl == 'update' ? 'updatePerfschemaAction' : 'addPerfschema'}" namespace="/performance" method="post">
	<%-- only a stored scheme posts its id; a new one (or a copy) is added --%>
	<s:if test='actionUrl == "update"'><s:hidden name="perfschema.psId"/></s:if>
	名称 <s:textfield name="perfschema.psName"/>
	分类 <s:select name="perfschema.psPstId.pstId" list="typeList" listKey="pstId" listValue="pstName"/>
	描述 <s:textfield name="perfschema.psDesc"/>
	状态 <s:select name="perfschema.psStatus" list="#{'1':'启用','0':'停用'}"/>
	考核模式 <s:select name="perfschema.psEmpChoose" list="empChooseList"/>
	评分限制 <s:textfield name="perfschema.psScoreRestrict"/>
	<table>
		<tr><th>指标分类</th><th>指标</th><th>类型</th><th>汇总方式</th><th>公式</th><th>权重</th></tr>
		<s:iterator value="dataCrits" status="row">
		<tr><td><s:property value="dataCrittypes[#row.index]"/></td>
			<td><input type="hidden" name="dataCrits" value="<s:property value="dataCrits[#row.index]"/>"/><s:property value="dataCritNames[#row.index]"/></td>
			<td><input name="dataTypes" value="<s:property value="dataTypes[#row.index]"/>"/></td>
			<td><input name="dataAllowPpes" value="<s:property value="dataAllowPpes[#row.index]"/>"/></td>
			<td><input name="dataFormulas" value="<s:property value="dataFormulas[#row.index]"/>"/></td>
			<td><input name="dataPercentages" value="<s:property value="dataPercentages[#row.index]"/>"/></td></tr>
		</s:iterator>
		<tr><td><s:select id="crittype" list="crittypeList" listKey="pctId" listValue="pctName" headerKey="" headerValue="" name="dataCrittypes" onchange="loadCrits(this.value)"/></td>
			<td><select id="crits" name="dataCrits"><option value=""></option></select></td>
			<td><s:select name="dataTypes" list="critsTypeList"/></td>
			<td><s:select name="dataAllowPpes" list="dingLiangType"/></td>
			<td><input id="formula" name="dataFormulas"/> <button type="button" onclick="DwrforCritFormulaValidate.validateFormula(document.getElementById('formula').value, show)">校验公式</button></td>
			<td><input name="dataPercentages"/></td></tr>
	</table>
	<s:submit value="保存"/>
</s:form>
<p id="result"></p>
<script type="text/javascript">
function show(msg) { document.getElementById('result').innerHTML = msg; }
function loadCrits(pctId) {
	AddPerfschemaAction.getPerfcritsByPerfcrittype(pctId, function(list) {
		var select = document.getElementById('crits');
		select.options.length = 1;
		for (var i = 0; list && i + 1 < list.length; i += 2) {
			select.options[select.options.length] = new Option(list[i + 1], list[i]);
		}
	});
}
</script>
</body>
</html>
