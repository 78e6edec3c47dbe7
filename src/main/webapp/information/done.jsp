<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>信息管理</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<p>
	<a href="<s:url action="empInformationAction" namespace="/information"/>">宿舍住户</a>
	<a href="<s:url action="roomInfoConfigAction" namespace="/information"/>">宿舍房间</a>
	<a href="<s:url action="goFloorInformation" namespace="/information"/>">宿舍楼</a>
	<a href="<s:url action="keyManager" namespace="/information"/>">钥匙</a>
	<a href="<s:url action="meetingRoomAction" namespace="/information"/>">会议室</a>
	<a href="<s:url action="meetingPlanAction" namespace="/information"/>">会议安排</a>
	<a href="<s:url action="vehicleManageAction" namespace="/information"/>">车辆</a>
	<a href="<s:url action="vehicleApplyAction" namespace="/information"/>">车辆申请</a>
	<a href="<s:url action="displayListByMaintain" namespace="/information"/>">车辆维护</a>
</p>
</body>
</html>
