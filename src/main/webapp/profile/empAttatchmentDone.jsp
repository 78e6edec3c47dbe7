<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工附件</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><s:a action="empAttatchmentAction" namespace="/profile">返回员工附件</s:a></p>
</body>
</html>
