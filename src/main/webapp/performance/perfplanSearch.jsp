<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核计划</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/SearchPerfplanAction.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/SearchInitPerfplanAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="searchPerfplanAction" namespace="/performance" method="post">
	编号 <s:textfield name="searchBean.ppNo"/>
	员工 <s:textfield name="searchBean.emp"/>
	部门 <s:textfield name="searchBean.deptNo"/>
	方案 <s:select name="searchBean.psId" list="perfschemaList" listKey="psId" listValue="psName" headerKey="" headerValue=""/>
	周期 <s:select name="searchBean.pppId" list="perfplanperiodList" listKey="pppId" listValue="pppName" headerKey="" headerValue=""/>
	状态 <s:select name="searchBean.ppStatus" list="#{'0':'未开始','1':'评分中','2':'待备案','3':'已备案','4':'已作废'}" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="searchPerfplanAction" namespace="/performance" method="post">
	计划id（id;id） <s:textfield name="ppId"/>
	<s:select name="page.operate" list="#{'update':'修改状态为','delete':'删除'}"/>
	<s:select name="ppStatus" list="#{'0':'未开始','1':'评分中','2':'待备案','3':'已备案','4':'已作废'}"/>
	<s:submit value="确定"/>
</s:form>
<table>
	<tr><th>编号</th><th>被考核人</th><th>部门</th><th>方案</th><th>周期</th><th>状态</th><th>得分</th><th></th></tr>
	<s:iterator value="result">
	<tr><td><s:property value="ppNo"/></td><td><s:property value="ppEmpId.empName"/></td><td><s:property value="ppDeptId.departmentName"/></td>
		<td><s:property value="ppPsId.psName"/></td><td><s:property value="ppPppId.pppName"/></td><td><s:property value="ppStatusMean"/></td><td><s:property value="ppScore"/></td>
		<td><a href="updateInitPerfplanActionInit.action?updatePerfplan.ppId=<s:property value="ppId"/>">修改</a>
			<a href="perfplanempList.action?updatePerfplan.ppId=<s:property value="ppId"/>">考核人</a>
			<a href="updatePerfplanscoreList.action?updatePerfplan.ppId=<s:property value="ppId"/>">成绩</a>
			<a href="showEmpReviews.action?ppId=<s:property value="ppId"/>">评语</a>
			<button onclick="SearchPerfplanAction.changePerfplanStatus('4', '<s:property value="ppId"/>', show)">作废</button>
			<button onclick="SearchPerfplanAction.checkPerfplanStatus('<s:property value="ppId"/>', show)">是否只需HR录入</button></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<h3>初始化考核计划</h3>
<s:form action="searchInitPerfplan" namespace="/performance" method="post">
	方案 <s:select name="initPerfplan.ppPsId.psId" list="perfschemaList" listKey="psId" listValue="psName"/>
	周期 <s:select name="initPerfplan.ppPppId.pppId" list="perfplanperiodList" listKey="pppId" listValue="pppName"/>
	考核模式 <s:select name="initPerfplan.ppEmpChoose" list="#{'0':'自评','1':'自评+上级','2':'自评+上级+上上级','3':'360度','4':'上级','5':'上级+上上级'}"/>
	状态 <s:select name="initPerfplan.ppStatus" list="#{'0':'未开始','1':'评分中'}"/>
	评分限制 <s:textfield name="initPerfplan.ppScoreRestrict"/>
	权重分配 <s:textfield name="initPerfplan.ppEmpFormula"/>
	被考核人id（id;id） <s:textfield name="empIds"/> 姓名（;分隔） <s:textfield name="empNames"/>
	360度被考核人id <input id="emp360" name="initPerfplan.ppEmpId.id"/>
	<button type="button" onclick="SearchInitPerfplanAction.getPerfplanempFor360(document.getElementById('emp360').value, show)">可选考核人</button>
	360考核人id（id;id） <s:textfield name="oper360EmpId"/> 关系（;分隔） <s:textfield name="oper360EmpRelation"/>
	计划值填写 <s:textfield name="initPerfplan.ppPlanStartDate"/> - <s:textfield name="initPerfplan.ppPlanEndDate"/>
	实际值填写 <s:textfield name="initPerfplan.ppActualStartDate"/> - <s:textfield name="initPerfplan.ppActualEndDate"/>
	评分 <s:textfield name="initPerfplan.ppScoreStartDate"/> - <s:textfield name="initPerfplan.ppScoreEndDate"/>
	<s:submit value="初始化"/>
</s:form>
<p id="result"></p>
<script type="text/javascript">function show(msg) { document.getElementById('result').innerHTML = String(msg); }</script>
</body>
</html>
