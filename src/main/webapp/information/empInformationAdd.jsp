<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工入住</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpInformationAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="empAdd" namespace="/information" method="post">
	<p>员工ID(逗号分隔) <s:textfield name="dormemp.empIds"/> 员工姓名 <s:textfield name="empName"/></p>
	<p>宿舍楼 <select id="build"><s:iterator value="loadAllBuilding"><option value="<s:property value="id"/>"><s:property value="DBname"/></option></s:iterator></select>
		楼层 <input id="floor"/> <button type="button" onclick="loadRooms()">查房间</button>
		房间 <select id="room" name="dormemp.dormRoomId.id"></select></p>
	<p>入住日期 <s:textfield name="dormemp.DEstartDate" value="%{defaultCheckInDate}"/> 备注 <s:textfield name="dormemp.DEdesc"/></p>
	<s:submit value="入住"/>
</s:form>
<p><a href="<s:url action="empInformationAction" namespace="/information"/>">宿舍住户</a></p>
<script type="text/javascript">
function loadRooms() {
	EmpInformationAction.getDormRoomList(document.getElementById('build').value, document.getElementById('floor').value, function(rooms) {
		var select = document.getElementById('room');
		select.options.length = 0;
		for (var i = 0; i < rooms.length; i++) {
			select.options[i] = new Option(rooms[i].DRname + '(' + rooms[i].DRsize + '人)', rooms[i].id);
		}
	});
}
</script>
</body>
</html>
