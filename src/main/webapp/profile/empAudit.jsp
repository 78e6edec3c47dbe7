<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工审核</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="displayEmpAuditList" namespace="/profile" method="post">
	员工 <s:textfield name="emp.empNoName"/>
	部门 <s:select name="emp.empDeptNo.id" list="departs" listKey="id" listValue="departmentName" headerKey="" headerValue=""/>
	用工形式 <s:select name="emp.empType.id" list="empTypes" listKey="id" listValue="emptypeName" headerKey="" headerValue=""/>
	工作地区 <s:select name="emp.empLocationNo.id" list="locations" listKey="id" listValue="locationName" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="modifyEmpStatus" namespace="/profile" method="post">
<table>
	<tr><th></th><th>工号</th><th>姓名</th><th>部门</th><th>状态</th></tr>
	<s:iterator value="empList">
	<tr><td><input type="checkbox" name="empNo" value="<s:property value="id"/>"/></td>
		<td><s:property value="empDistinctNo"/></td><td><s:property value="empName"/></td>
		<td><s:property value="empDeptNo.departmentName"/></td><td><s:property value="empStatus"/></td></tr>
	</s:iterator>
</table>
	状态 <s:textfield name="status"/>
	<s:submit value="审核选中的员工"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
