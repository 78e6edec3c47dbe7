<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>教育经历</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="empEduHisAction" namespace="/profile" method="post">
	员工 <s:textfield name="empNameOrDistinctNo"/>
	学校 <s:textfield name="empHistoryEdu.eheSchool"/>
	专业 <s:textfield name="empHistoryEdu.eheMajor"/>
	学历 <s:textfield name="empHistoryEdu.eheDegree"/>
	备注 <s:textfield name="empHistoryEdu.eheComments"/>
	时间 <s:textfield name="empHistoryEdu.eheDateStart"/> - <s:textfield name="empHistoryEdu.eheDateEnd"/>
	<s:hidden name="empNo"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>学校</th><th>专业</th><th>学历</th><th>开始</th><th>结束</th><th>备注</th></tr>
	<s:iterator value="eheList">
	<tr><td><s:property value="employee.empDistinctNo"/></td><td><s:property value="employee.empName"/></td>
		<td><s:property value="eheSchool"/></td><td><s:property value="eheMajor"/></td><td><s:property value="eheDegree"/></td>
		<td><s:date name="eheDateStart" format="yyyy-MM-dd"/></td><td><s:date name="eheDateEnd" format="yyyy-MM-dd"/></td>
		<td><s:property value="eheComments"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
