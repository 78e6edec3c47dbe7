<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核周期的考核计划</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>考核周期 <s:property value="planPeriod.pppName"/>：计划 <s:property value="planPeriod.pppTotalNumber"/>，
	已备案 <s:property value="planPeriod.pppFinishedNumber"/>，未备案 <s:property value="planPeriod.pppUnfinishedNumber"/></p>
<s:form action="displayPerfPlanList" namespace="/performance" method="post">
	<s:hidden name="pppId"/>
	方案 <s:select name="searchBean.psId" list="perfschemaList" listKey="psId" listValue="psName" headerKey="" headerValue=""/>
	状态 <s:select name="searchBean.ppStatus" list="#{'0':'未开始','1':'评分中','2':'待备案','3':'已备案','4':'已作废'}" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>被考核人</th><th>部门</th><th>方案</th><th>状态</th><th>得分</th><th></th></tr>
	<s:iterator value="perfPlanList">
	<tr><td><s:property value="ppNo"/></td><td><s:property value="ppEmpId.empName"/></td><td><s:property value="ppDeptId.departmentName"/></td>
		<td><s:property value="ppPsId.psName"/></td><td><s:property value="ppStatusMean"/></td><td><s:property value="ppScore"/></td>
		<td><a href="deletePerfPlan.action?pppId=<s:property value="pppId"/>&amp;perfPlanId=<s:property value="ppId"/>">删除</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<h3>初始化考核计划</h3>
<s:form action="addPerPlan" namespace="/performance" method="post">
	<s:hidden name="initPerfplan.ppPppId.pppId" value="%{pppId}"/>
	方案 <s:select name="initPerfplan.ppPsId.psId" list="perfschemaList" listKey="psId" listValue="psName"/>
	考核模式 <s:select name="initPerfplan.ppEmpChoose" list="#{'0':'指定考核人','1':'自评+上级','2':'自评+上级+上上级','3':'360度','4':'上级','5':'上级+上上级'}"/>
	状态 <s:select name="initPerfplan.ppStatus" list="#{'0':'未开始','1':'评分中'}"/>
	评分限制 <s:textfield name="initPerfplan.ppScoreRestrict"/>
	权重分配 <s:textfield name="initPerfplan.ppEmpFormula"/>
	范围 <s:select name="initRange" list="#{'1':'员工','2':'整部门'}"/>
	员工id（id;id） <s:textfield name="empIds"/> 姓名（;分隔） <s:textfield name="empNames"/>
	部门（部门id,员工id,是否含下级部门） <s:textfield name="deptNo"/>
	360考核人id（id;id） <s:textfield name="oper360EmpId"/> 关系（;分隔） <s:textfield name="oper360EmpRelation"/>
	<s:submit value="初始化"/>
</s:form>
</body>
</html>
