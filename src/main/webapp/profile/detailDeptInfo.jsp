<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>部门信息</title></head>
<body>
<s:actionerror/>
<p>公司：<s:property value="corporation.departmentName"/></p>
<p>部门：<s:property value="dept.departmentName"/> <s:property value="dept.departmentDesc"/></p>
<table>
	<tr><th>工号</th><th>姓名</th></tr>
	<s:iterator value="empList">
	<tr><td><s:property value="empDistinctNo"/></td><td><s:property value="empName"/></td></tr>
	</s:iterator>
</table>
<s:form action="detailDeptInfo" namespace="/profile" method="post">
	部门 <s:textfield name="deptId"/>
	<s:submit value="查看"/>
</s:form>
</body>
</html>
