<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新增房间</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/RoomInfoConfigAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="roomAddOrUpd" namespace="/information" method="post">
	<s:hidden name="operateAdd" value="add"/>
	<p>宿舍楼 <s:select id="build" name="dormroom.dormBuildId.id" list="dormInfoList" listKey="id" listValue="DBname" onchange="loadFloors()"/>
		共 <span id="floors"></span> 层</p>
	<p>楼层 <s:textfield name="dormroom.DRfloorNo"/> 房间 <s:textfield name="dormroom.DRname"/>
		可住人数 <s:textfield name="dormroom.DRsize"/> 说明 <s:textfield name="dormroom.DRdesc"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="roomInfoConfigAction" namespace="/information"/>">宿舍房间</a></p>
<script type="text/javascript">
function loadFloors() {
	RoomInfoConfigAction.getDormFloorSize(document.getElementById('build').value, function(size) {
		document.getElementById('floors').innerHTML = size;
	});
}
</script>
</body>
</html>
