<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考勤报表</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:date name="searchBean.startDate" format="yyyy-MM-dd" var="startDate"/>
<s:date name="searchBean.endDate" format="yyyy-MM-dd" var="endDate"/>
<p>统计对象：按部门时填部门ID（可加",,0"只统计该部门而不含下级），按员工时填员工ID（以";"分隔）。</p>
<s:form action="empScheduleAanlyze" namespace="/report" method="post">
	<s:hidden name="searchBean.selectId" value="empScheduleAanlyze"/>
	排班分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID <s:textfield name="searchBean.empIds"/>
	<s:select name="searchBean.scheduleOrTime" list="#{'schedule':'按班次','time':'按时间'}"/>
	周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:select name="searchBean.selectWay" list="#{'1':'次数','0':'小时'}"/>
	<s:select name="searchBean.shiftType" list="#{'':'全部班次','1':'选定班次'}"/>
	班次 <s:select name="searchBean.scheduleNames" list="shiftList" listKey="attsName" listValue="attsName" headerKey="" headerValue=""/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="empLeaveAnalyze" namespace="/report" method="post">
	请假分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID <s:textfield name="searchBean.empIds"/>
	周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:select name="searchBean.selectWay" list="#{'0':'小时','1':'天'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="empOvertimeAnalyze" namespace="/report" method="post">
	加班分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID <s:textfield name="searchBean.empIds"/>
	周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="examinAttendDailyAnalyze" namespace="/report" method="post">
	每日考勤分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID <s:textfield name="searchBean.empIds"/>
	<s:select name="searchBean.selectType" list="#{'0':'全部','1':'正常','2':'异常','3':'迟到','4':'早退','5':'旷工','6':'请假','7':'加班'}"/>
	<s:select name="searchBean.selectWay" list="#{'0':'按小时','2':'按天'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="examinSynthesisAnalyze" namespace="/report" method="post">
	考勤综合分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID <s:textfield name="searchBean.empIds"/>
	<s:select name="searchBean.selectWay" list="#{'0':'按小时','2':'按天'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="按月统计"/>
	<button type="submit" formaction="examinSynthesisByDayAnalyze.action">按日统计</button>
</s:form>
<%@ include file="reportTable.jspf" %>
</body>
</html>
