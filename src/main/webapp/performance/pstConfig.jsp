<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核方案分类</title></head>
<body>
<table>
	<tr><th>名称</th><th>描述</th><th>排序</th><th></th></tr>
	<s:iterator value="schematypeList">
	<tr><td><s:property value="pstName"/></td><td><s:property value="pstDesc"/></td><td><s:property value="pstSortId"/></td>
		<td><s:form action="deletePst" namespace="/performance" method="post"><s:hidden name="perfschematype.deleteIds" value="%{pstId}"/><s:submit value="删除"/></s:form></td></tr>
	</s:iterator>
</table>
<s:form action="savePst" namespace="/performance" method="post">
	名称 <s:textfield name="perfschematype.pstName"/>
	描述 <s:textfield name="perfschematype.pstDesc"/>
	<s:submit value="保存"/>
</s:form>
</body>
</html>
