<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>住户入住情况</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpUseLookAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="empUseLookAction" namespace="/information" method="post">
	年月(yyyy-MM) <s:textfield name="yearMonth"/>
	员工 <s:textfield name="dormemp.DEempId.empName"/>
	宿舍楼 <select id="build" name="dormemp.dormRoomId.dormBuildId.id"><option value=""></option>
		<s:iterator value="loadAllBuilding"><option value="<s:property value="id"/>"><s:property value="DBname"/></option></s:iterator></select>
	楼层 <s:textfield id="floor" name="dormemp.dormRoomId.DRfloorNo"/>
	房间 <s:textfield id="roomName" name="dormemp.dormRoomId.DRname"/>
	<button type="button" onclick="loadRooms()">查房间</button> <span id="rooms"></span>
	<s:submit value="查询"/>
</s:form>
<p><s:property value="dayFrom1"/> ~ <s:property value="dayTo1"/>（1 为入住）</p>
<table>
	<tr><th>员工</th><th>房间</th><s:iterator value="dayList"><th><s:property/></th></s:iterator></tr>
	<s:iterator value="dormempList" var="e">
	<tr><td><s:property value="#e.DEempId.empName"/></td>
		<td><s:property value="#e.dormRoomId.dormBuildId.DBname"/> <s:property value="#e.dormRoomId.DRname"/></td>
		<s:iterator value="dayList" var="d">
		<td><s:property value="empCountMap[#e.DEempId.id + '_' + dayFrom1.substring(0, 8) + (#d < 10 ? '0' : '') + #d]"/></td>
		</s:iterator></tr>
	</s:iterator>
</table>
<script type="text/javascript">
function loadRooms() {
	EmpUseLookAction.getDormRoomNameList(document.getElementById('build').value, document.getElementById('floor').value, function(rooms) {
		var names = [];
		for (var i = 0; i < rooms.length; i++) {
			names.push(rooms[i].DRname);
		}
		document.getElementById('rooms').innerHTML = names.join(' ');
	});
}
</script>
</body>
</html>
