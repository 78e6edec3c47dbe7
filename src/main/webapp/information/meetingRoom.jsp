<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>会议室</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/MeetingRoomAction.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="meetingRoomAction" namespace="/information" method="post">
	名称 <s:textfield name="mrBean.mrName"/> 说明 <s:textfield name="mrBean.mrDesc"/> 地点 <s:textfield name="mrBean.mrAddr"/>
	设备 <s:textfield name="mrBean.mrEquipment"/> 容纳人数 <s:textfield name="mrBean.mrCapacity"/>
	可用 <s:select name="mrBean.mrIsEnable" list="#{'1':'可用', '0':'不可用'}" headerKey="" headerValue=""/>
	页 <s:textfield name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="mrAddInit" namespace="/information"/>">新增会议室</a>
	<a href="<s:url action="mrUseView" namespace="/information"/>">会议室使用情况</a>
	<a href="<s:url action="meetingPlanAction" namespace="/information"/>">会议安排</a></p>
<table>
	<tr><th>名称</th><th>地点</th><th>容纳人数</th><th>设备</th><th>说明</th><th>可用</th><th></th></tr>
	<s:iterator value="mrList">
	<tr><td><s:property value="mrName"/></td><td><s:property value="mrAddr"/></td><td><s:property value="mrCapacity"/></td>
		<td><s:property value="mrEquipment"/></td><td><s:property value="mrDesc"/></td>
		<td><s:property value="mrIsEnable == 1 ? '可用' : '不可用'"/>
			<button type="button" onclick="convertStatus('<s:property value="mrId"/>', <s:property value="mrIsEnable == 1 ? 0 : 1"/>)">切换</button></td>
		<td><a href="<s:url action="viewMr" namespace="/information"><s:param name="mrBean.mrId" value="mrId"/></s:url>">查看</a>
			<a href="<s:url action="mrUpdateInit" namespace="/information"><s:param name="mrBean.mrId" value="mrId"/></s:url>">修改</a>
			<a href="<s:url action="meetingRoomAction" namespace="/information"><s:param name="page.operate" value="'delete'"/><s:param name="mrBean.mrId" value="mrId"/></s:url>">删除</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<script type="text/javascript">
function convertStatus(id, status) {
	MeetingRoomAction.convertStatus(id, status, function(result) {
		if (result == 'succ') {
			location.reload();
		}
	});
}
</script>
</body>
</html>
