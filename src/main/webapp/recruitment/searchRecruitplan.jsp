<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘需求</title>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/engine.js"></script>
<script type="text/javascript" src="<%=request.getContextPath()%>/dwr/interface/SearchRecruitplan.js"></script>
<script type="text/javascript">
// 需求明细：下一审批者与面试官
function showPlan(recpId) {
	SearchRecruitplan.showRecruitplan(recpId, function(plan) {
		document.getElementById('planDetail').innerHTML = plan == null ? '' :
			plan.recpNo + ' ' + plan.recpStatusMean + (plan.nextApproverStr || '') + ' 面试官：' + (plan.recpInters || '');
	});
}
</script>
</head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<p><a href="<s:url action="AddRecruitplanInit" namespace="/recruitment"/>">新增招聘需求</a></p>
<s:form action="SearchRecruitplan" namespace="/recruitment" method="post">
	含已关闭 <s:checkbox name="searchBean.viewAll" fieldValue="1"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<table>
	<tr><th>编号</th><th>名称</th><th>部门</th><th>职位</th><th>人数</th><th>状态</th><th></th></tr>
	<s:iterator value="searchBean.result">
	<tr><td><s:property value="recpNo"/></td><td><s:property value="recpName"/></td>
		<td><s:property value="recpDepartmentNo.departmentName"/></td><td><s:property value="recpPbNo.pbName"/></td>
		<td><s:property value="recpNumberExpect"/></td><td><s:property value="recpStatusMean"/></td>
		<td><a href="javascript:showPlan('<s:property value="id"/>')">明细</a>
			<a href="<s:url action="initModifyRecruitplan" namespace="/recruitment"><s:param name="id" value="id"/></s:url>">修改</a></td></tr>
	</s:iterator>
</table>
<div id="planDetail"></div>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
