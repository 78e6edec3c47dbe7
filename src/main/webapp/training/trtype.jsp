<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训种类</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<table>
	<tr><th>编号</th><th>名称</th><th>描述</th><th>顺序</th></tr>
	<s:iterator value="trtList">
	<tr><td><s:property value="trtNo"/></td><td><s:property value="trtName"/></td>
		<td><s:property value="trtDesc"/></td><td><s:property value="trtSortId"/></td></tr>
	</s:iterator>
</table>
<s:form action="saveTrt" namespace="/training" method="post">
	编号（修改时） <s:textfield name="trtype.trtNo"/>
	名称 <s:textfield name="trtype.trtName"/> 描述 <s:textfield name="trtype.trtDesc"/>
	<s:submit value="保存"/>
</s:form>
<s:form action="deleteTrt" namespace="/training" method="post">
	编号（以,分隔）<s:textfield name="trtype.deleteIds"/> <s:submit value="删除"/>
</s:form>
</body>
</html>
