<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训申请附件</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="myTrainingList" namespace="/training"/>">我的培训</a></p>
</body>
</html>
