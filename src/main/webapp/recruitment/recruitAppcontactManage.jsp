<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>应聘接触记录</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="recruitAppcontactManage" namespace="/recruitment" method="get">
	应聘记录id <s:textfield name="reapId"/> <s:submit value="查询"/>
</s:form>
<table>
	<tr><th>时间</th><th>阶段</th><th>方式</th><th>人员</th><th>内容</th><th>评价</th><th>注释</th></tr>
	<s:iterator value="reccontactList">
	<tr><td><s:date name="recacTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="recacPhase"/></td>
		<td><s:property value="recacType"/></td><td><s:property value="recacEmp.empName"/></td>
		<td><s:property value="recacContent"/></td><td><s:property value="recacRate"/></td><td><s:property value="recacNote"/></td></tr>
	</s:iterator>
</table>
</body>
</html>
