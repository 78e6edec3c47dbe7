<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核周期</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<%-- a stored period is modified, a new one is added and posts no id --%>
<s:set var="modify" value="planPeriod != null && planPeriod.pppId != null"/>
<s:form action="%{#modify ? 'modifyPlanPeriod' : 'addPlanPeriod'}" namespace="/performance" method="post">
	<s:if test="#modify">
	<s:hidden name="pppId" value="%{planPeriod.pppId}"/>
	<s:hidden name="planPeriod.pppId"/>
	</s:if>
	<s:hidden name="planPeriod.pppSortId"/>
	名称 <s:textfield name="planPeriod.pppName"/>
	类型 <s:select name="planPeriod.pppType" list="pppTypeMap"/>
	种类 <s:select name="planPeriod.pppClass" list="pppClassMap"/>
	年月 <s:textfield name="planPeriod.pppYearMonth"/>
	状态 <s:select name="planPeriod.pppSatus" list="#{'1':'开启','0':'关闭'}"/>
	起止日期 <input name="planPeriod.pppStartDate" value="<s:date name="planPeriod.pppStartDate" format="yyyy-MM-dd"/>"/> - <input name="planPeriod.pppEndDate" value="<s:date name="planPeriod.pppEndDate" format="yyyy-MM-dd"/>"/>
	计划值填写 <input name="planPeriod.pppPlanStartDate" value="<s:date name="planPeriod.pppPlanStartDate" format="yyyy-MM-dd"/>"/> - <input name="planPeriod.pppPlanEndDate" value="<s:date name="planPeriod.pppPlanEndDate" format="yyyy-MM-dd"/>"/>
	实际值填写 <input name="planPeriod.pppAStartDate" value="<s:date name="planPeriod.pppAStartDate" format="yyyy-MM-dd"/>"/> - <input name="planPeriod.pppAEndDate" value="<s:date name="planPeriod.pppAEndDate" format="yyyy-MM-dd"/>"/>
	评分 <input name="planPeriod.pppsStartDate" value="<s:date name="planPeriod.pppsStartDate" format="yyyy-MM-dd"/>"/> - <input name="planPeriod.pppsEndDate" value="<s:date name="planPeriod.pppsEndDate" format="yyyy-MM-dd"/>"/>
	说明 <s:textarea name="planPeriod.pppComments"/>
	<s:submit value="保存"/>
</s:form>
</body>
</html>
