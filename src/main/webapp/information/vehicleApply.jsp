<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>车辆申请</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="vehicleApplyAction" namespace="/information" method="post">
	车牌号码 <s:textfield name="veaBean.veaVemId.vemNo"/> 申请人 <s:textfield name="veaBean.veaApplyEmp.empName"/>
	开始日期 <s:textfield name="veaBean.veaStartDate"/> - <s:textfield name="veaBean.veaEndDate"/>
	状态 <s:select name="veaBean.veaStatus" list="#{'0':'已申请', '1':'已审核', '2':'已拒绝', '3':'已交车'}" headerKey="" headerValue=""/>
	事由 <s:textfield name="veaBean.veaComment"/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="veaAddInit" namespace="/information"/>">申请车辆</a></p>
<table>
	<tr><th>ID</th><th>车牌号码</th><th>申请人</th><th>开始</th><th>结束</th><th>状态</th><th>事由</th><th></th></tr>
	<s:iterator value="veaList">
	<tr><td><s:property value="veaId"/></td><td><s:property value="veaVemId.vemNo"/></td><td><s:property value="veaApplyEmp.empName"/></td>
		<td><s:date name="veaStartDate" format="yyyy-MM-dd HH:mm"/></td><td><s:date name="veaEndDate" format="yyyy-MM-dd HH:mm"/></td>
		<td><s:property value="veaStatus == 0 ? '已申请' : veaStatus == 1 ? '已审核' : veaStatus == 2 ? '已拒绝' : '已交车'"/></td>
		<td><s:property value="veaComment"/></td>
		<td><a href="<s:url action="veaUpdInit" namespace="/information"><s:param name="veaBean.veaId" value="veaId"/></s:url>">修改</a>
			<a href="<s:url action="veaDel" namespace="/information"><s:param name="veaBean.veaId" value="veaId"/></s:url>">删除</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<h4>审批或交车</h4>
<s:form action="approveVea" namespace="/information" method="post">
	申请ID <s:textfield name="veaBean.veaId"/> <s:select name="approveOper" list="#{'approve':'通过', 'reject':'拒绝', 'return':'交车'}"/>
	意见 <s:textfield name="logComents"/> <s:submit value="提交"/>
</s:form>
</body>
</html>
