<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新增会议室</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/MeetingRoomAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="meetingRoomAddAction" namespace="/information" method="post">
	<p>名称 <s:textfield id="mrName" name="mrBean.mrName" onchange="checkName()"/> <span id="nameMsg"></span></p>
	<p>地点 <s:textfield name="mrBean.mrAddr"/> 容纳人数 <s:textfield name="mrBean.mrCapacity"/>
		设备 <s:textfield name="mrBean.mrEquipment"/> 说明 <s:textfield name="mrBean.mrDesc"/>
		可用 <s:select name="mrBean.mrIsEnable" list="#{'1':'可用', '0':'不可用'}"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="meetingRoomAction" namespace="/information"/>">会议室</a></p>
<script type="text/javascript">
function checkName() {
	MeetingRoomAction.checkMrNameIsExist(document.getElementById('mrName').value, function(msg) {
		document.getElementById('nameMsg').innerHTML = msg == null ? '' : msg;
	});
}
</script>
</body>
</html>
