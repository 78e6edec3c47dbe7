<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>简历管理</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>应聘者 <s:property value="applierId"/> 需求 <s:property value="appId"/></p>
<p><a href="<s:url action="viewRecruitapplierAction" namespace="/recruitment"><s:param name="applierId" value="applierId"/></s:url>">应聘者详情</a></p>
</body>
</html>
