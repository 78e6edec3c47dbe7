<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>申请结果</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="empLeaveAddAction" namespace="/examin"/>">请假申请</a>
	<a href="<s:url action="empOvertimeAddAction" namespace="/examin"/>">加班申请</a>
	<a href="<s:url action="empShiftAdjAddAction" namespace="/examin"/>">调班申请</a>
	<a href="<s:url action="myExamins" namespace="/examin"/>">我的申请</a></p>
</body>
</html>
