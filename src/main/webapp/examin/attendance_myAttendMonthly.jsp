<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>我的考勤月份</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="myAttendMonthly" namespace="/examin" method="post">
	<s:hidden name="attdEmpId"/> 员工 <s:property value="empName"/>
	期间 <s:select name="startYear" list="years"/> 年 <s:textfield name="startMonth" size="2"/> 月
	- <s:select name="endYear" list="years"/> 年 <s:textfield name="endMonth" size="2"/> 月
	<s:select name="searchMode" list="#{'0':'天数','1':'小时数'}"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="myAttendMonthly" namespace="/examin" method="post">
	<s:hidden name="attdEmpId"/><s:hidden name="startYear"/><s:hidden name="startMonth"/>
	<s:hidden name="endYear"/><s:hidden name="endMonth"/><s:hidden name="searchMode"/>
	<s:hidden name="searchOrExport" value="export"/><s:hidden name="outmatchModelId"/>
	<s:submit value="导出"/>
</s:form>
<table>
<s:if test='searchMode == "1"'>
	<tr><th>考勤月份</th><th>姓名</th><th>应出勤小时</th><th>实际出勤小时</th><th>缺勤小时</th><th>请假小时</th><th>加班小时</th><th>迟到次数</th><th>早退次数</th></tr>
	<s:iterator value="attendmonthlyList">
	<tr><td><s:property value="attmYearmonth"/></td><td><s:property value="attmEmpId.empName"/></td>
		<td><s:property value="formatBD(attmDutyHours)"/></td><td><s:property value="formatBD(attmOnDutyHours)"/></td>
		<td><s:property value="formatBD(attmAbsentHours)"/></td><td><s:property value="formatBD(attmLeaveHours)"/></td>
		<td><s:property value="formatBD(attmOvertimeHours)"/></td><td><s:property value="attmLateTimes"/></td><td><s:property value="attmEarlyLeave"/></td></tr>
	</s:iterator>
</s:if>
<s:else>
	<tr><th>考勤月份</th><th>姓名</th><th>应出勤天数</th><th>实际出勤天数</th><th>缺勤天数</th><th>请假天数</th><th>加班小时</th><th>迟到次数</th><th>早退次数</th></tr>
	<s:iterator value="attendmonthlyList">
	<tr><td><s:property value="attmYearmonth"/></td><td><s:property value="attmEmpId.empName"/></td>
		<td><s:property value="formatBD(attmDutyDays)"/></td><td><s:property value="formatBD(attmOnDutyDays)"/></td>
		<td><s:property value="formatBD(attmAbsentDays)"/></td><td><s:property value="formatBD(attmLeaveDays)"/></td>
		<td><s:property value="formatBD(attmOvertimeHours)"/></td><td><s:property value="attmLateTimes"/></td><td><s:property value="attmEarlyLeave"/></td></tr>
	</s:iterator>
</s:else>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
