<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>考核计划</title></head>
<body>
<s:actionerror/>
<s:if test="perfplanDetail != null">
<p>考核计划 <s:property value="perfplanDetail.ppNo"/>：<s:property value="perfplanDetail.ppEmpId.empName"/>，<s:property value="perfplanDetail.ppDeptId.departmentName"/>，
	<s:property value="perfplanDetail.ppPsId.psName"/>，<s:property value="perfplanDetail.ppPppId.pppName"/>，<s:property value="perfplanDetail.ppStatusMean"/>，
	得分 <s:property value="perfplanDetail.ppScore"/></p>
<s:iterator value="assessPaperMap">
	<h3><s:property value="key"/></h3>
	<table>
		<tr><th>指标</th><th>权重</th><th>计划值</th><th>实际值</th><th>得分</th></tr>
		<s:iterator value="value">
		<tr><td><s:property value="ppsPcId.pcName"/></td><td><s:property value="ppsPercentage"/></td><td><s:property value="ppsPlan"/></td>
			<td><s:property value="ppsActual"/></td><td><s:property value="ppsScore"/></td></tr>
		</s:iterator>
	</table>
</s:iterator>
</s:if>
</body>
</html>
