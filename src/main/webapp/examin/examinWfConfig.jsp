<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>请假、加班及调班的审批配置</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<p>兼岗员工：<s:property value="parttimeEmp"/></p>
<s:form action="examinWfConfigUpdate" namespace="/examin" method="post">
	<s:hidden name="positionId"/>
	<table>
		<tr><th>岗位</th><th>单据</th><th>终审</th><th>审批额度</th></tr>
		<s:iterator value="items" status="st">
		<s:set var="wf" value="'workFlow' + #st.count"/>
		<tr><td><s:property value="position.positionPbId.pbName"/></td><td><s:property value="workFlowType"/></td>
			<td><input type="hidden" name="<s:property value="#wf"/>.id" value="<s:property value="workFlow.id"/>"/>
				<input type="hidden" name="<s:property value="#wf"/>.workFlowApproverType" value="<s:property value="workFlowType"/>"/>
				<s:select name="%{#wf}.workFlowApproverInd" value="workFlow.workFlowApproverInd"
					list="#{0:'非终审', 1:'有条件终审', 3:'终审', 2:'不参与'}"/></td>
			<td><s:textfield name="%{#wf}.workFlowLimit" value="%{workFlow.workFlowLimit}"/></td></tr>
		</s:iterator>
	</table>
	<s:submit value="保存"/>
</s:form>
</body>
</html>
