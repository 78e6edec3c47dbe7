<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>车辆</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="vehicleManageAction" namespace="/information" method="post">
	车牌号码 <s:textfield name="vemBean.vemNo"/> 运行号 <s:textfield name="vemBean.vemRunNo"/>
	类型 <s:select name="vemBean.vemVhType.id" list="vehTypeList" listKey="id" listValue="vehTypeName" headerKey="" headerValue=""/>
	车型 <s:select name="vemBean.vemVhVersion.id" list="vehVersList" listKey="id" listValue="vehVersionName" headerKey="" headerValue=""/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="vemAddInit" namespace="/information"/>">新增车辆</a>
	<a href="<s:url action="vehicleApplyAction" namespace="/information"/>">车辆申请</a>
	<a href="<s:url action="vehicleConfigAction" namespace="/information"/>">车辆类型与车型</a>
	<a href="<s:url action="displayListByMaintain" namespace="/information"/>">维护</a>
	<a href="<s:url action="displayListByViolation" namespace="/information"/>">违章</a>
	<a href="<s:url action="displayListByOilCard" namespace="/information"/>">油卡</a></p>
<table>
	<tr><th>车牌号码</th><th>类型</th><th>车型</th><th>运行号</th><th>颜色</th><th>司机</th><th>部门</th><th></th></tr>
	<s:iterator value="vemList">
	<tr><td><s:property value="vemNo"/></td><td><s:property value="vemVhType.vehTypeName"/></td>
		<td><s:property value="vemVhVersion.vehVersionName"/></td><td><s:property value="vemRunNo"/></td>
		<td><s:property value="vemColor"/></td><td><s:property value="vemMotorman.empName"/></td>
		<td><s:property value="vemBelongDept.departmentName"/></td>
		<td><a href="<s:url action="viewVem" namespace="/information"><s:param name="vemBean.vemId" value="vemId"/></s:url>">查看</a>
			<a href="<s:url action="vemUpdInit" namespace="/information"><s:param name="vemBean.vemId" value="vemId"/></s:url>">修改</a>
			<a href="<s:url action="delVem" namespace="/information"><s:param name="vemBean.vemId" value="vemId"/></s:url>">删除</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
