<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工联系人</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="empRelationAction" namespace="/profile" method="post">
	员工 <s:textfield name="empNameOrDistinctNo"/>
	关系 <s:textfield name="erelRelationship"/>
	姓名 <s:textfield name="empRel.erelName"/>
	生日提醒 <s:select name="empRel.erelBirthdayRemind" list="#{1:'是',0:'否'}" headerKey="" headerValue=""/>
	单位 <s:textfield name="empRel.erelCompany"/>
	职务 <s:textfield name="empRel.erelPosition"/>
	联系方式 <s:textfield name="empRel.erelContactInfo"/>
	生日 <s:textfield name="empRel.eprStartDate"/> - <s:textfield name="empRel.eprEndDate"/>
	<s:hidden name="empNo"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>联系人</th><th>关系</th><th>生日</th><th>单位</th><th>职务</th><th>联系方式</th></tr>
	<s:iterator value="erelList">
	<tr><td><s:property value="employee.empDistinctNo"/></td><td><s:property value="employee.empName"/></td>
		<td><s:property value="erelName"/></td><td><s:property value="erelRelationship"/></td>
		<td><s:date name="erelBirthday" format="yyyy-MM-dd"/></td><td><s:property value="erelCompany"/></td>
		<td><s:property value="erelPosition"/></td><td><s:property value="erelContactInfo"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
