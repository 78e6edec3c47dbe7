<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>参加培训分析</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:date name="searchBean.startDate" format="yyyy-MM-dd" var="startDate"/>
<s:date name="searchBean.endDate" format="yyyy-MM-dd" var="endDate"/>
<s:form action="trainByTimeAnalyze" namespace="/report" method="post">
	<s:hidden name="searchBean.selectId"/>
	参加培训分析 <s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	课程类别 <s:select name="searchBean.trtType.trtNo" list="trainTypeList" listKey="trtNo" listValue="trtName" headerKey="" headerValue=""/>
	<br/>按时间：周期 <s:select name="searchBean.selectType" list="#{'month':'月','quarter':'季度','halfYear':'半年','year':'年'}"/>
	<s:submit value="按时间统计"/>
	<br/>按分类：分类ID(以;分隔，不填为全部) <s:textfield name="searchBean.empIds"/> 分类名称 <s:textfield name="searchBean.empNames"/>
	<button type="submit" formaction="trainByCategoryAnalyze.action">按课程类别</button>
	<button type="submit" formaction="trainByEmpTypeAnalyze.action">按人员身份</button>
	<button type="submit" formaction="trainByMethodAnalyze.action">按培训方式</button>
</s:form>
<%@ include file="reportTable.jspf" %>
</body>
</html>
