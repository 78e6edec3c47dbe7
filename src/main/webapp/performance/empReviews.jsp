<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核评语</title></head>
<body>
<p>考核计划 <s:property value="planReviews.ppNo"/>：<s:property value="planReviews.ppEmpId.empName"/></p>
<p>备案评语：<s:property value="planReviews.ppComments" escapeHtml="false"/></p>
<table>
	<tr><th>考核人</th><th>关系</th><th>评语</th></tr>
	<s:iterator value="empReviews">
	<tr><td><s:property value="ppeEmpId.empName"/></td><td><s:property value="ppeRelationMean"/></td><td><s:property value="ppeComments" escapeHtml="false"/></td></tr>
	</s:iterator>
</table>
</body>
</html>
