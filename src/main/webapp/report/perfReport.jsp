<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>绩效报表</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:date name="searchBean.startDate" format="yyyy-MM-dd" var="startDate"/>
<s:date name="searchBean.endDate" format="yyyy-MM-dd" var="endDate"/>
<p><a href="perfCritsDegreeAnalyze.action">绩效考评分析</a></p>
<s:form action="perfCritsContrastAnalyze" namespace="/report" method="post">
	员工绩效指标对比 员工ID(以;分隔) <s:textfield name="searchBean.empIds"/>
	考核期间 <s:select name="searchBean.perfPeriod.pppId" list="perfplanperiodList" listKey="pppId" listValue="pppName"/>
	方案 <s:select name="searchBean.perfSchema.psId" list="perfSchemaList" listKey="psId" listValue="psName"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="perfResultAnalyze" namespace="/report" method="post">
	绩效结果分析 部门ID <s:textfield name="searchBean.departmentId"/>
	考核期间 <s:select name="searchBean.perfPeriod.pppId" list="perfplanperiodList" listKey="pppId" listValue="pppName"/>
	方案 <s:select name="searchBean.perfSchema.psId" list="perfSchemaList" listKey="psId" listValue="psName"/>
	<br/>档次（不填时 A 90-100，B 80-90，C 70-80，D 60-70，E 0-60）：
	A <s:textfield name="perfDegree.a_low" size="3"/>-<s:textfield name="perfDegree.a_height" size="3"/>
	B <s:textfield name="perfDegree.b_low" size="3"/>-<s:textfield name="perfDegree.b_height" size="3"/>
	C <s:textfield name="perfDegree.c_low" size="3"/>-<s:textfield name="perfDegree.c_height" size="3"/>
	D <s:textfield name="perfDegree.d_low" size="3"/>-<s:textfield name="perfDegree.d_height" size="3"/>
	E <s:textfield name="perfDegree.e_low" size="3"/>-<s:textfield name="perfDegree.e_height" size="3"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="perfHistoryAnalyze" namespace="/report" method="post">
	绩效考核历史分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID(以;分隔) <s:textfield name="searchBean.empIds"/>
	期间类别 <s:select name="searchBean.pppClass" list="perfplanperiodTypeList" headerKey="" headerValue=""/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<%@ include file="reportTable.jspf" %>
</body>
</html>
