<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报表导出</title></head>
<body>
<s:actionerror/>
<p><s:property value="dataBean.reportTitle"/> 没有导出。</p>
</body>
</html>
