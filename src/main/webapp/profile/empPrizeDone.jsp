<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>获奖情况</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><s:a action="empPrizeAction" namespace="/profile">返回获奖情况</s:a></p>
</body>
</html>
