<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>宿舍住户</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="empInformationAction" namespace="/information" method="post">
	员工 <s:textfield name="dormemp.DEempId.empName"/>
	宿舍楼 <s:select name="dormemp.dormRoomId.dormBuildId.id" list="loadAllBuilding" listKey="id" listValue="DBname" headerKey="" headerValue=""/>
	楼层 <s:textfield name="dormemp.dormRoomId.DRfloorNo"/>
	房间 <s:textfield name="dormemp.dormRoomId.DRname"/>
	状态 <s:select name="dormemp.DEstatus" list="#{'1':'入住', '0':'离开'}" headerKey="" headerValue=""/>
	入住日期 <s:textfield name="dormemp.checkInOneDate"/> - <s:textfield name="dormemp.checkInTwoDate"/>
	离开日期 <s:textfield name="dormemp.checkOutOneDate"/> - <s:textfield name="dormemp.checkOutTwoDate"/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="empAddInit" namespace="/information"/>">员工入住</a></p>
<table>
	<tr><th>记录ID</th><th>员工</th><th>宿舍楼</th><th>楼层</th><th>房间</th><th>入住日期</th><th>离开日期</th><th>状态</th><th>备注</th><th></th></tr>
	<s:iterator value="empList">
	<tr><td><s:property value="id"/></td><td><s:property value="DEempId.empName"/></td>
		<td><s:property value="dormRoomId.dormBuildId.DBname"/></td><td><s:property value="dormRoomId.DRfloorNo"/></td>
		<td><s:property value="dormRoomId.DRname"/></td>
		<td><s:date name="DEstartDate" format="yyyy-MM-dd"/></td><td><s:date name="DEendDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="DEstatus == 1 ? '入住' : '离开'"/></td><td><s:property value="DEdesc"/></td>
		<td><a href="<s:url action="empUpdInit" namespace="/information"><s:param name="id" value="id"/></s:url>">修改</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>

<h4>单人离开</h4>
<s:form action="empOut" namespace="/information" method="post">
	记录ID <s:textfield name="empOutId"/> 离开日期 <s:textfield name="sigleEmpOutDate" value="%{defaultDate}"/> <s:submit value="离开"/>
</s:form>
<h4>单人重新入住</h4>
<s:form action="empIn" namespace="/information" method="post">
	记录ID <s:textfield name="singleuuid"/> 员工ID <s:textfield name="empInId"/> 入住日期 <s:textfield name="checkInDate"/> <s:submit value="入住"/>
</s:form>
<h4>批量离开</h4>
<s:form action="batchUpdEmpLeave" namespace="/information" method="post">
	记录ID(逗号分隔) <s:textfield name="batchUpdEmpLeaveUUID"/> 离开日期 <s:textfield name="batchUpdLeaveDate" value="%{defaultDate}"/> <s:submit value="离开"/>
</s:form>
<h4>批量调换房间</h4>
<s:form action="batchUpdEmpRoom" namespace="/information" method="post">
	记录ID(逗号分隔) <s:textfield name="batchUpdEmpRoomUUID"/>
	宿舍楼 <s:select name="dormBuildIdName" list="loadAllBuilding" listKey="id" listValue="DBname"/>
	楼层 <s:textfield name="dormFloorIdName"/> 房间ID <s:textfield name="dormRoomIdName"/>
	入住日期 <s:textfield name="batchInDates" value="%{defaultDate}"/> <s:submit value="调换"/>
</s:form>
<h4>删除</h4>
<s:form action="delEmp" namespace="/information" method="post">
	记录ID <s:textfield name="id"/> <s:submit value="删除"/>
</s:form>
<s:form action="empBatchDel" namespace="/information" method="post">
	记录ID(逗号分隔) <s:textfield name="batchDelId"/> <s:submit value="批量删除"/>
</s:form>
<h4>员工姓名</h4>
<s:form action="searchEmpNameById" namespace="/information" method="post">
	记录ID(逗号分隔) <s:textfield name="empUUID"/> <s:submit value="查看"/>
</s:form>
</body>
</html>
