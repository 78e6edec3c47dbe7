<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训形式</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<table>
	<tr><th>编号</th><th>名称</th><th>描述</th><th>顺序</th></tr>
	<s:iterator value="trclList">
	<tr><td><s:property value="trclId"/></td><td><s:property value="trclName"/></td>
		<td><s:property value="trclDesc"/></td><td><s:property value="trclSortId"/></td></tr>
	</s:iterator>
</table>
<s:form action="saveTrcl" namespace="/training" method="post">
	编号（修改时） <s:textfield name="trclass.trclId"/>
	名称 <s:textfield name="trclass.trclName"/> 描述 <s:textfield name="trclass.trclDesc"/>
	<s:submit value="保存"/>
</s:form>
<s:form action="deleteTrcl" namespace="/training" method="post">
	编号（以,分隔）<s:textfield name="trclass.deleteIds"/> <s:submit value="删除"/>
</s:form>
</body>
</html>
