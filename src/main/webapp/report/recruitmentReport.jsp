<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘报表</title></head>
<body>
<s:actionerror/><s:fielderror/>
<s:date name="searchBean.startDate" format="yyyy-MM-dd" var="startDate"/>
<s:date name="searchBean.endDate" format="yyyy-MM-dd" var="endDate"/>
<s:form action="emptyJobAnalyze" namespace="/report" method="post">
	<s:hidden name="searchBean.selectId" value="emptyJobAnalyze"/>
	职位空缺分析 部门ID <s:textfield name="searchBean.departmentId"/>
	需求发布日期 <s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<s:form action="applierAnalyze" namespace="/report" method="post">
	<s:hidden name="searchBean.selectId"/>
	应聘者分析 <s:select name="searchBean.empOrDept" list="#{'dept':'按部门','channel':'按渠道','plan':'按招聘需求'}"/>
	部门ID <s:textfield name="searchBean.departmentId"/>
	渠道ID <s:textfield name="searchBean.channelId"/> 招聘需求ID(以;分隔) <s:textfield name="searchBean.channelOrPlanIds"/>
	需求发布日期 <s:textfield name="searchBean.startDate" value="%{#startDate}"/> - <s:textfield name="searchBean.endDate" value="%{#endDate}"/>
	<s:submit value="统计"/>
</s:form>
<p>工作地点：<s:iterator value="locList"><s:property value="locationName"/> </s:iterator>
	用工形式：<s:iterator value="emptypeList"><s:property value="emptypeName"/> </s:iterator></p>
<%@ include file="reportTable.jspf" %>
</body>
</html>
