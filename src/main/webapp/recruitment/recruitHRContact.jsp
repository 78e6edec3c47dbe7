<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>HR沟通记录</title></head>
<body>
<s:actionerror/><s:actionmessage/><s:fielderror/>
<s:form action="recruitHRContactAction" namespace="/recruitment" method="post">
	应聘者 <s:textfield name="rehcBean.recacEmpName"/> 联系方式 <s:textfield name="rehcBean.communication"/>
	简历编号 <s:textfield name="rehcBean.applierChannelId"/>
	沟通人 <s:textfield name="rehcBean.recacEmp.empName"/>
	方式 <s:textfield name="rehcBean.recacType"/> 内容 <s:textfield name="rehcBean.recacContent"/>
	评价 <s:textfield name="rehcBean.recacRate"/>
	时间 <s:textfield name="rehcBean.startDate"/> - <s:textfield name="rehcBean.endDate"/>
	<s:hidden name="page.currentPage"/>
	<s:submit value="查询"/>
</s:form>
<p><a href="<s:url action="RecruitHRContactAddInit" namespace="/recruitment"/>">新增沟通记录</a></p>
<table>
	<tr><th>时间</th><th>应聘者</th><th>方式</th><th>沟通人</th><th>内容</th><th>评价</th><th></th></tr>
	<s:iterator value="rehcList">
	<tr><td><s:date name="recacTime" format="yyyy-MM-dd HH:mm"/></td><td><s:property value="recacReca.recaName"/></td>
		<td><s:property value="recacType"/></td><td><s:property value="recacEmp.empName"/></td>
		<td><s:property value="recacContent"/></td><td><s:property value="recacRate"/></td>
		<td><a href="<s:url action="applierInfo" namespace="/recruitment"><s:param name="rehcBean.recacReca.id" value="recacReca.id"/></s:url>">应聘者</a>
			<a href="<s:url action="hrContact" namespace="/recruitment"><s:param name="rehcBean.recacReca.id" value="recacReca.id"/></s:url>">全部沟通</a></td></tr>
	</s:iterator>
</table>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.totalPages"/> 页，共 <s:property value="page.totalRows"/> 条</p>
</body>
</html>
