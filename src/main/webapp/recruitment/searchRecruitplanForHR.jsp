<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>招聘需求（HR）</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="SearchRecruitplanForHR" namespace="/recruitment" method="post">
	编号 <s:textfield name="searchBean.recpNo"/>
	部门id <s:textfield name="searchBean.empdept.empDeptNo.id"/>
	用工形式 <s:select name="searchBean.empType" list="empTypeList" listKey="id" listValue="emptypeName" headerKey="" headerValue=""/>
	地点 <s:select name="searchBean.recpWorkLocation" list="locList" listKey="id" listValue="locationName" headerKey="" headerValue=""/>
	状态 <s:select name="searchBean.recpStatus" list="statusMap" headerKey="" headerValue=""/>
	发布日期 <s:textfield name="searchBean.startDate"/> - <s:textfield name="searchBean.endDate"/>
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
		<td><a href="<s:url action="findApplan" namespace="/recruitment"><s:param name="appId" value="id"/><s:param name="status" value="recpStatus"/></s:url>">应聘者</a>
			<a href="<s:url action="initUpdateRecruitplanADM" namespace="/recruitment"><s:param name="id" value="id"/></s:url>">调整</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
<s:form action="closePecruitplan" namespace="/recruitment" method="post">
	关闭需求 id <s:textfield name="recpId"/>
	应聘者新状态（应聘者id_状态;...）<s:textfield name="recaIds"/>
	<s:select name="applierStatusHelp" list="applierStatus" disabled="true"/>
	<s:submit value="关闭"/>
</s:form>
</body>
</html>
