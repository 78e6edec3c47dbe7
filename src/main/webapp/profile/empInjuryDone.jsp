<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>工伤鉴定</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><s:a action="empIndustrialInjuryAction" namespace="/profile">返回工伤鉴定</s:a></p>
</body>
</html>
