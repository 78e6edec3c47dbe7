<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>最新考勤</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="searchAttendanceAction" namespace="/examin" method="post">
	日期 <s:textfield name="defaultDate"/>
	部门 <s:textfield name="department.id"/>
	<s:submit value="查询"/>
</s:form>
<p>各部门每小时的出勤人数（<s:property value="defaultDate"/>）</p>
<table>
	<tr><th>部门</th><s:iterator begin="0" end="23" var="h"><th><s:property value="#h"/></th></s:iterator></tr>
	<s:iterator value="deptList" var="dept">
	<tr><td><s:property value="#dept.departmentName"/></td>
		<s:iterator begin="0" end="23" var="h"><td><s:property value="deptMap[#dept.id + '_' + #h]"/></td></s:iterator></tr>
	</s:iterator>
</table>
</body>
</html>
