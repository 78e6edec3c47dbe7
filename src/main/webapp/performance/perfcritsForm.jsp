<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核指标</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/ManagerPerfcrits.js"></script>
</head>
<body>
<s:form action="addPerfcrits" namespace="/performance" method="post">
	<s:hidden name="critsId"/>
	<s:hidden name="perfcrits.pcId"/>
	<s:hidden name="perfcrits.pcSortId"/>
	名称 <s:textfield name="perfcrits.pcName" id="pcName"/>
	<button type="button" onclick="ManagerPerfcrits.checkNameDuplicate(document.getElementById('pcName').value, show)">检查重名</button>
	分类 <s:select name="perfcrits.pcPctId.pctId" list="perfcrittypeList" listKey="pctId" listValue="pctName"/>
	说明 <s:textarea name="perfcrits.pcDesc"/>
	状态 <s:select name="perfcrits.pcStatus" list="#{'1':'启用','0':'停用'}"/>
	<s:submit value="保存"/>
</s:form>
<p id="result"></p>
<script type="text/javascript">function show(msg) { document.getElementById('result').innerHTML = msg; }</script>
</body>
</html>
