<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘需求的应聘者</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/RecruitplanAdd.js"></script>
<script type="text/javascript">
// 待推荐的人选：按姓名查找，填入下拉框
function findAppliers() {
	RecruitplanAdd.recommendApplier('', document.getElementById('recaName').value, function(json) {
		var list = eval('(' + json + ')'), sel = document.getElementById('recommendId');
		sel.options.length = 0;
		for (var i = 0; i < list.length; i++) {
			sel.options[i] = new Option(list[i].name, list[i].id);
		}
	});
}
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/>
<p>需求 <s:property value="RPlan.recpNo"/> <s:property value="RPlan.recpName"/>
	<s:property value="RPlan.recpDepartmentNo.departmentName"/> <s:property value="RPlan.recpPbNo.pbName"/>
	<s:property value="RPlan.recpStatusMean"/> 面试官 <s:property value="RPlan.recpInters"/></p>
<table>
	<tr><th>id</th><th>姓名</th><th>电话</th><th>阶段</th><th>下轮面试官</th><th>面试时间</th><th>推荐人</th><th></th></tr>
	<s:iterator value="rrb.appplanList">
	<tr><td><s:property value="reapId"/></td><td><s:property value="reapReca.recaName"/></td><td><s:property value="reapReca.recaPhone"/></td>
		<td><s:property value="reapPhase"/></td><td><s:property value="reapNextInterviewer.empName"/></td>
		<td><s:date name="reapInterviewTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="reapRecommend.empName"/></td>
		<td><a href="<s:url action="recruitappcontactDetail" namespace="/recruitment"><s:param name="reapId" value="reapId"/><s:param name="reapRecpId" value="reapRecp.id"/></s:url>">面试</a>
			<a href="<s:url action="generationPDF" namespace="/recruitment"><s:param name="reapIds" value="reapId"/></s:url>">Offer</a>
			<a href="<s:url action="addApplierToUser" namespace="/recruitment"><s:param name="reapId" value="reapRecp.id"/><s:param name="applierId" value="reapReca.id"/></s:url>">入职</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page1.currentPage"/> / <s:property value="page1.totalPages"/> 页，共 <s:property value="page1.totalRows"/> 条</p>
<s:form action="findApplan" namespace="/recruitment" method="post">
	<s:hidden name="appId"/><s:hidden name="status"/><s:hidden name="recpEndDate"/>
	阶段 <s:select name="changeStaus" list="#{100:'面试中',200:'面试通过',201:'已发Offer',202:'202',203:'已录用',300:'面试失败'}"/>
	<s:hidden name="page1.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<s:if test="recommendApplier == 1">
<s:form action="recommendResume" namespace="/recruitment" method="post">
	<s:hidden name="appId"/>
	姓名 <input type="text" id="recaName"/> <input type="button" value="查找人选" onclick="findAppliers()"/>
	<select id="recommendId" name="recommendId"></select>
	推荐日期 <s:textfield name="recommendTime"/>
	<s:submit value="推荐"/>
</s:form>
</s:if>
</body>
</html>
