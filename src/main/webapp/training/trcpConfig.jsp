<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>课程计划</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/TrcpConfig.js"></script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<p><a href="<s:url action="trcpAddInit" namespace="/training"/>">新增课程计划</a></p>
<s:form action="trcpConfig" namespace="/training" method="post">
	课程 <s:textfield name="trcp.trcpCourseNo.trcName"/>
	状态 <s:select name="trcp.trcpStatus" list="#{1:'开放', 0:'关闭'}" headerKey="" headerValue=""/>
	讲师 <select name="trcp.trcpTrinsId.trinsId"><option value=""></option>
		<s:iterator value="insList"><option value="<s:property value="trinsId"/>"><s:property value="trinsName"/></option></s:iterator></select>
	培训形式 <select name="trcp.trcpTrclId.trclId"><option value=""></option>
		<s:iterator value="classList"><option value="<s:property value="trclId"/>"><s:property value="trclName"/></option></s:iterator></select>
	协调人 <s:textfield name="coordinator"/>
	部门（含下级） <select name="emp.empDeptNo.id"><option value=""></option>
		<s:iterator value="nodeList"><option value="<s:property value="id"/>,,1"><s:property value="name"/></option></s:iterator></select>
	日期 <s:textfield name="trcp.trcpStartDate"/> - <s:textfield name="trcp.trcpEndDate"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>课程</th><th>种类</th><th>讲师</th><th>机构</th><th>形式</th><th>开始</th><th>结束</th><th>人数</th><th>状态</th><th></th></tr>
	<s:iterator value="trcpList">
	<tr><td><s:property value="trcpNo"/></td><td><s:property value="trcpCourseNo.trcName"/></td>
		<td><s:property value="trcpCourseNo.trcType.trtName"/></td><td><s:property value="trcpTrinsId.trinsName"/></td>
		<td><s:property value="trcpTroId.troName"/></td><td><s:property value="trcpTrclId.trclName"/></td>
		<td><s:date name="trcpStartDate" format="yyyy-MM-dd"/></td><td><s:date name="trcpEndDate" format="yyyy-MM-dd"/></td>
		<td><s:property value="trcpAttendeeNo"/></td><td><s:property value="trcpStatus"/></td>
		<td><a href="#" onclick="show('<s:property value="trcpId"/>'); return false;">查看</a>
			<a href="<s:url action="trcpUpdateInit" namespace="/training"><s:param name="trcpId" value="trcpId"/></s:url>">修改</a>
			<a href="<s:url action="openTrcp" namespace="/training"><s:param name="trcpId" value="trcpId"/></s:url>">开放</a>
			<a href="<s:url action="closeTrcp" namespace="/training"><s:param name="trcpId" value="trcpId"/></s:url>">关闭</a>
			<a href="<s:url action="deleteTrcp" namespace="/training"><s:param name="trcpId" value="trcpId"/></s:url>">删除</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<p id="detail"></p>
<script type="text/javascript">
function show(trcpId) {
	TrcpConfig.showCoursePlanInfo(trcpId, function(p) {
		if (p == null) return;
		document.getElementById('detail').innerHTML = p.trcpNo + ' ' + p.trcpCourseNo.trcName + ' 协调人：'
			+ (p.trcpCoordinator.empName || '') + ' 讲师：' + (p.trcpTrinsId.trinsName || '') + ' 开放部门：'
			+ (p.limitDeptName || '') + ' 地点：' + (p.trcpLocation || '');
	});
}
</script>
</body>
</html>
