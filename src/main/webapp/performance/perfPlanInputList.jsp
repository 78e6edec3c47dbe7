<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核计划登分</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="perfPlanInputListAction" namespace="/performance" method="post">
	编号 <s:textfield name="searchBean.ppNo"/>
	员工 <s:textfield name="searchBean.emp"/>
	部门 <s:textfield name="searchBean.deptNo"/>
	方案 <s:select name="searchBean.psId" list="perfschemaList" listKey="psId" listValue="psName" headerKey="" headerValue=""/>
	周期 <s:select name="searchBean.pppId" list="perfplanperiodList" listKey="pppId" listValue="pppName" headerKey="" headerValue=""/>
	关系 <s:select name="searchBean.ppRelation" list="relationList" headerKey="" headerValue=""/>
	状态 <s:select name="searchBean.ppStatus" list="#{'0':'未开始','1':'评分中'}" headerKey="" headerValue=""/>
	只看我的 <input type="checkbox" name="searchBean.viewAll" value="ownList"/>
	<s:select name="searchOrExport" list="#{'':'查询','export':'导出'}"/> 导出模板 <s:textfield name="outmatchModelId"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>被考核人</th><th>部门</th><th>方案</th><th>周期</th><th>状态</th><th>我的角色</th><th></th></tr>
	<s:iterator value="perfplanList">
	<tr><td><s:property value="ppNo"/></td><td><s:property value="ppEmpId.empName"/></td><td><s:property value="ppDeptId.departmentName"/></td>
		<td><s:property value="ppPsId.psName"/></td><td><s:property value="ppPppId.pppName"/></td><td><s:property value="ppStatusMean"/></td><td><s:property value="ppRelation"/></td>
		<td><a href="planScoreInput.action?ppId=<s:property value="ppId"/>">填写定量指标</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
