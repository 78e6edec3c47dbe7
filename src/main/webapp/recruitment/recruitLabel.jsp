<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>标签</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<table>
	<tr><th>id</th><th>名称</th><th>说明</th><th>顺序</th></tr>
	<s:iterator value="recruitLabelList">
	<tr><td><s:property value="id"/></td><td><s:property value="recLabelName"/></td>
		<td><s:property value="recLabelComments"/></td><td><s:property value="recLabelSortId"/></td></tr>
	</s:iterator>
</table>
<s:form action="saveRecruitLabel" namespace="/recruitment" method="post">
	id（修改时） <s:textfield name="recruitLabel.id"/>
	名称 <s:textfield name="recruitLabel.recLabelName"/> 说明 <s:textfield name="recruitLabel.recLabelComments"/>
	<s:submit value="保存"/>
</s:form>
<s:form action="deleteRecruitLabel" namespace="/recruitment" method="post">
	id（以,分隔）<s:textfield name="recruitLabel.deleteIds"/> <s:submit value="删除"/>
</s:form>
</body>
</html>
