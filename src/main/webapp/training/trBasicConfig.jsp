<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训设置</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<ul>
	<li><a href="<s:url action="goTrtPage" namespace="/training"/>">培训种类</a></li>
	<li><a href="<s:url action="goTrclPage" namespace="/training"/>">培训形式</a></li>
	<li><a href="<s:url action="goTroPage" namespace="/training"/>">培训机构</a></li>
	<li><a href="<s:url action="goTrinsPage" namespace="/training"/>">培训讲师</a></li>
</ul>
</body>
</html>
