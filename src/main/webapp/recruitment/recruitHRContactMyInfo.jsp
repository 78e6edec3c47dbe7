<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>应聘者</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><s:property value="app.recaName"/> <s:property value="app.recaPhone"/> <s:property value="app.recaEmail"/> <s:property value="empStatus"/>
	<s:property value="app.recaDiploma"/> <s:property value="app.recaSchool"/> <s:property value="app.recaChannelNo.recchName"/></p>
<table>
	<tr><th>需求编号</th><th>职位</th><th>阶段</th></tr>
	<s:iterator value="appPlanList">
	<tr><td><s:property value="reapRecp.recpNo"/></td><td><s:property value="reapRecp.recpPbNo.pbName"/></td><td><s:property value="reapPhase"/></td></tr>
	</s:iterator>
</table>
<p>简历附件：<s:iterator value="appResumeList"><s:property value="recarResumeId"/> </s:iterator></p>
</body>
</html>
