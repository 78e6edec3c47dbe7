<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>工作经历</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:form action="empJobHisAction" namespace="/profile" method="post">
	员工 <s:textfield name="empNameOrDistinctNo"/>
	公司 <s:textfield name="emphjob.ehjCompany"/>
	职位 <s:textfield name="emphjob.ehjPosition"/>
	描述 <s:textfield name="emphjob.ehjDescription"/>
	时间 <s:textfield name="emphjob.ehjDateStart"/> - <s:textfield name="emphjob.ehjDateEnd"/>
	<s:hidden name="empId"/>
	<s:hidden name="page.currentPage"/>
	<s:radio name="searchOrExport" list="#{'search':'查询','export':'导出'}" value="'search'"/>
	<s:submit value="确定"/>
</s:form>
<table>
	<tr><th>工号</th><th>姓名</th><th>公司</th><th>职位</th><th>开始</th><th>结束</th><th>描述</th></tr>
	<s:iterator value="ehjList">
	<tr><td><s:property value="employee.empDistinctNo"/></td><td><s:property value="employee.empName"/></td>
		<td><s:property value="ehjCompany"/></td><td><s:property value="ehjPosition"/></td>
		<td><s:date name="ehjDateStart" format="yyyy-MM-dd"/></td><td><s:date name="ehjDateEnd" format="yyyy-MM-dd"/></td>
		<td><s:property value="ehjDescription"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
