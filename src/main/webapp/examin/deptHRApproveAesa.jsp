<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>审批调班单</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:if test="aesa != null">
<p>编号 <s:property value="aesa.aesaNo"/> 员工 <s:property value="aesa.aesaEmpNo.empName"/>
	状态 <s:property value="statusMap[aesa.aesaStatus]"/>
	<a href="<s:url action="getAesaInfo" namespace="/examin"><s:param name="aesaUpdateId" value="aesaUpdateId"/></s:url>">打印</a>
	<a href="<s:url action="getAesaInfo" namespace="/examin"><s:param name="aesaUpdateId" value="aesaUpdateId"/><s:param name="resultType" value="'pdf'"/></s:url>">PDF</a></p>
<s:form action="deptApproveOrRejectWithModify" namespace="/examin" method="post">
	<s:hidden name="aesaUpdateId"/>
	<s:hidden name="srcAction"/>
	<s:hidden name="aesaBean.aesaEmpNo.id"/>
	<s:date name="aesaBean.aesaShiftDate" format="yyyy-MM-dd" var="shiftDate"/>
	<p>调班日期 <s:textfield name="aesaBean.aesaShiftDate" value="%{#shiftDate}"/></p>
	<p>原班次 <s:select name="aesaBean.aesaOldShift.id" list="attendShiftList" listKey="id" listValue="attsName" headerKey="" headerValue="休息"/>
		新班次 <s:select name="aesaBean.aesaNewShift.id" list="attendShiftList" listKey="id" listValue="attsName" headerKey="" headerValue="休息"/></p>
	<p>理由 <s:textarea name="aesaBean.aesaReason"/></p>
	<p>备注 <s:textfield name="aesaBean.aesaAppComment"/>
		<s:radio name="approveOper" list="#{'approve':'批准','reject':'拒绝'}" value="'approve'"/></p>
	<s:submit value="提交"/>
</s:form>
</s:if>
<table>
	<s:iterator value="logList">
	<tr><td><s:date name="slChangeTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="slChangeEmpno.empName"/></td>
		<td><s:property value="slAction"/></td><td><s:property value="slComments"/></td></tr>
	</s:iterator>
</table>
</body>
</html>
