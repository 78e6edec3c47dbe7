<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>学术成果</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><s:a action="empAcademyAction" namespace="/profile">返回学术成果</s:a></p>
</body>
</html>
