<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>我的申请</title></head>
<body>
<p><a href="<s:url action="myExamins" namespace="/examin"><s:param name="tab" value="1"/></s:url>">请假</a>
	<a href="<s:url action="myExamins" namespace="/examin"><s:param name="tab" value="2"/></s:url>">加班</a>
	<a href="<s:url action="myExamins" namespace="/examin"><s:param name="tab" value="3"/></s:url>">调班</a></p>
<s:if test='#parameters.tab[0] == "2"'>
<p><a href="<s:url action="empOvertimeAddAction" namespace="/examin"/>">加班申请</a></p>
</s:if>
<s:elseif test='#parameters.tab[0] == "3"'>
<p><a href="<s:url action="empShiftAdjAddAction" namespace="/examin"/>">调班申请</a></p>
</s:elseif>
<s:else>
<p><a href="<s:url action="empLeaveAddAction" namespace="/examin"/>">请假申请</a></p>
</s:else>
</body>
</html>
