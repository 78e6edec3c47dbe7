<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改会议室</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="mrUpdate" namespace="/information" method="post">
	<s:hidden name="mrBean.mrId"/>
	<p>名称 <s:textfield name="mrBean.mrName"/> 地点 <s:textfield name="mrBean.mrAddr"/> 容纳人数 <s:textfield name="mrBean.mrCapacity"/></p>
	<p>设备 <s:textfield name="mrBean.mrEquipment"/> 说明 <s:textfield name="mrBean.mrDesc"/>
		可用 <s:select name="mrBean.mrIsEnable" list="#{'1':'可用', '0':'不可用'}"/></p>
	<s:submit value="保存"/>
</s:form>
<p><a href="<s:url action="meetingRoomAction" namespace="/information"/>">会议室</a></p>
</body>
</html>
