<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>面试记录</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="recruitAppcontactAction" namespace="/recruitment" method="post">
	应聘者 <s:textfield name="contact.recacReap.reapReca.recaName"/>
	面试官 <s:textfield name="contact.recacEmp.empName"/>
	内容 <s:textfield name="contact.recacContent"/>
	评价 <s:select name="contact.recacRate" list="#{1:'通过',0:'不通过'}" headerKey="" headerValue=""/>
	时间 <s:textfield name="contact.startDate"/> - <s:textfield name="contact.endDate"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>时间</th><th>应聘者</th><th>需求编号</th><th>阶段</th><th>方式</th><th>面试官</th><th>内容</th><th>评价</th><th>注释</th></tr>
	<s:iterator value="appcontact">
	<tr><td><s:date name="recacTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="recacReap.reapReca.recaName"/></td>
		<td><s:property value="recacReap.reapRecp.recpNo"/></td><td><s:property value="recacPhase"/></td>
		<td><s:property value="recacType"/></td><td><s:property value="recacEmp.empName"/></td>
		<td><s:property value="recacContent"/></td><td><s:property value="recacRate"/></td><td><s:property value="recacNote"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
