<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训机构</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<table>
	<tr><th>编号</th><th>名称</th><th>描述</th><th>地址</th><th>联系人</th><th>联系方式</th><th>顺序</th></tr>
	<s:iterator value="troList">
	<tr><td><s:property value="troId"/></td><td><s:property value="troName"/></td><td><s:property value="troDesc"/></td>
		<td><s:property value="troAddress"/></td><td><s:property value="troContact"/></td>
		<td><s:property value="troConMethod"/></td><td><s:property value="troSortId"/></td></tr>
	</s:iterator>
</table>
<s:form action="saveTro" namespace="/training" method="post">
	编号（修改时） <s:textfield name="trOrg.troId"/>
	名称 <s:textfield name="trOrg.troName"/> 描述 <s:textfield name="trOrg.troDesc"/>
	地址 <s:textfield name="trOrg.troAddress"/> 联系人 <s:textfield name="trOrg.troContact"/>
	联系方式 <s:textfield name="trOrg.troConMethod"/>
	<s:submit value="保存"/>
</s:form>
<s:form action="deleteTro" namespace="/training" method="post">
	编号（以,分隔）<s:textfield name="trOrg.deleteIds"/> <s:submit value="删除"/>
</s:form>
</body>
</html>
