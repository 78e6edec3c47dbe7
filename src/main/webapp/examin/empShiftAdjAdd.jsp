<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>调班申请</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/EmpShiftAdjAddAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="empShiftAdjAddDo" namespace="/examin" method="post">
	<p>员工ID <s:textfield id="empId" name="aesaBean.aesaEmpNo.id"/> <s:property value="aesaBean.aesaEmpNo.empName"/></p>
	<s:date name="aesaBean.aesaShiftDate" format="yyyy-MM-dd" var="shiftDate"/>
	<p>调班日期 <s:textfield id="shiftDate" name="aesaBean.aesaShiftDate" value="%{#shiftDate}"/>
		<button type="button" onclick="loadOldShift()">取原班次</button></p>
	<p>原班次 <s:select id="oldShift" name="aesaBean.aesaOldShift.id" list="attendShiftList" listKey="id" listValue="attsName" headerKey="" headerValue="休息"/>
		新班次 <s:select name="aesaBean.aesaNewShift.id" list="attendShiftList" listKey="id" listValue="attsName" headerKey="" headerValue="休息"/></p>
	<p>理由 <s:textarea name="aesaBean.aesaReason"/></p>
	<s:submit value="提交"/>
</s:form>
<script type="text/javascript">
function loadOldShift() {
	EmpShiftAdjAddAction.getShiftByDate(document.getElementById('shiftDate').value, document.getElementById('empId').value,
		function(id) { document.getElementById('oldShift').value = id; });
}
</script>
</body>
</html>
