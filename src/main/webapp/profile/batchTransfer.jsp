<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工批量异动</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="batchTransfer" namespace="/profile" method="post">
	员工 id（逗号分隔） <s:textfield name="ids"/>
	新职位 <s:textfield name="newPosition.id"/>
	异动日期 <s:textfield name="transfer.eftTransferDate"/>
	异动类别 <s:textfield name="transfer.eftTransferType"/>
	说明 <s:textfield name="transfer.eftComments"/>
	<s:hidden name="emp.id"/>
	<s:submit value="异动"/>
</s:form>
<p><s:a action="profileManagement" namespace="/profile">员工档案管理</s:a></p>
</body>
</html>
