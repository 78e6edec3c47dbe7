<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>注册执业资格</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><s:a action="empRegistryAction" namespace="/profile">返回注册执业资格</s:a></p>
</body>
</html>
