<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘需求状态</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>需求 <s:property value="planId"/> 状态 <s:property value="status"/></p>
</body>
</html>
