<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR沟通记录</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<table>
	<tr><th>id</th><th>时间</th><th>方式</th><th>沟通人</th><th>内容</th><th>评价</th></tr>
	<s:iterator value="rehcList">
	<tr><td><s:property value="id"/></td><td><s:date name="recacTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="recacType"/></td>
		<td><s:property value="recacEmp.empName"/></td><td><s:property value="recacContent"/></td><td><s:property value="recacRate"/></td></tr>
	</s:iterator>
</table>
<s:form action="saveRecruitHRContactForTable" namespace="/recruitment" method="post">
	<s:hidden name="recruithrcontact.recacReca.id" value="%{rehcBean.recacReca.id}"/>
	记录id（修改时） <s:textfield name="recruithrcontact.id"/>
	时间 <s:textfield name="recruithrcontact.recacTime"/>
	方式 <s:select name="recruithrcontact.recacType" list="hrContactList"/>
	评价 <s:textfield name="recruithrcontact.recacRate"/>
	内容 <s:textfield name="recruithrcontact.recacContent"/>
	<s:submit value="保存"/>
</s:form>
<s:form action="deleteRecruitHRContactForTable" namespace="/recruitment" method="post">
	记录id（以,分隔）<s:textfield name="recruithrcontact.deleteIds"/> <s:submit value="删除"/>
</s:form>
</body>
</html>
