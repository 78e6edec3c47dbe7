<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>钥匙</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="keyManager" namespace="/information" method="post">
	编号 <s:textfield name="searchBean.kmNo"/>
	分类 <s:select name="searchBean.kmClass" list="keyClassMap" headerKey="" headerValue=""/>
	锁的位置 <s:textfield name="searchBean.kmLockPosition"/> 钥匙箱 <s:textfield name="searchBean.kmBoxNo"/>
	备注 <s:textfield name="searchBean.kmComment"/> 部门ID <s:textfield name="searchBean.kmDept.id"/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="addKeymanagerInit" namespace="/information"/>">新增钥匙</a></p>
<table>
	<tr><th>ID</th><th>编号</th><th>分类</th><th>部门</th><th>锁的位置</th><th>钥匙箱</th><th>数量</th><th>备注</th><th></th></tr>
	<s:iterator value="kmList">
	<tr><td><s:property value="id"/></td><td><s:property value="kmNo"/></td><td><s:property value="keyClassMap[kmClass]"/></td>
		<td><s:property value="kmDept.departmentName"/></td><td><s:property value="kmLockPosition"/></td>
		<td><s:property value="kmBoxNo"/></td><td><s:property value="kmCount"/></td><td><s:property value="kmComment"/></td>
		<td><a href="<s:url action="updateKeymanagerInit" namespace="/information"><s:param name="ids" value="id"/></s:url>">修改</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="delKeymanager" namespace="/information" method="post">
	ID(逗号分隔) <s:textfield name="ids"/> <s:submit value="删除"/>
</s:form>
</body>
</html>
