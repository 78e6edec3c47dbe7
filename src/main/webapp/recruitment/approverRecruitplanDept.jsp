<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>部门主管审批招聘需求</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="ApproverRecruitplanDept" namespace="/recruitment"/>">刷新</a></p>
<s:form action="deptRecruitApproveOrReject" namespace="/recruitment" method="post">
<table>
	<tr><th></th><th>编号</th><th>名称</th><th>部门</th><th>职位</th><th>人数</th><th>创建人</th><th>状态</th></tr>
	<s:iterator value="searchBean.result">
	<tr><td><input type="checkbox" name="changIds" value="<s:property value="id"/>"/></td>
		<td><s:property value="recpNo"/></td><td><s:property value="recpName"/></td>
		<td><s:property value="recpDepartmentNo.departmentName"/></td><td><s:property value="recpPbNo.pbName"/></td>
		<td><s:property value="recpNumberExpect"/></td><td><s:property value="recpCreateBy.empName"/></td>
		<td><s:property value="recpStatusMean"/></td></tr>
	</s:iterator>
</table>
	备注 <s:textfield name="recp_Bean.recpComments"/>
	<s:radio name="approveOper" list="#{'approve':'批准','reject':'拒绝'}" value="'approve'"/>
	<s:submit value="提交"/>
</s:form>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
