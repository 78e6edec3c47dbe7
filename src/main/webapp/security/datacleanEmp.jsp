<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>数据清理 - 离职员工</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="searchQuitEmp" namespace="/security" method="post">
	员工 <s:textfield name="employeeId"/>
	部门 <s:textfield name="departmentId"/>
	离职类别 <s:select name="eqType" list="eqTypeMap == null ? #{} : eqTypeMap" headerKey="" headerValue="" />
	离职日期 <s:textfield name="eqDate"/> - <s:textfield name="eqDateTo"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="datacleanEmp" namespace="/security" method="post">
<table>
	<tr><th></th><th>工号</th><th>姓名</th><th>部门</th><th>离职日期</th></tr>
	<s:iterator value="quitList">
	<tr><td><input type="checkbox" name="delEmpIds" value="<s:property value="id"/>"/></td>
		<td><s:property value="empDistinctNo"/></td><td><s:property value="empName"/></td>
		<td><s:property value="empDeptNo.departmentName"/></td><td><s:date name="empTerminateDate" format="yyyy-MM-dd"/></td></tr>
	</s:iterator>
</table>
	<s:submit value="清除选中员工的数据"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
