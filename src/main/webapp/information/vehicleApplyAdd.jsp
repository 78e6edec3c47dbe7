<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>申请车辆</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="veaAdd" namespace="/information" method="post">
	<p>*车辆 <s:select name="veaBean.veaVemId.vemId" list="vemList" listKey="vemId" listValue="vemNo"/>
		*申请人员工ID <s:textfield name="veaBean.veaApplyEmp.id"/> (<s:property value="veaBean.veaApplyEmp.empName"/>)</p>
	<p>*开始 <s:textfield name="veaBean.startDate"/> <s:textfield name="veaBean.startHour" value="09:00"/>
		*结束 <s:textfield name="veaBean.endDate"/> <s:textfield name="veaBean.endHour" value="18:00"/></p>
	<p>*事由 <s:textfield name="veaBean.veaComment"/></p>
	<s:submit value="申请"/>
</s:form>
<p><a href="<s:url action="vehicleApplyAction" namespace="/information"/>">车辆申请</a></p>
</body>
</html>
