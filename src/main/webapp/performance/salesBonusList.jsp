<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>销售奖金</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/SearchPerfSalesBonus.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="searchPerfSalesBonus" namespace="/performance" method="post">
	年月 <s:textfield name="yearMonth"/>
	编号 <s:textfield name="searchBean.ppNo"/>
	员工 <s:textfield name="searchBean.emp"/>
	部门 <s:textfield name="searchBean.deptNo"/>
	方案 <s:select name="searchBean.psId" list="perfschemaList" listKey="psId" listValue="psName" headerKey="" headerValue=""/>
	周期 <s:select name="searchBean.pppId" list="perfplanperiodList" listKey="pppId" listValue="pppName" headerKey="" headerValue=""/>
	<s:select name="searchOrExport" list="#{'':'查询','exportBonus':'导出奖金'}"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="确定"/>
</s:form>
<s:form action="searchPerfSalesBonus" namespace="/performance" method="post">
	<s:hidden name="yearMonth"/>
	计划id（id;id） <s:textfield name="ppId"/>
	<s:select name="page.operate" list="#{'update':'修改状态为','delete':'删除'}"/>
	<s:select name="ppStatus" list="#{'0':'未开始','1':'评分中','2':'待备案','3':'已备案','4':'已作废'}"/>
	<s:submit value="确定"/>
</s:form>
<p>本月考核周期：<s:if test="showFlag == 2">未初始化</s:if><s:elseif test="showFlag == 1">开启</s:elseif><s:else>关闭</s:else>
	<a href="initSellbouns.action?yearMonth=<s:property value="yearMonth"/>">初始化本月奖金计划</a>
	<button onclick="SearchPerfSalesBonus.callSellbonus('<s:property value="yearMonth"/>', show)">计算奖金</button>
	<s:if test="pppId != ''">
	<button onclick="SearchPerfSalesBonus.openAndClose(<s:property value="showFlag == 1 ? 0 : 1"/>, '<s:property value="pppId"/>', show)">开启/关闭周期</button>
	</s:if></p>
<table>
	<tr><th>编号</th><th>员工</th><th>部门</th><th>方案</th><th>状态</th><th>奖金</th><th></th></tr>
	<s:iterator value="result">
	<tr><td><s:property value="ppNo"/></td><td><s:property value="ppEmpId.empName"/></td><td><s:property value="ppDeptId.departmentName"/></td>
		<td><s:property value="ppPsId.psName"/></td><td><s:property value="ppStatusMean"/></td><td><s:property value="ppScore"/></td>
		<td><a href="bonusRecordInput.action?ppId=<s:property value="ppId"/>">录入</a>
			<a href="searchPerfSalesBonusInit.action?updatePerfplan.ppId=<s:property value="ppId"/>">修改</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p id="result"></p>
<script type="text/javascript">function show(msg) { document.getElementById('result').innerHTML = msg; }</script>
</body>
</html>
