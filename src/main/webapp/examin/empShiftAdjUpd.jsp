<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改调班申请</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="empShiftAdjUpdDo" namespace="/examin" method="post">
	<s:hidden name="aesaUpdateId"/>
	<s:hidden name="srcAction" value="success"/>
	<s:hidden name="aesaBean.aesaEmpNo.id"/>
	<p>编号 <s:property value="aesaBean.aesaNo"/> 员工 <s:property value="aesaBean.aesaEmpNo.empName"/></p>
	<s:date name="aesaBean.aesaShiftDate" format="yyyy-MM-dd" var="shiftDate"/>
	<p>调班日期 <s:textfield name="aesaBean.aesaShiftDate" value="%{#shiftDate}"/></p>
	<p>原班次 <s:property value="aesaBean.aesaOldShift.attsName"/> <s:textfield name="aesaBean.aesaOldShift.id"/>
		新班次 <s:property value="aesaBean.aesaNewShift.attsName"/> <s:textfield name="aesaBean.aesaNewShift.id"/> (班次ID，空为休息)</p>
	<p>理由 <s:textarea name="aesaBean.aesaReason"/></p>
	<s:submit value="重新提交"/>
</s:form>
<table>
	<s:iterator value="logList">
	<tr><td><s:date name="slChangeTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="slChangeEmpno.empName"/></td>
		<td><s:property value="slAction"/></td><td><s:property value="slComments"/></td></tr>
	</s:iterator>
</table>
</body>
</html>
