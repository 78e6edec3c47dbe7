<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<%-- The list of one kind of vehicle record (param kind: Maintain, Violation or OilCard). --%>
<s:set var="kind"><%=request.getParameter("kind")%></s:set>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<p><a href="<s:url action="displayListByMaintain" namespace="/information"/>">维护</a>
	<a href="<s:url action="displayListByViolation" namespace="/information"/>">违章</a>
	<a href="<s:url action="displayListByOilCard" namespace="/information"/>">油卡</a>
	<a href="<s:url action="vehicleManageAction" namespace="/information"/>">车辆</a></p>
<s:form action="%{'displayListBy' + #kind}" namespace="/information" method="post">
	车牌号码 <s:textfield name="searchVm.vehmNo"/>
	车辆 <s:select name="searchVm.vehicleMange.vemId" list="vehicleManageList" listKey="vemId" listValue="vemNo" headerKey="" headerValue=""/>
	负责人 <s:textfield name="searchVm.employee.empName"/> 地点 <s:textfield name="searchVm.vehmAddress"/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="deleteVehicleMaintain" namespace="/information" method="post">
<table>
	<tr><th></th><th>车牌号码</th><th>车辆</th><th>时间</th><th>地点</th><th>公里</th><th>费用</th><th>单价</th><th>升数</th><th>类别</th><th>负责人</th><th>备注</th><th></th></tr>
	<s:iterator value="vmList">
	<tr><td><input type="checkbox" name="vmIds" value="<s:property value="id"/>"/></td>
		<td><s:property value="vehmNo"/></td><td><s:property value="vehicleMange.vemNo"/></td>
		<td><s:date name="vehmTime" format="yyyy-MM-dd"/></td><td><s:property value="vehmAddress"/></td>
		<td><s:property value="vehmKilemeters"/></td><td><s:property value="vehmAmount"/></td>
		<td><s:property value="vehmPrice"/></td><td><s:property value="vehmLiter"/></td>
		<td><s:property value="vehmClassMap[vehmClass + '']"/></td><td><s:property value="employee.empName"/></td>
		<td><s:property value="vehmRemark"/></td>
		<td><a href="<s:url action="getVMById" namespace="/information"><s:param name="vmId" value="id"/></s:url>">修改</a></td></tr>
	</s:iterator>
</table>
	<s:submit value="删除选中"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<h4>新增</h4>
<s:form action="%{'addOrModifyBy' + #kind}" namespace="/information" method="post">
	<p>车牌号码 <s:textfield name="vm.vehmNo"/>
		车辆 <s:select name="vm.vehicleMange.vemId" list="vehicleManageList" listKey="vemId" listValue="vemNo"/>
		负责人员工ID <s:textfield name="vm.employee.id"/></p>
	<p>时间 <s:textfield name="vm.vehmTime"/> 地点 <s:textfield name="vm.vehmAddress"/> 公里 <s:textfield name="vm.vehmKilemeters"/>
		费用 <s:textfield name="vm.vehmAmount"/> 单价 <s:textfield name="vm.vehmPrice"/> 升数 <s:textfield name="vm.vehmLiter"/>
		类别 <s:select name="vm.vehmClass" list="vehmClassMap"/> 备注 <s:textfield name="vm.vehmRemark"/></p>
	<s:submit value="新增"/>
</s:form>
