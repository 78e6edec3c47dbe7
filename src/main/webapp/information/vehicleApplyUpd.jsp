<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>修改车辆申请</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<s:form action="veaUpd" namespace="/information" method="post">
	<s:hidden name="veaBean.veaId"/>
	<s:hidden name="veaBean.veaCreateBy.id"/>
	<input type="hidden" name="veaBean.veaCreateTime" value="<s:date name="veaBean.veaCreateTime" format="yyyy-MM-dd'T'HH:mm:ss"/>"/>
	<p>*车辆 <s:select name="veaBean.veaVemId.vemId" list="vemList" listKey="vemId" listValue="vemNo"/>
		*申请人员工ID <s:textfield name="veaBean.veaApplyEmp.id"/> (<s:property value="veaBean.veaApplyEmp.empName"/>)</p>
	<p>*开始 <input name="veaBean.startDate" value="<s:date name="veaBean.startDate" format="yyyy-MM-dd"/>"/> <s:textfield name="veaBean.startHour"/>
		*结束 <input name="veaBean.endDate" value="<s:date name="veaBean.endDate" format="yyyy-MM-dd"/>"/> <s:textfield name="veaBean.endHour"/></p>
	<p>*事由 <s:textfield name="veaBean.veaComment"/></p>
	<s:submit value="重新申请"/>
</s:form>
<table>
	<tr><th>时间</th><th>操作</th><th>说明</th></tr>
	<s:iterator value="logList">
	<tr><td><s:date name="slChangeTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="slAction"/></td><td><s:property value="slComments"/></td></tr>
	</s:iterator>
</table>
<p><a href="<s:url action="vehicleApplyAction" namespace="/information"/>">车辆申请</a></p>
</body>
</html>
