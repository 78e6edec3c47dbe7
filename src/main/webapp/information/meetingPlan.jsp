<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>会议安排</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="meetingPlanAction" namespace="/information" method="post">
	会议 <s:textfield name="mpBean.mpName"/> 申请人 <s:textfield name="mpBean.mpApplyEmp.empName"/>
	会议室 <s:textfield name="mpBean.mpMrId.mrName"/>
	日期 <s:textfield name="mpBean.mpStartDate"/> - <s:textfield name="mpBean.mpEndDate"/>
	状态 <s:select name="mpBean.mpStatus" list="#{'0':'已申请', '1':'已审核', '2':'已拒绝'}" headerKey="" headerValue=""/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="mpAddInit" namespace="/information"/>">申请会议</a>
	<a href="<s:url action="mrUseView" namespace="/information"/>">会议室使用情况</a></p>
<table>
	<tr><th>ID</th><th>会议</th><th>会议室</th><th>开始</th><th>结束</th><th>申请人</th><th>参会人员</th><th>状态</th><th>附件</th><th></th></tr>
	<s:iterator value="mpList">
	<tr><td><s:property value="mpId"/></td><td><s:property value="mpName"/></td><td><s:property value="mpMrId.mrName"/></td>
		<td><s:date name="mpStartDate" format="yyyy-MM-dd"/> <s:property value="mpStartHour"/></td>
		<td><s:date name="mpEndDate" format="yyyy-MM-dd"/> <s:property value="mpEndHour"/></td>
		<td><s:property value="mpApplyEmp.empName"/></td><td><s:property value="empNames"/></td>
		<td><s:property value="mpStatus == 0 ? '已申请' : mpStatus == 1 ? '已审核' : '已拒绝'"/></td>
		<td><s:property value="mpAttachment"/></td>
		<td><a href="<s:url action="mpUpdInit" namespace="/information"><s:param name="mpBean.mpId" value="mpId"/></s:url>">修改</a>
			<a href="<s:url action="delMeetingPlan" namespace="/information"><s:param name="mpBean.mpId" value="mpId"/></s:url>">删除</a>
			<a href="<s:url action="mrUseViewByMrid" namespace="/information"><s:param name="mrId" value="mpMrId.mrId"/></s:url>">同会议室</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<h4>审批</h4>
<s:form action="approveOper" namespace="/information" method="post">
	会议ID <s:textfield name="mpBean.mpId"/> <s:select name="approveOper" list="#{'approve':'通过', 'reject':'拒绝'}"/>
	意见 <s:textfield name="logComents"/> <s:submit value="提交"/>
</s:form>
</body>
</html>
