<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改考核计划</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<p>考核计划 <s:property value="updatePerfplan.ppNo"/>：<s:property value="updatePerfplan.ppEmpId.empName"/>，
	<s:property value="updatePerfplan.ppPsId.psName"/>，<s:property value="updatePerfplan.ppPppId.pppName"/></p>
<s:form action="updateInitPerfplanAction" namespace="/performance" method="post">
	<s:hidden name="updatePerfplan.ppId"/>
	状态 <s:select name="updatePerfplan.ppStatus" list="#{'0':'未开始','1':'评分中','2':'待备案','3':'已备案','4':'已作废'}"/>
	评分限制 <s:textfield name="updatePerfplan.ppScoreRestrict"/>
	得分 <s:textfield name="updatePerfplan.ppScore"/>
	计划值填写 <input name="updatePerfplan.ppPlanStartDate" value="<s:date name="updatePerfplan.ppPlanStartDate" format="yyyy-MM-dd"/>"/> - <input name="updatePerfplan.ppPlanEndDate" value="<s:date name="updatePerfplan.ppPlanEndDate" format="yyyy-MM-dd"/>"/>
	实际值填写 <input name="updatePerfplan.ppActualStartDate" value="<s:date name="updatePerfplan.ppActualStartDate" format="yyyy-MM-dd"/>"/> - <input name="updatePerfplan.ppActualEndDate" value="<s:date name="updatePerfplan.ppActualEndDate" format="yyyy-MM-dd"/>"/>
	评分 <input name="updatePerfplan.ppScoreStartDate" value="<s:date name="updatePerfplan.ppScoreStartDate" format="yyyy-MM-dd"/>"/> - <input name="updatePerfplan.ppScoreEndDate" value="<s:date name="updatePerfplan.ppScoreEndDate" format="yyyy-MM-dd"/>"/>
	说明 <s:textarea name="updatePerfplan.ppComments"/>
	<s:submit value="保存"/>
</s:form>
</body>
</html>
