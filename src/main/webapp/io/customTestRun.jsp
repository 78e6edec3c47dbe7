<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>定时任务试运行</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="executeCustomTestRun" namespace="/io" method="post">
	日期[,天数] <s:textfield name="param"/>
	<s:submit value="试运行"/>
</s:form>
</body>
</html>
