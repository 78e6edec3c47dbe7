<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>会议室</title></head>
<body>
<s:actionerror/><s:actionmessage/>
<p>名称 <s:property value="mrBean.mrName"/>，地点 <s:property value="mrBean.mrAddr"/>，容纳 <s:property value="mrBean.mrCapacity"/> 人，
	设备 <s:property value="mrBean.mrEquipment"/>，<s:property value="mrBean.mrDesc"/></p>
<table>
	<tr><th>会议</th><th>开始</th><th>结束</th><th>申请人</th><th>参会人员</th><th>状态</th></tr>
	<s:iterator value="mpList">
	<tr><td><s:property value="mpName"/></td>
		<td><s:date name="mpStartDate" format="yyyy-MM-dd"/> <s:property value="mpStartHour"/></td>
		<td><s:date name="mpEndDate" format="yyyy-MM-dd"/> <s:property value="mpEndHour"/></td>
		<td><s:property value="mpApplyEmp.empName"/></td><td><s:property value="empNames"/></td>
		<td><s:property value="mpStatus == 0 ? '已申请' : mpStatus == 1 ? '已审核' : '已拒绝'"/></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p><a href="<s:url action="meetingRoomAction" namespace="/information"/>">会议室</a></p>
</body>
</html>
