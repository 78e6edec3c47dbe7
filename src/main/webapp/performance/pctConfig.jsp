<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核指标分类</title></head>
<body>
<table>
	<tr><th>名称</th><th>描述</th><th>排序</th><th></th></tr>
	<s:iterator value="crittypeList">
	<tr><td><s:property value="pctName"/></td><td><s:property value="pctDesc"/></td><td><s:property value="pctSortId"/></td>
		<td><s:form action="deletePct" namespace="/performance" method="post"><s:hidden name="perfcrittype.deleteIds" value="%{pctId}"/><s:submit value="删除"/></s:form></td></tr>
	</s:iterator>
</table>
<s:form action="savePct" namespace="/performance" method="post">
	名称 <s:textfield name="perfcrittype.pctName"/>
	描述 <s:textfield name="perfcrittype.pctDesc"/>
	<s:submit value="保存"/>
</s:form>
</body>
</html>
