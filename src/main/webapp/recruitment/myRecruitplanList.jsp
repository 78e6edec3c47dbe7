<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>我的用人计划</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="displayMyRecruitplanList" namespace="/recruitment" method="post">
	编号 <s:textfield name="searchBean.recpNo"/>
	状态 <s:select name="searchBean.recpStatus" list="statusMap" headerKey="" headerValue=""/>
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
		<td><a href="<s:url action="initModifyRecruitplan" namespace="/recruitment"><s:param name="id" value="id"/></s:url>">修改</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
