<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>薪资报表</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:date name="searchBean.startDate" format="yyyy-MM-dd" var="startDate"/>
<s:date name="searchBean.endDate" format="yyyy-MM-dd" var="endDate"/>
<s:form action="empSalaryAnalyze" namespace="/report" method="post">
	在职员工薪资分析 部门ID <s:textfield name="searchBean.departmentId"/>
	分析方式 <s:select name="searchBean.selectType" list="#{'gender':'性别','education':'学历','worktype':'用工形式','location':'工作地点'}"/>
	薪资项目 <s:select name="searchBean.salaryItemId" list="items" listKey="esddId" listValue="esddName"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="empSalaryPayAnalyze" namespace="/report" method="post">
	薪资发放分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID(以;分隔) <s:textfield name="searchBean.empIds"/>
	周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	薪资项目 <s:select name="searchBean.salaryItemId" list="items" listKey="esddId" listValue="esddName"/>
	<s:select name="searchBean.computeMethod" list="#{'salaryTotal':'总额','salaryAvg':'平均'}"/>
	<s:submit value="统计"/>
</s:form>
<%@ include file="reportTable.jspf" %>
</body>
</html>
