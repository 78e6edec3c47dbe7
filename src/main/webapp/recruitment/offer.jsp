<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>Offer</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="generationPDF" namespace="/recruitment" method="post">
	<s:hidden name="reapIds"/> 报到时间 <s:textfield name="workTime"/>
	<s:submit value="生成Offer"/>
</s:form>
<s:form action="sendOffer" namespace="/recruitment" method="post">
	<s:hidden name="reapIds"/> <s:submit value="确认已发送Offer"/>
</s:form>
<div><s:property value="printContent" escapeHtml="false"/></div>
</body>
</html>
