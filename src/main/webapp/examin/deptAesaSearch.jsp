<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>部门调班审批</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="deptAesaSearch" namespace="/examin" method="post">
	编号 <s:textfield name="es_Bean.no"/> 员工 <s:textfield name="es_Bean.emp"/> 原因 <s:textfield name="es_Bean.reason"/>
	调班日期 <s:textfield name="es_Bean.startDate"/> - <s:textfield name="es_Bean.endDate"/>
	状态 <s:select name="es_Bean.status" list="statusMap" headerKey="" headerValue=""/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:form action="deptApproveOrReject" namespace="/examin" method="post">
<table>
	<tr><th></th><th>编号</th><th>员工</th><th>调班日期</th><th>原班次</th><th>新班次</th><th>原因</th><th>状态</th></tr>
	<s:iterator value="es_Bean.result">
	<tr><td><input type="checkbox" name="changIds" value="<s:property value="id"/>"/></td>
		<td><a href="<s:url action="deptHRApproveAesaAction" namespace="/examin"><s:param name="aesaUpdateId" value="id"/><s:param name="srcAction" value="'deptList'"/></s:url>"><s:property value="aesaNo"/></a></td>
		<td><s:property value="aesaEmpNo.empName"/></td><td><s:date name="aesaShiftDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="aesaOldShift.attsName"/></td><td><s:property value="aesaNewShift.attsName"/></td>
		<td><s:property value="aesaReason"/></td><td><s:property value="statusMap[aesaStatus]"/></td></tr>
	</s:iterator>
</table>
	备注 <s:textfield name="aesaBean.aesaAppComment"/>
	<s:radio name="approveOper" list="#{'approve':'批准','reject':'拒绝'}" value="'approve'"/>
	<s:submit value="提交"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
