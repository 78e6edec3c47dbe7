<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工档案报表</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:date name="searchBean.startDate" format="yyyy-MM-dd" var="startDate"/>
<s:date name="searchBean.endDate" format="yyyy-MM-dd" var="endDate"/>
<p>部门：部门ID，可加",,0"只统计该部门而不含下级</p>
<s:form action="workEmpAnalyze" namespace="/report" method="post">
	在职员工人数分析 部门 <s:textfield name="searchBean.departmentId"/>
	分析方式 <s:select name="searchBean.empAnalyzeType" list="#{'gender':'性别','education':'学历','workAge':'工龄','companyAge':'司龄','age':'年龄','jobTitle':'职务','worktype':'用工形式','location':'工作地点'}"/>
	职务 <s:select name="searchBean.jobtitleNos" list="jobTitleList" listKey="id" listValue="jobtitleName" headerKey="" headerValue=""/>
	<s:submit value="统计"/>
</s:form>
<s:form action="empInfoCollection" namespace="/report" method="post">
	员工流动分析 部门 <s:textfield name="searchBean.departmentId"/>
	分析项 <s:select name="searchBean.empAnalyzeType" list="#{'newEmp':'新进员工数','leaveEmp':'离职员工数','totalEmp':'员工总数','newRate':'新进率','leaveRate':'离职率','realRate':'净流动率'}"/>
	离职类别 <s:select name="searchBean.eqType" list="searchBean.eqTypeMap" headerKey="" headerValue=""/>
	周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="workQuitEmpAnalyze" namespace="/report" method="post">
	在离职员工人数分析 部门 <s:textfield name="searchBean.departmentId"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<%@ include file="reportTable.jspf" %>
</body>
</html>
