<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>员工档案管理</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>合同到期天数 <s:property value="toExpire"/>，劳动合同 <s:property value="isLaber"/>，工伤管理 <s:property value="#session.sys_profile_emp_injury"/></p>
<ul>
	<li><s:a action="displayEmpAuditList" namespace="/profile">员工审核</s:a></li>
	<li><s:a action="empEduHisAction" namespace="/profile">教育经历</s:a></li>
	<li><s:a action="empJobHisAction" namespace="/profile">工作经历</s:a></li>
	<li><s:a action="empRelationAction" namespace="/profile">联系人</s:a></li>
	<s:if test='#session.sys_profile_emp_injury == "1"'>
	<li><s:a action="empIndustrialInjuryAction" namespace="/profile">工伤鉴定</s:a></li>
	</s:if>
	<li><s:a action="attachmentManagement" namespace="/profile">附件管理</s:a></li>
</ul>
<s:form action="batchTransfer" namespace="/profile" method="post">
	员工批量异动：员工 id（逗号分隔） <s:textfield name="ids"/>
	新职位 <s:textfield name="newPosition.id"/>
	异动日期 <s:textfield name="transfer.eftTransferDate"/>
	异动类别 <s:textfield name="transfer.eftTransferType"/>
	说明 <s:textfield name="transfer.eftComments"/>
	<s:submit value="异动"/>
</s:form>
</body>
</html>
