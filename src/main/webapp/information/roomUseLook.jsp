<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>宿舍使用情况</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/RoomUseLookAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="roomUseLookAction" namespace="/information" method="post">
	年月(yyyy-MM) <s:textfield name="yearMonth"/>
	宿舍楼 <s:select id="build" name="dormroom.dormBuildId.id" list="loadAllBuilding" listKey="id" listValue="DBname" headerKey="" headerValue=""/>
	楼层 <s:textfield id="floor" name="dormroom.DRfloorNo"/>
	房间 <s:textfield name="dormroom.DRname"/>
	<button type="button" onclick="loadRooms()">查房间</button> <span id="rooms"></span>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><s:property value="dayFrom1"/> ~ <s:property value="dayTo1"/>：月末入住 <s:property value="statisticsCount"/> 人，使用率 <s:property value="roomOccupancyRate"/></p>
<table>
	<tr><th>宿舍楼</th><th>楼层</th><th>房间</th><th>可住</th><s:iterator value="dayList"><th><s:property/></th></s:iterator><th>本月使用率</th></tr>
	<s:iterator value="roomList" var="r">
	<tr><td><s:property value="#r.dormBuildId.DBname"/></td><td><s:property value="#r.DRfloorNo"/></td>
		<td><s:property value="#r.DRname"/></td><td><s:property value="#r.DRsize"/></td>
		<s:iterator value="dayList" var="d">
		<td><s:property value="empCountMap[#r.id + '_' + dayFrom1.substring(0, 8) + (#d < 10 ? '0' : '') + #d]"/></td>
		</s:iterator>
		<td><s:property value="countMonth(#r.id)"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<script type="text/javascript">
function loadRooms() {
	RoomUseLookAction.getDormRoomNameList(document.getElementById('build').value, document.getElementById('floor').value, function(rooms) {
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
