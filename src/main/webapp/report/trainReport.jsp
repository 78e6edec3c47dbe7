<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>培训报表</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:date name="searchBean.startDate" format="yyyy-MM-dd" var="startDate"/>
<s:date name="searchBean.endDate" format="yyyy-MM-dd" var="endDate"/>
<p><a href="trainByTimeAnalyze.action?searchBean.selectType=month">参加培训分析</a>（按时间、课程类别、人员身份、培训方式）</p>
<s:form action="trainAnalyze" namespace="/report" method="post">
	<s:hidden name="searchBean.selectId"/>
	培训分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','emp':'按员工'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/> 员工ID(以;分隔) <s:textfield name="searchBean.empIds"/>
	周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:select name="searchBean.calculateMethod" list="#{'0':'人次','1':'课时','2':'人均费用','3':'费用'}"/>
	课程类别 <s:select name="searchBean.trtType.trtNo" list="trainTypeList" listKey="trtNo" listValue="trtName" headerKey="" headerValue=""/>
	课程编号 <s:textfield name="searchBean.trc.trcNo"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="trainByInstructorAnalyze" namespace="/report" method="post">
	按讲师分析 部门ID <s:textfield name="searchBean.departmentId"/> 讲师ID(以;分隔) <s:textfield name="searchBean.empIds"/>
	周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:select name="searchBean.calculateMethod" list="#{'0':'人次','1':'课时','2':'人均费用','3':'费用'}"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="trainResultByDeptAnalyze" namespace="/report" method="post">
	培训结果分析 部门ID <s:textfield name="searchBean.departmentId"/>
	<s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="按部门统计"/>
	课程编号(以;分隔) <s:textfield name="searchBean.empIds"/>
	<button type="submit" formaction="trainResultByCourseAnalyze.action">按课程统计</button>
	<br/>档次（不填时 A 90-100，B 80-90，C 70-80，D 60-70，E 0-60）：
	A <s:textfield name="trainingDegree.a_low" size="3"/>-<s:textfield name="trainingDegree.a_height" size="3"/>
	B <s:textfield name="trainingDegree.b_low" size="3"/>-<s:textfield name="trainingDegree.b_height" size="3"/>
	C <s:textfield name="trainingDegree.c_low" size="3"/>-<s:textfield name="trainingDegree.c_height" size="3"/>
	D <s:textfield name="trainingDegree.d_low" size="3"/>-<s:textfield name="trainingDegree.d_height" size="3"/>
	E <s:textfield name="trainingDegree.e_low" size="3"/>-<s:textfield name="trainingDegree.e_height" size="3"/>
</s:form>
<%@ include file="reportTable.jspf" %>
</body>
</html>
