<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>宿舍房间</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="roomInfoConfigAction" namespace="/information" method="post">
	宿舍楼 <s:select name="dormroom.dormBuildId.id" list="dormInfoList" listKey="id" listValue="DBname" headerKey="" headerValue=""/>
	楼层 <s:textfield name="dormroom.DRfloorNo"/> 房间 <s:textfield name="dormroom.DRname"/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="roomAddInit" namespace="/information"/>">新增房间</a></p>
<table>
	<tr><th>ID</th><th>宿舍楼</th><th>楼层</th><th>房间</th><th>可住</th><th>已住</th><th>说明</th><th></th></tr>
	<s:iterator value="dormroomInfoList">
	<tr><td><s:property value="id"/></td><td><s:property value="dormBuildId.DBname"/></td><td><s:property value="DRfloorNo"/></td>
		<td><s:property value="DRname"/></td><td><s:property value="DRsize"/></td><td><s:property value="dormroomCount"/></td>
		<td><s:property value="DRdesc"/></td>
		<td><a href="<s:url action="roomUpdInit" namespace="/information"><s:param name="dormroom.id" value="id"/></s:url>">修改</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<h4>员工入住</h4>
<s:form action="batchAddEmp" namespace="/information" method="post">
	房间ID <s:textfield name="rmId"/> 员工ID(逗号分隔) <s:textfield name="empId"/>
	入住日期 <s:textfield name="checkInDate" value="%{roomdefaultDate}"/> <s:submit value="入住"/>
</s:form>
<h4>删除房间</h4>
<s:form action="batchDelRoom" namespace="/information" method="post">
	房间ID(逗号分隔) <s:textfield name="batchId"/> <s:submit value="删除"/>
</s:form>
<p><a href="<s:url action="goFloorInformation" namespace="/information"/>">宿舍楼</a>
	<a href="<s:url action="empInformationAction" namespace="/information"/>">宿舍住户</a>
	<a href="<s:url action="roomUseLookAction" namespace="/information"/>">宿舍使用情况</a>
	<a href="<s:url action="empUseLookAction" namespace="/information"/>">住户入住情况</a></p>
</body>
</html>
