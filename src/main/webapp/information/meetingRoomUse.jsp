<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>会议室使用情况</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="mrUseView" namespace="/information" method="post">
	日期 <s:textfield name="yearMonthDay"/>
	<s:select name="dayOrWeek" list="#{'0':'按日', '1':'按周'}"/>
	<s:select name="week" list="#{'0':'本周', '-1':'前一周', '1':'后一周'}"/>
	<s:submit value="查看"/>
</s:form>
<p>本周：<s:iterator value="dateList"><s:property/> </s:iterator></p>
<table>
	<tr><th>会议室</th><th><s:property value="yearMonthDay"/> 占用时段</th></tr>
	<s:iterator value="mrList" var="r">
	<tr><td><s:property value="#r.mrName"/></td>
		<td><s:iterator value="hourMap[#r.mrId]"><s:property/> </s:iterator></td></tr>
	</s:iterator>
</table>
<p><a href="<s:url action="meetingRoomAction" namespace="/information"/>">会议室</a></p>
</body>
</html>
